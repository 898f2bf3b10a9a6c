package com.welnoza.js_utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL (or a local file path) into an ImageView with Glide.
 */
public class JsLoadImageUsingGlide {

    public static void setImageIntoView(Context context, String url, ImageView imageView) {
        // Glide refuses to start a load for a destroyed activity, which a late list bind can do.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // No cross-fade: round image views (CircleImageView) draw it wrongly.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }
}
