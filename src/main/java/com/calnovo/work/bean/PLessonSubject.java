/*
 * Mutable data holder for one subject under a grade in the lesson-preparation topic list, carrying
 * its topics as nested TopicListBean entries. Each topic repeats the grade and subject names, so a
 * topic still carries them once it is taken out of its PLessonSubject.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 备课课题列表中一个年级下的一个科目及其课题
 */
public class PLessonSubject {
    private int subjectId;// 科目id
    private String subjectName;// 科目名称
    /**
     * Left null until set; the getter hands back this same list, so adding to it changes the
     * subject.
     */
    private List<TopicListBean> topicList;// 课题

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * 一个备课课题
     */
    public static class TopicListBean {
        private int topicId;// 课题id
        private String title;// 课题名称
        /**
         * Only the four codes 1 to 4 are described, but any int is accepted: 2 marks a preparation
         * draft and 3 an annotated one, and no setter rejects 0 or 5.
         */
        private int detailStatus;// 1:正式稿 2:备课稿 3:批注稿 4:整合稿
        private int draftTeacherId;// 主备老师id
        private String draftTeacherName;// 主备老师姓名
        private int sessionId;// 课时
        /**
         * gradeName and subjectName are separate copies of the names held on PLessonGradle and
         * PLessonSubject, so changing one side does not update the other.
         */
        private String gradeName;// 年级名称
        private String subjectName;// 科目名称

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDetailStatus() {
            return detailStatus;
        }

        public void setDetailStatus(int detailStatus) {
            this.detailStatus = detailStatus;
        }

        public int getDraftTeacherId() {
            return draftTeacherId;
        }

        public void setDraftTeacherId(int draftTeacherId) {
            this.draftTeacherId = draftTeacherId;
        }

        public String getDraftTeacherName() {
            return draftTeacherName;
        }

        public void setDraftTeacherName(String draftTeacherName) {
            this.draftTeacherName = draftTeacherName;
        }

        public int getSessionId() {
            return sessionId;
        }

        public void setSessionId(int sessionId) {
            this.sessionId = sessionId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
