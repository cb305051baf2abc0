/*
 * Hosts a video recorder. The activity sets up the recording view. It closes when the user cancels
 * or an error occurs. When a video is confirmed, it compresses the file, takes a cover frame and
 * posts the result on the default EventBus, then finishes. The view also gets the activity's
 * onResume, onPause and onDestroy calls, so the camera follows the activity's lifecycle.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.VideoRecord;
import com.dalravex.camera.listener.OnZhoVideoRecordViewListener;
import com.dalravex.camera.util.ExtractVideoInfoUtil;
import com.dalravex.camera.util.VideoUtil;
import com.dalravex.camera.view.ZhoVideoRecordView;

import org.greenrobot.eventbus.EventBus;

public class VideoRecordingActivity extends BaseActivity {
    /**
     * Set once in initZhoCameraView from initViewsAndEvents. The lifecycle methods below rely on
     * it, and only onDestroy checks it for null.
     */
    private ZhoVideoRecordView zhoVideoRecordView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_recording;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mActivity,ColorUtils.getColor(R.color.black),true);
        BarUtils.setStatusBarLightMode(mActivity,false);
        initZhoCameraView();
    }

    private void initZhoCameraView() {
        this.zhoVideoRecordView = (ZhoVideoRecordView) this.findViewById(R.id.zhoCameraView);

        this.zhoVideoRecordView.setMaxDuration(60000);
        zhoVideoRecordView.setSaveVideoPath(AppConstants.RECORD_CACHE_VIDEO_PATH);
        zhoVideoRecordView.setMediaQuality(1600*1000);
        zhoVideoRecordView.setButtonFeatures(258);
        // Cancel and both error callbacks close the activity without posting anything. Only a
        // confirmed recording goes on to compression.
        zhoVideoRecordView.setOnZhoVideoRecordViewListener(new OnZhoVideoRecordViewListener() {
            @Override
            public void onOpenCameraError() {
                ZhoRonToast.getInstance().showCenterText("打开相机失败");
                finish();
            }

            @Override
            public void onCancelRecord() {
                finish();
            }

            @Override
            public void onRecordError(boolean isZhoo) {
                ZhoRonToast.getInstance().showCenterText("录制失败");
                finish();
            }

            @Override
            public void onConfirmVideo(String path, Bitmap bitmap) {
                Log.e("xy","录制完成"+"videoPath:"+path);
                onVideoCompress(path);
            }
        });
    }


    /**
     * Width, height and orientation are read from the raw recording first. The compressor gets the
     * width and height, and the VideoRecord keeps the orientation. The loading dialog stays on
     * screen until the compression callback runs.
     */
    private void onVideoCompress(String videoPath) {
        showLoadDialog("视频处理中...");
        int videoWidth = ExtractVideoInfoUtil.getInstance().getVideoWidth(videoPath);
        int videoHeight = ExtractVideoInfoUtil.getInstance().getVideoHeight(videoPath);
        boolean videoOrientation = ExtractVideoInfoUtil.getInstance().getVideoOrientation(videoPath);
        VideoUtil.onCompressVideo(mActivity, videoPath, videoWidth, videoHeight, new VideoUtil.OnCompressVideoStatus() {
            @Override
            public void onCompressVideo(boolean status, String filePath) {
                dismissLoadDialog();
                // If compression fails, the dialog closes but the activity stays open and posts
                // nothing, so the user is left on the recorder.
                if (status) {
                    Bitmap videoCoverFrame = ExtractVideoInfoUtil.getInstance().onExtractFrame(filePath);
                    VideoRecord videoRecord = new VideoRecord(filePath, videoCoverFrame, videoOrientation);
                    // The cover frame comes from the compressed file, not the raw recording.
                    // Subscribers identify this VideoRecord by the event code given here.
                    EventBus.getDefault().post(new MessageEvent<>(videoRecord, 55));
                    finish();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        zhoVideoRecordView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zhoVideoRecordView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check stops teardown from failing if the view was never assigned. onResume and
        // onPause do not check for null.
        if (null != zhoVideoRecordView) {
            zhoVideoRecordView.onDestroy();
        }
    }
}
