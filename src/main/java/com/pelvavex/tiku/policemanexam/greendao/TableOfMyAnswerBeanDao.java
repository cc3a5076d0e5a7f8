/*
 * Stores TableOfMyAnswerBean objects as rows of the TABLE_OF_MY_ANSWER_BEAN SQLite table by
 * filling in the hooks that greenDAO's AbstractDao calls to write, read and key entities. Each row
 * has an auto-assigned Long id in "_id" followed by ten nullable TEXT columns: phone, answer_id,
 * exampaper_id, parameters, status, completion, paper_type, starttime, commit_complete and
 * usetime. All of them are stored as strings, so any numeric or time-like values must be converted
 * by the caller. The order of the Properties ordinals also fixes the order of the CREATE TABLE
 * columns, the bind indexes and the cursor offsets. When any one of these changes, all of them
 * must change in step.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.policemanexam.bean.TableOfMyAnswerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_OF_MY_ANSWER_BEAN".
*/
public class TableOfMyAnswerBeanDao extends AbstractDao<TableOfMyAnswerBean, Long> {

    /**
     * Identical to the table name written literally into createTable and dropTable; the three must
     * agree.
     */
    public static final String TABLENAME = "TABLE_OF_MY_ANSWER_BEAN";

    /**
     * Properties of entity TableOfMyAnswerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal passed to each Property is the column's position in the table and in the
         * cursor read, e.g. Usetime (10) is read at offset + 10 and bound at index 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Answer_id = new Property(2, String.class, "answer_id", false, "ANSWER_ID");
        public final static Property Exampaper_id = new Property(3, String.class, "exampaper_id", false, "EXAMPAPER_ID");
        /**
         * Parameters, Status, Completion, Starttime, Commit_complete and Usetime are all
         * String-typed, so query conditions on them compare text, not numbers.
         */
        public final static Property Parameters = new Property(4, String.class, "parameters", false, "PARAMETERS");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Completion = new Property(6, String.class, "completion", false, "COMPLETION");
        public final static Property Paper_type = new Property(7, String.class, "paper_type", false, "PAPER_TYPE");
        public final static Property Starttime = new Property(8, String.class, "starttime", false, "STARTTIME");
        public final static Property Commit_complete = new Property(9, String.class, "commit_complete", false, "COMMIT_COMPLETE");
        public final static Property Usetime = new Property(10, String.class, "usetime", false, "USETIME");
    }


    /**
     * The config supplies the database and column metadata that AbstractDao uses for the
     * statements it prepares.
     */
    public TableOfMyAnswerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TableOfMyAnswerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "TABLE_OF_MY_ANSWER_BEAN" (...), which is harmless to repeat; with false SQLite raises
        // an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The eleven columns are listed in ordinal order. _id is the only INTEGER column and the
        // only one with a constraint; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_MY_ANSWER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"ANSWER_ID\" TEXT," + // 2: answer_id
                "\"EXAMPAPER_ID\" TEXT," + // 3: exampaper_id
                "\"PARAMETERS\" TEXT," + // 4: parameters
                "\"STATUS\" TEXT," + // 5: status
                "\"COMPLETION\" TEXT," + // 6: completion
                "\"PAPER_TYPE\" TEXT," + // 7: paper_type
                "\"STARTTIME\" TEXT," + // 8: starttime
                "\"COMMIT_COMPLETE\" TEXT," + // 9: commit_complete
                "\"USETIME\" TEXT);"); // 10: usetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error when the table is missing; with true the drop
        // is skipped silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_MY_ANSWER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first sets all eleven parameters to NULL, so each null field is simply not
     * bound and is stored as NULL instead of keeping the previous entity's value. A null id also
     * leaves _id NULL, so SQLite assigns one on insert. Bind index is ordinal + 1 because SQLite
     * parameters start at 1, e.g. exampaper_id (ordinal 3) binds at 4 and usetime (10) at 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfMyAnswerBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindString(3, answer_id);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(5, parameters);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(7, completion);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(8, paper_type);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String commit_complete = entity.getCommit_complete();
        if (commit_complete != null) {
            stmt.bindString(10, commit_complete);
        }
 
        String usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindString(11, usetime);
        }
    }

    /**
     * Same eleven bindings for an Android SQLiteStatement; a change made to one overload has to be
     * copied to the other, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfMyAnswerBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindString(3, answer_id);
        }
 
        String exampaper_id = entity.getExampaper_id();
        if (exampaper_id != null) {
            stmt.bindString(4, exampaper_id);
        }
 
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(5, parameters);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(7, completion);
        }
 
        String paper_type = entity.getPaper_type();
        if (paper_type != null) {
            stmt.bindString(8, paper_type);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(9, starttime);
        }
 
        String commit_complete = entity.getCommit_complete();
        if (commit_complete != null) {
            stmt.bindString(10, commit_complete);
        }
 
        String usetime = entity.getUsetime();
        if (usetime != null) {
            stmt.bindString(11, usetime);
        }
    }

    /**
     * The key is the first of this entity's columns; isNull is checked first, so a NULL _id gives
     * null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity's eleven columns begin, e.g. offset 0 reads
     * _id at 0 and usetime at 10, offset 2 reads them at 2 and 12. Each NULL column becomes a null
     * field, and the constructor arguments follow the same ordinal order.
     */
    @Override
    public TableOfMyAnswerBean readEntity(Cursor cursor, int offset) {
        TableOfMyAnswerBean entity = new TableOfMyAnswerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answer_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exampaper_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // parameters
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // completion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // paper_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // starttime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // commit_complete
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // usetime
        );
        return entity;
    }
     
    /**
     * Reads the same columns as the constructor form but sets them on an existing entity, so an
     * object already in use can be reloaded from its row.
     */
    @Override
    public void readEntity(Cursor cursor, TableOfMyAnswerBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExampaper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParameters(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompletion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaper_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStarttime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommit_complete(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsetime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Because _id is an INTEGER PRIMARY KEY, the row id SQLite returns after the insert equals the
     * stored _id, so writing it back keeps the entity in step with its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TableOfMyAnswerBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning null instead of reading from it.
     */
    @Override
    public Long getKey(TableOfMyAnswerBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls entity.getId() without a null check, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(TableOfMyAnswerBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao to update existing rows of this table rather than only
     * insert them.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
