/*
 * Realm entity describing one download still in progress: the course and chapter it belongs to,
 * the file type, the target file name and directory, a progress value and the downloader's id.
 * IdocRealmProgressbar treats a row whose course_chapter_id matches its chapter as "download
 * running". On a tap it cancels the transfer through PRDownloader using downloadingId and then
 * removes the row. The rest of the class is plain getters and setters with no logic.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IdocFileDownloadingModal extends RealmObject {
    /**
     * Realm primary key, so every row needs a distinct primary_id; chapter lookups go through
     * course_chapter_id with findFirst instead.
     */
    @PrimaryKey
    private int primary_id;
    private String course_id = "";
    private String dashObjectString="";
    private String file_chapter = "";
    private String file_type = "";
    private String chapter_name = "";
    /**
     * Queried by the literal field name "course_chapter_id" in Realm queries, so renaming this
     * field breaks those lookups.
     */
    private String course_chapter_id = "";
    private String fileName= "";
    private String directoryPah= "";
    private  long progressDownloadig;
    /**
     * Id of the running download; it is cast to int when passed to PRDownloader.cancel, so a value
     * outside the int range would be truncated.
     */
    private  long downloadingId ;

     /**
      * Realm needs the public no-argument constructor to instantiate managed objects.
      */
     public IdocFileDownloadingModal(){}
    public IdocFileDownloadingModal(int primary_id,String course_id,
                                    String dashObjectString, String file_chapter, String file_type,
                                    String chapter_name, String course_chapter_id, String fileName,
                                    String directoryPah, long progressDownloadig, long downloadingId) {
        this.primary_id = primary_id;
        this.course_id = course_id;
        this.dashObjectString = dashObjectString;
        this.file_chapter = file_chapter;
        this.file_type = file_type;
        this.chapter_name = chapter_name;
        this.course_chapter_id = course_chapter_id;
        this.fileName = fileName;
        this.directoryPah = directoryPah;
        this.progressDownloadig = progressDownloadig;
        this.downloadingId = downloadingId;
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


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDirectoryPah() {
        return directoryPah;
    }

    public void setDirectoryPah(String directoryPah) {
        this.directoryPah = directoryPah;
    }

    public long getProgressDownloadig() {
        return progressDownloadig;
    }

    public void setProgressDownloadig(long progressDownloadig) {
        this.progressDownloadig = progressDownloadig;
    }

    public long getDownloadingId() {
        return downloadingId;
    }

    public void setDownloadingId(long downloadingId) {
        this.downloadingId = downloadingId;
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
}
