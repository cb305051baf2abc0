package com.norlenor.animalhusbandry.db.column;

import com.norlenor.dao.ColumnEarTagInfoDao;
import com.norlenor.dao.ColumnMsgModelDao;
import com.norlenor.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * @Title: ColumnMsgModel
 * @ProjectName AnimalHusbandry
 * @Description: 掌上养殖--生产线语音消息识别 存入数据库的对象表
 */
public class ColumnMsgModel {
    /**
     * 主键自增
     */
    private Long id;
    /**
     * 货主企业名称
     */
    private String farmName;
    // 货主企业头像
    private String photo;
    /**
     * 货主企业id
     */
    private String farmId;
    /**
     * 调出方式代码
     */
    private String destinationTypeId;
    /**
     * 调出方式名称
     */
    private String destinationTypeName;
    /**
     * 调入企业名称
     */
    private String destinationName;
    /**
     * 调入企业地址
     */
    private String destinationAddress;
    /**
     * 调入企业地区代码
     */
    private String destinationAddressCode;
    /**
     * 调出时间
     */
    private String outTime;
    /**
     * 调出数量
     */
    private String outNumber;
    /**
     * 是否已保险 0 未保险 2保险中,货主已扫码
     */
    private int isCattle;
    /**
     *做双向沟通标志，是否点击确定保险来去跳到 生产线扫一扫页面 0 没点击选择投保 1 点击选择投保
     */
    private int isCheckHasinsurance;
    /**
     * 是否单个录入 生产线单独录入与语音识别合并录入
     */
    private int isSingleRegister;
    /**
     * 养殖场名称
     */
    private String breedingBar;
    /**
     * 猪舍名称
     */
    private String breedingHouse;
    /**
     * 养殖场ID
     */
    private String breedingBarId;
    /**
     * 猪舍ID
     */
   private String breedingHouseId;
    /**
     * data：耳标信息数组，按 keyId 关联
     */
    private List<ColumnEarTagInfo> columnEarTagList;

    
    /**
     * The parameters after isSingleRegister come in house, houseId, bar, barId order, which
     * differs from the field declaration order; callers must follow this signature and not the
     * field list.
     */
    public ColumnMsgModel(Long id, String farmName, String photo, String farmId,
            String destinationTypeId, String destinationTypeName,
            String destinationName, String destinationAddress,
            String destinationAddressCode, String outTime, String outNumber,
            int isCattle, int isCheckHasinsurance, int isSingleRegister,
            String breedingHouse, String breedingHouseId, String breedingBar,
            String breedingBarId) {
        this.id = id;
        this.farmName = farmName;
        this.photo = photo;
        this.farmId = farmId;
        this.destinationTypeId = destinationTypeId;
        this.destinationTypeName = destinationTypeName;
        this.destinationName = destinationName;
        this.destinationAddress = destinationAddress;
        this.destinationAddressCode = destinationAddressCode;
        this.outTime = outTime;
        this.outNumber = outNumber;
        // isCattle keeps the codes from the field comment, 0 for not insured and 2 for insuring
        // after the owner scanned; the int defaults to 0 when a record is built with the empty
        // constructor.
        this.isCattle = isCattle;
        this.isCheckHasinsurance = isCheckHasinsurance;
        this.isSingleRegister = isSingleRegister;
        this.breedingHouse = breedingHouse;
        this.breedingHouseId = breedingHouseId;
        this.breedingBar = breedingBar;
        this.breedingBarId = breedingBarId;
    }

    /**
     * This constructor leaves daoSession and myDao null, so delete, refresh, update and
     * getColumnEarTagList throw until the DAO attaches the entity through __setDaoSession.
     */
    public ColumnMsgModel() {
    }

    /**
     * @Title: getId
     * @Description: [主键自增直接获取]
     * @return id
     */
    public Long getId() {
        return id;
    }

    /**
     * @Title: setId
     * @Description: [由于是自增，则生成后不需要设置]
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @Title: getFarmName
     * @Description: [获取货主企业名字]
     * @return farmName
     */
    public String getFarmName() {
        return farmName;
    }

    /**
     * @Title: setFarmName
     * @Description: [设置货主企业名字]
     * @param farmName
     */
    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    /**
     * @Title: getFarmId
     * @Description: [获取企业记录ID]
     * @return farmId
     */
    public String getFarmId() {
        return farmId;
    }

    /**
     * @Title: setFarmId
     * @Description: [设置企业记录ID]
     * @param farmId
     */
    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    /**
     * @Title: getDestinationTypeId
     * @Description: [获取调出方式代码]
     * @return destinationTypeId
     */
    public String getDestinationTypeId() {
        return destinationTypeId;
    }

    /**
     * @Title: setDestinationTypeId
     * @Description: [设置调出方式代码]
     * @param destinationTypeId
     */
    public void setDestinationTypeId(String destinationTypeId) {
        this.destinationTypeId = destinationTypeId;
    }

    /**
     * @Title: getDestinationTypeName
     * @Description: [获取调出方式名称]
     * @return destinationTypeName
     */
    public String getDestinationTypeName() {
        return destinationTypeName;
    }

    /**
     * @Title: setDestinationTypeName
     * @Description: [设置调出方式名称]
     * @param destinationTypeName
     */
    public void setDestinationTypeName(String destinationTypeName) {
        this.destinationTypeName = destinationTypeName;
    }

    /**
     * @Title: getDestinationName
     * @Description: [获取调入企业名称]
     * @return destinationName
     */
    public String getDestinationName() {
        return destinationName;
    }

    /**
     * @Title: setDestinationName
     * @Description: [设置调入企业名称]
     * @param destinationName
     */
    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    /**
     * @Title: getDestinationAddress
     * @Description: [获取调入企业地址]
     * @return destinationAddress
     */
    public String getDestinationAddress() {
        return destinationAddress;
    }

    /**
     * @Title: setDestinationAddress
     * @Description: [设置调入企业地址]
     * @param destinationAddress
     */
    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    /**
     * @Title: getOutTime
     * @Description: [获取调出时间]
     * @return outTime
     */
    public String getOutTime() {
        return outTime;
    }

    /**
     * @Title: setOutTime
     * @Description: [设置调出时间]
     * @param outTime
     */
    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * @Title: getOutNumber
     * @Description: [获取调出数量]
     * @return outNumber
     */
    public String getOutNumber() {
        return outNumber;
    }

    /**
     * @Title: setOutNumber
     * @Description: [设置调出数量]
     * @param outNumber
     */
    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    /**
     * @return isCattle
     * @Title: getIsCattle
     * @Description: [获取 是否已保险&货主已扫码  0 未保险 2保险中]
     */
    public int getIsCattle() {
        return isCattle;
    }

    /**
     * @param isCattle
     * @Title: setIsCattle
     * @Description: [设置 是否已保险&货主已扫码  0 未保险 2保险中]
     */
    public void setIsCattle(int isCattle) {
        this.isCattle = isCattle;
    }

    /**
     * @return isSingleRegister
     * @Title: getIsSingleRegister
     * @Description: [获取 是否单个录入 生产线单独录入与语音识别合]
     */
    public int getIsSingleRegister() {
        return isSingleRegister;
    }

    /**
     * @param isSingleRegister
     * @Title: setIsSingleRegister
     * @Description: [设置 是否单个录入 生产线单独录入与语音识别合]
     */
    public void setIsSingleRegister(int isSingleRegister) {
        this.isSingleRegister = isSingleRegister;
    }

    /**
     * @return photo
     * @Title: getPhoto
     * @Description: [获取 货主企业头像]
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * @param photo
     * @Title: setPhoto
     * @Description: [设置 货主企业头像]
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * @return breedingHouse
     * @Title: getBreedingHouse
     * @Description: [获取 猪舍名称]
     */
    public String getBreedingHouse() {
        return breedingHouse;
    }

    public void setBreedingHouse(String breedingHouse) {
        this.breedingHouse = breedingHouse;
    }

    public String getBreedingBar() {
        return breedingBar;
    }

    public void setBreedingBar(String breedingBar) {
        this.breedingBar = breedingBar;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ColumnEarTagInfo> getColumnEarTagList() {
        // The list is loaded lazily and cached; later reads return the same list even after tags
        // are inserted, until resetColumnEarTagList clears it.
        if (columnEarTagList == null) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity, for example one created with new and never inserted or loaded,
            // has no session to query through, so it fails fast rather than returning an empty
            // list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ColumnEarTagInfoDao targetDao = daoSession.getColumnEarTagInfoDao();
            // The query runs outside the lock, so two threads may both query, but only the first
            // result is kept and both callers then see the same list.
            List<ColumnEarTagInfo> columnEarTagListNew = targetDao._queryColumnMsgModel_ColumnEarTagList(id);
            // The second null check inside the lock keeps a concurrent first assignment from being
            // overwritten, so every caller shares one list instance.
            synchronized (this) {
                if (columnEarTagList == null) {
                    columnEarTagList = columnEarTagListNew;
                }
            }
        }
        return columnEarTagList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetColumnEarTagList() {
        // This is synchronized on the same monitor as the assignment in getColumnEarTagList, so a
        // reset cannot interleave with a caller storing a freshly loaded list.
        columnEarTagList = null;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ColumnMsgModelDao myDao;

    /**
     * @Title: delete
     * @Description: [从数据库删除当前实体，需已关联DAO]
     */
    public void delete() {
        // delete, refresh and update all need myDao, which is set only when the entity is attached
        // to a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * @Title: refresh
     * @Description: [从数据库重新加载当前实体，需已关联DAO]
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * @Title: update
     * @Description: [更新当前实体到数据库，需已关联DAO]
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * @Title: getDestinationAddressCode
     * @Description: [获取调入企业地区代码]
     * @return destinationAddressCode
     */
    public String getDestinationAddressCode() {
        return destinationAddressCode;
    }

    /**
     * @Title: setDestinationAddressCode
     * @Description: [设置调入企业地区代码]
     * @param destinationAddressCode
     */
    public void setDestinationAddressCode(String destinationAddressCode) {
        this.destinationAddressCode = destinationAddressCode;
    }

    /**
     * @Title: getBreedingHouseId
     * @Description: [获取猪舍ID]
     * @return breedingHouseId
     */
    public String getBreedingHouseId() {
        return breedingHouseId;
    }

    /**
     * @Title: setBreedingHouseId
     * @Description: [设置猪舍ID]
     * @param breedingHouseId
     */
    public void setBreedingHouseId(String breedingHouseId) {
        this.breedingHouseId = breedingHouseId;
    }

    /**
     * @Title: getBreedingBarId
     * @Description: [获取养殖场ID]
     * @return breedingBarId
     */
    public String getBreedingBarId() {
        return breedingBarId;
    }

    /**
     * @Title: setBreedingBarId
     * @Description: [设置养殖场ID]
     * @param breedingBarId
     */
    public void setBreedingBarId(String breedingBarId) {
        this.breedingBarId = breedingBarId;
    }

    public int getIsCheckHasinsurance() {
        return isCheckHasinsurance;
    }

    public void setIsCheckHasinsurance(int isCheckHasinsurance) {
        this.isCheckHasinsurance = isCheckHasinsurance;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which returns the entity to the detached state in
        // which the active operations throw.
        myDao = daoSession != null ? daoSession.getColumnMsgModelDao() : null;
    }
}
