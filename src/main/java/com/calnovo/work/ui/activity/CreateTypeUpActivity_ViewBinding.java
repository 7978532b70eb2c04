/*
 * Connects CreateTypeUpActivity to its layout with Butter Knife. The constructor looks up each
 * bound view, stores it in the activity's field, and attaches click listeners that call the
 * activity's handlers; unbind reverses all of this. Views that carry listeners are also kept in
 * this object's own fields, so unbind can detach them. The activity's bound fields are valid only
 * between construction and unbind.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateTypeUpActivity_ViewBinding implements Unbinder {
  private CreateTypeUpActivity target;

  private View fileNameView;
  private View fileSizeView;
  private View backView;
  private View chooseFileView;
  private View pushTypeUpView;
  private View deleteFileView;
  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  public CreateTypeUpActivity_ViewBinding(CreateTypeUpActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  public CreateTypeUpActivity_ViewBinding(final CreateTypeUpActivity target, View source) {
    this.target = target;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field or method in the message.
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_type_up_count, "field 'mEtCount'", EditText.class);
    target.mEtRequirement = Utils.findRequiredViewAsType(source, R.id.et_type_up_requirement, "field 'mEtRequirement'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_type_up_content, "field 'mEtContent'", EditText.class);
    target.mChooseFileRl = Utils.findRequiredViewAsType(source, R.id.choose_file_rl, "field 'mChooseFileRl'", RelativeLayout.class);
    // file_name is both a bound field and a click target, so it is found once, then cast, then
    // given its listener.
    View view = Utils.findRequiredView(source, R.id.file_name, "field 'mTvChooseFileName' and method 'onFileClick'");
    target.mTvChooseFileName = Utils.castView(view, R.id.file_name, "field 'mTvChooseFileName'", TextView.class);
    fileNameView = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileClick();
      }
    });
    // The size text shares onFileClick with the name text, so tapping either one opens the
    // preview.
    View view1 = Utils.findRequiredView(source, R.id.file_size, "field 'mTvChooseFileSize' and method 'onFileClick'");
    target.mTvChooseFileSize = Utils.castView(view1, R.id.file_size, "field 'mTvChooseFileSize'", TextView.class);
    fileSizeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileClick();
      }
    });
    target.mImgFile = Utils.findRequiredViewAsType(source, R.id.file_img, "field 'mImgFile'", ImageView.class);
    // Method-only bindings keep just the view, for listener removal; they set no activity field.
    View view2 = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.choose_file, "method 'onChooseFileClick'");
    chooseFileView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseFileClick();
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.btn_push_type_up, "method 'onPushTypeUpClick'");
    pushTypeUpView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushTypeUpClick();
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.delete_file, "method 'onClearClick'");
    deleteFileView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first call set target to null. Clearing the fields and
    // listeners drops the references that link the activity, its views and this object.
    CreateTypeUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mEtCount = null;
    target.mEtRequirement = null;
    target.mEtContent = null;
    target.mChooseFileRl = null;
    target.mTvChooseFileName = null;
    target.mTvChooseFileSize = null;
    target.mImgFile = null;
    fileNameView.setOnClickListener(null);
    fileNameView = null;
    fileSizeView.setOnClickListener(null);
    fileSizeView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseFileView.setOnClickListener(null);
    chooseFileView = null;
    pushTypeUpView.setOnClickListener(null);
    pushTypeUpView = null;
    deleteFileView.setOnClickListener(null);
    deleteFileView = null;
  }
}
