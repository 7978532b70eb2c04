/*
 * Plain holder for one respondent shown under a survey option: the name, the avatar path and,
 * where one was written, the answer text. Each field has only a getter and a setter.
 */
package com.calnovo.work.bean;

/**
 * 选择了某一调查选项（或填写了答案）的用户
 */
public class ChooseItemUser {
    private String userName;// 用户名
    private String headPortrait;// 头像相对路径
    private String answer;// 填写的答案

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
