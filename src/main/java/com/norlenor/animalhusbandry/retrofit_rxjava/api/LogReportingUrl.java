/*
 * Retrofit interface that LogRetrofit builds on APP_LOG_PATH. It POSTs a LogInformation body,
 * serialized by the Gson converter that LogRetrofit installs, and is answered with a BaseResponse
 * envelope whose data is untyped.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava.api;

import com.norlenor.animalhusbandry.common.model.LogInformation;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogReportingUrl {

    //APP崩溃日志上报地址
    String APP_LOG_PATH = "https://log.animal-app.example";

    //APP异常数据上报
    String EXCEPTION_REPORTED = "/animal/log/exceptionReported";

    /**
     * APP异常数据上报
     */
    @POST(EXCEPTION_REPORTED)
    Observable<BaseResponse<Object>> AppLogReporting(@Body LogInformation information);
}
