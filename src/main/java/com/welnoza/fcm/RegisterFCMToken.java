/*
 * Fetches the Firebase instance token on construction, saves it to preferences and sends it to the
 * server with the user id, device type and device name. The upload happens at once when
 * READ_PHONE_STATE is already granted. Otherwise a single explanatory dialog leads to a Dexter
 * permission request, and the upload follows only if the permission is granted. A failed server
 * reply with screen code 1001 wipes local data, releases the player, clears notifications and
 * restarts at the dashboard.
 */
package com.welnoza.fcm;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.realm.RealmController;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class RegisterFCMToken {

    /**
     * The activity that owns the success listener, the dialog and the permission request; its
     * isLogin also selects the endpoint.
     */
    private BaseActivity context;
    private static String[] READ_PHONE_STATE = {
            Manifest.permission.READ_PHONE_STATE
    };
    private static final int REQUEST_WRITE_STORAGE = 2;

    public RegisterFCMToken(BaseActivity context) {
        this.context = context;

        // Passing the activity ties the listener to its lifecycle, so if the activity stops before
        // the token arrives the listener is removed and the rest of this flow is skipped.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {

                String token = instanceIdResult.getToken();
                Log.e("TOKEN==>", token);

                // Stored before the permission check, so the token is kept locally even when no
                // upload happens.
                AppClass.preferences.storeDataIntoPreFerance("FCM_DEVICE_TOKEN", token);

                int permission = context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE);
                // Once the prompt flag holds any value and the permission is still denied, the
                // token is saved but this class never sends it.
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    callRegisterService();
                }else {
                    // ask only once before showing the system permission request
                    if (StringUtils.isEmpty(AppClass.preferences.getValueFromPreferance("POPUP_PHONE_CALL_PERMISSION")))
                    showPermissionConfirmationDialog();
                }

            }
        });
    }

    private void showPermissionConfirmationDialog() {

        // The dialog cannot be cancelled, so the user must press its button, and both callbacks
        // mark the prompt as shown.
        new JsCommonDialog(context,
                R.string.need_your_permission,
                "We need to manage phone calls permission to get the device token which will used to send push notifications with our updates for you. \n" +
                        "Please allow in next step",
                R.string.ok,
                0,
                new JsCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        // The flag is written before asking, so even a denied system prompt does
                        // not bring this dialog back.
                        AppClass.preferences.storeDataIntoPreFerance("POPUP_PHONE_CALL_PERMISSION","1");
                        checkPermissionAndUpdateToken();
                    }

                    @Override
                    public void onNegatievButtonClick() {
                        AppClass.preferences.storeDataIntoPreFerance("POPUP_PHONE_CALL_PERMISSION","1");

                    }
                })
                .setCancelable(false)
                .show();
    }

    private void checkPermissionAndUpdateToken() {

        // Dexter shows the system prompt only when the permission is missing and reports the
        // outcome in onPermissionsChecked.
        Dexter.withActivity(context)
                .withPermissions(
                        READ_PHONE_STATE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // A denial does nothing further, leaving the token stored locally
                            // only.
                            callRegisterService();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).check();


    }

    private void callRegisterService() {
        HashMap<String, String> params = new HashMap<>();
        // The user id can be empty here; the endpoint choice below depends on isLogin rather than
        // on this value.
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("device_type", "android");
        params.put("device_token", AppClass.preferences.getValueFromPreferance("FCM_DEVICE_TOKEN"));
        params.put("device_name", DeviceUtils.getDeviceName());


        // isLogin selects update_device_token for a signed-in user and update_device_token_new
        // otherwise.
        new ServiceCall(context, context.isLogin()?"https://courses.example/ws/v6/api/update_device_token":"https://courses.example/ws/v6/api/update_device_token_new", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {
            }

            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onCallFinish() {
            }

            @Override
            public void onResponseTrue(JSONArray response) {
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // screen code 1001: session is no longer valid, log the user out
                if (response.getJSONObject(0).has("screen_code") && response.getJSONObject(0).getString("screen_code").equals("1001")) {
                    AppClass.preferences.clearPrefs();
                    RealmController.with(AppClass.getInstance()).clearRealmDatabase();
                    // The shared player is released and nulled so playback cannot continue after
                    // the session is wiped.
                    if (AppClass.exoPlayer!=null) {
                        AppClass.exoPlayer.release();
                        AppClass.exoPlayer=null;
                    }

                    NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Removes every notification this app has posted, including those whose
                    // intents belong to the old session.
                    notificationManager. cancelAll();
                    // The cleared task restarts with the dashboard as its only activity.
                    context.startActivity(new Intent(context, DashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }

            @Override
            public void onError(JSONArray response) {
            }
        }).setAllowDisAllowInternetMessage(false);
    }

}
