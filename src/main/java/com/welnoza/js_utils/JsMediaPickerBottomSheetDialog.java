package com.welnoza.js_utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom sheet offering Camera or Gallery. The result goes to the given activity's
 * onActivityResult: request 1 for a photo taken (its file is mCurrentPhotoPath), request 2 for a
 * gallery pick (the Uri is in the result intent).
 */
public class JsMediaPickerBottomSheetDialog extends BottomSheetDialog {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    /**
     * File the camera writes to, read by the caller when request 1 returns.
     */
    public static String mCurrentPhotoPath = "";

    private final Activity resultActivity;

    public JsMediaPickerBottomSheetDialog(Activity activity, Activity resultActivity) {
        super(activity);
        this.resultActivity = resultActivity;

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = JsSystemHelper.dpToPx(activity, 8);
        container.setPadding(0, padding, 0, padding);
        container.addView(createOption("Camera", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openCamera();
            }
        }));
        container.addView(createOption("Gallery", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openGallery();
            }
        }));
        setContentView(container);
    }

    private TextView createOption(String text, View.OnClickListener listener) {
        TextView option = new TextView(getContext());
        int horizontal = JsSystemHelper.dpToPx(getContext(), 20);
        int vertical = JsSystemHelper.dpToPx(getContext(), 14);
        option.setPadding(horizontal, vertical, horizontal, vertical);
        option.setTextSize(16);
        option.setText(text);
        option.setOnClickListener(listener);
        return option;
    }

    private void openCamera() {
        try {
            File dir = resultActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = resultActivity.getFilesDir();
            }
            String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
            File photoFile = new File(dir, name);
            mCurrentPhotoPath = photoFile.getAbsolutePath();
            // Same authority as the FileProvider used for certificates.
            Uri photoUri = FileProvider.getUriForFile(resultActivity, "com.welnoza.android.fileprovider", photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            resultActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        resultActivity.startActivityForResult(intent, REQUEST_GALLERY);
    }
}
