/*
 * A three-step progress indicator that inflates its layout into itself and shows one, two or three
 * step images depending on an integer step. Every constructor runs initView, which inflates and
 * binds the child views before setting visibility. Because the step is still 0 at that point, only
 * the first image starts visible. Later calls to setProgress redraw the images, and
 * setWithoutCertificateGeneration hides the third segment's frame and connector.
 */
package com.welnoza.module.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;

public class CompleteCorseProgress extends RelativeLayout {
    @BindView(R.id.img_CompleteCorseProgress_1)
    ImageView imgCompleteCorseProgress1;
    @BindView(R.id.img_CompleteCorseProgress_2)
    ImageView imgCompleteCorseProgress2;
    @BindView(R.id.img_CompleteCorseProgress_3)
    ImageView imgCompleteCorseProgress3;
    @BindView(R.id.view_CompleteCourseProgress_3)
    View viewCompleteCourseProgress3;
    @BindView(R.id.fl_CompleteCourseProgress_3)
    FrameLayout flCompleteCourseProgress3;

    /**
     * Stays 0 until setProgress runs, so initView always renders the one-step state.
     */
    int progressSteop;

    public CompleteCorseProgress(Context context) {
        super(context);
        initView();
    }

    public CompleteCorseProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompleteCorseProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CompleteCorseProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the layout's children to this view, which must
        // happen before ButterKnife.bind can find them.
        inflater.inflate(R.layout.complete_course_progress, this, true);
        ButterKnife.bind(this);
        imgCompleteCorseProgress1.setVisibility(VISIBLE);
        // During construction the step is 0, so both of these lines resolve to GONE.
        imgCompleteCorseProgress2.setVisibility(progressSteop >= 2 ? VISIBLE : View.GONE);
        imgCompleteCorseProgress3.setVisibility(progressSteop < 3 ? View.GONE : VISIBLE);
    }

    public void setProgress(int progressSteop) {
        this.progressSteop = progressSteop;
        imgCompleteCorseProgress1.setVisibility(VISIBLE);
        // Example: step 2 shows images 1 and 2 and hides image 3; step 3 or more shows all three;
        // step 1, 0 or negative shows only image 1.
        imgCompleteCorseProgress2.setVisibility(progressSteop >= 2 ? VISIBLE : View.GONE);
        imgCompleteCorseProgress3.setVisibility(progressSteop < 3 ? View.GONE : VISIBLE);
    }

    /**
     * This only touches the frame and connector views; it leaves the stored step and the image
     * visibilities unchanged.
     */
    public void setWithoutCertificateGeneration() {
        flCompleteCourseProgress3.setVisibility(GONE);
        viewCompleteCourseProgress3.setVisibility(GONE);
    }
}
