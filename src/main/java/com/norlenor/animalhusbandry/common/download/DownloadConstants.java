/*
 * Shared constants for the H5 package download. They are the local save paths for the downloaded
 * zip, the version text and the APK, built with PathUtils in the external-first cache directory,
 * and the unzip target in the external-first files directory. They also hold preference keys and
 * the remote zip and version URLs for the release, develop and test environments. The paths are
 * computed once, when the interface is first initialised.
 */
package com.norlenor.animalhusbandry.common.download;

import com.blankj.utilcode.util.PathUtils;

/**
 * 类名: DownloadConstants
 * 功能描述:  常量类
 */
public interface DownloadConstants {

    /**
     * 文件夹分隔符，默认"/"
     */
    String FILE_SEP = System.getProperty("file.separator");

    /**
     * 下载文件后保存路径
     */
    String SAVE_FILE_FILE_PATH = PathUtils.getCachePathExternalFirst() + FILE_SEP + "animal-h5.zip";
    /**
     * Ends with the separator only, so callers must append the APK file name themselves.
     */
    String SAVE_APK_FILE_PATH  = PathUtils.getCachePathExternalFirst() + FILE_SEP ;
    /**
     * 下载版本文件后保存路径
     */
    String SAVE_VERSION_FILE_PATH = PathUtils.getCachePathExternalFirst() + FILE_SEP + "version.txt";
    /**
     * 解压文件后保存的路径
     */
    String UNZIP_FILE_PATH = PathUtils.getFilesPathExternalFirst() + FILE_SEP + "web" + FILE_SEP;
    /**
     * 所有需要用到的键值对的key
     */
    //获取head标签中的内容
    String HEAD = "head";

    //获取版本号
    String VERSION_CODE = "version_code";
    /**
     * 获取文件去是否下载完成
     */
    String IS_DOWNLOAD_FINISH = "is_download_finish";



    /**
     * 获取发布版最新版文件
     */
    String RELEASE_FILE_ZIP_PATH  = "https://h5-bucket.oss.example/animal-h5/https-pro/animal-h5.zip";
    /**
     *获取发布最新版本号
     */
    String RELEASE_VERSION_PATH = "https://h5-bucket.oss.example/animal-h5/https-pro/version.txt";

    /**
     * 获取开发最新版文件
     */
    String DEVELOP_FILE_ZIP_PATH  = "https://h5-bucket.oss.example/animal-h5/dev/animal-h5.zip";
    /**
     *获取开发最新版本号
     */
    String DEVELOP_VERSION_PATH = "https://h5-bucket.oss.example/animal-h5/dev/version.txt";


    /**
     * 获取测试最新版文件
     */
    String DEBUG_FILE_ZIP_PATH  = "https://h5-bucket.oss.example/animal-h5/test/animal-h5.zip";
    /**
     *获取测试最新版本号
     */
    String DEBUG_VERSION_PATH = "https://h5-bucket.oss.example/animal-h5/test/version.txt";




}
