package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for upload, each with a delete button, followed by an add tile
 * while fewer than selectMax pictures are picked. The list given to setList is used and changed
 * in place: a delete removes the picture from it.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * Called when the add tile is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        /**
         * A picture was tapped; position is its index in the list.
         */
        void onItemClick(int position, View v);

        /**
         * A picture was deleted; list holds the pictures left.
         */
        void onDelItemClick(List<LocalMedia> list);
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        // Takes effect at the next layout or notify call.
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The given list is kept, not copied, so deletes here change the caller's list.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The add tile shows only below the limit. With max 9, 3 pictures give 4 items; 9 pictures
        // give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the add tile sits at index list.size(). A full grid has no such position.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types share one layout. Binding switches image and delete button.
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageResource(R.drawable.grid_image_adapter_add);
            // Holders are reused, so the delete button is hidden here and shown again for
            // pictures.
            holder.mLlDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.mLlDel.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // The compressed file is shown once there is one, as that is what gets uploaded.
        String path = media.isCompressed() && media.getCompressPath() != null
                ? media.getCompressPath() : media.getPath();
        // DiskCacheStrategy.ALL caches both the original and the cropped result, so rebinding does
        // not decode again.
        Glide.with(mContext)
                .load(path)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.mImg);
        holder.mLlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position at tap time, as earlier deletes shift the rows.
                int index = holder.getAdapterPosition();
                // A stale or out-of-range index is ignored, so it never removes the wrong picture.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full grid gets its add tile back, so the whole grid is redrawn.
                    notifyDataSetChanged();
                    if (mItemClickListener != null) {
                        // The listener gets the same list the adapter holds, after removal.
                        mItemClickListener.onDelItemClick(list);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        LinearLayout mLlDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mLlDel = view.findViewById(R.id.ll_del);
        }
    }
}
