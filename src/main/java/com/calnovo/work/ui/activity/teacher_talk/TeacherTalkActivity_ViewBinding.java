/*
 * Looks up the views a TeacherTalkActivity needs in one root view, stores them in the activity's
 * fields, and attaches click listeners that forward to the activity's onClick or onBottomClick.
 * The constructor does every lookup at once, so the layout must already be in place. Each view
 * that gets a listener is also kept in this object, and unbind later uses those references to
 * detach the listeners after nulling the activity's fields. Clicks split two ways. The comment,
 * gather, title, select-all, back, close and send-comment views call onClick. The voice, keyboard,
 * emoji, more, send and picture views call onBottomClick.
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

public class TeacherTalkActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. It is set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private TeacherTalkActivity target;

  /**
   * Each of these sixteen fields holds one view that received a listener in the constructor, one
   * field per listener, so unbind can remove that listener later.
   */
  private View view2131492894;

  private View view2131493045;

  private View view2131492971;

  private View view2131493065;

  private View view2131493056;

  private View view2131493055;

  private View view2131493053;

  private View view2131493051;

  private View view2131493061;

  private View view2131493058;

  private View view2131492895;

  private View view2131493046;

  private View view2131492959;

  private View view2131493052;

  private View view2131493060;

  private View view2131493062;

  public TeacherTalkActivity_ViewBinding(TeacherTalkActivity target) {
    // Uses the activity window's decor view as the search root, so the whole window hierarchy is
    // searched, and the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherTalkActivity_ViewBinding(final TeacherTalkActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View, cast to the
    // field's type, and the same instance is kept for listener removal. A missing id or a wrong
    // type throws IllegalStateException, naming the field and method from the given text.
    view = Utils.findRequiredView(source, R.id.comment_rl, "field 'mCommentRl' and method 'onClick'");
    target.mCommentRl = Utils.castView(view, R.id.comment_rl, "field 'mCommentRl'", RelativeLayout.class);
    view2131492894 = view;
    // The listener calls the final constructor parameter rather than this.target, so it keeps
    // reaching the activity until unbind removes it. DebouncingOnClickListener drops repeated
    // clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mComment_Et = Utils.findRequiredViewAsType(source, R.id.comment_et_send, "field 'mComment_Et'", EditText.class);
    target.mCommentFinish = Utils.findRequiredViewAsType(source, R.id.comment_finish, "field 'mCommentFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gather_comment, "field 'mTvGatherComment' and method 'onClick'");
    target.mTvGatherComment = Utils.castView(view, R.id.gather_comment, "field 'mTvGatherComment'", TextView.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mListrView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListrView'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mImgGoodGif = Utils.findRequiredViewAsType(source, R.id.big_good_img, "field 'mImgGoodGif'", ImageView.class);
    // This id is taken from butterknife's own R class rather than the app's, so the lookup only
    // succeeds if the inflated layout uses that library id for the view.
    view = Utils.findRequiredView(source, butterknife.R.id.title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
    view2131492971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bar_bottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'bar_bottom'", LinearLayout.class);
    // From here on, the input bar controls route to onBottomClick instead of onClick. The clicked
    // view is passed through unchanged, so a handler can branch on its id.
    view = Utils.findRequiredView(source, R.id.btn_set_mode_voice, "field 'btn_set_mode_voice' and method 'onBottomClick'");
    target.btn_set_mode_voice = Utils.castView(view, R.id.btn_set_mode_voice, "field 'btn_set_mode_voice'", Button.class);
    view2131493065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'btn_set_mode_keyboard' and method 'onBottomClick'");
    target.btn_set_mode_keyboard = Utils.castView(view, R.id.btn_set_mode_keyboard, "field 'btn_set_mode_keyboard'", Button.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    // These views are plain fields with no listener, so they get a typed lookup in one step and
    // need no stored reference.
    target.ll_press_to_speak = Utils.findRequiredViewAsType(source, R.id.ll_press_to_speak, "field 'll_press_to_speak'", LinearLayout.class);
    target.ll_edittext = Utils.findRequiredViewAsType(source, R.id.ll_edittext, "field 'll_edittext'", LinearLayout.class);
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'mEditTextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal' and method 'onBottomClick'");
    target.iv_emoticons_normal = Utils.castView(view, R.id.iv_emoticons_normal, "field 'iv_emoticons_normal'", ImageView.class);
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked' and method 'onBottomClick'");
    target.iv_emoticons_checked = Utils.castView(view, R.id.iv_emoticons_checked, "field 'iv_emoticons_checked'", ImageView.class);
    view2131493053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onBottomClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", Button.class);
    view2131493051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onBottomClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.ll_face_container = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'll_face_container'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_btn_container = Utils.findRequiredViewAsType(source, R.id.ll_btn_container, "field 'll_btn_container'", LinearLayout.class);
    target.rl_mic_image = Utils.findRequiredViewAsType(source, R.id.rl_mic_image, "field 'rl_mic_image'", RelativeLayout.class);
    target.recording_container = Utils.findRequiredViewAsType(source, R.id.recording_container, "field 'recording_container'", RelativeLayout.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    // The views with the _answer suffix are a second emoji toggle, container and pager. They are
    // bound the same way as the first set, and the toggle is also routed to onBottomClick.
    view = Utils.findRequiredView(source, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer' and method 'onBottomClick'");
    target.iv_emoticons_normal_answer = Utils.castView(view, R.id.iv_emoticons_normal_answer, "field 'iv_emoticons_normal_answer'", ImageView.class);
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    target.ll_face_container_answer = Utils.findRequiredViewAsType(source, R.id.ll_face_container_answer, "field 'll_face_container_answer'", LinearLayout.class);
    target.viewPager_answer = Utils.findRequiredViewAsType(source, R.id.viewPager_answer, "field 'viewPager_answer'", ViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.mBottomGatherRl = Utils.findRequiredViewAsType(source, R.id.bottom_gather_ll, "field 'mBottomGatherRl'", LinearLayout.class);
    target.mChooseCommentCount = Utils.findRequiredViewAsType(source, R.id.choose_comment_count, "field 'mChooseCommentCount'", TextView.class);
    // This button goes back to onClick even though it sits among the bottom bar views, so it is
    // handled with the comment controls rather than with the input controls.
    view = Utils.findRequiredView(source, R.id.btn_all_choose, "field 'mBtnAllChoose' and method 'onClick'");
    target.mBtnAllChoose = Utils.castView(view, R.id.btn_all_choose, "field 'mBtnAllChoose'", Button.class);
    view2131493052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header views are looked up in the same source root, so they must already be attached
    // under it when binding runs, or the required lookup throws.
    target.mHeaderTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mHeaderTvContent'", TextView.class);
    target.mHeaderTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mHeaderTvTime'", TextView.class);
    target.mHeaderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHeaderRecyclerView'", RecyclerView.class);
    target.mHeaderTvContentLl = Utils.findRequiredViewAsType(source, R.id.item_talk_list_rl, "field 'mHeaderTvContentLl'", LinearLayout.class);
    // The remaining five views only take clicks and have no activity field, so the view is kept
    // solely in this binding, where unbind can find it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131492895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'onClick'");
    view2131493046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131492959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gather, "method 'onClick'");
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the only view in the group of five that is routed to onBottomClick. The other four
    // call onClick.
    view = Utils.findRequiredView(source, R.id.rl_picture, "method 'onBottomClick'");
    view2131493062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherTalkActivity target = this.target;
    // A second unbind fails fast here instead of running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is reset, so the binding no longer holds the
    // activity even if a later step throws.
    this.target = null;

    // Each field set in the constructor is reset through the local copy, because this.target is
    // already null. This releases the activity's references to its views.
    target.mCommentRl = null;
    target.mComment_Et = null;
    target.mCommentFinish = null;
    target.mTvGatherComment = null;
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
    target.mBottomGatherRl = null;
    target.mChooseCommentCount = null;
    target.mBtnAllChoose = null;
    target.mHeaderTvContent = null;
    target.mHeaderTvTime = null;
    target.mHeaderRecyclerView = null;
    target.mHeaderTvContentLl = null;

    // Listeners are removed through the stored views, not the activity's fields, because five of
    // these views have no field and the fields were just nulled. Each removal is followed by
    // dropping the reference.
    view2131492894.setOnClickListener(null);
    view2131492894 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
    view2131492971.setOnClickListener(null);
    view2131492971 = null;
    view2131493065.setOnClickListener(null);
    view2131493065 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493053.setOnClickListener(null);
    view2131493053 = null;
    view2131493051.setOnClickListener(null);
    view2131493051 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;
    view2131492895.setOnClickListener(null);
    view2131492895 = null;
    view2131493046.setOnClickListener(null);
    view2131493046 = null;
    view2131492959.setOnClickListener(null);
    view2131492959 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    // This is the last stored view. After it, the binding holds no views and no activity, and any
    // further unbind call throws.
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
  }
}
