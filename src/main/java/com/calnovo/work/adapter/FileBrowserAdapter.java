/*
 * Fills a ListView-style widget with one row per FileBrowser entry, reusing inflated rows through
 * a ViewHolder kept in each row's tag. getView styles each row from its entry. Folders get a
 * folder icon and a forward arrow. Files get a last-modified time and an icon chosen from their
 * path. The isTypeUp flag, fixed at construction, decides whether file rows show a selection
 * marker that reflects each entry's select state. The list is held by reference, so changes made
 * through getDatas show up only after the adapter is told to redraw.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.work.bean.FileBrowser;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.FileHandlerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileBrowserAdapter extends BaseAdapter {
	private List<FileBrowser> mFileBrowserList;
	private LayoutInflater mInflater;
    /**
     * When true, file rows hide both the selection marker and the arrow. When false, file rows
     * show the marker. Folder rows ignore this flag.
     */
    private boolean isTypeUp;

    public FileBrowserAdapter(Context context, List<FileBrowser> mFileBrowserList, boolean isTypeUp) {
		mInflater = LayoutInflater.from(context);
		this.mFileBrowserList = mFileBrowserList;
        this.isTypeUp = isTypeUp;
	}


	@Override
	public int getCount() {
		// Expects a non-null list. getDatas is the only place that substitutes an empty one.
		return mFileBrowserList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFileBrowserList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so an id follows the slot, not the entry, when the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        // A null convertView means no recycled row is available, so the holder is built once and
        // stored in the tag. Later binds then skip the findViewById lookups.
        if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_file, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.select = (ImageView) convertView.findViewById(R.id.icon_select);
			holder.next = (ImageView) convertView.findViewById(R.id.next);
			holder.tv_time = convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(mFileBrowserList.get(position).getFileName());

		// Both branches set every view's visibility, because a recycled row may last have shown
		// the other kind of entry.
		if (mFileBrowserList.get(position).isFolder()) {
			holder.icon.setImageResource(R.drawable.ic_folder);
			holder.select.setVisibility(View.GONE);
			holder.next.setVisibility(View.VISIBLE);
			holder.tv_time.setVisibility(View.GONE);
		} else {
			holder.tv_time.setVisibility(View.VISIBLE);
            // Rendered with a fixed 24-hour pattern that includes seconds.
            String date = DateTimeUtil.getDateFromTimeStamp(mFileBrowserList.get(position).getLastModified(), "yyyy-MM-dd HH:mm:ss");
            holder.tv_time.setText(date);
			String file_path = mFileBrowserList.get(position).getFilePath();
			// The type checks run in this order and the first match wins. A path that several
			// checks accept gets the earlier icon, and a path that none accept falls back to the
			// generic file icon.
			if (FileHandlerUtils.isWord(file_path)) {
				holder.icon.setImageResource(R.drawable.ic_file_word);
			} else if (FileHandlerUtils.isExcel(file_path)) {
				holder.icon.setImageResource(R.drawable.ic_file_excel);
			} else if (FileHandlerUtils.isPPT(file_path)) {
				holder.icon.setImageResource(R.drawable.ic_file_ppt);
			} else if (FileHandlerUtils.isPdf(file_path)) {
				holder.icon.setImageResource(R.drawable.ic_file_pdf);
			} else if (FileHandlerUtils.isTxt(file_path)) {
				holder.icon.setImageResource(R.drawable.ic_file_txt);
			} else if (FileHandlerUtils.isPic(file_path)) {
				// Pictures show a thumbnail of the file itself, which Glide loads asynchronously
				// from the local path.
				Glide.with(parent.getContext())
						.load(new File(file_path))
						.into(holder.icon);
			} else if (FileHandlerUtils.isZip(file_path)) {
				// The zip icon goes through Glide, with the placeholder used both while loading
				// and on failure.
				Glide.with(parent.getContext())
						.load(R.drawable.ic_file_zip)
						.apply(new RequestOptions()
								.placeholder(R.drawable.img_placeholder)
								.error(R.drawable.img_placeholder))
						.into(holder.icon);
			} else if (FileHandlerUtils.isVideo(file_path)) {
				holder.icon.setImageResource(R.drawable.ic_file_video);
			} else {
				holder.icon.setImageResource(R.drawable.ic_file);
			}


            if (isTypeUp) {
                holder.select.setVisibility(View.GONE);
                holder.next.setVisibility(View.GONE);
            } else {
                holder.select.setVisibility(View.VISIBLE);
                // The arrow is hidden on every file row, so only folder rows show it.
                holder.next.setVisibility(View.GONE);
                if (mFileBrowserList.get(position).isSelect()) {
                    holder.select.setImageResource(R.drawable.ic_file_select);
                } else {
                    holder.select.setImageResource(R.drawable.ic_file_normal);
                }
            }
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so that rebinding a recycled row needs no lookups.
	 */
	private class ViewHolder {
		TextView text;
		TextView tv_time;
		ImageView icon;
		ImageView select;
		ImageView next;
	}

	/**
	 * Replaces a null list with an empty one on first call and returns the live list, so edits
	 * through the result change what the adapter shows.
	 */
	public List<FileBrowser> getDatas() {
		if (mFileBrowserList == null) {
			mFileBrowserList = new ArrayList<>();
		}
		return mFileBrowserList;
	}
}
