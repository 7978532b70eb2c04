/*
 * Holds one student of a class: id, name, a remote photo, a local picture path, a head portrait,
 * an account, two int states and a selection flag that starts false. Fields are only stored and
 * returned. toString prints just the id, the name and the two photo paths, leaving out the states,
 * the selection, the account and the portrait.
 */
package com.calnovo.work.bean;

/**
 * 班级学生
 */
public class Student {
    private int studentId;
    private String studentName;
    private String localPicPath;//大头贴 本地路径
    private String facePhoto;//大头贴

    public int getTempState() {
        return tempState;
    }

    public void setTempState(int tempState) {
        this.tempState = tempState;
    }

    private int tempState;//0临时未报名1正式报名2未报名(针对大头贴)
    /**
     * An int kept separately from facePhoto and localPicPath; nothing keeps it in step with
     * whether those paths are set.
     */
    private int hasPhoto;
    private String logAccount;

    public int getHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(int hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    private String headPortrait;

    public String getFacePhoto() {
        return facePhoto;
    }

    public void setFacePhoto(String facePhoto) {
        this.facePhoto = facePhoto;
    }

    /**
     * Starts false for every new instance. The accessor is isSelect and the setter is setSelect,
     * without the is prefix.
     */
    private boolean isSelect = false;

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Student() {
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getLogAccount() {
        return logAccount;
    }

    public void setLogAccount(String logAccount) {
        this.logAccount = logAccount;
    }

    /**
     * Sets id, head portrait and name; the parameter order puts headPortrait before studentName.
     * localPicPath and facePhoto stay null, tempState and hasPhoto stay 0, and isSelect stays
     * false.
     */
    public Student(int studentId, String headPortrait, String studentName) {
        this.headPortrait = headPortrait;
        this.studentName = studentName;
        this.studentId = studentId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * headPortrait, tempState, hasPhoto, logAccount and isSelect are not printed, so two students
     * that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "Student{" +
                "studentId=" + studentId +
                ", studentName='" + studentName + '\'' +
                ", localPicPath='" + localPicPath + '\'' +
                ", facePhoto='" + facePhoto + '\'' +
                '}';
    }
}
