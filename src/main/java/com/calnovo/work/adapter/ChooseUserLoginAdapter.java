/*
 * Lists Teacher records as rows with a picture and a two-line label made of the school name and
 * the teacher name. onCreate inflates item_choose_user_login and records the parent's Context,
 * which onBind hands to Glide. Rows are therefore bound only after a holder has been created.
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.domain.Teacher;

public class ChooseUserLoginAdapter extends BaseRecyclerAdapter<Teacher> {

    /**
     * Set in onCreate and read by the Glide call in onBind.
     */
    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_user_login, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Teacher data) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder h = (MyViewHolder) holder;
            // The URL is the system path prefix plus the head portrait path. The placeholder shows
            // while loading and on failure, AUTOMATIC leaves the caching choice to Glide, and HIGH
            // priority favours these loads over normal ones.
            Glide.with(mContext)
                    .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_place_holder)
                            .error(R.drawable.ic_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH))
                    .into(h.img_pic);
            // The school name goes on the first line and the teacher name on the second. A null
            // part appears as the text null through string concatenation.
            h.tv_name.setText(data.getSchoolName() + "\n" + data.getTeacherName());

        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.img_pic)
        ImageView img_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
