/*
 * Maps Schedule objects to the SCHEDULE table, keyed by a primitive long in _id. The bindValues
 * overloads write thirteen fields into parameters 1 to 13, binding the int and long fields every
 * time and the six Strings only when non-null. The readEntity methods read the same columns back
 * from offset and turn NULL text into null. Start and end times are kept twice, as text in
 * START_DATE and END_DATE and as numbers in START_DATE_LONG and END_DATE_LONG, and this DAO stores
 * both forms as given. Parameter order, column offsets and Properties ordinals follow the CREATE
 * TABLE order and must change together.
 */
package com.zaldevex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calnovo.work.bean.Schedule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCHEDULE".
 */
public class ScheduleDao extends AbstractDao<Schedule, Long> {

    /**
     * Uppercase table name, quoted in every statement below.
     */
    public static final String TABLENAME = "SCHEDULE";

    /**
     * Properties of entity Schedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java name is _Id while the column is _id; queries built from this Property use the
         * column name.
         */
        public final static Property _Id = new Property(0, long.class, "_Id", true, "_id");
        public final static Property CalendarId = new Property(1, int.class, "calendarId", false, "CALENDAR_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * The text dates at ordinals 4 and 5 sit beside the numeric ones at ordinals 6 and 7; each
         * pair is written and read independently.
         */
        public final static Property StartDate = new Property(4, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(5, String.class, "endDate", false, "END_DATE");
        /**
         * long.class fields are bound with bindLong and read with getLong, so the full 64-bit
         * value survives, while the int fields go through getInt.
         */
        public final static Property StartDateLong = new Property(6, long.class, "startDateLong", false, "START_DATE_LONG");
        public final static Property EndDateLong = new Property(7, long.class, "endDateLong", false, "END_DATE_LONG");
        public final static Property IsRemind = new Property(8, int.class, "isRemind", false, "IS_REMIND");
        public final static Property RemindTime = new Property(9, String.class, "remindTime", false, "REMIND_TIME");
        public final static Property RepeatMode = new Property(10, String.class, "repeatMode", false, "REPEAT_MODE");
        public final static Property AdvanceNum = new Property(11, String.class, "advanceNum", false, "ADVANCE_NUM");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
    }

    public ScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public ScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL, so every row needs an id, and the primitive long
        // field always supplies one.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _Id
                "\"CALENDAR_ID\" INTEGER NOT NULL ," + // 1: calendarId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"CONTENT\" TEXT," + // 3: content
                "\"START_DATE\" TEXT," + // 4: startDate
                "\"END_DATE\" TEXT," + // 5: endDate
                "\"START_DATE_LONG\" INTEGER NOT NULL ," + // 6: startDateLong
                "\"END_DATE_LONG\" INTEGER NOT NULL ," + // 7: endDateLong
                "\"IS_REMIND\" INTEGER NOT NULL ," + // 8: isRemind
                "\"REMIND_TIME\" TEXT," + // 9: remindTime
                "\"REPEAT_MODE\" TEXT," + // 10: repeatMode
                "\"ADVANCE_NUM\" TEXT," + // 11: advanceNum
                "\"STATUS\" INTEGER NOT NULL );"); // 12: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHEDULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Schedule entity) {
        // Clearing first means any String skipped below leaves its parameter unbound, so that
        // column is written as NULL.
        stmt.clearBindings();
        // The primitive key is always bound, so an id of 0 is stored as 0 rather than left for
        // SQLite to assign.
        stmt.bindLong(1, entity.get_Id());
        stmt.bindLong(2, entity.getCalendarId());
        stmt.bindLong(3, entity.getUserId());
 
        // Each String is bound only when non-null, and its parameter number is its ordinal plus
        // one; content has ordinal 3 and goes to parameter 4.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(5, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(6, endDate);
        }
        // Parameters 7 and 8 take the long times; both columns are NOT NULL, matching the
        // primitive fields that always have a value.
        stmt.bindLong(7, entity.getStartDateLong());
        stmt.bindLong(8, entity.getEndDateLong());
        // isRemind is an int written into an INTEGER column; no other value is derived from it
        // here.
        stmt.bindLong(9, entity.getIsRemind());
 
        String remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindString(10, remindTime);
        }
 
        String repeatMode = entity.getRepeatMode();
        if (repeatMode != null) {
            stmt.bindString(11, repeatMode);
        }
 
        // advanceNum is stored in a TEXT column as a String, not as a number.
        String advanceNum = entity.getAdvanceNum();
        if (advanceNum != null) {
            stmt.bindString(12, advanceNum);
        }
        // status goes into parameter 13, the last column; a new column needs a parameter after it
        // in both overloads.
        stmt.bindLong(13, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Schedule entity) {
        // Same binding as the overload above, for the platform SQLiteStatement; a column change
        // needs both updated.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_Id());
        stmt.bindLong(2, entity.getCalendarId());
        stmt.bindLong(3, entity.getUserId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(5, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(6, endDate);
        }
        stmt.bindLong(7, entity.getStartDateLong());
        stmt.bindLong(8, entity.getEndDateLong());
        stmt.bindLong(9, entity.getIsRemind());
 
        String remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindString(10, remindTime);
        }
 
        String repeatMode = entity.getRepeatMode();
        if (repeatMode != null) {
            stmt.bindString(11, repeatMode);
        }
 
        String advanceNum = entity.getAdvanceNum();
        if (advanceNum != null) {
            stmt.bindString(12, advanceNum);
        }
        stmt.bindLong(13, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check because _id is NOT NULL; the long read at offset is boxed into the key.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Schedule readEntity(Cursor cursor, int offset) {
        // Reads the thirteen columns from offset in schema order; with offset 0, startDateLong is
        // column 6 and status column 12, and getLong keeps times beyond the int range intact.
        Schedule entity = new Schedule( //
            cursor.getLong(offset + 0), // _Id
            cursor.getInt(offset + 1), // calendarId
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endDate
            cursor.getLong(offset + 6), // startDateLong
            cursor.getLong(offset + 7), // endDateLong
            cursor.getInt(offset + 8), // isRemind
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remindTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // repeatMode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // advanceNum
            cursor.getInt(offset + 12) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Schedule entity, int offset) {
        // Updates an existing Schedule in place with the same column mapping, overwriting every
        // field including nulls for NULL text.
        entity.set_Id(cursor.getLong(offset + 0));
        entity.setCalendarId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartDateLong(cursor.getLong(offset + 6));
        entity.setEndDateLong(cursor.getLong(offset + 7));
        entity.setIsRemind(cursor.getInt(offset + 8));
        entity.setRemindTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRepeatMode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAdvanceNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Schedule entity, long rowId) {
        // Copies the SQLite row id into _Id after insert; for an INTEGER PRIMARY KEY it equals the
        // stored _id.
        entity.set_Id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Schedule entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_Id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Schedule entity) {
        // A primitive long key always has a value, so there is no "no key yet" state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, so update calls are accepted for schedules.
        return true;
    }

}
