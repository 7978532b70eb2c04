/*
 * Fills the seven view fields ChooseMoveFolderActivity declares and wires five clickable views to
 * its click methods, each through its own debouncing listener. create_folder and loading_fail are
 * each found once and serve both as a field and as a click target. The other three clickable views
 * are held only here. unbind nulls the activity's fields and removes every listener, and it may
 * run only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseMoveFolderActivity_ViewBinding implements Unbinder {
  private ChooseMoveFolderActivity target;

  private View view2131296610;

  private View view2131297137;

  private View view2131296496;

  private View view2131297202;

  private View view2131296417;

  /**
   * The decor view is the root, so ids are looked up across the whole window.
   */
  public ChooseMoveFolderActivity_ViewBinding(ChooseMoveFolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMoveFolderActivity_ViewBinding(final ChooseMoveFolderActivity target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the view is absent or
    // of another class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTiltle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTiltle'", TextView.class);
    // create_folder is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.create_folder, "field 'mImgCreateFolder' and method 'onCreateClick'");
    target.mImgCreateFolder = Utils.castView(view, R.id.create_folder, "field 'mImgCreateFolder'", ImageView.class);
    // Kept so unbind can clear this listener.
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    target.mMoveBtnRl = Utils.findRequiredViewAsType(source, R.id.move_folder_rl, "field 'mMoveBtnRl'", RelativeLayout.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    // The retry text is likewise both a field and the view whose click reloads the current folder.
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    // cancel_move, move and back are not fields on the activity; only this binding keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cancel_move, "method 'onCancelMoveClick'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.move, "method 'onMoveClick'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMoveFolderActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the activity's code must not touch its view fields.
    target.mRecyclerView = null;
    target.mTiltle = null;
    target.mImgCreateFolder = null;
    target.mMoveBtnRl = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which
    // captured target.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
