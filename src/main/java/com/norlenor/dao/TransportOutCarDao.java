/*
 * Maps TransportOutCar objects to rows of the TRANSPORT_OUT_CAR SQLite table for greenDAO's
 * AbstractDao, which calls the methods here. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a prepared statement for insert or update.
 * readKey and the readEntity methods rebuild keys and entities from a cursor. Every step uses one
 * fixed column order, the Properties ordinals 0 to 14, so column N is bind index N+1 and cursor
 * position offset+N. The tag list is the only non-plain field, and it passes through
 * tagListConverter as one TEXT value in both directions.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.StringListConvert;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSPORT_OUT_CAR".
*/
public class TransportOutCarDao extends AbstractDao<TransportOutCar, Long> {

    /**
     * Table name used by greenDAO; it has to match the quoted literal in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "TRANSPORT_OUT_CAR";

    /**
     * Properties of entity TransportOutCar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag. Each ordinal must equal the
         * column's position in createTable and the offset readEntity uses, or queries built from
         * these properties read the wrong column.
         */
        public final static Property KeyId = new Property(0, Long.class, "keyId", true, "KEY_ID");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property OrderNum = new Property(2, String.class, "orderNum", false, "ORDER_NUM");
        public final static Property DriverName = new Property(3, String.class, "driverName", false, "DRIVER_NAME");
        public final static Property DriverPhone = new Property(4, String.class, "driverPhone", false, "DRIVER_PHONE");
        /**
         * The only primitive field, so it is declared int rather than a boxed type, and
         * createTable makes its column NOT NULL to match.
         */
        public final static Property TransportCount = new Property(5, int.class, "transportCount", false, "TRANSPORT_COUNT");
        public final static Property BuyerName = new Property(6, String.class, "buyerName", false, "BUYER_NAME");
        public final static Property BuyerPhone = new Property(7, String.class, "buyerPhone", false, "BUYER_PHONE");
        public final static Property StartGroupCode = new Property(8, String.class, "startGroupCode", false, "START_GROUP_CODE");
        public final static Property StartLocation = new Property(9, String.class, "startLocation", false, "START_LOCATION");
        public final static Property EndGroupCode = new Property(10, String.class, "endGroupCode", false, "END_GROUP_CODE");
        public final static Property EndLocation = new Property(11, String.class, "endLocation", false, "END_LOCATION");
        public final static Property TruckNum = new Property(12, String.class, "truckNum", false, "TRUCK_NUM");
        public final static Property DeviceCode = new Property(13, String.class, "deviceCode", false, "DEVICE_CODE");
        /**
         * Declared as String because the column holds the converted list text, not the
         * List<String> the entity carries.
         */
        public final static Property TagList = new Property(14, String.class, "tagList", false, "TAG_LIST");
    }

    /**
     * One converter instance serves both directions: convertToDatabaseValue when binding and
     * convertToEntityProperty when reading.
     */
    private final StringListConvert tagListConverter = new StringListConvert();


    /**
     * Constructor without a session; the second one also hands the DaoSession on to AbstractDao.
     */
    public TransportOutCarDao(DaoConfig config) {
        super(config);
    }
    
    public TransportOutCarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring KEY_ID as INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the id when the
        // key is bound as NULL. TRANSPORT_COUNT is NOT NULL because the entity field is a
        // primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSPORT_OUT_CAR\" (" +
                "\"KEY_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: keyId
                "\"PHONE\" TEXT," + // 1: phone
                "\"ORDER_NUM\" TEXT," + // 2: orderNum
                "\"DRIVER_NAME\" TEXT," + // 3: driverName
                "\"DRIVER_PHONE\" TEXT," + // 4: driverPhone
                "\"TRANSPORT_COUNT\" INTEGER NOT NULL ," + // 5: transportCount
                "\"BUYER_NAME\" TEXT," + // 6: buyerName
                "\"BUYER_PHONE\" TEXT," + // 7: buyerPhone
                "\"START_GROUP_CODE\" TEXT," + // 8: startGroupCode
                "\"START_LOCATION\" TEXT," + // 9: startLocation
                "\"END_GROUP_CODE\" TEXT," + // 10: endGroupCode
                "\"END_LOCATION\" TEXT," + // 11: endLocation
                "\"TRUCK_NUM\" TEXT," + // 12: truckNum
                "\"DEVICE_CODE\" TEXT," + // 13: deviceCode
                "\"TAG_LIST\" TEXT);"); // 14: tagList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSPORT_OUT_CAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TransportOutCar entity) {
        // The statement is reused across rows, so old bindings are cleared first. Any field
        // skipped below for being null then stays NULL instead of keeping the previous row's
        // value.
        stmt.clearBindings();
 
        // A null keyId leaves index 1 NULL, so on insert SQLite picks a new row id, which
        // updateKeyAfterInsert then writes back into the entity.
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(3, orderNum);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(4, driverName);
        }
 
        String driverPhone = entity.getDriverPhone();
        if (driverPhone != null) {
            stmt.bindString(5, driverPhone);
        }
        // Bound unconditionally because an int can never be null; bindLong works because SQLite
        // integers are 64-bit.
        stmt.bindLong(6, entity.getTransportCount());
 
        String buyerName = entity.getBuyerName();
        if (buyerName != null) {
            stmt.bindString(7, buyerName);
        }
 
        String buyerPhone = entity.getBuyerPhone();
        if (buyerPhone != null) {
            stmt.bindString(8, buyerPhone);
        }
 
        String startGroupCode = entity.getStartGroupCode();
        if (startGroupCode != null) {
            stmt.bindString(9, startGroupCode);
        }
 
        String startLocation = entity.getStartLocation();
        if (startLocation != null) {
            stmt.bindString(10, startLocation);
        }
 
        String endGroupCode = entity.getEndGroupCode();
        if (endGroupCode != null) {
            stmt.bindString(11, endGroupCode);
        }
 
        String endLocation = entity.getEndLocation();
        if (endLocation != null) {
            stmt.bindString(12, endLocation);
        }
 
        String truckNum = entity.getTruckNum();
        if (truckNum != null) {
            stmt.bindString(13, truckNum);
        }
 
        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(14, deviceCode);
        }
 
        // A null list stores NULL. A non-null list, even an empty one, is stored as whatever text
        // the converter returns.
        List<String> tagList = entity.getTagList();
        if (tagList != null) {
            stmt.bindString(15, tagListConverter.convertToDatabaseValue(tagList));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's own SQLiteStatement. The
     * two must change together, or rows written through one path will differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TransportOutCar entity) {
        stmt.clearBindings();
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(1, keyId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(3, orderNum);
        }
 
        String driverName = entity.getDriverName();
        if (driverName != null) {
            stmt.bindString(4, driverName);
        }
 
        String driverPhone = entity.getDriverPhone();
        if (driverPhone != null) {
            stmt.bindString(5, driverPhone);
        }
        stmt.bindLong(6, entity.getTransportCount());
 
        String buyerName = entity.getBuyerName();
        if (buyerName != null) {
            stmt.bindString(7, buyerName);
        }
 
        String buyerPhone = entity.getBuyerPhone();
        if (buyerPhone != null) {
            stmt.bindString(8, buyerPhone);
        }
 
        String startGroupCode = entity.getStartGroupCode();
        if (startGroupCode != null) {
            stmt.bindString(9, startGroupCode);
        }
 
        String startLocation = entity.getStartLocation();
        if (startLocation != null) {
            stmt.bindString(10, startLocation);
        }
 
        String endGroupCode = entity.getEndGroupCode();
        if (endGroupCode != null) {
            stmt.bindString(11, endGroupCode);
        }
 
        String endLocation = entity.getEndLocation();
        if (endLocation != null) {
            stmt.bindString(12, endLocation);
        }
 
        String truckNum = entity.getTruckNum();
        if (truckNum != null) {
            stmt.bindString(13, truckNum);
        }
 
        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(14, deviceCode);
        }
 
        List<String> tagList = entity.getTagList();
        if (tagList != null) {
            stmt.bindString(15, tagListConverter.convertToDatabaseValue(tagList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, for example 0 for a plain
        // select; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TransportOutCar readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through its all-fields constructor, with arguments in column
        // order; with offset 0, the value in cursor column 5 becomes transportCount. Each nullable
        // column is checked with isNull, so a NULL comes back as null rather than as a default
        // value.
        TransportOutCar entity = new TransportOutCar(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // driverName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // driverPhone
            cursor.getInt(offset + 5), // transportCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // buyerName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // buyerPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startGroupCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // startLocation
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endGroupCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // endLocation
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // truckNum
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceCode
            cursor.isNull(offset + 14) ? null : tagListConverter.convertToEntityProperty(cursor.getString(offset + 14)) // tagList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TransportOutCar entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form,
        // for callers that refresh an already loaded object instead of creating a new one.
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDriverName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDriverPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check here: the column is NOT NULL, so a value is always present.
        entity.setTransportCount(cursor.getInt(offset + 5));
        entity.setBuyerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBuyerPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartGroupCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStartLocation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndGroupCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEndLocation(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTruckNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // A NULL column gives a null list; any stored text is handed back to the converter to
        // rebuild the list.
        entity.setTagList(cursor.isNull(offset + 14) ? null : tagListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TransportOutCar entity, long rowId) {
        // rowId is SQLite's row id of the new row, and for an INTEGER PRIMARY KEY column that
        // equals KEY_ID, so the entity now carries the key it was given.
        entity.setKeyId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TransportOutCar entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransportOutCar entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument; false
        // means the entity has no key yet.
        return entity.getKeyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be modified in place, as
        // the readEntity overload taking an existing entity does.
        return true;
    }
    
}
