/*
 * Carries one homework assignment and makes it Parcelable so it can pass between Android
 * components in a Bundle or Intent. writeToParcel and the private Parcel constructor must stay in
 * step: they write and read the eleven fields in the same order and types. CREATOR is what the
 * platform calls to rebuild an instance from that flattened form.
 */
package com.calnovo.work.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的作业实体类
 */

public class Homework implements Parcelable {

    private int classNum;// 班级数目
    private String className;// 班级名称
    private String subjectName;// 课程名
    private String teacherName;// 老师名
    private String studyDate;// 日期
    private String homework;// 作业内容
    private int checkCount;// 批改作业个数
    private int homeworkId;// 作业id
    /**
     * picList and hintPicList are single strings, not lists; nothing in this class splits or
     * parses them.
     */
    private String picList;
    private String prepare;
    private String hintPicList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back: classNum, className,
        // subjectName, teacherName, studyDate, homework, checkCount, homeworkId, picList, prepare,
        // hintPicList. A new field must be appended here and at the same position in the
        // constructor, or every later field is read from the wrong slot.
        dest.writeInt(this.classNum);
        dest.writeString(this.className);
        dest.writeString(this.subjectName);
        dest.writeString(this.teacherName);
        dest.writeString(this.studyDate);
        dest.writeString(this.homework);
        dest.writeInt(this.checkCount);
        dest.writeInt(this.homeworkId);
        dest.writeString(this.picList);
        dest.writeString(this.prepare);
        dest.writeString(this.hintPicList);
    }

    public Homework() {
    }

    public String getHintPicList() {
        return hintPicList;
    }

    public void setHintPicList(String hintPicList) {
        this.hintPicList = hintPicList;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a Parcel is positional,
     * so reading one value out of turn misreads every value after it.
     */
    private Homework(Parcel in) {
        this.classNum = in.readInt();
        this.className = in.readString();
        this.subjectName = in.readString();
        this.teacherName = in.readString();
        this.studyDate = in.readString();
        this.homework = in.readString();
        this.checkCount = in.readInt();
        this.homeworkId = in.readInt();
        this.picList = in.readString();
        this.prepare = in.readString();
        this.hintPicList = in.readString();
    }

    public String getPrepare() {
        return prepare;
    }

    public void setPrepare(String prepare) {
        this.prepare = prepare;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only special content this method
        // reports.
        return 0;
    }

    /**
     * Rebuilds Homework objects when a Parcel is read; createFromParcel delegates to the private
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<Homework> CREATOR = new Creator<Homework>() {
        @Override
        public Homework createFromParcel(Parcel source) {
            return new Homework(source);
        }

        @Override
        public Homework[] newArray(int size) {
            return new Homework[size];
        }
    };
}
