/*
 * Fills each row of a list of student bus exception messages with a round avatar, a title built
 * from class, student and morning or afternoon bus, the message with its time, the driver and
 * escort names, and a nested list of follow-up records. onCreate inflates a row and records the
 * Context that onBind later uses for Glide and for the nested layout manager, so binding depends
 * on creation having run first. Clicks on the avatar, phone icon and create-follow-up text, and
 * long clicks in the nested list, go to four optional listeners set through the setters. Each
 * outer click reports the row position and message captured at bind time.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.StuBusErrorMsg;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;

/**
 * 学生异常信息列表adapter
 */
public class StuBusErrorListAdapter extends BaseRecyclerAdapter<StuBusErrorMsg> {

    /**
     * Taken from the parent in onCreate and reused for image loading and nested lists in onBind.
     */
    Context mContext;

    private boolean isSingleChoose = false;

    /**
     * Fired by the phone icon, and a null value means the tap does nothing. All four listener
     * fields are read when a click happens rather than when the row is bound, so a listener set
     * after binding still applies to rows already on screen.
     */
    ViewItemClickListener viewItemClickListener;
    ViewItemClickListener followMsgLongClickListener;
    ViewItemClickListener createClickListener;
    ViewItemClickListener onPicClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stu_bus_error, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final StuBusErrorMsg data) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) viewHolder;
            // The avatar URL is the system path followed by the message's relative head portrait
            // path. The loaded image is circle cropped, and the default round avatar is used as
            // placeholder and error image.
            Glide.with(mContext).load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions().transform(new CircleCrop())
                            .placeholder(R.drawable.default_avatar_circle)
                            .error(R.drawable.default_avatar_circle))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true tells Glide the failure is handled here, so Glide
                            // does not pass it on to the target.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded image on the target as
                            // usual.
                            return false;
                        }
                    })
                    .into(myHolder.iv_headPortrait);
            myHolder.iv_headPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPicClickListener != null){
                        onPicClickListener.click(position,data);
                    }
                }
            });
            String escortName = "";
            // Escort type 1 gives the morning label and any other value gives the afternoon one.
            // For example, type 1 and bus number 5 give 上午_5, which the title below puts in
            // brackets after the class and student name.
            if (data.getEscortType() == 1){
                escortName = "上午_"  + data.getBusNo();
            }else {
                escortName = "下午_"  + data.getBusNo();
            }
            myHolder.name.setText(data.getClassAlias() + "班 • " + data.getStudentName() + "(" + escortName + ")");
            myHolder.iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewItemClickListener != null){
                        viewItemClickListener.click(position,data);
                    }
                }
            });
            if (data.getCreateTime() != null){
                // Takes characters 11 to 15 of the create time, which is HH:mm for text in the
                // form yyyy-MM-dd HH:mm:ss. A string shorter than 16 characters makes substring
                // throw.
                String time = data.getCreateTime().substring(11,16);
                myHolder.tv_content.setText(stringIsNull(data.getAbnormalContent()) + "(" + time + ")");
            }else {
                myHolder.tv_content.setText(stringIsNull(data.getAbnormalContent()));
            }
            myHolder.tv_driver_name.setText("司机：" + data.getDriverName() + "," + data.getBusCode());
            myHolder.tv_teacher_name.setText("跟车：" + data.getFollowNames());

            // A null or empty track list hides both the follow-up title and the nested list. Both
            // branches set visibility because a recycled row may still show the state of the
            // message it held before.
            if (data.getTrackList() != null && data.getTrackList().size() != 0){
                // A fresh nested adapter is built on every bind, so the follow-up records always
                // match the message now in this row.
                ErrorMsgFollowAdapter adapter = new ErrorMsgFollowAdapter();
                adapter.setDatas((ArrayList) data.getTrackList());
                myHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                myHolder.recyclerView.setAdapter(adapter);
                adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position2, Object data2) {
                        if (followMsgLongClickListener != null){
                            // position2 and data2 are the index and record within the nested
                            // follow-up list, not the outer row's position and message.
                            followMsgLongClickListener.click(position2,data2);
                        }
                    }
                });

                myHolder.tv_error_follow_title.setVisibility(View.VISIBLE);
                myHolder.recyclerView.setVisibility(View.VISIBLE);
            }else {
                myHolder.tv_error_follow_title.setVisibility(View.GONE);
                myHolder.recyclerView.setVisibility(View.GONE);
            }

            myHolder.tv_create_follow_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createClickListener != null){
                        createClickListener.click(position,data);
                    }
                }
            });
        }
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener){
        this.viewItemClickListener = viewItemClickListener;
    }

    public void setFollowMsgLongClickListener(ViewItemClickListener listener){
        this.followMsgLongClickListener = listener;
    }

    public void setCreateClickListener(ViewItemClickListener listener){
        this.createClickListener = listener;
    }

    public void setOnPicClickListener(ViewItemClickListener listener){
        this.onPicClickListener = listener;
    }

    /**
     * Holds the views of one message row. The constructor fills each annotated field from the
     * inflated row through ButterKnife, so the fields are set before onBind reads them.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_class_name)
        TextView name;

        @BindView(R.id.iv_headPortrait)
        ImageView iv_headPortrait;

        @BindView(R.id.iv_phone)
        ImageView iv_phone;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tv_driver_name)
        TextView tv_driver_name;

        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.tv_error_follow_title)
        TextView tv_error_follow_title;

        @BindView(R.id.tv_create_follow_msg)
        TextView tv_create_follow_msg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
