package com.norlenor.animalhusbandry.retrofit_rxjava;

import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.api.AiPlatformApiUrl;
import com.norlenor.animalhusbandry.retrofit_rxjava.api.MainBusinessApiUrl;
import com.norlenor.animalhusbandry.retrofit_rxjava.api.SlaughterSideApiUrl;
import com.norlenor.animalhusbandry.retrofit_rxjava.api.TradingSideApiUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 封装：业务接口（企业端、交易端、屠宰端）共用一个实例，AI平台接口使用独立地址的实例
 */
public class RetrofitUtils {

    //业务接口地址，相对路径以此为基准
    public static final String BASE_URL = "https://app.livestock.example/animal/app/";

    private static volatile RetrofitUtils mInstance;
    private static volatile RetrofitUtils mAiInstance;
    private static volatile ApiUrl mApiUrl;

    private final Retrofit mRetrofit;
    private MainBusinessApiUrl mEnterpriseSideApiUrl;
    private TradingSideApiUrl mTradingSideApiUrl;
    private SlaughterSideApiUrl mSlaughterSideApiUrl;
    private AiPlatformApiUrl mAiPlatformApiUrl;

    private RetrofitUtils(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(initOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        return getInstance(false);
    }

    /**
     * @param isAiPlatform true：AI平台接口实例
     */
    public static RetrofitUtils getInstance(boolean isAiPlatform) {
        if (isAiPlatform) {
            if (mAiInstance == null) {
                synchronized (RetrofitUtils.class) {
                    if (mAiInstance == null) {
                        mAiInstance = new RetrofitUtils(AiPlatformApiUrl.BASE_URL);
                    }
                }
            }
            return mAiInstance;
        }
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils(BASE_URL);
                }
            }
        }
        return mInstance;
    }

    /**
     * 旧版接口（RequestUtils），地址见 Constans
     */
    public static ApiUrl getApiUrl() {
        if (mApiUrl == null) {
            synchronized (RetrofitUtils.class) {
                if (mApiUrl == null) {
                    mApiUrl = new RetrofitUtils(Constans.SERVER_BASIC_PATH).mRetrofit.create(ApiUrl.class);
                }
            }
        }
        return mApiUrl;
    }

    public synchronized MainBusinessApiUrl getEnterpriseSideApiUrl() {
        if (mEnterpriseSideApiUrl == null) {
            mEnterpriseSideApiUrl = mRetrofit.create(MainBusinessApiUrl.class);
        }
        return mEnterpriseSideApiUrl;
    }

    public synchronized TradingSideApiUrl getTradingSideApiUrl() {
        if (mTradingSideApiUrl == null) {
            mTradingSideApiUrl = mRetrofit.create(TradingSideApiUrl.class);
        }
        return mTradingSideApiUrl;
    }

    public synchronized SlaughterSideApiUrl getSlaughterSideApiUrl() {
        if (mSlaughterSideApiUrl == null) {
            mSlaughterSideApiUrl = mRetrofit.create(SlaughterSideApiUrl.class);
        }
        return mSlaughterSideApiUrl;
    }

    public synchronized AiPlatformApiUrl getAiPlatformApiUrl() {
        if (mAiPlatformApiUrl == null) {
            mAiPlatformApiUrl = mRetrofit.create(AiPlatformApiUrl.class);
        }
        return mAiPlatformApiUrl;
    }

    /**
     * OkHttp：超时、登录token请求头、本机后端设置、日志
     */
    private static OkHttpClient initOkHttpClient() {
        return new OkHttpClient.Builder()
                .readTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS)
                .connectTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = UserInfoUtils.getUserLoginInfo().getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header(Constans.TOKEN, token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new BackendUrlInterceptor())
                .addInterceptor(new LogInterceptor())
                .build();
    }
}
