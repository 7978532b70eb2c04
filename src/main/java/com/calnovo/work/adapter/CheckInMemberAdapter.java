/*
 * Lists check-in members on top of BaseRecyclerAdapter, which hands onCreate and onBind each item
 * to build and fill. Each row shows the teacher name, the sign-in time and a circle-cropped
 * avatar. The time is shown in red when the member has not signed in, or signed in after the
 * deadline given by setEndTime.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calnovo.work.bean.CheckInMember;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DateTimeUtil;

public class CheckInMemberAdapter extends BaseRecyclerAdapter<CheckInMember> {

    /**
     * Captured from the parent in onCreate and used by Glide in onBind.
     */
    Context context;
    /**
     * Deadline compared against each sign-in time; it needs to be set before rows are bound, since
     * every non-null sign time is compared with it.
     */
    String  endTime;

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_name)
        TextView  tv_name;
        @BindView(R.id.tv_time)
        TextView  tv_time;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_check_in_member, viewGroup, false));
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final CheckInMember data) {
        // Only MyViewHolder instances are filled, and any other holder type is left untouched; the
        // avatar URL is the application's system path joined to the member's image path, with the
        // default circle avatar used while loading and on failure.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_name.setText(stringIsNull(data.getTeacherName()));

            if (data.getSignTime() == null) {
                myViewHolder.tv_time.setText(Html.fromHtml("<font color='#ff0000'>未签到</font>"));
            } else {
                // Both strings pass through DateTimeUtil.getTimeFormatDateTime and the results are
                // compared; a sign time whose value is greater than the deadline's is wrapped in a
                // red font tag, while an equal or smaller one is shown plain.
                if (DateTimeUtil.getTimeFormatDateTime(endTime) < DateTimeUtil.getTimeFormatDateTime(data.getSignTime())) {
                    myViewHolder.tv_time.setText(Html.fromHtml("<font color='#ff0000'>" + stringIsNull(data.getSignTime()) + "</font>"));
                } else {
                    myViewHolder.tv_time.setText(stringIsNull(data.getSignTime()));
                }
            }

            //加载人物头像
            Glide.with(context)
                    .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions()
                            .transform(new CircleCrop())
                            .placeholder(R.drawable.default_avatar_circle)
                            .error(R.drawable.default_avatar_circle))
                    .into(myViewHolder.iv_icon);
        }
    }


    ViewItemClickListener itemClickListener;

    public void setItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
