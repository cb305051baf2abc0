package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.OrderStatisticsBean;
import com.norlenor.animalhusbandry.common.model.RegisterBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.oss.OSSClientModel;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingRightVideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewDetails;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.ObtainDeliveryTime;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.FarmTreeBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryCountAndListBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainInsureData;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.IntentionalOrdersList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordDetailInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.DailyReport;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.RecordScreenInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeviceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LocationFarmDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistationRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RouteTrajectoryData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SingleInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ToDoListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransferAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransitionRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.InventoryCountBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.StatisticalCost;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanBankProduct;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentRegistrationInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainBusinessApiUrl {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("https://app.livestock-platform.example/animal/app/loginNew")
    Observable<BaseResponse<UserDataBean>> getLogin(@Query("mobile") String mobile, //手机号
                                                    @Query("destinationType") int destinationType,//登录端类型
                                                    @Field("password") String password, //密码
                                                    @Query("code") String code//短信验证码
    );

    /**
     * 注册
     */
    @POST("https://app.livestock-platform.example/animal/app/register")
    Observable<BaseResponse<UserDataBean>> getRegister(@Body RegisterBean registerData);

    /**
     * 农场下拉数据
     */
    @GET("sysFarm/farmList")
    Observable<BaseResponse<List<FarmBean>>> getUserFarmList(@Query("typeId") String typeId  //牲畜类型ID

    );

    /**
     * 牲畜种类
     */
    @GET("sysFarm/getAnimalTypes")
    Observable<BaseResponse<List<String>>> getUserBreedType();

    /**
     * 首页待办
     */
    @GET("deal/list")
    Observable<BaseResponse<List<ToDoListBean>>> getToDoList(@Query("logType") String logType,//日志类型
                                                             @Query("start") String start,//开始日期
                                                             @Query("end") String end,//结束日期
                                                             @Query("pageNo") int pageNo,//页码
                                                             @Query("pageSize") int pageSize,//条数
                                                             @Query("keyword") String keyword,//搜索关键字
                                                             @Query("farmId") String farmId//日志中的农场ID
    );


    /**
     * 贷款申请列表
     */
    @GET("loanApplyNew/loanApplyList2")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getLoanApplyList(@Query("farmId") String farmId,//农场ID
                                                                         @Query("groupCode") String groupCode,//集团编码
                                                                         @Query("companyId") String companyId,//公司Id
                                                                         @Query("type") int type,//类型
                                                                         @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //贷款详情
    @GET("loanApplyNew/loanApplyDetail")
    Observable<BaseResponse<InsuredList3045Bean>> getLoanApplyDetail(@Query("id") String id

    );

    //贷款申请历史列表
    @GET("loanApplyNew/loanApplyHistoryList2")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getLoanApplyHistoryList(@Query("farmId") String farmId,//农场ID
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 出栏识别详情
     */
    @GET("https://app.livestock-platform.example/animal/app/pigIdentification/list")
    Observable<BaseResponse<OutColumnDetails>> getOutColumnData(@Query("id") String id
    );

    /**
     * 耳标编号
     */
    @GET("https://app.livestock-platform.example/animal/app/pigIdentification/labelNoDetail")
    Observable<BaseResponse<Object>> getOutColumnEarList(@Query("id") String id
    );

    /**
     * 数量不一致列表
     */
    @GET("https://app.livestock-platform.example/animal/app/pigIdentification/atypismList")
    Observable<BaseResponse<List<OutColumnDetails>>> getTheNumberOfInconsistentListings(@Query("farmId") String farmId//关联农场Id

    );


    /**
     * 栏位下的活体
     */
    @GET("https://app.livestock-platform.example/animal/app/animalMark/getPlaceAnimal")
    Observable<BaseResponse<List<TransferAnimalBean>>> getPlaceAnimal(@Query("houseId") String houseId,//养殖房id
                                                                      @Query("columnId") String columnId//栏位id
    );

    /**
     * 转群标记
     */

    @GET("transfer/list")
    Observable<BaseResponse<List<CattleTransitionsBean>>> getTransferCattleList(@Query("farmId") String farmId,//农场id
                                                                                @Query("startTime") String startTime,//群转入起始时间
                                                                                @Query("endTime") String endTime//群转入结束时间

    );

    /**
     * 转群提交
     */
    @POST("transfer/update")
    Observable<BaseResponse<Object>> getTransferUpdate(@Body CattleTransitionsUpdateBean transferUpdate
    );

    /**
     * 栏位调整
     */
    @GET("https://app.livestock-platform.example/animal/app/animalFarmPlace/getThisAnimalFarmPlaceList")
    Observable<BaseResponse<List<PlaceLabelPictureEntitiesBean>>> getThisAnimalFarmPlaceList(@Query("farmId") String farmId,//所属农场id
                                                                                             @Query("parentId") String parentId,//上级id
                                                                                             @Query("pageNo") int pageNo, //页码
                                                                                             @Query("pageSize") int pageSize//条数

    );

    /**
     * 转群记录
     */
    @GET("transfer/record/list")
    Observable<BaseResponse<List<TransitionRecordList>>> getTransitionRecordList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 死亡登记记录
     */
    @GET("https://app.livestock-platform.example/animal/app/deathListForApp/deathList")
    Observable<BaseResponse<List<RegistrationRecordList>>> getRegistrationRecordList(@QueryMap Map<String, Object> map
    );

    /**
     * 死亡登记详情
     */
    @GET("https://app.livestock-platform.example/animal/app/deathListForApp/detailById")
    Observable<BaseResponse<RegistrationDetail>> getRegistrationDetail(@Query("id") String id);

    /**
     * 获取合作单位名称
     */
    @GET("partnerMember/getCompanyName")
    Observable<BaseResponse<String>> getPartnerMemberName();

    /**
     * 获取OSS配置
     */
    @GET("https://app.livestock-platform.example/animal/app/common/oss/config")
    Observable<BaseResponse<OSSClientModel>> getOssConfig();


    //定位轨迹
    @POST("locate/getLocateTrailList")
    Observable<BaseResponse<RouteTrajectoryData>> getRouteTrajectoryData(@Query("markId") String markId  //标记id

    );

    //获取个人农场的场房
    @GET("cameraEventRecognition/getEstrusFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getRuttingFarmAndHouseList(@Query("farmId") String farmId, //农场id
                                                                        @Query("groupCode") String groupCode,//集团码
                                                                        @Query("companyId") String companyId//公司id

    );

    //左侧日期列表
    @GET("cameraEventRecognition/oestrusDatesV335")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getRuttingLeftDateList(@Query("farmId") String farmId, //农场id
                                                                               @Query("groupCode") String groupCode,//集团码
                                                                               @Query("companyId") String companyId,//公司id
                                                                               @Query("houseId") String houseId//场房id

    );

    //发情列表
    @GET("cameraEventRecognition/estrusList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getRuttingRightVideoList(@Query("farmId") String farmId, //农场id
                                                                                   @Query("deviceId") String deviceId,//设备序列号
                                                                                   @Query("groupCode") String groupCode,//集团码
                                                                                   @Query("companyId") String companyId,
                                                                                   @Query("date") String date,//日期
                                                                                   @Query("pageNo") int pageNo,//页码
                                                                                   @Query("pageSize") int pageSize//条数
    );

    //发情处理记录日期列表
    @GET("cameraEventRecognition/estrusRecordDates")
    Observable<BaseResponse<List<RuttingLeftDateList>>> getRuttingProcessingRecordLeftDateList(@Query("farmId") String farmId, //农场id
                                                                                               @Query("groupCode") String groupCode,//集团码
                                                                                               @Query("companyId") String companyId//公司id

    );


    //发情处理记录农场房舍
    @GET("cameraEventRecognition/getEstrusRecordFarmAndHouse")
    Observable<BaseResponse<List<FarmList>>> getRuttingProcessingRecordFarmAndHouseList(@Query("farmId") String farmId, //农场id
                                                                                        @Query("groupCode") String groupCode,//集团码
                                                                                        @Query("companyId") String companyId//公司id

    );

    //发情处理记录列表
    @GET("cameraEventRecognition/estrusRecordList")
    Observable<BaseResponse<List<RuttingRightVideoList>>> getRuttingProcessingRecordRightVideoList(@Query("farmId") String farmId, //农场id
                                                                                                   @Query("deviceId") String deviceId,//设备序列号
                                                                                                   @Query("groupCode") String groupCode,//集团码
                                                                                                   @Query("companyId") String companyId,
                                                                                                   @Query("date") String date,
                                                                                                   @Query("pageNo") int pageNo,
                                                                                                   @Query("pageSize") int pageSize
    );

    /**
     * 保险统计数据
     */
    @GET("bigScreen/insureStat")
    Observable<BaseResponse<MainInsureData>> getMainInsureData(@Query("farmId") String farmId,//农场ID
                                                               @Query("groupCode") String groupCode,//集团编码
                                                               @Query("companyId") String companyId//公司id

    );

    /**
     * 疫苗列表
     */
    @GET("https://app.livestock-platform.example/animal/app/useMedicine/vaccineList")
    Observable<BaseResponse<ArrayList<VaccineBean>>> getVaccineList();

    /**
     * 按类型获取疫苗列表
     */
    @GET("https://app.livestock-platform.example/animal/app/useMedicine/vaccineList")
    Observable<BaseResponse<ArrayList<VaccineBean>>> getVaccineListBytype(@Query("type") String type
    );

    /**
     * 农场类型配置
     */
    @GET("https://app.livestock-platform.example/animal/app/typeInfo/getTypeConfigsByFarmId")
    Observable<BaseResponse<List<List<TypeBean>>>> getTypeConfigsByFarmid(@Query("farmId") String farmId  //农场id
    );

    //农场存栏数据
    @GET("loanApplyNew/farmStockData")
    Observable<BaseResponse<InventoryCountBean>> getRegisterInventory(@Query("farmId") String farmId
    );

    //用户列表
    @GET("https://app.livestock-platform.example/animal/app/user/list")
    Observable<BaseResponse<Object>> getPersionList();

    //今日是否有出栏
    @GET("bigScreen/todayOutColumn")
    Observable<BaseResponse<Boolean>> getTodayOutColumn(@Query("farmId") String farmId

    );


    /**
     * 最后一次 已提交贷款申请
     */
    @GET("https://app.livestock-platform.example/animal/app/loanApplyNew/getLastLoanApplyRecord")
    Observable<BaseResponse<LoanSubmitFirstBean.LoanBean>> getLoanApply();

    /**
     * 贷款信息
     */
    @GET("https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanInfo")
    Observable<BaseResponse<LoanSubmitFirstBean.LoanBean>> getLoanInfo(@Query("id") String id);

    /**
     * 可贷款银行
     */
    @POST("https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanableBankProducts")
    Observable<BaseResponse<List<LoanApplicationBean>>> getLoanBankProducts(@Body LoanBankProduct queryForm);

    /**
     * 贷款期限
     */
    @GET("https://app.livestock-platform.example/animal/app/loanConstant/repaymentList")
    Observable<BaseResponse<LoanTermBean>> getLoanTerm(@Query("id") String id
    );

    /**
     * 可贷款银行 期限
     */
    @GET("https://app.livestock-platform.example/animal/app/loanApplyNew/getLoanBankProductInfo")
    Observable<BaseResponse<LoanTermBean>> getLoanBankTerm(@Query("farmId") String farmId,
                                                           @Query("productId") String productId);

    /**
     * 个人-设置
     */
    @GET("userPushConfig/getPushConfigList")
    Observable<BaseResponse<List<PushConfigList>>> getPushConfigList();

    /**
     * 个人-设置推送内容详情
     */
    @GET("userPushConfig/getPushConfigDetails")
    Observable<BaseResponse<PushConfigList>> getPushConfigDetails(@Query("batchId") String batchId);

    /**
     * 个人-设置 推送农场 列表
     */
    @GET("userPushConfig/farmList")
    Observable<BaseResponse<List<FarmBean>>> getPushConfigFarmList();

    /**
     * 获取订单状态集合
     */
    @GET("inSale/getOrderStatistics")
    Observable<BaseResponse<OrderStatisticsBean>> getOrderStatistics();

    /**
     * 在途订单列表
     */
    @GET("inSale/mainOrderList")
    Observable<BaseResponse<List<IntentionalOrdersList>>> getProcessingOrderList(@Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 区域树
     */
    @GET("bigScreen/treeAreas")
    Observable<BaseResponse<ArrayList<AddressBean>>> getTreeAreas();

    /**
     * 运输监管搜索
     */
    @GET("regulatory/search")
    Observable<BaseResponse<ArrayList<String>>> getTransportSearch(@Query("key") String key);


    /**
     * POST whose only input is the farmId query parameter, so the request carries an empty body.
     * Keep it as POST rather than GET unless the server accepts both methods. A null farmId drops
     * the parameter from the URL entirely rather than sending an empty value.
     */
    @POST("locate/findLocateHome")
    Observable<BaseResponse<LocationFarmDataBean>> getLocateFarmData(@Query("farmId") String farmId);

    /**
     * Transport detail looked up by both id and orderNum as query parameters. Either may be null,
     * in which case Retrofit omits it and the server sees only the other. This is a different
     * endpoint and result type from getTransportDetail, which takes only orderNum and returns
     * TransportOutCar.
     */
    @GET("transportRegulatory/info")
    Observable<BaseResponse<TransportDetail>> getTransportDetails(@Query("id") String id,
                                                                  @Query("orderNum") String orderNum);

    /**
     * 离线数量
     */
    @GET("hometodo/unOnlineCount")
    Observable<BaseResponse<Integer>> getUnOnlineCount(@Query("farmId") String farmId,//所属农场
                                                       @Query("groupCode") String groupCode,
                                                       @Query("companyId") String companyId
    );

    //待办 出栏审核
    @GET("outColumnAudit/outColumnAuditCount")
    Observable<BaseResponse<Integer>> getOutColumnAuditCount(@Query("farmId") String farmId,//所属农场
                                                             @Query("groupCode") String groupCode,
                                                             @Query("companyId") String companyId
    );

    //出栏审核列表
    @GET("outColumnAudit/getOutColumnAuditList")
    Observable<BaseResponse<List<SuchReviewList>>> getSuchReviewList(@Query("status") int status,
                                                                     @Query("farmId") String farmId,
                                                                     @Query("groupCode") String groupCode,
                                                                     @Query("companyId") String companyId,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    //出栏审核详情
    @GET("outColumnAudit/getOutColumnAuditDetail")
    Observable<BaseResponse<SuchReviewDetails>> getSuchReviewDetails(@Query("id") String id);

    //贷款申请
    @GET("loanApplyNew/loanApplyCount")
    Observable<BaseResponse<Integer>> getLoanApplyCount(@Query("farmId") String farmId,//所属农场
                                                        @Query("groupCode") String groupCode,
                                                        @Query("companyId") String companyId
    );

    //获取待办出栏登记数量
    @GET("outColumnRelease/outColumnReleaseCount")
    Observable<BaseResponse<Integer>> getOutColumnReleaseCount(@Query("farmId") String farmId,//所属农场
                                                               @Query("groupCode") String groupCode,
                                                               @Query("companyId") String companyId
    );

    //出栏放行列表
    @GET("outColumnRelease/getOutColumnReleaseList")
    Observable<BaseResponse<List<SuchReviewList>>> getSuchSignList(@Query("status") int status,
                                                                   @Query("farmId") String farmId,
                                                                   @Query("groupCode") String groupCode,
                                                                   @Query("companyId") String companyId,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    //出栏放行详情
    @GET("outColumnRelease/getOutColumnReleaseDetail")
    Observable<BaseResponse<SuchReviewDetails>> getSuchSignDetails(@Query("id") String id);

    //待办 妊娠预警
    @GET("hometodo/pregnancyAlertCount")
    Observable<BaseResponse<Integer>> getPregnancyAlertCount(@Query("farmId") String farmId,//所属农场
                                                             @Query("groupCode") String groupCode,
                                                             @Query("companyId") String companyId
    );

    //待办 牲畜外出预警
    @GET("hometodo/leaveWarningCount2")
    Observable<BaseResponse<Integer>> getLeaveWarningCount(@Query("farmId") String farmId,//所属农场
                                                           @Query("groupCode") String groupCode,
                                                           @Query("companyId") String companyId);

    //退款
    @GET("inSale/refund")
    Observable<BaseResponse<Object>> getProcessingRefund(@Query("orderNum") String orderNum
    );

    //确认收货
    @GET("inSale/receive")
    Observable<BaseResponse<Object>> getProcessingReceive(@Query("orderNum") String orderNum
    );

    //采购记录列表
    @POST("purchase/recordList")
    Observable<BaseResponse<List<PurchaseRecordList>>> getPurchaseRecordList(@Body RecordScreenInfo queryForm);

    //采购记录详情
    @GET("purchase/recordDetail")
    Observable<BaseResponse<PurchaseRecordDetailInfo>> getPurchaseRecordDetail(@Query("labelNumberSort") String labelNumberSort,
                                                                               @Query("purchaserSort") String purchaserSort);


    //采购日报列表
    @GET("purchase/reportList")
    Observable<BaseResponse<List<PurchaseReportList>>> getPurchaseReportList(@Query("startDate") String startDate,
                                                                             @Query("endDate") String endDate,
                                                                             @Query("countSort") Integer countSort,
                                                                             @Query("purchasepriceSort") Integer purchasePriceSort,
                                                                             @Query("purchaseTotalPriceSort") Integer purchaseTotalPrice,
                                                                             @Query("commissionSort") Integer commissionSort);

    //采购日报详情
    @GET("purchase/reportDetail")
    Observable<BaseResponse<List<DailyReport>>> getPurchaseReportDetail(@Query("startDate") String startDate,
                                                                        @Query("endDate") String endDate,
                                                                        @Query("purchaserSort") String purchaserSort);

    //采购日报总计
    @GET("purchase/report")
    Observable<BaseResponse<PurchaseReportList>> getPurchaseReportTotal(@Query("startDate") String startDate,
                                                                        @Query("endDate") String endDate);

    //耗料记录列表
    @GET("feed/use/list")
    Observable<BaseResponse<List<UsageRecordList>>> getUsageRecordList(@Query("farmId") String farmId);

    //统计报表
    @GET("feed/allCost")
    Observable<BaseResponse<StatisticalCost>> getStatisticalReport(@Query("farmId") String farmId,
                                                                   @Query("houseId") String houseId,
                                                                   @Query("columnId") String columnId,
                                                                   @Query("startDate") String startDate,
                                                                   @Query("endDate") String endDate);

    //运输订单列表
    @GET("https://app.livestock-platform.example/animal/app/transportRegulatory/getRegulatoryList")
    Observable<BaseResponse<List<TransportOrderList>>> getTransportOrderList(@Query("orderStatus") int orderStatus,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    //运输订单统计
    @GET("transportRegulatory/getRegulatoryStatistics")
    Observable<BaseResponse<TransportOrderCount>> getTransportOrderCount();

    //运输监管历史
    @GET("transportRegulatory/getRegulatoryHistotyList")
    Observable<BaseResponse<List<TransportOrderList>>> getRegulatoryHistoryList(@Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    //获取 运输监管信息
    @GET("regulatory/get")
    Observable<BaseResponse<TransportOutCar>> getTransportDetail(@Query("orderNum") String orderNum);


    //已标记的活体
    @GET("https://app.livestock-platform.example/animal/app/animalMark/getMarkedAnimal")
    Observable<BaseResponse<List<RegistationRecordBean>>> getMarkedAnimal();

    //获取怀孕详情
    @GET("pregnancyCheck/getInfoByLabelNumber")
    Observable<BaseResponse<PregnancyRegistrationInfo>> getPregnancyRegistrationInfoByLabel(@Query("labelNumber") String labelNumber);

    //获取防治详情
    @GET("prevention/getInfoByLabelNumber")
    Observable<BaseResponse<TreatmentRegistrationInfo>> getTreatmentRegistrationInfoByLabel(@Query("labelNumber") String labelNumber);

    //母畜分娩配置
    @GET("femaleBirthConfig/getFemaleBirthConfigByMarkId")
    Observable<BaseResponse<ObtainDeliveryTime>> getObtainDeliveryTime(@Query("markId") String markId  //活体的标记Id

    );

    //定位搜索列表
    @POST("locate/findLocateSearchList")
    Observable<BaseResponse<List<MarkRecordModel>>> getLocationSearchList(@Query("labelNumber") String labelNumber, @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    //农场树
    @GET("bigScreen/treeFarms")
    Observable<BaseResponse<List<FarmTreeBean>>> getTreeFarm();

    //存栏统计
    @GET("bigScreen/registerInventory")
    Observable<BaseResponse<InventoryCountAndListBean>> getRegisterInventory(@Query("farmId") String farmId,
                                                                             @Query("groupCode") String groupCode,
                                                                             @Query("companyId") String companyId);

    //获取标识码的保险信息
    @GET("https://app.livestock-platform.example/animal/app/insured/getOneInsurance")
    Observable<BaseResponse<SingleInsuranceBean>> getOneInsurance(@Query("labelNumber") String labelNumber,//保险标识码
                                                                  @Query("insuranceBusinessId") String insuranceBusinessId,//保险业务id
                                                                  @Query("animalInsuredId") String animalInsuredId//活体保险id
    );

    //设备列表
    @GET("https://app.livestock-platform.example/animal/app/laserDevice/list")
    Observable<BaseResponse<ArrayList<DeviceBean>>> getLaserDeviceList();
}
