// Stand-in for Baidu OCR's OCR client: the online OCR service is not available here, so every request answers on the main thread with an OCRError saying so.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    private static final String NO_SERVICE = "No OCR service is available";
    private static OCR instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        fail(listener);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        fail(listener);
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void fail(OnResultListener<?> listener) {
        mainHandler.post(() -> listener.onError(new OCRError(NO_SERVICE)));
    }
}
