/*
 * One survey question that serves as both a form and a result. The question fields and
 * appendixList describe it, optionList carries each choice with its own statistics, and answer
 * holds what the current user wrote. typeId decides which parts apply: options for single and
 * multiple choice, answer text for fill-in. While answering, each option's choose flag holds the
 * live selection, while isAnswer reports what the server had recorded.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 调查问卷的一道题（题目、选项、统计及作答）
 */
public class ExamineQuestionDetail {
    private int examineId;// 题目id
    private int serialNum;// 题号
    private int typeId;// 题型：1单选 2多选 3填空
    private int isMust;// 是否必答：1是
    private int answerCount;// 多选题最多可选几项
    private String content;// 题目内容
    private int partakeCount;// 参与人数
    private int proportion;// 参与占比（0-100）
    private String answer;// 填空题的答案
    private List<OptionListBean> optionList;// 选项
    private List<AppendixListBean> appendixList;// 题目图片

    public int getExamineId() {
        return examineId;
    }

    public void setExamineId(int examineId) {
        this.examineId = examineId;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    /**
     * Only meaningful when typeId is 2, and returns 0 when never set.
     */
    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPartakeCount() {
        return partakeCount;
    }

    public void setPartakeCount(int partakeCount) {
        this.partakeCount = partakeCount;
    }

    /**
     * An int percentage, so any fraction was already dropped or rounded; for example, 33 stands
     * for 33%.
     */
    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returned as stored, and null if never set.
     */
    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    public List<AppendixListBean> getAppendixList() {
        return appendixList;
    }

    public void setAppendixList(List<AppendixListBean> appendixList) {
        this.appendixList = appendixList;
    }

    /**
     * 题目的一个选项
     */
    public static class OptionListBean {
        private int examineId;// 选项id，作答时提交
        private String serialNum;// 选项标号，如 A
        private String content;// 选项内容
        private String optionPic;// 选项图片相对路径
        private int partakeCount;// 选择人数
        private int proportion;// 选择占比（0-100）
        private int isAnswer;// 本人是否已选：1是
        private int isCross;// 是否互斥项：1是
        private boolean choose;// 作答时是否选中

        /**
         * Has the same name as the question's examineId but identifies the option, so the two must
         * not be mixed up when building an answer.
         */
        public int getExamineId() {
            return examineId;
        }

        public void setExamineId(int examineId) {
            this.examineId = examineId;
        }

        /**
         * A String label, unlike the question's int serialNum.
         */
        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOptionPic() {
            return optionPic;
        }

        public void setOptionPic(String optionPic) {
            this.optionPic = optionPic;
        }

        /**
         * Counts the respondents who picked this option; proportion is its share as a whole
         * percent.
         */
        public int getPartakeCount() {
            return partakeCount;
        }

        public void setPartakeCount(int partakeCount) {
            this.partakeCount = partakeCount;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public int getIsCross() {
            return isCross;
        }

        public void setIsCross(int isCross) {
            this.isCross = isCross;
        }

        /**
         * UI state for the current answer, separate from isAnswer, which is server data. For a
         * multiple-choice question, answerCount limits how many options may have choose set to
         * true.
         */
        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * 题目的一张图片
     */
    public static class AppendixListBean {
        private String filePath;// 附件相对路径
        private String suffix;// 附件后缀，如 jpg、amr
        private int fileLength;// 语音附件的时长（秒）

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        /**
         * Duration in seconds, meaningful only for voice attachments; for other attachments it
         * reads 0 unless set.
         */
        public int getFileLength() {
            return fileLength;
        }

        public void setFileLength(int fileLength) {
            this.fileLength = fileLength;
        }
    }
}
