/*
 * Pairs a course id with a like value held as a string; the empty-string default is replaced by
 * whatever the constructor receives, null included.
 */
package com.welnoza.event;

public class EventUpdateLike {
    String courseId;
    String in_like = "";

    public EventUpdateLike(String courseId, String in_like) {
        this.courseId = courseId;
        this.in_like = in_like;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getIn_like() {
        return in_like;
    }

    public void setIn_like(String in_like) {
        this.in_like = in_like;
    }
}
