/*
 * Connects a TeacherSignInFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id and stores it in the fragment's fields. It also attaches debounced
 * click listeners to four views, and all four call the fragment's single onClick. Those four views
 * are also kept here so that unbind can remove their listeners. unbind undoes the constructor and
 * may run only once: it clears both the fragment's view fields and these listener references.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherSignInFragment_ViewBinding implements Unbinder {
  private TeacherSignInFragment target;

  /**
   * These views carry click listeners and are held only so unbind can detach them; refreshView has
   * no matching field on the fragment.
   */
  private View dateView;
  private View signInBtnView;
  private View locationAgainView;
  private View refreshView;

  /**
   * Each required lookup throws an exception naming the field when its id is missing from source.
   * A layout that drops one of these ids therefore fails here at binding time, instead of later
   * with a null field.
   */
  public TeacherSignInFragment_ViewBinding(final TeacherSignInFragment target, View source) {
    this.target = target;

    View view;
    target.mTopBarRl = Utils.findRequiredViewAsType(source, R.id.top_bar_rl, "field 'mTopBarRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.date, "field 'mTopDate' and method 'onClick'");
    target.mTopDate = Utils.castView(view, R.id.date, "field 'mTopDate'", TextView.class);
    dateView = view;
    // DebouncingOnClickListener passes a click to doClick but drops further clicks until it
    // re-enables on a main-thread post, so a quick double tap reaches onClick once. The fragment
    // tells the views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mNoNeedAttend = Utils.findRequiredViewAsType(source, R.id.no_need_attend, "field 'mNoNeedAttend'", TextView.class);
    target.mTimeErrorLl = Utils.findRequiredViewAsType(source, R.id.time_error_ll, "field 'mTimeErrorLl'", LinearLayout.class);
    target.mTimeErrorDetail = Utils.findRequiredViewAsType(source, R.id.time_error_detail, "field 'mTimeErrorDetail'", TextView.class);
    target.sign_in_btn_ll = Utils.findRequiredViewAsType(source, R.id.sign_in_btn_ll, "field 'sign_in_btn_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'sign_in_btn' and method 'onClick'");
    target.sign_in_btn = Utils.castView(view, R.id.sign_in_btn, "field 'sign_in_btn'", LinearLayout.class);
    signInBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in_name = Utils.findRequiredViewAsType(source, R.id.sign_in_name, "field 'sign_in_name'", TextView.class);
    target.sign_in_time_now = Utils.findRequiredViewAsType(source, R.id.sign_in_time_now, "field 'sign_in_time_now'", TextView.class);
    target.sign_in_detail = Utils.findRequiredViewAsType(source, R.id.sign_in_detail, "field 'sign_in_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_again, "field 'location_again' and method 'onClick'");
    target.location_again = Utils.castView(view, R.id.location_again, "field 'location_again'", TextView.class);
    locationAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for the refresh view; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherSignInFragment target = this.target;
    // Clearing target first means a second unbind throws here instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarRl = null;
    target.mTopDate = null;
    target.mListView = null;
    target.mNoNeedAttend = null;
    target.mTimeErrorLl = null;
    target.mTimeErrorDetail = null;
    target.sign_in_btn_ll = null;
    target.sign_in_btn = null;
    target.sign_in_name = null;
    target.sign_in_time_now = null;
    target.sign_in_detail = null;
    target.location_again = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners that capture it.
    dateView.setOnClickListener(null);
    dateView = null;
    signInBtnView.setOnClickListener(null);
    signInBtnView = null;
    locationAgainView.setOnClickListener(null);
    locationAgainView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
