/*
 * Shows bus return messages in a RecyclerView, one row per BusComeBackMsg, through the onCreate
 * and onBind hooks of BaseRecyclerAdapter. onCreate inflates the row and records the parent's
 * context. onBind fills in the bus number notice, the message text, the teacher's name and mobile,
 * and the formatted return time. A long press on the row passes its position and message to an
 * optional ViewItemClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusComeBackMsg;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DateTimeUtil;

public class BusComeBackMsgAdapter extends BaseRecyclerAdapter<BusComeBackMsg> {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the view to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_come_back, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final BusComeBackMsg data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tv_bus_num.setText(data.getBusNo()+"号线校车即将返校,请组织排队");
            holder.tv_content.setText(stringIsNull(data.getContent()));
            // The name and mobile are each passed through stringIsNull, then joined with two tab
            // characters.
            holder.tv_follow_teac.setText(stringIsNull(data.getTeacherName())
                    + "\t\t" + stringIsNull(data.getTeacherMobile()));
            holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getBackTime()));
            holder.cl_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener is optional, so without one a long press does nothing.
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.click(position, data);
                    }
                    // Returning false tells the platform the long press was not consumed, even
                    // when the listener ran.
                    return false;
                }
            });

        }

    }

    ViewItemClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(ViewItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_bus_num)
        TextView tv_bus_num;

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_follow_teac)
        TextView tv_follow_teac;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
