package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.db.CommissionItemInfo;
import com.norlenor.animalhusbandry.db.CommissionSubmit;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.EstrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.AverAgeDailyGainList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.TreatmentRegisterList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalDetails;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.debug.LabelDataReport;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.BindDeviceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.InstallationPurposeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.FarmCosts;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.HouseOrColumnCost;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingHistory;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.StatisticalCost;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.AddPushConfigInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.StopPushInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.AddOrEditSensorInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AddFeedFormulaInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FeedFormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightRegistration;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningProcessing;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningVideoInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
import java.util.List;

/**
 * @Description 企业端接口请求工具类
 */
public class EnterpriseSideRequestUtils {

    /**
     * 手动称重登记
     */
    public static void onManualWeightRegistration(Activity activity, WeightRegistration weightRegistration, MyObserver<Object> observer) {
        // Every request here follows one pattern: it takes the enterprise API from the
        // RetrofitUtils singleton, applies RxHelper.observableIO2Main(activity) and subscribes the
        // given observer. Results and errors reach the caller only through that observer, and
        // nothing is returned.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onManualWeightRegistration(weightRegistration)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取动物称重记录信息/饲料配方信息列表
     */
    public static void onGetAnimalWeighRecord(Activity activity, boolean isWeighingRecord, String farm, String house, String column, MyObserver<List<FeedFormulaList>> observer) {
        // Both branches hand back a List<FeedFormulaList> through the same observer, so the
        // response of either endpoint must fit that one model; the flag picks the endpoint only.
        if (isWeighingRecord) {
            //称重记录
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onGetAnimalWeighingRecord(farm, house, column)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            //日增重信息
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onGetAnimalDailyWeightGainInformation(farm, house, column)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取自动登记饲料配方列表
     */
    public static void onGetRecipeList(Activity activity, String token, MyObserver<List<FormulaList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetRecipeList(token).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 添加/编辑饲料配方
     */
    public static void onAddOrEditFeedFormula(Activity activity, boolean isAdd, AddFeedFormulaInfo addFeedFormulaInfo, MyObserver<Object> observer) {
        // isAdd picks the add or the edit endpoint; the same AddFeedFormulaInfo goes to both, so
        // any id the edit endpoint needs must already be set in it when isAdd is false.
        if (isAdd) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onAddFeedFormula(addFeedFormulaInfo)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .onEditFeedFormula(addFeedFormulaInfo)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取饲料配方详情
     */
    public static void onGetRecipeInformation(Activity activity, String recipeId, MyObserver<FormulaInformation> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetRecipeInformation(recipeId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 删除饲料配方
     */
    public static void onDeleteFeedFormula(Activity activity, String id, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteFeedFormula(id).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 企业端体重异常列表
     */
    public static void onGetWeightAbnormalList(Activity activity, String farmhouseId, String housesId,
                                               String columnId, String earLabel, String startTime,
                                               String endTime, String status, String abnormityType,
                                               int pageIndex, int pageSize, MyObserver<List<WeightAbnormalList>> observer) {
        // The ten filter and paging values go through in this exact order; swapping two String
        // parameters still compiles but sends the wrong filter.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalList(farmhouseId, housesId, columnId, earLabel, startTime, endTime, status, abnormityType, pageIndex, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 忽略体重异常信息
     */
    public static void onIgnoreWeightAbnormality(Activity activity, String id, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoreWeightAbnormality(id).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取企业可添加的体重异常动物列表
     */
    public static void onGetWeightAddAbnormalList(Activity activity, String farmhouseId, String housesId, String columnId, String earLabel, int pageNum, int pageSize, MyObserver<List<WeightAbnormalList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAddAbnormalList(farmhouseId, housesId, columnId, earLabel, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 处理添加体重录入的异常
     */
    public static void onDealWeightAddAbnormal(Activity activity, String ids, MyObserver<Object> observer) {
        // The second argument is always the constant "13", so callers supply only the ids; that
        // fixed value is sent with every call and cannot be chosen here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDealWeightAddAbnormal(ids, "13").compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 健康预警详情
     */
    public static void onGetHealthWarningList(Activity activity, boolean autoRegister, String token, int pageNum, int pageSize, MyObserver<List<TreatmentRegisterList>> observer) {
        // Both endpoints feed the same List<TreatmentRegisterList> observer, so either response
        // must parse as that model; autoRegister selects the endpoint only.
        if (autoRegister) {
            //自动登记
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetTreatmentRegisterList(token, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            //预警信息
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetHealthWarningList(token, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取公司下的日增重信息列表
     */
    public static void onGetAverAgeDailyGainList(Activity activity, String farm, String house, String column, MyObserver<List<AverAgeDailyGainList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAverAgeDailyGainList(farm, house, column).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 体重异常详情
     */
    public static void onGetWeightAbnormalDetails(Activity activity, String id, MyObserver<WeightAbnormalDetails> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalDetails(id).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    //type   检索类型	1 农场，2 栋舍，3 圈栏
    public static void onWeightAbnormalFarmAndHouseScreenList(Activity activity, int type, String farmId, String housesId, MyObserver<List<FarmAndHouseScreenList>> observer) {
        // Any type other than 1, 2 or 3 makes no request and never subscribes the observer, so the
        // observer gets no callback at all, not even an error; callers must not wait on it for
        // other values.
        if (1 == type) {
            // Type 1 sends no ids at all, so farmId and housesId are ignored; type 2 uses only
            // farmId and type 3 uses only housesId.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalScreenFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (2 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalScreenHouseList(farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (3 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetWeightAbnormalScreenColumnList(housesId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 获取设备列表数据
     */
    public static void onGetSensorList(Activity activity, String farmhouseId, String housesId, String columnId, int pageNum, int pageSize, MyObserver<List<SensorList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorList(farmhouseId, housesId, columnId, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取体征设备详情
     */
    public static void onGetSensorDetails(Activity activity, String sensorId, MyObserver<SensorDetails> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorDetails(sensorId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取体征设备的类型列表
     */
    public static void onGetSensorTypeList(Activity activity, MyObserver<List<AnimalSamplingType>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorTypeList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 通过动物耳标获取体征传感器类型
     */
    public static void onGetSensorTypeByLabel(Activity activity, String earLabl, MyObserver<String> observer) {
        // The parameter name earLabl stands as written; only its position matters for the request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorTypeByLabel(earLabl).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 体征设备绑定/修改设备信息
     */
    public static void onAddOrBindSensor(Activity activity, boolean correlation, AddOrEditSensorInfo addOrEditSensorInfo, MyObserver<Object> observer) {
        // When correlation is true the payload goes to the change-association endpoint; otherwise
        // the same AddOrEditSensorInfo goes to the add-or-bind endpoint, so one payload type has
        // to fit both calls.
        if (correlation) {
            //设备变更关联
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeAssociation(addOrEditSensorInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddOrBindSensor(addOrEditSensorInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 设备位置的更改
     */
    public static void onChangeSensorLocation(Activity activity, String id, String gpsId, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeSensorLocation(id, gpsId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 体征设备列表模块  获取列表顶部不同类型筛选数据
     */
    public static void onGetSensorListScreen(Activity activity, int type, String farmhouseId, String housesId, MyObserver<List<SensorScreenList>> observer) {
        // Any type other than 1, 2 or 3 makes no request, so the observer receives no callback;
        // callers must pass one of those three values.
        if (1 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorScreenFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (2 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorScreenHouseList(farmhouseId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        } else if (3 == type) {
            // Unlike the weight-abnormality column filter, which sends housesId alone, the column
            // list here sends both farmhouseId and housesId, so both must be set for type 3.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetSensorScreenColumnList(farmhouseId, housesId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
        }
    }

    /**
     * 出栏预警列表
     */
    public static void onGetDepartureWarningList(Activity activity, String houseId, String columnId, MyObserver<List<DepartureWarningList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDepartureWarningList(houseId, columnId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 处理出栏预警信息
     */
    public static void onDepartureWarningProcessing(Activity activity, List<WarningProcessing> list, MyObserver<Object> observer) {
        // The whole list goes in one request, so several warnings are handled in a single call.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDepartureWarningProcessing(list).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 委托单列表
     */
    public static void onGetCommissionList(Activity activity, MyObserver<List<CommissionItemInfo>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetCommissionList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 委托单新增
     */
    public static void onAddCommissionInfo(Activity activity, CommissionSubmit submit, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddcommissionInfo(submit).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 委托单删除
     */
    public static void onDeleteCommission(Activity activity, CommissionSubmit submit, MyObserver<Object> observer) {
        // Deleting takes a full CommissionSubmit, the same type used for adding, and not just an
        // id, so the server receives whatever fields the caller has filled in.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeletecommissionInfo(submit).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 根据预警类型返回视频回放URL预警跳视频使用
     */
    public static void getVideoUrlByDeviceCodePlus(Activity activity, String deviceCode, String calledBeginTime, String calledEndTime, String alarmType, String permGroupId, MyObserver<WarningVideoInfo> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getVideoUrlByDeviceCodePlus(deviceCode, calledBeginTime, calledEndTime, alarmType, permGroupId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取动物发情提醒列表
     */
    public static void getEstrusReminderList(Activity activity, String farm, String house, String column, String earNumber, String fmId, int pageNum, int pageSize, MyObserver<List<EstrusReminderList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEstrusReminderList(farm, house, column, earNumber, fmId, pageNum, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 设备重新定位
     */
    public static void onDeviceRepositioning(Activity activity, BindDeviceInfo bindDeviceInfo, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeviceRepositioning(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 绑定/编辑基站/相机
     */
    public static void onBindOrEditStationOrCameraDevice(Activity activity, boolean camera, boolean isEdit, BindDeviceInfo bindDeviceInfo, MyObserver<Object> observer) {
        // Two flags give four endpoints: camera picks camera or base-station, isEdit picks edit or
        // bind; e.g. camera=false and isEdit=true sends the payload to onEditBaseStationDevice.
        if (camera) {
            if (isEdit) {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditCameraDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            } else {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindCameraDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            }
        } else {
            if (isEdit) {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditBaseStationDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            } else {
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindBaseStationDevice(bindDeviceInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
            }
        }
    }

    /**
     * 查询相机安装用途列表
     */
    public static void getCameraInstallationPurpose(Activity activity, MyObserver<List<InstallationPurposeList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraInstallationPurpose().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 查询圈栏动物耳标信息（调试使用）
     */
    public static void onQueryDebugLabel(Activity activity, String earNumber, int isFilterNoDevice, MyObserver<List<QueryAnimalListByLabel>> observer) {
        // The middle argument is always 1 here, so this debug lookup differs from other uses of
        // onScreeningEarLabels only by that fixed value; earNumber and isFilterNoDevice pass
        // through unchanged.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningEarLabels(earNumber, 1, isFilterNoDevice).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }


    /**
     * 请求设备体征数据(调试使用)
     */
    public static void onRealTimeDataReporting(Activity activity, String deviceCode, MyObserver<List<LabelDataReport>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onRealTimeDataReporting(deviceCode).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 进料登记
     */
    public static void onIncomingRegistration(Activity activity, IncomingRegistration incomingRegistration, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIncomingRegistration(incomingRegistration).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取进料历史记录列表
     */
    public static void onGetIncomingMaterialHistory(Activity activity, MyObserver<List<IncomingHistory>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetIncomingMaterialHistory().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 删除进料记录和出料记录
     */
    public static void onDeleteHistoryItem(Activity activity, String id, int id_type, MyObserver<Object> observer) {
        // id_type is passed through as given to tell the server which kind of record to delete,
        // since one method deletes both incoming and usage records.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteHistoryItem(id, id_type).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 查询相关物料的批次号--用于进出料时
     */
    public static void onQueryBatchNumber(Activity activity, String id, int type, MyObserver<List<String>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryBatchNumber(id, type).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取物料品牌列表
     */
    public static void onGetBrandList(Activity activity, String name, int type, MyObserver<List<String>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetBrandList(name, type).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 提交出料登记
     */
    public static void onSubmitUsageRegistration(Activity activity, UsageRegistrationInfo usageRegistrationInfo, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitUsageRegistration(usageRegistrationInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 修改批次时获取料量列表
     */
    public static void getUsageRecordList(Activity activity, String usageRegistrationId, MyObserver<List<UsageRecordList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getUsageRecordList(usageRegistrationId).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取统计数据
     */
    public static void getStatisticalReport(Activity activity, String farmId, String houseId, String penId, String startDate, String endDate, MyObserver<StatisticalCost> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getStatisticalReport(farmId, houseId, penId, startDate, endDate).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取养殖用途成本列表
     */
    public static void getFarmCosts(Activity activity, String farmId, String startDate, String endDate, MyObserver<List<FarmCosts>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmCosts(farmId, startDate, endDate).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取栋舍或者圈栏的成本列表
     */
    public static void getHouseOrColumnCostList(Activity activity, String farmId, String startDate, String endDate, boolean type, boolean flag, String houseId, String pen, MyObserver<List<HouseOrColumnCost>> observer) {
        // The two booleans, type and flag, are passed through in this order next to the String
        // ids; swapping them still compiles but asks for the wrong list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHouseOrColumnCostList(farmId, startDate, endDate, type, flag, houseId, pen).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 获取推送配置列表
     */
    public static void getPushConfigList(Activity activity, MyObserver<List<PushConfigList>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPushConfigList().compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 添加推送配置
     */
    public static void addPushConfig(Activity activity, AddPushConfigInfo pushConfigInfo, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().addPushConfig(pushConfigInfo).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

    /**
     * 开启或停止推送消息
     */
    public static void onStartOrStopPush(Activity activity, StopPushInfo info, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onStartOrStopPush(info).compose(RxHelper.observableIO2Main(activity)).subscribe(observer);
    }

}
