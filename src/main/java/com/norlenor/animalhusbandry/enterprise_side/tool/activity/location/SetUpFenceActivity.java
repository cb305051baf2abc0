/*
 * Lets the user pick a fence centre and radius on an AMap map, then sends the edited
 * GeoFenceFarmBean back over EventBus. start() puts the bean and an isFarm flag into the Intent,
 * initViewsAndEvents reads them back, and initConfigMapView sets up the map and its listeners.
 * When the map loads, a farm marker is placed and the camera moves. Each finished camera move
 * writes the map centre into the bean and starts a reverse-geocode lookup, whose result fills in
 * the bean's address. Confirming turns the on-screen circle's pixel radius into meters, capped at
 * maxRadius, stores it in the bean, posts the bean and closes the screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.location.AMapViewManager;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.DrawCircleView;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own listener for camera moves, map load and reverse-geocode results, all
 * registered in initConfigMapView, and as the location source whose client reports to
 * onLocationChanged.
 */
public class SetUpFenceActivity extends BaseActivity implements AMap.OnCameraChangeListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLoadedListener {


    private AMap mAMap;
    private GeocodeSearch geoCoderSearch;
    /**
     * Replaced in initViewsAndEvents by the bean from the Intent, which may be null; onMapLoaded
     * checks for that case.
     */
    private GeoFenceFarmBean geoFenceFarmBean = new GeoFenceFarmBean();

    /**
     * Map centre at the last finished camera move, copied into geoFenceFarmBean as its latitude
     * and longitude.
     */
    private double centerMarkerLatitude;
    private double centerMarkerLongitude;
    //屏幕中心点的标志地址
    private String centerScreenAddress;

    private AMapLocationClient mLocationClient;
    private MapView mMapView;
    private DrawCircleView drawCircleView;
    private TextView tvSetZoom;

    /**
     * Starts at 12 for map setup, then follows the camera's zoom, capped at 18 in
     * onCameraChangeFinish. It becomes the minimum zoom once the circle reaches maxRadius.
     */
    private float zoomSize = 12;
    //围栏半径上限（米）
    private int maxRadius = 5000;
    private boolean isFarm;
    /**
     * Taken from the bean once at setup, so it keeps the starting farm position even after
     * addMarkerInScreenCenter overwrites the bean's latitude and longitude; fenceLatLng comes from
     * the bean's Locate fields.
     */
    private LatLng farmLatLng;
    private LatLng fenceLatLng;

    /**
     * The extra keys "setFenceFarmBean" and "isFarm" must match the ones read in
     * initViewsAndEvents.
     */
    public static void start(Context context, GeoFenceFarmBean geoFenceFarmBean, boolean isFarm) {
        Intent intent = new Intent(context, SetUpFenceActivity.class);
        intent.putExtra("setFenceFarmBean", geoFenceFarmBean);
        intent.putExtra("isFarm", isFarm);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, Color.argb(2, 0, 0, 0), true);
        mMapView = findViewById(R.id.mSetUpFenceMapView);
        // The MapView gets onCreate with the saved state before initConfigMapView asks for its
        // map.
        mMapView.onCreate(savedInstanceState);
        tvSetZoom = findViewById(R.id.tvSetZoom);
        drawCircleView = findViewById(R.id.drawCircleView);
        findViewById(R.id.ivMapViewBack).setOnClickListener(onClickListener);
        findViewById(R.id.tvConfirmationRange).setOnClickListener(onClickListener);
        geoFenceFarmBean = getIntent().getParcelableExtra("setFenceFarmBean");
        isFarm = getIntent().getBooleanExtra("isFarm", false);

        // Sets the no-network notice from the state at start; onConnected and onDisconnected
        // toggle it afterwards.
        findViewById(R.id.tvNoInternet).setVisibility(NetworkUtils.isConnected() ? View.INVISIBLE : View.VISIBLE);
        initConfigMapView();
    }

    private void initConfigMapView() {
        // The null check means the map and its listeners are set up only once.
        if (mAMap == null) {
            mAMap = AMapViewManager.getInstance().getAMap(mMapView, zoomSize);
            mAMap.setOnCameraChangeListener(this);
            mAMap.setOnMapLoadedListener(this);
            // Without a bean, farmLatLng and fenceLatLng stay null, and onMapLoaded returns before
            // it uses them.
            if (geoFenceFarmBean != null) {
                farmLatLng = new LatLng(geoFenceFarmBean.getLatitude(), geoFenceFarmBean.getLongitude());
                fenceLatLng = new LatLng(geoFenceFarmBean.getLatitudeLocate(), geoFenceFarmBean.getLongitudeLocate());
            }
        }
        // If construction throws, the error is only printed and geoCoderSearch stays null.
        try {
            geoCoderSearch = new GeocodeSearch(mActivity);
            geoCoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivMapViewBack:
                finish();
                break;
            case R.id.tvConfirmationRange:
                onSubmitData();
                break;
        }
    }

    private void onSubmitData() {
        // Radius in meters is the circle radius in pixels times meters per pixel. For example, 300
        // px at 10 m/px gives 3000 m, while 600 px gives 6000 m, which is cut to 5000.
        float perPixel = mAMap.getScalePerPixel();
        float maxCircleRadius = drawCircleView.getCircleRadius() * perPixel;
        if (maxCircleRadius > maxRadius) {
            maxCircleRadius = maxRadius;
        }
        Log.e("xy", "每像素代表" + perPixel + "米--maxCircleRadius:" + maxCircleRadius);
        // The cast to long drops the fractional meters.
        geoFenceFarmBean.setRangeMeter((long) maxCircleRadius);
        // The bean already holds the centre and address from the last camera move; event code 2015
        // is what receivers match on.
        EventBus.getDefault().post(new MessageEvent<GeoFenceFarmBean>(2015, geoFenceFarmBean, false));
        finish();
    }

    @Override
    public void onDisconnected() {
        findViewById(R.id.tvNoInternet).setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        findViewById(R.id.tvNoInternet).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        // Releases the shared map manager's instance after the MapView itself is destroyed.
        AMapViewManager.getInstance().onDestroyInstance();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_up_fence;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is treated as a valid fix; any other code is only logged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            double latitude = geoFenceFarmBean.getLatitude();
            double longitude = geoFenceFarmBean.getLongitude();
            // A bean at 0,0 is treated as having no farm position, so the device's own fix is used
            // for the marker and camera.
            if (latitude == 0 && longitude == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
            }
            LatLng myLocationLatLng = new LatLng(latitude, longitude);
            addFarmMarker(myLocationLatLng, geoFenceFarmBean.getFarmName());
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(myLocationLatLng));
            Log.e("xy", "当前位置：" + aMapLocation.getAddress());
        } else if (aMapLocation != null) {
            Log.e("xy", "定位失败：" + aMapLocation.getErrorCode() + "\n" + aMapLocation.getErrorInfo());
        }
    }

    @Override
    public void onMapLoaded() {

        if (geoFenceFarmBean == null) {
            return;
        }
        addFarmMarker(farmLatLng, geoFenceFarmBean.getFarmName());
        // isFarm picks the camera target: true centres on the fence point, false on the farm
        // point. The farm marker is placed in both cases.
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(isFarm ? fenceLatLng : farmLatLng));

    }

    /**
     * 记录屏幕中心点经纬度并发起逆地理编码
     */
    private void addMarkerInScreenCenter() {
        // The camera target is the map point under the screen centre.
        LatLng latLng = mAMap.getCameraPosition().target;
        centerMarkerLatitude = latLng.latitude;
        centerMarkerLongitude = latLng.longitude;
        Log.e("xy", "屏幕中心点经纬度：" + latLng.toString());
        //地图中心点
        geoFenceFarmBean.setLongitude(centerMarkerLongitude);
        geoFenceFarmBean.setLatitude(centerMarkerLatitude);
        LatLonPoint latLonPoint = new LatLonPoint(centerMarkerLatitude, centerMarkerLongitude);
        // Looks up an address within 200 m in the AMap coordinate system; the answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geoCoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 添加养殖场图标
     */
    private void addFarmMarker(LatLng latLng, String farmName) {
        // Inflates a fresh view on each call, so every call adds a separate marker.
        View markerView = ViewUtils.layoutId2View(R.layout.include_marker_infowindow_item);
        TextView tvFarmName = markerView.findViewById(R.id.tvFarmName);
        // With an empty name, the layout's own text is left in place.
        if (!TextUtils.isEmpty(farmName)) {
            tvFarmName.setText(farmName);
        }
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView)).position(latLng).draggable(false);
        mAMap.addMarker(markerOptions);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        tvSetZoom.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        tvSetZoom.setVisibility(View.VISIBLE);
        // Each finished move records the new centre and starts a new address lookup.
        addMarkerInScreenCenter();
        // At zoom 18 or above, the map's maximum is pinned at 18 and a toast tells the user.
        if (cameraPosition.zoom >= 18) {
            zoomSize = 18;
            ZhoRonToast.getInstance().showCenterText("已放大到最大比例");
            mAMap.setMaxZoomLevel(zoomSize);
        } else {
            zoomSize = cameraPosition.zoom;
        }
        // Recomputes the circle radius in meters at the new zoom. Once it reaches 5000 m, the
        // current zoom becomes the minimum, so zooming out further is blocked.
        float perPixel = mAMap.getScalePerPixel();
        float maxCircleRadius = drawCircleView.getCircleRadius() * perPixel;
        if (maxCircleRadius >= maxRadius) {
            mAMap.setMinZoomLevel(zoomSize);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //解析result获取地址描述信息
        if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            // The address is updated only when the status is 1000 and every part of the path to
            // the formatted address is non-null. Otherwise the previous address stays.
            centerScreenAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            geoFenceFarmBean.setAddress(centerScreenAddress);
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Only one client is created; calls to activate while one exists do nothing.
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
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Cleared so that a later activate builds a new client.
        mLocationClient = null;
    }

}
