/*
 * Builds an AlertDialog asking the user to confirm eligibility, with a notice title, a fixed
 * eligibility message and yes/no labels as field defaults. The full constructor overwrites all of
 * these, while the short one keeps them and sets only the context and listener. In both,
 * initialize runs last and turns the fields into the builder's title, message and buttons, each
 * button dismissing the dialog before calling the listener. show creates the dialog, sets a window
 * animation style and shows it.
 */
package com.welnoza.js_dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.welnoza.R;

public class JsCommonDialogForDermetoDoc extends AlertDialog.Builder {

    /**
     * These defaults survive only through the three-argument constructor.
     */
    private int title = R.string.img_notice;

    private String message = "SkinScholar is only for practicing dermatologists. You can enrol in SkinScholar only if you are dermatologist or a PG student. In case if we find that you are not a dermatologist, your account will be suspended and legal actions may be taken, and in that case, you may not ask for the refund of your enrolment fees.";

    private int positive_btn_name = R.string.yes_imm_dermetologist;

    private int negative_btn_name = R.string.no_im_notdermeto;

    private Context context;
    private OnButtonClickListener onButtonClickListener;

    public JsCommonDialogForDermetoDoc(Context context, int title, String message, int positive_btn_name, int negative_btn_name, OnButtonClickListener onButtonClickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positive_btn_name = positive_btn_name;
        this.negative_btn_name = negative_btn_name;
        this.onButtonClickListener = onButtonClickListener;
        initialize();
    }

    public JsCommonDialogForDermetoDoc(Context context, Context context1, OnButtonClickListener onButtonClickListener) {
        super(context);
        // The builder is constructed with the first context, but the title and labels are read
        // from context1, the one stored in the field.
        this.context = context1;
        this.onButtonClickListener = onButtonClickListener;
        initialize();
    }

    private void initialize() {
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

        // As with the title, a resource id of 0 skips the negative button, while the positive
        // button is always added.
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
