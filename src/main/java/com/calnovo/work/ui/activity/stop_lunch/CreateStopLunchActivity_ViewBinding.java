/*
 * Connects the layout of CreateStopLunchActivity to its fields and click handler, and undoes that
 * link on unbind. The constructor looks up three labels and five clickable views in a source view.
 * It assigns the labels to the activity's fields and gives each clickable view a listener that
 * forwards to the activity's onClick. unbind clears those fields and listeners and can succeed
 * only once.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateStopLunchActivity_ViewBinding implements Unbinder {
    private CreateStopLunchActivity target;

    /**
     * Held only so unbind can remove each listener; there is one field per clickable view.
     */
    private View view2131296417;
    private View view2131297513;
    private View view2131297827;
    private View view2131297509;
    private View view2131297511;

    public CreateStopLunchActivity_ViewBinding(CreateStopLunchActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateStopLunchActivity_ViewBinding(final CreateStopLunchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'mTvStuName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_stop_type, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296417 = view;
        // The debouncing listener ignores a click that comes right after another handled click,
        // which keeps quick repeat taps from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stu_next, "method 'onClick'");
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131297827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stop_date, "method 'onClick'");
        view2131297509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stop_type_next, "method 'onClick'");
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CreateStopLunchActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStuName = null;
        target.mTvDate = null;
        target.mTvType = null;

        // Removing the listeners stops these views from pointing back at the activity.
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
        view2131297509.setOnClickListener(null);
        view2131297509 = null;
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
    }
}
