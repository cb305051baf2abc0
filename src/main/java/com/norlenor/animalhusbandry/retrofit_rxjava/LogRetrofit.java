package com.norlenor.animalhusbandry.retrofit_rxjava;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.norlenor.animalhusbandry.retrofit_rxjava.api.LogReportingUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogRetrofit {

    /**
     * Retrofit 模块封装接口请求
     */
    public Retrofit LogRetrofitUtils() {
        // Builds a new Retrofit and OkHttp client on every call, so each getLogReportingUrl call
        // pays that setup cost.
        return new Retrofit.Builder()
                .baseUrl(LogReportingUrl.APP_LOG_PATH)
                .client(initOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * OkHttp 模块设置请求时长
     */
    private OkHttpClient initOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // This interceptor is configured at BODY level but never added to the client below; the
        // client installs BackendUrlInterceptor and LogInterceptor.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // All three timeouts are 30 seconds, and retryOnConnectionFailure lets OkHttp silently
        // retry a failed connection.
        return new OkHttpClient().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BackendUrlInterceptor())
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * 获取AppLog上报接口
     */
    public LogReportingUrl getLogReportingUrl() {
        // The service uses APP_LOG_PATH as its base, separate from the main API host (both follow
        // backend.url when it is set).
        return LogRetrofitUtils().create(LogReportingUrl.class);
    }
}
