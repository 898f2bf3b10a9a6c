/*
 * Builds a single-field text prompt on top of AlertDialog.Builder. A constructor stores string
 * resource ids and an input type, then initialize() creates a single-line EditText inside a padded
 * LinearLayout and wires up the title and both buttons. The dialog must be shown through
 * showAlert(), which creates and shows it and only then replaces the positive button's click
 * handler with CustomListener. That handler checks the text when the input type is an email
 * variation, keeping the dialog open with an error if the check fails; otherwise it dismisses the
 * dialog and passes the trimmed text to OnButtonClickListener.
 */
package com.welnoza.js_utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.welnoza.R;

public class JsDialogWithEditText extends AlertDialog.Builder {
    /**
     * These defaults matter only until construction ends: both constructors finish in the
     * nine-argument one, which overwrites every field.
     */
    private int hint = R.string.email_address;
    private int title = R.string.app_name;
    private int message = R.string.enter_email;
    private int error_mesage = R.string.please_enter_valid_email_address;
    private int positive_btn_name = R.string.ok;
    private int negative_btn_name = R.string.cancel;
    private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;

    EditText edEmail = null;

    private Context context;
    private OnButtonClickListener onButtonClickListener;

    /**
     * @param context
     * @param onButtonClickListener
     */
    public JsDialogWithEditText(Context context, OnButtonClickListener onButtonClickListener) {
        this(context,
                R.string.email_address,
                R.string.app_name,
                R.string.enter_email,
                R.string.please_enter_valid_email_address,
                R.string.ok,
                R.string.cancel,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                onButtonClickListener);
    }

    /**
     * @param context
     * @param hint                  of R.string
     * @param title                 of R.string
     * @param message               of R.string
     * @param error_mesage          of R.string
     * @param positive_btn_name     of R.string
     * @param negative_btn_name     of R.string
     * @param inputType             of InputType
     * @param onButtonClickListener JsOnButtonClickListener
     */
    public JsDialogWithEditText(Context context,
                                int hint,
                                int title,
                                int message,
                                int error_mesage,
                                int positive_btn_name,
                                int negative_btn_name,
                                int inputType,
                                OnButtonClickListener onButtonClickListener) {
        // The fields are assigned before initialize() runs, because initialize() reads context,
        // hint, title, the button names and inputType to build the view.
        super(context);

        this.context = context;
        this.hint = hint;
        this.title = title;
        this.message = message;
        this.error_mesage = error_mesage;
        this.positive_btn_name = positive_btn_name;
        this.negative_btn_name = negative_btn_name;
        this.inputType = inputType;
        this.onButtonClickListener = onButtonClickListener;

        initialize();

    }

    private void initialize() {
        edEmail = new EditText(context);
        edEmail.setHint(context.getString(hint));
        edEmail.setMaxLines(1);
        edEmail.setInputType(inputType);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        edEmail.setLayoutParams(params);
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        container.setLayoutParams(containerParam);
        container.addView(edEmail);
        // The padding is 22dp left and right and 15dp top and bottom, converted to pixels for the
        // device's screen density by JsSystemHelper.dpToPx.
        container.setPadding(
                JsSystemHelper.dpToPx(context, 22),
                JsSystemHelper.dpToPx(context, 15),
                JsSystemHelper.dpToPx(context, 22),
                JsSystemHelper.dpToPx(context, 15));

        this.setTitle(context.getString(title));
        // Real handler is attached in showAlert() so the dialog stays open on invalid input
        this.setPositiveButton(context.getString(positive_btn_name),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

        // The negative button dismisses the dialog first and then notifies the listener, so the
        // listener runs after the dialog has closed.
        this.setNegativeButton(context.getString(negative_btn_name),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        onButtonClickListener.onNegatievButtonClick();
                    }
                });

        this.setView(container);
    }

    public JsDialogWithEditText showAlert() {
        // getButton returns the button only after show(), so the handler swap must follow show().
        // Setting the listener directly on the button view bypasses the dialog's automatic dismiss
        // on click.
        AlertDialog alertDialog = this.create();
        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener
                (new CustomListener(alertDialog, edEmail));

        // Returns this builder rather than the AlertDialog, so the caller gets no handle with
        // which to dismiss the dialog.
        return this;
    }

    public interface OnButtonClickListener {
        /**
         * @param text : Edit-text text
         */
        void onPositiveButtonClick(String text);

        void onNegatievButtonClick();
    }

    /**
     * This is an inner class, not a static one, so at click time it reads the outer inputType,
     * context, error_mesage and onButtonClickListener.
     */
    class CustomListener implements View.OnClickListener {
        private final Dialog dialog;
        private final EditText editText;

        CustomListener(Dialog dialog, EditText editText) {
            this.dialog = dialog;
            this.editText = editText;
        }

        @Override
        public void onClick(View v) {
            // The email check runs only for an email inputType; other text is delivered as typed.
            if ((inputType & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || JsSystemHelper.isEmailValid(editText)) {
                dialog.dismiss();
                onButtonClickListener.onPositiveButtonClick(edEmail.getText().toString().trim());
            } else {
                // The dialog is left open, so the user can correct the text and press the positive
                // button again.
                JsSystemHelper.setErrorToVew(editText, context.getString(error_mesage));
            }
        }
    }
}
