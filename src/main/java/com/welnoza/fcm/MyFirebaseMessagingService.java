/*
 * Turns Firebase Cloud Messaging data messages into system notifications and saves refreshed
 * registration tokens to preferences. A non-empty data map goes through setNotification to
 * showOtherNotification, which first stamps uniqueId from the clock. If a user id is stored, it
 * then chooses a navigateToHome variant by notification_type to fill the shared pendingIntent
 * field. Finally it optionally downloads an image and posts the notification. The navigate helpers
 * must run after uniqueId is set, because they reuse it as the PendingIntent request code, which
 * is also the notification id.
 */
package com.welnoza.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.module.dash.DashActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringEscapeUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Filled by a navigate helper during showOtherNotification and read when the builder is
     * assembled. It is reset to null at the start of each message so an earlier message's intent
     * is never attached to a later notification.
     */
    private PendingIntent pendingIntent = null;

    /**
     * Milliseconds since the epoch when the message is handled; the cast to int keeps only the low
     * 32 bits, which serve as both notification id and request code.
     */
    private long uniqueId;

    /**
     * These strings are matched against the notification_type value of the data payload in
     * showOtherNotification's switch.
     */
    public final static String buy_course="buy_course";// send course_id
    public final static String custom_course="custom_course";// send course_id
    public final static String custom_course_popup="custom_course_popup";// send course_id + msg
    public final static String account_verify="account_verify";//send empty intent
    public final static String new_course_published="new_course_published";//send course id
    public final static String pending_course_alert_fifteendays="pending_course_alert_fifteendays";//send course id
    public final static String course_query_reply_from_instructor="course_query_reply_from_instructor";//send question id
    public final static String course_completed="course_completed";//send empty intent
    public final static String course_expire_in_month="course_expire_in_month";// send course id


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // A message whose data map is empty posts nothing, since only the data payload is
            // read.
            setNotification(remoteMessage.getData());
        }

    }


    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e("TOKEN==>",s);

        // Stored under the same FCM_DEVICE_TOKEN key that RegisterFCMToken writes and
        // callRegisterService reads, so the newest token is what a later registration call sends.
        AppClass.preferences.storeDataIntoPreFerance("FCM_DEVICE_TOKEN",s);

    }



    private void setNotification(Map<String, String> message) {
        showOtherNotification(message);


    }

    private void showOtherNotification(Map<String, String> message) {

        // Must be set before any navigate helper runs, because they pass it as the PendingIntent
        // request code.
        uniqueId=new Date().getTime();
        pendingIntent = null;


        // Navigation intents are built only when a user id is stored. Otherwise the notification
        // is still posted without a content intent.
        if(!AppClass.preferences.getValueFromPreferance("USERID").isEmpty()) {


            if (message.containsKey("notification_type")) {

                // requireNonNull throws if the key is present but mapped to null; a type that
                // matches no constant falls to default and opens the dashboard without extras.
                switch (Objects.requireNonNull(message.get("notification_type"))) {
                    // custom_course falls through to the branch below, so it behaves exactly like
                    // the four course-id types.
                    case custom_course:

                    case course_expire_in_month:
                    case pending_course_alert_fifteendays:
                    case buy_course:
                    case new_course_published:
                        // If course_id is absent, get returns null and that null is put into the
                        // COURCE_ID extra.
                        navigateToHome(message.get("course_id"),message.get("notification_type"));
                        break;
                    case custom_course_popup:
                        // Unlike the course-id branch, a missing course_id becomes an empty string
                        // here, and the notification text also travels in the intent.
                        navigateToHomeCustomCourse(message.containsKey("course_id")?message.get("course_id"):"",message.get("notification_type"),message.get("message"));
                        break;
                    case course_completed:
                        navigateToHome();
                        break;
                    case account_verify:
                        navigateToHome();
                        break;
                    case course_query_reply_from_instructor:
                        // Carries question_id under the course_qa_id extra instead of a course id.
                        navigateToHomeReplayFromInstructor(message.get("question_id"),message.get("notification_type"));
                        break;
                    default:
                        navigateToHome();
                        break;
                }
            }else {
                navigateToHome();
            }
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap image = null;
        NotificationCompat.Builder notificationBuilder;
        try {
            // The image is fetched synchronously on the calling thread. A malformed URL, network
            // error or non-stream content throws and is only printed, and undecodable data makes
            // decodeStream return null; in every one of these cases image stays null and the plain
            // layout is used.
            if(message.containsKey("image") && !message.get("image").isEmpty()) {
                URL url = new URL(message.get("image"));
                // try-with-resources closes the stream even when decoding throws.
                try (InputStream in = (InputStream) url.getContent()) {
                    image = BitmapFactory.decodeStream(in);
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Both layouts run message through unescapeJava, so a payload carrying a backslash-n
        // escape shows a real line break; a missing message key gives null text.
        if (message.containsKey("image") && image != null) {
             // The later setStyle replaces the BigTextStyle set first, so the expanded view shows
             // the picture with the message as summary text.
             notificationBuilder = new NotificationCompat.Builder(this,"default")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(StringEscapeUtils.unescapeJava(message.get("message"))))
                    .setContentText(StringEscapeUtils.unescapeJava(message.get("message")))
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setBigContentTitle(getString(R.string.app_name)).setSummaryText(StringEscapeUtils.unescapeJava(message.get("message"))));
        } else {
             // pendingIntent is still null here when no user id is stored, which posts a
             // notification with no tap action.
             notificationBuilder = new NotificationCompat.Builder(this,"default")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(StringEscapeUtils.unescapeJava(message.get("message"))))
                    .setContentText(StringEscapeUtils.unescapeJava(message.get("message")))
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing the truncated timestamp as both id and request code gives each notification its
        // own PendingIntent, so separate notifications do not overwrite each other's extras.
        notificationManager.notify((int) uniqueId /* ID of notification */, notificationBuilder.build());


    }



    private void navigateToHome() {
        Intent i = new Intent(this, DashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This second setFlags replaces the first, so the intent carries only NEW_TASK and
        // CLEAR_TASK and the dashboard starts as the sole activity of a fresh task; the same holds
        // in every helper below.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets this PendingIntent be sent once only.
        pendingIntent = PendingIntent.getActivity(this, (int) uniqueId, i, PendingIntent.FLAG_ONE_SHOT);
    }

    private void navigateToHome(String course_id,String typeOfNotification) {
        Intent i = new Intent(this, DashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra keys are used exactly as spelled here, COURCE_ID included, so any reader of
        // the intent must use the same strings.
        i.putExtra("TYPE_OF_NOTIFICATION",typeOfNotification);
        i.putExtra("openfrom", "FCM");
        i.putExtra("COURCE_ID",course_id);
        pendingIntent = PendingIntent.getActivity(this, (int) uniqueId, i, PendingIntent.FLAG_ONE_SHOT);
    }


    private void navigateToHomeCustomCourse(String course_id,String typeOfNotification,String customCourseHintsMsg ) {
        Intent i = new Intent(this, DashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("TYPE_OF_NOTIFICATION",typeOfNotification);
        i.putExtra("openfrom", "FCM");
        i.putExtra("COURCE_ID",course_id);
        // Same extras as the course-id variant, plus the raw message, which is still escaped
        // because only the notification text is unescaped.
        i.putExtra("MESSAGE_OF_NOTIFICATION",customCourseHintsMsg);

        pendingIntent = PendingIntent.getActivity(this, (int) uniqueId, i, PendingIntent.FLAG_ONE_SHOT);
    }


    private void navigateToHomeReplayFromInstructor(String course_qa_id,String typeOfNotification) {
        Intent i = new Intent(this, DashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("TYPE_OF_NOTIFICATION",typeOfNotification);
        i.putExtra("openfrom", "FCM");
        // Sends the question id under course_qa_id and no COURCE_ID extra.
        i.putExtra("course_qa_id",course_qa_id);
        pendingIntent = PendingIntent.getActivity(this, (int) uniqueId, i, PendingIntent.FLAG_ONE_SHOT);
    }

}
