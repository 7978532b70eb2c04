/*
 * Shows a list of grades, each row carrying a nested, expandable list of its classes, and reports
 * taps to listeners set from outside. setSingleChoose picks the mode. In single mode the grade
 * checkbox is hidden and a class tap goes to viewItemClickListener. In multi mode a class tap
 * flips that class's select flag, and the grade checkbox shows whether any class is selected. The
 * adapter never changes a grade's opening flag itself; it draws what isOpening reports and hands
 * the grade to the listeners.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.GradeBean;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;

/**
 * 选择班级 adapter
 */

public class ChooseClassAdapter extends BaseRecyclerAdapter<GradeBean> {

    private ChooseClassAdapter instance = this;

    /**
     * Taken from the parent in onCreate and used by onBind for the nested layout manager and child
     * adapter, so it is only set once a row has been created.
     */
    private Context context;
    private boolean isSingleChoose = false;//是否单选choose

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_class, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder h, int position, final GradeBean data) {
        if (h instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) h;
            viewHolder.name.setText(data.getGradeName());
            // A grade with a null class list gets a cleared, collapsed row with no click handlers.
            if (data.getClassList() != null) {
                // Every bind gives the nested list a fresh layout manager and child adapter, which
                // replaces whatever a recycled holder still carried from an earlier grade.
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                //如果是单选选班级
                ChooseClassChildAdapter memberAdapter = new ChooseClassChildAdapter(context);
                // In multi-select mode, childSelect is recomputed here from the classes' select
                // flags, so the grade checkbox is ticked only while some class is selected.
                if (isSingleChoose) {
                    memberAdapter.setSingleChoose(true);
                } else {
                    data.setChildSelect(false);
                    // For example, class flags false, true, false set childSelect to true at the
                    // second class and stop. All false leave it false.
                    for (GradeBean.ClassListBean classListBean : data.getClassList()) {
                        if (classListBean.isSelect()) {
                            data.setChildSelect(true);
                            break;
                        }
                    }
                }

                // The cast needs getClassList to return an ArrayList; any other List type throws
                // ClassCastException here.
                memberAdapter.addDatas((ArrayList<GradeBean.ClassListBean>) data.getClassList());
                viewHolder.recyclerView.setAdapter(memberAdapter);
                memberAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        GradeBean.ClassListBean classListBean = (GradeBean.ClassListBean) item;
                        // The mode's listener must be set before a class is tapped:
                        // viewItemClickListener in single mode, mOnTeacherItemClickListener in
                        // multi mode.
                        if (isSingleChoose) {
                            viewItemClickListener.click(position, item);
                        } else {
                            // Only the child list is redrawn here. The grade checkbox keeps its
                            // old image until this row is bound again and childSelect is
                            // recomputed.
                            classListBean.setSelect(!classListBean.isSelect());
                            memberAdapter.notifyDataSetChanged();
                            mOnTeacherItemClickListener.onTeacherItemClick(classListBean, data);
                        }
                    }
                });
                // Both branches set the arrow image and the list visibility, so a recycled row
                // never keeps the expansion state of another grade.
                if (data.isOpening()) {
                    viewHolder.img_spread.setImageResource(R.drawable.packup);
                    viewHolder.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.recyclerView.setVisibility(View.GONE);
                    viewHolder.img_spread.setImageResource(R.drawable.pull_btn);
                }

                // In single mode a row tap goes only to mOnOpenClickListener. In multi mode a tap
                // on the row asks to open it, and a tap on the checkbox area asks to select all;
                // both go through mOnChooseAllOrOPenClickListener.
                if (isSingleChoose) {
                    viewHolder.checkBox_rl.setVisibility(View.GONE);
                    viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnOpenClickListener.onOpenRecyclerViewClick(data);
                        }
                    });
                } else {
                    if (data.isChildSelect()) {
                        viewHolder.checkbox.setImageResource(R.drawable.checkbook_selected);
                    } else {
                        viewHolder.checkbox.setImageResource(R.drawable.checkbook_normal);
                    }

                    viewHolder.rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnChooseAllOrOPenClickListener.onOpenRecyclerViewClick(data);
                        }
                    });
                    viewHolder.checkBox_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnChooseAllOrOPenClickListener.onChooseAllClick(data);
                        }
                    });
                }
            } else {
                // Dropping the adapter removes the classes and the click handler that a recycled
                // holder may still hold from an earlier grade.
                viewHolder.recyclerView.setAdapter(null);
                viewHolder.recyclerView.setVisibility(View.GONE);
                viewHolder.img_spread.setImageResource(R.drawable.pull_btn);
                viewHolder.checkbox.setImageResource(R.drawable.checkbook_normal);
                viewHolder.rl.setOnClickListener(null);
                viewHolder.checkBox_rl.setOnClickListener(null);
            }
        }
    }

    /**
     * Holds one grade row's views. ButterKnife.bind fills the package-visible fields below through
     * the matching binding class.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.grade_name)
        TextView name;
        @BindView(R.id.img_spread)
        ImageView img_spread;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.checkbox_rl)
        RelativeLayout checkBox_rl;
        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives class taps in single mode, with the tapped position and its ClassListBean.
     */
    ViewItemClickListener viewItemClickListener;

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener;

    public void setOnChooseAllClickListener(OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener) {
        this.mOnChooseAllOrOPenClickListener = mOnChooseAllOrOPenClickListener;
    }

    /**
     * Used only in multi mode. Each callback gets the grade bound to the tapped row.
     */
    public interface OnChooseAllOrOPenClickListener {
        void onChooseAllClick(GradeBean data);

        void onOpenRecyclerViewClick(GradeBean data);
    }

    /**
     * Called in multi mode after the class's select flag has already been flipped, with that class
     * and its grade.
     */
    OnTeacherItemClickListener mOnTeacherItemClickListener;

    public void setOnTeacherItemClickListener(OnTeacherItemClickListener mOnTeacherItemClickListener) {
        this.mOnTeacherItemClickListener = mOnTeacherItemClickListener;
    }

    public interface OnTeacherItemClickListener {
        void onTeacherItemClick(GradeBean.ClassListBean classListBean, GradeBean data);
    }

    /**
     * Receives grade row taps in single mode only.
     */
    OnOpenClickListener mOnOpenClickListener;

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.mOnOpenClickListener = onOpenClickListener;
    }

    public interface OnOpenClickListener {
        void onOpenRecyclerViewClick(GradeBean data);
    }

}
