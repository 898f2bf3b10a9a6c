/*
 * Shows a list of DashObjectsModel courses in row_wishlist rows of a RecyclerView and sends taps
 * on a row to course detail, video playback, students, ratings or question-and-answer screens. The
 * constructor chosen sets mode flags (wishlist, liked, course club, my courses, my added courses).
 * These flags steer both the one-time setup in MyViewHolder's constructor and the per-row choices
 * in onBindViewHolder. The adapter works directly on the caller's list: addData and the remove
 * icon in wishlist or liked mode change it and then refresh every row. A removal also posts an
 * event on the default EventBus, and a liked removal sends a request through apiCallAddToLiked as
 * well.
 */
package com.welnoza.module.course.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.event.EventUpdateLike;
import com.welnoza.event.EventUpdateWishList;
import com.welnoza.js_api_classes.AddToWishlist;
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.course.RatingListActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.students.StudentsActivity;
import com.welnoza.module.videoplay.QuestionAnswerActivity;
import com.welnoza.module.videoplay.VideoActivity;
import com.welnoza.utils.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.MyViewHolder> {

    /**
     * Activity used for strings, fonts, image loading, the login check, JSON conversion and
     * starting every target screen.
     */
    private BaseActivity baseActivity;
    /**
     * The caller's own list, not a copy, so removals and addData here are visible to the caller
     * and the reverse.
     */
    private ArrayList<DashObjectsModel> mListCourse;
    private boolean isMyCourse = false;
    private boolean isMyAddedCourse = false;
    /**
     * Adapter position of the row whose menu is open in my-added-course mode; -1 means no row, so
     * every menu starts hidden.
     */
    private int selectedPosition = -1;
    /**
     * Mode flags set only by constructors; MyViewHolder reads them when each holder is created.
     */
    private boolean isForCourseClube = false, isWishList = false, isLiked = false;
    /**
     * Selection limit handed in by the course-club constructor and stored here.
     */
    private int mSelectionLimitOfFreeCourse = 0;
    private HashMap<Integer, String> mHashMapClubCourseSelection = new HashMap<>();

    private OnComboCourseSelectedListener onComboCourseSelectedListener;

    /**
     * Plain mode: all flags stay false, so the remove icon is hidden and a tap opens the course
     * through IALinkToCaurseDetail.
     */
    public CourseListAdapter(BaseActivity baseActivity, ArrayList<DashObjectsModel> mListCourse) {
        this.baseActivity = baseActivity;
        this.mListCourse = mListCourse;
    }

    /**
     * Wishlist mode when isWishList is true: the delete icon shows and removes the row from the
     * list and the wishlist.
     */
    public CourseListAdapter(BaseActivity baseActivity, ArrayList<DashObjectsModel> mListCourse, boolean isWishList) {
        this.baseActivity = baseActivity;
        this.mListCourse = mListCourse;
        this.isWishList = isWishList;
    }

    // The int argument only selects the "liked courses" mode; its value is ignored.
    public CourseListAdapter(BaseActivity baseActivity, ArrayList<DashObjectsModel> mListCourse, int liked) {
        this.baseActivity = baseActivity;
        this.mListCourse = mListCourse;
        isLiked = true;
    }


    /**
     * Course-club mode, which also takes the selection limit and the listener for combo
     * selections.
     */
    public CourseListAdapter(BaseActivity baseActivity, ArrayList<DashObjectsModel> mListCourse, boolean isForCourseClube, int mComboOfferCourseLimit, OnComboCourseSelectedListener onComboCourseSelectedListener) {
        this.baseActivity = baseActivity;
        this.mListCourse = mListCourse;
        this.isForCourseClube = isForCourseClube;
        this.mSelectionLimitOfFreeCourse = mComboOfferCourseLimit;
        this.onComboCourseSelectedListener = onComboCourseSelectedListener;
    }

    /**
     * isMyCourse hides prices and sends taps toward video or detail; isThisMyAddedCourse turns a
     * tap into selecting the row so its menu shows.
     */
    public CourseListAdapter(BaseActivity baseActivity, ArrayList<DashObjectsModel> mListCourse, boolean isMyCourse, boolean isThisMyAddedCourse) {
        this.baseActivity = baseActivity;
        this.mListCourse = mListCourse;
        this.isMyCourse = isMyCourse;
        this.isMyAddedCourse = isThisMyAddedCourse;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses row_wishlist; attachToRoot is false because RecyclerView adds the row
        // view itself.
        return new MyViewHolder((LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_wishlist, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // These views are looked up again from itemView; txtEnrolled exists only this way, since
        // the holder has no field for that id.
        final MaterialRatingBar ratingBar = holder.itemView.findViewById(R.id.ratingBar_WishListAdapter);
        final ImageView imgPreview = holder.itemView.findViewById(R.id.img_WishListAdapter_courceImg);
        TextView txtCourseRating = holder.itemView.findViewById(R.id.txt_WishListAdapter_totalRating);
        TextView txtCourcesTitle = holder.itemView.findViewById(R.id.txt_WishListAdapter_title);
        TextView txtCourcesDescription = holder.itemView.findViewById(R.id.txt_WishListAdapter_description);
        TextView txtCourcePriceMain = holder.itemView.findViewById(R.id.txt_WishListAdapter_price);
        TextView txtCourceDepriPrice = holder.itemView.findViewById(R.id.txt_WishlistAdapter_depriPrice);
        TextView txtEnrolled = holder.itemView.findViewById(R.id.txt_WishListAdapter_enrolled);


        DashObjectsModel data = mListCourse.get(position);

        JsLoadImageUsingGlide.setImageIntoView(baseActivity, data.getFile_img(), imgPreview);
        txtCourcesTitle.setText(data.getCourse());
        // The description arrives as HTML and is converted to plain text before display.
        txtCourcesDescription.setText(JsSystemHelper.html2text(data.getDescription()));

        // Both prices get the ruppy string as a prefix, so a final price of "499" is shown as that
        // string followed by 499.
        holder.txtWishListAdapterPrice.setText(String.format("%s%s", baseActivity.getString(R.string.ruppy), data.getFinal_price()));
        txtCourceDepriPrice.setText(String.format("%s%s", baseActivity.getString(R.string.ruppy), data.getOriginal_price()));
        // Original price is shown struck through next to the final price.
        txtCourceDepriPrice.setPaintFlags(txtCourceDepriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The total rating must be an integer string, or Long.parseLong throws; "12345" is shown
        // as "(12,345)" with grouping commas.
        txtCourseRating.setText(new DecimalFormat("(#,###,###)").format(Long.parseLong(data.getTotal_rating())));
        // The average rating must parse as a float, e.g. "4.5" fills four and a half stars.
        ratingBar.setRating(Float.parseFloat(data.getAvg_rating()));

        // The icon is only visible in liked or wishlist mode, so outside both modes this listener
        // does nothing.
        holder.imgWishListAdapterDeleteWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the one captured at bind time; the model is read before remove
                // because removing shifts later items down, and notifyDataSetChanged rebinds rows
                // so their listeners get fresh positions.
                if (isWishList) {
                    new AddToWishlist(baseActivity, mListCourse.get(position).getCourse_id());
                    EventBus.getDefault().post(new EventUpdateWishList(mListCourse.get(position).getCourse_id(), "0"));
                    mListCourse.remove(position);
                    notifyDataSetChanged();
                } else if (isLiked) {
                    // The like request and the event are sent without waiting for the server; the
                    // row is removed at once.
                    apiCallAddToLiked(mListCourse.get(position).getCourse_id());
                    EventBus.getDefault().post(new EventUpdateLike(mListCourse.get(position).getCourse_id(), "0"));
                    mListCourse.remove(position);
                    notifyDataSetChanged();
                }


            }
        });


        // Row tap: in my-added-course mode it selects the row; in my-course mode a course with
        // sections opens video only when purchased is "1" and validity is "active" (e.g. "1" with
        // any other validity goes to detail); otherwise IALinkToCaurseDetail opens the course.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyAddedCourse) {
                    // The current adapter position is stored and all rows rebound, so the menu of
                    // the previously selected row closes and this row's opens.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                } else if (isMyCourse && !isMyAddedCourse) {
                    if (mListCourse.get(holder.getAdapterPosition()).getSections() != null) {
                        if (mListCourse.get(holder.getAdapterPosition()).getIs_purchased().equals("1")) {
                            if (!mListCourse.get(holder.getAdapterPosition()).getValidity().equals("active")) {
                                intentToCourseDetail(holder);
                            } else {
                                intentToVideo(holder);
                            }
                        } else {
                            intentToCourseDetail(holder);
                        }
                    } else {
                        // A my-course item without a sections list goes through
                        // IALinkToCaurseDetail with the extra argument 1 instead of the direct
                        // detail screen.
                        new IALinkToCaurseDetail(baseActivity, mListCourse.get(position).getCourse_id(), 1);
                    }
                } else {
                    new IALinkToCaurseDetail(baseActivity, mListCourse.get(position).getCourse_id());
                }
            }
        });

        // The menu shows only on the selected row and only in my-added-course mode.
        holder.llWishListAdapterMenu.setVisibility(selectedPosition == holder.getAdapterPosition() && isMyAddedCourse ? View.VISIBLE : View.GONE);

        // The completion string drives both the bar and the label: "42.7" sets the bar to 42 (the
        // cast truncates) and the label to "42.7%".
        if (JsSystemHelper.isNotEmpty(mListCourse.get(position).getCompeted_percentage())) {
            holder.llWishListAdapterProgress.setVisibility(View.VISIBLE);
            int progressInt = (int) Double.parseDouble(mListCourse.get(position).getCompeted_percentage());
            holder.seekbarWishListAdapterProgress.setProgress(progressInt);
            holder.txtWishListAdapterProgress.setText(String.format("%s%%", mListCourse.get(position).getCompeted_percentage()));
        } else {
            holder.llWishListAdapterProgress.setVisibility(View.GONE);
        }

        // Visibility type "free" shows the free label in place of the price; any other type shows
        // the price unless in my-course mode.
        if (mListCourse.get(position).getVisibility_type().equals("free")) {
            holder.txtWishListAdapterFree.setVisibility(View.VISIBLE);
            holder.txtWishListAdapterPrice.setVisibility(View.GONE);
        } else {
            holder.txtWishListAdapterFree.setVisibility(View.GONE);
            if (isMyCourse) {
                holder.txtWishListAdapterPrice.setVisibility(View.GONE);
            } else {
                holder.txtWishListAdapterPrice.setVisibility(View.VISIBLE);
            }
        }


        // The enrolled badge shows only for a logged-in user and a purchased course, reading
        // "expired" unless validity is "active"; my-added-course mode hides it even then.
        if (baseActivity.isLogin()) {
            if (mListCourse.get(holder.getAdapterPosition()).getIs_purchased().equals("1")) {
                if (!mListCourse.get(holder.getAdapterPosition()).getValidity().equals("active")) {
                    txtEnrolled.setText(baseActivity.getString(R.string.expired));
                } else {
                    txtEnrolled.setText(baseActivity.getString(R.string.enrolled));
                }
                if (isMyAddedCourse) {
                    txtEnrolled.setVisibility(View.GONE);
                } else {
                    txtEnrolled.setVisibility(View.VISIBLE);
                }
            } else {
                txtEnrolled.setVisibility(View.GONE);
            }
        } else {
            txtEnrolled.setVisibility(View.GONE);
        }

        // View Course repeats the row-tap routing without the selection branch, so in
        // my-added-course mode it opens the course like the plain mode.
        holder.txtWishListAdapterViewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyCourse && !isMyAddedCourse) {
                    if (mListCourse.get(holder.getAdapterPosition()).getSections() != null) {
                        if (mListCourse.get(holder.getAdapterPosition()).getIs_purchased().equals("1")) {
                            if (!mListCourse.get(holder.getAdapterPosition()).getValidity().equals("active")) {
                                intentToCourseDetail(holder);
                            } else {
                                intentToVideo(holder);
                            }
                        } else {
                            intentToCourseDetail(holder);
                        }
                    } else {
                        new IALinkToCaurseDetail(baseActivity, mListCourse.get(position).getCourse_id(), 1);
                    }
                } else {
                    new IALinkToCaurseDetail(baseActivity, mListCourse.get(position).getCourse_id());
                }
            }
        });

        // Students screen receives the course id under the key "COURCE_ID".
        holder.txtWishListAdapterStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.startActivity(new Intent(baseActivity, StudentsActivity.class).putExtra("COURCE_ID", mListCourse.get(position).getCourse_id()));
            }
        });
        // The ratings screen is opened in instructor mode and is given the totals already held in
        // the model, with a fade transition.
        holder.txtWishListAdapterReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.startActivity(new Intent(baseActivity, RatingListActivity.class).putExtra("OPEN_FOR", "FOR_INSTRUCTOR")
                        .putExtra("TOTAL_RATING", mListCourse.get(position).getTotal_rating())
                        .putExtra("AVERAGE_RATING", mListCourse.get(position).getAvg_rating())
                        .putExtra("COURCE_ID", mListCourse.get(position).getCourse_id()));
                baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // The question-and-answer screen gets an empty chapter id, so it is opened for the whole
        // course.
        holder.txtWishListAdapterQueryBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.startActivity(new Intent(baseActivity, QuestionAnswerActivity.class)
                        .putExtra("course_id", mListCourse.get(holder.getAdapterPosition()).getCourse_id())
                        .putExtra("course_chapter_id", ""));
            }
        });
        // An enrolled count of "0" hides the line; otherwise e.g. "25" becomes "25 Delegates
        // Enrolled" with only the count in poppins_bold, since the span ends at the count's
        // length.
        if (mListCourse.get(position).getEnrolled_student().equals("0")) {
            holder.txtWishListAdapterDellegates.setVisibility(View.GONE);
        } else {
            holder.txtWishListAdapterDellegates.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            SpannableString ss = new SpannableString(mListCourse.get(position).getEnrolled_student());
            Typeface customFont = ResourcesCompat.getFont(baseActivity, R.font.poppins_bold);
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", customFont);
            ss.setSpan(typefaceSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(ss);
            stringBuilder.append(" Delegates Enrolled");
            holder.txtWishListAdapterDellegates.setText(stringBuilder);

        }
    }

    /**
     * Opens video playback when the logged-in user id from preferences equals the course's
     * instructor id or validity is "active"; otherwise it falls back to course detail. The model
     * and its sections are passed as Gson JSON, and the section-list extra key ends with a space
     * that a reader must match exactly.
     */
    private void intentToVideo(MyViewHolder holder) {
        if (mListCourse.get(holder.getAdapterPosition()).getInstructor_id().equals(AppClass.preferences.getValueFromPreferance("USERID"))
                || mListCourse.get(holder.getAdapterPosition()).getValidity().equals("active")) {
            baseActivity.startActivity(new Intent(baseActivity, VideoActivity.class)
                    .putExtra("DASH_OBJECT_MODAL", AppClass.getGson().toJson(mListCourse.get(holder.getAdapterPosition())))
                    .putExtra("COURCE_NAME", mListCourse.get(holder.getAdapterPosition()).getCourse())
                    .putExtra("COURCE_CREATOR", mListCourse.get(holder.getAdapterPosition()).getCreated_by().getName())
                    .putExtra("COURCE_IMAGE", mListCourse.get(holder.getAdapterPosition()).getFile_img())
                    .putExtra("SECTION_LIST ", AppClass.getGson().toJson(mListCourse.get(holder.getAdapterPosition()).getSections())));

            baseActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        } else {
            intentToCourseDetail(holder);
        }

    }

    /**
     * Opens course detail with the model converted to JSON by the activity under "COURCE_MODAL";
     * the position is read at click time through the holder.
     */
    private void intentToCourseDetail(MyViewHolder holder) {
        baseActivity.startActivity(new Intent(baseActivity, CourseDetailActivity.class).putExtra("COURCE_MODAL", baseActivity.getJsonString(mListCourse.get(holder.getAdapterPosition()))));
    }

    @Override
    public int getItemCount() {
        return mListCourse.size();
    }

    /**
     * isClearAll true replaces the contents and false appends; mList must not be null, and every
     * row is rebound either way.
     */
    public void addData(boolean isClearAll, ArrayList<DashObjectsModel> mList) {
        if (isClearAll) {
            this.mListCourse.clear();
        }
        this.mListCourse.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Shows the message in a dialog with an empty title and an OK button whose handler adds
     * nothing beyond the dialog's own dismissal.
     */
    public void showDialogForComboSlection(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton(baseActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Non-static inner class so its constructor can read the adapter's mode flags; that setup runs
     * once per holder and carries over when the row is recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_WishListAdapter_courceImg)
        ImageView imgWishListAdapterCourceImg;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.txt_WishListAdapter_title)
        TextView txtWishListAdapterTitle;
        @BindView(R.id.ratingBar_WishListAdapter)
        MaterialRatingBar ratingBarWishListAdapter;
        @BindView(R.id.txt_WishListAdapter_totalRating)
        TextView txtWishListAdapterTotalRating;
        @BindView(R.id.txt_WishListAdapter_description)
        TextView txtWishListAdapterDescription;
        @BindView(R.id.txt_WishListAdapter_price)
        TextView txtWishListAdapterPrice;
        @BindView(R.id.txt_WishlistAdapter_depriPrice)
        TextView txtWishlistAdapterDepriPrice;
        @BindView(R.id.constraintLayout2)
        ConstraintLayout constraintLayout2;
        @BindView(R.id.seekbar_WishListAdapter_progress)
        SeekBar seekbarWishListAdapterProgress;
        @BindView(R.id.txt_WishListAdapter_progress)
        TextView txtWishListAdapterProgress;
        @BindView(R.id.ll_WishListAdapter_progress)
        LinearLayout llWishListAdapterProgress;
        @BindView(R.id.txt_WishListAdapter_free)
        TextView txtWishListAdapterFree;
        @BindView(R.id.txt_WishListAdapter_viewCourse)
        TextView txtWishListAdapterViewCourse;
        @BindView(R.id.txt_WishListAdapter_students)
        TextView txtWishListAdapterStudents;
        @BindView(R.id.txt_WishListAdapter_review)
        TextView txtWishListAdapterReview;
        @BindView(R.id.txt_WishListAdapter_queryBox)
        TextView txtWishListAdapterQueryBox;
        @BindView(R.id.ll_WishListAdapter_menu)
        LinearLayout llWishListAdapterMenu;
        @BindView(R.id.txt_WishListAdapter_dellegates)
        TextView txtWishListAdapterDellegates;
        @BindView(R.id.img_WishListAdapter_checked)
        ImageView imgWishListAdapterChecked;
        @BindView(R.id.img_WishListAdapter_deleteWishList)
        ImageView imgWishListAdapterDeleteWishList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must run first; every field below is null until it does.
            ButterKnife.bind(this, itemView);
            // The progress bar is display-only; swallow touches so users cannot drag it.
            seekbarWishListAdapterProgress.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

            if (isForCourseClube)
                imgWishListAdapterChecked.setVisibility(View.GONE);
            else
                imgWishListAdapterChecked.setVisibility(View.GONE);


            // Liked mode wins over wishlist mode: it shows a filled like icon, wishlist shows a
            // delete icon, and any other mode hides it.
            if (isLiked) {
                imgWishListAdapterDeleteWishList.setVisibility(View.VISIBLE);
                imgWishListAdapterDeleteWishList.setImageResource(R.drawable.likefilled);
            }else if (isWishList) {
                imgWishListAdapterDeleteWishList.setVisibility(View.VISIBLE);
                imgWishListAdapterDeleteWishList.setImageResource(R.drawable.ic_delete);
            } else
                imgWishListAdapterDeleteWishList.setVisibility(View.GONE);

            // onBindViewHolder sets the final price's visibility again for each row, so here it
            // only decides the struck-through original price.
            if (isMyCourse) {
                txtWishListAdapterPrice.setVisibility(View.GONE);
                txtWishlistAdapterDepriPrice.setVisibility(View.GONE);
            } else {
                txtWishListAdapterPrice.setVisibility(View.VISIBLE);
                txtWishlistAdapterDepriPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callback for course-club mode, handed in through the course-club constructor with a course
     * id and whether it is selected.
     */
    public interface OnComboCourseSelectedListener {
        void onComboOfferSelected(String courseId, boolean isSelected);
    }

    /**
     * Sends the stored user id and the course id to the like endpoint; every callback is empty, so
     * the response and any network failure are ignored.
     */
    private void apiCallAddToLiked(String id) {

        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        mMap.put("course_id", id);
        new ServiceCall(baseActivity, "https://learning-portal.example/ws/v6/api/addToLike", mMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onCallFinish() {

            }

            @Override
            public void onResponseTrue(JSONArray mJsonArray) throws JSONException {

            }

            @Override
            public void onResponseFalse(JSONArray mJsonArray) throws JSONException {

            }

            @Override
            public void onError(JSONArray mJsonArray) {

            }
        });
    }

}
