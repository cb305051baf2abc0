/*
 * Wraps each backend call of the app in a static method. Each method gets the Retrofit API object
 * from RetrofitUtils.getApiUrl() and calls one endpoint method with values taken from its
 * arguments or from a bean. It then applies the transformer that RxHelper.observableIO2Main builds
 * from the calling Activity or RxFragment, and subscribes the caller's observer, which receives
 * the parsed result or the error. Most token-taking methods put the token alone in a new map under
 * the key "token" and pass that map as the endpoint's first argument. No state is kept or shared
 * between calls: each call builds its own map and starts its own subscription.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava;

import android.app.Activity;

import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.LoginBean;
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
import com.norlenor.animalhusbandry.bean.claim_settlement.TemporarilySaveBean;
import com.norlenor.animalhusbandry.bean.dialog.WarningDealWith;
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds only static request methods and no fields. Callers never need an instance, and no method
 * depends on another having been called first.
 */
public class RequestUtils {

    /**
     * Sends the bean's mobile, destinationType, password and code in that positional order, with
     * no token map. A null bean throws NullPointerException here, before any request is built.
     */
    public static void login(Activity mActivity, LoginBean bean, MyObserver<UserDataBean> myObserver){
        RetrofitUtils.getApiUrl()
                .getLogin(bean.getMobile(),bean.getDestinationType(),bean.getPassword(),bean.getCode())
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Unlike login, the whole ResetPasswordBean is passed to the endpoint rather than its
     * individual fields, so what is sent depends on the bean's contents and the API declaration.
     */
    public static void resetPwd(Activity mActivity, ResetPasswordBean bean, MyObserver<UserDataBean> myObserver){
        RetrofitUtils.getApiUrl().resetPwd(bean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Passes mobile, application and operation from the bean in that order; the observer is typed
     * for UserDataBean, the same result type as login and register.
     */
    public static void getCaptcha(Activity mActivity, CaptchaBean bean, MyObserver<UserDataBean> myObserver){
        RetrofitUtils.getApiUrl().getCaptcha(bean.getMobile(),bean.getApplication(),bean.getOperation())
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Hands the complete RegisterBean to the endpoint, the same whole-bean pattern as resetPwd,
     * with no token.
     */
    public static void register(Activity mActivity, RegisterBean bean, MyObserver<UserDataBean> myObserver){
        RetrofitUtils.getApiUrl().getRegister(bean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * The token is the only value sent, wrapped in the single-entry map; the response is still
     * parsed as UserDataBean.
     */
    public static void loginOut(Activity mActivity,String token, MyObserver<UserDataBean> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().loginOut(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Sends the raw mobile string to checkCount with no token, so it can run before the user has
     * signed in.
     */
    public static void checkAccount(Activity mActivity, String  mobile, MyObserver<CheckAccountBean> myObserver){
        RetrofitUtils.getApiUrl().checkCount(mobile)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * The parentId string goes to the endpoint unchanged and without a token; the observer
     * receives a list of AddressBean.
     */
    public static void getAddressList(Activity mActivity, String  parentId, MyObserver<List<AddressBean>> myObserver){
        RetrofitUtils.getApiUrl().getAddressList(parentId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * The unpaged counterpart of getFarmPageList: only the token map is sent, and the observer
     * gets every FarmBean the endpoint returns in one list.
     */
    public static void getFramList(Activity mActivity, String token,MyObserver<List<FarmBean>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getFarmList(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Passes page and then number after the token map, exactly as given. No range check is done
     * here, so for example page 1 and number 10 reach the endpoint as 1 and 10.
     */
    public static void getFarmPageList(Activity mActivity,int page,int number, String token,MyObserver<List<FarmBean>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getFarmPageList(map,page,number)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }


    /**
     * Only the token map is sent; the observer receives a list of RegistationRecordBean.
     */
    public static void getMarkedAnimal(Activity mActivity,String token,MyObserver<List<RegistationRecordBean>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getMarkedAnimal(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }
    /**
     * Token-only request whose result is a list of TextSelectBean.
     */
    public static void deathAndDeal(Activity mActivity,String token,MyObserver<List<TextSelectBean>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().deathAndDeal(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }


    /**
     * Same shape and result type as deathAndDeal but calls the separate aiDeathAnddeal endpoint
     * method, so the two lists can differ.
     */
    public static void aiDeathAndDeal(Activity mActivity,String token,MyObserver<List<TextSelectBean>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().aiDeathAnddeal(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * farmId is passed after the token map to select which farm's BreedingHouse list is returned.
     */
    public static void getBreedingHouse(Activity mActivity,String farmId,String token,MyObserver<List<BreedingHouse>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getBreedingHouse(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Token map plus farmId; the observer receives a single WarningBean rather than a list.
     */
    public static void warningIndex(Activity mActivity, String farmId, String token,MyObserver<WarningBean> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().warningIndex(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }
    /**
     * Parsed into DeviceWarningCountBean, the same type deviceWarnCount uses, but this call is
     * scoped by farmId.
     */
    public static void deathNumber(Activity mActivity, String farmId, String token,MyObserver<DeviceWarningCountBean> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().deathNumber(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * The result is a nested list, a List of List of TypeBean, so observers must handle two levels
     * of grouping.
     */
    public static void getTypeConfigsByFarmid(Activity mActivity, String farmId, String token,MyObserver<List<List<TypeBean>>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getTypeConfigsByFarmid(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    public static void getFarmPlaceList(Activity mActivity, String farmId, String token,MyObserver<List<FarmBean>> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getFarmPlaceList(map,"0")
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * Arguments go to the endpoint as currVersion then appType, the reverse of this method's
     * parameter order. Any edit must follow the order the API method declares. No token is sent.
     */
    public static void getVersion(Activity mActivity, String appType, String currVersion, MyObserver<VersionBean> observer) {
        RetrofitUtils.getApiUrl().getVersion(currVersion,appType)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Token-only request; unlike deathNumber, no farmId is passed.
     */
    public static void deviceWarnCount(Activity mActivity,String token,MyObserver<DeviceWarningCountBean> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().deviceWarnCount(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }
    /**
     * insuredId follows the token map and selects the claim whose ChangeClaimBean is returned.
     */
    public static void claimDetail(Activity mActivity,String token,String insuredId,MyObserver<ChangeClaimBean> myObserver){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().claimDetail(map,insuredId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(myObserver);
    }

    /**
     * The API receives columnCode first, then pageNum and pageSize, which is not the order of this
     * method's parameters. Callers pass pageNum before columnCode here.
     */
    public static void getColumns(Activity mActivity,String token,int pageNum,String columnCode,int pageSize,MyObserver<List<ColumnsBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getColumns(map,columnCode,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * insuranceType, invoiceNo and insuranceId are passed in the same order they are declared
     * here, after the token map.
     */
    public static void getOneInsurance(Activity mActivity,String token,String insuranceType,String invoiceNo,String insuranceId,MyObserver<SingleInsuranceBean> observer ){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getOneInsurance(map,insuranceType,invoiceNo,insuranceId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Five lookup strings follow the token map in the order declared here: invoiceNo, personalId,
     * invoiceInquirieType, insuranceCode, animalType. The result is a single BaseAnimalBean.
     */
    public static void findInsurances(Activity mActivity,String token,String invoiceNo,String personalId,String invoiceInquirieType,String insuranceCode,String animalType,MyObserver<BaseAnimalBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().findInsurances(map,invoiceNo,personalId,invoiceInquirieType,insuranceCode,animalType)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Sends the ChangeSlaimBean together with the token map; the response is parsed as
     * BaseAnimalBean, the same type findInsurances returns.
     */
    public static void updateInsuredClaimsinfo(Activity mActivity,String token,ChangeSlaimBean bean,MyObserver<BaseAnimalBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().updateInsuredClaimsinfo(map,bean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * farmId selects the farm; the observer gets one FarmDetailBean.
     */
    public static void getFarmDetail(Activity mActivity,String token,String farmId,MyObserver<FarmDetailBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getFarmDetail(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }


    /**
     * Calls the videoSurveillance endpoint method with farmId; the result is a list of VideoBean.
     */
    public static void getVideoSurveillance(Activity mActivity,String token,String farmId,MyObserver<List<VideoBean>> observer ){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().videoSurveillance(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * This method's parameters are pageNum, pageSize, token and farmId, but the endpoint receives
     * the map, farmId, pageNum and pageSize in that order.
     */
    public static void environmentalControlList(Activity mActivity,int pageNum,int pageSize,String token,String farmId,MyObserver<List<DiseaseBean>> observer ){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().environmentalControlList(map,farmId,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Same arguments as environmentalControlList, but it calls the New endpoint and receives one
     * EnvironmentalControlEarlyWarningBean instead of a list.
     */
    public static void environmentalControlListNew(Activity mActivity, int pageNum, int pageSize, String token, String farmId, MyObserver<EnvironmentalControlEarlyWarningBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().environmentalControlListNew(map, farmId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * The int flag is appended after pageNum and pageSize. Its value is forwarded untouched, with
     * no check here.
     */
    public static void getEquipmentAbnormalList(Activity mActivity, String token, String farmId, int pageNum, int pageSize, int flag, MyObserver<List<DiseaseBean>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getEquipmentAbnormalList(map, farmId, pageNum, pageSize, flag)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }


    /**
     * Paged by pageNum and pageSize after farmId; results arrive as a list of DiseaseBean.
     */
    public static void deathList(Activity mActivity,String token,String farmId,int pageNum,int pageSize ,MyObserver<List<DiseaseBean>> observer ){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().deathList(map,farmId,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * farmId, type and deviceCode are sent in declared order; the result is a CharLineBean.
     */
    public static void warnDetail(Activity mActivity,String token,String farmId,String type,String deviceCode,MyObserver<CharLineBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().warnDetail(map,farmId,type,deviceCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Six strings follow the token map in declared order. dealFlag is a String here, while
     * dealDeviceNew takes it as an int.
     */
    public static void dealDevice(Activity mActivity,String token,String farmId,String dealMethod,String dealRemark,String type,String deviceCode,String dealFlag,MyObserver<DiseaseBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().dealDevice(map,farmId,dealMethod,dealRemark,type,deviceCode,dealFlag)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * The newer variant sends deviceCode, the int dealFlag, dealMethod and dealRemark, and sends
     * no farmId or type.
     */
    public static void dealDeviceNew(Activity mActivity, String token, String deviceCode, int dealFlag, String dealMethod, String dealRemark, MyObserver<DiseaseBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().dealDeviceNew(map, deviceCode, dealFlag, dealMethod, dealRemark)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Values are read from WarningDealWith and sent as deviceCode (from getLabelNumber),
     * dealMethod (from getDeathReason), farmId, the int from getDealFlag, and dealRemark. A null
     * WarningDealWith throws before any request.
     */
    public static void dealAideath(Activity mActivity, String token, WarningDealWith mWarningDealWith , MyObserver<DiseaseBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        String dealRemark = mWarningDealWith.getDealRemark();
        String dealMethod = mWarningDealWith.getDeathReason();
        String deviceCode = mWarningDealWith.getLabelNumber();
        String farmId = mWarningDealWith.getFarmId();
        String dealFlag = mWarningDealWith.getDealMethod();
        int dealDevice = mWarningDealWith.getDealFlag();
        RetrofitUtils.getApiUrl().dealAideath(map,deviceCode,dealMethod,farmId,dealDevice,dealRemark)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Same identifying triple as warnDetail (farmId, type, deviceCode), but it calls dealWarn and
     * receives a DiseaseBean.
     */
    public static void dealWarn(Activity mActivity,String token,String farmId,String type,String deviceCode,MyObserver<DiseaseBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().dealWarn(map,farmId,type,deviceCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * The endpoint receives tag, farmId and then type, while this method declares tag, type and
     * farmId. Keep the swap in mind when adding arguments.
     */
    public static void lightUp(Activity mActivity,String token,String tag,String type,String farmId,MyObserver<DiseaseBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().lightUp(map,tag,farmId,type)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * Despite its name, the result is parsed as a list of HealthDealBean, while aiDetail below
     * uses TemperaturDetail.
     */
    public static void temperaturDetail(Activity mActivity,String token,String farmId,MyObserver<List<HealthDealBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().temperaturDetail(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Token map plus farmId; the observer receives a list of TemperaturDetail.
     */
    public static void aiDetail(Activity mActivity,String token,String farmId,MyObserver<List<TemperaturDetail>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().aiDetail(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Unpaged: only farmId follows the token map. healthRecentListNew is the paged form.
     */
    public static void healthRecentList(Activity mActivity,String token,String farmId,MyObserver<List<HealthDealBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().healthRecentList(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * farmId selects the farm; the result is a single EarMsgBean.
     */
    public static void earGetMsg(Activity mActivity,String token,String farmId,MyObserver<EarMsgBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().earGetMsg(map,farmId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * dateType is a long and is sent before farmId, followed by pageNum and pageSize, which
     * differs from this method's parameter order.
     */
    public static void diseaseList(Activity mActivity,int pageNum,int pageSize,String token,long dateType,String farmId,MyObserver<List<DiseaseBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().diseaseList(map,dateType,farmId,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * The endpoint order is farmId, pageNum, years, month, pageSize, so years and month sit
     * between the two paging values. The result is a single HealthDealBean.
     */
    public static void healthRecentListNew(Activity mActivity,int pageNum,int pageSize,String token,String farmId,String years,String month,MyObserver<HealthDealBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().healthRecentListNew(map,farmId,pageNum, years, month, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * deviceCode and tag follow the paging values; the observer receives one HealthDealBean.
     */
    public static void healthObservationListNew(Activity mActivity, int pageNum, int pageSize, String token, String farmId, String deviceCode, String tag, MyObserver<HealthDealBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().healthObservationListNew(map, farmId, pageNum, pageSize, deviceCode, tag)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //ai首页展示
    public static void aiHomePage(Activity mActivity,int pageNum,int pageSize,String token,long dateType,String farmId,MyObserver<List<DiseaseBean>> observer){
        // Uses the same argument order as diseaseList (dateType, farmId, pageNum, pageSize) but
        // calls the separate aiHomePage endpoint method.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().aiHomePage(map,dateType,farmId,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * The endpoint receives earNum, farmId, dealRemark, dealFlag, code, dealMethod, type,
     * typeCode, which is a reordering of this method's parameters. A change to either signature
     * must keep the positions matched.
     */
    public static void healthDealwarn(Activity mActivity, String token, String earNum, String farmId, String type, String typeCode, String code, String dealMethod, String dealRemark, String dealFlag, MyObserver<DiseaseBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().healthDealwarn(map, earNum, farmId, dealRemark, dealFlag, code, dealMethod, type, typeCode)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Paged list request scoped by farmId; results come back as a list of DiseaseBean.
     */
    public static void offTheBarList(Activity mActivity,int pageNum,int pageSize,String token,String farmId,MyObserver<List<DiseaseBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().offTheBarList(map,farmId,pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Sends type, then the int markId, then earNumber, reordered from this method's parameters.
     */
    public static void dealOffTheBarList(Activity mActivity, int markId, String earNumber, String token, String type, MyObserver<DiseaseBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().dealOffTheBarList(map,type, markId, earNumber)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //处理预警
    public static void diseaseDealWith(Activity mActivity, String token, WarningDealWith mWarningDealWith , MyObserver<VideoBean> observer) {
        // All six fields are read from WarningDealWith before the map is built, so a null bean
        // fails before any request. They are sent as dealRemark, dealMethod, deathReason, farmId,
        // groupCode, markId.
        String dealRemark = mWarningDealWith.getDealRemark();
        String deathReason = mWarningDealWith.getDeathReason();
        String markId = mWarningDealWith.getMarkId();
        String farmId = mWarningDealWith.getFarmId();
        String groupCode = mWarningDealWith.getGroupCode();
        String dealMethod = mWarningDealWith.getDealMethod();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().diseaseDealWith(map, dealRemark, dealMethod, deathReason, farmId, groupCode, markId)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Token-only request returning a list of VaccineBean.
     */
    public static void getVaccineList(Activity mActivity,String token,MyObserver<List<VaccineBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getVaccineList(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * The observer is typed as Object, so the parsed result carries no specific type and callers
     * must inspect or cast it themselves.
     */
    public static void getPersionList(Activity mActivity,String token,MyObserver<Object> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getPersionList(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * Token-only request returning a flat list of TypeBean, unlike the nested lists from
     * getTypeConfigsByFarmid.
     */
    public static void getBigType(Activity mActivity,String token,MyObserver<List<TypeBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().getBigType(map)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * The whole EarSaveBean is sent with the token map; the response is parsed as a list of
     * VaccineBean.
     */
    public static void earSave(Activity mActivity,String token, EarSaveBean mEarSaveBean, MyObserver<List<VaccineBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().earSave(map,mEarSaveBean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Sends the ResetPhone bean with the token map and parses the response as UserDataBean.
     */
    public static void resetPhone(Activity mActivity,String token, ResetPhone mResetPhone, MyObserver<UserDataBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().resetPhone(map,mResetPhone)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Passes the UploadInsuredNext bean whole; the observer receives InsuredDetailsBean, the same
     * type temporarilySave returns.
     */
    public static void insuredNextStep(Activity mActivity,String token,UploadInsuredNext mUploadInsuredNext, MyObserver<InsuredDetailsBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().insuredNextStep(map,mUploadInsuredNext)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * Unpacks four fields from the bean and sends them in the order insuranceBusinessId, markIds,
     * animalInsuredId, saveType, which is not the order they are read in.
     */
    public static void temporarilySave(Activity mActivity, String token, TemporarilySaveBean mTemporarilySaveBean, MyObserver<InsuredDetailsBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        String animalInsuredId = mTemporarilySaveBean.getAnimalInsuredId();
        String insuranceBusinessId = mTemporarilySaveBean.getInsuranceBusinessId();
        String markIds = mTemporarilySaveBean.getMarkIds();
        String saveType = mTemporarilySaveBean.getSaveType();
        RetrofitUtils.getApiUrl().temporarilySave(map,insuranceBusinessId,markIds,animalInsuredId,saveType)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * This overload takes an EditFarmBean and calls the addFarmFromApp endpoint method; the
     * response is parsed as a list of VaccineBean.
     */
    public static void addFarmFromApp(Activity mActivity,String token,EditFarmBean info,MyObserver<List<VaccineBean>> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().addFarmFromApp(map,info)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }



    /**
     * batchCode is sent before markId, the reverse of this method's parameters, with year last.
     */
    public static void earMsgInput(Activity mActivity, String token, String markId, String batchCode, String year, MyObserver<EarEditBean> observer){
        Map <String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().earMsgInput(map,batchCode,markId,year)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * This overload is chosen by its ConfirmInsuranceUploadBean parameter. It calls the
     * confirmInsurance endpoint method, not addFarmFromApp, and receives a ConfirmInsuranceBean.
     */
    public static void addFarmFromApp(Activity mActivity, String token, ConfirmInsuranceUploadBean mConfirmInsuranceUploadBean, MyObserver<ConfirmInsuranceBean> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().confirmInsurance(map,mConfirmInsuranceUploadBean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * Sends the EditFarmBean to updateFarm; the result type matches the EditFarmBean overload of
     * addFarmFromApp.
     */
    public static void updateFarm(Activity mActivity, String token, EditFarmBean info, MyObserver<List<VaccineBean>> observer){
        Map <String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().updateFarm(map,info)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    /**
     * Sends the ClaimUploadBean whole; the observer receives ConfirmInsuranceBean.
     */
    public static void uploadEarData(Activity mActivity, String token, ClaimUploadBean mClaimUploadBean, MyObserver<ConfirmInsuranceBean> observer){
        Map <String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().uploadEarData(map,mClaimUploadBean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * Posts the AddBreddingHouse bean and receives the resulting BreedingHouse.
     */
    public static void addAnimalFarmPlace(Activity mActivity, String token, AddBreddingHouse mAddBreddingHouse, MyObserver<BreedingHouse> observer){
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        RetrofitUtils.getApiUrl().addAnimalFarmPlace(map,mAddBreddingHouse)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }




    //rxjava+retrofit postDemo请求
    public static void postDemo(RxAppCompatActivity mActivity, String userName, String password, Observer<Demo> observer){
        //postUser(userName, password)指的是一个postUser方法
        //.observableIO2Main(mActivity)切换新的线程
        //.subscribe(observer)观察者订阅
        RetrofitUtils.getApiUrl().postUser(userName, password)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //rxjava+retrofit putDemo请求
    public static void putDemo(RxFragment mFragment, String Authorization, Observer<Demo> observer){
        // This map carries an "Accept" entry of application/json and an "Authorization" entry with
        // the caller's value, not the "token" key used above. The second argument is a fixed
        // string literal.
        Map<String, String> map = new HashMap<>();
        map.put("Accept","application/json");
        map.put("Authorization",Authorization);
        RetrofitUtils.getApiUrl().put(map ,"厦门")
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }


    //rxjava+retrofit deleteDemo请求
    public static void deleteDemo(RxFragment mFragment , String token, Observer<Demo> observer) {
        // The token is passed directly as an argument instead of inside a map, together with the
        // fixed int 1.
        RetrofitUtils.getApiUrl().delete(token,1)
                .compose(RxHelper.observableIO2Main(mFragment))
                .subscribe(observer);
    }

    //上传图片
    public static void upImagView(RxFragment mFragment, String token, String imagePath, Observer<Demo> observer) {

            // new File only builds a path object and does not check that the file exists. A null
            // imagePath throws NullPointerException here.
            File file = new File(imagePath);

            Map<String, String> map = new HashMap<>();
            map.put("Accept","application/json");
            map.put("Authorization",token);

            // OkHttp does not read the file at this point; it streams the contents when the
            // request body is written. A missing or unreadable file therefore surfaces only once
            // the request runs.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            //第一个参数是创建文件的键，文件的参数名称，第二个是文件名字，第三个是请求体
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // The single part is sent under the form field name "file", with the file's own name
            // as the filename.
            RetrofitUtils.getApiUrl().uploadImage(map,filePart)
                    .compose(RxHelper.observableIO2Main(mFragment))
                    .subscribe(observer);

    }

    //多图上传
    public static void upLoadImg(RxFragment mFragment, String token, List<File> list, Observer<Demo> observer) {

            // Same "Accept" and "Authorization" entries as upImagView, rebuilt for this call.
            Map<String, String> map = new HashMap<>();
            map.put("Accept","application/json");
            map.put("Authorization",token);

            // FORM sets the multipart/form-data type, so each added file becomes its own form-data
            // part.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Every file is added under the same field name "file", in list order. An empty list
            // adds no parts, so OkHttp's build() throws IllegalStateException before any request.
            // A null list fails at size().
            for (int i = 0; i < list.size(); i++) {
                File file = list.get(i);
                //第一个参数是创建文件的键，文件的参数名称，第二个是文件名字，第三个是请求体
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // Each part uses the file's own name as its filename and, like the single upload,
                // is only read when the request is written.
                builder.addFormDataPart("file",file.getName(),requestFile);
            }
            //上传的多张图片分装成一个部分
            List<MultipartBody.Part> filePart = builder.build().parts();

            // Only the parts of the built body are passed on, so the endpoint receives the list of
            // parts rather than the MultipartBody itself.
            RetrofitUtils.getApiUrl().uploadImage1(map,filePart)
                    .compose(RxHelper.observableIO2Main(mFragment))
                    .subscribe(observer);


    }
}
