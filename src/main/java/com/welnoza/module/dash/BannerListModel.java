package com.welnoza.module.dash;

/**
 * Gson model for one dashboard banner: the image to show and the course it links to.
 */
public class BannerListModel {

    private String course_id;
    private String image;

    public String getCourse_id() {
        return course_id;
    }

    public String getImage() {
        return image;
    }
}
