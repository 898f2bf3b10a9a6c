/*
 * Shows a popup with a notification message, plus a view-more link when a course id is given; the
 * close image just dismisses it. The four-argument constructor stores the course id, message and
 * activity. onCreate sets the layout, binds the annotated views and fills them, and clicks then
 * reach onViewClicked through the binding.
 */
package com.welnoza.module.idocdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.R;
import com.welnoza.js_api_classes.IALinkToCaurseDetail;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;

import org.apache.commons.lang3.StringUtils;

public class IdocCustomCoursePopupDialog extends Dialog {
    @BindView(R.id.txt_iDocustomCoursePopupDialog_viewMore)
    TextView txtIDocustomCoursePopupDialogViewMore;

    @BindView(R.id.ll_iDocustomCoursePopupDialog_cross)
    LinearLayout llIDocustomCoursePopupDialogCross;

    @BindView(R.id.img_iDocustomCoursePopupDialog_close)
    ImageView imgIDocustomCoursePopupDialogClose;
    /**
     * Null when any of the other three constructors is used, which hides view-more.
     */
    private  String courseId;
    @BindView(R.id.txt_iDocustomCoursePopupDialog_notificationText)
    TextView txtIDocustomCoursePopupDialogNotificationText;
    private  String mNotificationMessage;
    private BaseActivity baseActivity;

    /**
     * baseActivity is passed on when view-more is tapped; context only backs the dialog.
     */
    public IdocCustomCoursePopupDialog(@NonNull Context context, String courseId, String notificationMessage, BaseActivity baseActivity) {
        super(context);
        this.courseId=courseId;
        this.mNotificationMessage = notificationMessage;
        this.baseActivity = baseActivity;
    }
    public IdocCustomCoursePopupDialog(@NonNull Context context) {
        super(context);
    }

    public IdocCustomCoursePopupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected IdocCustomCoursePopupDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsSystemHelper.createDialogWithTransparentBg(this);
        setContentView(R.layout.idoc_custom_course_popup);
        // Binding must follow setContentView, because the lookups search the dialog's decor view
        // and throw if the layout is not yet there.
        ButterKnife.bind(this);
        // isNotEmpty is false for both null and "", so a courseId of null or "" gives GONE and
        // "c42" gives VISIBLE.
        txtIDocustomCoursePopupDialogViewMore.setVisibility(StringUtils.isNotEmpty(courseId)?View.VISIBLE:View.GONE);
        // A null message, as with the three short constructors, leaves the text empty.
        txtIDocustomCoursePopupDialogNotificationText.setText(mNotificationMessage);

    }

    @OnClick({R.id.txt_iDocustomCoursePopupDialog_viewMore, R.id.img_iDocustomCoursePopupDialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reachable only with a non-empty courseId, since a GONE view receives no clicks.
            case R.id.txt_iDocustomCoursePopupDialog_viewMore:
                // The dialog is dismissed before IALinkToCaurseDetail is constructed with the
                // stored activity and course id.
                dismiss();
              new IALinkToCaurseDetail(baseActivity,courseId);
                break;
            case R.id.img_iDocustomCoursePopupDialog_close:
                dismiss();
                break;
        }
    }
}
