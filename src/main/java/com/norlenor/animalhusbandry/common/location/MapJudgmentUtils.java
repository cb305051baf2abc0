/*
 * Launches driving navigation in an installed third-party map app. A caller can filter
 * MAP_PACKAGES through checkInstalledPackage to learn which apps exist, then call the matching
 * invoke method. That method builds the app's URI scheme from the NavigationInfo latitude and
 * longitude and opens it with an ACTION_VIEW intent bound to the package.
 */
package com.norlenor.animalhusbandry.common.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.norlenor.animalhusbandry.trading_side.model.NavigationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 第三方地图导航：检查已安装的地图应用并调起驾车导航到目的地
 */
public class MapJudgmentUtils {

    public static final List<String> MAP_PACKAGES = Arrays.asList("com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map");

    /**
     * 返回已安装的包名
     */
    public static List<String> checkInstalledPackage(List<String> packageNames) {
        // Keeps the input order, and returns an empty list when the input is empty or none of the
        // apps is installed.
        List<String> installed = new ArrayList<>();
        for (String packageName : packageNames) {
            if (AppUtils.isAppInstalled(packageName)) {
                installed.add(packageName);
            }
        }
        return installed;
    }

    /**
     * 高德地图（GCJ-02 坐标）
     */
    public static void invokeAuToNaveMap(Activity activity, NavigationInfo info) {
        // The coordinates are inserted as given, with no conversion.
        startMap(activity, "com.autonavi.minimap", "amapuri://route/plan/?dlat=" + info.getStLatitude()
                + "&dlon=" + info.getStLongitude() + "&dev=0&t=0&sourceApplication=" + AppUtils.getAppName());
    }

    /**
     * 百度地图（BD-09 坐标）
     */
    public static void invokeBaiDuMap(Activity activity, NavigationInfo info) {
        // coord_type=bd09ll declares the coordinates as BD-09. GPSConvertUtils.gcj02_To_Bd09
        // produces that form from GCJ-02, with latitude first.
        startMap(activity, "com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:" + info.getStLatitude()
                + "," + info.getStLongitude() + "&coord_type=bd09ll&mode=driving&src=" + AppUtils.getAppPackageName());
    }

    /**
     * 腾讯地图（GCJ-02 坐标）
     */
    public static void invokeQQMap(Activity activity, NavigationInfo info) {
        startMap(activity, "com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord=" + info.getStLatitude()
                + "," + info.getStLongitude() + "&referer=" + AppUtils.getAppPackageName());
    }

    private static void startMap(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // There is no installed check here. If no activity in the given package handles the URI,
        // the platform throws ActivityNotFoundException, so callers pass packages returned by
        // checkInstalledPackage.
        activity.startActivity(intent);
    }
}
