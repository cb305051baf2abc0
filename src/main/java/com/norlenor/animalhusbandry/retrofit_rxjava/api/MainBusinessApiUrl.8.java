package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.db.column.VerifyShoppingBean;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HistorySuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegistrationSubmit;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ResetPhone;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.UpdateRecordParam;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.SubmitLoanBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BaseAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BuyerInfoSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeSlaimBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanNextBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManualTransFerOutBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SaveTransferInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SetUpFenceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitManualTransfer;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedMultipleSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.debug.LabelDataReport;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitCollectiveFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitEarTagError;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegistrationInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsureUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.LabelDataValidation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.ReleaseForSaleData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistration;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.StopPushInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.BelongsFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.SubmitDrugOrForageOrder;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentBatchSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentMultipleSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.QueryParameterWeight;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.CharLineBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.HealthDealBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.SearchFarmListByDeviceCode;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the main business endpoints. Each method returns a cold Observable, so no
 * request is sent until it is subscribed, and every subscription sends the request again. Paths
 * without a scheme are resolved against the Retrofit base URL. Methods declared with a full https
 * URL ignore that base and always go to that host, so changing the base URL does not move them.
 */
public interface MainBusinessApiUrl {

    //猪只体重数据查询
    @GET("weight/getQueryParams")
    Observable<BaseResponse<QueryParameterWeight>> onQueryParameterInformation();

    /**
     * Absolute URL, so this call is not affected by the Retrofit base URL. pageNo and pageSize are
     * always sent, because a primitive int can never be null and so can never be left out of the
     * query.
     */
    @GET("https://api.animal-platform.example/animal/app/outApplication/getApplicationOther")
    Observable<BaseResponse<List<ColumnRecord>>> outColumnApplication(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * The add and update claim calls send the same SubmitClaimInfo body type. Only the path
     * decides whether a record is created or changed, so keep the two paths distinct.
     */
    @POST("https://api.animal-platform.example/animal/app/animalClaim/add")
    Observable<BaseResponse<Object>> onSubmitClaimInfo(@Body SubmitClaimInfo submitClaimInfo);

    @POST("https://api.animal-platform.example/animal/app/animalClaim/update")
    Observable<BaseResponse<Object>> updateClaimData(@Body SubmitClaimInfo submitClaimInfo);

    //批量转场提交
    @POST("https://api.animal-platform.example/animal/app/animalTransfer/saveBatch")
    Observable<BaseResponse<Object>> saveTransferInformation(@Body SaveTransferInfo saveTransferInfo);

    //编辑保险索赔
    @POST("https://api.animal-platform.example/animal/app/insuranceClaims/updateInsuredClaimsInfo")
    Observable<BaseResponse<BaseAnimalBean>> updateInsuredClaimsinfo(@Body ChangeSlaimBean changeSlaimBean);

    @POST("https://api.animal-platform.example/animal/app/logoutReason")
    Observable<BaseResponse<Object>> reasonForCancellation(@Query("reason") String reason,@Query("mobile") String mobile);


    /**
     * The V2 submit and updateSubmit calls share ColumnApplicationBean and both return a list of
     * strings. Changing the body for one path changes it for the other.
     */
    @POST("https://api.animal-platform.example/animal/app/outApplication/submitApplicationV2")
    Observable<BaseResponse<List<String>>> submitApplication(@Body ColumnApplicationBean columnApplicationBean);

    @POST("https://api.animal-platform.example/animal/app/outApplication/updateSubmit")
    Observable<BaseResponse<List<String>>> updateApplication(@Body ColumnApplicationBean columnApplicationBean);


    /**
     * The method name says phone, but the path is my/resetPassword and the body is ResetPhone.
     * resetPwd below posts to the separate login/resetPassword path.
     */
    @POST("https://api.animal-platform.example/animal/app/my/resetPassword")
    Observable<BaseResponse<UserDataBean>> resetPhone(@Body ResetPhone resetPhone);

    //预警首页
    @GET("https://api.animal-platform.example/animal/app/record/index2")
    Observable<BaseResponse<WarningBean>> warningIndex(@Query("farmId") String farmId);

    /**
     * markId is the only filter, and the result is a list of HealthDealBean entries.
     */
    @GET("https://api.animal-platform.example/animal/app/warnAlarm/warnPresent")
    Observable<BaseResponse<List<HealthDealBean>>> temperaturDetail(@Query("markId") String markId);

    /**
     * All three values go out as plain query strings. warnTime is sent exactly as the caller
     * formatted it, so the format has to match what the server expects.
     */
    @GET("https://api.animal-platform.example/animal/app/evnWarn/getDetail")
    Observable<BaseResponse<CharLineBean>> warnDetail(@Query("farmId") String farmId, @Query("houseId") String houseId, @Query("warnTime") String warnTime);



    /**
     * This is the login-side password reset. It is separate from resetPhone, which uses the
     * my/resetPassword path.
     */
    @POST("https://api.animal-platform.example/animal/app/login/resetPassword")
    Observable<BaseResponse<Object>> resetPwd(@Body ResetPasswordBean resetPasswordBean);


    /**
     * This is a GET that registers deaths through query parameters. markIds is one String, so
     * several ids have to be joined by the caller before the call; Retrofit does not split or join
     * it. The values are URL-encoded by Retrofit.
     */
    @GET("https://api.animal-platform.example/animal/app/deathAnimal/deathMark2")
    Observable<BaseResponse<Object>> registeredDeath(@Query("markIds") String markIds,@Query("deathCode") String deathCode,@Query("deathRemark") String deathRemark);


    /**
     * This is a GET keyed by deviceCode and labelNumber. The response body is typed as Object, so
     * callers should rely only on the BaseResponse wrapper.
     */
    @GET("https://api.animal-platform.example/animal/app/findAnimalAtFarm/findAnimalForFarm")
    Observable<BaseResponse<Object>> setLightUpTheEarTag(@Query("deviceCode") String deviceCode, @Query("labelNumber") String labelNumber);

    /**
     * The Java parameter is named belongFarmId, but it is sent as the farmId query key.
     */
    @GET("https://api.animal-platform.example/animal/app/monitor/thirdMonitorlist")
    Observable<BaseResponse<List<VideoBean>>> videoSurveillance(@Query("farmId") String belongFarmId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The relative search endpoints below all take farmId, companyId, groupCode and labelNumber. A
     * null value drops that key from the query, so callers can narrow the search by whichever
     * scope they have.
     */
    @GET("homePage/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchDeathWarningList(@Query("farmId") String farmId,
                                                                                    @Query("companyId") String companyId,
                                                                                    @Query("groupCode") String groupCode,
                                                                                    @Query("labelNumber") String labelNumber);

    /**
     * Same parameters as onSearchDeathWarningList, but this one uses an absolute URL, so it
     * bypasses the Retrofit base URL.
     */
    @GET("https://api.animal-platform.example/animal/app/record/health/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchHealthWarningList(@Query("farmId") String farmId,
                                                                                     @Query("companyId") String companyId,
                                                                                     @Query("groupCode") String groupCode,
                                                                                     @Query("labelNumber") String labelNumber);

    @GET("todo/searchPregnancyList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchPregnancyList(@Query("farmId") String farmId,
                                                                                 @Query("companyId") String companyId,
                                                                                 @Query("groupCode") String groupCode,
                                                                                 @Query("labelNumber") String labelNumber);

    @GET("record/leave/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchOffFenceList(@Query("farmId") String farmId,
                                                                                @Query("companyId") String companyId,
                                                                                @Query("groupCode") String groupCode,
                                                                                @Query("labelNumber") String labelNumber);

    @GET("todo/searchHybridizationList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchMatingList(@Query("farmId") String farmId,
                                                                              @Query("companyId") String companyId,
                                                                              @Query("groupCode") String groupCode,
                                                                              @Query("labelNumber") String labelNumber);

    @GET("earTagWarn/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onSearchEarTagAnomalyList(@Query("farmId") String farmId,
                                                                                     @Query("companyId") String companyId,
                                                                                     @Query("groupCode") String groupCode,
                                                                                     @Query("labelNumber") String labelNumber);

    /**
     * The parameter order here differs from the search methods above: labelNumber comes first.
     * Positional callers must follow this signature. The query keys themselves are unchanged.
     */
    @GET("weight3345/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningWeightManage(@Query("labelNumber") String labelNumber,
                                                                                   @Query("farmId") String farmId,
                                                                                   @Query("companyId") String companyId,
                                                                                   @Query("groupCode") String groupCode);

    //搜索接口
    @GET("staff/listByKeyword")
    Observable<BaseResponse<List<StaffInfoList>>> onSearchEmployeeByName(@Query("keyword") String keyword);

    /**
     * A single call both starts and stops push. What happens depends on the contents of
     * StopPushInfo, not on the path.
     */
    @POST("userPushConfig/mergePushConfig")
    Observable<BaseResponse<Object>> onStartOrStopPush(@Body StopPushInfo stopPushInfo);

    //视频搜索
    @GET("mediaPlayInfo/likeTitle")
    Observable<BaseResponse<List<String>>> searchVideoOfTitle(@Query("keyword") String keyword);

    /**
     * This is an existence check for a tag. The answer arrives as an untyped Object inside
     * BaseResponse.
     */
    @GET("regulatory/ifExist")
    Observable<BaseResponse<Object>> transportLabelNumberExist(@Query("tag") String tag);

    /**
     * The update and add transport calls share the TransportOutCar body. Only the path separates
     * editing an existing record from creating a new one.
     */
    @POST("regulatory/update")
    Observable<BaseResponse<Object>> ransportUpdate(@Body TransportOutCar transportOutCar);

    @POST("regulatory/add")
    Observable<BaseResponse<Object>> transportRegister(@Body TransportOutCar transportOutCar);

    //提交金融申请
    @POST("https://api.animal-platform.example/animal/app/loanApplyNew/submitLoanApplyFarst")
    Observable<BaseResponse<LoanSubmitFirstBean.LoanBean>> submitLoanApplyFirst(@Body LoanNextBean bean);

    @GET("file/queryRealTimeData")
    Observable<BaseResponse<List<LabelDataReport>>> onRealTimeDataReporting(@Query("markId") String markId);

    /**
     * This is a paged label search. Unlike the farm-scoped searches, it has no farmId, companyId
     * or groupCode.
     */
    @GET("file/getNumber")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningEarLabels(@Query("labelNumber") String labelNumber,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Same scope parameters as the other screening calls, plus a date that is sent as a raw
     * string.
     */
    @GET("cameraEventRecognition/searchOestrusListV335")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningEstrusReminder(@Query("labelNumber") String labelNumber,
                                                                                     @Query("farmId") String farmId,
                                                                                     @Query("companyId") String companyId,
                                                                                     @Query("groupCode") String groupCode,
                                                                                     @Query("date") String date);

    @GET("todo/searchChildbirthListV335")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningLaborReminder(@Query("labelNumber") String labelNumber,
                                                                                    @Query("farmId") String farmId,
                                                                                    @Query("companyId") String companyId,
                                                                                    @Query("groupCode") String groupCode);

    @GET("abnormalWeight/getSearchList")
    Observable<BaseResponse<List<QueryAnimalListByLabel>>> onScreeningWeightAbnormality(@Query("labelNumber") String labelNumber,
                                                                                        @Query("farmId") String farmId,
                                                                                        @Query("companyId") String companyId,
                                                                                        @Query("groupCode") String groupCode);

    @GET("evnWarn/likeDevices")
    Observable<BaseResponse<List<SearchFarmListByDeviceCode>>> onSearchFarmByDeviceCode(@Query("farmId") String farmId,
                                                                                        @Query("companyId") String companyId,
                                                                                        @Query("groupCode") String groupCode,
                                                                                        @Query("deviceCode") String deviceCode);

    /**
     * This relative locate/setFenceList path and setGeoFence below can reach the same resource.
     * They differ in body type: this one sends a single SetUpFenceInfo, the other a list of
     * GeoFenceFarmBean. They also differ in response type.
     */
    @POST("locate/setFenceList")
    Observable<BaseResponse<Object>> onSetUpFenceOfAnimal(@Body SetUpFenceInfo setUpFenceInfo);

    @POST("breeding/hybridizationTodoToSaveBreedingV335")
    Observable<BaseResponse<Object>> onSingleBreedingRegistration(@Body BreedingRegistrationSubmit breedingRegistrationSubmit);

    @GET("staff/getUserFarms")
    Observable<BaseResponse<List<BelongsFarmList>>> onStaffBelongsFarmList(@Query("userId") String userId);

    @GET("staff/getInfo")
    Observable<BaseResponse<StaffDetails>> onStaffDetailsByUserId(@Query("userId") String userId);

    /**
     * Batch and multiple breeding submissions go to different endpoints with different body types.
     * Do not swap the bodies between them.
     */
    @POST("breeding/saveBreedingMessageBatch334")
    Observable<BaseResponse<Object>> onSubmitBreedBatchRegistration(@Body BreedBatchSubmit breedBatchSubmit);

    @POST("breeding/breedingBatch334")
    Observable<BaseResponse<Object>> onSubmitBreedMultipleRegistration(@Body BreedMultipleSubmit breedMultipleSubmit);

    @POST("drugOrder/add")
    Observable<BaseResponse<Object>> onSubmitDrugOrderList(@Body SubmitDrugOrForageOrder submitDrugOrForageOrder);

    /**
     * The body is a JSON array of EstrusRegistration. An empty list still sends the request with
     * an empty array.
     */
    @POST("oestrus/registers")
    Observable<BaseResponse<Object>> onSubmitEstrusRegistration(@Body List<EstrusRegistration> estrusRegistrationList);

    @POST("forageOrder/add")
    Observable<BaseResponse<Object>> onSubmitForageOrderList(@Body SubmitDrugOrForageOrder submitDrugOrForageOrder);

    @POST("immunity/save344")
    Observable<BaseResponse<Object>> onSubmitImmuneMultipleRegistration(@Body ImmuneRegistrationSubmit immuneRegistrationSubmit);

    @POST("immunity/batchSave")
    Observable<BaseResponse<Object>> onSubmitImmunizationBatchRegistration(@Body ImmuneBatchRegistrationInfo immuneBatchRegistrationInfo);

    @POST("transfer/hand/update")
    Observable<BaseResponse<Object>> onSubmitManualTransferDate(@Body SubmitManualTransfer submitManualTransfer);

    /**
     * The body is a JSON array. An empty list sends an empty array.
     */
    @POST("pregnancyCheck/saves")
    Observable<BaseResponse<Object>> onSubmitPregnancyRegistration(@Body List<PregnancyRegistration> pregnancyRegistrationList);

    @POST("prevention/batchSave")
    Observable<BaseResponse<Object>> onSubmitTreatmentBatchRegistration(@Body TreatmentBatchSubmit treatmentBatchSubmit);

    @POST("prevention/save344")
    Observable<BaseResponse<Object>> onSubmitTreatmentMultipleRegistration(@Body TreatmentMultipleSubmit treatmentMultipleSubmit);

    @POST("feed/use/add")
    Observable<BaseResponse<Object>> onSubmitUsageRegistration(@Body UsageRegistrationInfo usageRegistrationInfo);

    @GET("outColumnRelease/getOutColumnReleaseHistory")
    Observable<BaseResponse<List<HistorySuchReviewList>>> onSuchSignHistoryRecord(@Query("farmId") String farmId,
                                                                                  @Query("pageNo") int pageNo,
                                                                                  @Query("pageSize") int pageSize);

    @POST("meatPerc/add")
    Observable<BaseResponse<Object>> onUploadResultOfMeatYieldAnalysis(@Body MeatYieldAnalysisSubmit meatYieldAnalysisSubmit);

    /**
     * The resubmit and submit insurance calls share InsureUpdateBean. Only the path separates a
     * first submission from a resubmission.
     */
    @POST("insuredV2/resubmit")
    Observable<BaseResponse<Object>> resubmitInsurance3045(@Body InsureUpdateBean insureUpdateBean);

    /**
     * Absolute URL with a list body. Compare onSetUpFenceOfAnimal, which uses the same path
     * segment relative to the base URL.
     */
    @POST("https://api.animal-platform.example/animal/app/locate/setFenceList")
    Observable<BaseResponse<BaseAnimalBean>> setGeoFence(@Body List<GeoFenceFarmBean> geoFenceFarmBeanList);

    @GET("https://api.animal-platform.example/animal/app/animalTransfer/saveAddLabelCheck")
    Observable<BaseResponse<Object>> singleReviewEarTag(@Query("labelNumber") String labelNumber);

    @POST("inSale/sell")
    Observable<BaseResponse<LabelDataValidation>> startReleaseForSaleData(@Body ReleaseForSaleData releaseForSaleData);

    /**
     * The buyer bind call and submitScaleCultivationBindData share SubmitScaleFarmData and return
     * EarErrorBean lists. They differ only in path, saveTransition versus save.
     */
    @POST("animalMark/saveTransition")
    Observable<BaseResponse<List<EarErrorBean>>> submitBuyerEartagBindData(@Body SubmitScaleFarmData submitScaleFarmData);

    @POST("animalMark/updateWeightInfo")
    Observable<BaseResponse<Object>> submitBuyerInfo(@Body BuyerInfoSubmitData buyerInfoSubmitData);

    /**
     * Errors come back as a list of SubmitEarTagError. This is a different element type from the
     * EarErrorBean list that the scale-farm binding returns.
     */
    @POST("animalMark/saveDef")
    Observable<BaseResponse<List<SubmitEarTagError>>> submitCollectiveBindData(@Body SubmitCollectiveFarmData submitCollectiveFarmData);

    /**
     * The edit and submit insurance calls share the same body and response types. Only the path
     * decides whether a record is edited or created.
     */
    @POST("https://api.animal-platform.example/animal/app/insuredNew/editInsurance")
    Observable<BaseResponse<ConfirmInsuranceBean>> submitEditInsurance(@Body ConfirmInsuranceUploadBean bean);

    @POST("https://api.animal-platform.example/animal/app/insuredNew/submitInsurance")
    Observable<BaseResponse<ConfirmInsuranceBean>> submitInsurance(@Body ConfirmInsuranceUploadBean bean);

    @POST("insuredV2/submitInsurance")
    Observable<BaseResponse<Object>> submitInsurance3045(@Body InsureUpdateBean insureUpdateBean);

    @POST("https://api.animal-platform.example/animal/app/loanApply/apply")
    Observable<BaseResponse<UserDataBean>> submitLoanApplication(@Body SubmitLoanApplicationBean bean);

    /**
     * This takes both a body and an inType query parameter. Because inType is an int, it is always
     * sent.
     */
    @POST("https://api.animal-platform.example/animal/app/loanApplyNew/submitLoanApply")
    Observable<BaseResponse<CheckFarmBean>> submitLoanApply(@Body SubmitLoanApplicationBean bean, @Query("inType") int inType);

    /**
     * This is a relative path with a SubmitLoanBean body, unlike the absolute-URL loan calls that
     * use SubmitLoanApplicationBean.
     */
    @POST("loanApplyNew/submitLoanApply2")
    Observable<BaseResponse<Object>> submitLoanApply3045(@Body SubmitLoanBean bean);

    @POST("https://api.animal-platform.example/animal/app/loanApplyNew/submitLoanApplySecond")
    Observable<BaseResponse<LoanSubmitFirstBean>> submitLoanApplySecond(@Body SubmitDataBean bean);

    @POST("https://api.animal-platform.example/animal/app/deathListForApp/updateDeath")
    Observable<BaseResponse<Object>> submitRegistrationDate(@Body SubmitRegistration submitRegistration);

    @POST("animalMark/save")
    Observable<BaseResponse<List<EarErrorBean>>> submitScaleCultivationBindData(@Body SubmitScaleFarmData submitScaleFarmData);

    /**
     * The count is a boxed Integer, so BaseResponse may carry null where no data is returned.
     * Unboxing it without a check would throw.
     */
    @GET("todo/alertTotalCount")
    Observable<BaseResponse<Integer>> todoTotalCount();

    @POST("https://api.animal-platform.example/animal/app/animalTransfer/save")
    Observable<BaseResponse<OutColumnDetails>> transferOut(@Body ManualTransFerOutBean manualTransFerOutBean);

    @POST("https://api.animal-platform.example/animal/app/sysFarm/update")
    Observable<BaseResponse<Object>> updateFarm(@Body EditFarmBean editFarmBean);

    @POST("purchase/updateRecord")
    Observable<BaseResponse<Object>> updatePurchaseRecordDetail(@Body UpdateRecordParam updateRecordParam);

    /**
     * The drug and forage cart checks post the same VerifyShoppingBean body and return concrete
     * ArrayList types. Only the path selects drug or forage.
     */
    @POST("animalDrug/getShoppingCart")
    Observable<BaseResponse<ArrayList<DrugOrForageList>>> verifyDrugShoppingCart(@Body VerifyShoppingBean verifyShoppingBean);

    @POST("forage/getShoppingCart")
    Observable<BaseResponse<ArrayList<DrugOrForageList>>> verifyForageShoppingCart(@Body VerifyShoppingBean verifyShoppingBean);
}
