/*
 * Maps EarRegistrationModel objects to rows of the EAR_REGISTRATION_MODEL table through the hooks
 * greenDAO's AbstractDao calls. Twelve plain columns map one to one onto fields. The list of
 * PlaceLabelPictureEntitiesBean is stored differently: PlaceLabelPictureEntitiesConvert turns it
 * into one TEXT value on every write and parses that text back on every read. Writes bind fields
 * by position; reads rebuild the entity from the cursor columns that start at an offset. The row
 * id SQLite assigns on insert is written back into the entity. Properties, createTable, both
 * bindValues overloads and both readEntity methods share one column order.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.EarRegistrationModel;
import com.norlenor.animalhusbandry.db.PlaceLabelPictureEntitiesConvert;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EAR_REGISTRATION_MODEL".
*/
public class EarRegistrationModelDao extends AbstractDao<EarRegistrationModel, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "EAR_REGISTRATION_MODEL";

    /**
     * Properties of entity EarRegistrationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read from cursor index offset plus n and bound at statement position n plus
         * one; Id at ordinal 0 is the primary key on _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        /**
         * IsPigFarm is a String in a TEXT column, not a boolean, so whatever text the entity holds
         * is stored unchanged.
         */
        public final static Property IsPigFarm = new Property(2, String.class, "isPigFarm", false, "IS_PIG_FARM");
        public final static Property FarmId = new Property(3, String.class, "farmId", false, "FARM_ID");
        public final static Property FarmName = new Property(4, String.class, "farmName", false, "FARM_NAME");
        public final static Property GroupCode = new Property(5, String.class, "groupCode", false, "GROUP_CODE");
        /**
         * HouseId is a boxed Long in an INTEGER column without NOT NULL, so a missing house id is
         * stored and read back as null rather than 0.
         */
        public final static Property HouseId = new Property(6, Long.class, "houseId", false, "HOUSE_ID");
        public final static Property HouseName = new Property(7, String.class, "houseName", false, "HOUSE_NAME");
        public final static Property TypeConfId = new Property(8, String.class, "typeConfId", false, "TYPE_CONF_ID");
        public final static Property TypeConfName = new Property(9, String.class, "typeConfName", false, "TYPE_CONF_NAME");
        public final static Property VaccineIds = new Property(10, String.class, "vaccineIds", false, "VACCINE_IDS");
        public final static Property VaccineNames = new Property(11, String.class, "vaccineNames", false, "VACCINE_NAMES");
        /**
         * The property type is String because the column holds the converter's text; a query
         * condition on this property compares against that text, not against the list.
         */
        public final static Property PlaceLabelPictureEntities = new Property(12, String.class, "placeLabelPictureEntities", false, "PLACE_LABEL_PICTURE_ENTITIES");
    }

    /**
     * One converter per DAO instance serves both bindValues overloads and both readEntity methods,
     * so writing and reading the list always use the same conversion.
     */
    private final PlaceLabelPictureEntitiesConvert placeLabelPictureEntitiesConverter = new PlaceLabelPictureEntitiesConvert();


    public EarRegistrationModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is only passed to the superclass; nothing in this class reads it.
     */
    public EarRegistrationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its data are left untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id accepts NULL, and HOUSE_ID is the only numeric column besides
        // the key.
        db.execSQL("CREATE TABLE " + constraint + "\"EAR_REGISTRATION_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"IS_PIG_FARM\" TEXT," + // 2: isPigFarm
                "\"FARM_ID\" TEXT," + // 3: farmId
                "\"FARM_NAME\" TEXT," + // 4: farmName
                "\"GROUP_CODE\" TEXT," + // 5: groupCode
                "\"HOUSE_ID\" INTEGER," + // 6: houseId
                "\"HOUSE_NAME\" TEXT," + // 7: houseName
                "\"TYPE_CONF_ID\" TEXT," + // 8: typeConfId
                "\"TYPE_CONF_NAME\" TEXT," + // 9: typeConfName
                "\"VACCINE_IDS\" TEXT," + // 10: vaccineIds
                "\"VACCINE_NAMES\" TEXT," + // 11: vaccineNames
                "\"PLACE_LABEL_PICTURE_ENTITIES\" TEXT);"); // 12: placeLabelPictureEntities
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes all stored registrations; without IF EXISTS, a missing table makes
        // SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EAR_REGISTRATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EarRegistrationModel entity) {
        // Resets all thirteen parameters to NULL first, so each null field skipped below is
        // written as NULL, not as a value left over from an earlier entity bound on this
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 NULL, so the insert takes a fresh AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String isPigFarm = entity.getIsPigFarm();
        if (isPigFarm != null) {
            stmt.bindString(3, isPigFarm);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(5, farmName);
        }
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(6, groupCode);
        }
 
        // houseId is unboxed into bindLong only when it is present; a null houseId leaves position
        // 7 NULL.
        Long houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindLong(7, houseId);
        }
 
        String houseName = entity.getHouseName();
        if (houseName != null) {
            stmt.bindString(8, houseName);
        }
 
        String typeConfId = entity.getTypeConfId();
        if (typeConfId != null) {
            stmt.bindString(9, typeConfId);
        }
 
        String typeConfName = entity.getTypeConfName();
        if (typeConfName != null) {
            stmt.bindString(10, typeConfName);
        }
 
        String vaccineIds = entity.getVaccineIds();
        if (vaccineIds != null) {
            stmt.bindString(11, vaccineIds);
        }
 
        String vaccineNames = entity.getVaccineNames();
        if (vaccineNames != null) {
            stmt.bindString(12, vaccineNames);
        }
 
        List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities = entity.getPlaceLabelPictureEntities();
        // A null list never reaches the converter; the column stays NULL and reads back as null.
        // Any list that is not null, including an empty one, goes through convertToDatabaseValue.
        if (placeLabelPictureEntities != null) {
            stmt.bindString(13, placeLabelPictureEntitiesConverter.convertToDatabaseValue(placeLabelPictureEntities));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EarRegistrationModel entity) {
        // Same thirteen positions and null handling as the DatabaseStatement overload, for the
        // platform statement type; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String isPigFarm = entity.getIsPigFarm();
        if (isPigFarm != null) {
            stmt.bindString(3, isPigFarm);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(5, farmName);
        }
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(6, groupCode);
        }
 
        Long houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindLong(7, houseId);
        }
 
        String houseName = entity.getHouseName();
        if (houseName != null) {
            stmt.bindString(8, houseName);
        }
 
        String typeConfId = entity.getTypeConfId();
        if (typeConfId != null) {
            stmt.bindString(9, typeConfId);
        }
 
        String typeConfName = entity.getTypeConfName();
        if (typeConfName != null) {
            stmt.bindString(10, typeConfName);
        }
 
        String vaccineIds = entity.getVaccineIds();
        if (vaccineIds != null) {
            stmt.bindString(11, vaccineIds);
        }
 
        String vaccineNames = entity.getVaccineNames();
        if (vaccineNames != null) {
            stmt.bindString(12, vaccineNames);
        }
 
        List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities = entity.getPlaceLabelPictureEntities();
        if (placeLabelPictureEntities != null) {
            stmt.bindString(13, placeLabelPictureEntitiesConverter.convertToDatabaseValue(placeLabelPictureEntities));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset, the first column of this entity's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EarRegistrationModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 12; the last column is turned back into a
        // list by the converter, and only when it is not NULL.
        EarRegistrationModel entity = new EarRegistrationModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isPigFarm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // farmName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupCode
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // houseId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // houseName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // typeConfId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // typeConfName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vaccineIds
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vaccineNames
            cursor.isNull(offset + 12) ? null : placeLabelPictureEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 12)) // placeLabelPictureEntities
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EarRegistrationModel entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, setting fields to null
        // where columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPigFarm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFarmName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHouseId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setHouseName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeConfId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTypeConfName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVaccineIds(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVaccineNames(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The converter runs only on a non-NULL column, so a stored NULL leaves the list null
        // instead of producing a parsed list.
        entity.setPlaceLabelPictureEntities(cursor.isNull(offset + 12) ? null : placeLabelPictureEntitiesConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EarRegistrationModel entity, long rowId) {
        // Writes the id SQLite assigned back into the entity so that later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EarRegistrationModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EarRegistrationModel entity) {
        // The entity must not be null; a non-null id means the entity is already tied to a row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has a setter for every field, which updateKeyAfterInsert and the
        // in-place readEntity use.
        return true;
    }
    
}
