/*
 * Binds PLessonDetailActivity's title, count, type and preparation texts, content container, table
 * header, divider lines, scroll view, right-hand button row and loading views into its fields. It
 * also routes five clickable views to handlers: edit, load-failure retry, background, back and
 * right-side edit. Three of those views (tv_edit, loading_fail and bg_rl) are also stored as
 * fields, so each is looked up once and then cast. All lookups run in the constructor. unbind
 * nulls fifteen fields, clears the five listeners and throws if called again.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ObservableScrollView;

public class PLessonDetailActivity_ViewBinding implements Unbinder {
  private PLessonDetailActivity target;

  /**
   * One reference per clickable view, held only so unbind can detach its listener.
   */
  private View editView;

  private View loadingFailView;

  private View bgView;

  private View backView;

  private View rightEditView;

  public PLessonDetailActivity_ViewBinding(PLessonDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PLessonDetailActivity_ViewBinding(final PLessonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTv_teach_title = Utils.findRequiredViewAsType(source, R.id.teach_title, "field 'mTv_teach_title'", TextView.class);
    target.mTv_teach_count = Utils.findRequiredViewAsType(source, R.id.teach_count, "field 'mTv_teach_count'", TextView.class);
    target.mTv_teach_type = Utils.findRequiredViewAsType(source, R.id.teach_type, "field 'mTv_teach_type'", TextView.class);
    target.mTv_teach_prepare = Utils.findRequiredViewAsType(source, R.id.teach_prepare, "field 'mTv_teach_prepare'", TextView.class);
    // The description names both the field and the method, so a lookup failure points at whichever
    // binding needs the view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onEditClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.mContent_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
    target.mTvTableTitle = Utils.findRequiredViewAsType(source, R.id.plesson_detail_table_title, "field 'mTvTableTitle'", TextView.class);
    // The divider lines are bound without a type check, so any View subclass is accepted.
    target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
    // The cast fails at bind time if the layout uses a different class than ObservableScrollView
    // for this id.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.plesson_detaile_scrollview, "field 'mScrollview'", ObservableScrollView.class);
    target.mRight_ll = Utils.findRequiredViewAsType(source, R.id.right_btn_ll, "field 'mRight_ll'", LinearLayout.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    loadingFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    // bg_rl serves as both the mBgRelativeLayout field and the onBgClick source.
    view = Utils.findRequiredView(source, R.id.bg_rl, "field 'mBgRelativeLayout' and method 'onBgClick'");
    target.mBgRelativeLayout = Utils.castView(view, R.id.bg_rl, "field 'mBgRelativeLayout'", RelativeLayout.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
    // back and right_tv_edit get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv_edit, "method 'onRightEditClick'");
    rightEditView = view;
    // Each listener is debounced, so a rapid double tap on right edit calls onRightEditClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    PLessonDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_teach_title = null;
    target.mTv_teach_count = null;
    target.mTv_teach_type = null;
    target.mTv_teach_prepare = null;
    target.mTvEdit = null;
    target.mContent_ll = null;
    target.mTvTableTitle = null;
    target.mViewLineTop = null;
    target.mViewLineBottom = null;
    target.mScrollview = null;
    target.mRight_ll = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.mBgRelativeLayout = null;

    // The five listener removals mirror the five set in the constructor; a new clickable binding
    // needs a matching pair of lines here.
    editView.setOnClickListener(null);
    editView = null;
    loadingFailView.setOnClickListener(null);
    loadingFailView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightEditView.setOnClickListener(null);
    rightEditView = null;
  }
}
