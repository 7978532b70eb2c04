// Stand-in for the page holder of the MZBannerView library (com.zhouwei.mzbanner), which no
// registry serves. Written from this app's holders (NewsPagerHolder, ViewPagerHolder).
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one banner page. */
public interface MZViewHolder<T> {

    /** Creates the page's view. */
    View createView(Context context);

    /** Shows data, the item at position in the banner's list, in the view made by createView. */
    void onBind(Context context, int position, T data);
}
