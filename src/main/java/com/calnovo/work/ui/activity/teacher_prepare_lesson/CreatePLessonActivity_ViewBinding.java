/*
 * Wires the lesson-creation screen's views into fields of CreatePLessonActivity and sends four
 * clickable views to its handler methods. Construction looks up every view by id under a root view
 * and throws if one is missing or has the wrong type, so the activity's layout must define all of
 * them. The four clickable views are kept in private fields so unbind can later detach their
 * listeners. unbind then nulls every field it set and may run only once per binding.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreatePLessonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the mark that the binding is still live; a second unbind finds
   * it null and throws.
   */
  private CreatePLessonActivity target;

  /**
   * Held, like the three view fields below, only so unbind can remove its click listener.
   */
  private View loadingFailView;

  private View backView;

  private View previewView;

  private View pushView;

  @UiThread
  public CreatePLessonActivity_ViewBinding(CreatePLessonActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity window can be
    // found; it must run after the layout is set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePLessonActivity_ViewBinding(final CreatePLessonActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into a field where one exists, stored
    // for unbind, then given a listener.
    View view;
    target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_teach_title, "field 'mTvTopicTitle'", TextView.class);
    target.mTvTableTitle = Utils.findRequiredViewAsType(source, R.id.create_plesson_table_title, "field 'mTvTableTitle'", TextView.class);
    target.mEtTimeCount = Utils.findRequiredViewAsType(source, R.id.edit_teach_count, "field 'mEtTimeCount'", EditText.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.edit_teach_type, "field 'mEtType'", EditText.class);
    target.mEtPrepare = Utils.findRequiredViewAsType(source, R.id.edit_teach_prepare, "field 'mEtPrepare'", EditText.class);
    target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
    target.mContent_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    // The failure text is both a bound field and a click target, so it is found once as a plain
    // View and then cast, with one lookup serving both uses.
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    loadingFailView = view;
    // The debouncing listener drops a click that arrives before the main thread has run its reset
    // after the previous click, so a fast double tap calls the retry handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'onPreviewClick'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onPushClick'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // activity while a repeated call sees null and throws.
    CreatePLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopicTitle = null;
    target.mTvTableTitle = null;
    target.mEtTimeCount = null;
    target.mEtType = null;
    target.mEtPrepare = null;
    target.mViewLineTop = null;
    target.mViewLineBottom = null;
    target.mContent_ll = null;
    target.mScrollView = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that call into the activity.
    loadingFailView.setOnClickListener(null);
    loadingFailView = null;
    backView.setOnClickListener(null);
    backView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
