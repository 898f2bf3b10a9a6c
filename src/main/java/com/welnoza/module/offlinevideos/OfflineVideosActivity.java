/*
 * Shows the courses that have downloaded videos, reading them from Realm, and deletes a course's
 * downloads on request. getDownloadedCuresList rebuilds the whole list each time it runs: on
 * create, on every resume and after a full delete. It keeps the Realm it read from open in
 * listRealm until the next rebuild or onDestroy. A delete tap in OfflineVideoAdapter reaches a
 * confirmation dialog through DeleteListener. deleteFile then removes files and records one by one
 * from the end of the course's list, and rebuilds the screen once that list is empty.
 */
package com.welnoza.module.offlinevideos;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.realm.IdocOfflineDownloadedVideos;
import com.welnoza.realm.MDSOfflineCoursesModal;
import com.welnoza.toolbar.ToolbarOne;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class OfflineVideosActivity extends BaseActivity {
    @BindView(R.id.pBar_OfflineVideo)
    ProgressBar pBarOfflineVideo;
    @BindView(R.id.resView_OfflineVideos)
    RecyclerView resViewOfflineVideos;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;

    /**
     * Held open because the records placed in the adapter's lists stay backed by this Realm and
     * cannot be read once it is closed.
     */
    private Realm listRealm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_videos);
        ButterKnife.bind(this);

        // Runs after binding because it uses the bound views; onResume, which follows onCreate,
        // loads the list a second time.
        getDownloadedCuresList();
        initialize();

    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.offline_courses), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void getDownloadedCuresList() {
        // Clearing the adapter first keeps the rows from reading records of the Realm instance
        // that is closed just below.
        resViewOfflineVideos.setAdapter(null);
        pBarOfflineVideo.setVisibility(View.VISIBLE);

        Realm realm = Realm.getDefaultInstance();
        // The old instance is closed only after the new one is obtained, so a Realm stays open on
        // this thread between rebuilds.
        if (listRealm != null) {
            listRealm.close();
        }
        listRealm = realm;
        realm.beginTransaction();
        RealmResults<MDSOfflineCoursesModal> idocOfflineCoursesModals = realm.where(MDSOfflineCoursesModal.class).findAll();
        realm.commitTransaction();

        final ArrayList<OfflineVideoModal> listVideos = new ArrayList<OfflineVideoModal>();

        realm.beginTransaction();
        for (int i = 0; i < idocOfflineCoursesModals.size(); i++) {

            // Matches videos on course_id. A course with no matching video, say one of three
            // stored courses, is left out, giving two rows. This also ensures every
            // OfflineVideoModal has at least one video.
            RealmResults<IdocOfflineDownloadedVideos> idocOfflineDownloadedVideos = realm.where(IdocOfflineDownloadedVideos.class).equalTo("course_id", idocOfflineCoursesModals.get(i).getmCOurseId()).findAll();

            if (idocOfflineDownloadedVideos.size() > 0) {
                DashObjectsModel dashObjectsModel = new Gson().fromJson(idocOfflineCoursesModals.get(i).getmDashObjectString(), DashObjectsModel.class);
                // Copying into an ArrayList gives deleteFile a list it can remove entries from,
                // though the elements are still live Realm objects.
                listVideos.add(new OfflineVideoModal(dashObjectsModel, new ArrayList<IdocOfflineDownloadedVideos>(idocOfflineDownloadedVideos)));
            }
        }
        realm.commitTransaction();

        // With no course left, the list keeps no adapter and the empty message is shown instead.
        if (listVideos.size() > 0) {
            emptView.setVisibility(View.GONE);
            resViewOfflineVideos.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            resViewOfflineVideos.setAdapter(new OfflineVideoAdapter(this, listVideos, new DeleteListener() {
                @Override
                public void onDelete(OfflineVideoModal offlineVideoModal) {
                    deleteOfflineVideos(offlineVideoModal);
                }
            }));

        } else {
            emptView.setVisibility(View.VISIBLE);
            txtEmpttyViewMessage.setText(getString(R.string.empty_offline_video));
        }
        pBarOfflineVideo.setVisibility(View.GONE);

    }

    private void deleteOfflineVideos(final OfflineVideoModal offlineVideoModal) {
        new JsCommonDialog(OfflineVideosActivity.this, 0, getString(R.string.sure_want_to_delete_offline), R.string.delete, R.string.cancel, new JsCommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                final ArrayList<IdocOfflineDownloadedVideos> idocOfflineDownloadedVideos = offlineVideoModal.getVideos();
                // Starts with the last video. The list is not empty here because only courses with
                // at least one video get a row.
                deleteFile(idocOfflineDownloadedVideos.get(idocOfflineDownloadedVideos.size() - 1), idocOfflineDownloadedVideos);
            }

            @Override
            public void onNegatievButtonClick() {
            }
        }).show();
    }

    // Deletes the files from last to first, removing each record once its file is gone
    private void deleteFile(final IdocOfflineDownloadedVideos idocOfflineDownloadedVideos, ArrayList<IdocOfflineDownloadedVideos> videosdeletedList) {

        final String path = idocOfflineDownloadedVideos.getFile_path();

        // An empty path or a failed delete stops the chain there. The remaining
        // files and records stay, and the list is not reloaded.
        if (StringUtils.isNotEmpty(path)) {
            File file = new File(Uri.parse(path).toString());
            // A file that is already gone counts as deleted, so a missing download does not block
            // removing its record.
            if (!file.exists() || file.delete()) {

                    if (videosdeletedList.size() >= 1) {
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        // The entry leaves the list before its record is removed from Realm. The
                        // removal runs in one write transaction on a separate default instance,
                        // which is closed right after.
                        videosdeletedList.remove(idocOfflineDownloadedVideos);
                        idocOfflineDownloadedVideos.removeFromRealm();
                        realm.commitTransaction();
                        realm.close();

                        // Each recursive call moves one step toward the front. With three videos
                        // it removes index 2, then 1, then 0, and only then reloads the screen.
                        if (videosdeletedList.size() > 0) {
                            deleteFile(videosdeletedList.get(videosdeletedList.size() - 1), videosdeletedList);
                        } else {
                            getDownloadedCuresList();
                        }
                    }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDownloadedCuresList();

    }

    @Override
    protected void onDestroy() {
        // Closes the instance kept by the last rebuild and clears the field so it is not closed
        // twice.
        if (listRealm != null) {
            listRealm.close();
            listRealm = null;
        }
        super.onDestroy();
    }
}
