/*
 * Pairs a course id with a wishlist value held as a string. The empty-string default is always
 * replaced by the constructor argument, which may be null, and both values can be changed later
 * through the setters.
 */
package com.welnoza.event;

public class EventUpdateWishList {

    String courseId;
    String in_wishlist = "";

    public EventUpdateWishList(String courseId, String in_wishlist) {
        this.courseId = courseId;
        this.in_wishlist = in_wishlist;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getIn_wishlist() {
        return in_wishlist;
    }

    public void setIn_wishlist(String in_wishlist) {
        this.in_wishlist = in_wishlist;
    }
}
