package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.db.EarRegistrationModel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankOrInsureCountBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegisterList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.IntentionalOrdersList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddBreddingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BaseAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfigBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmSignature;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRegisterBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarMsgBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceAnimalTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PictureBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ReviewEarTag;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.LabelStatusOfClaim;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.InstallationPurposeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AlgebraInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.LendingBank;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AnimalInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.FarmHaveVideo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.AddPushConfigInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.AllFarmList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DeviceWarningCountBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TemperaturDetail;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.trading_side.model.CreateOrder;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Main business API endpoints: farm, breeding house, ear tag, warning, insurance, loan and order requests.
 */
public interface MainBusinessApiUrl {
    //查询是否绑定耳标
    @GET("https://app.livestock.example/animal/app/judge/judgeLabelIsBind")
    Observable<BaseResponse<VersionBean>>  checkEarIsBind(@Query("labelNumber")String earNumber);

    //耳标注册信息所属省市县
    @GET("https://app.livestock.example/animal/app/provinceCityDistrict/getList")
    Observable<BaseResponse<List<AddressBean>>> getAddressList(@Query("pid")String pid);

    //耳标注册落地种类
    @GET("https://app.livestock.example/animal/app/destinationType/value")
    Observable<BaseResponse<List<TypeBean>>> destinationType();

    //大种类
    @GET("https://app.livestock.example/animal/app/typeInfo/getBigType")
    Observable<BaseResponse<List<TypeBean>>> getBigType();

    //品种
    @GET("typeInfo/getBreedsById")
    Observable<BaseResponse<List<BreedBean>>> earRegisterBreeds(@Query("id")String id);

    //代数
    @GET("typeInfo/getGenerations")
    Observable<BaseResponse<List<AlgebraInformation>>> getAlgebraInformation();

    //落地种类
    @GET("typeInfo/getStagesById")
    Observable<BaseResponse<List<TypeBean>>> earRegisterDestinationType(@Query("id")String id);

    //绑定耳标
    @POST("https://app.livestock.example/animal/app/animalMark/save")
    Observable<BaseResponse<List<EarErrorBean>>> earSave(@Body EarRegistrationModel earModel);

    //获取耳标标信息
    @GET("https://app.livestock.example/animal/app/animalMark/get")
    Observable<BaseResponse<EarMsgBean>> earGetMsg(@Query("id")String earId);

    //校验耳标格式
    @GET("https://app.livestock.example/animal/app/judge/judgeValidLabel")
    Observable<BaseResponse<Object>> checkCattleLabel (@Query("labelNumber")String labelNumber);

    //询问有无保险
    @GET("https://app.livestock.example/animal/app/outApplication/checkHasInsurance")
    Observable<BaseResponse<PictureBean>> checkHasinsurance (@Query("farmId")String farmId);

    //查询可选贷款产品
    @GET("https://app.livestock.example/animal/app/loanApply/checkData")
    Observable<BaseResponse<LoanTermBean>> checkLoanData (@Query("applyRecordId")String applyRecordId,
                                                          @Query("loanBankProductId")String loanBankProductId);

    //根据贷款申请id查询申请银行
    @GET("https://app.livestock.example/animal/app/loan/bankList")
    Observable<BaseResponse<List<LoanApplicationBean>>> banList (@Query("applyRecordId")String labelNumber);

    //取消贷款申请
    @GET("https://app.livestock.example/animal/app/loanConstant/cancelLoan")
    Observable<BaseResponse<SubmitLoanApplicationBean>> cancelLoan (@Query("id")String id);

    //查询是否能贷款
    @GET("https://app.livestock.example/animal/app/loanApplyNew/checkBank")
    Observable<BaseResponse<ConfigBean>> checkLoanStatus();

    //判断是否可保险 是否绑定了耳标 是否存栏
    @GET("https://app.livestock.example/animal/app/animalClaim/insured/labelMsg")
    Observable<BaseResponse<LabelStatusOfClaim>> checkStatusOfClaim(@Query("insuredId")String ids,
                                                                    @Query("labelNumber")String labelNumbers);

    //查询账号
    @GET("https://app.livestock.example/animal/app/login/check")
    Observable<BaseResponse<CheckAccountBean>> checkCount(@Query("mobile")String mobile);

    //猪签字
    @POST("https://app.livestock.example/animal/app/pigIdentification/addAutograph")
    Observable<BaseResponse<Object>> confirmSignature(@Body ConfirmSignature confirmSignature);

    //批量查询耳标
    @POST("https://app.livestock.example/animal/app/animalTransfer/saveBatchCheck")
    Observable<BaseResponse<ReviewEarTag>> batchReviewEarTag(@Body List<String> labelNumbers);

    //查询出场申请列表
    @GET("https://app.livestock.example/animal/app/outApplication/getApplicationUnAll")
    Observable<BaseResponse<List<ColumnApplicationList>>> getAuditList(@Query("pageNo")int page,@Query("pageSize")int pageSize);

    //撤销出场申请
    @GET("https://app.livestock.example/animal/app/outApplication/revokeSubmitOut")
    Observable<BaseResponse<Object>> cancelColumnApplication(@Query("id")String id);

    //查询可绑定 保险的类型
    @GET("https://app.livestock.example/animal/app/animalClaim/insured/typeList")
    Observable<BaseResponse<List<InsuranceAnimalTypeList>>> getAnimalTypeList(@Query("farmId")String farmId);

    /**
     * 校验牧场是否有宣传视频
     */
    @GET("inSale/getPromotionalVideo")
    Observable<BaseResponse<FarmHaveVideo>> checkFarmVideo(@Query("farmId")String farmId);

    /**
     * 校验短信验证码
     */
    @POST("https://app.livestock.example/animal/app/checkCode")
    Observable<BaseResponse<Object>> checkCodeLogOut(@Query("code")String code);

    /**
     * 注销账号
     */
    @POST("https://app.livestock.example/animal/app/unsubscribe")
    Observable<BaseResponse<Object>> cancelAccountUrl(@Query("mobile")String mobile);


    /**
     * 获取购买订单列表
     */
    @GET("mallInSale/orderList")
    Observable<BaseResponse<List<IntentionalOrdersList>>> getBuyerOrderList(@Query("pageNo")int page, @Query("pageSize")int pageSize);

    /**
     * 仅注销
     */
    @POST("https://app.livestock.example/animal/app/unsubscribe")
    Observable<BaseResponse<Object>> cancelAccountUrl();

    /**获取投放目的信息*/
    @GET("deviceManage/getLocationType")
    Observable<BaseResponse<List<InstallationPurposeList>>> getCameraInstallationPurpose();


    // 死亡登记 查询动物信息
    @GET("https://app.livestock.example/animal/app/deathAnimal/animalListForDeath")
    Observable<BaseResponse<DeathAnimalBean>> deathAnimal(@Query("labelNumber")String labelNumber
            );

    // 死亡登记
    @POST("https://app.livestock.example/animal/app/deathAnimal/animalDeathForSava")
    Observable<BaseResponse<RegistrationRecordList>> deathRegistration(@Body DeathRegisterBean bean);

    //饲料类型列表
    @GET("animalDrug/getAnimalDrugList")
    Observable<BaseResponse<List<DrugOrForageList>>> getAnimalDrugList(@Query("drug")String type,@Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    //饲料详情
    @GET("animalDrug/getAnimalDrugDetail")
    Observable<BaseResponse<DrugOrForageList>> getAnimalDrugDetail(@Query("id")String id);

    //采样类型列表
    @GET("quarantine/getSampleList")
    Observable<BaseResponse<List<AnimalSamplingType>>> getAnimalSamplingType();

    /**
     * This relative path resolves against the base URL the Retrofit instance was built with,
     * unlike the absolute URLs in this interface. Any of farmId, houseId or columnId passed as
     * null is left out of the query string. That lets callers narrow the count only to the levels
     * they supply.
     */
    @GET("animalMark/getAnimalCount")
    Observable<BaseResponse<Integer>> getAnimalInColumnCount(@Query("farmId")String farmId,@Query("houseId")String houseId,@Query("columnId")String columnId);

    /**
     * This has the same farm, house and column filters as getAnimalInColumnCount and uses the same
     * relative base, so the count and the list come from one server. A null labelNumber is omitted
     * from the query rather than sent empty.
     */
    @GET("animalMark/getAnimalList")
    Observable<BaseResponse<List<CattleTransitionsBean>>> getAnimalInColumnList(@Query("farmId")String farmId,@Query("houseId")String houseId,@Query("columnId")String columnId,@Query("labelNumber")String labelNumber);

    /**
     * This is a relative path under loanApplyNew, so it depends on the base URL. pageNo and
     * pageSize are ints and are always sent, so the server's paging rules decide which value a
     * first page uses.
     */
    @GET("loanApplyNew/getAnimalInfoDtoListByFarmId")
    Observable<BaseResponse<List<DataBean>>> getAnimalInfoDtoListByFarmId(@Query("farmId")String farmId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * This mirrors getAnimalInfoDtoListByFarmId but selects by loanId. Both return List<DataBean>,
     * so one adapter can show either result. It is also relative to the base URL.
     */
    @GET("loanApplyNew/getAnimalInfoDtoListByLoanId")
    Observable<BaseResponse<List<DataBean>>> getAnimalInfoDtoListByLoanId(@Query("loanId")String loanId, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);


    /**
     * Although it sits beside the relative loanApplyNew calls above, this one uses an absolute
     * URL. It reaches the listed host even if the base URL is changed.
     */
    @GET("https://app.livestock.example/animal/app/loanApplyNew/listBank")
    Observable<BaseResponse<List<LendingBank>>> getBankList(@Query("farmId")String farmId);

    /**
     * This is resolved against the base URL, like checkFarmVideo, which also lives under inSale. A
     * null farmId or labelNumber is left out of the request.
     */
    @GET("inSale/getLabelBase")
    Observable<BaseResponse<AnimalInfo>> getAnimalInfoOfLabel(@Query("farmId")String farmId,@Query("labelNumber")String labelNumber);

    //获取全部农场列表
    @GET("https://app.livestock.example/animal/app/sysFarm/getALLBigScreen")
    Observable<BaseResponse<ArrayList<AllFarmList>>> getAllFarmList(@Query("groupCode")String groupCode,@Query("companyId")String companyId,@Query("farmId")String farmId);

    //银行数据
    @GET("bigScreen/bankData")
    Observable<BaseResponse<BankDataBean>> getBankData(@Query("farmId")String farmId,@Query("groupCode")String groupCode,@Query("companyId")String companyId);

    //保险以及贷款数量统计
    @GET("bigScreen/bankStatData")
    Observable<BaseResponse<BankOrInsureCountBean>> getBankCountData(@Query("farmId")String farmId,@Query("groupCode")String groupCode,@Query("companyId")String companyId);

    //保险以及贷款 待审核 列表
    @GET("insuredV2/insurePendingList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getBankPendingList(@Query("farmId")String farmId,
                                                                           @Query("groupCode")String groupCode,
                                                                           @Query("companyId")String companyId,
                                                                           @Query("pageNo")int pageNo,
                                                                           @Query("pageSize")int pageSize);

    //保险以及贷款 通过 列表
    @GET("insuredV2/insurePassedList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getBankPassedList(@Query("farmId")String farmId,
                                                                           @Query("groupCode")String groupCode,
                                                                           @Query("companyId")String companyId,
                                                                           @Query("pageNo")int pageNo,
                                                                           @Query("pageSize")int pageSize);

    //保险以及贷款 拒绝 列表
    @GET("insuredV2/insureRefuseList")
    Observable<BaseResponse<List<InsuredList3045Bean>>> getBankRefuseList(@Query("farmId")String farmId,
                                                                          @Query("groupCode")String groupCode,
                                                                          @Query("companyId")String companyId,
                                                                          @Query("pageNo")int pageNo,
                                                                          @Query("pageSize")int pageSize);

    //查看保险（贷款）详情
    @GET("insuredV2/insureDetail")
    Observable<BaseResponse<InsuredList3045Bean>> getBankDetail(@Query("id")String id);

    //养殖挂牌列表
    @GET("todo/getAnimalInfoForTodoHybridizationV335")
    Observable<BaseResponse<List<BreedingRegisterList>>> getBreedingRegisterList(@Query("ids")String ids);

    //养殖挂牌记录
    @GET("breeding/getInfoByLabelNumber")
    Observable<BaseResponse<BreedingRegisterList>> getBreedRegistrationInfoByLabel(@Query("labelNumber")String labelNumber);

    //AI发情提醒列表
    @GET("cameraEventRecognition/oestrusListV335")
    Observable<BaseResponse<List<OestrusReminderList>>> getAiOestrusReminderList(@Query("farmId")String farmId,
                                                                                 @Query("groupCode")String groupCode,
                                                                                 @Query("companyId")String companyId,
                                                                                 @Query("deviceId")String deviceId,
                                                                                 @Query("date")String date,
                                                                                 @Query("keywords")String keywords,
                                                                                 @Query("pageNo")int pageNo,
                                                                                 @Query("pageSize")int pageSize);

    //AI发情提醒处理记录
    @GET("cameraEventRecognition/getEventDealRecord334")
    Observable<BaseResponse<List<OestrusReminderList>>> getAiOestrusReminderProcessingRecordList(@Query("farmId")String farmId,
                                                                                 @Query("groupCode")String groupCode,
                                                                                 @Query("companyId")String companyId,
                                                                                 @Query("deviceId")String deviceId,
                                                                                 @Query("houseId")String houseId,
                                                                                 @Query("date")String date,
                                                                                 @Query("pageNo")int pageNo,
                                                                                 @Query("pageSize")int pageSize);



    //养殖挂牌记录（根据事件id）
    @GET("cameraEventRecognition/getBreedRecordByEventId334")
    Observable<BaseResponse<List<BreedingRegisterList>>> getBreedingRegisterListByEvent(@Query("eventId")String id);

    //体况预警首页数量
    @GET("hometodo/weightGainExpCount")
    Observable<BaseResponse<Integer>> getAddAbnormalWeightCount(@Query("farmId")String ids,
                                                                @Query("groupCode") String groupCode,
                                                                @Query("companyId")String companyId);


    //养殖挂牌首页数量
    @GET("hometodo/breedAlertCount")
    Observable<BaseResponse<Integer>> getBreedAlertCount(@Query("farmId")String ids,
                                                         @Query("groupCode") String groupCode,
                                                         @Query("companyId")String companyId);

    //清除指定小红点的数量
    @GET("hometodo/clearTodoCount")
    Observable<BaseResponse<Integer>> clearTodoCount(@Query("todoType")String todoType,
                                                         @Query("groupCode") String groupCode,
                                                         @Query("companyId")String companyId,
                                                     @Query("farmId")String farmId);

    //查询保险信息
    @GET("https://app.livestock.example/animal/app/insured/findInsurances")
    Observable<BaseResponse<BaseAnimalBean>> findInsurances(@Query("farmId")String farmId,
                                                                      @Query("houseId")String houseId,
                                                                      @Query("columnId")String columnId,
                                                                      @Query("insuranceBusinessId")String insuranceBusinessId,
                                                                      @Query("animalInsuredId")String animalInsuredId);

    //查询保险信息（不带投保动物id）
    @GET("https://app.livestock.example/animal/app/insured/findInsurances")
    Observable<BaseResponse<BaseAnimalBean>> findInsurancesTwo(@Query("farmId")String farmId,
                                                                      @Query("houseId")String houseId,
                                                                      @Query("columnId")String columnId,
                                                                      @Query("insuranceBusinessId")String insuranceBusinessId);




    /**
     * 电子围栏列表
     */
    @GET("https://app.livestock.example/animal/app/locate/getSetFenceList")
    Observable<BaseResponse<List<GeoFenceFarmBean>>> geoFenceList();




    /**
     * This is a relative path, so the base URL decides the host. The body is serialized by the
     * converter registered on the Retrofit instance.
     */
    @POST("userPushConfig/savePushConfig")
    Observable<BaseResponse<Object>> addPushConfig(@Body AddPushConfigInfo addPushConfigInfo);


    // 养殖管理
    @GET("https://app.livestock.example/animal/app/sysFarm/houseList")
    Observable<BaseResponse<List<BreedingHouse>>> getBreedingHouse(@Query("farmId")String farmId);
    /**
     * The absolute URL overrides the base URL. The response carries a BreedingHouse, the same type
     * getBreedingHouse lists, so the result can be added to that list as it stands.
     */
    @POST("https://app.livestock.example/animal/app/animalFarmPlace/addAnimalFarmPlace")
    Observable<BaseResponse<BreedingHouse>> addAnimalFarmPlace(@Body AddBreddingHouse addBreddingHouse);

    /**
     * The absolute URL overrides the base URL. The response body is typed as Object, so callers
     * should rely only on the BaseResponse wrapper fields and not on its data.
     */
    @POST("https://app.livestock.example/animal/app/sysFarm/addFarmFromApp")
    Observable<BaseResponse<Object>> addFarmFromApp(@Body EditFarmBean editFarmBean);

    /**
     * AI死亡数量
     */
    @GET("https://app.livestock.example/animal/app/homePage/animalAiDeathCount")
    Observable<BaseResponse<DeviceWarningCountBean>> deathNumber(@Query("farmId")String farmId);

    /**
     * This shares the final path segment deathAndDeal with aiDeathAnddeal below, but it is under
     * abnormalTemperature rather than homePage. Swapping the two changes which server list fills
     * the selection. The absolute URL is used as written, not joined to the base URL.
     */
    @GET("https://app.livestock.example/animal/app/abnormalTemperature/deathAndDeal")
    Observable<BaseResponse<List<TextSelectBean>>> deathAndDeal();

    /**
     * This is the homePage variant of deathAndDeal. It has no parameters, so every call sends the
     * same request. Keep it separate from deathAndDeal above, because the two paths are different
     * endpoints.
     */
    @GET("https://app.livestock.example/animal/app/homePage/deathAndDeal")
    Observable<BaseResponse<List<TextSelectBean>>> aiDeathAnddeal();

    @GET("https://app.livestock.example/animal/app/homePage/dealAideath2")
    Observable<BaseResponse<DiseaseBean>> dealAideath(@Query("labelNumber")String labelNumber,
                                                      @Query("deathReason")String deathReason,
                                                      @Query("farmId")String farmId,
                                                      @Query("dealRemark")String dealRemark,
                                                      @Query("dealFlag")int dealFlag);

    /**
     * The absolute URL overrides the base URL. If markId is null, Retrofit omits the query
     * parameter altogether rather than sending an empty value.
     */
    @GET("https://app.livestock.example/animal/app/abnormalTemperature/noHandleTemperatureList")
    Observable<BaseResponse<List<TemperaturDetail>>> aiDetail(@Query("markId")String markId);

    /**
     * 首页 设备预警 耳标预警
     */
    @GET("https://app.livestock.example/animal/app/earTagWarn/warnCount")
    Observable<BaseResponse<DeviceWarningCountBean>> deviceWarnCount(@Query("farmId")String farmId);

    /**
     * 首页 设备预警 环控预警
     */
    @GET("https://app.livestock.example/animal/app/evnWarn/getList")
    Observable<BaseResponse<List<DiseaseBean>>> environmentalControlList(@Query("farmId")String farmId,@Query("pageNo")int pageNo,@Query("pageSize")int pageSize);

    /**
     * 首页 设备预警 环控预警  最新
     */
    @GET("https://app.livestock.example/animal/app/evnWarn/comboListForBigScreen")
    Observable<BaseResponse<EnvironmentalControlEarlyWarningBean>> environmentalControlListNew(@Query("groupCode")String groupCode,
                                                                                                                  @Query("companyId")String companyId,
                                                                                                                  @Query("farmId")String farmId,
                                                                                                                  @Query("houseId")String houseId,
                                                                                                                  @Query("deviceCode")String deviceCode,
                                                                                                                @Query("pageNo")int pageNo,
                                                                                                                @Query("pageSize")int pageSize);


    /**
     * 首页 设备预警 环控预警 处理
     */
    @GET("https://app.livestock.example/animal/app/evnWarn/dealWarn")
    Observable<BaseResponse<DiseaseBean>> dealWarn(@Query("farmId")String farmId,
                                                   @Query("houseId")String houseId,
                                                   @Query("warnTime")String warnTime);

    /**
     * 首页 设备预警 耳标预警 处理按钮
     */
    @GET("https://app.livestock.example/animal/app/earTagWarn/dealData")
    Observable<BaseResponse<DiseaseBean>> dealDevice(@Query("labelNumber")String labelNumber,
                                                     @Query("farmId")String farmId,
                                                     @Query("markId")String markId,
                                                     @Query("time")String time,
                                                     @Query("remark")String remark,
                                                     @Query("dealWay")String dealWay);

    /**
     * 首页 设备预警 耳标预警 处理按钮
     */
    @GET("https://app.livestock.example/animal/app/earTagWarn/dealDataNew")
    Observable<BaseResponse<DiseaseBean>> dealDeviceNew(@Query("labelNumber")String labelNumber,
                                                        @Query("dealWay")int dealWay,
                                                        @Query("markId")String markId,
                                                        @Query("oldLabelNumber")String oldLabelNumber,
                                                        @Query("remark")String remark);

    /**
     * 首页 设备预警 健康预警
     */
    @GET("https://app.livestock.example/animal/app/healthScore/comboList")
    Observable<BaseResponse<List<DiseaseBean>>> diseaseList(@Query("dealFlag")long type,
                                                            @Query("farmId")String farmId,
                                                            @Query("pageNo")int pageNo,
                                                            @Query("pageSize")int pageSize);

    /**
     * 首页 设备预警 健康预警 处理
     */
    @GET("https://app.livestock.example/animal/app/healthScore/dealWarn")
    Observable<BaseResponse<VideoBean>> diseaseDealWith(@Query("dealRemark")String dealRemark,
                                                        @Query("dealMethod")String dealMethod,
                                                        @Query("deathReason")String deathReason,
                                                        @Query("farmId")String farmId,
                                                        @Query("groupCode")String groupCode,
                                                        @Query("markId")String markId);

    //离栏预警处理
    @GET("https://app.livestock.example/animal/app/record/leave/dealWarn")
    Observable<BaseResponse<DiseaseBean>> dealOffTheBarList(@Query("id")String id,@Query("dealType")int dealType,@Query("dealRemark")String dealRemark);

    //创建支付订单
    @POST("pay/createPay")
    Observable<BaseResponse<WxPayReqInfo>> createOrder(@Body CreateOrder createOrder);

    //支付结果查询
    @GET("pay/ifPay")
    Observable<BaseResponse<WxPayReqInfo>> checkPay(@Query("orderId")String orderId);
}
