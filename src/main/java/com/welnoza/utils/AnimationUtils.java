/*
 * expand measures a view's natural height, then grows it from 1 pixel to that height and leaves it
 * at wrap content; collapse shrinks it from its last measured height to 0 and hides it. Both
 * animate the layout height frame by frame, with a duration that scales with the distance in dp.
 */
package com.welnoza.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations that open a hidden view to its content height or close it to gone.
 */
public class AnimationUtils {

    public static void expand(final View view) {
        View parent = (View) view.getParent();
        // Measures at the parent's width when the parent has been laid out, so wrapped text gets
        // its true line count; otherwise the width is unconstrained.
        int widthSpec = parent != null && parent.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        // Math.max keeps the end no lower than the start: a view measuring 0 animates from 1 to 1.
        ValueAnimator animator = ValueAnimator.ofInt(1, Math.max(targetHeight, 1));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Content may be set after the animation starts, so the final height wraps it.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.setDuration(duration(view, targetHeight));
        animator.start();
    }

    public static void collapse(final View view) {
        // Uses the height from the last layout; a view never measured gives 0, so it animates from
        // 0 to 0 in 0 ms and is then hidden.
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The height goes back to wrap content after hiding, so the view reappears at its
                // natural size if it is later made visible without expand.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.setDuration(duration(view, initialHeight));
        animator.start();
    }

    /**
     * About 1 dp per millisecond, as the usual list expanders do.
     */
    private static long duration(View view, int heightPx) {
        // Example: 300 px at density 2.0 gives 150 ms; the float result is truncated, so 301 px
        // also gives 150 ms.
        return (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }
}
