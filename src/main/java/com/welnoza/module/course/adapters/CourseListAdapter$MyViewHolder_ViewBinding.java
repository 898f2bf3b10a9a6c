/*
 * Looks up each view of a course list row by id and stores it in the matching field of a
 * CourseListAdapter.MyViewHolder, then clears those fields again on unbind. The constructor does
 * every lookup in one pass through Utils.findRequiredViewAsType, which fails when an id is absent
 * from the row layout or its view has another type. The row layout and the holder's field types
 * must therefore agree. unbind works once per instance; a second call throws because the stored
 * target is already null.
 */
package com.welnoza.module.course.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CourseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private CourseListAdapter.MyViewHolder target;

    /**
     * source is the row's root view. The quoted field description passed with each lookup only
     * feeds the error message raised when a view is missing or has the wrong type.
     */
    public CourseListAdapter$MyViewHolder_ViewBinding(CourseListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Any new @BindView field added to MyViewHolder needs a matching lookup here and a
        // matching reset in unbind, or the field stays null or keeps its view.
        target.imgWishListAdapterCourceImg = Utils.findRequiredViewAsType(source, R.id.img_WishListAdapter_courceImg, "field 'imgWishListAdapterCourceImg'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.txtWishListAdapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_title, "field 'txtWishListAdapterTitle'", TextView.class);
        target.ratingBarWishListAdapter = Utils.findRequiredViewAsType(source, R.id.ratingBar_WishListAdapter, "field 'ratingBarWishListAdapter'", MaterialRatingBar.class);
        target.txtWishListAdapterTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_totalRating, "field 'txtWishListAdapterTotalRating'", TextView.class);
        target.txtWishListAdapterDescription = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_description, "field 'txtWishListAdapterDescription'", TextView.class);
        target.txtWishListAdapterPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_price, "field 'txtWishListAdapterPrice'", TextView.class);
        target.txtWishlistAdapterDepriPrice = Utils.findRequiredViewAsType(source, R.id.txt_WishlistAdapter_depriPrice, "field 'txtWishlistAdapterDepriPrice'", TextView.class);
        target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
        target.seekbarWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.seekbar_WishListAdapter_progress, "field 'seekbarWishListAdapterProgress'", SeekBar.class);
        target.txtWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_progress, "field 'txtWishListAdapterProgress'", TextView.class);
        target.llWishListAdapterProgress = Utils.findRequiredViewAsType(source, R.id.ll_WishListAdapter_progress, "field 'llWishListAdapterProgress'", LinearLayout.class);
        target.txtWishListAdapterFree = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_free, "field 'txtWishListAdapterFree'", TextView.class);
        target.txtWishListAdapterViewCourse = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_viewCourse, "field 'txtWishListAdapterViewCourse'", TextView.class);
        target.txtWishListAdapterStudents = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_students, "field 'txtWishListAdapterStudents'", TextView.class);
        target.txtWishListAdapterReview = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_review, "field 'txtWishListAdapterReview'", TextView.class);
        target.txtWishListAdapterQueryBox = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_queryBox, "field 'txtWishListAdapterQueryBox'", TextView.class);
        target.llWishListAdapterMenu = Utils.findRequiredViewAsType(source, R.id.ll_WishListAdapter_menu, "field 'llWishListAdapterMenu'", LinearLayout.class);
        target.txtWishListAdapterDellegates = Utils.findRequiredViewAsType(source, R.id.txt_WishListAdapter_dellegates, "field 'txtWishListAdapterDellegates'", TextView.class);
        target.imgWishListAdapterChecked = Utils.findRequiredViewAsType(source, R.id.img_WishListAdapter_checked, "field 'imgWishListAdapterChecked'", ImageView.class);
        target.imgWishListAdapterDeleteWishList = Utils.findRequiredViewAsType(source, R.id.img_WishListAdapter_deleteWishList, "field 'imgWishListAdapterDeleteWishList'", ImageView.class);
    }

    /**
     * Releases the holder's view references; after this the holder's view fields are null and must
     * not be used.
     */
    @Override
    public void unbind() {
        CourseListAdapter.MyViewHolder target = this.target;
        // Guards against a double unbind, which would otherwise silently succeed on already
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later unbind call hits the guard above.
        this.target = null;

        // Each field reset below mirrors one lookup in the constructor, so the holder no longer
        // refers to the row's views.
        target.imgWishListAdapterCourceImg = null;
        target.cardView = null;
        target.txtWishListAdapterTitle = null;
        target.ratingBarWishListAdapter = null;
        target.txtWishListAdapterTotalRating = null;
        target.txtWishListAdapterDescription = null;
        target.txtWishListAdapterPrice = null;
        target.txtWishlistAdapterDepriPrice = null;
        target.constraintLayout2 = null;
        target.seekbarWishListAdapterProgress = null;
        target.txtWishListAdapterProgress = null;
        target.llWishListAdapterProgress = null;
        target.txtWishListAdapterFree = null;
        target.txtWishListAdapterViewCourse = null;
        target.txtWishListAdapterStudents = null;
        target.txtWishListAdapterReview = null;
        target.txtWishListAdapterQueryBox = null;
        target.llWishListAdapterMenu = null;
        target.txtWishListAdapterDellegates = null;
        target.imgWishListAdapterChecked = null;
        target.imgWishListAdapterDeleteWishList = null;
    }
}
