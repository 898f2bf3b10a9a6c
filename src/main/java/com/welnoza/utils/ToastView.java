/*
 * Shows long-duration toasts, using either the Context given at construction or one passed with
 * each call.
 */
package com.welnoza.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastView {
    Context context;

    public ToastView(Context mcontext) {
        this.context = mcontext;
    }

    public void ToastShow(Context mcontext, String message) {
        Toast.makeText(mcontext, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }


}
