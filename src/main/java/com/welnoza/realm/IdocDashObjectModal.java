/*
 * Realm entity holding one string per course, keyed by course_id; because course_id is the primary
 * key, at most one row exists for each course.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IdocDashObjectModal extends RealmObject {
    @PrimaryKey
    private String course_id = "";
    private  String dashObjectModalString = "";

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public IdocDashObjectModal() {

    }

    public IdocDashObjectModal(String course_id, String dashObjectModalString) {
        this.course_id = course_id;
        this.dashObjectModalString = dashObjectModalString;
    }


    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getDashObjectModalString() {
        return dashObjectModalString;
    }

    public void setDashObjectModalString(String dashObjectModalString) {
        this.dashObjectModalString = dashObjectModalString;
    }
}
