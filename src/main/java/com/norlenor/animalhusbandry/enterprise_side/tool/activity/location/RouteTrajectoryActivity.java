/*
 * Shows one animal's route on an AMap map. The trajectory for the id given to start is loaded and
 * drawn as a start marker, an end marker and a red gradient polyline, and the bottom panel gets
 * the ear tag number, address, time and straight-line distance from the device. The device
 * position arrives through the LocationSource and AMapLocationListener callbacks and is stored in
 * currentLocalLatLng, which the drawing code reads. Each location callback and each network
 * reconnect sends a new trajectory request. The activity's lifecycle calls are passed on to the
 * MapView, and the shared map manager is released in onDestroy.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.location.AMapViewManager;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RouteTrajectoryData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteTrajectoryActivity extends BaseActivity implements
        LocationSource, AMapLocationListener, NetworkUtils.OnNetworkStatusChangedListener {

    private AMap mAMap;
    private MapView mMapView;
    /**
     * Zoom level passed to the map manager when the AMap is first obtained.
     */
    private float zoomSize = 12f;
    /**
     * Null until the first successful location fix; read by the distance calculation and the
     * camera bounds.
     */
    private LatLng currentLocalLatLng; //当前定位点的经纬度
    private AMapLocationClient mLocationClient;
    private TextView tvLabelNumber;
    private TextView tvAnimalAddress;
    private TextView tvDistance;

    /**
     * Read from the "id" extra and sent with every trajectory request.
     */
    private String markId;

    @Override
    public boolean isImmersiveStatusBar() {
        return false;
    }

    /**
     * The id travels in the "id" extra, which initViewsAndEvents reads back into markId.
     */
    public static void start(Context mContext, String markId) {
        Intent intent = new Intent(mContext, RouteTrajectoryActivity.class);
        intent.putExtra("id", markId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_route_trajectory;
    }

    @Override
    protected void initViewsAndEvents(Bundle mapState) {
        // Alpha 2 of 255 makes the status bar almost fully transparent black over the map.
        BarUtils.setStatusBarColor(this, Color.argb(2, 0, 0, 0), true);
        mMapView = findViewById(R.id.mRouteMapView);
        findViewById(R.id.ivRouteMapViewBack).setOnClickListener(onClickListener);
        tvLabelNumber = findViewById(R.id.tvLabelNumber);
        tvAnimalAddress = findViewById(R.id.tvAnimalAddress);
        tvDistance = findViewById(R.id.tvDistance);
        // The MapView gets onCreate with the saved state before initConfigMapView asks the manager
        // for its AMap.
        mMapView.onCreate(mapState);
        markId = getIntent().getStringExtra("id");
        initConfigMapView();
        // Loads the trajectory when the screen opens; later loads come from location callbacks and
        // from onConnected.
        getRouteTrajectoryData();
    }

    /*初始化地图*/
    private void initConfigMapView() {
        // The guard keeps one AMap per activity even if this method runs again.
        if (mAMap == null) {
            mAMap = AMapViewManager.getInstance().getAMap(mMapView, zoomSize);
        }
    }

    private void getRouteTrajectoryData() {
        // The no-internet banner is set from the current connection state on every request, as
        // well as by the network callbacks.
        findViewById(R.id.tvNoInternet).setVisibility(NetworkUtils.isConnected() ? View.GONE : View.VISIBLE);
        EnterpriseSideRequestUtils.getRouteTrajectoryData(mActivity, markId, new MyObserver<RouteTrajectoryData>(mActivity) {
            @Override
            public void onSuccess(RouteTrajectoryData routeTrajectoryData) {
                // A null result leaves the panel unchanged; onFailure only shows the server
                // message as a toast.
                if (routeTrajectoryData != null)
                    setBottomDataToView(routeTrajectoryData);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }
        });
    }

    /*设置数据加载到布局上*/
    private void setBottomDataToView(RouteTrajectoryData data) {
        // lastAddress is the latest position, used for the end marker and the distance; trailList
        // supplies the polyline points.
        GeoFenceFarmBean lastAddress = data.getLastAddress();
        List<GeoFenceFarmBean> trailList = data.getTrailList();

        if (lastAddress != null) {
            LatLng latLng = new LatLng(lastAddress.getLatitude(), lastAddress.getLongitude());
            if (TextUtils.isEmpty(lastAddress.getAddress())) {//无法获取地址信息
                // With no address the panel is cut down to the ear tag line and a centred 100dp
                // "no data" text. The camera moves to the device at zoom 10 if a fix exists, and
                // the method returns without drawing a route.
                SpanUtils.with(tvLabelNumber)
                        .appendLine("耳标号：" + lastAddress.getLabelNumber()).setBold()
                        .create();
                findViewById(R.id.clAddressLayout).setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(100));
                params.gravity = Gravity.CENTER;
                tvDistance.setGravity(Gravity.CENTER);
                tvDistance.setTextColor(ColorUtils.getColor(R.color.line_999999));
                tvDistance.setText("暂无数据");
                tvDistance.setTextSize(18f);
                tvDistance.setLayoutParams(params);
                if (currentLocalLatLng != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocalLatLng, 10f));
                }
                return;
            } else {
                tvAnimalAddress.setText(lastAddress.getAddress());
                // Bold ear tag line, then the location time; a blank create time leaves only the
                // label prefix.
                SpanUtils.with(tvLabelNumber)
                        .appendLine("耳标号：" + lastAddress.getLabelNumber()).setBold()
                        .append(TextUtils.isEmpty(lastAddress.getCreateTime()) ? "定位时间：" : "定位时间：" + lastAddress.getCreateTime())
                        .create();
            }

            // Polyline points kept in the order the server sent them.
            List<LatLng> latLngList = new ArrayList<>();
            if (trailList != null && !trailList.isEmpty()) {
                // The start marker is the first trail point, but the end marker is lastAddress
                // rather than the last trail element.
                LatLng initLatLng = new LatLng(trailList.get(0).getLatitude(), trailList.get(0).getLongitude());
                for (GeoFenceFarmBean bean : trailList) {
                    LatLng latLng1 = new LatLng(bean.getLatitude(), bean.getLongitude());
                    latLngList.add(latLng1);
                }
                addStartAndEndMarkerToMapView(initLatLng, latLng);

                // Straight-line distance in metres, shown in kilometres to one decimal; for
                // example 12000 m becomes 12000 / 1000 = 12.0, shown as "12.0km".
                float distance = AMapUtils.calculateLineDistance(currentLocalLatLng, latLng);
                Log.e("xy", "起点坐标：" + initLatLng.toString() + "--牲畜坐标：" + latLng.toString());
                SpanUtils.with(tvDistance)
                        .appendLine("距离：" + NumberUtils.format(distance / 1000f, 1) + "km")
                        .append("请往牲畜轨迹方向去寻找")
                        .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                        .create();
                // Nothing is drawn when trailList is null or empty, and the distance text is not
                // set in that case.
                addPolylineInPlayGround(latLngList);
            }
        }
    }

    /*添加起点和终点标记*/
    private void addStartAndEndMarkerToMapView(LatLng startLatLng, LatLng endLatLng) {
        mAMap.addMarker(createMarkerOption(startLatLng, true));
        mAMap.addMarker(createMarkerOption(endLatLng, false));
    }

    /*创建起点和终点Marker对象*/
    private MarkerOptions createMarkerOption(LatLng latLng, boolean isStart) {
        // Both marker layouts are inflated on each call and isStart picks which one becomes the
        // icon.
        View startView = ViewUtils.layoutId2View(R.layout.include_start_marker_option_view);
        View endView = ViewUtils.layoutId2View(R.layout.include_end_marker_option_view);

        // Anchor 0.5, 0.5 centres the icon on the coordinate.
        return new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromView(isStart ? startView : endView))
                .draggable(false);
    }

    /*添加轨迹线到地图上*/
    private void addPolylineInPlayGround(List<LatLng> latLngPointList) {
        Log.e("xy", "latLngPointList:" + latLngPointList.toString());
        PolylineOptions options = new PolylineOptions()
                .addAll(latLngPointList)
                .color(ColorUtils.getColor(R.color.refuse_red))
                .useGradient(true)
                .width(18);

        mAMap.addPolyline(options);

        // The bounds include every route point plus the device position, so the camera frames
        // both, with 150dp padding.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : latLngPointList) {
            boundsBuilder.include(point);
        }
        boundsBuilder.include(currentLocalLatLng);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), SizeUtils.dp2px(150)));
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.ivRouteMapViewBack) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same bundle that initViewsAndEvents later
        // passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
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
        mMapView.onDestroy();
        // Releases the map held by the shared manager after the MapView is destroyed.
        AMapViewManager.getInstance().onDestroyInstance();
    }

    /**
     * @detail 开始定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // LocationSource callback. The client is created only once; if creating or starting it
        // throws, the stack trace is printed and no fixes arrive.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(this);
                mLocationClient.setLocationListener(this);
                mLocationClient.setLocationOption(AMapViewManager.getInstance().getDefaultOption());
                mLocationClient.startLocation(); // 启动定位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //停止定位
    @Override
    public void deactivate() {
        // Stops and destroys the client, then clears it so the next activate builds a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only successful fixes update currentLocalLatLng and add a device marker; other results
        // are just logged.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            double lat = amapLocation.getLatitude();
            double lng = amapLocation.getLongitude();
            currentLocalLatLng = new LatLng(lat, lng);
            Log.e("xy", "RouteTrajectory定位点的经纬度：" + currentLocalLatLng.toString());
            addLocalMarker(currentLocalLatLng);
        } else {
            Log.e("xy", "RouteTrajectory定位失败：" + amapLocation.getErrorCode() + amapLocation.getErrorInfo());
        }
        // Runs after every callback, successful or not, so each response is drawn with the newest
        // stored fix.
        getRouteTrajectoryData();
    }

    private void addLocalMarker(LatLng latLng) {
        View startView = ViewUtils.layoutId2View(R.layout.include_local_marker_option_view);
        // No anchor is set, so the SDK's default anchor applies, unlike the start and end markers.
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(startView))
                .position(latLng)
                .draggable(false);
        mAMap.addMarker(options);
    }

    @Override
    public void onDisconnected() {
        // Shows the banner; onConnected hides it again and reloads the trajectory.
        findViewById(R.id.tvNoInternet).setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        findViewById(R.id.tvNoInternet).setVisibility(View.GONE);
        getRouteTrajectoryData();
    }
}
