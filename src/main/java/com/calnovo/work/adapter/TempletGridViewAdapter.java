/*
 * Draws one template row as a grid of shift cells. setData keeps the caller's list, and getView
 * reads each shift's name, isChange flag and isChoose flag to set the text, the text color and the
 * cell background. Callers toggle those flags on the beans and then refresh, so the state lives in
 * the shared list rather than in the adapter.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WorkTemplet;

import java.util.List;

/**
 * 考勤模板一行中的班次格子（一周七天），选中的格子高亮，改过的格子换字色
 */
public class TempletGridViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData is called. getCount treats null as an empty grid, so getItem and getView
     * run only once it is set.
     */
    private List<WorkTemplet.ShiftListBean> mDatas;

    public TempletGridViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * 按引用保存列表，外部修改后调用notifyDataSetChanged
     */
    public void setData(List<WorkTemplet.ShiftListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_templet_grid, viewGroup, false);
        }
        WorkTemplet.ShiftListBean bean = mDatas.get(i);
        TextView tvName = view.findViewById(R.id.shift_name);
        tvName.setText(bean.getShiftName());
        // The color is set on every bind, so a recycled cell never keeps the previous shift's text
        // color.
        tvName.setTextColor(mContext.getResources().getColor(bean.isChange() ? R.color.templet_change_text : R.color.templet_normal_text));
        // Cells that are not chosen are reset to transparent explicitly for the same reason.
        view.setBackgroundColor(bean.isChoose() ? mContext.getResources().getColor(R.color.templet_choose_bg) : Color.TRANSPARENT);
        return view;
    }
}
