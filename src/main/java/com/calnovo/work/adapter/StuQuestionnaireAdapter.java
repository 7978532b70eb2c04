/*
 * Shows one row per student's questionnaire answer in a RecyclerView, through the onCreate and
 * onBind hooks of BaseRecyclerAdapter. onBind numbers each row from 1. A finished questionnaire
 * shows four answer icons, the remark and a 详情 link, and a tap on that link passes the position
 * and item to the registered listener. An unfinished one hides the icons and blanks both texts.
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
import com.calnovo.work.bean.StuQuestionDetail;
import com.calnovo.work.listener.ViewItemClickListener;

/**
 * 学生问卷
 **/

public class StuQuestionnaireAdapter extends BaseRecyclerAdapter<StuQuestionDetail> {

    /**
     * Taken from the parent each time a holder is created; onBind does not read it.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_questionnaire, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final StuQuestionDetail data) {
        // Holders of any other type are left untouched.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The number and the name are joined with no separator, so position 0 gives a text
            // that starts with 1 and continues with whatever stringIsNull returns for the name.
            myViewHolder.tv_name.setText((position + 1) + stringIsNull(data.getUserName()));
            // Any value above 0 counts as finished; 0 or below takes the hiding branch.
            if (data.getIsFinish() > 0) {
                myViewHolder.iv_body_normal.setVisibility(View.VISIBLE);
                myViewHolder.iv_family_body_normal.setVisibility(View.VISIBLE);
                myViewHolder.iv_go_ncp_place.setVisibility(View.VISIBLE);
                myViewHolder.iv_meet_ncp_people.setVisibility(View.VISIBLE);


                // Each of the four answers follows one rule: 0 shows ic_check_r, and any other
                // value shows ic_stop_lunch.
                if (data.getSelfHealth() == 0) {
                    myViewHolder.iv_body_normal.setImageResource(R.drawable.ic_check_r);
                } else {
                    myViewHolder.iv_body_normal.setImageResource(R.drawable.ic_stop_lunch);
                }
                if (data.getRelativeHealth() == 0) {
                    myViewHolder.iv_family_body_normal.setImageResource(R.drawable.ic_check_r);
                } else {
                    myViewHolder.iv_family_body_normal.setImageResource(R.drawable.ic_stop_lunch);
                }
                if (data.getSelfNearArea() == 0) {
                    myViewHolder.iv_go_ncp_place.setImageResource(R.drawable.ic_check_r);
                } else {
                    myViewHolder.iv_go_ncp_place.setImageResource(R.drawable.ic_stop_lunch);
                }
                if (data.getSelfTouchSick() == 0) {
                    myViewHolder.iv_meet_ncp_people.setImageResource(R.drawable.ic_check_r);
                } else {
                    myViewHolder.iv_meet_ncp_people.setImageResource(R.drawable.ic_stop_lunch);
                }
                myViewHolder.tv_ncp_remark.setText(stringIsNull(data.getSelfContent()));
                myViewHolder.tv_questionnaire_card.setText("详情");
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                myViewHolder.tv_questionnaire_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewItemClickListener != null) {
                            viewItemClickListener.click(position, data);
                        }

                    }
                });

            } else {
                // GONE rather than INVISIBLE, so the icons take no space in unfinished rows.
                myViewHolder.iv_body_normal.setVisibility(View.GONE);
                myViewHolder.iv_family_body_normal.setVisibility(View.GONE);
                myViewHolder.iv_go_ncp_place.setVisibility(View.GONE);
                myViewHolder.iv_meet_ncp_people.setVisibility(View.GONE);
                myViewHolder.tv_ncp_remark.setText("");
                myViewHolder.tv_questionnaire_card.setText("");
            }
        }

    }

    /**
     * Views are looked up once per created holder, after Holder's constructor has run with the
     * same itemView.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_body_normal)
        ImageView iv_body_normal;
        @BindView(R.id.iv_family_body_normal)
        ImageView iv_family_body_normal;
        @BindView(R.id.iv_go_ncp_place)
        ImageView iv_go_ncp_place;
        @BindView(R.id.iv_meet_ncp_people)
        ImageView iv_meet_ncp_people;
        @BindView(R.id.tv_ncp_remark)
        TextView tv_ncp_remark;
        @BindView(R.id.tv_questionnaire_card)
        TextView tv_questionnaire_card;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    ViewItemClickListener viewItemClickListener;

    /**
     * While this is null, taps on 详情 are ignored.
     */
    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}
