/*
 * Holds the upload credentials, endpoint, bucket, directory and callback address, together with
 * the details of the file being uploaded. Credential and location fields have only getters, so
 * this class itself never changes them. The per-file path, size, url and creation time are written
 * through setters while an upload is prepared.
 */
package com.norlenor.animalhusbandry.common.oss;

/**
 * OSS 上传配置（服务端下发的 STS 凭证、存储位置、回调地址）及本次上传的文件信息
 */
public class OSSClientModel {

    /**
     * accessKeyId, accessKeySecret and securityToken are handed to the upload client together;
     * they are null unless filled from outside this class.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucketName;
    private String directory;
    private String callbackUrl;
    private String userId;
    private String createType;
    private String filePath;
    private String fileSize;
    private String fileUrl;
    private String createTime;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getDirectory() {
        return directory;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getCreateType() {
        return createType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * Takes a long but stores its decimal text, e.g. 2048 is stored as "2048", and getFileSize
     * returns that string.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = String.valueOf(fileSize);
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
