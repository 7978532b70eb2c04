/*
 * Renders HealthCard records as rows of a RecyclerView through BaseRecyclerAdapter's onCreate and
 * onBind hooks, inflating item_health_card for each holder. Each row shows the user name and the
 * self-reported remark, both passed through the inherited stringIsNull. Three status icons come
 * from the record's health, nearby-area and contact states. A state of exactly 0 shows ic_check_r,
 * and any other value, including negatives, shows ic_stop_lunch. MyViewHolder gets its fields from
 * ButterKnife, which uses the matching generated binding class.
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
import com.calnovo.work.bean.HealthCard;
import com.calnovo.work.listener.ViewItemClickListener;

public class HealthCardAdapter extends BaseRecyclerAdapter<HealthCard> {

    Context context;
    ViewItemClickListener viewItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The context is refreshed from the parent each time a holder is created. It is stored on
        // the adapter, not per row.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_card, parent, false));
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final HealthCard data) {

        // Rows whose holder is not a MyViewHolder are left unbound.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_name.setText(stringIsNull(data.getUserName()));
            // Every icon is set in both branches because holders are reused. Leaving one branch
            // out would show a stale icon from an earlier record.
            if (data.getHealthState() == 0) {
                myViewHolder.iv_body_normal.setImageResource(R.drawable.ic_check_r);
            } else {
                myViewHolder.iv_body_normal.setImageResource(R.drawable.ic_stop_lunch);
            }
            if (data.getNearAreaState() == 0) {
                myViewHolder.iv_go_ncp_place.setImageResource(R.drawable.ic_check_r);
            } else {
                myViewHolder.iv_go_ncp_place.setImageResource(R.drawable.ic_stop_lunch);
            }
            if (data.getTouchSickState() == 0) {
                myViewHolder.iv_meet_ncp_people.setImageResource(R.drawable.ic_check_r);
            } else {
                myViewHolder.iv_meet_ncp_people.setImageResource(R.drawable.ic_stop_lunch);
            }
            myViewHolder.tv_ncp_remark.setText(stringIsNull(data.getSelfContent()));
        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_body_normal)
        ImageView iv_body_normal;
        @BindView(R.id.iv_go_ncp_place)
        ImageView iv_go_ncp_place;
        @BindView(R.id.iv_meet_ncp_people)
        ImageView iv_meet_ncp_people;
        @BindView(R.id.tv_ncp_remark)
        TextView tv_ncp_remark;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields at construction, so they are non-null whenever onBind
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the listener. The shown onBind code attaches no click handling that uses it.
     */
    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}
