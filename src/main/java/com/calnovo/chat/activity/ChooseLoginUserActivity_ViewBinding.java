/*
 * Attaches the activity's RecyclerView field and the back button's click handler in the
 * constructor, and detaches both in unbind.
 */
package com.calnovo.chat.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class ChooseLoginUserActivity_ViewBinding implements Unbinder {
  private ChooseLoginUserActivity target;

  private View view_back;

  @UiThread
  public ChooseLoginUserActivity_ViewBinding(ChooseLoginUserActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginUserActivity_ViewBinding(final ChooseLoginUserActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_choose_login_user, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view_back = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginUserActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
