/*
 * A Realm record that stores one course's section list as a single string under its course id.
 * Callers serialize the list before storing it and parse it after reading it back.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IdocSectionListOfDashObjectModal extends RealmObject {
    /*
     * "course_id": "4",
     *         "selctionlist":"whole json string dash object fetal list"
     * */
    private String selctionlistString = "";

    /**
     * Being the primary key, course_id allows one stored section list per course.
     */
    @PrimaryKey
    private String course_id = "";

    public IdocSectionListOfDashObjectModal() {
    }

    /**
     * Realm itself needs the no-argument constructor. This one fills both fields for a new row.
     */
    public IdocSectionListOfDashObjectModal(String course_id, String selctionlistString) {
        this.course_id = course_id;
        this.selctionlistString = selctionlistString;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getSelctionlistString() {
        return selctionlistString;
    }

    public void setSelctionlistString(String selctionlistString) {
        this.selctionlistString = selctionlistString;
    }
}
