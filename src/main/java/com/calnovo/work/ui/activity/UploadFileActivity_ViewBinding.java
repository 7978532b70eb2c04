/*
 * Connects UploadFileActivity to its layout. The constructor finds the file path text and the two
 * buttons, stores them in the activity's fields, and sends clicks on the search, upload and back
 * views to the activity's handler methods through debouncing listeners. The three views that carry
 * listeners are kept in fields so that unbind can detach them later. Unbind may run only once; a
 * second call throws.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  private View view7f0900d6;

  private View view7f0900dc;

  private View view7f0900a1;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public UploadFileActivity_ViewBinding(UploadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is not in the layout, so a missing view fails here
    // instead of showing up later as a null field.
    target.mFilePath = Utils.findRequiredViewAsType(source, R.id.file_path, "field 'mFilePath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_file, "field 'mBtnSearchFile' and method 'onSearchFileClick'");
    target.mBtnSearchFile = Utils.castView(view, R.id.btn_search_file, "field 'mBtnSearchFile'", Button.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_upload, "field 'mBtnUploadFile' and method 'onStartUploadClick'");
    target.mBtnUploadFile = Utils.castView(view, R.id.btn_start_upload, "field 'mBtnUploadFile'", Button.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartUploadClick();
      }
    });
    // The back view is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadFileActivity target = this.target;
    // Clearing target first means any repeat call stops at this check instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilePath = null;
    target.mBtnSearchFile = null;
    target.mBtnUploadFile = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
