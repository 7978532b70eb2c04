/*
 * Shows TeacherAskForLeave records in a RecyclerView, one item_teacher_excuse row each, from a
 * list given to the constructor or to setDatas. onCreateViewHolder inflates a row and records the
 * parent's Context. onBindViewHolder uses that Context for Glide loads of the signature image and
 * the circle-cropped portrait, then fills the text views from the record. Long presses on a row go
 * to the listener set through setOnItemLongClickListener.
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
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class TeacherExcuseListAdapter extends RecyclerView.Adapter<TeacherExcuseListAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before binding
     * it, so this is set by the time onBindViewHolder loads images.
     */
    Context context;
    /**
     * Read by getItemCount and onBindViewHolder without a null check. After the no-argument
     * constructor, setDatas must supply a list before the RecyclerView lays out rows.
     */
    List<TeacherAskForLeave> mDatas;

    public TeacherExcuseListAdapter() {

    }

    public TeacherExcuseListAdapter(List<TeacherAskForLeave> mDatas) {
        this.mDatas = mDatas;
    }

    public void setDatas(List<TeacherAskForLeave> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public TeacherExcuseListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_excuse, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final int mPosition = position;
        final TeacherAskForLeave bean = mDatas.get(mPosition);
        Glide.with(context).load(DemoApplication.getSystemPath() + bean.getSignPic()).into(holder.read_status);

        // Builds the sentence "The reason for this leave is 'reason', the leave period is start to
        // end." Each time keeps only its first 16 characters, so a start or end string shorter
        // than 16 throws StringIndexOutOfBoundsException.
        holder.ask_for_leave_reason.setText("\t\t\t\t" + "本次请假原因为\u201c" +bean.getReason()+ "\u201d,请假时间为" +
                bean.getStartTime().substring(0, 16) + "至" + bean.getEndTime().substring(0, 16) + "。");

        // Only the first 10 characters of the creation time are shown. The substring runs before
        // DataUtil.stringIsNull, so a null or shorter creation time throws here.
        holder.create_time.setText(DataUtil.stringIsNull(bean.getCreateTime().substring(0, 10)));
        // Leave state 2 clears the opinion text. Check states other than 1 or 0 also clear it.
        if (bean.getLeaveState() == 2) {
            holder.tv_check_advise.setText("");
        } else {
            // Every branch sets the text, even to empty, so a recycled row never keeps a previous
            // record's opinion. Example: check state 1 with content "ok" shows "Opinion: approved
            // (reason: ok)", and state 0 shows the not-approved form.
            if (bean.getCheckState() == 1) {
                holder.tv_check_advise.setText("\t\t\t\t" + "意见：批准（原因：" + DataUtil.stringIsNull(bean.getCheckContent()) + ")");
            } else if (bean.getCheckState() == 0) {
                holder.tv_check_advise.setText("\t\t\t\t" + "意见：不批准（原因：" + DataUtil.stringIsNull(bean.getCheckContent()) + ")");
            } else {
                holder.tv_check_advise.setText("");
            }
        }
        Glide.with(context).load(DemoApplication.getSystemPath() + bean.getHeadPortrait())
                .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_avatar_circle)).into(holder.iv_teac_pic);

        holder.tv_teac_name.setText(DataUtil.stringIsNull(bean.getTeacherName()));
        holder.tv_teac_job_name.setText(DataUtil.stringIsNull(bean.getRoleName()));

        // Rebuilt on each bind, capturing this bind's position and record.
        // mOnItemLongClickListener is called without a null check, so it must be set before any
        // long press.
        holder.item_ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                mOnItemLongClickListener.onItemLongClick(mPosition, bean);

                // Returning false tells Android the long press was not consumed.
                return false;
            }
        });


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
