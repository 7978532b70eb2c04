/*
 * Shows the replacement teachers arranged for a leave, one row per ReplaceTeacLeave from the base
 * adapter's data list. The type field picks how onBind fills a row. Types 1 and 2 group rows under
 * a date header that appears only where the date changes from the row above; any other type sets
 * the header text on every row. isShowChooseBtn makes rows either choosable or read-only. A tap on
 * the teacher text goes to the listener from setViewItemClickListener, and only while choosing is
 * on.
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
import com.calnovo.work.bean.ReplaceTeacLeave;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;

public class ReplaceTeacLeaveAdapter extends BaseRecyclerAdapter<ReplaceTeacLeave> {

    /**
     * The click handler calls this without a null check, so it must be set before a teacher text
     * is tapped while isShowChooseBtn is true.
     */
    ViewItemClickListener itemClickListener;
    boolean isShowChooseBtn;
    /**
     * 1 shows class, session and subject under a date header. 2 shows only the class, under a date
     * header with an hour count. Any other value, including the 0 left by the no-argument
     * constructor, hides the content line and sets the header on every row.
     */
    int type;

    /**
     * Leaves type at 0 and isShowChooseBtn false, so rows use the fallback layout with read-only
     * teacher text.
     */
    public ReplaceTeacLeaveAdapter() {

    }

    public ReplaceTeacLeaveAdapter(int type, boolean isShowChooseBtn) {
        this.type = type;
        this.isShowChooseBtn = isShowChooseBtn;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replace_lesson, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final ReplaceTeacLeave replaceTeacLeave) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            // 同一日期的记录只在第一条显示标题
            if (type == 1) {
                // The three names are separated by two tab characters each.
                myHolder.tv_replace_content.setText(stringIsNull(replaceTeacLeave.getClassName()) + "\t\t"
                        + stringIsNull(replaceTeacLeave.getSessionName()) + "\t\t"
                        + stringIsNull(replaceTeacLeave.getSubjectName()));

                if (position == 0) {
                    myHolder.tv_title.setVisibility(View.VISIBLE);
                    myHolder.tv_title.setText(stringIsNull(replaceTeacLeave.getOndutyDate()) + "\t周" + stringIsNull(handlerNumWeek(replaceTeacLeave.getWeekNum())));
                } else {
                    // The header hides when this row's date equals the previous row's. For
                    // example, dates A, A, B give headers on rows 0 and 2 only. This works only if
                    // equal dates sit next to each other in the list. The current row's
                    // getOndutyDate() must be non-null here, or equals throws.
                    ArrayList<ReplaceTeacLeave> replaceTeacLeaves = getDatas();
                    ReplaceTeacLeave teacLeave = replaceTeacLeaves.get(position - 1);
                    if (replaceTeacLeave.getOndutyDate().equals(teacLeave.getOndutyDate())) {
                        myHolder.tv_title.setVisibility(View.GONE);
                    } else {
                        myHolder.tv_title.setText(stringIsNull(replaceTeacLeave.getOndutyDate()) + "\t周" + stringIsNull(handlerNumWeek(replaceTeacLeave.getWeekNum())));
                        myHolder.tv_title.setVisibility(View.VISIBLE);
                    }
                }
            } else if (type == 2) {
                myHolder.tv_replace_content.setText(stringIsNull(replaceTeacLeave.getClassName()));

                if (position == 0) {
                    myHolder.tv_title.setVisibility(View.VISIBLE);
                    // Values are joined directly, so a null date, week or hour count shows as the
                    // text null.
                    myHolder.tv_title.setText(replaceTeacLeave.getOndutyDate() + "\t周" + handlerNumWeek(replaceTeacLeave.getWeekNum()) + "\t" + "(共" + replaceTeacLeave.getHourCount() + "小时)");
                } else {
                    ArrayList<ReplaceTeacLeave> replaceTeacLeaves = getDatas();
                    ReplaceTeacLeave teacLeave = replaceTeacLeaves.get(position - 1);
                    if (replaceTeacLeave.getOndutyDate().equals(teacLeave.getOndutyDate())) {
                        myHolder.tv_title.setVisibility(View.GONE);
                    } else {
                        myHolder.tv_title.setText(replaceTeacLeave.getOndutyDate() + "\t周" + handlerNumWeek(replaceTeacLeave.getWeekNum()) + "\t" + "(共" + replaceTeacLeave.getHourCount() + "小时)");
                        myHolder.tv_title.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // tv_title's visibility is not set in this branch, so it keeps the visibility of
                // the inflated layout.
                myHolder.tv_title.setText(replaceTeacLeave.getOndutyDate() + "\t周" + handlerNumWeek(replaceTeacLeave.getWeekNum()));
                myHolder.tv_replace_content.setVisibility(View.GONE);
                if (replaceTeacLeave.getReplaceUserName() != null) {
                    myHolder.tv_choose_all_teacher.setText(replaceTeacLeave.getReplaceUserName());
                }
            }

            // Both branches overwrite the teacher text set above. With choosing on, the arrow
            // shows and an empty teacher prompts a choice; with it off, the arrow hides and an
            // empty teacher reads as not arranged.
            if (isShowChooseBtn) {
                myHolder.iv_next.setVisibility(View.VISIBLE);
                if (replaceTeacLeave.getReplaceUserName() != null) {
                    // 显示已选择或安排的老师
                    myHolder.tv_choose_all_teacher.setText(replaceTeacLeave.getReplaceUserName());
                } else {
                    // 提示选择老师
                    myHolder.tv_choose_all_teacher.setText("选择老师");
                }
            } else {
                myHolder.iv_next.setVisibility(View.GONE);
                if (replaceTeacLeave.getReplaceUserName() != null) {
                    // 显示已选择或安排的老师
                    myHolder.tv_choose_all_teacher.setText(replaceTeacLeave.getReplaceUserName());
                } else {
                    // 提示暂无安排老师
                    myHolder.tv_choose_all_teacher.setText("暂无安排老师");
                }
            }

            // A new listener is set on each bind so the captured position and record match the row
            // a recycled holder now shows.
            myHolder.tv_choose_all_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowChooseBtn)
                        itemClickListener.click(position, replaceTeacLeave);
                }
            });
        }
    }

    public void setViewItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the row views from item_replace_lesson. Binding fails if any of the five ids is
     * missing from that layout.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_title)
        TextView tv_title; //标题
        @BindView(R.id.tv_replace_content)
        TextView tv_replace_content; // 调课内容
        @BindView(R.id.tv_choose_all_teacher)
        TextView tv_choose_all_teacher;
        @BindView(R.id.tv_choose_old_teacher)
        TextView tv_choose_old_teacher;
        @BindView(R.id.iv_next)
        ImageView iv_next;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
