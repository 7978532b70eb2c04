/*
 * Fills a weekly class-schedule grid in a RecyclerView, with one row per ClassSchedule holding a
 * session-name cell and five weekday cells. onBind treats position 0 as a header row, drawn at
 * size 16 with a bordered background, and later rows as course entries at size 12. Only the row at
 * position 5 shows the lunch-rest strip; all other rows hide it. Null or empty strings are shown
 * as empty text through the two string helpers.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.ClassSchedule;

public class ClassSchduleAdapter extends BaseRecyclerAdapter<ClassSchedule> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so the RecyclerView attaches it itself,
        // while the parent still supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_schedule, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, ClassSchedule bean) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) viewHolder;
            // Position 0 reads getCourseMap() with no null check, so the first item must carry a
            // course map; its cells get the header style.
            if (position == 0) {
                myHolder.session_name.setText(getStringResult(bean.getSessionName()));
                myHolder.week_mon.setText(getStringResult(bean.getCourseMap().getWeek_1()));
                myHolder.week_tue.setText(getStringResult(bean.getCourseMap().getWeek_2()));
                myHolder.week_wed.setText(getStringResult(bean.getCourseMap().getWeek_3()));
                myHolder.week_thus.setText(getStringResult(bean.getCourseMap().getWeek_4()));
                myHolder.week_fri.setText(getStringResult(bean.getCourseMap().getWeek_5()));
                setTextSizeAndBg(myHolder.session_name, 16);
                setTextSizeAndBg(myHolder.week_mon, 16);
                setTextSizeAndBg(myHolder.week_tue, 16);
                setTextSizeAndBg(myHolder.week_wed, 16);
                setTextSizeAndBg(myHolder.week_thus, 16);
                setTextSizeAndBg(myHolder.week_fri, 16);
            } else {
                // Course rows always set the session name, but they fill the weekday cells only
                // when a course map is present.
                myHolder.session_name.setText(getStringResult(bean.getSessionName()));
                if (bean.getCourseMap() != null) {
                    myHolder.week_mon.setText(getStringResultAndSplit(bean.getCourseMap().getWeek_1()));
                    myHolder.week_tue.setText(getStringResultAndSplit(bean.getCourseMap().getWeek_2()));
                    myHolder.week_wed.setText(getStringResultAndSplit(bean.getCourseMap().getWeek_3()));
                    myHolder.week_thus.setText(getStringResultAndSplit(bean.getCourseMap().getWeek_4()));
                    myHolder.week_fri.setText(getStringResultAndSplit(bean.getCourseMap().getWeek_5()));
                    // TextView.setTextSize(float) takes sp units, so 12 here and 16 in the header
                    // are both sp values.
                    myHolder.week_mon.setTextSize(12);
                    myHolder.week_tue.setTextSize(12);
                    myHolder.week_wed.setTextSize(12);
                    myHolder.week_thus.setTextSize(12);
                    myHolder.week_fri.setTextSize(12);
                }

            }
            // Visibility is set in both branches because holders are reused. A holder first bound
            // at position 5 would otherwise keep the strip visible at other positions.
            if (position == 5) {
                myHolder.lunch_rest_ll.setVisibility(View.VISIBLE);
            } else {
                myHolder.lunch_rest_ll.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Returns "" for null or empty input and the string unchanged otherwise, which is the same
     * result as getStringResult.
     */
    public String getStringResultAndSplit(String result) {
        if (result == null || result.length() == 0)
            return "";
        return result;
    }

    public String getStringResult(String result) {
        if (result == null || result.length() == 0)
            return "";
        return result;
    }

    /**
     * Applies the given size in sp and the bordered background drawable; in this adapter it is
     * called only for the header row.
     */
    public void setTextSizeAndBg(TextView textView, float textSize) {
        textView.setTextSize(textSize);
        textView.setBackgroundResource(R.drawable.bg_border_alpha_main_color);
    }


    /**
     * Holder for one schedule row; ButterKnife fills the annotated fields when the constructor
     * binds the item view.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.session_name)
        TextView session_name;
        @BindView(R.id.week_mon)
        TextView week_mon;
        @BindView(R.id.week_tue)
        TextView week_tue;
        @BindView(R.id.week_wed)
        TextView week_wed;
        @BindView(R.id.week_thus)
        TextView week_thus;
        @BindView(R.id.week_fri)
        TextView week_fri;
        @BindView(R.id.lunch_rest_ll)
        LinearLayout lunch_rest_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
