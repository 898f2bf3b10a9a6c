/*
 * Lets the user pick the playback speed and video quality for the current lecture and mark its
 * chapter complete, then returns these choices to the caller. onCreate binds the views, reads the
 * current speed, quality and chapter id from the launching intent and sets up the toolbar. Speed
 * and quality are picked in bottom sheets that update both the label and the field.
 * Mark-as-complete checks the watch progress stored in Realm before calling the server. The result
 * goes back only through onBackPressed, which both the toolbar close button and the system back
 * key reach.
 */
package com.welnoza.module.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.realm.RealmController;
import com.welnoza.toolbar.ToolbarOne;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class LectureoptionsActivity extends BaseActivity {

    @BindView(R.id.txt_LectureOptions_playbackspeed)
    TextView txtLectureOptionsPlaybackspeed;
    @BindView(R.id.txt_LectureOptions_videoQuality)
    TextView txtLectureOptionsVideoQuality;
    @BindView(R.id.txt_LectureOptions_markAsComplete)
    TextView txtLectureOptionsMarkAsComplete;
    @BindView(R.id.pBar_LectureOptions_markAsComplete)
    ProgressBar pBarLectureOptionsMarkAsComplete;
    @BindView(R.id.ll_LectureOptions_playbackspeed)
    LinearLayout llLectureOptionsPlaybackspeed;
    @BindView(R.id.ll_LectureOptions_videoQuality)
    LinearLayout llLectureOptionsVideoQuality;
    /**
     * Held as the number shown on screen without its suffix, for example "1.25" after choosing
     * 1.25x; onBackPressed returns it as a String extra.
     */
    String speed = "1.0f";
    /**
     * Held as digits only, for example "720"; onBackPressed parses it back into an int, so it must
     * stay numeric.
     */
    String videoQuality = "480";
    String cource_chapter_id = "";
    /**
     * Set only after the server confirms completion, and returned as MARK_AS_COMPLETE.
     */
    boolean markAsComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_options);
        ButterKnife.bind(this);
        getIntentData();
        initialize();
    }

    private void getIntentData() {
        // Concatenation turns the float into Java's string form, so the default 1.0f becomes "1.0"
        // and the label reads 1.0x.
        speed = getIntent().getFloatExtra("SPEED",1.0f)+"";
        // For example, 480 becomes "480" and the label shows 480p.
        videoQuality = getIntent().getIntExtra("VIDEO_QUALITY",480)+"";
        cource_chapter_id = getIntent().getStringExtra("COURSE_CHAPTER_ID");
        txtLectureOptionsPlaybackspeed.setText(String.format("%sx",speed));
        txtLectureOptionsVideoQuality.setText(String.format(Locale.US,"%sp",videoQuality));
    }

    private void initialize() {
        // The close icon goes through onBackPressed, so closing from the toolbar also returns the
        // result; the right button does nothing.
        new ToolbarOne(this, getString(R.string.lecture_options), R.drawable.cancel_icon, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    /**
     * One handler serves all three clickable views and picks the action by view id.
     */
    @OnClick({R.id.ll_LectureOptions_playbackspeed, R.id.ll_LectureOptions_videoQuality, R.id.txt_LectureOptions_markAsComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_LectureOptions_playbackspeed:
                showPlayBackBottomSheet();
                break;
            case R.id.ll_LectureOptions_videoQuality:
                videoQualityBottonSheet();
                break;
            case R.id.txt_LectureOptions_markAsComplete:
                setMarkAsComplete();
                break;
        }
    }

    /**
     * Offers six fixed speeds; the tapped entry has its x removed before it is stored, so "0.75x"
     * becomes "0.75".
     */
    private void showPlayBackBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottomsheet_playbackspped, null);
        bottomSheetDialog.setContentView(view);
        ArrayList<String> listPlaybackSpeed = new ArrayList<>();
        listPlaybackSpeed.add("0.5x");
        listPlaybackSpeed.add("0.75x");
        listPlaybackSpeed.add("1.0x");
        listPlaybackSpeed.add("1.25x");
        listPlaybackSpeed.add("1.5x");
        listPlaybackSpeed.add("2.0x");
        RecyclerView resPlayback = view.findViewById(R.id.resView_BottomsheetPlayback);
        resPlayback.setLayoutManager(new LinearLayoutManager(this));
        resPlayback.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playback_speed, parent, false);
                return new RecyclerView.ViewHolder(rowView) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView txt_rowPlaybackBottomSheet_item = holder.itemView.findViewById(R.id.txt_rowPlaybackBottomSheet_item);
                txt_rowPlaybackBottomSheet_item.setText(listPlaybackSpeed.get(position));
                txt_rowPlaybackBottomSheet_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        // The position is taken from the holder at click time, not from the bound
                        // position.
                        String speed = listPlaybackSpeed.get(holder.getAdapterPosition()).replace("x", "");
                        setSpeed(speed);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return listPlaybackSpeed.size();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Offers three fixed choices; each stores its number as text and then closes the sheet.
     */
    private void videoQualityBottonSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.content_bottomsheet_videoquality, null);
        bottomSheetDialog.setContentView(view);
        TextView txt_BottomSheetVideoQuality_360 = view.findViewById(R.id.txt_BottomSheetVideoQuality_360);
        TextView txt_BottomSheetVideoQuality_480 = view.findViewById(R.id.txt_BottomSheetVideoQuality_480);
        TextView txt_BottomSheetVideoQuality_720 = view.findViewById(R.id.txt_BottomSheetVideoQuality_720);
        txt_BottomSheetVideoQuality_360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuality("360");
                bottomSheetDialog.dismiss();
            }
        });
        txt_BottomSheetVideoQuality_480.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuality("480");
                bottomSheetDialog.dismiss();
            }
        });
        txt_BottomSheetVideoQuality_720.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuality("720");
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    private void setQuality(String videoQuality) {
        txtLectureOptionsVideoQuality.setText(String.format("%sp",videoQuality));
        this.videoQuality = videoQuality;
    }

    private void setSpeed(String speed) {
        txtLectureOptionsPlaybackspeed.setText(String.format("%sx",speed));
        this.speed = speed;
    }

    /**
     * Completion is allowed only once at least half the video has been watched, judged from the
     * Realm record stored for this chapter.
     */
    private void setMarkAsComplete() {
        final RealmController realmController = RealmController.with(this);
        // Returns silently when there are no progress records at all, or none for this chapter, so
        // the tap has no visible effect.
        if(!realmController.hasRealmObject(MarkCompleteDetailModal.class))return;
        final RealmResults realmReasult = realmController.getMarkCompleteDetailModal(cource_chapter_id);
        if(realmReasult.size()<=0)return;
        final MarkCompleteDetailModal object = (MarkCompleteDetailModal) realmReasult.get(0);
        long c_duration = object.getContent_duration();
        long milli_content_duration = c_duration*1000;
        long mark_as_complete_min_duration = object.getTotalduration()/2;
        // content_duration is scaled by 1000 before it is compared with half of totalduration; for
        // example, 300 watched against a totalduration of 500000 gives 300000 against 250000,
        // which passes.
        if (milli_content_duration<mark_as_complete_min_duration){
            showSnackbar(R.string.plaease_complete_the_chapter);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        hashMap.put("course_chapter_id", cource_chapter_id);
        // The server gets the unscaled content_duration, not the value multiplied by 1000 that was
        // used for the check.
        hashMap.put("seconds", String.valueOf(c_duration));

        new ServiceCall(this, "https://courses.example/ws/v6/api/chapterMarkAsCompleted", hashMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // On success, the chapter's progress records are removed from Realm inside a write
                // transaction, so a later tap finds none and returns early.
                Realm realm = realmController.getRealm();
                realm.beginTransaction();
                realmReasult.clear();
                realm.commitTransaction();
                markAsComplete = true;
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(LectureoptionsActivity.this,jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
              // With no connection, the user is told that completion needs to be online, and
              // nothing is stored.
              showSnackbar(getString(R.string.need_to_online_mrak_complete));
            }

            @Override
            public void onNetowkisOn() {
            // The inline progress bar shows while the call runs and is hidden in onCallFinish.
            pBarLectureOptionsMarkAsComplete.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
            pBarLectureOptionsMarkAsComplete.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Always sets RESULT_OK, whether or not anything changed; speed goes back as a String, quality
     * as an int and completion as a boolean.
     */
    @Override
    public void onBackPressed() {
       Intent intent = new Intent();
        intent.putExtra("SPEED",speed);
        // Parsing succeeds because videoQuality only ever holds one of the three fixed choices or
        // the digits read from the intent.
        intent.putExtra("VIDEO_QUALITY",Integer.parseInt(videoQuality));
        intent.putExtra("MARK_AS_COMPLETE",markAsComplete);
        setResult(RESULT_OK,intent);
        finish();
    }
}
