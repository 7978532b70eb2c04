package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Interaction;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.GlideRoundTransform;
import com.calnovo.work.widget.CanDoBlankGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the interaction list; it keeps the caller's list by reference, so changes to that
 * list show after a notify call.
 */
public class InteractionListAdapter extends RecyclerView.Adapter<InteractionListAdapter.ViewHolder> {

    /**
     * 主体对象
     */
    public ArrayList<Interaction> datas = null;

    /**
     * 构造函数
     */
    public InteractionListAdapter(ArrayList<Interaction> list) {
        datas = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The context is captured here so bind-time Glide loads and the picture adapter can use
        // it; binding before any holder is created is not possible.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interaction_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Throws if the list has shrunk without a notify call.
        final Interaction data = datas.get(position);

        holder.tv_teac_name.setText(data.getCreateUserName());
        holder.tv_content.setText(data.getContent());
        // Appending an empty string turns the count into text; passing the int alone would be read
        // as a string resource id.
        holder.comment_count.setText(data.getDiscussCount() + "");
        holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getLastUpdateTime()));
        // The avatar URL is the system path joined to the relative portrait path; the default
        // avatar shows while loading and on failure.
        Glide.with(mContext)
                .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 5))
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(holder.img_teac_pic);

        // Only type 2 shows the comment count; types 3 and 4 leave its visibility as a recycled
        // holder last set it, and other types keep the previous label.
        if (data.getResearchType() == 2) {
            holder.tv_type.setText("讨论");
            holder.tv_type.setBackgroundResource(R.drawable.ic_talk_bg);
            holder.ll_comment_count.setVisibility(View.VISIBLE);
        } else if (data.getResearchType() == 3) {
            holder.tv_type.setText("活动");
            holder.tv_type.setBackgroundResource(R.drawable.ic_active_bg);
        } else if (data.getResearchType() == 4) {
            holder.tv_type.setText("调查");
            holder.tv_type.setBackgroundResource(R.drawable.ic_examine_bg);
        }

        // Both listeners are called without a null check, so a listener must be set before the
        // user taps a row.
        holder.item_talk_list_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickAndLongClickListener.onLongClick(data,position);
                // Returning false lets the click listener fire after a long press as well.
                return false;
            }
        });
        holder.item_talk_list_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickAndLongClickListener.onClick(data,position);
            }
        });

        if (data.getUnreadCount() > 0) {
            holder.new_msg_count.setVisibility(View.VISIBLE);
            // Counts of 100 or more show two dots to keep the badge small; for example 99 shows
            // "99" and 100 shows "..".
            if (data.getUnreadCount() >= 100) {
                holder.new_msg_count.setText("..");
            } else {
                holder.new_msg_count.setText(data.getUnreadCount() + "");
            }
        } else {
            holder.new_msg_count.setVisibility(View.GONE);
        }

        // A null or empty appendix list hides the grid.
        if (data.getAppendixList() != null && data.getAppendixList().size() > 0) {

            holder.can_do_gridview.setVisibility(View.VISIBLE);
            final CanDoBlankGridView can_do_gridview = holder.can_do_gridview;
            can_do_gridview.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    // Returning false passes touches on blank grid space on to the row.
                    return false;
                }
            });
            TeacTalkPicAdapter teacTalkPicAdapter = new TeacTalkPicAdapter(mContext);
            final ArrayList<String> list = new ArrayList<>();
            for (Interaction.AppendixListBean bean : data.getAppendixList()) {
                // Only suffixes starting with j or p in either case become pictures; a null suffix
                // throws here.
                if (bean.getSuffix().startsWith("j") || bean.getSuffix().startsWith("J") || bean.getSuffix().startsWith("P") || bean.getSuffix().startsWith("p")) {
                    list.add(DemoApplication.getSystemPath() + bean.getFilePath());
                }
            }
            teacTalkPicAdapter.setData(list);

            can_do_gridview.setAdapter(teacTalkPicAdapter);
            can_do_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // The position refers to the filtered picture list, not to the appendix list.
                    onPicClickListener.onPicClick(list, pos);
                }
            });

        } else {
            holder.can_do_gridview.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the full bind, so payloads give no partial update.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.can_do_gridview)
        CanDoBlankGridView can_do_gridview;
        @BindView(R.id.img_teac_pic)
        ImageView img_teac_pic;
        @BindView(R.id.new_msg_count)
        TextView new_msg_count;
        @BindView(R.id.item_talk_list_rl)
        RelativeLayout item_talk_list_rl;
        @BindView(R.id.comment_count)
        TextView comment_count;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.ll_comment_count)
        LinearLayout ll_comment_count;

        /**
         * Binding fails if the layout lacks any of the bound ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickAndLongClickListener {
        void onClick(Interaction data, int pos);

        void onLongClick(Interaction data, int pos);
    }

    public void setOnItemClickAndLongClickListener(OnItemClickAndLongClickListener listener) {
        this.onItemClickAndLongClickListener = listener;
    }

    OnItemClickAndLongClickListener onItemClickAndLongClickListener;

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.onPicClickListener = listener;
    }

    OnPicClickListener onPicClickListener;

    public interface OnPicClickListener {
        void onPicClick(ArrayList<String> list, int position);
    }

    Context mContext;
}
