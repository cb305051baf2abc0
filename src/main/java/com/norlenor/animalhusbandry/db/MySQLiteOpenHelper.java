/*
 * Open helper for the generated greenDAO schema. It replaces the plain upgrade with
 * MigrationHelper.migrate, which keeps existing rows of the tables it is given. Table creation and
 * dropping are handed back to DaoMaster through a listener, so the rebuilt tables match the
 * current generated schema.
 */
package com.norlenor.animalhusbandry.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.norlenor.dao.AnimalBindModelDao;
import com.norlenor.dao.AnimalColumnInfoDao;
import com.norlenor.dao.AnimalItemInfoDao;
import com.norlenor.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * @类描述 数据库版本控制
 */

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Runs whenever the stored schema version differs from the generated one, for example from
     * version 3 to 4. Only the three DAO classes passed below have their data migrated.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        //GreenDao 数据库升级，不影响当前数据库
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Called during migration to recreate every generated table after the old ones are
                // removed.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // Removes every generated table, including ones not listed for migration.
                DaoMaster.dropAllTables(db, ifExists);
            }
        },
                //需要迁移数据的表
                AnimalBindModelDao.class,
                AnimalColumnInfoDao.class,
                AnimalItemInfoDao.class
        );
    }
}
