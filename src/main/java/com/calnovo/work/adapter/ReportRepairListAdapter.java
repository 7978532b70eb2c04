/*
 * Lists repair reports. Each row shows the declare date, the declarer's name and a nested list of
 * the report's detail items drawn by a RepairChildAdapter. The data comes from the constructor or
 * from setDatas, and the no-argument constructor leaves it null. isCheck switches rows between a
 * delete mode and an edit mode. The delete and edit buttons both call the same listener with the
 * same position and report.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.ReportRepair;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportRepairListAdapter extends RecyclerView.Adapter<ReportRepairListAdapter.MyViewHolder> {
    Context context;
    ViewItemClickListener viewItemClickListener;
    List<ReportRepair> mDatas;
    /**
     * When true, delete is hidden and edit is shown. setCheck does not redraw rows, so a change
     * shows only after the rows are bound again.
     */
    boolean isCheck = false;

    public ReportRepairListAdapter() {

    }

    public ReportRepairListAdapter(List<ReportRepair> mDatas) {
        this.mDatas = mDatas;
    }

    public void setDatas(List<ReportRepair> mDatas) {
        this.mDatas = mDatas;
        // Keeps the given list reference and redraws every row.
        notifyDataSetChanged();
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for the child LinearLayoutManager built in onBindViewHolder; it is set here because
        // a holder is always created before it is bound.
        context = viewGroup.getContext();

        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_report_repair, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myHolder, final int position) {
        final ReportRepair report = mDatas.get(position);
        // A non-null getDeclareTime() must hold at least 10 characters, e.g. a date prefix like
        // yyyy-MM-dd, or substring throws.
        String declareTime = report.getDeclareTime();
        myHolder.tv_date.setText(DataUtil.stringIsNull(declareTime == null ? null : declareTime.substring(0,10)));
        myHolder.tv_user_name.setText(DataUtil.stringIsNull(report.getDeclareName()));

        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // shows the previous report's details. The detail list is cast to a raw ArrayList and must
        // really be one.
        myHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RepairChildAdapter childAdapter = new RepairChildAdapter();
        childAdapter.setDatas((ArrayList) report.getDetailList());
        myHolder.recyclerView.setAdapter(childAdapter);

        // Outside check mode getDetailList() must be non-null, since its size is read. For
        // example, one detail shows delete and two details hide it.
        if (isCheck) {
            myHolder.tv_delete.setVisibility(View.GONE);
        } else {
            // 只显示有一条子记录的报修任务的删除按钮
            if (report.getDetailList().size() == 1) {
                myHolder.tv_delete.setVisibility(View.VISIBLE);
                myHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewItemClickListener != null)
                            viewItemClickListener.click(position, report);
                    }
                });
            } else {
                myHolder.tv_delete.setVisibility(View.GONE);
            }
        }


        // The edit click calls the listener without a null check, so setViewItemClickListener must
        // run before edit mode is used.
        if (isCheck) {
            myHolder.iv_edit.setVisibility(View.VISIBLE);
            myHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewItemClickListener.click(position, report);
                }
            });
        } else {
            myHolder.iv_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if mDatas is still null from the no-argument constructor.
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}
