package com.norlenor.animalhusbandry.retrofit_rxjava.api;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.db.CommissionSubmit;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.BindCameraDevice;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AnimalSpeciesList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.ChangeEventStatus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.EstrusProcessingList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.IgnoreEstrus;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.AverAgeDailyGainList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ConfirmTheDelivery;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditMemberInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeCameraHouseOrLocal;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfigBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.HasLocationMenuBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanNextBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.BindDeviceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AnimalColorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsurancePassBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceRefuseBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredCompanyBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredInfoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredProductBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanAuditBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.AddOrEditSensorInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.AddEmployeesInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AddFeedFormulaInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.BasicWeightInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FeedFormulaList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.HealthDealBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.IllegalDepartureList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningProcessing;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningVideoInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the main business screens. Each method returns a cold Observable, so no
 * request is sent until something subscribes, and a second subscription sends it again. Relative
 * paths resolve against the base URL of the Retrofit instance that creates this interface. Methods
 * annotated with a full https URL ignore that base and always go to the fixed host in the
 * annotation.
 */
public interface MainBusinessApiUrl {

    /**
     * 获取版本信息
     */
    @GET("https://app.farm-service.example/animal/app/getVersion")
    Observable<BaseResponse<VersionBean>> getVersion(@Query("appName") String appName,
                                                     @Query("appType") String appType,
                                                     @Query("appVersion") String appVersion);

    /**
     * 获取视频的播放链接
     */
    @GET("mediaPlayInfo/list")
    Observable<BaseResponse<List<VideoList>>> getVideoList(@Query("keyword") String keyword,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 根据设备码获取视频回放地址
     */
    @GET("cameraEventRecognition/getPlayUrl")
    Observable<BaseResponse<String>> getVideoUrlByDeviceCode(@Query("deviceCode") String deviceCode,
                                                             @Query("time") String time,
                                                             @Query("scheme") String scheme);

    /**
     * 请求网络地址
     */
    @GET("cameraEventRecognition/getPlayUrlPlus")
    Observable<BaseResponse<WarningVideoInfo>> getVideoUrlByDeviceCodePlus(@Query("deviceCode") String deviceCode,
                                                                           @Query("time") String time,
                                                                           @Query("scheme") String scheme,
                                                                           @Query("directionType") String directionType,
                                                                           @Query("seconds") String seconds);

    /**
     * 获取待售列表
     */
    @GET("inSale/onShelfList")
    Observable<BaseResponse<List<WaitingForSaleList>>> getWaitingForSaleList(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 获取体重异常数量
     */
    @GET("abnormalWeight/abnormalWeightCount")
    Observable<BaseResponse<Integer>> getWeightAbnormalCount(@Query("farmId") String farmId,
                                                             @Query("groupCode") String groupCode,
                                                             @Query("companyId") String companyId);

    /**
     * Same query parameters as healthRecentListNew, but hits getList2 instead of getList. Both
     * return a single HealthDealBean rather than a list, so paging lives inside that bean. pageNo
     * and pageSize are primitive ints, so they are always sent, even as 0.
     */
    @GET("https://app.farm-service.example/animal/app/record/health/getList2")
    Observable<BaseResponse<HealthDealBean>> healthObservationListNew(@Query("groupCode") String groupCode,
                                                                      @Query("companyId") String companyId,
                                                                      @Query("farmId") String farmId,
                                                                      @Query("houseId") String houseId,
                                                                      @Query("labelNumber") String labelNumber,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 获取近期问题
     */
    @GET("https://app.farm-service.example/animal/app/warnAlarm/warnPast")
    Observable<BaseResponse<List<HealthDealBean>>> healthRecentList(@Query("markId") String markId);

    /**
     * Absolute URL, so this bypasses the configured base URL. A String parameter passed as null is
     * left out of the query string by Retrofit rather than sent empty. Callers can therefore drop
     * filters such as houseId or labelNumber by passing null.
     */
    @GET("https://app.farm-service.example/animal/app/record/health/getList")
    Observable<BaseResponse<HealthDealBean>> healthRecentListNew(@Query("groupCode") String groupCode,
                                                                 @Query("companyId") String companyId,
                                                                 @Query("farmId") String farmId,
                                                                 @Query("houseId") String houseId,
                                                                 @Query("labelNumber") String labelNumber,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 保险驳回
     */
    @POST("insuredV2/goBack")
    Observable<BaseResponse<Object>> insuranceGoBack(@Body InsuranceRefuseBean insuranceRefuseBean);

    /**
     * 保险通过
     */
    @POST("insuredV2/pass")
    Observable<BaseResponse<Object>> insurancePass(@Body InsurancePassBean insurancePassBean);

    /**
     * 保险拒保
     */
    @POST("insuredV2/refuse")
    Observable<BaseResponse<Object>> insuranceRefuse(@Body InsuranceRefuseBean insuranceRefuseBean);

    /**
     * Returns a Boolean in the response data, which callers can use to decide whether to show the
     * insurance entry. There are no parameters, so the server must decide from the session sent
     * with the request.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/checkEntrance")
    Observable<BaseResponse<Boolean>> insuredCheckEntrance();

    /**
     * Lists insurance companies. Its id can feed insuredProducts as insuranceCompanyId, and
     * insuredFarm and insuredCoverableVarieties as insuranceId.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getInsurances")
    Observable<BaseResponse<List<InsuredCompanyBean>>> insuredCompanyList();

    /**
     * 获取可投保的品种列表
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getCoverableVarieties")
    Observable<BaseResponse<List<AllowInsuredBean>>> insuredCoverableVarieties(@Query("insuranceId") String insuranceId,
                                                                               @Query("farmId") String farmId);

    /**
     * Farms that can be insured under the given insuranceId. The chosen farm and the same
     * insuranceId then go to insuredCoverableVarieties.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getCoverableFarms")
    Observable<BaseResponse<List<FarmBean>>> insuredFarm(@Query("insuranceId") String insuranceId);

    /**
     * Takes the generic query key "id", unlike insuredMsgInfo, which expects "insuredId". The two
     * must not be swapped.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getInsuranceInfo")
    Observable<BaseResponse<InsuredInfoBean>> insuredInfo(@Query("id") String id);

    /**
     * insuredListFarm and insuredListVariety both map to InsuredListBean. The variety list is
     * narrowed by farmId, and insuredListRecord needs both farmId and typeInfoId.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredFarms")
    Observable<BaseResponse<List<InsuredListBean>>> insuredListFarm();

    /**
     * typeInfoId narrows the records to one variety within the farm.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredRecord")
    Observable<BaseResponse<List<InsuredRecordBean>>> insuredListRecord(@Query("farmId") String farmId,
                                                                         @Query("typeInfoId") String typeInfoId);

    /**
     * Varieties already insured on the given farm.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredVariety")
    Observable<BaseResponse<List<InsuredListBean>>> insuredListVariety(@Query("farmId") String farmId);

    /**
     * Details of a single insured record, keyed by "insuredId".
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/insuredInfo")
    Observable<BaseResponse<InsuredRecordBean>> insuredMsgInfo(@Query("insuredId") String insuredId);

    /**
     * The data is a single InsuredProductBean, not a list.
     */
    @GET("https://app.farm-service.example/animal/app/insuredNew/getInsuranceProducts")
    Observable<BaseResponse<InsuredProductBean>> insuredProducts(@Query("insuranceCompanyId") String insuranceCompanyId);

    /**
     * A POST, but insuredId travels as a query parameter and there is no request body. The
     * response is typed as LoanTermBean.
     */
    @POST("https://app.farm-service.example/animal/app/insuredNew/repealInsured")
    Observable<BaseResponse<LoanTermBean>> insuredRevoke(@Query("insuredId") String insuredId);

    /**
     * 获取是否显示定位和销售菜单
     */
    @GET("https://app.farm-service.example/animal/app/locate/isSaleAndLocation")
    Observable<BaseResponse<HasLocationMenuBean>> isShowLocateAndSealMenu();

    /**
     * The query key is spelled "keyWork", and the server matches on that exact key, so renaming it
     * would silently drop the filter. The response is typed as ArrayList rather than List, so
     * callers can rely on a mutable ArrayList instance.
     */
    @GET("https://app.farm-service.example/animal/app/outApplication/getMarkList")
    Observable<BaseResponse<ArrayList<ColumnEarTagInfo>>> judgeLikeNumber(@Query("keyWork") String keyWork,
                                                                          @Query("farmId") String farmId,
                                                                          @Query("houseId") String houseId,
                                                                          @Query("columnId") String columnId);

    /**
     * Relative path, so it resolves against the base URL, unlike the absolute loanApplyNew
     * endpoints nearby.
     */
    @POST("loanApplyNew/loanAudit")
    Observable<BaseResponse<Object>> loanAudit(@Body LoanAuditBean loanAuditBean);

    /**
     * Checks one farm for a loan and returns a single CheckFarmBean. Compare loanCheckFarm3045,
     * which hits checkFarm2 through the base URL and returns a list of NumberMortgagesBean.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/checkFarm")
    Observable<BaseResponse<CheckFarmBean>> loanCheckFarm(@Query("farmId") String farmId);

    /**
     * Goes to a different path (checkFarm2) and host resolution (relative) than loanCheckFarm, so
     * the two are not interchangeable.
     */
    @GET("loanApplyNew/checkFarm2")
    Observable<BaseResponse<ArrayList<NumberMortgagesBean>>> loanCheckFarm3045(@Query("farmId") String farmId);

    /**
     * Loan configuration constants, read with no parameters.
     */
    @GET("https://app.farm-service.example/animal/app/loanConstant/get")
    Observable<BaseResponse<ConfigBean>> loanConstant();

    /**
     * loanEducation, loanMarriage and loanUseProceeds all return TextSelectBean option lists, used
     * for choices on the loan form.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/education")
    Observable<BaseResponse<List<TextSelectBean>>> loanEducation();

    /**
     * Farms eligible for a loan.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/getLoanableFarms")
    Observable<BaseResponse<List<FarmBean>>> loanFarm();

    /**
     * The data is a plain String.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/getIntroduce")
    Observable<BaseResponse<String>> loanIntroductionPage();

    /**
     * Marriage options as TextSelectBean, like loanEducation.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/marriage")
    Observable<BaseResponse<List<TextSelectBean>>> loanMarriage();

    /**
     * Posts under loanApply, not loanApplyNew, and its response is typed as VaccineBean.
     */
    @POST("https://app.farm-service.example/animal/app/loanApply/nextStep")
    Observable<BaseResponse<VaccineBean>> loanNextStep(@Body LoanNextBean loanNextBean);

    /**
     * Despite the List-sounding path, the data is a single LoanRecordList, keyed by id.
     */
    @GET("https://app.farm-service.example/animal/app/loanConstant/getSuccessList")
    Observable<BaseResponse<LoanRecordList>> loanSuccessDeal(@Query("id") String id);

    /**
     * Use-of-proceeds options as TextSelectBean.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/useOfProceeds")
    Observable<BaseResponse<List<TextSelectBean>>> loanUseProceeds();

    /**
     * 退出登录
     */
    @GET("https://app.farm-service.example/animal/app/logout?platform=2")
    Observable<BaseResponse<UserDataBean>> loginOut();

    /**
     * The path ends in getListBigScreen2. Unlike the health endpoints, this returns a List
     * directly. Null filters are left out of the query.
     */
    @GET("https://app.farm-service.example/animal/app/record/leave/getListBigScreen2")
    Observable<BaseResponse<List<IllegalDepartureList>>> offTheBarList(@Query("groupCode") String groupCode,
                                                                       @Query("companyId") String companyId,
                                                                       @Query("farmId") String farmId,
                                                                       @Query("houseId") String houseId,
                                                                       @Query("labelNumber") String labelNumber,
                                                                       @Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);

    /**
     * POST with detailsId as a query parameter and no body.
     */
    @POST("inSale/offShelf")
    Observable<BaseResponse<Object>> offTheShelfAnimal(@Query("detailsId") String detailsId);

    /**
     * 新增员工
     */
    @POST("staff/save")
    Observable<BaseResponse<Object>> onAddEmployee(@Body AddEmployeesInfo employeesInfo);

    /**
     * Add and edit of a feed formula both send AddFeedFormulaInfo, to addFeeding and
     * updateFeeding. Delete uses weight/delFeeding with just the id.
     */
    @POST("weight/addFeeding")
    Observable<BaseResponse<Object>> onAddFeedFormula(@Body AddFeedFormulaInfo info);

    /**
     * Add, update and delete of a member all send the whole EditMemberInfo body.
     */
    @POST("partnerMember/saveMember")
    Observable<BaseResponse<Object>> onAddMemberToList(@Body EditMemberInfo memberInfo);

    /**
     * Binds a sensor tag. Changing the association later goes through sensorTag/updateRelation
     * with the same body type.
     */
    @POST("sensorTag/bindSensorTag")
    Observable<BaseResponse<Object>> onAddOrBindSensor(@Body AddOrEditSensorInfo sensorInfo);

    /**
     * Add and delete both post a CommissionSubmit body.
     */
    @POST("commission/add")
    Observable<BaseResponse<Object>> onAddcommissionInfo(@Body CommissionSubmit commissionSubmit);

    /**
     * Several device endpoints share the BindDeviceInfo body, each with a different path:
     * bindDeviceInfo, bindDevice, relocating, relocatingInfo and editDeviceInfo. Which fields each
     * one reads depends on the path.
     */
    @POST("deviceManage/bindDeviceInfo")
    Observable<BaseResponse<Object>> onBindBaseStationDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * This overload and the next share a name and differ only by body type. A BindCameraDevice
     * goes to camera/bindCamera, and a BindDeviceInfo goes to camera/bindCameraInfo. The
     * argument's static type decides which path is hit.
     */
    @POST("camera/bindCamera")
    Observable<BaseResponse<Object>> onBindCameraDevice(@Body BindCameraDevice cameraDevice);

    /**
     * Chosen when the argument is a BindDeviceInfo.
     */
    @POST("camera/bindCameraInfo")
    Observable<BaseResponse<Object>> onBindCameraDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * Posts a BindDeviceInfo to deviceManage/bindDevice, not bindDeviceInfo.
     */
    @POST("deviceManage/bindDevice")
    Observable<BaseResponse<Object>> onBindDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * A GET to an absolute URL that sends regId as a query parameter.
     */
    @GET("https://app.farm-service.example/animal/app/regIdBind")
    Observable<BaseResponse<Object>> onBindJGRegistrationID(@Query("regId") String regId);

    /**
     * The count comes back as a String, not a number.
     */
    @GET("breeding/getCount")
    Observable<BaseResponse<String>> onBreedAnimalCountByFarmId(@Query("farmId") String farmId,
                                                                @Query("houseId") String houseId,
                                                                @Query("columnId") String columnId);

    /**
     * Absolute-URL POST with claimId as a query parameter and no body.
     */
    @POST("https://app.farm-service.example/animal/app/animalClaim/revoke")
    Observable<BaseResponse<Object>> onCancelClaim(@Query("claimId") String claimId);

    /**
     * Absolute-URL POST with orderId as a query parameter and no body.
     */
    @POST("https://app.farm-service.example/animal/app/inSale/cancelOrder")
    Observable<BaseResponse<Object>> onCancelOrder(@Query("orderId") String orderId);

    /**
     * A change of state sent as a GET, with both ids in the query.
     */
    @GET("deviceManage/modifyHouse")
    Observable<BaseResponse<Object>> onChangeAssociatedBuildings(@Query("houseId") String houseId,
                                                                 @Query("id") String id);

    @POST("sensorTag/updateRelation")
    Observable<BaseResponse<Object>> onChangeAssociation(@Body AddOrEditSensorInfo sensorInfo);

    /**
     * The path includes "Mrak" and a numeric suffix, and the server matches it exactly as written.
     */
    @POST("cameraEventRecognition/mergeEventDealAndMrakIds334")
    Observable<BaseResponse<Object>> onChangeEventProcessingStatus(@Body ChangeEventStatus changeEventStatus);

    /**
     * Sent as a GET, with location passed in the query string.
     */
    @GET("sensorTag/updateLocation")
    Observable<BaseResponse<Object>> onChangeSensorLocation(@Query("id") String id,
                                                            @Query("location") String location);

    /**
     * Audit and release share the same parameters: id, an int checkStatus and refuseMsg. A null
     * refuseMsg is left out of the query.
     */
    @GET("outColumnAudit/outColumnAudit")
    Observable<BaseResponse<Object>> onChangeSuchReviewStatus(@Query("id") String id,
                                                              @Query("checkStatus") int checkStatus,
                                                              @Query("refuseMsg") String refuseMsg);

    /**
     * Same parameter shape as onChangeSuchReviewStatus, at outColumnRelease.
     */
    @GET("outColumnRelease/outColumnRelease")
    Observable<BaseResponse<Object>> onChangeSuchSignStatus(@Query("id") String id,
                                                            @Query("checkStatus") int checkStatus,
                                                            @Query("refuseMsg") String refuseMsg);

    /**
     * Posts a ChangeCameraHouseOrLocal body to update the camera's house.
     */
    @POST("camera/updateCameraHouse")
    Observable<BaseResponse<Object>> onChangeTheCameraHouse(@Body ChangeCameraHouseOrLocal houseOrLocal);

    /**
     * Absolute URL with no parameters, and an untyped Object result.
     */
    @GET("https://app.farm-service.example/animal/app/checkOrderStatistics")
    Observable<BaseResponse<Object>> onCheckAccount();

    /**
     * Checks a label by markId. The data is an untyped Object, so callers mostly rely on the
     * BaseResponse status.
     */
    @GET("file/checkLabel")
    Observable<BaseResponse<Object>> onCheckAnimalStatus(@Query("markId") String markId);

    /**
     * The Boolean result can gate whether the member page opens.
     */
    @GET("partnerMember/isEnter")
    Observable<BaseResponse<Boolean>> onCheckEnterMemberPage();

    /**
     * Posts a ConfirmTheDelivery body to inSale/orderShip.
     */
    @POST("inSale/orderShip")
    Observable<BaseResponse<Object>> onConfirmTheDelivery(@Body ConfirmTheDelivery confirmTheDelivery);

    /**
     * POST with orderNum as a query parameter.
     */
    @POST("regulatory/receipt")
    Observable<BaseResponse<Object>> onConfirmTheGoods(@Query("orderNum") String orderNum);

    /**
     * Posts an IgnoreEstrus body, although this path confirms oestrus.
     */
    @POST("cameraEventRecognition/confirmOestrusV355")
    Observable<BaseResponse<Object>> onConfirmationEstrus(@Body IgnoreEstrus ignoreEstrus);

    @GET("hometodo/clearTodoCountWithMark")
    Observable<BaseResponse<Object>> onDealWeightAddAbnormal(@Query("markId") String markId,
                                                             @Query("todoType") String todoType);

    /**
     * A GET that ignores a death entry by id.
     */
    @GET("homePage/ignoreDeath")
    Observable<BaseResponse<Object>> onDeathDiscriminationNeglect(@Query("id") String id);

    /**
     * A GET deletes the staff member identified by userId.
     */
    @GET("staff/delete")
    Observable<BaseResponse<Object>> onDeleteEmployee(@Query("userId") String userId);

    @GET("weight/delFeeding")
    Observable<BaseResponse<Object>> onDeleteFeedFormula(@Query("id") String id);

    /**
     * feedType is a primitive int, so it is always sent.
     */
    @GET("feed/storage/del")
    Observable<BaseResponse<Object>> onDeleteHistoryItem(@Query("batchNum") String batchNum,
                                                         @Query("feedType") int feedType);

    /**
     * Deletes a member by posting the full EditMemberInfo body.
     */
    @POST("partnerMember/delMember")
    Observable<BaseResponse<Object>> onDeleteMemberFormList(@Body EditMemberInfo memberInfo);

    /**
     * Deletes a commission by posting the full CommissionSubmit body.
     */
    @POST("commission/delete")
    Observable<BaseResponse<Object>> onDeletecommissionInfo(@Body CommissionSubmit commissionSubmit);

    /**
     * Sends a whole list in one request. An empty list is still posted, as a JSON array.
     */
    @POST("record/leave/batchDispose")
    Observable<BaseResponse<Object>> onDepartureWarningProcessing(@Body List<WarningProcessing> notifyList);

    /**
     * Same body type as onDeviceRepositioning, but a different path.
     */
    @POST("deviceManage/relocating")
    Observable<BaseResponse<Object>> onDeviceRelocating(@Body BindDeviceInfo deviceInfo);

    /**
     * Posts a BindDeviceInfo to deviceManage/relocatingInfo.
     */
    @POST("deviceManage/relocatingInfo")
    Observable<BaseResponse<Object>> onDeviceRepositioning(@Body BindDeviceInfo deviceInfo);

    /**
     * A GET that ignores an ear tag alarm by id.
     */
    @GET("earTagWarn/ignoreAlarm")
    Observable<BaseResponse<Object>> onEarTagExceptionIgnored(@Query("id") String id);

    /**
     * Posts a BindDeviceInfo to deviceManage/editDeviceInfo.
     */
    @POST("deviceManage/editDeviceInfo")
    Observable<BaseResponse<Object>> onEditBaseStationDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * The camera edit also takes a BindDeviceInfo, not BindCameraDevice.
     */
    @POST("camera/editCameraInfo")
    Observable<BaseResponse<Object>> onEditCameraDevice(@Body BindDeviceInfo deviceInfo);

    /**
     * 编辑员工
     */
    @POST("staff/edit")
    Observable<BaseResponse<Object>> onEditEmployee(@Body AddEmployeesInfo employeesInfo);

    /**
     * Updates a feed formula with the same body type used to add one.
     */
    @POST("weight/updateFeeding")
    Observable<BaseResponse<Object>> onEditFeedFormula(@Body AddFeedFormulaInfo info);

    /**
     * Updates a member with a full EditMemberInfo body.
     */
    @POST("partnerMember/updateMember")
    Observable<BaseResponse<Object>> onEditMemberMessage(@Body EditMemberInfo memberInfo);

    /**
     * POST with deviceCode and dealWay as query parameters.
     */
    @POST("evnWarn/dealDevice")
    Observable<BaseResponse<Object>> onEquipmentExceptionIgnored(@Query("deviceCode") String deviceCode,
                                                                 @Query("dealWay") String dealWay);

    /**
     * dealStatus is a String filter, and paging uses int parameters that are always sent.
     */
    @GET("cameraEventRecognition/dealOestrusListV335")
    Observable<BaseResponse<List<EstrusProcessingList>>> onEstrusProcessingRecords(@Query("farmId") String farmId,
                                                                                   @Query("houseId") String houseId,
                                                                                   @Query("dealStatus") String dealStatus,
                                                                                   @Query("pageNo") int pageNo,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * Ignores an estrus warning by eventId.
     */
    @GET("cameraEventRecognition/ignoreEstrus")
    Observable<BaseResponse<Object>> onEstrusWarningIgnored(@Query("eventId") String eventId);

    /**
     * 获取全部贷款记录
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/allLoanRecord")
    Observable<BaseResponse<List<LoanRecordList>>> onGetAllLoanList(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Reads the colour list, with no parameters.
     */
    @GET("typeInfo/getColour")
    Observable<BaseResponse<List<AnimalColorList>>> onGetAnimalColorList();

    /**
     * Goes to weightIncrRecord but reuses the FeedFormulaList element type, the same one returned
     * by weight/weightRecord.
     */
    @GET("weight/weightIncrRecord")
    Observable<BaseResponse<List<FeedFormulaList>>> onGetAnimalDailyWeightGainInformation(
            @Query("labelNumber") String labelNumber,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate);

    /**
     * Every filter is a String, including minDay and maxDay. Null values are left out of the
     * query.
     */
    @GET("info/statAnimalType")
    Observable<BaseResponse<List<AnimalSpeciesList>>> onGetAnimalSpecies(@Query("labelNumber") String labelNumber,
                                                                         @Query("farmId") String farmId,
                                                                         @Query("companyId") String companyId,
                                                                         @Query("groupCode") String groupCode,
                                                                         @Query("checkType") String checkType,
                                                                         @Query("houseId") String houseId,
                                                                         @Query("columnId") String columnId,
                                                                         @Query("minDay") String minDay,
                                                                         @Query("maxDay") String maxDay);

    /**
     * Goes to weightRecord and returns FeedFormulaList elements.
     */
    @GET("weight/weightRecord")
    Observable<BaseResponse<List<FeedFormulaList>>> onGetAnimalWeighingRecord(@Query("labelNumber") String labelNumber,
                                                                              @Query("startDate") String startDate,
                                                                              @Query("endDate") String endDate);

    /**
     * Returns a single BasicWeightInformation for one labelNumber.
     */
    @GET("weight/weightDetail")
    Observable<BaseResponse<BasicWeightInformation>> onGetAnimalWeightInformation(@Query("labelNumber") String labelNumber);

    /**
     * Loan records the user has applied for, paged. Compare onGetAllLoanList, which pages through
     * every loan record.
     */
    @GET("https://app.farm-service.example/animal/app/loanApplyNew/applyLoanRecord")
    Observable<BaseResponse<List<LoanRecordList>>> onGetApplyForList(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * Keyed by markId, whereas the other weight endpoints take labelNumber.
     */
    @GET("abnormalWeight/barChart")
    Observable<BaseResponse<List<AverAgeDailyGainList>>> onGetAverAgeDailyGainList(@Query("markId") String markId,
                                                                                    @Query("startDate") String startDate,
                                                                                    @Query("endDate") String endDate);

    /**
     * The Java parameter is named type, but it is sent under the query key feedType.
     */
    @GET("feed/brand/list")
    Observable<BaseResponse<List<String>>> onGetBrandList(@Query("keyword") String keyword,
                                                          @Query("feedType") int type);
}
