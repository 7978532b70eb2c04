/*
 * Wires a SettingActivity to its layout. It looks up the version and cache-size labels and
 * attaches click listeners to seven rows. Every row forwards the clicked view to the same onClick,
 * which tells the rows apart by id. Each clickable view is kept in a field so unbind can remove
 * its listener. After unbind, the activity's two view fields are null, and a second unbind throws
 * IllegalStateException.
 */
package com.calnovo.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  private View view2131296424;

  private View view2131296371;

  private View view2131296507;

  private View view2131296773;

  private View view2131297483;

  private View view2131297074;

  private View view2131297484;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view is
    // not a TextView.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mTvVersion'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    // These rows have no field on the activity; they are looked up only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.change_psw, "method 'onClick'");
    view2131296424 = view;
    // The debouncing listener ignores a click arriving before an earlier debounced click has been
    // handled, so a double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through because SettingActivity.onClick switches on its id to choose
        // the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login_phone, "method 'onClick'");
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_user, "method 'onClick'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the activity's fields be cleared after this binding's own reference
    // is nulled.
    SettingActivity target = this.target;
    // Guards against a second call, which would otherwise dereference already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from keeping its view tree reachable after unbinding.
    target.mTvVersion = null;
    target.mTvCacheSize = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
  }
}
