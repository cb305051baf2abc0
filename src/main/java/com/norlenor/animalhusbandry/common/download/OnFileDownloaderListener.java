/*
 * Callbacks FileDownloadUtils drives: start, whole-percent progress, finished task, error text.
 */
package com.norlenor.animalhusbandry.common.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface OnFileDownloaderListener {

    void onStart();

    void onProgress(int progress);

    void onCompleted(BaseDownloadTask task);

    void onError(String msg);
}
