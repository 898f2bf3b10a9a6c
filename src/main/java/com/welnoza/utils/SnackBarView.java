package com.welnoza.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short message: a Snackbar over the screen when the context is an activity, otherwise a
 * toast.
 */
public class SnackBarView {

    public void snackBarShow(Context context, String message) {
        if (context instanceof Activity) {
            View content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                Snackbar.make(content, message, Snackbar.LENGTH_LONG).show();
                return;
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
