package com.calnovo.work.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 集体备课分组：某年级某学科的备课组，以及当前老师是否为组长
 */
@Entity
public class Group {
    @Id
    Long id;
    /**
     * gradeId和subjectId按字符串保存，与备课页面筛选时用的年级id、学科id一致
     */
    String gradeId;
    String gradeName;
    String subjectId;
    String subjectName;
    /**
     * 1：组长，其他：组员
     */
    int isLeader;

    @Generated
    public Group(Long id, String gradeId, String gradeName, String subjectId,
            String subjectName, int isLeader) {
        this.id = id;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.isLeader = isLeader;
    }

    @Generated
    public Group() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGradeId() {
        return this.gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getIsLeader() {
        return this.isLeader;
    }

    public void setIsLeader(int isLeader) {
        this.isLeader = isLeader;
    }
}
