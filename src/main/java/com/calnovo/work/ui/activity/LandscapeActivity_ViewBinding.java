/*
 * Binds the five views of LandscapeActivity by id from the given root and clears them again in
 * unbind. No listeners are registered here; the activity attaches its own in onCreate.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.LinePathView;

public class LandscapeActivity_ViewBinding implements Unbinder {
  private LandscapeActivity target;

  public LandscapeActivity_ViewBinding(LandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all five.
   */
  public LandscapeActivity_ViewBinding(LandscapeActivity target, View source) {
    this.target = target;

    target.mClear = Utils.findRequiredViewAsType(source, R.id.clear1, "field 'mClear'", Button.class);
    target.cAndel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cAndel'", LinearLayout.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", Button.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", Button.class);
    target.pathView = Utils.findRequiredViewAsType(source, R.id.view, "field 'pathView'", LinePathView.class);
  }

  @Override
  public void unbind() {
    LandscapeActivity target = this.target;
    // Guards against calling unbind twice by checking the target cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClear = null;
    target.cAndel = null;
    target.btn_yes = null;
    target.btn_no = null;
    target.pathView = null;
  }
}
