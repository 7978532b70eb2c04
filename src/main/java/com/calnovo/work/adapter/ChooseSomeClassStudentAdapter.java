/*
 * Shows classes (InteractionMember) as expandable rows, each holding a nested
 * ChooseClassStudentAdapter of its students, for picking students across several classes. Every
 * bind builds a fresh nested adapter, fills it with all of the students or only the first five,
 * and wires the clicks. A student click flips that student's selection and moves the class's
 * chosen count before OnStuItemClickListener hears of it. Header and checkbox clicks are only
 * forwarded to OnChooseAllOrOPenClickListener. Expansion, whole-class selection and counts live on
 * the InteractionMember, while the see-more state lives in the label's text.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Html;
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
import com.calnovo.work.bean.InteractionMember;
import com.calnovo.work.bean.UserMember;

import java.util.ArrayList;
import java.util.List;

public class ChooseSomeClassStudentAdapter extends BaseRecyclerAdapter<InteractionMember> {

    /**
     * Passed down to every nested adapter. When true, the class row hides its checkbox area and
     * gets no header or checkbox click handlers.
     */
    private boolean isSingleChoose = false;

    private List<String> chooseUserIds = null;

    /**
     * Set in onCreate and used for each nested list's LinearLayoutManager, so onBind relies on
     * onCreate having run first.
     */
    private Context context;

    public ChooseSomeClassStudentAdapter() {

    }

    public ChooseSomeClassStudentAdapter(List<String> chooseUserIds) {
        this.chooseUserIds = chooseUserIds;
    }

    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_some_class_student, parent, false));
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder,final int position,final InteractionMember data) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder h = (MyViewHolder) holder;
            // The class name is set on every bind, whether or not the class has a user list.
            h.name.setText(data.getClassName());

            data.isStu();

            // A class with a null user list gets its name and a cleared row: no nested list,
            // counters or click handlers.
            if (data.getUserList() != null) {
                // A new layout manager and adapter are attached on every bind, so a recycled
                // holder does not keep the previous class's students.
                h.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                h.recyclerView.setFocusableInTouchMode(false);
                h.recyclerView.requestFocus();
                final ChooseClassStudentAdapter chooseClassStuAdapter = new ChooseClassStudentAdapter();
                chooseClassStuAdapter.setSingleChoose(isSingleChoose);
                // collapsed lists show only the first five students
                if (data.getUserList().size() > 5) {
                    // The label text is the expansion state. While it reads 查看更多, only students 0
                    // to 4 are shown: a class of 12 shows 5 until the label is tapped. The slice
                    // is copied into a new ArrayList before it is handed over.
                    if ("查看更多".equals(h.tv_check_more.getText().toString())) {
                        ArrayList<UserMember> userMembers = new ArrayList<>();
                        userMembers.addAll(data.getUserList().subList(0, 5));
                        chooseClassStuAdapter.setDatas(userMembers);
                    } else {
                        // The cast requires getUserList to return an ArrayList. Any other List
                        // type throws ClassCastException here and on the two similar casts below.
                        chooseClassStuAdapter.setDatas((ArrayList<UserMember>) data.getUserList());
                    }
                } else {
                    chooseClassStuAdapter.setDatas((ArrayList<UserMember>) data.getUserList());
                }
                h.recyclerView.setAdapter(chooseClassStuAdapter);
                // The handler captures the class and its bind-time position. Toggling a student
                // moves the class's chosen count by one in the matching direction: selecting a
                // fourth student in a class at 3 sets it to 4, and unselecting takes it back to 3.
                chooseClassStuAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int itemPosition, Object data1) {
                        UserMember userMember = (UserMember)data1;
                        userMember.setSelect(!userMember.isSelect());
                        chooseClassStuAdapter.notifyItemChanged(itemPosition);
                        if (userMember.isSelect()){
                            data.setChooseItemCount(data.getChooseItemCount()+1);
                        }else
                            data.setChooseItemCount(data.getChooseItemCount()-1);

                        // The listener is optional. It is called after the member and the count
                        // have changed, so it sees the new state.
                        if (mOnTeacherItemClickListener != null) {
                            mOnTeacherItemClickListener.onStuItemClick((UserMember) data1,data,position);
                        }
                    }
                });
                if (isSingleChoose) {
                    h.checkbox_rl.setVisibility(View.GONE);
                } else {
                    // The class checkbox only mirrors isChildSelect. Changing it is left to
                    // whoever handles onChooseAllClick, followed by a re-bind.
                    if (data.isChildSelect()) {
                        h.checkbox.setImageResource(R.drawable.checkbook_selected);
                    } else {
                        h.checkbox.setImageResource(R.drawable.checkbook_normal);
                    }
                    // Tapping the header asks the caller to open or close the class. This adapter
                    // never flips isOpening itself, so the caller must update the data and notify.
                    // setOnChooseAllClickListener must be set before multi-choice rows are tapped,
                    // because both handlers call it without a null check.
                    h.rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnChooseAllOrOPenClickListener.onOpenRecyclerViewClick(data,position);
                        }
                    });
                    h.checkbox_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnChooseAllOrOPenClickListener.onChooseAllClick(data,position);
                        }
                    });
                }
                // Expanded rows show the list and the packup arrow. The see-more label is touched
                // only when there are more than five students, so with five or fewer it keeps
                // whatever visibility it already had.
                if (data.isOpening()) {
                    ((MyViewHolder) holder).img_spread.setImageResource(R.drawable.packup);
                    h.recyclerView.setVisibility(View.VISIBLE);
                    if (data.getUserList().size() > 5) {
                        h.tv_check_more.setVisibility(View.VISIBLE);
                    }
                } else {
                    h.recyclerView.setVisibility(View.GONE);
                    if (data.getUserList().size() > 5) {
                        h.tv_check_more.setVisibility(View.GONE);
                    }
                    ((MyViewHolder) holder).img_spread.setImageResource(R.drawable.pull_btn);
                }
                // Shows chosen over total, with the chosen part coloured. A negative count is
                // shown as 0, so a count of 3 in a class of 12 renders 3人/12人.
                h.tv_choosed_count.setText(Html.fromHtml("<font color='#f68e56'>" + (data.getChooseItemCount() >= 0 ? data.getChooseItemCount() : 0) + "人</font>/" + data.getUserList().size() + "人"));
                // Expanding swaps the full list into the existing nested adapter and relabels the
                // view. Collapsing only relabels it and re-binds the whole outer list, which
                // rebuilds the nested adapter with the first five because the label again reads
                // 查看更多.
                h.tv_check_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("查看更多".equals(h.tv_check_more.getText().toString())) {
                            chooseClassStuAdapter.setDatas((ArrayList<UserMember>) data.getUserList());
                            h.tv_check_more.setText("收起");
                            chooseClassStuAdapter.notifyDataSetChanged();
                        } else {
                            h.tv_check_more.setText("查看更多");
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // A holder may be recycled from a class that had students, so everything the other
                // branch sets is cleared here.
                h.recyclerView.setAdapter(null);
                h.recyclerView.setVisibility(View.GONE);
                h.tv_check_more.setVisibility(View.GONE);
                h.tv_check_more.setOnClickListener(null);
                h.tv_choosed_count.setText("");
                h.rl.setOnClickListener(null);
                h.checkbox_rl.setOnClickListener(null);
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.name_department)
        TextView name;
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
        @BindView(R.id.tv_choosed_count)
        TextView tv_choosed_count;
        @BindView(R.id.tv_check_more)
        TextView tv_check_more;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped student, its class, and the class row's position at bind time.
     */
    public interface OnStuItemClickListener {

        void onStuItemClick(UserMember student,InteractionMember data,int position);
    }

    OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener;

    /**
     * Both callbacks receive the class and its row position. The adapter does no more than forward
     * them.
     */
    public interface OnChooseAllOrOPenClickListener {
        void onOpenRecyclerViewClick(InteractionMember data,int position);

        void onChooseAllClick(InteractionMember data,int position);
    }

    public void setOnChooseAllClickListener(OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener) {
        this.mOnChooseAllOrOPenClickListener = mOnChooseAllOrOPenClickListener;
    }


    /**
     * Holds the listener given to setOnStuItemClickListener. It may stay null, and the student
     * click checks for that.
     */
    OnStuItemClickListener mOnTeacherItemClickListener;

    public void setOnStuItemClickListener(OnStuItemClickListener mOnStuItemClickListener) {
        this.mOnTeacherItemClickListener = mOnStuItemClickListener;
    }
}
