package com.welnoza.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnoza.realm.MDSCartModal;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * App-wide helpers: sign-up flag, number formatting, real screen size and the cart badge.
 */
public class mdsUtils {

    /**
     * Set after a new account is created, cleared once the dashboard has reloaded for it.
     */
    public static boolean newSignUp = false;

    /**
     * Formats with a DecimalFormat pattern such as "#.#", always with a dot.
     */
    public static String getDoubleFormatedString(double value, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Full display size in pixels, system bars included: {width, height}.
     */
    public static int[] getRealSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Shows the badge with the number of courses in the cart (hidden when empty), then calls the
     * callback with that number in arg1.
     */
    public static void manageCartVisibility(RelativeLayout relCartCount, TextView txtCartCount, Handler.Callback callback) {
        Realm realm = Realm.getDefaultInstance();
        int count = realm.where(MDSCartModal.class).findAll().size();
        realm.close();
        relCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        txtCartCount.setText(String.valueOf(count));
        Message message = Message.obtain();
        message.arg1 = count;
        callback.handleMessage(message);
    }
}
