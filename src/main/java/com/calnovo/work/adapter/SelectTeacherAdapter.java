/*
 * Shows one row per school department, each with a collapsible nested list of its teachers, and
 * passes row, check-all and teacher taps to two caller-set listeners. onCreate saves the parent's
 * Context, which onBind needs for each row's nested layout manager and adapter. Unless single
 * choice is on, onBind derives the department's childSelect flag from its teachers. It then draws
 * the checkbox from childSelect, and the arrow and nested list from isOpening.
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
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.UserMember;

import java.util.ArrayList;

public class SelectTeacherAdapter extends BaseRecyclerAdapter<SchoolDepartment> {

    private Context context;
    private SelectTeacherAdapter instance = this;
    /**
     * When true, rows hide the check-all box and skip the childSelect recomputation, and the
     * nested adapter is put into single choice as well.
     */
    private boolean isSingleChoose = false;

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    boolean isSetAllNoSelect = false;

    public void setSetAllNoSelect(boolean setAllNoSelect) {
        isSetAllNoSelect = setAllNoSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Saved here because onBind needs a Context for the nested list and has no parent to take
        // it from.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_teacher, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder _holder, final int position, final SchoolDepartment data) {
        if (_holder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) _holder;

            // A null or empty role name shows an empty initial.
            holder.first_str.setText(data.getRoleName() == null || data.getRoleName().isEmpty() ? "" : data.getRoleName().substring(0, 1));
            if (data.getTeacherList() != null) {
                // The header shows the role name followed by the teacher count, so a role Math
                // with three teachers reads Math(3).
                holder.name.setText(stringIsNull(data.getRoleName()) + "(" + data.getTeacherList().size() + ")");
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new nested adapter is made on every bind, so a recycled holder never keeps the
                // previous department's teachers.
                final SelectDepartmenTeacherAdapter memberAdapter = new SelectDepartmenTeacherAdapter(context);
                if (!isSingleChoose) {
                    // Sets childSelect to true at the first selected teacher and stops; every
                    // earlier pass writes false. For selections false, true, false it writes
                    // false, then true, and breaks. An empty list runs no pass and leaves
                    // childSelect as it was.
                    for (int i = 0; i < data.getTeacherList().size(); i++) {
                        if (data.getTeacherList().get(i).isSelect()) {
                            data.setChildSelect(true);
                            break;
                        } else {
                            data.setChildSelect(false);
                        }
                    }
                } else {
                    memberAdapter.setSingleChoose(true);
                }
                // The cast needs getTeacherList to return an ArrayList; any other List type throws
                // ClassCastException here.
                memberAdapter.addDatas((ArrayList<UserMember>) data.getTeacherList());
                holder.recyclerView.setAdapter(memberAdapter);
                memberAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object object) {
                        UserMember member = (UserMember) object;
                        // Flips the flag in place on the shared UserMember and redraws the nested
                        // list; this handler does not redraw the department's checkbox.
                        member.setSelect(!member.isSelect());
                        memberAdapter.notifyDataSetChanged();
                        // Called without a null check, so setOnTeacherItemClickListener must run
                        // before any teacher can be tapped.
                        mOnTeacherItemClickListener.onTeacherItemClick(member, data);
                    }
                });
                if (isSingleChoose) {
                    holder.checkbox_rl.setVisibility(View.GONE);
                } else {
                    if (data.isChildSelect()) {
                        holder.checkbox.setImageResource(R.drawable.checkbook_selected);
                    } else {
                        holder.checkbox.setImageResource(R.drawable.checkbook_normal);
                    }
                    // Both callbacks get the department and the position captured at bind time.
                    // The listener has no null check, so in multi-choice mode it must be set
                    // before rows are tapped.
                    holder.rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnChooseAllOrOPenClickListener.onOpenRecyclerViewClick(data, position);
                        }
                    });
                    holder.checkbox_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnChooseAllOrOPenClickListener.onChooseAllClick(data, position);
                        }
                    });
                }


                // An open department shows the nested list with the packup icon; a closed one
                // hides it and shows pull_btn.
                if (data.isOpening()) {
                    holder.img_spread.setImageResource(R.drawable.packup);
                    holder.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.img_spread.setImageResource(R.drawable.pull_btn);
                }
            } else {
                // A null teacher list resets the nested list, checkbox, arrow and row listeners
                // that a recycled holder may still carry.
                holder.name.setText(stringIsNull(data.getRoleName()) + "(" + 0 + ")");
                holder.recyclerView.setAdapter(null);
                holder.recyclerView.setVisibility(View.GONE);
                holder.img_spread.setImageResource(R.drawable.pull_btn);
                holder.checkbox.setImageResource(R.drawable.checkbook_normal);
                holder.rl.setOnClickListener(null);
                holder.checkbox_rl.setOnClickListener(null);
            }
        }
    }

    OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener;
    OnTeacherItemClickListener mOnTeacherItemClickListener;

    public void setOnChooseAllClickListener(OnChooseAllOrOPenClickListener onChooseAllOrOPenClickListener) {
        this.mOnChooseAllOrOPenClickListener = onChooseAllOrOPenClickListener;
    }

    public void setOnTeacherItemClickListener(OnTeacherItemClickListener onTeacherItemClickListener) {
        this.mOnTeacherItemClickListener = onTeacherItemClickListener;
    }

    /**
     * Row-level callbacks: onChooseAllClick fires for the check-all box, and
     * onOpenRecyclerViewClick fires for the rl area.
     */
    public interface OnChooseAllOrOPenClickListener {
        void onChooseAllClick(SchoolDepartment schoolDepartment, int position);

        void onOpenRecyclerViewClick(SchoolDepartment schoolDepartment, int position);
    }

    /**
     * Receives the teacher after its select flag has already been flipped, together with its
     * department.
     */
    public interface OnTeacherItemClickListener {
        void onTeacherItemClick(UserMember member, SchoolDepartment department);
    }


    public class MyViewHolder extends Holder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.name_department)
        TextView name;
        @BindView(R.id.first_str)
        TextView first_str;
        @BindView(R.id.img_spread)
        ImageView img_spread;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.checkbox_rl)
        RelativeLayout checkbox_rl;
        @BindView(R.id.checkbox)
        ImageView checkbox;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
    }
}
