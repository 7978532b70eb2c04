/*
 * Plain user record for a friend: id, key, name, phone, avatar path, label names, header, sex and
 * user type, filled through one of several constructors or through setters. Equality looks only at
 * userId and userName. Two records for the same user with different phone numbers or avatars
 * therefore count as equal.
 */
package com.calnovo.chat.domain;

public class Friend {
    /**
     * The id is an int here, while Contact and GroupMember keep userId as a String.
     */
    private int userId;//用户Id
    private String userKey;//用户key
    private String userName;//用户姓名
    private String mobile;//用户电话
    private String headPortrait;//头像路径
    private String labelNames;//标签名称们
    private String header;//头部
    private int sexId;//性别
    private int userType;//用户类型

    /**
     * Only the name is set and userId stays 0, so this equals another Friend only if that one also
     * has id 0 and the same name.
     */
    public Friend(String userName) {
        this.userName = userName;
    }

    /**
     *Summary:空初始化方法
     */
    public Friend(){
    }
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * userType, labelNames and header keep their default values here.
     */
    public Friend(int userId, String userKey, String userName, String mobile, String headPortrait, int sexId) {
        this.userId = userId;
        this.userKey = userKey;
        this.userName = userName;
        this.mobile = mobile;
        this.headPortrait = headPortrait;
        this.sexId = sexId;
    }

    public Friend(String userKey, String userName, String headPortrait) {
        this.userKey = userKey;
        this.userName = userName;
        this.headPortrait = headPortrait;
    }

    public String getUserKey() {
        return userKey;
    }
    public void setHeader(String header) {
        this.header = header;
    }
    public String getHeader() {
        return header;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setSexId(int sexId) {
        this.sexId = sexId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getSexId() {
        return sexId;
    }

    public int getUserType() {
        return userType;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    public String getLabelNames() {
        return labelNames;
    }

    /**
     * Summary:userid and name equals
     */
    public boolean equals(Object o){
           // instanceof is false for null, so equals(null) returns false. For example,
           // Friend(1,"k1","Ann",...) equals Friend(1,"k2","Ann",...) but not
           // Friend(2,"k1","Ann",...).
           if(o instanceof Friend){
               // Only userId and userName count for equality; the other fields are ignored.
               // A null userName compares equal only to another null userName.
               if((this.userId==((Friend) o).userId) && (this.userName == null ? ((Friend) o).userName == null : this.userName.equals(((Friend) o).userName))){
                   return true;
               }
           }
        return false;
    }
}
