/*
 * Connects an OnDutyActivity's views to its fields and click handlers, and later undoes that link.
 * The constructor finds fourteen numbered areas in the source view, each with an ImageView, a
 * TextView and a LinearLayout, plus a date TextView. Each area's LinearLayout sends clicks to
 * onOndutyTeacherClick, and the date, back and onduty_record views send clicks to onClick. Every
 * view that gets a listener is also kept in one of this class's view-prefixed fields so unbind can
 * detach it. unbind can succeed only once per instance; it clears the target's bound fields first
 * and then every listener.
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
 * Holds the binding state for one activity instance: the target, and the seventeen clickable views
 * whose listeners must be removed on unbind.
 */
public class OnDutyActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound marker: non-null from construction until the first unbind, null
     * afterwards, which is what makes a second unbind throw.
     */
    private OnDutyActivity target;

    /**
     * Fourteen of these fields are the area LinearLayouts and three are the date, back and
     * onduty_record views. back and onduty_record are never stored on the target, so these fields
     * are the only way unbind can reach them to clear their listeners.
     */
    private View view7f090344;
    private View view7f09035f;
    private View view7f090367;
    private View view7f090346;
    private View view7f090342;
    private View view7f090362;
    private View view7f090360;
    private View view7f09033d;
    private View view7f090351;
    private View view7f090366;
    private View view7f09033e;
    private View view7f09036b;
    private View view7f090368;
    private View view7f090345;
    private View view7f09017d;
    private View view7f0900a1;
    private View view7f090410;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's layout must already be set, or the first required lookup fails.
     */
    public OnDutyActivity_ViewBinding(OnDutyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it. Until unbind runs,
     * every listener keeps a strong reference to the activity through that capture.
     */
    public OnDutyActivity_ViewBinding(final OnDutyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not an
        // ImageView. The quoted description names the field in the error, so a layout missing any
        // of the fourteen areas fails here at bind time instead of failing later.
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
        // The fourteen TextViews follow the same required-lookup rule as the images. Each index
        // pairs with the ImageView and LinearLayout of the same numbered area.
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
        // The lookup and the cast are done separately because this view is both a field and a
        // click source. The untyped view is kept for the listener, and only the field gets the
        // LinearLayout cast. The description names both uses so an error shows which binding
        // failed.
        view = Utils.findRequiredView(source, R.id.ll_first_area, "field 'mLLFirst' and method 'onOndutyTeacherClick'");
        target.mLLFirst = Utils.castView(view, R.id.ll_first_area, "field 'mLLFirst'", LinearLayout.class);
        // Kept so unbind can later call setOnClickListener(null) on this exact view.
        view7f090344 = view;
        // DebouncingOnClickListener passes clicks to doClick while collapsing rapid repeated
        // clicks into one, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through unchanged. All fourteen areas share this one
                // handler, so that view is what tells the areas apart.
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_second_area, "field 'mLLSecond' and method 'onOndutyTeacherClick'");
        target.mLLSecond = Utils.castView(view, R.id.ll_second_area, "field 'mLLSecond'", LinearLayout.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_third_area, "field 'mLLThird' and method 'onOndutyTeacherClick'");
        target.mLLThird = Utils.castView(view, R.id.ll_third_area, "field 'mLLThird'", LinearLayout.class);
        view7f090367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fourth_area, "field 'mLLFourth' and method 'onOndutyTeacherClick'");
        target.mLLFourth = Utils.castView(view, R.id.ll_fourth_area, "field 'mLLFourth'", LinearLayout.class);
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fifth_area, "field 'mLLFifth' and method 'onOndutyTeacherClick'");
        target.mLLFifth = Utils.castView(view, R.id.ll_fifth_area, "field 'mLLFifth'", LinearLayout.class);
        view7f090342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        // The sixth through fourteenth areas repeat the same pattern: a required lookup, a
        // LinearLayout cast into the matching mLL field, storage for unbind, and a debounced
        // forward to onOndutyTeacherClick.
        view = Utils.findRequiredView(source, R.id.ll_sixth_area, "field 'mLLSixth' and method 'onOndutyTeacherClick'");
        target.mLLSixth = Utils.castView(view, R.id.ll_sixth_area, "field 'mLLSixth'", LinearLayout.class);
        view7f090362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_seventh_area, "field 'mLLSeventh' and method 'onOndutyTeacherClick'");
        target.mLLSeventh = Utils.castView(view, R.id.ll_seventh_area, "field 'mLLSeventh'", LinearLayout.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_eighth_area, "field 'mLLEighth' and method 'onOndutyTeacherClick'");
        target.mLLEighth = Utils.castView(view, R.id.ll_eighth_area, "field 'mLLEighth'", LinearLayout.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ninth_area, "field 'mLLNinth' and method 'onOndutyTeacherClick'");
        target.mLLNinth = Utils.castView(view, R.id.ll_ninth_area, "field 'mLLNinth'", LinearLayout.class);
        view7f090351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tenth_area, "field 'mLLTenth' and method 'onOndutyTeacherClick'");
        target.mLLTenth = Utils.castView(view, R.id.ll_tenth_area, "field 'mLLTenth'", LinearLayout.class);
        view7f090366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_eleventh_area, "field 'mLLEleventh' and method 'onOndutyTeacherClick'");
        target.mLLEleventh = Utils.castView(view, R.id.ll_eleventh_area, "field 'mLLEleventh'", LinearLayout.class);
        view7f09033e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_twelfth_area, "field 'mLLTwelfth' and method 'onOndutyTeacherClick'");
        target.mLLTwelfth = Utils.castView(view, R.id.ll_twelfth_area, "field 'mLLTwelfth'", LinearLayout.class);
        view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_thirteenth_area, "field 'mLLThirteenth' and method 'onOndutyTeacherClick'");
        target.mLLThirteenth = Utils.castView(view, R.id.ll_thirteenth_area, "field 'mLLThirteenth'", LinearLayout.class);
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        // This is the last area. After it, all fourteen LinearLayouts are both assigned on the
        // target and recorded in the view-prefixed fields.
        view = Utils.findRequiredView(source, R.id.ll_fourteenth_area, "field 'mLLFourteenth' and method 'onOndutyTeacherClick'");
        target.mLLFourteenth = Utils.castView(view, R.id.ll_fourteenth_area, "field 'mLLFourteenth'", LinearLayout.class);
        view7f090345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOndutyTeacherClick(p0);
            }
        });
        // The date view is both a bound field (mTvDate, cast to TextView) and a click source.
        // Unlike the areas, it forwards to the general onClick handler.
        view = Utils.findRequiredView(source, R.id.date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.date, "field 'mTvDate'", TextView.class);
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back is only a click source, so it gets no typed field and no cast. Its description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0900a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // onduty_record, like back, is bound only for clicks, and it also forwards to onClick. The
        // handler has to tell these three views apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.onduty_record, "method 'onClick'");
        view7f090410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every reference the binding created, so the activity and its views can be freed.
     */
    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared right away while the method still has
        // an object to null out fields on.
        OnDutyActivity target = this.target;
        // Calling unbind twice is a usage error. It fails loudly here instead of clearing the same
        // target again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so that a later call is detected even if this one stops
        // partway.
        this.target = null;

        // Nulling the image references means the activity no longer holds these views after
        // unbind. Any later use of these fields by the activity will hit null.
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
        // The LinearLayout fields are cleared as well. Their views are still listed in this
        // class's own fields, which are cleared below.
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
        // mTvDate is the last target field bound by the constructor, so after this the target
        // holds no bound views.
        target.mTvDate = null;

        // Removing each listener drops the anonymous class that captured target, which ends the
        // views' hold on the activity. Each view field is nulled right after its listener is
        // removed.
        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f090367.setOnClickListener(null);
        view7f090367 = null;
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
        view7f090342.setOnClickListener(null);
        view7f090342 = null;
        view7f090362.setOnClickListener(null);
        view7f090362 = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f090351.setOnClickListener(null);
        view7f090351 = null;
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f09033e.setOnClickListener(null);
        view7f09033e = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
        view7f090345.setOnClickListener(null);
        view7f090345 = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
        // back and onduty_record are cleared last, the same way as the rest. Their listeners
        // reached the activity too, even though the target never had fields for them.
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090410.setOnClickListener(null);
        view7f090410 = null;
    }
}
