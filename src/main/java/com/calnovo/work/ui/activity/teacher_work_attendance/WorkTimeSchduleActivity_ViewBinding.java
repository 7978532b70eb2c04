/*
 * Wires WorkTimeSchduleActivity to its layout. It stores a recycler view, a radio group and eight
 * text views into the activity's fields and attaches debouncing click listeners. The seven weekday
 * views call onWeekClick, while update, back, next and pervious call onClick. unbind undoes this
 * work: it clears the activity's fields, then removes each listener, and it may run only once per
 * binding.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class WorkTimeSchduleActivity_ViewBinding implements Unbinder {
  private WorkTimeSchduleActivity target;

  /**
   * Every view that gets a click listener is kept in one of these fields, whether or not it is
   * also stored on the activity, so that unbind can detach each listener.
   */
  private View view_tv_mon;
  private View view_tv_tue;
  private View view_tv_wed;
  private View view_tv_thur;
  private View view_tv_fri;
  private View view_tv_sat;
  private View view_tv_sun;
  private View view_update;
  private View view_back;
  private View view_next;
  private View view_pervious;

  @UiThread
  public WorkTimeSchduleActivity_ViewBinding(WorkTimeSchduleActivity target) {
    // Looks up views under the window's decor view, so it works only after the activity's content
    // view has been set. Any missing required id throws, and the error names the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTimeSchduleActivity_ViewBinding(final WorkTimeSchduleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The seven weekday text views are both stored on the activity and clickable. All seven pass
    // the tapped view to the same onWeekClick.
    view = Utils.findRequiredView(source, R.id.tv_mon, "field 'mTvOne' and method 'onWeekClick'");
    // castView checks that the found view is a TextView and throws, naming the quoted field, if
    // the layout gives another type.
    target.mTvOne = Utils.castView(view, R.id.tv_mon, "field 'mTvOne'", TextView.class);
    view_tv_mon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tue, "field 'mTvTwo' and method 'onWeekClick'");
    target.mTvTwo = Utils.castView(view, R.id.tv_tue, "field 'mTvTwo'", TextView.class);
    view_tv_tue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wed, "field 'mTvThree' and method 'onWeekClick'");
    target.mTvThree = Utils.castView(view, R.id.tv_wed, "field 'mTvThree'", TextView.class);
    view_tv_wed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thur, "field 'mTvFour' and method 'onWeekClick'");
    target.mTvFour = Utils.castView(view, R.id.tv_thur, "field 'mTvFour'", TextView.class);
    view_tv_thur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fri, "field 'mTvFir' and method 'onWeekClick'");
    target.mTvFir = Utils.castView(view, R.id.tv_fri, "field 'mTvFir'", TextView.class);
    view_tv_fri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sat, "field 'mTvSix' and method 'onWeekClick'");
    target.mTvSix = Utils.castView(view, R.id.tv_sat, "field 'mTvSix'", TextView.class);
    view_tv_sat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sun, "field 'mTvSeven' and method 'onWeekClick'");
    target.mTvSeven = Utils.castView(view, R.id.tv_sun, "field 'mTvSeven'", TextView.class);
    view_tv_sun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick(p0);
      }
    });
    // The radio group is only stored; no listener is attached here, so it needs no matching view_*
    // field for unbind.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiagroup, "field 'mRadioGroup'", RadioGroup.class);
    // update is both a stored TextView and a click source. The back, next and pervious views below
    // are click-only and reach the activity only through onClick.
    view = Utils.findRequiredView(source, R.id.update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.update, "field 'mTvUpdate'", TextView.class);
    view_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pervious, "method 'onClick'");
    view_pervious = view;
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
    WorkTimeSchduleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once they are unbound.
    target.mRecyclerView = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvFour = null;
    target.mTvFir = null;
    target.mTvSix = null;
    target.mTvSeven = null;
    target.mRadioGroup = null;
    target.mTvUpdate = null;

    // Each listener is an anonymous class that holds target, so removing it stops the views from
    // keeping the activity reachable.
    view_tv_mon.setOnClickListener(null);
    view_tv_mon = null;
    view_tv_tue.setOnClickListener(null);
    view_tv_tue = null;
    view_tv_wed.setOnClickListener(null);
    view_tv_wed = null;
    view_tv_thur.setOnClickListener(null);
    view_tv_thur = null;
    view_tv_fri.setOnClickListener(null);
    view_tv_fri = null;
    view_tv_sat.setOnClickListener(null);
    view_tv_sat = null;
    view_tv_sun.setOnClickListener(null);
    view_tv_sun = null;
    view_update.setOnClickListener(null);
    view_update = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_next.setOnClickListener(null);
    view_next = null;
    view_pervious.setOnClickListener(null);
    view_pervious = null;
  }
}
