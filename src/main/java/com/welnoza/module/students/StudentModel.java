package com.welnoza.module.students;

/**
 * Gson model for one student of an instructor's course. validity is "active" while the enrolment
 * runs; competed_percentage (the server's spelling) is the share of the course completed.
 */
public class StudentModel {

    private String name;
    private String profile_pic;
    private String competed_percentage;
    private String validity;

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getCompeted_percentage() {
        return competed_percentage;
    }

    public String getValidity() {
        return validity;
    }
}
