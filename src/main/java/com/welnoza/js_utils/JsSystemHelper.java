package com.welnoza.js_utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.AppClass;

import java.io.File;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared by the screens: text fields, dates, numbers, dialogs, navigation and
 * list paging.
 */
public class JsSystemHelper {

    private static final Random RANDOM = new Random();

    /**
     * Logs the key hash of the app's signing certificate, which the Facebook app settings ask for.
     * Any failure is only logged.
     */
    public static void generateHashKey(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info == null || info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reformats a date string. A value that does not parse is returned unchanged (null gives "").
     */
    public static String changeDateFormate(String date, String inFormat, String outFormat) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(inFormat, Locale.US).parse(date);
            return new SimpleDateFormat(outFormat, Locale.US).format(parsed);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * True when both fields hold the same trimmed text.
     */
    public static boolean checkPasswordMatch(EditText password, EditText confirmPassword) {
        return getStringFromView(password).equals(getStringFromView(confirmPassword));
    }

    /**
     * Called before setContentView: no title bar and a transparent window, so only the layout's
     * own background shows.
     */
    public static void createDialogWithTransparentBg(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void deleteCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * At most two decimals, with a dot: 1.5 gives "1.5", 45.0 gives "45".
     */
    public static String getDoubleFormatedString(double value) {
        return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Stores the bitmap in the shared image collection so it can be attached to a share intent.
     * Returns null when it could not be stored.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * An intent that starts the screen as the only one left in the task, so Back leaves the app
     * instead of returning to the screens before it.
     */
    public static Intent getIntentWithClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static int getRandomColor() {
        return Color.argb(255, RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    /**
     * Trimmed text of the field, never null.
     */
    public static String getStringFromView(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static void hideSoftKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Plain text of an HTML fragment (tags dropped, entities decoded). Null gives "".
     */
    public static String html2text(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static boolean isEmailValid(EditText editText) {
        String email = getStringFromView(editText);
        return !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setErrorToVew(EditText editText, String error) {
        editText.setError(error);
        editText.requestFocus();
    }

    /**
     * Calls the callback each time the list is scrolled down to its end, so the caller can load
     * the next page. Registering again replaces the previous listener.
     */
    public static void setInfiniteRecyclerVIew(RecyclerView recyclerView, final Handler.Callback callback) {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    callback.handleMessage(Message.obtain());
                }
            }
        });
    }

    /**
     * Same as above for a list placed inside a NestedScrollView, which does the scrolling.
     */
    public static void setInfiniteRecyclerVIew(NestedScrollView scrollView, final Handler.Callback callback) {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildCount() == 0 || scrollY <= oldScrollY) {
                    return;
                }
                if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    callback.handleMessage(Message.obtain());
                }
            }
        });
    }

    public static void setIntentWithTransAnimation(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void showToast(String message) {
        AppClass.toastView.showMessage(message);
    }
}
