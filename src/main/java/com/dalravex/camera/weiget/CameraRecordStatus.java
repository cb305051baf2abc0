package com.dalravex.camera.weiget;

/**
 * 视频录制的状态
 */
public enum CameraRecordStatus {
    //录制前
    BEFORE_RECORDING,
    //录制中
    RECORDING,
    //录制结束
    END_OF_RECORDING
}
