package com.norlenor.animalhusbandry.retrofit_rxjava.api;
import com.norlenor.animalhusbandry.common.model.ContactService;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingRightVideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.LaborReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AquacultureClassMedia;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankOrInsureCountBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.EstrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.HealthWarnBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryNumberBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MonitorDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.OestrusReminder;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.JZOestrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EmployeeList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmDetailBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmManagementList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FeedingMethod;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimStatusList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimsList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceAndCameraList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceOrCameraCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.FarmCosts;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.HouseOrColumnCost;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.CattleInventoryBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportTrajectoryList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportWarningInformation;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.AllFarmList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainBusinessApiUrl {

    /**
     * 实时监控_视频监控设备三级目录
     *
     * @param farmId    养殖场ID
     * @param houseId   猪舍id
     * @param companyId 公司id
     * @param groupCode 集团code
     * @param pageNo    页码
     * @param pageSize  每页条数
     */
    @GET("camera/getCameraInfoList")
    Observable<BaseResponse<List<DeviceAndCameraList>>> getCameraList(@Query("farmId") String farmId,
                                                                      @Query("houseId") String houseId,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("groupCode") String groupCode,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 实时监控_视频监控设备二级目录
     *
     * @param farmId     养殖场ID
     * @param houseId    猪舍id
     * @param groupCode  集团code
     * @param companyId  公司id
     * @param deviceName 设备编号
     * @param pageNo     页码
     * @param pageSize   每页条数
     */
    @GET("camera/getCameraList")
    Observable<BaseResponse<List<CameraDeviceList>>> getCameraList(@Query("farmId") String farmId,
                                                                   @Query("houseId") String houseId,
                                                                   @Query("groupCode") String groupCode,
                                                                   @Query("companyId") String companyId,
                                                                   @Query("deviceCode") String deviceName,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取设备直播串流地址
     *
     * @param deviceCode 设备号
     * @param scheme     协议
     */
    @GET("camera/getLiveStreamingUri")
    Observable<BaseResponse<String>> getCameraRTMPUrl(@Query("deviceCode") String deviceCode,
                                                      @Query("scheme") String scheme);

    /**
     * 实时监控_根据猪场、猪舍查询摄像头在线、总个数
     *
     * @param farmId    猪场ID
     * @param houseId   猪舍id
     * @param companyId 公司id
     * @param groupCode 集团code
     */
    @GET("camera/getCameraStatusCount")
    Observable<BaseResponse<DeviceOrCameraCount>> getCameraStatusAndCount(@Query("farmId") String farmId,
                                                                          @Query("houseId") String houseId,
                                                                          @Query("companyId") String companyId,
                                                                          @Query("groupCode") String groupCode);

    /**
     * 查询摄像头在指定时间范围内的录像播放地址
     *
     * @param deviceCode 设备编号
     * @param scheme     协议
     * @param stTime     起始时间
     * @param edTime     截止时间
     * @return 播放地址
     */
    @GET("camera/playBack")
    Observable<BaseResponse<String>> getCameraVideoPLayBack(@Query("deviceCode") String deviceCode,
                                                            @Query("scheme") String scheme,
                                                            @Query("stTime") String stTime,
                                                            @Query("edTime") String edTime);

    /**
     * 获取验证码
     *
     * @param mobile        手机号
     * @param application   系统标识
     * @param operationCode 操作码
     */
    @GET("https://app.farm-backend.example/animal/app/code/getCode")
    Observable<BaseResponse<UserDataBean>> getCaptcha(@Query("mobile") String mobile,
                                                      @Query("application") String application,
                                                      @Query("operation") String operationCode);

    /**
     * 获取生猪可销售农场列表
     */
    @GET("inSale/getFarmList")
    Observable<BaseResponse<List<FarmBean>>> getCattleFarmList();

    /**
     * 投保_存栏盘点
     *
     * @param insuredId
     */
    @GET("insuredV2/getInventory")
    Observable<BaseResponse<CattleInventoryBean>> getCattleInventory(@Query("insuredId") String insuredId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 死亡原因列表
     */
    @GET("https://app.farm-backend.example/animal/app/deathAnimal/getDeathReasonList")
    Observable<BaseResponse<List<CauseOfDeath>>> getCauseOfDeath();

    /**
     * 获取药品名称列表
     */
    @GET("animalDrug/getDrugList")
    Observable<BaseResponse<List<String>>> getDrugNameList();

    /**
     * 根据标签号获取发情登记信息
     */
    @GET("oestrus/getInfoByLabelNumber")
    Observable<BaseResponse<EstrusRegistrationInfo>> getEstrusRegistrationInfo(@Query("labelNumber") String labelNumber);

    /**
     * 分娩母猪处理_选择猪舍和轨道
     */
    @GET("cameraEventRecognition/getDeliverFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getChildbirthFarmAndHouseList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩母猪处理_日期列表
     */
    @GET("cameraEventRecognition/deliverDates")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getChildbirthLeftDateList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩母猪处理_分娩处理记录左—选择猪舍和轨道下拉框
     */
    @GET("cameraEventRecognition/getDeliverRecordFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getChildbirthProcessingRecordFarmAndHouseList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩处理记录_日期列表
     */
    @GET("cameraEventRecognition/deliverRecordDates")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getChildbirthProcessingRecordDateList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 分娩处理记录右—分娩处理记录
     */
    @GET("cameraEventRecognition/deliverRecordList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getChildbirthProcessingRecordRightVideoList(@Query("farmId") String farmId, @Query("deviceId") String deviceId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分娩母猪处理_视频列表
     */
    @GET("cameraEventRecognition/deliverList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getChildbirthRightVideoList(@Query("farmId") String farmId, @Query("deviceId") String deviceId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 查询母猪分娩提醒数量
     */
    @GET("hometodo/childbirthAlertCount")
    Observable<BaseResponse<Integer>> getChildbirthAlertCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 投保理赔选择养殖场_查询可理赔养殖场列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/insured/farmList")
    Observable<BaseResponse<List<InsuranceFarmList>>> getInsuranceFarmList();

    /**
     * 理赔审核列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/insured/list")
    Observable<BaseResponse<List<ClaimsList>>> getClaimsList(@Query("farmId") String farmId, @Query("typeInfoId") String typeInfoId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 理赔记录_查询理赔记录列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/list")
    Observable<BaseResponse<List<ClaimStatusList>>> getClaimStatusList(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 理赔记录_理赔详情
     */
    @GET("https://app.farm-backend.example/animal/app/animalClaim/detail")
    Observable<BaseResponse<ClaimDetails>> getClaimDetails(@Query("claimId") String claimId);

    /**
     * 客服热线
     */
    @GET("https://app.farm-backend.example/animal/app/user/customerServiceHotline")
    Observable<BaseResponse<ContactService>> getContactService();

    /**
     * 获取死亡预警记录
     */
    @GET("https://app.farm-backend.example/animal/app/deathAnimal/deathWarnList")
    Observable<BaseResponse<List<DeathRecordBean>>> getDeathRecordData(@Query("labelNumber") String labelNumber);

    /**
     * 大屏_监控选择猪舍
     */
    @GET("camera/getHouse")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> getHouseListOfCamera(@Query("farmId") String farmId);

    /**
     * 大屏_养殖情况_存栏
     */
    @GET("bigScreen/inventory")
    Observable<BaseResponse<InventoryNumberBean>> getInventoryNumber(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_保险总览_统计保单及保险金额
     */
    @GET("bigScreen/insureStatData")
    Observable<BaseResponse<BankOrInsureCountBean>> getInsureCountData(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_保险总览_保单数据
     */
    @GET("bigScreen/insureData")
    Observable<BaseResponse<BankDataBean>> getInsureData(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_智能分析_人员统计
     */
    @GET("https://app.farm-backend.example/animal/app/employeeList")
    Observable<BaseResponse<List<EmployeeList>>> getEmployeeList();

    /**
     * 大屏_智能分析_健康预警
     */
    @GET("record/health/getAlarmStat")
    Observable<BaseResponse<HealthWarnBean>> getHealthWarnData(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("houseId") String houseId);

    /**
     * 大屏_设备农场列表
     */
    @GET("todo/getDeviceFarms")
    Observable<BaseResponse<List<FarmBean>>> getFarmListDevice(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 大屏_饲料消耗
     */
    @GET("feed/farmCost")
    Observable<BaseResponse<List<FarmCosts>>> getFarmCosts(@Query("farmId") String farmId, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 大屏_会员单位
     */
    @GET("bigScreen/farmList")
    Observable<BaseResponse<List<FarmBean>>> getFarmList();

    /**
     * 大屏_栏位饲料消耗
     */
    @GET("feed/cottageCost")
    Observable<BaseResponse<List<HouseOrColumnCost>>> getHouseOrColumnCostList(@Query("farmId") String farmId, @Query("houseId") String houseId, @Query("columnId") String columnId, @Query("ifAllHouse") boolean ifAllHouse, @Query("ifAllColumn") boolean ifAllColumn, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 大屏_设备异常
     */
    @GET("https://app.farm-backend.example/animal/app/earTagWarn/combListBigScreen")
    Observable<BaseResponse<List<DiseaseBean>>> getEquipmentAbnormalList(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId, @Query("houseId") String houseId, @Query("labelNo") String labelNo, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 大屏_发情提醒列表
     */
    @GET("oestrus/getListBigScreen")
    Observable<BaseResponse<List<EstrusReminderList>>> getEstrusReminderList(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId, @Query("houseId") String houseId, @Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 大屏_设备在线、总个数
     */
    @GET("deviceManage/getStatusCount")
    Observable<BaseResponse<DeviceOrCameraCount>> getDeviceStatusAndCount(@Query("farmIds") String farmIds, @Query("houseId") String houseId, @Query("companyId") String companyId, @Query("groupCode") String groupCode);

    /**
     * 设备管理选择猪场
     */
    @GET("deviceManage/getDeviceFarms")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> getDeviceManagerFarmList(@Query("farmId") String farmId);

    /**
     * 设备管理设备列表
     */
    @GET("deviceManage/getDeviceList")
    Observable<BaseResponse<List<DeviceAndCameraList>>> getDeviceList(@Query("farmId") String farmId,
                                                                      @Query("houseId") String houseId,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("groupCode") String groupCode,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 监控_养殖场下拉列表
     */
    @GET("camera/getFarms")
    Observable<BaseResponse<List<FarmAndHouseScreenList>>> getFarmListCamera(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 根据标签号获取免疫登记信息
     */
    @GET("immunity/getInfoByLabelNumber")
    Observable<BaseResponse<ImmuneRegistrationInfo>> getImmuneRegistrationInfoByLabel(@Query("labelNumber") String labelNumber);

    /**
     * 公用类_养殖字典查询接口_饲养方式
     */
    @GET("sysFarm/getFeedingTypeEnum")
    Observable<BaseResponse<List<FeedingMethod>>> getFeedingMethodList();

    /**
     * 运输监管_运输轨迹详情
     */
    @GET("transportRegulatory/transportLocus")
    Observable<BaseResponse<List<TransportTrajectoryList>>> getEarTrackDetails(@Query("id") String id, @Query("orderNum") String orderNum);

    /**
     * 运输监管_耳标未读及温度异常信息
     */
    @GET("transportRegulatory/abnormals")
    Observable<BaseResponse<TransportWarningInformation>> getEarNotReadAndTemperatureErrorInfo(@Query("id") String id, @Query("orderNum") String orderNum);

    /**
     * 养殖课堂_查询第一个媒体
     */
    @GET("mediaPlayInfo/firstMedia")
    Observable<BaseResponse<AquacultureClassMedia>> getFirstMedia();

    /**
     * 获取租户下的所有农场
     */
    @GET("sysFarm/comboListBigScreen")
    Observable<BaseResponse<List<FarmBean>>> getFarmListByCompanyId(@Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 首页待办概览_查询是否存在第三方监控
     */
    @GET("monitor/existThirdMonitorList")
    Observable<BaseResponse<MonitorDataBean>> getExistThirdMonitorList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询租户下可选择的农场列表
     */
    @GET("record/getFarms")
    Observable<BaseResponse<ArrayList<AllFarmList>>> getFarmListRecord(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId);

    /**
     * 查询耳标异常的农场列表
     */
    @GET("todo/getEarTagExcFarms")
    Observable<BaseResponse<ArrayList<AllFarmList>>> getEarTagExcFarmList(@Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("farmId") String farmId);

    /**
     * 查询发情的数量
     */
    @GET("hometodo/oestursCount335")
    Observable<BaseResponse<Integer>> getHomeHeatReminderCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表死亡预警数量
     */
    @GET("hometodo/deathWarningCount")
    Observable<BaseResponse<Integer>> getDeathWarningCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表耳标预警数量
     */
    @GET("hometodo/earTagWarningCount")
    Observable<BaseResponse<Integer>> getEarTagWarningCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表发情设备数量
     */
    @GET("hometodo/oestursDeviceCount")
    Observable<BaseResponse<Integer>> getEstrusReminderCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询待办列表投保数量
     */
    @GET("hometodo/insureCount")
    Observable<BaseResponse<Integer>> getInsureCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 检查标签是否已离场离栏
     *
     * @param labelNumbers
     *
     */
    @POST("locate/judgeHistory")
    Observable<BaseResponse<ArrayList<String>>> getHistoryDiscardLabelList(@Body ArrayList<String> labelNumbers);

    /**
     * 首页待办概览_查询母猪待发情提示数量
     */
    @GET("hometodo/oestursCount335")
    Observable<BaseResponse<OestrusReminder>> getHeatReminderCount(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 推送配置_事件类型列表
     */
    @GET("userPushConfig/getPushConfigEventEnum")
    Observable<BaseResponse<List<EventTypeList>>> getEventTypeList();

    /**
     * AI死亡识别的农场列表
     */
    @GET("todo/getAiDeathFarms")
    Observable<BaseResponse<List<FarmBean>>> getFarmListAiDeath(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 离场的农场列表
     */
    @GET("todo/getLeaveFarms")
    Observable<BaseResponse<List<FarmBean>>> getFarmListLeave(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId);

    /**
     * 查询养殖场地列表
     */
    @GET("https://app.farm-backend.example/animal/app/animalFarmPlace/list")
    Observable<BaseResponse<List<FarmBean>>> getFarmPlaceList(@Query("parentId") String parentId);

    /**
     * 经营端首页管理_分页查询农场列表
     */
    @GET("sysFarm/farmListWithPage")
    Observable<BaseResponse<List<FarmManagementList>>> getFarmPageList(@Query("typeId") String typeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 经营端首页管理_查询农场详情
     */
    @GET("https://app.farm-backend.example/animal/app/sysFarm/get")
    Observable<BaseResponse<FarmDetailBean>> getFarmDetail(@Query("id") String id);

    /**
     * 经营端首页管理_查询饲料详情
     */
    @GET("forage/getForageDetail")
    Observable<BaseResponse<DrugOrForageList>> getForageDetail(@Query("id") String id);

    /**
     * 经营端首页管理_获取关键字列表
     */
    @GET("forage/getKeyNameList")
    Observable<BaseResponse<List<String>>> getForageNameList();

    /**
     * 经营端首页管理_分页查询饲料
     */
    @GET("forage/getForageList")
    Observable<BaseResponse<List<DrugOrForageList>>> getForageList(@Query("keyName") String keyName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 贷款申请_分页信息查询
     */
    @GET("loanApplyNew/bankPassedList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getInsuranceRecord(@Query("farmId") String farmId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 贷款申请_猪场标记类型
     */
    @GET("loanApplyNew/farmMarkType")
    Observable<BaseResponse<ArrayList<NumberMortgagesBean>>> getFarmMarkType(@Query("farmId") String farmId);

    /**
     * 获取险种列表
     */
    @GET("insuredV2/insuranceTypes")
    Observable<BaseResponse<List<Integer>>> getInsuranceTypes(@Query("farmId") String farmId);

    /**
     * 查询可投保品种
     */
    @GET("insuredV2/getCoverableVarieties")
    Observable<BaseResponse<List<NumberMortgagesBean>>> getCoverableVarieties(@Query("farmId") String farmId);


    /**
     * 保险确认投保上传前端使用
     */
    @GET("https://app.farm-backend.example/animal/app/insuredNew/getInsuranceUserData")
    Observable<BaseResponse<ConfirmInsuranceUploadBean>> getInsuranceUserData();

    /**
     * 查询栏位信息
     *
     * @param houseId
     * @param pageNo
     * @param pageSize
     */
    @GET("https://app.farm-backend.example/animal/app/insured/getColumns")
    Observable<BaseResponse<List<ColumnsBean>>> getColumns(@Query("houseIds") String houseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 查询栏位列表
     *
     * @param parentId
     */
    @GET("https://app.farm-backend.example/animal/app/sysFarm/columnList")
    Observable<BaseResponse<List<ColumnsBean>>> getColumnList(@Query("parentId") String parentId);

    /**
     * 获取已审核的栏位申请表列表
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("https://app.farm-backend.example/animal/app/outApplication/getApplicationResult")
    Observable<BaseResponse<List<ColumnApplicationList>>> getColumnApplicationYShList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取未审核的栏位申请表列表
     *
     * @param pageNo
     * @param pageSize
     */
    @GET("https://app.farm-backend.example/animal/app/outApplication/getApplicationUnVerify")
    Observable<BaseResponse<List<ColumnApplicationList>>> getColumnApplicationSHZList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 发情提醒列表
     */
    @GET("oestrus/getListBigScreen334")
    Observable<BaseResponse<List<JZOestrusReminderList>>> getJZEstrusReminderList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("houseId") String houseId, @Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 发情提醒处理记录列表
     */
    @GET("oestrus/getDeviceOestrusRecord334")
    Observable<BaseResponse<List<JZOestrusReminderList>>> getJZOestrusReminderProcessingRecordList(@Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("companyId") String companyId, @Query("houseId") String houseId, @Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分娩提醒列表
     */
    @GET("todo/childbirthListV335")
    Observable<BaseResponse<List<LaborReminderList>>> getLaborReminderList(@Query("labelNumber") String labelNumber, @Query("farmId") String farmId, @Query("houseId") String houseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
