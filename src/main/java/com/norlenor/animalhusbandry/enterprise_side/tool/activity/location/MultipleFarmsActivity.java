/*
 * Shows farm data from the launching intent on an AMap map in one of two modes picked by a boolean
 * extra. In multi-farm mode each list entry becomes a name marker, the camera fits all of them
 * once the map loads, and tapping one fetches that farm's data and opens a new instance of this
 * activity in single-farm mode. In single-farm mode the center entry becomes a circular geofence
 * whose creation callback draws the circle, and each list entry becomes a cattle icon coloured by
 * its leave flag, with the counts shown in a panel. The location client keeps the latest device
 * position for the bottom dialog and the illegal-leave screen, and at startup locally stored mark
 * records are checked against the server, which names the expired ones to delete.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.MultipleBottomDialog;
import com.norlenor.animalhusbandry.common.location.AMapViewManager;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.warning.LeaveIllegallyLivestockActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LocationFarmDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the map as location source, map-loaded listener and marker-click listener,
 * and with each new GeoFenceClient as fence listener; all callbacks write to the same fields that
 * setDataToMapView reads.
 */
public class MultipleFarmsActivity extends BaseActivity implements LocationSource, AMapLocationListener, GeoFenceListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {
    private MapView mMapView;
    private AMap mAMap;
    /**
     * Null until the first successful location fix, and kept at the last good fix when a later fix
     * fails; the message-layout click does nothing while it is null.
     */
    private LatLng currentLocalLatLng;
    private AMapLocationClient mLocationClient;
    private GeoFenceClient fenceClient = null;
    /**
     * Starts at 12.0 and is replaced by getZoomSize before the map is created, so a zero range
     * keeps this default.
     */
    private float zoomSize = 12.0f;

    private TextView tvInventoryNumber, tvOffTheBarNumber;
    private TextView tvLabelNumber;
    private ShapeTextView tvUnReadMessageNumber;
    /**
     * Copied from the intent data; in multi-farm mode offTheBarNumber is later overwritten by the
     * server's total count.
     */
    private int inventoryNumber, offTheBarNumber;

    private boolean isMultipleFarm;//是否多个围栏点
    /**
     * Filled only by addMarkersInfoWindowToMap in multi-farm mode and read by onMapLoaded to fit
     * the camera around all farms.
     */
    private List<LatLng> latLngPointList;
    private List<GeoFenceFarmBean> farmBeanLists;
    private LocationFarmDataBean locationFarmDataBean;
    private GeoFenceFarmBean centerFarmData;
    /**
     * Fence center and radius text, set only when the intent data has a center entry;
     * addCircleFence reports incomplete fence settings when either is missing.
     */
    private LatLng latLonPoint;
    private String radius;

    /**
     * The extra keys written here are exactly those read back in initViewsAndEvents, so renaming
     * one side without the other silently yields single-farm mode with no data.
     */
    public static void start(Context context, boolean isMultipleFarm, LocationFarmDataBean locationFarmDataBean) {
        Intent intent = new Intent(context, MultipleFarmsActivity.class);
        intent.putExtra("type", isMultipleFarm);
        intent.putExtra("location_farm_data", locationFarmDataBean);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Status bar colour has alpha 0x02, so the map shows through it almost fully, with dark
        // status icons requested by the final argument.
        BarUtils.setStatusBarColor(this, Color.argb(0x02, 0x00, 0x00, 0x00), true);
        mMapView = findViewById(R.id.mMultipleMapView);
        mMapView.onCreate(savedInstanceState);//此方法必须重写

        // A missing "type" extra falls back to false, so callers that pass no flag get single-farm
        // mode.
        isMultipleFarm = getIntent().getBooleanExtra("type", false);
        locationFarmDataBean = getIntent().getParcelableExtra("location_farm_data");

        tvInventoryNumber = findViewById(R.id.tvInventoryNumber);
        tvOffTheBarNumber = findViewById(R.id.tvOffTheBarNumber);
        tvUnReadMessageNumber = findViewById(R.id.tvUnReadMessageNumber);

        findViewById(R.id.ivMultipleBack).setOnClickListener(onClickListener);
        tvLabelNumber = findViewById(R.id.tvLabelNumber);
        tvLabelNumber.setOnClickListener(onClickListener);
        findViewById(R.id.flMessageLayout).setOnClickListener(onClickListener);

        // zoomSize must be worked out here, before initConfigMapView passes it to AMapViewManager;
        // a null bean leaves every field at its default and the map opens with no data.
        if (locationFarmDataBean != null) {
            farmBeanLists = locationFarmDataBean.getResultList();
            centerFarmData = locationFarmDataBean.getCenterData();
            inventoryNumber = locationFarmDataBean.getOnColumnCount();
            offTheBarNumber = locationFarmDataBean.getLeaveCount();
            if (centerFarmData != null) {
                latLonPoint = new LatLng(centerFarmData.getLatitude(), centerFarmData.getLongitude());
                radius = String.valueOf(centerFarmData.getRangeMeter());
                zoomSize = getZoomSize(centerFarmData.getRangeMeter());
            }
        }

        initConfigMapView();

        // Collects the ids of every locally stored mark record; the request is skipped when none
        // are stored, so an empty id list is never sent.
        List<MarkRecordModel> markRecordList = DaoManagerUtils.queryMarkRecordList();
        if (markRecordList != null && !markRecordList.isEmpty()) {
            ArrayList<String> markIdList = new ArrayList<>();
            for (MarkRecordModel markRecordModel :
                    markRecordList) {
                markIdList.add(markRecordModel.getMarkId());
            }
            getHistoryDiscardLabelList(markIdList);
        }
    }

    /**
     * Maps the fence radius in meters to a zoom level, with wider fences zooming out further; for
     * example 800 falls in (500, 1000] and gives 13.2, 4500 gives 12.2, and 7000 gives 11.5. Zero
     * returns the current zoomSize, and a negative value passes the first test and gives 16.5.
     */
    private float getZoomSize(long rangeMeter) {
        if (0 == rangeMeter) {
            return zoomSize;
        }
        if (rangeMeter <= 500) {
            return 16.5f;
        }
        if (rangeMeter > 500 && rangeMeter <= 1000) {
            return 13.2f;
        }
        if (rangeMeter > 1000 && rangeMeter <= 2000) {
            return 12.8f;
        }
        if (rangeMeter > 2000 && rangeMeter <= 3000) {
            return 12.6f;
        }
        if (rangeMeter > 3000 && rangeMeter <= 4000) {
            return 12.4f;
        }
        if (rangeMeter > 4000 && rangeMeter <= 5000) {
            return 12.2f;
        }
        if (rangeMeter > 5000) {
            return 11.5f;
        }
        return zoomSize;
    }

    /**
     * Sizes the badge by digit count: 5 shows "5" in a 12dp oval, 42 shows "42" in a 20dp
     * rectangle, 150 shows "99+" in the same rectangle, and 0 or a negative value hides the badge.
     */
    private void setOffTheBarNumber(int offTheBarNumber) {
        String messageUnRead;
        if (offTheBarNumber > 9) {
            tvUnReadMessageNumber.getLayoutParams().width = SizeUtils.dp2px(20.0f);
            tvUnReadMessageNumber.getShapeDrawableBuilder().setShape(GradientDrawable.RECTANGLE).intoBackground();
            messageUnRead = String.valueOf(offTheBarNumber);
            if (offTheBarNumber > 99) {
                messageUnRead = "99+";
            }
        } else {
            messageUnRead = String.valueOf(offTheBarNumber);
            tvUnReadMessageNumber.getLayoutParams().width = SizeUtils.dp2px(12.0f);
            tvUnReadMessageNumber.getShapeDrawableBuilder().setShape(GradientDrawable.OVAL).intoBackground();
        }

        tvUnReadMessageNumber.setText(messageUnRead);
        tvUnReadMessageNumber.setVisibility(offTheBarNumber <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sizes the dialog window to full screen width and screen height minus the status bar, then
     * hands it the latest device position, which may still be null before the first fix.
     */
    private void onShowMultipleBottomSheet() {
        MultipleBottomDialog multipleBottomDialog = MultipleBottomDialog.createBottomDialog(mActivity);
        int screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
        Window window = multipleBottomDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = screenHeight;
        window.setAttributes(attributes);
        multipleBottomDialog.setLatLng(currentLocalLatLng);
        multipleBottomDialog.setCanceledOnTouchOutside(true);
        multipleBottomDialog.onDialogShow();
    }

    private void initConfigMapView() {
        // initConfigMapView is reached only from initViewsAndEvents, so the map and its listeners
        // are set up once. setDataToMapView is also called from onConnected, which first clears
        // the map overlays; in single-farm mode each call replaces the fence client and fence.
        if (mAMap == null) {
            mAMap = AMapViewManager.getInstance().getAMap(mMapView, zoomSize);
            mAMap.setLocationSource(this);// 设置定位监听
            mAMap.setOnMapLoadedListener(this);
            mAMap.setOnMarkerClickListener(this);
        }

        setDataToMapView();
    }

    /**
     * Offline, only the no-internet banner and hidden count panel change, and the map is left as
     * it is until onConnected runs this again.
     */
    private void setDataToMapView() {
        if (NetworkUtils.isConnected()) {
            findViewById(R.id.tvNoInternet).setVisibility(View.GONE);
            if (isMultipleFarm) {
                findViewById(R.id.slNumberColumnsLayout).setVisibility(View.GONE);
                // The badge count comes asynchronously from the request; the markers are added
                // straight away from the intent data.
                getOffTheBarNumberData();
                addMarkersInfoWindowToMap();
            } else {
                findViewById(R.id.slNumberColumnsLayout).setVisibility(View.VISIBLE);
                if (fenceClient != null) {
                    fenceClient.removeGeoFence();
                }
                fenceClient = new GeoFenceClient(mActivity);
                // The fence client is set to trigger on entering and on staying inside the fence;
                // only the creation callback is handled below.
                fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_STAYED);
                fenceClient.setGeoFenceListener(this);

                // The counts shown here come from the intent data as passed by start, not from a
                // request.
                setOffTheBarNumber(offTheBarNumber);
                SpanUtils.with(tvInventoryNumber).append("在栏数量：" + inventoryNumber + "头").create();
                SpanUtils.with(tvOffTheBarNumber).append("非法离开：")
                        .append(String.valueOf(offTheBarNumber)).setForegroundColor(ColorUtils.getColor(R.color.refuse_red)).append("头").create();

                addCircleFence();
                addMarkersToMap();
            }
        } else {
            findViewById(R.id.tvNoInternet).setVisibility(View.VISIBLE);
            findViewById(R.id.slNumberColumnsLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Builds both the bounds point list and a name-label marker per farm; each marker carries its
     * farm id as its object, which onMarkerClick reads back as a String.
     */
    private void addMarkersInfoWindowToMap() {
        if (farmBeanLists != null && !farmBeanLists.isEmpty()) {
            latLngPointList = new ArrayList<>();
            for (GeoFenceFarmBean geoFenceFarmBean :
                    farmBeanLists) {
                LatLng latLng = new LatLng(geoFenceFarmBean.getLatitude(), geoFenceFarmBean.getLongitude());
                latLngPointList.add(latLng);
                View view = ViewUtils.layoutId2View(R.layout.include_marker_infowindow_item);
                TextView tvFarmName = view.findViewById(R.id.tvFarmName);
                tvFarmName.setText(geoFenceFarmBean.getFarmName());
                MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(view)).position(latLng).draggable(false);
                Marker marker = mAMap.addMarker(markerOptions);
                marker.setObject(geoFenceFarmBean.getFarmId());
                marker.showInfoWindow();
            }
        }
    }

    /**
     * 添加圆形围栏
     */
    private void addCircleFence() {
        // The radius text comes from a long, so for example "750" parses to 750.0f; a zero range
        // still passes the empty check and is sent as a 0-meter fence. The circle itself is drawn
        // later in onGeoFenceCreateFinished, not here.
        if (latLonPoint != null && !TextUtils.isEmpty(radius)) {
            DPoint centerPoint = new DPoint(latLonPoint.latitude, latLonPoint.longitude);
            float radiusMeter = Float.parseFloat(radius);
            fenceClient.addGeoFence(centerPoint, radiusMeter,"addFence");
        } else {
            ZhoRonToast.getInstance().showCenterText("围栏参数不全");
        }

    }

    /**
     * 添加标注到地图
     */
    private void addMarkersToMap() {
        if (farmBeanLists != null && !farmBeanLists.isEmpty()) {
            for (GeoFenceFarmBean geoFenceFarmBean :
                    farmBeanLists) {
                LatLng latLng = new LatLng(geoFenceFarmBean.getLatitude(), geoFenceFarmBean.getLongitude());
                View view = ViewUtils.layoutId2View(R.layout.include_maker_cattle_item);
                ImageView ivCattleBg = view.findViewById(R.id.ivCattleBg);
                // Only a leave flag of exactly "1" gives the red icon; any other value, including
                // null, gives the blue one.
                ivCattleBg.setImageResource(TextUtils.equals("1", geoFenceFarmBean.getIsLeave()) ? R.mipmap.icon_cattle_red_big : R.mipmap.icon_cattle_blue_big);
                MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(view)).position(latLng).draggable(false);
                mAMap.addMarker(markerOptions);
            }
        }
    }

    private void getOffTheBarNumberData() {
        // Sends an empty keyword with the paging fields from BaseActivity; only the page bean's
        // total count is used, as the badge number, and the list itself is ignored.
        EnterpriseSideRequestUtils.getLocationSearchList(mActivity, "", mPageNo, mPageSize, new MyObserver<List<MarkRecordModel>>(mActivity) {
            @Override
            public void onSuccess(List<MarkRecordModel> markRecordModelList) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    offTheBarNumber = pageBean.getTotalCount();
                    setOffTheBarNumber(offTheBarNumber);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_multiple_farms;
    }

    @Override
    protected void onViewClick(final View view) {
        // Back closes only this instance, so a single-farm screen opened from a marker tap returns
        // to the multi-farm screen beneath it.
        switch (view.getId()) {
            case R.id.ivMultipleBack:
                finish();
                break;
            case R.id.tvLabelNumber:
                onShowMultipleBottomSheet();
                break;
            case R.id.flMessageLayout:
                // The illegal-leave screen needs a device position, so the tap is ignored until a
                // location fix has arrived.
                if (currentLocalLatLng != null) {
                    LeaveIllegallyLivestockActivity.start(mActivity, currentLocalLatLng);
                }
                break;
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onDisconnected() {
        findViewById(R.id.tvNoInternet).setVisibility(View.VISIBLE);
        findViewById(R.id.slNumberColumnsLayout).setVisibility(View.GONE);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        findViewById(R.id.tvNoInternet).setVisibility(View.GONE);
        // Clearing removes all overlays before setDataToMapView adds markers, circle and fence
        // again, so a reconnect does not stack duplicates.
        mAMap.clear(true);
        setDataToMapView();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state in the same bundle, so its lifecycle calls here and
        // below must match the activity's.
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
        // Fences are removed and the shared map manager instance is released after the MapView is
        // destroyed; the lists are dropped so no farm data outlives the screen.
        if (fenceClient != null) {
            fenceClient.removeGeoFence();
        }
        AMapViewManager.getInstance().onDestroyInstance();
        farmBeanLists = null;
        latLngPointList = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(final AMapLocation amapLocation) {
        // Error code 0 means success; on any other code the previous position is kept and the
        // failure is only logged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                double currentLatitude = amapLocation.getLatitude();//获取纬度
                double currentLongitude = amapLocation.getLongitude();//获取经度
                currentLocalLatLng = new LatLng(currentLatitude, currentLongitude);
                Log.e("xy", "MultipleFarms定位点的经纬度：" + currentLocalLatLng.toString());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("xy", "MultipleFarms定位失败：" + amapLocation.getErrorCode() + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        //设置定位回调监听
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
        // Stops and destroys the client, then clears the field so the next activate builds a fresh
        // one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onMapLoaded() {
        // Fits the camera so every farm point lies inside a 150dp margin; in single-farm mode the
        // list is null and the camera keeps its initial zoom until the fence callback recenters
        // it.
        if (latLngPointList != null && !latLngPointList.isEmpty()) {
            LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLng :
                    latLngPointList) {
                latLngBoundsBuilder.include(latLng);
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), SizeUtils.dp2px(150));
            mAMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * 创建围栏的回调
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, final String customId) {
        // Only a successful creation draws anything, and only the first fence in the list is
        // drawn; a failed creation is ignored without a message.
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
            if (!geoFenceList.isEmpty()) {
                GeoFence fence = geoFenceList.get(0);
                drawCircleFence(fence);
            }
        }
    }

    /**
     * 根据返回的结果 画出围栏
     */
    private void drawCircleFence(GeoFence geoFence) {
        DPoint geoFenceCenterPoint = geoFence.getCenter();
        LatLng centerLatLng = new LatLng(geoFenceCenterPoint.getLatitude(), geoFenceCenterPoint.getLongitude());

        // The circle uses the radius the fence service returns, so the drawn outline matches the
        // registered fence rather than the parsed radius text.
        LatLng centerPoint = new LatLng(geoFence.getCenter().getLatitude(), geoFence.getCenter().getLongitude());//圆中心点坐标
        mAMap.addCircle(new CircleOptions()
                .center(centerPoint)
                .radius(geoFence.getRadius())
                .strokeColor(ColorUtils.getColor(R.color.theme_color))
                .fillColor(ColorUtils.getColor(R.color.color_4D36BE98))
                .strokeWidth(SizeUtils.dp2px(2.0f))
        );

        // Moves to the fence center while keeping the zoom picked by getZoomSize.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(centerLatLng);
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true in multi-farm mode consumes the tap so the marker's default behavior does
        // not run; in single-farm mode false leaves the default handling.
        if (isMultipleFarm) {
            getLocateFarmData((String) marker.getObject());
            return true;
        } else {
            return false;
        }
    }


    /**
     * On success this opens another instance of this activity in single-farm mode stacked above
     * the current one, using the farm's returned data.
     */
    private void getLocateFarmData(String farmId) {
        EnterpriseSideRequestUtils.getLocateFarmData(mActivity, farmId, new MyObserver<LocationFarmDataBean>(mActivity) {
            @Override
            public void onSuccess(LocationFarmDataBean locationFarmDataBean) {
                if (locationFarmDataBean != null) {
                    MultipleFarmsActivity.start(mActivity, false, locationFarmDataBean);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void getHistoryDiscardLabelList(ArrayList<String> markIdList) {
        // The server answers with the subset of the sent mark ids to delete from the local
        // database; a null or empty answer deletes nothing, and failures are ignored.
        EnterpriseSideRequestUtils.getHistoryDiscardLabelList(mActivity, markIdList, new MyObserver<ArrayList<String>>(mActivity, false) {
            @Override
            public void onSuccess(ArrayList<String> stringArrayList) {
                if (stringArrayList != null && !stringArrayList.isEmpty()) {
                    DaoManagerUtils.deleteExpiredMarkList(stringArrayList);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * At zoom 18 or more, shows a message and caps the map's maximum zoom at 18.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //判断放大级别
        if (cameraPosition.zoom >= 18.0) {
            //最大级别
            ZhoRonToast.getInstance().showCenterText("已放大到最大比例");
            mAMap.setMaxZoomLevel(18f);
        }
    }
}
