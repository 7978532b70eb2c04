/*
 * Shows a list of image address strings as pictures in a RecyclerView, one image per row. onCreate
 * inflates a row layout into a MyViewHolder, whose constructor binds the pic view. onBind then has
 * Glide load the row's string into that view.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;

public class TeacherTalkPicRecyclerAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Context given to the constructor, used as the Glide owner for every load.
     */
    Context mContext;

    public TeacherTalkPicRecyclerAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teac_talk_pic, parent, false)
        );
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, String data) {
        // Holders of any other type are left unbound.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // A placeholder shows while loading and on failure; both the fetched data and the
            // decoded result are kept in the disk cache, and no transformation such as cropping is
            // applied.
            Glide.with(mContext)
                    .load(data)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform()
                    )
                    .into(myViewHolder.pic);
        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.pic)
        ImageView pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
