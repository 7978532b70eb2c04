/*
 * Binds the record fragment's single RecyclerView by id during construction and clears it in
 * unbind. A missing id throws during construction, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.calnovo.work.ui.activity.onduty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class OndutyOutsideRecordFragment_ViewBinding implements Unbinder {
  private OndutyOutsideRecordFragment target;

  public OndutyOutsideRecordFragment_ViewBinding(OndutyOutsideRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OndutyOutsideRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
