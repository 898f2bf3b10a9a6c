/*
 * Shows one suggested course in a dialog with a transparent background: image, title, final and
 * struck-through original price, rating count and stars, instructor and enrolled count. Showing
 * the dialog reports the suggestion as read to the server. Tapping view-more or enroll dismisses
 * it, reports it as opened and then opens the course detail, with an extra true flag for enroll.
 * onCreate needs both the course model and the activity, and only the three-argument constructor
 * sets them.
 */
package com.welnoza.module.idocdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.utils.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONArray;
import org.json.JSONException;

public class IdocCourseSuggestionDialog extends Dialog {
    @BindView(R.id.img_iDocSuggestionDialog_img)
    ImageView imgIDocSuggestionDialogImg;
    @BindView(R.id.txt_iDocSuggestionDialog_enroll)
    TextView txtIDocSuggestionDialogEnroll;
    @BindView(R.id.txt_iDocSuggestionDialog_title)
    TextView txtIDocSuggestionDialogTitle;
    @BindView(R.id.txt_iDocSuggestionDialog_courseBy)
    TextView txtIDocSuggestionDialogCourseBy;
    @BindView(R.id.txt_iDocSuggestionDialog_totalRating)
    TextView txtIDocSuggestionDialogTotalRating;
    @BindView(R.id.ratingBar_iDocSuggestionDialog)
    MaterialRatingBar ratingBarIDocSuggestionDialog;
    @BindView(R.id.txt_iDocSuggestionDialog_price)
    TextView txtIDocSuggestionDialogPrice;
    @BindView(R.id.txt_iDocSuggestionDialog_depriPrice)
    TextView txtIDocSuggestionDialogDepriPrice;
    @BindView(R.id.txt_iDocSuggestionDialog_viewMore)
    TextView txtIDocSuggestionDialogViewMore;
    @BindView(R.id.txt_iDocSuggestionDialog_dellegates)
    TextView txtIDocSuggestionDialogDellegates;
    @BindView(R.id.img_iDocSuggestionDialog_close)
    ImageView imgIDocSuggestionDialogClose;
    @BindView(R.id.ll_iDocSuggestionDialog_cross)
    LinearLayout llIDocSuggestionDialogCross;

    /**
     * Source of every displayed value and of the course_id sent to the server; it must be set
     * before the dialog is shown.
     */
    private DashObjectsModel mDashObjectModal;
    /**
     * Used as the context for the server calls, the bold font and the navigation to course detail.
     */
    private BaseActivity baseActivity;

    public IdocCourseSuggestionDialog( Context context ,BaseActivity baseActivity ,DashObjectsModel mDashObjectModal) {
        super(context);
        this.mDashObjectModal = mDashObjectModal;
        this.baseActivity = baseActivity;
    }

    public IdocCourseSuggestionDialog(Context context) {
        super(context);
    }

    public IdocCourseSuggestionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected IdocCourseSuggestionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsSystemHelper.createDialogWithTransparentBg(this);
        setContentView(R.layout.idoc_suggestion_course_dialog);
        ButterKnife.bind(this);

        // set Img
        JsLoadImageUsingGlide.setImageIntoView(getContext(),mDashObjectModal.getFile_img() ,imgIDocSuggestionDialogImg);
        txtIDocSuggestionDialogTitle.setText(mDashObjectModal.getCourse() );
        txtIDocSuggestionDialogPrice.setText(String.format("%s%s",getContext().getString(R.string.ruppy) ,mDashObjectModal.getFinal_price()));
        txtIDocSuggestionDialogDepriPrice.setText(String.format("%s%s",getContext().getString(R.string.ruppy) ,mDashObjectModal.getOriginal_price()));
        // OR-ing the flag keeps the existing paint flags and draws the original price struck
        // through.
        txtIDocSuggestionDialogDepriPrice.setPaintFlags(txtIDocSuggestionDialogDepriPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The parentheses in the pattern are literal and the digits are grouped, so a total rating
        // of "1234567" shows as "(1,234,567)". Long.parseLong throws NumberFormatException if the
        // string is not a whole number.
        DecimalFormat mDecimalFormat = new DecimalFormat("(#,###,###)");
        txtIDocSuggestionDialogTotalRating.setText(mDecimalFormat.format(Long.parseLong(mDashObjectModal.getTotal_rating())));
        // The average rating arrives as a string and must parse as a float, or the dialog fails to
        // build.
        ratingBarIDocSuggestionDialog.setRating(Float.parseFloat(mDashObjectModal.getAvg_rating()));
        txtIDocSuggestionDialogCourseBy.setText(String.format("By %s" ,mDashObjectModal.getInstructor_name()));
        // An enrolled count of exactly "0" hides the delegates line; any other string is shown.
        if (mDashObjectModal.getEnrolled_student().equals("0"))
           txtIDocSuggestionDialogDellegates.setVisibility(View.GONE);
        else {
            txtIDocSuggestionDialogDellegates.setVisibility(View.VISIBLE);
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
            SpannableString mSpannableString = new SpannableString(mDashObjectModal.getEnrolled_student());
            // Only the count gets the bold typeface, so "250" shows as a bold "250" followed by
            // the plain " Delegates Enrolled".
            mSpannableString.setSpan(new CustomTypefaceSpan("", ResourcesCompat.getFont(baseActivity, R.font.poppins_bold)), 0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableStringBuilder.append(mSpannableString);
            mSpannableStringBuilder.append(" Delegates Enrolled");
            txtIDocSuggestionDialogDellegates.setText(mSpannableStringBuilder);
        }

        // server call
        apiCallSuggestionOpenOrRead(false);
    }

    /**
     * The flag chooses which key is sent alongside course_id: "is_open" for a tap that leads to
     * the course, "is_read" when the dialog is first shown; both keys carry "1".
     */
    private void apiCallSuggestionOpenOrRead(boolean isOpen) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("course_id" ,mDashObjectModal.getCourse_id());
        if (isOpen)
            mParam.put("is_open" ,"1");
        else
            mParam.put("is_read" ,"1");

        // Every callback is empty, so the outcome of the report is ignored and nothing is shown to
        // the user either way.
        new ServiceCall(baseActivity, "https://learning.example/ws/v6/api/suggested_course_open_or_read", mParam, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(final JSONArray response) throws JSONException {
            }

            @Override
            public void onResponseFalse(final JSONArray response) throws JSONException {
            }

            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onError(final JSONArray response) throws JSONException {
            }

            @Override
            public void onCallFinish() {
            }

            @Override
            public void onNetowkisOn() {
            }
        });
    }

    @OnClick({R.id.img_iDocSuggestionDialog_close, R.id.txt_iDocSuggestionDialog_enroll, R.id.txt_iDocSuggestionDialog_viewMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_iDocSuggestionDialog_close:
                dismiss();
                break;
            case R.id.txt_iDocSuggestionDialog_viewMore:
                // Dismissing first is possible because both the server call and the navigation use
                // baseActivity, not the dialog.
                dismiss();
                apiCallSuggestionOpenOrRead(true);
                new IALinkToCaurseDetail(baseActivity, mDashObjectModal.getCourse_id());
                break;
            case R.id.txt_iDocSuggestionDialog_enroll:
                dismiss();
                apiCallSuggestionOpenOrRead(true);
                // The extra true argument is all that tells this enroll path apart from view-more;
                // both send the same course_id.
                new IALinkToCaurseDetail(baseActivity, mDashObjectModal.getCourse_id() , true);
                break;
        }
    }

}
