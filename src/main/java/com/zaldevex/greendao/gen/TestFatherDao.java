/*
 * Maps TestFather objects to rows of TEST_FATHER through greenDAO's AbstractDao, with columns id,
 * fatherId and fatherName at ordinals 0, 1 and 2. bindValues writes those fields to statement
 * positions one above their ordinal, the readEntity overloads and readKey read them back from a
 * cursor at an offset, and updateKeyAfterInsert stores the new row id in the entity. It also keeps
 * the DaoSession passed to its second constructor and gives it to each entity through
 * attachEntity.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.TestFather;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEST_FATHER".
 */
public class TestFatherDao extends AbstractDao<TestFather, Long> {

    public static final String TABLENAME = "TEST_FATHER";

    /**
     * Properties of entity TestFather.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FatherId = new Property(1, int.class, "fatherId", false, "FATHER_ID");
        public final static Property FatherName = new Property(2, String.class, "fatherName", false, "FATHER_NAME");
    }

    /**
     * Null when the one-argument constructor was used, in which case attachEntity hands null to
     * each entity.
     */
    private DaoSession daoSession;

    public TestFatherDao(DaoConfig config) {
        super(config);
    }
    
    public TestFatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FATHER_ID is NOT NULL to match the primitive int; _id is the INTEGER PRIMARY KEY, so
        // SQLite fills it in when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_FATHER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FATHER_ID\" INTEGER NOT NULL ," + // 1: fatherId
                "\"FATHER_NAME\" TEXT);"); // 2: fatherName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_FATHER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestFather entity) {
        // Positions are ordinal + 1; clearing first makes a skipped null id or name go in as NULL
        // rather than a value left from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // fatherId is a primitive int and is always bound.
        stmt.bindLong(2, entity.getFatherId());
 
        String fatherName = entity.getFatherName();
        if (fatherName != null) {
            stmt.bindString(3, fatherName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestFather entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFatherId());
 
        String fatherName = entity.getFatherName();
        if (fatherName != null) {
            stmt.bindString(3, fatherName);
        }
    }

    @Override
    protected final void attachEntity(TestFather entity) {
        // AbstractDao calls this when it takes an entity in; the base class runs first, then the
        // entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TestFather readEntity(Cursor cursor, int offset) {
        // fatherId is read with getInt and no null check, which the NOT NULL column allows.
        TestFather entity = new TestFather( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // fatherId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // fatherName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TestFather entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFatherId(cursor.getInt(offset + 1));
        entity.setFatherName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TestFather entity, long rowId) {
        // Copies the SQLite row id into the entity, so hasKey is true after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TestFather entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TestFather entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
