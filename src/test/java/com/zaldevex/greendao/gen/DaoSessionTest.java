/*
 * Each test builds a DaoSession over a writable database named "dao-test" on the Robolectric
 * application. It inserts beans through the session's DAOs and reads them back with QueryBuilder
 * conditions built from each DAO's Properties, so a renamed or retyped column fails here. The
 * tests cover teachers by type and department, a department's teacher list, unread counts per
 * research id, and lesson topics and groups. A question's file, media and option lists are read
 * back after the session cache is cleared.
 */
package com.zaldevex.greendao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnovo.work.bean.Group;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.NewMsgCount;
import com.calnovo.work.bean.PLessonTopic;
import com.calnovo.work.bean.Question;
import com.calnovo.work.bean.QuestionContent;
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.UserMember;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The greenDAO layer as the screens query it: each DAO family by the Properties its callers name. */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionTest {

    private DaoSession session;

    @Before
    public void open() {
        // The DaoMaster.OpenHelper behind DevOpenHelper creates all tables when the database is
        // first opened.
        session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "dao-test").getWritableDb()).newSession();
    }

    /**
     * Builds a type-4 teacher. The department is passed in two positions and the name in two, and
     * teacherId fills two id slots and ends the phone number (teacherId 1 gives "13800000001").
     * The test finds teachers by AboutName and reads back TeacherName.
     */
    private static UserMember teacher(int teacherId, String name, String department) {
        return new UserMember(null, department, teacherId, "", name, "1380000000" + teacherId, "", "", 0, "",
                false, 0, 0, 4, department, "", teacherId, name, false);
    }

    @Test
    public void phoneBookTeachersAreFoundByTypeAndDepartment() {
        session.getSchoolDepartmentDao().insert(new SchoolDepartment(null, 1, "语文组"));
        session.getUserMemberDao().insertInTx(teacher(1, "王老师", "语文组"), teacher(2, "李老师", "数学组"));

        // Conditions given to one where call are joined with AND. Of the two inserted teachers
        // only 王老师 is both type 4 and in 语文组, so the list has one entry.
        List<UserMember> chinese = session.getUserMemberDao().queryBuilder()
                .where(UserMemberDao.Properties.Type.eq(4), UserMemberDao.Properties.AboutName.eq("语文组")).list();
        assertEquals(1, chinese.size());
        assertEquals("王老师", chinese.get(0).getTeacherName());
        SchoolDepartment department = session.getSchoolDepartmentDao().loadAll().get(0);
        // The department's teacher list is loaded through greenDAO's to-many relation from the
        // inserted UserMember rows.
        assertEquals("王老师", department.getTeacherList().get(0).getTeacherName());
        // count() returns a long, so the expected 1 is compared as a long.
        assertEquals(1, session.getUserMemberDao().queryBuilder().where(UserMemberDao.Properties.TeacherId.eq(2)).count());
    }

    @Test
    public void unreadCountsAreKeptPerResearch() {
        session.getInteractionUnreadDao().insert(new InteractionUnread(null, 7, 3));
        session.getNewMsgCountDao().insert(new NewMsgCount(1, 8, 5));

        // unique() gives the single matching row, or null when none matches; more than one match
        // throws a DaoException.
        assertEquals(3, session.getInteractionUnreadDao().queryBuilder()
                .where(InteractionUnreadDao.Properties.ResearchId.eq(7)).unique().getCount());
        // Research 8 has a row only in NewMsgCount, so InteractionUnread gives null for it. The
        // two tables are kept apart per research id.
        assertNull(session.getInteractionUnreadDao().queryBuilder()
                .where(InteractionUnreadDao.Properties.ResearchId.eq(8)).unique());
        assertEquals(5, session.getNewMsgCountDao().queryBuilder()
                .where(NewMsgCountDao.Properties.ResearchId.eq(8)).unique().getCount());
    }

    @Test
    public void lessonTopicsAreSearchedAndLeadersFoundByGradeAndSubject() {
        session.getPLessonTopicDao().insertInTx(new PLessonTopic(1, "一年级", "数学", 3, "认识数字", 5, "王老师", 1),
                new PLessonTopic(2, "一年级", "语文", 4, "拼音", 6, "李老师", 0));
        session.getGroupDao().insert(new Group(null, "11", "一年级", "22", "数学", 1));

        // whereOr matches a row if any one of the three LIKE patterns matches. "%数字%" occurs only
        // in the title 认识数字, so the 拼音 topic is left out.
        List<PLessonTopic> found = session.getPLessonTopicDao().queryBuilder()
                .whereOr(PLessonTopicDao.Properties.Title.like("%数字%"), PLessonTopicDao.Properties.DraftTeacherName.like("%数字%"),
                        PLessonTopicDao.Properties.SessionId.like("%数字%")).list();
        assertEquals(1, found.size());
        assertEquals("认识数字", found.get(0).getTitle());
        // The group is found by gradeId "11" AND subjectId "22", which matches the one inserted
        // group with isLeader 1.
        assertEquals(1, session.getGroupDao().queryBuilder().where(GroupDao.Properties.GradeId.eq("11"),
                GroupDao.Properties.SubjectId.eq("22")).unique().getIsLeader());
    }

    @Test
    public void questionKeepsItsPicturesAndOptions() {
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/a.jpg");
        QuestionContent option = new QuestionContent();
        option.setContent("选项一");
        // insert returns the new row id, which the query below uses. The three lists are passed as
        // mutable ArrayLists.
        long id = session.getQuestionDao().insert(new Question(null, 1, 1, "你喜欢哪门课？", 1, 0,
                new ArrayList<>(Arrays.asList("/f/a.doc")), new ArrayList<>(Arrays.asList(media)), new ArrayList<>(Arrays.asList(option))));
        // Clearing the session empties its identity scope. The query then builds a new Question
        // from the database row instead of returning the inserted object, so the lists must
        // survive being written and read.
        session.clear();

        Question read = session.getQuestionDao().queryBuilder().where(QuestionDao.Properties.Id.eq(id)).unique();
        assertEquals("/sdcard/a.jpg", read.getMediaFiles().get(0).getPath());
        assertEquals("选项一", read.getQuestionContents().get(0).getContent());
        assertEquals("/f/a.doc", read.getExamFiles().get(0));
    }
}
