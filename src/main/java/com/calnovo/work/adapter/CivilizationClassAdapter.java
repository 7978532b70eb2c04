/*
 * Shows CivilizationWeek stages as rows, each with its stage name and a three-column grid of
 * honours drawn by a nested CivilizationClassWeekBeanAdapter. onCreate keeps the parent's Context,
 * which onBind uses to build each grid's layout manager, so holders are created before rows are
 * bound.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.CivilizationWeek;

import java.util.ArrayList;

public class CivilizationClassAdapter extends BaseRecyclerAdapter<CivilizationWeek> {

    /**
     * Set in onCreate and used to build each row's GridLayoutManager.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_civilization_class, parent, false));
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder,int position, CivilizationWeek data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            h.tv_group_name.setText(data.getStageName());
            // With a null honour list the whole ll_civi container is hidden. An empty but non-null
            // list still shows it, with an empty grid.
            if (data.getHonourList() != null){
                // A new layout manager and adapter on every bind keep a recycled row from showing
                // another stage's honours.
                h.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                final CivilizationClassWeekBeanAdapter civilizationClassWeekBeanAdapter = new CivilizationClassWeekBeanAdapter();
                // The raw ArrayList cast requires the honour list to be an ArrayList instance, or
                // it throws ClassCastException.
                civilizationClassWeekBeanAdapter.setDatas((ArrayList) data.getHonourList());
                h.recyclerView.setAdapter(civilizationClassWeekBeanAdapter);
                ((MyViewHolder) holder).ll_civi.setVisibility(View.VISIBLE);
            }else {
                ((MyViewHolder) holder).ll_civi.setVisibility(View.GONE);
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_group_name)
        TextView tv_group_name;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_civi)
        LinearLayout ll_civi;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
