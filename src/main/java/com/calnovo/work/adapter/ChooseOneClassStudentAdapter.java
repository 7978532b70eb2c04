/*
 * Shows students (UserMember) as rows with a name, a circular avatar, an optional selection box
 * and an optional call icon. onCreate inflates item_student and keeps the parent's Context, which
 * onBind then hands to Glide, so a holder must be created before any row is bound. Three flags
 * pick how every row is drawn: parent naming from the one-argument constructor, and single choice
 * and the call icon from their setters.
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
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.widget.GlideCircleTransformWithBorder;

public class ChooseOneClassStudentAdapter extends BaseRecyclerAdapter<UserMember> {

    /**
     * When true, rows hide the selection box entirely instead of showing its selected or
     * unselected image.
     */
    private boolean isSingleChoose = false;
    /**
     * When true, each name gets the 家长 suffix. Only the boolean constructor sets it.
     */
    private boolean isChooseParent = false;
    Context mContext;
    private boolean isCallPhone = false;

    public ChooseOneClassStudentAdapter() {

    }

    public void setCallPhone(boolean callPhone) {
        isCallPhone = callPhone;
    }

    public ChooseOneClassStudentAdapter(boolean isChooseParent) {
        this.isChooseParent = isChooseParent;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Stored here because onBind has no Context of its own for the Glide request.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_student, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, UserMember data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            if (isChooseParent)
                h.name.setText(data.getStudentName() + "家长");
            else
                h.name.setText(data.getStudentName());
            // The URL is the system path prefix joined to the member's head portrait path. The
            // default circular avatar shows while loading and on error, and the image is
            // centre-cropped, then transformed into a bordered circle.
            Glide.with(mContext)
                    .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions().error(R.drawable.default_avatar_circle)
                            .placeholder(R.drawable.default_avatar_circle).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransformWithBorder(mContext)))
                    .into(h.iv_student);
            if (isSingleChoose) {
                h.checkBox.setVisibility(View.GONE);
            } else {
                // In multi-choice mode the box image mirrors the member's isSelect flag, so a
                // selection change shows only after the data is updated and the row is bound
                // again.
                if (data.isSelect()) {
                    h.checkBox.setImageResource(R.drawable.checkbook_selected);
                } else {
                    h.checkBox.setImageResource(R.drawable.checkbook_normal);
                }
            }

            // The icon is only ever made visible here. With the flag off, the code leaves the
            // icon's visibility untouched.
            if (isCallPhone){
                h.iv_call.setVisibility(View.VISIBLE);
            }
        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.class_name)
        TextView name;
        @BindView(R.id.checkbox)
        ImageView checkBox;
        @BindView(R.id.iv_student)
        ImageView iv_student;
        @BindView(R.id.iv_call)
        ImageView iv_call;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
