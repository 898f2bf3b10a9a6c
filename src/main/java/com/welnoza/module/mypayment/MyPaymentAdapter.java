/*
 * Renders MyPaymentModal items as card rows. Each row shows a course image, title, transaction id
 * and reformatted purchase and expiry dates. Its price section switches between a single price and
 * a selling price, discount and final total, depending on whether a promo code is present. A renew
 * control appears unless validity is exactly "active". Row and renew taps are forwarded through
 * MyPaymentInterfaceOnButton with the item at the holder's current position. The list given to the
 * constructor is stored as the same reference.
 */
package com.welnoza.module.mypayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class MyPaymentAdapter extends RecyclerView.Adapter<MyPaymentAdapter.MyViewHoleder> {
    BaseActivity baseActivity;
    ArrayList<MyPaymentModal> mList;
    MyPaymentInterfaceOnButton myPaymentInterfaceOnButton;

    public MyPaymentAdapter(BaseActivity baseActivity, ArrayList<MyPaymentModal> mList, MyPaymentInterfaceOnButton myPaymentInterfaceOnButton) {
        this.baseActivity = baseActivity;
        this.mList = mList;
        this.myPaymentInterfaceOnButton = myPaymentInterfaceOnButton;
    }

    @NonNull
    @Override
    public MyViewHoleder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself while the row still takes
        // the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_payment, parent, false);
        return new MyViewHoleder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoleder holder, int position) {
        MyPaymentModal modal = mList.get(position);

        JsLoadImageUsingGlide.setImageIntoView(baseActivity, modal.getFile_img(), holder.imgRowMyPaymentCourceImg);

        holder.txtRowMyPaymentTitle.setText(modal.getCourse());
        holder.txtRowMyPaymentTransactionId.setText(String.format("T ID:%s", modal.getTransaction_id()));
        // JsSystemHelper converts the stored timestamp from the first pattern to the second. The
        // expiry value below is date-only, so it uses a shorter input pattern. Locale.US fixes the
        // formatting of the outer string.
        holder.txtRowMyPaymentPurchaseDate.setText(String.format(Locale.US,"Purchase: %s", JsSystemHelper.changeDateFormate(modal.getTransaction_date(), "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy")));
        holder.txtRowMyPaymentExpiryDate.setText(String.format(Locale.US,"Expiry: %s", JsSystemHelper.changeDateFormate(modal.getExpiry_date(), "yyyy-MM-dd", "dd MMM yyyy")));
        // getValidity must be non-null, since equals is called on it. Both branches set the
        // visibility because holders are reused across items.
        if (modal.getValidity().equals("active")) {
            holder.txtRowMyPaymentRenew.setVisibility(View.GONE);
        } else {
            holder.txtRowMyPaymentRenew.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind. They read getAdapterPosition at click time
        // instead of capturing position, so a row that has moved still reports its current item.
        holder.txtRowMyPaymentRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION occurs while the row is being removed or the layout is pending; such
                // a click is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                myPaymentInterfaceOnButton.onRenewClick(mList.get(holder.getAdapterPosition()));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                myPaymentInterfaceOnButton.onItemClick(mList.get(holder.getAdapterPosition()));
            }
        });
        // Without a promo code only the plain price is shown; otherwise the discount breakdown
        if (StringUtils.isEmpty(mList.get(position).getPromo_code())) {
            // Both optional sections are hidden explicitly, because a reused holder may still show
            // them from a promo item.
            holder.llRowMyPaymentDiscount.setVisibility(View.GONE);
            holder.llRowMyPaymentTotal.setVisibility(View.GONE);
            holder.txtRowMyPaymentPriceLable.setText("Price");
            // The amount is parsed as a double and cast to int, which truncates: "499.99" shows as
            // 499. A null or non-numeric amount throws, and the currency symbol is prefixed.
            holder.txtRowMyPaymentPrice.setText(String.format("\u20B9%s", String.valueOf((int) Double.parseDouble(modal.getAmount()))).toString());
        } else {
            holder.llRowMyPaymentDiscount.setVisibility(View.VISIBLE);
            holder.llRowMyPaymentTotal.setVisibility(View.VISIBLE);
            holder.txtRowMyPaymentPriceLable.setText("Selling Price");
            // The selling price and the discount are shown as received, without rounding, while
            // the final price is truncated the same way as the plain price.
            holder.txtRowMyPaymentPrice.setText(String.format("\u20B9%s", modal.getAmount_without_discount()));
            holder.txtRowMyPaymentDiscount.setText(String.format("- \u20B9%s", modal.getPromo_avail_discount()));
            holder.txtRowMyPaymentFinalPrice.setText(String.format("\u20B9%s", String.valueOf((int) Double.parseDouble(modal.getAmount()))).toString());
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the constructor's list, which must be non-null or this call throws.
        return mList.size();
    }
    /**
     * Implemented by the hosting activity, which receives the tapped MyPaymentModal for both the
     * renew and the row actions.
     */
    public interface MyPaymentInterfaceOnButton{
        void onRenewClick(MyPaymentModal myPaymentModal);
        void onItemClick(MyPaymentModal myPaymentModal);
    }

    /**
     * The constructor binds the annotated fields once, so onBindViewHolder only updates their
     * contents.
     */
    public class MyViewHoleder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowMyPayment_courceImg)
        ImageView imgRowMyPaymentCourceImg;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.txt_rowMyPayment_title)
        TextView txtRowMyPaymentTitle;
        @BindView(R.id.txt_rowMyPayment_transactionId)
        TextView txtRowMyPaymentTransactionId;
        @BindView(R.id.txt_rowMyPayment_price)
        TextView txtRowMyPaymentPrice;
        @BindView(R.id.txt_rowMyPayment_purchaseDate)
        TextView txtRowMyPaymentPurchaseDate;
        @BindView(R.id.txt_rowMyPayment_expiryDate)
        TextView txtRowMyPaymentExpiryDate;
        @BindView(R.id.txt_rowMyPayment_renew)
        TextView txtRowMyPaymentRenew;
        @BindView(R.id.constraintLayout2)
        ConstraintLayout constraintLayout2;
        @BindView(R.id.imageView6)
        ImageView imageView6;
        @BindView(R.id.ll_rowMyPayment_price)
        LinearLayout llRowMyPaymentPrice;
        @BindView(R.id.txt_rowMyPayment_discount)
        TextView txtRowMyPaymentDiscount;
        @BindView(R.id.ll_rowMyPayment_discount)
        LinearLayout llRowMyPaymentDiscount;
        @BindView(R.id.txt_rowMyPayment_finalPrice)
        TextView txtRowMyPaymentFinalPrice;
        @BindView(R.id.ll_rowMyPayment_total)
        LinearLayout llRowMyPaymentTotal;
        @BindView(R.id.txt_rowMyPayment_priceLable)
        TextView txtRowMyPaymentPriceLable;

        public MyViewHoleder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
