/*
 * Draws the progress steps of a repair report as a vertical timeline, each row with a date, time,
 * title, content, circle marker and connector line. onBind reads the total list size from getDatas
 * and styles each row by where it sits. The last of several steps uses color_3 and the
 * doing-selected marker and ends the line, earlier ones use color_9, and the first gets its own
 * marker. When the creation time is long enough, it is cut into a month-day part and an
 * hour-minute part.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.GradeBean;
import com.calnovo.work.bean.ReportRepair;
import com.calnovo.work.listener.ViewItemClickListener;

public class RepairChildAdapter extends BaseRecyclerAdapter<ReportRepair.DetailListBean> {

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // This context supplies the colours looked up in onBind.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_child, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final ReportRepair.DetailListBean bean) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Styling depends on the total number of steps, not only on this row.
            int allSize = getDatas().size();

            // With a single step, only its connector line is hidden; colours and marker are left
            // untouched. With zero steps, neither branch runs.
            if (allSize==1){
                if (position == 0) {
                    viewHolder.line.setVisibility(View.GONE);
                }
            }else if (allSize>1){
                // The last of several steps gets color_3, the ic_repair_doing_selectl marker and
                // no line below it. With three steps, that is position 2.
                if (position == allSize-1) {
                    viewHolder.tv_date.setTextColor(context.getResources().getColor(R.color.color_3));
                    viewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.color_3));
                    viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_3));
                    viewHolder.tv_content.setTextColor(context.getResources().getColor(R.color.color_3));
                    viewHolder.iv_line_circle.setImageResource(R.drawable.ic_repair_doing_selectl);
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_date.setTextColor(context.getResources().getColor(R.color.color_9));
                    viewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.color_9));
                    viewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.color_9));
                    viewHolder.tv_content.setTextColor(context.getResources().getColor(R.color.color_9));
                    // Position 0 gets the first-step marker, and positions 1 through allSize-2 get
                    // the ongoing marker. With three steps, positions 0 and 1 therefore show
                    // different icons.
                    if (position==0){
                        viewHolder.iv_line_circle.setImageResource(R.drawable.ic_repair_first_norml);
                    }else{
                        viewHolder.iv_line_circle.setImageResource(R.drawable.ic_repair_doing_normal);
                    }
                    // The line is made VISIBLE again because a reused holder may have hidden it as
                    // a last row.
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
            }

            // The time is cut only when it is longer than 17 characters. For a value shaped
            // YYYY-MM-DD hh:mm:ss, characters 5 to 9 give MM-DD and characters 11 to 15 give
            // hh:mm.
            if (bean.getCreateTime()!=null&&bean.getCreateTime().length()>17){
                viewHolder.tv_date.setText(stringIsNull(bean.getCreateTime().substring(5,10)));
                viewHolder.tv_time.setText(stringIsNull(bean.getCreateTime().substring(11,16)));
                viewHolder.tv_date.setVisibility(View.VISIBLE);
                viewHolder.tv_time.setVisibility(View.VISIBLE);
            }else{
                // The else branch hides the views; the branch above makes them VISIBLE again
                // for a recycled holder.
                viewHolder.tv_date.setVisibility(View.INVISIBLE);
                viewHolder.tv_time.setVisibility(View.INVISIBLE);
            }
            // Title and content are set on every bind, whatever the time branch did.
            viewHolder.tv_title.setText(stringIsNull(bean.getDetailTitle()));
            viewHolder.tv_content.setText(stringIsNull(bean.getDetailContent()));
        }
    }

    /**
     * Its six view fields, including the plain connector View, are filled by ButterKnife.bind in
     * the constructor.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<ReportRepair.DetailListBean>.Holder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_line_circle)
        ImageView iv_line_circle;
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    OnTeacherItemClickListener mOnTeacherItemClickListener;
    public interface OnTeacherItemClickListener {
        public void onTeacherItemClick(GradeBean.ClassListBean classListBean, GradeBean gradeBean);
    }
    public void setOnTeacherItemClickListener(OnTeacherItemClickListener onTeacherItemClickListener) {
        this.mOnTeacherItemClickListener = onTeacherItemClickListener;
    }

    OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener;
    public interface OnChooseAllOrOPenClickListener {
        public void onChooseAllClick(GradeBean gradeBean);
        public void onOpenRecyclerViewClick(GradeBean gradeBean);
    }
    public void setOnChooseAllClickListener(OnChooseAllOrOPenClickListener onChooseAllClickListener) {
        this.mOnChooseAllOrOPenClickListener = onChooseAllClickListener;
    }

    ViewItemClickListener viewItemClickListener;
    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    OnOpenClickListener mOnOpenClickListener;
    public interface OnOpenClickListener {
        public void onOpenRecyclerViewClick(GradeBean gradeBean);
    }

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.mOnOpenClickListener = onOpenClickListener;
    }
}
