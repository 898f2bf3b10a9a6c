/*
 * Static helpers that report device identity and fixed build facts. One returns the telephony
 * device id or falls back to the secure Android id. Another builds a readable device name. The
 * rest return a hard-coded build type, version code and version name.
 */
package com.welnoza.fcm;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    /**
     * Holds the last id returned by DeviceId; each call overwrites it.
     */
    private static String AndroidDeviceId = "";

    public static String DeviceId(Context context){

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if(telephonyManager.getDeviceId()!=null) {
            AndroidDeviceId = telephonyManager.getDeviceId();
        }else {
            AndroidDeviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        }

        return AndroidDeviceId;
    }

    public static String getDeviceName() {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      // Avoids repeating the maker when the model already starts with it: manufacturer "abc" with
      // model "abc 5" gives "Abc 5", while model "Z5" gives "Abc Z5". The prefix check is
      // case-sensitive.
      if (model.startsWith(manufacturer)) {
        return capitalize(model);
      } else {
        return capitalize(manufacturer) + " " + model;
      }
    }


    private static String capitalize(String s) {
      // Null or empty input yields an empty string instead of failing on charAt.
      if (s == null || s.length() == 0) {
        return "";
      }
      char first = s.charAt(0);
      if (Character.isUpperCase(first)) {
        return s;
      } else {
        return Character.toUpperCase(first) + s.substring(1);
      }
    }


    public static String BuildType(){
        return  "release";
    }

    public static boolean isAppInReleaseMode(){
        if ( BuildType().equalsIgnoreCase("release")){
            return true;
        }else {
            return  false;
        }
    }

    public static int VersionCode(){
        return 22;
    }

    public static String VersionName(){
        return "2.3";
    }


}
