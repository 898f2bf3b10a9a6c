/*
 * Fills the PlayerView and RelativeLayout fields of a BgExoComponent with views found by id, and
 * clears them on unbind.
 */
package com.welnoza.module.videoplay;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welnoza.R;

public class BgExoComponent_ViewBinding implements Unbinder {
    private BgExoComponent target;

    public BgExoComponent_ViewBinding(BgExoComponent target) {
        // The component itself is the root that is searched, since it inflates its layout into
        // itself.
        this(target, target);
    }

    public BgExoComponent_ViewBinding(BgExoComponent target, View source) {
        this.target = target;

        target.exoplayerViewBg = Utils.findRequiredViewAsType(source, R.id.exoplayer_view_bg, "field 'exoplayerViewBg'", PlayerView.class);
        target.relRowBgExoplayer = Utils.findRequiredViewAsType(source, R.id.rel_rowBgExoplayer, "field 'relRowBgExoplayer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BgExoComponent target = this.target;
        // A second unbind throws, because the target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exoplayerViewBg = null;
        target.relRowBgExoplayer = null;
    }
}
