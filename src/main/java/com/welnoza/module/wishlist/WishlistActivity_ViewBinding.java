/*
 * Binds seven views of a WishlistActivity, namely the list, the refresh layout, the progress bar,
 * the empty-view parts and the cart view, to the activity's fields, and nulls them on unbind. No
 * listeners are attached here, so unbind only has to clear fields, and it may run only once.
 */
package com.welnoza.module.wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.module.views.MDSCartView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class WishlistActivity_ViewBinding implements Unbinder {
    private WishlistActivity target;

    public WishlistActivity_ViewBinding(WishlistActivity target) {
        // Uses the activity window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WishlistActivity_ViewBinding(WishlistActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has the wrong type.
        target.resViewWishList = Utils.findRequiredViewAsType(source, R.id.resView_WishList, "field 'resViewWishList'", RecyclerView.class);
        target.swipyWishList = Utils.findRequiredViewAsType(source, R.id.swipy_WishList, "field 'swipyWishList'", SwipyRefreshLayout.class);
        target.progressBarWishList = Utils.findRequiredViewAsType(source, R.id.progress_bar_WishList, "field 'progressBarWishList'", ProgressBar.class);
        target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
        target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
        target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
        target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
    }

    @Override
    public void unbind() {
        WishlistActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resViewWishList = null;
        target.swipyWishList = null;
        target.progressBarWishList = null;
        target.imgEmpttyViewLogo = null;
        target.txtEmpttyViewMessage = null;
        target.emptView = null;
        target.mdsCartView = null;
    }
}
