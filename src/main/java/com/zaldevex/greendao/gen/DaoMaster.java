/*
 * Sets schema version 49 for fourteen greenDAO entity DAOs and offers static steps that create or
 * drop all of their tables. OpenHelper opens the database file and builds every table on first
 * creation. DevOpenHelper answers a version change by dropping every table and rebuilding it, so
 * all stored rows are lost. A DaoMaster constructor registers each DAO class into the config map
 * that newSession hands to a DaoSession, and queries run through that session.
 */
package com.zaldevex.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to the open helper, so onUpgrade runs when a stored database has a lower version;
     * under DevOpenHelper that erases every table, so raise it only together with entity changes.
     */
    public static final int SCHEMA_VERSION = 49;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each statement adds IF NOT EXISTS and skips tables already
        // present, while with false an existing table makes the call fail.
        LabelDao.createTable(db, ifNotExists);
        UnreadChatMsgDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        InteractionMemberDao.createTable(db, ifNotExists);
        InteractionUnreadDao.createTable(db, ifNotExists);
        NewMsgCountDao.createTable(db, ifNotExists);
        PLessonTopicDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        ScheduleDao.createTable(db, ifNotExists);
        SchoolDepartmentDao.createTable(db, ifNotExists);
        TestChildDao.createTable(db, ifNotExists);
        TestFatherDao.createTable(db, ifNotExists);
        UserMemberDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LabelDao.dropTable(db, ifExists);
        UnreadChatMsgDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        InteractionMemberDao.dropTable(db, ifExists);
        InteractionUnreadDao.dropTable(db, ifExists);
        NewMsgCountDao.dropTable(db, ifExists);
        PLessonTopicDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        ScheduleDao.dropTable(db, ifExists);
        SchoolDepartmentDao.dropTable(db, ifExists);
        TestChildDao.dropTable(db, ifExists);
        TestFatherDao.dropTable(db, ifExists);
        UserMemberDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a database file that has no
            // tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps a table that is new in this schema, and so absent from the old
            // file, from failing the drop; onCreate then rebuilds all fourteen tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass builds a DaoConfig for that DAO and stores it in daoConfigMap;
        // DaoSession looks up all fourteen entries and throws a NullPointerException if one of
        // them is not registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(LabelDao.class);
        registerDaoClass(UnreadChatMsgDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(InteractionMemberDao.class);
        registerDaoClass(InteractionUnreadDao.class);
        registerDaoClass(NewMsgCountDao.class);
        registerDaoClass(PLessonTopicDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(ScheduleDao.class);
        registerDaoClass(SchoolDepartmentDao.class);
        registerDaoClass(TestChildDao.class);
        registerDaoClass(TestFatherDao.class);
        registerDaoClass(UserMemberDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb may run onCreate or onUpgrade, and each call builds a new helper, master
        // and session.
        Database db = new DevOpenHelper(context,name).getWritableDb();

        DaoMaster daoMaster = new DaoMaster( db );
        return daoMaster.newSession();

    }

}
