/*
 * Shared base for the app's screens. onCreate prepares a progress dialog that subclasses can show
 * while work runs. The class also gathers helpers for network checks, snackbar messages, login
 * state and login prompts. Login state is read from the app-wide preferences. Logout clears those
 * preferences and the Realm database, releases the shared player and restarts at the dashboard in
 * a fresh task. Login prompts open the welcome screen with request code 6, so a subclass that
 * overrides onActivityResult can react when it returns.
 */
package com.welnoza.module;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.module.authantication.WelcomActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.realm.RealmController;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class BaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built once per activity but not shown here. Tapping outside does not
        // dismiss it, so callers must dismiss it themselves.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.wait));
        progressDialog.setCanceledOnTouchOutside(false);
        // Hook called with true on every create. The body here is empty, so only a subclass
        // override changes anything.
        setStatusBarTranslucent(true);
    }


    public boolean isInernetConnectionIsAvailable() {
        return AppClass.networkConnectivity.isNetworkAvailable();
    }

    public void showNoInternetMessage() {
        AppClass.snackBarView.snackBarShow(this, getString(R.string.nonetwork));
    }

    public void showNoInternetMessageYouAreOffline() {
        AppClass.snackBarView.snackBarShow(this, getString(R.string.nonetwork_msg_two));
    }

    public void showSnackbar(String messgage) {
        AppClass.snackBarView.snackBarShow(this, messgage);
    }

    public void showSnackbar(int messgage) {
        showSnackbar(getString(messgage));
    }

    /**
     * Only the first element of the array is inspected. When its screen_code is the string "1001"
     * the user is logged out; otherwise nothing happens. An empty array makes getJSONObject(0)
     * throw JSONException to the caller.
     */
    public void setLogOut(Activity activity, JSONArray jsonArray) throws JSONException {
        if (jsonArray.getJSONObject(0).has("screen_code") && jsonArray.getJSONObject(0).getString("screen_code").equals("1001"))
            logout(activity);
    }

    public void logout(Activity activity) {
        // Stored session and local data are wiped before navigating, so the dashboard starts with
        // isLogin returning false.
        AppClass.preferences.clearPrefs();
        RealmController.with(this).clearRealmDatabase();
        // The player is shared app-wide, and setting it to null after release stops later code
        // from using a released instance.
        if (AppClass.exoPlayer != null) {
            AppClass.exoPlayer.release();
            AppClass.exoPlayer = null;
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().
                getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot return to a
        // screen from the old session. The passed activity is then finished as well.
        startActivity(new Intent(activity, DashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public ActivityOptions generateWindwsTranslationAnimation(Activity activity, View viewToAnimate, String transitionName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, viewToAnimate, transitionName);
    }

    /**
     * Logged in means both USERID and TOKEN hold non-empty strings. A missing value counts as
     * logged out, because StringUtils.isNotEmpty treats null as empty.
     */
    public boolean isLogin() {
        return StringUtils.isNotEmpty(AppClass.preferences.getValueFromPreferance("USERID"))
                && StringUtils.isNotEmpty(AppClass.preferences.getValueFromPreferance("TOKEN"));
    }

    public void setActivityOrientataionPortRait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setActivityOrientataionUnSpecified(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public String getJsonString(DashObjectsModel dashObjectsModel) {
        Gson gson = new Gson();
        return gson.toJson(dashObjectsModel);
    }

    public void setNavigateToWelComScreen() {
        // "openfrom" set to "APPLICATION" tells the welcome screen how it was opened. The value 6
        // is the request code passed back to onActivityResult.
        startActivityForResult(new Intent(this, WelcomActivity.class).putExtra("openfrom", "APPLICATION"), 6);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    public void showDialogLoginToContinue() {
        // The negative ("later") button does nothing, so the user stays on the current screen.
        new JsCommonDialog(this, R.string.popup_login_title, getString(R.string.login_message), R.string.signin_or_signup, R.string.later, new JsCommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                setNavigateToWelComScreen();
            }

            @Override
            public void onNegatievButtonClick() {
            }
        }).show();
    }

    public void showDialogLoginToContinue(String msg) {
        new JsCommonDialog(this, R.string.popup_login_title, msg, R.string.signin_or_signup, R.string.later, new JsCommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                setNavigateToWelComScreen();
            }

            @Override
            public void onNegatievButtonClick() {

            }
        }).show();
    }

    protected void setStatusBarTranslucent(boolean makeTranslucent) {
    }
}
