/*
 * Maps ColumnMsgModel objects to rows of the COLUMN_MSG_MODEL table and back for the greenDAO
 * AbstractDao base class. createTable and dropTable manage the 18-column schema, the two
 * bindValues overloads copy an entity into a statement, and readKey and the two readEntity methods
 * copy a cursor row back. All of them rely on one shared column order. Unlike ColumnEarTagInfoDao,
 * this DAO keeps the DaoSession it is given and hands it to each entity the base class attaches.
 * Its three int flags are stored NOT NULL, and after an insert updateKeyAfterInsert writes the new
 * row id back into the object.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.column.ColumnMsgModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLUMN_MSG_MODEL".
*/
public class ColumnMsgModelDao extends AbstractDao<ColumnMsgModel, Long> {

    /**
     * Unquoted table name; the schema methods add the quotes in their SQL.
     */
    public static final String TABLENAME = "COLUMN_MSG_MODEL";

    /**
     * Properties of entity ColumnMsgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 17 in the same order as the createTable columns. bindValues uses
         * ordinal plus one as the parameter index, so breedingBarId, with ordinal 17, binds at 18.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FarmName = new Property(1, String.class, "farmName", false, "FARM_NAME");
        public final static Property Photo = new Property(2, String.class, "photo", false, "PHOTO");
        public final static Property FarmId = new Property(3, String.class, "farmId", false, "FARM_ID");
        public final static Property DestinationTypeId = new Property(4, String.class, "destinationTypeId", false, "DESTINATION_TYPE_ID");
        public final static Property DestinationTypeName = new Property(5, String.class, "destinationTypeName", false, "DESTINATION_TYPE_NAME");
        public final static Property DestinationName = new Property(6, String.class, "destinationName", false, "DESTINATION_NAME");
        public final static Property DestinationAddress = new Property(7, String.class, "destinationAddress", false, "DESTINATION_ADDRESS");
        public final static Property DestinationAddressCode = new Property(8, String.class, "destinationAddressCode", false, "DESTINATION_ADDRESS_CODE");
        public final static Property OutTime = new Property(9, String.class, "outTime", false, "OUT_TIME");
        public final static Property OutNumber = new Property(10, String.class, "outNumber", false, "OUT_NUMBER");
        /**
         * These three use the primitive int type and so cannot be null on the Java side. That is
         * why their columns are NOT NULL and why they are bound and read without null checks.
         */
        public final static Property IsCattle = new Property(11, int.class, "isCattle", false, "IS_CATTLE");
        public final static Property IsCheckHasinsurance = new Property(12, int.class, "isCheckHasinsurance", false, "IS_CHECK_HASINSURANCE");
        public final static Property IsSingleRegister = new Property(13, int.class, "isSingleRegister", false, "IS_SINGLE_REGISTER");
        public final static Property BreedingHouse = new Property(14, String.class, "breedingHouse", false, "BREEDING_HOUSE");
        public final static Property BreedingHouseId = new Property(15, String.class, "breedingHouseId", false, "BREEDING_HOUSE_ID");
        public final static Property BreedingBar = new Property(16, String.class, "breedingBar", false, "BREEDING_BAR");
        public final static Property BreedingBarId = new Property(17, String.class, "breedingBarId", false, "BREEDING_BAR_ID");
    }

    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * and attachEntity then passes null to every entity.
     */
    private DaoSession daoSession;


    public ColumnMsgModelDao(DaoConfig config) {
        super(config);
    }
    
    public ColumnMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite picks one more than the
        // current largest id and may reuse an id freed by deleting the highest row. An id supplied
        // by the entity is stored as given. The column order here must match Properties,
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_MSG_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FARM_NAME\" TEXT," + // 1: farmName
                "\"PHOTO\" TEXT," + // 2: photo
                "\"FARM_ID\" TEXT," + // 3: farmId
                "\"DESTINATION_TYPE_ID\" TEXT," + // 4: destinationTypeId
                "\"DESTINATION_TYPE_NAME\" TEXT," + // 5: destinationTypeName
                "\"DESTINATION_NAME\" TEXT," + // 6: destinationName
                "\"DESTINATION_ADDRESS\" TEXT," + // 7: destinationAddress
                "\"DESTINATION_ADDRESS_CODE\" TEXT," + // 8: destinationAddressCode
                "\"OUT_TIME\" TEXT," + // 9: outTime
                "\"OUT_NUMBER\" TEXT," + // 10: outNumber
                "\"IS_CATTLE\" INTEGER NOT NULL ," + // 11: isCattle
                "\"IS_CHECK_HASINSURANCE\" INTEGER NOT NULL ," + // 12: isCheckHasinsurance
                "\"IS_SINGLE_REGISTER\" INTEGER NOT NULL ," + // 13: isSingleRegister
                "\"BREEDING_HOUSE\" TEXT," + // 14: breedingHouse
                "\"BREEDING_HOUSE_ID\" TEXT," + // 15: breedingHouseId
                "\"BREEDING_BAR\" TEXT," + // 16: breedingBar
                "\"BREEDING_BAR_ID\" TEXT);"); // 17: breedingBarId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_MSG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnMsgModel entity) {
        // Clearing first stops values bound for an earlier entity from reaching this row; each
        // null text field then stays unbound and is stored as SQL NULL.
        stmt.clearBindings();
 
        // A set id is bound and becomes the row key; a null id leaves parameter 1 unbound so that
        // SQLite assigns one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(2, farmName);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(3, photo);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String destinationTypeId = entity.getDestinationTypeId();
        if (destinationTypeId != null) {
            stmt.bindString(5, destinationTypeId);
        }
 
        String destinationTypeName = entity.getDestinationTypeName();
        if (destinationTypeName != null) {
            stmt.bindString(6, destinationTypeName);
        }
 
        String destinationName = entity.getDestinationName();
        if (destinationName != null) {
            stmt.bindString(7, destinationName);
        }
 
        String destinationAddress = entity.getDestinationAddress();
        if (destinationAddress != null) {
            stmt.bindString(8, destinationAddress);
        }
 
        String destinationAddressCode = entity.getDestinationAddressCode();
        if (destinationAddressCode != null) {
            stmt.bindString(9, destinationAddressCode);
        }
 
        String outTime = entity.getOutTime();
        if (outTime != null) {
            stmt.bindString(10, outTime);
        }
 
        String outNumber = entity.getOutNumber();
        if (outNumber != null) {
            stmt.bindString(11, outNumber);
        }
        // Bound with no null check because an int getter always returns a number. This matches the
        // NOT NULL columns, so parameters 12 to 14 are set for every row.
        stmt.bindLong(12, entity.getIsCattle());
        stmt.bindLong(13, entity.getIsCheckHasinsurance());
        stmt.bindLong(14, entity.getIsSingleRegister());
 
        String breedingHouse = entity.getBreedingHouse();
        if (breedingHouse != null) {
            stmt.bindString(15, breedingHouse);
        }
 
        String breedingHouseId = entity.getBreedingHouseId();
        if (breedingHouseId != null) {
            stmt.bindString(16, breedingHouseId);
        }
 
        String breedingBar = entity.getBreedingBar();
        if (breedingBar != null) {
            stmt.bindString(17, breedingBar);
        }
 
        String breedingBarId = entity.getBreedingBarId();
        if (breedingBarId != null) {
            stmt.bindString(18, breedingBarId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnMsgModel entity) {
        // Mirrors the DatabaseStatement overload for the Android statement class; a column added
        // or moved there must change here too.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(2, farmName);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(3, photo);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String destinationTypeId = entity.getDestinationTypeId();
        if (destinationTypeId != null) {
            stmt.bindString(5, destinationTypeId);
        }
 
        String destinationTypeName = entity.getDestinationTypeName();
        if (destinationTypeName != null) {
            stmt.bindString(6, destinationTypeName);
        }
 
        String destinationName = entity.getDestinationName();
        if (destinationName != null) {
            stmt.bindString(7, destinationName);
        }
 
        String destinationAddress = entity.getDestinationAddress();
        if (destinationAddress != null) {
            stmt.bindString(8, destinationAddress);
        }
 
        String destinationAddressCode = entity.getDestinationAddressCode();
        if (destinationAddressCode != null) {
            stmt.bindString(9, destinationAddressCode);
        }
 
        String outTime = entity.getOutTime();
        if (outTime != null) {
            stmt.bindString(10, outTime);
        }
 
        String outNumber = entity.getOutNumber();
        if (outNumber != null) {
            stmt.bindString(11, outNumber);
        }
        stmt.bindLong(12, entity.getIsCattle());
        stmt.bindLong(13, entity.getIsCheckHasinsurance());
        stmt.bindLong(14, entity.getIsSingleRegister());
 
        String breedingHouse = entity.getBreedingHouse();
        if (breedingHouse != null) {
            stmt.bindString(15, breedingHouse);
        }
 
        String breedingHouseId = entity.getBreedingHouseId();
        if (breedingHouseId != null) {
            stmt.bindString(16, breedingHouseId);
        }
 
        String breedingBar = entity.getBreedingBar();
        if (breedingBar != null) {
            stmt.bindString(17, breedingBar);
        }
 
        String breedingBarId = entity.getBreedingBarId();
        if (breedingBarId != null) {
            stmt.bindString(18, breedingBarId);
        }
    }

    @Override
    protected final void attachEntity(ColumnMsgModel entity) {
        super.attachEntity(entity);
        // Runs after the base class has done its own attaching, and gives the entity the session
        // this DAO was built with. That session is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor; a NULL _id yields null
        // instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ColumnMsgModel readEntity(Cursor cursor, int offset) {
        // With offset 0, column 11 supplies isCattle and column 17 breedingBarId; with offset 5
        // the same fields come from 16 and 22. The int columns go straight through getInt with no
        // isNull check, which their NOT NULL schema allows.
        ColumnMsgModel entity = new ColumnMsgModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // farmName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // destinationTypeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // destinationTypeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // destinationName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // destinationAddress
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // destinationAddressCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // outTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // outNumber
            cursor.getInt(offset + 11), // isCattle
            cursor.getInt(offset + 12), // isCheckHasinsurance
            cursor.getInt(offset + 13), // isSingleRegister
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // breedingHouse
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // breedingHouseId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // breedingBar
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // breedingBarId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ColumnMsgModel entity, int offset) {
        // Overwrites every field of the given object in place, setting text fields to null where
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFarmName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDestinationTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDestinationTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDestinationName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDestinationAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDestinationAddressCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOutTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOutNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read with getInt directly; the NOT NULL constraint guarantees each of these columns
        // holds a value.
        entity.setIsCattle(cursor.getInt(offset + 11));
        entity.setIsCheckHasinsurance(cursor.getInt(offset + 12));
        entity.setIsSingleRegister(cursor.getInt(offset + 13));
        entity.setBreedingHouse(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBreedingHouseId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBreedingBar(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBreedingBarId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ColumnMsgModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value itself, so the
        // object now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ColumnMsgModel entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColumnMsgModel entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the entity has not been
        // stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue updates against existing rows.
        return true;
    }
    
}
