/*
 * Single shared access point to the local greenDAO database "animal.db". It builds everything
 * lazily: the first DAO request creates the open helper, opens a writable database, wraps it in a
 * DaoMaster and opens one DaoSession. Every table getter reuses that session. onCloseDataBase
 * releases all three, and the next DAO request reopens them. setDebug switches query logging
 * globally, and clearCache drops cached entities while keeping the session open.
 */
package com.norlenor.animalhusbandry.db;

import android.content.Context;

import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.dao.AnimalBindModelDao;
import com.norlenor.dao.AnimalColumnInfoDao;
import com.norlenor.dao.AnimalItemInfoDao;
import com.norlenor.dao.ColumnEarTagInfoDao;
import com.norlenor.dao.ColumnMsgModelDao;
import com.norlenor.dao.DaoMaster;
import com.norlenor.dao.DaoSession;
import com.norlenor.dao.DeviceCoverModelDao;
import com.norlenor.dao.DrugOrForageDao;
import com.norlenor.dao.EarRegistrationModelDao;
import com.norlenor.dao.GoodsPictureModelDao;
import com.norlenor.dao.MarkRecordModelDao;
import com.norlenor.dao.TransportOutCarDao;
import com.norlenor.dao.VideoListDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @类描述 DaoManager
 */

public class DaoManager {

    private DaoSession mDaoSession;
    private MySQLiteOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    /**
     * Taken from the application object when the singleton is built, so it outlives any single
     * screen that uses the database.
     */
    private Context mContext = AnimalHusbandryApp.getApp();
    private static final String DB_NAME = "animal.db";
    private static DaoManager mDaoManager;


    /**
     * 使用单例模式获得操作数据库的对象
     */
    public static DaoManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check inside the lock
        // stops two threads that both saw null from each creating a manager.
        if (mDaoManager == null) {
            synchronized (DaoManager.class) {
                if (mDaoManager == null) {
                    mDaoManager = new DaoManager();
                }
            }
        }
        return mDaoManager;
    }


    /**
     * 获取 dao 的方法
     */
    public synchronized DaoSession getDaoSession() {
        // This method is synchronized, so concurrent first callers share one session instead of
        // racing to open two. It is also the only caller of getDaoMaster, which makes that setup
        // thread-confined too.
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster().newSession();
        }
        return mDaoSession;
    }

    /**
     * 获取数据表 EarRegistrationModel 的操作类
     */
    public EarRegistrationModelDao getEarRegistrationModelDao() {
        // Like every DAO getter here, it goes through getDaoSession, so the first such call is
        // what actually opens the database file.
        return getDaoSession().getEarRegistrationModelDao();
    }

    /**
     * 获取数据表 TransportOutCar 的操作类
     */
    public TransportOutCarDao getTransportOutCarDao() {
        return getDaoSession().getTransportOutCarDao();
    }

    /**
     * 获取数据表 MarkRecordModel 的操作类
     */
    public MarkRecordModelDao getMarkRecordModelDao() {
        return getDaoSession().getMarkRecordModelDao();
    }

    /**
     * 获取数据表 GoodsPictureModelDao的操作类
     */
    public GoodsPictureModelDao getGoodsPictureModelDao() {
        return getDaoSession().getGoodsPictureModelDao();
    }


    /**
     * 获取数据表 VideoListDao的操作类
     */
    public VideoListDao getVideoListModelDao() {
        return getDaoSession().getVideoListDao();
    }


    /**
     * 获取AnimalBindModelDao
     */
    public AnimalBindModelDao getAnimalBindModelDao() {
        return getDaoSession().getAnimalBindModelDao();
    }


    /**
     * 获取AnimalColumnInfoDao
     */
    public AnimalColumnInfoDao getAnimalColumnInfoDao() {
        return getDaoSession().getAnimalColumnInfoDao();
    }

    /**
     * 获取AnimalItemInfoDao
     */
    public AnimalItemInfoDao getAnimalItemInfoDao() {
        return getDaoSession().getAnimalItemInfoDao();
    }

    /**
     * 获取DeviceCoverModelDao
     */
    public DeviceCoverModelDao getDeviceCoverModelDao() {
        return getDaoSession().getDeviceCoverModelDao();
    }

    /**
     * 获取数据表 ColumnMsgModelDao 的操作类
     */
    public ColumnMsgModelDao getColumnMsgModelDao() {
        return getDaoSession().getColumnMsgModelDao();
    }

    /**
     * 获取数据表 ColumnEarTagInfoDao 的操作类
     */
    public ColumnEarTagInfoDao getColumnEarTagInfoDao() {
        return getDaoSession().getColumnEarTagInfoDao();
    }

    /**
     * 获取数据表 DrugOrForageDao 的操作类
     */
    public DrugOrForageDao getDrugOrForageDao() {
        return getDaoSession().getDrugOrForageDao();
    }


    /**
     * 是否开启log输出
     */
    public void setDebug(boolean isDebug) {
        // The logging flags are static on QueryBuilder, so this affects every query in the
        // process, not just those made through this manager.
        if (isDebug) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        } else {
            QueryBuilder.LOG_SQL = false;
            QueryBuilder.LOG_VALUES = false;
        }
    }

    /**
     * 关闭数据库，一些内存方面的清理和释放
     */
    public synchronized void onCloseDataBase() {
        // The helper is closed first and the master reference is dropped last. With mDaoMaster
        // null again, the next getDaoSession call builds a fresh helper, database and session
        // instead of reusing closed ones.
        closeHelper();
        closeDaoSession();
        closeDaoMaster();
    }

    /**
     * 清除Session缓存
     */
    public synchronized void clearCache() {
        // Only empties the session's entity cache, so later queries reload rows from the database.
        // Loaded DAOs stay usable.
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
    }

    /**
     * 获取DaoMaster
     */
    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            // getWritableDb opens or creates the file. Opening an older schema version triggers
            // MySQLiteOpenHelper.onUpgrade at this point.
            mHelper = new MySQLiteOpenHelper(mContext, DB_NAME, null);
            mDaoMaster = new DaoMaster(mHelper.getWritableDb());
        }
        return mDaoMaster;
    }

    /**
     * 关闭DaoSession
     */
    private void closeDaoSession() {
        if (mDaoSession != null) {
            // The cache is cleared before the reference is dropped, so entities it held are
            // released even if some caller still holds the old session.
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    /**
     * 关闭数据库帮助类
     */
    private void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    /**
     * 关闭DaoMaster
     */
    private void closeDaoMaster() {
        if (mDaoMaster != null) {
            // Nothing is closed here; the database itself is closed through the helper. Nulling
            // the field is what forces getDaoMaster to rebuild.
            mDaoMaster = null;
        }
    }
}
