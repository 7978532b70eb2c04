/*
 * Carries one promotional banner entry, an int sort key and a URL string, set through the
 * two-argument constructor or the setters; any ordering by promoSort is left to callers.
 */
package com.calnovo.work.bean;

public class BannerItem {
    private int promoSort;//排序
    private String promoUrl;//首页推广

    public BannerItem() {
    }

    public BannerItem(int promoSort, String promoUrl) {
        this.promoSort = promoSort;
        this.promoUrl = promoUrl;
    }

    public int getPromoSort() {
        return promoSort;
    }

    public void setPromoSort(int promoSort) {
        this.promoSort = promoSort;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public void setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
    }
}
