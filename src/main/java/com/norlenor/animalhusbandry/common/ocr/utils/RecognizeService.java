/*
 * Sends an image file to the OCR SDK's accurate recognition and passes the parsed reply, or the
 * SDK's error message, to a ServiceResultListener. The request asks for orientation detection,
 * vertex locations and small granularity. The JSON text of the reply is turned into
 * OcrScanWordResult with Gson.
 */
package com.norlenor.animalhusbandry.common.ocr.utils;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.blankj.utilcode.util.GsonUtils;
import com.norlenor.animalhusbandry.common.ocr.model.OcrScanWordResult;

import java.io.File;

/**
 * {
 * "words_result": [
 * {
 * "words": "XX牌",
 * "location": {}
 * },
 * {
 * "words": "爱莫能助",
 * "location": {}
 * },
 * ],
 * "words_result_num": 2,
 * "direction": 0,
 * "log_id": 2457323512626
 * }
 */
public class RecognizeService {

    /**
     * Returns at once, and the outcome reaches the listener later through the SDK callback.
     */
    public static void recAccurate(Context mContext, String filePath,
                                   ServiceResultListener listener) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        // The file must already exist on disk, which is why the camera view saves its JPEG before
        // calling.
        param.setImageFile(new File(filePath));
        OCR.getInstance(mContext).recognizeAccurate(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // The parse can give null, so receivers need a null check, and the camera view
                // does one.
                OcrScanWordResult wordResult = GsonUtils.fromJson(result.getJsonRes(), OcrScanWordResult.class);
                listener.onRecognizeSuccess(wordResult);
            }

            @Override
            public void onError(OCRError error) {
                listener.onRecognizeError(error.getMessage());
            }
        });

    }

    /**
     * 接口回调
     */
    public interface ServiceResultListener {
        void onRecognizeSuccess(OcrScanWordResult wordResult);

        void onRecognizeError(String message);
    }
}
