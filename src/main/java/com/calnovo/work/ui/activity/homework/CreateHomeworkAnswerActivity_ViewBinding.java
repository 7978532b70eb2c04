/*
 * Fills six view fields of CreateHomeworkAnswerActivity from its layout by resource id, and clears
 * them again in unbind. Each lookup throws if the id is missing or the view has the wrong type.
 * Nulling target first makes a second unbind call throw.
 */
package com.calnovo.work.ui.activity.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateHomeworkAnswerActivity_ViewBinding implements Unbinder {
  private CreateHomeworkAnswerActivity target;

  /**
   * Looks through the window's decor view, so the content view must already be set.
   */
  public CreateHomeworkAnswerActivity_ViewBinding(CreateHomeworkAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateHomeworkAnswerActivity_ViewBinding(CreateHomeworkAnswerActivity target,
      View source) {
    this.target = target;

    target.recording_container = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recording_container'", RelativeLayout.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    target.rl_mic_image = Utils.findRequiredViewAsType(source, R.id.rl_mic_image, "field 'rl_mic_image'", RelativeLayout.class);
    target.rl_choosed_voice = Utils.findRequiredViewAsType(source, R.id.rl_choosed_voice, "field 'rl_choosed_voice'", RelativeLayout.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
  }

  /**
   * Clearing the fields drops the activity's references to the views; no listeners were attached
   * here, so none need removing.
   */
  @Override
  public void unbind() {
    CreateHomeworkAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recording_container = null;
    target.recordingHint = null;
    target.rl_mic_image = null;
    target.rl_choosed_voice = null;
    target.iv_voice = null;
    target.tv_length = null;
  }
}
