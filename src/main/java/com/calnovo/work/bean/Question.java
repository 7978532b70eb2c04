package com.calnovo.work.bean;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 问题实体类
 */
@Entity(nameInDb = "question")
public class Question {
    @Id
    Long id;
    int type;
    int serialNum;
    String content;
    int isMust;
    int answerCount;
    @Convert(converter = Question.PathConverent.class, columnType = String.class)
    List<String> examFiles;
    @Convert(converter = Question.PathMediaConverent.class,columnType = String.class)
    List<LocalMedia> mediaFiles;
    @Convert(converter = Question.QuestionContentConverent.class,columnType = String.class)
    List<QuestionContent> questionContents;


    @Generated(hash = 1186116355)
    public Question(Long id, int type, int serialNum, String content, int isMust,
                    int answerCount, List<String> examFiles, List<LocalMedia> mediaFiles,
                    List<QuestionContent> questionContents) {
        this.id = id;
        this.type = type;
        this.serialNum = serialNum;
        this.content = content;
        this.isMust = isMust;
        this.answerCount = answerCount;
        this.examFiles = examFiles;
        this.mediaFiles = mediaFiles;
        this.questionContents = questionContents;
    }

    public List<LocalMedia> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(List<LocalMedia> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public Question() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }


    public List<String> getExamFiles() {
        return examFiles;
    }

    public void setExamFiles(List<String> examFiles) {
        this.examFiles = examFiles;
    }

    public List<QuestionContent> getQuestionContents() {
        return questionContents;
    }

    public void setQuestionContents(List<QuestionContent> questionContents) {
        this.questionContents = questionContents;
    }


    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }



    public static class QuestionContentConverent implements PropertyConverter<List<QuestionContent>, String> {

        @Override
        public List<QuestionContent> convertToEntityProperty(String databaseValue) {

            // 将数据库存储的字符串解析为列表
            return JSON.parseArray(databaseValue, QuestionContent.class);

        }

        @Override
        public String convertToDatabaseValue(List<QuestionContent> entityProperty) {

            return JSON.toJSONString(entityProperty);// 编码将数据存储到数据库
        }
    }

    public static class PathMediaConverent implements PropertyConverter<List<LocalMedia>, String> {

        @Override
        public List<LocalMedia> convertToEntityProperty(String databaseValue) {

            // 将数据库存储的字符串解析为列表
            return JSON.parseArray(databaseValue, LocalMedia.class);

        }

        @Override
        public String convertToDatabaseValue(List<LocalMedia> entityProperty) {

            return JSON.toJSONString(entityProperty);// 编码将数据存储到数据库
        }
    }
    public static class PathConverent implements PropertyConverter<List<String>, String> {

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {

            // 将数据库存储的字符串解析为列表
            return JSON.parseArray(databaseValue, String.class);

        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {

            return JSON.toJSONString(entityProperty);// 编码将数据存储到数据库
        }
    }

}
