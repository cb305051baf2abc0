/*
 * Maps DrugOrForage objects to and from rows of the DRUG_OR_FORAGE SQLite table through the hooks
 * greenDAO's AbstractDao calls for every read and write. On a write, the entity's fields go
 * through bindValues into a prepared statement. On a read, cursor columns go through readEntity or
 * readKey. After an insert, updateKeyAfterInsert copies the new row id back into the entity.
 * Properties, createTable, both bindValues overloads and both readEntity methods share one column
 * order, so a column that is added or moved must change in all of them together.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.DrugOrForage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRUG_OR_FORAGE".
*/
public class DrugOrForageDao extends AbstractDao<DrugOrForage, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DRUG_OR_FORAGE";

    /**
     * Properties of entity DrugOrForage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column ordinal: readEntity reads it at cursor index
         * offset plus the ordinal, and bindValues binds it at position ordinal plus one. Id is the
         * only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MUserMobile = new Property(1, String.class, "mUserMobile", false, "M_USER_MOBILE");
        public final static Property MGoodsId = new Property(2, String.class, "mGoodsId", false, "M_GOODS_ID");
        /**
         * MNumber and IsDrug are primitives, so their columns are NOT NULL and are always bound;
         * the other fields may be null.
         */
        public final static Property MNumber = new Property(3, int.class, "mNumber", false, "M_NUMBER");
        public final static Property IsDrug = new Property(4, boolean.class, "isDrug", false, "IS_DRUG");
        public final static Property MExpand = new Property(5, String.class, "mExpand", false, "M_EXPAND");
    }


    public DrugOrForageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is only handed to AbstractDao; no method in this class reads it.
     */
    public DrugOrForageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, and its
        // rows and columns stay as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRUG_OR_FORAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_USER_MOBILE\" TEXT," + // 1: mUserMobile
                "\"M_GOODS_ID\" TEXT," + // 2: mGoodsId
                "\"M_NUMBER\" INTEGER NOT NULL ," + // 3: mNumber
                "\"IS_DRUG\" INTEGER NOT NULL ," + // 4: isDrug
                "\"M_EXPAND\" TEXT);"); // 5: mExpand
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row; with ifExists false, SQLite raises an error if the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRUG_OR_FORAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrugOrForage entity) {
        // Clearing first sets all six parameters to NULL, so a null field skipped below stores
        // NULL instead of whatever was bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next AUTOINCREMENT row
        // id, which updateKeyAfterInsert then stores.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mUserMobile = entity.getMUserMobile();
        if (mUserMobile != null) {
            stmt.bindString(2, mUserMobile);
        }
 
        String mGoodsId = entity.getMGoodsId();
        if (mGoodsId != null) {
            stmt.bindString(3, mGoodsId);
        }
        stmt.bindLong(4, entity.getMNumber());
        // The boolean is stored as an integer: true writes 1 and false writes 0.
        stmt.bindLong(5, entity.getIsDrug() ? 1L: 0L);
 
        String mExpand = entity.getMExpand();
        if (mExpand != null) {
            stmt.bindString(6, mExpand);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrugOrForage entity) {
        // Binds the same positions in the same order as the DatabaseStatement overload, for the
        // platform statement type; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mUserMobile = entity.getMUserMobile();
        if (mUserMobile != null) {
            stmt.bindString(2, mUserMobile);
        }
 
        String mGoodsId = entity.getMGoodsId();
        if (mGoodsId != null) {
            stmt.bindString(3, mGoodsId);
        }
        stmt.bindLong(4, entity.getMNumber());
        stmt.bindLong(5, entity.getIsDrug() ? 1L: 0L);
 
        String mExpand = entity.getMExpand();
        if (mExpand != null) {
            stmt.bindString(6, mExpand);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset; offset is
        // nonzero when other columns come before this entity's in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrugOrForage readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in column order. isDrug comes back true
        // for any nonzero stored value, so 1 reads as true and 0 as false.
        DrugOrForage entity = new DrugOrForage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mUserMobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mGoodsId
            cursor.getInt(offset + 3), // mNumber
            cursor.getShort(offset + 4) != 0, // isDrug
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mExpand
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrugOrForage entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field, nulls included, from the
        // same columns the constructing readEntity reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMUserMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMGoodsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMNumber(cursor.getInt(offset + 3));
        entity.setIsDrug(cursor.getShort(offset + 4) != 0);
        entity.setMExpand(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DrugOrForage entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it in the entity lets later update
        // and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrugOrForage entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrugOrForage entity) {
        // The entity must not be null; true means it already holds a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches the entity having setters for every field, which
        // updateKeyAfterInsert and the in-place readEntity both depend on.
        return true;
    }
    
}
