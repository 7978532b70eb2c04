/*
 * Connects a GatherPLessonActivity to its layout. The two-argument constructor finds each required
 * view by id, stores it in the activity's fields, and attaches click listeners that call the
 * activity's handlers for retry after a failed load, back, push and preview. The four clickable
 * views are also kept in this object's fields so that unbind can detach their listeners later.
 * unbind may run only once after construction: it clears the activity fields and listeners, and a
 * second call throws.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class GatherPLessonActivity_ViewBinding implements Unbinder {
  private GatherPLessonActivity target;

  private View view7f090371;

  private View view7f0900a1;

  private View view7f09045b;

  private View view7f090451;

  /**
   * The window's decor view is used as the root, so the activity's content view must already be
   * set before this runs, or the required lookups below throw.
   */
  public GatherPLessonActivity_ViewBinding(GatherPLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatherPLessonActivity_ViewBinding(final GatherPLessonActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source; the quoted text names the
    // field or method in that error message.
    target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.teach_title, "field 'mTvTopicTitle'", TextView.class);
    target.mEtTimeCount = Utils.findRequiredViewAsType(source, R.id.teach_count, "field 'mEtTimeCount'", EditText.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.teach_type, "field 'mEtType'", EditText.class);
    target.mEtPrepare = Utils.findRequiredViewAsType(source, R.id.teach_prepare, "field 'mEtPrepare'", EditText.class);
    target.mContent_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
    target.mTvTableTitle = Utils.findRequiredViewAsType(source, R.id.gather_plesson_table_title, "field 'mTvTableTitle'", TextView.class);
    target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    // loading_fail is both a bound field and a click target, so one lookup serves both: the view
    // is cast to TextView for the field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    view7f090371 = view;
    // The debouncing listener ignores a quick repeat tap, so a burst of taps calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onPushClick'");
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'onPreviewClick'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
  }

  @Override
  public void unbind() {
    GatherPLessonActivity target = this.target;
    // The target is cleared before anything else, so a repeated call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopicTitle = null;
    target.mEtTimeCount = null;
    target.mEtType = null;
    target.mEtPrepare = null;
    target.mContent_ll = null;
    target.mTvTableTitle = null;
    target.mViewLineTop = null;
    target.mViewLineBottom = null;
    target.mScrollView = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable after unbind.
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
  }
}
