/*
 * Finds the switch under the given root, stores it in the activity's field and forwards its
 * clicks; unbind clears both and throws if called twice.
 */
package com.welnoza.module.support;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnoza.R;

/**
 * Binds SettingActivity's notification switch and routes its clicks to onViewClicked. Released
 * through unbind().
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewSwitchSettingNotification;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the switch is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_Setting_notification, "field 'switchSettingNotification' and method 'onViewClicked'");
    target.switchSettingNotification = Utils.castView(view, R.id.switch_Setting_notification, "field 'switchSettingNotification'", SwitchCompat.class);
    viewSwitchSettingNotification = view;
    // Debounced, so rapid taps made before the first is handled reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSettingNotification = null;

    // Detaching the listener stops the switch from still calling into the released activity.
    viewSwitchSettingNotification.setOnClickListener(null);
    viewSwitchSettingNotification = null;
  }
}
