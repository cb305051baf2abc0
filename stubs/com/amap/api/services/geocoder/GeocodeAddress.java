// Stand-in for AMap search SDK's GeocodeAddress: a found place's full address and its coordinates.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public final class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.latLonPoint = latLonPoint;
    }

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
