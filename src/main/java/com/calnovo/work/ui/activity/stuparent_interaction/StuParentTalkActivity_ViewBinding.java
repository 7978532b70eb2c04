/*
 * Binds StuParentTalkActivity's views and listeners in one pass over the window's view tree.
 * Thirty-three views are written into the activity's fields, and fifteen get listeners split
 * across three entry points. onClick serves six views such as back, title and comment_send;
 * onBottomClick serves eight; onLongClick serves the press-to-speak view, which has a plain
 * long-click listener without debouncing. unbind must run once, after construction, and reverses
 * every field and listener set here.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class StuParentTalkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here; unbind sets this to null to mark the bindings
   * cleared.
   */
  private StuParentTalkActivity target;

  /**
   * Fifteen views that hold listeners, kept so unbind can detach each one; those also exposed as
   * activity fields are the same instances.
   */
  private View view_comment_rl;
  private View view_gather_comment;
  private View view_title;
  private View view_btn_more;
  private View view_btn_send;
  private View view_iv_emoticons_normal;
  private View view_iv_emoticons_normal_answer;
  private View view_iv_emoticons_checked;
  private View view_ll_press_to_speak;
  private View view_btn_set_mode_voice;
  private View view_btn_set_mode_keyboard;
  private View view_back;
  private View view_comment_send;
  private View view_tv_close;
  private View view_rl_picture;

  @UiThread
  public StuParentTalkActivity_ViewBinding(StuParentTalkActivity target) {
    // Defaults the search root to the decor view, so the content view must be set before this runs
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuParentTalkActivity_ViewBinding(final StuParentTalkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, so every id
    // below must exist in the inflated views.
    target.mListrView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListrView'", ListView.class);
    // comment_rl is both stored and clickable; one lookup feeds both, and castView checks it
    // really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.comment_rl, "field 'mCommentRl' and method 'onClick'");
    target.mCommentRl = Utils.castView(view, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
    view_comment_rl = view;
    // DebouncingOnClickListener drops any click on a debounced view that arrives before the main
    // thread has run the re-enable step posted by the previous one, so rapid double taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mComment_Et = Utils.findRequiredViewAsType(source, R.id.comment_et_send, "field 'mComment_Et'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mImgGoodGif = Utils.findRequiredViewAsType(source, R.id.big_good_img, "field 'mImgGoodGif'", ImageView.class);
    // These header fields are found under the same root, so their ids must already be in the tree
    // at bind time.
    target.mHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHeaderRecyclerView'", RecyclerView.class);
    target.mHeaderTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mHeaderTvTime'", TextView.class);
    target.mHeaderTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mHeaderTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gather_comment, "field 'mTvGatherComment' and method 'onClick'");
    target.mTvGatherComment = Utils.castView(view, R.id.gather_comment, "field 'mTvGatherComment'", TextView.class);
    view_gather_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is also a click target, and onClick is shared by six views, so it has to branch on
    // the passed view to tell the title apart.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.title, "field 'mTvTitle'", TextView.class);
    view_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bottom-bar buttons go to onBottomClick instead of onClick, so the two handlers split the
    // screen's click handling between them.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onBottomClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", Button.class);
    view_btn_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onBottomClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view_btn_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    // bar_bottom, ll_more and the containers below are bound as fields only, so no click on them
    // reaches a handler from this binding.
    target.bar_bottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'bar_bottom'", LinearLayout.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.mCommentFinish = Utils.findRequiredViewAsType(source, R.id.comment_finish, "field 'mCommentFinish'", TextView.class);
    // The id item_talk_list_rl is bound to a LinearLayout field; a different view type in the
    // layout would make the typed lookup throw.
    target.mHeaderTvContentLl = Utils.findRequiredViewAsType(source, R.id.item_talk_list_rl, "field 'mHeaderTvContentLl'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'mEditTextContent'", EditText.class);
    // Each of the three emoticon views gets a field and an onBottomClick listener;
    // iv_emoticons_normal_answer is its own id, not an alias of iv_emoticons_normal.
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal' and method 'onBottomClick'");
    target.iv_emoticons_normal = Utils.castView(view, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'", ImageView.class);
    view_iv_emoticons_normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer' and method 'onBottomClick'");
    target.iv_emoticons_normal_answer = Utils.castView(view, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer'", ImageView.class);
    view_iv_emoticons_normal_answer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked' and method 'onBottomClick'");
    target.iv_emoticons_checked = Utils.castView(view, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked'", ImageView.class);
    view_iv_emoticons_checked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    target.ll_face_container = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'll_face_container'", LinearLayout.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    target.recording_container = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recording_container'", RelativeLayout.class);
    target.ll_btn_container = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'll_btn_container'", LinearLayout.class);
    // Press-to-speak gets a long-click listener whose return value comes straight from
    // onLongClick, so that method decides whether the press is consumed.
    view = Utils.findRequiredView(source, R.id.ll_press_to_speak, "field 'll_press_to_speak' and method 'onLongClick'");
    target.ll_press_to_speak = Utils.castView(view, R.id.ll_press_to_speak, "field 'll_press_to_speak'", LinearLayout.class);
    view_ll_press_to_speak = view;
    // Unlike the other listeners this one is not debounced, so every long press reaches the
    // activity.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.ll_face_container_answer = Utils.findRequiredViewAsType(source, R.id.ll_face_container_answer, "field 'll_face_container_answer'", LinearLayout.class);
    target.rl_mic_image = Utils.findRequiredViewAsType(source, R.id.rl_mic_image, "field 'rl_mic_image'", RelativeLayout.class);
    target.ll_edittext = Utils.findRequiredViewAsType(source, R.id.ll_edittext, "field 'll_edittext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_set_mode_voice, "field 'btn_set_mode_voice' and method 'onBottomClick'");
    target.btn_set_mode_voice = Utils.castView(view, R.id.btn_set_mode_voice, "field 'btn_set_mode_voice'", Button.class);
    view_btn_set_mode_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'btn_set_mode_keyboard' and method 'onBottomClick'");
    target.btn_set_mode_keyboard = Utils.castView(view, R.id.btn_set_mode_keyboard, "field 'btn_set_mode_keyboard'", Button.class);
    view_btn_set_mode_keyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    // viewPager and viewPager_answer are distinct ids; swapping them would not throw, since both
    // are ViewPagers, but would bind the wrong pager to each field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewPager_answer = Utils.findRequiredViewAsType(source, R.id.viewPager_answer, "field 'viewPager_answer'", ViewPager.class);
    // The last four views have no activity field; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'onClick'");
    view_comment_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view_tv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_picture is the only field-less view routed to onBottomClick.
    view = Utils.findRequiredView(source, R.id.rl_picture, "method 'onBottomClick'");
    view_rl_picture = view;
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
    StuParentTalkActivity target = this.target;
    // target is cleared before anything else, so a second call stops here with an exception rather
    // than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that reads
    // them after unbind sees null.
    target.mListrView = null;
    target.mCommentRl = null;
    target.mComment_Et = null;
    target.mSwipeRefreshLayout = null;
    target.mImgGoodGif = null;
    target.mHeaderRecyclerView = null;
    target.mHeaderTvTime = null;
    target.mHeaderTvContent = null;
    target.mTvGatherComment = null;
    target.mTvTitle = null;
    target.btn_more = null;
    target.btn_send = null;
    target.bar_bottom = null;
    target.ll_more = null;
    target.mCommentFinish = null;
    target.mHeaderTvContentLl = null;
    target.ll_bottom = null;
    target.mEditTextContent = null;
    target.iv_emoticons_normal = null;
    target.iv_emoticons_normal_answer = null;
    target.iv_emoticons_checked = null;
    target.ll_face_container = null;
    target.recordingHint = null;
    target.recording_container = null;
    target.ll_btn_container = null;
    target.ll_press_to_speak = null;
    target.ll_face_container_answer = null;
    target.rl_mic_image = null;
    target.ll_edittext = null;
    target.btn_set_mode_voice = null;
    target.btn_set_mode_keyboard = null;
    target.viewPager = null;
    target.viewPager_answer = null;

    // Each listener is an anonymous class holding the activity, so removing it breaks the link
    // from the views back to the activity.
    view_comment_rl.setOnClickListener(null);
    view_comment_rl = null;
    view_gather_comment.setOnClickListener(null);
    view_gather_comment = null;
    view_title.setOnClickListener(null);
    view_title = null;
    view_btn_more.setOnClickListener(null);
    view_btn_more = null;
    view_btn_send.setOnClickListener(null);
    view_btn_send = null;
    view_iv_emoticons_normal.setOnClickListener(null);
    view_iv_emoticons_normal = null;
    view_iv_emoticons_normal_answer.setOnClickListener(null);
    view_iv_emoticons_normal_answer = null;
    view_iv_emoticons_checked.setOnClickListener(null);
    view_iv_emoticons_checked = null;
    // The press-to-speak view had a long-click listener, so it is cleared with
    // setOnLongClickListener; setOnClickListener would leave it attached.
    view_ll_press_to_speak.setOnLongClickListener(null);
    view_ll_press_to_speak = null;
    view_btn_set_mode_voice.setOnClickListener(null);
    view_btn_set_mode_voice = null;
    view_btn_set_mode_keyboard.setOnClickListener(null);
    view_btn_set_mode_keyboard = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_comment_send.setOnClickListener(null);
    view_comment_send = null;
    view_tv_close.setOnClickListener(null);
    view_tv_close = null;
    // Once the last listener is removed, every retained view reference is nulled and this binding
    // holds nothing.
    view_rl_picture.setOnClickListener(null);
    view_rl_picture = null;
  }
}
