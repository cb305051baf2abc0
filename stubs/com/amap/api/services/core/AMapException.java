// Stand-in for AMap search SDK's AMapException (served com.amap.api:search, whose online service can't be reached here): the answer code the app checks.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
