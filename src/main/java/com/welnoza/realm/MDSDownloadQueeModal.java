/*
 * A Realm record that tracks a course's download progress, keyed by course id. It stores the
 * serialized dash object, a total count, a completed count, the chosen video quality and the
 * completed chapter ids as one comma-separated string. Callers update the counts and the chapter
 * string as downloads finish.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MDSDownloadQueeModal extends RealmObject {
    @PrimaryKey
    private String courseId = "";

    /**
     * Unlike courseId, the other string fields have no initializer, so they are null until set.
     */
    private String mDashObjectString;
    private int mTotalCourses;
    /**
     * This class does not check the completed count against the total. Any such rule depends on
     * the callers.
     */
    private int mCOmpleteDownload;
    private String videoQuality;
    /**
     * The completed chapter ids are held as one string, so a caller adding an id must append it
     * with a comma and split the string to read it.
     */
    private String mCommaseparatedCompletedChapter;

    public MDSDownloadQueeModal() {
    }

    /**
     * Sets every field, so a row built here has no null strings unless null is passed in.
     */
    public MDSDownloadQueeModal(String courseId, String mDashObjectString, int mTotalCourses, int mCOmpleteDownload, String videoQuality, String mCommaseparatedCompletedChapter) {
        this.courseId = courseId;
        this.mDashObjectString = mDashObjectString;
        this.mTotalCourses = mTotalCourses;
        this.mCOmpleteDownload = mCOmpleteDownload;
        this.videoQuality = videoQuality;
        this.mCommaseparatedCompletedChapter = mCommaseparatedCompletedChapter;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getmDashObjectString() {
        return mDashObjectString;
    }

    public void setmDashObjectString(String mDashObjectString) {
        this.mDashObjectString = mDashObjectString;
    }

    public int getmTotalCourses() {
        return mTotalCourses;
    }

    public void setmTotalCourses(int mTotalCourses) {
        this.mTotalCourses = mTotalCourses;
    }

    public int getmCOmpleteDownload() {
        return mCOmpleteDownload;
    }

    public void setmCOmpleteDownload(int mCOmpleteDownload) {
        this.mCOmpleteDownload = mCOmpleteDownload;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public String getmCommaseparatedCompletedChapter() {
        return mCommaseparatedCompletedChapter;
    }

    public void setmCommaseparatedCompletedChapter(String mCommaseparatedCompletedChapter) {
        this.mCommaseparatedCompletedChapter = mCommaseparatedCompletedChapter;
    }
}
