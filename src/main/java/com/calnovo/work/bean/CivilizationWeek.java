/*
 * Groups the award-winning classes under one grade stage. stageName labels the group, and
 * honourList holds one HonourListBean per class with its name, award rank and picture path.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 文明班级 分周次数据实体类
 */
public class CivilizationWeek {
    private String stageName;// 年级（阶段）名称
    private List<HonourListBean> honourList;// 获奖班级

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Returns the stored list, or null if it was never set.
     */
    public List<HonourListBean> getHonourList() {
        return honourList;
    }

    public void setHonourList(List<HonourListBean> honourList) {
        this.honourList = honourList;
    }

    /**
     * 一个获奖班级
     */
    public static class HonourListBean {
        private String className;// 班级名称
        private int honourRank;// 获奖等级：1一等奖 2二等奖……
        private String headPortrait;// 头像相对路径

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * Smaller numbers mean higher awards, so sorting ascending puts first prizes first.
         */
        public int getHonourRank() {
            return honourRank;
        }

        public void setHonourRank(int honourRank) {
            this.honourRank = honourRank;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
    }
}
