/*
 * Builds one DAO per entity for a single session and lets callers reach each DAO by its getter or,
 * through the registered entity classes, by the generic methods of AbstractDaoSession. The
 * constructor copies each DaoConfig from the master map and gives the copy an identity scope of
 * the requested type. It then creates the DAO on that copy and registers it. Cached entities stay
 * in these per-session scopes until clear empties them, so two sessions never share cached
 * objects.
 */
package com.zaldevex.greendao.gen;

import com.calnovo.chat.domain.Label;
import com.calnovo.chat.domain.UnreadChatMsg;
import com.calnovo.chat.domain.User;
import com.calnovo.work.bean.Group;
import com.calnovo.work.bean.InteractionMember;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.NewMsgCount;
import com.calnovo.work.bean.PLessonTopic;
import com.calnovo.work.bean.Question;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.TestChild;
import com.calnovo.work.bean.TestFather;
import com.calnovo.work.bean.UserMember;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Copies owned by this session; each holds the table metadata and the identity scope, or
     * entity cache, that its DAO reads.
     */
    private final DaoConfig labelDaoConfig;
    private final DaoConfig unreadChatMsgDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig interactionMemberDaoConfig;
    private final DaoConfig interactionUnreadDaoConfig;
    private final DaoConfig newMsgCountDaoConfig;
    private final DaoConfig pLessonTopicDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig scheduleDaoConfig;
    private final DaoConfig schoolDepartmentDaoConfig;
    private final DaoConfig testChildDaoConfig;
    private final DaoConfig testFatherDaoConfig;
    private final DaoConfig userMemberDaoConfig;

    /**
     * Created once in the constructor and returned by the getters below for the whole life of the
     * session.
     */
    private final LabelDao labelDao;
    private final UnreadChatMsgDao unreadChatMsgDao;
    private final UserDao userDao;
    private final GroupDao groupDao;
    private final InteractionMemberDao interactionMemberDao;
    private final InteractionUnreadDao interactionUnreadDao;
    private final NewMsgCountDao newMsgCountDao;
    private final PLessonTopicDao pLessonTopicDao;
    private final QuestionDao questionDao;
    private final ScheduleDao scheduleDao;
    private final SchoolDepartmentDao schoolDepartmentDao;
    private final TestChildDao testChildDao;
    private final TestFatherDao testFatherDao;
    private final UserMemberDao userMemberDao;

    /**
     * daoConfigMap must hold an entry for each of the fourteen DAO classes; a missing key makes
     * get return null, and the clone that follows throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone keeps initIdentityScope from touching the master's config, so each session gets
        // its own cache; with two sessions, loading the same User row in each gives two distinct
        // objects, while within one Session-scoped session it gives one.
        labelDaoConfig = daoConfigMap.get(LabelDao.class).clone();
        // Type None leaves the config without a scope, so every load builds a new object.
        labelDaoConfig.initIdentityScope(type);

        unreadChatMsgDaoConfig = daoConfigMap.get(UnreadChatMsgDao.class).clone();
        unreadChatMsgDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        interactionMemberDaoConfig = daoConfigMap.get(InteractionMemberDao.class).clone();
        interactionMemberDaoConfig.initIdentityScope(type);

        interactionUnreadDaoConfig = daoConfigMap.get(InteractionUnreadDao.class).clone();
        interactionUnreadDaoConfig.initIdentityScope(type);

        newMsgCountDaoConfig = daoConfigMap.get(NewMsgCountDao.class).clone();
        newMsgCountDaoConfig.initIdentityScope(type);

        pLessonTopicDaoConfig = daoConfigMap.get(PLessonTopicDao.class).clone();
        pLessonTopicDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        scheduleDaoConfig = daoConfigMap.get(ScheduleDao.class).clone();
        scheduleDaoConfig.initIdentityScope(type);

        schoolDepartmentDaoConfig = daoConfigMap.get(SchoolDepartmentDao.class).clone();
        schoolDepartmentDaoConfig.initIdentityScope(type);

        testChildDaoConfig = daoConfigMap.get(TestChildDao.class).clone();
        testChildDaoConfig.initIdentityScope(type);

        testFatherDaoConfig = daoConfigMap.get(TestFatherDao.class).clone();
        testFatherDaoConfig.initIdentityScope(type);

        userMemberDaoConfig = daoConfigMap.get(UserMemberDao.class).clone();
        userMemberDaoConfig.initIdentityScope(type);

        // DAOs are built only after every scope is set, because a DAO takes its config's identity
        // scope at construction; building one earlier would leave it without a cache.
        labelDao = new LabelDao(labelDaoConfig, this);
        unreadChatMsgDao = new UnreadChatMsgDao(unreadChatMsgDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        interactionMemberDao = new InteractionMemberDao(interactionMemberDaoConfig, this);
        interactionUnreadDao = new InteractionUnreadDao(interactionUnreadDaoConfig, this);
        newMsgCountDao = new NewMsgCountDao(newMsgCountDaoConfig, this);
        pLessonTopicDao = new PLessonTopicDao(pLessonTopicDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        scheduleDao = new ScheduleDao(scheduleDaoConfig, this);
        schoolDepartmentDao = new SchoolDepartmentDao(schoolDepartmentDaoConfig, this);
        testChildDao = new TestChildDao(testChildDaoConfig, this);
        testFatherDao = new TestFatherDao(testFatherDaoConfig, this);
        userMemberDao = new UserMemberDao(userMemberDaoConfig, this);

        // registerDao maps each entity class to its DAO so that generic calls such as
        // insert(entity) or load(Class, key) can find it; an entity class left out makes those
        // calls throw.
        registerDao(Label.class, labelDao);
        registerDao(UnreadChatMsg.class, unreadChatMsgDao);
        registerDao(User.class, userDao);
        registerDao(Group.class, groupDao);
        registerDao(InteractionMember.class, interactionMemberDao);
        registerDao(InteractionUnread.class, interactionUnreadDao);
        registerDao(NewMsgCount.class, newMsgCountDao);
        registerDao(PLessonTopic.class, pLessonTopicDao);
        registerDao(Question.class, questionDao);
        registerDao(Schedule.class, scheduleDao);
        registerDao(SchoolDepartment.class, schoolDepartmentDao);
        registerDao(TestChild.class, testChildDao);
        registerDao(TestFather.class, testFatherDao);
        registerDao(UserMember.class, userMemberDao);
    }
    
    /**
     * Empties every identity scope without touching the database; later loads read the rows again
     * and return new objects rather than ones already held.
     */
    public void clear() {
        labelDaoConfig.clearIdentityScope();
        unreadChatMsgDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        interactionMemberDaoConfig.clearIdentityScope();
        interactionUnreadDaoConfig.clearIdentityScope();
        newMsgCountDaoConfig.clearIdentityScope();
        pLessonTopicDaoConfig.clearIdentityScope();
        questionDaoConfig.clearIdentityScope();
        scheduleDaoConfig.clearIdentityScope();
        schoolDepartmentDaoConfig.clearIdentityScope();
        testChildDaoConfig.clearIdentityScope();
        testFatherDaoConfig.clearIdentityScope();
        userMemberDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, as every getter below does, so repeated calls
     * share one instance and its cache.
     */
    public LabelDao getLabelDao() {
        return labelDao;
    }

    public UnreadChatMsgDao getUnreadChatMsgDao() {
        return unreadChatMsgDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public InteractionMemberDao getInteractionMemberDao() {
        return interactionMemberDao;
    }

    public InteractionUnreadDao getInteractionUnreadDao() {
        return interactionUnreadDao;
    }

    public NewMsgCountDao getNewMsgCountDao() {
        return newMsgCountDao;
    }

    public PLessonTopicDao getPLessonTopicDao() {
        return pLessonTopicDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public ScheduleDao getScheduleDao() {
        return scheduleDao;
    }

    public SchoolDepartmentDao getSchoolDepartmentDao() {
        return schoolDepartmentDao;
    }

    public TestChildDao getTestChildDao() {
        return testChildDao;
    }

    public TestFatherDao getTestFatherDao() {
        return testFatherDao;
    }

    /**
     * Never returns null, since the field is final and the constructor sets it to a new object.
     */
    public UserMemberDao getUserMemberDao() {
        return userMemberDao;
    }

}
