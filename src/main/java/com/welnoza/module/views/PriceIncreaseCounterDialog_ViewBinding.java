/*
 * Binds the views of a PriceIncreaseCounterDialog to its fields and routes taps on its OK text to
 * the dialog's onViewClicked, then undoes both on unbind. The constructor looks up each view by id
 * under a root view and stops with an exception if one is missing or has the wrong type. The OK
 * view is also kept in a field of this class so unbind can detach its listener later. unbind may
 * run only once, because a second call finds target already cleared and throws.
 */
package com.welnoza.module.views;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

public class PriceIncreaseCounterDialog_ViewBinding implements Unbinder {
    private PriceIncreaseCounterDialog target;

    /**
     * Holds the OK view so that unbind can remove the click listener attached to it.
     */
    private View view2131297378;

    public PriceIncreaseCounterDialog_ViewBinding(PriceIncreaseCounterDialog target) {
        // Uses the dialog window's decor view as the root, so lookups cover the whole dialog
        // content; the dialog must already have a window with its content set.
        this(target, target.getWindow().getDecorView());
    }

    public PriceIncreaseCounterDialog_ViewBinding(final PriceIncreaseCounterDialog target, View source) {
        this.target = target;

        View view;
        target.txtDialogIncreasePriceDays = Utils.findRequiredViewAsType(source, R.id.txt_dialogIncreasePrice_days, "field 'txtDialogIncreasePriceDays'", TextView.class);
        target.txtDialogIncreasePriceHours = Utils.findRequiredViewAsType(source, R.id.txt_dialogIncreasePrice_hours, "field 'txtDialogIncreasePriceHours'", TextView.class);
        target.txtDialogIncreasePriceMinutes = Utils.findRequiredViewAsType(source, R.id.txt_dialogIncreasePrice_minutes, "field 'txtDialogIncreasePriceMinutes'", TextView.class);
        target.txtDialogIncreasePriceSecond = Utils.findRequiredViewAsType(source, R.id.txt_dialogIncreasePrice_second, "field 'txtDialogIncreasePriceSecond'", TextView.class);
        // Looked up once as a plain View so the same instance can both fill the field and receive
        // the listener; the quoted text goes into the exception message if the id is absent.
        view = Utils.findRequiredView(source, R.id.txt_dialgIncreasePrice_ok, "field 'txtDialgIncreasePriceOk' and method 'onViewClicked'");
        target.txtDialgIncreasePriceOk = Utils.castView(view, R.id.txt_dialgIncreasePrice_ok, "field 'txtDialgIncreasePriceOk'", TextView.class);
        view2131297378 = view;
        // The debouncing listener filters out repeat clicks that come in too quickly, so a fast
        // double tap should reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.cardDialogIncreasePriceDays = Utils.findRequiredViewAsType(source, R.id.card_dialogIncreasePrice_days, "field 'cardDialogIncreasePriceDays'", CardView.class);
        target.txtDialogIncreasePriceMessage = Utils.findRequiredViewAsType(source, R.id.txt_dialogIncreasePrice_message, "field 'txtDialogIncreasePriceMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        PriceIncreaseCounterDialog target = this.target;
        // Clearing target before the fields makes any later unbind throw instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDialogIncreasePriceDays = null;
        target.txtDialogIncreasePriceHours = null;
        target.txtDialogIncreasePriceMinutes = null;
        target.txtDialogIncreasePriceSecond = null;
        target.txtDialgIncreasePriceOk = null;
        target.cardDialogIncreasePriceDays = null;
        target.txtDialogIncreasePriceMessage = null;

        // The anonymous listener captures target, so removing it keeps the view from holding on to
        // the dialog after unbind.
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
    }
}
