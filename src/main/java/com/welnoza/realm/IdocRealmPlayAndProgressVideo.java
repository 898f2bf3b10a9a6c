/*
 * Realm entity storing a count of seconds, totalSeconds (default zero), against an integer primary
 * key id, so there is one stored value per id.
 */
package com.welnoza.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IdocRealmPlayAndProgressVideo extends RealmObject {

    @PrimaryKey
    private  int id;
    private long totalSeconds = 0;

    public IdocRealmPlayAndProgressVideo() {
    }

    public IdocRealmPlayAndProgressVideo( int id,long totalSeconds) {
        this.id = id;
        this.totalSeconds = totalSeconds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
