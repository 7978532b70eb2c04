/*
 * Collects the inputs for a new print order from one teacher: copies wanted, requirements, a note
 * and the file. The file is either a local path still to upload or the id of an existing file. The
 * six-argument constructor stores it in exactly one of filePath or fileId and leaves the other
 * null.
 */
package com.calnovo.work.bean;

/**
 * 新建印制（打印）订单
 */
public class TypeUp {
    private int teacherId;// 老师id
    /**
     * Kept as a String, so a value such as "abc" is stored unchecked; TypeUpMsg holds the same
     * count as an int.
     */
    private String printNum;// 印制份数
    private String requirement;// 印制要求
    private String content;// 备注
    private String fileId;// 已有文件的id
    private String filePath;// 要上传的本地文件路径

    public TypeUp() {
    }

    /**
     * isFilePath 为 true 时 file 是要上传的文件路径，否则是已有文件的id。
     */
    public TypeUp(int teacherId, String printNum, String requirement, String content, String file, boolean isFilePath) {
        this.teacherId = teacherId;
        this.printNum = printNum;
        this.requirement = requirement;
        this.content = content;
        // With isFilePath true, a file value of "/sdcard/a.pdf" goes into filePath and fileId
        // stays null; with false, a value of "12" goes into fileId instead.
        if (isFilePath) {
            this.filePath = file;
        } else {
            this.fileId = file;
        }
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getPrintNum() {
        return printNum;
    }

    public void setPrintNum(String printNum) {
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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
