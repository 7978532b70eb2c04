/*
 * Binds a list of members. Each row has a display name, an avatar that Glide loads from the app's
 * system path plus the member's portrait path, and a checkbox image that follows the member's
 * select flag unless single-select mode hides it. Taps and selection changes are not handled here;
 * this adapter only reflects the flags it is given.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.UserMember;

/**
 * 选择班级
 */

public class ChooseClassStudentAdapter extends BaseRecyclerAdapter<UserMember> {

    Context mContext;

    private boolean isSingleChoose = false;

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Refreshed from the parent on every create, and used by the Glide call in onBind.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_choose_class_student, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder h, int position, final UserMember data) {
        if (h instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) h;
            // A member with a student name is shown as that student's parent, with 家长 appended.
            // Only when the student name is null is the teacher name shown.
            if (data.getStudentName() != null) {
                viewHolder.name.setText(data.getStudentName() + "家长");
            } else {
                viewHolder.name.setText(data.getTeacherName());
            }
            // The default avatar shows while the image loads. DiskCacheStrategy.ALL caches both
            // the fetched data and the decoded image, and dontTransform skips any resize
            // transformation.
            Glide.with(mContext)
                    .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true tells Glide the failure is handled, so Glide does not
                            // pass it on to the target's own failure callback.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded drawable on the ImageView
                            // as usual.
                            return false;
                        }
                    }).into(viewHolder.ic);


            // In single mode the checkbox is only hidden, and its image is left as it was.
            if (isSingleChoose) {
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                if (data.isSelect()) {
                    viewHolder.checkBox.setImageResource(R.drawable.checkbook_selected);
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.checkbook_normal);
                }
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.name_member)
        TextView name;
        @BindView(R.id.headPortrait)
        ImageView ic;
        @BindView(R.id.checkbox)
        ImageView checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
