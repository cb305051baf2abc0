/*
 * Starts FileDownloader tasks that save a URL to a local path and turns the library callbacks into
 * OnFileDownloaderListener calls. Pending becomes onStart, progress becomes a whole percent,
 * completion passes the task on, and error and warn both become onError with a message. Paused and
 * connected add nothing. The listener may be null, in which case every callback is skipped.
 */
package com.norlenor.animalhusbandry.common.download;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.math.BigDecimal;

public class FileDownloadUtils {
    public static FileDownloadUtils instance;
    private final String TAG = FileDownloadUtils.class.getName();

    /**
     * Lazily creates one shared instance under a class lock; the object holds no per-download
     * state, so all callers share it.
     */
    public static FileDownloadUtils getInstance() {
        if (instance == null) {
            synchronized (FileDownloadUtils.class) {
                if (instance == null) {
                    instance = new FileDownloadUtils();
                }
            }
        }
        return instance;
    }


    /**
     * @param fileUrl            下载地址
     * @param apkDownloadPath    文件保存地址
     * @param onFileDownloaderListener            回调引用
     */
    public void startDownLoadFileSingle(String fileUrl, String apkDownloadPath, OnFileDownloaderListener onFileDownloaderListener) {
        // Each call creates and starts a separate task with its own listener wrapper.
        FileDownloader.getImpl().create(fileUrl)
                .setPath(apkDownloadPath)
                .setListener(FileDownloadListener(onFileDownloaderListener)).start();
    }

    /**
     * Despite its type-like name this is a factory method returning an anonymous
     * FileDownloadListener bound to the given callback.
     */
    private FileDownloadListener FileDownloadListener(final OnFileDownloaderListener onFileDownloaderListener) {
        return new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (onFileDownloaderListener != null) {
                    onFileDownloaderListener.onStart();
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (onFileDownloaderListener != null) {
                    // Example: 1234 of 5000 bytes gives 0.2468, rounded half-up to 0.25, then 25
                    // percent. A totalBytes of zero makes BigDecimal.divide throw
                    // ArithmeticException.
                    double  division = division(soFarBytes, totalBytes, 2);
                    int p = (int) (division * 100);
                    onFileDownloaderListener.onProgress(p);
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (onFileDownloaderListener != null) {
                    // Logging concatenates the error cause and the message directly, so either
                    // may be null here.
                    Log.e("xy", "下载失败：" + task.getErrorCause() + "\n error:" + e.getMessage());
                    onFileDownloaderListener.onError(task.getErrorCause().getMessage());
                }
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                // Only defers to the library; nothing reaches the listener on connect.
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (onFileDownloaderListener != null) {
                    onFileDownloaderListener.onCompleted(task);
                }
            }//任务已完成

            @Override
            protected void warn(BaseDownloadTask task) {
                if (onFileDownloaderListener != null) {
                    // Warn is turned into an error, using the task's cause message when there is
                    // one and a fixed duplicate-task text otherwise.
                    if (task.getErrorCause() != null) {
                        onFileDownloaderListener.onError(task.getErrorCause().getMessage());
                    } else {
                        onFileDownloaderListener.onError("already had some same Tasks");
                    }
                }
            }

            // Pausing sends nothing to the listener.
            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }
        };
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入
     *
     * @param divident 被除数
     * @param divisor  除数
     * @param scale    精度
     */
    public static double division(double divident, double divisor, int scale) {
        if (scale < 0) {
            throw new RuntimeException("精确度必须是正整数或零");
        }
        // Both operands are converted exactly, so division(245, 1000, 2) divides 245 by 1000 to
        // 0.245 and ROUND_HALF_UP makes it 0.25.
        BigDecimal b1 = new BigDecimal(divident);
        BigDecimal b2 = new BigDecimal(divisor);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
