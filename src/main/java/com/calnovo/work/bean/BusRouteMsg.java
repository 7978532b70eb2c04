/*
 * Carries one bus route's id, number and direction, and uses the nested SiteListBean for each stop
 * with its name and coordinates. All getters and setters copy values without checks.
 */
package com.calnovo.work.bean;

/**
 * 校车线路信息实体类
 */
public class BusRouteMsg {
    private int busId;// 线路（校车）id
    private String busNo;// 校车编号
    private String direction;// 线路方向

    public int getBusId() {
        return busId;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * 线路上的一个站点
     */
    public static class SiteListBean {
        private int siteId;// 站点id
        private String siteName;// 站点名称
        private double siteLat;// 纬度，0 表示没有坐标
        private double siteLng;// 经度，0 表示没有坐标
        /**
         * 站点在地图上所在那一段路线中的序号，由地图页面填写，不来自服务器
         */
        private int index;

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public double getSiteLat() {
            return siteLat;
        }

        public void setSiteLat(double siteLat) {
            this.siteLat = siteLat;
        }

        public double getSiteLng() {
            return siteLng;
        }

        public void setSiteLng(double siteLng) {
            this.siteLng = siteLng;
        }

        /**
         * Returns 0 until a caller sets it, and 0 is also a valid position, so the value 0 alone
         * does not show that it was set.
         */
        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
