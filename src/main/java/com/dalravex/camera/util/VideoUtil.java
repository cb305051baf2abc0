/*
 * Video file helpers. cutVideo copies a time range of an MP4 into a new file without re-encoding.
 * onCompressVideo copies the recording into a separate folder off the main thread and reports back
 * on the main thread. getTrimmedVideoPath builds timestamped output names under the app's files
 * folder.
 */
package com.dalravex.camera.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 视频裁剪、压缩与文件处理
 */
public class VideoUtil {

    /**
     * 裁剪视频：复制 [startSecond, endSecond] 区间的音视频数据到新文件，不重新编码
     *
     * @return 发出裁剪后的文件路径
     */
    public static Observable<String> cutVideo(final String srcPath, final String outPath, final double startSecond, final double endSecond) {
        return Observable.fromCallable(() -> {
            // Seconds become microseconds for MediaExtractor, so 2.5 s gives 2,500,000. The work
            // runs on the io scheduler and the path is emitted on the main thread; any exception
            // from trimVideo reaches the subscriber's onError.
            trimVideo(srcPath, outPath, (long) (startSecond * 1000_000), (long) (endSecond * 1000_000));
            return outPath;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static void trimVideo(String srcPath, String outPath, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> trackIndexMap = new HashMap<>();
            int bufferSize = 1024 * 1024;
            // Only audio and video tracks are copied, and trackIndexMap links each extractor track
            // to its muxer track. All tracks must be added before muxer.start. The shared buffer
            // grows to the largest KEY_MAX_INPUT_SIZE so one sample always fits, with 1 MiB as the
            // floor.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackIndexMap.put(i, muxer.addTrack(format));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.start();
            // Seeking to the previous sync sample makes the output begin on a key frame, so it can
            // start slightly before startUs. Those early samples get presentation time 0 through
            // the Math.max below, and later ones are shifted so that startUs becomes 0.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // Copying ends at the end of the stream or at the first sample of any track whose
                // time passes endUs.
                if (info.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                Integer muxerTrack = trackIndexMap.get(extractor.getSampleTrackIndex());
                if (muxerTrack != null) {
                    info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(muxerTrack, buffer, info);
                }
                extractor.advance();
            }
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
        }
    }

    /**
     * 压缩视频：录制的视频已按设定码率编码，这里写出到压缩目录，完成后在主线程回调
     */
    public static void onCompressVideo(Activity activity, final String videoPath, int width, int height, final OnCompressVideoStatus listener) {
        final String outPath = getTrimmedVideoPath(activity, "videoCompress", "Compress_");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Succeeds only when the source exists and the copy completes; on failure the
                // listener still gets the original path.
                return FileUtils.isFileExists(videoPath) && FileUtils.copy(videoPath, outPath);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (listener != null) {
                    listener.onCompressVideo(result, result ? outPath : videoPath);
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (listener != null) {
                    listener.onCompressVideo(false, videoPath);
                }
            }
        });
    }

    /**
     * 生成处理后视频的保存路径
     */
    public static String getTrimmedVideoPath(Context context, String dirName, String fileNamePrefix) {
        // Prefers the app's external files folder and falls back to internal storage when that is
        // unavailable. The result looks like <dir>/videoCompress/Compress_<millis>.mp4.
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator + fileNamePrefix + System.currentTimeMillis() + ".mp4";
    }

    /**
     * 删除文件或目录
     */
    public static void deleteFile(File file) {
        FileUtils.delete(file);
    }

    public interface OnCompressVideoStatus {
        void onCompressVideo(boolean successful, String compressVideoPath);
    }
}
