package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.db.column.VerifyShoppingBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingRightVideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AquacultureClassMedia;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankOrInsureCountBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.FarmTreeBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.HealthWarnBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryNumberBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmScreenList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainInsureData;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MonitorDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.OestrusReminder;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillDetails;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditMemberInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.IntentionalOrdersList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MemberList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddressServiceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisResultList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisSubmit;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.SubmitDrugOrForageOrder;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here starts one request on the shared RetrofitUtils instance and returns nothing.
 * The reply or error only reaches the caller through the MyObserver it passes in, after
 * RxHelper.observableIO2Main has been applied with the given Activity.
 */
public class EnterpriseSideRequestUtils {

    //-----------------------------------------主页面------------------------------
    //配种结转日期列表
    public static void getRuttingOrChildbirthLeftDateList(Activity context, boolean type1, boolean type, String farmId, String houseId, String times, String name, MyObserver<List<RuttingLeftDateList>> observer) {
        // type1 selects breeding (true) or farrowing (false), and type selects processing records
        // (true) or the plain records. That gives four endpoints, for example type1=false with
        // type=true calls getChildbirthProcessingRecordDateList. Callers must pass the same pair
        // here as to the right-hand list and farm/house lookups so the panes stay in step.
        if (type1) {//配种
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingProcessingRecordLeftDateList(farmId, houseId, times)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//配种记录
                // Only this breeding-record branch sends name; the other three branches drop it,
                // so name has no effect unless type1 is true and type is false.
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingLeftDateList(farmId, houseId, times, name)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        } else {//分娩
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthProcessingRecordDateList(farmId, houseId, times)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//分娩记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthLeftDateList(farmId, houseId, times)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        }
    }

    //配种结转数据列表
    public static void getRuttingOrChildbirthRightVideoList(Activity context, boolean type1, boolean type, String company, String farm, String house, String fallbackDate, String fallbackType, int pageNum, int pageSize, MyObserver<List<RuttingRightVideoList>> observer) {
        // Uses the same type1/type pairing as the date list. pageNum and pageSize go to all four
        // endpoints unchanged, so paging works the same whichever branch is taken.
        if (type1) {//配种
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingProcessingRecordRightVideoList(company, farm, house, fallbackDate, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//配种记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingRightVideoList(company, farm, house, fallbackDate, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        } else {//分娩
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthProcessingRecordRightVideoList(company, farm, house, fallbackDate, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//分娩记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthRightVideoList(company, farm, house, fallbackDate, fallbackType, pageNum, pageSize)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        }
    }

    //查询实时视频地址
    public static void getVideoUrlByDeviceCode(Activity context, String farm, String device, boolean isShowVideo, MyObserver<String> observer) {
        // The flag only picks the stream format asked of the server: true asks for "rtmp", false
        // for "flv". The URL returned in the observer is in that format.
        String streamType = isShowVideo ? "rtmp" : "flv";
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getVideoUrlByDeviceCode(farm, device, streamType)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //查询当前场次及所在场次-配种
    public static void getFarmAndHouseList(Activity context, boolean type1, boolean type, String company, String farm, String house, MyObserver<List<FarmList>> observer) {
        // Uses the same four-way split as the date and video lists. A mismatched type1/type pair
        // here would load the farm and house lists from a different record kind than the data
        // beside them.
        if (type1) {//配种
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingProcessingRecordFarmAndHouseList(company, farm, house)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//配种记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRuttingFarmAndHouseList(company, farm, house)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        } else {//分娩
            if (type) {//加工记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthProcessingRecordFarmAndHouseList(company, farm, house)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            } else {//分娩记录
                RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getChildbirthFarmAndHouseList(company, farm, house)
                        .compose(RxHelper.observableIO2Main(context))
                        .subscribe(observer);
            }
        }
    }

    /**
     * 存栏数量
     */
    public static void getInventoryNumber(Activity context, String farmName, String jsonName, String type, MyObserver<InventoryNumberBean> observer) {
        // The arguments are passed through unchanged, and the reply is a single
        // InventoryNumberBean.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInventoryNumber(farmName, jsonName, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 健康预警
     */
    public static void getHealthWarnData(Activity context, String farmName, String jsonName, String fallbackType, String thirdStatus, MyObserver<HealthWarnBean> observer) {
        // fallbackType and thirdStatus go to the server as given; no default is filled in here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHealthWarnData(farmName, jsonName, fallbackType, thirdStatus)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 是否有多生列表
     */
    public static void getExistThirdMonitorList(Activity context, String farmName, String jsonName, String thirdStatus, MyObserver<MonitorDataBean> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getExistThirdMonitorList(farmName, jsonName, thirdStatus)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
    /**
     * 发情提醒数量
     */
    public static void getHeatReminderCount(Activity context, String farmName, String jsonName, String type, MyObserver<OestrusReminder> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getHeatReminderCount(farmName, jsonName, type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
    //已出险存栏
    public static void onGetInsuredInventory(Activity context, String company, String place, String code, MyObserver<BankDataBean> observer) {
        // This calls the same getInsureData endpoint as the insurance branch of
        // getBankOrInsureData, so both hand back a BankDataBean from the same request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsureData(company, place, code )
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //险情
    public static void getMainInsureData( Activity context, String company, String place, String code,  MyObserver<MainInsureData> observer) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getMainInsureData(company, place, code)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    //查询（保险/银行）列表接口
    public static void getBankOrInsureData(Activity mActivity, Boolean isBank , String company, String place, String code,
                                           MyObserver<BankDataBean> observer) {

        // isBank is a boxed Boolean, so passing null throws a NullPointerException when it is
        // unboxed here, before any request starts. true picks the mortgage bank list and false the
        // insurance list.
        if (isBank) { //抵押银行列表
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else { //保险列表
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsureData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }

    }

    /**
     * （保险/银行）统计接口
     */
    public static void getBankOrInsureCountData( Activity mActivity, Boolean isBank  , String company, String place, String code,
                                                 MyObserver<BankOrInsureCountBean> observer) {

        // As in the list method, a null isBank throws on unboxing. true requests bank statistics
        // and false insurance statistics, both parsed as BankOrInsureCountBean.
        if (isBank) { //抵押银行统计
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankCountData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else { //保险统计
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsureCountData(company, place, code )
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * 加工记录一级详情
     */
    public static void getFirstMedia(Activity mActivity,MyObserver<AquacultureClassMedia> observer) {
        // Takes no filter arguments, so the reply depends only on the session the request is sent
        // with.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFirstMedia()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 加工记录场次树接口
     */
    public static void getTreeFarm(Activity mActivity, MyObserver<List<FarmTreeBean>> observer) {
        // The tree is returned as a flat List of FarmTreeBean roots, and any nesting comes from
        // inside those beans.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTreeFarm()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 上报--配种结转--自动获取 加工企业，养殖场，场次
     */
    public static void onGetMainFarmScreenList(Activity mActivity, MyObserver<List<MainFarmScreenList>> observer) {
        // Takes no parameters. The processing company, farm and house come back in the list for
        // the report form to fill in automatically.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMainFarmScreenList()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    /**
     * 根据养殖场，场次 获取 加工记录上报最后一条数据
     */
    public static void onGetFarmScreenList(Activity mActivity, String company, String farm, String house, String productionCode,MyObserver<List<MainFarmScreenList>> observer) {
        // Only company, farm and house are sent to onGetFarmScreenList, so productionCode does not
        // change the request.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetFarmScreenList(company, farm, house )
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //上报--配种结转--加工企业场次商品猪数量
    public static void getCompanyAndFarmList(Activity mActivity, int companyId, String company, String farm, String house,
                                             MyObserver<List<MainFarmScreenList>> observer) {
        // This sends the same onGetFarmScreenList request as onGetFarmScreenList above, and
        // companyId is not part of it. The two methods differ only in name and argument list.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetFarmScreenList(company, farm, house )
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //养殖舍列表
    public static void getBreedingHouse(Activity mActivity, String farm, MyObserver<List<BreedingHouse>> observer) {
        // farm is the only filter sent.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingHouse(farm)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //养殖舍及栏位列表
    public static void getHouseAndColumn(Activity mActivity, String farm, int type, MyObserver<List<BreedingHouse>> observer) {
        // This issues the same getBreedingHouse(farm) request as getBreedingHouse, and type is not
        // sent.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBreedingHouse(farm)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //地区树
    public static void getTreeAreas(Activity mActivity, MyObserver<ArrayList<AddressBean>> observer) {
        // The result type is ArrayList rather than List, so the API method must return an
        // ArrayList-typed observable to compile.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTreeAreas()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //转栏列表
    public static void getTransferCattleList(Activity mActivity, String company, String farm, String house,
                                             MyObserver<List<CattleTransitionsBean>> observer) {
        // Sends company, farm and house as given and returns the cattle to be moved.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransferCattleList(company, farm, house)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //提交转栏
    public static void getTransferUpdate(Activity mActivity, CattleTransitionsUpdateBean updateBean,
                                         MyObserver<Object> observer) {
        // The reply is typed Object, so callers should treat the call completing, not its payload,
        // as the signal of success.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransferUpdate(updateBean)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //----------------------------------------------------------会员管理----------------------------------------------------------

    public static void getPartnerMemberName(Activity context, MyObserver<String> observer) {
        // The reply is a single String name.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPartnerMemberName()
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }


    //会员员列表
    public static void onGetMemberList(Activity mActivity, int pageNum, int pageSize,
                                       MyObserver<List<MemberList>> observer) {
        // Paging is passed straight through; the server decides what an empty or out-of-range page
        // returns.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetMemberList(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }


    //添加或编辑 会员
    public static void onAddMemberOrEditInfo(Activity mActivity, EditMemberInfo member, boolean isEditMessage,
                                             MyObserver<Object> observer) {
        // The same EditMemberInfo bean serves both actions: true edits an existing member and
        // false adds a new one.
        if (isEditMessage) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onEditMemberMessage(member)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onAddMemberToList(member)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }
    //删除会员
    public static void onDeleteMemberFormList(Activity mActivity, EditMemberInfo member,
                                              MyObserver<Object> observer) {

        // The whole member bean is sent to the delete endpoint, not just an id.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onDeleteMemberFormList(member)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);

    }

    //---------------------------------------------------商城------------------------------
    //检查用户是否可访问会员管理界面
    public static void onCheckEnterMemberPage(Activity mActivity,
                                              MyObserver<Boolean> observer) {

        // The observer receives a Boolean from the server saying whether the member management
        // page may be opened.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCheckEnterMemberPage()
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
    //商城搜索名称列表
    public static void getDrugOrForageSearchNameList(Activity activity, boolean isDrug, MyObserver<List<String>> observer) {
        // isDrug true loads drug names and false loads forage names. Neither call takes a keyword,
        // so the full name list comes back.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getDrugNameList()
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getForageNameList()
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    //药品或饲料 我的订单
    public static void onDrugOrForageBillList(Activity mActivity, boolean isDrug, int pageNum, int pageSize,
                                              MyObserver<List<DrugOrForageBillList>> observer) {
        // isDrug picks the drug or forage order history, and the paging arguments are the same for
        // both.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDrugBillList( pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetForageBillList( pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    //药品或饲料 我的订单详情
    public static void onDrugOrForageBillDetails(Activity mActivity, boolean isDrug, String orderNo,
                                                 MyObserver<DrugOrForageBillDetails> observer) {
        // orderNo has to come from the list that matches isDrug, because drug and forage orders
        // are looked up on separate endpoints.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDrugBillDetails( orderNo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetForageBillDetails( orderNo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    /**
     * Drug or forage product search. pageSize is passed before pageNum to both endpoints, matching
     * their parameter order, so the two ints must not be swapped when calling them.
     */
    public static void getDrugOrForageList(Activity activity, boolean isDrug, String keyword, int pageNum, int pageSize, MyObserver<List<DrugOrForageList>> observer) {
        if (isDrug) {
            // keyword is sent as given to both endpoints.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalDrugList(keyword, pageSize, pageNum)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getForageList(keyword, pageSize, pageNum)
                    .compose(RxHelper.observableIO2Main(activity))
                    .subscribe(observer);
        }
    }

    //校验购物车
    public static void verifyDrugOrForageList(Activity mActivity, boolean isDrug, ArrayList<String> ids,
                                              MyObserver<ArrayList<DrugOrForageList>> observer) {
        // The ids are wrapped once and the same VerifyShoppingBean is sent to whichever cart check
        // isDrug selects. The observer receives the cart items as the server returns them.
        VerifyShoppingBean shoppingBean = new VerifyShoppingBean(ids);
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().verifyDrugShoppingCart(shoppingBean)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().verifyForageShoppingCart(shoppingBean)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    //动保或饲料
    public static void getDrugOrForageDetail(Activity mActivity, boolean isDrug, String id,
                                             MyObserver<DrugOrForageList> observer) {
        // id has to belong to the catalogue chosen by isDrug, because drug and forage details come
        // from separate endpoints.
        if (isDrug) {  //动保
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalDrugDetail(id)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            //饲料
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getForageDetail(id)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }

    //动保或饲料 获取默认最近地址
    public static void getDrugOrForageRecentAddress(Activity mActivity, boolean isDrug,
                                                    MyObserver<AddressServiceInfo> observer) {
        // Each catalogue keeps its own most recent delivery address, so isDrug decides which one
        // prefills the order.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetDrugRecentAddress()
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetForageRecentAddress()
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }
    //提交动保或饲料订单
    public static void onSubmitDrugOrForageOrderList(Activity mActivity, boolean isDrug,
                                                     SubmitDrugOrForageOrder orderInfo,
                                                     MyObserver<Object> observer) {
        // One SubmitDrugOrForageOrder type serves both catalogues, and isDrug alone decides which
        // order endpoint receives it.
        if (isDrug) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitDrugOrderList(orderInfo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSubmitForageOrderList(orderInfo)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }
    //---------------------------------------------------屠宰产出分析上报------------------------------
    //屠宰产出分析上报
    public static void onUploadResultOfMeatYieldAnalysis(Activity mActivity, MeatYieldAnalysisSubmit submit,
                                                         MyObserver<Object> observer) {
        // The reply is typed Object, so only success or error is useful to the observer.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onUploadResultOfMeatYieldAnalysis(submit)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //获取屠宰产出分析结果
    public static void onGetResultsOfMeatYieldAnalysis(Activity mActivity, int pageNum, int pageSize,
                                                       MyObserver<List<MeatYieldAnalysisResultList>> observer) {
        // Uses the same pageNum and pageSize paging as the other lists here.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetResultsOfMeatYieldAnalysis(pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }

    //----------------------------------------------------整宰计划---------------------------------------------
    //意向订单列表（买主或加工企业）
    public static void getIntentOrderList(Activity mActivity, boolean isBuyer, int pageNum, int pageSize,
                                          MyObserver<List<IntentionalOrdersList>> observer) {
        // isBuyer picks the buyer's view (true) or the processing company's view (false) of
        // intention orders. Both return the same list type.
        if (isBuyer) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBuyerOrderList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getProcessingOrderList(pageNum, pageSize)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }


    //同意整宰或分割服务
    public static void getOperationOrder(Activity mActivity, boolean type, String tradeCode, MyObserver<Object> observer) {
        // Despite the get prefix this acts on the order: true accepts it through
        // getProcessingReceive and false refuses it through getProcessingRefund, both keyed by
        // tradeCode.
        if (type) {  //同意
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getProcessingReceive(tradeCode)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        } else { //拒绝
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getProcessingRefund(tradeCode)
                    .compose(RxHelper.observableIO2Main(mActivity))
                    .subscribe(observer);
        }
    }


    //实际重量录入或变更
    public static void onInputOrChangeMeatWeight(Activity mActivity, String tradeCode, String realWeight,
                                                 MyObserver<Double> observer) {
        // realWeight is sent as a String without parsing or checking here, and the observer
        // receives a Double computed by the server.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onInputOrChangeMeatWeight(tradeCode, realWeight)
                .compose(RxHelper.observableIO2Main(mActivity))
                .subscribe(observer);
    }
}
