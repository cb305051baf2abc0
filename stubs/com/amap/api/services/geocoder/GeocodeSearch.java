// Stand-in for AMap search SDK's GeocodeSearch (served as com.amap.api:search, whose online geocoding service can't be
// reached here and has no setting for another host): a plain geocoder over a small table of places, the seed farm's
// address among them. An address holding a place's street (and in its city, when one is given) resolves to that place;
// a point within the query's radius of a place resolves to its address. Answers come on the main thread with
// AMapException.CODE_AMAP_SUCCESS, and with no place (an empty list, an address without text) when none matches, as
// the service answers a search that finds nothing.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /** The places held: street, city, district, full address, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"1 Farm Road", "Beijing", "Dongcheng", "Beijing Dongcheng 1 Farm Road", 39.9288, 116.4164},
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * This constructor never throws, unlike the SDK's, which throws AMapException when privacy
     * consent has not first been passed through ServiceSettings.
     */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName();
        String city = query.getCity() == null ? "" : query.getCity();
        for (Object[] place : PLACES) {
            if (name.contains((String) place[0]) && (city.isEmpty() || city.equals(place[1]) || city.equals(place[2]))) {
                found.add(new GeocodeAddress((String) place[3], new LatLonPoint((Double) place[4], (Double) place[5])));
            }
        }
        GeocodeResult result = new GeocodeResult(found);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        String address = null;
        double nearest = query.getRadius();
        for (Object[] place : PLACES) {
            double metres = metres(query.getPoint(), (Double) place[4], (Double) place[5]);
            if (metres <= nearest) {
                nearest = metres;
                address = (String) place[3];
            }
        }
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Distance in metres between a point and a place (equirectangular; the places are close by). */
    private static double metres(LatLonPoint point, double latitude, double longitude) {
        double x = Math.toRadians(longitude - point.getLongitude()) * Math.cos(Math.toRadians((latitude + point.getLatitude()) / 2));
        double y = Math.toRadians(latitude - point.getLatitude());
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
