/*
 * Connects PersonalPicActivity to its views by storing pic_rl in mPicRl and sending clicks on back
 * and go_choose_photo to onClick. unbind releases these references and may run only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PersonalPicActivity_ViewBinding implements Unbinder {
  private PersonalPicActivity target;

  private View backView;

  private View goChoosePhotoView;

  /**
   * The decor view is the lookup root, so ids are searched across the whole window.
   */
  public PersonalPicActivity_ViewBinding(PersonalPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalPicActivity_ViewBinding(final PersonalPicActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing.
    target.mPicRl = Utils.findRequiredViewAsType(source, R.id.pic_rl, "field 'mPicRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_choose_photo, "method 'onClick'");
    goChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPicActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicRl = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    goChoosePhotoView.setOnClickListener(null);
    goChoosePhotoView = null;
  }
}
