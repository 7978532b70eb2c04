package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldevex.greendao.gen.NewMsgCountDao;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.NewMsgCount;
import com.calnovo.work.bean.TeacherTalkTitle;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.GlideRoundTransform;
import com.calnovo.work.widget.CanDoBlankGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the teacher discussion list; each row shows author, time, reply count,
 * avatar, unread badge and an optional picture grid.
 */
public class TeacherTalkListAdapter extends RecyclerView.Adapter<TeacherTalkListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; callers that change this list must notify the adapter
     * themselves.
     */
    public ArrayList<TeacherTalkTitle> datas = null;
    OnItemClickAndLongClickListener onItemClickAndLongClickListener;
    Context mContext;
    OnPicClickListener onPicClickListener;
    NewMsgCountDao mDao;

    public TeacherTalkListAdapter(ArrayList<TeacherTalkTitle> list) {
        datas = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The DAO and context are fetched on every view creation, so onBindViewHolder relies on at
        // least one onCreateViewHolder having run first.
        mDao = DemoApplication.getInstance().getDaoSession().getNewMsgCountDao();
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_talk_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TeacherTalkTitle data = datas.get(position);
        // Research type 5 shows the coach as the name, adds the teaching-content line and appends
        // the initiator to the time; every other type shows the creator and hides that line.
        if (data.getResearchType() == 5) {
            holder.tv_teac_name.setText(DataUtil.stringIsNull(data.getCoachUserName()));
            holder.tv_teach_content.setVisibility(View.VISIBLE);
            holder.tv_teach_content.setText("教学内容：" + DataUtil.stringIsNull(data.getCoursesContent()));
            holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getLastUpdateTime()) + "\t\t" + DataUtil.stringIsNull(data.getCreateUserName()) + "发起");
            holder.tv_content.setText("讨论内容：" + DataUtil.stringIsNull(data.getContent()));
        } else {
            holder.tv_teac_name.setText(DataUtil.stringIsNull(data.getCreateUserName()));
            // Set back to GONE explicitly because recycled holders may still carry VISIBLE from a
            // type-5 row.
            holder.tv_teach_content.setVisibility(View.GONE);
            holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getLastUpdateTime()));
            holder.tv_content.setText(DataUtil.stringIsNull(data.getContent()));


        }
        // Concatenated with an empty string so the int goes to setText(CharSequence) rather than
        // being read as a string resource id.
        holder.comment_count.setText(data.getDiscussCount() + "");
        //用户头像
        Glide.with(mContext)
                .load(com.calnovo.chat.DemoApplication.getSystemPath() + data.getHeadPortrait())
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 5))
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(holder.img_teac_pic);
        // Runs a database query on the main thread for every bind; only the first matching row's
        // count is used.
        List<NewMsgCount> list = mDao.queryBuilder().where(NewMsgCountDao.Properties.ResearchId.eq(data.getResearchId())).list();
        if (list == null || list.size() == 0) {
            holder.new_msg_count.setVisibility(View.GONE);
        } else {
            holder.new_msg_count.setVisibility(View.VISIBLE);
            // Counts of 100 or more are shown as ".." so the badge never needs three digits; for
            // example 99 shows "99" and 100 shows "..".
            if (list.get(0).getCount() >= 100) {
                holder.new_msg_count.setText("..");
            } else {
                holder.new_msg_count.setText(list.get(0).getCount() + "");
            }
        }
        // Both click listeners capture the bind-time position, which can be stale after inserts or
        // removals without a rebind. The listener is not null-checked, so
        // setOnItemClickAndLongClickListener must be called before any tap.
        holder.item_talk_list_rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickAndLongClickListener.onLongClick(data, position);
                // Returning false leaves the long press unconsumed, so the normal click handling
                // can still follow it.
                return false;
            }
        });
        holder.item_talk_list_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickAndLongClickListener.onClick(data, position);
            }
        });
        if (data.getAppendixList() == null || data.getAppendixList().size() <= 0) {
            holder.can_do_gridview.setVisibility(View.GONE);
        } else {
            holder.can_do_gridview.setVisibility(View.VISIBLE);
            // The listener always returns false for touches on blank grid space.
            holder.can_do_gridview.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
            // A new picture adapter is built on each bind, and every file path is prefixed with
            // the system path, as the avatar is.
            TeacTalkPicAdapter teacPicAdapter = new TeacTalkPicAdapter(mContext);
            ArrayList<String> picUrls = new ArrayList<>();
            for (TeacherTalkTitle.AppendixListBean appendixListBean : data.getAppendixList()) {
                picUrls.add(com.calnovo.chat.DemoApplication.getSystemPath() + appendixListBean.getFilePath());
            }
            teacPicAdapter.setData(picUrls);
            holder.can_do_gridview.setAdapter(teacPicAdapter);
            holder.can_do_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here, position is the grid cell index, which shadows the row position. The
                    // picture listener is also not null-checked.
                    onPicClickListener.onPicClick(picUrls, position);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Ignores payloads and just forwards to super, which ends up doing a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public void setOnItemClickAndLongClickListener(OnItemClickAndLongClickListener onItemClickAndLongClickListener) {
        this.onItemClickAndLongClickListener = onItemClickAndLongClickListener;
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
        @BindView(R.id.tv_teach_content)
        TextView tv_teach_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickAndLongClickListener {
        void onClick(TeacherTalkTitle data, int p);

        void onLongClick(TeacherTalkTitle data, int p);
    }

    public interface OnPicClickListener {
        void onPicClick(ArrayList<String> picUrls, int p);
    }
}
