package com.calnovo.work.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 家校互动的未读记录：互动id（researchId）和未读数量
 */
@Entity
public class InteractionUnread {
    @Id
    Long id;
    int researchId;
    int count;

    @Generated
    public InteractionUnread(Long id, int researchId, int count) {
        this.id = id;
        this.researchId = researchId;
        this.count = count;
    }

    @Generated
    public InteractionUnread() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getResearchId() {
        return this.researchId;
    }

    public void setResearchId(int researchId) {
        this.researchId = researchId;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
