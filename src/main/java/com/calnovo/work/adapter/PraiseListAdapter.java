/*
 * Shows a list of praise records in a RecyclerView with one inflated row per entry, filling a
 * name, indented content, an inscription with its date, and a score badge. Data arrives through
 * the constructor or through setDatas, which swaps the list and redraws every row. Each bind
 * attaches fresh click and long-click handlers that pass the row position and record to listeners
 * the caller registers through the two setters. The list is read directly by getItemCount and
 * onBindViewHolder.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.Praise;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class PraiseListAdapter extends RecyclerView.Adapter<PraiseListAdapter.MyViewHolder> {

    List<Praise> mDatas;
    Context context;

    public PraiseListAdapter() {
    }

    public PraiseListAdapter(List<Praise> datas) {
        this.mDatas = datas;
    }

    public void setDatas(List<Praise> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_praise_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Praise itemData = mDatas.get(position);
        holder.tv_be_praise_name.setText(DataUtil.stringIsNull(itemData.getAppellation() + ":"));
        // Four leading tabs indent the first line of the praise text.
        String praiseContent = "\t\t\t\t" + itemData.getContent();
        holder.tv_praise_content.setText(DataUtil.stringIsNull(praiseContent));

        // Keeps only the first ten characters of the creation time, so a value shaped like
        // YYYY-MM-DD hh:mm:ss shows as YYYY-MM-DD on a second line under the inscription.
        String fromAndDate = itemData.getInscribe() + "\n" + itemData.getCreateTime().substring(0, 10);
        holder.tv_from_and_date.setText(DataUtil.stringIsNull(fromAndDate));

        // A zero score hides the badge with INVISIBLE, which keeps its space in the row; any other
        // score is shown with a plus sign, so 5 reads +5. Both branches set visibility because
        // holders are reused for other rows.
        if (itemData.getScore()==0){
            holder.tv_score.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_score.setVisibility(View.VISIBLE);
            holder.tv_score.setText("+"+ itemData.getScore());
        }

        //长按
        holder.item_ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position and record were captured when the row was bound, so they describe
                // the row as it was at that bind.
                mOnItemLongClickListener.onItemLongClick(position, itemData);
                // Returning false leaves the long press unconsumed, so the view may also deliver a
                // normal click when the finger lifts.
                return false;
            }
        });
        //单击
        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position, itemData);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Its six view fields are filled by ButterKnife.bind in the constructor through the matching
     * binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_be_praise_name)
        TextView tv_be_praise_name;
        @BindView(R.id.tv_praise_content)
        TextView tv_praise_content;
        @BindView(R.id.tv_from_and_date)
        TextView tv_from_and_date;
        @BindView(R.id.iv_honor)
        ImageView iv_honor;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.item_ll)
        FrameLayout item_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from each row's long-click handler with the bound position and record.
     */
    OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemLongClickListener {
        public void onItemLongClick(int position, Praise data);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Called from each row's click handler with the bound position and record.
     */
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int position, Praise data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
