/*
 * Shows a loading layout until an EventLoadingScreenChange arrives on the event bus, then replaces
 * itself with the course detail screen or the video screen. The event flag picks the screen, and
 * the event's model is serialized to JSON with Gson and passed as an extra. The enrolled flag read
 * from the launching intent is forwarded to the course screen only. The activity listens for
 * events from onCreate until onDestroy.
 */
package com.welnoza.module.loading;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.events.EventLoadingScreenChange;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.CourseDetailActivity;
import com.welnoza.module.videoplay.VideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdocLoadingScreen extends BaseActivity {
    /**
     * Stays false when the launching intent has no extras or lacks the key.
     */
    private boolean isFroEnrolled=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idoc_loading_screen);
        EventBus.getDefault().register(this);
        if(getIntent().getExtras()!=null)
        isFroEnrolled =getIntent().getBooleanExtra("IS_FRO_ENROLLED",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOcur(EventLoadingScreenChange object) {
        // flag 2: course details, 1: video details, 0: error
        switch (object.getFlag()) {
            case 2:
                startActivity(new Intent(this, CourseDetailActivity.class)
                        .putExtra("COURCE_MODAL", AppClass.getGson().toJson(object.getObjectModal()))
                        .putExtra("IS_FRO_ENROLLED", isFroEnrolled));
                // The transition is set after startActivity and before finish, so the next screen
                // fades in while this one fades out.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case 1:
                // All values come from the same model. The receiving screen must read exactly
                // these keys, including the trailing space in the section-list key.
                startActivity(new Intent(this, VideoActivity.class)
                        .putExtra("DASH_OBJECT_MODAL",AppClass.getGson().toJson(object.getObjectModal()))
                        .putExtra("COURCE_NAME",object.getObjectModal().getCourse())
                        .putExtra("COURCE_CREATOR",object.getObjectModal().getCreated_by().getName())
                        .putExtra("COURCE_IMAGE",object.getObjectModal().getFile_img())
                        .putExtra("SECTION_LIST ", AppClass.getGson().toJson(object.getObjectModal().getSections())));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;

            case 0:
                // Closes without opening another screen, returning to whatever is below it in the
                // back stack.
                finish();
                break;
        }

    }
}
