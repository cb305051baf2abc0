// Stand-in for AMap search SDK's RegeocodeAddress: the address found at a point (none when no place is near).
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public final String getFormatAddress() {
        return formatAddress;
    }
}
