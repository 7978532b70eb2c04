package com.calnovo.chat.domain;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 好友标签
 */
@Entity
public class Label {
    @Index(unique = true)//唯一的
    private int labelId;//标签id
    @Id(autoincrement = true)
    Long id;
    private String labelUserkey;//标签所属userKey
    private String labelName;//标签名称
    private String friendNames;//好友们的Usernme
    private String friendIds;//好友的userId组
    private int friendCount;//好友数量
    @Convert(converter = ContactConverent.class  , columnType = String.class)
    private List<Contact> labelMemberList;//标签所包含的好友们
    @Convert(converter =UserKeyConverent.class  , columnType = String.class)
    private List<String> labelMemberUserKeyList;//标签所包含好友环信ID


    public Label(Long id, int labelId, String labelName, String friendNames, int friendCount, List<Contact> labelMemberList, List<String> labelMemberUserKeyList) {
        this.id = id;
        this.labelId = labelId;
        this.labelName = labelName;
        this.friendNames = friendNames;
        this.friendCount = friendCount;
        this.labelMemberList = labelMemberList;
        this.labelMemberUserKeyList = labelMemberUserKeyList;
    }


    /**
     * Summary:为空初始化方法
     */
    public Label() {
    }

    @Generated(hash = 1572404024)
    public Label(Long id, String labelUserkey, int labelId, String labelName, String friendNames, String friendIds, int friendCount,
            List<Contact> labelMemberList, List<String> labelMemberUserKeyList) {
        this.id = id;
        this.labelUserkey = labelUserkey;
        this.labelId = labelId;
        this.labelName = labelName;
        this.friendNames = friendNames;
        this.friendIds = friendIds;
        this.friendCount = friendCount;
        this.labelMemberList = labelMemberList;
        this.labelMemberUserKeyList = labelMemberUserKeyList;
    }

    public String getFriendIds() {
        return friendIds;
    }

    public void setFriendIds(String friendIds) {
        this.friendIds = friendIds;
    }

    public void setFriendNames(String friendNames) {
        this.friendNames = friendNames;
    }

    public String getFriendNames() {
        return friendNames;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }


    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Contact> getLabelMemberList() {
        return labelMemberList;
    }


    public void setLabelMemberList(List<Contact> labelMemberList) {
        this.labelMemberList = labelMemberList;
    }

    public List<String> getLabelMemberUserKeyList() {
        return labelMemberUserKeyList;
    }

    public void setLabelMemberUserKeyList(List<String> labelMemberUserKeyList) {
        this.labelMemberUserKeyList = labelMemberUserKeyList;
    }
    public static class ContactConverent implements PropertyConverter<List<Contact>,String>{
        @Override
        public List<Contact> convertToEntityProperty(String databaseValue) {
            return JSON.parseArray(databaseValue,Contact.class);
        }
        @Override
        public String convertToDatabaseValue(List<Contact> contacts) {
            return JSON.toJSONString(contacts);
        }
    }
    public static class UserKeyConverent implements PropertyConverter<List<String>,String>{
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            return JSON.parseArray(databaseValue,String.class);
        }
        @Override
        public String convertToDatabaseValue(List<String> ids) {
            return JSON.toJSONString(ids);
        }
    }


    public String getLabelUserkey() {
        return this.labelUserkey;
    }

    public void setLabelUserkey(String labelUserkey) {
        this.labelUserkey = labelUserkey;
    }
}
