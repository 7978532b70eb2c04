/*
 * Binds six views to SelectTeacherActivity fields and routes clicks on the confirm, back and
 * refresh views to its handlers. Back and refresh both call onBackClick with the clicked view, so
 * that handler must tell them apart by view. Views with listeners are kept privately so unbind can
 * detach them; unbind works once for each binding object.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class SelectTeacherActivity_ViewBinding implements Unbinder {
  private SelectTeacherActivity target;

  /**
   * Views holding click listeners; back and refresh have no activity field, so these are the only
   * references for detaching them.
   */
  private View view_confirm;
  private View view_back;
  private View view_tv_refresh;

  @UiThread
  public SelectTeacherActivity_ViewBinding(SelectTeacherActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTeacherActivity_ViewBinding(final SelectTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    // A single lookup supplies both the confirm field and its click handler.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mTvComfirm' and method 'onConfirmClick'");
    target.mTvComfirm = Utils.castView(view, R.id.confirm, "field 'mTvComfirm'", TextView.class);
    view_confirm = view;
    // The debouncing listener ignores rapid repeat taps, so confirm is not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected, "field 'mRecyclerViewSelected'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the handler can check its id.
        target.onBackClick(p0);
      }
    });
    // Refresh is routed to onBackClick as well; only the passed view distinguishes the two clicks.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onBackClick'");
    view_tv_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeacherActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImgSearch = null;
    target.mTvComfirm = null;
    target.mEtSearch = null;
    target.mRecyclerViewSelected = null;
    target.mRecyclerViewSearch = null;

    // Removing the listeners drops the anonymous objects that reference the activity.
    view_confirm.setOnClickListener(null);
    view_confirm = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_refresh.setOnClickListener(null);
    view_tv_refresh = null;
  }
}
