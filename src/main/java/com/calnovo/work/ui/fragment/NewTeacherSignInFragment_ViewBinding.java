/*
 * Connects NewTeacherSignInFragment's view fields and its click handler to a sign-in layout. The
 * layout holds a list, status and error texts, a sign-in button, a month calendar, a record list
 * with a no-record block, and four clickable labels. The constructor fills twenty-two fields on
 * the target and puts a debounced listener that forwards to target.onClick on eight views, keeping
 * each of those eight in its own field. unbind clears every target field and then detaches and
 * forgets the eight listeners; it may run only once.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.calendar.MonthCalendar;
import com.calnovo.chat.R;

public class NewTeacherSignInFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which serves as the marker that the binding was already released.
   */
  private NewTeacherSignInFragment target;

  /**
   * Holds the sign-in button view so that unbind can detach its listener.
   */
  private View view2131297578;

  /**
   * Holds the location_again view for the same listener cleanup.
   */
  private View view2131297143;

  private View view2131297914;

  private View view2131297898;

  private View view2131297945;

  private View view2131297947;

  private View view2131297429;

  private View view2131297768;

  public NewTeacherSignInFragment_ViewBinding(final NewTeacherSignInFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a wrong view type throws during
    // construction with the field named in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mNoNeedAttend = Utils.findRequiredViewAsType(source, R.id.no_need_attend, "field 'mNoNeedAttend'", TextView.class);
    target.mTimeErrorLl = Utils.findRequiredViewAsType(source, R.id.time_error_ll, "field 'mTimeErrorLl'", LinearLayout.class);
    target.mTimeErrorDetail = Utils.findRequiredViewAsType(source, R.id.time_error_detail, "field 'mTimeErrorDetail'", TextView.class);
    target.sign_in_btn_ll = Utils.findRequiredViewAsType(source, R.id.sign_in_btn_ll, "field 'sign_in_btn_ll'", LinearLayout.class);
    // The button is both a field and a click source, so the raw view is found once, cast into the
    // field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'sign_in_btn' and method 'onClick'");
    target.sign_in_btn = Utils.castView(view, R.id.sign_in_btn, "field 'sign_in_btn'", LinearLayout.class);
    view2131297578 = view;
    // Passes the clicked view to target.onClick, so one handler method receives clicks from all
    // eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in_name = Utils.findRequiredViewAsType(source, R.id.sign_in_name, "field 'sign_in_name'", TextView.class);
    target.sign_in_time_now = Utils.findRequiredViewAsType(source, R.id.sign_in_time_now, "field 'sign_in_time_now'", TextView.class);
    target.sign_in_detail = Utils.findRequiredViewAsType(source, R.id.sign_in_detail, "field 'sign_in_detail'", TextView.class);
    // Follows the same field-plus-click pattern as the sign-in button.
    view = Utils.findRequiredView(source, R.id.location_again, "field 'location_again' and method 'onClick'");
    target.location_again = Utils.castView(view, R.id.location_again, "field 'location_again'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // MonthCalendar comes from the ncalendar library and, like the other views, must be present in
    // the layout.
    target.mMonthCalendar = Utils.findRequiredViewAsType(source, R.id.month_calendar, "field 'mMonthCalendar'", MonthCalendar.class);
    target.mFlRecord = Utils.findRequiredViewAsType(source, R.id.fl_record_list, "field 'mFlRecord'", FrameLayout.class);
    // The record area, its RecyclerView and the no-record block are looked up separately, so each
    // can be changed on its own.
    target.mSignInRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSignInRecordRecyclerView'", RecyclerView.class);
    target.mLLNoRecord = Utils.findRequiredViewAsType(source, R.id.no_record_ll, "field 'mLLNoRecord'", LinearLayout.class);
    target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'mTvNoRecord'", TextView.class);
    // The four labels from tv_late to tv_no_sign_in each follow the field-plus-click pattern, each
    // with its own listener and holding field.
    view = Utils.findRequiredView(source, R.id.tv_late, "field 'mTvLate' and method 'onClick'");
    target.mTvLate = Utils.castView(view, R.id.tv_late, "field 'mTvLate'", TextView.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_early, "field 'mTvGoEarly' and method 'onClick'");
    target.mTvGoEarly = Utils.castView(view, R.id.tv_go_early, "field 'mTvGoEarly'", TextView.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_go_work, "field 'mTvNoGoWork' and method 'onClick'");
    target.mTvNoGoWork = Utils.castView(view, R.id.tv_no_go_work, "field 'mTvNoGoWork'", TextView.class);
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_sign_in, "field 'mTvNoSignIn' and method 'onClick'");
    target.mTvNoSignIn = Utils.castView(view, R.id.tv_no_sign_in, "field 'mTvNoSignIn'", TextView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mFlTodaySignIn = Utils.findRequiredViewAsType(source, R.id.fl_today_sign_in, "field 'mFlTodaySignIn'", FrameLayout.class);
    // refresh and tv_back_today get listeners but no target field, so the fragment reacts to their
    // clicks without holding either view.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_today, "method 'onClick'");
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTeacherSignInFragment target = this.target;
    // Works as a one-shot guard: a second unbind throws because target was already nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the released layout be garbage collected even while the fragment
    // object itself stays alive.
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
    target.mTvDate = null;
    target.mMonthCalendar = null;
    target.mFlRecord = null;
    target.mSignInRecordRecyclerView = null;
    target.mLLNoRecord = null;
    target.mTvNoRecord = null;
    target.mTvLate = null;
    target.mTvGoEarly = null;
    target.mTvNoGoWork = null;
    target.mTvNoSignIn = null;
    target.mTvMonth = null;
    target.mFlTodaySignIn = null;

    // Each listener is removed before its holder field is nulled; the reverse order would leave no
    // reference on which to call setOnClickListener.
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    // The two click-only views are released here like the rest, because these fields hold this
    // binding's only references to them.
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
  }
}
