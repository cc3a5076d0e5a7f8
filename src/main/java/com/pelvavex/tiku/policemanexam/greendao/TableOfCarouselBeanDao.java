/*
 * Maps TableOfCarouselBean objects to rows of the carousel_tab SQLite table for greenDAO, with a
 * Long primary key in the _id column. Properties gives each field a fixed ordinal, used as the
 * column's place in CREATE TABLE, as the bind position minus one when writing, and as the cursor
 * index minus offset when reading. The bind and read methods must keep that order in step with the
 * eight columns, or values land in the wrong fields.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "carousel_tab".
*/
public class TableOfCarouselBeanDao extends AbstractDao<TableOfCarouselBean, Long> {

    /**
     * The base DAO uses this table name in the SQL it builds, so it must match the name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "carousel_tab";

    /**
     * Properties of entity TableOfCarouselBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Carouseid is the only primary-key property and is stored in _id, while the other seven
         * are plain text columns named in upper case.
         */
        public final static Property Carouseid = new Property(0, Long.class, "carouseid", true, "_id");
        public final static Property CurrentTime = new Property(1, String.class, "currentTime", false, "CURRENT_TIME");
        public final static Property LastTime = new Property(2, String.class, "lastTime", false, "LAST_TIME");
        public final static Property CurrentExamid = new Property(3, String.class, "currentExamid", false, "CURRENT_EXAMID");
        public final static Property CurrentCityid = new Property(4, String.class, "currentCityid", false, "CURRENT_CITYID");
        public final static Property PhoneNum = new Property(5, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property CurrentPosition = new Property(6, String.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property NumPosition = new Property(7, String.class, "numPosition", false, "NUM_POSITION");
    }


    public TableOfCarouselBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TableOfCarouselBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Names are double-quoted so that CURRENT_TIME, which is also an SQLite keyword, can serve
        // as a column name, and AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"carousel_tab\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: carouseid
                "\"CURRENT_TIME\" TEXT," + // 1: currentTime
                "\"LAST_TIME\" TEXT," + // 2: lastTime
                "\"CURRENT_EXAMID\" TEXT," + // 3: currentExamid
                "\"CURRENT_CITYID\" TEXT," + // 4: currentCityid
                "\"PHONE_NUM\" TEXT," + // 5: phoneNum
                "\"CURRENT_POSITION\" TEXT," + // 6: currentPosition
                "\"NUM_POSITION\" TEXT);"); // 7: numPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone does not raise an error, and
        // the drop removes all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"carousel_tab\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfCarouselBean entity) {
        // Statements are reused across rows, so bindings are cleared first, and a null field left
        // unbound is then stored as NULL rather than keeping the previous row's value.
        stmt.clearBindings();
 
        // A null id is left unbound so that SQLite assigns a new _id on insert, and bind positions
        // are 1-based, one above the property ordinal.
        Long carouseid = entity.getCarouseid();
        if (carouseid != null) {
            stmt.bindLong(1, carouseid);
        }
 
        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(2, currentTime);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(3, lastTime);
        }
 
        String currentExamid = entity.getCurrentExamid();
        if (currentExamid != null) {
            stmt.bindString(4, currentExamid);
        }
 
        String currentCityid = entity.getCurrentCityid();
        if (currentCityid != null) {
            stmt.bindString(5, currentCityid);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(6, phoneNum);
        }
 
        String currentPosition = entity.getCurrentPosition();
        if (currentPosition != null) {
            stmt.bindString(7, currentPosition);
        }
 
        String numPosition = entity.getNumPosition();
        if (numPosition != null) {
            stmt.bindString(8, numPosition);
        }
    }

    /**
     * Does the same binding as the overload above but for a plain Android SQLiteStatement, so both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfCarouselBean entity) {
        stmt.clearBindings();
 
        Long carouseid = entity.getCarouseid();
        if (carouseid != null) {
            stmt.bindLong(1, carouseid);
        }
 
        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(2, currentTime);
        }
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(3, lastTime);
        }
 
        String currentExamid = entity.getCurrentExamid();
        if (currentExamid != null) {
            stmt.bindString(4, currentExamid);
        }
 
        String currentCityid = entity.getCurrentCityid();
        if (currentCityid != null) {
            stmt.bindString(5, currentCityid);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(6, phoneNum);
        }
 
        String currentPosition = entity.getCurrentPosition();
        if (currentPosition != null) {
            stmt.bindString(7, currentPosition);
        }
 
        String numPosition = entity.getNumPosition();
        if (numPosition != null) {
            stmt.bindString(8, numPosition);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets one row hold
        // several entities, and the key is at column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TableOfCarouselBean readEntity(Cursor cursor, int offset) {
        // Reads the eight columns in ordinal order and turns SQL NULL into Java null, so with
        // offset 3, carouseid comes from column 3 and numPosition from column 10.
        TableOfCarouselBean entity = new TableOfCarouselBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // carouseid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // currentTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // currentExamid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // currentCityid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phoneNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // currentPosition
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // numPosition
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableOfCarouselBean entity, int offset) {
        // Fills an existing object in place with the same column layout and replaces every field,
        // including those that are null.
        entity.setCarouseid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurrentExamid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrentCityid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoneNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrentPosition(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNumPosition(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TableOfCarouselBean entity, long rowId) {
        // After an insert, the row id SQLite returned becomes the entity's carouseid, so a later
        // update or delete of the same object targets that row.
        entity.setCarouseid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TableOfCarouselBean entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getCarouseid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TableOfCarouselBean entity) {
        // Returns true once the entity has an id, whether it was set before insert or filled in by
        // updateKeyAfterInsert.
        return entity.getCarouseid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls for this entity type.
        return true;
    }
    
}
