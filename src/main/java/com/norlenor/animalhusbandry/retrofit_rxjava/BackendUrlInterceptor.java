package com.norlenor.animalhusbandry.retrofit_rxjava;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 本机后端设置：系统属性 backend.url（如 http://127.0.0.1:8080/）存在时，所有请求改发到该地址，
 * 只替换协议、主机和端口，保留路径和参数；未设置时按代码中的地址请求
 */
public class BackendUrlInterceptor implements Interceptor {

    public static final String BACKEND_URL = "backend.url";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backendUrl = System.getProperty(BACKEND_URL);
        HttpUrl backend = TextUtils.isEmpty(backendUrl) ? null : HttpUrl.parse(backendUrl);
        if (backend == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(backend.scheme())
                .host(backend.host())
                .port(backend.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
