package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AnimalSpeciesList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.ElectronicFileList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainBannerList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ConfirmTheDelivery;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DetailsOfIntentionInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordDetailInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.UpdateRecordParam;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.DailyReport;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.RecordScreenInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BatchResaleSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BuyerInfoSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeCameraHouseOrLocal;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MilkYieldList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QuarantineBatchInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitManualTransfer;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransitionRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.BindDeviceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceAndCameraList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceOrCameraCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.BasicWeightInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.QueryParameterWeight;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManagementInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.SearchFarmListByDeviceCode;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
import java.util.List;

/**
 * Static facade over the enterprise-side API. Each method builds one request, applies
 * RxHelper.observableIO2Main(activity) and subscribes the caller's observer, so results and errors
 * reach the observer. No method returns the request or its subscription, so a caller cannot cancel
 * it through this class.
 */
public class EnterpriseSideRequestUtils {

    /**
     * 确认收货
     */
    public static void onConfirmTheDelivery(Activity activity, ConfirmTheDelivery data, MyObserver<Object> observer){
        // The chain keeps one order everywhere: build the API call, compose the IO-to-main
        // transformer, then subscribe. The transformer has to be applied before subscribe so that
        // it governs where the observer runs; applied after, it would have no effect.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onConfirmTheDelivery(data)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询我的收购意向详情
     */
    public static void onGetDetailsOfIntentionInfo(Activity activity,boolean isBuyer,String id,MyObserver<DetailsOfIntentionInfo> observer){
        // isBuyer only picks which endpoint is hit with the same id. Both branches deliver a
        // DetailsOfIntentionInfo, so the caller must pass the flag that matches the side the id
        // belongs to.
        if (isBuyer){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetBuyerOrderDetails(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSellerOrderDetails(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页 获取banner图列表
     */
    public static void onGetMainBannerList(Activity activity,MyObserver<List<MainBannerList>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMainBannerList()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 根据设备编号或者二维码查询猪场信息
     */
    public static void onSearchFarmByDeviceCode(Activity activity,String deviceCode,String imei,String deviceId,String companyId,MyObserver<List<SearchFarmListByDeviceCode>> observer){
        // All four identifiers go to the server exactly as given. This method neither checks them
        // nor requires that only one be filled.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchFarmByDeviceCode(deviceCode,imei,deviceId,companyId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页 忽略预警
     */
    public static void onIgnoreWarning(Activity activity,int type,String id,String reason,MyObserver<Object> observer){
        // type is a code from 1 to 5: 1 ear tag exception, 2 illegal out-of-column, 3 death
        // discrimination, 4 pregnancy, 5 mating. Any other value matches no branch, so nothing is
        // sent and the observer is never called. reason is used only when type is 2 and is ignored
        // for every other type.
        if (1 == type){
            //耳标异常忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEarTagExceptionIgnored(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == type){
            //违规出栏忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIllegalOutOfColumnIgnore(id,reason)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == type){
            //死亡甄别忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeathDiscriminationNeglect(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (4 == type){
            //妊娠预警忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onPregnancyIgnore(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (5 == type){
            //交配预警忽略
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onMatingIgnore(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页/视频播放 获取动物品种
     */
    public static void onGetAnimalSpecies(Activity activity,String animalColumnId,String deviceId,String animalType, String columnId,String gender,String number,String deviceLabel, String animalHouseType, String age,MyObserver<List<AnimalSpeciesList>> observer){
        // Arguments are passed straight through in declaration order. Many neighbouring parameters
        // are Strings, so swapping two of them still compiles but sends the wrong filter.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAnimalSpecies(animalColumnId,deviceId,animalType,columnId,gender,number,deviceLabel,animalHouseType,age)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页/电子档案 获取电子档案列表
     */
    public static void onGetElectronicFileList(Activity activity,String deviceId,String animalColumnId,String columnId,String age,String number,String deviceLabel, String gender, String animalHouseType, String sortField, String orderBy, int pageNum, int pageSize,MyObserver<List<ElectronicFileList>> observer){
        // The argument order differs from onGetAnimalSpecies: deviceId comes before animalColumnId
        // here. Callers must match this signature rather than copy the other call. pageNum and
        // pageSize are passed as given, with no range check.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetElectronicFileList(deviceId,animalColumnId,columnId,age,number,deviceLabel,gender,animalHouseType,sortField,orderBy,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 列表
     */
    public static void getDeviceOrCameraList(Activity activity,boolean isDevice,FarmInfo farmInfo,int pageNum,int pageSize,MyObserver<List<DeviceAndCameraList>> observer){
        // isDevice selects the device list or the camera list. Both use the same four FarmInfo
        // fields plus paging. farmInfo must be non-null, because its getters are called before any
        // request is built.
        if (isDevice){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDeviceList(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode(),pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraList(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode(),pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 设备管理 获取数据
     */
    public static void onGetDeviceOrCameraStatusAndCount(Activity activity,boolean isVideo,FarmInfo farmInfo,MyObserver<DeviceOrCameraCount> observer){
        // The flag here is isVideo, and true selects the camera endpoint, the same direction as
        // isDevice being false in getDeviceOrCameraList. farmInfo must be non-null.
        if (isVideo){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraStatusAndCount(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode())
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDeviceStatusAndCount(farmInfo.getFarmId(),farmInfo.getHouseId(),farmInfo.getCompanyId(),farmInfo.getGroupCode())
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 设备管理 绑定设备/修改或新增二维码
     */
    public static void onBindDevice(Activity activity,BindDeviceInfo bindDeviceInfo,MyObserver<Object> observer){
        // One endpoint serves both binding a device and adding or changing a QR code; what happens
        // is decided by the contents of bindDeviceInfo.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindDevice(bindDeviceInfo)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 设备/摄像头重新定位
     */
    public static void onDeviceRelocating(Activity activity, BindDeviceInfo bindDeviceInfo,MyObserver<Object> observer){
        // This takes the same BindDeviceInfo type as onBindDevice but calls the relocation
        // endpoint, so one object shape serves both operations.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeviceRelocating(bindDeviceInfo)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 更改摄像头所关联的栋舍
     */
    public static void onChangeAssociatedBuildings(Activity activity, String cameraId, String houseId, MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeAssociatedBuildings(cameraId,houseId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询生猪手动转场记录列表(转场处理)
     */
    public static void onGetTransitionHandList(Activity activity, String transferStatus, String animalMarketId, String farmId, MyObserver<List<CattleTransitionsBean>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTransitionHandList(transferStatus,animalMarketId,farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 牲畜管理 手动转场记录列表 转入详情
     */
    public static void onGetTransferParticularsList(Activity activity, String transferId, MyObserver<List<CattleTransitionsBean>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTransferParticularsList(transferId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 提交手动完成转场入库
     */
    public static void onSubmitManualTransferDate(Activity activity, SubmitManualTransfer data, MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitManualTransferDate(data)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 摄像头修改位置或修改所关联的栋舍
     */
    public static void onChangeCameraHouseOrLocal(Activity activity,boolean isChangeHouse, ChangeCameraHouseOrLocal data, MyObserver<Object> observer){
        // isChangeHouse true sends data to the house-change endpoint; false sends the same object
        // to the position-change endpoint.
        if (isChangeHouse){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeTheCameraHouse(data)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onModifyingCameraPosition(data)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页/配怀 配怀/发情预警列表
     */
    public static void onGetPregnancyOrMatingList(Activity activity, boolean isMating, String deviceId,String fencing,String animalColumnId,String sortField,String orderBy,int pageNum,int pageSize,MyObserver<List<PregnancyOrMatingList>> observer){
        // isMating true requests the mating list and false the pregnancy list. Both take identical
        // filter and paging arguments.
        if (isMating){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMatingList(deviceId,fencing,animalColumnId,sortField,orderBy,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetPregnancyList(deviceId,fencing,animalColumnId,sortField,orderBy,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 查询生猪转场记录列表
     */
    public static void getTransitionRecordList(Activity activity,int pageNum,int pageSize,MyObserver<List<TransitionRecordList>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransitionRecordList(pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页 获取电子档案筛选用的猪场/栋舍/栏位列表
     */
    public static void onGetElectronicScreeningFarmOrHouseList(Activity activity, int type, int ownerId, String farmId, String houseId, String companyId, String groupCode, MyObserver<List<FarmAndHouseScreenList>> observer){
        // type 1 requests farms, filtered by farmId, companyId, groupCode and ownerId. type 2
        // requests houses by farmId, and type 3 requests columns by houseId. Arguments a type does
        // not use are ignored. A type outside 1 to 3 sends nothing and leaves the observer
        // uncalled.
        if (1 == type){
            //第一种查询猪场
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetScreenFarmList(farmId,companyId,groupCode,ownerId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == type){
            //第二种查询栋舍
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetScreenHouseList(farmId,ownerId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == type){
            //第三种查询栏位
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetScreenColumnList(houseId,ownerId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 根据耳号或动物Id查询出栏动物的信息
     */
    public static void onCheckAnimalStatus(Activity activity,String animalDeviceLabels,MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCheckAnimalStatus(animalDeviceLabels)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询动物的取样方式
     */
    public static void getAnimalSamplingType(Activity activity,MyObserver<List<AnimalSamplingType>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalSamplingType()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 根据耳号或者动物Id查询动物监控信息
     */
    public static void onQueryAnimalInfoByLabel(Activity activity, String animalDeviceLabel, String itemId, MyObserver<List<QueryAnimalListByLabel>> observer){
        // Paging is fixed at page 1 with 20 rows, so only the first 20 matches ever reach the
        // observer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryAnimalInfoByLabel(animalDeviceLabel,itemId,1,20)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 查询所有员工信息
     */
    public static void onQueryAllStaff(Activity activity, MyObserver<List<QueryAllStaffList>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryAllStaff()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 提交收购信息
     */
    public static void submitBuyerInfo(Activity activity, BuyerInfoSubmitData data, MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitBuyerInfo(data)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 收购管理：进度条汇总与筛选下拉框
     */
    public static void getPurchaseReportTotal(Activity activity, String startDate, String endDate, MyObserver<PurchaseReportList> observer){
        // Only the date range is sent. The result is a single PurchaseReportList holding the
        // totals, unlike the list returned by getPurchaseReportList.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseReportTotal(startDate,endDate)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 收购管理：收购报表列表
     */
    public static void getPurchaseReportList(Activity activity, String endDate,String startDate, Integer pageNum,Integer pageSize,Integer buyNum,Integer type,MyObserver<List<PurchaseReportList>> observer){
        // endDate comes before startDate here, unlike getPurchaseReportTotal. The boxed Integer
        // parameters are forwarded unchanged, so null values reach the API call as null.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseReportList(endDate,startDate,pageNum,pageSize,buyNum,type)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 收购管理：收购报表详情
     */
    public static void getPurchaseReportDetail(Activity activity, String endDate,String startDate, String buyId,MyObserver<List<DailyReport>> observer){
        // endDate comes first here as well, before startDate and buyId.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseReportDetail(endDate,startDate,buyId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 猪舍管理: 收购记录列表
     */
    public static void getPurchaseRecordList(Activity activity, RecordScreenInfo recordScreenInfo,MyObserver<List<PurchaseRecordList>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseRecordList(recordScreenInfo)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 猪舍管理: 收购记录详情
     */
    public static void getPurchaseRecordDetail(Activity activity, String buyId,String deviceId,MyObserver<PurchaseRecordDetailInfo> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPurchaseRecordDetail(buyId,deviceId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 猪舍管理: 修改收购记录详情
     */
    public static void updatePurchaseRecordDetail(Activity activity, UpdateRecordParam recordParam,MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().updatePurchaseRecordDetail(recordParam)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页/批量离栏 批量或单个离栏
     */
    public static void onQuarantineBatchOrSingle(Activity activity,boolean isBatch, QuarantineBatchInfo quarantineInfo, MyObserver<Object> observer){
        // isBatch picks the batch or single endpoint; the same QuarantineBatchInfo object is sent
        // in both cases.
        if (isBatch){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQuarantineBatch(quarantineInfo)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQuarantineSingle(quarantineInfo)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 奶牛管理 获取动物产奶批次
     */
    public static void onGetMilkYieldList(Activity activity, String farmId, String houseId, String columnId, String gender, String deviceLabel, String feedingSways, int pageNum, int pageSize, MyObserver<List<MilkYieldList>> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldList(farmId,houseId,columnId,gender,deviceLabel,feedingSways,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 奶牛管理 搜索界面数据
     */
    public static void onGetMilkYieldFarmAndHouseScreenList(Activity activity, int screenType, String farmId, String houseId, MyObserver<List<FarmAndHouseScreenList>> observer){
        // screenType 1 requests all farms with no arguments. 2 filters houses by farmId, and 3
        // filters columns by houseId. Any other value sends nothing.
        if (1 == screenType){
            //第一种查询猪场
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldScreenFarmList()
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == screenType){
            //第二种查询栋舍
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldScreenHouseList(farmId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == screenType){
            //第三种查询栏位
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMilkYieldScreenColumnList(houseId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页/配怀 发情预警/分娩预警生猪忽略
     */
    public static void onEstrusOrLaborWarningIgnored(Activity activity, boolean isEstrus,String id,MyObserver<Object> observer){
        // isEstrus true ignores an estrus warning, and false ignores a labor warning, for the same
        // id.
        if (isEstrus){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEstrusWarningIgnored(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onLaborWarningNeglect(id)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 首页 设备异常预警信息忽略
     */
    public static void onEquipmentExceptionIgnored(Activity activity,String cameraID,String reason,MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEquipmentExceptionIgnored(cameraID,reason)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 首页/批量离栏 手动批量二次销售(转场)
     */
    public static void onManualBatchTransfer(Activity activity, BatchResaleSubmitData resaleSubmitData, MyObserver<Object> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onManualBatchTransfer(resaleSubmitData)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 设备管理 获取猪场/栋舍列表数据
     */
    public static void getCameraScreenFarmOrHouseList(Activity activity, int type, String corpId,String houseId,String groupCode,MyObserver<List<FarmAndHouseScreenList>> observer){
        // type 1 passes corpId, houseId and groupCode. Types 2 and 3 pass only corpId, to
        // different endpoints. Any other value sends nothing and leaves the observer uncalled.
        if (1 == type){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmListCamera(corpId,houseId,groupCode)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (2 == type){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHouseListOfCamera(corpId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else if (3 == type){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDeviceManagerFarmList(corpId)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 体重管理 获取体重信息
     */
    public static void onGetWeightManagementInfo(Activity activity,String deviceId, String fencing,String animalColumnId,String weightSort,int current,int pageSize,MyObserver<WeightManagementInfo> observer){
        // Paging here is named current rather than pageNum and is forwarded as given. The result
        // is one WeightManagementInfo object, not a list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightManagementInfo(deviceId,fencing,animalColumnId,weightSort,current,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 体重管理 某个动物的体重基础信息表
     */
    public static void onGetAnimalWeightInformation(Activity activity, String animalInfoId,MyObserver<BasicWeightInformation> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAnimalWeightInformation(animalInfoId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 体重管理 查询当前体重管理参数信息
     */
    public static void onQueryParameterInformation(Activity activity,MyObserver<QueryParameterWeight> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryParameterInformation()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }
}
