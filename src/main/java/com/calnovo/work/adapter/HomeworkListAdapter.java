/*
 * Shows Homework records as RecyclerView rows inflated from item_homework. Each row has a title
 * built from the class and subject names, the homework text, a parent view count, an optional
 * preparation note and an optional picture grid. Clicks on the row body and on the count go to the
 * OnItemContentClickListener. Taps on a picture go to the picture listener with the full list of
 * picture paths and the tapped index. Both listeners are read inside the click handlers, so they
 * must be set before a row can be tapped.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Homework;
import com.calnovo.work.widget.CanDoBlankGridView;

import java.util.ArrayList;

public class HomeworkListAdapter extends BaseRecyclerAdapter<Homework> {

    Context mContext;
    OnItemContentClickListener mListener;
    /**
     * Typed with OndutyRecordListAdapter's listener interface, not the OnPicClickListener nested
     * in this class.
     */
    OndutyRecordListAdapter.OnPicClickListener onPicClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The context is taken from the parent and later passed to each row's TeacTalkPicAdapter.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final Homework data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.homework_title.setText(data.getClassName() + data.getSubjectName() + "作业");
            myViewHolder.homework_content.setText(data.getHomework());
            myViewHolder.check_count.setText("已有" + data.getCheckCount() + "位家长查看");
            // Visibility is set in both branches because the holder may be recycled from a row
            // whose state was different.
            if (data.getPrepare() != null) {
                myViewHolder.tv_prepare_content.setVisibility(View.VISIBLE);
                myViewHolder.tv_prepare_content.setText("预习内容：\t" + data.getPrepare());
            } else {
                myViewHolder.tv_prepare_content.setVisibility(View.GONE);
            }
            // Click handlers are replaced on every bind, so a recycled holder always reports the
            // record it currently shows.
            myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onContentClick(data);
                }
            });
            myViewHolder.check_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCheckClick(data);
                }
            });
            // picList is a comma-separated string of paths. A null or empty value hides the grid.
            if (data.getPicList() != null && data.getPicList().length() > 0) {
                myViewHolder.can_do_gridview.setVisibility(View.VISIBLE);
                // One or two entries use 2 columns, and three or more use 4. For example "a,b"
                // gives 2 columns and "a,b,c" gives 4.
                if (data.getPicList().split(",").length <= 2) {
                    myViewHolder.can_do_gridview.setNumColumns(2);
                } else {
                    myViewHolder.can_do_gridview.setNumColumns(4);
                }
                CanDoBlankGridView can_do_gridview = myViewHolder.can_do_gridview;
                can_do_gridview.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        return false;
                    }
                });
                // When split returns one entry, that entry is overwritten with the whole picList
                // string.
                String[] arr = data.getPicList().split(",");
                if (arr.length == 1) {
                    arr[0] = data.getPicList();
                }
                TeacTalkPicAdapter adapter = new TeacTalkPicAdapter(mContext);
                ArrayList<String> strings = new ArrayList<>();
                for (String s : arr) {
                    // Each relative path is prefixed with DemoApplication.getSystemPath(). For
                    // example, entry "x.jpg" becomes getSystemPath() + "x.jpg".
                    strings.add(DemoApplication.getSystemPath() + s);
                }
                adapter.setData(strings);
                can_do_gridview.setAdapter(adapter);
                // The final reference lets the item-click handler capture the same list the grid
                // shows. The grid position then indexes straight into it.
                final ArrayList<String> list = strings;
                can_do_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        onPicClickListener.onPicClick(list, position);
                    }
                });
            } else {
                myViewHolder.can_do_gridview.setVisibility(View.GONE);
            }

        }
    }


    public class MyViewHolder extends Holder {

        @BindView(R.id.check_count)
        TextView check_count;
        @BindView(R.id.homework_title)
        TextView homework_title;
        @BindView(R.id.homework_content)
        TextView homework_content;
        @BindView(R.id.can_do_gridview)
        CanDoBlankGridView can_do_gridview;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_prepare_content)
        TextView tv_prepare_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row-level callbacks, both given the record of the clicked row.
     */
    public interface OnItemContentClickListener {
        void onContentClick(Homework data);

        void onCheckClick(Homework data);
    }

    public interface OnPicClickListener {
        void onPicClick(ArrayList<String> uris, int index);
    }

    public void setOnPicClickListener(OndutyRecordListAdapter.OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }
}
