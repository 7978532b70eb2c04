/*
 * Maps Label objects to the LABEL table through greenDAO's AbstractDao, keyed by an
 * auto-incremented Long id. Six plain fields are bound and read directly. The two list fields pass
 * through converter objects that turn a list into one string column and back. bindValues writes
 * slots 1 to 9 and readEntity reads columns offset to offset+8, both in the order of Properties,
 * so a new field must go into all four methods at the same position.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.chat.domain.Contact;
import com.calnovo.chat.domain.Label;
import com.calnovo.chat.domain.Label.ContactConverent;
import com.calnovo.chat.domain.Label.UserKeyConverent;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LABEL".
 */
public class LabelDao extends AbstractDao<Label, Long> {

    public static final String TABLENAME = "LABEL";

    /**
     * Properties of entity Label.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LabelUserkey = new Property(1, String.class, "labelUserkey", false, "LABEL_USERKEY");
        public final static Property LabelId = new Property(2, int.class, "labelId", false, "LABEL_ID");
        public final static Property LabelName = new Property(3, String.class, "labelName", false, "LABEL_NAME");
        public final static Property FriendNames = new Property(4, String.class, "friendNames", false, "FRIEND_NAMES");
        public final static Property FriendIds = new Property(5, String.class, "friendIds", false, "FRIEND_IDS");
        public final static Property FriendCount = new Property(6, int.class, "friendCount", false, "FRIEND_COUNT");
        /**
         * Both list properties are declared as String because the column holds the converted text,
         * not the list.
         */
        public final static Property LabelMemberList = new Property(7, String.class, "labelMemberList", false, "LABEL_MEMBER_LIST");
        public final static Property LabelMemberUserKeyList = new Property(8, String.class, "labelMemberUserKeyList", false, "LABEL_MEMBER_USER_KEY_LIST");
    }

    // Converters turn the list properties into the JSON text stored in their TEXT columns.
    private final ContactConverent labelMemberListConverter = new ContactConverent();
    /**
     * One converter instance per DAO is reused for every row that is bound or read.
     */
    private final UserKeyConverent labelMemberUserKeyListConverter = new UserKeyConverent();

    public LabelDao(DaoConfig config) {
        super(config);
    }
    
    public LabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse a row id, even one freed by deleting the highest
        // row. The following statement adds a unique index on LABEL_ID, so each labelId may appear
        // in at most one row. Inserting another row with an existing labelId fails with a
        // constraint error, and IF NOT EXISTS applies to the index as well.
        db.execSQL("CREATE TABLE " + constraint + "\"LABEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL_USERKEY\" TEXT," + // 1: labelUserkey
                "\"LABEL_ID\" INTEGER NOT NULL ," + // 2: labelId
                "\"LABEL_NAME\" TEXT," + // 3: labelName
                "\"FRIEND_NAMES\" TEXT," + // 4: friendNames
                "\"FRIEND_IDS\" TEXT," + // 5: friendIds
                "\"FRIEND_COUNT\" INTEGER NOT NULL ," + // 6: friendCount
                "\"LABEL_MEMBER_LIST\" TEXT," + // 7: labelMemberList
                "\"LABEL_MEMBER_USER_KEY_LIST\" TEXT);"); // 8: labelMemberUserKeyList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LABEL_LABEL_ID ON \"LABEL\"" +
                " (\"LABEL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Label entity) {
        // Clearing first lets any null field, including a null list, be written as NULL rather
        // than a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelUserkey = entity.getLabelUserkey();
        if (labelUserkey != null) {
            stmt.bindString(2, labelUserkey);
        }
        // labelId and friendCount are primitives, so they are always bound, and their columns are
        // NOT NULL.
        stmt.bindLong(3, entity.getLabelId());
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(4, labelName);
        }
 
        String friendNames = entity.getFriendNames();
        if (friendNames != null) {
            stmt.bindString(5, friendNames);
        }
 
        String friendIds = entity.getFriendIds();
        if (friendIds != null) {
            stmt.bindString(6, friendIds);
        }
        stmt.bindLong(7, entity.getFriendCount());
 
        // A null list leaves slot 8 unbound and stores NULL. An empty list still goes through the
        // converter and is stored as whatever string it returns.
        List<Contact> labelMemberList = entity.getLabelMemberList();
        if (labelMemberList != null) {
            stmt.bindString(8, labelMemberListConverter.convertToDatabaseValue(labelMemberList));
        }
 
        List<String> labelMemberUserKeyList = entity.getLabelMemberUserKeyList();
        if (labelMemberUserKeyList != null) {
            stmt.bindString(9, labelMemberUserKeyListConverter.convertToDatabaseValue(labelMemberUserKeyList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Label entity) {
        // Makes the same nine bindings for the platform SQLiteStatement type, so a change to one
        // bindValues must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelUserkey = entity.getLabelUserkey();
        if (labelUserkey != null) {
            stmt.bindString(2, labelUserkey);
        }
        stmt.bindLong(3, entity.getLabelId());
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(4, labelName);
        }
 
        String friendNames = entity.getFriendNames();
        if (friendNames != null) {
            stmt.bindString(5, friendNames);
        }
 
        String friendIds = entity.getFriendIds();
        if (friendIds != null) {
            stmt.bindString(6, friendIds);
        }
        stmt.bindLong(7, entity.getFriendCount());
 
        List<Contact> labelMemberList = entity.getLabelMemberList();
        if (labelMemberList != null) {
            stmt.bindString(8, labelMemberListConverter.convertToDatabaseValue(labelMemberList));
        }
 
        List<String> labelMemberUserKeyList = entity.getLabelMemberUserKeyList();
        if (labelMemberUserKeyList != null) {
            stmt.bindString(9, labelMemberUserKeyListConverter.convertToDatabaseValue(labelMemberUserKeyList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset, which is _id when offset is 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Label readEntity(Cursor cursor, int offset) {
        // A NULL list column becomes null without calling the converter, so
        // convertToEntityProperty only sees stored text. Example with offset 2: id is column 2,
        // labelId column 4, and labelMemberUserKeyList column 10.
        Label entity = new Label( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelUserkey
            cursor.getInt(offset + 2), // labelId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labelName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friendNames
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friendIds
            cursor.getInt(offset + 6), // friendCount
            cursor.isNull(offset + 7) ? null : labelMemberListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // labelMemberList
            cursor.isNull(offset + 8) ? null : labelMemberUserKeyListConverter.convertToEntityProperty(cursor.getString(offset + 8)) // labelMemberUserKeyList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Label entity, int offset) {
        // Refills an existing Label using the same column mapping and null handling as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelUserkey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabelId(cursor.getInt(offset + 2));
        entity.setLabelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriendNames(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriendIds(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFriendCount(cursor.getInt(offset + 6));
        entity.setLabelMemberList(cursor.isNull(offset + 7) ? null : labelMemberListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setLabelMemberUserKeyList(cursor.isNull(offset + 8) ? null : labelMemberUserKeyListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Label entity, long rowId) {
        // Copies the id SQLite assigned at insert into the entity, so an immediate update or
        // delete targets the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Label entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Label entity) {
        // An entity counts as keyed only after it has an id, either from an insert or from a
        // loaded row.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class the entity has setters, which the three-argument readEntity relies
        // on to refill an instance in place.
        return true;
    }

}
