/*
 * Shows the buyer-side detail screen for one trading order, identified by the order number passed
 * to start. initViewsAndEvents binds the views and shapes the screen from the status extra through
 * onChangeViewOfStatus. It also requests the order detail; when that arrives, showDataToViews
 * stores it in orderDetailBean, replaces status with the server's order status, and fills the
 * texts, the item list and, for statuses 2 and 3, the route map. onViewClick and the list
 * callbacks read that stored bean and status to decide which screen or request to open, so what a
 * click does depends on the detail having loaded. The activity also serves as the map's location
 * source and info-window adapter, and forwards lifecycle calls to the MapView.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.location.AMapViewManager;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.TradingIntentionDetailListAdapter;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderLatLogList;
import com.norlenor.animalhusbandry.trading_side.model.OrderLogistics;
import com.norlenor.animalhusbandry.trading_side.model.OrderMapViewInfo;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向订单详情
 */
public class TradingIntentionDetailActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.InfoWindowAdapter, TradingIntentionDetailListAdapter.OnInformationPhotoListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout shapeLayoutProve;
    private MapView mvShippingMapView;
    private TextView tvShippingHitMessage;
    private TextView tvShippingStatus;
    private ConstraintLayout bottomConstraint;
    private ShapeTextView tvContactSellerIng;
    private ShapeTextView tvConfirmGuardian;
    private ImageView ivChangeAddress;

    private RecyclerView recycler;
    private TradingIntentionDetailListAdapter adapter;
    /**
     * Created lazily by initConfigMapView, and only when a status 2 or 3 detail carries both
     * logistics and map info; setMapDataToView dereferences it, so it must run after
     * initConfigMapView.
     */
    private AMap mAShippingMap;
    /**
     * Exists only between activate and deactivate; deactivate destroys it and sets it back to null
     * so the next activate builds a new client.
     */
    private AMapLocationClient mLocationClient;
    private TextView tvContactSeller;
    private LinearLayout llLicensePlateLayout;

    private TextView tvProve;
    private TextView tvTimeTitle;
    private TextView address;
    private ImageView ivCertificateUrl;
    private TextView tvAddressName;
    private TextView tvOrderNumber;
    /**
     * Read from the launch intent and used as the key for both the detail request and the
     * receiver-address change request.
     */
    private String orderNum;
    /**
     * Starts as the launch extra and is overwritten with the server's order status in
     * showDataToViews, so click handling follows the server value once the detail has arrived.
     */
    private int status;
    /**
     * Set only for statuses 2 and 3; while empty, taps on the certificate image are ignored.
     */
    private String quarantineProveUrl;
    /**
     * Shared by the route drawing and the marker info window, which falls back to zero counts
     * while this is null.
     */
    private OrderMapViewInfo orderMapViewInfo;
    /**
     * Start point comes from the logistics record and the end point from the receiver coordinates;
     * both stay null unless a status 2 or 3 detail carries logistics.
     */
    private LatLng startLocalLatLng;
    private LatLng endLocalLatLng;
    private TextView tvOrderAddress;
    private TextView tvLicense;
    private TextView tvAddress;
    private TextView tvNumber;

    /**
     * The extra keys "orderNum" and "status" must match the keys read in initViewsAndEvents, or
     * the screen opens with a null order number and the default status.
     */
    public static void start(Context mActivity, String orderNum, int status) {
        Intent intent = new Intent(mActivity, TradingIntentionDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("status", status);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_intention_dtail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        orderNum = getIntent().getStringExtra("orderNum");
        // A missing status extra falls back to 1, so the screen starts in the awaiting-shipment
        // layout.
        status = getIntent().getIntExtra("status", 1);

        llLicensePlateLayout = (LinearLayout) findViewById(R.id.tvLicensePlate);
        bottomConstraint = (ConstraintLayout) findViewById(R.id.mBottomConstraint);
        ivChangeAddress = (ImageView) findViewById(R.id.ivChangeAddress);
        tvContactSellerIng = (ShapeTextView) findViewById(R.id.tvContactSellerIng);
        tvContactSeller = (TextView) findViewById(R.id.tvContactSeller);
        // This button stays hidden in every branch; the bottom bar's two ShapeTextViews carry the
        // actions instead.
        tvContactSeller.setVisibility(View.GONE);
        tvConfirmGuardian = (ShapeTextView) findViewById(R.id.tvConfirmGuardian);
        tvProve = (TextView) findViewById(R.id.tvProve);
        tvTimeTitle = (TextView) findViewById(R.id.tvTimeTitle);
        address = (TextView) findViewById(R.id.tvSendAddressName);

        tvOrderAddress = (TextView) findViewById(R.id.tvOrderAddress);
        tvOrderNumber = (TextView) findViewById(R.id.tvOrderNumber);
        tvLicense = (TextView) findViewById(R.id.tvLicense);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvAddress = (TextView) findViewById(R.id.tvAddress);

        ivCertificateUrl = (ImageView) findViewById(R.id.ivCertificateUrl);
        tvAddressName = (TextView) findViewById(R.id.tvAddressName);
        shapeLayoutProve = (LinearLayout) findViewById(R.id.shapeLayoutProve);
        mvShippingMapView = (MapView) findViewById(R.id.mvShippingMap);
        tvShippingHitMessage = (TextView) findViewById(R.id.tvShippingHitMessage);
        tvShippingStatus = (TextView) findViewById(R.id.tvShippingStatus);
        // All five views route to the same onViewClick, which switches on the view id and then on
        // status.
        tvContactSellerIng.setOnClickListener(this::onViewClick);
        tvConfirmGuardian.setOnClickListener(this::onViewClick);
        ivCertificateUrl.setOnClickListener(this::onViewClick);
        ivChangeAddress.setOnClickListener(this::onViewClick);
        tvContactSeller.setOnClickListener(this::onViewClick);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        // The MapView must get onCreate with the saved state before its map is used; the other
        // lifecycle overrides below forward the remaining calls.
        mvShippingMapView.onCreate(savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives the status from the extra at construction; later changes to the
        // status field are not passed to it.
        adapter = new TradingIntentionDetailListAdapter(new ArrayList<>(), status, false);
        adapter.setOnInformationPhotoListener(this::onInsurancePhotoClick);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The detail request is issued before onChangeViewOfStatus applies the layout for the
        // extra's status; showDataToViews later adjusts the same views again for the server's
        // status.
        getOrderDetail();
        onChangeViewOfStatus();
    }

    /**
     * Sets the toolbar title and section visibility for each status value 0 to 4; any other value
     * leaves the layout as inflated. Status 1 does not touch the bottom bar's visibility, so it
     * keeps whatever the layout declares.
     */
    private void onChangeViewOfStatus() {
        if (status == 0) {
            initToolbar("意向订单详情");
            shapeLayoutProve.setVisibility(View.VISIBLE);
            ivChangeAddress.setVisibility(View.VISIBLE);
            findViewById(R.id.shlMapViewLayout).setVisibility(View.GONE);
            bottomConstraint.setVisibility(View.VISIBLE);
            // For an intention order the left button becomes an outlined "取消订单" and the right one
            // a filled "联系卖家" in the theme colour, matching the status 0 actions in onViewClick.
            changeBottomUI(tvContactSellerIng, "取消订单", ColorUtils.getColor(R.color.refuse_text), ColorUtils.getColor(R.color.line_999999), false, false);
            changeBottomUI(tvConfirmGuardian, "联系卖家", ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), false, true);
        } else if (1 == status) {
            initToolbar("待发货订单详情");
            shapeLayoutProve.setVisibility(View.VISIBLE);
            findViewById(R.id.shlMapViewLayout).setVisibility(View.GONE);
        } else if (2 == status) {
            initToolbar("运输中订单详情");
            shapeLayoutProve.setVisibility(View.GONE);
            bottomConstraint.setVisibility(View.VISIBLE);
            llLicensePlateLayout.setVisibility(View.VISIBLE);
            tvContactSellerIng.setText("联系卖家");
            tvConfirmGuardian.setText("确认收货");
        } else if (3 == status) {
            initToolbar("已完成订单详情");
            bottomConstraint.setVisibility(View.VISIBLE);
            llLicensePlateLayout.setVisibility(View.VISIBLE);
            shapeLayoutProve.setVisibility(View.GONE);
        } else if (4 == status) {
            initToolbar("已取消订单详情");
            bottomConstraint.setVisibility(View.VISIBLE);
            llLicensePlateLayout.setVisibility(View.GONE);
            shapeLayoutProve.setVisibility(View.GONE);
            tvContactSellerIng.setVisibility(View.GONE);
            changeBottomUI(tvConfirmGuardian, "联系卖家", ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), false, true);
        }
    }

    /**
     * The null check keeps the map configured only once, even if the detail is shown again. It
     * registers this activity as the location source, which drives activate and deactivate, and as
     * the info-window adapter that builds the inventory bubble.
     */
    private void initConfigMapView() {
        if (null == mAShippingMap) {
            mAShippingMap = AMapViewManager.getInstance().getAMap(mvShippingMapView, 12);
            mAShippingMap.setLocationSource(this);
            mAShippingMap.setInfoWindowAdapter(this);
        }
    }

    /**
     * Starts as an empty bean so that clicks made before the detail arrives still have an object
     * to read; the values they see are whatever a fresh bean returns.
     */
    private OrderDetailBean orderDetailBean = new OrderDetailBean();

    /**
     * The same two buttons mean different actions per status, so each case branches on status
     * again; the meanings here must stay in step with the labels set in onChangeViewOfStatus and
     * showDataToViews.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tvContactSellerIng:
                if (status == 0) {//意向订单
                    onShowCancelOrderDialog(orderDetailBean.getOrderId());
                } else if (1 == status || 2 == status) {//待发货，运输中
                    onContactService(orderDetailBean.getSellerMobile());
                } else if (3 == status) {//已完成
                    // A count of 0 opens a new claim for the order; any other count opens the
                    // existing claim records. For example, a count of 2 matches the
                    // "保险理赔2头，查看理赔记录" label set in showDataToViews.
                    int compensateMarkCount = orderDetailBean.getCompensateMarkCount();
                    if (compensateMarkCount == 0) {//未理赔
                        CowClaimsActivity.start(mActivity, orderDetailBean.getOrderNum());
                    } else {
                        ClaimDetailsActivity.start(mActivity, orderDetailBean.getOrderNum(), false);
                    }
                }
                break;
            case R.id.tvConfirmGuardian:
                if (status == 0 || 4 == status) {//意向订单，取消订单
                    onContactService(orderDetailBean.getSellerMobile());
                } else if (1 == status) {//待发货
                    ConfirmTheReceiptGoodActivity.start(mActivity, orderDetailBean);
                } else if (2 == status) {//运输中
                    ConfirmTheReceiptGoodActivity.start(mActivity, orderDetailBean);
                } else if (3 == status) {//已完成
                    // Value 0 opens the base-station send screen in editable mode (false), values
                    // 1 and 2 open it with true, and any other value does nothing.
                    int deviceExpressStatus = orderDetailBean.getDeviceExpressStatus();
                    if (deviceExpressStatus == 0) {//基站发货
                        TradingBaseStationSendActivity.start(mActivity, orderDetailBean.getOrderNum(), orderDetailBean.getOrderId(), orderDetailBean.getFarmId(), false);
                    } else if (deviceExpressStatus == 1 || deviceExpressStatus == 2) {//基站已发货
                        TradingBaseStationSendActivity.start(mActivity, orderDetailBean.getOrderNum(), orderDetailBean.getOrderId(), orderDetailBean.getFarmId(), true);
                    }
                }
                break;
            case R.id.ivCertificateUrl:
                // The URL is only filled for statuses 2 and 3, so for the other statuses the tap
                // returns without opening a preview.
                if (TextUtils.isEmpty(quarantineProveUrl)) return;
                showEnlarge(quarantineProveUrl);
                break;
            case R.id.ivChangeAddress:
                // The chosen address comes back through onHandleEvent rather than as an activity
                // result.
                ActivityUtils.startActivity(ShippingAddressActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * 取消订单
     */
    private void onShowCancelOrderDialog(String orderId) {
        // Only the positive button sends the cancel request; the negative callback is empty, so
        // choosing it simply leaves the order as it is.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "取消订单后，可以再次购买", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onCancelOrder(orderId);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * On success it finishes any open order list, reopens the list passing 3, and closes this
     * screen, so the list is rebuilt instead of showing the cancelled order in its old state. On
     * failure it shows the server message and the screen stays open.
     */
    private void onCancelOrder(String orderId) {
        EnterpriseSideRequestUtils.onCancelOrder(mActivity, orderId, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("取消成功");
                ActivityUtils.finishActivity(TradingMyOrderListActivity.class);
                TradingMyOrderListActivity.start(mActivity, 3);
                finish();
            }

            @Override
            public void onFailure(int code, Throwable msg, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * The MapView keeps its own state and rendering, so each lifecycle step of the activity is
     * forwarded to it; skipping these would leave the map running or leaking after the screen is
     * gone.
     */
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
        super.onDestroy();
        mvShippingMapView.onDestroy();
        // Both managers are accessed through getInstance(), and their onDestroyInstance is called
        // here when this screen is destroyed.
        AMapViewManager.getInstance().onDestroyInstance();
        DialogUtils.getInstance().onDestroyInstance();
    }

    /**
     * A failed request shows the message and closes the screen, because nothing useful can be
     * shown without the detail. A successful reply with a null body changes nothing.
     */
    private void getOrderDetail() {
        TradingSideRequestUtils.getOrderDetail(mActivity, orderNum, new MyObserver<OrderDetailBean>(mActivity) {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                if (orderDetailBean != null) {
                    // The stored bean is what onViewClick, onItemChildClick and
                    // onInsurancePhotoClick read later, so it is replaced before the views are
                    // filled.
                    TradingIntentionDetailActivity.this.orderDetailBean = orderDetailBean;
                    showDataToViews(orderDetailBean);
                }
            }

            @Override
            public void onFailure(int code, Throwable msg, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Fills the shared header texts first, then runs one branch per server status value 0 to 4,
     * and finally fills the item list and the order address for every status, including values
     * outside 0 to 4.
     */
    private void showDataToViews(OrderDetailBean orderDetailBean) {
        OrderLogistics orderLogistics = orderDetailBean.getOrderLogistics();
        address.setText(orderDetailBean.getReceiverAddress());
        SpanUtils.with(tvShippingHitMessage).append("运输险：")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .appendLine("运输结束，如发生意外，请发起理赔")
                .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                .create();
        SpanUtils.with(tvOrderNumber)
                .appendLine("订单编号：" + orderDetailBean.getOrderNum())
                .appendLine("卖家：" + orderDetailBean.getSellerName())
                .setBold()
                .create();

        // From here on the server status takes over, so the branches below and later clicks may
        // disagree with the layout chosen earlier from the extra.
        status = orderDetailBean.getOrderStatus();

        if (status == 0) {//意向订单
            SpanUtils.with(tvProve)
                    .append("检疫检验证明：")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .setBold()
                    .append("意向订单暂无检疫检验证明,出栏当 日由养殖场拍照上传。")
                    .setForegroundColor(ColorUtils.getColor(R.color.trading_hint_blue))
                    .create();

            // Intention and cancelled orders have no payment time, so an empty string is inserted
            // where statuses 1 to 3 show one.
            String endTime = "";
            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append(endTime)
                    .append("支付状态：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine("意向订单，不需要支付")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
        } else if (1 == status) {//待发货
            // The trailing newline ends the payment-time line, because append, unlike appendLine,
            // adds no line break of its own.
            String endTime = "支付时间：" + orderDetailBean.getPayPoundageTime() + "\n";
            SpanUtils.with(tvProve)
                    .append("检疫检验证明：")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .setBold()
                    .append("意向订单暂无检疫检验证明,出栏当 日由养殖场拍照上传。")
                    .setForegroundColor(ColorUtils.getColor(R.color.trading_hint_blue))
                    .create();
            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append(endTime)
                    .append("支付状态：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine("养殖场已支付平台保障金")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
        } else if (2 == status) {//运输中
            // Both route end points depend on the logistics record; without one they keep their
            // earlier values, which are null on first load.
            if (orderLogistics != null) {
                startLocalLatLng = new LatLng(orderLogistics.getStLatitude(), orderLogistics.getStLongitude());
                endLocalLatLng = new LatLng(orderDetailBean.getReceiverLatitude(), orderDetailBean.getReceiverLongitude());
            }
            orderMapViewInfo = orderDetailBean.getMallMapDto();
            // The map is configured and drawn only when both the logistics record and the map info
            // are present; otherwise the map view stays empty.
            if (orderLogistics != null && orderMapViewInfo != null) {
                initConfigMapView();
                setMapDataToView();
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
            }

            // Storing the URL enables the certificate tap in onViewClick; the same URL is loaded
            // into the thumbnail.
            quarantineProveUrl = orderDetailBean.getQuarantineProveUrl();
            ImageLoadUtil.loadSelectPicCommon(mActivity, orderDetailBean.getQuarantineProveUrl(), ivCertificateUrl);
            if (orderLogistics != null) {
                tvAddress.setText(orderLogistics.getStPlace());
            }
            tvNumber.setVisibility(View.GONE);
            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("支付时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getPayPoundageTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("订单状态：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine("已发货")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
            tvContactSeller.setVisibility(View.GONE);
        } else if (3 == status) {//已完成
            if (orderLogistics != null) {
                startLocalLatLng = new LatLng(orderLogistics.getStLatitude(), orderLogistics.getStLongitude());
                endLocalLatLng = new LatLng(orderDetailBean.getReceiverLatitude(), orderDetailBean.getReceiverLongitude());
            }
            orderMapViewInfo = orderDetailBean.getMallMapDto();
            if (orderLogistics != null && orderMapViewInfo != null) {
                initConfigMapView();
                setMapDataToView();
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
            }
            quarantineProveUrl = orderDetailBean.getQuarantineProveUrl();
            ImageLoadUtil.loadSelectPicCommon(mActivity, orderDetailBean.getQuarantineProveUrl(), ivCertificateUrl);
            if (orderLogistics != null) {
                tvAddress.setText(orderLogistics.getStPlace());
            }
            tvNumber.setVisibility(View.GONE);
            tvContactSeller.setVisibility(View.GONE);

            // Count 0 gives a filled "发起理赔" button. A count of 3, for example, gives an outlined
            // "保险理赔3头，查看理赔记录", which in onViewClick opens the claim records instead of a new
            // claim.
            int compensateMarkCount = orderDetailBean.getCompensateMarkCount();
            if (compensateMarkCount == 0) {
                changeBottomUI(tvContactSellerIng, "发起理赔", ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.trading_contact_seller), false, true);
            } else {
                changeBottomUI(tvContactSellerIng, "保险理赔" + compensateMarkCount + "头，查看理赔记录", ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller), false, false);
            }
            // Values 0 to 2 each set a label; for any other value the right button keeps its
            // previous text and styling.
            int deviceExpressStatus = orderDetailBean.getDeviceExpressStatus();

            if (deviceExpressStatus == 0) {//基站0:发货；1:运输中；2:已寄回
                changeBottomUI(tvConfirmGuardian, "基站寄回卖家", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), false, false);
            } else if (1 == deviceExpressStatus) {
                changeBottomUI(tvConfirmGuardian, "基站运输中", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), false, false);
            } else if (2 == deviceExpressStatus) {
                changeBottomUI(tvConfirmGuardian, "基站已寄回", ColorUtils.getColor(R.color.line_999999), ColorUtils.getColor(R.color.line_999999), false, false);
            }

            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("支付时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getPayPoundageTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("订单状态：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine("已发货")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("收货时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getReceiveTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
        } else if (4 == status) {//已取消
            // These repeat the status 4 settings from onChangeViewOfStatus, because the server
            // status may differ from the launch extra that produced the first layout.
            llLicensePlateLayout.setVisibility(View.GONE);
            shapeLayoutProve.setVisibility(View.GONE);
            tvContactSellerIng.setVisibility(View.GONE);
            changeBottomUI(tvConfirmGuardian, "联系卖家", ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.theme_color), false, true);

            SpanUtils.with(tvProve)
                    .append("检疫检验证明：")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .setBold()
                    .append("意向订单暂无检疫检验证明,出栏当 日由养殖场拍照上传。")
                    .setForegroundColor(ColorUtils.getColor(R.color.trading_hint_blue))
                    .create();

            String endTime = "";
            SpanUtils.with(tvTimeTitle)
                    .append("创建时间：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine(orderDetailBean.getCreateTime())
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append(endTime)
                    .append("订单状态：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_777777))
                    .appendLine("已取消")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .append("此订单运输，由平台担负运输保险服务")
                    .setForegroundColor(ColorUtils.getColor(R.color.low_temperature))
                    .setFontSize(12, true)
                    .create();
        }

        // The current list is cleared before the server list is passed to setNewData, so items
        // from an earlier load are not kept.
        adapter.getData().clear();
        adapter.setNewData(orderDetailBean.getSaleDetailDtoList());
        tvOrderAddress.setText(orderDetailBean.getReceiverAddress());
    }

    /**
     * Draws start and end labels, then, for a non-empty track, a dot at each track point and one
     * polyline start, points, end. For example, 3 track points give 5 polyline vertices and 3
     * dots. The camera then fits all vertices with 20dp padding. With a null or empty track only
     * the two labels appear and the camera is not moved.
     */
    private void setMapDataToView() {
        mAShippingMap.addMarker(createMarkerOption(startLocalLatLng, true));
        mAShippingMap.addMarker(createMarkerOption(endLocalLatLng, false));

        List<OrderLatLogList> latLogList = orderMapViewInfo.getLatLogList();

        // The start and end coordinates are assumed set here; showDataToViews only calls this when
        // the logistics record that supplies them exists.
        if (latLogList != null) {
            if (!latLogList.isEmpty()) {
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(startLocalLatLng);
                for (OrderLatLogList list : latLogList) {
                    LatLng point = new LatLng(list.getLatitude(), list.getLongitude());
                    latLngs.add(point);
                    mAShippingMap.addMarker(createLogisticsPoint(point));
                }
                // The end point is added after the loop so the line runs in order from start
                // through every track point to the receiver.
                latLngs.add(endLocalLatLng);
                PolylineOptions options = new PolylineOptions()
                        .addAll(latLngs)
                        .color(ColorUtils.getColor(R.color.line_999999))
                        .useGradient(true)
                        .width(SizeUtils.dp2px(6));
                mAShippingMap.addPolyline(options);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng point : latLngs) {
                    builder.include(point);
                }
                // Bounds are built from the same vertex list as the line, so the whole route stays
                // in view.
                mAShippingMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(20)));
            }
        }
    }

    /**
     * Builds a 10dp white circle with a 1dp theme-colour ring and turns the view into the marker
     * bitmap through BitmapDescriptorFactory.fromView.
     */
    private MarkerOptions createLogisticsPoint(LatLng point) {
        ShapeTextView shapeTextView = new ShapeTextView(Utils.getApp());
        shapeTextView.getShapeDrawableBuilder().setShape(GradientDrawable.OVAL);
        shapeTextView.setLayoutParams(new FrameLayout.LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(10)));
        shapeTextView.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ColorUtils.getColor(R.color.theme_color))
                .intoBackground();

        // A centre anchor puts the middle of the dot on the coordinate instead of its bottom edge.
        return new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(point)
                .icon(BitmapDescriptorFactory.fromView(shapeTextView))
                .draggable(false);
    }

    /**
     * Builds a rounded white label with a shadow, reading "起点" in the theme colour for the start
     * or "终点" in red for the end, and converts it into the marker icon.
     */
    private MarkerOptions createMarkerOption(LatLng point, boolean isStart) {
        ShapeTextView shapeTextView = new ShapeTextView(Utils.getApp());
        shapeTextView.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(4))
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setShadowSize(SizeUtils.dp2px(1))
                .setShadowColor(ColorUtils.getColor(R.color.shadowColor))
                .intoBackground();

        shapeTextView.setText(isStart ? "起点" : "终点");
        shapeTextView.setTextColor(ColorUtils.getColor(isStart ? R.color.theme_color : R.color.refuse_red));
        shapeTextView.setTextSize(13);
        shapeTextView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));

        return new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(point)
                .icon(BitmapDescriptorFactory.fromView(shapeTextView))
                .draggable(false);
    }

    /**
     * Builds the bubble view the map shows for a tapped marker: a rounded theme-colour box with
     * three lines giving the inventory, healthy and abnormal head counts. Every marker gets the
     * same bubble, because the counts come from orderMapViewInfo and not from the marker.
     */
    private View onDrawInventoryNumberView() {
        ShapeLinearLayout view = new ShapeLinearLayout(Utils.getApp());
        view.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.theme_color))
                .setRadius(SizeUtils.dp2px(4))
                .intoBackground();

        view.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        TextView shapeTextView = new TextView(Utils.getApp());
        shapeTextView.setTextColor(ColorUtils.getColor(R.color.white));
        shapeTextView.setTextSize(13);
        shapeTextView.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));

        // With no map info the bubble still renders, showing 0 for all three counts.
        if (orderMapViewInfo != null) {
            SpanUtils.with(shapeTextView)
                    .appendLine("盘点数：" + orderMapViewInfo.getInventoryCount() + "头")
                    .appendLine("健康正常：" + orderMapViewInfo.getHealthyCount() + "头")
                    .append("健康异常：" + orderMapViewInfo.getAbnormalHealthCount() + "头")
                    .create();
        } else {
            SpanUtils.with(shapeTextView)
                    .appendLine("盘点数：0头")
                    .appendLine("健康正常：0头")
                    .append("健康异常：0头")
                    .create();
        }


        view.removeAllViews();
        view.addView(shapeTextView);
        return view;
    }

    @Override
    protected void onHandleEvent(MessageEvent event) {
        super.onHandleEvent(event);
        // 修改收货地址
        if (event.getEventCode() == 204) {
            // The cast assumes event 204 always carries a ShippingAddressBean; any other payload
            // would throw a ClassCastException here.
            ShippingAddressBean receiverInfosDtoList = (ShippingAddressBean) event.getData();
            changeReceiverInfo(receiverInfosDtoList.getId());
            String address = receiverInfosDtoList.getGroupCodeName() + receiverInfosDtoList.getReceiverAddress();
            this.address.setText(address);
            tvOrderAddress.setText(address);
        }
    }


    /**
     * The reply only produces a toast; on failure the new address text set by onHandleEvent stays
     * on screen.
     */
    private void changeReceiverInfo(String receiverId) {
        TradingSideRequestUtils.changeReceiverInfo(mActivity, orderNum, receiverId, new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean bean) {
                ZhoRonToast.getInstance().showCenterText("地址修改成功");
            }

            @Override
            public void onFailure(int code, Throwable msg, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvCheckTemperature) {
            OrderBean orderBean = (OrderBean) adapter.getData().get(position);
            TradingLivestockTemperatureActivity.start(mActivity, orderDetailBean.getOrderNum(), orderBean.getMarkId(), orderBean.getLabelNumber(), orderBean.isIfNormal());
        }
    }

    /**
     * 修改提交按钮
     *
     * @param tvStatus 文本内容
     */
    private void changeBottomUI(ShapeTextView view, String tvStatus, int textColor, int strokeColor, boolean isClaim, boolean isFill) {
        view.setText(tvStatus);
        view.setTextColor(textColor);
        // Icons are cleared first so that a button restyled twice does not keep an icon from an
        // earlier call.
        view.setCompoundDrawables(null, null, null, null);
        if (isClaim) {
            Drawable drawableLeft1 = getResources().getDrawable(R.mipmap.buyer_green_phone);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the icon's own minimum size.
            drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(), drawableLeft1.getMinimumHeight());
            view.setCompoundDrawables(drawableLeft1, null, null, null);
        }

        if (isFill) {
            view.getShapeDrawableBuilder()
                    .setSolidColor(strokeColor)
                    .setStrokeColor(strokeColor)
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        } else {
            // Shape 0 is GradientDrawable.RECTANGLE; the radius then rounds that rectangle into a
            // pill.
            view.getShapeDrawableBuilder()
                    .setStrokeColor(strokeColor)
                    .setSolidColor(ColorUtils.getColor(R.color.white))
                    .setShape(0)
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setRadius(SizeUtils.dp2px(15))
                    .intoBackground();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return onDrawInventoryNumberView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return onDrawInventoryNumberView();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                Log.e("xy", "定位点的经纬度：" + latLng.toString());
                Log.e("xy", "当前位置：" + aMapLocation.getAddress());

            } else {
                Log.e("xy", "定位失败：" + aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(this);
                mLocationClient.setLocationListener(this);
                mLocationClient.setLocationOption(AMapViewManager.getInstance().getDefaultOption());
                mLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Set to null outside the check so that the next activate always creates a fresh client.
        mLocationClient = null;
    }

    @Override
    public void onInsurancePhotoClick(int position, int currentPhotoIndex) {
        OrderBean orderBean = orderDetailBean.getSaleDetailDtoList().get(position);
        List<String> imageUrlList = orderBean.getWeightPhotoImg();
        showEnlarge(imageUrlList.get(currentPhotoIndex));
    }

    /**
     * Opens a full-screen preview of a single image URL, used for both the quarantine certificate
     * and the weight photos.
     */
    private void showEnlarge(String currentPhoto) {
        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, currentPhoto);
    }
}
