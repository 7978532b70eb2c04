/*
 * Lists schedule entries by their content text and styles each row by its status. Status 1 gets
 * the in icon, color_3 and no strike-through. Status -1 gets the out icon, color_6 and a
 * strike-through. onCreate stores the context that onBind uses to load these resources.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.Schedule;

public class ScheduleListAdapter extends BaseRecyclerAdapter<Schedule> {

    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // onBind relies on this field; it is set in time because a holder is always created before
        // it is bound.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Schedule schedule) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            Schedule one = schedule;
            myHolder.schedule_content.setText(one.getContent());

            // Any status other than 1 or -1 leaves the icon, color and strike flag as the recycled
            // holder last had them.
            if (one.getStatus() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_sd_status_in);
                // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.schedule_content.setCompoundDrawables(drawable, null, null, null);
                myHolder.schedule_content.setTextColor(context.getResources().getColor(R.color.color_3));
                // Clears only the strike-through bit so a recycled, struck-through row is restored
                // and the other flags remain. For example, 0x11 & ~0x10 gives 0x01.
                myHolder.schedule_content.getPaint().setFlags(myHolder.schedule_content.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (one.getStatus() == -1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_sd_status_out);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.schedule_content.setCompoundDrawables(drawable, null, null, null);
                myHolder.schedule_content.setTextColor(context.getResources().getColor(R.color.color_6));
                // Adds strike-through while keeping the other paint flags.
                myHolder.schedule_content.getPaint().setFlags(myHolder.schedule_content.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加横线
                myHolder.schedule_content.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }


    public class MyViewHolder extends Holder {
        @BindView(R.id.schedule_content)
        TextView schedule_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
