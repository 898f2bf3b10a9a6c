package com.welnoza.module.faculties;

/**
 * Gson model for one faculty member (instructor). The counts and rating are kept as the text the
 * server sends.
 */
public class ModalFaculties {

    private String user_id;
    private String name;
    private String last_name;
    private String degree;
    private String profile_pic;
    private String courses_count;
    private String students;
    private String total_rating;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getDegree() {
        return degree;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getCourses_count() {
        return courses_count;
    }

    public String getStudents() {
        return students;
    }

    public String getTotal_rating() {
        return total_rating;
    }
}
