/*
 * Bottom sheet dialog that shows the no-network layout fully expanded. Only the single-argument
 * constructor inflates the layout and shows the sheet at once; the themed and cancelable
 * constructors leave it empty and hidden.
 */
package com.welnoza.module;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnoza.R;

public class JsNoNetworkBottomSheet extends BottomSheetDialog {

    public JsNoNetworkBottomSheet(@NonNull Context context) {
        super(context);
        initView();
    }

    public JsNoNetworkBottomSheet(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected JsNoNetworkBottomSheet(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        setContentView(R.layout.no_network_view);
        // design_bottom_sheet is the material library's container frame inside BottomSheetDialog,
        // and its behavior controls the sheet's state.
        final FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        // Expand the sheet once it has been laid out
        bottomSheet.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // Showing happens inside the constructor, so creating the sheet with just a context is
        // enough to display it. Callers should not call show again.
        show();
    }


}
