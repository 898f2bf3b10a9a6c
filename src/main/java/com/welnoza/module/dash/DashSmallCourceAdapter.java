/*
 * Shows a list of course cards followed by one footer card. getItemCount adds one slot after the
 * courses, getItemViewType marks that slot as the footer, and onCreateViewHolder and
 * onBindViewHolder branch on that type. A course card shows image, rating, prices, badges and
 * delegate count. Tapping it scrolls the list and passes the course id to IALinkToCaurseDetail.
 * The footer opens the free course screen for the free_course slug, and otherwise the related
 * courses screen for the last course's category.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.AllRelatedCourcesActivity;
import com.welnoza.module.freecourse.FreeCourseActivity;
import com.welnoza.utils.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DashSmallCourceAdapter extends RecyclerView.Adapter {
    /**
     * Any view type other than TYPE_FOOTER is treated as a course row.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ADAPTEE_OFFSET = 2;
    private BaseActivity activity;
    private String title = "", menu_slug = "";
    private ArrayList<DashObjectsModel> list;
    private RecyclerView recyclerView;

    /**
     * Leaves menu_slug empty, so the footer always takes the related courses branch.
     */
    public DashSmallCourceAdapter(BaseActivity activity, ArrayList<DashObjectsModel> dashModel, RecyclerView recyclerView, String title) {
        this.activity = activity;
        this.list = dashModel;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public DashSmallCourceAdapter(BaseActivity activity, ArrayList<DashObjectsModel> dashModel, RecyclerView recyclerView, String title, String menu_slug) {
        this.activity = activity;
        this.list = dashModel;
        this.recyclerView = recyclerView;
        this.title = title;
        this.menu_slug = menu_slug;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            holder = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seemore, parent, false));
        } else {
            holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_small_cource_adapter, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            bindFooterViewHolder((FooterViewHolder) holder, position);
        } else {
            bindCaurceView((MyViewHolder) holder, position);
        }
    }

    private void bindFooterViewHolder(FooterViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu_slug.equals("free_course")) {
                    activity.startActivity(new Intent(activity, FreeCourseActivity.class).putExtra("TITLE", getReplacedTitle()));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } else if (!list.isEmpty()) {
                    // The footer sits at position list.size(), so subtracting one picks the last
                    // course: with 5 courses the footer is at 5 and item 4's category id is sent.
                    // The isEmpty check keeps an empty list from reaching index -1.
                    activity.startActivity(new Intent(activity, AllRelatedCourcesActivity.class).putExtra("CATEGORY_ID", list.get(holder.getAdapterPosition() - 1).getCategory_id()).putExtra("TITLE", title.replace("Top courses in", "")));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }


            }
        });
    }

    private String getReplacedTitle() {
        // Only removes the phrase, not the space after it: "Top courses in Design" becomes "
        // Design".
        return title.replace("Top courses in", "");
    }

    private void bindCaurceView(MyViewHolder holder, final int position) {


        // bind here  data from list
        JsLoadImageUsingGlide.setImageIntoView(activity, list.get(position).getFile_img(), holder.imgRowSmallCourceAdapterImage);

        // avg_rating must be numeric text; null throws NullPointerException, and other text throws
        // NumberFormatException while binding.
        holder.ratingBarRowSmallCourceAdapter.setRating(Float.parseFloat(list.get(position).getAvg_rating()));
        // The pattern has no fraction digits and groups by the last interval of three, so a
        // total_rating of "12345" shows as "(12,345)".
        holder.txtRowSmallCourceAdapterTotalRating.setText(String.format("(%s)", new DecimalFormat("#,##,###").format(Double.parseDouble(list.get(position).getTotal_rating()))));
        holder.txtRowSmallCourceAdapterCourceName.setText(list.get(position).getCourse());

        holder.txtRowSmallCourceAdapterPriceDiscount.setText(String.format("%s%s", activity.getString(R.string.ruppy), list.get(position).getOriginal_price()));
        // The original price is always shown struck through; the flag is ORed in, so rebinding a
        // recycled row keeps it set.
        holder.txtRowSmallCourceAdapterPriceDiscount.setPaintFlags(holder.txtRowSmallCourceAdapterPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Every branch sets visibility and color explicitly, because recycled holders keep the
        // state left by the previous course.
        if (list.get(position).getVisibility_type().equals("free")) {
            holder.txtRowSmallCourceAdapterFree.setVisibility(View.VISIBLE);
            holder.txtRowSmallCourceAdapterPrice.setText(activity.getString(R.string.free));
            holder.txtRowSmallCourceAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));

        } else {
            holder.txtRowSmallCourceAdapterFree.setVisibility(View.GONE);
            holder.txtRowSmallCourceAdapterPrice.setTextColor(ContextCompat.getColor(activity, R.color.color_3E3E3E));
            // This branch reads through getAdapterPosition while the lines above use the bind-time
            // position; the two agree only while the holder is bound at that slot.
            holder.txtRowSmallCourceAdapterPrice.setText(String.format("%s%s", activity.getString(R.string.ruppy), list.get(holder.getAdapterPosition()).getFinal_price()));

        }

        // The enrolled badge needs both a logged-in user and is_purchased equal to "1"; any other
        // value hides it.
        if (activity.isLogin()) {
            if (list.get(holder.getAdapterPosition()).getIs_purchased().equals("1")) {
                holder.txtRowSmallCourceAdapterEnrolled.setVisibility(View.VISIBLE);

            } else {
                holder.txtRowSmallCourceAdapterEnrolled.setVisibility(View.GONE);
            }

        } else {
            holder.txtRowSmallCourceAdapterEnrolled.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes a LinearLayoutManager. With first visible 2 and last visible 6
                // the offset is (6 - 2) / 2 = 2.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int xOffset = (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) / 2;
                recyclerView.smoothScrollToPosition(position);
                recyclerView.setScrollX(xOffset);
                // The course id comes from the position captured at bind time, not from the
                // holder's current position.
                new IALinkToCaurseDetail(activity, list.get(position).getCourse_id());

            }
        });

        // INVISIBLE rather than GONE keeps the line's space, so cards with and without a count
        // keep the same height.
        if (list.get(position).getEnrolled_student().equals("0")) {
            holder.txtRowSmallCourceAdapterDellegates.setVisibility(View.INVISIBLE);
        } else {
            holder.txtRowSmallCourceAdapterDellegates.setVisibility(View.VISIBLE);
            Spannable spannableString = new SpannableString(list.get(position).getEnrolled_student());
            // Only the count is set in bold: "250" becomes "250 Delegates Enrolled" with 250 in
            // the bold font.
            spannableString.setSpan(new CustomTypefaceSpan("", ResourcesCompat.getFont(activity, R.font.poppins_bold)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder span = new SpannableStringBuilder();
            span.append(spannableString);
            span.append(" Delegates Enrolled");
            holder.txtRowSmallCourceAdapterDellegates.setText(span);
        }


    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows the footer alone.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 courses, positions 0 to 2 are course rows and position 3 is the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ADAPTEE_OFFSET;
        }
    }


    /**
     * Inner class so the constructor can read the adapter's activity.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_rowSmallCourceAdapter)
        CardView cardRrowSmallCourceAdapter;
        @BindView(R.id.txt_rowSmallCourceAdapter_priceDiscount)
        TextView txtRowSmallCourceAdapterPriceDiscount;
        @BindView(R.id.img_rowSmallCourceAdapter_image)
        ImageView imgRowSmallCourceAdapterImage;
        @BindView(R.id.txt_rowSmallCourceAdapter_courceName)
        TextView txtRowSmallCourceAdapterCourceName;
        @BindView(R.id.ratingBar_rowSmallCourceAdapter)
        MaterialRatingBar ratingBarRowSmallCourceAdapter;
        @BindView(R.id.txt_rowSmallCourceAdapter_price)
        TextView txtRowSmallCourceAdapterPrice;
        @BindView(R.id.txt_rowSmallCourceAdapter_totalRating)
        TextView txtRowSmallCourceAdapterTotalRating;
        @BindView(R.id.txt_rowSmallCourceAdapter_free)
        TextView txtRowSmallCourceAdapterFree;
        @BindView(R.id.txt_rowSmallCourceAdapter_enrolled)
        TextView txtRowSmallCourceAdapterEnrolled;
        @BindView(R.id.txt_rowSmallCourceAdapter_dellegates)
        TextView txtRowSmallCourceAdapterDellegates;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Card width scales with the screen: on a 1080 px wide phone it is 1080 × 125 / 320 =
            // 421 px after truncation, and on a tablet of the same width 1080 × 85 / 320 = 286 px.
            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardRrowSmallCourceAdapter.getLayoutParams();
            int width = JsSystemHelper.isTablet(activity) ? 85 : 125;

            params.width = (int) ((screenWidth * width) / 320);
            cardRrowSmallCourceAdapter.setLayoutParams(params);
        }
    }

    /**
     * Uses the same width rule as the course card, so the footer lines up with them. Its card is
     * bound through the R.id.card_roeBigCourceAdapter id.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cardRoeBigCourceAdapter.getLayoutParams();
            int width = JsSystemHelper.isTablet(activity) ? 85 : 125;
            params.width = (int) ((screenWidth * width) / 320);
            cardRoeBigCourceAdapter.setLayoutParams(params);
        }
    }
}
