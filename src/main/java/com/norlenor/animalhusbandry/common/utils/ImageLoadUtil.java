/*
 * Wraps Glide calls for the app's image styles, each of which returns early when the context's
 * activity is gone. It also builds OSS video-snapshot URLs. It converts lists of local paths or
 * URLs to Base64 strings on an IO thread and returns them in input order to a listener on the main
 * thread.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.norlenor.animalhusbandry.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载（Glide）与图片转 Base64
 */
public class ImageLoadUtil {

    /**
     * Glide.with on a destroyed activity throws, so every loader returns early when the context is
     * null or not alive.
     */
    private static boolean canLoad(Context context) {
        return context != null && ActivityUtils.isActivityAlive(context);
    }

    /**
     * 普通图片，失败时显示占位图
     */
    public static void loadSelectPicCommon(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // When loading fails the view shows the upload placeholder; nothing is shown while
        // loading.
        Glide.with(context).load(url).error(R.mipmap.upload_picture).into(imageView);
    }

    /**
     * 上传图片位：没有图片时显示添加图标
     */
    public static void onAddUploadPicture(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // An empty or null url sets the add icon directly without starting a Glide request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.add_picture);
        } else {
            Glide.with(context).load(url).error(R.mipmap.add_picture).into(imageView);
        }
    }

    /**
     * 视频封面（居中裁剪）
     */
    public static void loadCoverImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * 视频截图缩略图
     */
    public static void loadVideoThumb(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // Uses a drawable shape as the error image, unlike the other loaders which use mipmaps.
        Glide.with(context).load(url).centerCrop().error(R.drawable.shape_video_status_error).into(imageView);
    }

    /**
     * 列表图片，失败时不显示错误图
     */
    public static void onLoadPictureNoError(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 详情图片（按原比例显示）
     */
    public static void onLoadPictureOfDetails(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // fitCenter scales the whole image inside the view without cropping, so the original
        // proportions are kept.
        Glide.with(context).load(url).fitCenter().error(R.mipmap.upload_picture).into(imageView);
    }

    public static void loadCommonImageView(Context context, ImageView imageView, String url, int errorResId) {
        if (!canLoad(context)) return;
        // The same resource serves as placeholder and error image, so the view never appears
        // blank.
        Glide.with(context).load(url).placeholder(errorResId).error(errorResId).into(imageView);
    }

    /**
     * OSS 视频的第 1 秒截图地址
     */
    public static String onGetOssVideoCover(String videoUrl) {
        // Only joins two strings; no request is made, so the snapshot exists only if the storage
        // service serves this query.
        return videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";
    }

    /**
     * 把本地路径或网络地址的图片依次转成 Base64（失败的项为空串），完成后在主线程回调
     */
    public static void imageUrlToBase64(List<String> urls, OnImageUrlToBase64Listener listener) {
        // Work runs on an IO thread; onSuccess runs on the main thread, so the listener can update
        // views.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() {
                List<String> result = new ArrayList<>();
                // Converts one item after another, so the result keeps the input order and size.
                for (String url : urls) {
                    result.add(toBase64(url));
                }
                return result;
            }

            @Override
            public void onSuccess(List<String> result) {
                // A null listener just drops the result.
                if (listener != null) {
                    listener.onBase64UrlList(result);
                }
            }
        });
    }

    private static String toBase64(String url) {
        // Empty entries become an empty string to keep each result at the same index as its input.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            byte[] bytes;
            // A string that names an existing file is read from disk; anything else is treated as
            // a URL.
            if (FileUtils.isFileExists(url)) {
                bytes = FileIOUtils.readFile2BytesByStream(url);
            } else {
                try (InputStream in = new URL(url).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    // Copies the stream in 8 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    bytes = out.toByteArray();
                }
            }
            // NO_WRAP leaves out line breaks, so the result is one continuous string.
            return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Receives one Base64 string per input entry, with empty strings for entries that failed.
     */
    public interface OnImageUrlToBase64Listener {
        void onBase64UrlList(List<String> base64List);
    }
}
