/*
 * Maps TableOfExampaperListBean objects to rows of the TABLE_OF_EXAMPAPER_LIST_BEAN SQLite table
 * through greenDAO's AbstractDao, which calls the hooks here whenever it saves, loads or keys an
 * entity. Four things share one column order (id, phone, ctype, data, examid, cityid): the
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the cursor
 * offsets. A column that is added or moved must therefore be changed in all four places. Rows are
 * keyed by the Long id held in "_id", and SQLite assigns it when an entity is inserted with a null
 * id.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_OF_EXAMPAPER_LIST_BEAN".
*/
public class TableOfExampaperListBeanDao extends AbstractDao<TableOfExampaperListBean, Long> {

    /**
     * Same table name that createTable and dropTable spell out literally in their SQL, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "TABLE_OF_EXAMPAPER_LIST_BEAN";

    /**
     * Properties of entity TableOfExampaperListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the column's position, so Id (0) is "_id", read at offset + 0 and bound at
         * index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Ctype = new Property(2, String.class, "ctype", false, "CTYPE");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Examid = new Property(4, String.class, "examid", false, "EXAMID");
        public final static Property Cityid = new Property(5, String.class, "cityid", false, "CITYID");
    }


    /**
     * The config carries the database and column metadata that AbstractDao uses for every
     * statement it builds.
     */
    public TableOfExampaperListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TableOfExampaperListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "TABLE_OF_EXAMPAPER_LIST_BEAN" (...), so a repeat call does nothing; with false SQLite
        // raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is an INTEGER key; the other five columns are nullable TEXT, which matches the
        // null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_EXAMPAPER_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"CTYPE\" TEXT," + // 2: ctype
                "\"DATA\" TEXT," + // 3: data
                "\"EXAMID\" TEXT," + // 4: examid
                "\"CITYID\" TEXT);"); // 5: cityid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error when the table is missing; with true the drop
        // is silent in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_EXAMPAPER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets every parameter to NULL first, so a null field is skipped and stored as
     * NULL instead of keeping the previous entity's value; a null id leaves _id NULL for SQLite to
     * assign. Indexes are ordinal + 1 because SQLite parameters start at 1, e.g. cityid (ordinal
     * 5) binds at 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String examid = entity.getExamid();
        if (examid != null) {
            stmt.bindString(5, examid);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(6, cityid);
        }
    }

    /**
     * Same bindings for a plain Android SQLiteStatement; both overloads must stay identical or
     * rows written by the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
 
        String examid = entity.getExamid();
        if (examid != null) {
            stmt.bindString(5, examid);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(6, cityid);
        }
    }

    /**
     * isNull is checked before getLong, so a NULL _id gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the cursor, e.g. offset 3 reads _id from
     * column 3 and cityid from column 8; NULL columns become null fields.
     */
    @Override
    public TableOfExampaperListBean readEntity(Cursor cursor, int offset) {
        TableOfExampaperListBean entity = new TableOfExampaperListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ctype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cityid
        );
        return entity;
    }
     
    /**
     * Same column reads, written into an existing object, so an entity already held can be
     * refreshed from a row.
     */
    @Override
    public void readEntity(Cursor cursor, TableOfExampaperListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * For an INTEGER PRIMARY KEY table the insert's row id is the _id value, so it is copied into
     * the entity and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TableOfExampaperListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reads entity.getId() directly, so entity must be non-null here, unlike getKey.
     */
    @Override
    public boolean hasKey(TableOfExampaperListBean entity) {
        return entity.getId() != null;
    }

    /**
     * true lets AbstractDao run updates on existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
