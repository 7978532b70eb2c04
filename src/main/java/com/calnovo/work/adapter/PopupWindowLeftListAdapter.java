/*
 * Feeds a list of grades in a popup, highlighting each grade whose opening flag is set. getView
 * reuses row views through a ViewHolder stored as the tag and colors each row from its GradeBean.
 * A tap tells the listener, moves the opening flag from the previous current grade to the tapped
 * one, and redraws. The highlight state lives in the GradeBean objects themselves, and
 * mCurrentGrade tracks which one to clear next; setCurrentGrade sets that bean so the next tap
 * clears its flag.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.GradeBean;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class PopupWindowLeftListAdapter extends BaseAdapter {

    private Context context;
    private List<GradeBean> mDatas;
    /**
     * Holds the holder of the row most recently handled by getView; each call overwrites it and
     * reads it only within that call.
     */
    ViewHolder holder = null;

    /**
     * The grade whose opening flag was last set by a tap, or the grade given to setCurrentGrade;
     * while it is null, a tap clears no earlier flag.
     */
    private GradeBean mCurrentGrade;

    ViewItemClickListener viewItemClickListener;


    public PopupWindowLeftListAdapter(Context context) {
        this.context = context;
    }

    public PopupWindowLeftListAdapter(Context context, List<GradeBean> dataBeans) {
        this.context = context;
        this.mDatas = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws; getCount and getView need a non-null list, set here
     * or in the two-argument constructor.
     */
    public void setData(List<GradeBean> resultsBeans) {
        this.mDatas = resultsBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; otherwise the holder is taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_left, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GradeBean gradeBean = mDatas.get(position);

        // The background is set in both branches because a recycled row may still carry the other
        // color.
        if (gradeBean.isOpening()) {
            holder.tv_grade_name.setBackgroundColor(context.getResources().getColor(R.color.bg_base));
        } else {
            holder.tv_grade_name.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        holder.tv_grade_name.setText(DataUtil.stringIsNull(gradeBean.getGradeName()));
        holder.tv_grade_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the highlight moves, so during its callback the tapped
                // grade's opening flag still holds its old value.
                if (viewItemClickListener != null) {
                    viewItemClickListener.click(position, gradeBean);
                }
                // The old grade is cleared before the new one is set, so tapping the current grade
                // again keeps it highlighted.
                if (mCurrentGrade != null) {
                    mCurrentGrade.setOpening(false);
                }
                gradeBean.setOpening(true);
                mCurrentGrade = gradeBean;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public void setCurrentGrade(GradeBean currentGrade) {
        mCurrentGrade = currentGrade;
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }


    public class ViewHolder {

        @BindView(R.id.tv_grade_name)
        TextView tv_grade_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
