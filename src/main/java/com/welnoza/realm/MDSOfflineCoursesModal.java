/*
 * A Realm record that marks a course as available offline and keeps its serialized dash object
 * string, with one row per course id.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MDSOfflineCoursesModal extends RealmObject {
    /**
     * The course id is the primary key, so a course appears at most once in this table.
     */
    @PrimaryKey
    private String mCOurseId="";
    private String mDashObjectString="";

    public MDSOfflineCoursesModal() {
    }

    public MDSOfflineCoursesModal(String mCOurseId, String mDashObjectString) {
        this.mCOurseId = mCOurseId;
        this.mDashObjectString = mDashObjectString;
    }

    public String getmCOurseId() {
        return mCOurseId;
    }

    public void setmCOurseId(String mCOurseId) {
        this.mCOurseId = mCOurseId;
    }

    public String getmDashObjectString() {
        return mDashObjectString;
    }

    public void setmDashObjectString(String mDashObjectString) {
        this.mDashObjectString = mDashObjectString;
    }

}
