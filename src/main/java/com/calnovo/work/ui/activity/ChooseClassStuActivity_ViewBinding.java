/*
 * Binds ChooseClassStuActivity's view fields and click handling to views found under a root view,
 * and undoes both in unbind. The constructor looks up five views as typed fields on the activity.
 * It then attaches a debouncing click listener to three more views, each forwarding to the
 * activity's single onClick. Those three views are kept here so unbind can detach their listeners.
 * unbind may run only once per binding.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseClassStuActivity_ViewBinding implements Unbinder {
  private ChooseClassStuActivity target;

  private View view2131296417;

  private View view2131297827;

  private View view2131297972;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ChooseClassStuActivity_ViewBinding(ChooseClassStuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseClassStuActivity_ViewBinding(final ChooseClassStuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mRecyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected, "field 'mRecyclerViewSelected'", RecyclerView.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so unbind can later remove this listener.
    view2131296417 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share target.onClick, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseClassStuActivity target = this.target;
    // target is nulled on the first call, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.mRecyclerViewSelected = null;
    target.mImgSearch = null;
    target.mEtSearch = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which
    // captured target.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
  }
}
