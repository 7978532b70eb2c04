/*
 * Lists users, each row showing a name, an avatar loaded with Glide, and optionally an answer
 * line. isShowAnswer comes from the constructor or setShowAnswer and is read at bind time, so a
 * change shows only on rows bound afterwards.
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
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.ChooseItemUser;

public class ChooseItemUserListAdapter extends BaseRecyclerAdapter<ChooseItemUser> {

    /**
     * Defaults to false, so the no-argument constructor hides answers.
     */
    boolean isShowAnswer = false;
    Context context;

    public ChooseItemUserListAdapter() {
    }

    public ChooseItemUserListAdapter(boolean showAnswer) {
        this.isShowAnswer = showAnswer;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Set on every create and used by Glide in onBind.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_item_user, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int position, ChooseItemUser data) {
        if (h instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) h;

            holder.tv_name.setText(data.getUserName());
            // The avatar URL is the app's system path followed by the user's portrait path. The
            // default avatar shows while loading and also if the load fails.
            Glide.with(context)
                    .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar)).into(holder.iv_headPortrait);

            // The answer goes through stringIsNull before display. Hidden rows use GONE, so the
            // answer line takes no space.
            if (isShowAnswer) {
                holder.tv_content.setText(stringIsNull(data.getAnswer()));
                holder.tv_content.setVisibility(View.VISIBLE);
            } else {
                holder.tv_content.setVisibility(View.GONE);
            }
        }
    }


    /**
     * ButterKnife.bind fills these package-visible fields from the inflated row through the
     * matching binding class.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_headPortrait)
        ImageView iv_headPortrait;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
