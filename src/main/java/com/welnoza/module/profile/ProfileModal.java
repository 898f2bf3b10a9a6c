/*
 * Gson fills these fields by reflection, matching each JSON key to the field name exactly, since
 * there are no annotations, setters or constructors; a renamed field stops reading its key. Every
 * value is kept as a string, and a key absent from the response leaves its field null, which the
 * getter returns as is.
 */
package com.welnoza.module.profile;

/**
 * Gson model for the user profile. Flags such as allow_enroll and is_password_set are "1" or "0".
 */
public class ProfileModal {

    /**
     * Nothing in this class assigns the fields, so an instance built with new returns null from
     * every getter.
     */
    private String name;
    private String last_name;
    private String phone;
    private String profile_pic;
    private String bio;
    private String degree;
    private String experience;
    private String country;
    private String country_id;
    private String country_code;
    private String city;
    private String collage_name;
    private String hod_name;
    private String indian_physician;
    /**
     * The upper-case name is the key read from the response; changing its case changes which key
     * Gson matches.
     */
    private String IADVL;
    private String fb_url;
    private String li_url;
    private String gp_url;
    private String yt_url;
    private String is_password_set;
    private String allow_enroll;

    public String getName() {
        return name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getBio() {
        return bio;
    }

    public String getDegree() {
        return degree;
    }

    public String getExperience() {
        return experience;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCity() {
        return city;
    }

    public String getCollage_name() {
        return collage_name;
    }

    public String getHod_name() {
        return hod_name;
    }

    public String getIndian_physician() {
        return indian_physician;
    }

    public String getIADVL() {
        return IADVL;
    }

    public String getFb_url() {
        return fb_url;
    }

    public String getLi_url() {
        return li_url;
    }

    public String getGp_url() {
        return gp_url;
    }

    public String getYt_url() {
        return yt_url;
    }

    public String getIs_password_set() {
        return is_password_set;
    }

    public String getAllow_enroll() {
        return allow_enroll;
    }
}
