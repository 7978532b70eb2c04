/*
 * Shows a list of StuParent entries, each row with an avatar, a name, and phone and chat buttons.
 * onCreate inflates a row and builds Glide options that all rows share. onBind loads the avatar,
 * uses isInteraction to pick which name to show, and sends button taps to the one listener set
 * through setPhoneOrChatClickListener. That listener must be set before any button is tapped,
 * because the click handlers call it directly.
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
import com.calnovo.work.bean.StuParent;

public class NoCheckStuParentListAdapter extends BaseRecyclerAdapter<StuParent> {
    /**
     * Taken from the parent in onCreate, so it is null until the first row has been created;
     * onBind relies on that order.
     */
    Context context;
    /**
     * Rebuilt on each onCreate and shared by every row: center crop, the default avatar as
     * placeholder and error image, and high load priority.
     */
    RequestOptions options;
    onPhoneOrChatClickListener mListener;
    /**
     * When true, rows show the user name; otherwise they show the parent name.
     */
    boolean isInteraction=false;
    public NoCheckStuParentListAdapter(){
    };
    public NoCheckStuParentListAdapter(boolean isInteraction){
       this.isInteraction=isInteraction;
    };
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .priority(Priority.HIGH);

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_check_stuparent, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, StuParent data) {
        // Rows whose holder is not a MyViewHolder are left untouched.
        if (viewHolder instanceof  MyViewHolder){
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            Glide.with(context)
                    .load(DemoApplication.getSystemPath()+data.getHeadPortrait())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning true tells Glide the failure is handled, so the target's
                            // own failure handling, including the error drawable from options, is
                            // skipped for this request.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded image into the view as
                            // usual.
                            return false;
                        }
                    })
                    .into(myViewHolder.headPortrait);
            if(isInteraction){
                myViewHolder.stu_parent_name.setText(data.getUserName());
            }else {
                myViewHolder.stu_parent_name.setText(data.getPatriarchName());
            }
            // The listeners are set again on every bind, so a recycled row reports the record it
            // currently shows.
            myViewHolder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPhoneClick(data);
                }
            });
            myViewHolder.chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onChatClick(data);
                }
            });

        }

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
           // Fills the four @BindView fields from the inflated row.
           ButterKnife.bind(this,itemView);

        }
    }
    public void setPhoneOrChatClickListener(onPhoneOrChatClickListener listener){
        this.mListener = listener;
    }
    /**
     * Callbacks for the phone and chat buttons, each given the row's record.
     */
    public interface  onPhoneOrChatClickListener{
         void onPhoneClick(StuParent stuParent);
         void onChatClick(StuParent stuParent);
    }

}
