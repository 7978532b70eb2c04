/*
 * Shows a list of Notify records as rows with a time, title, content, a type label, and either a
 * read badge or a checked count. setDatas replaces the whole list and redraws. onBindViewHolder
 * fills a row and connects the row tap, the row long press and the count tap to three optional
 * listeners that share one interface. The first onCreateViewHolder stores the context that binding
 * later needs for preferences and colors.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.bean.Notify;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.List;

public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.MyViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; the no-argument constructor leaves it
     * null until setDatas is called.
     */
    List<Notify> mDatas ;

    public NotifyListAdapter() {
    }
    Context context;
    public NotifyListAdapter(List<Notify> list) {
        mDatas = list;
    }
    public void setDatas(List<Notify> list){
        mDatas = list;
        // Replaces the list by reference and redraws every row; no item-level change events are
        // sent.
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Captured for the click handlers; it holds the position at bind time.
        final int pos = position;
        final Notify data = mDatas.get(position);
        holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getCreateTime()));
        holder.tv_title.setText(DataUtil.stringIsNull(data.getNotifyTitle()));
        // Two tabs indent the content text, and DataUtil.stringIsNull handles missing content.
        holder.tv_content.setText("\t\t"+DataUtil.stringIsNull(data.getNotifyContent()));
        holder.ll_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (viewItemClickListener != null) {
                        viewItemClickListener.click(pos, data);
                    }
            }
        });
        holder.ll_notify.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.click(pos, data);
                }
                // Returning true consumes the long press, so no click follows it, even when no
                // long-press listener is set.
                return true;
            }
        });
        // Because && binds tighter than ||, the count shows when the creator id equals the Integer
        // read from TeacherInfoPreferences and the type is 2, or when the type is 3 with mode 2.
        // Example: matching creator, type 3, mode 1 gives false, so the read-badge branch runs.
        if(data.getCreateUserId()==((Integer) TeacherInfoPreferences.getData(context,2)).intValue()&&(data.getNotifyType()==2||data.getNotifyType()==3&&data.getNotifyMode()==2)){
            // Shown as checked over received; for example, 5 checked of 12 received gives "5/12".
            holder.tv_check_count.setText(data.getCheckCount()+"/"+data.getReceiveCount());
            holder.tv_check_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkCountClickListener!=null){
                        checkCountClickListener.click(pos,data);
                    }
                }
            });
            holder.tv_check_count.setVisibility(View.VISIBLE);
            holder.tv_read_state.setVisibility(View.GONE);
        }else {
            holder.tv_check_count.setVisibility(View.GONE);
            // Type 4 notices get neither the count nor the read badge.
            if(data.getNotifyType()!=4) {
                // A read state of 1 shows "read" on a gray badge; any other value shows "unread"
                // in red.
                if(data.getReadState()==1){
                    holder.tv_read_state.setText("已读");
                    holder.tv_read_state.setBackgroundResource(R.drawable.bg_gray_r5);
                    holder.tv_read_state.setTextColor(context.getResources().getColor(R.color.color_9));
                }else {
                    holder.tv_read_state.setText("未读");
                    holder.tv_read_state.setBackgroundResource(R.drawable.bg_red_r5);
                    holder.tv_read_state.setTextColor(context.getResources().getColor(R.color.color_f0));
                }
                holder.tv_read_state.setVisibility(View.VISIBLE);
            }else {
                holder.tv_read_state.setVisibility(View.GONE);
            }
        }
        // Maps types 1 to 4 to a label for the kind of notice.
        if(data.getNotifyType() ==1){
            holder.tv_notity_title.setText("家校通知");
        }else if(data.getNotifyType() ==2){
            holder.tv_notity_title.setText("教师通知");
        }else if(data.getNotifyType() ==3){
            holder.tv_notity_title.setText("家长通知");
        }else if(data.getNotifyType() ==4){
            holder.tv_notity_title.setText("班牌通知");
        }
    }
    /**
     * Three slots of the same callback type: row tap, count tap and row long press. Each one is
     * checked for null before use.
     */
    ViewItemClickListener viewItemClickListener,checkCountClickListener,onItemLongClickListener;
    public void setViewItemClickListener(ViewItemClickListener listener) {
        this.viewItemClickListener = listener;
    }

    public void setCheckCountClickListener(ViewItemClickListener listener) {
        this.checkCountClickListener = listener;
    }

    public void setOnItemLongClickListener(ViewItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_read_state)
        TextView tv_read_state;
        @BindView(R.id.ll_notify)
        LinearLayout ll_notify;
        @BindView(R.id.tv_notity_type)
        TextView tv_notity_title;
        @BindView(R.id.tv_check_count)
        TextView tv_check_count;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
