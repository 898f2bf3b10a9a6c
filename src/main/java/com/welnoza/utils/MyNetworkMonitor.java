/*
 * On each broadcast it receives, resumes IdocDownloader only when a network is available and the
 * downloader's flag records that downloading stopped on a network error.
 */
package com.welnoza.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnoza.AppClass;
import com.welnoza.downloader.IdocDownloader;

public class MyNetworkMonitor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppClass.networkConnectivity.isNetworkAvailable()) {
            if (IdocDownloader.isNetworkErrorAndDownloadingIsStoped)
                IdocDownloader.resumeDownloading(context);
        }
    }
}
