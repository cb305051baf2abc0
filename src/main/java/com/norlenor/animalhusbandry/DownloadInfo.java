/*
 * Groups five private fields into one download record; no methods in the class read or write them.
 */
package com.norlenor.animalhusbandry;

import com.norlenor.animalhusbandry.retrofit_rxjava.ApiUrl;

public class DownloadInfo {

    private String url;
    private long contentLength;
    private long readLength;
    private ApiUrl service;
    private String savePath;
}
