package com.calnovo.work.bean;

import com.zaldevex.greendao.gen.DaoSession;
import com.zaldevex.greendao.gen.InteractionMemberDao;
import com.zaldevex.greendao.gen.UserMemberDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 家校互动可选成员：一个班级（classNum为0时是老师成员）及其成员。
 * 成员缓存在UserMember表中，aboutName等于本班className。
 */
@Entity
public class InteractionMember {
    @Id
    Long id;
    /**
     * classNum : 班级编号，0为老师成员
     * className : 班级名称
     * userCount : 成员人数
     * studentCount : 可选人数（全选时的已选数）
     */
    int classNum;
    String className;
    int userCount;
    int studentCount;
    boolean isStu;

    /**
     * 以下为选择界面的状态，不存数据库
     */
    @Transient
    int chooseItemCount;//已选人数
    @Transient
    boolean childSelect;//本班是否有成员被选
    @Transient
    boolean opening;//列表是否展开
    @Transient
    List<UserMember> studentList;//本班被选中的成员

    @ToMany(joinProperties = {
            @JoinProperty(name = "className", referencedName = "aboutName")
    })
    List<UserMember> userList;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient InteractionMemberDao myDao;

    @Generated
    public InteractionMember(Long id, int classNum, String className, int userCount,
            int studentCount, boolean isStu) {
        this.id = id;
        this.classNum = classNum;
        this.className = className;
        this.userCount = userCount;
        this.studentCount = studentCount;
        this.isStu = isStu;
    }

    @Generated
    public InteractionMember() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassNum() {
        return this.classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getUserCount() {
        return this.userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getStudentCount() {
        return this.studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public boolean getIsStu() {
        return this.isStu;
    }

    public boolean isStu() {
        return this.isStu;
    }

    public void setIsStu(boolean isStu) {
        this.isStu = isStu;
    }

    public int getChooseItemCount() {
        return chooseItemCount;
    }

    public void setChooseItemCount(int chooseItemCount) {
        this.chooseItemCount = chooseItemCount;
    }

    public boolean isChildSelect() {
        return childSelect;
    }

    public void setChildSelect(boolean childSelect) {
        this.childSelect = childSelect;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public List<UserMember> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<UserMember> studentList) {
        this.studentList = studentList;
    }

    /**
     * 服务器JSON中的userList由此填入（fastjson解析时调用）
     */
    public void setUserList(List<UserMember> userList) {
        this.userList = userList;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<UserMember> getUserList() {
        if (userList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserMemberDao targetDao = daoSession.getUserMemberDao();
            List<UserMember> userListNew = targetDao._queryInteractionMember_UserList(className);
            synchronized (this) {
                if (userList == null) {
                    userList = userListNew;
                }
            }
        }
        return userList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetUserList() {
        userList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInteractionMemberDao() : null;
    }
}
