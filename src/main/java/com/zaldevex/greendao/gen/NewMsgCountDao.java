/*
 * Maps NewMsgCount objects to rows of the newmsgcount table through greenDAO's AbstractDao, which
 * calls these hooks when it writes or loads rows. The bindValues overloads write the three fields
 * into statement parameters 1 to 3. The readKey and readEntity methods read them back from cursor
 * columns offset, offset+1 and offset+2, so parameter order, column order and the Properties
 * ordinals must stay in step. The key is a primitive long, so every object carries an id on
 * insert, and after an insert the SQLite row id is copied back into the entity.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.NewMsgCount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "newmsgcount".
 */
public class NewMsgCountDao extends AbstractDao<NewMsgCount, Long> {

    /**
     * Table name quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "newmsgcount";

    /**
     * Properties of entity NewMsgCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set ties this property to the _id column that
         * readKey, getKey and updateKeyAfterInsert work with.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property ResearchId = new Property(1, int.class, "researchId", false, "RESEARCH_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
    }

    public NewMsgCountDao(DaoConfig config) {
        super(config);
    }
    
    public NewMsgCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "newmsgcount"
        // (...), so running it against a database that already has the table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"newmsgcount\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"RESEARCH_ID\" INTEGER NOT NULL ," + // 1: researchId
                "\"COUNT\" INTEGER NOT NULL );"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"newmsgcount\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewMsgCount entity) {
        // Clearing first ensures that no value from an earlier use of the same statement stays
        // bound.
        stmt.clearBindings();
        // The key property is declared long, so the id is always bound as given, including 0, and
        // SQLite never picks one.
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.getResearchId());
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewMsgCount entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.getResearchId());
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL in the schema; the long is boxed into
        // the Long key.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewMsgCount readEntity(Cursor cursor, int offset) {
        // Columns are read in schema order starting at offset, so a cursor may hold other columns
        // first; with offset 3, _id, researchId and count come from columns 3, 4 and 5.
        NewMsgCount entity = new NewMsgCount( //
            cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // researchId
            cursor.getInt(offset + 2) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewMsgCount entity, int offset) {
        // Refills an existing object through its setters with the same column mapping as the
        // constructor call above.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setResearchId(cursor.getInt(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewMsgCount entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value, so copying it
        // keeps the object equal to its stored row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewMsgCount entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NewMsgCount entity) {
        // A primitive long key always has a value, so there is no "no key yet" state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
