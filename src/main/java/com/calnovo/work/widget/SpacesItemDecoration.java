/*
 * RecyclerView decoration that offsets every item's bottom by space pixels. When includeTop is
 * set, it also offsets the top of the item at adapter position 0.
 */
package com.calnovo.work.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在每个条目下方留出 space 像素的空隙，露出列表背景作为分割线。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean includeTop;

    /**
     * @param space      条目之间的间距（像素）
     * @param includeTop 第一个条目上方是否也留出同样的间距
     */
    public SpacesItemDecoration(int space, boolean includeTop) {
        this.space = space;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // During removal a view can report NO_POSITION, and then it gets no top space.
        if (includeTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
