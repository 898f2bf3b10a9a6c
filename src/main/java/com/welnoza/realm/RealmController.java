/*
 * Gives the app one shared holder of the default Realm and a set of read queries over the stored
 * models, plus a method that wipes them. One of the with methods must run first, because the first
 * call builds the shared instance and opens the Realm. Later calls return that same instance
 * whatever their argument. Most queries return live RealmResults or a managed object bound to that
 * Realm. getVideoPlayAndProgressModal instead returns a new object built from the stored values.
 */
package com.welnoza.realm;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.welnoza.module.videoplay.BgExoVideoModal;
import com.welnoza.module.videoplay.MarkCompleteDetailModal;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Objects;

public class RealmController {

    /**
     * The shared instance is null until one of the with methods has run.
     */
    private static RealmController instance;
    private final Realm realm;

    /**
     * The default Realm is opened on the calling thread. Realm instances are thread-confined, so
     * this Realm works only on the thread that first called with.
     */
    public RealmController(Application application) {
        realm = Realm.getDefaultInstance();
    }

    /**
     * The fragment is used only on the first call. If its activity is null then, requireNonNull
     * throws a NullPointerException.
     */
    public static RealmController with(Fragment fragment) {
        if (instance == null) {
            instance = new RealmController(Objects.requireNonNull(fragment.getActivity()).getApplication());
        }
        return instance;
    }

    public static RealmController with(Activity activity) {
        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    public static RealmController with(Application application) {
        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    /**
     * Returns null if no with method has run yet.
     */
    public static RealmController getInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public void refresh() {
        realm.refresh();
    }


    /**
     * findFirst returns null when no row has this chapter id.
     */
    public IdocFileDownloadingModal getIdocDownloadingModal(String mChapterId) {
        RealmQuery<IdocFileDownloadingModal> query = realm.where(IdocFileDownloadingModal.class);
        // Execute the query:
        return query.equalTo("course_chapter_id", mChapterId)
                .findFirst();
    }

    /**
     * The results are live, so they follow later writes to this Realm.
     */
    public RealmResults<IdocOfflineDownloadedVideos> getIdocOfflineDownloadedVideos() {
        RealmQuery<IdocOfflineDownloadedVideos> query = realm.where(IdocOfflineDownloadedVideos.class);
        return query
                .findAll();
    }

    public RealmResults<IdocOfflineDownloadedVideos> getIdocOfflineDownloadedVideosAsPerId(String mChapterId) {
        RealmQuery<IdocOfflineDownloadedVideos> query = realm.where(IdocOfflineDownloadedVideos.class);
        return query.equalTo("course_chapter_id", mChapterId)
                .findAll();
    }

    public RealmResults<IdocFileDownloadingModal> getIdocFileDownloadingModalAsPerId(String mChapterId) {
        RealmQuery<IdocFileDownloadingModal> query = realm.where(IdocFileDownloadingModal.class);
        // Execute the query:
        return query.equalTo("course_chapter_id", mChapterId)
                .findAll();
    }

    public RealmResults<MarkCompleteDetailModal> getMarkCompleteDetailModal(String mVideoId) {
        RealmQuery<MarkCompleteDetailModal> query = realm.where(MarkCompleteDetailModal.class);
        return query.equalTo("video_id", mVideoId)
                .findAll();
    }


    public RealmResults<MarkCompleteDetailModal> getMarkCompleteDetailModalAll() {
        return realm.where(MarkCompleteDetailModal.class).findAll();
    }

    /**
     * True if at least one downloaded video row has this chapter id.
     */
    public boolean checkIfVideoIsOfflineAvailableOrNot(String courseChapterId) {
        RealmQuery<IdocOfflineDownloadedVideos> query = realm.where(IdocOfflineDownloadedVideos.class);
        RealmResults<IdocOfflineDownloadedVideos> results = query.equalTo("course_chapter_id", courseChapterId)
                .findAll();
        return results.size() > 0;
    }

    public RealmResults<BgExoVideoModal> getBgExoModal() {
        return realm.where(BgExoVideoModal.class).findAll();
    }


    /**
     * Compares each stored id as a string with the argument, so id 12 matches "12". A match gives
     * a new object holding only the id and total seconds, not the managed row. With no match the
     * result is a default-constructed object, never null.
     */
    public IdocRealmPlayAndProgressVideo getVideoPlayAndProgressModal(String mChapterId) {
        IdocRealmPlayAndProgressVideo modalObj = null;
        RealmResults<IdocRealmPlayAndProgressVideo> resultS = realm.where(IdocRealmPlayAndProgressVideo.class)
                .findAll();
        for (IdocRealmPlayAndProgressVideo obj : resultS) {
            if (String.valueOf(obj.getId()).equals(mChapterId)) {
                modalObj = new IdocRealmPlayAndProgressVideo(obj.getId(), obj.getTotalSeconds());
                break;
            }
        }
        if (modalObj == null) {
            modalObj = new IdocRealmPlayAndProgressVideo();
        }
        return modalObj;
    }

    public RealmResults<IdocDashObjectModal> getIdocDashObjectlist() {
        return realm.where(IdocDashObjectModal.class).findAll();
    }

    //IdocSectionListOfDashObjectModal
    public IdocSectionListOfDashObjectModal getIdocSectionListDashObject(String courseId) {
        // Returns null when no section list is stored for this course.
        return realm.where(IdocSectionListOfDashObjectModal.class)
                .equalTo("course_id", courseId)
                .findFirst();
    }

    /**
     * Returns null when there is no continue-watching row for this course.
     */
    public IdocModelContinueWatching getIdocModelContinuewatching(String courseId) {
        return realm.where(IdocModelContinueWatching.class)
                .equalTo("course_id", courseId)
                .findFirst();
    }

    // The argument is expected to be the model class itself
    public <T> boolean hasRealmObject(T tClass) {
        // The argument is cast to Class, so passing an instance of a model throws
        // ClassCastException.
        RealmResults realmResults = realm.allObjects((Class) tClass);
        return !realmResults.isEmpty();
    }

    /**
     * Clears twelve model classes inside one transaction, so a commit empties them together. Any
     * exception is printed and swallowed, and the caller gets no result to check.
     */
    public void clearRealmDatabase() {
        try {
            realm.beginTransaction();
            realm.clear(IdocFileDownloadingModal.class);
            realm.clear(IdocOfflineDownloadedVideos.class);
            realm.clear(BgExoVideoModal.class);
            realm.clear(MarkCompleteDetailModal.class);
            realm.clear(IdocRealmPlayAndProgressVideo.class);
            realm.clear(IdocDashObjectModal.class);
            realm.clear(IdocSectionListOfDashObjectModal.class);
            realm.clear(IdocModelContinueWatching.class);
            realm.clear(MDSOfflineCoursesModal.class);
            realm.clear(MDSDownloadQueeModal.class);
            realm.clear(MDSCartModal.class);
            realm.clear(MDSMyCourceListModal.class);


            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
