/*
 * Lists department teachers for picking. Each row shows the teacher's name, prefixed by the class
 * name when there is one, a rounded avatar and, in multi-select mode, a checkbox image. onBind
 * only reads each UserMember's isSelect flag to choose that image; nothing here changes it. The
 * constructor context is used both for inflating rows and for Glide.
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

public class SelectDepartmenTeacherAdapter extends BaseRecyclerAdapter<UserMember> {
    /**
     * True hides the checkbox image on rows bound afterwards; rows already drawn change only when
     * bound again.
     */
    private boolean isSingleChoose = false; //是否单选

    Context mContext;

    public SelectDepartmenTeacherAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with the constructor context rather than the parent's.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_department_teacher, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, UserMember userMember) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            UserMember one = userMember;
            if (one.getClassName() != null) {
                // Two spaces separate the parts; for example, class "Class A" and teacher "Teacher
                // B" show "Class A  Teacher B".
                myHolder.name.setText(one.getClassName() + "  " + one.getTeacherName());
            } else {
                myHolder.name.setText(one.getTeacherName());
            }

            // The avatar URL is the application's system path followed by the member's
            // headPortrait value. default_avatar shows while loading and when loading fails.
            // GlideRoundTransform is given 5.
            Glide.with(mContext).load(DemoApplication.getSystemPath() + one.getHeadPortrait())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).placeholder(R.drawable.default_avatar).error
                            (R.drawable.default_avatar)).into(myHolder.ic);
            if (isSingleChoose) {
                myHolder.checkBox.setVisibility(View.GONE);
            } else {
                // Picks the selected or normal image from isSelect, so each bind reflects the
                // member's current flag.
                if (one.isSelect()) {
                    myHolder.checkBox.setImageResource(R.drawable.checkbook_selected);
                } else {
                    myHolder.checkBox.setImageResource(R.drawable.checkbook_normal);
                }
            }
        }
    }


    public class MyViewHolder extends Holder {
        @BindView(R.id.name_member)
        TextView name; //名称
        @BindView(R.id.headPortrait)
        ImageView ic; //头像
        @BindView(R.id.checkbox)
        ImageView checkBox; //复选框

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
