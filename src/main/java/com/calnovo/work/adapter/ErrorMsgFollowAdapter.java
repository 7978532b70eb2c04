/*
 * Lists the follow-up entries recorded for a student bus error, one row per entry. Each row shows
 * the name of the tracking user and the content, followed by the time of day when a track time is
 * present. onCreate keeps the parent's context and inflates the row, and onBind fills it.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.StuBusErrorMsg;
import com.calnovo.work.listener.ViewItemClickListener;

public class ErrorMsgFollowAdapter extends BaseRecyclerAdapter<StuBusErrorMsg.TrackListBean> {

    Context mContext;
    ViewItemClickListener viewItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_error_msg_follow, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, final StuBusErrorMsg.TrackListBean bean) {
        if (hd instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) hd;
            // The colon is always appended, so a null name shows as "null:".
            holder.tv_teac_name.setText(bean.getTrackUserName() + ":");
            if (bean.getTrackTime() != null) {
                // Characters 11 to 15 of a timestamp laid out as yyyy-MM-dd HH:mm:ss are the HH:mm
                // part. The track time must be at least 16 characters long, or substring throws
                // StringIndexOutOfBoundsException.
                String time = bean.getTrackTime().substring(11, 16);
                holder.tv_follow_content.setText(bean.getTrackContent() + "(" + time + ")");
            } else {
                // Without a time, only the content is shown, with no brackets.
                holder.tv_follow_content.setText(bean.getTrackContent());
            }


        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;

        @BindView(R.id.tv_follow_content)
        TextView tv_follow_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }


}
