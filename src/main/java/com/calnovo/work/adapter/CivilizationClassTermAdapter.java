/*
 * Shows one row per term-ranking entry. onCreate inflates the row layout and wraps it in
 * MyViewHolder. onBind writes the group name and the term label, then fills three nested vertical
 * lists with the first, second and third prize entries, each through its own
 * CivilizationClassTermBeanAdapter. onBind reuses the context saved by onCreate to build the
 * nested layout managers.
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
import com.calnovo.work.bean.CivilizationClassTerm;

import java.util.ArrayList;

public class CivilizationClassTermAdapter extends BaseRecyclerAdapter<CivilizationClassTerm> {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // onBind reads this to build layout managers, so onCreate must have run at least once
        // before any bind.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_civilization_class_rank, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final CivilizationClassTerm data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tv_group_name.setText(data.getGroupName());
            // The term number is followed by a suffix, so a term number of 3 shows as "3榜".
            holder.tv_term.setText(data.getTermNum() + "榜");

            // Every bind installs a fresh layout manager and child adapter, so a recycled row
            // drops the previous entry's prize lists entirely. The casts succeed only when the
            // bean's list is an ArrayList or null.
            holder.recyclerView_first.setLayoutManager(new LinearLayoutManager(context));
            CivilizationClassTermBeanAdapter adapter = new CivilizationClassTermBeanAdapter();
            adapter.setDatas((ArrayList<CivilizationClassTerm.CiviliTermBean>) data.getFirstPrizeList());
            holder.recyclerView_first.setAdapter(adapter);

            holder.recyclerView_second.setLayoutManager(new LinearLayoutManager(context));
            CivilizationClassTermBeanAdapter adapter1 = new CivilizationClassTermBeanAdapter();
            adapter1.setDatas((ArrayList<CivilizationClassTerm.CiviliTermBean>) data.getSecondPrizeList());
            holder.recyclerView_second.setAdapter(adapter1);

            holder.recyclerView_third.setLayoutManager(new LinearLayoutManager(context));
            CivilizationClassTermBeanAdapter adapter2 = new CivilizationClassTermBeanAdapter();
            adapter2.setDatas((ArrayList<CivilizationClassTerm.CiviliTermBean>) data.getThirdPrizeList());
            holder.recyclerView_third.setAdapter(adapter2);
        }
    }


    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_group_name)
        TextView tv_group_name;
        @BindView(R.id.tv_term)
        TextView tv_term;
        @BindView(R.id.recyclerView_first)
        RecyclerView recyclerView_first;
        @BindView(R.id.recyclerView_second)
        RecyclerView recyclerView_second;
        @BindView(R.id.recyclerView_third)
        RecyclerView recyclerView_third;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        @BindView(R.id.iv_hide_or_show)
        ImageView iv_hide_or_show;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a missing or mistyped view throws here,
            // when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
