/*
 * Stores and reads plain string values in a private SharedPreferences file named by PREF_NAME.
 * Writes use apply, so they are saved to disk asynchronously. A missing key reads back as an empty
 * string, and clearPrefs removes every key.
 */
package com.welnoza.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferance {
    public static final String PREF_NAME = "IdocAcdamey";
    public static final String IS_APP_INSTALLED = "IS_APP_INSTALLED";

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    int PRIVATE_MODE = 0;

    public AppPreferance(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }

    public void clearPrefs(){
        editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void storeDataIntoPreFerance(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getValueFromPreferance(String key) {
        return prefs.getString(key, "");
    }

}
