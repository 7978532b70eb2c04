/*
 * Binds one row per rubric item of a shared class performance record, showing the item text, an
 * evaluation text and four radio buttons labelled with the excellent, good, average and poor
 * scores. onCreate inflates the row into a MyViewHolder, whose views ButterKnife fills. onBind
 * restores the checked button from the item's stored theme score and, when clicking is allowed,
 * attaches a listener that writes the chosen level's score back into the same bean and refreshes
 * the title. The beans themselves are the shared state, so selections show up directly in the list
 * data.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.ShareClassPerformance;
import com.calnovo.work.listener.ViewItemClickListener;

/**
 * 共享班次课堂表现适配器
 */
public class ShareClassPerformanceChildAdapter extends BaseRecyclerAdapter<ShareClassPerformance.ChildListBean> {

    Context context;
    /**
     * Defaults to true; when false, onBind disables all four buttons and attaches no listener, so
     * rows only display the stored scores.
     */
    boolean canRBClick = true;
    ViewItemClickListener viewItemClickListener;

    public interface OnRadioGroupClickListener {
        void onRadioGroupClick(int position, Object data, RadioGroup radioGroup);
    }

    OnRadioGroupClickListener onRadioGroupClickListener;

    public ShareClassPerformanceChildAdapter() {
    }

    /**
     * Pass false to show the scores read-only.
     */
    public ShareClassPerformanceChildAdapter(boolean canRBClick) {
        this.canRBClick = canRBClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ShareClassPerformanceChildAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_class_performance_child, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewholder, int position, final ShareClassPerformance.ChildListBean data) {
        if (viewholder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewholder;
            // A theme score of 0 is shown as unscored: for position 0 with content "Tidy desk",
            // score 0 gives "1、Tidy desk" while score 5 gives "1、Tidy desk\t\t得分：5".
            if (data.getThemeScore() == 0) {
                holder.tv_title.setText((position + 1) + "、" + data.getPaterContent());
            } else {
                holder.tv_title.setText((position + 1) + "、" + data.getPaterContent() +
                        "\t\t" + "得分：" + data.getThemeScore());
            }

            // 回收复用的holder上仍挂着上一条数据的监听，先移除再恢复选中状态
            holder.radiagroup.setOnCheckedChangeListener(null);
            // A stored score matches the buttons in this order, so if two levels share a value the
            // earlier one wins, and a score matching none clears any button the recycled holder
            // last had checked.
            if (data.getThemeScore() == data.getExcellentScore()) {
                holder.rbtn_excellent.setChecked(true);
            } else if (data.getThemeScore() == data.getGoodScore()) {
                holder.rbtn_good.setChecked(true);
            } else if (data.getThemeScore() == data.getAverageScore()) {
                holder.rbtn_average.setChecked(true);
            } else if (data.getThemeScore() == data.getPoorScore()) {
                holder.rbtn_bad.setChecked(true);
            } else {
                holder.radiagroup.clearCheck();
            }

            // Enabled state is set explicitly in both branches so a holder's buttons follow the
            // flag however the holder was last bound.
            if (canRBClick == false) {
                holder.rbtn_excellent.setEnabled(false);
                holder.rbtn_good.setEnabled(false);
                holder.rbtn_average.setEnabled(false);
                holder.rbtn_bad.setEnabled(false);
            } else {
                holder.rbtn_excellent.setEnabled(true);
                holder.rbtn_good.setEnabled(true);
                holder.rbtn_average.setEnabled(true);
                holder.rbtn_bad.setEnabled(true);
                // The listener is attached only after the checked state above is restored, so
                // restoring it never writes back into data.
                holder.radiagroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Reads the group's current checked id and writes that level's score into
                        // the bean, so choosing good with goodScore 3 sets themeScore to 3. An id
                        // outside the four cases leaves the stored score unchanged.
                        switch (group.getCheckedRadioButtonId()) {
                            case R.id.rbtn_excellent:
                                data.setThemeScore(data.getExcellentScore());
                                break;
                            case R.id.rbtn_good:
                                data.setThemeScore(data.getGoodScore());
                                break;
                            case R.id.rbtn_average:
                                data.setThemeScore(data.getAverageScore());
                                break;
                            case R.id.rbtn_bad:
                                data.setThemeScore(data.getPoorScore());
                                break;
                        }
                        // The title is rebuilt here directly rather than by rebinding the row,
                        // using the position captured at bind time.
                        holder.tv_title.setText((position + 1) + "、" + data.getPaterContent() +
                                "\t\t" + "得分：" + data.getThemeScore());
                    }
                });
            }
            // Labels and content are set on every bind so a recycled holder never keeps the
            // previous item's scores.
            holder.tv_content.setText("评价内容：" + data.getContent());
            holder.rbtn_excellent.setText("" + data.getExcellentScore());
            holder.rbtn_good.setText("" + data.getGoodScore());
            holder.rbtn_average.setText("" + data.getAverageScore());
            holder.rbtn_bad.setText("" + data.getPoorScore());
        }
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public void setOnRadioGroupClickListener(OnRadioGroupClickListener onRadioGroupClickListener) {
        this.onRadioGroupClickListener = onRadioGroupClickListener;
    }

    /**
     * Holds the row's views; ButterKnife fills the fields in the constructor, so onBind can use
     * them directly.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<ShareClassPerformance.ChildListBean>.Holder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rbtn_excellent)
        RadioButton rbtn_excellent;
        @BindView(R.id.rbtn_good)
        RadioButton rbtn_good;
        @BindView(R.id.rbtn_average)
        RadioButton rbtn_average;
        @BindView(R.id.rbtn_bad)
        RadioButton rbtn_bad;
        @BindView(R.id.radiagroup)
        RadioGroup radiagroup;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
