/*
 * Sets a toolbar from an Activity layout as the support action bar, fills its title and two image
 * buttons, and forwards button clicks to an OnClickOfToolbarButton callback that takes no
 * arguments. The constructor must run first, because the later setters and getters work on the
 * views it looked up.
 */
package com.welnoza.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welnoza.R;

public class ToolbarOne implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView txt_Toolbar_title;
    private ImageView img_Toolbar_left, img_Toolbar_right;
    private OnClickOfToolbarButton listener;

    public ToolbarOne(Context ctx, int left, int right, OnClickOfToolbarButton listener) {

        // Short form: passes an empty title, which here blanks the title text, and shows the right
        // button.
        this(ctx, "", left, right, true, listener);
    }

    public ToolbarOne(Context ctx, String title, int left, int right, boolean rightType, OnClickOfToolbarButton listener) {
        this.listener = listener;
        Activity activity = (Activity) (ctx);
        toolbar = ((Toolbar) activity.findViewById(R.id.toolbarTitleback));
        txt_Toolbar_title = (TextView) activity.findViewById(R.id.txt_Toolbar_title);
        img_Toolbar_left = (ImageView) activity.findViewById(R.id.img_Toolbar_left);
        img_Toolbar_right = (ImageView) activity.findViewById(R.id.img_Toolbar_right);

        ((AppCompatActivity) (ctx)).setSupportActionBar(toolbar);
        txt_Toolbar_title.setText(title);
        img_Toolbar_left.setImageResource(left);
        img_Toolbar_right.setImageResource(right);

        img_Toolbar_left.setOnClickListener(this);
        img_Toolbar_right.setOnClickListener(this);

        if (rightType) {
            img_Toolbar_right.setVisibility(View.VISIBLE);
        } else {
            // The hidden right button keeps its space in the layout because INVISIBLE is used
            // rather than GONE.
            img_Toolbar_right.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The null check skips the update when the layout had no title view.
     */
    public void setTitle(String title) {
        if (txt_Toolbar_title != null)
            txt_Toolbar_title.setText(title);
    }

    public void setLeftImageResource(int res) {
        if (img_Toolbar_left != null)
            img_Toolbar_left.setImageResource(res);
    }

    /**
     * Exposes the view itself, so callers can change it directly without going through this class.
     */
    public ImageView getLeftButton() {
        return img_Toolbar_left;
    }

    public TextView getTxt_Toolbar_title() {
        return txt_Toolbar_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Toolbar_left:
                listener.onBackPressedButton();
                break;
            case R.id.img_Toolbar_right:
                listener.onRightButtonClick();
                break;
        }
    }

    public
    interface OnClickOfToolbarButton {
        void onBackPressedButton();

        void onRightButtonClick();
    }

}
