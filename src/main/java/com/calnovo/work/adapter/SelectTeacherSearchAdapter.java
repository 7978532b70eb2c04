/*
 * Lists users as a name beside a rounded avatar and reports avatar taps to an optional
 * ViewItemClickListener. The constructor's Context is used both to inflate rows and to load
 * avatars with Glide. A UserMember's isWaitDelete flag decides whether a cover view is drawn over
 * its avatar.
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
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.GlideRoundTransform;

public class SelectTeacherSearchAdapter extends BaseRecyclerAdapter<UserMember> {

    Context mContext;

    public SelectTeacherSearchAdapter(Context context) {
        this.mContext = context;
    }
    boolean isTeacher = true;

    public boolean isTeacher() {
        return isTeacher;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_teacher_search, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder _holder, final int position, final UserMember data) {
        if (_holder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) _holder;
            // A student name wins when present. Only a null student name falls back to the teacher
            // name, so an empty student name is still used.
            if (data.getStudentName() == null) {
                holder.name.setText(stringIsNull(data.getTeacherName()));
            }else{
                holder.name.setText(stringIsNull(data.getStudentName()));
            }

            // The avatar URL joins the system path prefix with the member's headPortrait path.
            // Corners are rounded with radius 5, and default_avatar shows while loading and when
            // loading fails.
            Glide.with(mContext).load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(mContext, 5))
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar))
                    .into(holder.headPortrait);

            holder.headPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setDeleteClickListener is called; the listener gets
                    // the position and member captured at bind time.
                    if (deleteClickListener != null){
                        deleteClickListener.click(position,data);
                    }
                }
            });
            // Both branches set visibility, so a recycled holder never keeps another member's
            // cover.
            if (data.getIsWaitDelete()) {
                holder.v_cover_headPortrait.setVisibility(View.VISIBLE);
            } else {
                holder.v_cover_headPortrait.setVisibility(View.GONE);
            }
        }
    }
    ViewItemClickListener deleteClickListener;
    public void setDeleteClickListener(ViewItemClickListener delListener){
        deleteClickListener = delListener;
    }

    public class MyViewHolder extends Holder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.headPortrait)
        ImageView headPortrait;
        @BindView(R.id.v_cover_headPortrait)
        View v_cover_headPortrait;
    }
}
