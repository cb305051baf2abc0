package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import android.text.TextUtils;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.RegisterBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmDetailBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmManagementList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BaseAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeSlaimBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeviceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.HasLocationMenuBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LocationFarmDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistationRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SingleInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ToDoListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.InventoryCountBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsureUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanAuditBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DeviceWarningCountBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningBean;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;

import java.util.ArrayList;
import java.util.List;

// Static helper methods that send the enterprise-side API requests, attach them to the
// IO/main scheduler, and subscribe a given observer to the result.
public class EnterpriseSideRequestUtils {

    /**
     * 登录
     */
    public  static void login(Activity window, LoginBean loginBean, MyObserver<UserDataBean> observer) {
        // The bean's getters run here on the calling thread, before anything is subscribed, so a
        // null loginBean throws at once and the observer is never called.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLogin(loginBean.getMobile(),loginBean.getDestinationType(),loginBean.getPassword(),loginBean.getCode())
                .compose(RxHelper.observableIO2Main(window))
                .subscribe(observer);
    }

    /**
     * 绑定极光id
     */
    public static void onBindJGRegistrationID( Activity activity, String id, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onBindJGRegistrationID(id)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * 修改密码
     */
    public static void resetPwd( Activity activity, ResetPasswordBean  bean, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .resetPwd( bean)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * 新保单投保
     */
    public static void submitInsurance3045(Activity activity, InsureUpdateBean data, boolean isFixedOutfit, MyObserver<Object> observer) {
        // True sends the same bean to the resubmit endpoint, false to the first-time submit
        // endpoint; the observer sees either result the same way, so it cannot tell which path
        // ran.
        if(isFixedOutfit){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .resubmitInsurance3045( data)
                    .compose(RxHelper.observableIO2Main( activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .submitInsurance3045(data)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    /**
     * 3045贷款提交
     * */
    public static void loanAudit(Activity activity, LoanAuditBean data, MyObserver<Object> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanAudit( data)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }
    /**
     * 验证码
     */
    public  static void getCaptcha(Activity activity, CaptchaBean captchaBean, MyObserver<UserDataBean> observer) {
        // As with login, the bean's fields are read before the request is built, so captchaBean
        // must not be null.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getCaptcha(captchaBean.getMobile(),captchaBean.getApplication(),captchaBean.getOperation())
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }
    /**
     * 注册
     */
    public static  void register( Activity activity, RegisterBean registerBean, MyObserver<UserDataBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegister(registerBean)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 退出登录
     */
    public static  void loginOut( Activity activity, MyObserver<UserDataBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loginOut()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }


    /**
     * 待办事项总数
     */
    public static void todoTotalCount( Activity activity, MyObserver<Integer> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .todoTotalCount()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }



    /**
     *动物保单
     */
    public static void getAnimalInfoDtoList( Activity activity, String id, boolean bean, int pageNum,int pageSize, MyObserver<List<DataBean>> observer) {
        // The flag chooses how id is read: true treats it as a farm id, false as a loan id.
        // Passing the wrong kind of id still sends a request, just to the other endpoint.
        if (bean) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getAnimalInfoDtoListByFarmId(id,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main( activity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                    .getAnimalInfoDtoListByLoanId(id,pageNum,pageSize)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }


    /**
     *待办事项列表
     */
    public  static void getToDoList( Activity activity, String queryType, String days, String status, int type, int pageSize,String resource,String risk, MyObserver<List<ToDoListBean>> observer) {
        // Every filter goes through as passed, with pageSize but no page number, so the caller
        // only controls how many items come back.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getToDoList(queryType, days, status, type, pageSize,resource,risk)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * 检验手机号是否存在
     */
    public static void checkAccount( Activity activity, String text, MyObserver<CheckAccountBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .checkCount(text)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     * 详细地址列表
     */
    public static  void getAddressList( Activity activity, String parentId, MyObserver<List<AddressBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getAddressList(parentId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    /**
     * 获取养殖场列表
     */
    public static void onGetFarmList( Activity activity, MyObserver<List<FarmBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .onGetFarmList()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    /**
     * 获取地理围栏列表
     */
    public static void getGeoFenceList( Activity activity, MyObserver<List<GeoFenceFarmBean>> observable
    ) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .geoFenceList()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observable);

    }

    /**
     * 保险类型
     */
    public static void getInsuranceTypes(Activity activity,String farmId,MyObserver<List<Integer>> observer) {
        // The insurance types come back as plain integers, so the caller has to map them to
        // meanings itself.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getInsuranceTypes(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }



    /**
     * 3045贷款养殖场查询
     */
    public static void loanCheckFarm3045( Activity activity, String farmId, MyObserver<ArrayList<NumberMortgagesBean>> observer ) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanCheckFarm3045(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getVaccineListByType(Activity activity, String type, MyObserver<ArrayList<VaccineBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getVaccineListBytype(type)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    public static void getLaserDeviceList( Activity activity, MyObserver<ArrayList<DeviceBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLaserDeviceList()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getFarmMarkType(Activity activity, String farmId, MyObserver<ArrayList<NumberMortgagesBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getFarmMarkType(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /*
     * 可以保险品种
     * */
    public static  void getCoverableVarieties(Activity activity, String farmId, MyObserver<List<NumberMortgagesBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getCoverableVarieties(farmId)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }


    public static void getLocateFarmData(Activity activity, String farmId, MyObserver<LocationFarmDataBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getLocateFarmData(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getRegisterInventory(Activity activity, String farmId, MyObserver<InventoryCountBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegisterInventory(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getLocationSearchList(Activity activity, String earNumber,int pageNum, int pageSize,
                                             MyObserver<List<MarkRecordModel>> observer) {
        // pageNum and pageSize are passed through unchanged; which page numbering the server
        // expects is decided by the API, not here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLocationSearchList(earNumber, pageNum,pageSize)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getHistoryDiscardLabelList(Activity activity ,ArrayList<String> registerNumberList,
                                                  MyObserver<ArrayList<String>> observer) {
        // The list is passed as-is; this method does not copy or check it, so an empty list still
        // sends a request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHistoryDiscardLabelList(registerNumberList)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void isShowLocateAndSealMenu(Activity activity, MyObserver<HasLocationMenuBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().isShowLocateAndSealMenu()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * @param activity
     * @param beans
     * 表示地理围栏设置
     */
    public static void setGeoFence(Activity activity, List<GeoFenceFarmBean> beans, MyObserver<BaseAnimalBean> observer) {
        // The whole list of fences goes in one request, and the observer gets a single
        // BaseAnimalBean in reply.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .setGeoFence(beans)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 表示被保险养殖场列表
     */
    public static void insuredFarm(Activity activity,String name, MyObserver<List<FarmBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredFarm(name)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 贷款养殖场列表
     */
    public static void loanFarm(Activity activity, MyObserver<List<FarmBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .loanFarm()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }
    //养殖场


    /**
     *
     *
     * @param activity
     *养殖场列表
     */
    public static void getFarmPageList(Activity activity,String name,int pg,int sise, MyObserver<List<FarmManagementList>> observer) {
        // pg and sise are the page number and page size, in that order, as the API takes them.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getFarmPageList(name,pg,sise)
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 被保险养殖场之下的养殖品种
     */
    public static void insuredCoverableVarieties(Activity activity, String farmId,String type, MyObserver<List<AllowInsuredBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredCoverableVarieties(farmId,type)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     * 获取栏申请列表
     */
    public static void getAuditList(Activity activity,int pg,int size, MyObserver<List<ColumnApplicationList>> observer) {
        // Page number first, then page size, matching the API order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAuditList(pg,size)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     *
     *
     * @param activity
     *《标记完成动物》
     */
    public static void getMarkedAnimal(Activity activity, MyObserver<List<RegistationRecordBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getMarkedAnimal()
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *贷款-死亡处理方式
     */
    public static void deathAndDeal(Activity activity, MyObserver<List<TextSelectBean>> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().deathAndDeal()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *保险-死亡处理方式
     */
    public static void aiDeathAndDeal(Activity activity, MyObserver<List<TextSelectBean>> observer){
        // Same shape as deathAndDeal, but calls the insurance endpoint instead of the loan one.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().aiDeathAnddeal()
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);

    }

    //////////////////////////////预警
    /**
     *
     *
     * @param activity
     *获取栏目列表
     */
    public static void getColumnList(Activity activity, String typeid, MyObserver<List<ColumnsBean>> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getColumnList(typeid)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    /**
     *
     *
     * @param activity
     *根据养殖场获取预警首页信息
     */
    public static void warningIndex(Activity activity,String farmId, MyObserver<WarningBean> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().warningIndex(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *根据养殖场id，查询预警数量
     */
    public static void deathNumber(Activity activity,String farmId, MyObserver<DeviceWarningCountBean> observer){
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().deathNumber(farmId)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

    /**
     *
     *
     * @param activity
     *根据养殖场查看枚举类型
     */
    public static void getTypeConfigsByFarmid(Activity activity,String typeid, MyObserver<List<List<TypeBean>>> observer){
        // The result is nested: a list of lists of TypeBean, one inner list per group the server
        // returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTypeConfigsByFarmid(typeid)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    //////////////////////////////工具
    /**
     *
     *
     * @param activity
     *安放列表（请求固定使用"0"，不使用pgid）
     */
    public static void getFarmPlaceList(Activity activity,String pgid, MyObserver<List<FarmBean>> observer) {
        // The pgid argument is never read: every call requests the placement list with the literal
        // "0", so callers cannot narrow the list by passing a value here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getFarmPlaceList("0")
                .compose(RxHelper.observableIO2Main( activity))
                .subscribe(observer);
    }

    public static void getApkVersion(Activity activity, String versionName, String versionCode,
                                     String channel,MyObserver<VersionBean> observer) {
        // Version name, version code and channel are all sent as strings, in this order.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getVersion(versionName, versionCode, channel)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void checkEarIsBindsion(Activity activity, String earNumber, MyObserver<VersionBean> observer) {
        // The reply is parsed as a VersionBean, the same type the version check uses, so the
        // observer must be typed to match.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkEarIsBind(earNumber)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void cancelLoan(Activity activity, String id, MyObserver<SubmitLoanApplicationBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().cancelLoan(id)
        .compose(RxHelper.observableIO2Main(activity))
        .subscribe(observable);
    }

    public static void loanSuccessDeal(Activity activity, String id, MyObserver<LoanRecordList> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().loanSuccessDeal(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    public static void deviceWarnCount(Activity activity, String id, MyObserver<DeviceWarningCountBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().deviceWarnCount(id)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(observer);
    }

    public static void getLoanTerm(Activity activity, String id, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanTerm(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    public static void getLoanBankTerm(Activity activity, String id,String name, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanBankTerm(id,name)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }


    public static void checkLoanData(Activity activity, String farmId, String startTime, MyObserver<LoanTermBean> observable) {
        // startTime is passed through as a string; its format is whatever the endpoint accepts.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkLoanData(farmId,startTime)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    public static void banList(Activity activity, String id, MyObserver<List<LoanApplicationBean>> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().banList(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }

    public static void insuredRevoke(Activity activity, String id, MyObserver<LoanTermBean> observable) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredRevoke(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observable);
    }


    public static void insuredMsgInfo(Activity activity, String id, MyObserver<InsuredRecordBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredMsgInfo(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }


    public static void getColumns(Activity activity, int page,String name,int pg, MyObserver<List<ColumnsBean>> observer) {
        // The API method takes the name first, then page and pg, so the arguments are reordered
        // from this method's parameter order; keep that mapping if either signature changes.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getColumns(name,page,pg)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getOneInsurance(Activity activity, String farmId,String animalType,String status, MyObserver<SingleInsuranceBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getOneInsurance(farmId,animalType,status)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    /**
     * Sends the query through one of two endpoints, chosen only by whether earNumber has text;
     * farmId, animalType, status and overdue go to both unchanged.
     */
    public static void findInsurances(Activity activity,String farmId,String animalType,String status, String overdue,String earNumber, MyObserver<BaseAnimalBean> observer) {
        // A null or empty ear number selects the endpoint that takes no ear number at all, so a
        // blank search box lists every match for the other filters instead of sending an empty ear
        // number.
        if(earNumber!=null&& !TextUtils.isEmpty(earNumber)){
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().findInsurances(farmId,animalType,status,overdue,earNumber)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().findInsurancesTwo(farmId,animalType,status,overdue)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    public static void updateInsuredClaimsinfo(Activity activity, ChangeSlaimBean bean, MyObserver<BaseAnimalBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().updateInsuredClaimsinfo(bean)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);
    }

    public static void getFarmDetail(Activity activity, String id,MyObserver<FarmDetailBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmDetail(id)
                .compose(RxHelper.observableIO2Main(activity))
                .subscribe(observer);

    }

}
