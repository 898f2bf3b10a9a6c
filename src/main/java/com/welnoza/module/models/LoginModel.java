package com.welnoza.module.models;

/**
 * Gson model for the user object returned by login, sign-up and OTP checks. screen_code tells the
 * login screen which step comes next; otp is set when a code has been sent.
 */
public class LoginModel {

    private String user_id;
    private String name;
    private String last_name;
    private String email;
    private String token;
    private String user_type;
    private String otp;
    private String screen_code;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getOtp() {
        return otp;
    }

    public String getScreen_code() {
        return screen_code;
    }
}
