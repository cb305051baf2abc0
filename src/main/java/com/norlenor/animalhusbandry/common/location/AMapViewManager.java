/*
 * Lazily created singleton that holds shared AMap settings. getAMap configures a MapView's
 * controls and zoom, and getDefaultOption builds the location options that TxMapLocationUtils
 * applies to each client.
 */
package com.norlenor.animalhusbandry.common.location;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;

/**
 * 高德地图的统一配置：地图控件与定位参数
 */
public class AMapViewManager {

    private static AMapViewManager instance;

    public static AMapViewManager getInstance() {
        if (instance == null) {
            synchronized (AMapViewManager.class) {
                if (instance == null) {
                    instance = new AMapViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取出地图并设置缩放级别，关闭缩放按钮与旋转手势
     */
    public AMap getAMap(MapView mapView, float zoom) {
        AMap aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // moveCamera applies the zoom immediately, without animation; every call reconfigures the
        // map of the view it is given.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        return aMap;
    }

    /**
     * 默认定位参数：高精度、单次定位、返回地址
     */
    public AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per start, with address fields included; the network timeout of 30000 ms is 30
        // seconds.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(30000);
        return option;
    }

    /**
     * Clearing the reference makes the next getInstance create a fresh instance; the class holds
     * no other state.
     */
    public void onDestroyInstance() {
        instance = null;
    }
}
