/*
 * Adapter over UserMember records that shows each one as an item_teacher row. A record is treated
 * as a student or a staff member according to isStu. Students show their student name and class,
 * and others show their teacher name and department; the second line is hidden when that value is
 * null. The avatar is loaded with rounded corners from the system path plus the record's portrait
 * path, and call mode makes a call icon visible.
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
import com.calnovo.work.utils.GlideRoundTransform;

public class TeacherAdapter extends BaseRecyclerAdapter<UserMember> {

    /**
     * Set from the parent in onCreate and used by onBind for Glide and the rounding transform.
     */
    Context mContext;
    String keyWord;
    /**
     * Read on every bind, so a change takes effect on rows only when they are bound again.
     */
    private boolean isCallPhone = false;

    public void setCallPhone(boolean callPhone) {
        isCallPhone = callPhone;
    }

    public void setKeyWord(String keyword) {
        this.keyWord = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Keeping the parent's context lets onBind reuse it for image loading.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, UserMember data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;

            if(data.isStu()){
                holder.name.setText(stringIsNull(data.getStudentName()));
            }else{
                holder.name.setText(stringIsNull(data.getTeacherName()));
            }

            // isStu selects both the name and the second line. For example, a student whose class
            // is null shows only the name, while a staff member with department D shows D on the
            // second line.
            if(data.isStu()){
                if(data.getClassName() == null){
                    holder.tv_department_name.setVisibility(View.GONE);
                }else{
                    holder.tv_department_name.setVisibility(View.VISIBLE);
                    holder.tv_department_name.setText(data.getClassName());
                }
            }else {
                if(data.getDepartmentName() == null){
                    holder.tv_department_name.setVisibility(View.GONE);
                }else{
                    holder.tv_department_name.setVisibility(View.VISIBLE);
                    holder.tv_department_name.setText(data.getDepartmentName());
                }
            }

            // GlideRoundTransform is given 5 as its radius argument. default_avatar is shown both
            // while loading and when the load fails.
            Glide.with(mContext)
                    .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar)).into(holder.ic);
            if (isCallPhone) {
                holder.iv_call.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * This is the holder type that onCreate builds; onBind ignores any other holder type.
     */
    public class MyViewHolder extends Holder {

        @BindView(R.id.name_member)
        TextView name;
        @BindView(R.id.headPortrait)
        ImageView ic;
        @BindView(R.id.tv_department_name)
        TextView tv_department_name;
        @BindView(R.id.iv_call)
        ImageView iv_call;

        public MyViewHolder(View view) {
            super(view);
            // Fills name, ic, tv_department_name and iv_call through
            // TeacherAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
