/*
 * Connects PLessonConcludedActivity's three edit boxes and loading overlay views to its fields,
 * and wires the back and push buttons to onBackClick and onPushClick. All lookups happen in the
 * constructor, so a missing id or a wrong view type fails when the binding is created. unbind
 * nulls the fields, detaches both listeners and may be called only once.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PLessonConcludedActivity_ViewBinding implements Unbinder {
  private PLessonConcludedActivity target;

  /**
   * The back and push views are held only so unbind can detach their listeners.
   */
  private View backView;

  private View pushView;

  public PLessonConcludedActivity_ViewBinding(PLessonConcludedActivity target) {
    // The decor view is the search root, so ids from anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public PLessonConcludedActivity_ViewBinding(final PLessonConcludedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if summary_content is absent or is not an EditText, naming the field in the message.
    target.mEtSummaryContent = Utils.findRequiredViewAsType(source, R.id.summary_content, "field 'mEtSummaryContent'", EditText.class);
    target.mEtHomeworkContent = Utils.findRequiredViewAsType(source, R.id.homework_content, "field 'mEtHomeworkContent'", EditText.class);
    target.mEtTeachReportContent = Utils.findRequiredViewAsType(source, R.id.teach_report_content, "field 'mEtTeachReportContent'", EditText.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    target.loading_fl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loading_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The push button has no field; its only role is to trigger onPushClick.
    view = Utils.findRequiredView(source, R.id.push, "method 'onPushClick'");
    pushView = view;
    // The debounce turns a double tap into one onPushClick, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
  }

  @Override
  public void unbind() {
    PLessonConcludedActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSummaryContent = null;
    target.mEtHomeworkContent = null;
    target.mEtTeachReportContent = null;
    target.loadingIndicatorView = null;
    target.loading_fl = null;

    // Detaching the listeners drops the views' hold on the captured activity.
    backView.setOnClickListener(null);
    backView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
