/*
 * A Realm record for the lecture playing in the background. It holds where to load the lecture
 * from, what to show in the mini player, the JSON used to reopen the full video screen, and the
 * last saved position. BgExoComponent reads the first stored record, updates its position every
 * three seconds, and clears the records when the user cancels.
 */
package com.welnoza.module.videoplay;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BgExoVideoModal extends RealmObject {

    /**
     * copyToRealmOrUpdate in the progress loop matches on this key, so each update replaces the
     * stored row instead of adding another.
     */
    @PrimaryKey
    private int primary_key;
    /**
     * Values not starting with "http" are played as local encrypted files.
     */
    private String videoUrl;
    private String file_chapter;
    private String chapter_name;
    private String course_chapter_id;
    private String caourse_image;
    /**
     * Gson JSON of a DashObjectsModel, parsed when the mini player is set up and sent on when the
     * video screen is opened.
     */
    private String dashobjectmodalstring;
    /**
     * Playback position in milliseconds, as returned by the player's getContentPosition.
     */
    private long contentPosition;


    /**
     * Realm needs this no-argument constructor; the record starts with an empty URL and position
     * 0.
     */
    public BgExoVideoModal() {
        this.videoUrl = "";
        this.contentPosition = 0L;
    }

    /**
     * The int position widens into the long field.
     */
    BgExoVideoModal(int primary_key, String videoUrl, String file_chapter, String chapter_name, String course_chapter_id, String caourse_image, String dashobjectmodalstring, int contentPosition) {
        this.primary_key = primary_key;
        this.videoUrl = videoUrl;
        this.file_chapter = file_chapter;
        this.chapter_name = chapter_name;
        this.course_chapter_id = course_chapter_id;
        this.caourse_image = caourse_image;
        this.dashobjectmodalstring = dashobjectmodalstring;
        this.contentPosition = contentPosition;

    }

    public int getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(int primary_key) {
        this.primary_key = primary_key;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFile_chapter() {
        return file_chapter;
    }

    public void setFile_chapter(String file_chapter) {
        this.file_chapter = file_chapter;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getCourse_chapter_id() {
        return course_chapter_id;
    }

    public void setCourse_chapter_id(String course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    public String getCaourse_image() {
        return caourse_image;
    }

    public void setCaourse_image(String caourse_image) {
        this.caourse_image = caourse_image;
    }

    public String getDashobjectmodalstring() {
        return dashobjectmodalstring;
    }

    public void setDashobjectmodalstring(String dashobjectmodalstring) {
        this.dashobjectmodalstring = dashobjectmodalstring;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public void setContentPosition(long contentPosition) {
        this.contentPosition = contentPosition;
    }
}
