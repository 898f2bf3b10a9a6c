/*
 * First screen of the app. It locks portrait, runs setup helpers and creates the notification
 * channel. It then replaces itself with the dashboard or the tutorial, depending on login state
 * and a stored preference.
 */
package com.welnoza;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.js_api_classes.EntireAppBundelStatus;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.tutorial.TutorialActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.img_Splash_log)
    ImageView imgSplashLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setActivityOrientataionPortRait(this);

        JsSystemHelper.generateHashKey(this);
        EntireAppBundelStatus entireAppBundelStatus = new EntireAppBundelStatus(SplashActivity.this);
        // Creates the channel that AppClass's player notification posts to; doing it here means it
        // is created on each launch through this screen.
        AppClass.getInstance().initChannels(getApplicationContext());
        // Logged-in users go straight to the dashboard; everyone else goes through
        // setIntentToIntro.
        if (isLogin()) {
            setIntentToDash();
        } else {
            setIntentToIntro();
        }
    }

    private void setIntentToIntro() {
        Intent main_intent = new Intent(SplashActivity.this,
                AppClass.appPreferance.getValueFromPreferance("IS_APP_INSTALLED").isEmpty() ?
                        TutorialActivity.class : DashActivity.class);
        startActivity(main_intent);
        // Finishing removes the splash from the back stack, and overridePendingTransition, called
        // after startActivity, applies the fade to this transition.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void setIntentToDash() {
        Intent main_intent = new Intent(SplashActivity.this,DashActivity.class);
        startActivity(main_intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
