/*
 * Lists TeacherAskForLeave records as item_teacher_leave_wait_check rows in a RecyclerView, in one
 * of two modes chosen by isRefer. Data arrives through a constructor or setDatas.
 * onCreateViewHolder inflates each row and saves the parent Context, which onBindViewHolder uses
 * for Glide image loads while it fills the reason, dates, opinion and teacher texts. In refer mode
 * a row offers a detail text, otherwise an edit icon, and either one reports the row's position
 * and record to the ViewItemClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.TeacherAskForLeave;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class TeacherLeaveWaitCheckListAdapter extends RecyclerView.Adapter<TeacherLeaveWaitCheckListAdapter.MyViewHolder> {
    Context context;
    List<TeacherAskForLeave> mDatas;
    /**
     * False by default. It selects which of iv_edit or tv_check_detail each row shows and gives a
     * click listener.
     */
    boolean isRefer=false;
    ViewItemClickListener viewItemClickListener;


    /**
     * Must be set before any row's edit icon or detail text is tapped, since the click handlers
     * call it without a null check.
     */
    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old mode until they are bound
     * again.
     */
    public void setRefer(boolean refer) {
        isRefer = refer;
    }

    public TeacherLeaveWaitCheckListAdapter() {

    }

    public TeacherLeaveWaitCheckListAdapter(List<TeacherAskForLeave> mDatas) {
        this.mDatas = mDatas;
    }

    public TeacherLeaveWaitCheckListAdapter(boolean isRefer) {
        this.isRefer = isRefer;
    }

    /**
     * Replaces the list reference and redraws all rows. getItemCount and onBindViewHolder read
     * mDatas unchecked, so this method or the list constructor must supply a list before layout.
     */
    public void setDatas(List<TeacherAskForLeave> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_leave_wait_check, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TeacherAskForLeave bean = mDatas.get(position);
        Glide.with(context).load(DemoApplication.getSystemPath() + bean.getSignPic()).into(holder.read_status);
        // Start and end times are cut to their first 16 characters and the creation time to 10, so
        // shorter strings throw StringIndexOutOfBoundsException.
        holder.ask_for_leave_reason.setText("\t\t\t\t" + "本次请假原因为\u201c" +bean.getReason()+ "\u201d,请假时间为" +
                bean.getStartTime().substring(0, 16) + "至" + bean.getEndTime().substring(0, 16) + "。");
        holder.create_time.setText(DataUtil.stringIsNull(bean.getCreateTime().substring(0, 10)));
        // A null opinion hides the opinion view. Any other value, even an empty one, shows it
        // prefixed with "Opinion:". Both branches set visibility because recycled rows keep the
        // previous record's state.
        if (bean.getCheckContent() == null) {
            holder.tv_check_advise.setVisibility(View.GONE);
        } else {
            holder.tv_check_advise.setVisibility(View.VISIBLE);
            holder.tv_check_advise.setText("\t\t\t\t" + "意见：" + bean.getCheckContent());
        }
        Glide.with(context).load(DemoApplication.getSystemPath() + bean.getHeadPortrait())
                .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_avatar_circle)).into(holder.iv_teac_pic);
        holder.tv_teac_name.setText(DataUtil.stringIsNull(bean.getTeacherName()));
        holder.tv_teac_job_name.setText(DataUtil.stringIsNull(bean.getRoleName()));

        // Each mode makes one control visible, hides the other, and gives the visible one a click
        // listener. The hidden one keeps whatever listener an earlier bind attached, but a GONE
        // view receives no taps.
        if (isRefer){
            holder.iv_edit.setVisibility(View.GONE);
            holder.tv_check_detail.setVisibility(View.VISIBLE);
            holder.tv_check_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewItemClickListener.click(position,bean);
                }
            });
        }
        else {
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.tv_check_detail.setVisibility(View.GONE);
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    viewItemClickListener.click(position, bean);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.read_status)
        ImageView read_status;
        @BindView(R.id.ask_for_leave_reason)
        TextView ask_for_leave_reason;
        @BindView(R.id.create_time)
        TextView create_time;
        @BindView(R.id.iv_teac_pic)
        ImageView iv_teac_pic;
        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;
        @BindView(R.id.tv_teac_job_name)
        TextView tv_teac_job_name;
        @BindView(R.id.tv_check_advise)
        TextView tv_check_advise;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;

        @BindView(R.id.tv_check_detail)
        TextView tv_check_detail;

        @BindView(R.id.item_ll)
        FrameLayout item_ll;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, TeacherAskForLeave bean);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TeacherAskForLeave bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
