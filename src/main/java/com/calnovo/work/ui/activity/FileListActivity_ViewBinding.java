/*
 * Binds FileListActivity's views to its fields and routes clicks on five views to its handler
 * methods. The constructor finds each view under a root view and casts it. Views that get a click
 * listener are also kept in private fields so that unbind can detach their listeners after the
 * activity's fields are nulled. unbind can run only once for each binding object.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class FileListActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound fields; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private FileListActivity target;

  /**
   * Views that carry click listeners. The search icon and back button have no field on the
   * activity, so these fields are the only references unbind can use to detach them.
   */
  private View view_create_folder;
  private View view_upload_file;
  private View view_loading_fail;
  private View view_file_list_search_iv;
  private View view_back;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or has the wrong
    // type; the description string names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the same view gets cast and
    // listened to.
    view = Utils.findRequiredView(source, R.id.create_folder, "field 'mImgCreateFile' and method 'onCreateClick'");
    target.mImgCreateFile = Utils.castView(view, R.id.create_folder, "field 'mImgCreateFile'", ImageView.class);
    view_create_folder = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onCreateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_file, "field 'mImgUploadFile' and method 'onUploadClick'");
    target.mImgUploadFile = Utils.castView(view, R.id.upload_file, "field 'mImgUploadFile'", ImageView.class);
    view_upload_file = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick();
      }
    });
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    view_loading_fail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.mTiltle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTiltle'", TextView.class);
    // The search icon is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.file_list_search_iv, "method 'onSearchClick'");
    view_file_list_search_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining work means any later unbind call fails fast instead of
    // nulling fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mImgCreateFile = null;
    target.mImgUploadFile = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.mLoadingLL = null;
    target.mTiltle = null;

    // Detaching each listener drops the anonymous listener objects, which hold a reference to the
    // activity through target.
    view_create_folder.setOnClickListener(null);
    view_create_folder = null;
    view_upload_file.setOnClickListener(null);
    view_upload_file = null;
    view_loading_fail.setOnClickListener(null);
    view_loading_fail = null;
    view_file_list_search_iv.setOnClickListener(null);
    view_file_list_search_iv = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
