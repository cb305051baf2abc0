/*
 * Opens a full-screen camera view to take an animal photo and returns the saved file's path to the
 * caller. start() launches the screen with a position value and registers a callback. On
 * RESULT_OK, that callback reads the "data" extra and hands it to OnAnimalCameraListener. Camera
 * errors and cancelling just close the screen. A taken bitmap is written as a JPEG on a background
 * thread, and the path is set as the result only after a successful save.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.dalravex.camera.listener.OnZhoAnimalCameraViewListener;
import com.dalravex.camera.view.ZhoAnimalCameraView;

public class AnimalCameraActivity extends BaseActivity {

    private ZhoAnimalCameraView zhoAnimalCamera;

    /**
     * cameraPosition travels as the "position" extra. If the listener is null, the returned path
     * is dropped.
     */
    public static void start(final BaseActivity baseActivity, final int cameraPosition, final OnAnimalCameraListener onAnimalCamera) {
        Intent intent = new Intent(baseActivity, AnimalCameraActivity.class);
        intent.putExtra("position", cameraPosition);
        baseActivity.onStartActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("data");
                        if (onAnimalCamera != null) {
                            onAnimalCamera.onAnimalPicture(path);
                        }
                    }
                }
            }
        });
    }

    /**
     * Defaults to -1 when the extra is missing, and is passed to the camera view as its status.
     */
    private int clickCameraPosition;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(mActivity, false);
        BarUtils.setStatusBarColor(mActivity, Color.argb(1, 0, 0, 0), true);

        zhoAnimalCamera = findViewById(R.id.zhoAnimalCamera);
        clickCameraPosition = getIntent().getIntExtra("position", -1);
        zhoAnimalCamera.setZhoAnimalCameraStatus(clickCameraPosition);
        zhoAnimalCamera.setOnZhoAnimalCameraViewListener(new OnZhoAnimalCameraViewListener() {
            @Override
            public void onOpenCameraError() {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.failed_to_open_camera));
                finish();
            }

            @Override
            public void onCancelCamera() {
                finish();
            }

            @Override
            public void onTakePicture(Bitmap bitmap, boolean isVertical) {
                if (bitmap != null) {
                    saveCachePhoto(bitmap, isVertical);
                }
            }
        });
    }

    private void saveCachePhoto(final Bitmap bitmap, final boolean isVertical) {
        // The millisecond timestamp gives each photo its own name under the cache image path.
        final String savePath = AppConstants.CACHE_IMAGE_PATH + "animal_" + System.currentTimeMillis() + ".jpg";
        // The file is written on a single background thread, and onSuccess gets the save's boolean
        // result.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // If the save fails, the activity stays open and no result is set.
                if (result) {
                    // Reuses the launching Intent as the result and stores the path under "data",
                    // the key start() reads.
                    Intent intent = getIntent();
                    intent.putExtra("data", savePath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public interface OnAnimalCameraListener {
        void onAnimalPicture(String path);
    }

    @Override
    protected void onResume() {
        super.onResume();
        zhoAnimalCamera.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zhoAnimalCamera.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because this runs at destroy, while onResume and onPause call the view
        // without a check.
        if (zhoAnimalCamera != null) {
            zhoAnimalCamera.onDestroy();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_animal_camera;
    }
}
