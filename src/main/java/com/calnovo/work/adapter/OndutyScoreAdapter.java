/*
 * Shows a list of per-class score entries, each row with a class name, an optional added or
 * deducted points label and an optional delete icon. onCreate inflates each row and onBind fills
 * it. A tap on the delete icon is passed, with the row's position and entry, to the listener given
 * through setViewItemClickListener. The isShowDelete flag is read at bind time, so changing it
 * affects rows only as they are bound again.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.OndutyRecord;
import com.calnovo.work.listener.ViewItemClickListener;

public class OndutyScoreAdapter extends BaseRecyclerAdapter<OndutyRecord.ScoreListBean> {


    /**
     * Receives delete-icon taps; set it before deletes can be tapped, since the click handler
     * calls it directly.
     */
    ViewItemClickListener viewItemClickListener;
    /**
     * Defaults to true, so delete icons show unless setShowDelete(false) is called before the rows
     * are bound.
     */
    boolean isShowDelete = true;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onduty_score, parent, false);
        return new MyViewHolder(view);
    }

    public void setShowDelete(boolean showDelete) {
        this.isShowDelete = showDelete;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final OndutyRecord.ScoreListBean scoreListBean) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv_class_name.setText(scoreListBean.getClassName());
            // A score of zero hides the label with INVISIBLE, which keeps its space in the row,
            // rather than GONE.
            if (scoreListBean.getCheckScore() == 0) {
                viewHolder.tv_class_score.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_class_score.setVisibility(View.VISIBLE);
                // Type 1 reads as added points and type 2 as deducted points; for example, type 2
                // with a score of 3 shows 扣3分.
                if (scoreListBean.getScoreType() == 1) {
                    viewHolder.tv_class_score.setText("加" + scoreListBean.getCheckScore() + "分");
                } else if (scoreListBean.getScoreType() == 2) {
                    viewHolder.tv_class_score.setText("扣" + scoreListBean.getCheckScore() + "分");
                }
            }

            // The click listener is attached anew on every bind, so it captures this row's
            // position and entry rather than those of an earlier use of the recycled view.
            if (isShowDelete) {
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewItemClickListener.click(position, scoreListBean);
                    }
                });
            } else {
                viewHolder.iv_delete.setVisibility(View.GONE);
            }
        }

    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_class_score)
        TextView tv_class_score;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
