/*
 * Connects PhotoListActivity to its views by storing gv_photo in mGvPhoto and routing back clicks
 * to onBackClick. unbind clears both and may run only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  private View backView;

  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no GridView with id gv_photo.
    target.mGvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGvPhoto'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onBackClick takes no argument, so the clicked view is not passed on.
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoListActivity target = this.target;
    // The target is set to null before the views are released, so a repeated unbind fails right
    // away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvPhoto = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
