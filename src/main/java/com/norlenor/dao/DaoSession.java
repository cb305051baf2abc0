package com.norlenor.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.norlenor.animalhusbandry.db.AnimalBindModel;
import com.norlenor.animalhusbandry.db.AnimalColumnInfo;
import com.norlenor.animalhusbandry.db.AnimalItemInfo;
import com.norlenor.animalhusbandry.db.DeviceCoverModel;
import com.norlenor.animalhusbandry.db.DrugOrForage;
import com.norlenor.animalhusbandry.db.EarRegistrationModel;
import com.norlenor.animalhusbandry.db.GoodsPictureModel;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.db.column.ColumnMsgModel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig animalBindModelDaoConfig;
    private final DaoConfig animalColumnInfoDaoConfig;
    private final DaoConfig animalItemInfoDaoConfig;
    private final DaoConfig columnEarTagInfoDaoConfig;
    private final DaoConfig columnMsgModelDaoConfig;
    private final DaoConfig deviceCoverModelDaoConfig;
    private final DaoConfig drugOrForageDaoConfig;
    private final DaoConfig earRegistrationModelDaoConfig;
    private final DaoConfig goodsPictureModelDaoConfig;
    private final DaoConfig markRecordModelDaoConfig;
    private final DaoConfig transportOutCarDaoConfig;
    private final DaoConfig videoListDaoConfig;

    private final AnimalBindModelDao animalBindModelDao;
    private final AnimalColumnInfoDao animalColumnInfoDao;
    private final AnimalItemInfoDao animalItemInfoDao;
    private final ColumnEarTagInfoDao columnEarTagInfoDao;
    private final ColumnMsgModelDao columnMsgModelDao;
    private final DeviceCoverModelDao deviceCoverModelDao;
    private final DrugOrForageDao drugOrForageDao;
    private final EarRegistrationModelDao earRegistrationModelDao;
    private final GoodsPictureModelDao goodsPictureModelDao;
    private final MarkRecordModelDao markRecordModelDao;
    private final TransportOutCarDao transportOutCarDao;
    private final VideoListDao videoListDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        animalBindModelDaoConfig = daoConfigMap.get(AnimalBindModelDao.class).clone();
        animalBindModelDaoConfig.initIdentityScope(type);

        animalColumnInfoDaoConfig = daoConfigMap.get(AnimalColumnInfoDao.class).clone();
        animalColumnInfoDaoConfig.initIdentityScope(type);

        animalItemInfoDaoConfig = daoConfigMap.get(AnimalItemInfoDao.class).clone();
        animalItemInfoDaoConfig.initIdentityScope(type);

        columnEarTagInfoDaoConfig = daoConfigMap.get(ColumnEarTagInfoDao.class).clone();
        columnEarTagInfoDaoConfig.initIdentityScope(type);

        columnMsgModelDaoConfig = daoConfigMap.get(ColumnMsgModelDao.class).clone();
        columnMsgModelDaoConfig.initIdentityScope(type);

        deviceCoverModelDaoConfig = daoConfigMap.get(DeviceCoverModelDao.class).clone();
        deviceCoverModelDaoConfig.initIdentityScope(type);

        drugOrForageDaoConfig = daoConfigMap.get(DrugOrForageDao.class).clone();
        drugOrForageDaoConfig.initIdentityScope(type);

        earRegistrationModelDaoConfig = daoConfigMap.get(EarRegistrationModelDao.class).clone();
        earRegistrationModelDaoConfig.initIdentityScope(type);

        goodsPictureModelDaoConfig = daoConfigMap.get(GoodsPictureModelDao.class).clone();
        goodsPictureModelDaoConfig.initIdentityScope(type);

        markRecordModelDaoConfig = daoConfigMap.get(MarkRecordModelDao.class).clone();
        markRecordModelDaoConfig.initIdentityScope(type);

        transportOutCarDaoConfig = daoConfigMap.get(TransportOutCarDao.class).clone();
        transportOutCarDaoConfig.initIdentityScope(type);

        videoListDaoConfig = daoConfigMap.get(VideoListDao.class).clone();
        videoListDaoConfig.initIdentityScope(type);

        animalBindModelDao = new AnimalBindModelDao(animalBindModelDaoConfig, this);
        animalColumnInfoDao = new AnimalColumnInfoDao(animalColumnInfoDaoConfig, this);
        animalItemInfoDao = new AnimalItemInfoDao(animalItemInfoDaoConfig, this);
        columnEarTagInfoDao = new ColumnEarTagInfoDao(columnEarTagInfoDaoConfig, this);
        columnMsgModelDao = new ColumnMsgModelDao(columnMsgModelDaoConfig, this);
        deviceCoverModelDao = new DeviceCoverModelDao(deviceCoverModelDaoConfig, this);
        drugOrForageDao = new DrugOrForageDao(drugOrForageDaoConfig, this);
        earRegistrationModelDao = new EarRegistrationModelDao(earRegistrationModelDaoConfig, this);
        goodsPictureModelDao = new GoodsPictureModelDao(goodsPictureModelDaoConfig, this);
        markRecordModelDao = new MarkRecordModelDao(markRecordModelDaoConfig, this);
        transportOutCarDao = new TransportOutCarDao(transportOutCarDaoConfig, this);
        videoListDao = new VideoListDao(videoListDaoConfig, this);

        registerDao(AnimalBindModel.class, animalBindModelDao);
        registerDao(AnimalColumnInfo.class, animalColumnInfoDao);
        registerDao(AnimalItemInfo.class, animalItemInfoDao);
        registerDao(ColumnEarTagInfo.class, columnEarTagInfoDao);
        registerDao(ColumnMsgModel.class, columnMsgModelDao);
        registerDao(DeviceCoverModel.class, deviceCoverModelDao);
        registerDao(DrugOrForage.class, drugOrForageDao);
        registerDao(EarRegistrationModel.class, earRegistrationModelDao);
        registerDao(GoodsPictureModel.class, goodsPictureModelDao);
        registerDao(MarkRecordModel.class, markRecordModelDao);
        registerDao(TransportOutCar.class, transportOutCarDao);
        registerDao(VideoList.class, videoListDao);
    }
    
    public void clear() {
        animalBindModelDaoConfig.clearIdentityScope();
        animalColumnInfoDaoConfig.clearIdentityScope();
        animalItemInfoDaoConfig.clearIdentityScope();
        columnEarTagInfoDaoConfig.clearIdentityScope();
        columnMsgModelDaoConfig.clearIdentityScope();
        deviceCoverModelDaoConfig.clearIdentityScope();
        drugOrForageDaoConfig.clearIdentityScope();
        earRegistrationModelDaoConfig.clearIdentityScope();
        goodsPictureModelDaoConfig.clearIdentityScope();
        markRecordModelDaoConfig.clearIdentityScope();
        transportOutCarDaoConfig.clearIdentityScope();
        videoListDaoConfig.clearIdentityScope();
    }

    public AnimalBindModelDao getAnimalBindModelDao() {
        return animalBindModelDao;
    }

    public AnimalColumnInfoDao getAnimalColumnInfoDao() {
        return animalColumnInfoDao;
    }

    public AnimalItemInfoDao getAnimalItemInfoDao() {
        return animalItemInfoDao;
    }

    public ColumnEarTagInfoDao getColumnEarTagInfoDao() {
        return columnEarTagInfoDao;
    }

    public ColumnMsgModelDao getColumnMsgModelDao() {
        return columnMsgModelDao;
    }

    public DeviceCoverModelDao getDeviceCoverModelDao() {
        return deviceCoverModelDao;
    }

    public DrugOrForageDao getDrugOrForageDao() {
        return drugOrForageDao;
    }

    public EarRegistrationModelDao getEarRegistrationModelDao() {
        return earRegistrationModelDao;
    }

    public GoodsPictureModelDao getGoodsPictureModelDao() {
        return goodsPictureModelDao;
    }

    public MarkRecordModelDao getMarkRecordModelDao() {
        return markRecordModelDao;
    }

    public TransportOutCarDao getTransportOutCarDao() {
        return transportOutCarDao;
    }

    public VideoListDao getVideoListDao() {
        return videoListDao;
    }
}
