/*
 * Maps Question objects to the question table and stores three list-valued fields as TEXT through
 * converter objects nested in Question. On the write path the bindValues overloads turn each
 * non-null list into a string with convertToDatabaseValue and bind it. On the read path readEntity
 * turns non-NULL TEXT back into a list with convertToEntityProperty, so a null list and a NULL
 * column stand for each other. The id is a nullable Long: an entity without one is inserted with
 * parameter 1 unbound, SQLite assigns the row id, and updateKeyAfterInsert copies it back.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.Question;
import com.calnovo.work.bean.Question.PathConverent;
import com.calnovo.work.bean.Question.PathMediaConverent;
import com.calnovo.work.bean.Question.QuestionContentConverent;
import com.calnovo.work.bean.QuestionContent;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "question".
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    /**
     * Lowercase table name, quoted in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "question";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class rather than long.class makes the key nullable, which is what lets hasKey tell
         * a question with no id from one that has one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property SerialNum = new Property(2, int.class, "serialNum", false, "SERIAL_NUM");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property IsMust = new Property(4, int.class, "isMust", false, "IS_MUST");
        public final static Property AnswerCount = new Property(5, int.class, "answerCount", false, "ANSWER_COUNT");
        /**
         * The three list properties are declared String.class because their columns hold the
         * converter's string form, not the list itself.
         */
        public final static Property ExamFiles = new Property(6, String.class, "examFiles", false, "EXAM_FILES");
        public final static Property MediaFiles = new Property(7, String.class, "mediaFiles", false, "MEDIA_FILES");
        public final static Property QuestionContents = new Property(8, String.class, "questionContents", false, "QUESTION_CONTENTS");
    }

    // Converters turn the list properties into the JSON text stored in their TEXT columns.
    private final PathConverent examFilesConverter = new PathConverent();
    /**
     * One converter instance per DAO, shared by every row this DAO reads or writes.
     */
    private final PathMediaConverent mediaFilesConverter = new PathMediaConverent();
    private final QuestionContentConverent questionContentsConverter = new QuestionContentConverent();

    public QuestionDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so an insert with no bound id lets SQLite
        // choose the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"question\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SERIAL_NUM\" INTEGER NOT NULL ," + // 2: serialNum
                "\"CONTENT\" TEXT," + // 3: content
                "\"IS_MUST\" INTEGER NOT NULL ," + // 4: isMust
                "\"ANSWER_COUNT\" INTEGER NOT NULL ," + // 5: answerCount
                "\"EXAM_FILES\" TEXT," + // 6: examFiles
                "\"MEDIA_FILES\" TEXT," + // 7: mediaFiles
                "\"QUESTION_CONTENTS\" TEXT);"); // 8: questionContents
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"question\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        // Clearing first leaves every skipped parameter, including a null id or a null list,
        // unbound and therefore written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound so SQLite assigns one; a set id is written as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSerialNum());
 
        // content is plain text and needs no converter, unlike the three list fields below.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIsMust());
        stmt.bindLong(6, entity.getAnswerCount());
 
        // A list is converted only when non-null; an empty list still goes through the converter
        // and is stored as whatever string it returns.
        List<String> examFiles = entity.getExamFiles();
        if (examFiles != null) {
            // Parameter 7 pairs with EXAM_FILES, the seventh column and ordinal 6 in Properties.
            stmt.bindString(7, examFilesConverter.convertToDatabaseValue(examFiles));
        }
 
        List<LocalMedia> mediaFiles = entity.getMediaFiles();
        if (mediaFiles != null) {
            // Parameter 8 pairs with MEDIA_FILES; the LocalMedia items are stored only in the
            // converter's string form.
            stmt.bindString(8, mediaFilesConverter.convertToDatabaseValue(mediaFiles));
        }
 
        List<QuestionContent> questionContents = entity.getQuestionContents();
        if (questionContents != null) {
            stmt.bindString(9, questionContentsConverter.convertToDatabaseValue(questionContents));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind
        // the same parameters in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSerialNum());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIsMust());
        stmt.bindLong(6, entity.getAnswerCount());
 
        List<String> examFiles = entity.getExamFiles();
        if (examFiles != null) {
            stmt.bindString(7, examFilesConverter.convertToDatabaseValue(examFiles));
        }
 
        List<LocalMedia> mediaFiles = entity.getMediaFiles();
        if (mediaFiles != null) {
            stmt.bindString(8, mediaFilesConverter.convertToDatabaseValue(mediaFiles));
        }
 
        List<QuestionContent> questionContents = entity.getQuestionContents();
        if (questionContents != null) {
            stmt.bindString(9, questionContentsConverter.convertToDatabaseValue(questionContents));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id column may be NULL here, unlike the primitive-key tables, so it is checked before
        // getLong and a null Long is returned for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Each list column is converted only when not NULL, so a row written from a null list
        // reads back as null rather than an empty list; with offset 0, column 7 holds mediaFiles
        // and goes to mediaFilesConverter.
        Question entity = new Question( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // serialNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // isMust
            cursor.getInt(offset + 5), // answerCount
            cursor.isNull(offset + 6) ? null : examFilesConverter.convertToEntityProperty(cursor.getString(offset + 6)), // examFiles
            cursor.isNull(offset + 7) ? null : mediaFilesConverter.convertToEntityProperty(cursor.getString(offset + 7)), // mediaFiles
            cursor.isNull(offset + 8) ? null : questionContentsConverter.convertToEntityProperty(cursor.getString(offset + 8)) // questionContents
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Same mapping as the constructor form, applied through setters to an existing object,
        // which also resets fields to null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSerialNum(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsMust(cursor.getInt(offset + 4));
        entity.setAnswerCount(cursor.getInt(offset + 5));
        entity.setExamFiles(cursor.isNull(offset + 6) ? null : examFilesConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setMediaFiles(cursor.isNull(offset + 7) ? null : mediaFilesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setQuestionContents(cursor.isNull(offset + 8) ? null : questionContentsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // Gives a question inserted without an id the row id SQLite chose, after which hasKey
        // reports true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Question entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Question entity) {
        // True once the id is non-null, whether the caller set it or updateKeyAfterInsert copied
        // it in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
