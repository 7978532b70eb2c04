/*
 * Lists weekly honour entries. onCreate inflates the shared child row layout, and onBind shows the
 * class name, an honour label built from the rank, and an avatar loaded with Glide. getHonnourStr
 * turns ranks 1 to 10 into numeral characters for the label, and Glide is started with the context
 * saved in onCreate.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.CivilizationWeek;
import com.calnovo.work.listener.ViewItemClickListener;

public class CivilizationClassWeekBeanAdapter extends BaseRecyclerAdapter<CivilizationWeek.HonourListBean> {
    Context context;
    ViewItemClickListener viewItemClickListener;
    boolean isShowDelete =true;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Saved for the Glide call in onBind, which depends on onCreate having run first.
        context=parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_civilization_child, parent, false));
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, CivilizationWeek.HonourListBean data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
           holder.tv_class_name.setText(stringIsNull(data.getClassName()));
           // Rank 2 maps to "二", giving "文明班二等奖"; a rank outside 1 to 10 inserts nothing between
           // the prefix and the suffix.
           holder.tv_honour.setText("文明班"+getHonnourStr(data.getHonourRank())+"等奖");
            // The image URL is the string from DemoApplication.getSystemPath() with the entry's
            // headPortrait appended. The circular default avatar shows while the image loads and
            // also if loading fails.
            Glide.with(context)
                    .load(DemoApplication.getSystemPath()+data.getHeadPortrait())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_avatar_circle)
                            .error(R.drawable.default_avatar_circle))
                    .into(holder.headPortrait);

        }
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener=viewItemClickListener;
    }

    /**
     * Only ranks 1 through 10 have a numeral; any other value, including 0 and negatives, falls to
     * the default.
     */
    public String getHonnourStr(int honour){
        switch (honour){
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";

                // Returning an empty string rather than null keeps "null" out of the label
                // concatenation.
                default:
                    return "";
        }
    }


    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_honour)
        TextView tv_honour;
        @BindView(R.id.headPortrait)
        ImageView headPortrait;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
