/*
 * Shows one livestock sale order to the selling side and drives its next step: view, cancel, ship,
 * contact the buyer or driver, confirm the base station came back, or open claims. The order
 * number and a starting status come from the launching intent. onChangeViewOfStatus lays the
 * screen out from that status. getOrderDetail then fetches the order, stores it in
 * orderDetailBean, and lets showData overwrite status with the server's order status and fill in
 * the text. onViewClick reads both status and orderDetailBean to decide what each bottom button
 * does. Map helpers draw start and end markers, track points and a polyline onto the embedded AMap
 * view, whose lifecycle this activity forwards.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.location.AMapViewManager;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ZpPhoneEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.activity.TradingLivestockTemperatureActivity;
import com.norlenor.animalhusbandry.trading_side.activity.TradingMyOrderListActivity;
import com.norlenor.animalhusbandry.trading_side.adapter.TradingIntentionDetailListAdapter;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderLatLogList;
import com.norlenor.animalhusbandry.trading_side.model.OrderLogistics;
import com.norlenor.animalhusbandry.trading_side.model.OrderMapViewInfo;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity acts as three listeners: the AMap info-window adapter for marker popups, the list
 * adapter's photo callback for weight photos, and the child-click listener for the temperature
 * button in each list row.
 */
public class IntentionDetailActivity extends BaseActivity implements
        AMap.InfoWindowAdapter,
        TradingIntentionDetailListAdapter.OnInformationPhotoListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 订单编号
     */
    private String orderNum;
    /**
     * status
     */
    private int status;
    private TextView tvAddressName;
    private RelativeLayout shapeLayoutDeliveryInformation;
    private LinearLayout shapeLayoutProve;
    private ShapeTextView tvCancelOrder;
    private ShapeTextView tvLeft;
    private ShapeTextView tvRight;
    private TextView tvDeliveryTitle;
    private TextView tvProve;
    private TextView tvTimeTitle;
    private TextView address;
    private TextView tvOrderAddress;
    private LinearLayout llLicensePlateLayout;
    private TextView tvOrderNumber;
    /**
     * Proof image URL that came back from the server with the order. Clicking ivCertificateUrl
     * enlarges it, and that click does nothing while it is empty.
     */
    private String quarantineProveUrl;
    /**
     * 检疫检验证明
     */
    private String certificateWaitingUrl;
    private MapView mvShippingMapView;
    private TextView tvLicense;
    private TextView tvNumber;
    private TextView tvAddress;
    /**
     * Starts as an empty bean rather than null, so click handlers can call its getters before
     * getOrderDetail succeeds. The getters may still return null or zero until then.
     */
    private OrderDetailBean orderDetailBean = new OrderDetailBean();
    private EditText etNumberPlate;
    private EditText etBaseStation;
    private EditText etDriverName;
    private ZpPhoneEditText etDriverMobel;
    private ImageView ivCertificateWaiting;
    private ImageView ivCertificateUrl;
    private TextView tvShippingHitMessage;
    private RecyclerView recycler;
    private TextView tvShippingStatus;
    private TradingIntentionDetailListAdapter adapter;
    /**
     * Counts shown in the marker info window and track points drawn by setMapDataToView. When it
     * is null, the info window falls back to zeros.
     */
    private OrderMapViewInfo orderMapViewInfo;

    /**
     * The extra keys "orderNum" and "status" must match the ones read in initViewsAndEvents. A
     * missing status is read there as 1.
     */
    public static void start(Context context, String orderId, int status) {
        Intent intent = new Intent(context, IntentionDetailActivity.class);
        intent.putExtra("orderNum", orderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Missing extras leave orderNum null and status 1.
        orderNum = getIntent().getStringExtra("orderNum");
        status = getIntent().getIntExtra("status", 1);
        llLicensePlateLayout = findViewById(R.id.tvLicensePlate);
        tvDeliveryTitle = findViewById(R.id.tvDeliveryTitle);
        shapeLayoutDeliveryInformation = findViewById(R.id.shapeLayoutDeliveryInformation);
        tvCancelOrder = findViewById(R.id.tvCancelOrder);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        tvProve = findViewById(R.id.tvProve);
        tvTimeTitle = findViewById(R.id.tvTimeTitle);
        address = findViewById(R.id.tvSendAddressName);
        tvOrderAddress = findViewById(R.id.tvOrderAddress);
        tvOrderNumber = findViewById(R.id.tvOrderNumber);
        tvLicense = findViewById(R.id.tvLicense);
        tvNumber = findViewById(R.id.tvNumber);
        tvAddress = findViewById(R.id.tvAddress);
        etNumberPlate = findViewById(R.id.etNumberPlate);
        etBaseStation = findViewById(R.id.etBaseStation);
        etDriverName = findViewById(R.id.etDriverName);
        etDriverMobel = findViewById(R.id.etDriverMobel);
        ivCertificateWaiting = findViewById(R.id.ivCertificate);
        ivCertificateUrl = findViewById(R.id.ivCertificateUrl);
        tvAddressName = findViewById(R.id.tvAddressName);
        shapeLayoutProve = findViewById(R.id.shapeLayoutProve);
        mvShippingMapView = findViewById(R.id.mvShippingMap);
        tvShippingHitMessage = findViewById(R.id.tvShippingHitMessage);
        tvShippingStatus = findViewById(R.id.tvShippingStatus);
        // All five clickable views go through the one onViewClick switch, which branches on view
        // id and then on status.
        tvCancelOrder.setOnClickListener(this::onViewClick);
        tvLeft.setOnClickListener(this::onViewClick);
        tvRight.setOnClickListener(this::onViewClick);
        ivCertificateWaiting.setOnClickListener(this::onViewClick);
        ivCertificateUrl.setOnClickListener(this::onViewClick);
        recycler = findViewById(R.id.recycler);
        // AMap's MapView must receive onCreate with the saved state before use. The other
        // lifecycle callbacks below forward onResume, onPause, onSaveInstanceState and onDestroy
        // the same way.
        mvShippingMapView.onCreate(savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the intent's status at construction. Later reassignments of the status
        // field in showData are not passed to it.
        adapter = new TradingIntentionDetailListAdapter(new ArrayList<>(), status, true);
        adapter.setOnInformationPhotoListener(this);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The detail request is issued first, but the views are laid out by onChangeViewOfStatus
        // from the intent status. When the response arrives, showData adjusts them for the
        // server's status.
        getOrderDetail();
        onChangeViewOfStatus();
    }

    /**
     * 根据不同的订单状态改变界面
     */
    private void onChangeViewOfStatus() {
        // The cancel button is visible only for status 0. For status 4 it is hidden again
        // explicitly further down.
        tvCancelOrder.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // 设置底部按钮
        if (status == 0) {
            initToolbar("意向订单详情");
            shapeLayoutProve.setVisibility(View.VISIBLE);
        } else if (1 == status) {
            initToolbar("待发货订单详情");
            shapeLayoutProve.setVisibility(View.VISIBLE);
            llLicensePlateLayout.setVisibility(View.GONE);
            // Status 1 is the only state that shows the delivery form: plate, base-station code,
            // driver name and phone, plus the proof upload.
            shapeLayoutDeliveryInformation.setVisibility(View.VISIBLE);
            tvLeft.setText("联系买家");
            tvRight.setText("确认发货");
            // Builds a two-line title: "发货信息" plus a red required-field note, then a red asterisk
            // before the proof label. This marks the proof as mandatory, matching the check in
            // onViewClick.
            SpanUtils.with(tvDeliveryTitle)
                    .append("发货信息")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .appendLine("（*号为必填选项)")
                    .setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                    .append("*")
                    .setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                    .append("检疫检验证明")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .create();
        } else if (2 == status) {
            initToolbar("运输中订单详情");
            shapeLayoutProve.setVisibility(View.GONE);
            llLicensePlateLayout.setVisibility(View.VISIBLE);
            tvLeft.setText("联系买家");
            tvRight.setText("联系司机");
            // Mode 5 restyles the left button as a plain filled "联系买家" button with no icon. The
            // first argument is a style code, not the order status.
            changeBottomUIStatus(5, 0);
        } else if (3 == status) {
            initToolbar("已完成订单详情");
            llLicensePlateLayout.setVisibility(View.VISIBLE);
            shapeLayoutProve.setVisibility(View.GONE);
        } else if (4 == status) {
            initToolbar("已完成订单详情");
            llLicensePlateLayout.setVisibility(View.GONE);
            shapeLayoutProve.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            // Status 4 hides the right button, so only the restyled left button remains.
            changeBottomUIStatus(5, 0);
        }
    }

    /**
     * Opens the pick-or-preview dialog with the current upload URL. When that URL is empty, it is
     * passed through as is. Both callbacks dismiss the shared LoadingDialog.
     */
    public void onStartChoosePicture(String url) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, url, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String imageUrl) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // An empty URL from a "successful" upload is ignored, so the previous
                // certificateWaitingUrl and image stay in place.
                if (!TextUtils.isEmpty(imageUrl)) {
                    certificateWaitingUrl = imageUrl;
                    ImageLoadUtil.loadSelectPicCommon(mActivity, imageUrl, ivCertificateWaiting);
                }
            }

            @Override
            public void onUploadFailure(String imageUrl, String errorMessage) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
            }

            @Override
            public void onUploadProgress(int progress) {

            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivCertificate:
                // Reuses the last uploaded URL, so the dialog can offer a preview of it.
                onStartChoosePicture(certificateWaitingUrl);
                break;
            case R.id.ivCertificateUrl:
                if (TextUtils.isEmpty(quarantineProveUrl)) {
                    return;
                }
                showEnlarge(quarantineProveUrl);
                break;
            case R.id.tvCancelOrder:
                // 显示取消订单弹窗
                onShowCancelOrderDialog();
                break;
            case R.id.tvLeft:
                // In status 3 the left button opens claim details, but only when at least one head
                // has a claim. With a count of 0 the tap is swallowed. In every other status it
                // dials the buyer.
                if (3 == status){
                    if (orderDetailBean.getCompensateMarkCount() == 0){
                        return;
                    }
                    ClaimDetailsActivity.start(mActivity, orderDetailBean.getOrderNum(), true);
                }else{
                    onContactService(orderDetailBean.getBuyerMobile());
                }
                break;
            case R.id.tvRight:
                if (0 == status) {
                    // Status 0 goes to payment with the order id, the amount and the order number.
                    PaymentMethodActivity.start(mActivity,
                            orderDetailBean.getOrderId(),
                            orderDetailBean.getPayAmount(),
                            orderDetailBean.getOrderNum());
                } else if (1 == status) {
                    // Checks run in this order and stop at the first failure with its own toast:
                    // proof image, plate, base-station code, driver name, driver phone present,
                    // driver phone format. Only when all pass is an OrderLogistics built.
                    if (TextUtils.isEmpty(certificateWaitingUrl)) {
                        ZhoRonToast.getInstance().showCenterText("请上传检疫检验证明");
                        return;
                    }
                    String numberPlate = etNumberPlate.getText().toString().trim();
                    if (TextUtils.isEmpty(numberPlate)) {
                        ZhoRonToast.getInstance().showCenterText("请输入车牌号码");
                        return;
                    }
                    String baseStation = etBaseStation.getText().toString().trim();
                    if (TextUtils.isEmpty(baseStation)) {
                        ZhoRonToast.getInstance().showCenterText("请输入基站编号");
                        return;
                    }
                    String driverName = etDriverName.getText().toString().trim();
                    if (TextUtils.isEmpty(driverName)) {
                        ZhoRonToast.getInstance().showCenterText("请输入司机姓名");
                        return;
                    }
                    // The phone comes from ZpPhoneEditText.getPhoneText rather than getText. It is
                    // then validated with RegexUtils.isMobileExact.
                    String phoneNumber = etDriverMobel.getPhoneText();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ZhoRonToast.getInstance().showCenterText("请输入司机电话号码");
                        return;
                    }
                    if (!RegexUtils.isMobileExact(phoneNumber)) {
                        ZhoRonToast.getInstance().showCenterText("请输入正确的手机号码");
                        return;
                    }
                    OrderLogistics orderLogistics = new OrderLogistics();
                    orderLogistics.setOrderId(orderDetailBean.getOrderId());
                    orderLogistics.setLicensePlate(numberPlate);
                    // The base-station code typed by the user is sent as the logistics device
                    // code.
                    orderLogistics.setDeviceCode(baseStation);
                    orderLogistics.setDriverPhone(phoneNumber);
                    orderLogistics.setDriverName(driverName);
                    orderLogistics.setQuarantineProveUrl(certificateWaitingUrl);
                    // 发货
                    orderShip(orderLogistics);
                } else if (2 == status) {
                    // Calls getOrderLogistics() without a null check, so status 2 and 4 assume the
                    // order already has logistics data.
                    onContactService(orderDetailBean.getOrderLogistics().getDriverPhone());
                } else if (3 == status) {
                    // A device express status of 2 means the button already reads "基站已确认收回" (see
                    // changeBottomUIStatus mode 4), so the tap does nothing. Any other value asks
                    // the user to confirm receipt.
                    if (2 == orderDetailBean.getDeviceExpressStatus()) {
                        return;
                    } else {
                        confirmBaseStation();
                    }
                } else if (4 == status) {
                    onContactService(orderDetailBean.getOrderLogistics().getDriverPhone());
                }
                break;
        }
    }

    /**
     * 显示取消订单弹窗
     */
    private void onShowCancelOrderDialog() {
        DialogUtils.getInstance().onShowCenterPromptDialog(
                mActivity,
                "取消订单后，可以再次购买",
                new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Uses the order id from the loaded bean, not orderNum from the intent.
                        onCancelOrder(orderDetailBean.getOrderId());
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }
        );
    }

    /**
     * 取消订单
     */
    private void onCancelOrder(String orderId) {
        EnterpriseSideRequestUtils.onCancelOrder(mActivity, orderId, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("取消成功");
                // On success this closes any open MyOrderListActivity, opens the trading order
                // list with argument 3, and then finishes this screen.
                ActivityUtils.finishActivity(MyOrderListActivity.class);
                TradingMyOrderListActivity.start(mActivity, 3);
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // 失败了
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    private void showEnlarge(String imgUrl) {
        // Full-screen preview of a single image URL, shared by the proof image and the list's
        // weight photos.
        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, imgUrl);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvShippingMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvShippingMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvShippingMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Besides the map view, this tears down the DialogUtils and AMapViewManager singletons
        // used by this screen.
        super.onDestroy();
        mvShippingMapView.onDestroy();
        DialogUtils.getInstance().onDestroyInstance();
        AMapViewManager.getInstance().onDestroyInstance();
    }


    private void getOrderDetail() {
        // On success, a null body is ignored and the empty initial bean is kept. On failure, the
        // screen shows the message and closes, since it has nothing to display.
        TradingSideRequestUtils.getOrderDetail(mActivity, orderNum, new MyObserver<OrderDetailBean>(mActivity) {
            @Override
            public void onSuccess(OrderDetailBean data) {
                if (data != null) {
                    // Stored before showData so click handlers read the fresh order even if
                    // rendering returns early in some branch.
                    orderDetailBean = data;
                    showData(data);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    /**
     * Shipment start point (logistics start coordinates) and end point (receiver coordinates).
     * They are set in showData and consumed by setMapDataToView.
     */
    private LatLng startLocalLatLng;
    private LatLng endLocalLatLng;

    /**
     * 订单发货
     *
     * @param orderLogistics
     */
    private void orderShip(OrderLogistics orderLogistics) {
        // Submits the shipping form. The response body is not used.
        TradingSideRequestUtils.orderShip(mActivity, orderLogistics, new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean data) {
                ZhoRonToast.getInstance().showCenterText("发货成功");
                // After finishing, this posts an event with code 188 and arguments 2 and false on
                // the default EventBus, so other subscribed screens can react to the shipment.
                finish();
                EventBus.getDefault().post(new MessageEvent<>(188,2,false));
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // Failure keeps the form filled so the user can correct it and resubmit.
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void showData(OrderDetailBean data) {
        // Reads the claim count and the logistics block up front. The logistics block may be null,
        // and the status 2 branch checks for that.
        int compensateMarkCount = data.getCompensateMarkCount();
        OrderLogistics orderLogistics = data.getOrderLogistics();
        address.setText(data.getReceiverAddress());
        SpanUtils.with(tvShippingHitMessage).append("运输险：").setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .appendLine("运输结束，如发生意外，请发起理赔")
                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                .create();
        SpanUtils.with(tvOrderNumber)
                .appendLine("订单编号：" + data.getOrderNum())
                .append("买家：" + data.getBuyerName())
                .setBold()
                .create();
        // Replaces the intent's status with the server's, so later clicks branch on the real order
        // state even if the caller passed a different one.
        status = data.getOrderStatus();
        if (status == 0) {
            // Status 0 only shows guidance: the proof is photographed and uploaded on the shipping
            // day.
            SpanUtils.with(tvProve)
                    .append("检疫检验证明：")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .setBold()
                    .append("发货当日拍照上传")
                    .setForegroundColor(ColorUtils.getColor(R.color.trading_hint_blue))
                    .create();
            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(data.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("")
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
        } else if (1 == status) {
            // The trailing newline is added by hand because this piece is appended with append,
            // which, unlike appendLine, adds no line break.
            String payPoundageTime = "支付时间：" + data.getPayPoundageTime() + "\n";
            // Hides the proof section that onChangeViewOfStatus made visible for status 1.
            shapeLayoutProve.setVisibility(View.GONE);
            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(data.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append(payPoundageTime)
                    .append("支付状态：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine("已支付平台保证金")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
        } else if (2 == status) {
            if (orderLogistics != null) {
                // Start comes from the logistics record's start coordinates and end from the
                // receiver coordinates. Both are left null when there is no logistics record.
                startLocalLatLng = new LatLng(orderLogistics.getStLatitude(), orderLogistics.getStLongitude());
                endLocalLatLng = new LatLng(data.getReceiverLatitude(), data.getReceiverLongitude());
            }
            if (orderLogistics != null) {
                SpanUtils.with(tvLicense)
                        .appendLine("车辆信息：" + orderLogistics.getLicensePlate())
                        .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .setBold()
                        .append("司机：")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                        .appendLine(orderLogistics.getDriverName())
                        .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .appendLine("检疫检验证明：")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                        .create();
                // Stored so a tap on ivCertificateUrl can enlarge the same image loaded here.
                quarantineProveUrl = data.getQuarantineProveUrl();
                ImageLoadUtil.loadSelectPicCommon(mActivity, data.getQuarantineProveUrl(), ivCertificateUrl);
                tvAddress.setText(orderLogistics.getStPlace());
                // The number line is hidden and the start place goes into tvAddress instead.
                tvNumber.setVisibility(View.GONE);
                SpanUtils.with(tvTimeTitle)
                        .append("创建时间：")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                        .appendLine(data.getCreateTime())
                        .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .append("支付状态：")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                        .appendLine("养殖场已支付平台保证金")
                        .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .append("此订单运输，由平台担负运输保险服务")
                        .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                        .setFontSize(12, true)
                        .create();
            } else if (3 == status) {
                // With no claims the left button is hidden. Otherwise it becomes an outlined
                // "保险理赔N头，查看理赔记录" button, for example N = 3 gives "保险理赔3头，查看理赔记录".
                if (compensateMarkCount == 0 && status ==3){
                    tvLeft.setVisibility(View.GONE);
                }else {
                    changeBottomUIStatus(2, compensateMarkCount);
                }
                // The right button shows either the grey "already returned" style (device express
                // status 2) or the active "确认收到基站" style (any other value), matching the click
                // rule in onViewClick.
                if (2 == data.getDeviceExpressStatus()) {
                    changeBottomUIStatus(4, compensateMarkCount);
                } else {
                    changeBottomUIStatus(3, compensateMarkCount);
                }
                if (orderLogistics != null) {
                    startLocalLatLng = new LatLng(orderLogistics.getStLatitude(), orderLogistics.getStLongitude());
                    endLocalLatLng = new LatLng(data.getReceiverLatitude(), data.getReceiverLongitude());
                }
                if (orderLogistics != null) {
                    SpanUtils.with(tvLicense)
                            .appendLine("车辆信息：" + orderLogistics.getLicensePlate())
                            .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                            .setBold()
                            .append("司机：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                            .appendLine(orderLogistics.getDriverName())
                            .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                            .appendLine("检疫检验证明：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                            .create();
                    quarantineProveUrl = data.getQuarantineProveUrl();
                    ImageLoadUtil.loadSelectPicCommon(mActivity, data.getQuarantineProveUrl(), ivCertificateUrl);
                    tvAddress.setText(orderLogistics.getStPlace());
                    tvNumber.setVisibility(View.GONE);
                    String compensateNum = data.getCompensateNum();
                    // Without a claim number, the timeline ends with the receive-time label and no
                    // value. With one, it adds the receive time and the claim number.
                    if (TextUtils.isEmpty(compensateNum)) {
                        SpanUtils.with(tvTimeTitle)
                                .append("创建时间：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine(data.getCreateTime())
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("支付时间：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine(data.getPayPoundageTime())
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("订单状态：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine("已发货")
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("收货时间：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .append("此订单运输，由平台担负运输保险服务")
                                .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                                .setFontSize(12, true)
                                .create();
                    } else {
                        SpanUtils.with(tvTimeTitle)
                                .append("创建时间：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine(data.getCreateTime())
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("支付时间：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine(data.getPayPoundageTime())
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("订单状态：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine("已发货")
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("收货时间：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine(data.getReceiveTime())
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("理赔单号：")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                                .appendLine(compensateNum)
                                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                                .append("此订单运输，由平台担负运输保险服务")
                                .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                                .setFontSize(12, true)
                                .create();
                    }
                } else if (4 == status) {
                    llLicensePlateLayout.setVisibility(View.GONE);
                    shapeLayoutProve.setVisibility(View.GONE);
                    tvCancelOrder.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    // Mode 6 is the filled left "联系买家" button in the theme color.
                    changeBottomUIStatus(6, 0);
                    shapeLayoutProve.setVisibility(View.GONE);
                    SpanUtils.with(tvTimeTitle)
                            .append("创建时间：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                            .appendLine(data.getCreateTime())
                            .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                            .append("订单状态：")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                            .appendLine("已取消")
                            .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                            .create();
                }
                // Clears and then refills the list with the order's sale detail rows, and repeats
                // the receiver address in the lower address view.
                adapter.getData().clear();
                adapter.setNewData(data.getSaleDetailDtoList());
                tvOrderAddress.setText(data.getReceiverAddress());
            }
        }
    }

    /**
     * 运输时候的物流点
     *
     * @param localLatLng 经纬度
     * @return 返回物流点对象
     */
    private MarkerOptions createLogisticsPoint(LatLng localLatLng) {
        // A 10dp white circle with a 1dp theme-colored border. It is rendered to a bitmap by
        // BitmapDescriptorFactory.fromView and used as the marker icon.
        ShapeTextView shapeTextView = new ShapeTextView(Utils.getApp());
        shapeTextView.getShapeDrawableBuilder().setShape(GradientDrawable.OVAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        shapeTextView.setLayoutParams(params);
        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ColorUtils.getColor(R.color.theme_color))
                .intoBackground();

        // Anchor 0.5, 0.5 centers the dot on the coordinate instead of placing it above the point.
        return new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(localLatLng)
                .icon(BitmapDescriptorFactory.fromView(shapeTextView))
                .draggable(false);
    }

    /**
     * Both info-window callbacks return the same freshly built count popup. The marker argument is
     * not consulted, so every marker shows the same counts.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return onDrawInventoryNumberView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return onDrawInventoryNumberView();
    }

    /**
     * 盘点数
     */
    private View onDrawInventoryNumberView() {
        // Builds a rounded theme-colored box with white text listing inventory, healthy and
        // abnormal head counts from orderMapViewInfo. For example, counts 20, 19 and 1 give three
        // lines ending in "头".
        ShapeLinearLayout shapeLinearLayout = new ShapeLinearLayout(Utils.getApp());
        shapeLinearLayout.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.theme_color))
                .setRadius(SizeUtils.dp2px(4))
                .intoBackground();
        shapeLinearLayout.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        TextView textView = new TextView(Utils.getApp());
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        textView.setTextSize(13);
        textView.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        // When no map info has been set, the same three lines are shown with zeros.
        if (orderMapViewInfo != null) {
            SpanUtils.with(textView)
                    .appendLine("盘点数：" + orderMapViewInfo.getInventoryCount() + "头")
                    .appendLine("健康正常：" + orderMapViewInfo.getHealthyCount() + "头")
                    .append("健康异常：" + orderMapViewInfo.getAbnormalHealthCount() + "头")
                    .create();
        } else {
            SpanUtils.with(textView)
                    .appendLine("盘点数：0头")
                    .appendLine("健康正常：0头")
                    .append("健康异常：0头")
                    .create();
        }
        // The layout is new here, so removeAllViews only guarantees the popup holds exactly the
        // one text view.
        shapeLinearLayout.removeAllViews();
        shapeLinearLayout.addView(textView);
        return shapeLinearLayout;
    }

    @Override
    protected void onHandleEvent(MessageEvent event) {
        super.onHandleEvent(event);
        // Event 204 carries a ShippingAddressBean chosen elsewhere. The data is cast without a
        // type check.
        if (event.getEventCode() == 204) {
            ShippingAddressBean shippingAddressBean = (ShippingAddressBean) event.getData();
            // 修改地址
            changeReceiverInfo(shippingAddressBean.getId());
            // The displayed address joins the group code name and the street address with no
            // separator.
            String address = shippingAddressBean.getGroupCodeName() + shippingAddressBean.getReceiverAddress();
            this.address.setText(address);
            tvOrderAddress.setText(address);
        }
    }

    /**
     * 修改收货地址
     *
     * @param id id 收货地址
     */
    private void changeReceiverInfo(String id) {
        // Sends orderNum from the intent, not the order id, together with the chosen address id.
        TradingSideRequestUtils.changeReceiverInfo(mActivity, orderNum, id, new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean data) {
                ZhoRonToast.getInstance().showCenterText("地址修改成功");
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // 失败了
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onInsurancePhotoClick(int mainPosition, int childPosition) {
        // mainPosition indexes orderDetailBean's sale detail list, not the adapter's copy, and
        // childPosition indexes that row's weight photos. Both must be in range.
        OrderBean orderBean = orderDetailBean.getSaleDetailDtoList().get(mainPosition);
        showEnlarge(orderBean.getWeightPhotoImg().get(childPosition));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvCheckTemperature) {
            // The row is read from the adapter's data at the clicked position. Only the
            // tvCheckTemperature child is handled.
            OrderBean orderBean = (OrderBean) adapter.getData().get(position);
            TradingLivestockTemperatureActivity.start(mActivity,
                    orderDetailBean.getOrderNum(),
                    orderBean.getMarkId(),
                    orderBean.getLabelNumber(),
                    orderBean.isIfNormal());
        }
    }

    private void confirmBaseStation() {
        // The dialog cannot be dismissed by tapping outside (setCancelableThat(false)). "Cancel"
        // closes the whole screen, and "确认收到" sends the return confirmation.
        CenteringPromptDialog promptDialog = new CenteringPromptDialog(mActivity);
        promptDialog
                .setContent("请确定是否真实收到基站如存在丢失情况，但确认收货，责任自负")
                .setShowTitle(false)
                .setCancelableThat(false)
                .setPositiveButton("确认收到")
                .setNegativeButton("取消")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // 确认收到基站
                        sendBackSure();
                    }
                }).show();
    }

    /**
     * 确定收到基站
     */
    private void sendBackSure() {
        // Uses the order id from the loaded bean. On success the screen closes, and on failure it
        // stays open with the server message.
        TradingSideRequestUtils.sendBackSure(mActivity, orderDetailBean.getOrderId(), new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean data) {
                ZhoRonToast.getInstance().showCenterText("基站已确认收回");
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // 失败了
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * The status parameter shadows the field and is a button-style code from 1 to 6, not the order
     * status. Codes 1, 2, 5 and 6 style tvLeft, and codes 3 and 4 style tvRight. Any other value
     * changes nothing.
     */
    private void changeBottomUIStatus(int status, int compensateCount) {
        if (1 == status) {
            tvLeft.setText("联系买家");
            tvLeft.setTextColor(ColorUtils.getColor(R.color.white));
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.buyer_green_phone);
            // setCompoundDrawables draws a drawable using its existing bounds, so they are set to
            // the drawable's minimum size first. Without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
            tvLeft.setCompoundDrawablePadding(10);
            tvLeft.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.trading_contact_seller))
                    .setStrokeColor(ColorUtils.getColor(R.color.trading_contact_seller))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        } else if (2 == status) {
            // The claim count is inserted into the label, for example 2 gives "保险理赔2头，查看理赔记录". The
            // green outline on white marks it as a secondary action.
            tvLeft.setText("保险理赔" + compensateCount + "头，查看理赔记录");
            tvLeft.setTextColor(ColorUtils.getColor(R.color.trading_contact_seller));
            tvLeft.setCompoundDrawables(null, null, null, null);
            tvLeft.getShapeDrawableBuilder()
                    .setStrokeColor(ColorUtils.getColor(R.color.trading_contact_seller))
                    .setShape(GradientDrawable.RECTANGLE)
                    .setSolidColor(ColorUtils.getColor(R.color.white))
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        } else if (3 == status) {
            tvRight.setText("确认收到基站");
            tvRight.setTextColor(ColorUtils.getColor(R.color.white));
            tvRight.setCompoundDrawables(null, null, null, null);
            tvRight.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.theme_color))
                    .setStrokeColor(ColorUtils.getColor(R.color.theme_color))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        } else if (4 == status) {
            // Grey outline and grey text show that the base station has already been taken back.
            // onViewClick ignores taps in that state.
            tvRight.setText("基站已确认收回");
            tvRight.setTextColor(ColorUtils.getColor(R.color.line_999999));
            tvRight.setCompoundDrawables(null, null, null, null);
            tvRight.getShapeDrawableBuilder()
                    .setStrokeColor(ColorUtils.getColor(R.color.line_999999))
                    .setShape(GradientDrawable.RECTANGLE)
                    .setSolidColor(ColorUtils.getColor(R.color.white))
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        } else if (5 == status) {
            tvLeft.setText("联系买家");
            tvLeft.setTextColor(ColorUtils.getColor(R.color.white));
            tvLeft.setCompoundDrawables(null, null, null, null);
            tvLeft.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.trading_contact_seller))
                    .setStrokeColor(ColorUtils.getColor(R.color.trading_contact_seller))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        } else if (6 == status) {
            tvLeft.setText("联系买家");
            tvLeft.setTextColor(ColorUtils.getColor(R.color.white));
            tvLeft.setCompoundDrawables(null, null, null, null);
            tvLeft.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.theme_color))
                    .setStrokeColor(ColorUtils.getColor(R.color.theme_color))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        }

    }

    // ------------------AMapView--Config----------------------- //
    private AMap mAShippingMap;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_intention_detail;
    }

    private void initConfigMapView() {
        // Configures the map only once and registers this activity as the info-window adapter. The
        // final AMap comes from AMapViewManager with a zoom of 12.
        if (mAShippingMap == null) {
            mAShippingMap = mvShippingMapView.getMap();
            mAShippingMap = AMapViewManager.getInstance().getAMap(mvShippingMapView, 12F);
            mAShippingMap.setInfoWindowAdapter(this);
        }
    }

    /**
     * 设置地图数据
     */
    private void setMapDataToView() {
        // Expects mAShippingMap, both endpoints and orderMapViewInfo to be set beforehand, since
        // all are used without null checks. Start and end markers are added even when there is no
        // track.
        mAShippingMap.addMarker(createMarkerOption(startLocalLatLng, true));
        mAShippingMap.addMarker(createMarkerOption(endLocalLatLng, false));

        List<OrderLatLogList> latLogList = orderMapViewInfo.getLatLogList();
        // With no track points only the two endpoint markers are drawn, and the camera is not
        // moved.
        if (latLogList == null || latLogList.isEmpty()) {
        } else {
            // The polyline vertices are the start point, then each track point in list order, then
            // the end point. For example, two track points give four vertices and two dot markers.
            List<LatLng> LatLngPosition = new ArrayList<>();
            // 开始位置
            LatLngPosition.add(startLocalLatLng);
            for (OrderLatLogList logList : latLogList) {
                LatLng endLatLng = new LatLng(logList.getLatitude(), logList.getLongitude());
                LatLngPosition.add(endLatLng);
                mAShippingMap.addMarker(createLogisticsPoint(endLatLng));
            }
            // 结束位置
            LatLngPosition.add(endLocalLatLng);
            PolylineOptions options = new PolylineOptions()
                    .addAll(LatLngPosition)  // 设置线路坐标
                    .color(ColorUtils.getColor(R.color.line_999999))  // 设置线路颜色
                    .useGradient(true)  // 使用渐变效果
                    .width(SizeUtils.dp2px(8));  // 线宽
            mAShippingMap.addPolyline(options);
            // 缩放地图，以包括所有标记
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            Log.e("xy", "LatLngPosition:" + LatLngPosition.toString());
            for (LatLng point : LatLngPosition) {
                boundsBuilder.include(point);
            }
            mAShippingMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), SizeUtils.dp2px(20)));
        }
    }

    /**
     * 设置标记
     *
     * @param latLngPosition 经纬度
     * @param start          是否是开始的经纬度
     * @return MarkerOptions
     */
    private MarkerOptions createMarkerOption(LatLng latLngPosition, boolean start) {
        // The endpoint label is a white rounded chip with a light shadow. It reads "起点" in the
        // theme color for the start and "终点" in red for the end, and is drawn to a bitmap icon
        // centered on the coordinate.
        ShapeTextView stopShapeTextView = new ShapeTextView(Utils.getApp());
        stopShapeTextView.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(4))
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setShadowSize(SizeUtils.dp2px(1))
                .setShadowColor((ColorUtils.getColor(R.color.shadowColor)))
                .intoBackground();
        stopShapeTextView.setText(start ? "起点" : "终点");
        stopShapeTextView.setTextColor(ColorUtils.getColor(start ? R.color.theme_color : R.color.refuse_red));
        stopShapeTextView.setTextSize(13);
        stopShapeTextView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));
        return new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLngPosition)
                .icon(BitmapDescriptorFactory.fromView(stopShapeTextView))
                .draggable(false);
    }
}
