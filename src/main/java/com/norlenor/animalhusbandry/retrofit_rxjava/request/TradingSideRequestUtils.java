/*
 * Static wrappers for the trading-side network calls, shared by seller and buyer screens. Each
 * method takes the API object from RetrofitUtils.getInstance().getTradingSideApiUrl() and calls
 * one endpoint with the caller's arguments. It applies the transformer returned by
 * RxHelper.observableIO2Main(context) and subscribes the caller's MyObserver, which receives the
 * typed result. The class keeps no state and returns nothing, so results reach the caller only
 * through that observer. A few methods pick between two endpoints from an argument, or wrap loose
 * arguments into a request object before sending.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.request;

import android.app.Activity;
import android.text.TextUtils;

import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;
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

import java.util.List;

//交易侧相关网络请求
public class TradingSideRequestUtils {
    //分页查询订单记录(卖方)
    public static void getOrderList(Activity context, int orderType, int page, int pageSize, MyObserver<List<OrderBean>> myObserver) {
        // orderType, page and pageSize are forwarded unchanged with no range check, so page
        // numbering and valid sizes are whatever the endpoint accepts.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getOrderList(orderType, page, pageSize)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }
    //分页查询订单记录(买方)
    public static void getBuyerOrderList(Activity context, int page,int pageSize, MyObserver<List<BuyerPurchaseListBean>> myObserver) {
        // Unlike the seller list, this one takes no order type; only page and pageSize are sent.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getBuyerOrderList(page,pageSize)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //获取平台订单(买方)
    public static void getPlatformOrderList(Activity context, int orderType,int page, int pageSize, MyObserver<List<BuyerPurchaseListBean>> myObserver) {
        // The result type matches getBuyerOrderList, so one observer type can serve both buyer
        // lists; orderType is forwarded as the first argument.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getPlatformOrderList(orderType,page,pageSize)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //获取平台订单数量
    public static void getPlatformOrderCount(Activity context, MyObserver<PlatformOrderCountBean> myObserver) {
        // No arguments are sent; the count bean is delivered to the observer.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getPlatformOrderCount()
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    // 获取订单详情
    public static void getOrderDetail(Activity context, String orderId, MyObserver<OrderDetailBean> myObserver) {
        // Seller-side detail; getBuyerOrderDetail takes the same orderId string but yields a
        // different bean type.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getOrderDetail(orderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }


    // 获取该订单的温度湿度数据
    public static void getTemperatureList(Activity context, String orderId, String batchId, MyObserver<List<TemperatureBean>> myObserver) {
        // orderId and batchId are forwarded in that order without any emptiness check.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getTemperatureList(orderId,batchId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

//获取快递公司列表 name：快递公司名称
public static void getExpressCompanyList(Activity context, String name, MyObserver<List<ExpressCompanyBean>> myObserver) {
    // name is passed as given, and the matching companies come back as one unpaged list.
    RetrofitUtils.getInstance().getTradingSideApiUrl().getExpressCompanyList(name)
            .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
}

//查询快递单号 code：快递编号
public static void getExpressRecognition(Activity context, String code, MyObserver<SearchExpressRecognitionBean> myObserver) {
    // The result bean is the same type sendBaseStation reports, so one observer type fits both
    // calls.
    RetrofitUtils.getInstance().getTradingSideApiUrl().getExpressRecognition(code)
            .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
}


 //获取订单详情(买方)
    public static void getBuyerOrderDetail(Activity context, String orderId, MyObserver<BuyerOrderDetailBean> myObserver) {
        // Buyer counterpart of getOrderDetail; only orderId is sent.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getBuyerOrderDetail(orderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }



    //  出苗基站寄件
    public static void sendBaseStation(Activity context, String orderId,String baseStationId, String expressCompany,String code,MyObserver<SearchExpressRecognitionBean> myObserver) {
        // All four arguments are Strings sent in the order orderId, baseStationId, expressCompany,
        // code, so a swapped argument at a call site would not be caught at compile time.
        RetrofitUtils.getInstance().getTradingSideApiUrl().sendBaseStation(orderId,baseStationId,expressCompany,code)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //增加标签赔付
    public static void addLabelNumberClaim(Activity context, String orderId,String grssDto, MyObserver<ClaimLabelBean> myObserver) {
        // grssDto is a plain String, so any claim data has to be put into string form before this
        // call.
        RetrofitUtils.getInstance().getTradingSideApiUrl().addLabelNumberClaim(orderId,grssDto)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //获取出苗基站地址信息，orderId为空时只按基站ID查询
    public static void getAddressSendBaseStation(Activity context, String baseStationId,String orderId,MyObserver<AddressSendBaseStationBean> myObserver) {
        // TextUtils.isEmpty is true for both null and "", so either value picks the one-argument
        // request.
        if (TextUtils.isEmpty(orderId)){
            // Only baseStationId is sent here; the empty orderId is dropped instead of being
            // passed along.
            RetrofitUtils.getInstance().getTradingSideApiUrl().getAddressSendBaseStation(baseStationId)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
        }else {
            // With a non-empty orderId, the two-argument overload is used, with baseStationId
            // first and orderId second.
            RetrofitUtils.getInstance().getTradingSideApiUrl().getAddressSendBaseStation(baseStationId,orderId)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
        }

    }


    //取消赔付
    public static void cancelCompensate(Activity context, String orderId,MyObserver<AddressSendBaseStationBean> myObserver) {
        // The observer is typed with AddressSendBaseStationBean even though this cancels a claim.
        // submitCompensation uses the same type, so one observer class can serve both.
        RetrofitUtils.getInstance().getTradingSideApiUrl().cancelCompensate(orderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

//查看赔付记录
    public static void getCompensateRecord(Activity context, String orderId,MyObserver<CompensateRecordBean> myObserver) {
        // Only orderId is sent; the record bean comes back through the observer.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getCompensateRecord(orderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

//赔付信息查看
    public static void getCompensateInformation(Activity context, String orderId,MyObserver<ClaimInformationBean> myObserver) {
        // It takes the same single orderId as getCompensateRecord but yields ClaimInformationBean
        // instead.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getCompensateInformation(orderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

//提交赔付
    public static void submitCompensation(Activity context, SubmitConpensationBean submitConpensationBean, MyObserver<AddressSendBaseStationBean> myObserver) {
        // The whole bean is passed on as built by the caller; no field is checked or filled in
        // here.
        RetrofitUtils.getInstance().getTradingSideApiUrl().submitCompensation(submitConpensationBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //获取地址
    public static void getAddressList(Activity context, MyObserver<List<ShippingAddressBean>> myObserver) {
        // No arguments are sent; every saved address comes back as one list.
        RetrofitUtils.getInstance().getTradingSideApiUrl().getAddressList()
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //有地址ID则更新地址，否则新增地址
    public static void addOrChangeAddress(Activity context, String currentId,String receiverName, String mobile,String region,String detailAddress,boolean isDefault,MyObserver<ShippingAddressBean> myObserver) {
        // A currentId that is neither null nor "" marks an existing address to update. For
        // example, currentId "" falls through to addAddress.
        if (!TextUtils.isEmpty(currentId)){
            // currentId leads, followed by the same five fields addAddress takes in the same
            // order, so both branches share one argument list apart from the id.
            RetrofitUtils.getInstance().getTradingSideApiUrl().updateAddress(currentId,receiverName,mobile,region,detailAddress,isDefault)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
        }else {
            // No id is sent when adding, so the new address gets its identity from the endpoint's
            // response.
            RetrofitUtils.getInstance().getTradingSideApiUrl().addAddress(receiverName,mobile,region,detailAddress,isDefault)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
        }
    }

    //删除地址
    public static void deleteAddress(Activity context, String addressId, MyObserver<ShippingAddressBean> myObserver) {
        // Only addressId is sent; the result is typed as ShippingAddressBean, like several confirm
        // calls below.
        RetrofitUtils.getInstance().getTradingSideApiUrl().deleteAddress(addressId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

      //返寄父代基地确认 确认-货已收到
      public static void sendBackSure(Activity context, String orderId, MyObserver<ShippingAddressBean> myObserver) {
          // Only orderId is sent to confirm the returned goods arrived.
          RetrofitUtils.getInstance().getTradingSideApiUrl().sendBackSure(orderId)
                  .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
      }

  //返寄父代修改收货人名字手机号码
    public static void changeReceiverInfo(Activity context, String userName,String phone, MyObserver<ShippingAddressBean> myObserver) {
        // The name and phone are wrapped in one request object, constructed with userName first
        // and then phone.
        ChangeReceiverInfoBean receiverInfoBean = new ChangeReceiverInfoBean(userName,phone);
        // No order id goes with this change; only the wrapped name and phone are sent.
        RetrofitUtils.getInstance().getTradingSideApiUrl().changeReceiverInfo(receiverInfoBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //确认收货
    public static void confirmReceiptGoods(Activity context, OrderDetailBean orderDetailBean, MyObserver<ShippingAddressBean> myObserver) {
        // The entire detail bean, not just an id, is passed as the request argument.
        RetrofitUtils.getInstance().getTradingSideApiUrl().confirmReceiptGoods(orderDetailBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //父代物流发货
    public static void orderShip(Activity context, OrderLogistics orderLogistics, MyObserver<ShippingAddressBean> myObserver) {
        // The logistics object is forwarded whole; its fields are not inspected here.
        RetrofitUtils.getInstance().getTradingSideApiUrl().orderShip(orderLogistics)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //提交或更新采购订单信息
    public static void buyerOrderUpdate(Activity context, PurchasingDetailsBean purchasingDetailsBean,boolean isSubmit,MyObserver<Object> myObserver) {
        // isSubmit chooses the endpoint: true calls buyerOrderSubmit and false calls
        // buyerOrderUpdate, both with the same bean and an Object-typed observer.
        if (isSubmit){
            // Submit path, taken when isSubmit is true.
            RetrofitUtils.getInstance().getTradingSideApiUrl().buyerOrderSubmit(purchasingDetailsBean)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
        }else {
            // Update path, taken when isSubmit is false, with the identical bean.
            RetrofitUtils.getInstance().getTradingSideApiUrl().buyerOrderUpdate(purchasingDetailsBean)
                    .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
        }
    }

    //退单
    public static void purchaseOrderBack(Activity context, String orderId,String reason, MyObserver<Object> myObserver) {
        // orderId and reason are forwarded as given; reason is not checked for null or emptiness.
        RetrofitUtils.getInstance().getTradingSideApiUrl().purchaseOrderBack(orderId,reason)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }
    //收购基站同意收购
    public static void purchaseOrderAccept(Activity context, String orderId, MyObserver<Object> myObserver) {
        // Only orderId is sent when the station accepts the purchase.
        RetrofitUtils.getInstance().getTradingSideApiUrl().purchaseOrderAccept(orderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }
    //买方撤销
    public static void buyerOrderRepeal(Activity context, String orderId, MyObserver<Object> myObserver) {
        // Unlike purchaseOrderBack, the id is wrapped in a PurchaseOrderRepeal object before it is
        // sent.
        PurchaseOrderRepeal purchaseOrderRepeal = new PurchaseOrderRepeal(orderId);
        // The wrapper, not the bare orderId, is the request argument.
        RetrofitUtils.getInstance().getTradingSideApiUrl().buyerOrderRepeal(purchaseOrderRepeal)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //收购基站上传检疫证明 批次订单ID orderId  检疫证明 certificate
    public static void purchaseOrderUpload(Activity context, String orderId, String certificate, MyObserver<Object> myObserver) {
        // certificate is a String, so the quarantine proof must already be in string form when
        // passed.
        RetrofitUtils.getInstance().getTradingSideApiUrl().purchaseOrderUpload(orderId,certificate)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

    //收购基站完成采购
    public static void purchaseOrderFinish(Activity context, PurchaseOrderFinish params, MyObserver<Object> myObserver) {
        // params is forwarded whole; building it is left to the caller.
        RetrofitUtils.getInstance().getTradingSideApiUrl().purchaseOrderFinish(params)
                .compose(RxHelper.observableIO2Main(context)).subscribe(myObserver);
    }

}
