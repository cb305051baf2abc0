// Stand-in for Baidu OCR's AccessToken: the token of the online service.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
