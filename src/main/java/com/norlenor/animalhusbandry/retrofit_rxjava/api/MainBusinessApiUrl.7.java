package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.common.model.LivingWarrant;
import com.norlenor.animalhusbandry.db.CommissionItemInfo;
import com.norlenor.animalhusbandry.enterprise_side.health.model.IgnoreWarning;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HistorySuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.ElectronicFileList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainBannerList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmScreenList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.IgnoreEstrus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.TreatmentRegisterList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalDetails;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DetailsOfIntentionInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillDetails;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MemberList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddressServiceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BatchResaleSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeCameraHouseOrLocal;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisResultList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MilkYieldList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QuarantineBatchInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingHistory;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegisterRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyResult;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.EmployeeRoleInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManagementInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightRegistration;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Main business API interface: Retrofit endpoint declarations
 * for farm, herd, weight, sensor, feed, staff and order queries and actions.
 */
public interface MainBusinessApiUrl {
    /**
     * 获取配种批次历史登记记录
     * @param farmId 场区id
     * @return
     */

    @GET("breeding/historyByFarmId334")
    Observable<BaseResponse<List<BreedBatchSubmit>>> onGetBreedBatchRecordByFarmId(@Query("farmId") String farmId);

    /**
     * 查询购买者订单详情
     * @param orderNum 订单号
     * @return
     */
    @GET("mallInSale/orderDetail")
    Observable<BaseResponse<DetailsOfIntentionInfo>> onGetBuyerOrderDetails(@Query("orderNum") String orderNum);

    /**
     * 佣金账单记录
     * @return
     */
    @GET("commission/List")
    Observable<BaseResponse<List<CommissionItemInfo>>> onGetCommissionList();

    /**
     * 获取死亡畜列表
     * @param groupCode
     * @param companyId
     * @param farmId
     * @param houseId
     * @param labelNumber
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("https://app.herdtrack.example/animal/app/homePage/aiDeathListForSql2BigScreen")
    Observable<BaseResponse<List<DiseaseBean>>> onGetDeathList(@Query("groupCode") String groupCode,
                                                               @Query("companyId") String companyId,
                                                               @Query("farmId") String farmId,
                                                               @Query("houseId") String houseId,
                                                               @Query("labelNumber") String labelNumber,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 离栏情况详情
     * @param id
     * @param warnType
     * @return
     */
    @GET("record/leave/getDetail")
    Observable<BaseResponse<List<DepartureWarningList>>> onGetDepartureWarningList(@Query("id") String id,
                                                                                   @Query("warnType") String warnType);

    /**
     * 订单详情(药品)
     * @param orderId 订单ID
     * @return
     */
    @GET("drugOrder/detail")
    Observable<BaseResponse<DrugOrForageBillDetails>> onGetDrugBillDetails(@Query("orderId") String orderId);


    /**
     * 查询所有已订购药品的订单(订购药品账单)
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @return
     */
    @GET("drugOrder/list")
    Observable<BaseResponse<List<DrugOrForageBillList>>> onGetDrugBillList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);


    /**
     * 最近联系地址
     * @return
     */
    @GET("animalDrug/getRecentAddress")
    Observable<BaseResponse<AddressServiceInfo>> onGetDrugRecentAddress();

    /**
     * 电子档案接口
     * @param labelNumber
     * @param farmId
     * @param companyId
     * @param groupCode
     * @param checkType
     * @param typeConfId
     * @param houseId
     * @param columnId
     * @param minDay
     * @param maxDay
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("info/markListV3")
    Observable<BaseResponse<List<ElectronicFileList>>> onGetElectronicFileList(@Query("labelNumber") String labelNumber,
                                                                               @Query("farmId") String farmId,
                                                                               @Query("companyId") String companyId,
                                                                               @Query("groupCode") String groupCode,
                                                                               @Query("checkType") String checkType,
                                                                               @Query("typeConfId") String typeConfId,
                                                                               @Query("houseId") String houseId,
                                                                               @Query("columnId") String columnId,
                                                                               @Query("minDay") String minDay,
                                                                               @Query("maxDay") String maxDay,
                                                                               @Query("pageNo") int pageNo,
                                                                               @Query("pageSize") int pageSize);



    /**
     * 员工列表
     * @param userId
     * @return
     */
    @GET("staff/employeeList")
    Observable<BaseResponse<List<StaffInfoList>>> onGetEmployeeList(@Query("userId") String userId);

    /**
     * 员工所有角色
     * @param userId
     * @return
     */
    @GET("staff/getBelowRoles")
    Observable<BaseResponse<EmployeeRoleInfo>> onGetEmployeeRole(@Query("userId") String userId);

    /**
     * 所有场区列表
     * @return
     */
    @GET("sysFarm/comboList")
    Observable<BaseResponse<List<FarmBean>>> onGetFarmList();


    /**
     * 主界面中的筛选场区接口
     *
     * @param farmId            场区id
     * @param companyId         公司id
     * @param groupCode         行业id
     * @return BaseResponse<List<MainFarmScreenList>>
     */
    @GET("bigScreen/getTreeFarmsByCondition")
    Observable<BaseResponse<List<MainFarmScreenList>>> onGetFarmScreenList(@Query("farmId") String farmId,
                                                                           @Query("companyId") String companyId,
                                                                           @Query("groupCode") String groupCode);

    /**
     * 订单详情(饲料)
     * @param orderId 订单ID
     * @return
     */
    @GET("forageOrder/detail")
    Observable<BaseResponse<DrugOrForageBillDetails>> onGetForageBillDetails(@Query("orderId") String orderId);

    /**
     * 查询所有已订购饲料的订单(订购饲料账单)
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @return
     */
    @GET("forageOrder/list")
    Observable<BaseResponse<List<DrugOrForageBillList>>> onGetForageBillList(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 最近联系地址
     * @return
     */
    @GET("forage/getRecentAddress")
    Observable<BaseResponse<AddressServiceInfo>> onGetForageRecentAddress();


    /**
     * 健康预警列表
     * @param markId
     * @param pageNo
     * @param pageSize
     */
    @GET("abnormalWeight/healthAlarm")
    Observable<BaseResponse<List<TreatmentRegisterList>>> onGetHealthWarningList(@Query("markId") String markId,
                                                                                 @Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 出栏审核历史记录列表
     * @param farmId 场区id
     * @param pageNo 第几页
     * @param pageSize 一页多少条
     * @return
     */
    @GET("outColumnAudit/getOutColumnAuditHistory")
    Observable<BaseResponse<List<HistorySuchReviewList>>> onGetHistoryRecord(@Query("farmId") String farmId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取历史免疫批次
     * 按场区id
     * @param farmId 场区id
     * @return
     */
    @GET("immunity/getInfoByFarmId")
    Observable<BaseResponse<List<ImmuneBatchRegisterRecord>>> onGetImmunizationBatchRecordByFarmId(@Query("farmId") String farmId);

    /**
     * 获取进料历史
     * @return
     */
    @GET("feed/storage/list")
    Observable<BaseResponse<List<IncomingHistory>>> onGetIncomingMaterialHistory();

    /**
     * 主界面中的轮播图列表
     *
     * @return BaseResponse<List<MainBannerList>>
     */
    @GET("banner/getBannerList")
    Observable<BaseResponse<List<MainBannerList>>> onGetMainBannerList();

    /**
     * 次界面中的筛选场区接口
     *
     * @return BaseResponse<List<MainFarmScreenList>>
     */
    @GET("bigScreen/treeFarms")
    Observable<BaseResponse<List<MainFarmScreenList>>> onGetMainFarmScreenList();

    /**
     * 配种预警 列表
     * @param farmId
     * @param companyId
     * @param groupCode
     * @param houseId
     * @param labelNumber
     * @param pageNo
     * @param pageSize
     */
    @GET("todo/hybridizationAlertListBigScreen")
    Observable<BaseResponse<List<PregnancyOrMatingList>>> onGetMatingList(@Query("farmId") String farmId,
                                                                           @Query("companyId") String companyId,
                                                                           @Query("groupCode") String groupCode,
                                                                           @Query("houseId") String houseId,
                                                                           @Query("labelNumber") String labelNumber,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 本机构列表
     * @return
     */
    @GET("partnerMember/memberList")
    Observable<BaseResponse<List<MemberList>>> onGetMemberList(@Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    /**
     * 测奶
     * @param labelNumber
     * @param farmId
     * @param houseId
     * @param columnId
     * @param startTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("milkYield/getMilkYield")
    Observable<BaseResponse<List<MilkYieldList>>> onGetMilkYieldList(@Query("labelNumber") String labelNumber,
                                                                     @Query("farmId") String farmId,
                                                                     @Query("houseId") String houseId,
                                                                     @Query("columnId") String columnId,
                                                                     @Query("startTime") String startTime,
                                                                     @Query("endTime") String endTime,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 测奶筛选栏  列码
     * @param houseId
     * @return
     */
    @GET("milkYield/filtrateColumn")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetMilkYieldScreenColumnList(@Query("houseId") String houseId);

    /**
     * 测奶筛选栏  场区码
     * @return
     */
    @GET("milkYield/filtrateFarm")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetMilkYieldScreenFarmList();

    /**
     * 测奶筛选栏  舍码
     * @param farmId
     * @return
     */
    @GET("milkYield/filtrateHouse")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetMilkYieldScreenHouseList(@Query("farmId") String farmId);

    /**
     * 抵押记录
     * @return
     */
    @GET("https://app.herdtrack.example/animal/app/loanApplyNew/markLoanRecord")
    Observable<BaseResponse<List<LoanRecordList>>> onGetMortgageList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 查询发情现象
     * @return
     */
    @GET("oestrus/getPhenomenon")
    Observable<BaseResponse<List<String>>> onGetOestrusPhenomenon();

    /**
     * App端首页 -> 妊检预警
     * @param farmId 场区Id
     * @param companyId 公司Id
     * @param groupCode 行业码
     * @param houseId 舍ID
     * @param labelNumber 耳标号
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("todo/pregnancyCheckAlertListBigScreen")
    Observable<BaseResponse<List<PregnancyOrMatingList>>> onGetPregnancyList(@Query("farmId") String farmId,
                                                                             @Query("companyId") String companyId,
                                                                             @Query("groupCode") String groupCode,
                                                                             @Query("houseId") String houseId,
                                                                             @Query("labelNumber") String labelNumber,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 妊检结果
     * @return
     */
    @GET("pregnancyConfig/getList")
    Observable<BaseResponse<List<PregnancyResult>>> onGetPregnancyResults();

    /**
     * 查询栏位个体饲料信息
     * @param id
     * @return
     */
    @GET("weight/getFeedingInfo")
    Observable<BaseResponse<FormulaInformation>> onGetRecipeInformation(@Query("id") String id);


    /**
     * 根据栏位id获饲料
     * @param columnId 栏位id
     * @return
     */
    @GET("weight/getFeedingConfig")
    Observable<BaseResponse<List<FormulaList>>> onGetRecipeList(@Query("columnId") String columnId);

    /**
     * 结果分析的 每一条记录
     * @param pageNo
     * @param pageSize
     */
    @GET("meatPerc/list")
    Observable<BaseResponse<List<MeatYieldAnalysisResultList>>> onGetResultsOfMeatYieldAnalysis(@Query("pageNo") int pageNo,
                                                                                                @Query("pageSize") int pageSize);

    /**
     * 按舍获取栏
     * @param houseId 舍ID
     * @param checkType 类型
     * @return
     */
    @GET("info/getAllColumns")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetScreenColumnList(@Query("houseId") String houseId,
                                                                                 @Query("checkType") int checkType);

    /**
     * 查询场区列表
     * @param farmId 场区Id
     * @param companyId 公司ID
     * @param groupCode 行业码
     * @param checkType 类型
     * @return
     */
    @GET("info/getAllFarms")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetScreenFarmList(@Query("farmId") String farmId,
                                                                               @Query("companyId") String companyId,
                                                                               @Query("groupCode") String groupCode,
                                                                               @Query("checkType") int checkType);
    /**
     * 按场区获取舍
     * @param farmId 场区ID
     * @param checkType 类型
     * @return
     */
    @GET("info/getAllHouses")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetScreenHouseList(@Query("farmId") String farmId,
                                                                                @Query("checkType") int checkType);
    /**
     * 通过订单号查找卖家订单详情
     * @return
     */
    @GET("inSale/mainOrderDetail")
    Observable<BaseResponse<DetailsOfIntentionInfo>> onGetSellerOrderDetails(@Query("orderNum") String orderNum);

    /**
     * 根据id获取详情
     * @param id
     * @return
     */
    @GET("sensorTag/info")
    Observable<BaseResponse<SensorDetails>> onGetSensorDetails(@Query("id") String id);

    /**
     * 传感器列表
     * @param farmId 厂区id
     * @param houseId 舍id
     * @param confId 段id
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("sensorTag/list")
    Observable<BaseResponse<List<SensorList>>> onGetSensorList(@Query("farmId") String farmId,
                                                               @Query("houseId") String houseId,
                                                               @Query("confId") String confId,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 传感器筛选栏  类型
     * @param farmId 厂区Id
     * @param houseId 舍id
     * @return
     */
    @GET("sensorTag/getQuerySensorTypes")
    Observable<BaseResponse<List<SensorScreenList>>> onGetSensorScreenColumnList(@Query("farmId") String farmId,
                                                                                 @Query("houseId") String houseId);

    /**
     * 传感器筛选栏  场区码
     * @return
     */
    @GET("sensorTag/getQueryFarms")
    Observable<BaseResponse<List<SensorScreenList>>> onGetSensorScreenFarmList();

    /**
     * 传感器筛选栏  舍码
     * @param farmId
     * @return
     */
    @GET("sensorTag/getQueryHouses")
    Observable<BaseResponse<List<SensorScreenList>>> onGetSensorScreenHouseList(@Query("farmId") String farmId);

    /**
     * 通过耳标号获取传感器类型
     * @param sensorNo 耳标
     * @return
     */
    @GET("sensorTag/getTypeBySensorNo")
    Observable<BaseResponse<String>> onGetSensorTypeByLabel(@Query("sensorNo") String sensorNo);

    /**
     * 查询传感器类型
     * @return
     */
    @GET("sensorTag/sensorTypes")
    Observable<BaseResponse<List<AnimalSamplingType>>> onGetSensorTypeList();

    /**
     * 获取驱逐证标题
     * @return
     */
    @GET("typeInfo/getConfirmation")
    Observable<BaseResponse<LivingWarrant>> onGetTheWarrantTitle();


    /**
     * 转移详情列表
     * @param batchId 转移批次ID
     * @return
     */
    @GET("transfer/record/label/list")
    Observable<BaseResponse<List<CattleTransitionsBean>>> onGetTransferParticularsList(@Query("batchId") String batchId);

    /**
     * 手动转移列表
     * @param farmId 场区id
     * @param houseId 舍Id
     * @param columnId 栏位ID
     * @return
     */
    @GET("transfer/hand/list")
    Observable<BaseResponse<List<CattleTransitionsBean>>> onGetTransitionHandList(@Query("farmId") String farmId,
                                                                                 @Query("houseId") String houseId,
                                                                                 @Query("columnId") String columnId);

    /**
     * 获取防疫批次历史登记记录
     * @param farmId 场区id
     * @return
     */
    @GET("prevention/historyByFarmId334")
    Observable<BaseResponse<List<TreatmentBatchSubmit>>> onGetTreatmentBatchRecordByFarmId(@Query("farmId") String farmId);


    /**
     * 防疫登记记录列表
     * @param markId
     * @param pageNo 页码
     * @param pageSize 请求数据量
     * @return
     */
    @GET("abnormalWeight/preventionRecord")
    Observable<BaseResponse<List<TreatmentRegisterList>>> onGetTreatmentRegisterList(@Query("markId") String markId,
                                                                                     @Query("pageNo") int pageNo,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * 重量预警-- 异中详情列表
     *
     * @param id
     */
    @GET("abnormalWeight/abnormalWeightDetail")
    Observable<BaseResponse<WeightAbnormalDetails>> onGetWeightAbnormalDetails(@Query("id") String id);


    /**
     * 重量预警 -- 异常预警列表
     * @param labelNumber 耳标
     * @param companyId 公司id
     * @param groupCode 行业码
     * @param farmId 场区id
     * @param houseId 舍id
     * @param columnId 栏位id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param pageNo 页码
     * @param pageSize 请求数据量
     * @return
     */
    @GET("abnormalWeight/abnormalWeightList")
    Observable<BaseResponse<List<WeightAbnormalList>>> onGetWeightAbnormalList(@Query("labelNumber") String labelNumber, @Query("companyId") String companyId,
                                                                               @Query("groupCode") String groupCode, @Query("farmId") String farmId,
                                                                               @Query("houseId") String houseId, @Query("columnId") String columnId,
                                                                               @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     *  重量预警 -- 异中筛选栏  列码
     * @param houseId
     * @return
     */
    @GET("abnormalWeight/filtrateColumn")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetWeightAbnormalScreenColumnList(@Query("houseId") String houseId);

    /**
     * 重量预警 -- 异中筛选栏  场区码
     * @return
     */
    @GET("abnormalWeight/filtrateFarm")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetWeightAbnormalScreenFarmList();

    /**
     * 重量预警 -- 异中筛选栏  舍码
     * @param farmId
     * @return
     */
    @GET("abnormalWeight/filtrateHouse")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> onGetWeightAbnormalScreenHouseList(@Query("farmId") String farmId);


    /**
     * 称重预警列表
     * @param labelNumber   耳标
     * @param farmId        场区id
     * @param companyId     公司id
     * @param groupCode     行业码
     * @param pageNo        页码
     * @param pageSize      请求数据量
     * @return
     */
    @GET("weighingWarn/list")
    Observable<BaseResponse<List<WeightAbnormalList>>> onGetWeightAddAbnormalList(@Query("labelNumber") String labelNumber, @Query("farmId") String farmId,
                                                                              @Query("companyId") String companyId, @Query("groupCode") String groupCode,
                                                                              @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);



    /**
     * 获取体重记录详情
     * @param id 体重记录id
     * @return
     */
    @GET("weight3345/detail")
    Observable<BaseResponse<WeightDetails>> onGetWeightDetails(@Query("id") String id);

    /**
     * 体重管理 -> 列表更多
     * @param companyId
     * @param farmId
     * @param houseId
     * @param columnId
     * @param date
     * @param labelNumber
     * @return
     */
    @GET("weight3345/getList")
    Observable<BaseResponse<List<WeightManageList>>> onGetWeightManageList(@Query("companyId") String companyId, @Query("farmId") String farmId,
                                                                           @Query("houseId") String houseId, @Query("columnId") String columnId,
                                                                           @Query("date") String date, @Query("labelNumber") String labelNumber,
                                                                           @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 体重管理 -> 统计信息
     * @param farmId 场ID
     * @param houseId 舍ID
     * @param columnId 栏位ID
     * @param date 日期
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("weight/listAndStat")
    Observable<BaseResponse<WeightManagementInfo>> onGetWeightManagementInfo(@Query("farmId") String farmId,
                                                                             @Query("houseId") String houseId,
                                                                             @Query("columnId") String columnId,
                                                                             @Query("date") String date,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);




    /**
     * 批量忽略配种预警
     * @param ignoreBreedingReminder 忽略配种提醒
     * @return
     */
    @POST("todo/batchIgnoreHybridization")
    Observable<BaseResponse<Object>> onIgnoreBreedingReminder(@Body ArrayList<String> ignoreBreedingReminder);

    /**
     * 发情预警--批量忽略
     * @param arrayList
     */
    @POST("cameraEventRecognition/ignoreOestrusV335")
    Observable<BaseResponse<Object>> onIgnoreEstrus(@Body ArrayList<IgnoreEstrus> arrayList);

    /**
     * 忽略分娩提醒
     * @param id
     * @return
     */
    @GET("todo/ignoreChildbirthV355")
    Observable<BaseResponse<Object>> onIgnoreLaborReminder(@Query("id") String id);

    /**
     * 体重预警-- 忽略异常
     *
     * @param id
     */
    @GET("abnormalWeight/ignoreAlarm")
    Observable<BaseResponse<Object>> onIgnoreWeightAbnormality(@Query("id") String id);

    /**
     * 忽略健康预警
     * @param ignoreWarning
     * @return
     */
    @POST("https://app.herdtrack.example/animal/app/record/health/ignoreWarning")
    Observable<BaseResponse<DiseaseBean>> onIgnoringHealthWarnings(@Body IgnoreWarning ignoreWarning);

    /**
     * 忽略未证离栏情况状态
     * @param id
     * @return
     */
    @GET("record/ignoreLeave")
    Observable<BaseResponse<Object>> onIllegalOutOfColumnIgnore(@Query("id") String id,
                                                                @Query("warnType") String warnType);


    /**
     * 进料登记
     * @param incomingRegistration
     */
    @POST("feed/storage/add")
    Observable<BaseResponse<Object>> onIncomingRegistration(@Body IncomingRegistration incomingRegistration);


    /**
     * 录入或修改胴体净重
     * @param id
     * @param netWeight
     * @return
     */
    @POST("meatPerc/update")
    Observable<BaseResponse<Double>> onInputOrChangeMeatWeight(@Query("id") String id,
                                                               @Query("netWeight") String netWeight);

    /**
     * 批量忽略发情提醒
     * @param eventIds
     * @return
     */
    @GET("oestrus/ignoreBatch")
    Observable<BaseResponse<Object>> onJZEroticReminderIgnored(@Query("eventIds") String eventIds);

    /**
     * 忽略临产
     * @param eventId
     * @return
     */
    @GET("cameraEventRecognition/ignoreDeliver")
    Observable<BaseResponse<Object>> onLaborWarningNeglect(@Query("eventId") String eventId);


    /**
     * 手动点亮耳标
     * @param labelNumber 耳标号
     * @return
     */
    @POST("https://app.herdtrack.example/animal/app/findAnimalAtFarm/findAnimalForFarm")
    Observable<BaseResponse<String>> onLightUpLabel(@Query("labelNumber") String labelNumber);

    /**
     * 经纬度转化为地址
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("lbsChange/lngLat2Address")
    Observable<BaseResponse<String>> onLongAndlatToAddress(@Query("longitude") String longitude,
                                                           @Query("latitude") String latitude);

    /**
     * 批量转移
     * @param batchResaleSubmitData
     * @return
     */
    @POST("animalTransfer/batchSave")
    Observable<BaseResponse<Object>> onManualBatchTransfer(@Body BatchResaleSubmitData batchResaleSubmitData);


    /**
     * 手动登记
     * @param weightRegistration
     * @return
     */
    @POST("weight3345/register")
    Observable<BaseResponse<Object>> onManualWeightRegistration(@Body WeightRegistration weightRegistration);


    /**
     * 忽略配种
     * @param id
     * @return
     */
    @GET("todo/ignoreHybridization")
    Observable<BaseResponse<Object>> onMatingIgnore(@Query("id") String id);


    /**
     * 修改摄像头位置
     * @param changeCameraHouseOrLocal
     * @return
     */
    @POST("camera/updateCameraAddress")
    Observable<BaseResponse<Object>> onModifyingCameraPosition(@Body ChangeCameraHouseOrLocal changeCameraHouseOrLocal);

    /**
     * 忽略摄像头识别的发情
     * @param eventIds
     * @return
     */
    @GET("cameraEventRecognition/ignoreOestrusV335")
    Observable<BaseResponse<Object>> onNeglectingCameraEstrus(@Query("eventIds") String eventIds);

    /**
     * 忽略妊检
     * @param id
     * @return
     */
    @GET("todo/ignorePregnancy")
    Observable<BaseResponse<Object>> onPregnancyIgnore(@Query("id") String id);

    /**
     * 采购记录搜索列表
     * @param keyword
     * @return
     */
    @GET("purchase/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onPurcharseRecordLaborReminder(@Query("keyword") String keyword,
                                                                                          @Query("purchaserSort") String purchaserSort,
                                                                                          @Query("startDate") String startDate,
                                                                                          @Query("endDate") String endDate);

    /**
     * 批量隔离
     * @param quarantineBatchInfo
     * @return
     */
    @POST("quarantine/batchSave")
    Observable<BaseResponse<Object>> onQuarantineBatch(@Body QuarantineBatchInfo quarantineBatchInfo);

    /**
     * 单条隔离
     * @param quarantineBatchInfo
     * @return
     */
    @POST("quarantine/save")
    Observable<BaseResponse<Object>> onQuarantineSingle(@Body QuarantineBatchInfo quarantineBatchInfo);


    /**
     * 查询所有员工名字
     * @return
     */
    @GET("staff/getAllStaff")
    Observable<BaseResponse<List<QueryAllStaffList>>> onQueryAllStaff();

    /**
     * 根据耳标号查询动物的信息
     * @param farmId       场区id
     * @param labelNumber  耳标号
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("breeding/getNumber")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onQueryAnimalInfoByLabel(@Query("farmId") String farmId,
                                                                                    @Query("labelNumber") String labelNumber,
                                                                                    @Query("pageNo") int pageNo,
                                                                                    @Query("pageSize") int pageSize);
    /**
     * 查询批次号
     * @param farmId 场区Id
     * @param feedType 饲料类型
     * @return
     */
    @GET("feed/storage/batchNumList")
    Observable<BaseResponse<List<String>>> onQueryBatchNumber(@Query("farmId") String farmId, @Query("feedType") int feedType);

    /**
     * 测奶 根据耳标号查询动物
     *
     * @param labelNumber
     * @return
     */
    @GET("milkYield/getNumber")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onQueryMilkYieldByLabel(@Query("labelNumber") String labelNumber);

}
