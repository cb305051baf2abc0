/*
 * Shows the detail screen for one transport order. Setup reads the order id, number and buyer flag
 * from the intent, prepares the map and requests the order detail. A successful detail response
 * refreshes the id, number, driver and role fields. It then requests the track points, which
 * become markers and a polyline, and, once the on-board count is finished, requests the warning
 * data. Timeout entries and temperature warnings are merged into one list shared by the warning
 * popup and the status badge, while clicks open web pages, the popup, a receipt confirmation or a
 * driver contact.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.location.AMapViewManager;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.TransportEarErrorPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TemperatureErrorInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TemperatureErrorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TimeOutNumberList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TimeoutNumberInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportTrajectoryList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportWarningInformation;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在途详情
 */
public class TransportDetailsActivity extends BaseActivity {

    /**
     * isBuyers starts from the "type" extra but is recomputed from the buyer phone in the detail
     * response when that phone is present; isEndOfTheOrder is true when transportStatus is 1 and
     * decides whether the last track marker reads end point or current position.
     */
    private boolean isBuyers, isEndOfTheOrder;
    private String orderId, orderNumber;

    //地图相关
    private MapView mMapView;
    /**
     * Obtained once in initViewsAndEvents; markers, polyline and camera moves use it only from
     * network callbacks, which arrive after it is set.
     */
    private AMap mAMap;

    //订单编号、出发地、目的地
    private TextView tvTransportOrder, tvCFDName, tvMDDDName;
    //发车时间、司机和联系电话、车牌号
    private TextView tvOrderMessage;
    //本次运送数量、实盘数量文本
    private TextView tvTheDeliveryNumber, tvPhysicalInventory, tvPhysicalInventoryText;
    //预警弹窗的定位View
    private View mViewLine;
    /**
     * Replaced by a fresh list on every non-empty track response, so points from an earlier
     * response are never mixed with new ones.
     */
    private List<LatLng> latLngPointList = new ArrayList<>();
    /**
     * Both stay null until the detail response arrives; the contact button passes whatever
     * driverPhone holds at the time of the click.
     */
    private String driverName, driverPhone;
    /**
     * 温度、耳标异常预警列表
     */
    private List<TemperatureErrorInfo> temperatureErrorInfoList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transport_details;
    }

    /**
     * Binds views and click listeners, creates the map view with the saved state before its map is
     * fetched, then starts the detail request; the track and warning requests are started only
     * from that request's success callback.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("在途详情");
        // A missing "type" extra means false; the flag may be overwritten later by the detail
        // response.
        isBuyers = getIntent().getBooleanExtra("type", false);
        orderId = getIntent().getStringExtra("id");
        orderNumber = getIntent().getStringExtra("number");
        mMapView = findViewById(R.id.mMapView);
        tvTransportOrder = findViewById(R.id.tvTransportOrder);
        tvCFDName = findViewById(R.id.tvCFDName);
        tvMDDDName = findViewById(R.id.tvMDDDName);
        tvOrderMessage = findViewById(R.id.tvOrderMessage);
        tvTheDeliveryNumber = findViewById(R.id.tvTheDeliveryNumber);
        tvPhysicalInventory = findViewById(R.id.tvPhysicalInventory);
        tvPhysicalInventoryText = findViewById(R.id.tvPhysicalInventoryText);
        mViewLine = findViewById(R.id.mViewLine);
        findViewById(R.id.llRealTimeCounts).setOnClickListener(onClickListener);
        findViewById(R.id.tvAnimalBodyTemperature).setOnClickListener(onClickListener);
        findViewById(R.id.tvContactTheDriver).setOnClickListener(onClickListener);
        findViewById(R.id.tvConfirmGood).setOnClickListener(onClickListener);
        // Passing the saved bundle lets the map restore what onSaveInstanceState stored in it.
        mMapView.onCreate(savedInstanceState);
        // mAMap is null on first setup, so the map is fetched at zoom level 12 and the location
        // layer is turned off once.
        if (mAMap == null) {
            mAMap = AMapViewManager.getInstance().getAMap(mMapView, 12.0f);
            //关闭定位图层
            mAMap.setMyLocationEnabled(false);
        }
        getTransportDetails();
    }

    /**
     * 获取运输订单详情
     */
    private void getTransportDetails() {
        // The request is keyed by both id and number; the response may carry different values,
        // which are then used by every later request.
        EnterpriseSideRequestUtils.getTransportDetails(mActivity, orderId, orderNumber, new MyObserver<TransportDetail>(mActivity) {
            @Override
            public void onSuccess(TransportDetail data) {
                if (data != null) {
                    // These must be copied before getEarTrackDetails and the warning request run,
                    // because both read orderId and orderNumber.
                    orderId = data.id;
                    orderNumber = data.orderNum;
                    driverName = data.driverName;
                    driverPhone = data.driverPhone;
                    // Set before the track request below is started, so the end-marker label
                    // already sees the final transport status.
                    isEndOfTheOrder = 1 == data.transportStatus;
                    // The role is recomputed only when buyerPhone is non-empty, by comparing it
                    // with the logged-in user's mobile; otherwise the intent value is kept.
                    if (!TextUtils.isEmpty(data.buyerPhone)) {
                        isBuyers = TextUtils.equals(UserInfoUtils.getUserLoginInfo().getMobile(), data.buyerPhone);
                    }
                    // The receipt button is visible only to the buyer while orderStatus is 0, and
                    // hidden in every other case.
                    if (isBuyers && data.orderStatus == 0) {
                        findViewById(R.id.tvConfirmGood).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.tvConfirmGood).setVisibility(View.GONE);
                    }
                    // Started before the text fields are filled; its result arrives asynchronously
                    // and only affects the map.
                    getEarTrackDetails();
                    //订单编号
                    tvTransportOrder.setText("订单编号：" + orderNumber);
                    //起点运送地
                    tvCFDName.setText(TextUtils.isEmpty(data.startLocation) ? "--" : data.startLocation);
                    //目的地
                    tvMDDDName.setText(!TextUtils.isEmpty(data.endLocation) ? data.endLocation : "--");
                    //本次运送头数
                    tvTheDeliveryNumber.setText(data.transportCount + "头");
                    //订单信息
                    String name = isBuyers ? "发货人：" : "货主：";
                    // The buyer sees the seller name under the shipper label; anyone else sees the
                    // buyer name under the owner label.
                    String buyerName = isBuyers ? data.sellerName : data.buyerName;
                    // Each label is followed by its value in the text colour, with lines joined by
                    // appendLine; driver name and phone are joined by a space.
                    SpanUtils.with(tvOrderMessage)
                            .append(name).append(buyerName).setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()
                            .append("发车时间：").append(data.createTime).setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()
                            .append("司机名称：").append(data.driverName + " " + data.driverPhone).setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()
                            .append("车牌号：").append(data.truckNum).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                            .create();
                    // entryStatus 0 shows the grey spinning badge and a placeholder count; 1
                    // fetches warnings with realCount; any other value leaves the status area and
                    // count untouched.
                    int entryStatus = data.entryStatus;
                    if (entryStatus == 0) {
                        //未完成统计
                        setTransportStatusUI(0);
                        //实时盘点数量
                        tvPhysicalInventory.setText("数量统计中");
                        tvPhysicalInventory.setTextColor(ColorUtils.getColor(R.color.line_999999));
                        tvPhysicalInventory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvPhysicalInventoryText.setText("车载设备正在工作");
                    } else if (1 == entryStatus) {
                        //统计完成，获取预警信息
                        getEarNotReadAndTemperatureErrorInfo(data.realCount);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure only the message is toasted; the track and warning requests are not
                // started, so the map and status stay empty.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * 设置运输状态UI
     *
     * @param type 0：统计中 1：有预警记录 2：运输正常
     */
    private void setTransportStatusUI(int type) {
        // Views are looked up on every call, and the listener is attached on every call so the
        // badge can open the warning popup; a type outside 0 to 2 only attaches the listener.
        ShapeLinearLayout slTransportStatusLayout = findViewById(R.id.llTransportStatusLayout);
        ImageView ivTransportStatus = findViewById(R.id.ivTransportStatus);
        TextView tvTransportRightHit = findViewById(R.id.tvTransportRightHit);
        slTransportStatusLayout.setOnClickListener(onClickListener);
        //0：统计中 1：有预警记录 2：运输正常
        if (type == 0) {
            // The shape builder recolours the rounded background, and intoBackground applies the
            // new colour to the layout.
            slTransportStatusLayout.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.line_999999)).intoBackground();
            ivTransportStatus.setImageResource(R.mipmap.icon_in_statistical_work);
            tvTransportRightHit.setText("统计中");
            //实现旋转动画
            setRotatingAnimation(ivTransportStatus);
        } else if (1 == type) {
            slTransportStatusLayout.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.refuse_red)).intoBackground();
            ivTransportStatus.setImageResource(R.mipmap.icon_warning);
            tvTransportRightHit.setText("预警记录");
        } else if (2 == type) {
            slTransportStatusLayout.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.theme_color)).intoBackground();
            ivTransportStatus.setImageResource(R.mipmap.icon_normal);
            tvTransportRightHit.setText("运输正常");
        }
    }

    /**
     * 动画效果
     */
    private void setRotatingAnimation(ImageView view) {
        // Pivots at half the view's own width and height, so the icon turns about its centre: one
        // full turn of 360 degrees every 2000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速
        rotateAnimation.setDuration(2 * 1000);//2秒
        rotateAnimation.setRepeatCount(-1);//无限重复
        rotateAnimation.setFillAfter(true);//停在最后
        rotateAnimation.setStartOffset(10);//执行前的等待时间
        view.setAnimation(rotateAnimation);
    }

    /**
     * 获取在途（历史）轨迹数据
     */
    private void getEarTrackDetails() {
        // Uses the id and number already replaced by the detail response.
        EnterpriseSideRequestUtils.getEarTrackDetails(mActivity, orderId, orderNumber, new MyObserver<List<TransportTrajectoryList>>(mActivity) {
            @Override
            public void onSuccess(List<TransportTrajectoryList> data) {
                // A null or empty response returns before the point list or map is touched.
                if (data == null || data.isEmpty()) {
                    return;
                }
                latLngPointList = new ArrayList<>();
                for (TransportTrajectoryList item : data) {
                    latLngPointList.add(new LatLng(item.latitude, item.longitude));
                }
                addPolylineInPlayGround();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * 添加折线和Marker 起点、终点
     */
    private void addPolylineInPlayGround() {
        // Guard for direct calls; the track callback only calls this after filling at least one
        // point.
        if (latLngPointList.isEmpty()) {
            return;
        }
        // With one point, only a start marker is drawn and the camera centres on it at the current
        // zoom, without drawing a line.
        if (1 == latLngPointList.size()) {
            addLatLngMarker(latLngPointList.get(0), true);
            //移动地图视角到当前位置
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(latLngPointList.get(0)));
        } else {
            // With two or more points, the first gets the start marker and the last gets the end
            // or current-position marker, and the polyline joins all points in list order.
            addLatLngMarker(latLngPointList.get(0), true);
            addLatLngMarker(latLngPointList.get(latLngPointList.size() - 1), false);
            PolylineOptions onePolyline = new PolylineOptions()
                    .addAll(latLngPointList)
                    .color(ColorUtils.getColor(R.color.theme_color))
                    .useGradient(true)
                    .width(16);
            //画线
            mAMap.addPolyline(onePolyline);
            // The bounds enclose every point, and the camera fits them with 120 dp of padding
            // converted to pixels; for example, three points spanning two towns frame both towns.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : latLngPointList) {
                builder.include(point);
            }
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(120)));//移动视角到轨迹点的范围
        }
    }

    /**
     * Inflates a new marker layout on each call and turns the view into the marker icon; isOk true
     * labels it start, otherwise end when isEndOfTheOrder is set, else current position.
     */
    private void addLatLngMarker(LatLng latLng, boolean isOk) {
        View startView = ViewUtils.layoutId2View(R.layout.include_transport_start_option_view);
        ShapeTextView shapeTextView = startView.findViewById(R.id.tvHitMarkerText);
        String hit = isOk ? "起点" : isEndOfTheOrder ? "终点" : "当前位置";
        shapeTextView.setText(hit);
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(startView))
                .position(latLng)
                .draggable(false);
        mAMap.addMarker(markerOption);
    }

    /**
     * 视图点击事件回调
     *
     * @param view 视图
     */
    @Override
    protected void onViewClick(View view) {
        // The live count card and the temperature button share one branch, both opening the same
        // web list with the order id; for example, id A1 gives params "&id=A1".
        switch (view.getId()) {
            //实时盘点
            case R.id.llRealTimeCounts:
            case R.id.tvAnimalBodyTemperature:
                //查看牲畜数据列表
                String params = "&id=" + orderId;
                X5WebViewActivity.start(mActivity, "牲畜数据列表", "labelDataList", 34, params);
                break;
            //错误耳标和温度异常预警列表
            case R.id.llTransportStatusLayout:
                // Opens the popup only when warning entries exist; while counting is in progress
                // the list is empty, so a tap does nothing.
                onShowErrorEarTagView();
                break;
            //确认收货
            case R.id.tvConfirmGood:
                // Only the positive button sends the receipt request; the negative button just
                // closes the prompt.
                DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否确认收货？", new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        onConfirmTheGoods();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
                break;
            //联系司机
            case R.id.tvContactTheDriver:
                onContactService(driverPhone);
                break;
        }
    }

    /**
     * 确认收货
     */
    private void onConfirmTheGoods() {
        // Keyed only by orderNumber; success closes this screen, and failure toasts the message
        // and keeps the screen open.
        EnterpriseSideRequestUtils.onConfirmTheGoods(mActivity, orderNumber, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                //关闭当前页面
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * 显示温度、耳标异常预警视图
     */
    private void onShowErrorEarTagView() {
        // An empty list means no popup at all, whether from a badge tap or from the automatic call
        // after warnings load.
        if (temperatureErrorInfoList.isEmpty()) {
            return;
        }
        // A new popup is built on each call, anchored to mViewLine; its item listener is set
        // before the data.
        TransportEarErrorPopWindow earErrorPopWindow = new TransportEarErrorPopWindow(mActivity);
        earErrorPopWindow.setEarErrorPopWindow(mViewLine);
        earErrorPopWindow.setOnEarErrorItemClickListener(new TransportEarErrorPopWindow.OnEarErrorItemClickListener()
        {
            @Override
            public void onEarErrorItemClick(String data,String data2) {
                //查看牲畜电子档案
                String electronicFilePermission = MenuConfigUtils.getInstance().getElectronicFilePermission();
                // For example, data "5" with an empty data2 gives "&id=5&mark=&permissionStr="
                // followed by the permission string.
                String params = "&id=" + data + "&mark=" + (TextUtils.isEmpty(data2) ? "" : data2) + "&permissionStr=" + electronicFilePermission;
                X5WebViewActivity.start(mActivity, "牲畜电子档案", "animalFilecc", 11, params);
            }
        });
        earErrorPopWindow.setNewData(temperatureErrorInfoList);
    }

    /**
     * 获取耳标超时未读和温度异常预警信息
     *
     * @param realCount 车载设备盘点数量
     */
    private void getEarNotReadAndTemperatureErrorInfo(int realCount) {
        // realCount comes from the detail response and is the base for the live count computed
        // below.
        EnterpriseSideRequestUtils.getEarNotReadAndTemperatureErrorInfo(mActivity, orderId, orderNumber, new MyObserver<TransportWarningInformation>(mActivity) {
            @Override
            public void onSuccess(TransportWarningInformation data) {
                if (data != null) {
                    //耳标未读数量
                    TimeoutNumberInfo timeoutNumberData = data.timeoutNumberData;
                    //温度预警数量
                    List<TemperatureErrorInfo> temperatureList = data.temperatureAbnormalData;
                    // The badge and live count are updated only when timeout data is present;
                    // temperature entries are still added to the list when it is absent.
                    if (timeoutNumberData != null) {
                        //超时未读耳标列表
                        List<TimeOutNumberList> timeOutNumberList = timeoutNumberData.list;
                        boolean noTimeOut = timeOutNumberList == null || timeOutNumberList.isEmpty();
                        boolean noTemperature = temperatureList == null || temperatureList.isEmpty();
                        //超时未读耳标列表没有数据+没有温度异常列表，设置预警View显示，0：统计中 1：有预警记录 2：运输正常
                        if (noTimeOut && noTemperature) {
                            setTransportStatusUI(2);
                        }
                        if (!noTimeOut || !noTemperature) {
                            setTransportStatusUI(1);
                        }
                        //实时盘点数 = 车载数量 - 超时未读耳标数量
                        if (timeOutNumberList != null) {
                            // For example, realCount 20 with 3 timeout entries shows 17 in the
                            // refuse colour, while 0 entries shows 20 in the theme colour.
                            int totalInventoryCount = realCount - timeOutNumberList.size();
                            //总盘点数量等于输入数量，则设置数量文本颜色为主题颜色，反之为失败色
                            tvPhysicalInventory.setTextColor(ColorUtils.getColor(totalInventoryCount == realCount ? R.color.theme_color : R.color.refuse_red));
                            tvPhysicalInventory.setText(totalInventoryCount + "头");
                            //设置实时盘点文本
                            tvPhysicalInventoryText.setText("实时盘点数");
                            // The timeout entries are wrapped into one group flagged
                            // isShowTemperature false, carrying the timeout date and each
                            // tagNumber and markId pair; it is added ahead of the temperature
                            // groups.
                            if (!timeOutNumberList.isEmpty()) {
                                //未读耳标转换成统计类bean
                                TemperatureErrorInfo temperatureErrorInfo = new TemperatureErrorInfo();
                                temperatureErrorInfo.date = timeoutNumberData.date;
                                temperatureErrorInfo.isShowTemperature = false;
                                List<TemperatureErrorList> errorList = new ArrayList<>();
                                for (TimeOutNumberList info : timeOutNumberList) {
                                    errorList.add(new TemperatureErrorList(info.tagNumber, info.markId));
                                }
                                temperatureErrorInfo.list = errorList;
                                // Groups are appended to the activity-wide list; nothing in this
                                // class clears it.
                                temperatureErrorInfoList.add(temperatureErrorInfo);
                            }
                        }
                    }
                    if (temperatureList != null && !temperatureList.isEmpty()) {
                        // Each server temperature group is flagged isShowTemperature true, unlike
                        // the timeout group built above, and then appended.
                        for (TemperatureErrorInfo item : temperatureList) {
                            item.isShowTemperature = true;
                            temperatureErrorInfoList.add(item);
                        }
                    }
                    // When any group exists, the popup opens automatically as soon as the warnings
                    // arrive.
                    if (temperatureErrorInfoList != null && !temperatureErrorInfoList.isEmpty()) {
                        onShowErrorEarTagView();
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure the badge keeps no warning state and the count keeps its layout text;
                // only the message is shown.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * 地图相关操作
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // The map view is resumed and paused in step with the activity, matching the onCreate call
        // made during setup.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        //销毁地图Instance
        AMapViewManager.getInstance().onDestroyInstance();
        //销毁DialogUtils的Instance
        DialogUtils.getInstance().onDestroyInstance();
    }
}
