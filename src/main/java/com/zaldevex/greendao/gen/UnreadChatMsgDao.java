/*
 * Stores UnreadChatMsg objects, each a userKey with an int count, in the UNREAD_CHAT_MSG table
 * through greenDAO's AbstractDao. bindValues fills insert and update statements from an entity,
 * readEntity and readKey turn cursor columns back into one, and updateKeyAfterInsert writes the
 * row id SQLite gave back into the entity. Here the nullable text column USER_KEY is at ordinal 1
 * and the NOT NULL COUNT at ordinal 2, the reverse of the two test tables, and each binder and
 * reader follows that order.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.chat.domain.UnreadChatMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UNREAD_CHAT_MSG".
 */
public class UnreadChatMsgDao extends AbstractDao<UnreadChatMsg, Long> {

    public static final String TABLENAME = "UNREAD_CHAT_MSG";

    /**
     * Properties of entity UnreadChatMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
    }

    public UnreadChatMsgDao(DaoConfig config) {
        super(config);
    }
    
    public UnreadChatMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_KEY has no constraint, so null and repeated keys are both stored; COUNT is NOT NULL
        // to match the primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"UNREAD_CHAT_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"COUNT\" INTEGER NOT NULL );"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNREAD_CHAT_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UnreadChatMsg entity) {
        // Bind slots are ordinal + 1: 1 for id, 2 for userKey, 3 for count. Clearing first makes a
        // null userKey go in as NULL rather than the previous entity's key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
        // count is always bound, so a count of 0 is stored as 0, never NULL.
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UnreadChatMsg entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UnreadChatMsg readEntity(Cursor cursor, int offset) {
        // Example: a row read at offset 0 with columns (5, NULL, 2) gives id 5, userKey null and
        // count 2.
        UnreadChatMsg entity = new UnreadChatMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userKey
            cursor.getInt(offset + 2) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UnreadChatMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt with no null check relies on COUNT being NOT NULL.
        entity.setCount(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UnreadChatMsg entity, long rowId) {
        // Storing the row id makes hasKey true once the insert is done.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UnreadChatMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UnreadChatMsg entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
