/*
 * Shows a list of WorkTemplet rows in a RecyclerView, each row being a teacher name above a grid
 * of that row's shift list. onCreateViewHolder inflates the row layout, and the holder binds its
 * views through ButterKnife. onBindViewHolder fills those views and wires two clicks that report
 * back to the caller through listeners. Both listeners must be set before any row is clicked.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WorkTemplet;
import com.calnovo.chat.customView.MyGridView;

import java.util.List;

public class WorkTempletAdapter extends RecyclerView.Adapter<WorkTempletAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so getItemCount and onBindViewHolder always read the caller's current
     * list.
     */
    private List<WorkTemplet> resultList;
    private OnItemNameClickListener onItemNameClickListener;
    private OnItemContentClickListener onItemContentClickListener;

    public void setOnItemNameClickListener(OnItemNameClickListener onItemNameClickListener) {
        this.onItemNameClickListener = onItemNameClickListener;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener onItemContentClickListener) {
        this.onItemContentClickListener = onItemContentClickListener;
    }

    public WorkTempletAdapter(Context context, List<WorkTemplet> resultList) {
        mContext = context;
        this.resultList = resultList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_templet, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final WorkTemplet workTemplet = resultList.get(position);
        holder.teacher_name.setText(workTemplet.getTeacherName());

        // A new grid adapter is made on every bind, so each row's grid shows only its own shift
        // list. The same instance goes to the content listener so the caller can update that grid.
        final TempletGridViewAdapter adapter = new TempletGridViewAdapter(mContext);
        adapter.setData(workTemplet.getShiftList());
        holder.myGridView.setAdapter(adapter);
        holder.teacher_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemNameClickListener.onItemNameClick(position, workTemplet);
            }
        });
        holder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Passes the row position, the tapped cell index i inside the grid, the row's
                // template and that row's grid adapter.
                onItemContentClickListener.onItemContentClick(position, i, workTemplet, adapter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teacher_name)
        TextView teacher_name;
        @BindView(R.id.gridView)
        MyGridView myGridView;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // WorkTempletAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 编辑班次名称的点击事件
     */
    public interface OnItemNameClickListener {
        void onItemNameClick(int position, WorkTemplet workTemplet);
    }

    /**
     * 具体班次的点击事件
     */
    public interface OnItemContentClickListener {
        void onItemContentClick(int position, int position1, WorkTemplet workTemplet, TempletGridViewAdapter gridViewAdapter);
    }

}
