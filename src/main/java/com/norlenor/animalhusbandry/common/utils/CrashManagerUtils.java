/*
 * Collects details about a throwable, reports them to a logging endpoint and writes them to a text
 * file on external storage. onCrashThrowableInfo fills a LogInformation record with platform,
 * time, device, app version, user mobile, message and stack traces, then hands it to
 * onAppLogReporting. onAppLogReporting sends the record asynchronously through LogRetrofit and
 * only logs the outcome. onCrashThrowableInfo also builds a key=value text block followed by the
 * same stack trace text and saves it to a file named after the current time. getInstance lazily
 * creates one shared instance.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.model.LogInformation;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.LogRetrofit;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RxHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * 异常管理工具
 */
public class CrashManagerUtils {

    public static CrashManagerUtils crashManagerUtils;

    public static CrashManagerUtils getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (crashManagerUtils == null) {
            synchronized (CrashManagerUtils.class) {
                if (crashManagerUtils == null) {
                    crashManagerUtils = new CrashManagerUtils();
                }
            }
        }
        return crashManagerUtils;
    }

    /**
     * 获得crash的重要信息
     */
    public void onCrashThrowableInfo(Throwable throwable) {
        // 日志信息上报
        LogInformation logInformation = new LogInformation();
        logInformation.setPlatform("ANDROID");
        logInformation.setHappenTime(TimeUtils.getNowString());
        // The happen time is sent twice: as plain text and RSA-encrypted through RSAEncryptUtils.
        logInformation.setEncHappenTimeStr(RSAEncryptUtils.rsaEncryptCode(logInformation.getHappenTime()));
        logInformation.setPhoneModel(Build.MODEL);
        logInformation.setSystemVersion(Build.VERSION.RELEASE);
        logInformation.setAppVersion(AppUtils.getAppVersionName());
        logInformation.setAppUserMobile(UserInfoUtils.getUserLoginInfo().getMobile());
        logInformation.setExceptionInfo(throwable.getMessage());

        // A HashMap gives no ordering, so the key=value lines come out in hash order, not in the
        // order they are put.
        Map<String, String> sInfo = new HashMap<>();
        sInfo.put("PLATFORM", "ANDROID");
        sInfo.put("VERSION_NAME", AppUtils.getAppVersionName());
        sInfo.put("VERSION_CODE", String.valueOf(AppUtils.getAppVersionCode()));
        sInfo.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
        sInfo.put("VERSION.RELEASE", Build.VERSION.RELEASE);
        sInfo.put("ID", Build.ID);
        sInfo.put("MODEL", Build.MODEL);
        sInfo.put("PRODUCT", Build.PRODUCT);
        sInfo.put("ERROR_INFO", throwable.getMessage());
        sInfo.put("TIME", TimeUtils.getNowString());
        sInfo.put("MOBILE", UserInfoUtils.getUserLoginInfo().getMobile());

        // Holds the file content: one "KEY=value" line per map entry, then the stack trace text.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : sInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        // The report gets only the stack text; the key=value header goes only into the file.
        logInformation.setExceptionStackInfo(result);
        // The request is asynchronous, so the file write below runs without waiting for the
        // network result.
        onAppLogReporting(Utils.getApp(), logInformation);

        try {
            String time = TimeUtils.getNowString();
            // With a time string T the file is "crash_app_T_log.txt"; path and name are joined
            // directly, so PROJECT_FILE_PATH must end with a separator.
            String fileName = "crash_app_" + time + "_log.txt";
            // Nothing is saved locally unless external storage is mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = AppConstants.PROJECT_FILE_PATH;
                File dir = new File(path);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level, so its parent must already
                    // exist.
                    dir.mkdir();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                // getBytes uses the platform default charset.
                fos.write(sb.toString().getBytes());
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取应用的版本以及手机品牌型号
     */
    private Map<String, String> onObtainSimpleInfo() {
        // Builds the same device and version entries that open onCrashThrowableInfo's map, without
        // the error, time or mobile entries.
        Map<String, String> sInfo = new HashMap<>();
        sInfo.put("PLATFORM", "ANDROID");
        sInfo.put("VERSION_NAME", AppUtils.getAppVersionName());
        sInfo.put("VERSION_CODE", String.valueOf(AppUtils.getAppVersionCode()));
        sInfo.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
        sInfo.put("VERSION.RELEASE", Build.VERSION.RELEASE);
        sInfo.put("ID", Build.ID);
        sInfo.put("MODEL", Build.MODEL);
        sInfo.put("PRODUCT", Build.PRODUCT);

        return sInfo;
    }

    /**
     * 日志上报
     */
    public void onAppLogReporting(Context context, LogInformation logInformation) {
        // The request is composed with RxHelper.observableIO2Main(context); the outcome is only
        // logged, page data is ignored and nothing is retried.
        new LogRetrofit().getLogReportingUrl().AppLogReporting(logInformation)
                .compose(RxHelper.observableIO2Main(context)).subscribe(
                new MyObserver<Object>(context, false) {
                    @Override
                    public void onSuccess(Object responseDate) {
                        ZhoLogUtils.w("日志上报成功!!");
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String message) {
                        ZhoLogUtils.e("日志上报失败:" + message);
                    }
                });
    }

}
