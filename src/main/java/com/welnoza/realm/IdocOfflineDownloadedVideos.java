/*
 * Realm entity recording a chapter file that has finished downloading, with its course and chapter
 * ids, type, stored file path and download id. IdocRealmProgressbar treats any row with a matching
 * course_chapter_id as "downloaded": it shows the downloaded icon and skips bulk downloads for
 * that chapter. When the user deletes the download, the file at file_path is removed first and
 * this row second. The getters and setters carry no logic.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IdocOfflineDownloadedVideos extends RealmObject {

    @PrimaryKey
    private int primary_id;
    private String course_id = "";
    private  String dashObjectString = "";
    private String file_chapter = "";
    private String file_type = "";
    private String chapter_name = "";
    private String course_chapter_id = "";
    private String file_path = "";
    /**
     * Stored as a String here, while the in-progress entity keeps its download id as a long.
     */
    private String downloadId = "";

    public IdocOfflineDownloadedVideos(){

    }
    /**
     * course_id is not a parameter, so it keeps its empty default until setCourse_id is called.
     */
    public IdocOfflineDownloadedVideos(int primary_id, String dashObjectString, String file_chapter,
                                       String file_type, String chapter_name,
                                       String course_chapter_id, String file_path, String downloadId) {
        this.primary_id = primary_id;
        this.file_chapter = file_chapter;
        this.file_type = file_type;
        this.chapter_name = chapter_name;
        this.course_chapter_id = course_chapter_id;
        this.file_path = file_path;
        this.downloadId = downloadId;
        this.dashObjectString = dashObjectString;
    }

    public int getPrimary_id() {
        return primary_id;
    }

    public void setPrimary_id(int primary_id) {
        this.primary_id = primary_id;
    }

    public String getFile_chapter() {
        return file_chapter;
    }

    public void setFile_chapter(String file_chapter) {
        this.file_chapter = file_chapter;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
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

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getDashObjectString() {
        return dashObjectString;
    }

    public void setDashObjectString(String dashObjectString) {
        this.dashObjectString = dashObjectString;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }
}
