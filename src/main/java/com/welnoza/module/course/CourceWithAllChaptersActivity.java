/*
 * Shows one course's sections as an expandable list, each section opening to its chapters.
 * onCreate binds the views, sets the toolbar and the curriculum text from the intent, then sends
 * the stored user id and the intent's course id to the section-list service. A successful reply's
 * first object holds a "list" array, which is parsed into Sections and handed to an outer adapter.
 * Tapping a section title flips its entry in the adapter's selected_positions map and rebinds the
 * row, which then builds an inner adapter over that section's chapters. Free chapters get a
 * preview button that opens the demo video player; a false reply swaps the scroll view for the
 * empty view.
 */
package com.welnoza.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.videoplay.DemoVideoPlayActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.welnoza.utils.AnimationUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class CourceWithAllChaptersActivity extends BaseActivity {

    /**
     * Each annotated field is filled by ButterKnife.bind in onCreate and stays null until then.
     */
    @BindView(R.id.txt_CourceWithAllChapters_curriculumText)
    TextView txtCourceWithAllChaptersCurriculumText;
    @BindView(R.id.resView_CourceWithAllChapters)
    RecyclerView resViewCourceWithAllChapters;
    @BindView(R.id.nestedScrollView_CourceWithAllChapters)
    NestedScrollView nestedScrollViewCourceWithAllChapters;
    @BindView(R.id.progress_bar_CourceWithAllChapters)
    ProgressBar progressBarCourceWithAllChapters;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cource_with_all_chapters);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initialize();
        // Runs after initialize, so the toolbar and curriculum text are in place before any reply
        // arrives.
        serViceSectionList();
    }

    private void initialize() {
       new ToolbarOne(this, getString(R.string.courses_with_all_chapter), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // Formatting with "%s" turns a missing CARICULAM_TEXT extra into the text "null" rather
        // than passing null to setText.
        txtCourceWithAllChaptersCurriculumText.setText(String.format("%s", getIntent().getStringExtra("CARICULAM_TEXT")));
    }

    private void serViceSectionList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        // The course id comes only from the launching intent's COURCE_ID extra.
        param.put("course_id", getIntent().getStringExtra("COURCE_ID"));

        // The progress bar is shown when the network is available and hidden when the call
        // finishes. The no-network and error callbacks leave the screen as it is.
        new ServiceCall(this, "https://learn-portal.example/ws/v6/api/sectionListPlain", param, new ServiceCall.IRestApiListener() {
            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {
                progressBarCourceWithAllChapters.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                progressBarCourceWithAllChapters.setVisibility(View.GONE);
            }

            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                // Expects the reply shaped as an array whose first object has a "list" array. If
                // either is missing, a JSONException is thrown out of this callback.
                String arrayString = response.getJSONObject(0).getJSONArray("list").toString();
                Type type = new TypeToken<ArrayList<DashObjectsModel.Sections>>() {
                }.getType();

                // The TypeToken tells Gson the generic element type, so the result is a list of
                // Sections rather than untyped maps.
                final ArrayList<DashObjectsModel.Sections> sections = (ArrayList<DashObjectsModel.Sections>) AppClass.getGson().fromJson(arrayString, type);
                // A new outer adapter is built on every successful reply, which also starts with
                // an empty expanded set.
                setRecuyclerView(sections);


                nestedScrollViewCourceWithAllChapters.setVisibility(View.VISIBLE);
                emptView.setVisibility(View.GONE);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // The false reply is first passed to BaseActivity's setLogOut, and then the empty
                // view replaces the section list.
                setLogOut(CourceWithAllChaptersActivity.this, response);
                emptView.setVisibility(View.VISIBLE);
                nestedScrollViewCourceWithAllChapters.setVisibility(View.GONE);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
            }
        });
    }

    private void setRecuyclerView(final ArrayList<DashObjectsModel.Sections> list) {
        resViewCourceWithAllChapters.setLayoutManager(new LinearLayoutManager(CourceWithAllChaptersActivity.this));
        // Nested scrolling is off so the enclosing NestedScrollView does all the scrolling and the
        // list lays out at full height.
        resViewCourceWithAllChapters.setNestedScrollingEnabled(false);
        resViewCourceWithAllChapters.setAdapter(new RecyclerView.Adapter() {
            // Holds the adapter positions of expanded sections, with each value equal to its key.
            // It lives only as long as this adapter instance.
            HashMap<Integer, Integer> selected_positions = new HashMap<>();

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                getLayoutInflater();
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chapter_adapter, parent, false);
                // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed; its
                // toString only delegates to the parent.
                return new RecyclerView.ViewHolder(view) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
                // Child views are looked up again on every bind, because the holder keeps no
                // references to them.
                final RecyclerView resView_rowChapterAdapter_chapterSub = holder.itemView.findViewById(R.id.resView_rowChapterAdapter_chapterSub);
                final TextView txt_rowChapterAdapter_title = holder.itemView.findViewById(R.id.txt_rowChapterAdapter_title);
                txt_rowChapterAdapter_title.setText(list.get(position).getSection_name());

                // An expanded row shows the whole title with a minus icon and a filled chapter
                // list.
                if (selected_positions.containsKey(position)) {
                    txt_rowChapterAdapter_title.setMaxLines(Integer.MAX_VALUE);
                    txt_rowChapterAdapter_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
                    // The expand animation runs only when the list is hidden, so a rebind of an
                    // already open row does not animate it again.
                    if (resView_rowChapterAdapter_chapterSub.getVisibility() == View.GONE) {
                        AnimationUtils.expand(resView_rowChapterAdapter_chapterSub);
                    }

                    resView_rowChapterAdapter_chapterSub.setLayoutManager(new LinearLayoutManager(CourceWithAllChaptersActivity.this));
                    resView_rowChapterAdapter_chapterSub.setNestedScrollingEnabled(false);
                    // A fresh inner adapter is set on every bind of an expanded row. It captures
                    // this row's position to pick the section's chapters.
                    resView_rowChapterAdapter_chapterSub.setAdapter(new RecyclerView.Adapter() {


                        @NonNull
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            getLayoutInflater();
                            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subchapter, parent, false);
                            return new RecyclerView.ViewHolder(view) {
                                @Override
                                public String toString() {
                                    return super.toString();
                                }
                            };
                        }

                        @Override
                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderSubChapter, int positionSubChapter) {
                            TextView txt_rowSubChapter_index = holderSubChapter.itemView.findViewById(R.id.txt_rowSubChapter_index);
                            TextView txt_rowSubChapter_title = holderSubChapter.itemView.findViewById(R.id.txt_rowSubChapter_title);
                            TextView txt_rowSubChapter_videoTime = holderSubChapter.itemView.findViewById(R.id.txt_rowSubChapter_videoTime);
                            TextView txt_rowSubChapter_preview = holderSubChapter.itemView.findViewById(R.id.txt_rowSubChapter_preview);

                            // The chapter is taken from the captured section position and the
                            // inner row position.
                            final DashObjectsModel.Chapter chapterPosition = list.get(position).getChapter().get(positionSubChapter);


                            // The lecture number runs on across the sections before this one.
                            int index = positionSubChapter + 1;
                            // Example: if sections 0 and 1 hold 3 and 2 chapters, the first
                            // chapter of section 1 gets 0 + 1 + 3 = 4.
                            for (int i = 0; i < position; i++) index += list.get(i).getChapter().size();
                            txt_rowSubChapter_index.setText(String.valueOf(index));
                            txt_rowSubChapter_title.setText(chapterPosition.getChapter_name());
                            // The chapter's file type is what goes into the video-time field.
                            txt_rowSubChapter_videoTime.setText(chapterPosition.getFile_type());
                            // Only the exact string "1" marks a free chapter; any other value
                            // hides the preview button.
                            if (chapterPosition.getIs_free().equals("1")) {
                                txt_rowSubChapter_preview.setVisibility(View.VISIBLE);
                                txt_rowSubChapter_preview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The player receives the chapter's 360 video from
                                        // getVideo360 in the VIDEO_TUTORIAL extra.
                                        startActivity(new Intent(CourceWithAllChaptersActivity.this, DemoVideoPlayActivity.class)
                                                .putExtra("VIDEO_TUTORIAL", chapterPosition.getVideo().getVideo360()));
                                    }
                                });
                            } else {
                                txt_rowSubChapter_preview.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public int getItemCount() {
                            // The inner count is the chapter count of the captured section.
                            return list.get(position).getChapter().size();
                        }
                    });

                } else {
                    // A collapsed row shows a one-line title with a plus icon, and its list is
                    // animated shut only if it is still visible.
                    txt_rowChapterAdapter_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
                    txt_rowChapterAdapter_title.setMaxLines(1);
                    if (resView_rowChapterAdapter_chapterSub.getVisibility() == View.VISIBLE) {
                        AnimationUtils.collapse(resView_rowChapterAdapter_chapterSub);
                    }
                }
                txt_rowChapterAdapter_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not taken from the bound position.
                        // notifyItemChanged then rebinds this row, so the expand or collapse
                        // branch above runs with the new state.
                        if (selected_positions.containsKey(holder.getAdapterPosition())) {
                            selected_positions.remove(holder.getAdapterPosition());
                            notifyItemChanged(holder.getAdapterPosition());
                        } else {
                            selected_positions.put(holder.getAdapterPosition(), holder.getAdapterPosition());
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // There is one outer row per section in the parsed list.
                return list.size();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with a fade rather than the default back transition.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }



}
