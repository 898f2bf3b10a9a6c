/*
 * Holds the app's main key-value store in a private SharedPreferences file. The constants name
 * keys for user profile, session and feature flags. Strings are read and written through two
 * methods, and lists are stored as a single JSON string under one key. String reads apply per-key
 * defaults, and clearPrefs wipes every stored key at once, including session values such as TOKEN
 * and USERID.
 */
package com.welnoza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Preferences {
    public static final String PREF_NAME = "MdsOnlineAcademy";
    public static final String BOI = "BOI";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String HOD = "HOD";
    public static final String IADVL = "IADVL";
    public static final String EXPERTISE = "EXPERTISE";
    public static final String FACEBOOK_ID = "FACEBOOK_ID";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String BIO = "BIO";
    public static final String FOLLOWINGS = "FOLLOWINGS";
    public static final String FOLLOWERS = "FOLLOWERS";
    public static final String PUSHNOTIFICATIONALLOWED = "PUSHNOTIFICATIONALLOWED";
    public static final String PRODUCT_LIST = "PRODUCT_LIST";
    public static final String DATE_AT_CHECKED = "DATE_AT_CHECKED";
    public static final String POPUP_PHONE_CALL_PERMISSION = "POPUP_PHONE_CALL_PERMISSION";
    public static final String ENTIRE_APP_MEGA_BUNDLE = "ENTIRE_APP_MEGA_BUNDLE";
    public static final String CONTINUE_LECTURE_IN_BG = "CONTINUE_LECTURE_IN_BG";

    public static final String ENTIRE_APP_MEGA_BUNDLE_TYPE = "ENTIRE_APP_MEGA_BUNDLE_TYPE";
    public static final String IS_PHYSICAN = "IS_PHYSICAN";
    public static final String IS_PPASWWORD_SET = "IS_PPASWWORD_SET";
    public static final String EXPERIENCE = "EXPERIENCE";
    public static final String GENDER = "GENDER";
    public static final String DEGREE = "DEGREE";
    public static final String MEDICAL_COLLEGE = "MEDICAL_COLLEGE";
    public static final String USER_FB="USER_FB";
    public static final String USER_LINKED="USER_LINKED";
    public static final String USER_YTUBE="USER_YTUBE";
    public static final String USER_GPLUS="USER_GPLUS";
    public static final String COUNTRY_ID = "COUNTRY_ID";
    public static final String CITY = "CITY";
    public static final String COUNTRY = "COUNTRY";
    public static final String ADDRESS = "ADDRESS";
    public static final String PROFILE_PIC = "PROFILE_PIC";
    public static final String USERTYPE = "USERTYPE";
    public static final String USERID = "USERID";
    public static final String USER_NAME = "USER_NAME";
    public static final String TOKEN = "TOKEN";
    public static final String PHONE = "PHONE";
    public static final String EMAIL = "EMAIL";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String CONTACT_NUMBER = "CONTACT_NUMBER";
    public static final String DOB = "DOB";
    public static final String CATEGORY = "CATEGORY";
    public static final String THUMB = "THUMB";
    public static final String NOTIFICATION = "NOTIFICATION";
    public static final String ANSWERS = "ANSWERS";
    public static final String ENCODE_KEY = "ENCODE_KEY";
    public static final String ENCODE_KEY_IV = "ENCODE_KEY_IV";

    public static final String FCM_DEVICE_TOKEN = "FCM_DEVICE_TOKEN";

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    public Preferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }

    /**
     * Removes every key in this file; afterwards USERID reads as "0" and other strings read as
     * their defaults.
     */
    public void clearPrefs(){
        editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Each write takes a fresh editor and applies it asynchronously; a read right afterwards still
     * sees the new value from memory.
     */
    public void storeDataIntoPreFerance(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Missing keys get a per-key default: USERID and CONTINUE_LECTURE_IN_BG return "0",
     * ENTIRE_APP_MEGA_BUNDLE returns "NO", and anything else returns "". A null key throws at the
     * first equals call.
     */
    public String getValueFromPreferance(String key) {

        if(key.equals(USERID)) return prefs.getString(key, "0") ;

        if(key.equals(CONTINUE_LECTURE_IN_BG)) return prefs.getString(key, "0") ;

        if(key.equals(ENTIRE_APP_MEGA_BUNDLE)) return prefs.getString(key, "NO") ;

        return prefs.getString(key, "") ;
    }

    /**
     * Serializes the whole list to one JSON string and uses commit, so the write finishes before
     * the method returns, unlike the string setter.
     */
    public <T> void setList(String key, ArrayList<T> list){
        String json = new Gson().toJson(list);
        editor = prefs.edit();
        editor.putString(key, json);
        editor.commit();
    }

    public <T> ArrayList<T> getList(String key, Class<T> elementType){
        // Builds the runtime type ArrayList<elementType> because generics are erased. For example,
        // getList(PRODUCT_LIST, Foo.class) asks Gson for ArrayList<Foo> rather than a list of
        // untyped maps.
        Type type = TypeToken.getParameterized(ArrayList.class, elementType).getType();
        ArrayList<T> arrayList = AppClass.getGson().fromJson(prefs.getString(key, ""), type);
        // A null parse result, as when nothing is stored under the key, becomes a new empty list,
        // so callers never receive null.
        if(arrayList == null){
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

}
