/*
 * Uploads one local file to an OSS bucket using STS credentials held in an OSSClientModel, and
 * reports the outcome to a listener on the UI thread. The single-file and indexed variants follow
 * the same path. Each checks the three credential parts and names the object by the file's MD5
 * plus an extension. It then builds a PutObjectRequest with CRC64 checking, adds a server callback
 * when a callback URL is set, and starts an asynchronous put on a freshly built client. Progress,
 * success and failure arrive on SDK worker threads and are each reposted to the main thread. All
 * per-file values are read from the model before the upload call returns; on success, only the
 * credentials and endpoint are read again, to build the result URL.
 */
package com.norlenor.animalhusbandry.common.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;

import java.util.HashMap;
import java.util.Map;

public class OSSClientUtil {
  // The JSON body the server callback receives, filled from the upload's x: variables
  private static final String CALLBACK_BODY = "{\"url\":${x:url},\"bucketName\":${x:bucketName},\"fileSize\":${x:fileSize},\"createTime\":${x:createTime},\"createId\":${x:createId},\"createType\":${x:createType}}";
  /**
   * Held by reference and read on every call, so a caller that changes the model changes what
   * later calls and later client builds see.
   */
  private OSSClientModel ossClientModel;

  public OSSClientUtil(OSSClientModel ossClientModel) {
    this.ossClientModel = ossClientModel;
  }

  /**
   * Builds a new client on each call from the model's key id, secret, security token and endpoint.
   * No client is cached, so changed credentials in the model take effect on the next call,
   * including the second build done in onSuccess.
   */
  public OSS getOSSClient() {
    OSSStsTokenCredentialProvider oSSStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
        ossClientModel.getAccessKeyId(), ossClientModel.getAccessKeySecret(), ossClientModel.getSecurityToken());
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(10 * 1000); // 连接超时
    conf.setSocketTimeout(10 * 1000); // socket超时
    conf.setMaxConcurrentRequest(5); // 最大并发请求数
    conf.setMaxErrorRetry(2); // 失败后最大重试次数

    return new OSSClient(AnimalHusbandryApp.getApp(), ossClientModel.getEndPoint(), oSSStsTokenCredentialProvider, conf);
  }

  /**
   * Uploads picturePath as a .mp4 when isVideo is true and as a .jpg otherwise. The extension
   * follows only the flag, not the file's content. A null listener is allowed: the upload still
   * runs, it just reports nothing.
   */
  public void onUploadFile(final String picturePath, final boolean isVideo, final OnUploadListener onUploadListener) {
    // With any credential part empty this reports a failure to the listener and returns without
    // uploading.
    if (TextUtils.isEmpty(ossClientModel.getAccessKeyId()) ||
        TextUtils.isEmpty(ossClientModel.getAccessKeySecret()) ||
        TextUtils.isEmpty(ossClientModel.getSecurityToken())) {
      if (onUploadListener != null) {
        ThreadUtils.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onUploadListener.onUploadFailure("OSS credentials are empty", picturePath);
          }
        });
      }
      return;
    }
    String picName;
    // The key is directory concatenated directly with the content MD5, so the directory must end
    // with "/" to act as a folder, and uploading identical bytes twice yields the same key, e.g.
    // directory "img/" gives "img/<md5>.jpg".
    if (isVideo) {
      picName = ossClientModel.getDirectory() + FileUtils.getFileMD5ToString(picturePath) + ".mp4";
    } else {
      picName = ossClientModel.getDirectory() + FileUtils.getFileMD5ToString(picturePath) + ".jpg";
    }
    // 构造上传请求
    PutObjectRequest put = new PutObjectRequest(ossClientModel.getBucketName(), picName, picturePath);
    // Asks the SDK to compare a CRC64 checksum of the sent data with the server's, so a corrupted
    // transfer ends in onFailure rather than onSuccess.
    put.setCRC64(OSSRequest.CRC64Config.YES);

    // The server callback is attached only when a callback URL is configured; otherwise this is a
    // plain put and getServerCallbackReturnBody has nothing to return.
    if (!TextUtils.isEmpty(ossClientModel.getCallbackUrl())) {
      // 设置上传回调参数
      Map<String, String> callbackParam = new HashMap<String, String>() {
        {
          // x:url
          put("x:url", ossClientModel.getEndPoint() + "/" + picName);
          // x:bucketName
          put("x:bucketName", ossClientModel.getBucketName());
          // x:fileSize
          put("x:fileSize", ossClientModel.getFileSize());
          // x:createTime
          put("x:createTime", ossClientModel.getCreateTime());
          // x:createId
          put("x:createId", ossClientModel.getUserId());
          // x:createType
          put("x:createType", ossClientModel.getCreateType());
        }
      };
      // The x: variables fill the ${x:...} placeholders of CALLBACK_BODY on the server side; x:url
      // is endpoint + "/" + key, so endpoint E and key K give E/K.
      put.setCallbackVars(callbackParam);
      put.setCallbackParam(new HashMap<String, String>() {
        {
          // 上传回调地址
          put("callbackUrl", ossClientModel.getCallbackUrl());
          put("callbackBodyType", "application/json");
          put("callbackBody", CALLBACK_BODY);
        }
      });
    }

    // 异步上传时可以设置进度回调
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
        // Percent is computed in long arithmetic before narrowing, so large files don't overflow
        // int, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
        final int progress = (int) ((currentSize * 100) / totalSize);
        if (onUploadListener != null) {
          ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onUploadListener.onUploadProgress(progress);
            }
          });
        }
      }
    });

    OSS oss = getOSSClient();
    // asyncPutObject returns at once; the outcome arrives later through onSuccess or onFailure on
    // an SDK thread.
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
        // 上传成功,服务端回调结果返回此字符串
        result.getServerCallbackReturnBody();
        // The URL is built from the bucket and key the request actually used, with a second client
        // made from the model's current credentials and endpoint.
        final String resultUrl = getOSSClient().presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        ZhoLogUtils.i("oss上传成功:" + resultUrl);
        if (onUploadListener != null) {
          ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onUploadListener.onUploadSuccess(resultUrl);
            }
          });
        }
      }

      @Override
      public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        String error = "";
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
          error = clientExcepion.toString();
        }
        // When both exceptions are present, the service exception's text replaces the client one,
        // so the listener sees the server-side error.
        if (serviceException != null) {
          // 服务异常
          error = serviceException.toString();
        }
        if (onUploadListener != null) {
          // error is reassigned above, so it cannot be captured by the anonymous Runnable; this
          // single-assignment copy can.
          String finalError = error;
          ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onUploadListener.onUploadFailure(finalError, picturePath);
            }
          });
        }
        ZhoLogUtils.i("oss 上传失败：" + error);
      }
    });
  }

  /**
   * Follows the same flow as onUploadFile but always names the object .jpg. It passes index
   * through to every listener call, so a caller running several uploads can tell which file each
   * event belongs to.
   */
  public void onUploadMultipleFile(final String picturePath, final int index, final OnMultipleUploadListener onUploadListener) {
    // Empty credentials report a failure for this index and return without uploading.
    if (TextUtils.isEmpty(ossClientModel.getAccessKeyId()) ||
        TextUtils.isEmpty(ossClientModel.getAccessKeySecret()) ||
        TextUtils.isEmpty(ossClientModel.getSecurityToken())) {
      if (onUploadListener != null) {
        ThreadUtils.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            onUploadListener.onUploadFailure(index, "OSS credentials are empty", picturePath);
          }
        });
      }
      return;
    }
    String picName;
    picName = ossClientModel.getDirectory() + FileUtils.getFileMD5ToString(picturePath) + ".jpg";
    // 构造上传请求
    final String finalPicName = picName;
    PutObjectRequest put = new PutObjectRequest(ossClientModel.getBucketName(), picName, picturePath);
    put.setCRC64(OSSRequest.CRC64Config.YES);

    // Built synchronously, so fileSize, createTime and the other values are fixed before this
    // method returns, even if the caller then rewrites the model for the next file.
    if (!TextUtils.isEmpty(ossClientModel.getCallbackUrl())) {
      // 设置上传回调参数
      Map<String, String> callbackParam = new HashMap<String, String>() {
        {
          // x:url
          put("x:url", ossClientModel.getEndPoint() + "/" + finalPicName);
          // x:bucketName
          put("x:bucketName", ossClientModel.getBucketName());
          // x:fileSize
          put("x:fileSize", ossClientModel.getFileSize());
          // x:createTime
          put("x:createTime", ossClientModel.getCreateTime());
          // x:createId
          put("x:createId", ossClientModel.getUserId());
          // x:createType
          put("x:createType", ossClientModel.getCreateType());
        }
      };
      put.setCallbackVars(callbackParam);
      put.setCallbackParam(new HashMap<String, String>() {
        {
          // 上传回调地址
          put("callbackUrl", ossClientModel.getCallbackUrl());
          put("callbackBodyType", "application/json");
          put("callbackBody", CALLBACK_BODY);
        }
      });
    }

    // 异步上传时可以设置进度回调
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
        // Same percentage as the single upload, e.g. 3 of 4 bytes gives 300 / 4 = 75.
        final int progress = (int) ((currentSize * 100) / totalSize);
        if (onUploadListener != null) {
          ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onUploadListener.onUploadProgress(index, progress);
            }
          });
        }
      }
    });

    OSS oss = getOSSClient();
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
        // 上传成功,服务端回调结果返回此字符串
        result.getServerCallbackReturnBody();
        final String resultUrl = getOSSClient().presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        ZhoLogUtils.i("oss上传成功:" + resultUrl);
        if (onUploadListener != null) {
          ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onUploadListener.onUploadSuccess(index, resultUrl);
            }
          });
        }
      }

      @Override
      public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        String error = "";
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
          error = clientExcepion.toString();
        }
        if (serviceException != null) {
          // 服务异常
          error = serviceException.toString();
        }
        if (onUploadListener != null) {
          String finalError = error;
          ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              onUploadListener.onUploadFailure(index, finalError, picturePath);
            }
          });
        }
        ZhoLogUtils.i("oss 上传失败：" + error);
      }
    });
  }
}
