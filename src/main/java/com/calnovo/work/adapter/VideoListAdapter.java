/*
 * Fills each video row from a MyVideo item with its title, shortened creation time, play count and
 * cover image, and reports taps on the row to an optional listener. The row count comes from the
 * held list, which setDatas replaces whole. onCreateViewHolder records the parent's context, which
 * onBindViewHolder then uses to start the Glide cover load.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.work.bean.MyVideo;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

/**
 * Adapter for the video list. The data may be null after the no-argument constructor; the list is
 * then empty until setDatas is called.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    /**
     * The adapter keeps the caller's list itself, not a copy.
     */
    List<MyVideo> mDatas;
    /**
     * Set in onCreateViewHolder, so it is null until the first row view has been created.
     */
    Context context;
    ViewItemClickListener viewItemClickListener;

    public VideoListAdapter() {
    }

    public VideoListAdapter(List<MyVideo> datas) {
        mDatas = datas;
    }

    public void setDatas(List<MyVideo> datas) {
        mDatas = datas;
        // Every row is treated as changed and rebound, since no finer change is known.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final MyVideo myVideo = mDatas.get(position);
        holder.tv_title.setText(DataUtil.stringIsNull(myVideo.getTitle()));
        // The first 16 characters of the create time are kept, for example "2000-01-01 12:30:45"
        // becomes "2000-01-01 12:30"; a shorter time is shown whole and a missing one as "".
        String createTime = DataUtil.stringIsNull(myVideo.getCreateTime());
        holder.tv_create_time.setText(createTime.length() > 16 ? createTime.substring(0, 16) : createTime);
        // Concatenation with an empty string turns the count into text, for example 42 into "42".
        holder.tv_play_count.setText(myVideo.getPlayCount() + "");
        Glide.with(context)
                .load(myVideo.getPicPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_place_holder)
                        .error(R.drawable.ic_place_holder)
                )
                .into(holder.iv_cover);
        // A new listener is set on each bind, so a recycled row reports the position and item of
        // its latest bind, not positions from later moves.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still gets clicks; until
                // one is set, taps do nothing.
                if (viewItemClickListener != null) {
                    viewItemClickListener.click(position, myVideo);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_create_time)
        TextView tv_create_time;
        @BindView(R.id.tv_play_count)
        TextView tv_play_count;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
