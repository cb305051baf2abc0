/*
 * Declares the trading-side HTTP calls as a Retrofit interface. Each method pairs a path constant
 * with query or body parameters and returns an RxJava Observable of BaseResponse wrapping the
 * decoded payload. An implementation comes from a Retrofit instance, which resolves each relative
 * path against its base URL. No request is sent until the returned Observable is subscribed. The
 * paths fall under five prefixes: mallInSale, inSale, purchaseOrder, payerUser and compensate.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.trading_side.model.AddressSendBaseStationBean;
import com.norlenor.animalhusbandry.trading_side.model.BuyerOrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.BuyerPurchaseListBean;
import com.norlenor.animalhusbandry.trading_side.model.ChangeReceiverInfoBean;
import com.norlenor.animalhusbandry.trading_side.model.ClaimInformationBean;
import com.norlenor.animalhusbandry.trading_side.model.ClaimLabelBean;
import com.norlenor.animalhusbandry.trading_side.model.CompensateRecordBean;
import com.norlenor.animalhusbandry.trading_side.model.ExpressCompanyBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderLogistics;
import com.norlenor.animalhusbandry.trading_side.model.PlatformOrderCountBean;
import com.norlenor.animalhusbandry.trading_side.model.PurchaseOrderFinish;
import com.norlenor.animalhusbandry.trading_side.model.PurchaseOrderRepeal;
import com.norlenor.animalhusbandry.trading_side.model.PurchasingDetailsBean;
import com.norlenor.animalhusbandry.trading_side.model.SearchExpressRecognitionBean;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;
import com.norlenor.animalhusbandry.trading_side.model.SubmitConpensationBean;
import com.norlenor.animalhusbandry.trading_side.model.TemperatureBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TradingSideApiUrl {

    /**
     * The paths carry no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it. Interface fields are implicitly public static final compile-time constants,
     * which is what lets the annotations below use them as values.
     */
    String CHANGE_RECEIVER_INFO = "mallInSale/changeReceiverInfo";
    String GET_ORDER_LIST = "inSale/orderList";
    String BUYER_ORDER_LIST = "purchaseOrder/purchaseList";
    String BUYER_ORDER_SUBMIT = "purchaseOrder/submit";
    String BUYER_ORDER_UPDATE = "purchaseOrder/update";
    String BUYER_ORDER_REPEAL = "purchaseOrder/repeal";
    String BUYER_ORDER_DETAIL = "purchaseOrder/info";
    String GET_ORDER_DETAIL = "inSale/orderDetail";
    String CONFIRM_RECEIPT_GOODS = "inSale/confirm";
    String ORDER_SHIP = "inSale/orderShip";
    String GET_TEMPERATURE_LIST = "inSale/temperatureList";
    String PLATFORM_ORDER_COUNT = "purchaseOrder/platformCount";
    String PLATFORM_ORDER_LIST = "purchaseOrder/platformList";
    String PURCHASE_ORDER_ACCEPT = "purchaseOrder/accept";
    String PURCHASE_ORDER_UPLOAD = "purchaseOrder/contractUpload";
    String PURCHASE_ORDER_FINISH = "purchaseOrder/finish";
    String PURCHASE_ORDER_BACK = "purchaseOrder/sendBack";
    String GET_ADDRESS_LIST = "payerUser/addressList";
    String ADD_ADDRESS = "payerUser/insertAddress";
    String UPDATE_ADDRESS = "payerUser/updateAddress";
    String DELETE_ADDRESS = "payerUser/deleteAddress";
    String GET_EXPRESS_COMPANY_LIST = "payerUser/getExpressCompanyList";
    String GET_ADDRESS_SEND_BASE_STATION = "payerUser/getFarmAddress";
    String SEND_BACK_SURE = "payerUser/sendBackSure";
    String SEARCH_EXPRESS_RECOGNITION = "payerUser/getExpressRecognition";
    String SEND_BASE_STATION = "payerUser/sendBack";
    String GET_COMPENSATE_INFORMATION = "compensate/getCompensateInformation";
    String SUBMIT_THE_COMPENSATION = "compensate/submitTheCompensation";
    String ADD_LABEL_NUMBER_CLAIM = "compensate/addLabelNumber";
    String CANCEL_COMPENSATE = "compensate/cancelCompensate";
    String GET_COMPENSATE_RECORD = "compensate/getCompensateRecord";

    /**
     * All three parameters are primitive ints, so they always appear in the query string in
     * parameter order. For example, status 1, pageNo 2 and pageSize 10 produce
     * inSale/orderList?status=1&pageNo=2&pageSize=10.
     */
    @GET(GET_ORDER_LIST)//获取销售订单列表
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The converter serializes the whole ChangeReceiverInfoBean as the request body.
     */
    @POST(CHANGE_RECEIVER_INFO)//修改收货信息
    Observable<BaseResponse<ShippingAddressBean>> changeReceiverInfo(@Body ChangeReceiverInfoBean changeReceiverInfoBean);

    /**
     * The Java parameter orderId is sent under the query key orderNum. Retrofit leaves a null
     * String query value out of the URL entirely.
     */
    @GET(GET_ORDER_DETAIL)//获取订单详情
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Query("orderNum") String orderId);

    /**
     * The converter serializes the whole OrderDetailBean as the body, so every populated field is
     * sent, not only the order number.
     */
    @POST(CONFIRM_RECEIPT_GOODS)//确认收货
    Observable<BaseResponse<ShippingAddressBean>> confirmReceiptGoods(@Body OrderDetailBean orderDetailBean);

    @POST(ORDER_SHIP)//生成物流信息
    Observable<BaseResponse<ShippingAddressBean>> orderShip(@Body OrderLogistics orderLogistics);

    /**
     * This uses the same orderId-to-orderNum mapping as getOrderDetail, plus markId to choose
     * which record's readings come back.
     */
    @GET(GET_TEMPERATURE_LIST)//常温运输温湿度
    Observable<BaseResponse<List<TemperatureBean>>> getTemperatureList(@Query("orderNum") String orderId, @Query("markId") String markId);

    /**
     * This call has no parameters, so the request is the bare path.
     */
    @GET(PLATFORM_ORDER_COUNT)//获取平台收购订单数据统计
    Observable<BaseResponse<PlatformOrderCountBean>> getPlatformOrderCount();

    @GET(BUYER_ORDER_LIST)//非平台收购订单列表
    Observable<BaseResponse<List<BuyerPurchaseListBean>>> getBuyerOrderList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Submit and update send the same PurchasingDetailsBean body and differ only in path. Both
     * type the payload as Object, so callers act on success or failure rather than on returned
     * data.
     */
    @POST(BUYER_ORDER_SUBMIT)//提交收购订单
    Observable<BaseResponse<Object>> buyerOrderSubmit(@Body PurchasingDetailsBean purchasingDetailsBean);

    @POST(BUYER_ORDER_UPDATE)//提交再次收购订单
    Observable<BaseResponse<Object>> buyerOrderUpdate(@Body PurchasingDetailsBean purchasingDetailsBean);

    @POST(BUYER_ORDER_REPEAL)//撤销收购订单
    Observable<BaseResponse<Object>> buyerOrderRepeal(@Body PurchaseOrderRepeal purchaseOrderRepeal);

    /**
     * The orderId argument is sent under the query key id.
     */
    @GET(BUYER_ORDER_DETAIL)//获取收购订单信息
    Observable<BaseResponse<BuyerOrderDetailBean>> getBuyerOrderDetail(@Query("id") String orderId);

    /**
     * This returns the same BuyerPurchaseListBean list as getBuyerOrderList, so one list view can
     * show both. It adds an orderStatus filter that is always sent.
     */
    @GET(PLATFORM_ORDER_LIST)//平台收购订单列表
    Observable<BaseResponse<List<BuyerPurchaseListBean>>> getPlatformOrderList(@Query("orderStatus") int orderStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The converter on the Retrofit instance writes the raw String body, so the wire form of the
     * id depends on that converter.
     */
    @POST(PURCHASE_ORDER_ACCEPT)//接受订单
    Observable<BaseResponse<Object>> purchaseOrderAccept(@Body String id);

    @POST(PURCHASE_ORDER_UPLOAD)//上传合同
    Observable<BaseResponse<Object>> purchaseOrderUpload(@Body String id, @Body String contractMaterial);

    @POST(PURCHASE_ORDER_FINISH)//完成交易
    Observable<BaseResponse<Object>> purchaseOrderFinish(@Body PurchaseOrderFinish purchaseOrderFinish);

    @POST(PURCHASE_ORDER_BACK)//退回订单
    Observable<BaseResponse<Object>> purchaseOrderBack(@Body String id, @Body String contractMaterial);

    @GET(GET_ADDRESS_LIST)//获取发货地址列表
    Observable<BaseResponse<List<ShippingAddressBean>>> getAddressList();

    /**
     * All address fields go in the query string of a GET. The boolean defaultFlag is always sent,
     * as true or false. A null String field is dropped from the URL.
     */
    @GET(ADD_ADDRESS)//添加发货地址
    Observable<BaseResponse<ShippingAddressBean>> addAddress(@Query("receiverName") String receiverName, @Query("receiverPhone") String receiverPhone,
                                                             @Query("groupCode") String groupCode, @Query("receiverAddress") String receiverAddress,
                                                             @Query("defaultFlag") boolean defaultFlag);

    /**
     * This takes the same fields as addAddress, plus id to pick the stored address to change.
     */
    @GET(UPDATE_ADDRESS)//更新发货地址
    Observable<BaseResponse<ShippingAddressBean>> updateAddress(@Query("id") String id, @Query("receiverName") String receiverName,
                                                                @Query("receiverPhone") String receiverPhone, @Query("groupCode") String groupCode,
                                                                @Query("receiverAddress") String receiverAddress, @Query("defaultFlag") boolean defaultFlag);

    @GET(DELETE_ADDRESS)//删除发货地址
    Observable<BaseResponse<ShippingAddressBean>> deleteAddress(@Query("id") String id);

    /**
     * Both overloads hit the same path. This one sends only farmId, which comes from the Java
     * parameter orderId.
     */
    @GET(GET_ADDRESS_SEND_BASE_STATION)//寄往场区地址
    Observable<BaseResponse<AddressSendBaseStationBean>> getAddressSendBaseStation(@Query("farmId") String orderId);

    /**
     * This overload adds an orderId query value taken from the parameter named id. Java picks
     * between the two overloads by argument count.
     */
    @GET(GET_ADDRESS_SEND_BASE_STATION)//寄往场区地址
    Observable<BaseResponse<AddressSendBaseStationBean>> getAddressSendBaseStation(@Query("farmId") String orderId, @Query("orderId") String id);

    /**
     * If companyName is null, Retrofit omits the query key, so the request carries no filter.
     */
    @GET(GET_EXPRESS_COMPANY_LIST)//查询物流公司列表
    Observable<BaseResponse<List<ExpressCompanyBean>>> getExpressCompanyList(@Query("companyName") String companyName);

    @GET(SEND_BACK_SURE)//确认寄回
    Observable<BaseResponse<ShippingAddressBean>> sendBackSure(@Query("orderId") String orderId);
    @GET(SEARCH_EXPRESS_RECOGNITION)//物流单号识别
    Observable<BaseResponse<SearchExpressRecognitionBean>> getExpressRecognition(@Query("expressNumber") String expressNumber);
    /**
     * The four values are sent in parameter order as query keys. The payload is typed with the
     * same bean as getExpressRecognition.
     */
    @GET(SEND_BASE_STATION)//寄回基地
    Observable<BaseResponse<SearchExpressRecognitionBean>> sendBaseStation(@Query("orderNum") String orderNum,@Query("orderId") String orderId,
                                                                           @Query("expressCompany") String expressCompany,@Query("expressNumber") String expressNumber);
    @GET(GET_COMPENSATE_INFORMATION)//查询查询索赔信息
    Observable<BaseResponse<ClaimInformationBean>> getCompensateInformation(@Query("orderNum") String orderNum);

    /**
     * The converter serializes the SubmitConpensationBean body, and the payload is decoded as
     * AddressSendBaseStationBean.
     */
    @POST(SUBMIT_THE_COMPENSATION)//提交索赔
    Observable<BaseResponse<AddressSendBaseStationBean>> submitCompensation(@Body SubmitConpensationBean submitConpensationBean);

    /**
     * The label number is sent together with the order number it is attached to.
     */
    @GET(ADD_LABEL_NUMBER_CLAIM)//添加耳标
    Observable<BaseResponse<ClaimLabelBean>> addLabelNumberClaim(@Query("orderNum") String orderNum, @Query("labelNumber") String labelNumber);

    @GET(CANCEL_COMPENSATE)//取消索赔
    Observable<BaseResponse<AddressSendBaseStationBean>> cancelCompensate(@Query("id") String id);

    /**
     * This takes the same single orderNum key as getCompensateInformation but returns
     * CompensateRecordBean.
     */
    @GET(GET_COMPENSATE_RECORD)//查询查询索赔记录
    Observable<BaseResponse<CompensateRecordBean>> getCompensateRecord(@Query("orderNum") String orderNum);

}
