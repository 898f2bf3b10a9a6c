package com.welnoza.module.notification;

/**
 * Gson model for one notification. read is "1" once the user has opened it; type and course_id
 * tell the screen where a tap leads.
 */
public class NotificationModal {

    private String notification_id;
    private String msg;
    private String date;
    private String type;
    private String course_id;
    private String read;

    public String getNotification_id() {
        return notification_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
