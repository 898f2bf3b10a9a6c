/*
 * Each Tag becomes a single-line TextView child with a rounded GradientDrawable background, built
 * once in addTag. onMeasure and onLayout walk the children with the same row-filling rule, so the
 * measured height matches where chips are placed. Padding is read in createTagView, so the padding
 * setters affect only chips added after them. Children that are GONE are skipped in both passes.
 */
package com.welnoza.utils.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays its tags out as chips from left to right, wrapping to a new line when a row is full.
 * Paddings are in dp.
 */
public class TagView extends ViewGroup {
    private float textPaddingLeft = 8f;
    private float textPaddingRight = 8f;
    private int textPaddingTop = 4;
    private int textPaddingBottom = 4;
    /**
     * Gap in pixels between chips in a row and between rows.
     */
    private final int spacing;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(6);
    }

    public void addTag(Tag tag) {
        addView(createTagView(tag));
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void setTextPaddingTop(int dp) {
        textPaddingTop = dp;
    }

    public void setTexPaddingBottom(int dp) {
        textPaddingBottom = dp;
    }

    public void setTextPaddingLeft(float dp) {
        textPaddingLeft = dp;
    }

    public void setTextPaddingRight(float dp) {
        textPaddingRight = dp;
    }

    private TextView createTagView(Tag tag) {
        TextView textView = new TextView(getContext());
        textView.setText(tag.text);
        textView.setTextColor(tag.tagTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        // The padding fields hold dp and are converted to pixels here, at creation.
        textView.setPadding(dp(textPaddingLeft), dp(textPaddingTop), dp(textPaddingRight), dp(textPaddingBottom));
        if (tag.drawable_left != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(tag.drawable_left, 0, 0, 0);
            textView.setCompoundDrawablePadding(dp(4));
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.layoutColor);
        // Fully rounded ends.
        background.setCornerRadius(dp(100));
        // A border is drawn only for a positive size; its width is in dp like the padding.
        if (tag.layoutBorderSize > 0) {
            background.setStroke(dp(tag.layoutBorderSize), tag.layoutBorderColor);
        }
        textView.setBackground(background);
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every chip stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Chips are measured without constraints, so a chip wider than the row is not shrunk;
            // it still gets a row of its own, because wrapping needs x > 0.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Example: maxWidth 300, spacing 18, chips 120 and 170 wide. After the first chip x is
            // 138, and 138 + 170 = 308 > 300, so the second chip starts a new row.
            if (x > 0 && x + w > maxWidth) {
                totalHeight += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing spacing after each chip; subtracting it gives the row's real
            // width.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added with no spacing below it.
        totalHeight += rowHeight;
        // An EXACTLY width is kept as given; otherwise the widest row plus padding, limited by
        // resolveSize.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are local to this view. Measured from the left padding, the limit equals
        // onMeasure's maxWidth when the final width equals the measured spec size.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The same wrap rule as in onMeasure, with x offset by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6dp at density 2.0 gives 12px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
