/*
 * Maps UserMember objects to rows of the USER_MEMBER SQLite table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues methods write an entity's fields into statement
 * parameters 1 to 19, and the readEntity and readKey methods read them back from a cursor row
 * starting at a given offset. The _id column is the key, and the row id from an insert is written
 * back into the entity. Properties, the CREATE statement, the bind indexes and the cursor offsets
 * must stay in the same column order: property ordinal n is bound at parameter n+1 and read at
 * offset+n.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.UserMember;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "USER_MEMBER".
 */
public class UserMemberDao extends AbstractDao<UserMember, Long> {

    /**
     * Name used both by the generated DDL below and by greenDAO's generated SQL, so it must match
     * the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_MEMBER";

    /**
     * Properties of entity UserMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column's position in the table and in each cursor
         * row. Id is the only property flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AboutName = new Property(1, String.class, "aboutName", false, "ABOUT_NAME");
        /**
         * int-typed properties are declared NOT NULL in createTable, which is why readEntity reads
         * them with getInt and no null check.
         */
        public final static Property TeacherId = new Property(2, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property HeadPortrait = new Property(3, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property TeacherName = new Property(4, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property ClassName = new Property(6, String.class, "className", false, "CLASS_NAME");
        public final static Property LogAccount = new Property(7, String.class, "logAccount", false, "LOG_ACCOUNT");
        public final static Property StudentId = new Property(8, int.class, "studentId", false, "STUDENT_ID");
        public final static Property StudentName = new Property(9, String.class, "studentName", false, "STUDENT_NAME");
        /**
         * Booleans are stored as INTEGER, 1 for true and 0 for false, by bindValues, and are read
         * back as true for any nonzero value.
         */
        public final static Property IsStu = new Property(10, boolean.class, "isStu", false, "IS_STU");
        public final static Property DepatmentPosition = new Property(11, int.class, "depatmentPosition", false, "DEPATMENT_POSITION");
        public final static Property TeacherPosition = new Property(12, int.class, "teacherPosition", false, "TEACHER_POSITION");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property DepartmentName = new Property(14, String.class, "departmentName", false, "DEPARTMENT_NAME");
        public final static Property ContactNumber = new Property(15, String.class, "contactNumber", false, "CONTACT_NUMBER");
        public final static Property UserId = new Property(16, int.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(17, String.class, "userName", false, "USER_NAME");
        public final static Property IsWaitDelete = new Property(18, boolean.class, "isWaitDelete", false, "IS_WAIT_DELETE");
    }

    /**
     * Lazily built and then shared by all callers, so its creation is guarded by
     * synchronized(this) in the query methods below.
     */
    private Query<UserMember> interactionMember_UserListQuery;
    private Query<UserMember> schoolDepartment_TeacherListQuery;

    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public UserMemberDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the DaoSession that this DAO belongs
     * to.
     */
    public UserMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an already present table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Id is the only nullable numeric column, since AUTOINCREMENT fills it when no id is
        // bound. Primitive fields are NOT NULL, and String fields are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ABOUT_NAME\" TEXT," + // 1: aboutName
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 2: teacherId
                "\"HEAD_PORTRAIT\" TEXT," + // 3: headPortrait
                "\"TEACHER_NAME\" TEXT," + // 4: teacherName
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"CLASS_NAME\" TEXT," + // 6: className
                "\"LOG_ACCOUNT\" TEXT," + // 7: logAccount
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 8: studentId
                "\"STUDENT_NAME\" TEXT," + // 9: studentName
                "\"IS_STU\" INTEGER NOT NULL ," + // 10: isStu
                "\"DEPATMENT_POSITION\" INTEGER NOT NULL ," + // 11: depatmentPosition
                "\"TEACHER_POSITION\" INTEGER NOT NULL ," + // 12: teacherPosition
                "\"TYPE\" INTEGER NOT NULL ," + // 13: type
                "\"DEPARTMENT_NAME\" TEXT," + // 14: departmentName
                "\"CONTACT_NUMBER\" TEXT," + // 15: contactNumber
                "\"USER_ID\" INTEGER NOT NULL ," + // 16: userId
                "\"USER_NAME\" TEXT," + // 17: userName
                "\"IS_WAIT_DELETE\" INTEGER NOT NULL );"); // 18: isWaitDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMember entity) {
        // The statement may be reused for many entities, and null String fields are skipped rather
        // than bound. Without clearing, a skipped parameter would keep the previous entity's
        // value. Cleared parameters are bound as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT value on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String aboutName = entity.getAboutName();
        if (aboutName != null) {
            stmt.bindString(2, aboutName);
        }
        // Primitive fields are always bound, so these columns never receive NULL.
        stmt.bindLong(3, entity.getTeacherId());
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(5, teacherName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(7, className);
        }
 
        String logAccount = entity.getLogAccount();
        if (logAccount != null) {
            stmt.bindString(8, logAccount);
        }
        stmt.bindLong(9, entity.getStudentId());
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(10, studentName);
        }
        // For example, isStu true binds 1 and false binds 0 in IS_STU.
        stmt.bindLong(11, entity.getIsStu() ? 1L: 0L);
        stmt.bindLong(12, entity.getDepatmentPosition());
        stmt.bindLong(13, entity.getTeacherPosition());
        stmt.bindLong(14, entity.getType());
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(15, departmentName);
        }
 
        String contactNumber = entity.getContactNumber();
        if (contactNumber != null) {
            stmt.bindString(16, contactNumber);
        }
        stmt.bindLong(17, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
        stmt.bindLong(19, entity.getIsWaitDelete() ? 1L: 0L);
    }

    /**
     * Same bindings for the platform SQLiteStatement. Any change to one bindValues method has to
     * be made identically in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMember entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aboutName = entity.getAboutName();
        if (aboutName != null) {
            stmt.bindString(2, aboutName);
        }
        stmt.bindLong(3, entity.getTeacherId());
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(5, teacherName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(7, className);
        }
 
        String logAccount = entity.getLogAccount();
        if (logAccount != null) {
            stmt.bindString(8, logAccount);
        }
        stmt.bindLong(9, entity.getStudentId());
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(10, studentName);
        }
        stmt.bindLong(11, entity.getIsStu() ? 1L: 0L);
        stmt.bindLong(12, entity.getDepatmentPosition());
        stmt.bindLong(13, entity.getTeacherPosition());
        stmt.bindLong(14, entity.getType());
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(15, departmentName);
        }
 
        String contactNumber = entity.getContactNumber();
        if (contactNumber != null) {
            stmt.bindString(16, contactNumber);
        }
        stmt.bindLong(17, entity.getUserId());
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(18, userName);
        }
        stmt.bindLong(19, entity.getIsWaitDelete() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block of columns. A NULL _id gives a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserMember readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's 19 columns start partway into a cursor row. For example,
        // with offset 3, id is read from column 3 and isWaitDelete from column 21. Nullable
        // columns are checked with isNull first, because getLong or getString on NULL would give 0
        // or null without saying the value was absent.
        UserMember entity = new UserMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aboutName
            cursor.getInt(offset + 2), // teacherId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPortrait
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teacherName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // className
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // logAccount
            cursor.getInt(offset + 8), // studentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // studentName
            cursor.getShort(offset + 10) != 0, // isStu
            cursor.getInt(offset + 11), // depatmentPosition
            cursor.getInt(offset + 12), // teacherPosition
            cursor.getInt(offset + 13), // type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // departmentName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // contactNumber
            cursor.getInt(offset + 16), // userId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userName
            cursor.getShort(offset + 18) != 0 // isWaitDelete
        );
        // A new object is returned for every call, unlike the overload below, which refills an
        // existing instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserMember entity, int offset) {
        // Overwrites every field of the given entity from the cursor, using the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAboutName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeacherId(cursor.getInt(offset + 2));
        entity.setHeadPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeacherName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogAccount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudentId(cursor.getInt(offset + 8));
        entity.setStudentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getShort(...) != 0 turns the stored 1 into true and 0 into false.
        entity.setIsStu(cursor.getShort(offset + 10) != 0);
        entity.setDepatmentPosition(cursor.getInt(offset + 11));
        entity.setTeacherPosition(cursor.getInt(offset + 12));
        entity.setType(cursor.getInt(offset + 13));
        entity.setDepartmentName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContactNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserId(cursor.getInt(offset + 16));
        entity.setUserName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The last column is at offset + 18, so the cursor row needs at least offset + 19 columns.
        entity.setIsWaitDelete(cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserMember entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so a later update or delete
        // targets the same row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserMember entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserMember entity) {
        // Entities with no id yet, such as ones never inserted, report false. A null entity causes
        // a NullPointerException here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "interactionMember_UserList" to-many relationship of UserMember. */
    public List<UserMember> _queryInteractionMember_UserList(String aboutName) {
        // The lock ensures only one thread builds and assigns the shared query. The
        // forCurrentThread call below happens outside the lock.
        synchronized (this) {
            if (interactionMember_UserListQuery == null) {
                QueryBuilder<UserMember> queryBuilder = queryBuilder();
                // The null is only the initial value of parameter 0. Each call replaces it through
                // setParameter with the aboutName argument.
                queryBuilder.where(Properties.AboutName.eq(null));
                interactionMember_UserListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query for the calling thread, so setting the
        // parameter does not disturb other threads using the shared query.
        Query<UserMember> query = interactionMember_UserListQuery.forCurrentThread();
        query.setParameter(0, aboutName);
        // Returns every UserMember whose ABOUT_NAME equals the argument. For example, passing "A"
        // lists the rows whose ABOUT_NAME is 'A'.
        return query.list();
    }

    /** Internal query to resolve the "schoolDepartment_TeacherList" to-many relationship of UserMember. */
    public List<UserMember> _querySchoolDepartment_TeacherList(String aboutName) {
        // Built the same way as the interactionMember query, with the same ABOUT_NAME filter, but
        // cached in its own field.
        synchronized (this) {
            if (schoolDepartment_TeacherListQuery == null) {
                QueryBuilder<UserMember> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.AboutName.eq(null));
                schoolDepartment_TeacherListQuery = queryBuilder.build();
            }
        }
        // Per-thread copy again, so the parameter set next is used only by this call's thread.
        Query<UserMember> query = schoolDepartment_TeacherListQuery.forCurrentThread();
        query.setParameter(0, aboutName);
        // Lists the matching rows via readEntity, one new UserMember per row.
        return query.list();
    }

}
