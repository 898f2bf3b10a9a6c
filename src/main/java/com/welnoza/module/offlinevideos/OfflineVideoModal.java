/*
 * Pairs a course's details, parsed from the JSON stored with the offline course, with the
 * downloaded video records found for that course. The activity builds one for each course that has
 * videos, and deletion shrinks its video list in place as files are removed.
 */
package com.welnoza.module.offlinevideos;

import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.realm.IdocOfflineDownloadedVideos;

import java.util.ArrayList;

public class OfflineVideoModal {
    private DashObjectsModel dashObjectsModel;
    private ArrayList<IdocOfflineDownloadedVideos> videos;

    public OfflineVideoModal(DashObjectsModel dashObjectsModel, ArrayList<IdocOfflineDownloadedVideos> videos) {
        this.dashObjectsModel = dashObjectsModel;
        this.videos = videos;
    }

    public DashObjectsModel getDashObjectsModel() {
        return dashObjectsModel;
    }

    public void setDashObjectsModel(DashObjectsModel dashObjectsModel) {
        this.dashObjectsModel = dashObjectsModel;
    }

    public ArrayList<IdocOfflineDownloadedVideos> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<IdocOfflineDownloadedVideos> videos) {
        this.videos = videos;
    }
}
