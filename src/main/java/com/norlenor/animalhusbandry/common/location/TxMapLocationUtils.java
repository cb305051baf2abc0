/*
 * Singleton that runs one AMap location fix at a time. onStartLocation tears down any client still
 * running, creates a new one with AMapViewManager's single-shot options, and reports through
 * OnTxMapLocationListener. The result callback then destroys the client, so each start produces at
 * most one callback.
 */
package com.norlenor.animalhusbandry.common.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * 单次定位：成功回调经纬度，失败（含无法创建定位客户端）回调 onLocationFailed
 */
public class TxMapLocationUtils {

    private static TxMapLocationUtils instance;
    private final Context mContext;
    private AMapLocationClient mLocationClient;

    private TxMapLocationUtils(Context context) {
        // Keeps the application context, so the singleton never holds the Activity it was first
        // given.
        this.mContext = context.getApplicationContext();
    }

    public static TxMapLocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (TxMapLocationUtils.class) {
                if (instance == null) {
                    instance = new TxMapLocationUtils(context);
                }
            }
        }
        return instance;
    }

    public void onStartLocation(OnTxMapLocationListener listener) {
        // Stopping first means a second start cancels the pending fix, whose listener then gets no
        // callback.
        onStopLocation();
        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            listener.onLocationFailed();
            return;
        }
        mLocationClient.setLocationOption(AMapViewManager.getInstance().getDefaultOption());
        mLocationClient.setLocationListener(location -> {
            // Error code 0 means success; a null location or any other code counts as failure.
            if (location != null && location.getErrorCode() == 0) {
                listener.onLocationSuccess(location.getLatitude(), location.getLongitude());
            } else {
                listener.onLocationFailed();
            }
            // The client is destroyed after every result, so a later fix needs a new
            // onStartLocation call.
            onStopLocation();
        });
        mLocationClient.startLocation();
    }

    public void onStopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    public interface OnTxMapLocationListener {
        void onLocationSuccess(double latitude, double longitude);

        void onLocationFailed();
    }
}
