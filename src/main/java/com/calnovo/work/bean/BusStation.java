/*
 * One stop in the bus ride list together with the riding records of its students, plus two UI
 * flags: whether the stop's group is expanded and whether all of its students are selected. Each
 * record also carries its own select flag, so childSelect and the per-record flags are separate
 * values that callers must keep in step. The outer class and RecordListBean only store values.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 校车站点实体类，含该站点学生的上下车记录
 */
public class BusStation {
    private String siteName;// 站点名称
    private List<RecordListBean> recordList;// 该站点学生的乘车记录
    private boolean opening;// 列表是否展开
    private boolean childSelect;// 该站点学生是否全选

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers check for null before
     * iterating.
     */
    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    /**
     * Keeps the given list by reference, so later changes to it are seen through getRecordList.
     */
    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public boolean isChildSelect() {
        return childSelect;
    }

    /**
     * Only stores the flag; it does not change the select field of any RecordListBean in
     * recordList.
     */
    public void setChildSelect(boolean childSelect) {
        this.childSelect = childSelect;
    }

    /**
     * 一个学生在该站点的乘车记录
     */
    public static class RecordListBean {
        private int recordId;// 记录id
        private String studentName;// 学生姓名
        private String studentMobile;// 家长电话
        private String headPortrait;// 头像相对路径
        private String classAlias;// 班级简称
        private int isLeave;// 是否请假：1已请假
        private int isEscort;// 是否随校车：1是
        private String content;// 异常内容，null 表示没有异常
        private boolean select;// 是否选中

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentMobile() {
            return studentMobile;
        }

        public void setStudentMobile(String studentMobile) {
            this.studentMobile = studentMobile;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getClassAlias() {
            return classAlias;
        }

        public void setClassAlias(String classAlias) {
            this.classAlias = classAlias;
        }

        public int getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(int isLeave) {
            this.isLeave = isLeave;
        }

        public int getIsEscort() {
            return isEscort;
        }

        public void setIsEscort(int isEscort) {
            this.isEscort = isEscort;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Per-student selection, held apart from the station's childSelect flag.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
