package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import android.text.TextUtils;
import com.norlenor.animalhusbandry.common.model.OrderStatisticsBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.BindCameraDevice;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HistorySuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewDetails;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EmployeeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.SubmitLoanBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AlgebraInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitCollectiveFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitEarTagError;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.CattleInventoryBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.AnimalInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.FarmHaveVideo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.LabelDataValidation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.ReleaseForSaleData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportTrajectoryList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportWarningInformation;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
import com.norlenor.animalhusbandry.trading_side.model.CreateOrder;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrappers around the enterprise-side API: each method fetches the service from the
 * RetrofitUtils singleton, applies RxHelper.observableIO2Main(activity) and subscribes the
 * caller's observer. Results, errors and loading state therefore all reach the MyObserver passed
 * in; no method here returns a value or throws for a failed request.
 */
public class EnterpriseSideRequestUtils {

    // 根据耳牌动物单条信息
    public static void getAnimalInfoOfLabel(Activity activity, String labelNumber, String farmId, MyObserver<AnimalInfo> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAnimalInfoOfLabel(labelNumber, farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 验证当前养殖场是否有可发布视频
    public static void checkFarmVideo(Activity activity, String farmId, MyObserver<FarmHaveVideo> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkFarmVideo(farmId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 销售发布数据效验
    public static void startReleaseForSaleData(Activity activity, ReleaseForSaleData releaseForSaleData, MyObserver<LabelDataValidation> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().startReleaseForSaleData(releaseForSaleData).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 等待发布列表
    public static void getWaitingForSaleList(Activity activity, int currentPage, int pageSize, MyObserver<List<WaitingForSaleList>> myObserver) {
        // currentPage and pageSize are sent as given; the base page number, whether it starts at 0
        // or 1, is decided by the server, and the same holds for every paged call in this class.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getWaitingForSaleList(currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 下架
    public static void offTheShelfAnimal(Activity activity, String animalId, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().offTheShelfAnimal(animalId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 下单
    public static void createOrder(Activity activity, CreateOrder createOrder, MyObserver<WxPayReqInfo> myObserver) {
        // The order result is a WxPayReqInfo used to start a payment; checkPay below re-queries
        // the payment state by order number after the order exists.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().createOrder(createOrder).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 下单后再次请求 订单支付状态
    public static void checkPay(Activity activity, String orderNumber, MyObserver<WxPayReqInfo> myObserver) {
        // Only the orderNumber is needed here, so it can be called repeatedly after createOrder
        // without resending the order body.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkPay(orderNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取首页交易数据部分接口
    public static void getOrderStatistics(Activity activity, MyObserver<OrderStatisticsBean> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getOrderStatistics().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 养殖场列表
    public static void getCattleFarmList(Activity activity, MyObserver<List<FarmBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCattleFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 取消订单
    public static void onCancelOrder(Activity activity, String orderId, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCancelOrder(orderId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 登出前验证
    public static void checkCodeLogOut(Activity activity, String code, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().checkCodeLogOut(code).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 拒绝理由
    public static void reasonForCancellation(Activity activity, String orderId, String remark, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().reasonForCancellation(orderId, remark).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取删除账号的链接
    public static void cancelAccountUrl(Activity activity, String url, MyObserver<Object> myObserver) {
        // A null or empty url picks the parameterless endpoint; only a non-empty url is forwarded.
        // TextUtils.isEmpty already returns true for null, so the explicit null test changes
        // nothing but keeps the intent visible.
        if (url == null || TextUtils.isEmpty(url)) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().cancelAccountUrl().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            // The same Object observer receives either response, so callers must handle both
            // endpoint results the same way.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().cancelAccountUrl(url).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 校验账号
    public static void onCheckAccount(Activity activity, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onCheckAccount().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 员工列表
    public static void getEmployeeList(Activity activity, MyObserver<List<EmployeeList>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEmployeeList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取代数信息
    public static void getAlgebraInformation(Activity activity, MyObserver<List<AlgebraInformation>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getAlgebraInformation().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 视频列表
    public static void getVideoList(Activity activity, String farmId, int page, int pageSize, MyObserver<List<VideoList>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getVideoList(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 根据title查询视频列表
    public static void searchVideoOfTitle(Activity activity, String title, MyObserver<List<String>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().searchVideoOfTitle(title).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 首页待处理统计 getTransportOrderCount
    public static void getTransportOrderCount(Activity activity, MyObserver<TransportOrderCount> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportOrderCount().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输监管订单列表
    public static void getTransportOrderList(Activity activity, int startStatus, int currentPage, int pageSize, MyObserver<List<TransportOrderList>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportOrderList(startStatus, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输监控详情
    public static void getTransportDetails(Activity activity, String id, String vehicleLicensePlateIds, MyObserver<TransportDetail> myObserver) {
        // The same id/vehicleLicensePlateIds pair is used by getEarTrackDetails, so detail and
        // trajectory for one order are requested with identical arguments.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportDetails(id, vehicleLicensePlateIds).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取轨迹
    public static void getEarTrackDetails(Activity activity, String id, String vehicleLicensePlateIds, MyObserver<List<TransportTrajectoryList>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEarTrackDetails(id, vehicleLicensePlateIds).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输监管预警信息列表
    public static void getEarNotReadAndTemperatureErrorInfo(Activity activity, String orderId, String carNumber, MyObserver<TransportWarningInformation> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getEarNotReadAndTemperatureErrorInfo(orderId, carNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输登记验证耳牌号是否存在
    public static void transportLabelNumberExist(Activity activity, String id, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().transportLabelNumberExist(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 运输登记(isUpdate为true时修改)
    public static void transportRegister(Activity activity, TransportOutCar transportOutCar, boolean isUpdate, MyObserver<Object> myObserver) {
        // isUpdate selects between two endpoints that take the same TransportOutCar body. An
        // update needs the record's existing identity inside transportOutCar, since no separate id
        // is passed.
        if (isUpdate) {
            // The service method is named ransportUpdate on the API interface and is called by
            // that exact name.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().ransportUpdate(transportOutCar).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().transportRegister(transportOutCar).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 获取详情getTransportDetail
    public static void getTransportDetail(Activity activity, String id, MyObserver<TransportOutCar> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportDetail(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 模糊搜索
    public static void getTransportSearch(Activity activity, String regulationNumber, MyObserver<ArrayList<String>> myObserver) {
        // Results arrive as ArrayList<String> rather than List, matching the declared API return
        // type.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getTransportSearch(regulationNumber).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 历史监管查询
    public static void getRegulatoryHistoryList(Activity activity, int currentPage, int pageSize, MyObserver<List<TransportOrderList>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getRegulatoryHistoryList(currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 确认收货
    public static void onConfirmTheGoods(Activity activity, String id, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onConfirmTheGoods(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 提交贷款
    public static void submitLoanApply3045(Activity activity, SubmitLoanBean submitLoanBean, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitLoanApply3045(submitLoanBean).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 品种
    public static void getUserBreedType(Activity activity, MyObserver<List<String>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getUserBreedType().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 登录分配的牧场列表
    public static void getUserFarmList(Activity activity, String userId, MyObserver<List<FarmBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getUserFarmList(userId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 推送配置的牧场列表
    public static void getPushConfigFarmList(Activity activity, MyObserver<List<FarmBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getPushConfigFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 养殖场列表
    public static void getFarmList(Activity activity, MyObserver<List<FarmBean>> myObserver) {
        // The wrapper name getFarmList calls the API method onGetFarmList; the names differ on
        // purpose-neutral grounds and must be kept in step when either side is renamed.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetFarmList().compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 养殖场列表(根据集团id查询)
    public static void getFarmListByCompanyId(Activity activity, String companyId, String keyword, MyObserver<List<FarmBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getFarmListByCompanyId(companyId, keyword).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 集团养殖场耳牌关联
    public static void submitCollectiveBindData(Activity activity, SubmitCollectiveFarmData data, MyObserver<List<SubmitEarTagError>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitCollectiveBindData(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 提交规模养殖场关联
    public static void submitScaleCultivationBindData(Activity activity, SubmitScaleFarmData data, MyObserver<List<EarErrorBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitScaleCultivationBindData(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 提交采购商耳牌关联
    public static void submitBuyerEartagBindData(Activity activity, SubmitScaleFarmData data, MyObserver<List<EarErrorBean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().submitBuyerEartagBindData(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 绑定设备
    public static void onBindCameraDevice(Activity activity, BindCameraDevice data, MyObserver<Object> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onBindCameraDevice(data).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 摄像头(设备列表)
    public static void getCameraScreenFarmList(Activity activity, String farmId, String name, String status, String areaName, String diseaseSiteName, int page, int pageSize, MyObserver<List<CameraDeviceList>> myObserver) {
        // The wrapper name getCameraScreenFarmList forwards to getCameraList. All filter strings
        // are passed as given, including null, with page and pageSize last.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraList(farmId, name, status, areaName, diseaseSiteName, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取播放地址(isRtmp为true时为rtmp地址,否则为flv地址)
    public static void getCameraRTMPUrl(Activity activity, String deviceId, boolean isRtmp, MyObserver<String> myObserver) {
        // Only the two literal values "rtmp" and "flv" are ever sent as the stream type; any other
        // protocol would need a new parameter rather than a boolean.
        String type = isRtmp ? "rtmp" : "flv";
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraRTMPUrl(deviceId, type).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取回看地址(isRtmp为true时为rtmp地址,否则为flv地址)
    public static void getCameraVideoPLayBack(Activity activity, String deviceId, boolean isRtmp, String startTime, String endTime, MyObserver<String> myObserver) {
        // Same mapping as getCameraRTMPUrl. startTime and endTime are forwarded as strings with no
        // parsing or range check, so their format must already match what the server expects.
        String type = isRtmp ? "rtmp" : "flv";
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCameraVideoPLayBack(deviceId, type, startTime, endTime).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取详情
    public static void getBankDetail(Activity activity, boolean isLongYuanLoan, String detailsId, MyObserver<InsuredList3045Bean> myObserver) {
        // isLongYuanLoan switches between the loan-application detail endpoint and the bank detail
        // endpoint. Both results are delivered as InsuredList3045Bean, so the two responses share
        // one model.
        if (isLongYuanLoan) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApplyDetail(detailsId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankDetail(detailsId).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 长远押租列表(1待审批,2已通过,其他为已拒绝)
    public static void getInsurance3045List(Activity activity, String companyId, String farmName, String phone, int currentPage, int pageSize, int appliedType, MyObserver<List<InsuredList3045Bean>> myObserver) {
        // Unlike getLoan3045List, which forwards appliedType to the server, this method maps
        // appliedType to one of three separate endpoints and never sends the number itself.
        if (1 == appliedType) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankPendingList(companyId, farmName, phone, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else if (2 == appliedType) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankPassedList(companyId, farmName, phone, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            // Any appliedType other than 1 or 2, including 0 or negative values, falls through to
            // the refused list. A caller that adds a new status code will silently get refused
            // records unless another branch is added above this one.
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getBankRefuseList(companyId, farmName, phone, currentPage, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 长远贷申请列表
    public static void getLoan3045List(Activity activity, String companyId, String farmName, String phone, int currentPage, int pageSize, int appliedType, MyObserver<List<InsuredList3045Bean>> myObserver) {
        // appliedType is passed through unchanged here, so its meaning is set by the server rather
        // than by the 1/2/other mapping used in getInsurance3045List.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApplyList(companyId, farmName, phone, currentPage, pageSize, appliedType).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 处理押租记录
    public static void getInsuranceRecord(Activity activity, String farmId, int page, int pageSize, MyObserver<List<InsuredList3045Bean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getInsuranceRecord(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 处理长远贷记录
    public static void getLoanApplyHistoryList(Activity activity, String farmId, int page, int pageSize, MyObserver<List<InsuredList3045Bean>> myObserver) {
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getLoanApplyHistoryList(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 获取存栏量
    public static void getCattleInventory(Activity activity, int page, int pageSize, String farmId, MyObserver<CattleInventoryBean> myObserver) {
        // The parameter order differs between this wrapper (page, pageSize, farmId) and the API
        // call (farmId, page, pageSize). Reordering either side without the other would send the
        // paging numbers in the wrong fields.
        RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getCattleInventory(farmId, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
    }

    // 顺磁审核签收列表切换
    public static void getSuchReviewList(Activity activity, boolean isReview, int status, String name, String appliedPerson, String appliedPhone, int page, int pageSize, MyObserver<List<SuchReviewList>> myObserver) {
        // isReview picks the review list when true and the sign list otherwise. Both share the
        // same filter parameters and the SuchReviewList model, so status values are interpreted by
        // whichever endpoint is chosen.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchReviewList(status, name, appliedPerson, appliedPhone, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchSignList(status, name, appliedPerson, appliedPhone, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 顺磁审核签收详情切换
    public static void getSuchReviewDetails(Activity activity, boolean isReview, String id, MyObserver<SuchReviewDetails> myObserver) {
        // Same review/sign switch as getSuchReviewList; the id must belong to the matching kind of
        // record for the chosen endpoint.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchReviewDetails(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().getSuchSignDetails(id).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 顺磁审核修改状态切换
    public static void onChangeSuchReviewStatus(Activity activity, boolean isReview, String id, int status, String remark, MyObserver<Object> myObserver) {
        // status and remark go unchanged to whichever endpoint isReview selects; no status value
        // is checked here.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeSuchReviewStatus(id, status, remark).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onChangeSuchSignStatus(id, status, remark).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }

    // 获取顺磁审核历史记录/顺磁签收
    public static void onGetHistoryRecord(Activity activity, boolean isReview, String name, int page, int pageSize, MyObserver<List<HistorySuchReviewList>> myObserver) {
        // The history of both review and sign records is delivered as HistorySuchReviewList,
        // regardless of which endpoint answered.
        if (isReview) {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onGetHistoryRecord(name, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        } else {
            RetrofitUtils.getInstance().getEnterpriseSideApiUrl().onSuchSignHistoryRecord(name, page, pageSize).compose(RxHelper.observableIO2Main(activity)).subscribe(myObserver);
        }
    }
}
