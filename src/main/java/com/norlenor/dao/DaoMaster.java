package com.norlenor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AnimalBindModelDao.createTable(db, ifNotExists);
        AnimalColumnInfoDao.createTable(db, ifNotExists);
        AnimalItemInfoDao.createTable(db, ifNotExists);
        ColumnEarTagInfoDao.createTable(db, ifNotExists);
        ColumnMsgModelDao.createTable(db, ifNotExists);
        DeviceCoverModelDao.createTable(db, ifNotExists);
        DrugOrForageDao.createTable(db, ifNotExists);
        EarRegistrationModelDao.createTable(db, ifNotExists);
        GoodsPictureModelDao.createTable(db, ifNotExists);
        MarkRecordModelDao.createTable(db, ifNotExists);
        TransportOutCarDao.createTable(db, ifNotExists);
        VideoListDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AnimalBindModelDao.dropTable(db, ifExists);
        AnimalColumnInfoDao.dropTable(db, ifExists);
        AnimalItemInfoDao.dropTable(db, ifExists);
        ColumnEarTagInfoDao.dropTable(db, ifExists);
        ColumnMsgModelDao.dropTable(db, ifExists);
        DeviceCoverModelDao.dropTable(db, ifExists);
        DrugOrForageDao.dropTable(db, ifExists);
        EarRegistrationModelDao.dropTable(db, ifExists);
        GoodsPictureModelDao.dropTable(db, ifExists);
        MarkRecordModelDao.dropTable(db, ifExists);
        TransportOutCarDao.dropTable(db, ifExists);
        VideoListDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AnimalBindModelDao.class);
        registerDaoClass(AnimalColumnInfoDao.class);
        registerDaoClass(AnimalItemInfoDao.class);
        registerDaoClass(ColumnEarTagInfoDao.class);
        registerDaoClass(ColumnMsgModelDao.class);
        registerDaoClass(DeviceCoverModelDao.class);
        registerDaoClass(DrugOrForageDao.class);
        registerDaoClass(EarRegistrationModelDao.class);
        registerDaoClass(GoodsPictureModelDao.class);
        registerDaoClass(MarkRecordModelDao.class);
        registerDaoClass(TransportOutCarDao.class);
        registerDaoClass(VideoListDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database file is new; subclasses handle upgrades.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
