package com.norlenor.animalhusbandry.common.constants;

import com.blankj.utilcode.util.PathUtils;

/**
 * 文件存储路径（应用专属外部存储）；目录以分隔符结尾
 */
public class AppConstants {

    /**
     * 项目文件目录（崩溃日志等）
     */
    public static final String PROJECT_FILE_PATH = PathUtils.getExternalAppFilesPath() + "/log/";
    /**
     * 图片缓存目录
     */
    public static final String CACHE_IMAGE_PATH = PathUtils.getExternalAppCachePath() + "/image/";
    /**
     * 视频截帧缓存目录
     */
    public static final String CACHE_VIDEO_IMAGE = PathUtils.getExternalAppCachePath() + "/video_image/";
    /**
     * 录制视频缓存目录
     */
    public static final String RECORD_CACHE_VIDEO_PATH = PathUtils.getExternalAppCachePath() + "/video/";
    /**
     * 签名图片缓存文件
     */
    public static final String CACHE_PATH_OF_QM = CACHE_IMAGE_PATH + "signature_qm.jpg";
}
