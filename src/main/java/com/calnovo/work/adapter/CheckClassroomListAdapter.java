/*
 * Shows one row per CheckClassroom with its session name, inspecting teacher, a nested list of its
 * inspection records and a create-record button. Each row builds its own
 * CheckClassRecordListAdapter and picks one of three layouts: no records, exactly one record, or
 * several records with a show/hide toggle. Taps on the toggle, on the create button and on the
 * nested records are passed out through three listener interfaces, each call carrying the outer
 * row position as fatherPos. The data list and the listeners need to be set before rows are bound
 * or clicked.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.CheckClassroom;

import java.util.ArrayList;
import java.util.List;

public class CheckClassroomListAdapter extends RecyclerView.Adapter<CheckClassroomListAdapter.ViewHolder> {
    /**
     * The backing list is read directly by onBindViewHolder and getItemCount; setDatas only
     * replaces the reference and calls no notify method, so the caller has to trigger the refresh.
     */
    public ArrayList<CheckClassroom> datas = null;

    OnCreateRecordClickListener onCreateRecordClickListener;
    OnMoreClickListener        onMoreClickListener;
    OnItemClickListener        onItemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder and reused in onBindViewHolder for the nested
     * layout manager and adapter.
     */
    Context mContext;


    public CheckClassroomListAdapter() {
    }

    public CheckClassroomListAdapter(ArrayList<CheckClassroom> data) {
        super();
        this.datas = data;
    }

    public void setDatas(ArrayList<CheckClassroom> data) {
        this.datas = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_classroom_list, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Every branch below sets the visibility of all three of tv_no_record, recyclerView and
     * rl_more, because a recycled holder still carries the visibility left by the previous row.
     */
    @Override
    public void onBindViewHolder(ViewHolder Holder, int fatherPos) {
        //绑定数据
        final CheckClassroom data = datas.get(fatherPos);

        //本次会话班级名称
        Holder.tv_session_name.setText(stringIsNull(data.getSessionName()));
        //主要检查人员
        Holder.tv_teacher_name.setText("巡查老师：" + stringIsNull(data.getPrincipalName()));
        if (data.getRecordList() != null) {
            if (data.getRecordList().size() <= 0) {
                Holder.tv_no_record.setVisibility(View.VISIBLE);
                Holder.recyclerView.setVisibility(View.GONE);
                Holder.rl_more.setVisibility(View.GONE);
            } else {
                // A new layout manager and nested adapter are made on each bind, so the inner list
                // shows this row's records and not those of the row the holder last displayed.
                Holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CheckClassRecordListAdapter adapter = new CheckClassRecordListAdapter(mContext);
                Holder.recyclerView.setVisibility(View.VISIBLE);

                // With one record, that record is shown and the toggle stays hidden, since there
                // is nothing more to reveal.
                if (data.getRecordList().size() == 1) {
                    Holder.tv_no_record.setVisibility(View.GONE);
                    Holder.rl_more.setVisibility(View.GONE);
                    adapter.setDatas((ArrayList<CheckClassroom.RosterListBean>) data.getRecordList());
                    Holder.recyclerView.setAdapter(adapter);
                } else {
                    Holder.tv_no_record.setVisibility(View.GONE);
                    Holder.rl_more.setVisibility(View.VISIBLE);
                    Holder.recyclerView.setAdapter(adapter);

                    // For example, with three records and isShowAllRecord false, only get(0) goes
                    // to the nested adapter and the icon offers to show all; with it true, all
                    // three are shown and the icon offers to hide. This adapter never flips the
                    // flag itself; the more listener receives the item and its position.
                    if (data.isShowAllRecord()) {
                        adapter.setDatas((ArrayList<CheckClassroom.RosterListBean>) data.getRecordList());
                        Holder.iv_hide_or_show.setImageResource(R.drawable.ic_record_to_hide);
                    } else {
                        adapter.setSignleData(data.getRecordList().get(0));
                        Holder.iv_hide_or_show.setImageResource(R.drawable.ic_record_to_all);
                    }

                    Holder.rl_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onMoreClickListener.onMoreClick(data, fatherPos);
                        }
                    });
                }

                //长按事件
                adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                    // Long presses and taps on a nested record both go to the single
                    // onItemClickListener, with the record, its position inside the nested list
                    // and the outer row position.
                    @Override
                    public void onItemLongClick(int position, Object data) {
                        onItemClickListener.onLongClick(((CheckClassroom.RosterListBean) data), position, fatherPos);
                    }
                });

                //点击事件
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        onItemClickListener.onClick(((CheckClassroom.RosterListBean) data), position, fatherPos);
                    }
                });
            }

        } else {
            Holder.tv_no_record.setVisibility(View.VISIBLE);
            Holder.recyclerView.setVisibility(View.GONE);
            Holder.rl_more.setVisibility(View.GONE);
        }

        //判断按钮是否需要显示
        if (data.getHasAuthority() == 1) {
            // The create button appears only when getHasAuthority returns 1; any other value hides
            // it, and its click handler is attached only in the visible case.
            Holder.tv_create_check_record.setVisibility(View.VISIBLE);
            //创建新巡课记录
            Holder.tv_create_check_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCreateRecordClickListener.onCreateRecordClick(data, fatherPos);
                }
            });
        } else {
            Holder.tv_create_check_record.setVisibility(View.GONE);
        }

    }

    /**
     * Passes straight to the RecyclerView base method, which ends in the two-argument bind, so
     * payload updates rebind the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int i, List<Object> list) {
        super.onBindViewHolder(holder, i, list);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnCreateRecordClickListener(OnCreateRecordClickListener onCreateRecordClickListener) {
        this.onCreateRecordClickListener = onCreateRecordClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Despite its name, this sets the one listener used for both long presses and taps on nested
     * records.
     */
    public void setOnItemLongClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_session_name)
        TextView     tv_session_name;
        @BindView(R.id.tv_teacher_name)
        TextView     tv_teacher_name;
        @BindView(R.id.tv_create_check_record)
        TextView     tv_create_check_record;
        @BindView(R.id.tv_no_record)
        TextView     tv_no_record;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        @BindView(R.id.iv_hide_or_show)
        ImageView      iv_hide_or_show;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnCreateRecordClickListener {
        void onCreateRecordClick(CheckClassroom item,int fatherPos);
    }

    public interface OnMoreClickListener {
        void onMoreClick(CheckClassroom item, int fatherPos);
    }

    public interface OnItemClickListener {
        void onLongClick(CheckClassroom.RosterListBean item, int position, int fatherPos);

        void onClick(CheckClassroom.RosterListBean item, int position, int fatherPos);
    }


    /**
     * Returns an empty string for null and the input otherwise, so setText never receives null;
     * with no principal name the teacher label shows just its prefix.
     */
    public String stringIsNull(String data) {
        String str;
        if (data == null) {
            str = "";
        } else {
            str = data;
        }
        return str;
    }
}
