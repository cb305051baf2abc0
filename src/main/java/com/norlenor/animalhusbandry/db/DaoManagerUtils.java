/*
 * Static helpers that store, look up and remove locally kept records through greenDAO's generated
 * DAOs, all reached through the shared DaoManager singleton: ear registrations, mark records,
 * goods pictures, video titles, transport data, animal bindings, animal column groups, animal
 * items, device covers, slaughter column data and drug or forage stock. Most write methods look up
 * an existing row by a composite key first, then either delete and re-insert it or copy the new
 * values onto the stored entity and update it. Single-row lookups return a new empty entity
 * instead of null, and their callers in this class treat an empty key field (farmId, labelNumber,
 * goodsId) as "not found". Conditions passed to one where() call are combined with AND. Several
 * reads call DaoManager.clearCache() before querying.
 */
package com.norlenor.animalhusbandry.db;

import android.text.TextUtils;

import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.db.column.ColumnMsgModel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;
import com.norlenor.dao.AnimalBindModelDao;
import com.norlenor.dao.AnimalColumnInfoDao;
import com.norlenor.dao.AnimalItemInfoDao;
import com.norlenor.dao.ColumnEarTagInfoDao;
import com.norlenor.dao.ColumnMsgModelDao;
import com.norlenor.dao.DeviceCoverModelDao;
import com.norlenor.dao.DrugOrForageDao;
import com.norlenor.dao.EarRegistrationModelDao;
import com.norlenor.dao.GoodsPictureModelDao;
import com.norlenor.dao.MarkRecordModelDao;
import com.norlenor.dao.TransportOutCarDao;
import com.norlenor.dao.VideoListDao;

import java.util.List;

/**
 * Has no state of its own; every method goes to DaoManager.getInstance() each time, so these calls
 * must run after that manager is set up.
 */
public class DaoManagerUtils {

    /**
     * Keeps one row per phone: a null model or one with an empty phone is ignored without error.
     */
    public static void insertEarRegistrationModel(EarRegistrationModel model) {
        if (model == null) {
            return;
        }
        String phone = model.getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        EarRegistrationModelDao dao = DaoManager.getInstance().getEarRegistrationModelDao();
        List<EarRegistrationModel> list = dao.queryBuilder()
                .where(EarRegistrationModelDao.Properties.Phone.eq(phone))
                .list();
        // Only the first row with this phone is deleted; if the table already held two rows for
        // the phone, one of them stays next to the new insert.
        if (list.size() > 0) {
            dao.delete(list.get(0));
        }
        dao.insert(model);
    }


    /**
     * 更新入耳注册注册数据
     *
     * @param model
     */
    public static void upDateEarRegistrationModel(EarRegistrationModel model) {
        // Relies on the entity's primary key to find the row, so the model should come from an
        // earlier query rather than being newly built.
        if (model == null) {
            return;
        }
        EarRegistrationModelDao dao = DaoManager.getInstance().getEarRegistrationModelDao();
        dao.update(model);
    }

    /**
     * 根据手机号和是否猪场 查询 EarRegistrationModel 表
     *
     * @param phone  手机号码
     * @param isPigs 是否猪场
     * @return
     */
    public static List<EarRegistrationModel> queryDataOfMobile(String phone, String isPigs) {
        // The cache is cleared before this read so the query starts from a cleared DaoManager
        // cache.
        DaoManager.getInstance().clearCache();
        // Both conditions must match; for example phone "x" with isPigs "1" will not return rows
        // stored for phone "x" with isPigs "0".
        return DaoManager.getInstance().getEarRegistrationModelDao()
                .queryBuilder()
                .where(EarRegistrationModelDao.Properties.Phone.eq(phone),
                        EarRegistrationModelDao.Properties.IsPigFarm.eq(isPigs))
                .build()
                .list();
    }

    public static List<EarRegistrationModel> queryAllEarRegistrationData() {
        return DaoManager.getInstance().getEarRegistrationModelDao()
                .queryBuilder()
                .build()
                .list();
    }

    /**
     * 根据手机号和是否猪场 删除 EarRegistrationModel 表数据
     *
     * @param phone  手机号码
     * @param isPigs 是否猪场
     */
    public static void deleteDataByPhone(String phone, String isPigs) {
        // executeDeleteWithoutDetachingEntities removes the rows in SQL but leaves already loaded
        // entity objects in the session, which is one reason the read methods clear the cache
        // first.
        DaoManager.getInstance().getEarRegistrationModelDao()
                .queryBuilder()
                .where(EarRegistrationModelDao.Properties.Phone.eq(phone),
                        EarRegistrationModelDao.Properties.IsPigFarm.eq(isPigs))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAllEarRegistratioData() {
        // Clears the whole table for every phone and farm type.
        DaoManager.getInstance().getEarRegistrationModelDao().deleteAll();
    }

    /**
     * 插入标记记录，当前用户同一耳号已存在时先删除旧记录
     * @param model 插入的model
     */
    public static void insertMarkRecordModel(MarkRecordModel model) {
        if (model == null) {
            return;
        }
        String labelNumber = model.getLabelNumber();
        // The phone is overwritten with the logged-in user's mobile before the label check, so
        // even a model that is rejected for an empty label leaves this method with its phone
        // changed.
        model.setPhone(UserInfoUtils.getUserLoginInfo().getMobile());
        if (TextUtils.isEmpty(labelNumber)) {
            return;
        }
        MarkRecordModelDao dao = DaoManager.getInstance().getMarkRecordModelDao();
        // Duplicates are judged per label and per current user, so the same label stored by
        // another user is left in place.
        List<MarkRecordModel> list = dao.queryBuilder()
                .where(MarkRecordModelDao.Properties.LabelNumber.eq(labelNumber),
                        MarkRecordModelDao.Properties.Phone.eq(UserInfoUtils.getUserLoginInfo().getMobile()))
                .list();
        if (list.size() > 0) {
            dao.delete(list.get(0));
        }
        dao.insert(model);
    }

    /**
     * 根据标记ID列表删除当前用户的记录
     *
     * @param list
     */
    public static void deleteExpiredMarkList(List<String> list) {
        // Issues one delete statement per mark id, each limited to the logged-in user's rows; the
        // list must not be null.
        for (String str : list) {
            DaoManager.getInstance().getMarkRecordModelDao()
                    .queryBuilder()
                    .where(MarkRecordModelDao.Properties.MarkId.eq(str),
                            MarkRecordModelDao.Properties.Phone.eq(UserInfoUtils.getUserLoginInfo().getMobile()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * 查询所有记录
     *
     * @return
     */
    public static List<MarkRecordModel> queryAllMarkRecordList() {
        // Filters by the logged-in user's mobile, so it returns the same rows as
        // queryMarkRecordList().
        DaoManager.getInstance().clearCache();
        return DaoManager.getInstance()
                .getDaoSession()
                .queryBuilder(MarkRecordModel.class)
                .where(MarkRecordModelDao.Properties.Phone.eq(UserInfoUtils.getUserLoginInfo().getMobile()))
                .list();
    }

    /**
     * 查询当前用户的所有记录
     *
     * @return
     */
    public static List<MarkRecordModel> queryMarkRecordList() {
        DaoManager.getInstance().clearCache();
        return DaoManager.getInstance()
                .getDaoSession()
                .queryBuilder(MarkRecordModel.class)
                .where(MarkRecordModelDao.Properties.Phone.eq(UserInfoUtils.getUserLoginInfo().getMobile()))
                .list();
    }

    /**
     * 分页查询当前用户的记录，每页3条
     */
    public static List<MarkRecordModel> queryMarkRecordList(int page) {
        // Pages start at 1 and hold 3 rows each: page 1 gives offset 0 (rows 1–3), page 3 gives
        // offset 6 (rows 7–9).
        DaoManager.getInstance().clearCache();
        return DaoManager.getInstance()
                .getDaoSession()
                .queryBuilder(MarkRecordModel.class)
                .where(MarkRecordModelDao.Properties.Phone.eq(UserInfoUtils.getUserLoginInfo().getMobile()))
                .offset((page - 1) * 3)
                .limit(3)
                .list();
    }



    public static void insertGoodsPictureModel(List<GoodsPictureModel> list) {
        // The list must not be null; an empty list is a no-op.
        if (list.isEmpty()) {
            return;
        }
        GoodsPictureModelDao dao = DaoManager.getInstance().getGoodsPictureModelDao();
        for (GoodsPictureModel model : list) {
            // Each incoming picture first removes every stored row with the same orderId and
            // markId, then is inserted; so if the input list holds two pictures with equal orderId
            // and markId, only the later one remains.
            List<GoodsPictureModel> models = dao.queryBuilder()
                    .where(GoodsPictureModelDao.Properties.OrderId.eq(model.getOrderId()),
                            GoodsPictureModelDao.Properties.MarkId.eq(model.getMarkId())
                    ).list();
            if (!models.isEmpty()) {
                for (GoodsPictureModel model1 : models) {
                    dao.delete(model1);
                }
            }
            dao.insert(model);
        }

    }

    /**
     * Returns every picture row for the order, across all mark ids.
     */
    public static List<GoodsPictureModel> queryGoodsList(String orderId) {
        DaoManager.getInstance().clearCache();
        return DaoManager.getInstance().getDaoSession()
                .queryBuilder(GoodsPictureModel.class)
                .where(GoodsPictureModelDao.Properties.OrderId.eq(orderId))
                .list();
    }

    /**
     * 删除
     *
     * @param orderId
     */
    public static void deleteGoodsList(String orderId) {
        // Rows are fetched and deleted one entity at a time, so each deleted entity is also
        // removed from the session.
        GoodsPictureModelDao dao = DaoManager.getInstance().getGoodsPictureModelDao();
        DaoManager.getInstance().clearCache();
        List<GoodsPictureModel> list = dao.queryBuilder()
                .where(GoodsPictureModelDao.Properties.OrderId.eq(orderId))
                .list();
        if (!list.isEmpty()) {
            for (GoodsPictureModel model : list) {
                dao.delete(model);
            }
        }
    }

    /**
     * 插入视频目录
     *
     * @param title
     */
    public static void insertVideoModel(String title) {
        // An empty or null title stores nothing.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        VideoListDao dao = DaoManager.getInstance().getVideoListModelDao();
        // A fresh entity is built from the title alone, so any other fields of an earlier row with
        // that title are dropped.
        VideoList model = new VideoList(title);
        List<VideoList> list = dao.queryBuilder().where(VideoListDao.Properties.Title.eq(title)).list();
        // Only the first row with the title is removed before the new one goes in, which keeps one
        // row per title when titles were stored only through this method.
        if (list.size() > 0) {
            dao.delete(list.get(0));
        }
        dao.insert(model);

    }

    public static List<VideoList> queryAllVideoList() {
        // Returns all titles in the DAO's default order, without clearing the cache first.
        return DaoManager.getInstance().getVideoListModelDao()
                .queryBuilder()
                .build()
                .list();

    }

    /**
     * 根据标题模糊查询视频列表
     *
     * @return
     */
    public static List<VideoList> queryVideoList(String typeCode) {
        // The argument is wrapped as %value% for a SQL LIKE match, so an empty string matches
        // every title, and % or _ inside it act as wildcards; a null argument becomes the literal
        // text "null".
        DaoManager.getInstance().clearCache();
        return DaoManager.getInstance()
                .getDaoSession()
                .queryBuilder(VideoList.class)
                .where(VideoListDao.Properties.Title.like("%" + typeCode + "%"))
                .list();
    }

    public static void deleteVideoOfTitle(String title) {
        // Removes every row whose title is exactly equal, unlike queryVideoList's partial match.
        DaoManager.getInstance().getVideoListModelDao()
                .queryBuilder()
                .where(VideoListDao.Properties.Title.eq(title))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAllVideoList() {
        DaoManager.getInstance().getVideoListModelDao().deleteAll();
    }


    /**
     * A null transport or one without a phone is ignored.
     */
    public static void insertTransportModel(TransportOutCar transport) {
        if (transport == null) {
            return;
        }
        String phone = transport.getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        TransportOutCarDao dao = DaoManager.getInstance().getTransportOutCarDao();
        // The whole table is emptied, not just rows for this phone, so after this call it holds
        // exactly the one transport record.
        dao.deleteAll();
        dao.insert(transport);
    }

    /**
     * Takes no phone and clears every transport row.
     */
    public static void deleteTransportByPhone() {
        DaoManager.getInstance().getTransportOutCarDao().deleteAll();
    }

    /**
     * 根据手机号查询数据
     *
     * @return
     */
    public static List<TransportOutCar> queryTransportOutCarDataOfMobile(String phone) {
        // Since insertTransportModel keeps at most one row, this returns an empty list or a
        // single-element list.
        DaoManager.getInstance().clearCache();
        return DaoManager.getInstance()
                .getTransportOutCarDao()
                .queryBuilder()
                .where(TransportOutCarDao.Properties.Phone.eq(phone))
                .build()
                .list();
    }

    /**
     * 添加农场动物数据
     *
     * @param model
     */
    public static void insertAnimalModelByFarmId(AnimalBindModel model) {
        // The model must not be null; a model without a farmId is ignored.
        if (!TextUtils.isEmpty(model.getFarmId())) {
            // The lookup key is user mobile, farmId and animal type; the returned entity has an
            // empty farmId when no row matched.
            AnimalBindModel animalBindModel = queryFarmAnimalDataByMobileAndFarmId(model.getUserMobile(), model.getFarmId(), model.getAnimalType());
            // On a match the stored row keeps its own id and user mobile and takes the listed
            // fields from the new model, then is updated in place.
            if (!TextUtils.isEmpty(animalBindModel.getFarmId())) {
                animalBindModel.setFarmId(model.getFarmId());
                animalBindModel.setFarmName(model.getFarmName());
                animalBindModel.setIsScaleFarm(model.getIsScaleFarm());
                animalBindModel.setAnimalType(model.getAnimalType());
                animalBindModel.setBreedTypeName(model.getBreedTypeName());
                animalBindModel.setBreedTypeId(model.getBreedTypeId());
                animalBindModel.setBreedVarieties(model.getBreedVarieties());
                animalBindModel.setBreedVarietiesId(model.getBreedVarietiesId());
                animalBindModel.setHouseName(model.getHouseName());
                animalBindModel.setHouseId(model.getHouseId());
                animalBindModel.setYearDays(model.getYearDays());
                animalBindModel.setMonthDays(model.getMonthDays());
                animalBindModel.setAnimalWeight(model.getAnimalWeight());
                DaoManager.getInstance().getAnimalBindModelDao().update(animalBindModel);
            } else {
                // insertOrReplace writes by primary key, so a model that still carries the id of
                // another row replaces that row.
                DaoManager.getInstance().getAnimalBindModelDao().insertOrReplace(model);
            }
        }
    }

    /**
     * 根据手机号码和动物类型查询 动物绑定的养殖场(查询最新的一条数据)
     *
     * @param userMobile
     * @param animalType
     * @return
     */
    public static AnimalBindModel queryFarmAnimalDataByUserMobileAndAnimalType(String userMobile, String animalType) {
        // Sorting by Id descending makes list.get(0) the row with the highest id.
        List<AnimalBindModel> list = DaoManager.getInstance()
                .getAnimalBindModelDao()
                .queryBuilder()
                .where(AnimalBindModelDao.Properties.UserMobile.eq(userMobile),
                        AnimalBindModelDao.Properties.AnimalType.eq(animalType))
                .orderDesc(AnimalBindModelDao.Properties.Id)
                .build()
                .list();
        if (!list.isEmpty()) {
            return list.get(0);
        } else {
            // Callers get an empty entity instead of null and should check a field such as farmId
            // to tell whether anything matched.
            return new AnimalBindModel();
        }
    }

    /**
     * 根据手机号码和农场ID 离线查询 偷懒农场类型动物信息
     *
     * @param farmId
     * @return
     */
    public static AnimalBindModel queryFarmAnimalDataByMobileAndFarmId(String userMobile, String farmId, String animalType) {
        // Same sort and empty-entity fallback as the lookup above, with farmId added to the key;
        // insertAnimalModelByFarmId depends on this fallback to choose between update and insert.
        List<AnimalBindModel> list = DaoManager.getInstance()
                .getAnimalBindModelDao()
                .queryBuilder()
                .where(AnimalBindModelDao.Properties.UserMobile.eq(userMobile),
                        AnimalBindModelDao.Properties.FarmId.eq(farmId),
                        AnimalBindModelDao.Properties.AnimalType.eq(animalType))
                .orderDesc(AnimalBindModelDao.Properties.Id)
                .build()
                .list();
        if (!list.isEmpty()) {
            return list.get(0);
        } else {
            return new AnimalBindModel();
        }
    }

    /**
     * 删除偷懒农场人员绑定列表list
     */
    public static void onDeleteAnimalBindModel() {
        // Removes bindings for all users and animal types.
        DaoManager.getInstance().getAnimalBindModelDao().deleteAll();
    }

    /**
     * 添加动物栏目分组
     *
     * @param columnInfo 分组信息
     */
    public static void insertOrUpdateAnimalColumnInfo(AnimalColumnInfo columnInfo) {
        // A null argument is ignored.
        if (columnInfo != null) {
            AnimalColumnInfo info = queryAnimalColumnInfoByUserMobileAndColumnId(columnInfo.getUserMobile(),
                    columnInfo.getAnimalType(), columnInfo.getColumnId());
            // The branch is chosen by the isRegistrationData flag of the looked-up row; the
            // not-found placeholder is built with false, so a missing group leads to an insert.
            if (info.getIsRegistrationData()) {
                // Only animal type, age in years and months, and weight are refreshed; other
                // stored fields of the group stay as they were.
                info.setAnimalType(columnInfo.getAnimalType());
                info.setYearDays(columnInfo.getYearDays());
                info.setMonthDays(columnInfo.getMonthDays());
                info.setAnimalWeight(columnInfo.getAnimalWeight());
                DaoManager.getInstance().getAnimalColumnInfoDao().update(info);
            } else {
                DaoManager.getInstance().getAnimalColumnInfoDao().insert(columnInfo);
            }
        }
    }

    /**
     * 根据用户手机号和动物类型查询对应的分组信息
     *
     * @param userMobile 用户手机号
     * @param animalType 动物类型
     * @return 返回分组信息
     */
    public static List<AnimalColumnInfo> queryAnimalColumnListByUserMobile(String userMobile, String animalType) {
        // Sorted by Id descending, so the group with the highest id comes first.
        return DaoManager.getInstance().getAnimalColumnInfoDao().queryBuilder()
                .where(AnimalColumnInfoDao.Properties.UserMobile.eq(userMobile),
                        AnimalColumnInfoDao.Properties.AnimalType.eq(animalType))
                .orderDesc(AnimalColumnInfoDao.Properties.Id)
                .build()
                .list();
    }

    /**
     *
     * @param userMobile 用户手机号
     * @param columnId 分组ID
     * @return
     */
    public static AnimalColumnInfo queryAnimalColumnInfoByUserMobileAndColumnId(String userMobile, String animalType, int columnId) {
        // unique() returns null when no row matches and throws when more than one matches, so the
        // insert-or-update path above must keep at most one row per mobile, type and column id;
        // the orderDesc has no effect on a single result.
        AnimalColumnInfo columnInfo = DaoManager.getInstance().getAnimalColumnInfoDao().
                queryBuilder().
                where(AnimalColumnInfoDao.Properties.UserMobile.eq(userMobile),
                        AnimalColumnInfoDao.Properties.AnimalType.eq(animalType),
                        AnimalColumnInfoDao.Properties.ColumnId.eq(columnId)).
                orderDesc(AnimalColumnInfoDao.Properties.Id).
                build().
                unique();

        if (columnInfo != null) {
            return columnInfo;
        } else {
            // This placeholder has isRegistrationData set to false by its constructor argument,
            // which insertOrUpdateAnimalColumnInfo reads as "not stored".
            return new AnimalColumnInfo(false);
        }
    }

    /**
     * 删除动物分组列表信息数据
     */
    public static void onDeleteAllAnimalColumnList() {
        DaoManager.getInstance().getAnimalColumnInfoDao().deleteAll();
    }

    /**
     * 添加动物信息
     *
     * @param animalItemInfo
     */
    public static void insertOrUpdateAnimalItemInfo(AnimalItemInfo animalItemInfo) {
        // The item must not be null; an item without a label number is ignored.
        if (!TextUtils.isEmpty(animalItemInfo.getLabelNumber())) {
            // The argument order here is mobile, animal type, column id, label, matching the
            // lookup's own signature.
            AnimalItemInfo info = queryAnimalEarTagByMobileAndColumnIdAndAnimalType(animalItemInfo.getUserMobile(),
                    animalItemInfo.getAnimalType(), animalItemInfo.getColumnId(), animalItemInfo.getLabelNumber());
            // A non-empty label on the result means a stored row was found; its id is kept while
            // the fields below are copied over. Fields not listed, such as ColumnName, keep their
            // stored values.
            if (!TextUtils.isEmpty(info.getLabelNumber())) {
                info.setUserMobile(animalItemInfo.getUserMobile());
                info.setColumnId(animalItemInfo.getColumnId());
                info.setAnimalType(animalItemInfo.getAnimalType());
                info.setLabelNumber(animalItemInfo.getLabelNumber());
                info.setOldLabelNumber(animalItemInfo.getOldLabelNumber());
                info.setOriginalNumber(animalItemInfo.getOriginalNumber());
                info.setTypeConfId(animalItemInfo.getTypeConfId());
                info.setTypeConfName(animalItemInfo.getTypeConfName());
                info.setImageUrl(animalItemInfo.getImageUrl());
                info.setYearDays(animalItemInfo.getYearDays());
                info.setMonthDays(animalItemInfo.getMonthDays());
                info.setWeight(animalItemInfo.getWeight());
                info.setColor(animalItemInfo.getColor());
                info.setIsEarTagNormal(animalItemInfo.getIsEarTagNormal());
                info.setErrMsg(animalItemInfo.getErrMsg());
                info.setBuyer(animalItemInfo.getBuyer());
                info.setPrice(animalItemInfo.getPrice());
                info.setMoney(animalItemInfo.getMoney());
                DaoManager.getInstance().getAnimalItemInfoDao().update(info);
            } else {
                // Reached when no row matches the four-part key; insertOrReplace overwrites by
                // primary key if the item already has an id.
                DaoManager.getInstance().getAnimalItemInfoDao().insertOrReplace(animalItemInfo);
            }
        }
    }

    /**
     * 根据用户手机号和动物类型查询对应的动物信息
     *
     * @param userMobile 用户手机号
     * @param animalType 动物类型
     * @return 返回动物信息列表
     */
    public static List<AnimalItemInfo> queryAnimalItemListByMobileAndAnimalType(String userMobile, String animalType) {
        // Returns items from every column for this user and type, with no sort.
        return DaoManager.getInstance().getAnimalItemInfoDao().queryBuilder()
                .where(AnimalItemInfoDao.Properties.UserMobile.eq(userMobile),
                        AnimalItemInfoDao.Properties.AnimalType.eq(animalType))
                .build()
                .list();
    }

    /**
     * 根据用户手机号查询动物列表信息
     *
     * @param userMobile 用户手机号
     * @return 返回动物列表信息
     */
    public static List<AnimalItemInfo> queryAnimalItemListByMobileAndColumnId(String userMobile, int columnId, String animalType) {
        // The parameter order is mobile, column id, animal type, which differs from the lookup
        // methods that take animal type before column id.
        return DaoManager.getInstance().getAnimalItemInfoDao().queryBuilder()
                .where(AnimalItemInfoDao.Properties.UserMobile.eq(userMobile),
                        AnimalItemInfoDao.Properties.ColumnId.eq(columnId),
                        AnimalItemInfoDao.Properties.AnimalType.eq(animalType))
                .build()
                .list();
    }

    /**
     * 根据栏目ID和耳号 查询是否注册过耳标
     *
     * @param userMobile
     * @param columnId
     * @param animalType
     * @param labelNumber
     * @return
     */
    public static AnimalItemInfo queryAnimalEarTagByMobileAndColumnIdAndAnimalType(String userMobile,
                                                                                   String animalType,
                                                                                   int columnId,
                                                                                   String labelNumber) {
        // All four conditions must match; unique() throws if two rows share this key, so inserts
        // for it should go through insertOrUpdateAnimalItemInfo.
        AnimalItemInfo animalItemInfo = DaoManager.getInstance().getAnimalItemInfoDao().queryBuilder()
                .where(AnimalItemInfoDao.Properties.UserMobile.eq(userMobile),
                        AnimalItemInfoDao.Properties.AnimalType.eq(animalType),
                        AnimalItemInfoDao.Properties.ColumnId.eq(columnId),
                        AnimalItemInfoDao.Properties.LabelNumber.eq(labelNumber))
                .build()
                .unique();
        if (animalItemInfo != null) {
            return animalItemInfo;
        } else {
            // An empty entity with no label number stands for "not registered".
            return new AnimalItemInfo();
        }
    }

    /**
     * 根据栏目名和耳号 查询是否注册过耳标
     *
     */
    public static AnimalItemInfo queryAnimalEarTagByMobileAndColumnNameAndAnimalType(String userMobile,
                                                                                     String animalType,
                                                                                     String columnName,
                                                                                     String labelNumber) {
        // Same lookup as above but keyed by column name instead of column id; since the
        // insert-or-update path matches on column id, two rows may share a column name and label,
        // and unique() would then throw.
        AnimalItemInfo animalItemInfo = DaoManager.getInstance().getAnimalItemInfoDao().queryBuilder()
                .where(AnimalItemInfoDao.Properties.UserMobile.eq(userMobile),
                        AnimalItemInfoDao.Properties.AnimalType.eq(animalType),
                        AnimalItemInfoDao.Properties.ColumnName.eq(columnName),
                        AnimalItemInfoDao.Properties.LabelNumber.eq(labelNumber))
                .build()
                .unique();
        if (animalItemInfo != null) {
            return animalItemInfo;
        } else {
            return new AnimalItemInfo();
        }
    }

    /**
     * 根据栏目ID和耳号修改图片路径
     *
     * @param userMobile
     * @param columnId
     * @param animalType
     * @param labelNumber
     * @param imageUrl
     */
    public static void updateAnimalItemByColumnIdAndLabelNumber(String userMobile,
                                                                String animalType,
                                                                int columnId,
                                                                String labelNumber,
                                                                String imageUrl) {
        // Only the image path changes, and only when the item exists; a missing item leaves the
        // table unchanged.
        AnimalItemInfo info = queryAnimalEarTagByMobileAndColumnIdAndAnimalType(userMobile, animalType, columnId, labelNumber);
        if (!TextUtils.isEmpty(info.getLabelNumber())) {
            info.setImageUrl(imageUrl);
            DaoManager.getInstance().getAnimalItemInfoDao().update(info);
        }
    }

    /**
     * 根据栏目名和耳号修改图片路径
     *
     * @param userMobile
     * @param columnName
     * @param animalType
     * @param labelNumber
     * @param imageUrl
     */
    public static void updateAnimalItemByColumnNameAndLabelNumber(String userMobile,
                                                                  String animalType,
                                                                  String columnName,
                                                                  String labelNumber,
                                                                  String imageUrl) {
        // Keyed by column name; otherwise identical to the column-id variant above.
        AnimalItemInfo info = queryAnimalEarTagByMobileAndColumnNameAndAnimalType(userMobile, animalType, columnName, labelNumber);
        if (!TextUtils.isEmpty(info.getLabelNumber())) {
            info.setImageUrl(imageUrl);
            DaoManager.getInstance().getAnimalItemInfoDao().update(info);
        }
    }

    /**
     * 根据栏目名和耳号修改报错信息
     *
     * @param userMobile
     * @param animalType
     * @param columnName
     * @param labelNumber
     * @param errMsg
     */
    public static void onUpdateAnimalItemErrorMsg(String userMobile,
                                                  String animalType,
                                                  String columnName,
                                                  String labelNumber,
                                                  String errMsg) {
        // Looks up by column name and, when found, writes the error message together with
        // IsEarTagNormal set to true in one update.
        AnimalItemInfo info = queryAnimalEarTagByMobileAndColumnNameAndAnimalType(userMobile, animalType, columnName, labelNumber);
        if (!TextUtils.isEmpty(info.getLabelNumber())) {
            info.setIsEarTagNormal(true);
            info.setErrMsg(errMsg);
            DaoManager.getInstance().getAnimalItemInfoDao().update(info);
        }
    }

    /**
     * 根据Id删除对应的动物信息
     *
     * @param id 数据库Id
     */
    public static void onDeleteAnimalItemByKeyId(Long id) {
        // Deleting a key with no matching row changes nothing.
        DaoManager.getInstance().getAnimalItemInfoDao().deleteByKey(id);
    }

    /**
     * 清空动物列表信息
     */
    public static void onDeleteAllAnimalList() {
        // Removes items for all users, columns and types.
        DaoManager.getInstance().getAnimalItemInfoDao().deleteAll();

    }

    /**
     * 添加封面信息
     *
     * @param coverInfo
     */
    public static void insertDeviceCoverModel(DeviceCoverModel coverInfo) {
        // coverInfo must not be null; its device code is the match key.
        List<DeviceCoverModel> checkInfo = DaoManager.getInstance().getDeviceCoverModelDao()
                .queryBuilder()
                .where(DeviceCoverModelDao.Properties.DeviceCode.eq(coverInfo.getDeviceCode()))
                .build()
                .list();
        if (!checkInfo.isEmpty()) {
            // Every stored row for the device gets the new cover, so duplicates for one device are
            // all updated; the equals check repeats the query's own condition.
            for (DeviceCoverModel info : checkInfo) {
                if (TextUtils.equals(info.getDeviceCode(), coverInfo.getDeviceCode())) {
                    info.setCoverBitmap(coverInfo.getCoverBitmap());
                    DaoManager.getInstance().getDeviceCoverModelDao().update(info);
                }
            }
        } else {
            // No row for this device exists, so the cover is added; insertOrReplace overwrites by
            // primary key if coverInfo already carries an id.
            DaoManager.getInstance().getDeviceCoverModelDao().insertOrReplace(coverInfo);
        }
    }

    /**
     * 根据设备编号查询对应的设备封面
     *
     * @param deviceCode 设备编号
     * @return 设备封面
     */
    public static DeviceCoverModel queryDeviceCoverByDeviceCode(String deviceCode) {
        // With several rows for one device, the one with the highest id is returned; with none, an
        // empty entity is returned.
        List<DeviceCoverModel> list = DaoManager.getInstance().getDeviceCoverModelDao()
                .queryBuilder()
                .where(DeviceCoverModelDao.Properties.DeviceCode.eq(deviceCode))
                .orderDesc(DeviceCoverModelDao.Properties.Id)
                .build()
                .list();
        if (!list.isEmpty()) {
            return list.get(0);
        } else {
            return new DeviceCoverModel();
        }
    }


    /**
     * 根据设备编号删除某个设备的封面
     *
     * @param deviceCode 设备编号
     */
    public static void onDeleteDeviceCoverByDeviceCode(String deviceCode) {
        // Each matching row is deleted by its own key, removing every cover stored for the device.
        List<DeviceCoverModel> list = DaoManager.getInstance().getDeviceCoverModelDao().queryBuilder()
                .where(DeviceCoverModelDao.Properties.DeviceCode.eq(deviceCode))
                .build()
                .list();
        if (!list.isEmpty()) {
            for (DeviceCoverModel info : list) {
                if (TextUtils.equals(info.getDeviceCode(), deviceCode)) {
                    DaoManager.getInstance().getDeviceCoverModelDao().deleteByKey(info.getId());
                }
            }
        }
    }

    /**
     * 清空设备封面列表信息
     */
    public static void onDeleteAllDeviceCoverList() {
        DaoManager.getInstance().getDeviceCoverModelDao().deleteAll();
    }

    /********************************************屠宰设别信息公共方法*****************************************************/

    /**
     * 通过用户手机号查询故数据
     *
     * @param phone
     * @return
     */
    public static ColumnMsgModel queryColumnListByUserMobile(String phone) {
        // Matches the phone argument against the Photo property; unlike most lookups here it
        // returns null when nothing matches, and unique() throws if more than one row matches.
        return DaoManager.getInstance().getColumnMsgModelDao().queryBuilder()
                .where(ColumnMsgModelDao.Properties.Photo.eq(phone))
                .build()
                .unique();
    }

    /**
     * 根据数据ID查询对应的栏目耳号列表
     *
     * @param keyId 数据的ID
     * @return 返回耳号信息列表
     */
    public static List<ColumnEarTagInfo> queryColumnEarTagListByUserMobile(long keyId) {
        // Filters only by keyId, so the method name's user mobile plays no part; keyId is the
        // value returned by insertColumnListModel.
        return DaoManager.getInstance().getColumnEarTagInfoDao().queryBuilder()
                .where(ColumnEarTagInfoDao.Properties.KeyId.eq(keyId))
                .build()
                .list();
    }

    /**
     * 根据手机号删除数据
     *
     * @param phone
     */
    public static void deleteColumnListDataByPhone(String phone) {
        // Removes every column row whose Photo equals the phone.
        DaoManager.getInstance().getColumnMsgModelDao().queryBuilder()
                .where(ColumnMsgModelDao.Properties.Photo.eq(phone))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 插入屠宰数据
     *
     * @param model
     * @return
     */
    public static long insertColumnListModel(ColumnMsgModel model) {
        // model.getPhoto() is used as the phone key, so an existing row for the same value is
        // removed before the insert and at most one row per value remains.
        ColumnMsgModel data = queryColumnListByUserMobile(model.getPhoto());
        if (data != null) {
            deleteColumnListDataByPhone(model.getPhoto());
        }
        // Returns the row id assigned by the insert, which callers can store as keyId on
        // ColumnEarTagInfo rows.
        return DaoManager.getInstance().getColumnMsgModelDao().insert(model);
    }


    /**
     * 插入列表耳号信息
     *
     * @param list
     */
    public static void insertColumnEarTagListModel(List<ColumnEarTagInfo> list) {
        // The delete has no where clause, so all ear tag rows for every keyId are dropped before
        // the new list is written; the table then holds only this list, which must not be null.
        DaoManager.getInstance().getColumnEarTagInfoDao()
                .queryBuilder()
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Inserts one row at a time; an empty list leaves the table empty.
        for (ColumnEarTagInfo bean : list) {
            DaoManager.getInstance().getColumnEarTagInfoDao().insert(bean);
        }
    }

    /**
     * 删除所有数据
     */
    public static void deleteColumnData() {
        // Clears only the ear tag table; the column rows stay.
        DaoManager.getInstance().getColumnEarTagInfoDao()
                .queryBuilder()
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 添加或更新抗生素/饲料、养殖商品，数量为0时删除已有数据
     *
     * @param info 商品信息
     */
    public static void onInsertOrUpdateDrugOrForage(DrugOrForage info) {
        // The lookup key is user mobile, drug flag and goods id; an empty goods id on the result
        // means nothing is stored.
        DrugOrForage drugOrForage = onQueryDrugOrForage(info.getMUserMobile(), info.getIsDrug(), info.getMGoodsId());
        if (!TextUtils.isEmpty(drugOrForage.getMGoodsId())) {
            // For a stored item a number of 0 deletes it: stored 5 with new 0 deletes the row,
            // stored 5 with new 3 updates it to 3.
            if (info.getMNumber() == 0) {
                DaoManager.getInstance().getDrugOrForageDao().deleteByKey(drugOrForage.getId());
            } else {
                drugOrForage.setMGoodsId(info.getMGoodsId());
                drugOrForage.setMNumber(info.getMNumber());
                drugOrForage.setIsDrug(info.getIsDrug());
                DaoManager.getInstance().getDrugOrForageDao().update(drugOrForage);
            }
        } else {
            // With no stored row the item is inserted as given, including when its number is 0.
            DaoManager.getInstance().getDrugOrForageDao().insert(info);
        }
    }

    /**
     * 根据商品id 查询抗生素/饲料、养殖商品
     *
     * @param userMobile  用户名
     * @param isDrug      是否药物
     * @param goodsId     商品id
     */
    public static DrugOrForage onQueryDrugOrForage(String userMobile, boolean isDrug, String goodsId) {
        // Drug and forage rows with the same goods id are kept apart by the IsDrug condition;
        // unique() throws if two rows share the full key.
        DrugOrForage drugOrForage = DaoManager.getInstance().getDrugOrForageDao()
                .queryBuilder()
                .where(DrugOrForageDao.Properties.MUserMobile.eq(userMobile),
                        DrugOrForageDao.Properties.IsDrug.eq(isDrug),
                        DrugOrForageDao.Properties.MGoodsId.eq(goodsId)).build().unique();
        if (drugOrForage != null) {
            return drugOrForage;
        }
        // An empty entity is returned instead of null, which onInsertOrUpdateDrugOrForage checks
        // through its goods id.
        return new DrugOrForage();
    }

    /**
     * 查询所有养殖商品数据或者药物数据
     *
     * @param userMobile  用户名
     * @param isDrug      是否药物
     */
    public static List<DrugOrForage> onQueryDrugOrForageList(String userMobile, boolean isDrug) {
        // Returns every stored item of one kind for the user, with no sort.
        return DaoManager.getInstance().getDrugOrForageDao()
                .queryBuilder()
                .where(DrugOrForageDao.Properties.MUserMobile.eq(userMobile),
                        DrugOrForageDao.Properties.IsDrug.eq(isDrug)).build().list();
    }

    /**
     * 根据商品id 查询
     *
     * @param userMobile  用户名
     * @param isDrug      是否药物
     * @param goodsId     商品id
     */
    public static DrugOrForage onQueryDrugOrForageByGoodsId(String userMobile, boolean isDrug, String goodsId) {
        // Runs the same query as onQueryDrugOrForage and has the same empty-entity fallback.
        DrugOrForage info = DaoManager.getInstance().getDrugOrForageDao().queryBuilder()
                .where(DrugOrForageDao.Properties.MUserMobile.eq(userMobile),
                        DrugOrForageDao.Properties.IsDrug.eq(isDrug),
                        DrugOrForageDao.Properties.MGoodsId.eq(goodsId)).build().unique();
        if (info != null) {
            return info;
        } else {
            return new DrugOrForage();
        }
    }

    /**
     * 根据商品id删除库存数据
     *
     * @param userMobile  用户名
     * @param isDrug      是否药物
     * @param goodsId     商品id
     */
    public static void onDeleteDrugOrForageByGoodsId(String userMobile, boolean isDrug, String goodsId) {
        DrugOrForage info = onQueryDrugOrForageByGoodsId(userMobile, isDrug, goodsId);
        // Deletes by primary key only when a row was found, so a missing goods id is a no-op.
        if (!TextUtils.isEmpty(info.getMGoodsId())) {
            DaoManager.getInstance().getDrugOrForageDao().deleteByKey(info.getId());
        }
    }

    /**
     * 删除所有的商品库存数据
     *
     * @param userMobile  用户名
     * @param isDrug      是否药物
     */
    public static void onDeleteAllDrugOrForage(String userMobile, boolean isDrug) {
        // Removes only the given user's items of the given kind; the other kind and other users'
        // rows stay.
        DaoManager.getInstance().getDrugOrForageDao().queryBuilder()
                .where(DrugOrForageDao.Properties.MUserMobile.eq(userMobile),
                        DrugOrForageDao.Properties.IsDrug.eq(isDrug)).buildDelete().executeDeleteWithoutDetachingEntities();

    }
}
