// Stand-in for the holder factory of the MZBannerView library (com.zhouwei.mzbanner), which no
// registry serves. Written from its caller, the work tab's banners (WorkFragment).
package com.zhouwei.mzbanner.holder;

/** Makes a new holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
