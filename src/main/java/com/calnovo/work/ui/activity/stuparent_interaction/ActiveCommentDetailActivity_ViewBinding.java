/*
 * Connects ActiveCommentDetailActivity to its layout. The constructor finds each required view
 * under the given root and casts it into the activity's fields. It also attaches debounced click
 * listeners that send taps to one of two handlers. onBottomClick serves the comment input,
 * emoticon toggle and send button. onClick serves the comment row and the back button. unbind
 * reverses this by nulling the fields and removing those listeners, and it may run only once.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class ActiveCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then rejects any later call.
   */
  private ActiveCommentDetailActivity target;

  /**
   * One field for each view with a click listener, five in all, kept only so unbind can remove
   * those listeners.
   */
  private View view_comment_et_send;
  private View view_comment_ll;
  private View view_iv_emoticons_normal_answer;
  private View view_back;
  private View view_comment_send;

  @UiThread
  public ActiveCommentDetailActivity_ViewBinding(ActiveCommentDetailActivity target) {
    // The decor view is the search root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveCommentDetailActivity_ViewBinding(final ActiveCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given type;
    // the text names the field for that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // The view with id comment is stored as an ImageView; comment_count further down is a separate
    // TextView.
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'iv_comment'", ImageView.class);
    target.iv_headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'iv_headPortrait'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_good_count = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'tv_good_count'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.rl_choosed_voice = Utils.findRequiredViewAsType(source, R.id.rl_choosed_voice, "field 'rl_choosed_voice'", RelativeLayout.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.good, "field 'iv_good'", ImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'tv_comment_count'", TextView.class);
    // The comment input is both a field and a click target, so it is looked up once, cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.comment_et_send, "field 'mComment_Et' and method 'onBottomClick'");
    target.mComment_Et = Utils.castView(view, R.id.comment_et_send, "field 'mComment_Et'", EditText.class);
    view_comment_et_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    target.mCommentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
    target.comment_edit_rl = Utils.findRequiredViewAsType(source, R.id.comment_edit_rl, "field 'comment_edit_rl'", RelativeLayout.class);
    // comment_ll is the only field-backed view here whose taps go to onClick rather than
    // onBottomClick.
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'comment_ll' and method 'onClick'");
    target.comment_ll = Utils.castView(view, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    view_comment_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.good_ll = Utils.findRequiredViewAsType(source, R.id.good_ll, "field 'good_ll'", LinearLayout.class);
    // Two RecyclerViews are bound: recyclerView_list goes to mRecyclerView and recyclerView goes
    // to recyclerView, so changes must keep these ids apart.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgGoodGif = Utils.findRequiredViewAsType(source, R.id.big_good_img, "field 'mImgGoodGif'", ImageView.class);
    target.viewPager_answer = Utils.findRequiredViewAsType(source, R.id.viewPager_answer, "field 'viewPager_answer'", ViewPager.class);
    target.ll_face_container_answer = Utils.findRequiredViewAsType(source, R.id.ll_face_container_answer, "field 'll_face_container_answer'", LinearLayout.class);
    // The emoticon toggle shares onBottomClick with the input and send button, so that handler
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer' and method 'onBottomClick'");
    target.iv_emoticons_normal_answer = Utils.castView(view, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer'", ImageView.class);
    view_iv_emoticons_normal_answer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    target.tv_comment_area = Utils.findRequiredViewAsType(source, R.id.tv_comment_area, "field 'tv_comment_area'", TextView.class);
    target.tv_comment_finish = Utils.findRequiredViewAsType(source, R.id.tv_comment_finish, "field 'tv_comment_finish'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    // back has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // comment_send likewise has no field and is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'onBottomClick'");
    view_comment_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views after unbinding.
    target.mTvTitle = null;
    target.iv_comment = null;
    target.iv_headPortrait = null;
    target.tv_time = null;
    target.tv_create_name = null;
    target.tv_content = null;
    target.tv_good_count = null;
    target.iv_pic = null;
    target.iv_voice = null;
    target.tv_delete = null;
    target.rl_choosed_voice = null;
    target.tv_length = null;
    target.iv_good = null;
    target.tv_comment_count = null;
    target.mComment_Et = null;
    target.mCommentRl = null;
    target.comment_edit_rl = null;
    target.comment_ll = null;
    target.good_ll = null;
    target.mRecyclerView = null;
    target.mImgGoodGif = null;
    target.viewPager_answer = null;
    target.ll_face_container_answer = null;
    target.iv_emoticons_normal_answer = null;
    target.tv_comment_area = null;
    target.tv_comment_finish = null;
    target.recyclerView = null;
    target.content_ll = null;

    // Each anonymous listener captures the activity, so removing the listeners also drops the
    // views' hold on it.
    view_comment_et_send.setOnClickListener(null);
    view_comment_et_send = null;
    view_comment_ll.setOnClickListener(null);
    view_comment_ll = null;
    view_iv_emoticons_normal_answer.setOnClickListener(null);
    view_iv_emoticons_normal_answer = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_comment_send.setOnClickListener(null);
    view_comment_send = null;
  }
}
