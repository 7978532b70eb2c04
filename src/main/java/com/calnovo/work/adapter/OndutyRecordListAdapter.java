/*
 * Shows duty records as rows with a teacher avatar and name, a content text, a check time, an
 * optional picture grid and an optional nested score list. The adapter keeps the caller's list,
 * binds each row from it, and passes row taps, long presses and picture taps to two listeners set
 * from outside. The nested adapters for pictures and scores are built fresh on every bind. Touches
 * on the score list are passed on to the row, so the row reacts as it does elsewhere.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.OndutyRecord;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.widget.CanDoBlankGridView;

import java.util.ArrayList;
import java.util.List;

public class OndutyRecordListAdapter extends RecyclerView.Adapter<OndutyRecordListAdapter.ViewHolder> {

    /**
     * The list passed to the constructor, kept by reference; changes the caller makes show up
     * after a notify call.
     */
    public ArrayList<OndutyRecord> datas = null;
    /**
     * Set from the parent on each onCreateViewHolder, and used by Glide and the nested adapters
     * during binding.
     */
    Context mContext;
    OnPicClickListener onPicClickListener;
    OnItemClickAndLongClickListener onItemClickAndLongClickListener;
    public OndutyRecordListAdapter(ArrayList<OndutyRecord> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext =parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onduty_record_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OndutyRecord data=datas.get(position);
        holder.tv_teac_name.setText(DataUtil.stringIsNull(data.getUserName()));
        // Loads the avatar cropped to a circle, showing the round default avatar while loading and
        // when the load fails.
        Glide.with(mContext)
                .load(DemoApplication.getSystemPath()+data.getHeadPortrait())
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .error(R.drawable.default_avatar_circle)
                        .placeholder(R.drawable.default_avatar_circle))
                .into(holder.iv_teac_pic);
        // With a location name, that name comes first on its own line; without one, only the
        // record line is shown.
        if(data.getTypeName()!=null) {
            holder.tv_content.setText("值日地点：" + data.getTypeName() + "\n值日记录：" + data.getContent());
        }else {
            holder.tv_content.setText("值日记录：" + data.getContent());
        }
        // The title view is always hidden in these rows.
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getCheckTime()));
        // Returning true consumes the long press so the click handling does not also run; the
        // listener must be set before the first tap because it is not null-checked.
        holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickAndLongClickListener.onLongClick(data,position);
                return true;
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickAndLongClickListener.onClick(data,position);
            }
        });

        // A null or empty picture string hides the grid, so recycled rows do not keep old
        // pictures.
        if(data.getPicList()!=null&&data.getPicList().length()>0) {
            holder.can_do_gridview.setVisibility(View.VISIBLE);
            CanDoBlankGridView can_do_gridview = holder.can_do_gridview;
            can_do_gridview.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
            // Picture paths are stored as one comma-separated string; for example, "a.jpg,b.jpg"
            // becomes two full URLs, each with the system path in front.
            String [] pics= data.getPicList().split(",");
            if(pics.length==0){
                pics[0]=data.getPicList();
            }
            TeacTalkPicAdapter adapter=new TeacTalkPicAdapter(mContext);
            ArrayList<String> list=new ArrayList<>();
            for (String str:pics){
                list.add(DemoApplication.getSystemPath()+str);
            }
            adapter.setData(list);
            can_do_gridview.setAdapter(adapter);
            // The listener gets the full URL list and the tapped index, so a viewer can open on
            // that picture.
            can_do_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    onPicClickListener.onPicClick(list,pos);
                }
            });
        }else {
            holder.can_do_gridview.setVisibility(View.GONE);
        }
        // When the score list is null, the nested list's adapter is cleared, so a recycled holder
        // does not show the previous record's scores.
        if(data.getScoreList()!=null){
            // A new layout manager and adapter are set on each bind, and scores are shown without
            // delete buttons.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            OndutyScoreAdapter adapter=new OndutyScoreAdapter();
            adapter.setShowDelete(false);
            adapter.setDatas((ArrayList)data.getScoreList());
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Passes touches on the score list to the row's own touch handling, so
                    // pressing on the scores behaves like pressing the row.
                    return holder.ll_item.onTouchEvent(event);
                }
            });
        }else {
            holder.recyclerView.setAdapter(null);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // This payload version only calls the base implementation, which binds the row in full
        // through the two-argument method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled by ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.can_do_gridview)
        CanDoBlankGridView can_do_gridview;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;
        @BindView(R.id.iv_teac_pic)
        ImageView iv_teac_pic;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }
    /**
     * Called with all picture URLs of a row and the tapped position.
     */
    public interface OnPicClickListener{
        void onPicClick(ArrayList<String> list, int pos);
    }
    public void setOnItemClickAndLongClickListener(OnItemClickAndLongClickListener onItemClickAndLongClickListener) {
        this.onItemClickAndLongClickListener = onItemClickAndLongClickListener;
    }
    /**
     * Row callbacks that receive the record and its adapter position at bind time.
     */
    public interface OnItemClickAndLongClickListener{
        void onClick(OndutyRecord ondutyRecord,int pos);
        void onLongClick(OndutyRecord ondutyRecord,int pos);
    }
}
