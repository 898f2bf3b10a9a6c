package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The chapter a course was last watched at. course_id is the primary key, so each course keeps one
 * row and copyToRealmOrUpdate replaces it.
 */
public class IdocModelContinueWatching extends RealmObject {

    @PrimaryKey
    private String course_id = "";
    private String course_chapter_id = "";

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public IdocModelContinueWatching() {
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_chapter_id() {
        return course_chapter_id;
    }

    public void setCourse_chapter_id(String course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }
}
