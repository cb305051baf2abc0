// Stand-in for GalleryFinal: takes a photo with the host's camera or picks one with its gallery (through PhotoPickActivity) and hands the file path to the callback.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    static OnHanlderResultCallback callback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    private static void open(int requestCode, OnHanlderResultCallback resultCallback, boolean camera) {
        callback = resultCallback;
        // GalleryFinal needs init before it opens anything. This stub does without it and falls
        // back to the app context.
        Context context = coreConfig != null ? coreConfig.getContext() : Utils.getApp();
        Intent intent = new Intent(context, PhotoPickActivity.class)
                .putExtra(PhotoPickActivity.EXTRA_CAMERA, camera)
                .putExtra(PhotoPickActivity.EXTRA_REQUEST_CODE, requestCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
