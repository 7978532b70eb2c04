/*
 * Connects CreateHomeworkActivity's view fields to views looked up by resource id in its layout,
 * and sends clicks on six views to the activity's one onClick method. The constructor fills the
 * fields and attaches the listeners in a single pass. unbind reverses this: it nulls the
 * activity's fields and detaches each listener through the six view references kept here. A second
 * call to unbind throws.
 */
package com.calnovo.work.ui.activity.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

// 布局与 Java 字段的绑定
public class CreateHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already cleared.
   */
  private CreateHomeworkActivity target;

  /**
   * These six views are kept only so that unbind can reach them and remove their click listeners,
   * because the activity holds no field for most of them.
   */
  private View rlChoosedVoiceView;
  private View backView;
  private View chooseSubjectView;
  private View btnCreateHomeworkView;
  private View ivOpenVoiceView;
  private View ivDeleteVoiceView;

  /**
   * Searches the window's whole decor view, so it must run after the activity has set its content
   * view; otherwise every required lookup below fails.
   */
  public CreateHomeworkActivity_ViewBinding(CreateHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateHomeworkActivity_ViewBinding(final CreateHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the view has another type. The layout and the field types must therefore agree.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mTvSubject'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mEtPrepareContent = Utils.findRequiredViewAsType(source, R.id.edit_prepare_content, "field 'mEtPrepareContent'", EditText.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTvToday'", TextView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    target.mRecyclerViewPic = Utils.findRequiredViewAsType(source, R.id.pic_recycler, "field 'mRecyclerViewPic'", RecyclerView.class);
    target.mGlOldPic = Utils.findRequiredViewAsType(source, R.id.ll_old_pic, "field 'mGlOldPic'", GridLayout.class);
    // Unlike the other lookups, this id comes from the library's resource class rather than the
    // app's R, so the layout's title view must carry that id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
    target.ll_choosed_voice_all = Utils.findRequiredViewAsType(source, R.id.ll_choosed_voice_all, "field 'll_choosed_voice_all'", LinearLayout.class);
    // The lookup and the cast are split because this view needs both a field and a click listener.
    // The description names both, so a failure message says what required the view.
    view = Utils.findRequiredView(source, R.id.rl_choosed_voice, "field 'rl_choosed_voice' and method 'onClick'");
    target.rl_choosed_voice = Utils.castView(view, R.id.rl_choosed_voice, "field 'rl_choosed_voice'", RelativeLayout.class);
    rlChoosedVoiceView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Every binding here passes the clicked view to the same onClick, which can tell the views
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.pic_recycler_answer = Utils.findRequiredViewAsType(source, R.id.pic_recycler_answer, "field 'pic_recycler_answer'", RecyclerView.class);
    target.gl_answer_pic = Utils.findRequiredViewAsType(source, R.id.gl_answer_pic, "field 'gl_answer_pic'", GridLayout.class);
    // Bound for its click only: the view goes into no activity field and is kept here so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_subject, "method 'onClick'");
    chooseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_homework, "method 'onClick'");
    btnCreateHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_voice, "method 'onClick'");
    ivOpenVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_voice, "method 'onClick'");
    ivDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a repeated
    // call reaches the throw.
    CreateHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
    target.mEtContent = null;
    target.mEtPrepareContent = null;
    target.mTvToday = null;
    target.mIvNext = null;
    target.mRecyclerViewPic = null;
    target.mGlOldPic = null;
    target.mTvTitle = null;
    target.ll_choosed_voice_all = null;
    target.rl_choosed_voice = null;
    target.iv_voice = null;
    target.tv_length = null;
    target.pic_recycler_answer = null;
    target.gl_answer_pic = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping a reference to it after unbind.
    rlChoosedVoiceView.setOnClickListener(null);
    rlChoosedVoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseSubjectView.setOnClickListener(null);
    chooseSubjectView = null;
    btnCreateHomeworkView.setOnClickListener(null);
    btnCreateHomeworkView = null;
    ivOpenVoiceView.setOnClickListener(null);
    ivOpenVoiceView = null;
    ivDeleteVoiceView.setOnClickListener(null);
    ivDeleteVoiceView = null;
  }
}
