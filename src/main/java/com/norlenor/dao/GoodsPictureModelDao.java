/*
 * Maps GoodsPictureModel objects to rows of the GOODS_PICTURE_MODEL table for greenDAO's
 * AbstractDao: an auto-increment key plus three nullable TEXT columns. Writes bind the fields by
 * position, reads rebuild an entity from cursor columns starting at a given offset, and the id
 * SQLite assigns on insert is copied back into the entity. Because every field other than the key
 * is a nullable String, a null field is stored as NULL and comes back as null.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.GoodsPictureModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_PICTURE_MODEL".
*/
public class GoodsPictureModelDao extends AbstractDao<GoodsPictureModel, Long> {

    /**
     * Has to match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "GOODS_PICTURE_MODEL";

    /**
     * Properties of entity GoodsPictureModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n gives cursor index offset plus n and bind position n plus one; Id is the
         * primary key on _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property MarkId = new Property(2, String.class, "markId", false, "MARK_ID");
        /**
         * WeightPictures is one String in a TEXT column, stored and read back exactly as given,
         * with no parsing here.
         */
        public final static Property WeightPictures = new Property(3, String.class, "weightPictures", false, "WEIGHT_PICTURES");
    }


    public GoodsPictureModelDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsPictureModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table keeps its rows and its layout.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_PICTURE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"MARK_ID\" TEXT," + // 2: markId
                "\"WEIGHT_PICTURES\" TEXT);"); // 3: weightPictures
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all of its rows; with ifExists false, a missing table makes SQLite
        // raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_PICTURE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsPictureModel entity) {
        // Clearing first turns every parameter to NULL, so a skipped null field stores NULL rather
        // than an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL, letting SQLite assign the next AUTOINCREMENT id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
 
        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(3, markId);
        }
 
        String weightPictures = entity.getWeightPictures();
        if (weightPictures != null) {
            stmt.bindString(4, weightPictures);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsPictureModel entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; positions 1 to 4
        // must match it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
 
        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(3, markId);
        }
 
        String weightPictures = entity.getWeightPictures();
        if (weightPictures != null) {
            stmt.bindString(4, weightPictures);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of this entity's block, located at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsPictureModel readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order 0 to 3, each NULL column becoming null.
        GoodsPictureModel entity = new GoodsPictureModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // markId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // weightPictures
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsPictureModel entity, int offset) {
        // Refreshes all four fields of an existing entity from the cursor, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMarkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeightPictures(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsPictureModel entity, long rowId) {
        // Puts the assigned row id into the entity so that later updates and deletes can target
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsPictureModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsPictureModel entity) {
        // The entity must not be null; true means it already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
