/*
 * Describes one existing print order for display: its id and order number, the file it prints, the
 * copy count, requirements, note, state, who placed it and three timestamps. Every field has a
 * plain getter and setter with no checks or conversion. Unlike TypeUp, fileId and printNum are
 * ints here, so string values from a new order must be converted before they fit.
 */
package com.calnovo.work.bean;

/**
 * 印制订单实体类
 */
public class TypeUpMsg {
    /**
     * orderId is the numeric key and orderNo is a separate text number, so the two need not match.
     */
    private int orderId;// 订单id
    private String orderNo;// 订单编号
    private int fileId;// 文件id
    private String fileName;// 文件名
    private String filePath;// 文件相对路径
    private int printNum;// 印制份数
    private String requirement;// 印制要求
    private String content;// 备注
    /**
     * No state values are defined here; an unset field reads 0.
     */
    private int orderState;// 订单状态
    private String teacherName;// 下单老师
    /**
     * All three times are plain strings, so nothing here orders them, and each stays null until it
     * is set.
     */
    private String createTime;// 下单时间
    private String printTime;// 印制时间
    private String takeTime;// 领取时间

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPrintNum() {
        return printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }
}
