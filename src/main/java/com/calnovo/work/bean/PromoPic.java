/*
 * Describes one promotional picture by a sort value and an image URL, with a toString that prints
 * both fields for logging.
 */
package com.calnovo.work.bean;

/**
 * 宣传图片实体类
 */

public class PromoPic {


    /**
     * promoSort : 0
     * promoUrl :
     */

    private int promoSort;
    private String promoUrl;

    public PromoPic() {
    }

    public PromoPic(int promoSort, String promoUrl) {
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

    @Override
    public String toString() {
        // The URL is printed inside single quotes, so a null URL appears as 'null'.
        return "PromoPic{" +
                "promoSort=" + promoSort +
                ", promoUrl='" + promoUrl + '\'' +
                '}';
    }
}
