package com.norlenor.animalhusbandry.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.norlenor.animalhusbandry.common.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：进度以广播 Constant.DOWNLOAD_SERVICE 发出（count 0 开始，1 进度 i%，2 完成并安装，3 失败）
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(Constant.URL_PATH);
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            sendStatus(0, 0);
            File apk = new File(PathUtils.getExternalAppDownloadPath(), "update.apk");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len, lastPercent = -1;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            sendStatus(1, percent);
                        }
                    }
                }
                sendStatus(2, 100);
                AppUtils.installApp(apk);
            } catch (Exception e) {
                sendStatus(3, 0);
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private void sendStatus(int count, int percent) {
        Intent intent = new Intent(Constant.DOWNLOAD_SERVICE);
        intent.putExtra("count", count);
        intent.putExtra("i", percent);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
