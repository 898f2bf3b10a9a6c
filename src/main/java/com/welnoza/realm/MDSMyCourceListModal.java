/*
 * A Realm record that stores one course from the user's course list as a serialized dash object
 * string, keyed by course id.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MDSMyCourceListModal extends RealmObject {
    private String dashObjectModalString = "";

    /**
     * The primary key limits the list to one stored entry per course id.
     */
    @PrimaryKey
    private String course_id = "";

    public MDSMyCourceListModal() {
    }

    public MDSMyCourceListModal(String course_id, String dashObjectModalString) {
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
