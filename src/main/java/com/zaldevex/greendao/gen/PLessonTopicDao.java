/*
 * Maps PLessonTopic objects to the PLESSON_TOPIC table, which has no primary key column, so the
 * DAO's key type is Void. The two bindValues overloads write eight fields into parameters 1 to 8
 * in CREATE TABLE order, and the two readEntity methods read them back from offset onward. Those
 * orders and the Properties ordinals must therefore change together. Every key hook returns null
 * or false, so nothing links an object to its row except the column values themselves.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.PLessonTopic;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLESSON_TOPIC".
 */
public class PLessonTopicDao extends AbstractDao<PLessonTopic, Void> {

    /**
     * Quoted in the CREATE and DROP statements below; this table name is uppercase, unlike
     * newmsgcount.
     */
    public static final String TABLENAME = "PLESSON_TOPIC";

    /**
     * Properties of entity PLessonTopic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is false here and on every other property, so TOPIC_ID is an
         * ordinary column and the table has no key.
         */
        public final static Property TopicId = new Property(0, int.class, "topicId", false, "TOPIC_ID");
        public final static Property GradeName = new Property(1, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property SubjectName = new Property(2, String.class, "subjectName", false, "SUBJECT_NAME");
        public final static Property SessionId = new Property(3, int.class, "sessionId", false, "SESSION_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property DraftTeacherId = new Property(5, int.class, "draftTeacherId", false, "DRAFT_TEACHER_ID");
        public final static Property DraftTeacherName = new Property(6, String.class, "draftTeacherName", false, "DRAFT_TEACHER_NAME");
        public final static Property DetailStatus = new Property(7, int.class, "detailStatus", false, "DETAIL_STATUS");
    }

    public PLessonTopicDao(DaoConfig config) {
        super(config);
    }
    
    public PLessonTopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four INTEGER columns are NOT NULL to match their int fields; the four TEXT columns
        // accept NULL, which is how a null String is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PLESSON_TOPIC\" (" + //
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 0: topicId
                "\"GRADE_NAME\" TEXT," + // 1: gradeName
                "\"SUBJECT_NAME\" TEXT," + // 2: subjectName
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 3: sessionId
                "\"TITLE\" TEXT," + // 4: title
                "\"DRAFT_TEACHER_ID\" INTEGER NOT NULL ," + // 5: draftTeacherId
                "\"DRAFT_TEACHER_NAME\" TEXT," + // 6: draftTeacherName
                "\"DETAIL_STATUS\" INTEGER NOT NULL );"); // 7: detailStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLESSON_TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PLessonTopic entity) {
        // Clearing first means a column whose String is null stays unbound and is written as NULL,
        // instead of keeping text bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTopicId());
 
        // A null string is skipped rather than bound as empty text, so GRADE_NAME receives NULL
        // through the cleared parameter.
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(2, gradeName);
        }
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(3, subjectName);
        }
        // int fields are always bound; parameter 4 pairs with SESSION_ID, the fourth column and
        // ordinal 3.
        stmt.bindLong(4, entity.getSessionId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getDraftTeacherId());
 
        String draftTeacherName = entity.getDraftTeacherName();
        if (draftTeacherName != null) {
            stmt.bindString(7, draftTeacherName);
        }
        // Parameter 8 is the last column, DETAIL_STATUS; adding a column means adding a parameter
        // after it in both overloads.
        stmt.bindLong(8, entity.getDetailStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PLessonTopic entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // a change to one must be copied to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTopicId());
 
        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(2, gradeName);
        }
 
        String subjectName = entity.getSubjectName();
        if (subjectName != null) {
            stmt.bindString(3, subjectName);
        }
        stmt.bindLong(4, entity.getSessionId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getDraftTeacherId());
 
        String draftTeacherName = entity.getDraftTeacherName();
        if (draftTeacherName != null) {
            stmt.bindString(7, draftTeacherName);
        }
        stmt.bindLong(8, entity.getDetailStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PLessonTopic readEntity(Cursor cursor, int offset) {
        // Each TEXT column is checked with isNull so a stored NULL becomes a null field, while the
        // int columns are read directly; with offset 0, title comes from column 4 and detailStatus
        // from column 7.
        PLessonTopic entity = new PLessonTopic( //
            cursor.getInt(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gradeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subjectName
            cursor.getInt(offset + 3), // sessionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.getInt(offset + 5), // draftTeacherId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // draftTeacherName
            cursor.getInt(offset + 7) // detailStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PLessonTopic entity, int offset) {
        // Overwrites every field of an existing object, including setting strings back to null
        // when their column is NULL.
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setGradeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubjectName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionId(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDraftTeacherId(cursor.getInt(offset + 5));
        entity.setDraftTeacherName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetailStatus(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PLessonTopic entity, long rowId) {
        // Unsupported or missing PK type: PLessonTopic has no key column, rows are only inserted and
        // read back as a whole.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PLessonTopic entity) {
        // Returns null for every entity because no property is marked as the key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PLessonTopic entity) {
        // TODO
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
