/*
 * Connects a CreateQuestionActivity to its layout. It fills nine view fields, and for five views
 * it routes clicks through debounced listeners to the activity's onClick, which receives the
 * clicked view to tell them apart. Three of those clickable views are also stored as typed fields,
 * so each is looked up once and then cast. Construct only after the content view is set; unbind
 * clears fields and listeners and fails if called twice.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class CreateQuestionActivity_ViewBinding implements Unbinder {
  private CreateQuestionActivity target;

  /**
   * These references are kept so unbind can remove the click listeners; three of them point to
   * views also held in typed fields on the activity.
   */
  private View view_tv_create_choose_item;
  private View view_tv_choose_count;
  private View view_iv_choose_have_to_answer;
  private View view_tv_confirm;
  private View view_back;

  @UiThread
  public CreateQuestionActivity_ViewBinding(CreateQuestionActivity target) {
    // Searches from the decor view, so any layout id missing from the current window makes
    // construction throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuestionActivity_ViewBinding(final CreateQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The id recycler lands in recyclerViewQuestionTitle, while the separate id recyclerView fills
    // recyclerViewQuestion further down.
    target.recyclerViewQuestionTitle = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewQuestionTitle'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // One lookup serves both the field and the click listener; the combined description names both
    // in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_create_choose_item, "field 'tv_create_choose_item' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field name if the
    // layout uses another type.
    target.tv_create_choose_item = Utils.castView(view, R.id.tv_create_choose_item, "field 'tv_create_choose_item'", TextView.class);
    view_tv_create_choose_item = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewQuestion'", RecyclerView.class);
    target.ll_choose_count = Utils.findRequiredViewAsType(source, R.id.ll_choose_count, "field 'll_choose_count'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_count, "field 'tv_choose_count' and method 'onClick'");
    target.tv_choose_count = Utils.castView(view, R.id.tv_choose_count, "field 'tv_choose_count'", TextView.class);
    view_tv_choose_count = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_have_to_answer, "field 'iv_choose_have_to_answer' and method 'onClick'");
    target.iv_choose_have_to_answer = Utils.castView(view, R.id.iv_choose_have_to_answer, "field 'iv_choose_have_to_answer'", ImageView.class);
    view_iv_choose_have_to_answer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    // tv_confirm and back get no field; they are looked up only to deliver clicks.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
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
    CreateQuestionActivity target = this.target;
    // A second unbind reaches this check because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerViewQuestionTitle = null;
    target.scrollView = null;
    target.tv_create_choose_item = null;
    target.recyclerViewQuestion = null;
    target.ll_choose_count = null;
    target.tv_choose_count = null;
    target.iv_choose_have_to_answer = null;
    target.edit_content = null;

    // Removing each listener releases the reference to the activity captured by its anonymous
    // class.
    view_tv_create_choose_item.setOnClickListener(null);
    view_tv_create_choose_item = null;
    view_tv_choose_count.setOnClickListener(null);
    view_tv_choose_count = null;
    view_iv_choose_have_to_answer.setOnClickListener(null);
    view_iv_choose_have_to_answer = null;
    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
