/*
 * Maps MarkRecordModel objects to rows of the MARK_RECORD_MODEL table through the hooks greenDAO's
 * AbstractDao calls for inserts, updates and loads. There are sixteen columns: an auto-increment
 * key, twelve nullable TEXT fields, and three primitive fields (longitude, latitude and
 * rangeMeter) that are always present. Writes bind fields by position, reads rebuild entities from
 * cursor columns that start at an offset, and the row id SQLite assigns on insert is copied back
 * into the entity. Properties, createTable, both bindValues overloads and both readEntity methods
 * share one column order and must be changed together.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.MarkRecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MARK_RECORD_MODEL".
*/
public class MarkRecordModelDao extends AbstractDao<MarkRecordModel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MARK_RECORD_MODEL";

    /**
     * Properties of entity MarkRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor index offset plus n and bound at position n plus one; Id is
         * the primary key on _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FarmId = new Property(1, String.class, "farmId", false, "FARM_ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property FarmGroupCode = new Property(3, String.class, "farmGroupCode", false, "FARM_GROUP_CODE");
        public final static Property FarmName = new Property(4, String.class, "farmName", false, "FARM_NAME");
        public final static Property FarmAddress = new Property(5, String.class, "farmAddress", false, "FARM_ADDRESS");
        public final static Property FarmDetailAddress = new Property(6, String.class, "farmDetailAddress", false, "FARM_DETAIL_ADDRESS");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        /**
         * Longitude and Latitude are primitive doubles in REAL NOT NULL columns, and RangeMeter
         * below is a primitive long; these three are always bound and never read back as null.
         */
        public final static Property Longitude = new Property(8, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(9, double.class, "latitude", false, "LATITUDE");
        public final static Property RangeMeter = new Property(10, long.class, "rangeMeter", false, "RANGE_METER");
        /**
         * CreateTime is kept as a String in TEXT, and no date parsing happens in this class.
         */
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
        /**
         * DeleteFlag, and IsLeave below, are Strings rather than booleans, so their text is stored
         * exactly as given.
         */
        public final static Property DeleteFlag = new Property(12, String.class, "deleteFlag", false, "DELETE_FLAG");
        public final static Property LabelNumber = new Property(13, String.class, "labelNumber", false, "LABEL_NUMBER");
        public final static Property IsLeave = new Property(14, String.class, "isLeave", false, "IS_LEAVE");
        public final static Property MarkId = new Property(15, String.class, "markId", false, "MARK_ID");
    }


    public MarkRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is only forwarded to AbstractDao; this class does not use it.
     */
    public MarkRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept unchanged along with its rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LONGITUDE, LATITUDE and RANGE_METER carry NOT NULL, matching the three primitive
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MARK_RECORD_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FARM_ID\" TEXT," + // 1: farmId
                "\"PHONE\" TEXT," + // 2: phone
                "\"FARM_GROUP_CODE\" TEXT," + // 3: farmGroupCode
                "\"FARM_NAME\" TEXT," + // 4: farmName
                "\"FARM_ADDRESS\" TEXT," + // 5: farmAddress
                "\"FARM_DETAIL_ADDRESS\" TEXT," + // 6: farmDetailAddress
                "\"ADDRESS\" TEXT," + // 7: address
                "\"LONGITUDE\" REAL NOT NULL ," + // 8: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 9: latitude
                "\"RANGE_METER\" INTEGER NOT NULL ," + // 10: rangeMeter
                "\"CREATE_TIME\" TEXT," + // 11: createTime
                "\"DELETE_FLAG\" TEXT," + // 12: deleteFlag
                "\"LABEL_NUMBER\" TEXT," + // 13: labelNumber
                "\"IS_LEAVE\" TEXT," + // 14: isLeave
                "\"MARK_ID\" TEXT);"); // 15: markId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes every mark record; without IF EXISTS, a missing table causes an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarkRecordModel entity) {
        // Resets all sixteen parameters to NULL so that each null String field skipped below
        // stores NULL, not a value left from a previous entity on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, so the insert receives a new AUTOINCREMENT id.
            stmt.bindLong(1, id);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(2, farmId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String farmGroupCode = entity.getFarmGroupCode();
        if (farmGroupCode != null) {
            stmt.bindString(4, farmGroupCode);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(5, farmName);
        }
 
        String farmAddress = entity.getFarmAddress();
        if (farmAddress != null) {
            stmt.bindString(6, farmAddress);
        }
 
        String farmDetailAddress = entity.getFarmDetailAddress();
        if (farmDetailAddress != null) {
            stmt.bindString(7, farmDetailAddress);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // The primitive fields are bound unconditionally, one position after their ordinal:
        // longitude (ordinal 8) at 9, latitude (9) at 10 and rangeMeter (10) at 11. An entity
        // whose fields were never set therefore writes 0.0, 0.0 and 0.
        stmt.bindDouble(9, entity.getLongitude());
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindLong(11, entity.getRangeMeter());
 
        // The String fields resume at position 12 for createTime and go up to 16 for markId, each
        // left NULL when the field is null.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        String deleteFlag = entity.getDeleteFlag();
        if (deleteFlag != null) {
            stmt.bindString(13, deleteFlag);
        }
 
        String labelNumber = entity.getLabelNumber();
        if (labelNumber != null) {
            stmt.bindString(14, labelNumber);
        }
 
        String isLeave = entity.getIsLeave();
        if (isLeave != null) {
            stmt.bindString(15, isLeave);
        }
 
        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(16, markId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MarkRecordModel entity) {
        // Same sixteen positions as the DatabaseStatement overload, for the platform statement
        // type; any change to one must go into the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(2, farmId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String farmGroupCode = entity.getFarmGroupCode();
        if (farmGroupCode != null) {
            stmt.bindString(4, farmGroupCode);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(5, farmName);
        }
 
        String farmAddress = entity.getFarmAddress();
        if (farmAddress != null) {
            stmt.bindString(6, farmAddress);
        }
 
        String farmDetailAddress = entity.getFarmDetailAddress();
        if (farmDetailAddress != null) {
            stmt.bindString(7, farmDetailAddress);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // The three primitive bindings here must match positions 9 to 11 in the other overload.
        stmt.bindDouble(9, entity.getLongitude());
        stmt.bindDouble(10, entity.getLatitude());
        stmt.bindLong(11, entity.getRangeMeter());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        String deleteFlag = entity.getDeleteFlag();
        if (deleteFlag != null) {
            stmt.bindString(13, deleteFlag);
        }
 
        String labelNumber = entity.getLabelNumber();
        if (labelNumber != null) {
            stmt.bindString(14, labelNumber);
        }
 
        String isLeave = entity.getIsLeave();
        if (isLeave != null) {
            stmt.bindString(15, isLeave);
        }
 
        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(16, markId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset, the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MarkRecordModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 15. The double and long columns are read
        // directly without a null check, since NOT NULL guarantees a value.
        MarkRecordModel entity = new MarkRecordModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // farmId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmGroupCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // farmName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // farmAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // farmDetailAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.getDouble(offset + 8), // longitude
            cursor.getDouble(offset + 9), // latitude
            cursor.getLong(offset + 10), // rangeMeter
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deleteFlag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // labelNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // isLeave
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // markId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MarkRecordModel entity, int offset) {
        // Overwrites all sixteen fields of an existing entity, setting the String fields to null
        // where their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFarmId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmGroupCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFarmName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFarmAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFarmDetailAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without isNull checks, like the constructor path, because these columns are NOT
        // NULL.
        entity.setLongitude(cursor.getDouble(offset + 8));
        entity.setLatitude(cursor.getDouble(offset + 9));
        entity.setRangeMeter(cursor.getLong(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeleteFlag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLabelNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsLeave(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMarkId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MarkRecordModel entity, long rowId) {
        // Copies the assigned row id into the entity so that later updates and deletes can locate
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MarkRecordModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MarkRecordModel entity) {
        // The entity must not be null; true means it already carries a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every field has a setter, which updateKeyAfterInsert and the in-place
        // readEntity rely on.
        return true;
    }
    
}
