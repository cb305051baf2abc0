/*
 * Maps AnimalItemInfo objects to rows of the ANIMAL_ITEM_INFO SQLite table through greenDAO's
 * AbstractDao, with the Long id column as key. Each column has one fixed position used everywhere:
 * the Properties ordinal, its place in createTable, its 1-based bind index in bindValues (ordinal
 * plus one) and its cursor index in readEntity (offset plus ordinal). Writes go entity to
 * bindValues to statement, and reads go cursor to readEntity to entity. readKey, getKey, hasKey
 * and updateKeyAfterInsert all work only on the id field, so greenDAO can tell stored entities
 * from new ones and fill in the key after an insert.
 */
package com.norlenor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norlenor.animalhusbandry.db.AnimalItemInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ANIMAL_ITEM_INFO".
*/
public class AnimalItemInfoDao extends AbstractDao<AnimalItemInfo, Long> {

    /**
     * Must stay equal to the quoted table name written into the SQL of createTable and dropTable,
     * since those methods build their statements from literals rather than from this constant.
     */
    public static final String TABLENAME = "ANIMAL_ITEM_INFO";

    /**
     * Properties of entity AnimalItemInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by readEntity and readKey, and the bind
         * index is one more. For example, ColumnId has ordinal 5, so it is read at offset + 5 and
         * bound at index 6. Id is the only property flagged as primary key, and it maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AnimalType = new Property(1, String.class, "animalType", false, "ANIMAL_TYPE");
        public final static Property UserMobile = new Property(2, String.class, "userMobile", false, "USER_MOBILE");
        public final static Property FarmId = new Property(3, String.class, "farmId", false, "FARM_ID");
        public final static Property ColumnName = new Property(4, String.class, "columnName", false, "COLUMN_NAME");
        /**
         * ColumnId, Progress, UploadStatus and IsEarTagNormal hold Java primitives, so their
         * columns are declared NOT NULL and are bound without a null check.
         */
        public final static Property ColumnId = new Property(5, int.class, "columnId", false, "COLUMN_ID");
        public final static Property LabelNumber = new Property(6, String.class, "labelNumber", false, "LABEL_NUMBER");
        public final static Property OldLabelNumber = new Property(7, String.class, "oldLabelNumber", false, "OLD_LABEL_NUMBER");
        public final static Property OriginalNumber = new Property(8, String.class, "originalNumber", false, "ORIGINAL_NUMBER");
        public final static Property YearDays = new Property(9, String.class, "yearDays", false, "YEAR_DAYS");
        public final static Property MonthDays = new Property(10, String.class, "monthDays", false, "MONTH_DAYS");
        public final static Property Weight = new Property(11, String.class, "weight", false, "WEIGHT");
        public final static Property TypeConfName = new Property(12, String.class, "typeConfName", false, "TYPE_CONF_NAME");
        public final static Property TypeConfId = new Property(13, String.class, "typeConfId", false, "TYPE_CONF_ID");
        public final static Property Color = new Property(14, String.class, "color", false, "COLOR");
        public final static Property ImageUrl = new Property(15, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Progress = new Property(16, int.class, "progress", false, "PROGRESS");
        public final static Property UploadStatus = new Property(17, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        /**
         * Stored in an INTEGER column as 1 or 0, because SQLite has no boolean column type.
         */
        public final static Property IsEarTagNormal = new Property(18, boolean.class, "isEarTagNormal", false, "IS_EAR_TAG_NORMAL");
        public final static Property ErrMsg = new Property(19, String.class, "errMsg", false, "ERR_MSG");
        public final static Property ExpandInfo = new Property(20, String.class, "expandInfo", false, "EXPAND_INFO");
        public final static Property Buyer = new Property(21, String.class, "buyer", false, "BUYER");
        public final static Property Price = new Property(22, String.class, "price", false, "PRICE");
        public final static Property Money = new Property(23, String.class, "money", false, "MONEY");
    }


    /**
     * Builds the DAO without a session, so it is not tied to a DaoSession.
     */
    public AnimalItemInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO tied to the given session, and passes both to AbstractDao.
     */
    public AnimalItemInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position. _id uses AUTOINCREMENT, so an insert with a NULL id gets a new row id. String
        // fields are nullable TEXT and primitive fields are NOT NULL INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"ANIMAL_ITEM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANIMAL_TYPE\" TEXT," + // 1: animalType
                "\"USER_MOBILE\" TEXT," + // 2: userMobile
                "\"FARM_ID\" TEXT," + // 3: farmId
                "\"COLUMN_NAME\" TEXT," + // 4: columnName
                "\"COLUMN_ID\" INTEGER NOT NULL ," + // 5: columnId
                "\"LABEL_NUMBER\" TEXT," + // 6: labelNumber
                "\"OLD_LABEL_NUMBER\" TEXT," + // 7: oldLabelNumber
                "\"ORIGINAL_NUMBER\" TEXT," + // 8: originalNumber
                "\"YEAR_DAYS\" TEXT," + // 9: yearDays
                "\"MONTH_DAYS\" TEXT," + // 10: monthDays
                "\"WEIGHT\" TEXT," + // 11: weight
                "\"TYPE_CONF_NAME\" TEXT," + // 12: typeConfName
                "\"TYPE_CONF_ID\" TEXT," + // 13: typeConfId
                "\"COLOR\" TEXT," + // 14: color
                "\"IMAGE_URL\" TEXT," + // 15: imageUrl
                "\"PROGRESS\" INTEGER NOT NULL ," + // 16: progress
                "\"UPLOAD_STATUS\" INTEGER NOT NULL ," + // 17: uploadStatus
                "\"IS_EAR_TAG_NORMAL\" INTEGER NOT NULL ," + // 18: isEarTagNormal
                "\"ERR_MSG\" TEXT," + // 19: errMsg
                "\"EXPAND_INFO\" TEXT," + // 20: expandInfo
                "\"BUYER\" TEXT," + // 21: buyer
                "\"PRICE\" TEXT," + // 22: price
                "\"MONEY\" TEXT);"); // 23: money
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing raises no error; with false, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANIMAL_ITEM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnimalItemInfo entity) {
        // The statement may be reused for several entities, and null fields below are skipped
        // rather than bound. Clearing first makes every skipped parameter NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the row id.
        // updateKeyAfterInsert then copies that id back onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String animalType = entity.getAnimalType();
        if (animalType != null) {
            stmt.bindString(2, animalType);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(3, userMobile);
        }
 
        String farmId = entity.getFarmId();
        if (farmId != null) {
            stmt.bindString(4, farmId);
        }
 
        String columnName = entity.getColumnName();
        if (columnName != null) {
            stmt.bindString(5, columnName);
        }
        // Bound every time with no null check, because getColumnId yields a primitive and the
        // column is NOT NULL.
        stmt.bindLong(6, entity.getColumnId());
 
        String labelNumber = entity.getLabelNumber();
        if (labelNumber != null) {
            stmt.bindString(7, labelNumber);
        }
 
        String oldLabelNumber = entity.getOldLabelNumber();
        if (oldLabelNumber != null) {
            stmt.bindString(8, oldLabelNumber);
        }
 
        String originalNumber = entity.getOriginalNumber();
        if (originalNumber != null) {
            stmt.bindString(9, originalNumber);
        }
 
        String yearDays = entity.getYearDays();
        if (yearDays != null) {
            stmt.bindString(10, yearDays);
        }
 
        String monthDays = entity.getMonthDays();
        if (monthDays != null) {
            stmt.bindString(11, monthDays);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(12, weight);
        }
 
        String typeConfName = entity.getTypeConfName();
        if (typeConfName != null) {
            stmt.bindString(13, typeConfName);
        }
 
        String typeConfId = entity.getTypeConfId();
        if (typeConfId != null) {
            stmt.bindString(14, typeConfId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(15, color);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(16, imageUrl);
        }
        // progress and uploadStatus are bound on every call, so the NOT NULL constraints on
        // columns 17 and 18 are always met.
        stmt.bindLong(17, entity.getProgress());
        stmt.bindLong(18, entity.getUploadStatus());
        // true is written as 1 and false as 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(19, entity.getIsEarTagNormal() ? 1L: 0L);
 
        String errMsg = entity.getErrMsg();
        if (errMsg != null) {
            stmt.bindString(20, errMsg);
        }
 
        String expandInfo = entity.getExpandInfo();
        if (expandInfo != null) {
            stmt.bindString(21, expandInfo);
        }
 
        String buyer = entity.getBuyer();
        if (buyer != null) {
            stmt.bindString(22, buyer);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(23, price);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(24, money);
        }
    }

    /**
     * Writes the same indices and null rules as the DatabaseStatement overload, but onto Android's
     * SQLiteStatement. Any change to a column must be made in both overloads, or the two write
     * paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnimalItemInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String animalType = entity.getAnimalType();
        if (animalType != null) {
            stmt.bindString(2, animalType);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(3, userMobile);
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
 
        String labelNumber = entity.getLabelNumber();
        if (labelNumber != null) {
            stmt.bindString(7, labelNumber);
        }
 
        String oldLabelNumber = entity.getOldLabelNumber();
        if (oldLabelNumber != null) {
            stmt.bindString(8, oldLabelNumber);
        }
 
        String originalNumber = entity.getOriginalNumber();
        if (originalNumber != null) {
            stmt.bindString(9, originalNumber);
        }
 
        String yearDays = entity.getYearDays();
        if (yearDays != null) {
            stmt.bindString(10, yearDays);
        }
 
        String monthDays = entity.getMonthDays();
        if (monthDays != null) {
            stmt.bindString(11, monthDays);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(12, weight);
        }
 
        String typeConfName = entity.getTypeConfName();
        if (typeConfName != null) {
            stmt.bindString(13, typeConfName);
        }
 
        String typeConfId = entity.getTypeConfId();
        if (typeConfId != null) {
            stmt.bindString(14, typeConfId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(15, color);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(16, imageUrl);
        }
        stmt.bindLong(17, entity.getProgress());
        stmt.bindLong(18, entity.getUploadStatus());
        stmt.bindLong(19, entity.getIsEarTagNormal() ? 1L: 0L);
 
        String errMsg = entity.getErrMsg();
        if (errMsg != null) {
            stmt.bindString(20, errMsg);
        }
 
        String expandInfo = entity.getExpandInfo();
        if (expandInfo != null) {
            stmt.bindString(21, expandInfo);
        }
 
        String buyer = entity.getBuyer();
        if (buyer != null) {
            stmt.bindString(22, buyer);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(23, price);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(24, money);
        }
    }

    /**
     * Reads only the id column at the given offset. A NULL there gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnimalItemInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, id is at
        // index 0 and money at 23; a row that puts other columns first passes a larger offset. The
        // arguments are passed in column order, so the AnimalItemInfo constructor must take its
        // parameters in that same order. Nullable columns are checked with isNull first, so NULL
        // becomes null instead of an empty or zero value.
        AnimalItemInfo entity = new AnimalItemInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // animalType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userMobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // columnName
            cursor.getInt(offset + 5), // columnId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // labelNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // oldLabelNumber
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // originalNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // yearDays
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // monthDays
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // weight
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // typeConfName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // typeConfId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // color
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imageUrl
            cursor.getInt(offset + 16), // progress
            cursor.getInt(offset + 17), // uploadStatus
            cursor.getShort(offset + 18) != 0, // isEarTagNormal
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // errMsg
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // expandInfo
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // buyer
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // price
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // money
        );
        // Returns a new object on every call, with no lookup of an instance already loaded for the
        // same id.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnimalItemInfo entity, int offset) {
        // Fills an existing object from the current cursor row instead of building a new one.
        // Every field, including id, is overwritten, so no value from the object's earlier state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnimalType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColumnName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColumnId(cursor.getInt(offset + 5));
        entity.setLabelNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOldLabelNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOriginalNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYearDays(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMonthDays(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWeight(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTypeConfName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTypeConfId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setColor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImageUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProgress(cursor.getInt(offset + 16));
        entity.setUploadStatus(cursor.getInt(offset + 17));
        // Uses != 0, so any nonzero stored value reads as true, which matches the 1/0 written by
        // bindValues.
        entity.setIsEarTagNormal(cursor.getShort(offset + 18) != 0);
        entity.setErrMsg(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExpandInfo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBuyer(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMoney(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnimalItemInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Setting it on the entity makes hasKey true
        // from then on, so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnimalItemInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AnimalItemInfo entity) {
        // Unlike getKey, this reads the id without a null check, so it needs a non-null entity. It
        // returns true whenever id is set, whether by insert, by load or by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO to rewrite stored rows. The update uses
        // the same bindValues column mapping as insert.
        return true;
    }
    
}
