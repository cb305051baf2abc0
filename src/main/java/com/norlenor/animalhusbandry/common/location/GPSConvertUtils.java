/*
 * Converts GCJ-02 coordinates to BD-09: it slightly perturbs the point's polar radius and angle,
 * then adds fixed offsets. The result array holds latitude first.
 */
package com.norlenor.animalhusbandry.common.location;

/**
 * 坐标系转换
 */
public class GPSConvertUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 火星坐标（GCJ-02，高德/腾讯）转百度坐标（BD-09）
     *
     * @return {纬度, 经度}
     */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }
}
