/*
 * Feeds the list of a grade's classes in a popup and marks selected classes with a distinct
 * background. getView recycles rows through a ViewHolder stored as the tag and colors each row
 * from its bean's select flag. A tap moves that flag from mCurrentClass to the tapped class,
 * redraws, and then notifies the listener. Selection state is kept in the ClassListBean objects,
 * so it persists across setData calls that pass the same beans.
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

public class PopupWindowRightListAdapter extends BaseAdapter {

    private Context context;
    private List<GradeBean.ClassListBean> mDatas;
    /**
     * Holds the holder of the row most recently handled by getView; it is overwritten on each
     * call.
     */
    ViewHolder holder = null;

    /**
     * The class last selected by a tap in this adapter; it starts null, so the first tap clears no
     * earlier flag.
     */
    private GradeBean.ClassListBean mCurrentClass;
    ViewItemClickListener viewItemClickListener;


    public PopupWindowRightListAdapter(Context context) {
        this.context = context;
    }

    public PopupWindowRightListAdapter(Context context, List<GradeBean.ClassListBean> dataBeans) {
        this.context = context;
        this.mDatas = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference and redraws; the list must be non-null before the view asks for
     * rows, since getCount reads its size.
     */
    public void setData(List<GradeBean.ClassListBean> resultsBeans) {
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

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_right, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GradeBean.ClassListBean gradeBean = mDatas.get(position);
        // Selected rows use color_c and others bg_base; both branches set a color because a
        // recycled row may carry the other one.
        if (gradeBean.isSelect()) {
            holder.tv_class_name.setBackgroundColor(context.getResources().getColor(R.color.color_c));
        } else {
            holder.tv_class_name.setBackgroundColor(context.getResources().getColor(R.color.bg_base));
        }


        holder.tv_class_name.setText(DataUtil.stringIsNull(gradeBean.getClassName()));
        holder.tv_class_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old class is cleared before the new one is set, so tapping the current class
                // again keeps it selected.
                if (mCurrentClass != null) {
                    mCurrentClass.setSelect(false);
                }
                gradeBean.setSelect(true);
                mCurrentClass = gradeBean;
                notifyDataSetChanged();
                // The listener runs after the selection has moved and the redraw is requested, so
                // the tapped bean's select flag is already true when it is called.
                if (viewItemClickListener != null) {
                    viewItemClickListener.click(position, gradeBean);
                }

            }
        });

        return convertView;
    }


    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public class ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView tv_class_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
