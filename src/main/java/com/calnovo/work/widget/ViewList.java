/*
 * Shows a set of named options as a grid of single-line text cells and reports the tapped option's
 * value and name to a listener. The items and itemsValue arrays are paired by index. The adapter
 * draws cells from items and highlights the one at selectedPosition. The click handler sets that
 * position, refreshes the grid, then reads both arrays at the same index. updateData swaps both
 * arrays and drops the highlight.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ExpandTabView 下拉出来的选项表：每项显示一个名称，对应一个值（id），按给定列数排列。
 * 点击某项时把它的值和名称交给 OnSelectListener，并把该项标成选中颜色。
 */
public class ViewList extends LinearLayout {

    public interface OnSelectListener {
        /**
         * @param value    选中项的值（id）
         * @param showText 选中项显示的名称
         */
        void getValue(String value, String showText);
    }

    private static final int TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int SELECTED_TEXT_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private String[] items;
    private String[] itemsValue;
    /** 最后点击的一项，-1 表示还没有 */
    private int selectedPosition = -1;
    private OnSelectListener mOnSelectListener;
    private ItemAdapter mAdapter;

    /**
     * @param items      各项显示的名称
     * @param itemsValue 各项的值，与 items 一一对应
     * @param numColumns 列数
     */
    public ViewList(Context context, String[] items, String[] itemsValue, int numColumns) {
        super(context);
        this.items = items;
        this.itemsValue = itemsValue;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        GridView gridView = new GridView(context);
        gridView.setNumColumns(numColumns);
        // Columns share the grid's width equally, so with numColumns 3 each cell gets a third of
        // it.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mAdapter = new ItemAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the refresh, so the redraw moves the highlight
                // from the old cell to this one. The listener then reads itemsValue at the same
                // index, so itemsValue must be at least as long as items.
                selectedPosition = position;
                mAdapter.notifyDataSetChanged();
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(ViewList.this.itemsValue[position], ViewList.this.items[position]);
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * 换成新的一组选项，选中状态清除。
     */
    public void updateData(String[] items, String[] itemsValue) {
        this.items = items;
        this.itemsValue = itemsValue;
        // -1 matches no position, so after the refresh no cell is highlighted.
        selectedPosition = -1;
        mAdapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null items array gives an empty grid instead of a failure.
            return items == null ? 0 : items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            // Layout settings are applied only when a cell is first created, because recycled
            // cells already carry them.
            if (textView == null) {
                textView = new TextView(getContext());
                // Converts 12 dp to pixels for the screen density, and the cast truncates the
                // result. At density 2.0 this gives 24 px.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            // Text and color are set on every call because a recycled cell still shows its
            // previous item's text and highlight.
            textView.setText(items[position]);
            textView.setTextColor(position == selectedPosition ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            return textView;
        }
    }
}
