package com.calnovo.work.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that measures every row, so a wrap_content RecyclerView inside a scroll
 * view is as tall (vertical) or as wide (horizontal) as all its items.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	/**
	 * With auto-measure off, RecyclerView calls the onMeasure below instead of laying children out
	 * to find its size.
	 */
	@Override
	public boolean isAutoMeasureEnabled() {
		return false;
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		int widthMode = View.MeasureSpec.getMode(widthSpec);
		int heightMode = View.MeasureSpec.getMode(heightSpec);
		int widthSize = View.MeasureSpec.getSize(widthSpec);
		int heightSize = View.MeasureSpec.getSize(heightSpec);
		int spanCount = getSpanCount();
		int itemCount = state.getItemCount();
		boolean vertical = getOrientation() == VERTICAL;
		int paddingH = getPaddingLeft() + getPaddingRight();
		int paddingV = getPaddingTop() + getPaddingBottom();

		// Along the spans each item gets an equal share of the available size when it is known.
		int cellWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int cellHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		if (vertical && widthMode != View.MeasureSpec.UNSPECIFIED) {
			// Example: width 1080, padding 40 and 4 spans give cells exactly 260 wide. The
			// remainder of the integer division is dropped.
			cellWidthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - paddingH) / spanCount, View.MeasureSpec.EXACTLY);
		} else if (!vertical && heightMode != View.MeasureSpec.UNSPECIFIED) {
			cellHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - paddingV) / spanCount, View.MeasureSpec.EXACTLY);
		}

		int width = 0;
		int height = 0;
		int lineMain = 0;
		int lineCross = 0;
		int[] size = new int[2];
		// Every item is measured, not only visible ones, so the cost grows with itemCount.
		for (int i = 0; i < itemCount; i++) {
			if (!measureScrapChild(recycler, i, cellWidthSpec, cellHeightSpec, size)) {
				continue;
			}
			// main: the size that adds up along a line of spans; cross: the line's thickness.
			int main = vertical ? size[0] : size[1];
			int cross = vertical ? size[1] : size[0];
			lineMain += main;
			lineCross = Math.max(lineCross, cross);
			// A line closes after every spanCount items or at the last item, so 7 items in 3 spans
			// make lines of 3, 3 and 1.
			if (i % spanCount == spanCount - 1 || i == itemCount - 1) {
				if (vertical) {
					width = Math.max(width, lineMain);
					height += lineCross;
				} else {
					height = Math.max(height, lineMain);
					width += lineCross;
				}
				lineMain = 0;
				lineCross = 0;
			}
		}
		width += paddingH;
		height += paddingV;
		// Only an EXACTLY spec overrides the summed size. With AT_MOST or UNSPECIFIED the sum of
		// all lines plus padding is used as it is.
		if (widthMode == View.MeasureSpec.EXACTLY) {
			width = widthSize;
		}
		if (heightMode == View.MeasureSpec.EXACTLY) {
			height = heightSize;
		}
		setMeasuredDimension(width, height);
	}

	/**
	 * Measures the item view at position with its margins; false when the view cannot be had.
	 */
	private boolean measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
		View view;
		try {
			view = recycler.getViewForPosition(position);
		} catch (IndexOutOfBoundsException e) {
			return false;
		}
		RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
		int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, p.leftMargin + p.rightMargin, p.width);
		int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, p.topMargin + p.bottomMargin, p.height);
		view.measure(childWidthSpec, childHeightSpec);
		measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
		measuredDimension[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
		// Handed back to the recycler, so measuring every item does not keep all their views.
		recycler.recycleView(view);
		return true;
	}
}
