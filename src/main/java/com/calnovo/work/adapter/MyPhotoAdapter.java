/*
 * Supplies the cells of a photo picker grid: position 0 always shows a camera icon, and every
 * later position loads the path of the image at the same index. getCount returns the full list
 * size and index 0 is never read, so the icon takes the first element's slot. Rows are recycled
 * through a ViewHolder kept as the view's tag. getItem and getItemId expose nothing, returning
 * null and 0.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Image;

import java.util.List;

public class MyPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<Image> mData;

    public MyPhotoAdapter(Context context, List<Image> images) {
        mContext = context;
        mData = images;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers cannot get an image back through the adapter and must index the
        // list themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated and its two views are found once. A recycled row takes them from
        // its tag instead.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_photo, null);
            mHolder.mPic = (ImageView) convertView.findViewById(R.id.item_image);
            mHolder.mShade = convertView.findViewById(R.id.item_shade);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // 首位置是相机
        if (position < 1) {
            mHolder.mShade.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.drawable.ic_photo_camera)
                    .into(mHolder.mPic);
        } else {
            // Each photo is center-cropped, shows the placeholder while loading and on failure,
            // uses Glide's automatic disk caching and is requested at high priority.
            Glide.with(mContext)
                    .load(mData.get(position).getPath())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_place_holder)
                            .error(R.drawable.ic_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH))
                    .into(mHolder.mPic);
        }
        return convertView;
    }

    /**
     * Holds a row's image and shade views so a recycled row skips findViewById.
     */
    static class ViewHolder {
        private ImageView mPic;
        private View mShade;
    }
}
