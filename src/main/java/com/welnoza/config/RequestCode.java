/*
 * Distinct int request codes from 1 to 9; no member uses 3.
 */
package com.welnoza.config;

public interface RequestCode {
    int LOGIN_TO_FORGOT_PASSWORD = 1;
    int MY_FEEDS_TO_DETAIL = 2;


    int PROFILE_TO_EDIT_IT = 4;
    int VIDEO_TO_SELECT_LECTUREOPTIONS = 5;
    int APP_TO_SIGNIN = 6;
    int SOCIAL_SIGNUP = 7;
    int COUNTRY_CODE_SELECTION = 8;
    int COUNTRY_SELECTION = 9;
}
