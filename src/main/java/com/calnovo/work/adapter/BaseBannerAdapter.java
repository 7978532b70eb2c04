package com.calnovo.work.adapter;

import android.view.View;

import com.calnovo.work.widget.VerticalBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Data source of a VerticalBannerView. The view asks for a new item view with getView, fills it
 * for item i with setItem(view, getItem(i)) and rolls through getCount() items. It registers an
 * OnDataChangedListener to hear notifyDataChanged().
 */
public abstract class BaseBannerAdapter<T> {

    private List<T> mDatas;

    private OnDataChangedListener mOnDataChangedListener;

    public BaseBannerAdapter(List<T> datas) {
        // null becomes an empty list. A given list is kept, not copied, so edits to it show after
        // notifyDataChanged.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        // position must be from 0 to getCount() - 1, or List.get throws.
        return mDatas.get(position);
    }

    /**
     * A new, empty item view for the banner.
     */
    public abstract View getView(VerticalBannerView parent);

    /**
     * Fills an item view with one item.
     */
    public abstract void setItem(View view, T data);

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        // Only one listener is held; setting another replaces it.
        mOnDataChangedListener = listener;
    }

    /**
     * Tells the banner that the items changed.
     */
    public void notifyDataChanged() {
        // Without a listener the call does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
