/*
 * Adapts one page of a shared list of ManageItem into grid cells, each inflated from item_gridview
 * and showing the item's title and icon. The constructor fixes the page index (curIndex) and the
 * page size (pageSize). getCount, getItem, getItemId and getView all map a grid position to the
 * list index position + curIndex * pageSize, so each adapter only sees its own slice. Every bound
 * cell is first made invisible and then revealed by an entry animation posted after a delay that
 * grows with its position, so the cells appear one after another.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.domain.ManageItem;

import java.util.List;

/**
 * GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {
    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * 数据源
     */
    private List<ManageItem> mData;

    /**
     * 当前页
     */
    private int curIndex;

    /**
     * 每页显示的item数
     */
    private int pageSize;
    /**
     * Kept so the posted runnables can load the entry animation after getView has returned.
     */
    Context context;

    public GridViewAdapter(Context context, List<ManageItem> mData, int curIndex, int pageSize) {
        inflater = LayoutInflater.from(context);
        this.mData = mData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The last page holds only the remainder, and other pages hold a full pageSize. With 10
        // items and pageSize 8, page 0 gives 8 (10 <= 8 is false) and page 1 gives 10 - 8 = 2.
        // With exactly 16 items, page 1 gives 16 - 8 = 8.
        return mData.size() <= (curIndex + 1) * pageSize ? (mData.size() - curIndex * pageSize) : pageSize;
    }

    @Override
    public ManageItem getItem(int position) {
        return mData.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index into mData, not the position within the page. Position 1 on
        // page 1 with pageSize 8 gives id 9.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Views are recycled. A new view gets its TextView and ImageView looked up once and stored
        // in its tag, and a reused view takes them back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.textView);
            holder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(mData.get(position + curIndex * pageSize).getTitle());
        holder.iv.setImageResource(mData.get(position + curIndex * pageSize).getIcon_Id());
        // The cell stays hidden until its delayed runnable starts the animation and sets it
        // visible. Only positions 0 to 7 post such a runnable.
        convertView.setVisibility(View.INVISIBLE);
        // A final copy is needed because the anonymous Runnable classes below can only capture
        // final locals.
        final View animView = convertView;
        //按位置依次延迟播放进入动画
        if (position==0){
            // Delays step by 20 ms from 80 ms at position 0, but positions 3 and 4 both use 140
            // ms, so they animate together.
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 80);
        }else if (position==1){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 100);
        }else if (position==2){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 120);
        }else if (position==3){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 140);
        }else if (position==4){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 140);
        }else if (position==5){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 160);
        }else if (position==6){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 180);
        }else if (position==7){
            convertView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.mainactivity_push_bottom_in));
                    animView.setVisibility(View.VISIBLE);

                }
            }, 200);
        }
        return convertView;
    }

    /**
     * Caches the two child views of a cell so they are not looked up on every bind.
     */
    private class ViewHolder {
        ImageView iv;
        TextView tv;
    }
}
