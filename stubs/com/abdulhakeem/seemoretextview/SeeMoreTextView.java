// Stand-in for SeeMoreTextView (com.abdulhakeem.seemoretextview): written from the app's calls.
package com.abdulhakeem.seemoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a long text cut to its first characters (a few lines) followed by a tappable "see more";
 * tapping it shows the whole text with a "see less" that cuts it again.
 */
public class SeeMoreTextView extends AppCompatTextView {

    private static final int MAX_LENGTH = 200;

    private String content = "";
    private boolean expanded;

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        showContent();
    }

    private void showContent() {
        if (content.length() <= MAX_LENGTH) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(
                expanded ? content + " " : content.substring(0, MAX_LENGTH) + "... ");
        int start = text.length();
        text.append(expanded ? "see less" : "see more");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                showContent();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
