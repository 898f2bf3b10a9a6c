/*
 * A cart button view with a count badge. Construction inflates the layout into this view, binds
 * its children and refreshes the badge through mdsUtils.manageCartVisibility. A click opens
 * MDSCartActivity only when both a stored user id and a stored token are non-empty. Otherwise it
 * shows a login prompt, and that prompt's positive button opens WelcomActivity. Call updateView
 * again whenever the cart changes, because the badge is not refreshed otherwise.
 */
package com.welnoza.module.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.js_dialogs.JsCommonDialog;
import com.welnoza.module.authantication.WelcomActivity;
import com.welnoza.module.cart.MDSCartActivity;
import com.welnoza.utils.mdsUtils;

import org.apache.commons.lang3.StringUtils;

public class MDSCartView extends RelativeLayout {
    @BindView(R.id.card_Cart_cart)
    CardView cardCartCart;
    @BindView(R.id.txt_Cart_count)
    TextView txtCartCount;
    @BindView(R.id.rel_Cart_count)
    RelativeLayout relCartCount;

    public MDSCartView(Context context) {
        super(context);
        initView();
    }

    public MDSCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MDSCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MDSCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children become children of this view and
        // ButterKnife.bind(this) can find them.
        inflater.inflate(R.layout.content_cartview, this, true);
        ButterKnife.bind(this);
        // The badge is filled once here, when the view is created.
        updateView();
    }

    public void updateView() {
        // The callback passed in does nothing and returns false, so this view takes no action
        // after the badge is updated.
        mdsUtils.manageCartVisibility(relCartCount, txtCartCount, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    @OnClick(R.id.card_Cart_cart)
    public void onViewClicked() {
        // Login state is read from preferences again on every click rather than cached.
        if (!isLogin()) {
            showDialogLoginToContinue();
            return;
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so the view's context must be an Activity for this
        // start to succeed.
        getContext().startActivity(new Intent(getContext(), MDSCartActivity.class));
    }

    public boolean isLogin() {
        // StringUtils.isNotEmpty treats null as empty, so a missing preference and an empty one
        // both count as logged out.
        return StringUtils.isNotEmpty(AppClass.preferences.getValueFromPreferance("USERID")) && StringUtils.isNotEmpty(AppClass.preferences.getValueFromPreferance("TOKEN"));
    }

    public void showDialogLoginToContinue() {
        // The title and button labels are resource ids and the message is a resolved string. The
        // negative callback is empty.
        new JsCommonDialog(getContext(), R.string.popup_login_title, getContext().getString(R.string.login_message), R.string.signin_or_signup, R.string.later, new JsCommonDialog.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick() {
                setNavigateToWelComScreen();
            }

            @Override
            public void onNegatievButtonClick() {

            }
        }).show();
    }

    public void setNavigateToWelComScreen() {
        // The extra openfrom set to APPLICATION is passed to the welcome screen.
        getContext().startActivity(new Intent(getContext(), WelcomActivity.class).putExtra("openfrom", "APPLICATION"));
    }
}
