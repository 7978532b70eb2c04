/*
 * Feeds a grid of thumbnails. setData stores the list of addresses, getCount sizes the grid from
 * it, and getView binds each cell's ImageView to one address through Glide. Cells are recycled
 * with a ViewHolder kept in the view's tag, so inflate and findViewById run only for newly created
 * cells.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表条目里的图片九宫格适配器（作业、家校互动、值日记录、研讨），数据是图片的完整地址
 */
public class TeacTalkPicAdapter extends BaseAdapter {
    private Context context;
    private List<String> mDatas = new ArrayList<>();

    public TeacTalkPicAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list becomes an empty one, and a non-null list is kept by reference.
     */
    public void setData(ArrayList<String> datas) {
        this.mDatas = datas != null ? datas : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Returns the raw address string and throws IndexOutOfBoundsException for a position outside 0
     * to getCount()-1.
     */
    @Override
    public String getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Glide.into on a recycled ImageView replaces that view's earlier request, and the color
     * placeholder shows until the new image arrives. DiskCacheStrategy.ALL keeps both the source
     * and the center-cropped result on disk.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teac_talk_pic, parent, false);
            holder = new ViewHolder();
            holder.pic = convertView.findViewById(R.id.pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //按地址加载缩略图
        Glide.with(context).load(mDatas.get(position))
                .apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.pic);
        return convertView;
    }

    static class ViewHolder {
        ImageView pic;
    }
}
