/*
 * Fills a TeacherScoreListActivity's recyclerView field from a view tree and forwards clicks on
 * the back view to its onClick, and unbind clears both again.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherScoreListActivity_ViewBinding implements Unbinder {
  private TeacherScoreListActivity target;

  private View view2131492895;

  public TeacherScoreListActivity_ViewBinding(TeacherScoreListActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherScoreListActivity_ViewBinding(final TeacherScoreListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131492895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherScoreListActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The back view has no activity field, so this stored reference is the only way to detach its
    // listener.
    view2131492895.setOnClickListener(null);
    view2131492895 = null;
  }
}
