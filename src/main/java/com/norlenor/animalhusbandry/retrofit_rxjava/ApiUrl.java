/*
 * Declares the HTTP endpoints of the legacy client as a Retrofit interface: Retrofit builds the
 * implementation at runtime, and each method returns an RxJava Observable that sends its request
 * once it is subscribed to. Most paths come from Constans. Most answers are wrapped in
 * BaseResponse, and the last five endpoints, with literal paths, answer with Demo instead. Calls
 * that need a login take the token in a header map that the caller fills for every request, so
 * this interface keeps no session state of its own. Arguments marked @Query go into the URL,
 * @Field into a form body, @Body through the configured converter, and @Part into a multipart
 * body.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava;

import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.bean.RegisterBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.BaseAnimalBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ChangeClaimBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ChangeSlaimBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ClaimUploadBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ColumnsBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.EarEditBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.InsuredDetailsBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.SingleInsuranceBean;
import com.norlenor.animalhusbandry.bean.ear.AddBreddingHouse;
import com.norlenor.animalhusbandry.bean.ear.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarMsgBean;
import com.norlenor.animalhusbandry.bean.ear.EarSaveBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.bean.ear.RegistationRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.bean.me.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmDetailBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ResetPhone;
import com.norlenor.animalhusbandry.bean.me.insured.UploadInsuredNext;
import com.norlenor.animalhusbandry.bean.tool.VersionBean;
import com.norlenor.animalhusbandry.bean.tool.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.CharLineBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DeviceWarningCountBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.bean.warning.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.bean.warning.TemperaturDetail;
import com.norlenor.animalhusbandry.bean.warning.TextSelectBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningBean;
import com.norlenor.animalhusbandry.bean.warning.health.HealthDealBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.bean.Demo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 旧版接口（RequestUtils 使用），地址见 Constans；登录token通过请求头传递
 */
public interface ApiUrl {

    @FormUrlEncoded
    @POST(Constans.LOGIN_PATH)
    Observable<BaseResponse<UserDataBean>> getLogin(@Query("mobile") String mobile, @Query("destinationType") int destinationType, @Field("password") String password, @Field("code") String code);

    @POST(Constans.RESET_PASSWORD)
    Observable<BaseResponse<UserDataBean>> resetPwd(@Body ResetPasswordBean bean);

    /**
     * Needs no token, like registration and the account check, because these run before login.
     */
    @GET(Constans.GET_CAPTCHA)
    Observable<BaseResponse<UserDataBean>> getCaptcha(@Query("mobile") String mobile, @Query("application") String application, @Query("operation") String operation);

    @POST(Constans.REGISTER)
    Observable<BaseResponse<UserDataBean>> getRegister(@Body RegisterBean bean);

    /**
     * Logout is a GET and carries only the header map; Retrofit throws when that map is null, so
     * the caller has to build one even when it is empty.
     */
    @GET(Constans.LOGIN_OUT)
    Observable<BaseResponse<UserDataBean>> loginOut(@HeaderMap Map<String, String> headers);

    @GET(Constans.CHECK_ACCOUNT)
    Observable<BaseResponse<CheckAccountBean>> checkCount(@Query("mobile") String mobile);

    @GET(Constans.GET_ADDRESS_LIST)
    Observable<BaseResponse<List<AddressBean>>> getAddressList(@Query("parentId") String parentId);

    @GET(Constans.GET_FARM)
    Observable<BaseResponse<List<FarmBean>>> getFarmList(@HeaderMap Map<String, String> headers);

    /**
     * The int page arguments are primitives and so are always sent; the query parameters of the
     * String variants are left out of the URL when null.
     */
    @GET(Constans.GET_FARM_PAGE)
    Observable<BaseResponse<List<FarmBean>>> getFarmPageList(@HeaderMap Map<String, String> headers, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET(Constans.GET_MARKED_ANIMAL)
    Observable<BaseResponse<List<RegistationRecordBean>>> getMarkedAnimal(@HeaderMap Map<String, String> headers);

    @GET(Constans.DEATH_DEAL)
    Observable<BaseResponse<List<TextSelectBean>>> deathAndDeal(@HeaderMap Map<String, String> headers);

    @GET(Constans.AI_DEATH_DEAL)
    Observable<BaseResponse<List<TextSelectBean>>> aiDeathAnddeal(@HeaderMap Map<String, String> headers);

    @GET(Constans.GET_BREEDING_HOUSE)
    Observable<BaseResponse<List<BreedingHouse>>> getBreedingHouse(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.WARNING_INDEX)
    Observable<BaseResponse<WarningBean>> warningIndex(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.DEATH_NUMBER)
    Observable<BaseResponse<DeviceWarningCountBean>> deathNumber(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    /**
     * Answers with a list of lists, so each outer entry is a group of TypeBean rows that the
     * caller walks level by level.
     */
    @GET(Constans.GET_TYPE_CONFIGS_BY_FARMID)
    Observable<BaseResponse<List<List<TypeBean>>>> getTypeConfigsByFarmid(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.GET_FARM_PLACE)
    Observable<BaseResponse<List<FarmBean>>> getFarmPlaceList(@HeaderMap Map<String, String> headers, @Query("parentId") String parentId);

    /**
     * The version check sends no login header and needs only the current version and app type.
     */
    @GET(Constans.GET_VERSION_INFO)
    Observable<BaseResponse<VersionBean>> getVersion(@Query("currVersion") String currVersion, @Query("appType") String appType);

    @GET(Constans.DEVICE_WARN_COUNT)
    Observable<BaseResponse<DeviceWarningCountBean>> deviceWarnCount(@HeaderMap Map<String, String> headers);

    @GET(Constans.CLAIM_DETAIL)
    Observable<BaseResponse<ChangeClaimBean>> claimDetail(@HeaderMap Map<String, String> headers, @Query("insuredId") String insuredId);

    @GET(Constans.GET_COLUMNS)
    Observable<BaseResponse<List<ColumnsBean>>> getColumns(@HeaderMap Map<String, String> headers, @Query("columnCode") String columnCode, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET(Constans.GET_ONE_INSURANCE)
    Observable<BaseResponse<SingleInsuranceBean>> getOneInsurance(@HeaderMap Map<String, String> headers, @Query("insuranceType") String insuranceType, @Query("invoiceNo") String invoiceNo, @Query("insuranceId") String insuranceId);

    @GET(Constans.FIND_INSURANCES)
    Observable<BaseResponse<BaseAnimalBean>> findInsurances(@HeaderMap Map<String, String> headers, @Query("invoiceNo") String invoiceNo, @Query("personalId") String personalId, @Query("invoiceInquirieType") String invoiceInquirieType, @Query("insuranceCode") String insuranceCode, @Query("animalType") String animalType);

    /**
     * POST with a JSON body from the bean; the answer type is the same one that findInsurances
     * reads.
     */
    @POST(Constans.UPDATE_INSURED_CLAIMSINFO)
    Observable<BaseResponse<BaseAnimalBean>> updateInsuredClaimsinfo(@HeaderMap Map<String, String> headers, @Body ChangeSlaimBean bean);

    @GET(Constans.GET_FARM_MSG)
    Observable<BaseResponse<FarmDetailBean>> getFarmDetail(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.VIDEO_SURVEILLANCE)
    Observable<BaseResponse<List<VideoBean>>> videoSurveillance(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.ENVIRONMENTAL_CONTROL_LIST)
    Observable<BaseResponse<List<DiseaseBean>>> environmentalControlList(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Same query as environmentalControlList, but the answer is a single bean and not a list, so
     * the two cannot share a parser on the caller's side.
     */
    @GET(Constans.ENVIRONMENTAL_CONTROL_LIST_NEW)
    Observable<BaseResponse<EnvironmentalControlEarlyWarningBean>> environmentalControlListNew(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * flag is an int and so always goes into the URL, unlike the nullable String filters
     * elsewhere.
     */
    @GET(Constans.GET_EQUIPMENT_ABNORMAL_LIST)
    Observable<BaseResponse<List<DiseaseBean>>> getEquipmentAbnormalList(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("flag") int flag);

    @GET(Constans.DEATH_LIST)
    Observable<BaseResponse<List<DiseaseBean>>> deathList(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET(Constans.WARN_DETAIL)
    Observable<BaseResponse<CharLineBean>> warnDetail(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("type") String type, @Query("deviceCode") String deviceCode);

    /**
     * POST with every argument in the query string and no body; any null String among them is
     * dropped from the URL. Here dealFlag is a String, and in dealDeviceNew it is an int.
     */
    @POST(Constans.DEAL_DEVICE)
    Observable<BaseResponse<DiseaseBean>> dealDevice(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("dealMethod") String dealMethod, @Query("dealRemark") String dealRemark, @Query("type") String type, @Query("deviceCode") String deviceCode, @Query("dealFlag") String dealFlag);

    @POST(Constans.DEAL_DEVICE_NEW)
    Observable<BaseResponse<DiseaseBean>> dealDeviceNew(@HeaderMap Map<String, String> headers, @Query("deviceCode") String deviceCode, @Query("dealFlag") int dealFlag, @Query("dealMethod") String dealMethod, @Query("dealRemark") String dealRemark);

    /**
     * dealDevice is an int here, so the caller must always give it a value, while null Strings
     * such as dealRemark are left out.
     */
    @POST(Constans.DEAL_AI_DEATH)
    Observable<BaseResponse<DiseaseBean>> dealAideath(@HeaderMap Map<String, String> headers, @Query("deviceCode") String deviceCode, @Query("dealMethod") String dealMethod, @Query("farmId") String farmId, @Query("dealDevice") int dealDevice, @Query("dealRemark") String dealRemark);

    @POST(Constans.DEAL_WARN)
    Observable<BaseResponse<DiseaseBean>> dealWarn(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("type") String type, @Query("deviceCode") String deviceCode);

    @GET(Constans.LIGHT_UP)
    Observable<BaseResponse<DiseaseBean>> lightUp(@HeaderMap Map<String, String> headers, @Query("tag") String tag, @Query("farmId") String farmId, @Query("type") String type);

    @GET(Constans.TEMPERATURE_DETAIL)
    Observable<BaseResponse<List<HealthDealBean>>> temperaturDetail(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.AI_DETAIL)
    Observable<BaseResponse<List<TemperaturDetail>>> aiDetail(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.HEALTH_RECENT_LIST)
    Observable<BaseResponse<List<HealthDealBean>>> healthRecentList(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    @GET(Constans.EAR_MSG)
    Observable<BaseResponse<EarMsgBean>> earGetMsg(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId);

    /**
     * dateType is sent as a long, the only long query in this interface besides aiHomePage.
     */
    @GET(Constans.DISEASE_LIST)
    Observable<BaseResponse<List<DiseaseBean>>> diseaseList(@HeaderMap Map<String, String> headers, @Query("dateType") long dateType, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Paging and period filters: years and month are Strings, so a null month leaves that
     * parameter out and does not send an empty one.
     */
    @GET(Constans.HEALTH_RECENT_LIST_NEW)
    Observable<BaseResponse<HealthDealBean>> healthRecentListNew(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("years") String years, @Query("month") String month, @Query("pageSize") int pageSize);

    @GET(Constans.HEALTH_OBSERVATION_LIST_NEW)
    Observable<BaseResponse<HealthDealBean>> healthObservationListNew(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("deviceCode") String deviceCode, @Query("tag") String tag);

    @GET(Constans.AI_HOME_PAGE)
    Observable<BaseResponse<List<DiseaseBean>>> aiHomePage(@HeaderMap Map<String, String> headers, @Query("dateType") long dateType, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Health handling sends up to eight query values in one POST; a null value for any of them is
     * simply left out of the URL.
     */
    @POST(Constans.HEALTH_DEALWARN)
    Observable<BaseResponse<DiseaseBean>> healthDealwarn(@HeaderMap Map<String, String> headers, @Query("earNum") String earNum, @Query("farmId") String farmId, @Query("dealRemark") String dealRemark, @Query("dealFlag") String dealFlag, @Query("code") String code, @Query("dealMethod") String dealMethod, @Query("type") String type, @Query("typeCode") String typeCode);

    @GET(Constans.OFF_THE_BAR)
    Observable<BaseResponse<List<DiseaseBean>>> offTheBarList(@HeaderMap Map<String, String> headers, @Query("farmId") String farmId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * markId is an int here, while diseaseDealWith passes its markId as a String.
     */
    @POST(Constans.DEAL_WARN_OFF_THE_BAR)
    Observable<BaseResponse<DiseaseBean>> dealOffTheBarList(@HeaderMap Map<String, String> headers, @Query("type") String type, @Query("markId") int markId, @Query("earNumber") String earNumber);

    @POST(Constans.DISEASE_DEAL_WITH)
    Observable<BaseResponse<VideoBean>> diseaseDealWith(@HeaderMap Map<String, String> headers, @Query("dealRemark") String dealRemark, @Query("dealMethod") String dealMethod, @Query("deathReason") String deathReason, @Query("farmId") String farmId, @Query("groupCode") String groupCode, @Query("markId") String markId);

    @GET(Constans.GET_VACCINE_LIST)
    Observable<BaseResponse<List<VaccineBean>>> getVaccineList(@HeaderMap Map<String, String> headers);

    /**
     * The answer is typed only as Object, so its shape comes from whatever the converter builds,
     * and the caller has to inspect it.
     */
    @GET(Constans.USER_LIST)
    Observable<BaseResponse<Object>> getPersionList(@HeaderMap Map<String, String> headers);

    @GET(Constans.GET_BIG_TYPE)
    Observable<BaseResponse<List<TypeBean>>> getBigType(@HeaderMap Map<String, String> headers);

    @POST(Constans.EAR_SAVE)
    Observable<BaseResponse<List<VaccineBean>>> earSave(@HeaderMap Map<String, String> headers, @Body EarSaveBean bean);

    @POST(Constans.RESET_PHONE)
    Observable<BaseResponse<UserDataBean>> resetPhone(@HeaderMap Map<String, String> headers, @Body ResetPhone bean);

    @POST(Constans.INSURED_NEXT_STEP)
    Observable<BaseResponse<InsuredDetailsBean>> insuredNextStep(@HeaderMap Map<String, String> headers, @Body UploadInsuredNext bean);

    /**
     * markIds is one String, so the caller has to join several ids into it before the call.
     */
    @POST(Constans.TEMPORARILY_SAVE)
    Observable<BaseResponse<InsuredDetailsBean>> temporarilySave(@HeaderMap Map<String, String> headers, @Query("insuranceBusinessId") String insuranceBusinessId, @Query("markIds") String markIds, @Query("animalInsuredId") String animalInsuredId, @Query("saveType") String saveType);

    @POST(Constans.ADD_FARM_FROMAPP)
    Observable<BaseResponse<List<VaccineBean>>> addFarmFromApp(@HeaderMap Map<String, String> headers, @Body EditFarmBean bean);

    /**
     * Looks up ear data by batch, mark and year; all three are optional Strings.
     */
    @GET(Constans.EAR_MSG_INPUT)
    Observable<BaseResponse<EarEditBean>> earMsgInput(@HeaderMap Map<String, String> headers, @Query("batchCode") String batchCode, @Query("markId") String markId, @Query("year") String year);

    /**
     * Body-converted upload that answers with a ConfirmInsuranceBean; uploadEarData answers with
     * the same type.
     */
    @POST(Constans.CONFIRM_INSURANCE)
    Observable<BaseResponse<ConfirmInsuranceBean>> confirmInsurance(@HeaderMap Map<String, String> headers, @Body ConfirmInsuranceUploadBean bean);

    @POST(Constans.UPDATE_FARM)
    Observable<BaseResponse<List<VaccineBean>>> updateFarm(@HeaderMap Map<String, String> headers, @Body EditFarmBean bean);

    @POST(Constans.UPLOAD_EAR_DATA)
    Observable<BaseResponse<ConfirmInsuranceBean>> uploadEarData(@HeaderMap Map<String, String> headers, @Body ClaimUploadBean bean);

    @POST(Constans.ADD_ANIMAL_FARM_PLACE)
    Observable<BaseResponse<BreedingHouse>> addAnimalFarmPlace(@HeaderMap Map<String, String> headers, @Body AddBreddingHouse bean);

    /**
     * Demo endpoint: the path is relative to the client's base URL and answers with the plain Demo
     * type, not BaseResponse.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Demo> postUser(@Field("userName") String userName, @Field("password") String password);

    /**
     * PUT with no body; city travels in the query string.
     */
    @PUT("user/city")
    Observable<Demo> put(@HeaderMap Map<String, String> headers, @Query("city") String city);

    /**
     * Takes the token as a single Authorization header instead of a header map; Retrofit leaves
     * out a header whose value is null.
     */
    @DELETE("user/delete")
    Observable<Demo> delete(@Header("Authorization") String token, @Query("id") int id);

    @Multipart
    @POST("upload/image")
    Observable<Demo> uploadImage(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part file);

    /**
     * Each element of the list becomes its own part of one multipart request, so a single call can
     * upload several images.
     */
    @Multipart
    @POST("upload/images")
    Observable<Demo> uploadImage1(@HeaderMap Map<String, String> headers, @Part List<MultipartBody.Part> files);
}
