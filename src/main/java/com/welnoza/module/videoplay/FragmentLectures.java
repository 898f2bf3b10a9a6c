/*
 * Shows one course's lectures inside VideoActivity as a list of sections, each with a nested list
 * of chapter rows that have lock, completion, download and selection states. Section data comes
 * from the sectionList service and is cached in Realm per course. When the device is offline, the
 * cached copy is shown instead. selectedSectionId holds the chosen chapter and is shared by the
 * row binders, the click handlers and the reload logic. Each selection is reported to the listener
 * through onVideoSelected. A reload event either re-selects the current chapter or, with its
 * update flag set, moves on to the next audio or video chapter. The download-all sheet drives the
 * progress bars that rows register while they are bound.
 */
package com.welnoza.module.videoplay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.views.DialogUnlockAlert;
import com.welnoza.realm.IdocModelContinueWatching;
import com.welnoza.realm.IdocRealmProgressbar;
import com.welnoza.realm.IdocSectionListOfDashObjectModal;
import com.welnoza.realm.RealmController;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class FragmentLectures extends Fragment {

    private static final String TAG_NEXTVIDEO = "NEXT_VIDEO_SELECTION";
    @BindView(R.id.progressbar_FragmentLectures)
    ProgressBar progressbarFragmentLectures;
    @BindView(R.id.resView_FragmentLectures)
    RecyclerView resViewFragmentLectures;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are cleared.
     */
    Unbinder unbinder;
    /**
     * Cast from getActivity in onCreateView, so the host must be a VideoActivity. It is used as
     * the context for every adapter, dialog and service call here.
     */
    private VideoActivity activity;
    private VideoSelectionListenerLectures videoSelectionListenerLectures;
    /**
     * Sections of the course in display order. It stays null until the first online or cached
     * load, and each load replaces it with a new list.
     */
    private ArrayList<DashObjectsModel.Sections> list;
    /**
     * Despite its name, selectedSectionId holds the course_chapter_id of the chosen chapter, and
     * "" means no chapter is chosen yet.
     */
    private String selectedSectionId = "", course_id = "", dashObjectString = "";
    private int selectedPosition = -1;
    private boolean isDwonloadAll = false;
    /**
     * Keyed by course_chapter_id. It maps each chapter to the progress bar view that last bound
     * it, and a LinkedHashMap keeps the order in which the chapters were first bound.
     */
    private LinkedHashMap<String, IdocRealmProgressbar> mListProgressbar = new LinkedHashMap<>();
    /**
     * Audio and video chapters only, in list order, each with its section and chapter position. It
     * is rebuilt on every load and is used to find the chapter after the current one.
     */
    private ArrayList<ModalSelectedVidees> mListOfIdsForNextVideoPlay = new ArrayList<>();

    /**
     * The framework re-creates fragments through a public no-argument constructor. onCreateView
     * then reads the course and chapter from the arguments, and the host VideoActivity is the
     * listener.
     */
    public FragmentLectures() {

    }

    /**
     * Used when the fragment is created in code. The values go into both the fields and the
     * argument Bundle, so a copy rebuilt by the framework through the empty constructor can read
     * them back.
     */
    public FragmentLectures(VideoSelectionListenerLectures videoSelectionListenerLectures, String course_id, String dashObjectString, String selectionId) {
        this.course_id = course_id;
        this.dashObjectString = dashObjectString;
        this.videoSelectionListenerLectures = videoSelectionListenerLectures;
        // A null or empty selection is stored as "", which makes setRecyclerView pick a default
        // chapter.
        selectedSectionId = StringUtils.isNotEmpty(selectionId) ? selectionId : "";
        Bundle arguments = new Bundle();
        arguments.putString("COURSE_ID", course_id);
        arguments.putString("DASH_OBJECT_MODAL", dashObjectString);
        arguments.putString("SELECTION_ID", selectedSectionId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_lectures, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Throws ClassCastException if the host activity is not a VideoActivity.
        activity = (VideoActivity) getActivity();
        // A null listener means the framework rebuilt the fragment through the empty constructor.
        // The host activity then becomes the listener, and the fields are restored from the
        // arguments written by the other constructor.
        if (videoSelectionListenerLectures == null) {
            videoSelectionListenerLectures = activity;
            course_id = getArguments().getString("COURSE_ID");
            dashObjectString = getArguments().getString("DASH_OBJECT_MODAL");
            selectedSectionId = getArguments().getString("SELECTION_ID");
        }
        // false makes the first load select the chapter in selectedSectionId rather than advance
        // to the next one.
        serviceSectionist(false);  // not for update
        // Registered here once and unregistered in onDestroy. Reload events that arrive while the
        // view is gone are dropped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    private void setRecyclerView() {
        // Row numbering counter shared by every nested chapter adapter. It is wrapped in an array
        // so the anonymous adapters and listeners can change it. Each bound chapter row takes the
        // current value and increments it, so numbering runs across sections. For example,
        // sections of 3 and 2 chapters bound in order show 1 to 5. It is reset to 1 before a full
        // rebind so numbering restarts, and set to the row's own number before a single-row rebind.
        final int mIndex[][] = new int[][]{{1}};
        // With no chapter passed in, the continue-watching chapter for this course is used, else
        // the first chapter of the first section. An empty list selects nothing. An empty first
        // section makes get(0) throw.
        if (StringUtils.isEmpty(selectedSectionId) && !list.isEmpty()) {
            RealmController realmController = RealmController.with(AppClass.getInstance());
            if (realmController.hasRealmObject(IdocModelContinueWatching.class)) {
                IdocModelContinueWatching idocModelContinueWatching = realmController.getIdocModelContinuewatching(course_id);
                if (idocModelContinueWatching != null) {
                    selectedSectionId = idocModelContinueWatching.getCourse_chapter_id();
                } else {
                    selectedSectionId = list.get(0).getChapter().get(0).getCourse_chapter_id();
                }
            } else {
                selectedSectionId = list.get(0).getChapter().get(0).getCourse_chapter_id();
            }
        }

        // The outer adapter has one row per section. Each section row builds its own inner adapter
        // for that section's chapters.
        resViewFragmentLectures.setLayoutManager(new LinearLayoutManager(activity));
        resViewFragmentLectures.setNestedScrollingEnabled(false);
        // A new outer adapter is created on every load, so the earlier adapters and their row
        // listeners are replaced.
        resViewFragmentLectures.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lectures_section, parent, false);
                return new RecyclerView.ViewHolder(view) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int positionMain) {
                TextView txt_rowLectureSection = holder.itemView.findViewById(R.id.txt_rowLectureSection);
                RecyclerView resView_rowLectureSectio = holder.itemView.findViewById(R.id.resView_rowLectureSection);
                txt_rowLectureSection.setText(list.get(positionMain).getSection_name());

                // Raw list of the section's chapters. Every use below casts its elements to
                // DashObjectsModel.Chapter.
                final ArrayList listChaptesr = list.get(positionMain).getChapter();
                resView_rowLectureSectio.setLayoutManager(new LinearLayoutManager(activity));
                resView_rowLectureSectio.setNestedScrollingEnabled(false);
                resView_rowLectureSectio.setAdapter(new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_sections, parent, false);
                        return new RecyclerView.ViewHolder(view) {
                            @Override
                            public String toString() {
                                return super.toString();
                            }
                        };
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int positionChapter) {
                        TextView txt_rowLectureSection_index = holder.itemView.findViewById(R.id.txt_rowLectureSection_index);
                        TextView txt_rowLectureSection_title = holder.itemView.findViewById(R.id.txt_rowLectureSection_title);
                        TextView txt_rowLectureSection_time = holder.itemView.findViewById(R.id.txt_rowLectureSection_time);
                        TextView txt_rowLectureSection_lockUnlock = holder.itemView.findViewById(R.id.txt_rowLectureSection_lockUnlock);
                        TextView txt_rowLectureSection_download = holder.itemView.findViewById(R.id.txt_rowLectureSection_download);
                        LinearLayout ll_rowLectureSection_options = holder.itemView.findViewById(R.id.ll_rowLectureSection_options);

                        ImageView img_rowLectureSection_lockUnlock = holder.itemView.findViewById(R.id.img_rowLectureSection_lockUnlock);
                        ImageView img_rowLectureSection_resources = holder.itemView.findViewById(R.id.img_rowLectureSection_resources);
                        ImageView img_rowLectureSection_questionAnswer = holder.itemView.findViewById(R.id.img_rowLectureSection_questionAnswer);
                        ImageView img_rowLectureSection_information = holder.itemView.findViewById(R.id.img_rowLectureSection_information);

                        FrameLayout fl_rowLectureSection_main = holder.itemView.findViewById(R.id.fl_rowLectureSection_main);
                        FrameLayout fl_idcoDownloadingPbar_rowLectureSection = holder.itemView.findViewById(R.id.fl_idcoDownloadingPbar_rowLectureSection);
                        IdocRealmProgressbar idcoDownloadingPbar_rowLectureSection = holder.itemView.findViewById(R.id.idcoDownloadingPbar_rowLectureSection);

                        // The resources icon is tinted with the primary dark colour only when
                        // is_resources is exactly "1", and grey otherwise.
                        if (((DashObjectsModel.Chapter) listChaptesr.get(holder.getAdapterPosition())).getIs_resources().equals("1")) {
                            img_rowLectureSection_resources.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                        } else {
                            img_rowLectureSection_resources.setColorFilter(ContextCompat.getColor(activity, R.color.color_BBBBBB));
                        }

                        // Completed chapters (is_completed "1") get the learn icon before the
                        // title, and any other value clears it.
                        if (((DashObjectsModel.Chapter) listChaptesr.get(holder.getAdapterPosition())).getIs_completed().equals("1")) {
                            txt_rowLectureSection_title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.learn, 0, 0, 0);
                        } else {
                            txt_rowLectureSection_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        }


                        // Only is_locked "0" shows the unlocked icon and text. Every other value,
                        // including an empty one, shows locked.
                        if (((DashObjectsModel.Chapter) listChaptesr.get(holder.getAdapterPosition())).getIs_locked().equals("0")) {
                            img_rowLectureSection_lockUnlock.setImageResource(R.drawable.ic_unlock);
                            txt_rowLectureSection_lockUnlock.setText(getString(R.string.unclocked));
                        } else {
                            img_rowLectureSection_lockUnlock.setImageResource(R.drawable.ic_lock);
                            txt_rowLectureSection_lockUnlock.setText(getString(R.string.locked));
                        }

                        // PDF rows dim the download control to 40 percent, and other file types
                        // keep it fully opaque.
                        if (((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getFile_type().equals("Pdf")) {
                            fl_idcoDownloadingPbar_rowLectureSection.setAlpha(0.4f);
                            txt_rowLectureSection_download.setAlpha(0.4f);
                        } else {
                            fl_idcoDownloadingPbar_rowLectureSection.setAlpha(1f);
                            txt_rowLectureSection_download.setAlpha(1f);
                        }

                        // The row's progress bar receives the activity, the chapter, the course
                        // and the course JSON, so it can work out this chapter's download state by
                        // itself.
                        idcoDownloadingPbar_rowLectureSection.setBaseActivity(activity);
                        idcoDownloadingPbar_rowLectureSection.setCourse_chapter_id(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id());
                        idcoDownloadingPbar_rowLectureSection.setChapterModal(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)));
                        idcoDownloadingPbar_rowLectureSection.setCourseId(course_id);
                        idcoDownloadingPbar_rowLectureSection.setDashObjectString(dashObjectString);
                        // Parses the whole course JSON on every bind. Only an allow_all_chapter
                        // value of exactly "Yes" counts as access to all chapters.
                        idcoDownloadingPbar_rowLectureSection.setAllowedAllChapter(new Gson().fromJson(dashObjectString, DashObjectsModel.class).getAllow_all_chapter().equals("Yes") ? true : false);
                        // The progress bar calls back here when its state changes, so that only
                        // this row is rebound.
                        idcoDownloadingPbar_rowLectureSection.setIdocRealmProgressbarCallBack(new IdocRealmProgressbar.IdocRealmProgressbarCallBack() {
                            @Override
                            public void notifyItemChange() {
                                // Set numbering to this row's own number before it is rebound
                                // after its download state changes.
                                mIndex[0] = new int[]{chapterNumber(positionMain, holder.getAdapterPosition())};
                                Objects.requireNonNull(resView_rowLectureSectio.getAdapter()).notifyItemChanged(holder.getAdapterPosition());
                            }
                        });

                        // Called after every setter above, so the button is prepared with this
                        // row's chapter, course and callback.
                        idcoDownloadingPbar_rowLectureSection.setUpDownloadingButton();
                        // Rows whose file is already stored hide the download label.
                        if (idcoDownloadingPbar_rowLectureSection.isFileAlreadyDownloaded()) {
                            txt_rowLectureSection_download.setVisibility(View.INVISIBLE);
                        } else {
                            txt_rowLectureSection_download.setVisibility(View.VISIBLE);
                        }


                        // if net not connected then the view turns to low alpha for NOT Download rows
                        if (!activity.isInernetConnectionIsAvailable() && !idcoDownloadingPbar_rowLectureSection.isFileAlreadyDownloaded()) {
                            fl_rowLectureSection_main.setAlpha(0.2f);
                        } else {
                            fl_rowLectureSection_main.setAlpha(1f);
                        }


                        // The progress bar is centred. A downloaded file moves it 7dp down, and
                        // otherwise it gets no top margin.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.setMargins(0, JsSystemHelper.dpToPx(activity, idcoDownloadingPbar_rowLectureSection.isFileAlreadyDownloaded() ? 7 : 0), 0, 0);
                        idcoDownloadingPbar_rowLectureSection.setLayoutParams(layoutParams);
                        // Locale.US keeps the number in ASCII digits whatever the device locale
                        // is. The counter is then advanced for the next bound row.
                        txt_rowLectureSection_index.setText(String.format(Locale.US, "%d", mIndex[0][0]));
                        mIndex[0][0] = mIndex[0][0] + 1;
                        txt_rowLectureSection_title.setText(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getChapter_name());
                        txt_rowLectureSection_time.setText(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getFile_type());

                        // The click re-reads the lock flags at click time. The chapter opens when
                        // it is unlocked (is_locked "0"), free (is_free "1") or the course allows
                        // all chapters, and otherwise the unlock dialog is shown.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                boolean isPaid = ((DashObjectsModel.Chapter) listChaptesr.get(holder.getAdapterPosition())).getIs_locked().equals("0");
                                boolean isFree = ((DashObjectsModel.Chapter) listChaptesr.get(holder.getAdapterPosition())).getIs_free().equals("1");
                                boolean isPrimeUser = new Gson().fromJson(dashObjectString, DashObjectsModel.class).getAllow_all_chapter().equals("Yes");
                                if (isPaid || isFree || isPrimeUser) {
                                    // A click on the chapter that is already selected does
                                    // nothing, so the same video is not sent to the listener
                                    // twice.
                                    if (!selectedSectionId.equals(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id())) {
                                        selectedSectionId = ((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id();
                                        // Only the final chapter of the final section counts as
                                        // the last video. For example, with three sections whose
                                        // last one has four chapters, only positionMain 2 with
                                        // positionChapter 3 gives true.
                                        boolean isLastVideo = positionMain == list.size() - 1 && positionChapter == listChaptesr.size() - 1;
                                        videoSelectionListenerLectures.onVideoSelected(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)), isLastVideo);
                                        // Numbering restarts at 1 and every section is rebound, so
                                        // the old and new selected rows both change colour.
                                        mIndex[0] = new int[]{1};
                                        Objects.requireNonNull(resViewFragmentLectures.getAdapter()).notifyDataSetChanged();
                                    }
                                } else {
                                    new DialogUnlockAlert(getContext()).show();
                                }
                            }
                        });

                        // The options row shows on every chapter when the course allows all
                        // chapters. Otherwise it shows only on the selected chapter.
                        boolean isPrimeUser = new Gson().fromJson(dashObjectString, DashObjectsModel.class).getAllow_all_chapter().equals("Yes");
                        // The row is drawn as selected when its chapter id equals
                        // selectedSectionId. Titles and numbers use the primary colour for it and
                        // black for every other row.
                        boolean isSelected = selectedSectionId.equals(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id());
                        if (isSelected) {
                            txt_rowLectureSection_title.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                            txt_rowLectureSection_index.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        } else {
                            txt_rowLectureSection_title.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
                            txt_rowLectureSection_index.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
                        }

                        if (isPrimeUser) {
                            ll_rowLectureSection_options.setVisibility(View.VISIBLE);
                        } else if (isSelected) {
                            ll_rowLectureSection_options.setVisibility(View.VISIBLE);
                        } else {
                            ll_rowLectureSection_options.setVisibility(View.GONE);
                        }

                        // Opens the resources screen for this chapter, passing its id as
                        // COURSE_CHAPTER_ID.
                        img_rowLectureSection_resources.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(activity, ResourcesActivity.class).putExtra("COURSE_CHAPTER_ID", ((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id()));
                            }
                        });

                        // The question-and-answer screen needs the course, chapter and section
                        // ids. The section id comes from the outer row's section.
                        img_rowLectureSection_questionAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(activity, QuestionAnswerActivity.class)
                                        .putExtra("course_id", course_id)
                                        .putExtra("course_chapter_id", ((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id())
                                        .putExtra("course_section_id", list.get(positionMain).getCourse_section_id()));
                            }
                        });
                        // Passes the chapter's text material to the info screen.
                        img_rowLectureSection_information.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(activity, ChapterInfoActivity.class)
                                        .putExtra("INFOMATION_TEXT", ((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getText_material()));
                            }
                        });

                        // Keeps the progress bar last bound for each chapter. The download-all
                        // quality sheet starts downloads only through these.
                        mListProgressbar.put(((DashObjectsModel.Chapter) listChaptesr.get(positionChapter)).getCourse_chapter_id(), idcoDownloadingPbar_rowLectureSection);
                    }

                    @Override
                    public int getItemCount() {
                        return listChaptesr.size();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    /**
     * Marks the chapter complete with zero seconds on the server and opens the PDF at once. The
     * server call does not block the viewer, and a successful reply reloads the sections with the
     * update flag set.
     */
    private void showBottomSheetViewPdf(String path, String course_chapter_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_chapter_id", course_chapter_id);
        map.put("seconds", String.valueOf(0));
        new ServiceCall(activity, "https://lectures.example/ws/v6/api/chapterMarkAsCompleted", map,
                new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                        // Reloads with isForUpdate true, which also advances playback to the next
                        // audio or video chapter.
                        serviceSectionist(true);
                    }

                    @Override
                    public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                        // A false reply is handed to the activity's logout handling along with the
                        // response.
                        activity.setLogOut(activity, jsonArray);
                    }

                    @Override
                    public void onError(JSONArray jsonArray) throws JSONException {

                    }

                    @Override
                    public void onNoNetwork() {
                        // With no network, completion is not recorded and a snackbar explains that
                        // going online is needed.
                        activity.showSnackbar(getString(R.string.need_to_online_mrak_complete));
                    }

                    @Override
                    public void onNetowkisOn() {

                    }

                    @Override
                    public void onCallFinish() {

                    }
                });
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack. The chooser lets the user
        // pick the PDF app.
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.parse(path), "application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent intent = Intent.createChooser(target, "Open File");
        try {
            // With no app able to open the PDF, the exception message is shown as a toast instead
            // of crashing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the course's sections for the current user. Online results are cached and then
     * rendered, and the offline path renders the Realm copy. isForUpdate is passed through to
     * choose between re-selecting the chapter and advancing to the next one.
     */
    private void serviceSectionist(boolean isForUpdate) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        map.put("course_id", course_id);
        new ServiceCall(activity, "https://lectures.example/ws/v6/api/sectionList", map, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // A null view field means onDestroyView has already run, so a late reply is
                // dropped without parsing or caching.
                if (resViewFragmentLectures != null) {
                    // The sections are read from the "list" array inside the first object of the
                    // response array.
                    String json = jsonArray.getJSONObject(0).getJSONArray("list").toString();
                    Type type = new TypeToken<ArrayList<DashObjectsModel.Sections>>() {
                    }.getType();
                    ArrayList<DashObjectsModel.Sections> result_List = AppClass.getGson().fromJson(json, type);
                    list = new ArrayList<>();
                    list.addAll(result_List);

                    // Each online load is cached before rendering, so displayOfflineData can later
                    // show this same list.
                    storeDataInToDatabase(list);

                    setListToViewAndUpdateViewAccordinglly(result_List, isForUpdate);
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                activity.setLogOut(activity, jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                // Offline, the last cached list for this course is used, or the activity's
                // no-network state is shown.
                displayOfflineData(isForUpdate);
            }

            @Override
            public void onNetowkisOn() {
                // Runs when a request actually goes out. The spinner is hidden again in
                // onCallFinish.
                progressbarFragmentLectures.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                // The check skips the spinner when the view has already been unbound.
                if (progressbarFragmentLectures != null) {
                    progressbarFragmentLectures.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The playable list must be built before rendering. setRecyclerView also fills in a default
     * selectedSectionId when none is set, and both branches below depend on that value.
     */
    private void setListToViewAndUpdateViewAccordinglly(ArrayList<DashObjectsModel.Sections> result_List, boolean isForUpdate) {
        setPrepareListForNextVideoPlayId(result_List);
        setRecyclerView();
        // First load: the chapter matching selectedSectionId is reported to the listener. If no
        // chapter matches, no selection is reported.
        if (!isForUpdate) {
            int positionMain = 0;
            // select According to the Continue Watching Id
            for (DashObjectsModel.Sections sections : list) {
                int positionChapter = 0;
                for (DashObjectsModel.Chapter chapter : sections.getChapter()) {

                    if (selectedSectionId.equals(chapter.getCourse_chapter_id())) {
                        boolean isLastVideo = positionMain == list.size() - 1 && (positionChapter == sections.getChapter().size() - 1);
                        videoSelectionListenerLectures.onVideoSelected(list.get(positionMain).getChapter().get(positionChapter), isLastVideo);
                        // break leaves only the chapter loop, so the remaining sections are still
                        // scanned.
                        break;
                    }
                    positionChapter = positionChapter + 1;
                }
                positionMain = positionMain + 1;
            }
        } else {
            // To Update the play video
            int indexOfSelectedVideoFromList = getIndexOfSelectedVideoFromList();
            if (indexOfSelectedVideoFromList == -1)
                return;
            // With playable ids A, B and C and B selected, the index is 1 and C is chosen. With C
            // selected, 3 is not below 3, so the selection stays where it is.
            if ((indexOfSelectedVideoFromList + 1) < mListOfIdsForNextVideoPlay.size()) {
                // the plus 1 is added to select the next video
                ModalSelectedVidees modalSelectedVidees = mListOfIdsForNextVideoPlay.get(indexOfSelectedVideoFromList + 1);
                int positionMain = modalSelectedVidees.getSectionPosition();
                int positionChapter = modalSelectedVidees.getChapterPosition();
                // The selection moves before the adapter is refreshed, so the new row is drawn as
                // selected.
                selectedSectionId = modalSelectedVidees.getCourseChapterid();

                boolean isLastVideo = positionMain == list.size() - 1 && positionChapter == (list.get(positionMain).getChapter().size() - 1);
                videoSelectionListenerLectures.onVideoSelected(list.get(positionMain).getChapter().get(positionChapter), isLastVideo);
                resViewFragmentLectures.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Linear scan that keeps the last position whose id equals selectedSectionId. It returns -1
     * when no position matches.
     */
    private int getIndexOfSelectedVideoFromList() {
        int indexOfSelectedVideoFromList = -1;
        for (int i = 0; i < mListOfIdsForNextVideoPlay.size(); i++) {
            if (mListOfIdsForNextVideoPlay.get(i).getCourseChapterid().equals(selectedSectionId)) {
                indexOfSelectedVideoFromList = i;
            }
        }
        return indexOfSelectedVideoFromList;
    }

    /**
     * Gives the 1-based number of a chapter across all sections. With sections of 3 and 2
     * chapters, positionMain 1 and positionChapter 0 give 0 + 1 + 3 = 4.
     */
    private int chapterNumber(int positionMain, int positionChapter) {
        int number = positionChapter + 1;
        for (int i = 0; i < positionMain; i++) {
            number += list.get(i).getChapter().size();
        }
        return number;
    }

    /**
     * Only chapters whose file_type is exactly "Audio" or "Video" are kept. Their positions are
     * still counted over every chapter, so they point straight into list.
     */
    private void setPrepareListForNextVideoPlayId(ArrayList<DashObjectsModel.Sections> result_List) {
        mListOfIdsForNextVideoPlay = new ArrayList<>();
        int positionMain = 0;
        for (DashObjectsModel.Sections sections : result_List) {
            int positionChapter = 0;
            for (DashObjectsModel.Chapter mChapter : sections.getChapter()) {
                String file_type = mChapter.getFile_type();

                if (file_type.equals("Audio") || file_type.equals("Video")) {
                    ModalSelectedVidees modalSelectedVidees = new ModalSelectedVidees(positionMain, positionChapter, mChapter.getCourse_chapter_id());
                    mListOfIdsForNextVideoPlay.add(modalSelectedVidees);
                }
                positionChapter = positionChapter + 1;
            }
            positionMain = positionMain + 1;
        }
    }

    /**
     * Stores the whole section list as one JSON string for this course. copyToRealmOrUpdate
     * overwrites a record that has the same primary key.
     */
    private void storeDataInToDatabase(ArrayList<DashObjectsModel.Sections> result_List) {
        Realm realm = RealmController.with(AppClass.getInstance()).getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new IdocSectionListOfDashObjectModal(course_id, AppClass.getGson().toJson(result_List)));
        realm.commitTransaction();
    }

    private void displayOfflineData(boolean isForUpdate) {
        IdocSectionListOfDashObjectModal idocSectionListDashObject = RealmController.with(AppClass.getInstance()).getIdocSectionListDashObject(course_id);
        // No cache for this course means there is nothing to show offline.
        if (idocSectionListDashObject == null) {
            activity.showNoNetworkWhenNoListOfLectures();
            return;
        }
        Type type = new TypeToken<ArrayList<DashObjectsModel.Sections>>() {
        }.getType();
        // Parsed with the same type token as the online path, so both paths render the same model.
        ArrayList<DashObjectsModel.Sections> result_List = AppClass.getGson().fromJson(idocSectionListDashObject.getSelctionlistString(), type);
        list = new ArrayList<>(result_List);
        // An empty cached list is treated like a missing cache.
        if (list.size() > 0) {
            setListToViewAndUpdateViewAccordinglly(list, isForUpdate);
        } else {
            activity.showNoNetworkWhenNoListOfLectures();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The null checks in the service callbacks and the event handler
        // rely on this.
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReloadLecturesDataEvent event) {
        // Reload requests that arrive while the view is gone are ignored.
        if (resViewFragmentLectures == null) {
            return;
        }
        serviceSectionist(event.isToUpdate);
    }

    @Override
    public void onDestroy() {
        // Matches the single registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void downloadCourse() {
        displayQualityBottomSheetForAll();
    }

    /**
     * Lets the user pick a quality and then starts downloads through every registered progress
     * bar. The size labels are cleared because no sizes are computed here.
     */
    public void displayQualityBottomSheetForAll() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
        mBottomSheetDialog.setContentView(R.layout.content_bottomsheet_videoquality_with_size);

        LinearLayout ll_BottomSheetVideoQualityWithSize_360 = mBottomSheetDialog.findViewById(R.id.ll_BottomSheetVideoQualityWithSize_360);
        TextView txt_BottomSheetVideoQualityWithSize_360 = mBottomSheetDialog.findViewById(R.id.txt_BottomSheetVideoQualityWithSize_360);

        LinearLayout ll_BottomSheetVideoQualityWithSize_420 = mBottomSheetDialog.findViewById(R.id.ll_BottomSheetVideoQualityWithSize_420);
        TextView txt_BottomSheetVideoQualityWithSize_420 = mBottomSheetDialog.findViewById(R.id.txt_BottomSheetVideoQualityWithSize_420);

        LinearLayout ll_BottomSheetVideoQualityWithSize_720 = mBottomSheetDialog.findViewById(R.id.ll_BottomSheetVideoQualityWithSize_720);
        TextView txt_BottomSheetVideoQualityWithSize_720 = mBottomSheetDialog.findViewById(R.id.txt_BottomSheetVideoQualityWithSize_720);

        // requireNonNull makes a missing view in the sheet layout fail here, at once, instead of
        // later.
        Objects.requireNonNull(txt_BottomSheetVideoQualityWithSize_360).setText("");
        Objects.requireNonNull(txt_BottomSheetVideoQualityWithSize_420).setText("");
        Objects.requireNonNull(txt_BottomSheetVideoQualityWithSize_720).setText("");

        Objects.requireNonNull(ll_BottomSheetVideoQualityWithSize_360).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the sheet first and then asks every stored progress bar to
                // download at that option's quality.
                mBottomSheetDialog.dismiss();
                for (IdocRealmProgressbar idocRealmProgressbar : mListProgressbar.values()) {
                    idocRealmProgressbar.startFileDownloadingForAll(360);
                }
            }
        });
        Objects.requireNonNull(ll_BottomSheetVideoQualityWithSize_420).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                for (IdocRealmProgressbar idocRealmProgressbar : mListProgressbar.values()) {
                    idocRealmProgressbar.startFileDownloadingForAll(480);
                }
            }
        });
        Objects.requireNonNull(ll_BottomSheetVideoQualityWithSize_720).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                for (IdocRealmProgressbar idocRealmProgressbar : mListProgressbar.values()) {
                    idocRealmProgressbar.startFileDownloadingForAll(720);
                }
            }
        });

        mBottomSheetDialog.show();

    }

    /**
     * Position of one playable chapter, as a section index and a chapter index within that
     * section, plus its chapter id.
     */
    class ModalSelectedVidees {
        int sectionPosition, chapterPosition;
        String courseChapterid;

        public ModalSelectedVidees(int sectionPosition, int chapterPosition, String courseChapterid) {
            this.sectionPosition = sectionPosition;
            this.chapterPosition = chapterPosition;
            this.courseChapterid = courseChapterid;
        }

        public int getSectionPosition() {
            return sectionPosition;
        }

        public int getChapterPosition() {
            return chapterPosition;
        }

        public String getCourseChapterid() {
            return courseChapterid;
        }
    }

    /**
     * Reload request handled by onMessageEvent. isToUpdate false re-selects the current chapter,
     * and true advances to the next audio or video chapter.
     */
    static class ReloadLecturesDataEvent {
        boolean isToUpdate = false;

        ReloadLecturesDataEvent(boolean isToUpdate) {
            this.isToUpdate = isToUpdate;
        }
    }
}
