/*
 * Binds GatherContentActivity's four view fields by id under a root view and sends the back, push
 * and copy views to the activity's click handlers. Lookup throws if an id is missing or has the
 * wrong type. The three clickable views are kept so unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class GatherContentActivity_ViewBinding implements Unbinder {
  private GatherContentActivity target;

  private View backView;

  private View pushView;

  private View copyView;

  @UiThread
  public GatherContentActivity_ViewBinding(GatherContentActivity target) {
    // Uses the decor view as root, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherContentActivity_ViewBinding(final GatherContentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEtContent'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    // Each click goes through a debouncing listener, so a rapid repeat tap is dropped instead of,
    // for instance, posting the edited text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onPushClick'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onContentClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    GatherContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mEtContent = null;
    target.mTvContent = null;
    target.mRecyclerView = null;

    // Listeners are removed before the stored views are dropped, since this binding can no longer
    // reach the views once the fields are nulled.
    backView.setOnClickListener(null);
    backView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
