package com.calnovo.chat.domain;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 聊天用户（好友信息页显示的用户）
 */
@Entity
public class User {
    @Id
    Long id;
    private String userName;//用户姓名
    private String headPortrait;//头像路径

    @Generated
    public User(Long id, String userName, String headPortrait) {
        this.id = id;
        this.userName = userName;
        this.headPortrait = headPortrait;
    }

    @Generated
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
