/*
 * Shows numbered performance items, each with a title row and a collapsible area that holds a
 * nested list of child entries. onCreate saves the parent's Context. onBind uses that Context for
 * a new layout manager and a new ShareClassPerformanceChildAdapter on every row, fed the item's
 * child list and the current canRBtnClick value. Tapping the title opens the content area, and
 * tapping the close text hides it.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.ShareClassPerformance;
import com.calnovo.work.listener.ViewItemClickListener;

public class ShareClassPerformanceAdapter extends BaseRecyclerAdapter<ShareClassPerformance> {
    Context context;

    boolean canRBtnClick = true;//单选按钮是否可以点击
    /**
     * Read only when rows bind, so a change reaches rows already on screen only after they are
     * bound again.
     */
    public void setCanRBtnClick(boolean ifCan) {
        canRBtnClick = ifCan;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_class_performance, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder _holder, final int position, ShareClassPerformance data) {
        if (_holder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) _holder;
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The title is a numeral, an enumeration comma and the content, so position 2 gives 三、
            // followed by the content. At position 5 or higher, getNumStr returns null, which the
            // concatenation prints as null.
            holder.tv_title.setText(getNumStr(position) + "、" + data.getContent());
            // mAdapter is overwritten on every bind, so it holds the child adapter of whichever
            // row was bound last.
            mAdapter = new ShareClassPerformanceChildAdapter(canRBtnClick);
            mAdapter.setDatas(data.getChildList());
            holder.recyclerView.setAdapter(mAdapter);

            holder.rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onBind never sets rl_content's visibility, so a recycled holder keeps the
                    // open or closed state it last had.
                    if (holder.rl_content.getVisibility() == View.GONE) {
                        holder.rl_content.setVisibility(View.VISIBLE);
                    }
                }
            });
            holder.tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.rl_content.getVisibility() == View.VISIBLE) {
                        holder.rl_content.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    ShareClassPerformanceChildAdapter mAdapter;
    ViewItemClickListener viewItemClickListener;

    public void setViewItemClickListener(ViewItemClickListener l) {
        this.viewItemClickListener = l;
    }

    /**
     * Maps positions 0 to 4 to the Chinese numerals one to five; any other position, negative ones
     * included, returns null.
     */
    public String getNumStr(int position) {
        switch (position) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            default:
                return null;
        }
    }

    public class MyViewHolder extends Holder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_close)
        TextView tv_close;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
    }
}
