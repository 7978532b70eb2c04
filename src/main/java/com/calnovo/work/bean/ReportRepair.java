/*
 * Mutable data holder for one repair request, with its reporter, report time and a list of
 * DetailListBean processing steps. Each step has its own title, content and timestamp, so the
 * progress of a request is read by walking detailList. Nothing here orders the steps or checks
 * that their times follow declareTime.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 报修记录实体类
 */
public class ReportRepair {
    private int repairId;// 报修id
    private String declareName;// 申报人
    private String declareTime;// 申报时间 yyyy-MM-dd HH:mm:ss
    /**
     * Left null until set; the getter returns this same list, so a caller adding or removing steps
     * changes the record itself.
     */
    private List<DetailListBean> detailList;// 处理进度

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public String getDeclareName() {
        return declareName;
    }

    public void setDeclareName(String declareName) {
        this.declareName = declareName;
    }

    public String getDeclareTime() {
        return declareTime;
    }

    public void setDeclareTime(String declareTime) {
        this.declareTime = declareTime;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * 报修处理的一个步骤
     */
    public static class DetailListBean {
        private String detailTitle;// 步骤名称
        private String detailContent;// 步骤内容
        /**
         * Uses the same fixed-width pattern as declareTime, so a step time and the report time can
         * be compared as strings.
         */
        private String createTime;// 时间 yyyy-MM-dd HH:mm:ss

        public String getDetailTitle() {
            return detailTitle;
        }

        public void setDetailTitle(String detailTitle) {
            this.detailTitle = detailTitle;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
