/*
 * Connects MyNotifyListActivity to its layout by looking up the required recycler_view into
 * mRecyclerView and routing taps on the back view to onCreateClick through a debouncing listener.
 * unbind undoes both.
 */
package com.calnovo.work.ui.activity.notify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class MyNotifyListActivity_ViewBinding implements Unbinder {
    private MyNotifyListActivity target;
    private View view2131296417;

    /**
     * Uses the activity window's decor view as the root for the view lookups.
     */
    public MyNotifyListActivity_ViewBinding(MyNotifyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyNotifyListActivity_ViewBinding(final MyNotifyListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onCreateClick'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyNotifyListActivity target = this.target;
        // A second unbind call throws, because target is already cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view reference and detaches the back listener so the binding holds
        // no views.
        target.mRecyclerView = null;

        view2131296417.setOnClickListener(null);
        view2131296417 = null;
    }
}
