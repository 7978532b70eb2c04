/*
 * Stores InteractionMember objects in the INTERACTION_MEMBER table through greenDAO's AbstractDao,
 * keyed by a Long id in _id. bindValues writes the six fields into statement slots 1 to 6.
 * readEntity reads them back from cursor columns offset to offset+5, so both must follow the order
 * in Properties. This DAO also keeps the DaoSession it was built with and hands it to each entity
 * the base class attaches.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.InteractionMember;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INTERACTION_MEMBER".
 */
public class InteractionMemberDao extends AbstractDao<InteractionMember, Long> {

    public static final String TABLENAME = "INTERACTION_MEMBER";

    /**
     * Properties of entity InteractionMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassNum = new Property(1, int.class, "classNum", false, "CLASS_NUM");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
        public final static Property UserCount = new Property(3, int.class, "userCount", false, "USER_COUNT");
        public final static Property StudentCount = new Property(4, int.class, "studentCount", false, "STUDENT_COUNT");
        /**
         * isStu is a boolean property, but it occupies an INTEGER column that holds 0 or 1.
         */
        public final static Property IsStu = new Property(5, boolean.class, "isStu", false, "IS_STU");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes null on.
     */
    private DaoSession daoSession;

    public InteractionMemberDao(DaoConfig config) {
        super(config);
    }
    
    public InteractionMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CLASS_NUM, USER_COUNT, STUDENT_COUNT and IS_STU are NOT NULL because their fields are
        // primitives that bindValues always binds. Only CLASS_NAME may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACTION_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CLASS_NUM\" INTEGER NOT NULL ," + // 1: classNum
                "\"CLASS_NAME\" TEXT," + // 2: className
                "\"USER_COUNT\" INTEGER NOT NULL ," + // 3: userCount
                "\"STUDENT_COUNT\" INTEGER NOT NULL ," + // 4: studentCount
                "\"IS_STU\" INTEGER NOT NULL );"); // 5: isStu
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACTION_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractionMember entity) {
        // Clearing first means a null id or className on this entity is written as NULL rather
        // than a value left bound by an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassNum());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
        stmt.bindLong(4, entity.getUserCount());
        stmt.bindLong(5, entity.getStudentCount());
        // The boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(6, entity.getIsStu() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractionMember entity) {
        // Mirrors the DatabaseStatement version for SQLiteStatement. Slot numbers are 1-based, one
        // above each Property's ordinal.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getClassNum());
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
        stmt.bindLong(4, entity.getUserCount());
        stmt.bindLong(5, entity.getStudentCount());
        stmt.bindLong(6, entity.getIsStu() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(InteractionMember entity) {
        super.attachEntity(entity);
        // Runs after the base class's own attach step, so each entity attached through this DAO
        // also carries daoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InteractionMember readEntity(Cursor cursor, int offset) {
        // isStu is rebuilt by testing the stored integer against zero, so any non-zero value reads
        // as true. The NOT NULL int columns skip the null check.
        InteractionMember entity = new InteractionMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // classNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.getInt(offset + 3), // userCount
            cursor.getInt(offset + 4), // studentCount
            cursor.getShort(offset + 5) != 0 // isStu
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InteractionMember entity, int offset) {
        // Fills an existing entity using the same column mapping as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassNum(cursor.getInt(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserCount(cursor.getInt(offset + 3));
        entity.setStudentCount(cursor.getInt(offset + 4));
        entity.setIsStu(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InteractionMember entity, long rowId) {
        // Writes SQLite's new row id back so the entity has a key for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InteractionMember entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InteractionMember entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
