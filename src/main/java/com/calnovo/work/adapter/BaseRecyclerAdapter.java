package com.calnovo.work.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: keeps the rows in an ArrayList, creates holders through onCreate and
 * binds each row through onBind with its position and data. Row clicks and long clicks go to the
 * listeners set here, with the row position and its data.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<T> mDatas = new ArrayList<>();

    private OnItemClickListener<T> mListener;

    private OnItemLongClickListener<T> mLongClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> li) {
        mListener = li;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> li) {
        mLongClickListener = li;
    }

    /**
     * Shows the given list. An ArrayList is kept itself (not copied), so later changes to it show
     * after a notify call; any other list is copied. null shows an empty list.
     */
    public void setDatas(List<T> datas) {
        if (datas == null) {
            mDatas = new ArrayList<>();
        } else if (datas instanceof ArrayList) {
            // The caller's ArrayList becomes the adapter's own. Later addDatas calls append to it.
            mDatas = (ArrayList<T>) datas;
        } else {
            mDatas = new ArrayList<>(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows just this one row.
     */
    public void setSignleData(T data) {
        // A null argument still gives one row, holding null.
        mDatas = new ArrayList<>();
        mDatas.add(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the rows to the ones shown.
     */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            // null adds nothing but still refreshes.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * The list shown; removing from it and notifying removes rows.
     */
    public ArrayList<T> getDatas() {
        return mDatas;
    }

    /**
     * Text for display: "" for null.
     */
    public String stringIsNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Weekday character: 1 (Monday) to 7 (Sunday) give 一 to 日, anything else "".
     */
    public String handlerNumWeek(int weekNum) {
        // For example 3 gives "三" and 7 gives "日". 0 or 8 gives "".
        return weekNum >= 1 && weekNum <= 7 ? "一二三四五六日".substring(weekNum - 1, weekNum) : "";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final RecyclerView.ViewHolder holder = viewHolder;
        // The data is captured at bind time. Clicks report this data with the row's current
        // position.
        final T data = mDatas.get(position);
        // Set before onBind, so a listener the subclass puts on the row view itself wins.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time because rows may have moved since binding. NO_POSITION
                    // while a row is being removed makes the tap do nothing.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onItemClick(pos, data);
                }
            });
        }
        if (mLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                    mLongClickListener.onItemLongClick(pos, data);
                    return true;
                }
            });
        }
        onBind(viewHolder, position, data);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    /**
     * RealPosition is the bind position, the index into getDatas().
     */
    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(int position, T data);
    }
}
