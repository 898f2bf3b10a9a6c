/*
 * Static checks for the runtime permission model. Below API 23 (M), permissions are granted at
 * install time, so both hasSelfPermission overloads return true there without checking.
 */
package com.welnoza.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PermissionUtils {

    /**
     * True only if every result is PERMISSION_GRANTED; an empty array also yields true.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String[] permission) {

        if(!isMNC()) return true;

        // Stops at the first denied permission; an empty array yields true.
        for (String p : permission) {
            boolean b = activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (!b) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermission(Activity activity, String permission) {
        if(!isMNC()) return true;
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ;
    }

    public static boolean isMNC(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
