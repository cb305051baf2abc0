// Stand-in for Baidu OCR's GeneralResult: the service's JSON answer.
package com.baidu.ocr.sdk.model;

public class GeneralResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
