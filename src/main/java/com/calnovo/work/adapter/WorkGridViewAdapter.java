/*
 * Backs a classic grid view with management items, each cell showing a title and an icon at a
 * fixed height or at wrap-content height. The data list comes from the three-argument constructor
 * or from setData, which also asks the grid to redraw.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.chat.domain.ManageItem;

import java.util.List;

public class WorkGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ManageItem> mDatas;
    /**
     * Cell height in pixels, or WRAP_CONTENT when the adapter is built with the context-only
     * constructor.
     */
    int height;


    /**
     * This constructor leaves the list null, so setData must be called before the grid asks for a
     * count.
     */
    public WorkGridViewAdapter(Context context) {
        this.context = context;
        this.height= ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public WorkGridViewAdapter(Context context, List<ManageItem> mDatas,int height) {
        this.context = context;
        this.mDatas = mDatas;
        this.height= height;
    }

    public void setData(List<ManageItem> mDatas){
        this.mDatas=mDatas;
        notifyDataSetChanged();
    };
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids follow positions rather than items when the
        // data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh cell without a parent, so the inflated root has no grid
        // layout params. The setLayoutParams call below supplies them; for example, height 200
        // yields a full-width cell 200 pixels tall.
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_work_gridview, null);
        ViewHolder viewHolder = new ViewHolder(view1);
        viewHolder.tv_title.setText(mDatas.get(i).getTitle());
        viewHolder.img.setImageResource(mDatas.get(i).getIcon_Id());
        view1.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        return view1;
    }

    public class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(butterknife.R.id.title)
        TextView tv_title;
        @BindView(R.id.work_ll)
        LinearLayout ll;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
