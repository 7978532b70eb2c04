/*
 * Shows meeting check-in records in a RecyclerView, each row with the meeting's name, date,
 * check-in window, a check-in state and tap handling. The base adapter calls onCreate to inflate a
 * row and onBind with each record. onBind reads the user id and director flag, so setCurrentUserId
 * and setBigDirector should be called before rows are bound, or the rows rebound after a change.
 * Three optional ViewItemClickListener fields receive the row position and record. A listener that
 * is not set makes its tap do nothing.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.MeetingCheckIn;
import com.calnovo.work.listener.ViewItemClickListener;

public class MeetingCheckInAdapter extends BaseRecyclerAdapter<MeetingCheckIn> {

    /**
     * Taken from the parent in onCreate, so it stays null until the first row is created.
     */
    Context mContext;
    //当前用户id
    int mCurrentUserId;
    //是否大主任
    boolean isBigDirector;
    /**
     * Receives taps on the check-in image, which is shown and wired only for records not yet
     * signed.
     */
    ViewItemClickListener checkInClickListener;
    //点击
    ViewItemClickListener itemClickListener;
    //长按
    ViewItemClickListener itemLongClickListener;

    public void setCurrentUserId(int queryUserID) {
        mCurrentUserId = queryUserID;
    }

    public void setBigDirector(boolean bigDirector) {
        isBigDirector = bigDirector;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meeting_check_in, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final MeetingCheckIn data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tv_meeting_name.setText(stringIsNull(data.getMeetingName()));
            myHolder.tv_date.setText(stringIsNull(data.getMeetingDate()));
            myHolder.tv_check_in_time.setText("签到时间：" + stringIsNull(data.getStartTime()) + "~~" + stringIsNull(data.getEndTime()));
            // Non-directors lose the v_line view entirely, with no space kept. Directors see it
            // only on meetings they created; otherwise it is INVISIBLE and still takes up space.
            if (!isBigDirector) {
                myHolder.v_line.setVisibility(View.GONE);
            } else {
                // A user id of 0 never counts as the creator, so id 0 with createUserId 0 still
                // gives INVISIBLE.
                if (mCurrentUserId == 0 || mCurrentUserId != data.getCreateUserId()) {
                    myHolder.v_line.setVisibility(View.INVISIBLE);
                } else {
                    myHolder.v_line.setVisibility(View.VISIBLE);
                    // Only a director viewing their own meeting sees the code appended. For
                    // example, name "Weekly" with code 1234 shows "Weekly(签到码：1234)".
                    if (data.getMeetingCode() != null) {
                        myHolder.tv_meeting_name.setText(stringIsNull(data.getMeetingName()) + "(签到码：" + data.getMeetingCode() + ")");
                    }
                }
            }
            // An isSign of 1 swaps the check-in image for the finished text. Any other value shows
            // the image and hides the text.
            if (data.getIsSign() == 1) {
                myHolder.iv_check_in.setVisibility(View.GONE);
                myHolder.tv_check_in_finish.setVisibility(View.VISIBLE);
            } else {
                myHolder.iv_check_in.setVisibility(View.VISIBLE);
                myHolder.tv_check_in_finish.setVisibility(View.GONE);
                // The listener captures this bind's position and record, so every bind of an
                // unsigned row replaces it.
                myHolder.iv_check_in.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkInClickListener != null) {
                            checkInClickListener.click(position, data);
                        }
                    }
                });
            }
            // A tap on the whole row reports the same position and record as the check-in image.
            myHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.click(position, data);
                    }
                }
            });

            myHolder.rl_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.click(position, data);
                    }
                    // Returning true consumes the long press even when no listener is set, so no
                    // click follows it.
                    return true;
                }
            });
        }

    }

    public void setCheckInClickListener(ViewItemClickListener vl) {
        checkInClickListener = vl;
    }

    public void setItemClickListener(ViewItemClickListener vl) {
        itemClickListener = vl;
    }

    public void setItemLongClickListener(ViewItemClickListener vl) {
        itemLongClickListener = vl;
    }

    /**
     * ButterKnife.bind fills these annotated fields through
     * MeetingCheckInAdapter$MyViewHolder_ViewBinding, so ids here must match that class.
     */
    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_meeting_name)
        TextView tv_meeting_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_me)
        ImageView v_line;
        @BindView(R.id.tv_check_in_time)
        TextView tv_check_in_time;
        @BindView(R.id.tv_check_in_finish)
        TextView tv_check_in_finish;
        @BindView(R.id.iv_check_in)
        ImageView iv_check_in;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
