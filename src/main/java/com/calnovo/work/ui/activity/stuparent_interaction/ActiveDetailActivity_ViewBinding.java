/*
 * Connects ActiveDetailActivity to its layout. Required views are found under the given root and
 * stored in the activity's fields. These include a RecordWaveView, an XRecyclerView and a
 * ScrollLayout from third-party libraries. Nine views get debounced click listeners that all call
 * the activity's onClick. unbind nulls those fields, removes the nine listeners, and throws if it
 * is run twice.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yinglan.scrolllayout.ScrollLayout;
import jaygoo.widget.rwv.RecordWaveView;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ActiveDetailActivity target;

  /**
   * Nine views with listeners, each kept only so unbind can remove its listener.
   */
  private View view_iv_start;
  private View view_rl_choosed_voice;
  private View view_tv_join_active;
  private View view_back;
  private View view_tv_scroll_layout_title;
  private View view_iv_open_pic;
  private View view_iv_open_voice;
  private View view_tv_push_content;
  private View view_tv_to_setting;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the fields must match.
    target.recordWaveView = Utils.findRequiredViewAsType(source, R.id.recordWaveView, "field 'recordWaveView'", RecordWaveView.class);
    // iv_start, rl_choosed_voice and tv_join_active are each both a field and a click target; the
    // other click targets have no field.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'onClick'");
    target.iv_start = Utils.castView(view, R.id.iv_start, "field 'iv_start'", ImageView.class);
    view_iv_start = view;
    // Every listener in this class calls the same onClick, so the activity must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    // The id recycler is bound to mPicRecyclerView as a plain RecyclerView, while the id
    // XRecyclerView below is bound to mRecyclerView as an XRecyclerView; the two types differ.
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mPicRecyclerView'", RecyclerView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_choosed_voice, "field 'rl_choosed_voice' and method 'onClick'");
    target.rl_choosed_voice = Utils.castView(view, R.id.rl_choosed_voice, "field 'rl_choosed_voice'", RelativeLayout.class);
    view_rl_choosed_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_edit_content_count = Utils.findRequiredViewAsType(source, R.id.tv_edit_content_count, "field 'tv_edit_content_count'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_active, "field 'tv_join_active' and method 'onClick'");
    target.tv_join_active = Utils.castView(view, R.id.tv_join_active, "field 'tv_join_active'", TextView.class);
    view_tv_join_active = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgGoodGif = Utils.findRequiredViewAsType(source, R.id.big_good_img, "field 'mImgGoodGif'", ImageView.class);
    // Views from here on are looked up only to attach a listener and are not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scroll_layout_title, "method 'onClick'");
    view_tv_scroll_layout_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_pic, "method 'onClick'");
    view_iv_open_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_voice, "method 'onClick'");
    view_iv_open_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_content, "method 'onClick'");
    view_tv_push_content = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_setting, "method 'onClick'");
    view_tv_to_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.recordWaveView = null;
    target.iv_start = null;
    target.mEtDescription = null;
    target.mPicRecyclerView = null;
    target.iv_voice = null;
    target.tv_length = null;
    target.rl_voice = null;
    target.rl_choosed_voice = null;
    target.tv_edit_content_count = null;
    target.mRecyclerView = null;
    target.mScrollLayout = null;
    target.tv_join_active = null;
    target.mImgGoodGif = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, since each one
    // captures it.
    view_iv_start.setOnClickListener(null);
    view_iv_start = null;
    view_rl_choosed_voice.setOnClickListener(null);
    view_rl_choosed_voice = null;
    view_tv_join_active.setOnClickListener(null);
    view_tv_join_active = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_scroll_layout_title.setOnClickListener(null);
    view_tv_scroll_layout_title = null;
    view_iv_open_pic.setOnClickListener(null);
    view_iv_open_pic = null;
    view_iv_open_voice.setOnClickListener(null);
    view_iv_open_voice = null;
    view_tv_push_content.setOnClickListener(null);
    view_tv_push_content = null;
    view_tv_to_setting.setOnClickListener(null);
    view_tv_to_setting = null;
  }
}
