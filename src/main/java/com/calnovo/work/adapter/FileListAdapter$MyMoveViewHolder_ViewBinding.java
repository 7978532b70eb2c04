/*
 * Points a FileListAdapter.MyMoveViewHolder's title, size and image fields at views found by id in
 * a row, and clears them again on unbind. Each lookup throws an exception naming the field if the
 * view is missing or has the wrong type.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class FileListAdapter$MyMoveViewHolder_ViewBinding implements Unbinder {
  private FileListAdapter.MyMoveViewHolder target;

  public FileListAdapter$MyMoveViewHolder_ViewBinding(FileListAdapter.MyMoveViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.folder_title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.folder_size, "field 'size'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    FileListAdapter.MyMoveViewHolder target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.size = null;
    target.img = null;
  }
}
