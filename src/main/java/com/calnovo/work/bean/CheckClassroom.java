/*
 * Models one classroom check roster: ids for the roster, the session and the principal, a session
 * name, an int hasAuthority flag and the list of scored records under it. Each record is a
 * RosterListBean holding the class, the teacher, a score type, a target type, a score and a
 * content note. A boolean that starts false for each roster travels with the data through
 * isShowAllRecord and setShowAllRecord. The toString of each class prints a chosen subset of its
 * fields.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 查看班级记录
 */
public class CheckClassroom {

    private int rosterId;
    private int sessionId;
    private int principalId;
    /**
     * Stored as an int, so any value is accepted; this class does not reduce it to yes or no.
     */
    private int hasAuthority;//是否有权限
    private String sessionName;
    private String principalName;//负责人名字
    /**
     * Null until setRecordList runs. getRecordList returns the stored list itself, so callers that
     * edit it change this roster.
     */
    private List<RosterListBean> recordList;
    /**
     * Its accessors drop the is prefix, so setShowAllRecord writes this field. It starts false and
     * is printed by toString.
     */
    private boolean isShowAllRecord = false;

    public boolean isShowAllRecord() {
        return isShowAllRecord;
    }

    public void setShowAllRecord(boolean showAllRecord) {
        isShowAllRecord = showAllRecord;
    }

    public int getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(int principalId) {
        this.principalId = principalId;
    }

    public int getHasAuthority() {
        return hasAuthority;
    }

    public void setHasAuthority(int hasAuthority) {
        this.hasAuthority = hasAuthority;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getRosterId() {
        return rosterId;
    }

    public void setRosterId(int rosterId) {
        this.rosterId = rosterId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public List<RosterListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RosterListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * Prints recordList through each RosterListBean's own toString, so a null list prints as null
     * and an empty standard list prints as [].
     */
    @Override
    public String toString() {
        return "CheckClassroom{" +
                "rosterId=" + rosterId +
                ", sessionName='" + sessionName + '\'' +
                ", principalName='" + principalName + '\'' +
                ", rosterList=" + recordList +
                ", isShowAllRecord=" + isShowAllRecord +
                '}';
    }

    /**
     * One scored entry in recordList. The int codes scoreType and targetType are stored without
     * range checks.
     */
    public static class RosterListBean {
        private int scoreType;//评分类型
        private int targetType;//考核对象
        private int classNum;//班级数字
        private int recordId;//记录ID
        private String className;//班级名
        /**
         * A whole number, so fractional scores cannot be held; it defaults to 0 when not set.
         */
        private int checkScore;
        private String content;
        private String teacherName;//老师名


        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getClassNum() {
            return classNum;
        }

        public void setClassNum(int classNum) {
            this.classNum = classNum;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getScoreType() {
            return scoreType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public int getCheckScore() {
            return checkScore;
        }

        public void setCheckScore(int checkScore) {
            this.checkScore = checkScore;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Shows recordId, className, scoreType, checkScore and content; a null string field prints
         * as null inside the quotes.
         */
        @Override
        public String toString() {
            return "RosterListBean{" +
                    "recordId=" + recordId +
                    ", className='" + className + '\'' +
                    ", scoreType=" + scoreType +
                    ", checkScore=" + checkScore +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
