/*
 * Connects a CreateActiveActivity to its layout with ButterKnife. The two-argument constructor
 * looks up five views into the activity's fields and puts debounced click listeners on five other
 * views, all forwarding to the activity's single onClick. unbind later reverses this. Binding must
 * happen after the layout is set, since every lookup fails on a missing id, and unbind may run
 * only once.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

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

public class CreateActiveActivity_ViewBinding implements Unbinder {
  private CreateActiveActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; the activity holds no field
   * for them.
   */
  private View view_back;
  private View view_choose_stu;
  private View view_btn_create_talk;
  private View view_start_date_rl;
  private View view_end_date_rl;

  @UiThread
  public CreateActiveActivity_ViewBinding(CreateActiveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateActiveActivity_ViewBinding(final CreateActiveActivity target, View source) {
    this.target = target;

    View view;
    target.mStartDate_tv = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate_tv'", TextView.class);
    target.mEndDate_tv = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.tv_stu_parent_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_parent_name, "field 'tv_stu_parent_name'", TextView.class);
    // The quoted text names this binding in the error thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_stu, "method 'onClick'");
    view_choose_stu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_talk, "method 'onClick'");
    view_btn_create_talk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_rl, "method 'onClick'");
    view_start_date_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "method 'onClick'");
    view_end_date_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateActiveActivity target = this.target;
    // target is nulled first, so a repeat unbind fails here instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartDate_tv = null;
    target.mEndDate_tv = null;
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.tv_stu_parent_name = null;

    // Detaching each anonymous listener drops its hold on the activity, so the views no longer
    // keep it reachable.
    view_back.setOnClickListener(null);
    view_back = null;
    view_choose_stu.setOnClickListener(null);
    view_choose_stu = null;
    view_btn_create_talk.setOnClickListener(null);
    view_btn_create_talk = null;
    view_start_date_rl.setOnClickListener(null);
    view_start_date_rl = null;
    view_end_date_rl.setOnClickListener(null);
    view_end_date_rl = null;
  }
}
