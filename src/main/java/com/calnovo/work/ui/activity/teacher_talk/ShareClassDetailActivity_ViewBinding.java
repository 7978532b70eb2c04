/*
 * Connects a ShareClassDetailActivity to the views in its layout and sends their clicks to the
 * activity's handlers. The constructor looks up each view by id under a root view and assigns it
 * to the activity's matching field. For each clickable view, it installs a listener that forwards
 * to onClick, onBottomClick or onLongClick, and keeps that view in a private field. unbind
 * reverses this: it nulls the activity's view fields and detaches every listener it set. Binding
 * must happen before the activity reads any bound field, and unbind may run only once.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ShareClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null so that a second unbind call can
   * detect the cleared state.
   */
  private ShareClassDetailActivity target;

  /**
   * Each private View field keeps one view that was given a listener, so unbind can still remove
   * that listener after the activity's fields are nulled. Views bound without a handler, such as
   * the edit texts and the list, get no private field.
   */
  private View view2131296588;

  private View view2131296817;

  private View view2131297726;

  private View view2131296474;

  private View view2131296473;

  private View view2131297114;

  private View view2131296951;

  private View view2131296950;

  private View view2131296465;

  private View view2131296471;

  private View view2131296952;

  private View view2131296417;

  private View view2131296589;

  private View view2131297821;

  private View view2131297505;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set when
   * this runs, or the required lookups fail.
   */
  public ShareClassDetailActivity_ViewBinding(ShareClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of the wrong class, throws
   * IllegalStateException naming the field or method from the description string. So a layout
   * change that drops or retypes one of these ids fails at bind time instead of leaving a null
   * field.
   */
  public ShareClassDetailActivity_ViewBinding(final ShareClassDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored in
    // its private field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.comment_rl, "field 'mCommentRl' and method 'onClick'");
    target.mCommentRl = Utils.castView(view, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
    view2131296588 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no handler is bound by type only and gets no private field, since there is no
    // listener to remove later.
    target.mComment_Et = Utils.findRequiredViewAsType(source, R.id.comment_et_send, "field 'mComment_Et'", EditText.class);
    target.mCommentFinish = Utils.findRequiredViewAsType(source, R.id.comment_finish, "field 'mCommentFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gather_comment, "field 'mTvAppraise' and method 'onClick'");
    target.mTvAppraise = Utils.castView(view, R.id.gather_comment, "field 'mTvAppraise'", TextView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListrView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListrView'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mImgGoodGif = Utils.findRequiredViewAsType(source, R.id.big_good_img, "field 'mImgGoodGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.title, "field 'mTvTitle'", TextView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bar_bottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'bar_bottom'", LinearLayout.class);
    // The voice and keyboard mode buttons, both emoticon toggles, more, send and picture all go to
    // onBottomClick. The top bar and comment views go to onClick instead. Each handler receives
    // the clicked view, so one method serves several ids.
    view = Utils.findRequiredView(source, R.id.btn_set_mode_voice, "field 'btn_set_mode_voice' and method 'onBottomClick'");
    target.btn_set_mode_voice = Utils.castView(view, R.id.btn_set_mode_voice, "field 'btn_set_mode_voice'", Button.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'btn_set_mode_keyboard' and method 'onBottomClick'");
    target.btn_set_mode_keyboard = Utils.castView(view, R.id.btn_set_mode_keyboard, "field 'btn_set_mode_keyboard'", Button.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_press_to_speak, "field 'll_press_to_speak' and method 'onLongClick'");
    target.ll_press_to_speak = Utils.castView(view, R.id.ll_press_to_speak, "field 'll_press_to_speak'", LinearLayout.class);
    view2131297114 = view;
    // Long press uses a plain OnLongClickListener with no debouncing. The activity's boolean
    // result is returned as is, so the activity decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.ll_edittext = Utils.findRequiredViewAsType(source, R.id.ll_edittext, "field 'll_edittext'", LinearLayout.class);
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'mEditTextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal' and method 'onBottomClick'");
    target.iv_emoticons_normal = Utils.castView(view, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'", ImageView.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked' and method 'onBottomClick'");
    target.iv_emoticons_checked = Utils.castView(view, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked'", ImageView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onBottomClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", Button.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onBottomClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.ll_face_container = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'll_face_container'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_btn_container = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'll_btn_container'", LinearLayout.class);
    target.rl_mic_image = Utils.findRequiredViewAsType(source, R.id.rl_mic_image, "field 'rl_mic_image'", RelativeLayout.class);
    target.recording_container = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recording_container'", RelativeLayout.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    // This second emoticon toggle pairs with the face container and pager bound just below it,
    // alongside the first set bound above.
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer' and method 'onBottomClick'");
    target.iv_emoticons_normal_answer = Utils.castView(view, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer'", ImageView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    target.ll_face_container_answer = Utils.findRequiredViewAsType(source, R.id.ll_face_container_answer, "field 'll_face_container_answer'", LinearLayout.class);
    target.viewPager_answer = Utils.findRequiredViewAsType(source, R.id.viewPager_answer, "field 'viewPager_answer'", ViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.mTvCoachTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_coach_teacher_name, "field 'mTvCoachTeacherName'", TextView.class);
    target.mTvCoachContent = Utils.findRequiredViewAsType(source, R.id.tv_coach_content, "field 'mTvCoachContent'", TextView.class);
    target.mTvOtherContent = Utils.findRequiredViewAsType(source, R.id.tv_other_content, "field 'mTvOtherContent'", TextView.class);
    target.mHeaderTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mHeaderTvContent'", TextView.class);
    target.mHeaderTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mHeaderTvTime'", TextView.class);
    target.mHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHeaderRecyclerView'", RecyclerView.class);
    target.mHeaderTvContentLl = Utils.findRequiredViewAsType(source, R.id.item_talk_list_rl, "field 'mHeaderTvContentLl'", LinearLayout.class);
    // Back, comment send, close and picture have a handler but no activity field, so only their
    // private fields refer to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picture, "method 'onBottomClick'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareClassDetailActivity target = this.target;
    // A second call finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, even if the activity object
    // itself stays referenced.
    target.mCommentRl = null;
    target.mComment_Et = null;
    target.mCommentFinish = null;
    target.mTvAppraise = null;
    target.mListrView = null;
    target.mSwipeRefreshLayout = null;
    target.mImgGoodGif = null;
    target.mTvTitle = null;
    target.bar_bottom = null;
    target.btn_set_mode_voice = null;
    target.btn_set_mode_keyboard = null;
    target.ll_press_to_speak = null;
    target.ll_edittext = null;
    target.mEditTextContent = null;
    target.iv_emoticons_normal = null;
    target.iv_emoticons_checked = null;
    target.btn_more = null;
    target.btn_send = null;
    target.ll_more = null;
    target.ll_face_container = null;
    target.viewPager = null;
    target.ll_btn_container = null;
    target.rl_mic_image = null;
    target.recording_container = null;
    target.recordingHint = null;
    target.iv_emoticons_normal_answer = null;
    target.ll_face_container_answer = null;
    target.viewPager_answer = null;
    target.ll_bottom = null;
    target.mTvCoachTeacherName = null;
    target.mTvCoachContent = null;
    target.mTvOtherContent = null;
    target.mHeaderTvContent = null;
    target.mHeaderTvTime = null;
    target.mHeaderRecyclerView = null;
    target.mHeaderTvContentLl = null;

    // Each anonymous listener captures the activity, so removing it also drops the view's path
    // back to the activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    // This view got a long-click listener rather than a click listener, so that is the one
    // cleared.
    view2131297114.setOnLongClickListener(null);
    view2131297114 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
  }
}
