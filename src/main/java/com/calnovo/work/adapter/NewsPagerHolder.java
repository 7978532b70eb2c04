/*
 * Supplies page views for an MZBanner news banner: createView inflates a page holding one image,
 * and onBind loads a News item's cover picture into it. The holder keeps the ImageView from
 * createView, so onBind fills the view this same holder made.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.News;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class NewsPagerHolder implements MZViewHolder<News> {
    private TextView mTitle;
    private TextView mDesc;
    private ImageView mImageView;
    private boolean isSetImageFit = false;

    /**
     * Read only in createView, so it must be set before the page is created. True aligns the image
     * to the start edge and keeps its aspect ratio; false stretches it to fill.
     */
    public void setSetImageFit(boolean setImageFit) {
        isSetImageFit = setImageFit;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_normal_banner_item, null);
        mImageView = (ImageView) view.findViewById(R.id.normal_banner_image);
        if (isSetImageFit) {
            mImageView.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return view;
    }

    @Override
    public void onBind(Context context, int position, News data) {
        // The cover path is appended to the server path. The banner background shows while loading
        // or on failure, and only the decoded result is kept in the disk cache.
        Glide.with(context).load(
                DemoApplication.getSystemPath() + data.getCoverPic()).apply(new RequestOptions().placeholder(R.drawable.bg_school_cultrue)
                .error(R.drawable.bg_school_cultrue).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mImageView);
    }
}
