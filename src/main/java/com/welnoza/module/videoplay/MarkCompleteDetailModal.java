/*
 * A Realm record holding a video id and three long values, with plain getters and setters. Realm
 * stores each field under the name given here, so renaming one changes the stored schema.
 */
package com.welnoza.module.videoplay;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MarkCompleteDetailModal extends RealmObject {

    /**
     * The chapter id as an int: one record per chapter, replaced by copyToRealmOrUpdate.
     */
    @PrimaryKey
    private int primary_key=0;

    /**
     * Thanks to these defaults, a newly built record has an empty id and zeros until the setters
     * run; no setter checks its argument.
     */
    private String video_id="";
    private  long content_duration=0;
    private long content_position=0;
    private long totalduration=0;
    public long getContent_duration() {
        return content_duration;
    }

    public void setContent_duration(long content_duration) {
        this.content_duration = content_duration;
    }

    public long getContent_position() {
        return content_position;
    }

    public void setContent_position(long content_position) {
        this.content_position = content_position;
    }


    public int getPrimary_key() {
        return primary_key;
    }

    public void setPrimary_key(int primary_key) {
        this.primary_key = primary_key;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public long getTotalduration() {
        return totalduration;
    }

    public void setTotalduration(long totalduration) {
        this.totalduration = totalduration;
    }
}
