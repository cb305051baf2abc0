package com.dalravex.camera.model;

/**
 * 视频裁剪时抽取的一帧缩略图
 */
public class VideoEditInfo {
    //缩略图路径
    public String path;
    //所在视频的时间（毫秒）
    public long time;
}
