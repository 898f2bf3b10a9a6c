/*
 * Reports whether the device has an active network of a supported type, using the active network
 * info from ConnectivityManager.
 */
package com.welnoza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkConnectivity {

    Context context;
    public NetworkConnectivity(Context mcontext) {
        context=mcontext;
    }

    /* Check Internet Connection */
    public boolean isNetworkAvailable() {
        boolean isConnected = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A network that is still connecting also counts. For example, a Wi-Fi link mid-connect
        // returns true, while a connected type outside the four listed, such as Bluetooth, returns
        // false, as does having no active network.
        if (activeNetwork !=null){
            if(activeNetwork.isConnected() || activeNetwork.isConnectedOrConnecting()){
                switch (activeNetwork.getType()){
                    case ConnectivityManager.TYPE_ETHERNET:
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_WIFI:
                    case ConnectivityManager.TYPE_WIMAX:
                        isConnected = true;
                        break;
                }
            }
        }
        Log.d("","isConnected : " + isConnected);
        return isConnected;
    }
}
