package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.enterprise_side.health.model.IgnoreWarning;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ResetPhone;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfigBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarMsgBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.LendingBank;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsurancePassBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceRefuseBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredCompanyBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredProductBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.CharLineBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.HealthDealBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.IllegalDepartureList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TemperaturDetail;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningDealWith;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
import java.util.List;

/**
 * Static helpers that call the enterprise API for health, warning, loan and
 * insurance data and pass the results to an observer on the main thread.
 */
public class EnterpriseSideRequestUtils {
    /**
     * 视频监控
     */
    public static void getVideoSurveillance(Activity activity, String batchId, int type, int pageSize, MyObserver<List<VideoBean>> myObserver) {
        // Every helper in this class follows the same pattern. It builds the call from the shared
        // RetrofitUtils instance, applies RxHelper.observableIO2Main with the activity, and
        // subscribes the observer it was given. The result therefore reaches that observer, and
        // nothing is returned to the caller.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().videoSurveillance(batchId, type, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 环控预警
     */
    public static void environmentalControlList(Activity activity, int type, int pageSize, String batchId, MyObserver<List<DiseaseBean>> myObserver) {
        // batchId is the last parameter of this method but the first argument to the API. Every
        // argument is passed on unchanged.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().environmentalControlList(batchId, type, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 环控预警数据列表
     */
    public static void environmentalControlListNew(Activity activity, String batchId, String dateStart, String dateEnd, String searchKey, String dealFlag, int pageIndex, int pageSize, MyObserver<EnvironmentalControlEarlyWarningBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().environmentalControlListNew(batchId, dateStart, dateEnd, searchKey, dealFlag, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 设备异常数据列表
     */
    public static void getEquipmentAbnormalList(Activity activity, String batchId, String dateStart, String dateEnd, String searchKey, String dealFlag, int pageIndex, int pageSize, MyObserver<List<DiseaseBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEquipmentAbnormalList(batchId, dateStart, dateEnd, searchKey, dealFlag, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }


    /**
     * Death warning list. It takes the same filter and paging arguments as the equipment abnormal
     * list, in the same order.
     */
    public static void onGetDeathList(Activity activity, String batchId, String dateStart, String dateEnd, String searchKey, String dealFlag, int pageIndex, int pageSize, MyObserver<List<DiseaseBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDeathList(batchId, dateStart, dateEnd, searchKey, dealFlag, pageIndex, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 清除消息接口
     */
    public static void clearTodoCount(Activity activity, String batchId, String dateStart, String dateEnd, String searchKey, MyObserver<Integer> myObserver) {
        // The search key goes to the API first, ahead of batchId and the date range, which is not
        // the order of this method's parameters.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().clearTodoCount(searchKey, batchId, dateStart, dateEnd)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 预警详情
     */
    public static void warnDetail(Activity activity,String uid, String token, String id, MyObserver<CharLineBean> myObserver) {
        // uid and token are passed in by the caller for each request rather than read from stored
        // data here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().warnDetail(uid, token, id)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 设备异常消息处理
     */
    public static void dealDevice(Activity activity,String batchId, String token, String uid, String warnId, String remarks, String pigId, MyObserver<DiseaseBean> myObserver) {
        // The arguments go to dealDevice in the same order as this method's parameters.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealDevice(batchId, token, uid, warnId, remarks, pigId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 设备异常消息处理新版本
     */
    public static void dealDeviceNew(Activity activity,String id, int type, String deviceStatus, String dealWay, String date, MyObserver<DiseaseBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealDeviceNew(id, type, deviceStatus, dealWay, date)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 死亡预警-处理
     */
    public static void dealAideath(Activity activity,WarningDealWith warningDealWith, MyObserver<DiseaseBean> myObserver) {
        // Only the label number, death reason, farm id, remark and deal flag are sent. The label
        // number goes to the API first, ahead of the death reason. The value returned by
        // getDealMethod is not used in the request.
        String deathReason = warningDealWith.getDeathReason();
        String earNumber = warningDealWith.getLabelNumber();
        String farmId = warningDealWith.getFarmId();
        String info = warningDealWith.getDealRemark();
        warningDealWith.getDealMethod();
        int status = warningDealWith.getDealFlag();
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealAideath(earNumber, deathReason, farmId, info, status)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 忽略健康预警
     */
    public static void onIgnoringHealthWarnings(Activity activity,String markId, MyObserver<DiseaseBean> myObserver) {
        // The mark id is wrapped in an IgnoreWarning object, so the API receives it as a single
        // object holding only that field.
        IgnoreWarning ignoreWarning = new IgnoreWarning();
        ignoreWarning.setMarkId(markId);
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onIgnoringHealthWarnings(ignoreWarning)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * app点亮耳标
     */
    public static void onLightUpLabel(Activity activity,String appId, MyObserver<String> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onLightUpLabel(appId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 温度详情
     */
    public static void temperaturDetail(Activity activity,String healthId, MyObserver<List<HealthDealBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().temperaturDetail(healthId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 识别预警-详情
     */
    public static void aiDetail(Activity activity,String id, MyObserver<List<TemperaturDetail>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().aiDetail(id)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 最近预警列表
     */
    public static void healthRecentList(Activity activity,String id, MyObserver<List<HealthDealBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().healthRecentList(id)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 从app贷款宣传页进入 请求接口
     */
    public static void loanConstant(Activity activity, MyObserver<ConfigBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().loanConstant()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }


    /**
     * 贷款申请时的判断接口
     */
    public static void checkLoanStatus(Activity activity, MyObserver<ConfigBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkLoanStatus()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 贷款宣传页信息
     */
    public static void loanIntroductionPage(Activity activity, MyObserver<String> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().loanIntroductionPage()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 入口判断 是否展示保险入口
     */
    public static void insuredCheckEntrance(Activity activity, MyObserver<Boolean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredCheckEntrance()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 贷款申请获取当前状态
     */
    public static void checkCurrentLoanStatus(Activity activity, String farmId, MyObserver<LoanSubmitFirstBean.LoanBean> myObserver) {
        // The farm id is sent to getLoanInfo, and the result arrives as the LoanBean part of
        // LoanSubmitFirstBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanInfo(farmId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险公司列表数据
     */
    public static void insuredCompanyList(Activity activity, MyObserver<List<InsuredCompanyBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredCompanyList()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险牧场列表
     */
    public static void insuredListFarm(Activity activity, MyObserver<List<InsuredListBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredListFarm()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险品种取得种类数据
     */
    public static void insuredListVariety(Activity activity, String farmId, MyObserver<List<InsuredListBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredListVariety(farmId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险记录列表
     */
    public static void insuredListRecord(Activity activity, String farmId, String varietyId, MyObserver<List<InsuredRecordBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredListRecord(farmId, varietyId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险产品列表
     */
    public static void insuredProducts(Activity activity, String companyId, MyObserver<InsuredProductBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuredProducts(companyId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取贷款申请数据
     */
    public static void getLoanApply(Activity activity, MyObserver<LoanSubmitFirstBean.LoanBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApply()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 根据耳标获取动态
     */
    public static void earGetMsg(Activity activity, String labelNumber, MyObserver<EarMsgBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().earGetMsg(labelNumber)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 疾病预警列表
     */
    public static void diseaseList(Activity activity, int type, int pageSize, long markId, String dealFlag, MyObserver<List<DiseaseBean>> myObserver) {
        // markId is a long here, while the other helpers in this class take it as a String. The
        // API receives markId and dealFlag ahead of type and pageSize.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().diseaseList(markId, dealFlag, type, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 最近预警列表和观察预警列表请求 新版
     */
    public static void healthRecentListNew(Activity activity, boolean isRecent, String markId, String dateStart, String dateEnd, String searchKey, String dealFlag, int pageIndex, int pageSize, MyObserver<HealthDealBean> myObserver) {
        // isRecent chooses between the recent-warning list and the observation list. Both take the
        // same filter and paging arguments and send results to the same observer type.
        if (isRecent) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().healthRecentListNew(markId, dateStart, dateEnd, searchKey, dealFlag, pageIndex, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().healthObservationListNew(markId, dateStart, dateEnd, searchKey, dealFlag, pageIndex, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 其他预警数据查询，type 决定调用的接口
     */
    public static void onSearchFarmByLabelWarningList(Activity activity, int type, String searchKey, String date_scope_start, String date_scope_end, String markId, String reminderShifting, MyObserver<List<QueryAnimalListByLabel>> myObserver) {
        // The type decides which endpoint is called. Values 1 to 11 each map to one request. Any
        // other value sends no request and never subscribes the observer, so the caller gets no
        // success or error callback and any loading state it shows stays on.
        if (1 == type) {//健康
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchHealthWarningList(searchKey, date_scope_start, date_scope_end, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (2 == type) {//死亡
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchDeathWarningList(searchKey, date_scope_start, date_scope_end, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (3 == type) {//离栏
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchOffFenceList(searchKey, date_scope_start, date_scope_end, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (4 == type) {//耳标异常
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchEarTagAnomalyList(searchKey, date_scope_start, date_scope_end, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (5 == type) {//怀孕
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchPregnancyList(searchKey, date_scope_start, date_scope_end, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (6 == type) {//配种
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSearchMatingList(searchKey, date_scope_start, date_scope_end, markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (7 == type) {//产奶
            // Type 7 sends only markId. The search key, the date range and reminderShifting are
            // ignored for this type.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onQueryMilkYieldByLabel(markId)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (8 == type) {//体重异常
            // Types 8 to 11 pass markId first and the search key after it, while types 1 to 6 pass
            // the search key first. Keep this order when editing, since every argument is a String
            // and a swap would still compile.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningWeightAbnormality(markId, searchKey, date_scope_start, date_scope_end)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (9 == type) {//发情提醒
            // reminderShifting is used only by type 9. All other types ignore it, so callers may
            // pass null for them.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningEstrusReminder(markId, searchKey, date_scope_start, date_scope_end, reminderShifting)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (10 == type) {//体重管理
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningWeightManage(markId, searchKey, date_scope_start, date_scope_end)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (11 == type) {//分娩提醒
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onScreeningLaborReminder(markId, searchKey, date_scope_start, date_scope_end)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 购销记录数据查询
     */
    public static void onSearchPurcharseRecordListByLabel(Activity activity,String keyword, String date_scope_start, String date_scope_end, String markId, MyObserver<List<QueryAnimalListByLabel>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onPurcharseRecordLaborReminder(keyword, date_scope_start, date_scope_end, markId)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取越界数据列表
     */
    public static void offTheBarList(Activity activity,String farmId, String dateTimeStart, String dateTimeEnd, String keyword, String status, int pageNum, int pageSize, MyObserver<List<IllegalDepartureList>> myObserver) {
        // The end time comes before the start time here, and this order must match the parameter
        // order of offTheBarList on the API. Both values are Strings, so a mismatch still
        // compiles.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().offTheBarList(farmId, dateTimeEnd, dateTimeStart, keyword, status, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 处理越界数据
     */
    public static void dealOffTheBarList(Activity activity,int deal_flag, String dealRemark, String dealMethod, MyObserver<DiseaseBean> myObserver) {
        // The arguments go to the API in a different order from this method's parameters:
        // dealMethod first, then deal_flag, then dealRemark.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().dealOffTheBarList(dealMethod, deal_flag, dealRemark)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取人员列表
     */
    public static void getPersionList(Activity activity,MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPersionList()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 获取大的类型
     */
    public static void getBigType(Activity activity, MyObserver<List<TypeBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBigType()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 取得银行列表
     */
    public static void getBankList(Activity activity, String searchKey, MyObserver<List<LendingBank>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankList(searchKey)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 取得贷款列表  type 1 所有 2 申请中 3 抵押
     */
    public static void onGetLoanList(Activity activity, int type, int pageNum, int pageSize, MyObserver<List<LoanRecordList>> myObserver) {
        // The type selects the list: 1 is all loans, 2 is loans being applied for, 3 is mortgages.
        // Any other value sends no request and the observer is never called.
        if (1 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetAllLoanList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (2 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetApplyForList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (3 == type) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMortgageList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 重新设置手机号
     */
    public static void resetPhone(Activity activity,ResetPhone resetPhone, MyObserver<UserDataBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().resetPhone(resetPhone)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 提交申请
     */
    public static void submitLoanApply(Activity activity,SubmitLoanApplicationBean submitLoanApplicationBean, MyObserver<CheckFarmBean> myObserver) {
        // The loan submission sends an extra inType value read from SPUtils under the key
        // "inType", not from the bean. If that key was never stored, getInt returns the library
        // default of -1, and that value is sent as it is. The caller cannot pass inType directly,
        // so it has to be saved before this method is called.
        int inType = SPUtils.getInstance().getInt("inType");
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitLoanApply(submitLoanApplicationBean, inType)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 添加牧场或者更新牧场信息 true是更新
     */
    public static void addFarmOrUpdateFarm(Activity activity,boolean isUpdate, EditFarmBean farm, MyObserver<Object> myObserver) {
        // isUpdate set to true edits an existing farm, and false adds a new one. The same
        // EditFarmBean is sent unchanged in both cases.
        if (isUpdate) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().updateFarm(farm)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().addFarmFromApp(farm)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 保险通过
     */
    public static void insurancePass(Activity activity,InsurancePassBean insurancePass, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insurancePass(insurancePass)
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    /**
     * 保险拒绝或者退回 false = 拒绝 ,true = 退回
     */
    public static void insuranceRefuseOrGoBack(Activity activity,InsuranceRefuseBean insuranceRefuseBean, boolean isGoBack, MyObserver<Object> myObserver) {
        // isGoBack set to true returns the application, and false refuses it. The same bean is
        // sent either way.
        if (isGoBack) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuranceGoBack(insuranceRefuseBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().insuranceRefuse(insuranceRefuseBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 提交保险申请  isEdit 是否是编辑重新提交
     */
    public static void submitInsurance(Activity activity,ConfirmInsuranceUploadBean confirmInsuranceUploadBean, boolean isEdit, MyObserver<ConfirmInsuranceBean> myObserver) {
        // isEdit set to true resubmits an edited application through a separate endpoint. Both
        // branches deliver a ConfirmInsuranceBean.
        if (isEdit) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitEditInsurance(confirmInsuranceUploadBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitInsurance(confirmInsuranceUploadBean)
                    .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    /**
     * 获取用户保险数据
     */
    public static void getInsuranceUserData(Activity activity, MyObserver<ConfirmInsuranceUploadBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsuranceUserData()
                .compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }
}
