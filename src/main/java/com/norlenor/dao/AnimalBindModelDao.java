/*
 * Maps AnimalBindModel objects to rows of the ANIMAL_BIND_MODEL SQLite table through the greenDAO
 * AbstractDao base class. The Properties ordinals, the column order in createTable, the 1-based
 * statement indexes in bindValues and the cursor offsets in readEntity all follow one numbering,
 * so adding or moving a column means changing all of them together. Writes go from entity through
 * bindValues into a statement, and reads go from a cursor through readKey or readEntity back to an
 * entity. After an insert, updateKeyAfterInsert copies the new row id into the entity. Apart from
 * the "_id" key, every column is nullable TEXT or REAL except IS_SCALE_FARM, which is NOT NULL.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.AnimalBindModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ANIMAL_BIND_MODEL".
*/
public class AnimalBindModelDao extends AbstractDao<AnimalBindModel, Long> {

    /**
     * Table name without quotes; createTable and dropTable spell out their own quoted copy, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "ANIMAL_BIND_MODEL";

    /**
     * Properties of entity AnimalBindModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: it equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues. For example, Latitude has
         * ordinal 15, is read at offset + 15 and is bound at index 16. Id is the only primary-key
         * property and maps to the column "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserMobile = new Property(1, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property AnimalType = new Property(2, String.class, "animalType", false, "ANIMAL_TYPE");
        public final static Property FarmName = new Property(3, String.class, "farmName", false, "FARM_NAME");
        public final static Property FarmId = new Property(4, String.class, "farmId", false, "FARM_ID");
        public final static Property BreedVarieties = new Property(5, String.class, "breedVarieties", false, "BREED_VARIETIES");
        public final static Property BreedVarietiesId = new Property(6, String.class, "breedVarietiesId", false, "BREED_VARIETIES_ID");
        public final static Property BreedTypeName = new Property(7, String.class, "breedTypeName", false, "BREED_TYPE_NAME");
        public final static Property BreedTypeId = new Property(8, String.class, "breedTypeId", false, "BREED_TYPE_ID");
        public final static Property HouseName = new Property(9, String.class, "houseName", false, "HOUSE_NAME");
        public final static Property HouseId = new Property(10, String.class, "houseId", false, "HOUSE_ID");
        public final static Property YearDays = new Property(11, String.class, "yearDays", false, "YEAR_DAYS");
        public final static Property MonthDays = new Property(12, String.class, "monthDays", false, "MONTH_DAYS");
        public final static Property AnimalWeight = new Property(13, String.class, "animalWeight", false, "ANIMAL_WEIGHT");
        public final static Property Longitude = new Property(14, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(15, Double.class, "latitude", false, "LATITUDE");
        /**
         * Declared as primitive boolean, so unlike the other properties it can never hold null;
         * the column is declared NOT NULL to match.
         */
        public final static Property IsScaleFarm = new Property(16, boolean.class, "isScaleFarm", false, "IS_SCALE_FARM");
        public final static Property MOtherText = new Property(17, String.class, "mOtherText", false, "M_OTHER_TEXT");
    }


    public AnimalBindModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class, unlike the config-only
     * constructor above.
     */
    public AnimalBindModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. "_id" INTEGER PRIMARY KEY
        // AUTOINCREMENT lets SQLite assign the id when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ANIMAL_BIND_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_MOBILE\" TEXT," + // 1: userMobile
                "\"ANIMAL_TYPE\" TEXT," + // 2: animalType
                "\"FARM_NAME\" TEXT," + // 3: farmName
                "\"FARM_ID\" TEXT," + // 4: farmId
                "\"BREED_VARIETIES\" TEXT," + // 5: breedVarieties
                "\"BREED_VARIETIES_ID\" TEXT," + // 6: breedVarietiesId
                "\"BREED_TYPE_NAME\" TEXT," + // 7: breedTypeName
                "\"BREED_TYPE_ID\" TEXT," + // 8: breedTypeId
                "\"HOUSE_NAME\" TEXT," + // 9: houseName
                "\"HOUSE_ID\" TEXT," + // 10: houseId
                "\"YEAR_DAYS\" TEXT," + // 11: yearDays
                "\"MONTH_DAYS\" TEXT," + // 12: monthDays
                "\"ANIMAL_WEIGHT\" TEXT," + // 13: animalWeight
                "\"LONGITUDE\" REAL," + // 14: longitude
                "\"LATITUDE\" REAL," + // 15: latitude
                "\"IS_SCALE_FARM\" INTEGER NOT NULL ," + // 16: isScaleFarm
                "\"M_OTHER_TEXT\" TEXT);"); // 17: mOtherText
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table raises no error; in either case
        // every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANIMAL_BIND_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnimalBindModel entity) {
        // Statements are reused from one entity to the next, so old parameters are cleared first.
        // Without this, a field that is null now would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Each nullable field is bound only when it is non-null, and a skipped index stays NULL
        // after clearBindings. A null id therefore inserts NULL into "_id", and SQLite picks the
        // next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(2, userMobile);
        }
 
        String animalType = entity.getAnimalType();
        if (animalType != null) {
            stmt.bindString(3, animalType);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(4, farmName);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(5, farmId);
        }
 
        String breedVarieties = entity.getBreedVarieties();
        if (breedVarieties != null) {
            stmt.bindString(6, breedVarieties);
        }
 
        String breedVarietiesId = entity.getBreedVarietiesId();
        if (breedVarietiesId != null) {
            stmt.bindString(7, breedVarietiesId);
        }
 
        String breedTypeName = entity.getBreedTypeName();
        if (breedTypeName != null) {
            stmt.bindString(8, breedTypeName);
        }
 
        String breedTypeId = entity.getBreedTypeId();
        if (breedTypeId != null) {
            stmt.bindString(9, breedTypeId);
        }
 
        String houseName = entity.getHouseName();
        if (houseName != null) {
            stmt.bindString(10, houseName);
        }
 
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(11, houseId);
        }
 
        String yearDays = entity.getYearDays();
        if (yearDays != null) {
            stmt.bindString(12, yearDays);
        }
 
        String monthDays = entity.getMonthDays();
        if (monthDays != null) {
            stmt.bindString(13, monthDays);
        }
 
        String animalWeight = entity.getAnimalWeight();
        if (animalWeight != null) {
            stmt.bindString(14, animalWeight);
        }
 
        // Longitude and latitude are boxed Doubles bound with bindDouble into REAL columns; a null
        // leaves the column NULL rather than 0.0.
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(15, longitude);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(16, latitude);
        }
        // Bound on every call with no null check, as 1 for true and 0 for false, because SQLite
        // has no boolean type and IS_SCALE_FARM is INTEGER NOT NULL.
        stmt.bindLong(17, entity.getIsScaleFarm() ? 1L: 0L);
 
        String mOtherText = entity.getMOtherText();
        if (mOtherText != null) {
            stmt.bindString(18, mOtherText);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on the raw Android
     * SQLiteStatement. The two bodies must stay identical in index order and null handling, or
     * stored rows would differ depending on which statement type the base class passes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnimalBindModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(2, userMobile);
        }
 
        String animalType = entity.getAnimalType();
        if (animalType != null) {
            stmt.bindString(3, animalType);
        }
 
        String farmName = entity.getFarmName();
        if (farmName != null) {
            stmt.bindString(4, farmName);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(5, farmId);
        }
 
        String breedVarieties = entity.getBreedVarieties();
        if (breedVarieties != null) {
            stmt.bindString(6, breedVarieties);
        }
 
        String breedVarietiesId = entity.getBreedVarietiesId();
        if (breedVarietiesId != null) {
            stmt.bindString(7, breedVarietiesId);
        }
 
        String breedTypeName = entity.getBreedTypeName();
        if (breedTypeName != null) {
            stmt.bindString(8, breedTypeName);
        }
 
        String breedTypeId = entity.getBreedTypeId();
        if (breedTypeId != null) {
            stmt.bindString(9, breedTypeId);
        }
 
        String houseName = entity.getHouseName();
        if (houseName != null) {
            stmt.bindString(10, houseName);
        }
 
        String houseId = entity.getHouseId();
        if (houseId != null) {
            stmt.bindString(11, houseId);
        }
 
        String yearDays = entity.getYearDays();
        if (yearDays != null) {
            stmt.bindString(12, yearDays);
        }
 
        String monthDays = entity.getMonthDays();
        if (monthDays != null) {
            stmt.bindString(13, monthDays);
        }
 
        String animalWeight = entity.getAnimalWeight();
        if (animalWeight != null) {
            stmt.bindString(14, animalWeight);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(15, longitude);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(16, latitude);
        }
        stmt.bindLong(17, entity.getIsScaleFarm() ? 1L: 0L);
 
        String mOtherText = entity.getMOtherText();
        if (mOtherText != null) {
            stmt.bindString(18, mOtherText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, at offset + 0. The offset lets the same
        // code read from a cursor whose rows hold other columns before these. Returns null when
        // the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AnimalBindModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row by passing every column to the constructor in
        // ordinal order. With offset 3, for example, longitude comes from column 17 and latitude
        // from column 18. Every column except isScaleFarm turns SQL NULL into a Java null.
        AnimalBindModel entity = new AnimalBindModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userMobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // animalType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // farmId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // breedVarieties
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // breedVarietiesId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // breedTypeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // breedTypeId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // houseName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // houseId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // yearDays
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // monthDays
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // animalWeight
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // longitude
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // latitude
            cursor.getShort(offset + 16) != 0, // isScaleFarm
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // mOtherText
        );
        return entity;
    }
     
    /**
     * Fills an existing entity instead of allocating one, using the same offsets and null rules as
     * the constructor-based readEntity; the two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AnimalBindModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnimalType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFarmId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBreedVarieties(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBreedVarietiesId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBreedTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBreedTypeId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHouseName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHouseId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setYearDays(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMonthDays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnimalWeight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLongitude(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setLatitude(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        // Read as a short, with any non-zero value counting as true, so a stored 1 gives true and
        // 0 gives false. No isNull check is made because the column is NOT NULL.
        entity.setIsScaleFarm(cursor.getShort(offset + 16) != 0);
        entity.setMOtherText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AnimalBindModel entity, long rowId) {
        // rowId is the id the database assigned on insert; writing it back gives the caller's
        // entity the key under which its row was stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AnimalBindModel entity) {
        // Returns null for a null entity and also for an entity that has not been inserted yet,
        // whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnimalBindModel entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must be non-null. It
        // reports false until an id has been set, for example by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed answer telling the base class that this entity type is updateable; it does not
        // depend on any particular entity.
        return true;
    }
    
}
