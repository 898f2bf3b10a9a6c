/*
 * Assigns SearchActivity's view fields from its layout, wires the back image's click to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as the root for every lookup. Each lookup is required and checks the view
 * type, so a missing id or a wrong view class fails at bind time. unbind clears the target before
 * anything else, so a second call throws IllegalStateException.
 */
package com.welnoza.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;
import com.welnoza.module.views.MDSCartView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the back image so that unbind can remove its click listener after the target reference
   * has been cleared.
   */
  private View view7f090176;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchViewSearchActivity = Utils.findRequiredViewAsType(source, R.id.searchView_SearchActivity, "field 'searchViewSearchActivity'", SearchView.class);
    target.progresbarSearchActivity = Utils.findRequiredViewAsType(source, R.id.progresbar_SearchActivity, "field 'progresbarSearchActivity'", ProgressBar.class);
    target.resViewSearchActivity = Utils.findRequiredViewAsType(source, R.id.resView_SearchActivity, "field 'resViewSearchActivity'", RecyclerView.class);
    target.imgEmpttyViewLogo = Utils.findRequiredViewAsType(source, R.id.img_EmpttyView_logo, "field 'imgEmpttyViewLogo'", ImageView.class);
    target.txtEmpttyViewMessage = Utils.findRequiredViewAsType(source, R.id.txt_EmpttyView_message, "field 'txtEmpttyViewMessage'", TextView.class);
    target.emptView = Utils.findRequiredViewAsType(source, R.id.emptView, "field 'emptView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack_SearchActivity, "field 'imgBackSearchActivity' and method 'onViewClicked'");
    target.imgBackSearchActivity = Utils.castView(view, R.id.imgBack_SearchActivity, "field 'imgBackSearchActivity'", ImageView.class);
    view7f090176 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mdsCartView = Utils.findRequiredViewAsType(source, R.id.mdsCartView, "field 'mdsCartView'", MDSCartView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchViewSearchActivity = null;
    target.progresbarSearchActivity = null;
    target.resViewSearchActivity = null;
    target.imgEmpttyViewLogo = null;
    target.txtEmpttyViewMessage = null;
    target.emptView = null;
    target.imgBackSearchActivity = null;
    target.mdsCartView = null;

    // Removing the listener means the view no longer holds the anonymous listener that refers to
    // the activity.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
