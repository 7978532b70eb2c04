/*
 * Lists NotifyCheckUser entries, each row showing an avatar, a display name, and phone and chat
 * icons. onCreate inflates the row and builds the shared Glide options. onBind loads the avatar
 * from the server path with those options, picks the name text by user type, and forwards icon
 * taps to the onPhoneOrChatClickListener given to setPhoneOrChatClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.NotifyCheckUser;

public class NoCheckNotifyUserListAdapter extends BaseRecyclerAdapter<NotifyCheckUser> {
    Context context;
    onPhoneOrChatClickListener mListener;

    /**
     * Shared by every row's avatar load: centre crop, the default avatar as placeholder and error
     * image, and high priority. onBind relies on onCreate having built it.
     */
    RequestOptions options;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Rebuilt with identical settings on each holder creation, so rows bound earlier and later
        // load alike.
        options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .priority(Priority.HIGH);
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_check_stuparent, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final NotifyCheckUser data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // The avatar URL is the server path plus the user's headPortrait value.
            Glide.with(context).load(
                    DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    // Returning true tells Glide the failure is handled, so it is not passed to
                    // the target, and the view keeps the placeholder it showed while loading.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded drawable into headPortrait as
                    // usual.
                    return false;
                }
            }).into(viewHolder.headPortrait);
            // userType 2 shows the name alone. Any other type appends the parent suffix, so name X
            // with type 1 becomes "X家长".
            if (data.getUserType() == 2) {
                viewHolder.stu_parent_name.setText(data.getUserName());
            } else {
                viewHolder.stu_parent_name.setText(data.getUserName() + "家长");
            }

            // Both click listeners capture this row's user and call mListener, which must be set
            // before either icon is tapped.
            viewHolder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPhoneClick(data);
                }
            });
            viewHolder.chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onChatClick(data);
                }
            });
        }
    }

    // 电话或聊天点击监听器
    public interface onPhoneOrChatClickListener {
        void onPhoneClick(NotifyCheckUser user);

        void onChatClick(NotifyCheckUser user);
    }

    public void setPhoneOrChatClickListener(onPhoneOrChatClickListener mListener) {
        this.mListener = mListener;
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.stu_parent_name)
        TextView stu_parent_name;
        @BindView(R.id.phone)
        ImageView phone;
        @BindView(R.id.chat)
        ImageView chat;
        @BindView(R.id.headPortrait)
        ImageView headPortrait;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
