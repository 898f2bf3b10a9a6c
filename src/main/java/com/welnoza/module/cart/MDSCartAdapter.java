/*
 * Shows cart items in a RecyclerView and keeps their promo code state in Realm. Each row is built
 * from the item's course, stored as a JSON string, and from its applied promo result, also JSON.
 * Free items show a fee label instead of prices. applyPrmcode and removePromocode write or clear
 * each item's effective price and promo JSON inside Realm transactions and then refresh the list.
 * getDiscountedPrice sums the effective prices, using the final price where none is set. The list
 * passed in is kept as is, so removals here change the caller's list too.
 */
package com.welnoza.module.cart;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.realm.MDSCartModal;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class MDSCartAdapter extends RecyclerView.Adapter<MDSCartAdapter.MyViewHolder> {

    private BaseActivity baseActivity;
    /**
     * Same object the caller passed in and getmList returns; the remove button and applyPrmcode
     * both index into it.
     */
    private ArrayList<MDSCartModal> mList;

    public MDSCartAdapter(BaseActivity baseActivity, ArrayList<MDSCartModal> mList) {
        this.baseActivity = baseActivity;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_cart_adapter, parent, false);
        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final MDSCartModal mdsCartModal = mList.get(position);


        // The course JSON is parsed again on every bind; it must be non-empty, since model is used
        // below without a null check.
        DashObjectsModel model = new Gson().fromJson(mdsCartModal.getmDashObjectModalString(), DashObjectsModel.class);

        Glide.with(baseActivity).load(model.getFile_img()).into(holder.imgRowCartCourseImage);
        holder.txtCourceDetailConclusionCreatedByName.setText(model.getCourse());

        // Visibilities are set on each bind because holders are reused and would otherwise keep
        // another row's state.
        if (mdsCartModal.isFree()) {

            holder.txtWishListAdapterPrice.setVisibility(View.GONE);
            holder.txtWishlistAdapterDepriPrice.setVisibility(View.GONE);
            holder.txtWishListAdapterFee.setVisibility(View.VISIBLE);
            holder.txtWishListAdapterPromocode.setVisibility(View.GONE);
            holder.txtWishListAdapterPromoCodeOff.setVisibility(View.GONE);


        } else {
            holder.txtWishListAdapterPrice.setText(String.format("%s %s", baseActivity.getString(R.string.ruppy), mdsCartModal.getmSelectedPriceFinal()));
            holder.txtWishlistAdapterDepriPrice.setText(String.format("%s %s", baseActivity.getString(R.string.ruppy), mdsCartModal.getmSelectedPriceOrigonal()));
            // OR adds strike-through while keeping the other flags; the original price is shown
            // struck beside the final price.
            holder.txtWishlistAdapterDepriPrice.setPaintFlags(holder.txtWishlistAdapterDepriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.txtWishListAdapterPrice.setVisibility(View.VISIBLE);
            holder.txtWishlistAdapterDepriPrice.setVisibility(View.VISIBLE);

            holder.txtWishListAdapterFee.setVisibility(View.GONE);

            // True only when the effective price is neither null nor ""; applyPrmcode sets it and
            // removePromocode resets it to "".
            if (StringUtils.isNoneEmpty(mdsCartModal.getEffectivePrise())) {
                holder.txtWishListAdapterPromocode.setVisibility(View.VISIBLE);
                holder.txtWishListAdapterPromocode.setText(String.format("%s %s", baseActivity.getString(R.string.ruppy), mdsCartModal.getEffectivePrise()));

                // Gson returns null for empty JSON, and in that case the off label is left
                // untouched.
                MDSCartAppliedPromocodeModal model1 = new Gson().fromJson(mdsCartModal.getmJsonStringOfAppliedPromo(), MDSCartAppliedPromocodeModal.class);
                if (model1 != null) {
                    // A percentage discount of 10 shows as "10 % off" because %% prints a literal
                    // percent sign. Any other type shows the currency string before the value,
                    // read from the same discount_percentage getter.
                    if (model1.getList().getDiscount_type().equals("percentage")){
                        holder.txtWishListAdapterPromoCodeOff.setText(String.format("%s %% off", model1.getList().getDiscount_percentage()));
                    } else {
                        holder.txtWishListAdapterPromoCodeOff.setText(String.format(Locale.US,"%s %s off", baseActivity.getString(R.string.ruppy), model1.getList().getDiscount_percentage()));
                    }
                    holder.txtWishListAdapterPromoCodeOff.setVisibility(View.VISIBLE);
                }
            } else {
                holder.txtWishListAdapterPromocode.setVisibility(View.GONE);
                holder.txtWishListAdapterPromoCodeOff.setVisibility(View.GONE);
            }
        }

            // The listener is attached again on each bind and captures this row's item and
            // position.
            holder.imgCartRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the Realm record whose mCoureseId matches this item inside one
                    // transaction, then removes the item at the captured position from mList. If
                    // no record matches, the list is left unchanged but the refresh still runs.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    MDSCartModal modal = realm.where(MDSCartModal.class).equalTo("mCoureseId", mdsCartModal.getmCoureseId()).findFirst();
                    if (modal != null) {
                        modal.removeFromRealm();
                        mList.remove(position);

                    }
                    realm.commitTransaction();
                    realm.close();
                    // A full refresh rebinds every row, so later rows get listeners with their
                    // shifted positions.
                    notifyDataSetChanged();
                }
            });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowCart_courseImage)
        ImageView imgRowCartCourseImage;
        @BindView(R.id.txt_CourceDetail_conclusionCreatedByName)
        TextView txtCourceDetailConclusionCreatedByName;
        @BindView(R.id.txt_WishListAdapter_price)
        TextView txtWishListAdapterPrice;
        @BindView(R.id.txt_WishlistAdapter_depriPrice)
        TextView txtWishlistAdapterDepriPrice;
        @BindView(R.id.txt_WishListAdapter_promocode)
        TextView txtWishListAdapterPromocode;
        @BindView(R.id.img_Cart_remove)
        ImageView imgCartRemove;
        @BindView(R.id.txt_WishListAdapter_fee)
        TextView txtWishListAdapterFee;
        @BindView(R.id.txt_WishListAdapter_promoCodeOff)
        TextView txtWishListAdapterPromoCodeOff;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Result i is matched to cart item i, so the results must be in mList's order and must not
     * outnumber the items. For results [true, false, true], items 0 and 2 get a promo and item 1
     * is left unchanged.
     */
    public void applyPrmcode(ArrayList<MDSCartAppliedPromocodeModal> mAppliedPromocode) {
        // Results are matched to cart items by position
        int count = 0;
        for (MDSCartAppliedPromocodeModal model : mAppliedPromocode) {
            if (model.getStatus().equals("true")) {
                // Each accepted result gets its own transaction on the default Realm, and the
                // setters run inside it.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // A discounted amount of 450.0 is stored as "450.0"; getDiscountedPrice and
                // onBindViewHolder read it back as text.
                mList.get(count).setEffectivePrise(String.valueOf(model.getList().getDiscounted_amount()));
                mList.get(count).setmJsonStringOfAppliedPromo(new Gson().toJson(model));
                realm.commitTransaction();
                realm.close();
            }
            count++;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears promo state on every item to "", which onBindViewHolder treats as no promo and
     * getDiscountedPrice as a fall back to the final price. An exception partway through is
     * printed, leaves the earlier items cleared and skips the refresh.
     */
    public void removePromocode() {
        try {
            for (MDSCartModal modal : mList) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                modal.setEffectivePrise("");
                modal.setmJsonStringOfAppliedPromo("");
                realm.commitTransaction();
                realm.close();
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: one item with effective price "450.0" and one with an empty effective price and
     * final price "300" give 750.0. An empty list gives 0, and a non-numeric price string throws
     * NumberFormatException.
     */
    public double getDiscountedPrice() {
        double discountedPrise = 0;
        for (MDSCartModal modal : mList) {

            discountedPrise += StringUtils.isNoneEmpty(modal.getEffectivePrise()) ? Double.parseDouble(modal.getEffectivePrise()) : Double.parseDouble(modal.getmSelectedPriceFinal());

        }
        return discountedPrise;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in the adapter.
     */
    public ArrayList<MDSCartModal> getmList() {
        return mList;
    }
}
