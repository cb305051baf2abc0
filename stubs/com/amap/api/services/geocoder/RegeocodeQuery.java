// Stand-in for AMap search SDK's RegeocodeQuery: a point and the radius (metres) to look around it; the stand-in's
// table is in one coordinate type, so the type given is not kept.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    /**
     * These getters are package-private here, while the SDK's getPoint and getRadius are public.
     */
    LatLonPoint getPoint() {
        return point;
    }

    float getRadius() {
        return radius;
    }
}
