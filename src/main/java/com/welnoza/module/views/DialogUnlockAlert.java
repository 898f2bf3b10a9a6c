/*
 * An alert dialog whose single button only dismisses it. onCreate applies the
 * transparent-background helper, sets the layout and then binds the button.
 */
package com.welnoza.module.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.R;
import com.welnoza.js_utils.JsSystemHelper;

public class DialogUnlockAlert extends Dialog {
    @BindView(R.id.btn_ContentUnlockAlert_markAsComplete)
    Button btnContentUnlockAlertMarkAsComplete;

    public DialogUnlockAlert(Context context) {
        super(context);
    }

    public DialogUnlockAlert(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogUnlockAlert(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsSystemHelper.createDialogWithTransparentBg(this);
        setContentView(R.layout.content_unlock_alert);
        // This must follow setContentView so the button exists in the window.
        ButterKnife.bind(this);
    }

    /**
     * There is no callback or result; a click only closes the dialog.
     */
    @OnClick(R.id.btn_ContentUnlockAlert_markAsComplete)
    public void onViewClicked() {
        dismiss();
    }
}
