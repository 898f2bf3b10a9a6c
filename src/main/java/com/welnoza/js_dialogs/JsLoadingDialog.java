/*
 * A Dialog that, when created, applies JsSystemHelper's transparent-background setup to itself and
 * then inflates the content_dialog layout. The three constructors only pass their arguments on to
 * Dialog.
 */
package com.welnoza.js_dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.welnoza.R;
import com.welnoza.js_utils.JsSystemHelper;

public class JsLoadingDialog extends Dialog {
    public JsLoadingDialog(Context context) {
        super(context);
    }

    public JsLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JsLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is applied before the layout is set.
        JsSystemHelper.createDialogWithTransparentBg(this);
        setContentView(R.layout.content_dialog);
    }
}
