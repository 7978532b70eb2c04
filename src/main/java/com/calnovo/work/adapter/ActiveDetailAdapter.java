/*
 * Shows a list of interaction comments, each with an avatar, a name, the text, a time, a like
 * counter, and any attached voice clip and pictures. For each row, onBindViewHolder sorts the
 * attachments into one voice clip and a list of image URLs, then picks a 4-column grid, a single
 * picture, or nothing. Delete is offered only on rows posted by the user id given at construction.
 * Clicks are passed to listeners stored in fields, which are read when the click happens, so a
 * listener set after binding still takes effect.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ActiveDetailAdapter extends RecyclerView.Adapter<ActiveDetailAdapter.ViewHolder> {
    /**
     * setDatas must be called before the list is laid out, because getItemCount and
     * onBindViewHolder read this list directly.
     */
    public ArrayList<InteractionDetail> datas = null;
    ViewItemClickListener deleleItemListener;
    ViewItemClickListener picClickListener;
    ViewItemClickListener somePicClickListener;
    ViewItemClickListener goodClickListener;
    VoiceClickListener voiceClickListener;
    ViewItemClickListener itemClickListener;
    Context context;
    /**
     * Compared with each row's discussUserId to decide whether the delete button is shown. The
     * no-argument constructor leaves it at 0.
     */
    int userId;

    public void setDatas(ArrayList<InteractionDetail> list) {
        datas = list;
    }

    public ActiveDetailAdapter() {
    }

    public ActiveDetailAdapter(int userId) {
        this.userId = userId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for Glide and for the picture grid in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position is captured as final by every click listener below, so each callback reports
        // the position the row had when it was bound.
        final InteractionDetail data = datas.get(position);
        Glide.with(context)
                .load(DemoApplication.getSystemPath() + data.getDiscussUserHead())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(context, 5))
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(holder.iv_headPortrait);
        holder.tv_create_name.setText(DataUtil.stringIsNull(data.getDiscussUserName()));
        holder.tv_content.setText(DataUtil.stringIsNull(data.getContent()));
        //图片
        if (data.getAppendixList() != null && data.getAppendixList().size() > 0) {
            final ArrayList<String> list = new ArrayList<>();
            // 清除复用视图上一次的录音时长
            holder.tv_length.setText("");
            for (final InteractionDetail.AppendixListBean bean : data.getAppendixList()) {
                if ("amr".equals(bean.getSuffix())) {
                    // If a row has several amr attachments, the last one decides the click target
                    // and the displayed length.
                    holder.rl_choosed_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (voiceClickListener != null) {
                                // Hands over the attachment that has the amr suffix.
                                voiceClickListener.onClick(position, bean, holder.iv_voice);
                            }
                        }
                    });
                    //获取当前录音时长
                    int voiceTime = bean.getFileLength();
                    // Example: a 12-second clip shows 12" and gets a right padding of 80 + 12*5 =
                    // 140. Clips of 60 seconds or more stop at 380, which is the value the formula
                    // gives at 60.
                    holder.tv_length.setText(voiceTime + "\"");
                    if (voiceTime >= 60) {
                        holder.iv_voice.setPadding(50, 0, 380, 0);
                    } else {
                        holder.iv_voice.setPadding(50, 0, 80 + voiceTime * 5, 0);
                    }
                } else {
                    list.add(DemoApplication.getSystemPath() + bean.getFilePath());
                }
            }
            // The voice area is shown only when a length was written in this bind, which works
            // because tv_length was cleared before the loop.
            if (holder.tv_length.getText().length() > 0) {
                holder.rl_choosed_voice.setVisibility(View.VISIBLE);
            } else {
                holder.rl_choosed_voice.setVisibility(View.GONE);
            }
            // With two or more pictures, a new TeacherTalkPicRecyclerAdapter is built on every
            // bind and laid out 4 per row.
            if (list.size() > 1) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.iv_pic.setVisibility(View.GONE);
                holder.recyclerView.setLayoutManager(new GridLayoutManager(context,4));
                //评论内容中的图片
                TeacherTalkPicRecyclerAdapter picRecyclerAdapter = new TeacherTalkPicRecyclerAdapter(context);
                picRecyclerAdapter.setDatas(list);
                picRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        if (somePicClickListener != null) {
                            somePicClickListener.click(position, list);
                        }
                    }
                });
                holder.recyclerView.setAdapter(picRecyclerAdapter);
            } else if (list.size() == 1) {
                holder.iv_pic.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                Glide.with(context).load(list.get(0))
                        .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_place_holder)
                        .error(R.drawable.ic_place_holder))
                        .into(holder.iv_pic);
                holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picClickListener != null) {
                            picClickListener.click(position, list.get(0));
                        }
                    }
                });
            } else {
                holder.recyclerView.setVisibility(View.GONE);
                holder.iv_pic.setVisibility(View.GONE);
            }
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.GONE);
            holder.rl_choosed_voice.setVisibility(View.GONE);
        }
        //删除，只有自己发布的可删除
        if (userId == data.getDiscussUserId()) {
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleleItemListener != null) {
                        deleleItemListener.click(position, data);
                    }
                }
            });
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        holder.content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.click(position, data);
                }
            }
        });
        holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getDiscussTime()));
        // The like counter shows discussCount.
        holder.tv_good_count.setText(data.getDiscussCount() + "");
        //未点赞
        if (data.getDiscussLabel() == 0) {
            holder.iv_good.setImageResource(R.drawable.ic_good_normal);
            holder.iv_good.setTag(R.drawable.ic_good_normal);
            holder.good_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(goodClickListener != null){
                        goodClickListener.click(position,data);
                    }
                }
            });
        } else {
            // The like area drops any listener from a previous bind of a reused view.
            holder.iv_good.setImageResource(R.drawable.ic_good_selected);
            holder.good_ll.setOnClickListener(null);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Throws if setDatas was never called, since datas starts as null.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_ll)
        LinearLayout content_ll;
        @BindView(R.id.iv_headPortrait)
        ImageView iv_headPortrait;
        @BindView(R.id.tv_create_name)
        TextView tv_create_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.good)
        ImageView iv_good;
        @BindView(R.id.comment)
        ImageView iv_comment;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.comment_count)
        TextView tv_comment_count;
        @BindView(R.id.good_count)
        TextView tv_good_count;
        @BindView(R.id.comment_ll)
        LinearLayout comment_ll;
        @BindView(R.id.good_ll)
        LinearLayout good_ll;
        @BindView(R.id.rl_choosed_voice)
        RelativeLayout rl_choosed_voice;
        @BindView(R.id.iv_voice)
        ImageView iv_voice;
        @BindView(R.id.tv_length)
        TextView tv_length;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * These setters can be called at any time. The stored listener is read only when a click
     * happens, so no rebind is needed.
     */
    public void setDeleleItemListener(ViewItemClickListener deleleItemListener) {
        this.deleleItemListener = deleleItemListener;
    }

    public void setPicClickListener(ViewItemClickListener clickListener) {
        this.picClickListener = clickListener;
    }

    public void setSomePicClickListener(ViewItemClickListener clickListener) {
        this.somePicClickListener = clickListener;
    }

    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    public void setGoodClickListener(ViewItemClickListener goodClickListener) {
        this.goodClickListener = goodClickListener;
    }

    public void setItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the row position, the amr attachment, and the row's voice icon view.
     */
    public interface VoiceClickListener {
        void onClick(int position, InteractionDetail.AppendixListBean appendixListBean, ImageView iv_voice);
    }
}
