/*
 * Binds MyPrepareLessonActivity's list, filter tab, background, loading, no-data, container and
 * search views into the activity's fields. It also routes taps on the load-failure label to
 * onLoadingFailClick and taps on the back button to onBackClick. All lookups happen at once in the
 * constructor, so a missing id or a view of the wrong type fails when the binding is created.
 * unbind reverses the work by nulling the fields and detaching both click listeners, and it may be
 * called only once.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ExpandTabView;

public class MyPrepareLessonActivity_ViewBinding implements Unbinder {
  private MyPrepareLessonActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View loadingFailView;

  private View backView;

  public MyPrepareLessonActivity_ViewBinding(MyPrepareLessonActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyPrepareLessonActivity_ViewBinding(final MyPrepareLessonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted field name appears in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.p_lesson_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpandableView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'mExpandableView'", ExpandTabView.class);
    target.mV_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'mV_bg'");
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    // loading_fail is both a field and a click source, so it is looked up once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    loadingFailView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run its posted
    // re-enable, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    target.loading_no_data = Utils.findRequiredViewAsType(source, R.id.loading_no_data, "field 'loading_no_data'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'mAll'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mEtSearch'", EditText.class);
    // The back button has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyPrepareLessonActivity target = this.target;
    // target is cleared on the first call, so a repeat call throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mExpandableView = null;
    target.mV_bg = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.loading_no_data = null;
    target.mAll = null;
    target.mEtSearch = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity.
    loadingFailView.setOnClickListener(null);
    loadingFailView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
