/*
 * Maps TestChild objects to rows of the TEST_CHILD table through greenDAO's AbstractDao.
 * bindValues writes an entity's fields into an insert or update statement, the readEntity
 * overloads and readKey rebuild fields from cursor columns starting at a given offset, and
 * updateKeyAfterInsert copies the new row id back into the entity. Column order is fixed by the
 * Properties ordinals 0 to 2, and createTable, both bindValues overloads and both readers must
 * agree with it. _queryTestFather_ChildList builds one query on first use and reuses it for later
 * lookups of children by aboutId.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.TestChild;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TEST_CHILD".
 */
public class TestChildDao extends AbstractDao<TestChild, Long> {

    public static final String TABLENAME = "TEST_CHILD";

    /**
     * Properties of entity TestChild.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column index that readKey and readEntity add to their offset; the flag
         * true marks this as the primary key, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AboutId = new Property(1, int.class, "aboutId", false, "ABOUT_ID");
        public final static Property ChildName = new Property(2, String.class, "childName", false, "CHILD_NAME");
    }

    /**
     * Null until the first call of _queryTestFather_ChildList, which builds it under the DAO's
     * lock and then keeps it for the life of this DAO.
     */
    private Query<TestChild> testFather_ChildListQuery;

    public TestChildDao(DaoConfig config) {
        super(config);
    }
    
    public TestChildDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS lets this run against a database that already has the table; ABOUT_ID is
        // NOT NULL to match the primitive int, while _id and CHILD_NAME may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_CHILD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ABOUT_ID\" INTEGER NOT NULL ," + // 1: aboutId
                "\"CHILD_NAME\" TEXT);"); // 2: childName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_CHILD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestChild entity) {
        // Bind positions are 1-based, one more than the Properties ordinal. Null fields are
        // skipped rather than bound, so clearing first makes them go in as NULL instead of keeping
        // a value from the previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // aboutId is a primitive int, so it is always bound; widening it to long loses nothing.
        stmt.bindLong(2, entity.getAboutId());
 
        String childName = entity.getChildName();
        if (childName != null) {
            stmt.bindString(3, childName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestChild entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAboutId());
 
        String childName = entity.getChildName();
        if (childName != null) {
            stmt.bindString(3, childName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key sits at offset
        // + 0; a NULL column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TestChild readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order; aboutId uses getInt with no null check, which the
        // NOT NULL column allows.
        TestChild entity = new TestChild( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // aboutId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // childName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TestChild entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAboutId(cursor.getInt(offset + 1));
        entity.setChildName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TestChild entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it makes hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TestChild entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TestChild entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "childList" to-many relationship of TestFather. */
    public List<TestChild> _queryTestFather_ChildList(int aboutId) {
        // Locking on the DAO makes concurrent first callers build the query only once.
        synchronized (this) {
            if (testFather_ChildListQuery == null) {
                QueryBuilder<TestChild> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, filled on each call by setParameter
                // below, so one built query serves every aboutId.
                queryBuilder.where(Properties.AboutId.eq(null));
                testFather_ChildListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy of the query, so setting the
        // parameter here does not disturb other threads using the cached query.
        Query<TestChild> query = testFather_ChildListQuery.forCurrentThread();
        query.setParameter(0, aboutId);
        // Returns the TestChild rows whose ABOUT_ID equals aboutId, or an empty list when none
        // match; the query sets no order.
        return query.list();
    }

}
