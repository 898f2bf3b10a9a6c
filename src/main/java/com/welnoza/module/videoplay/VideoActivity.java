/*
 * Plays a course's chapters. The lectures fragment hands a chosen chapter to onVideoSelected. A
 * PDF chapter streams a first-page preview into the embedded viewer. Any other chapter builds a
 * shared ExoPlayer kept in AppClass.exoPlayer, decrypting a downloaded local file when Realm lists
 * one and streaming a quality-specific URL otherwise. While it plays, a handler saves the position
 * to Realm every three seconds, and playback states arriving over EventBus switch the buffering
 * spinner and the end-of-chapter overlay. A course quiz request decides which quiz and certificate
 * links appear, and the back key first leaves landscape, then asks whether audio should continue
 * in the background.
 */
package com.welnoza.module.videoplay;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.config.RequestCode;
import com.welnoza.downloader.EncryptedFileDataSourceFactory;
import com.welnoza.js_utils.JsFragmentPagerAdapter;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.coursecomplete.CourseCompleteActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.quize.QuizListModal;
import com.welnoza.module.quize.QuizeActivity;
import com.welnoza.realm.IdocModelContinueWatching;
import com.welnoza.realm.IdocOfflineDownloadedVideos;
import com.welnoza.realm.IdocRealmPlayAndProgressVideo;
import com.welnoza.realm.RealmController;
import com.welnoza.utils.mdsUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player is not owned by this activity but lives in the static AppClass.exoPlayer, so other
 * code can reach it, and it is not released when the user picks background play on exit.
 */
public class VideoActivity extends BaseActivity implements VideoSelectionListenerLectures {


    @BindView(R.id.exoplayer_view)
    PlayerView exoplayerView;
    @BindView(R.id.progress_bar_VideoActivity_buffering)
    ProgressBar progressBarVideoActivityBuffering;
    @BindView(R.id.tabLayout_VideoPlayActivity)
    TabLayout tabLayoutVideoPlayActivity;
    @BindView(R.id.viewPager_VideoPlayActivity)
    ViewPager viewPagerVideoPlayActivity;
    @BindView(R.id.img_VideoActivity_pdfViewBack)
    ImageView imgVideoActivityPdfViewBack;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.rel_VideoActivity_pdfView)
    RelativeLayout relVideoActivityPdfView;
    @BindView(R.id.rel_VideoActivity_playerView)
    RelativeLayout relVideoActivityPlayerView;
    @BindView(R.id.ll_VideoActivity_takeQuize)
    LinearLayout llVideoActivityTakeQuize;
    @BindView(R.id.ll_VideoActivity_bottomView)
    CoordinatorLayout llVideoActivityBottomView;
    @BindView(R.id.txt_VideoActivity_takeQuize)
    TextView txtVideoActivityTakeQuize;
    @BindView(R.id.txt_VideoActivity_takeCertificate)
    TextView txtVideoActivityTakeCertificate;
    @BindView(R.id.rel_VideoActivity_main)
    RelativeLayout relVideoActivityMain;
    @BindView(R.id.txt_VideoActivity_title)
    TextView txtVideoActivityTitle;
    @BindView(R.id.txt_VideoActivity_createdBy)
    TextView txtVideoActivityCreatedBy;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.btn_VideoActivity_openDocument)
    Button btnVideoActivityOpenDocument;
    @BindView(R.id.img_VideoActivity_download)
    ImageView imgVideoActivityDownload;
    private JsFragmentPagerAdapter pagerAdapter;

    private ImageView img_exoplayer_fullscreen;
    private TextView txt_exoplayer_alertViewMessage;
    private LinearLayout ll_exoplayer_alertView,ll_bottomProgressbar, ll_exoplayer_play;
    private Button btn_exoplayer_markAsComplete;

    /**
     * Stream URLs of the current chapter for each quality, plus the audio URL; filled by
     * onVideoSelected and read by getVideoUrlAccordingToType.
     */
    private String video_360 = "";
    private String video_480 = "";
    private String video_720 = "";
    private String filetype = "";
    private String audio = "";

    /**
     * Playback speed multiplier, sent to the options screen and updated from its result; 1f is
     * normal speed.
     */
    private float selected_speed = 1f;
    /**
     * Selected quality in lines. Only 360, 480 and 720 map to their own URL; any other value falls
     * back to the 480 URL.
     */
    private int selected_video_quality = 480;
    /**
     * Start position in milliseconds: taken from the CONTENT_POSITION extra, replaced by saved
     * Realm progress when present, and zeroed by release().
     */
    private long contentPosition;

    /**
     * True while the source is a local file. It stops quality changes in onActivityResult and lets
     * the background-play dialog appear without a connection.
     */
    private boolean isOfflinePlay = false;

    private String openfrom = "";
    /**
     * JSON of the course's DashObjectsModel from the launching intent; several methods re-parse it
     * with Gson each time they need the course flags.
     */
    private String stringDashObjectModal = "";
    private String cource_chapter_id = "", cource_id = "", videoId = "";
    /**
     * Whether the current chapter is complete; it decides the mark-as-complete button's text and
     * whether a click reports completion or only reloads the lectures.
     */
    private boolean isVideoCompleted = false;
    /**
     * True when launched with openfrom FROM_BG_EXO; lets the first chapter selection reattach the
     * existing player instead of rebuilding it, then is cleared.
     */
    private boolean playFromExoBg = false;
    private boolean isLastVideo = false;

    /**
     * Set in onVideoSelected; startUpdatingTheProgress does nothing while it is still null.
     */
    private RealmController realmController;
    private Realm realm;
    /**
     * Drive the three-second progress-saving loop; cleared when a new chapter is chosen or the
     * loop finds no BgExoVideoModal row.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Created in setupViewPager, so it stays null until 250 ms after onCreate; the download click
     * checks for that.
     */
    private FragmentLectures mFragLectures;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialize() writes the title texts and before the player is
        // sized and its controller views looked up.
        setContentView(R.layout.activity_video);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        initialize();
        setSmallScreenDisplayMetrics();
        initializeCustomController();
        apiCallQuizeByCourseId();
        // The pager and its fragments are built after a 250 ms delay, so chapter selection and
        // mFragLectures only become available then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupViewPager(viewPagerVideoPlayActivity);
            }
        }, 250L);
    }

    private void initialize() {
        // Resets the background-play flag, so onPause pauses playback again unless the exit dialog
        // sets it back to "1".
        AppClass.preferences.storeDataIntoPreFerance("CONTINUE_LECTURE_IN_BG", "0");
        if (getIntent().getExtras() != null) {
            openfrom = getIntent().hasExtra("openfrom") ? getIntent().getStringExtra("openfrom") : "";
            playFromExoBg = openfrom.equals("FROM_BG_EXO");
            cource_chapter_id = getIntent().hasExtra("COURSE_CHAPTER_ID") ? getIntent().getStringExtra("COURSE_CHAPTER_ID") : "";
            stringDashObjectModal = getIntent().getStringExtra("DASH_OBJECT_MODAL");
            txtVideoActivityTitle.setText(getIntent().getStringExtra("COURCE_NAME"));
            txtVideoActivityCreatedBy.setText(getIntent().getStringExtra("COURCE_CREATOR"));
            // The course id comes from the JSON model rather than a separate extra.
            cource_id = AppClass.getGson().fromJson(stringDashObjectModal, DashObjectsModel.class).getCourse_id();
            // Defaults to 0 when the extra is missing, so playback starts from the beginning
            // unless Realm holds saved progress.
            contentPosition = getIntent().hasExtra("CONTENT_POSITION") ? getIntent().getLongExtra("CONTENT_POSITION", 0) : 0;
        }
    }


    /**
     * Fetches the course's quiz; a true response means a quiz exists, a false one is handled as no
     * quiz, and an error or finish callback changes nothing.
     */
    private void apiCallQuizeByCourseId() {


        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", new Gson().fromJson(stringDashObjectModal, DashObjectsModel.class).getCourse_id());


        new ServiceCall(this, "https://courses.example/ws/v6/api/getQuizByCourse", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {

                // Only the "list" object of the first array element is read; its
                // quiz_required_for_certificate value controls the links.
                JSONObject obj = jsonArray.getJSONObject(0).getJSONObject("list");
                QuizListModal listModal = new Gson().fromJson(obj.toString(), QuizListModal.class);


                showQuizAndCertificateButtons(listModal.getQuiz_required_for_certificate(), true);

            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // "NO" is passed only to satisfy the signature; with hasQuiz false that value is
                // never compared.
                showQuizAndCertificateButtons("NO", false);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onCallFinish() {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {

            }
        });

    }

    /**
     * Leaves both links as they are unless the course's is_completed is "1". With a quiz, the quiz
     * link shows, and the certificate link shows only when the quiz is not required (an exact,
     * case-sensitive "Yes"), generate_certificate is "1" and is_certificate is not "1". Example:
     * quiz present, required "No", generate "1", is_certificate "0" gives both links; required
     * "Yes" gives only the quiz link.
     */
    private void showQuizAndCertificateButtons(String quizRequiredForCertificate, boolean hasQuiz) {

        DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(stringDashObjectModal, DashObjectsModel.class);

        if (dashObjectsModel.getIs_completed().equals("1")) {
            if (hasQuiz) {
                if (quizRequiredForCertificate.equals("Yes")) {
                    txtVideoActivityTakeQuize.setVisibility(View.VISIBLE);
                    txtVideoActivityTakeCertificate.setVisibility(View.GONE);
                } else {
                    txtVideoActivityTakeQuize.setVisibility(View.VISIBLE);
                    if (dashObjectsModel.getGenerate_certificate().equals("1")) {
                        if (dashObjectsModel.getIs_certificate().equals("1")) {
                            txtVideoActivityTakeCertificate.setVisibility(View.GONE);
                        } else {
                            txtVideoActivityTakeCertificate.setVisibility(View.VISIBLE);
                        }
                    } else {
                        txtVideoActivityTakeCertificate.setVisibility(View.GONE);
                    }
                }
            } else {
                if (dashObjectsModel.getGenerate_certificate().equals("1")) {
                    if (dashObjectsModel.getIs_certificate().equals("1")) {
                        txtVideoActivityTakeCertificate.setVisibility(View.GONE);
                    } else {
                        txtVideoActivityTakeCertificate.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtVideoActivityTakeCertificate.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * These controls belong to the player view's custom controller layout, so they are found
     * inside exoplayerView; this needs ButterKnife.bind to have run first.
     */
    private void initializeCustomController() {
        img_exoplayer_fullscreen = exoplayerView.findViewById(R.id.img_exoplayer_fullscreen);
        ImageView img_exoplayer_back = exoplayerView.findViewById(R.id.img_exoplayer_back);
        ImageView img_exoplayer_menu = exoplayerView.findViewById(R.id.img_exoplayer_menu);
        Button btn_exoplayer_markAsComplete_play = exoplayerView.findViewById(R.id.btn_exoplayer_markAsComplete_play);
        btn_exoplayer_markAsComplete = exoplayerView.findViewById(R.id.btn_exoplayer_markAsComplete);
        txt_exoplayer_alertViewMessage = exoplayerView.findViewById(R.id.txt_exoplayer_alertViewMessage);
        ll_exoplayer_alertView = exoplayerView.findViewById(R.id.ll_exoplayer_alertView);
        ll_bottomProgressbar = exoplayerView.findViewById(R.id.ll_bottomProgressbar);
        ll_exoplayer_play = exoplayerView.findViewById(R.id.ll_exoplayer_play);

        img_exoplayer_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 toggles between portrait and landscape; onConfigurationChanged then
                // resizes the player.
                checkOrientation(1);
            }
        });

        btn_exoplayer_markAsComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(stringDashObjectModal, DashObjectsModel.class);
                // On a completed chapter the button reads as move to next or complete course, so a
                // click only asks FragmentLectures to reload; otherwise it sends the completion
                // request.
                if (isVideoCompleted) {
                    EventBus.getDefault().post(new FragmentLectures.ReloadLecturesDataEvent(true));
                } else {
                    setMarkAsComplete();
                }

                // On the last chapter the button is hidden after a click, whichever branch ran.
                if (isLastVideo) {
                    btn_exoplayer_markAsComplete.setVisibility(View.GONE);
                }

            }
        });
        img_exoplayer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_exoplayer_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options screen gets the current speed and quality; its answer comes back to
                // onActivityResult under the same request code.
                startActivityForResult(new Intent(VideoActivity.this, LectureoptionsActivity.class)
                        .putExtra("COURSE_CHAPTER_ID", cource_chapter_id)
                        .putExtra("SPEED", selected_speed)
                        .putExtra("VIDEO_QUALITY", selected_video_quality), RequestCode.VIDEO_TO_SELECT_LECTUREOPTIONS);
            }
        });

        // The replay button on the end overlay restores the normal controls and restarts the
        // current chapter from position 0.
        btn_exoplayer_markAsComplete_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_exoplayer_alertView.setVisibility(View.GONE);
                ll_exoplayer_play.setVisibility(View.VISIBLE);
                ll_bottomProgressbar.setVisibility(View.VISIBLE);
                AppClass.exoPlayer.seekTo(0);
                AppClass.exoPlayer.setPlayWhenReady(true);
            }
        });
    }

    /**
     * The lazy lookup is needed because onCreate sizes the player, which calls this, before
     * initializeCustomController assigns the field.
     */
    private void setFullScreenImage(boolean isFullScreen) {
        if (img_exoplayer_fullscreen == null) {
            img_exoplayer_fullscreen = exoplayerView.findViewById(R.id.img_exoplayer_fullscreen);
        }
        img_exoplayer_fullscreen.setImageResource(isFullScreen ? R.drawable.ic_stat_fullscreen_exit : R.drawable.ic_stat_fullscreen);
    }


    /**
     * Needs setupWithViewPager to have created both tabs; otherwise getTabAt returns null,
     * requireNonNull throws and the catch only prints the error.
     */
    private void setTabLayout() {
        try {
            View tabOneView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            final TextView tabOneTitle = (TextView) tabOneView.findViewById(R.id.txt_customtab_title);
            tabOneTitle.setText(getString(R.string.Lectures));

            View tabTwoView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            final TextView tabTwoTitle = (TextView) tabTwoView.findViewById(R.id.txt_customtab_title);
            tabTwoTitle.setText(getString(R.string.more));

            Objects.requireNonNull(tabLayoutVideoPlayActivity.getTabAt(0)).setCustomView(tabOneView);
            Objects.requireNonNull(tabLayoutVideoPlayActivity.getTabAt(1)).setCustomView(tabTwoView);

            // The starting colours assume tab 0 is selected; the listener below swaps the black
            // and grey colours on each selection.
            tabOneTitle.setTextColor(ContextCompat.getColor(this, R.color.color_black));
            tabTwoTitle.setTextColor(ContextCompat.getColor(this, R.color.color_999999));

            tabLayoutVideoPlayActivity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            // Set the text color on the first tab
                            tabOneTitle.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.color_black));
                            tabTwoTitle.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.color_999999));

                            break;
                        case 1:
                            // Set the text color on the second tab
                            tabOneTitle.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.color_999999));
                            tabTwoTitle.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.color_black));

                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two pages: lectures (given this activity) and more. An offscreen limit of 2 keeps both
     * fragments alive while the user switches tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new JsFragmentPagerAdapter(getSupportFragmentManager());
        mFragLectures = new FragmentLectures(this, cource_id, stringDashObjectModal, cource_chapter_id);
        pagerAdapter.addFragment(mFragLectures, "One");
        pagerAdapter.addFragment(new FragmentMore(stringDashObjectModal), "Two");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page, which setTabLayout then replaces
        // with custom views.
        tabLayoutVideoPlayActivity.setupWithViewPager(viewPager);
        setTabLayout();
    }

    /**
     * Sizes the player at the full screen width and a 320:190 ratio. Example: 1080 px wide gives
     * 1080 × 190 / 320 = 641.25, cast to 641 px high. The PDF container shares the same params
     * object, so both get identical sizes.
     */
    private void setSmallScreenDisplayMetrics() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float w = displayMetrics.widthPixels;

        float aspectWidth = 320;
        float aspectHeight = 190;

        float playerHeight = (w * aspectHeight) / aspectWidth;

        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relVideoActivityPlayerView.getLayoutParams();
        relativeParams.height = (int) playerHeight;
        relativeParams.width = (int) w;
        relVideoActivityPlayerView.setLayoutParams(relativeParams);
        relVideoActivityPdfView.setLayoutParams(relativeParams);

        setFullScreenImage(false);
    }

    /**
     * Fills the screen using the size from mdsUtils.getRealSize, index 0 as width and index 1 as
     * height, and switches the icon to exit-fullscreen.
     */
    private void setBigScreenDisplayMetrics() {
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relVideoActivityPlayerView.getLayoutParams();
        relativeParams.height = mdsUtils.getRealSize(this)[1];
        relativeParams.width = mdsUtils.getRealSize(this)[0];
        relVideoActivityPlayerView.setLayoutParams(relativeParams);
        relVideoActivityPdfView.setLayoutParams(relativeParams);

        setFullScreenImage(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait resize; any other orientation value keeps the current size.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setBigScreenDisplayMetrics();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                setSmallScreenDisplayMetrics();
                break;
        }
    }

    private void prepareMediaPlayerWithUri(String CHAPTER_URL) {
        exoplayerView.requestFocus();

        // When coming from the background player and it still exists, it is only reattached and
        // resumed where it is; the URL is ignored and nothing is rebuilt.
        if (AppClass.exoPlayer != null && playFromExoBg) {
            exoplayerView.setPlayer(AppClass.exoPlayer);
            progressBarVideoActivityBuffering.setVisibility(View.GONE);
            AppClass.exoPlayer.setPlayWhenReady(true);
            startUpdatingTheProgress();
            return;
        }

        // An empty URL returns before release(), so any previous player stays untouched.
        if (StringUtils.isEmpty(CHAPTER_URL)) return;

        // If an earlier player exists, release() also zeroes contentPosition, so only saved Realm
        // progress can set the start point below.
        release();
        DataSource.Factory dataSourceFactory;
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectorFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectorFactory);
        AppClass.exoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        exoplayerView.setPlayer(AppClass.exoPlayer);
        // Anything not starting with "http" is treated as a local file path and goes through the
        // decrypting data source.
        if (CHAPTER_URL.startsWith("http")) {
            isOfflinePlay = false;
            dataSourceFactory = new DefaultDataSourceFactory(VideoActivity.this, "exo_player");
        } else {
            // Local files are stored encrypted and decrypted while streaming
            isOfflinePlay = true;
            Cipher cipher = null;

            // Key and IV are stored Base64-encoded in preferences. The same key bytes build two
            // specs: one initialises this cipher and the other goes to the data source factory.
            byte[] secretKey = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY"), Base64.DEFAULT);
            final SecretKeySpec secretKeySpec1 = new SecretKeySpec(secretKey, 0, secretKey.length, "AES");
            final SecretKeySpec secretKeySpec2 = new SecretKeySpec(secretKey, 0, secretKey.length, "AES");

            byte[] iv = Base64.decode(AppClass.preferences.getValueFromPreferance("ENCODE_KEY_IV"), Base64.DEFAULT);

            final IvParameterSpec ivParameterSpec1 = new IvParameterSpec(iv);

            try {
                // CTR is a stream mode without padding, so the decrypted length equals the file
                // length.
                cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec2, ivParameterSpec1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dataSourceFactory = new EncryptedFileDataSourceFactory(cipher, secretKeySpec1, ivParameterSpec1, bandwidthMeter);
        }

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // A progressive source reads one file from start to end; it is not adaptive streaming, so
        // quality changes rebuild the player.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(CHAPTER_URL)));

        // Speed is applied to the new player before prepare, so a rebuilt player keeps the user's
        // chosen speed.
        setplaybackParameeterSpeed();

        AppClass.exoPlayer.prepare(videoSource);
        AppClass.exoPlayer.setPlayWhenReady(true);

        // When Realm holds any play-progress rows, the value saved for this chapter replaces
        // contentPosition. It is in milliseconds despite the field name, because
        // startUpdatingTheProgress writes getContentPosition() into it.
        if (RealmController.getInstance().hasRealmObject(IdocRealmPlayAndProgressVideo.class)) {
            contentPosition = RealmController.getInstance().getVideoPlayAndProgressModal(cource_chapter_id).getTotalSeconds();
        }
        AppClass.exoPlayer.seekTo(contentPosition);

        ExoUtils.setCommonExoPlayerEventListener();

        // Starts the save loop only if onVideoSelected has already set realmController.
        startUpdatingTheProgress();
    }

    /**
     * Called with each chapter the user picks. isLastVideo is stored for the complete-course
     * wording and for hiding the button.
     */
    @Override
    public void onVideoSelected(final DashObjectsModel.Chapter modal, boolean isLastVideo) {
        this.isLastVideo = isLastVideo;
        cource_chapter_id = modal.getCourse_chapter_id();
        filetype = modal.getFile_type();

        // PDF chapters stop the player, show the PDF container and keep the URL and name as view
        // tags for the open-document button, then return before any video fields change.
        if (modal.getFile_type().equals("Pdf")) {
            release();
            relVideoActivityPdfView.setVisibility(View.VISIBLE);
            relVideoActivityPlayerView.setVisibility(View.GONE);
            pdfView.setTag(R.string.k_zero, modal.getFile_chapter());
            pdfView.setTag(R.string.k_one, modal.getChapter_name());
            new RetrivePDFStream().execute(modal.getFile_chapter());
            return;
        } else {
            relVideoActivityPdfView.setVisibility(View.GONE);
            relVideoActivityPlayerView.setVisibility(View.VISIBLE);
        }

        // For audio chapters getVideoUrlAccordingToType returns this URL whatever quality is
        // selected.
        if (filetype.equals("Audio")) {
            audio = modal.getFile_chapter();
        }

        isVideoCompleted = modal.getIs_completed().equals("1");
        // Hides the end overlay left from a previous chapter and sets the button text for this
        // one.
        manageMarskAsCompleteAlert(false);
        video_360 = modal.getVideo().getVideo360();
        video_480 = modal.getVideo().getVideo480();
        video_720 = modal.getVideo().getVideo720();


        // Stops the previous chapter's save loop, so two loops never write progress for different
        // chapters at once.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            runnable = null;
            handler = null;
        }
        try {
            realmController = RealmController.with(VideoActivity.this);
            RealmResults<IdocOfflineDownloadedVideos> results = realmController.getIdocOfflineDownloadedVideosAsPerId(modal.getCourse_chapter_id());
            realm = realmController.getRealm();
            BgExoVideoModal bgExoVideoModal = new BgExoVideoModal();
            // Primary key 0 makes copyToRealmOrUpdate overwrite the same row on every selection;
            // the save loop reads that row back and stores the position in it.
            bgExoVideoModal.setPrimary_key(0);
            bgExoVideoModal.setVideoUrl(getVideoUrlAccordingToType());
            bgExoVideoModal.setFile_chapter(modal.getFile_chapter());
            bgExoVideoModal.setChapter_name(modal.getChapter_name());
            bgExoVideoModal.setCourse_chapter_id(modal.getCourse_chapter_id());
            bgExoVideoModal.setCaourse_image(getIntent().getStringExtra("COURCE_IMAGE"));
            bgExoVideoModal.setDashobjectmodalstring(stringDashObjectModal);
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(bgExoVideoModal);
            realm.commitTransaction();
            // A downloaded copy takes priority over streaming; its path does not start with
            // "http", so the player uses the decrypt path.
            if (results.size() > 0) {
                prepareMediaPlayerWithUri(results.get(0).getFile_path());
            } else {
                prepareMediaPlayerWithUri(modal.getFile_type().equals("Audio") ? modal.getFile_chapter() : getVideoUrlAccordingToType());
                // With no download and no connection the player is still built, but the spinner is
                // hidden and an offline message shown.
                if (!isInernetConnectionIsAvailable()) {
                    showNoInternetMessageYouAreOffline();
                    progressBarVideoActivityBuffering.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any exception in the Realm steps falls back to streaming the chapter's URL.
            e.printStackTrace();
            prepareMediaPlayerWithUri(modal.getFile_type().equals("Audio") ? modal.getFile_chapter() : getVideoUrlAccordingToType());

        }
        // Reattaching the background player applies only to the first selection after launch.
        playFromExoBg = false;
    }

    /**
     * Same offline handling as in onVideoSelected, for when there is no list of lectures to choose
     * from.
     */
    public void showNoNetworkWhenNoListOfLectures() {
        if (!isInernetConnectionIsAvailable()) {
            showNoInternetMessageYouAreOffline();
            progressBarVideoActivityBuffering.setVisibility(View.GONE);
        }
    }

    /**
     * isShow true shows the end-of-chapter overlay and hides the play controls and progress bar;
     * false does the reverse.
     */
    private void manageMarskAsCompleteAlert(boolean isShow) {
        ll_exoplayer_alertView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ll_bottomProgressbar.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ll_exoplayer_play.setVisibility(isShow ? View.GONE : View.VISIBLE);

        DashObjectsModel dashObjectsModel = AppClass.getGson().fromJson(stringDashObjectModal, DashObjectsModel.class);


        // The button is hidden only when all four hold: chapter complete, certificate issued,
        // course reviewed and last chapter. Example: last chapter complete but is_reviewed "0"
        // keeps it visible.
        if (isVideoCompleted && dashObjectsModel.getIs_certificate().equals("1") && dashObjectsModel.getIs_reviewed().equals("1") && isLastVideo) {
            btn_exoplayer_markAsComplete.setVisibility(View.GONE);
        } else {
            btn_exoplayer_markAsComplete.setVisibility(View.VISIBLE);
        }
        // Completed chapters offer complete course or move to next module with no message;
        // incomplete ones offer mark as complete and show the message.
        if (isVideoCompleted) {
            if(isLastVideo){
                btn_exoplayer_markAsComplete.setText(getString(R.string.complete_course));
            }else{
                btn_exoplayer_markAsComplete.setText(getString(R.string.move_to_next_module));
            }
            txt_exoplayer_alertViewMessage.setVisibility(View.GONE);
        } else {
            btn_exoplayer_markAsComplete.setText(getString(R.string.mark_as_complete));
            txt_exoplayer_alertViewMessage.setVisibility(View.VISIBLE);
        }
    }

    // Saves the current playback position every 3 seconds
    private void startUpdatingTheProgress() {
        // Needs both a Realm controller and a player; the first run is posted at once, then each
        // run schedules the next 3000 ms later.
        if (realmController != null && AppClass.exoPlayer != null) {
            handler = new Handler();
            runnable = () -> {
                RealmController controller = RealmController.with(AppClass.getInstance());
                Realm realm = controller.getRealm();
                // The loop ends itself when the BgExoVideoModal row is gone, clearing the handler
                // so a later chapter can start a new loop.
                if (!controller.hasRealmObject(BgExoVideoModal.class)) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                    runnable = null;
                    return;
                }
                // The transaction opens before the player null check, so commit always matches
                // begin even if the player was released meanwhile.
                realm.beginTransaction();
                if (AppClass.exoPlayer != null) {
                    BgExoVideoModal modal = (BgExoVideoModal) controller.getBgExoModal().get(0);
                    modal.setContentPosition(AppClass.exoPlayer.getContentPosition());
                    realm.copyToRealmOrUpdate(modal);
                    IdocRealmPlayAndProgressVideo video = new IdocRealmPlayAndProgressVideo();
                    // Progress is keyed by the numeric chapter id; copyToRealmOrUpdate keeps one
                    // row per chapter, later read back in prepareMediaPlayerWithUri.
                    video.setId(Integer.valueOf(cource_chapter_id));
                    video.setTotalSeconds(AppClass.exoPlayer.getContentPosition());
                    realm.copyToRealmOrUpdate(video);
                }
                realm.commitTransaction();
                handler.postDelayed(runnable, 3000);
            };
            handler.postDelayed(runnable, 0);
        }
    }


    /**
     * Audio chapters always return the audio URL. Otherwise quality picks the URL: 720 gives
     * video_720, and an unlisted value such as 1080 falls back to video_480.
     */
    private String getVideoUrlAccordingToType() {
        if (filetype.equals("Audio")) {
            return audio;
        }

        switch (selected_video_quality) {
            case 360:
                return video_360;
            case 480:
                return video_480;
            case 720:
                return video_720;
            default:
                return video_480;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppClass.exoPlayer == null) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // "1" means the user chose background play when leaving, so playback keeps running.
        if (AppClass.preferences.getValueFromPreferance("CONTINUE_LECTURE_IN_BG").equals("1")) {
            return;
        } else {
            if (AppClass.exoPlayer == null) {
                return;
            }
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Pauses only when the running task's top activity has this class name; if another
            // activity is on top, playback continues.
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            if (cn.getClassName().equals(getPackageName() + "." + getLocalClassName())) {
                AppClass.exoPlayer.setPlayWhenReady(false);
                AppClass.exoPlayer.getPlaybackState();
            }
        }
    }

    /**
     * Cancels pending saves; the handler object itself stays set.
     */
    public void stopContentPositionHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            runnable = null;
        }
    }

    /**
     * Nulls the shared player after releasing it, so later null checks see no player, and zeroes
     * the start position.
     */
    public void release() {
        if (AppClass.exoPlayer != null) {
            contentPosition = 0;
            AppClass.exoPlayer.release();
            AppClass.exoPlayer = null;

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through checkOrientation(0): landscape returns to portrait first, portrait
        // opens the exit dialog.
        checkOrientation(0);
    }

    private void checkOrientation(int action) {
        // This is true only for ORIENTATION_LANDSCAPE.
        boolean isDeviceLandscape = getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Action 0 is back, action 1 is the fullscreen button; both force an orientation and then
        // may free it again.
        switch (action) {
            case 0:
                if (isDeviceLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    setUnspecifiedOrientation();
                } else {
                    showConfirmationDialogToPlayInBgOrNot();
                }
                break;
            case 1:
                setRequestedOrientation(isDeviceLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setUnspecifiedOrientation();
                break;
        }
    }

    /**
     * With system auto-rotate on (setting 1), the forced orientation is released after 4 s so the
     * sensor controls it again; with auto-rotate off it stays locked.
     */
    private void setUnspecifiedOrientation() {
        int rotation = Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (rotation == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }, 4000L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SPEED comes back as a string and is parsed to a float; it is stored before any rebuild,
        // so the rebuilt player picks it up.
        if (requestCode == RequestCode.VIDEO_TO_SELECT_LECTUREOPTIONS && resultCode == RESULT_OK) {
            float seconds = Float.parseFloat(data.getStringExtra("SPEED"));
            if (!(selected_speed == seconds)) {
                selected_speed = seconds;
            }
            // Quality changes apply only to streamed playback; offline play and unchanged quality
            // only reapply the speed.
            if (!isOfflinePlay) {
                int video_quality = data.getIntExtra("VIDEO_QUALITY", 480);
                if (video_quality != selected_video_quality) {
                    // The position is saved before switching quality. prepareMediaPlayerWithUri
                    // then rebuilds the player (its release() resets contentPosition) and
                    // reapplies the speed itself, so the saved position is sought afterwards.
                    long position = AppClass.exoPlayer.getContentPosition();
                    selected_video_quality = video_quality;
                    prepareMediaPlayerWithUri(getVideoUrlAccordingToType());
                    AppClass.exoPlayer.seekTo(position);
                } else
                    setplaybackParameeterSpeed();
            } else
                setplaybackParameeterSpeed();

            // When the options screen marked the chapter complete, the lectures list reloads half
            // a second later.
            if (data.getBooleanExtra("MARK_AS_COMPLETE", false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new FragmentLectures.ReloadLecturesDataEvent(false));
                    }
                }, 500L);
            }
        }
    }

    /**
     * Returns silently when Realm holds no completion details. The chapter's watched duration is
     * compared with its total length before the server is told it is complete.
     */
    private void setMarkAsComplete() {
        RealmController realmController = RealmController.with(this);
        if (!realmController.hasRealmObject(MarkCompleteDetailModal.class)) {
            return;
        }
        final RealmResults<MarkCompleteDetailModal> realmReasult1 = realmController.getMarkCompleteDetailModal(cource_chapter_id);
        if (realmReasult1.size() > 0) {
            MarkCompleteDetailModal detailModal = realmReasult1.get(0);
            long content_duration_secnds = (detailModal.getContent_duration());
            // Watched seconds × 1000 must reach at least half the total duration (milliseconds,
            // integer-halved). Example: total 600000 needs 300 s; 299 s gives 299000 < 300000 and
            // only a snackbar is shown.
            if (((content_duration_secnds * 1000) < (((detailModal.getTotalduration()) / 2)))) {
                showSnackbar(R.string.plaease_complete_the_chapter);
                return;
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
            map.put("course_chapter_id", cource_chapter_id);
            map.put("seconds", String.valueOf(content_duration_secnds));

            new ServiceCall(VideoActivity.this, "https://courses.example/ws/v6/api/chapterMarkAsCompleted", map, new ServiceCall.IRestApiListener() {
                @Override
                public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                    // On success the chapter's stored detail rows are cleared, the chapter is
                    // flagged complete, the overlay text is refreshed and the lectures list
                    // reloads after 500 ms.
                    Realm realm1 = realmController.getRealm();
                    realm1.beginTransaction();
                    realmReasult1.clear();
                    realm1.commitTransaction();
                    isVideoCompleted = true;
                    manageMarskAsCompleteAlert(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new FragmentLectures.ReloadLecturesDataEvent(true));
                        }
                    }, 500L);
                }

                @Override
                public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                    // A false response is passed to setLogOut with the response array.
                    setLogOut(VideoActivity.this, jsonArray);
                }

                @Override
                public void onError(JSONArray jsonArray) throws JSONException {

                }

                @Override
                public void onCallFinish() {
                    // The progress dialog appears in onNetowkisOn and is dismissed here when the
                    // call finishes.
                    progressDialog.dismiss();
                }

                @Override
                public void onNoNetwork() {
                    showSnackbar(getString(R.string.need_to_online_mrak_complete));
                }

                @Override
                public void onNetowkisOn() {
                    progressDialog.show();
                }
            });
        }
    }

    /**
     * Needs AppClass.exoPlayer to be non-null. The one-argument constructor changes speed only and
     * keeps normal pitch.
     */
    private void setplaybackParameeterSpeed() {
        PlaybackParameters playbackParameters = new PlaybackParameters(selected_speed);
        AppClass.exoPlayer.setPlaybackParameters(playbackParameters);
    }

    public String getCource_chapter_id() {
        return cource_chapter_id;
    }

    public String getCource_id() {
        return cource_id;
    }

    /**
     * Runs on the main thread. Ready hides the spinner and overlay, ended shows the overlay, and
     * buffering or idle show the spinner only when online.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExoUtils.MessageEvent messageEvent) {
        int playbackState = messageEvent.playbackState;

        if (playbackState == Player.STATE_READY) {
            progressBarVideoActivityBuffering.setVisibility(View.GONE);
            manageMarskAsCompleteAlert(false);
        } else if (playbackState == Player.STATE_BUFFERING) {
            if (isInernetConnectionIsAvailable())
                progressBarVideoActivityBuffering.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_ENDED) {
            progressBarVideoActivityBuffering.setVisibility(View.GONE);
            manageMarskAsCompleteAlert(true);
        } else if (playbackState == Player.STATE_IDLE) {
            if (isInernetConnectionIsAvailable())
                progressBarVideoActivityBuffering.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so playback events are handled only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onDestroy() {
        // The save loop is stopped before the last watched chapter is recorded.
        stopContentPositionHandler();
        storeContinueWatching();
        super.onDestroy();
    }

    /**
     * Saves the course and chapter ids so a continue-watching entry can point back to this
     * chapter.
     */
    private void storeContinueWatching() {
        Realm realm = RealmController.with(this).getRealm();
        IdocModelContinueWatching modelContinueWatching = new IdocModelContinueWatching();
        modelContinueWatching.setCourse_id(cource_id);
        modelContinueWatching.setCourse_chapter_id(cource_chapter_id);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(modelContinueWatching);
        realm.commitTransaction();
    }

    private void showConfirmationDialogToPlayInBgOrNot() {
        // Offline while streaming, or with no player, there is nothing to keep playing, so the
        // activity simply closes.
        if (!isInernetConnectionIsAvailable() && !isOfflinePlay) {
            super.onBackPressed();
            return;
        }

        if (AppClass.exoPlayer == null) {
            super.onBackPressed();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, you want to exit this course or you want to play this course audio in background ?");
        builder.setPositiveButton("Play audio in background", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // "1" stops onPause from pausing; the player is not released, and the broadcast
                // lets a listener take over the track.
                AppClass.preferences.storeDataIntoPreFerance("CONTINUE_LECTURE_IN_BG", "1");
                LocalBroadcastManager.getInstance(VideoActivity.this).sendBroadcast(new Intent("INTENT_FILTER_TRACK_UPDATE_BG_EXO "));
                VideoActivity.super.onBackPressed();
            }
        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Exit clears the flag, broadcasts the view removal and releases the shared player
                // before closing.
                AppClass.preferences.storeDataIntoPreFerance("CONTINUE_LECTURE_IN_BG", "0");
                LocalBroadcastManager.getInstance(VideoActivity.this).sendBroadcast(new Intent("INTENT_FILTER_REMOVE_VIEW"));
                release();
                VideoActivity.super.onBackPressed();
            }
        });
        builder.show();
    }

    /**
     * Reports the PDF chapter complete with 0 seconds, then opens the full viewer with the URL and
     * title; starting the viewer does not depend on the request's result.
     */
    private void showBottomSheetViewPdf(String pdfUrl, String pdfTitle) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_chapter_id", cource_chapter_id);
        map.put("seconds", String.valueOf(0));

        new ServiceCall(VideoActivity.this, "https://courses.example/ws/v6/api/chapterMarkAsCompleted", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                EventBus.getDefault().post(new FragmentLectures.ReloadLecturesDataEvent(false));
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(VideoActivity.this,jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onCallFinish() {

            }

            @Override
            public void onNoNetwork() {
                showSnackbar(getString(R.string.need_to_online_mrak_complete));
            }

            @Override
            public void onNetowkisOn() {

            }
        });

        try {
            Intent i = new Intent(VideoActivity.this, PdfViewActivity.class);
            i.putExtra("PDF_TITLE", pdfTitle);
            i.putExtra("PDF_URL", pdfUrl);
            startActivity(i);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Returns null when the response code is not 200 or an IOException occurs. In that case a
     * message is shown instead of the preview.
     */
    class RetrivePDFStream extends AsyncTask<String, Void, InputStream> {
        /**
         * Only an HTTP 200 answer yields a stream; any other code disconnects and returns null.
         */
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            if (inputStream == null) {
                showSnackbar("Unable to load the document preview.");
                return;
            }
            // Loads only page 0 with swiping off, as a preview; the open-document button shows the
            // whole file.
            pdfView.fromStream(inputStream)
                    .pages(0)
                    .enableSwipe(false)
                    .swipeHorizontal(false)
                    .enableSwipe(false)
                    .defaultPage(0)
                    .pageSnap(true)
                    .autoSpacing(true)
                    .load();

        }
    }


    /**
     * ButterKnife sends clicks on all five bound views here.
     */
    @OnClick({R.id.img_VideoActivity_pdfViewBack, R.id.img_VideoActivity_download, R.id.btn_VideoActivity_openDocument, R.id.txt_VideoActivity_takeCertificate, R.id.txt_VideoActivity_takeQuize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_VideoActivity_pdfViewBack:

                onBackPressed();

                break;
            case R.id.img_VideoActivity_download:

                // The fragment exists only once the delayed setupViewPager has run.
                if (mFragLectures != null) {
                    mFragLectures.downloadCourse();
                }
                break;
            case R.id.btn_VideoActivity_openDocument:
                // The tags are set only when a PDF chapter was selected in onVideoSelected.
                showBottomSheetViewPdf(pdfView.getTag(R.string.k_zero).toString(), pdfView.getTag(R.string.k_one).toString());
                break;
            case R.id.txt_VideoActivity_takeCertificate:

                startActivity(new Intent(this, CourseCompleteActivity.class).putExtra("DASH_OBJECT_MODAL", stringDashObjectModal));


                break;
            case R.id.txt_VideoActivity_takeQuize:

                // The quiz screen reads the same JSON under a different extra key than the
                // certificate screen.
                startActivity(new Intent(this, QuizeActivity.class).putExtra("DASH_OBJECT_MODAL_STRNG", stringDashObjectModal));


                break;
        }
    }
}
