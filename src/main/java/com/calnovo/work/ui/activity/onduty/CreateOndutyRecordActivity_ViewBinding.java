/*
 * Binds the activity's fields to views found under a given root, and routes clicks from back,
 * class choice and send to its onClick through DebouncingOnClickListener. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind also nulls each bound field
 * and works only once; a second call throws IllegalStateException.
 */
package com.calnovo.work.ui.activity.onduty;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateOndutyRecordActivity_ViewBinding implements Unbinder {
  private CreateOndutyRecordActivity target;

  private View view2131296417;

  private View view2131297479;

  private View view2131296471;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before binding.
   */
  public CreateOndutyRecordActivity_ViewBinding(CreateOndutyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOndutyRecordActivity_ViewBinding(final CreateOndutyRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup uses the description string in its error when the view is absent or of
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'mRecyclerViewPic'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mLLOldPic = Utils.findRequiredViewAsType(source, R.id.ll_old_pic, "field 'mLLOldPic'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_class, "method 'onClick'");
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOndutyRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewPic = null;
    target.mEtContent = null;
    target.mLLOldPic = null;
    target.mTvTitle = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
