/*
 * A dialog that counts down to a price increase. fetchCounterDetial sends the stored user id to
 * the price counter endpoint and reads the first response element's list object into
 * ModalPriceCounter. The dialog is shown only if the status is ENABLE and the date is still in the
 * future. show() runs onCreate, which binds the views, and only then are the message set and the
 * countdown started. The countdown is a Handler runnable that recomputes the days, hours, minutes
 * and seconds left about once a second. It stops by dismissing at zero or when the dialog is no
 * longer showing.
 */
package com.welnoza.module.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceIncreaseCounterDialog extends Dialog {

    @BindView(R.id.txt_dialogIncreasePrice_days)
    TextView txtDialogIncreasePriceDays;
    @BindView(R.id.txt_dialogIncreasePrice_hours)
    TextView txtDialogIncreasePriceHours;
    @BindView(R.id.txt_dialogIncreasePrice_minutes)
    TextView txtDialogIncreasePriceMinutes;
    @BindView(R.id.txt_dialogIncreasePrice_second)
    TextView txtDialogIncreasePriceSecond;
    @BindView(R.id.txt_dialgIncreasePrice_ok)
    TextView txtDialgIncreasePriceOk;
    @BindView(R.id.card_dialogIncreasePrice_days)
    CardView cardDialogIncreasePriceDays;
    @BindView(R.id.txt_dialogIncreasePrice_message)
    TextView txtDialogIncreasePriceMessage;

    /**
     * Construction does not show anything; fetchCounterDetial decides whether the dialog appears.
     */
    public PriceIncreaseCounterDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsSystemHelper.createDialogWithTransparentBg(this);
        setContentView(R.layout.dialog_price_increase_counter);
        // The fields are bound only here, which runs on the first show(), so they are null before
        // that.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_dialgIncreasePrice_ok)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * A Gson model for the list object in the response: a status flag, an end date string, a
     * message and an id.
     */
    private static class ModalPriceCounter {
        @Expose
        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("message")
        private String message;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Expose
        @SerializedName("id")
        private String id;

        /**
         * Only the exact, case-sensitive value ENABLE counts. A missing status leaves the field
         * null and this throws NullPointerException.
         */
        public boolean isEnable()
        {
            return status.equals("ENABLE");
        }
    }
    /**
     * getOwnerActivity is non-null only if the dialog was built with an Activity context or was
     * given an owner.
     */
    public void fetchCounterDetial() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        new ServiceCall(getOwnerActivity(), "https://academy.example/ws/v6/api/price_counter", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onResponseTrue(JSONArray Jsonarray) throws JSONException {
                // Only element 0 is used. A missing or non-object list throws JSONException out of
                // this callback.
                JSONObject jsonObject = Jsonarray.getJSONObject(0);
                ModalPriceCounter  counterModal= AppClass.getGson().fromJson(jsonObject.getJSONObject("list").toString(), ModalPriceCounter.class);
                // && short-circuits, so the date is parsed only when the status is enabled.
                if(counterModal.isEnable()&& verifyTime(counterModal.getDate()))
                {
                    // show() must come first so that onCreate has bound the text views that the
                    // next lines use.
                    show();
                    txtDialogIncreasePriceMessage.setText(counterModal.getMessage());
                    displayTimeDifferance(counterModal.getDate());
                }
            }

            @Override
            public void onResponseFalse(JSONArray Jsonarray) throws JSONException {

            }

            @Override
            public void onCallFinish() {

            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }
        });
    }

    private boolean verifyTime(String endDate) {
        boolean isCorrectTime = false;
        try {
            // The pattern is parsed in the device's default time zone, since none is set. A bad
            // format yields false. A null date makes parse throw NullPointerException, which this
            // catch does not handle.
            long milis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(endDate).getTime() - System.currentTimeMillis();
            isCorrectTime = (milis>0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isCorrectTime;
    }

    private void displayTimeDifferance(String endDate) {
        // new Handler() binds to the calling thread's looper and throws if that thread has none,
        // so the response callback must arrive on a looper thread.
        final Handler handler = new Handler();
        // The first tick is posted with no delay, so the values appear as soon as the dialog is
        // shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    long miliseconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(endDate).getTime() - System.currentTimeMillis();

                    // Example: 90061000 ms gives 90061 s, which is 1 day, 25 − 24 = 1 hour, 1501 −
                    // 25·60 = 1 minute and 90061 − 1501·60 = 1 second.
                    long seconds = (miliseconds / 1000);
                    long days = TimeUnit.SECONDS.toDays(seconds);
                    long hours = TimeUnit.SECONDS.toHours(seconds) - (days * 24);
                    // Each unit subtracts the whole larger units already counted, so the minutes
                    // and seconds stay between 0 and 59.
                    long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
                    long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
                    try {
                        txtDialogIncreasePriceDays.setText(String.format("%s", days));
                        txtDialogIncreasePriceHours.setText(String.format("%s", hours));
                        txtDialogIncreasePriceMinutes.setText(String.format("%s", minute));
                        txtDialogIncreasePriceSecond.setText(String.format("%s", second));
                        // At zero or below the dialog closes and no further tick is posted, as
                        // once the dialog is dismissed. Any exception above also skips the repost
                        // and ends the countdown.
                        if(miliseconds<=0)
                        {
                            dismiss();
                        }
                        else if (isShowing())
                            handler.postDelayed(this, 999);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }catch (Exception e)
                {
                    // This catches a parse failure of the end date. The runnable is not posted
                    // again, so the countdown stops.
                    e.printStackTrace();
                }
            }
        }, 0);
    }
}
