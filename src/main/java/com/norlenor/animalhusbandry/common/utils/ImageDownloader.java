/*
 * Downloads an image from a URL on an IO thread, decodes it to a bitmap, saves it to the system
 * album as JPEG, and reports the saved file path or an error back on the main thread.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * 下载网络图片并保存到系统相册，结果在主线程回调
 */
public class ImageDownloader {

    public static void downloadImageAndSaveToGallery(Context context, String imageUrl, SaveImageCallback callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                Bitmap bitmap;
                // try-with-resources closes the network stream even when decoding throws; any
                // exception ends up in onFail.
                try (InputStream in = new URL(imageUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // decodeStream returns null when the bytes are not an image, and this gives a null
                // file instead of an exception.
                return bitmap == null ? null : ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    callback.onSuccess(file.getAbsolutePath());
                } else {
                    // Reached when decoding or saving produced no file, so the caller gets a fixed
                    // message instead of a path.
                    callback.onFailure("save failed");
                }
            }

            @Override
            public void onFail(Throwable t) {
                // getMessage may be null, so onFailure can receive null.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Callback methods run on the main thread after the background work ends.
     */
    public interface SaveImageCallback {
        void onSuccess(String imagePath);

        void onFailure(String errorMsg);
    }
}
