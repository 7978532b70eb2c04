/*
 * Connects MeFragment's annotated fields and click handler to the views of a given layout, and
 * later undoes that connection. The constructor looks up three display views and four clickable
 * rows and wires each row to target.onClick. It keeps the rows in fields so that unbind can detach
 * their listeners and clear the target's view references. unbind may run only once per instance.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MeFragment target;

  /**
   * Held only so that unbind can remove the listener from this row.
   */
  private View view2131297082;

  private View view2131297080;

  private View view2131297083;

  private View view2131297081;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.mIvTeacherPic = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mIvTeacherPic'", ImageView.class);
    target.mTvTeaceherName = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'mTvTeaceherName'", TextView.class);
    target.mTvTeacherIdea = Utils.findRequiredViewAsType(source, R.id.tv_teacher_idea, "field 'mTvTeacherIdea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drawer_schedule, "method 'onClick'");
    view2131297082 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drawer_memo, "method 'onClick'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drawer_setting, "method 'onClick'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drawer_pic, "method 'onClick'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The target is nulled right after this check, so a second unbind fails loudly instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTeacherPic = null;
    target.mTvTeaceherName = null;
    target.mTvTeacherIdea = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
  }
}
