/*
 * Shows make-up sign-in requests for review, one row per ReviseSignIn with avatar, applicant name
 * and role, reason, and requested date and time. The check state chooses between a result image
 * for states 1 and 2 and a review button for state 3. Tapping that button hands the position and
 * the request to the ViewItemClickListener. Rows are read from datas, which only the list
 * constructor fills, so the list and the listener must be in place before binding and clicking.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.CircleImageView;
import com.calnovo.work.bean.ReviseSignIn;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 补签审核
 */
public class CheckReviseSignInAdapter extends RecyclerView.Adapter<CheckReviseSignInAdapter.ViewHolder> {

    ArrayList<ReviseSignIn> datas = null;
    Context context;
    /**
     * Only read and written through isAll and setAll; row binding never consults it.
     */
    boolean isAll = false;
    ViewItemClickListener viewItemClickListener;

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public CheckReviseSignInAdapter() {
        super();
    }

    public CheckReviseSignInAdapter(ArrayList<ReviseSignIn> data) {
        super();
        this.datas = data;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent so onBindViewHolder can hand it to Glide.
        context = parent.getContext();
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revise_sign_in, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * The avatar is the application's system path joined to the request's image path, loaded
     * without any transformation, with a placeholder for loading and failure and
     * DiskCacheStrategy.ALL for disk caching.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //绑定数据
        final ReviseSignIn data = datas.get(position);

        //加载老师头像
        Glide.with(context).load(DemoApplication.getSystemPath() + data.getReviseHeadPortrait())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform())
                .into(holder.headPortrait);
        //老师姓名
        holder.teacher_name.setText(data.getReviseUserName()+"\n"+data.getReviseRoleName());
        //补签事由
        holder.revise_sign_in_reason.setText(data.getReviseCause());
        //补签时间
        holder.revise_sign_in_time.setText(data.getAttendDate()+"\t\t"+data.getAttendTime());
        //判断补签单状态
        switch (data.getCheckState()){
            // States 1 and 2 hide the review button and show the matching result image.
            case 1:
                //同意
                holder.revise_check.setVisibility(View.GONE);
                holder.revise_status.setVisibility(View.VISIBLE);
                holder.revise_status.setImageResource(R.drawable.ic_leave_check_agree);
                break;
            case 2:
                //拒绝
                holder.revise_check.setVisibility(View.GONE);
                holder.revise_status.setVisibility(View.VISIBLE);
                holder.revise_status.setImageResource(R.drawable.ic_leave_check_no_agree);
                break;
            // State 3 shows the review button and hides the result image; any other value changes
            // neither view, so both keep what an earlier binding of the recycled holder set.
            case 3:
                holder.revise_check.setVisibility(View.VISIBLE);
                holder.revise_status.setVisibility(View.GONE);
                break;
        }
        // The click handler is attached on every bind whatever the state, but it can fire only
        // while revise_check is visible.
        holder.revise_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewItemClickListener.click(position,data);
            }
        });
    }

    /**
     * Delegates to the base method, which calls the two-argument bind, so partial payload updates
     * redo the full row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The fields are filled through ButterKnife.bind when the holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headPortrait)
        CircleImageView headPortrait;
        @BindView(R.id.teacher_name)
        TextView teacher_name;
        @BindView(R.id.revise_sign_in_reason)
        TextView revise_sign_in_reason;
        @BindView(R.id.revise_sign_in_time)
        TextView revise_sign_in_time;
        @BindView(R.id.revise_check)
        TextView revise_check;
        @BindView(R.id.revise_status)
        ImageView revise_status;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
