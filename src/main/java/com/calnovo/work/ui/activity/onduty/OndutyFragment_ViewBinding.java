/*
 * Wires an OndutyFragment to its inflated layout. The constructor looks up fourteen image views,
 * fourteen text views and fourteen linear layouts by resource id and stores each in the fragment's
 * fields. It also gives each layout a debounced click listener that forwards to the fragment's
 * onOndutyTeacherClick. The layouts are kept in this object's own fields as well, so unbind can
 * detach their listeners after it has nulled the fragment's fields and dropped its own references.
 */
package com.calnovo.work.ui.activity.onduty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned object can undo every binding
 * made here with one call.
 */
public class OndutyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; unbind sets it to null, and that null
   * is how a repeated unbind is detected.
   */
  private OndutyFragment target;

  /**
   * Each of these fourteen fields keeps the layout that received a click listener. unbind nulls
   * the fragment's own layout fields before it clears listeners, so these private copies are the
   * only way left to reach the views.
   */
  private View llFirstView;
  private View llSecondView;
  private View llThirdView;
  private View llFourthView;
  private View llFifthView;
  private View llSixthView;
  private View llSeventhView;
  private View llEighthView;
  private View llNinthView;
  private View llTenthView;
  private View llEleventhView;
  private View llTwelfthView;
  private View llThirteenthView;
  private View llFourteenthView;

  /**
   * source is the root view searched for every id. target is final so the anonymous listeners can
   * capture it, which means clearing this.target later does not disconnect them; only removing
   * them from the views does. An absent id or a wrong view type throws partway through, leaving
   * the fragment partly bound.
   */
  public OndutyFragment_ViewBinding(final OndutyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable layout: it holds the untyped lookup result that
    // is then cast, stored and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout missing any of these ids fails here instead of leaving a
    // null field in the fragment.
    target.mIvFirst = Utils.findRequiredViewAsType(source, R.id.iv_first_area, "field 'mIvFirst'", ImageView.class);
    target.mIvSecond = Utils.findRequiredViewAsType(source, R.id.iv_second_area, "field 'mIvSecond'", ImageView.class);
    target.mIvThird = Utils.findRequiredViewAsType(source, R.id.iv_third_area, "field 'mIvThird'", ImageView.class);
    target.mIvFourth = Utils.findRequiredViewAsType(source, R.id.iv_fourth_area, "field 'mIvFourth'", ImageView.class);
    target.mIvFifth = Utils.findRequiredViewAsType(source, R.id.iv_fifth_area, "field 'mIvFifth'", ImageView.class);
    target.mIvSixth = Utils.findRequiredViewAsType(source, R.id.iv_sixth_area, "field 'mIvSixth'", ImageView.class);
    target.mIvSeventh = Utils.findRequiredViewAsType(source, R.id.iv_seventh_area, "field 'mIvSeventh'", ImageView.class);
    target.mIvEighth = Utils.findRequiredViewAsType(source, R.id.iv_eighth_area, "field 'mIvEighth'", ImageView.class);
    target.mIvNinth = Utils.findRequiredViewAsType(source, R.id.iv_ninth_area, "field 'mIvNinth'", ImageView.class);
    target.mIvTenth = Utils.findRequiredViewAsType(source, R.id.iv_tenth_area, "field 'mIvTenth'", ImageView.class);
    target.mIvEleventh = Utils.findRequiredViewAsType(source, R.id.iv_eleventh_area, "field 'mIvEleventh'", ImageView.class);
    target.mIvTwelfth = Utils.findRequiredViewAsType(source, R.id.iv_twelfth_area, "field 'mIvTwelfth'", ImageView.class);
    target.mIvThirteenth = Utils.findRequiredViewAsType(source, R.id.iv_thirteenth_area, "field 'mIvThirteenth'", ImageView.class);
    target.mIvFourteenth = Utils.findRequiredViewAsType(source, R.id.iv_fourteenth_area, "field 'mIvFourteenth'", ImageView.class);
    // Text views use the same required lookup and must be TextView instances; a view of another
    // type also fails the lookup with an IllegalStateException.
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first_area, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second_area, "field 'mTvSecond'", TextView.class);
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.tv_third_area, "field 'mTvThird'", TextView.class);
    target.mTvFourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth_area, "field 'mTvFourth'", TextView.class);
    target.mTvFifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth_area, "field 'mTvFifth'", TextView.class);
    target.mTvSixth = Utils.findRequiredViewAsType(source, R.id.tv_sixth_area, "field 'mTvSixth'", TextView.class);
    target.mTvSeventh = Utils.findRequiredViewAsType(source, R.id.tv_seventh_area, "field 'mTvSeventh'", TextView.class);
    target.mTvEighth = Utils.findRequiredViewAsType(source, R.id.tv_eighth_area, "field 'mTvEighth'", TextView.class);
    target.mTvNinth = Utils.findRequiredViewAsType(source, R.id.tv_ninth_area, "field 'mTvNinth'", TextView.class);
    target.mTvTenth = Utils.findRequiredViewAsType(source, R.id.tv_tenth_area, "field 'mTvTenth'", TextView.class);
    target.mTvEleventh = Utils.findRequiredViewAsType(source, R.id.tv_eleventh_area, "field 'mTvEleventh'", TextView.class);
    target.mTvTwelfth = Utils.findRequiredViewAsType(source, R.id.tv_twelfth_area, "field 'mTvTwelfth'", TextView.class);
    target.mTvThirteenth = Utils.findRequiredViewAsType(source, R.id.tv_thirteenth_area, "field 'mTvThirteenth'", TextView.class);
    target.mTvFourteenth = Utils.findRequiredViewAsType(source, R.id.tv_fourteenth_area, "field 'mTvFourteenth'", TextView.class);
    // Clickable layouts take two steps. findRequiredView fetches the untyped view once, so the
    // same instance is both cast into the fragment field and given a listener. Its description
    // names both the field and the handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_first_area, "field 'mLLFirst' and method 'onOndutyTeacherClick'");
    // castView checks that the view is a LinearLayout and throws IllegalStateException otherwise;
    // the uncast reference is what gets saved and listened on.
    target.mLLFirst = Utils.castView(view, R.id.ll_first_area, "field 'mLLFirst'", LinearLayout.class);
    // Saved so unbind can clear this listener after the fragment's mLLFirst has been nulled.
    llFirstView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // step has run, so a fast double tap on an area gives one handler call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen areas call this same handler and pass only the clicked view, so the
        // fragment can tell the areas apart only from that view.
        target.onOndutyTeacherClick(p0);
      }
    });
    // The remaining thirteen areas repeat the find, cast, save and listen steps. Adding an area
    // means adding its lookup here, its listener field above, and its clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_second_area, "field 'mLLSecond' and method 'onOndutyTeacherClick'");
    target.mLLSecond = Utils.castView(view, R.id.ll_second_area, "field 'mLLSecond'", LinearLayout.class);
    llSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third_area, "field 'mLLThird' and method 'onOndutyTeacherClick'");
    target.mLLThird = Utils.castView(view, R.id.ll_third_area, "field 'mLLThird'", LinearLayout.class);
    llThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fourth_area, "field 'mLLFourth' and method 'onOndutyTeacherClick'");
    target.mLLFourth = Utils.castView(view, R.id.ll_fourth_area, "field 'mLLFourth'", LinearLayout.class);
    llFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fifth_area, "field 'mLLFifth' and method 'onOndutyTeacherClick'");
    target.mLLFifth = Utils.castView(view, R.id.ll_fifth_area, "field 'mLLFifth'", LinearLayout.class);
    llFifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sixth_area, "field 'mLLSixth' and method 'onOndutyTeacherClick'");
    target.mLLSixth = Utils.castView(view, R.id.ll_sixth_area, "field 'mLLSixth'", LinearLayout.class);
    llSixthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seventh_area, "field 'mLLSeventh' and method 'onOndutyTeacherClick'");
    target.mLLSeventh = Utils.castView(view, R.id.ll_seventh_area, "field 'mLLSeventh'", LinearLayout.class);
    llSeventhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eighth_area, "field 'mLLEighth' and method 'onOndutyTeacherClick'");
    target.mLLEighth = Utils.castView(view, R.id.ll_eighth_area, "field 'mLLEighth'", LinearLayout.class);
    llEighthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ninth_area, "field 'mLLNinth' and method 'onOndutyTeacherClick'");
    target.mLLNinth = Utils.castView(view, R.id.ll_ninth_area, "field 'mLLNinth'", LinearLayout.class);
    llNinthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tenth_area, "field 'mLLTenth' and method 'onOndutyTeacherClick'");
    target.mLLTenth = Utils.castView(view, R.id.ll_tenth_area, "field 'mLLTenth'", LinearLayout.class);
    llTenthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eleventh_area, "field 'mLLEleventh' and method 'onOndutyTeacherClick'");
    target.mLLEleventh = Utils.castView(view, R.id.ll_eleventh_area, "field 'mLLEleventh'", LinearLayout.class);
    llEleventhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twelfth_area, "field 'mLLTwelfth' and method 'onOndutyTeacherClick'");
    target.mLLTwelfth = Utils.castView(view, R.id.ll_twelfth_area, "field 'mLLTwelfth'", LinearLayout.class);
    llTwelfthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thirteenth_area, "field 'mLLThirteenth' and method 'onOndutyTeacherClick'");
    target.mLLThirteenth = Utils.castView(view, R.id.ll_thirteenth_area, "field 'mLLThirteenth'", LinearLayout.class);
    llThirteenthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
    // Last area; once this block finishes, every fragment field bound here is non-null and all
    // fourteen layouts carry listeners.
    view = Utils.findRequiredView(source, R.id.ll_fourteenth_area, "field 'mLLFourteenth' and method 'onOndutyTeacherClick'");
    target.mLLFourteenth = Utils.castView(view, R.id.ll_fourteenth_area, "field 'mLLFourteenth'", LinearLayout.class);
    llFourteenthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOndutyTeacherClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the fragment after this object has let go of it.
    OndutyFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run no more than once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields leaves the fragment with no references to these views;
    // fragment code that reads them after unbind sees null.
    target.mIvFirst = null;
    target.mIvSecond = null;
    target.mIvThird = null;
    target.mIvFourth = null;
    target.mIvFifth = null;
    target.mIvSixth = null;
    target.mIvSeventh = null;
    target.mIvEighth = null;
    target.mIvNinth = null;
    target.mIvTenth = null;
    target.mIvEleventh = null;
    target.mIvTwelfth = null;
    target.mIvThirteenth = null;
    target.mIvFourteenth = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvThird = null;
    target.mTvFourth = null;
    target.mTvFifth = null;
    target.mTvSixth = null;
    target.mTvSeventh = null;
    target.mTvEighth = null;
    target.mTvNinth = null;
    target.mTvTenth = null;
    target.mTvEleventh = null;
    target.mTvTwelfth = null;
    target.mTvThirteenth = null;
    target.mTvFourteenth = null;
    target.mLLFirst = null;
    target.mLLSecond = null;
    target.mLLThird = null;
    target.mLLFourth = null;
    target.mLLFifth = null;
    target.mLLSixth = null;
    target.mLLSeventh = null;
    target.mLLEighth = null;
    target.mLLNinth = null;
    target.mLLTenth = null;
    target.mLLEleventh = null;
    target.mLLTwelfth = null;
    target.mLLThirteenth = null;
    target.mLLFourteenth = null;

    // Listeners are removed through the saved views because the fragment fields were just nulled.
    // Each anonymous listener captures the fragment, so a listener left in place would keep the
    // fragment reachable from its view.
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llSecondView.setOnClickListener(null);
    llSecondView = null;
    llThirdView.setOnClickListener(null);
    llThirdView = null;
    llFourthView.setOnClickListener(null);
    llFourthView = null;
    llFifthView.setOnClickListener(null);
    llFifthView = null;
    llSixthView.setOnClickListener(null);
    llSixthView = null;
    llSeventhView.setOnClickListener(null);
    llSeventhView = null;
    llEighthView.setOnClickListener(null);
    llEighthView = null;
    llNinthView.setOnClickListener(null);
    llNinthView = null;
    llTenthView.setOnClickListener(null);
    llTenthView = null;
    llEleventhView.setOnClickListener(null);
    llEleventhView = null;
    llTwelfthView.setOnClickListener(null);
    llTwelfthView = null;
    llThirteenthView.setOnClickListener(null);
    llThirteenthView = null;
    // Last of the fourteen; removing a pair here without its counterpart in the constructor would
    // leave a listener that still calls into the fragment.
    llFourteenthView.setOnClickListener(null);
    llFourteenthView = null;
  }
}
