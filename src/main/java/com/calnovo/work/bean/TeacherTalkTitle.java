/*
 * Holds one talk or survey entry with its creator, time window, counters, id lists and
 * attachments. The ids of checkers and of talking teachers are carried as comma-separated strings,
 * such as 4,5 in the sample, and are never split here. The discussion and examine lists are typed
 * as Object, so they keep whatever shape was stored. Attachments are typed rows carrying a path, a
 * raw length and a display size with its unit. Every field is stored and returned unchanged, and
 * no counter is derived from a list.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * <p>
 * 谈话 标题类
 */
public class TeacherTalkTitle {

    /**
     * appendixList : []
     * checkCount : 0
     * checkUserIds : 4,5
     * classNames : dd-1
     * content : 单个家长
     * coachUserName:
     * coursesContent:
     * createDate : 2018-09-18 11:37:09
     * createUserId : 3
     * createUserName :
     * discussCount : 0
     * discussList : []
     * endTime : 2018-06-30
     * examineList : []
     * feedbackCount : 0
     * formalContent :
     * headPortrait :
     * isAnonymous : 0
     * lastUpdateTime : 2018-09-18 11:37:09
     * receiveCount : 0
     * researchId : 209
     * researchStatus : 1
     * researchType : 4
     * startTime : 2018-05-28
     * status : 0
     * userIds : 1
     * userNames :
     */

    private int checkCount;
    /**
     * Comma-separated ids in one string. checkCount is stored separately and not recomputed from
     * it, so the sample can show two ids with a count of 0.
     */
    private String checkUserIds;
    /**
     * Possibly several names in one string; nothing here splits it.
     */
    private String classNames;
    private String content;
    private String coursesContent;
    private String coachUserName;
    /**
     * Date-time kept as text. In the sample, createDate and lastUpdateTime are equal, and no
     * setter here touches lastUpdateTime when another field changes.
     */
    private String createDate;
    private int createUserId;
    private String createUserName;
    /**
     * Stored next to discussList but not counted from it; the two can disagree.
     */
    private int discussCount;
    /**
     * Typed as Object, so any value that is set is kept. A caller must check its runtime type
     * before casting, because a wrong cast throws ClassCastException.
     */
    private Object discussList;
    /**
     * startTime and endTime are date strings. Nothing here compares them, so an end earlier than
     * the start is kept as given.
     */
    private String endTime;
    /**
     * Also typed as Object, with the same casting rule as discussList.
     */
    private Object examineList;
    private int feedbackCount;
    private String formalContent;
    private String headPortrait;
    /**
     * Int flag, 0 in the sample; nothing here limits it to 0 or 1.
     */
    private int isAnonymous;
    private String lastUpdateTime;
    /**
     * receiveCount and feedbackCount are stored counters, not derived from any list in this class.
     */
    private int receiveCount;

    public String getCoachUserName() {
        return coachUserName;
    }

    public void setCoachUserName(String coachUserName) {
        this.coachUserName = coachUserName;
    }

    public String getCoursesContent() {
        return coursesContent;
    }

    public void setCoursesContent(String coursesContent) {
        this.coursesContent = coursesContent;
    }

    /**
     * Each AppendixListBean carries its own researchId, and nothing here checks that an
     * attachment's id matches this one.
     */
    private int researchId;
    /**
     * researchStatus and status are two separate int states, 1 and 0 in the sample; no constants
     * here define their values.
     */
    private int researchStatus;

    //问卷还是谈话,1-人物信息表 ，2-论文调查，3-文件阅签，4- 谈话记录表
    private int researchType;
    private String startTime;
    private int status;

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    private String userIds;//谈话方老师 id
    private String userNames;//谈话方老师 name
    /**
     * Null until set, even though the sample shows an empty array, so code that iterates it needs
     * a null check.
     */
    private List<AppendixListBean> appendixList;

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public String getCheckUserIds() {
        return checkUserIds;
    }

    public void setCheckUserIds(String checkUserIds) {
        this.checkUserIds = checkUserIds;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public Object getDiscussList() {
        return discussList;
    }

    public void setDiscussList(Object discussList) {
        this.discussList = discussList;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Object getExamineList() {
        return examineList;
    }

    public void setExamineList(Object examineList) {
        this.examineList = examineList;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    public String getFormalContent() {
        return formalContent;
    }

    public void setFormalContent(String formalContent) {
        this.formalContent = formalContent;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getResearchId() {
        return researchId;
    }

    public void setResearchId(int researchId) {
        this.researchId = researchId;
    }

    public int getResearchStatus() {
        return researchStatus;
    }

    public void setResearchStatus(int researchStatus) {
        this.researchStatus = researchStatus;
    }

    public int getResearchType() {
        return researchType;
    }

    public void setResearchType(int researchType) {
        this.researchType = researchType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Returns the stored list itself, so adding or removing through it changes this entry.
     */
    public List<AppendixListBean> getAppendixList() {
        return appendixList;
    }

    public void setAppendixList(List<AppendixListBean> appendixList) {
        this.appendixList = appendixList;
    }

    /**
     * One attachment row. fileLength is a raw int size, while fileSize and fileSizeUnit form a
     * display pair of strings. The sample's 4049440 divided by 1024 twice is about 3.86,
     * consistent with the 3.9 MB shown, but nothing here computes the pair from fileLength.
     */
    public static class AppendixListBean {
        /**
         * fileLength : 4049440
         * filePath : upload/submit/201807/2018_711_107_1531291373876.jpeg
         * fileSize : 3.9
         * fileSizeUnit : MB
         * suffix : jpeg
         * appendixId : 76
         * discussId : 0
         * examineId : 0
         * researchId : 137
         */

        private int fileLength;
        /**
         * A relative path in the sample, with no host; nothing here joins it to a base address.
         */
        private String filePath;
        /**
         * Kept as text, so any arithmetic on it requires parsing first.
         */
        private String fileSize;
        private String fileSizeUnit;
        /**
         * An extension without a dot in the sample. It is held apart from filePath, which also
         * ends with it, and nothing keeps the two in step.
         */
        private String suffix;
        /**
         * The three owner ids are ints, so an unset one reads 0, as discussId and examineId do in
         * the sample.
         */
        private int appendixId;
        private int discussId;
        private int examineId;
        private int researchId;

        public int getAppendixId() {
            return appendixId;
        }

        public void setAppendixId(int appendixId) {
            this.appendixId = appendixId;
        }

        public int getDiscussId() {
            return discussId;
        }

        public void setDiscussId(int discussId) {
            this.discussId = discussId;
        }

        public int getExamineId() {
            return examineId;
        }

        public void setExamineId(int examineId) {
            this.examineId = examineId;
        }

        public int getFileLength() {
            return fileLength;
        }

        public void setFileLength(int fileLength) {
            this.fileLength = fileLength;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileSizeUnit() {
            return fileSizeUnit;
        }

        public void setFileSizeUnit(String fileSizeUnit) {
            this.fileSizeUnit = fileSizeUnit;
        }

        public int getResearchId() {
            return researchId;
        }

        public void setResearchId(int researchId) {
            this.researchId = researchId;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }
    }

}
