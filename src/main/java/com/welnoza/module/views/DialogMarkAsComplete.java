/*
 * A confirmation dialog with a mark-as-complete button and a not-now link. onCreate applies the
 * transparent-background helper, sets the layout and then binds the views. ButterKnife routes both
 * clicks to onViewClicked, which tells them apart by view id. Confirming invokes the caller's
 * callback with an empty Message and then dismisses the dialog. Not now only dismisses it.
 */
package com.welnoza.module.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.R;
import com.welnoza.js_utils.JsSystemHelper;

public class DialogMarkAsComplete extends Dialog {
    @BindView(R.id.btn_DialogMarkAsComplete_markAsComplete)
    Button btnDialogMarkAsCompleteMarkAsComplete;
    @BindView(R.id.txt_DialogMarkAsComplete_notNow)
    TextView txtDialogMarkAsCompleteNotNow;
    /**
     * Only the two-argument constructor sets this. With the other constructors it stays null, so
     * the mark-as-complete path needs that constructor.
     */
    Handler.Callback callBack;

    public DialogMarkAsComplete(Context context, Handler.Callback callBack) {
        super(context);
        this.callBack = callBack;
    }

    public DialogMarkAsComplete(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogMarkAsComplete(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsSystemHelper.createDialogWithTransparentBg(this);
        setContentView(R.layout.content_dialog_markas_complete);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_DialogMarkAsComplete_markAsComplete, R.id.txt_DialogMarkAsComplete_notNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_DialogMarkAsComplete_markAsComplete:
                // The Message carries no data and the callback's boolean result is ignored. The
                // callback runs before dismiss.
                callBack.handleMessage(new Message());
                dismiss();
                break;
            case R.id.txt_DialogMarkAsComplete_notNow:
                dismiss();
                break;
        }
    }
}
