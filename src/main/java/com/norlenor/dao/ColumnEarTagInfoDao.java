/*
 * Maps ColumnEarTagInfo objects to rows of the COLUMN_EAR_TAG_INFO table and back, serving the
 * greenDAO AbstractDao base class that runs inserts, updates, loads and deletes. The static
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity into a
 * prepared statement, and readKey and the two readEntity methods copy a cursor row back out. All
 * of them rely on one column order, id first and pictureUrl tenth, which the Properties ordinals
 * also record. After an insert the base class calls updateKeyAfterInsert so the object carries its
 * new row id, and the single query method lists rows by KEY_ID.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COLUMN_EAR_TAG_INFO".
*/
public class ColumnEarTagInfoDao extends AbstractDao<ColumnEarTagInfo, Long> {

    /**
     * Unquoted table name; createTable and dropTable quote it themselves in their SQL.
     */
    public static final String TABLENAME = "COLUMN_EAR_TAG_INFO";

    /**
     * Properties of entity ColumnEarTagInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable, so bindValues binds it at
         * ordinal plus one and readEntity reads it at offset plus ordinal. Id is the only key and
         * maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyId = new Property(1, Long.class, "keyId", false, "KEY_ID");
        public final static Property MarkId = new Property(2, String.class, "markId", false, "MARK_ID");
        public final static Property LabelNumber = new Property(3, String.class, "labelNumber", false, "LABEL_NUMBER");
        public final static Property OldLabelNumber = new Property(4, String.class, "oldLabelNumber", false, "OLD_LABEL_NUMBER");
        public final static Property OriginalNumber = new Property(5, String.class, "originalNumber", false, "ORIGINAL_NUMBER");
        public final static Property BreedName = new Property(6, String.class, "breedName", false, "BREED_NAME");
        public final static Property TypeName = new Property(7, String.class, "typeName", false, "TYPE_NAME");
        public final static Property YearMonthDay = new Property(8, String.class, "yearMonthDay", false, "YEAR_MONTH_DAY");
        public final static Property PictureUrl = new Property(9, String.class, "pictureUrl", false, "PICTURE_URL");
    }

    /**
     * Built lazily on the first call of _queryColumnMsgModel_ColumnEarTagList and then reused for
     * every later call from any thread.
     */
    private Query<ColumnEarTagInfo> columnMsgModel_ColumnEarTagListQuery;

    public ColumnEarTagInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ColumnEarTagInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call succeeds on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse a row id, even after the highest row is deleted.
        // The column order here must match the Properties ordinals and the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_EAR_TAG_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY_ID\" INTEGER," + // 1: keyId
                "\"MARK_ID\" TEXT," + // 2: markId
                "\"LABEL_NUMBER\" TEXT," + // 3: labelNumber
                "\"OLD_LABEL_NUMBER\" TEXT," + // 4: oldLabelNumber
                "\"ORIGINAL_NUMBER\" TEXT," + // 5: originalNumber
                "\"BREED_NAME\" TEXT," + // 6: breedName
                "\"TYPE_NAME\" TEXT," + // 7: typeName
                "\"YEAR_MONTH_DAY\" TEXT," + // 8: yearMonthDay
                "\"PICTURE_URL\" TEXT);"); // 9: pictureUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_EAR_TAG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnEarTagInfo entity) {
        // The statement is reused across rows, so bindings are cleared first. A null field is then
        // left unbound and stored as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns the next row id, which
        // updateKeyAfterInsert then writes back into the object.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(2, keyId);
        }
 
        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(3, markId);
        }
 
        String labelNumber = entity.getLabelNumber();
        if (labelNumber != null) {
            stmt.bindString(4, labelNumber);
        }
 
        String oldLabelNumber = entity.getOldLabelNumber();
        if (oldLabelNumber != null) {
            stmt.bindString(5, oldLabelNumber);
        }
 
        String originalNumber = entity.getOriginalNumber();
        if (originalNumber != null) {
            stmt.bindString(6, originalNumber);
        }
 
        String breedName = entity.getBreedName();
        if (breedName != null) {
            stmt.bindString(7, breedName);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(8, typeName);
        }
 
        String yearMonthDay = entity.getYearMonthDay();
        if (yearMonthDay != null) {
            stmt.bindString(9, yearMonthDay);
        }
 
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(10, pictureUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnEarTagInfo entity) {
        // Same binding as the DatabaseStatement overload, for the Android statement class; a
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(2, keyId);
        }
 
        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(3, markId);
        }
 
        String labelNumber = entity.getLabelNumber();
        if (labelNumber != null) {
            stmt.bindString(4, labelNumber);
        }
 
        String oldLabelNumber = entity.getOldLabelNumber();
        if (oldLabelNumber != null) {
            stmt.bindString(5, oldLabelNumber);
        }
 
        String originalNumber = entity.getOriginalNumber();
        if (originalNumber != null) {
            stmt.bindString(6, originalNumber);
        }
 
        String breedName = entity.getBreedName();
        if (breedName != null) {
            stmt.bindString(7, breedName);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(8, typeName);
        }
 
        String yearMonthDay = entity.getYearMonthDay();
        if (yearMonthDay != null) {
            stmt.bindString(9, yearMonthDay);
        }
 
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(10, pictureUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, nonzero when they follow
        // another entity's columns in a joined query. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ColumnEarTagInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; with offset 3, for example, id comes from
        // cursor column 3 and pictureUrl from column 12. isNull is checked first because getLong
        // on a NULL column would return 0 instead of null.
        ColumnEarTagInfo entity = new ColumnEarTagInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // keyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // markId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labelNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // oldLabelNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // originalNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // breedName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // typeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // yearMonthDay
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // pictureUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ColumnEarTagInfo entity, int offset) {
        // Refills an existing object in place, so every field is overwritten, including those now
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMarkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabelNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOldLabelNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOriginalNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBreedName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYearMonthDay(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPictureUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ColumnEarTagInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value itself, so this
        // makes the object match its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ColumnEarTagInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColumnEarTagInfo entity) {
        // Unlike getKey, this needs a non-null entity; an entity with no id counts as not yet
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "columnEarTagList" to-many relationship of ColumnMsgModel. */
    public List<ColumnEarTagInfo> _queryColumnMsgModel_ColumnEarTagList(Long keyId) {
        // The lock covers only the lazy build, so threads making their first call at the same time
        // cannot each build a query and overwrite the shared field.
        synchronized (this) {
            if (columnMsgModel_ColumnEarTagListQuery == null) {
                QueryBuilder<ColumnEarTagInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves the KEY_ID placeholder; the real value is set on each
                // call as parameter 0.
                queryBuilder.where(Properties.KeyId.eq(null));
                columnMsgModel_ColumnEarTagListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting parameter 0
        // cannot change the value another thread's list call is using.
        Query<ColumnEarTagInfo> query = columnMsgModel_ColumnEarTagListQuery.forCurrentThread();
        query.setParameter(0, keyId);
        return query.list();
    }

}
