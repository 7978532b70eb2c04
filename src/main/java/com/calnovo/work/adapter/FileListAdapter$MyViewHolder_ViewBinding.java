/*
 * Links the ten view fields of a FileListAdapter.MyViewHolder to children of a folder row. These
 * are the text fields, the folder image, the clickable row layout, the four swipe-menu buttons and
 * the SwipeMenuLayout itself. The constructor fills every field at once. unbind nulls them all and
 * drops its target reference, so the holder stops keeping those views reachable.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calnovo.chat.R;

public class FileListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FileListAdapter.MyViewHolder target;

  /**
   * Must run on an already inflated row. A layout that lacks any of these ids fails here, at bind
   * time, with the quoted field description, rather than later when the field is used.
   */
  public FileListAdapter$MyViewHolder_ViewBinding(FileListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.folder_title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.folder_size, "field 'size'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'img'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.folder_rl, "field 'rl'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'delete'", Button.class);
    target.rename = Utils.findRequiredViewAsType(source, R.id.btnReName, "field 'rename'", Button.class);
    target.move = Utils.findRequiredViewAsType(source, R.id.btnMove, "field 'move'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    FileListAdapter.MyViewHolder target = this.target;
    // Rejects a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.size = null;
    target.tv_explain = null;
    target.img = null;
    target.rl = null;
    target.delete = null;
    target.rename = null;
    target.move = null;
    target.btnShare = null;
    target.swipeMenuLayout = null;
  }
}
