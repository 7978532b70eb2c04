/*
 * Shows the replies under one interaction comment as a list of rows with an avatar, a name, the
 * text with smileys turned into images, and a time. BaseRecyclerAdapter calls onCreate to inflate
 * a row and then onBind with each ChildListBean. The reply id given at construction decides which
 * rows show their text alone and which ones are prefixed with the name of the user being answered.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Spannable;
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
import com.calnovo.chat.utils.SmileUtils;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.GlideRoundTransform;

public class ActiveCommentChildAdapter extends BaseRecyclerAdapter<InteractionDetail.ChildListBean> {
    Context context;
    /**
     * Rows whose replyId equals this value show their content alone; every other row gets a
     * reply-to prefix. The no-argument constructor leaves it at 0.
     */
    int currentReplyId;

    public ActiveCommentChildAdapter(int currentReplyId) {
        this.currentReplyId = currentReplyId;
    }

    public ActiveCommentChildAdapter(){
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The parent's context is kept for onBind, where Glide and SmileUtils need it, so a row
        // must be created before any row is bound.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_comment_child, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, InteractionDetail.ChildListBean data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The avatar URL is the system path followed by the user's head path, drawn with
            // rounded corners of radius 5. The default avatar is shown while the image loads and
            // if the load fails.
            Glide.with(context)
                    .load(DemoApplication.getSystemPath() + data.getDiscussUserHead())
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(context, 5))
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar))
                    .into(myViewHolder.img_teac_pic);
            myViewHolder.tv_teac_name.setText(stringIsNull(data.getDiscussUserName()));
            // Example: with currentReplyId 7, a row with replyId 7 shows "ok", while a row with
            // replyId 9 answering user A shows "回复A:\tok".
            if (data.getReplyId() == currentReplyId) {
                Spannable span = SmileUtils.getSmiledText(context, data.getContent());
                myViewHolder.tv_content.setText(span, TextView.BufferType.SPANNABLE);
            } else {
                // The prefix is joined before the smiley conversion, so smiley codes in the
                // reply-to name are converted too.
                String content = "回复" + data.getReplyUserName() + ":\t" + data.getContent();
                Spannable span = SmileUtils.getSmiledText(context, content);
                myViewHolder.tv_content.setText(span, TextView.BufferType.SPANNABLE);
            }
            myViewHolder.tv_time.setText(DateTimeUtil.getTimeStr(data.getDiscussTime()));
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.img_teac_pic)
        ImageView img_teac_pic;
        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        /**
         * ButterKnife.bind fills the four annotated fields from the row view; a missing id fails
         * here.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
