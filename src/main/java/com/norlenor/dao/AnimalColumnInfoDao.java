/*
 * Maps AnimalColumnInfo objects to rows of the ANIMAL_COLUMN_INFO table through the greenDAO
 * AbstractDao base class. Property ordinals, the column order in createTable, the bindValues
 * indexes (ordinal + 1) and the readEntity offsets share one numbering and must change together.
 * Inserts bind an entity's fields into a statement, and loads rebuild the entity from a cursor
 * row. updateKeyAfterInsert copies the assigned row id back into the entity. COLUMN_ID and
 * IS_REGISTRATION_DATA hold primitives stored NOT NULL; the other non-key columns are nullable
 * TEXT.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.AnimalColumnInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ANIMAL_COLUMN_INFO".
*/
public class AnimalColumnInfoDao extends AbstractDao<AnimalColumnInfo, Long> {

    /**
     * Unquoted table name; createTable and dropTable embed their own quoted copy, so both must
     * follow a rename.
     */
    public static final String TABLENAME = "ANIMAL_COLUMN_INFO";

    /**
     * Properties of entity AnimalColumnInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and is one less than the bind index. For example,
         * ColumnId has ordinal 5, is read at offset + 5 and is bound at index 6. Id maps to "_id",
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserMobile = new Property(1, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property AnimalType = new Property(2, String.class, "animalType", false, "ANIMAL_TYPE");
        public final static Property FarmId = new Property(3, String.class, "farmId", false, "FARM_ID");
        public final static Property ColumnName = new Property(4, String.class, "columnName", false, "COLUMN_NAME");
        /**
         * Primitive int, so it has no null state; the column is NOT NULL and the value is bound
         * unconditionally.
         */
        public final static Property ColumnId = new Property(5, int.class, "columnId", false, "COLUMN_ID");
        public final static Property YearDays = new Property(6, String.class, "yearDays", false, "YEAR_DAYS");
        public final static Property MonthDays = new Property(7, String.class, "monthDays", false, "MONTH_DAYS");
        public final static Property AnimalWeight = new Property(8, String.class, "animalWeight", false, "ANIMAL_WEIGHT");
        public final static Property IsRegistrationData = new Property(9, boolean.class, "isRegistrationData", false, "IS_REGISTRATION_DATA");
    }


    public AnimalColumnInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AnimalColumnInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated creation into a no-op rather than an error. An existing
        // table keeps its old columns even if this definition has changed.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANIMAL_COLUMN_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_MOBILE\" TEXT," + // 1: userMobile
                "\"ANIMAL_TYPE\" TEXT," + // 2: animalType
                "\"FARM_ID\" TEXT," + // 3: farmId
                "\"COLUMN_NAME\" TEXT," + // 4: columnName
                "\"COLUMN_ID\" INTEGER NOT NULL ," + // 5: columnId
                "\"YEAR_DAYS\" TEXT," + // 6: yearDays
                "\"MONTH_DAYS\" TEXT," + // 7: monthDays
                "\"ANIMAL_WEIGHT\" TEXT," + // 8: animalWeight
                "\"IS_REGISTRATION_DATA\" INTEGER NOT NULL );"); // 9: isRegistrationData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANIMAL_COLUMN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnimalColumnInfo entity) {
        // Clears parameters left over from the previously bound entity, so a null field becomes
        // NULL instead of repeating the last value.
        stmt.clearBindings();
 
        // A null id leaves "_id" NULL, so the AUTOINCREMENT primary key makes SQLite choose the
        // id.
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
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String columnName = entity.getColumnName();
        if (columnName != null) {
            stmt.bindString(5, columnName);
        }
        // The int is widened to long and bound on every call, since COLUMN_ID is NOT NULL.
        stmt.bindLong(6, entity.getColumnId());
 
        String yearDays = entity.getYearDays();
        if (yearDays != null) {
            stmt.bindString(7, yearDays);
        }
 
        String monthDays = entity.getMonthDays();
        if (monthDays != null) {
            stmt.bindString(8, monthDays);
        }
 
        String animalWeight = entity.getAnimalWeight();
        if (animalWeight != null) {
            stmt.bindString(9, animalWeight);
        }
        // Stored as 1 or 0 because SQLite has no boolean type, and bound unconditionally to
        // satisfy NOT NULL.
        stmt.bindLong(10, entity.getIsRegistrationData() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement; keep index order
     * and null checks identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnimalColumnInfo entity) {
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
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String columnName = entity.getColumnName();
        if (columnName != null) {
            stmt.bindString(5, columnName);
        }
        stmt.bindLong(6, entity.getColumnId());
 
        String yearDays = entity.getYearDays();
        if (yearDays != null) {
            stmt.bindString(7, yearDays);
        }
 
        String monthDays = entity.getMonthDays();
        if (monthDays != null) {
            stmt.bindString(8, monthDays);
        }
 
        String animalWeight = entity.getAnimalWeight();
        if (animalWeight != null) {
            stmt.bindString(9, animalWeight);
        }
        stmt.bindLong(10, entity.getIsRegistrationData() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from this table's first column at offset + 0, returning null when the
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AnimalColumnInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, columnId comes from column 5 via getInt, and isRegistrationData from
        // column 9 as a non-zero short. Neither is null-checked, because both columns are NOT
        // NULL.
        AnimalColumnInfo entity = new AnimalColumnInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userMobile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // animalType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // columnName
            cursor.getInt(offset + 5), // columnId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // yearDays
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // monthDays
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // animalWeight
            cursor.getShort(offset + 9) != 0 // isRegistrationData
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnimalColumnInfo entity, int offset) {
        // Refreshes an existing object in place, using the same offsets and conversions as the
        // allocating readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnimalType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColumnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColumnId(cursor.getInt(offset + 5));
        entity.setYearDays(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMonthDays(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnimalWeight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsRegistrationData(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AnimalColumnInfo entity, long rowId) {
        // Gives the entity the row id the database assigned during the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AnimalColumnInfo entity) {
        // Returns null both for a null entity and for one that has not been stored yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnimalColumnInfo entity) {
        // Requires a non-null entity; false means no id has been set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed answer reporting this entity type as updateable to the base class.
        return true;
    }
    
}
