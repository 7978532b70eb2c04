/*
 * The single-argument constructor searches the activity's decor view; the other looks up
 * et_content as an EditText and gives back and btn_push listeners that forward to onClick. unbind
 * nulls the target first, so a second call throws, then clears the field and detaches both
 * listeners.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Binds the note field and routes the two clicks to onClick; debouncing drops rapid repeat taps.
 */
public class CreateErrorFollowMsgActivity_ViewBinding implements Unbinder {
  private CreateErrorFollowMsgActivity target;

  private View backView;
  private View btnPushView;

  public CreateErrorFollowMsgActivity_ViewBinding(CreateErrorFollowMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateErrorFollowMsgActivity_ViewBinding(final CreateErrorFollowMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the layout lacks et_content or it is not an
    // EditText.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
    btnPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateErrorFollowMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;

    // Detaching the listeners keeps taps after unbind from reaching the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnPushView.setOnClickListener(null);
    btnPushView = null;
  }
}
