// Stand-in for AMap search SDK's ServiceSettings: the privacy prompt's result is passed on here; the stand-in geocoder
// (no online service, see GeocodeSearch) sends nothing anywhere, so there is nothing to keep.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static synchronized void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean agreed) {
    }
}
