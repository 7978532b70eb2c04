/*
 * Wires MyTeacTalkListActivity to its layout: it finds the five required views and stores them in
 * the activity's fields, then attaches debouncing click listeners to back, my_talk_ll and
 * experience_ll that call onBackClick, onNewClick and onCatchClick. Each clickable view is kept in
 * a field so unbind can detach its listener; unbind then nulls every field.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class MyTeacTalkListActivity_ViewBinding implements Unbinder {
  private MyTeacTalkListActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f0900a1;

  private View view7f0903d1;

  private View view7f0901fe;

  public MyTeacTalkListActivity_ViewBinding(MyTeacTalkListActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeacTalkListActivity_ViewBinding(final MyTeacTalkListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or wrong view type fails here and names the quoted
    // field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mTvMyTalkTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_talk, "field 'mTvMyTalkTitle'", TextView.class);
    target.mTvMyExperienceTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_experience, "field 'mTvMyExperienceTitle'", TextView.class);
    target.mTvMyTalkLine = Utils.findRequiredViewAsType(source, R.id.my_talk_line, "field 'mTvMyTalkLine'", TextView.class);
    target.mTvMyExperienceLine = Utils.findRequiredViewAsType(source, R.id.experience_line, "field 'mTvMyExperienceLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_talk_ll, "method 'onNewClick'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_ll, "method 'onCatchClick'");
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatchClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyTeacTalkListActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMyTalkTitle = null;
    target.mTvMyExperienceTitle = null;
    target.mTvMyTalkLine = null;
    target.mTvMyExperienceLine = null;

    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
  }
}
