/*
 * Maps SchoolDepartment objects to the SCHOOL_DEPARTMENT table and hands the DaoSession to each
 * entity it attaches. The two-argument constructor keeps the session in a field, and attachEntity
 * passes it to the entity through __setDaoSession. With the one-argument constructor that field
 * stays null and null is what entities receive. The id is a nullable Long: a null id is left
 * unbound on insert, SQLite assigns the row id, and updateKeyAfterInsert copies it back.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.SchoolDepartment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHOOL_DEPARTMENT".
 */
public class SchoolDepartmentDao extends AbstractDao<SchoolDepartment, Long> {

    public static final String TABLENAME = "SCHOOL_DEPARTMENT";

    /**
     * Properties of entity SchoolDepartment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class makes the key nullable, which hasKey relies on to report an entity without an
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, int.class, "roleId", false, "ROLE_ID");
        public final static Property RoleName = new Property(2, String.class, "roleName", false, "ROLE_NAME");
    }

    /**
     * Set only by the two-argument constructor and read by attachEntity.
     */
    private DaoSession daoSession;

    public SchoolDepartmentDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolDepartmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can hand this session to every entity it attaches.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_DEPARTMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROLE_ID\" INTEGER NOT NULL ," + // 1: roleId
                "\"ROLE_NAME\" TEXT);"); // 2: roleName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_DEPARTMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolDepartment entity) {
        // Clearing first lets a null id or null roleName stay unbound and be written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound so SQLite chooses the row id; a set id is written
        // as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // ROLE_ID is always bound, while ROLE_NAME at parameter 3 is bound only when non-null.
        stmt.bindLong(2, entity.getRoleId());
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(3, roleName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolDepartment entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRoleId());
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(3, roleName);
        }
    }

    @Override
    protected final void attachEntity(SchoolDepartment entity) {
        // The superclass step runs first, then the entity receives the stored session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id column may hold NULL, so it is checked before getLong and a null Long is
        // returned.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchoolDepartment readEntity(Cursor cursor, int offset) {
        // Reads three columns from offset; with offset 2, id, roleId and roleName come from
        // columns 2, 3 and 4.
        SchoolDepartment entity = new SchoolDepartment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // roleName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SchoolDepartment entity, int offset) {
        // Refills an existing object through its setters with the same mapping as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getInt(offset + 1));
        entity.setRoleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SchoolDepartment entity, long rowId) {
        // Gives an entity inserted without an id the row id SQLite chose, after which hasKey
        // reports true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SchoolDepartment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SchoolDepartment entity) {
        // True only once the id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
