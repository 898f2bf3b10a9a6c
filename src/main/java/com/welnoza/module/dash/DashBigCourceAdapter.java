/*
 * Shows a list of course cards followed by one extra "see more" card, so the adapter reports one
 * more item than the list holds and treats the last position as the footer. getItemViewType marks
 * that position, and onCreateViewHolder and onBindViewHolder branch on the type to inflate and
 * fill either layout. The constructor flags and strings are only read when the footer is tapped,
 * to choose which activity to open and what to pass it. Both holders size their card as a fraction
 * of the screen width, so the layouts must place the card inside a ConstraintLayout.
 */
package com.welnoza.module.dash;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.AllCourcesActivity;
import com.welnoza.module.course.AllRelatedCourcesActivity;
import com.welnoza.module.course.AutherAllCaurseActivity;
import com.welnoza.module.freecourse.FreeCourseActivity;
import com.welnoza.utils.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DashBigCourceAdapter extends RecyclerView.Adapter {
    /**
     * Any type other than TYPE_FOOTER is treated as a course row in both create and bind.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ADAPTEE_OFFSET = 2;
    /**
     * Positions 0 to size-1 map to entries here; position size is the footer.
     */
    private ArrayList<DashObjectsModel> list;
    private BaseActivity activity;
    private RecyclerView recyclerView;
    /**
     * Stay false unless a longer constructor sets them; isTopCaurse is checked first when the
     * footer is tapped.
     */
    private boolean isTopCaurse = false, isAutherProfile = false;
    /**
     * Empty defaults keep the equals and replace calls off null unless a constructor passes null.
     */
    private String instructorId = "";
    private String title = "";
    private String menu_slug = "";

    /**
     * With both flags false and an empty menu_slug, the footer opens AllRelatedCourcesActivity.
     */
    public DashBigCourceAdapter(BaseActivity activity, ArrayList<DashObjectsModel> list, RecyclerView recyclerView) {
        this.activity = activity;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    public DashBigCourceAdapter(BaseActivity activity, ArrayList<DashObjectsModel> list, RecyclerView recyclerView, boolean isTopCaurse, String title) {
        this.activity = activity;
        this.list = list;
        this.recyclerView = recyclerView;
        this.isTopCaurse = isTopCaurse;
        this.title = title;
    }

    /**
     * A menu_slug of "free_course" picks FreeCourseActivity only while isTopCaurse is false.
     */
    public DashBigCourceAdapter(BaseActivity activity, ArrayList<DashObjectsModel> list, RecyclerView recyclerView, boolean isTopCaurse, String title, String menu_slug) {
        this.activity = activity;
        this.list = list;
        this.recyclerView = recyclerView;
        this.isTopCaurse = isTopCaurse;
        this.title = title;
        this.menu_slug = menu_slug;
    }

    /**
     * If both flags are true, isTopCaurse wins and the footer opens AllCourcesActivity.
     */
    public DashBigCourceAdapter(BaseActivity activity, ArrayList<DashObjectsModel> list, RecyclerView recyclerView, boolean isTopCaurse, boolean isAutherProfile, String instructorId, String title) {
        this.activity = activity;
        this.list = list;
        this.recyclerView = recyclerView;
        this.isTopCaurse = isTopCaurse;
        this.isAutherProfile = isAutherProfile;
        this.instructorId = instructorId;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seemore, parent, false));
        } else {
            return new CaurceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_big_cource_adapter, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three courses, positions 0 to 2 get TYPE_ADAPTEE_OFFSET and position 3 gets
        // TYPE_FOOTER.
        return (position == list.size()) ? TYPE_FOOTER : TYPE_ADAPTEE_OFFSET;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            bindFooterViewHolder((FooterViewHolder) holder, position);
        } else {
            bindCaurceView((CaurceViewHolder) holder, position);
        }
    }

    /**
     * The position argument is unused; the listener reads getAdapterPosition when tapped, so it
     * reflects the holder's position at click time.
     */
    private void bindFooterViewHolder(FooterViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isTopCaurse) {
                    intent = new Intent(activity, AllCourcesActivity.class);
                    // The footer sits at list.size(), so position minus one is the last course,
                    // whose category id is sent; with an empty list the footer is at 0 and the
                    // extra is left out.
                    if (holder.getAdapterPosition() > 0)
                        intent.putExtra("CATEGORY_ID", list.get(holder.getAdapterPosition() - 1).getCategory_id());
                    intent.putExtra("TITLE", getReplacedTitle());
                } else if (isAutherProfile) {
                    intent = new Intent(activity, AutherAllCaurseActivity.class);
                    intent.putExtra("instructor_id", instructorId);
                    intent.putExtra("TITLE", getReplacedTitle());
                } else if (menu_slug.equals("free_course")) {
                    intent = new Intent(activity, FreeCourseActivity.class);
                    intent.putExtra("instructor_id", instructorId);
                    intent.putExtra("TITLE", getReplacedTitle());
                } else {
                    intent = new Intent(activity, AllRelatedCourcesActivity.class);
                    if (holder.getAdapterPosition() > 0)
                        intent.putExtra("CATEGORY_ID", list.get(holder.getAdapterPosition() - 1).getCategory_id());
                    intent.putExtra("TITLE", getReplacedTitle());
                }
                activity.startActivity(intent);
                // Replaces the default transition with a fade for the new screen.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    /**
     * String.replace drops every occurrence and keeps the space after it, so "Top courses in
     * Design" becomes " Design".
     */
    private String getReplacedTitle() {
        return title.replace("Top courses in", "");
    }

    private void bindCaurceView(CaurceViewHolder holder, int position) {
        JsLoadImageUsingGlide.setImageIntoView(activity, list.get(position).getFile_img(), holder.imgRowBigCourceAdapterImage);
        // avg_rating must be a numeric string; anything else makes parseFloat throw and the bind
        // fails.
        holder.ratingBarWishListAdapter.setRating(Float.parseFloat(list.get(position).getAvg_rating()));
        // Java's DecimalFormat applies the last grouping size, so this groups by three and rounds
        // away any fraction: "1234567" shows as "(1,234,567)".
        holder.txtRowBigCourceAdapterTotalRating.setText(String.format("(%s)", new DecimalFormat("#,##,###").format(Double.parseDouble(list.get(position).getTotal_rating()))));
        holder.txtRowBigCourceAdapterCourceName.setText(list.get(position).getCourse());
        holder.txtRowBigCourceAdapterPriceDiscount.setText(String.format("%s%s", activity.getString(R.string.ruppy), list.get(position).getOriginal_price()));
        // OR keeps the view's other paint flags while adding the strike-through to the original
        // price.
        holder.txtRowBigCourceAdapterPriceDiscount.setPaintFlags(holder.txtRowBigCourceAdapterPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The match is exact and case-sensitive; both branches set visibility, text and colour so
        // a recycled row keeps nothing from its previous course.
        if (list.get(position).getVisibility_type().equals("free")) {
            holder.txtRowBigCourceAdapterFree.setVisibility(View.VISIBLE);
            holder.txtRowBigCourceAdapterPrice.setText(activity.getString(R.string.free));
            holder.txtRowBigCourceAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        } else {
            holder.txtRowBigCourceAdapterFree.setVisibility(View.GONE);
            holder.txtRowBigCourceAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.color_3E3E3E));
            holder.txtRowBigCourceAdapterPrice.setText(String.format("%s%s", activity.getString(R.string.ruppy), list.get(holder.getAdapterPosition()).getFinal_price()));
        }

        // The enrolled badge shows only for a signed-in user and an is_purchased of exactly "1";
        // every path sets visibility so recycled rows are reset.
        if (activity.isLogin()) {
            if (list.get(holder.getAdapterPosition()).getIs_purchased().equals("1")) {
                holder.txtRowBigCourceAdapterEnrolled.setVisibility(View.VISIBLE);
            } else {
                holder.txtRowBigCourceAdapterEnrolled.setVisibility(View.GONE);
            }
        } else {
            holder.txtRowBigCourceAdapterEnrolled.setVisibility(View.GONE);
        }
        // The listener captures the position from bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The gap between the last and first visible indices, e.g. visible 2 to 5 gives 3,
                // which the integer division below halves to 1.
                int indexDifference = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
                recyclerView.smoothScrollToPosition(position);
                recyclerView.setScrollX((indexDifference / 2));
                // Constructed with the tapped course's id; the new instance is not kept.
                new IALinkToCaurseDetail(activity, list.get(position).getCourse_id());
            }
        });
        // INVISIBLE rather than GONE keeps the line's space, so cards with and without delegates
        // stay the same height.
        if (list.get(position).getEnrolled_student().equals("0")) {
            holder.txtRowBigCourceAdapterDellegates.setVisibility(View.INVISIBLE);
        } else {
            holder.txtRowBigCourceAdapterDellegates.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString dellegaterSpannable = new SpannableString(list.get(position).getEnrolled_student());
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the bold span at the number, so for "25" only "25" is
            // bold in "25 Delegates Enrolled".
            dellegaterSpannable.setSpan(new CustomTypefaceSpan("", ResourcesCompat.getFont(activity, R.font.poppins_bold)), 0, dellegaterSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(dellegaterSpannable);
            spannableStringBuilder.append(" Delegates Enrolled");
            holder.txtRowBigCourceAdapterDellegates.setText(spannableStringBuilder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows the "see more" card.
        return (list.size() + 1);
    }

    /**
     * Serialises one model to JSON with a fresh Gson instance on each call.
     */
    private String getJsonString(DashObjectsModel dashObjectsModel) {
        return new Gson().toJson(dashObjectsModel);
    }

    /**
     * Inner (non-static) so the constructor can read the adapter's activity for screen width and
     * tablet check.
     */
    public class CaurceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowBigCourceAdapter_image)
        ImageView imgRowBigCourceAdapterImage;
        @BindView(R.id.txt_rowBigCourceAdapter_price)
        TextView txtRowBigCourceAdapterPrice;
        @BindView(R.id.ratingBar_WishListAdapter)
        MaterialRatingBar ratingBarWishListAdapter;
        @BindView(R.id.txt_rowBigCourceAdapter_totalRating)
        TextView txtRowBigCourceAdapterTotalRating;
        @BindView(R.id.txt_rowBigCourceAdapter_courceName)
        TextView txtRowBigCourceAdapterCourceName;
        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;
        @BindView(R.id.txt_rowBigCourceAdapter_free)
        TextView txtRowBigCourceAdapterFree;
        @BindView(R.id.txt_rowBigCourceAdapter_priceDiscount)
        TextView txtRowBigCourceAdapterPriceDiscount;
        @BindView(R.id.txt_rowBigCourceAdapter_enrolled)
        TextView txtRowBigCourceAdapterEnrolled;
        @BindView(R.id.txt_rowBigCourceAdapter_dellegates)
        TextView txtRowBigCourceAdapterDellegates;

        public CaurceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            float scrWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams cardLp = (ConstraintLayout.LayoutParams) cardRoeBigCourceAdapter.getLayoutParams();
            // Phones get 200/320 of the screen width, tablets 140/320; a 1080 px phone gives 1080
            // * 200 / 320 = 675 px, truncated by the int cast.
            cardLp.width = (int) (scrWidth * (((JsSystemHelper.isTablet(activity)) ? 140 : 200)) / 320.f);
            cardRoeBigCourceAdapter.setLayoutParams(cardLp);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            float scrWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams cardLp = (ConstraintLayout.LayoutParams) cardRoeBigCourceAdapter.getLayoutParams();
            // Narrower than a course card: 120/320 on phones, 80/320 on tablets, so 1080 px gives
            // 405 px.
            cardLp.width = (int) (scrWidth * (((JsSystemHelper.isTablet(activity)) ? 80 : 120)) / 320.f);
            cardRoeBigCourceAdapter.setLayoutParams(cardLp);
        }
    }
}
