package com.welnoza.js_utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.FileOutputStream;

/**
 * Turns a picked or captured JPEG upright according to its EXIF orientation and writes it back
 * to the same path, off the main thread. Files that are already upright are left untouched.
 */
public class JsRotateBitmap extends AsyncTask<Void, Void, Void> {
    private final String path;

    public JsRotateBitmap(Activity activity, String path) {
        this.path = path;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            int degrees = getRotation(new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            if (degrees == 0) {
                return null;
            }
            Bitmap source = BitmapFactory.decodeFile(path);
            if (source == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            // The re-encoded file has no EXIF orientation, so viewers show it as rotated here.
            try (FileOutputStream out = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (rotated != source) {
                source.recycle();
            }
            rotated.recycle();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    private static int getRotation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
