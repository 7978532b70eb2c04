/*
 * Persists InteractionUnread objects, an id plus two int fields, in the INTERACTION_UNREAD table
 * through greenDAO's AbstractDao. bindValues and readEntity share one column order: _id,
 * RESEARCH_ID, COUNT. These map to statement slots 1 to 3 and to cursor columns offset to
 * offset+2. The insert assigns the row id, which updateKeyAfterInsert copies back into the entity.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.InteractionUnread;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INTERACTION_UNREAD".
 */
public class InteractionUnreadDao extends AbstractDao<InteractionUnread, Long> {

    public static final String TABLENAME = "INTERACTION_UNREAD";

    /**
     * Properties of entity InteractionUnread.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give each field's column position within the entity's part of a cursor
         * row.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResearchId = new Property(1, int.class, "researchId", false, "RESEARCH_ID");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
    }

    public InteractionUnreadDao(DaoConfig config) {
        super(config);
    }
    
    public InteractionUnreadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RESEARCH_ID and COUNT are NOT NULL because both hold primitive ints that bindValues
        // always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACTION_UNREAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RESEARCH_ID\" INTEGER NOT NULL ," + // 1: researchId
                "\"COUNT\" INTEGER NOT NULL );"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACTION_UNREAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractionUnread entity) {
        // Only the id can be null. Clearing first keeps a null id from inheriting the previous
        // entity's bound value, so SQLite assigns a fresh row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getResearchId());
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractionUnread entity) {
        // Makes the same three bindings as above, for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getResearchId());
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset, and NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InteractionUnread readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives id, column 1 researchId and column 2 count. The int
        // columns are read without null checks because the table forbids NULL there.
        InteractionUnread entity = new InteractionUnread( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // researchId
            cursor.getInt(offset + 2) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InteractionUnread entity, int offset) {
        // Reuses an existing instance and sets all three fields from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResearchId(cursor.getInt(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InteractionUnread entity, long rowId) {
        // Example: after an insert stored as row 5, the entity's id becomes 5 and 5 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InteractionUnread entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InteractionUnread entity) {
        // Returns true only once the entity has an id, which it gets from an insert or from a row
        // read back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
