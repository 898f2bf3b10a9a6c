/*
 * Binds a toolbar already inflated in an Activity layout. The constructor looks up the title text
 * and two image buttons by id, then sets their images, the title and the right button's
 * visibility, and registers itself as their click listener. Clicks are routed by view id to an
 * OnClickOfToolbarButton callback, along with a position value set through a chainable setter. The
 * later setters change the same views, so they only work after construction.
 */
package com.welnoza.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welnoza.R;

public class ToolbarHome implements View.OnClickListener {

    private ImageView img_Toolbar_left, img_Toolbar_right;
    private TextView txt_Toolbar_title;
    private OnClickOfToolbarButton listener;
    /**
     * Passed unchanged to both callbacks, so one listener can tell several toolbars apart; it
     * stays 0 unless setPosition is called.
     */
    private int position;

    /**
     * Short form: the empty title leaves the layout's own title text in place, and the right
     * button is shown.
     */
    public ToolbarHome(Context ctx, int left, int right, OnClickOfToolbarButton listener) {
        this(ctx, "", left, right, true, listener);
    }

    public ToolbarHome(Context ctx, String title, int left, int right, boolean rightType, OnClickOfToolbarButton listener) {
        this.listener = listener;
        // The cast requires ctx to be an Activity, and each lookup below requires the current
        // layout to contain these ids; otherwise the cast throws or a view is null.
        Activity activity = (Activity) (ctx);
        Toolbar toolbar = ((Toolbar) activity.findViewById(R.id.toolbarTitleback));
        txt_Toolbar_title = (TextView) activity.findViewById(R.id.txt_Toolbar_title);
        img_Toolbar_left = (ImageView) activity.findViewById(R.id.img_Toolbar_left);
        img_Toolbar_right = (ImageView) activity.findViewById(R.id.img_Toolbar_right);
        if (!title.isEmpty())
            txt_Toolbar_title.setText(title);
        img_Toolbar_left.setImageResource(left);
        img_Toolbar_right.setImageResource(right);
        img_Toolbar_left.setOnClickListener(this);
        img_Toolbar_right.setOnClickListener(this);

        if (rightType) {
            img_Toolbar_right.setVisibility(View.VISIBLE);
        } else {
            img_Toolbar_right.setVisibility(View.GONE);
        }


    }

    public void setLeftDrawble(int drawble) {
        img_Toolbar_left.setImageResource(drawble);
    }

    public void setRightDrawble(int drawble) {
        img_Toolbar_right.setImageResource(drawble);
    }

    /**
     * Hiding uses INVISIBLE, so the left button keeps its space in the layout, while the
     * constructor hides the right button with GONE.
     */
    public void setLeftVisibleorGone(boolean b) {
        if (b) {
            img_Toolbar_left.setVisibility(View.VISIBLE);
        } else {
            img_Toolbar_left.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightVisibleOrGone(boolean b) {
        if (b) {
            img_Toolbar_right.setVisibility(View.VISIBLE);

        } else {
            img_Toolbar_right.setVisibility(View.INVISIBLE);
        }
    }

    public void setDrawbleOfTitle(int drawbleOfTitle) {
        txt_Toolbar_title.setCompoundDrawablesWithIntrinsicBounds(drawbleOfTitle, 0, 0, 0);
    }

    public void setTitile(String title) {
        txt_Toolbar_title.setVisibility(View.GONE);
        txt_Toolbar_title.setText(title);
        txt_Toolbar_title.setVisibility(View.VISIBLE);
    }

    public ToolbarHome setPosition(int position) {
        this.position = position;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the two toolbar buttons are registered with this listener, so any other id falls
        // through and is ignored.
        switch (v.getId()) {
            case R.id.img_Toolbar_left:
                listener.onBackPressedButton(position);
                break;
            case R.id.img_Toolbar_right:
                listener.onRightButtonClick(position);
                break;
        }
    }

    public
    interface OnClickOfToolbarButton {
        void onBackPressedButton(int position);

        void onRightButtonClick(int position);
    }

}
