/*
 * Maps TableOfExampaperData to a six-column table keyed by an autoincrement _id, which greenDAO
 * sees as a Long key. bindValues fills statement slots 1 to 6 in Properties order and skips each
 * null reference field, so that field stays SQL NULL. readEntity reads the same columns back from
 * a cursor offset. When primary_id is null, the inserted row gets a new id, and
 * updateKeyAfterInsert writes it back into the entity so later updates and deletes can find the
 * row. The Property ordinals, the column order and both bindValues methods must change together.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_OF_EXAMPAPER_DATA".
*/
public class TableOfExampaperDataDao extends AbstractDao<TableOfExampaperData, Long> {

    public static final String TABLENAME = "TABLE_OF_EXAMPAPER_DATA";

    /**
     * Properties of entity TableOfExampaperData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks this as the primary key; its column is named _id, not PRIMARY_ID.
         */
        public final static Property Primary_id = new Property(0, Long.class, "primary_id", true, "_id");
        public final static Property Flag = new Property(1, String.class, "flag", false, "FLAG");
        public final static Property Ctype = new Property(2, String.class, "ctype", false, "CTYPE");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        /**
         * Declared as int, so PAPER_TYPE is NOT NULL and reads back as a plain int without a null
         * check.
         */
        public final static Property Paper_type = new Property(4, int.class, "paper_type", false, "PAPER_TYPE");
        /**
         * Kept as one TEXT value; this DAO stores and returns the string without parsing it.
         */
        public final static Property Jsenoftheexampaperbean = new Property(5, String.class, "jsenoftheexampaperbean", false, "JSENOFTHEEXAMPAPERBEAN");
    }


    public TableOfExampaperDataDao(DaoConfig config) {
        super(config);
    }
    
    public TableOfExampaperDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids never used before in this table, even after rows
        // are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_EXAMPAPER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primary_id
                "\"FLAG\" TEXT," + // 1: flag
                "\"CTYPE\" TEXT," + // 2: ctype
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PAPER_TYPE\" INTEGER NOT NULL," + // 4: paper_type
                "\"JSENOFTHEEXAMPAPERBEAN\" TEXT);"); // 5: jsenoftheexampaperbean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_EXAMPAPER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfExampaperData entity) {
        // Clearing first leaves each skipped slot unbound, which SQLite treats as NULL, instead of
        // carrying over the previous row's value.
        stmt.clearBindings();
 
        Long primary_id = entity.getPrimary_id();
        // A null id leaves slot 1 unbound, so SQLite picks a new id on insert; an id that is
        // already set is written as given.
        if (primary_id != null) {
            stmt.bindLong(1, primary_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
        // paper_type is a primitive, so it is always bound, and 0 is stored as 0.
        stmt.bindLong(5, entity.getPaper_type());
 
        String jsenoftheexampaperbean = entity.getJsenoftheexampaperbean();
        if (jsenoftheexampaperbean != null) {
            stmt.bindString(6, jsenoftheexampaperbean);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfExampaperData entity) {
        // Mirror of the method above for the platform SQLiteStatement type; keep both in step.
        stmt.clearBindings();
 
        Long primary_id = entity.getPrimary_id();
        if (primary_id != null) {
            stmt.bindLong(1, primary_id);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
 
        String ctype = entity.getCtype();
        if (ctype != null) {
            stmt.bindString(3, ctype);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
        stmt.bindLong(5, entity.getPaper_type());
 
        String jsenoftheexampaperbean = entity.getJsenoftheexampaperbean();
        if (jsenoftheexampaperbean != null) {
            stmt.bindString(6, jsenoftheexampaperbean);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 at the given offset; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TableOfExampaperData readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the column order: id, flag, ctype, exampaper_id,
        // paper_type, then the stored text.
        TableOfExampaperData entity = new TableOfExampaperData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primary_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ctype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exampaper_id
            cursor.getInt(offset + 4), // paper_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // jsenoftheexampaperbean
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableOfExampaperData entity, int offset) {
        entity.setPrimary_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCtype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check is needed here, because the PAPER_TYPE column is NOT NULL.
        entity.setPaper_type(cursor.getInt(offset + 4));
        entity.setJsenoftheexampaperbean(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TableOfExampaperData entity, long rowId) {
        // For an INTEGER PRIMARY KEY, rowId equals the _id value; for example, the first insert
        // into a new table gives 1, which is stored back into primary_id.
        entity.setPrimary_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TableOfExampaperData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPrimary_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableOfExampaperData entity) {
        // An entity built with a null primary_id and not yet inserted reports no key.
        return entity.getPrimary_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
