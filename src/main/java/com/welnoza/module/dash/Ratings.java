package com.welnoza.module.dash;

/**
 * Gson model for one course review. rating is a number kept as text and parsed by the caller;
 * status "1" marks a review that has been approved.
 */
public class Ratings {

    private String name;
    private String rating;
    private String review;
    private String date;
    private String status;

    public String getName() {
        return name;
    }

    public String getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
