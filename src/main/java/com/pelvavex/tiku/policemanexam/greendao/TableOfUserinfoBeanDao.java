/*
 * Persists TableOfUserinfoBean objects in the TABLE_OF_USERINFO_BEAN SQLite table by implementing
 * the write, read and key hooks that greenDAO's AbstractDao calls. The key is named primaryId, not
 * id, and is stored in "_id" with values assigned by SQLite. examPostion is a primitive int stored
 * in a NOT NULL INTEGER column, so it is bound and read without the null checks used for the
 * twelve TEXT columns. The Properties ordinals (0 to 13) fix the order of the CREATE TABLE
 * columns, the 1-based bind indexes and the cursor offsets, and all of these must move together
 * when a column changes.
 */
package com.pelvavex.tiku.policemanexam.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_OF_USERINFO_BEAN".
*/
public class TableOfUserinfoBeanDao extends AbstractDao<TableOfUserinfoBean, Long> {

    /**
     * createTable and dropTable repeat this name literally, so a rename must update all three.
     */
    public static final String TABLENAME = "TABLE_OF_USERINFO_BEAN";

    /**
     * Properties of entity TableOfUserinfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is PrimaryId, so query conditions on the key use this constant; its
         * column is still "_id".
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * The only property with a primitive type (int.class). Its column is declared NOT NULL,
         * which is why its binding and reading skip the null checks.
         */
        public final static Property ExamPostion = new Property(2, int.class, "examPostion", false, "EXAM_POSTION");
        public final static Property ExamId = new Property(3, String.class, "examId", false, "EXAM_ID");
        public final static Property ExamName = new Property(4, String.class, "examName", false, "EXAM_NAME");
        public final static Property CityName = new Property(5, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityId = new Property(6, String.class, "cityId", false, "CITY_ID");
        /**
         * Search_record, VipValidaty, StudentValidaty and SubjectIds are plain String columns;
         * whatever structure the caller puts in them is stored as text.
         */
        public final static Property Search_record = new Property(7, String.class, "search_record", false, "SEARCH_RECORD");
        public final static Property VipType = new Property(8, String.class, "vipType", false, "VIP_TYPE");
        public final static Property VipValidaty = new Property(9, String.class, "vipValidaty", false, "VIP_VALIDATY");
        public final static Property StudentType = new Property(10, String.class, "studentType", false, "STUDENT_TYPE");
        public final static Property StudentValidaty = new Property(11, String.class, "studentValidaty", false, "STUDENT_VALIDATY");
        public final static Property SubjectIds = new Property(12, String.class, "subjectIds", false, "SUBJECT_IDS");
        public final static Property Picture = new Property(13, String.class, "picture", false, "PICTURE");
    }


    /**
     * The config provides the database and column metadata that AbstractDao relies on.
     */
    public TableOfUserinfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TableOfUserinfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "TABLE_OF_USERINFO_BEAN" (...), so a
        // repeat call does nothing; false makes SQLite raise an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fourteen columns in ordinal order. Besides the _id key, EXAM_POSTION is the only column
        // with a constraint: a row without it is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_OF_USERINFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"PHONE\" TEXT," + // 1: phone
                "\"EXAM_POSTION\" INTEGER NOT NULL," + // 2: examPostion
                "\"EXAM_ID\" TEXT," + // 3: examId
                "\"EXAM_NAME\" TEXT," + // 4: examName
                "\"CITY_NAME\" TEXT," + // 5: cityName
                "\"CITY_ID\" TEXT," + // 6: cityId
                "\"SEARCH_RECORD\" TEXT," + // 7: search_record
                "\"VIP_TYPE\" TEXT," + // 8: vipType
                "\"VIP_VALIDATY\" TEXT," + // 9: vipValidaty
                "\"STUDENT_TYPE\" TEXT," + // 10: studentType
                "\"STUDENT_VALIDATY\" TEXT," + // 11: studentValidaty
                "\"SUBJECT_IDS\" TEXT," + // 12: subjectIds
                "\"PICTURE\" TEXT);"); // 13: picture
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite raises an error if the table is absent; with true the drop is
        // silent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_OF_USERINFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first makes every parameter NULL, so each null String field is left unbound
     * and stored as NULL, and a null primaryId lets SQLite assign _id. Indexes are ordinal + 1,
     * e.g. cityId (ordinal 6) binds at 7 and picture (13) at 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableOfUserinfoBean entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // Bound without a null check because an int always has a value, so the NOT NULL column is
        // always filled (an unset int goes in as 0).
        stmt.bindLong(3, entity.getExamPostion());
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(4, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String search_record = entity.getSearch_record();
        if (search_record != null) {
            stmt.bindString(8, search_record);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(9, vipType);
        }
 
        String vipValidaty = entity.getVipValidaty();
        if (vipValidaty != null) {
            stmt.bindString(10, vipValidaty);
        }
 
        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(11, studentType);
        }
 
        String studentValidaty = entity.getStudentValidaty();
        if (studentValidaty != null) {
            stmt.bindString(12, studentValidaty);
        }
 
        String subjectIds = entity.getSubjectIds();
        if (subjectIds != null) {
            stmt.bindString(13, subjectIds);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(14, picture);
        }
    }

    /**
     * Same fourteen bindings for an Android SQLiteStatement; any change must be mirrored in the
     * DatabaseStatement overload so both write paths store the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableOfUserinfoBean entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
        // As in the other overload, examPostion is always bound, which satisfies the column's NOT
        // NULL constraint.
        stmt.bindLong(3, entity.getExamPostion());
 
        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(4, examId);
        }
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(6, cityName);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(7, cityId);
        }
 
        String search_record = entity.getSearch_record();
        if (search_record != null) {
            stmt.bindString(8, search_record);
        }
 
        String vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindString(9, vipType);
        }
 
        String vipValidaty = entity.getVipValidaty();
        if (vipValidaty != null) {
            stmt.bindString(10, vipValidaty);
        }
 
        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(11, studentType);
        }
 
        String studentValidaty = entity.getStudentValidaty();
        if (studentValidaty != null) {
            stmt.bindString(12, studentValidaty);
        }
 
        String subjectIds = entity.getSubjectIds();
        if (subjectIds != null) {
            stmt.bindString(13, subjectIds);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(14, picture);
        }
    }

    /**
     * Reads the key from this entity's first column; a NULL _id gives null because isNull is
     * checked first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity's fourteen columns begin, e.g. offset 0 reads
     * _id at 0, examPostion at 2 and picture at 13. Every TEXT column maps NULL to null;
     * examPostion uses getInt directly because its column cannot hold NULL.
     */
    @Override
    public TableOfUserinfoBean readEntity(Cursor cursor, int offset) {
        TableOfUserinfoBean entity = new TableOfUserinfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.getInt(offset + 2), // examPostion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // examId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // search_record
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vipType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vipValidaty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // studentType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentValidaty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subjectIds
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // picture
        );
        return entity;
    }
     
    /**
     * Same column reads as the constructor form, written with setters into an existing entity so
     * it can be refreshed from its row.
     */
    @Override
    public void readEntity(Cursor cursor, TableOfUserinfoBean entity, int offset) {
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamPostion(cursor.getInt(offset + 2));
        entity.setExamId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExamName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSearch_record(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVipType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVipValidaty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStudentType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentValidaty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubjectIds(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPicture(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * For an INTEGER PRIMARY KEY table the row id returned by the insert is the _id value, so it
     * is stored in primaryId and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TableOfUserinfoBean entity, long rowId) {
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    /**
     * Returns the primaryId, or null when entity itself is null.
     */
    @Override
    public Long getKey(TableOfUserinfoBean entity) {
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    /**
     * Calls entity.getPrimaryId() without a null check, so entity must be non-null.
     */
    @Override
    public boolean hasKey(TableOfUserinfoBean entity) {
        return entity.getPrimaryId() != null;
    }

    /**
     * true lets AbstractDao update existing user-info rows, not just insert new ones.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
