/*
 * Builds an AlertDialog that fills itself in at construction. The constructor stores a title
 * resource, message text, two button label resources and a listener, and initialize then sets them
 * on the builder. Each button dismisses the dialog before calling its listener method. show
 * creates the dialog, applies a window animation style and shows it.
 */
package com.welnoza.js_dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.welnoza.R;

public class JsCommonDialog extends AlertDialog.Builder {

    /**
     * These defaults never take effect, since the only constructor overwrites every one of them
     * with its arguments.
     */
    private int title = R.string.app_name;

    private String message = "";

    private int positive_btn_name = R.string.ok;

    private int negative_btn_name = R.string.cancel;

    private Context context;
    private OnButtonClickListener onButtonClickListener;

    public JsCommonDialog(Context context, int title, String message, int positive_btn_name, int negative_btn_name, OnButtonClickListener onButtonClickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positive_btn_name = positive_btn_name;
        this.negative_btn_name = negative_btn_name;
        this.onButtonClickListener = onButtonClickListener;
        initialize();
    }

    private void initialize() {
        // A title of 0 leaves the dialog without a title, and a negative label of 0 below leaves
        // out the negative button. The positive button is always added.
        if (title != 0) {
            setTitle(context.getString(title));
        }

        setMessage(message);

        setPositiveButton(context.getString(positive_btn_name), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onButtonClickListener.onPositiveButtonClick();
            }
        });

        if (negative_btn_name != 0) {
            setNegativeButton(context.getString(negative_btn_name), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onButtonClickListener.onNegatievButtonClick();
                }
            });
        }
    }

    @Override
    public AlertDialog show() {
        // The dialog is created before it is shown, so that its window exists when the animation
        // style is applied.
        AlertDialog alertDialog = create();
        alertDialog.getWindow().setWindowAnimations(R.style.dailogAnimation);
        alertDialog.show();
        return alertDialog;
    }

    public interface OnButtonClickListener {
        void onPositiveButtonClick();

        void onNegatievButtonClick();
    }
}
