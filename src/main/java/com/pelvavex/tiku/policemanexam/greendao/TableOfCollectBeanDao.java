/*
 * Maps TableOfCollectBean to a four-column table with no primary key column, so the DAO's key type
 * is Void. bindValues writes entity fields into statement slots 1 to 4 in Properties order, and
 * readEntity reads cursor columns from an offset in the same order. The Property ordinals, the
 * CREATE TABLE column order and both bindValues methods must therefore change together. Booleans
 * are stored as INTEGER 1 or 0, and a null questionid as SQL NULL. readKey, getKey and
 * updateKeyAfterInsert all return null, so no key is tracked for these rows.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.policemanexam.bean.TableOfCollectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_OF_COLLECT_BEAN".
*/
public class TableOfCollectBeanDao extends AbstractDao<TableOfCollectBean, Void> {

    public static final String TABLENAME = "TABLE_OF_COLLECT_BEAN";

    /**
     * Properties of entity TableOfCollectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the cursor offsets below rely on; false
         * marks the column as not a primary key.
         */
        public final static Property Exampaper_id = new Property(0, long.class, "exampaper_id", false, "EXAMPAPER_ID");
        public final static Property Questionid = new Property(1, String.class, "questionid", false, "QUESTIONID");
        public final static Property Collection_state = new Property(2, boolean.class, "collection_state", false, "COLLECTION_STATE");
        public final static Property Submit_state = new Property(3, boolean.class, "submit_state", false, "SUBMIT_STATE");
    }


    public TableOfCollectBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TableOfCollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // exampaper_id and both flags are NOT NULL, matching their primitive Java types; only
        // QUESTIONID accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_COLLECT_BEAN\" (" + //
                "\"EXAMPAPER_ID\" INTEGER NOT NULL," + // 0: exampaper_id
                "\"QUESTIONID\" TEXT," + // 1: questionid
                "\"COLLECTION_STATE\" INTEGER NOT NULL," + // 2: collection_state
                "\"SUBMIT_STATE\" INTEGER NOT NULL);"); // 3: submit_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_COLLECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfCollectBean entity) {
        // Clearing first matters because a null questionid skips bindString, so on a reused
        // statement slot 2 would otherwise keep the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getExampaper_id());
 
        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
        // true binds 1 and false binds 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(3, entity.getCollection_state() ? 1L: 0L);
        stmt.bindLong(4, entity.getSubmit_state() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfCollectBean entity) {
        // Same bindings for the platform SQLiteStatement type; keep this method in step with the
        // one above.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getExampaper_id());
 
        String questionid = entity.getQuestionid();
        if (questionid != null) {
            stmt.bindString(2, questionid);
        }
        stmt.bindLong(3, entity.getCollection_state() ? 1L: 0L);
        stmt.bindLong(4, entity.getSubmit_state() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read.
        return null;
    }    

    @Override
    public TableOfCollectBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; for example, with offset 2, questionid comes
        // from cursor column 3.
        TableOfCollectBean entity = new TableOfCollectBean( //
            cursor.getLong(offset + 0), // exampaper_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionid
            cursor.getShort(offset + 2) != 0, // collection_state
            cursor.getShort(offset + 3) != 0 // submit_state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableOfCollectBean entity, int offset) {
        // Fills an existing entity in place, reading the same columns in the same order as the
        // constructor form above.
        entity.setExampaper_id(cursor.getLong(offset + 0));
        entity.setQuestionid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCollection_state(cursor.getShort(offset + 2) != 0);
        entity.setSubmit_state(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(TableOfCollectBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TableOfCollectBean entity) {
        // Returns null for every entity, matching readKey, so keyed lookups have nothing to work
        // with.
        return null;
    }

    @Override
    public boolean hasKey(TableOfCollectBean entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
