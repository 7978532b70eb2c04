package com.calnovo.work.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 记录获取新消息的数量的id和数量
 */
@Entity(nameInDb = "newmsgcount")
public class NewMsgCount {
    @Id
    long _id;
    int researchId;
    int count;

    public NewMsgCount() {

    }

    @Generated(hash = 1815005837)
    public NewMsgCount(long _id, int researchId, int count) {
        this._id = _id;
        this.researchId = researchId;
        this.count = count;
    }

    public int getResearchId() {
        return researchId;
    }

    public void setResearchId(int researchId) {
        this.researchId = researchId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long id) {
        this._id = id;
    }
}
