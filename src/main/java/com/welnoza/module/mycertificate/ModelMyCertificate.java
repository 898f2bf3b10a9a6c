package com.welnoza.module.mycertificate;

/**
 * Gson model for one earned certificate. name is the certificate image address; the other fields
 * describe the course it was earned for.
 */
public class ModelMyCertificate {

    private String name;
    private String course;
    private String description;
    private String file_img;
    private String avg_rating;

    public String getName() {
        return name;
    }

    public String getCourse() {
        return course;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_img() {
        return file_img;
    }

    public String getAvg_rating() {
        return avg_rating;
    }
}
