/*
 * Fills a RecyclerView with one card per club in list, followed by one extra see-more card at the
 * end. getItemCount and getItemViewType reserve the last position for the footer,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands each holder to the
 * club or footer binder. Both holders size their card from the screen width when they are created.
 * Both click handlers start a new activity through the shared activity and pass along the title
 * given to the constructor.
 */
package com.welnoza.module.dash;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.clubcourse.AllClubeCourseActivity;
import com.welnoza.module.clubcourse.CoursesOfClubActivity;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DashBigClubCourceAdapter extends RecyclerView.Adapter {

    /**
     * Serves as the Context for screen metrics, strings and image loading, for starting activities
     * and for the login check. The inner holder classes read it too, which is why they are
     * non-static.
     */
    private BaseActivity activity;
    private RecyclerView recyclerView;
    private ArrayList<DashClubModel> list;

    /**
     * View-type codes. Only TYPE_FOOTER is ever tested, so any other value produces a club card.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ADAPTEE_OFFSET = 2;

    private boolean isTopCaurse = false;
    private boolean isAutherProfile = false;
    private String instructorId = "";
    private String title = "";
    private String menu_slug = "";

    public DashBigClubCourceAdapter(BaseActivity activity, ArrayList<DashClubModel> list, RecyclerView recyclerView,
                                    boolean isTopCaurse, String title,String menu_slug) {
        this.activity = activity;
        this.list = list;
        this.recyclerView = recyclerView;
        this.isTopCaurse = isTopCaurse;
        this.title = title;
        this.menu_slug = menu_slug;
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == TYPE_FOOTER) {
            bindFooterViewHolder((FooterViewHolder) holder, position);
        } else {
            bindCaurceView((CaurceViewHolder) holder, position);
        }

    }

    private void bindFooterViewHolder(FooterViewHolder holder, int position) {

        // Opens the full club list, and the extra carries the same title this adapter was built
        // with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, AllClubeCourseActivity.class).
                        putExtra("TITLE",title));
            }
        });

    }

    private String getReplacedTitle()
    {
        return title.replace("Top courses in","");

    }

    private void bindCaurceView(CaurceViewHolder holder, int position) {

        // The image URL comes from the club at this position and is loaded into the row's image
        // view by the Glide helper.
        JsLoadImageUsingGlide.setImageIntoView(activity, list.get(position).getImage(),
                holder.imgRowBigCourceAdapterImage);

        holder.txtRowBigCourceAdapterCourceName.setText(String.format("%s",
                list.get(holder.getAdapterPosition()).getName()));

        // Builds the price line from the club's course count and club price. For example, 4
        // courses at price 999 give Combo of 4 courses at just, then the R.string.ruppy text, then
        // 999.
        holder.txtRowBigCourceAdapterPrice.setText(String.format("Combo of %s courses at just %s %s",
                list.get(holder.getAdapterPosition()).getCourses().size(),
                activity.getString(R.string.ruppy),
                list.get(holder.getAdapterPosition()).getClub_price()));

        // The listener captures position as it was at bind time and serialises that club with
        // Gson, so CoursesOfClubActivity receives it as a JSON string extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, CoursesOfClubActivity.class)
                        .putExtra("DASH_CLUB",new Gson().toJson(list.get(position)))
                        .putExtra("TITLE",title));
            }
        });

        // The enrolled label shows only when the user is logged in and the preference
        // ENTIRE_APP_MEGA_BUNDLE equals YES; every other case hides it. Setting visibility in both
        // branches matters because a recycled holder keeps whatever state it had last.
        if (activity.isLogin()) {
            if (AppClass.preferences.getValueFromPreferance("ENTIRE_APP_MEGA_BUNDLE").equals("YES"))
            {
                holder.txtRowBigCourceAdapterEnrolled.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.txtRowBigCourceAdapterEnrolled.setVisibility(View.GONE);
            }
        } else
        {
            holder.txtRowBigCourceAdapterEnrolled.setVisibility(View.GONE);
        }
    }

    private String getJsonString(DashObjectsModel dashObjectsModel) {
        Gson gson = new Gson();
        String json = gson.toJson(dashObjectsModel);
        return json;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last club is the footer. With 3 clubs, positions 0 to 2
        // are club cards and 3 is the footer, and an empty list shows just the footer.
        if (position == list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ADAPTEE_OFFSET;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the trailing footer, so the count is never
        // zero.
        return list.size() + 1;
    }


    public class CaurceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowBigCourceAdapter_priceDiscount)
        TextView txtRowBigCourceAdapterPriceDiscount;
        @BindView(R.id.img_rowBigCourceAdapter_image)
        ImageView imgRowBigCourceAdapterImage;
        @BindView(R.id.txt_rowBigCourceAdapter_courceName)
        TextView txtRowBigCourceAdapterCourceName;
        @BindView(R.id.ratingBar_WishListAdapter)
        MaterialRatingBar ratingBarWishListAdapter;
        @BindView(R.id.txt_rowBigCourceAdapter_price)
        TextView txtRowBigCourceAdapterPrice;
        @BindView(R.id.txt_rowBigCourceAdapter_totalRating)
        TextView txtRowBigCourceAdapterTotalRating;
        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;
        @BindView(R.id.txt_rowBigCourceAdapter_free)
        TextView txtRowBigCourceAdapterFree;
        @BindView(R.id.txt_rowBigCourceAdapter_enrolled)
        TextView txtRowBigCourceAdapterEnrolled;
        @BindView(R.id.txt_rowBigCourceAdapter_dellegates)
        TextView txtRowBigCourceAdapterDellegates;

        public CaurceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The cast requires the card to sit in a ConstraintLayout; any other parent layout
            // would throw ClassCastException here.
            ConstraintLayout.LayoutParams cardI = (ConstraintLayout.LayoutParams) cardRoeBigCourceAdapter.getLayoutParams();
            float deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float cardWidth;
            // Card width is 200/320 of the screen width on phones and 140/320 on tablets,
            // truncated to whole pixels. For example, a 1080 px phone gives 675 px.
            if (JsSystemHelper.isTablet(activity)) {
                cardWidth = (140 * deviceWidth) / 320;
            } else {
                cardWidth = (200 * deviceWidth) / 320;
            }
            cardI.width = (int) cardWidth;
            cardRoeBigCourceAdapter.setLayoutParams(cardI);

            // Rating, total rating, delegates and discount views are hidden once here, and no bind
            // in this adapter shows them again.
            ratingBarWishListAdapter.setVisibility(View.GONE);
            txtRowBigCourceAdapterTotalRating.setVisibility(View.GONE);
            txtRowBigCourceAdapterDellegates.setVisibility(View.GONE);
            txtRowBigCourceAdapterPriceDiscount.setVisibility(View.GONE);


            ConstraintLayout.LayoutParams name = (ConstraintLayout.LayoutParams) txtRowBigCourceAdapterCourceName.getLayoutParams();

            // A fixed 81 dp height with exactly three lines gives every card the same name area
            // whatever the name's length.
            name.height=JsSystemHelper.dpToPx(activity,81);
            txtRowBigCourceAdapterCourceName.setLayoutParams(name);
            txtRowBigCourceAdapterCourceName.setMaxLines(3);
            txtRowBigCourceAdapterCourceName.setMinLines(3);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_roeBigCourceAdapter)
        CardView cardRoeBigCourceAdapter;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ConstraintLayout.LayoutParams cardI = (ConstraintLayout.LayoutParams) cardRoeBigCourceAdapter.getLayoutParams();
            float deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float cardWidth;
            // The footer card is narrower: 120/320 of the screen width on phones and 80/320 on
            // tablets, for example 405 px on a 1080 px phone.
            if (JsSystemHelper.isTablet(activity)) {
                cardWidth = (80 * deviceWidth) / 320;
            } else {
                cardWidth = (120 * deviceWidth) / 320;
            }
            cardI.width = (int) cardWidth;
            cardRoeBigCourceAdapter.setLayoutParams(cardI);
        }
    }
}
