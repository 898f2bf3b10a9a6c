/*
 * Wires a LectureoptionsActivity to its layout. The constructor looks up six required views by id
 * and stores them in the activity's fields. It attaches a click listener to three of them, and
 * each listener forwards to the activity's onViewClicked. Those three clicked views are also kept
 * here so unbind can detach their listeners. Unbind clears every field it set and may run only
 * once per binding.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class LectureoptionsActivity_ViewBinding implements Unbinder {
    private LectureoptionsActivity target;

    private View viewPlaybackspeed;

    private View viewVideoQuality;

    private View viewMarkAsComplete;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have its
     * content view set, or the required lookups fail.
     */
    public LectureoptionsActivity_ViewBinding(LectureoptionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LectureoptionsActivity_ViewBinding(final LectureoptionsActivity target, View source) {
        this.target = target;

        View view;
        target.txtLectureOptionsPlaybackspeed = Utils.findRequiredViewAsType(source, R.id.txt_LectureOptions_playbackspeed, "field 'txtLectureOptionsPlaybackspeed'", TextView.class);
        // findRequiredView throws if the id is absent from source; the quoted text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_LectureOptions_playbackspeed, "field 'llLectureOptionsPlaybackspeed' and method 'onViewClicked'");
        target.llLectureOptionsPlaybackspeed = Utils.castView(view, R.id.ll_LectureOptions_playbackspeed, "field 'llLectureOptionsPlaybackspeed'", LinearLayout.class);
        viewPlaybackspeed = view;
        // The debouncing listener suppresses rapid repeated clicks, and the activity tells the
        // three clickable views apart by the view passed to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtLectureOptionsVideoQuality = Utils.findRequiredViewAsType(source, R.id.txt_LectureOptions_videoQuality, "field 'txtLectureOptionsVideoQuality'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_LectureOptions_videoQuality, "field 'llLectureOptionsVideoQuality' and method 'onViewClicked'");
        target.llLectureOptionsVideoQuality = Utils.castView(view, R.id.ll_LectureOptions_videoQuality, "field 'llLectureOptionsVideoQuality'", LinearLayout.class);
        viewVideoQuality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the two rows above, the clickable view here is the TextView itself, so one view
        // both fills the field and receives clicks.
        view = Utils.findRequiredView(source, R.id.txt_LectureOptions_markAsComplete, "field 'txtLectureOptionsMarkAsComplete' and method 'onViewClicked'");
        target.txtLectureOptionsMarkAsComplete = Utils.castView(view, R.id.txt_LectureOptions_markAsComplete, "field 'txtLectureOptionsMarkAsComplete'", TextView.class);
        viewMarkAsComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pBarLectureOptionsMarkAsComplete = Utils.findRequiredViewAsType(source, R.id.pBar_LectureOptions_markAsComplete, "field 'pBarLectureOptionsMarkAsComplete'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Reading and then nulling target first makes a second unbind call throw instead of
        // touching the views again.
        LectureoptionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtLectureOptionsPlaybackspeed = null;
        target.llLectureOptionsPlaybackspeed = null;
        target.txtLectureOptionsVideoQuality = null;
        target.llLectureOptionsVideoQuality = null;
        target.txtLectureOptionsMarkAsComplete = null;
        target.pBarLectureOptionsMarkAsComplete = null;

        // Listeners are removed so the kept views stop holding the anonymous classes, which
        // reference the activity, after unbinding.
        viewPlaybackspeed.setOnClickListener(null);
        viewPlaybackspeed = null;
        viewVideoQuality.setOnClickListener(null);
        viewVideoQuality = null;
        viewMarkAsComplete.setOnClickListener(null);
        viewMarkAsComplete = null;
    }
}
