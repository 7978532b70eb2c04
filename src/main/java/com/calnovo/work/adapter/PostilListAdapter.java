/*
 * Backs a ListView of postil entries: setData swaps in the list and asks for a redraw, and getView
 * fills each row's teacher name and postil text from the item at that position. A null list is
 * replaced with an empty one, so getCount returns 0 instead of failing.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.work.bean.PLessonDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 一段被批注文字的批注列表：批注老师和批注内容。
 */
public class PostilListAdapter extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater when a row has to be inflated.
     */
    private Context mContext;
    private List<PLessonDetail.ContentBean.IndexListBean.PostilListBean> mList = new ArrayList<>();

    public PostilListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The given list is kept by reference, not copied, so later changes to it show only after
     * another notifyDataSetChanged.
     */
    public void setData(List<PLessonDetail.ContentBean.IndexListBean.PostilListBean> list) {
        mList = list == null ? new ArrayList<PLessonDetail.ContentBean.IndexListBean.PostilListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but the two TextViews are looked up again on every call
        // because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_postil_list, parent, false);
        }
        TextView name = convertView.findViewById(R.id.postil_teacher_name);
        TextView desc = convertView.findViewById(R.id.postil_desc);
        PLessonDetail.ContentBean.IndexListBean.PostilListBean bean = mList.get(position);
        name.setText(bean.getTeacherName());
        desc.setText(bean.getPostilDesc());
        return convertView;
    }
}
