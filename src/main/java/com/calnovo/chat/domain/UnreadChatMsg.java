package com.calnovo.chat.domain;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 聊天未读消息记录：会话对方的userKey和未读数量
 */
@Entity
public class UnreadChatMsg {
    @Id
    Long id;
    private String userKey;//对方用户key
    private int count;//未读数量

    @Generated
    public UnreadChatMsg(Long id, String userKey, int count) {
        this.id = id;
        this.userKey = userKey;
        this.count = count;
    }

    @Generated
    public UnreadChatMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
