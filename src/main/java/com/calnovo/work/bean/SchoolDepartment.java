package com.calnovo.work.bean;

import com.zaldevex.greendao.gen.DaoSession;
import com.zaldevex.greendao.gen.SchoolDepartmentDao;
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
 * 学校部门（角色）及其老师，来自电话本和角色列表接口。
 * 老师缓存在UserMember表中，aboutName等于本部门roleName。
 */
@Entity
public class SchoolDepartment {
    @Id
    Long id;
    /**
     * roleId : 部门（角色）id
     * roleName : 部门（角色）名称
     */
    int roleId;
    String roleName;

    /**
     * 以下为选择界面的状态，不存数据库
     */
    @Transient
    boolean childSelect;//本部门是否有老师被选
    @Transient
    boolean opening;//列表是否展开

    @ToMany(joinProperties = {
            @JoinProperty(name = "roleName", referencedName = "aboutName")
    })
    List<UserMember> teacherList;

    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient SchoolDepartmentDao myDao;

    /**
     * 不存库的部门项，如筛选列表开头的“全部”(-1)
     */
    public SchoolDepartment(int roleId, String roleName, List<UserMember> teacherList) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.teacherList = teacherList;
    }

    @Generated
    public SchoolDepartment(Long id, int roleId, String roleName) {
        this.id = id;
        this.roleId = roleId;
        this.roleName = roleName;
    }

    @Generated
    public SchoolDepartment() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    /**
     * 服务器JSON中的teacherList由此填入；读缓存时也用它放入查出的老师
     */
    public void setTeacherList(List<UserMember> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<UserMember> getTeacherList() {
        if (teacherList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserMemberDao targetDao = daoSession.getUserMemberDao();
            List<UserMember> teacherListNew = targetDao._querySchoolDepartment_TeacherList(roleName);
            synchronized (this) {
                if (teacherList == null) {
                    teacherList = teacherListNew;
                }
            }
        }
        return teacherList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetTeacherList() {
        teacherList = null;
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
        myDao = daoSession != null ? daoSession.getSchoolDepartmentDao() : null;
    }
}
