/*
 * Holds one memo entry with its id, text, author name and creation time, each read and written
 * directly by its accessor.
 */
package com.calnovo.work.bean;

/**
 * 备忘录（简报）实体类
 */
public class Memo {
    private int notepadId;// 备忘录id
    private String notepadContent;// 内容
    private String createUserName;// 创建人
    /**
     * createTime stays a string, and the setter does not check it against the pattern above, so
     * code that parses it must handle other text or null.
     */
    private String createTime;// 创建时间 yyyy-MM-dd HH:mm:ss

    public int getNotepadId() {
        return notepadId;
    }

    public void setNotepadId(int notepadId) {
        this.notepadId = notepadId;
    }

    public String getNotepadContent() {
        return notepadContent;
    }

    public void setNotepadContent(String notepadContent) {
        this.notepadContent = notepadContent;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
