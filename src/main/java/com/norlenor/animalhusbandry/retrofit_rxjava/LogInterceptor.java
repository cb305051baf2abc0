package com.norlenor.animalhusbandry.retrofit_rxjava;

import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：打印请求地址、状态码和返回内容
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long duration = System.currentTimeMillis() - startTime;
        ZhoLogUtils.i(request.method() + " " + request.url() + " -> " + response.code() + " (" + duration + "ms) "
                + response.peekBody(64 * 1024).string());
        return response;
    }
}
