/*
 * Builds and fills banner pages for the MZBanner library. createView inflates the item layout and
 * keeps its image view, and onBind loads the item's promo image into that view with Glide. The
 * image URL is the application's system path with the item's promo URL appended.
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
import com.calnovo.work.bean.BannerItem;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class ViewPagerHolder implements MZViewHolder<BannerItem> {

    private ImageView mImageView;
    private TextView mTitle;
    private TextView mDesc;
    /**
     * Read only in createView, so it must be set before the view is created: true gives FIT_START
     * and false gives FIT_XY.
     */
    private boolean isSetImageFit = false;

    public void setSetImageFit(boolean setImageFit) {
        isSetImageFit = setImageFit;
    }

    @Override
    public View createView(Context context) {
        // 返回页面布局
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
    public void onBind(Context context, int position, BannerItem data) {
        // 数据绑定
        Glide.with(context).load(DemoApplication.getSystemPath() + data.getPromoUrl()).apply(new RequestOptions().placeholder(R.drawable.bg_school_cultrue).error(R.drawable.bg_school_cultrue).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mImageView);
    }
}
