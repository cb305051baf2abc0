/*
 * Fetches temporary OSS upload settings from the server, then uploads one or more local files
 * through OSSClientUtil while a loading dialog shows on the given activity. Each entry point first
 * requests the config, and only inside its success callback are the file path, size and creation
 * time written into the returned model and an upload started. Batch methods reuse one model for
 * every file. This works because OSSClientUtil reads per-file values before each upload call
 * returns. They count successes in a one-element array shared by the per-file listeners to decide
 * when the whole batch has succeeded. The constructor chosen decides which of filePath, isVideo
 * and isCameraDevice the single-file upload uses.
 */
package com.norlenor.animalhusbandry.common.oss;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.ScaleAnimalTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitAnimalItem;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.List;

public class OssUploadUtils {
  private Activity mActivity;
  /**
   * Read only by getOssConfigAndUpload; the batch methods take their paths from their list
   * arguments.
   */
  private String filePath;
  private boolean isVideo;
  /**
   * Defaults to 0; only the three-argument constructor with an int sets it, and only the value 100
   * changes behaviour.
   */
  private int isCameraDevice;

  public OssUploadUtils(Activity mActivity) {
    this.mActivity = mActivity;
  }

  public OssUploadUtils(Activity mActivity, String filePath) {
    this.mActivity = mActivity;
    this.filePath = filePath;
  }

  public OssUploadUtils(Activity mActivity, String filePath, boolean isVideo) {
    this.mActivity = mActivity;
    this.filePath = filePath;
    this.isVideo = isVideo;
  }

  public OssUploadUtils(Activity mActivity, String filePath, int isCameraDevice) {
    this.mActivity = mActivity;
    this.filePath = filePath;
    this.isCameraDevice = isCameraDevice;
  }

  /**
   * Returns silently, without calling the listener, when there is no login token or no file path.
   * With no network it reports failure at once. The listener must not be null, since the failure
   * paths here call it without a check.
   */
  public void getOssConfigAndUpload(OnUploadListener onUploadListener) {
    if (TextUtils.isEmpty(UserInfoUtils.getUserLoginInfo().getToken())) {
      return;
    }
    if (TextUtils.isEmpty(filePath)) {
      return;
    }
    if (NetworkUtils.isConnected()) {
      EnterpriseSideRequestUtils.getOssConfig(mActivity, new MyObserver<OSSClientModel>(mActivity, false) {
        @Override
        public void onSuccess(OSSClientModel bean) {
          if (bean != null) {
            // A value of 100 uploads without showing the loading dialog.
            if (isCameraDevice != 100) {
              LoadingDialog.getInstance(mActivity, StringUtils.getString(R.string.have_loading)).onDialogShow();
            }
            // 文件地址
            String fileUrl = bean.getEndPoint() + bean.getDirectory() + System.currentTimeMillis();
            // 文件路径
            bean.setFilePath(filePath);
            // 文件大小
            long size = FileUtils.getLength(filePath);
            bean.setFileSize(size);
            // 文件地址
            bean.setFileUrl(fileUrl);
            // 创建时间
            bean.setCreateTime(TimeUtils.getNowString());
            // The model now holds both the server's credentials and this file's values, which
            // OSSClientUtil reads when building the request.
            OSSClientUtil ossClientUtil = new OSSClientUtil(bean);
            ossClientUtil.onUploadFile(bean.getFilePath(), isVideo, onUploadListener);
          }
        }

        @Override
        public void onFailure(int errorCode, Throwable e, String errorMessage) {
          LoadingDialog.getInstance(mActivity).onDialogDismiss();
          ZhoRonToast.getInstance().showCenterText(errorMessage);
          // Config failure is reported with the server's message and the original path, so the
          // caller can retry the same file.
          onUploadListener.onUploadFailure(errorMessage, filePath);
        }

        @Override
        public void onPageBean(PageBean bean) {
        }
      });
    } else {
      onUploadListener.onUploadFailure("Network error", filePath);
    }
  }

  /**
   * Uploads every path in objects concurrently under one config fetch. onUploadComplete(true) is
   * sent once, after the last success; onUploadComplete(false) is sent after each failure, so a
   * caller may see false more than once and never true if any file failed. An empty list starts no
   * upload, so no completion call is made. On config failure the method only toasts and does not
   * call the listener.
   */
  public void getOssConfigAndMultiple(List<String> objects, OnMultipleUploadListener onUploadListener) {
    LoadingDialog.getInstance(mActivity).onDialogShow();
    EnterpriseSideRequestUtils.getOssConfig(mActivity, new MyObserver<OSSClientModel>(mActivity, false) {
      @Override
      public void onSuccess(OSSClientModel bean) {
        if (bean != null) {
          String endPoint = bean.getEndPoint();
          String directory = bean.getDirectory();
          // One-element array so the anonymous listeners can increment a shared count; every
          // increment runs on the main thread because OSSClientUtil reposts each callback there.
          final int[] successCount = {0};
          for (int i = 0; i < objects.size(); i++) {
            String filePath1 = objects.get(i);
            // 文件地址
            String fileUrl = endPoint + directory + System.currentTimeMillis();
            // 文件路径
            bean.setFilePath(filePath1);
            // 文件大小
            long size = FileUtils.getLength(filePath1);
            bean.setFileSize(size);
            // 文件地址
            bean.setFileUrl(fileUrl);
            // 创建时间
            bean.setCreateTime(TimeUtils.getNowString());
            OSSClientUtil ossClientUtil = new OSSClientUtil(bean);
            // i becomes the index reported back, matching the file's position in objects.
            ossClientUtil.onUploadMultipleFile(bean.getFilePath(), i, new OnMultipleUploadListener() {
              @Override
              public void onUploadSuccess(int index, String ossPictureUrl) {
                successCount[0] = successCount[0] + 1;
                onUploadListener.onUploadSuccess(index, ossPictureUrl);
                // With 3 files, the third success makes the count 3 and completes the batch;
                // failures never increment, so one failed file keeps true from ever being sent.
                if (objects.size() == successCount[0]) {
                  onUploadListener.onUploadComplete(true);
                  LoadingDialog.getInstance(mActivity).onDialogDismiss();
                }
              }

              @Override
              public void onUploadFailure(int index, String error, String picturePath) {
                onUploadListener.onUploadFailure(index, error, picturePath);
                // Ends the batch for the caller and hides the dialog, but uploads already started
                // keep running and may still report success afterwards.
                onUploadListener.onUploadComplete(false);
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
              }

              @Override
              public void onUploadProgress(int index, int progress) {
                onUploadListener.onUploadProgress(index, progress);
              }

              @Override
              public void onUploadComplete(boolean isSuccess) {

              }
            });
          }
        }
      }

      @Override
      public void onFailure(int errorCode, Throwable e, String errorMessage) {
        LoadingDialog.getInstance(mActivity).onDialogDismiss();
        ZhoRonToast.getInstance().showCenterText(errorMessage);
      }

      @Override
      public void onPageBean(PageBean bean) {
      }
    });
  }

  /**
   * Reports two caller-chosen tags and the result URL per uploaded image; onUploadComplete follows
   * the same true and false rules as the batch upload.
   */
  public interface OnAnimalMultipleUploadListener {
    public void onUploadSuccess(String tag2, String tag, String ossPictureUrl);

    public void onUploadComplete(boolean isSuccess);
  }

  /**
   * Batch upload of animal images, where each item's imgUrl is the local path and its labelNumber
   * is returned as the second tag, with an empty first tag. Failures only send
   * onUploadComplete(false): the error and index are dropped, and progress is ignored.
   */
  public void onUploadAnimalMultiple(List<SubmitAnimalItem> objects, OnAnimalMultipleUploadListener onUploadListener) {
    LoadingDialog.getInstance(mActivity, StringUtils.getString(R.string.have_loading)).onDialogShow();
    EnterpriseSideRequestUtils.getOssConfig(mActivity, new MyObserver<OSSClientModel>(mActivity, false) {
      @Override
      public void onSuccess(OSSClientModel bean) {
        if (bean != null) {
          String endPoint = bean.getEndPoint();
          String directory = bean.getDirectory();
          final int[] successCount = {0};
          for (int i = 0; i < objects.size(); i++) {
            String filePath1 = objects.get(i).imgUrl;
            // Read per pass into a local so that each listener keeps its own item's label once the
            // loop has moved on.
            String labelNumber = objects.get(i).labelNumber;
            // 文件地址
            String fileUrl = endPoint + directory + System.currentTimeMillis();
            // 文件路径
            bean.setFilePath(filePath1);
            // 文件大小
            long size = FileUtils.getLength(filePath1);
            bean.setFileSize(size);
            // 文件地址
            bean.setFileUrl(fileUrl);
            // 创建时间
            bean.setCreateTime(TimeUtils.getNowString());
            OSSClientUtil ossClientUtil = new OSSClientUtil(bean);
            ossClientUtil.onUploadMultipleFile(bean.getFilePath(), i, new OnMultipleUploadListener() {
              @Override
              public void onUploadSuccess(int index, String ossPictureUrl) {
                successCount[0] = successCount[0] + 1;
                onUploadListener.onUploadSuccess("", labelNumber, ossPictureUrl);
                // True is sent only when every item has succeeded, counted the same way as in
                // getOssConfigAndMultiple.
                if (objects.size() == successCount[0]) {
                  onUploadListener.onUploadComplete(true);
                  LoadingDialog.getInstance(mActivity).onDialogDismiss();
                }
              }

              @Override
              public void onUploadFailure(int index, String error, String picturePath) {
                onUploadListener.onUploadComplete(false);
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
              }

              @Override
              public void onUploadProgress(int index, int progress) {
              }

              @Override
              public void onUploadComplete(boolean isSuccess) {
              }
            });
          }
        }
      }

      @Override
      public void onFailure(int errorCode, Throwable e, String errorMessage) {
        LoadingDialog.getInstance(mActivity).onDialogDismiss();
        ZhoRonToast.getInstance().showCenterText(errorMessage);
      }

      @Override
      public void onPageBean(PageBean bean) {
      }
    });
  }

  /**
   * Works like onUploadAnimalMultiple but for scale entries, returning each entry's column name as
   * the first tag and its label number as the second.
   */
  public void onScaleUploadAnimalMultiple(List<ScaleAnimalTagList> objects, OnAnimalMultipleUploadListener onUploadListener) {
    LoadingDialog.getInstance(mActivity, StringUtils.getString(R.string.have_loading)).onDialogShow();
    EnterpriseSideRequestUtils.getOssConfig(mActivity, new MyObserver<OSSClientModel>(mActivity, false) {
      @Override
      public void onSuccess(OSSClientModel bean) {
        if (bean != null) {
          String endPoint = bean.getEndPoint();
          String directory = bean.getDirectory();
          final int[] successCount = {0};
          for (int i = 0; i < objects.size(); i++) {
            String filePath1 = objects.get(i).getImageUrl();
            String labelNumber = objects.get(i).getLabelNumber();
            // Captured per pass, like labelNumber, for this entry's success callback.
            String columnName = objects.get(i).getColumnName();
            // 文件地址
            String fileUrl = endPoint + directory + System.currentTimeMillis();
            // 文件路径
            bean.setFilePath(filePath1);
            // 文件大小
            long size = FileUtils.getLength(filePath1);
            bean.setFileSize(size);
            // 文件地址
            bean.setFileUrl(fileUrl);
            // 创建时间
            bean.setCreateTime(TimeUtils.getNowString());
            OSSClientUtil ossClientUtil = new OSSClientUtil(bean);
            ossClientUtil.onUploadMultipleFile(bean.getFilePath(), i, new OnMultipleUploadListener() {
              @Override
              public void onUploadSuccess(int index, String ossPictureUrl) {
                successCount[0] = successCount[0] + 1;
                onUploadListener.onUploadSuccess(columnName, labelNumber, ossPictureUrl);
                // One failed entry keeps the count below the list size, so only
                // onUploadComplete(false) reaches the caller.
                if (objects.size() == successCount[0]) {
                  onUploadListener.onUploadComplete(true);
                  LoadingDialog.getInstance(mActivity).onDialogDismiss();
                }
              }

              @Override
              public void onUploadFailure(int index, String error, String picturePath) {
                onUploadListener.onUploadComplete(false);
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
              }

              @Override
              public void onUploadProgress(int index, int progress) {
              }

              @Override
              public void onUploadComplete(boolean isSuccess) {
              }
            });
          }
        }
      }

      @Override
      public void onFailure(int errorCode, Throwable e, String errorMessage) {
        LoadingDialog.getInstance(mActivity).onDialogDismiss();
        ZhoRonToast.getInstance().showCenterText(errorMessage);
      }

      @Override
      public void onPageBean(PageBean bean) {
      }
    });
  }
}
