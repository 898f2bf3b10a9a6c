/*
 * Shows the courses saved in the local Realm cart, totals their prices, checks a promocode with
 * the server, and starts checkout through one of several flows. getData copies the cart rows into
 * a list that MDSCartAdapter also receives. calculateFinalPrice puts the undiscounted sum into
 * mTotal, and calculateTotal asks the adapter for the discounted sum and puts it into mFinalPrice;
 * an adapter observer reruns both when the data changes. A successful promocode check updates the
 * adapter's prices and sets mIsPromocodeApplied, which later decides whether mFinalPrice or mTotal
 * is sent as final_amount. Each checkout builds the same item payload from the adapter's rows;
 * after a successful result the Realm cart is emptied and MyCourcesActivity opens.
 */
package com.welnoza.module.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.mdspayment.MDSFawryPaymentWebViewActivity;
import com.welnoza.module.mdspayment.MDSPaymentActivity;
import com.welnoza.module.mdspayment.MDSPaymentUtils;
import com.welnoza.realm.MDSCartModal;
import com.welnoza.toolbar.ToolbarOne;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * progressDialog, showSnackbar, showNoInternetMessage and setLogOut are inherited members used by
 * the server callbacks below.
 */
public class MDSCartActivity extends BaseActivity {


    private static final String TAG = "";



    static final int ACCEPT_PAYMENT_REQUEST = 10;

    @BindView(R.id.img_Toolbar_left)
    ImageView imgToolbarLeft;
    @BindView(R.id.resView_Cart)
    RecyclerView resViewCart;
    @BindView(R.id.btn_CourceDetail_buyNow)
    Button btnCourceDetailBuyNow;
    @BindView(R.id.rel_Cart_checkout)
    RelativeLayout relCartCheckout;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.rel_Cart_emptyView)
    RelativeLayout relCartEmptyView;
    @BindView(R.id.txt_Cart_total)
    TextView txtCartTotal;
    @BindView(R.id.txt_Cart_havePromo)
    TextView txtCartHavePromo;
    @BindView(R.id.txt_Cart_promoApplied)
    TextView txtCartPromoApplied;

    /**
     * Holds a copy of the Realm query result. Later Realm writes do not add or remove entries in
     * this list, though its elements are still the managed cart objects. The promocode request and
     * calculateFinalPrice read this list; the payment payloads read the adapter's list.
     */
    private ArrayList<MDSCartModal> mResults;
    /**
     * Opened in getData and closed in onDestroy. It stays open for the life of the screen so the
     * managed MDSCartModal objects in mResults remain readable.
     */
    private Realm mCartRealm;
    private MDSCartAdapter mdsCartAdapter;
    /**
     * Undiscounted sum of getmSelectedPriceFinal over the non-free rows, written by
     * calculateFinalPrice.
     */
    private double mTotal = 0;
    /**
     * Discounted sum reported by the adapter, written by calculateTotal. It is sent as the payment
     * amount only while mIsPromocodeApplied is true.
     */
    private double mFinalPrice = 0;
    @BindView(R.id.txt_Cart_effectve)
    TextView txtCartEffectve;
    @BindView(R.id.txt_Cart_removePromocode)
    TextView txtCartRemovePromocode;
    @BindView(R.id.ll_Cart_effectivePrice)
    LinearLayout llCartEffectivePrice;

    /**
     * Set to true together with mAppliedPromocode when validation succeeds, and both are reset
     * together when the user removes the promocode.
     */
    private boolean mIsPromocodeApplied = false;
    private String mAppliedPromocode = "";
    /**
     * Filled from the generatePaymentKey response just before StartPayActivity receives it.
     */
    private String paymentKey = "";

    // Iframe id and endpoint used by the Paymob payment screen
    int IframeID = 23998;

    String Endpoint = "https://accept.paymobsolutions.com/api/acceptance/post_pay";

    /**
     * These fields receive the extras returned by the request-code-1 payment screen when it
     * reports success.
     */
    String success = "";
    String Id = "";
    String amount_cents = "";
    String integration_id = "";
    String has_parent_transaction = "";
    String txn_response_code = "";
    String acq_response_code = "";
    /**
     * Replaced with a new MDSPaymentUtils.randomAlphaNumeric(16) value on every
     * generatePaymentKeyFavry call, and sent as merchantRefNumber.
     */
    String merchantRefNumberFawrey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_d_s_cart);
        // Binding must come after setContentView and before initizlize, because getData uses the
        // bound views; before binding those fields are null.
        ButterKnife.bind(this);
        initizlize();
    }

    private void initizlize() {
        // The back button goes through onBackPressed. The right-button callback does nothing on
        // this screen.
        new ToolbarOne(this, getString(R.string.cart), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        getData();

    }


    /**
     * Loads the cart, attaches the adapter, and computes both totals once. It also opens the Realm
     * instance that onDestroy later closes.
     */
    private void getData() {
        // emptView is always made visible here. Whether the cart is empty is shown only by
        // relCartEmptyView.
        emptView.setVisibility(View.VISIBLE);
        Realm defaultInstance = Realm.getDefaultInstance();
        mCartRealm = defaultInstance;
        defaultInstance.beginTransaction();
        // The copy fixes the list at load time. For example, three saved rows give a list of size
        // three, even if the Realm is cleared later.
        mResults = new ArrayList<>(defaultInstance.where(MDSCartModal.class).findAll());
        defaultInstance.commitTransaction();
        if (mResults != null) {

            resViewCart.setLayoutManager(new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL));

            mdsCartAdapter = new MDSCartAdapter(this, mResults);
            resViewCart.setAdapter(mdsCartAdapter);

            // Runs before the observer below is registered, so any change it causes does not reach
            // that observer. The totals are computed directly at the end of the method instead.
            mdsCartAdapter.removePromocode();
            // The observer is attached only for a non-empty cart. An empty cart shows the empty
            // view at once.
            if (mResults.size() > 0) {
                resViewCart.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    // Only full-change notifications reach this override; the item-range callbacks
                    // keep their empty defaults. The empty view follows the adapter's item count,
                    // not the size of mResults.
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        calculateFinalPrice();
                        calculateTotal();
                        if (resViewCart.getAdapter().getItemCount() > 0) {
                            relCartEmptyView.setVisibility(View.GONE);
                        } else {
                            relCartEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                relCartEmptyView.setVisibility(View.VISIBLE);
            }
            // First computation of the totals, so the labels are filled even before any adapter
            // notification.
            calculateFinalPrice();
            calculateTotal();
        }
    }

    /**
     * Stores the undiscounted sum in mTotal, despite the method's name. Free rows are skipped, so
     * their price string is never parsed. Every other row must hold a number that parseDouble
     * accepts, or it throws. Example: rows priced 100, 250 (free) and 49.5 give mTotal 149.5.
     */
    private void calculateFinalPrice() {
        mTotal = 0;
        for (MDSCartModal result : mResults) {
            if (!result.isFree()) {
                double parseDouble = Double.parseDouble(result.getmSelectedPriceFinal());
                mTotal += parseDouble;
            }
        }
        // %s with a double prints Double.toString, so 200 shows as "200.0" and 149.5 as "149.5",
        // after the currency string.
        txtCartTotal.setText(String.format("%s %s", getString(R.string.ruppy), mTotal));
    }

    /**
     * Does nothing until getData has created the adapter. Otherwise it replaces mFinalPrice with
     * the adapter's getDiscountedPrice and shows it in the effective-price label.
     */
    private void calculateTotal() {
        if (mdsCartAdapter != null) {
            mFinalPrice = 0;
            mFinalPrice = mdsCartAdapter.getDiscountedPrice();
            txtCartEffectve.setText(String.format("%s %s", getString(R.string.ruppy), mFinalPrice));
        }

    }


    /**
     * A single ButterKnife click handler for three views, dispatched by view id.
     */
    @OnClick({R.id.btn_CourceDetail_buyNow, R.id.txt_Cart_havePromo, R.id.txt_Cart_removePromocode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_CourceDetail_buyNow:
                // STARTING API PAYMENT
                MDSPaymentUtils.showBottomSheetPayWithOption(MDSCartActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.arg1) {
                            case 9001:
                                // STARTING FAWRY PAYMENTS
                                generatePaymentKeyFavry();
                                break;
                            case 9002:
                                // STARTING DORTENO PAYMENTS
                                generatePaymentKeyKashiery();
                                break;
                        }
                        return false;
                    }
                });
                break;
            case R.id.txt_Cart_havePromo:
                showBottomSheetCourseDetail();
                break;
            case R.id.txt_Cart_removePromocode:
                // Resets the adapter's promo prices and restores the "have promo" view.
                // mFinalPrice keeps its old value, but with mIsPromocodeApplied false the payment
                // amount falls back to mTotal.
                mdsCartAdapter.removePromocode();
                llCartEffectivePrice.setVisibility(View.GONE);
                txtCartEffectve.setText("");
                txtCartRemovePromocode.setVisibility(View.GONE);
                txtCartPromoApplied.setVisibility(View.GONE);
                txtCartHavePromo.setVisibility(View.VISIBLE);
                mAppliedPromocode = "";
                mIsPromocodeApplied = false;
                break;
        }
    }

    /**
     * Opens the promocode sheet, sends the cart's ids, prices and entered code for validation, and
     * applies the returned prices on success.
     */
    private void showBottomSheetCourseDetail() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.content_bottomsheet_promocode, null);
        bottomSheetDialog.setContentView(sheetView);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final FrameLayout finalBottomSheet = bottomSheet;
        // Posted so that expansion runs after the dialog's sheet has been laid out, not during
        // setContentView.
        bottomSheet.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior.from(finalBottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        ImageView courseImage = sheetView.findViewById(R.id.img_WishListAdapter_courceImg);
        TextView courseTitle = sheetView.findViewById(R.id.txt_WishListAdapter_title);
        TextView courseDescription = sheetView.findViewById(R.id.txt_WishListAdapter_description);
        TextView coursePrice = sheetView.findViewById(R.id.txt_WishListAdapter_price);
        EditText ed_ContentBottomSheet_edPromocode = sheetView.findViewById(R.id.ed_ContentBottomSheet_edPromocode);
        TextView applyPromocode = sheetView.findViewById(R.id.txt_ContentBottomSheetPromocode_apply);
        TextView txt_ContentBottomSheetPromocode_msg = sheetView.findViewById(R.id.txt_ContentBottomSheetPromocode_msg);
        ImageView img_ContentBottomSheetPromocode_msg = sheetView.findViewById(R.id.img_ContentBottomSheetPromocode_msg);

        TextView sellingPrice = sheetView.findViewById(R.id.txt_ContentBottomSheetPromocode_sellingPrice);
        TextView txt_ContentBottomSheetPromocode_effectivePrice = sheetView.findViewById(R.id.txt_ContentBottomSheetPromocode_effectivePrice);
        TextView continuePurchase = sheetView.findViewById(R.id.txt_ContentBottomSheetPromocode_continue);
        ProgressBar progress_bar_ContentBottomSheetPromocode = sheetView.findViewById(R.id.progress_bar_ContentBottomSheetPromocode);


        // The sheet shows the undiscounted mTotal, not the discounted price.
        coursePrice.setText(String.format("%s %s", getString(R.string.ruppy), mTotal));
        applyPromocode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsSystemHelper.hideSoftKeyBoard(MDSCartActivity.this, ed_ContentBottomSheet_edPromocode);
                ArrayList<String> lCourseIds = new ArrayList<>();
                ArrayList<String> lPrices = new ArrayList<>();

                // Both lists are built in one pass over mResults, so the i-th id and the i-th
                // price come from the same row. For example, ids "12,40" go with prices
                // "100,49.5".
                for (MDSCartModal e : mResults) {
                    lCourseIds.add(e.getmCoureseId());
                    lPrices.add(e.getmSelectedPriceFinal());
                }

                String ids = TextUtils.join(",", lCourseIds);
                String prices = TextUtils.join(",", lPrices);

                HashMap<String, String> lMap = new HashMap<>();
                lMap.put("course_ids", ids);
                // The code is read from the field when Apply is clicked, so each click sends the
                // current text.
                lMap.put("code", JsSystemHelper.getStringFromView(ed_ContentBottomSheet_edPromocode));
                lMap.put("prices", prices);

                // Clears any earlier effective price before a new request, so a stale value is not
                // shown if validation fails.
                txt_ContentBottomSheetPromocode_effectivePrice.setText("");

                new ServiceCall(MDSCartActivity.this, "https://courses.example/ws/v6/api/validate_promocode", lMap, new ServiceCall.IRestApiListener() {
                    @Override
                    public void onResponseTrue(JSONArray jsonArray) throws JSONException {

                        // Expects an array whose first object holds a "list" array. The TypeToken
                        // keeps the generic element type, which Gson would otherwise lose to
                        // erasure.
                        JSONObject lJsonObject = jsonArray.getJSONObject(0);
                        JSONArray lJsonArray = lJsonObject.getJSONArray("list");
                        Type type = new TypeToken<ArrayList<MDSCartAppliedPromocodeModal>>() {
                        }.getType();
                        Gson lGson = new Gson();
                        ArrayList<MDSCartAppliedPromocodeModal> lList = lGson.fromJson(lJsonArray.toString(), type);
                        // The new prices must reach the adapter before calculateTotal below,
                        // because getDiscountedPrice reads them.
                        mdsCartAdapter.applyPrmcode(lList);
                        // Stored for the payment payloads and for the applied-promo label.
                        mAppliedPromocode = JsSystemHelper.getStringFromView(ed_ContentBottomSheet_edPromocode);
                        mIsPromocodeApplied = true;
                        llCartEffectivePrice.setVisibility(View.VISIBLE);
                        txtCartRemovePromocode.setVisibility(View.VISIBLE);
                        txtCartPromoApplied.setVisibility(View.VISIBLE);
                        txtCartPromoApplied.setText(String.format("%s  Promocode applied", mAppliedPromocode));
                        txtCartHavePromo.setVisibility(View.GONE);
                        // Only mFinalPrice is recomputed here. mTotal stays the undiscounted sum.
                        calculateTotal();
                        bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                        setLogOut(MDSCartActivity.this, jsonArray);
                        // The sheet stays open and shows an error, so the user can edit the code
                        // and try again.
                        txt_ContentBottomSheetPromocode_msg.setText("This promocode can not be applied");
                        txt_ContentBottomSheetPromocode_msg.setTextColor(ContextCompat.getColor(MDSCartActivity.this, R.color.color_d93926));
                        img_ContentBottomSheetPromocode_msg.setImageResource(R.drawable.error_icon);
                    }

                    @Override
                    public void onError(JSONArray jsonArray) throws JSONException {

                    }

                    @Override
                    public void onNoNetwork() {
                        // Hides the sheet's spinner, which onNetowkisOn shows when a request
                        // starts and onCallFinish hides when it ends.
                        progress_bar_ContentBottomSheetPromocode.setVisibility(View.GONE);
                        showNoInternetMessage();
                    }

                    @Override
                    public void onNetowkisOn() {
                        progress_bar_ContentBottomSheetPromocode.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onCallFinish() {
                        progress_bar_ContentBottomSheetPromocode.setVisibility(View.GONE);

                    }
                });
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Builds the checkout payload, asks the server for a payment key, and on success opens
     * MDSPaymentActivity with request code 1, which onActivityResult handles.
     */
    private void apiCallGeneratePaymentKey() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Example: mTotal 149.5 with a promocode that gives mFinalPrice 120 sends "120.0". Without
        // a promocode it sends "149.5".
        hashMap.put("final_amount", String.valueOf(mIsPromocodeApplied ? mFinalPrice : mTotal));
        hashMap.put("currency", "EGP");
        // With one argument isNoneEmpty acts like isNotEmpty. With no code applied, the literal
        // two-quote string is sent.
        hashMap.put("promo_applied", StringUtils.isNoneEmpty(mAppliedPromocode) ? mAppliedPromocode : "''");

        Description lDescription = null;
        PreItem preItem = null;

        ArrayList<PreItem> lList = new ArrayList<>();
        // Iterates the adapter's list, so each row's effective price reflects the last
        // applyPrmcode or removePromocode.
        for (MDSCartModal modal : mdsCartAdapter.getmList()) {
            lDescription = new Description();
            // A row with an effective price is sent as discounted. Example: selected 100 and
            // effective 80 give discount 20, price 80, price_without_discount 100 and the applied
            // code. Without an effective price, discount is 0, price is 100 and the code is "0".
            lDescription.setDiscount_amount(StringUtils.isNotEmpty(modal.getEffectivePrise()) ?
                    Double.parseDouble(modal.getmSelectedPriceFinal()) - Double.parseDouble(modal.getEffectivePrise()) : 0);
            // isLifeTime chooses between "lifetime" and "one_year".
            lDescription.setExpiry_type(modal.isLifeTime() ? "lifetime" : "one_year");
            lDescription.setPrice(Double.parseDouble(StringUtils.isNotEmpty(modal.getEffectivePrise()) ?
                    modal.getEffectivePrise() : modal.getmSelectedPriceFinal()));
            lDescription.setPrice_without_discount(Double.parseDouble(modal.getmSelectedPriceFinal()));
            // Each item carries the user id read from the "USERID" preference.
            lDescription.setUser_id(AppClass.preferences.getValueFromPreferance("USERID"));
            lDescription.setCode(StringUtils.isNotEmpty(modal.getEffectivePrise()) ? mAppliedPromocode : "0");
            lDescription.setTraction_type("course");

            preItem = new PreItem();
            // amount_cents takes the same value as price, for example 80.0.
            preItem.setAmount_cents(lDescription.getPrice());
            // The description is stored as a JSON string inside the item, so the items JSON
            // contains escaped nested JSON.
            preItem.setDescription(new Gson().toJson(lDescription));
            preItem.setName(modal.getmCoureseId());
            preItem.setQuantity(1);
            lList.add(preItem);
        }

        hashMap.put("items", new Gson().toJson(lList));

        Log.e("HASHMAP", hashMap.toString());

        new ServiceCall(this, "https://courses.example/ws/v6/api/generatePaymentKey", hashMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Reads status and payment_key from the "list" object of the first element. Any
                // status other than "success" shows the top-level response_msg.
                JSONObject lJsonObject1 = jsonArray.getJSONObject(0).getJSONObject("list");
                String response_msg = jsonArray.getJSONObject(0).getString("response_msg");
                if (lJsonObject1.getString("status").equals("success")) {
                    paymentKey = lJsonObject1.getString("payment_key");
                    StartPayActivity(paymentKey);
                } else {
                    showSnackbar(response_msg);
                }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(MDSCartActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    public class Description {
        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("traction_type")
        @Expose
        private String traction_type;

        @SerializedName("discount_amount")
        @Expose
        private double discount_amount;

        @SerializedName("price_without_discount")
        @Expose
        private double price_without_discount;

        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("expiry_type")
        @Expose
        private String expiry_type;

        @SerializedName("user_id")
        @Expose
        private String user_id;

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }

        public double getPrice_without_discount() {
            return price_without_discount;
        }

        public void setPrice_without_discount(double price_without_discount) {
            this.price_without_discount = price_without_discount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getExpiry_type() {
            return expiry_type;
        }

        public void setExpiry_type(String expiry_type) {
            this.expiry_type = expiry_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTraction_type() {
            return traction_type;
        }

        public void setTraction_type(String traction_type) {
            this.traction_type = traction_type;
        }
    }

    /**
     * Resets the adapter's promo state inside a write transaction on a second reference to the
     * default Realm. Each getDefaultInstance must be matched by its own close, so both this
     * instance and mCartRealm are closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Realm defaultInstance = Realm.getDefaultInstance();
        defaultInstance.beginTransaction();
        mdsCartAdapter.removePromocode();
        defaultInstance.commitTransaction();
        defaultInstance.close();
        mCartRealm.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("fail") != null) {
                    JsCommonDialog lJsCommonDialog = new JsCommonDialog(this,
                            R.string.payment_failed,
                            "Your transaction is fail please try again",
                            R.string.ok, 0, new JsCommonDialog.OnButtonClickListener() {
                        @Override
                        public void onPositiveButtonClick() {

                        }

                        @Override
                        public void onNegatievButtonClick() {

                        }
                    });
                    lJsCommonDialog.show();
                } else {
                    // These extras are stored only when the result carries no "fail" extra.
                    success = data.getStringExtra("success");
                    Id = data.getStringExtra("ID");
                    amount_cents = data.getStringExtra("amount_cents");
                    integration_id = data.getStringExtra("integration_id");
                    has_parent_transaction = data.getStringExtra("has_parent_transaction");
                    txn_response_code = data.getStringExtra("txn_response_code");
                    acq_response_code = data.getStringExtra("acq_response_code");
                    Realm defaultInstance = Realm.getDefaultInstance();
                    defaultInstance.beginTransaction();
                    // Realm allows writes only inside a transaction. clear deletes every cart row,
                    // so the cart is empty the next time it opens.
                    defaultInstance.clear(MDSCartModal.class);
                    defaultInstance.commitTransaction();
                    defaultInstance.close();

                    Intent lIntent = new Intent(this, MyCourcesActivity.class);
                    startActivity(lIntent);
                    // finish removes this screen, so pressing Back from the course list does not
                    // return to the emptied cart.
                    finish();

                }
            }

        } else if (requestCode == 1023) {
            // Any result other than RESULT_OK from the web-view flow shows the failure dialog, and
            // the cart is kept.
            if (resultCode == Activity.RESULT_OK) {
                Realm defaultInstance = Realm.getDefaultInstance();
                defaultInstance.beginTransaction();
                defaultInstance.clear(MDSCartModal.class);
                defaultInstance.commitTransaction();
                defaultInstance.close();
                Intent lIntent = new Intent(this, MyCourcesActivity.class);
                startActivity(lIntent);
                finish();
            } else {
                MDSPaymentUtils.showPaymentFailedDialog(MDSCartActivity.this);
            }
        }
    }

    /**
     * Uses request code 1, which matches the first branch of onActivityResult.
     */
    private void StartPayActivity(String paymentKey) {
        Intent in = new Intent(this, MDSPaymentActivity.class);
        in.putExtra("payment_key", paymentKey);
        in.putExtra("iframe_id", IframeID);
        in.putExtra("endpoint_url", Endpoint);
        startActivityForResult(in, 1);
    }

    /**
     * Builds the same payload as apiCallGeneratePaymentKey, plus a fresh merchantRefNumber. No
     * server call is made here: the map goes to MDSFawryPaymentWebViewActivity, and its result
     * comes back under request code 1023.
     */
    private void generatePaymentKeyFavry() {
        merchantRefNumberFawrey = MDSPaymentUtils.randomAlphaNumeric(16);
        String lFinalAmmount = String.valueOf(mIsPromocodeApplied ? mFinalPrice : mTotal);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("final_amount", lFinalAmmount);
        hashMap.put("currency", "EGP");
        hashMap.put("merchantRefNumber", merchantRefNumberFawrey);
        hashMap.put("promo_applied", StringUtils.isNoneEmpty(mAppliedPromocode) ? mAppliedPromocode : "''");
        Description lDescription = null;
        PreItem preItem = null;
        ArrayList<PreItem> lList = new ArrayList<>();
        for (MDSCartModal modal : mdsCartAdapter.getmList()) {
            lDescription = new Description();
            lDescription.setDiscount_amount(StringUtils.isNotEmpty(modal.getEffectivePrise()) ?
                    Double.parseDouble(modal.getmSelectedPriceFinal()) - Double.parseDouble(modal.getEffectivePrise()) : 0);
            lDescription.setExpiry_type(modal.isLifeTime() ? "lifetime" : "one_year");
            lDescription.setPrice(Double.parseDouble(StringUtils.isNotEmpty(modal.getEffectivePrise()) ?
                    modal.getEffectivePrise() : modal.getmSelectedPriceFinal()));
            lDescription.setPrice_without_discount(Double.parseDouble(modal.getmSelectedPriceFinal()));
            lDescription.setUser_id(AppClass.preferences.getValueFromPreferance("USERID"));
            lDescription.setCode(StringUtils.isNotEmpty(modal.getEffectivePrise()) ? mAppliedPromocode : "0");
            lDescription.setTraction_type("course");

            preItem = new PreItem();
            preItem.setAmount_cents(lDescription.getPrice());
            preItem.setDescription(new Gson().toJson(lDescription));
            preItem.setName(modal.getmCoureseId());
            preItem.setQuantity(1);
            lList.add(preItem);
        }

        hashMap.put("items", new Gson().toJson(lList));

        Log.e("HASHMAP", hashMap.toString());

        Intent lIntent = new Intent(this, MDSFawryPaymentWebViewActivity.class);
        lIntent.putExtra("OPEN_FOR", "CART");
        // HashMap is Serializable, so the whole map travels as a single extra. The "OPEN_FOR"
        // value "CART" is passed alongside it.
        lIntent.putExtra("FAWRY_MAP", hashMap);
        startActivityForResult(lIntent, 1023);
    }

    /**
     * Uses a 13-character merchant reference that is held only in a local, not in a field. After a
     * successful server call, the same amount string and reference go to initDortenoPaymentSDK
     * with the "CART" tag.
     */
    private void generatePaymentKeyKashiery() {
        String merchantRefNumberKaisher = MDSPaymentUtils.randomAlphaNumeric(13);
        String finalAmmount = String.valueOf(mIsPromocodeApplied ? mFinalPrice : mTotal);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("final_amount", finalAmmount);
        hashMap.put("currency", "EGP");
        hashMap.put("merchantRefNumber", merchantRefNumberKaisher);
        hashMap.put("promo_applied", StringUtils.isNoneEmpty(mAppliedPromocode) ? mAppliedPromocode : "''");
        Description lDescription = null;
        PreItem preItem = null;
        ArrayList<PreItem> lList = new ArrayList<>();
        for (MDSCartModal modal : mdsCartAdapter.getmList()) {
            lDescription = new Description();
            lDescription.setDiscount_amount(StringUtils.isNotEmpty(modal.getEffectivePrise()) ?
                    Double.parseDouble(modal.getmSelectedPriceFinal()) - Double.parseDouble(modal.getEffectivePrise()) : 0);
            lDescription.setExpiry_type(modal.isLifeTime() ? "lifetime" : "one_year");
            lDescription.setPrice(Double.parseDouble(StringUtils.isNotEmpty(modal.getEffectivePrise()) ?
                    modal.getEffectivePrise() : modal.getmSelectedPriceFinal()));
            lDescription.setPrice_without_discount(Double.parseDouble(modal.getmSelectedPriceFinal()));
            lDescription.setUser_id(AppClass.preferences.getValueFromPreferance("USERID"));
            lDescription.setCode(StringUtils.isNotEmpty(modal.getEffectivePrise()) ? mAppliedPromocode : "0");
            lDescription.setTraction_type("course");

            preItem = new PreItem();
            preItem.setAmount_cents(lDescription.getPrice());
            preItem.setDescription(new Gson().toJson(lDescription));
            preItem.setName(modal.getmCoureseId());
            preItem.setQuantity(1);
            lList.add(preItem);
        }

        hashMap.put("items", new Gson().toJson(lList));

        Log.e("HASHMAP", hashMap.toString());

        new ServiceCall(this, "https://courses.example/ws/v6/api/generatePaymentKeyKashiery", hashMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // The response body is not read here. The anonymous listener captures the
                // effectively final locals finalAmmount and merchantRefNumberKaisher.
                MDSPaymentUtils.initDortenoPaymentSDK(MDSCartActivity.this, finalAmmount, merchantRefNumberKaisher, "CART");
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                setLogOut(MDSCartActivity.this, jsonArray);
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                // This flow shows the failure dialog on onError, while the other two server calls
                // leave it empty.
                MDSPaymentUtils.showPaymentFailedDialog(MDSCartActivity.this);
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Serialized by Gson into the "items" JSON, with one entry per cart row and a quantity of 1
     * each.
     */
    private class PreItem {
        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("quantity")
        @Expose
        private int quantity;

        @SerializedName("amount_cents")
        @Expose
        private double amount_cents;

        @SerializedName("name")
        @Expose
        private String name;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getAmount_cents() {
            return amount_cents;
        }

        public void setAmount_cents(double amount_cents) {
            this.amount_cents = amount_cents;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
