/*
 * Backs an AdapterView list of bus stations, each row showing the station name with its record
 * count and, when the station has records, a nested RecyclerView of those records built by
 * BusSelectStudentAdapter. Station data comes in through a constructor or setData, and getView
 * reads it by position. Clicks on the row header, the select-all area and the nested call, choose
 * and warn controls all go to the single listener set through setOnChooseAllClickListener. Apart
 * from a record's select flag the adapter changes no state, so the listener must update the model
 * and refresh the list.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusStation;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 校车检查站点列表适配器
 */
public class BusSiteListAdapter extends BaseAdapter {
    /**
     * Stays null when the context-only constructor is used; setData has to run before the list
     * asks for getCount, which calls mDatas.size().
     */
    private List<BusStation>  mDatas ;
    private Context  context;
    /**
     * Receives every click from rows and nested lists; it is called without a null check, so it
     * must be set before any row can be clicked.
     */
    OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener ;
    //设置适配器第一次被赋上数据
    public BusSiteListAdapter(Context context, List<BusStation>  mDatas){
        this.context = context;
        this.mDatas = mDatas ;
        notifyDataSetChanged();
    }

    public BusSiteListAdapter(Context context){
        this.context = context;
    }

    //赋予数据，并且通知适配器更改当前的数据
    public void setData( List<BusStation>  mDatas){
        this.mDatas = mDatas ;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) { return mDatas.get(position);    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //得到每个子项的view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder  holder;
        //如果缓存convertView为空，则需要创建View
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bus_station, null);
            holder = new ViewHolder(convertView);
            //将Holder存储到convertView中
            convertView.setTag(holder);
        }else{
            //从convertView中获取Holder
            holder = (ViewHolder)convertView.getTag();
        }
        BusStation  station = mDatas.get(position);
        // The label is the name followed by the record count in parentheses: a station "North"
        // with three records shows "North(3)", and one with a null record list shows "North(0)".
        holder.tv_bus_site_name.setText(station.getSiteName() + "(" + (station.getRecordList() == null ? 0 : station.getRecordList().size())+")");

        // Rows with no records are reset to a closed, unselected state with no click listeners,
        // so a recycled view does not keep what the row it last showed had.
        if (station.getRecordList()!=null&&station.getRecordList().size()>0){
            //适配器
            BusSelectStudentAdapter  adapter;
            // A new layout manager and nested adapter are made on every bind, so a recycled row
            // never keeps the previous station's records.
            holder.recycler_view.setLayoutManager(new LinearLayoutManager(context));
             adapter = new BusSelectStudentAdapter();
            // The cast requires getRecordList to return an ArrayList; any other List type throws
            // ClassCastException here.
            adapter.setDatas((ArrayList<BusStation.RecordListBean>) station.getRecordList());
            /**
             * 打电话
             */
            adapter.setCallClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object item) {
                    BusStation.RecordListBean invite = (BusStation.RecordListBean) item;
                    mOnChooseAllOrOPenClickListener.onCallClick(invite);
                }
            });
            /**
             * 选择学生
             */
            adapter.setChooseClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object item) {
                    BusStation.RecordListBean invite = (BusStation.RecordListBean) item;
                    // The record's own flag is flipped and the nested list redrawn before any
                    // outside listener is told.
                    invite.setSelect(!invite.isSelect());//此选择是复选框的选择
                    adapter.notifyDataSetChanged();
                    if (invite.getIsEscort() == 1)//伴护时不通知外部选择
                    {
                        return;
                    }
                    mOnChooseAllOrOPenClickListener.onChooseChildClick(invite);
                }
            });
            /**
             * 警告点击
             */
            adapter.setWarnClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object item) {
                    BusStation.RecordListBean invite = (BusStation.RecordListBean) item;
                    // The station captured in this bind is passed along, so the listener knows
                    // which station the record belongs to.
                    mOnChooseAllOrOPenClickListener.onWarnClick(station,invite);
                }
            });

            holder.rl_spread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and station are the values captured when this row was last bound;
                    // rebinding a recycled view replaces these listeners with fresh ones.
                    mOnChooseAllOrOPenClickListener.onOpenRecyclerViewClick(position,station);
                }
            });
            /**
             * 全选
             */
            holder.checkbox_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChooseAllOrOPenClickListener.onChooseAllClick(position,station);
                }
            });

            holder.recycler_view.setAdapter(adapter);
            //根据选中状态进行图底显示
            if (station.isChildSelect()){
                holder.checkbox.setImageResource(R.drawable.checkbook_selected);
            }else {
                holder.checkbox.setImageResource(R.drawable.checkbook_normal);
            }
            //根据是否展开进行打开状态的设置
            if (station.isOpening()){
                holder.img_spread.setImageResource(R.drawable.packup);
                holder.recycler_view.setVisibility(View.VISIBLE);
            }else{
                holder.recycler_view.setVisibility(View.GONE);
                holder.img_spread.setImageResource(R.drawable.pull_btn);
            }
        }else {
            holder.recycler_view.setAdapter(null);
            holder.recycler_view.setVisibility(View.GONE);
            holder.img_spread.setImageResource(R.drawable.pull_btn);
            holder.checkbox.setImageResource(R.drawable.checkbook_normal);
            holder.rl_spread.setOnClickListener(null);
            holder.checkbox_rl.setOnClickListener(null);
        }

        return convertView;
    }
    public void setOnChooseAllClickListener(OnChooseAllOrOPenClickListener mOnChooseAllOrOPenClickListener){
        this.mOnChooseAllOrOPenClickListener = mOnChooseAllOrOPenClickListener;
    }
    /**接口*/
    public interface OnChooseAllOrOPenClickListener{
        /**
         * The first two callbacks come from the row header with the row's position; the other
         * three come from the nested record list.
         */
        void onOpenRecyclerViewClick(int position,BusStation station);
        void onChooseAllClick(int position,BusStation station);
        void onCallClick( BusStation.RecordListBean invite);
        void onChooseChildClick( BusStation.RecordListBean invite);
        void onWarnClick(BusStation station,BusStation.RecordListBean invite);
    }

    /**内部类*/
    public class  ViewHolder{
        @BindView(R.id.img_spread)
        ImageView img_spread ;
        @BindView(R.id.checkbox)
        ImageView checkbox ;
        @BindView(R.id.tv_bus_site_name)
        TextView tv_bus_site_name ;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view ;
        @BindView(R.id.rl_spread)
        RelativeLayout rl_spread ;
        @BindView(R.id.checkbox_rl)
        RelativeLayout checkbox_rl ;
        /**
         * The holder is stored in the row's tag and fetched again on reuse, so each row view is
         * bound only once, when first inflated.
         */
        public ViewHolder(View view){
            ButterKnife.bind(this, view);   //绑定控件
        }
    }
}
