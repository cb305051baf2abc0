/*
 * Lets the user choose a segment of a local video, preview it on a loop and save it as a trimmed,
 * compressed clip. Once the video's duration is known, it builds a horizontal strip of thumbnails
 * and a range seek bar whose window is at most one minute long. A background extraction thread
 * fills the strip through the handler, and scrolling the strip moves the window along the video by
 * scrollPos. A MediaPlayer draws into the GL view and keeps playing inside
 * leftProgress..rightProgress, checked once a second, while a ValueAnimator slides a position
 * marker across the bar. The seek bar listener, the scroll listener and the playback methods all
 * share leftProgress, rightProgress, scrollPos and isSeeking.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.widget.VideoThumbSpacingItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale.TrimVideoAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.VideoRecord;
import com.dalravex.camera.listener.IVideoSurface;
import com.dalravex.camera.model.VideoEditInfo;
import com.dalravex.camera.util.ExtractFrameWorkThread;
import com.dalravex.camera.util.ExtractVideoInfoUtil;
import com.dalravex.camera.util.VideoUtil;
import com.dalravex.camera.view.GlVideoView;
import com.dalravex.camera.view.RangeSeekBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 裁剪切割页面
 */
public class VideoCroppingActivity extends BaseActivity {
    /**
     * Created and started in initEditVideo, and stopped in onDestroy.
     */
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private FrameLayout flLayoutSurfaceView;
    private GlVideoView mSurfaceView;
    /**
     * Stays null until the GL view reports its SurfaceTexture, so any code that can run earlier
     * must check for null.
     */
    private MediaPlayer mMediaPlayer;

    private LinearLayout llTrimContainerLayout;
    private TextView tvVideoShootTip;
    private RecyclerView videoThumbRecycler;
    private LinearLayout llSeekBarLayout;
    private RangeSeekBar rangeSeekBar;
    private ImageView ivPositionIcon;

    /**
     * 每屏显示的缩略图数量
     */
    private static final int MAX_COUNT_RANGE = 10;
    /**
     * Limits both the seek bar range and the width of one window; a longer video gets a strip
     * wider than the screen, which can be scrolled.
     */
    private static final long MAX_CUT_DURATION = 60 * 1000L;// 最大剪切时间为一分钟
    /**
     * Passed to the seek bar as its shortest allowed selection.
     */
    private static final long MIN_CUT_DURATION = 3000L;// 最小剪切时间为3s
    /**
     * Seek bar的左侧边距
     */
    private final static int MARGIN = SizeUtils.dp2px(56);

    /**
     * Receives the thumbnails produced by the extraction thread, and also runs mProgressRunnable.
     */
    private final MainHandler mUIHandler = new MainHandler(this);

    /**
     * Screen width minus MARGIN on both sides: the pixel width that stands for one window of the
     * video.
     */
    private int mMaxWidth;
    /**
     * Total length in ms, filled in by the callback in getVideoTime.
     */
    private long duration;
    private String videoPath;
    private String OutPutFileDirPath;
    /**
     * Both bounds are absolute times in the whole video, in ms: the seek bar value plus scrollPos.
     */
    private long leftProgress;  // 视频左值
    private long rightProgress; // 视频右值
    /**
     * Time in ms where the visible window starts, derived from how far the thumbnail strip has
     * scrolled.
     */
    private long scrollPos = 0;
    private int mScaledTouchSlop;
    /**
     * Scroll offset at the last movement that passed the touch slop.
     */
    private int lastScrollX;
    /**
     * Milliseconds per pixel across the whole strip; turns a scroll offset into a time.
     */
    private float averageMsPx; // 每px所占的毫秒数
    private boolean isOverScaledTouchSlop;
    /**
     * While true, a finished seek does not restart playback; set during dragging and scrolling.
     */
    private boolean isSeeking;

    private int mOriginalWidth;   //当前视频宽度
    private int mOriginalHeight;  //当前视频高度
    private TrimVideoAdapter trimVideoAdapter;
    /**
     * Pixels per millisecond inside the seek bar window; used to turn times into positions for the
     * marker.
     */
    private float averagePxMs;

    private ValueAnimator animator;

    /**
     * Reschedules itself every second until videoPause or videoStart removes it, so the right
     * bound is checked only while playback runs.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            mUIHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_cropping;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Hides the status bar so the preview fills the screen.
        BarUtils.setStatusBarVisibility(mActivity, false);
        BarUtils.setStatusBarColor(mActivity, Color.argb(1, 0, 0, 0), true);

        flLayoutSurfaceView = findViewById(R.id.rlLayoutSurfaceView);
        mSurfaceView = findViewById(R.id.mSurfaceView);
        llTrimContainerLayout = findViewById(R.id.llTrimContainerLayout);
        tvVideoShootTip = findViewById(R.id.tvVideoShootTip);
        videoThumbRecycler = findViewById(R.id.videoThumbRecycler);
        llSeekBarLayout = findViewById(R.id.llSeekBarLayout);
        ivPositionIcon = findViewById(R.id.ivPositionIcon);

        findViewById(R.id.tvCancelCrop).setOnClickListener(onClickListener);
        findViewById(R.id.tvFinishCrop).setOnClickListener(onClickListener);

        // The source video comes from the "path" extra; all later steps read videoPath.
        videoPath = getIntent().getStringExtra("path");
        // initEditVideo runs only from the success callback of this lookup, so the strip and seek
        // bar exist only after the duration has been read.
        getVideoTime(videoPath);
        onSetVideoThumb(); // 设置视频缩略图

        // The player can only be built once the GL view has a SurfaceTexture to render into.
        mSurfaceView.initVideoView(new IVideoSurface() {
            @Override
            public void onCreated(SurfaceTexture surface) {
                initMediaPlayer(surface);
            }
        });
    }

    /**
     * 通过用户选取的视频地址初始化播放源
     *
     * @param surface surface
     */
    private void initMediaPlayer(SurfaceTexture surface) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(videoPath);
            // The player renders through a Surface that wraps the GL texture; the local wrapper is
            // released right after it is handed over.
            Surface video = new Surface(surface);
            mMediaPlayer.setSurface(video);
            video.release();
            // Looping covers only the end of the file; keeping playback inside the selected range
            // is the job of mProgressRunnable.
            mMediaPlayer.setLooping(true);
            //MediaPlayer 准备
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mPlayer) {
                    //重新计算 SurfaceView( GlVideoView ) 宽高
                    ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
                    int videoWidth = mPlayer.getVideoWidth();
                    int videoHeight = mPlayer.getVideoHeight();
                    // Fits the video inside the container and keeps its aspect ratio; for example,
                    // a 1920x1080 video (1.78) in a 1080x1500 container (0.72) is wider, so it
                    // gets width 1080 and height 1080 / 1.78 ≈ 607.
                    float videoProportion = videoWidth / (float) videoHeight;

                    int flSurfaceWidth = flLayoutSurfaceView.getWidth();
                    int flSurfaceHeight = flLayoutSurfaceView.getHeight();
                    float screenProportion = flSurfaceWidth / (float) flSurfaceHeight;

                    if (videoProportion > screenProportion) {
                        params.width = flSurfaceWidth;
                        params.height = (int) ((float) flSurfaceWidth / videoProportion);
                    } else {
                        params.width = (int) (videoProportion * (float) flSurfaceHeight);
                        params.height = flSurfaceHeight;
                    }
                    mSurfaceView.setLayoutParams(params);

                    //记录当前视频宽度和高度
                    mOriginalWidth = videoWidth;
                    mOriginalHeight = videoHeight;
                    final String TAG = "videoView";
                    Log.e(TAG, "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // Every seek (drag end, scroll, wrap-around, onResume) lands here; playback
                    // resumes unless a drag or scroll is still going on.
                    mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            String TAG = "cropping";
                            Log.d(TAG, "------ok----real---start-----");
                            Log.d(TAG, "------isSeeking-----" + isSeeking);
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });

            // prepare() blocks until the source is ready, so playback can start right after it.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视频缩略图
     */
    private void onSetVideoThumb() {
        // 获取屏幕的宽度，以此来动态设置视频缩略图的数量动态范围
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, a 1080 px screen with MARGIN 168 px gives 744 px, so each thumbnail is 744
        // / 10 = 74 px wide.
        mMaxWidth = screenWidth - MARGIN * 2;
        // onScrolled ignores movements shorter than this distance.
        mScaledTouchSlop = ViewConfiguration.get(mActivity).getScaledTouchSlop(); // 返回一个标准的像素距离，水平和垂直滑动可以发生

        videoThumbRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // 设置当前缩略图的宽度为 mMaxWidth / MAX_COUNT_RANGE
        trimVideoAdapter = new TrimVideoAdapter(mActivity, mMaxWidth / MAX_COUNT_RANGE);
        videoThumbRecycler.setAdapter(trimVideoAdapter);
        // The scroll listener turns strip movement into scrollPos and seeks the player.
        videoThumbRecycler.addOnScrollListener(mOnScrollListener);
    }

    /**
     * 获取视频总时长
     * @param path 视频路径
     */
    private void getVideoTime(String path) {
        // 获取用户选取视频的总时长
        ExtractVideoInfoUtil.getInstance().getVideoTimeLength(path, (isSuccess, duration) -> {
            if (isSuccess) {
                this.duration = duration;
                // 得到视频总时长后，初始化Seek Bar
                initEditVideo();
            }
        });
    }

    /**
     * 根据视频总时长初始化缩略图与Seek Bar，超过一分钟时只可选取一分钟的片段
     */
    private void initEditVideo() {
        // 是否长视频
        boolean isOverDuration = duration > MAX_CUT_DURATION;

        int extractW; // 缩略图总宽度
        int extractFrameCount; // 一共有多少个显示块

        if (isOverDuration) { // 当选取的视频大于 1 分钟
            // Ten thumbnails per minute; for example, a 150000 ms video gives 150000 / 60000 * 10
            // = 25 frames and extractW = 74 * 25 = 1850 px, while a video of one minute or less
            // gets exactly 10 frames across mMaxWidth.
            extractFrameCount = (int) (duration * 1.0f / MAX_CUT_DURATION * MAX_COUNT_RANGE);
            extractW = mMaxWidth / MAX_COUNT_RANGE * extractFrameCount;
        } else {
            extractFrameCount = MAX_COUNT_RANGE;
            extractW = mMaxWidth;
        }

        // Spaces the thumbnails and adds the MARGIN padding, which lets getScrollXDistance return
        // -MARGIN when the strip has not been scrolled.
        videoThumbRecycler.addItemDecoration(new VideoThumbSpacingItemDecoration(MARGIN, extractFrameCount));

        // 设置 Seek Bar
        if (isOverDuration) {
            // The seek bar only covers one window of the video, from 0 to 60000; scrollPos is
            // added later to get absolute times.
            rangeSeekBar = new RangeSeekBar(mActivity, 0L, MAX_CUT_DURATION);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            rangeSeekBar = new RangeSeekBar(mActivity, 0L, duration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(duration);
        }

        rangeSeekBar.setMin_cut_time(MIN_CUT_DURATION); // 设置最小剪辑时间
        // 根据手指的移动实时改变播放状态
        rangeSeekBar.setNotifyWhileDragging(true);
        // 滑动事件监听，滑动之后，现实的左右滑块就确定了
        rangeSeekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        llSeekBarLayout.addView(rangeSeekBar);

        // 获取当前1px所占的毫秒数
        averageMsPx = duration * 1.0f / extractW * 1.0f;

        OutPutFileDirPath = AppConstants.CACHE_VIDEO_IMAGE;

        // 分别是：每张图的宽度、高度，消息Handler、视频地址、存储图片地址、开始时间、结束时间、一共有多少张图
        mExtractFrameWorkThread = new ExtractFrameWorkThread(mMaxWidth / MAX_COUNT_RANGE, SizeUtils.dp2px(62),
                mUIHandler, videoPath, OutPutFileDirPath, 0, duration, extractFrameCount);
        mExtractFrameWorkThread.start();

        leftProgress = 0;
        // The first selection is the whole first window.
        rightProgress = isOverDuration ? MAX_CUT_DURATION : duration;

        String shootTip = "裁剪 %d s";
        // Integer division gives whole seconds; for example, 60000 ms shows 60.
        tvVideoShootTip.setText(String.format(shootTip, rightProgress / 1000));

        // For a full one-minute window, 744 / 60000 ≈ 0.0124 px per ms.
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - leftProgress));
    }

    /**
     * The seek bar reports values within the window; adding scrollPos turns them into positions in
     * the whole video.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin,
                                                RangeSeekBar.Thumb pressedThumb) {

            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Pressing a thumb pauses playback and the marker.
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Set before seekTo so the seek completion does not restart playback in the
                    // middle of a drag; each move seeks to the dragged thumb so its frame is
                    // shown.
                    isSeeking = true;
                    mMediaPlayer.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
                case MotionEvent.ACTION_UP:
                    // Cleared before the seek, so playback goes on from the new left bound.
                    isSeeking = false;
                    mMediaPlayer.seekTo((int) leftProgress);
                    videoStart();
                    tvVideoShootTip.setText(String.format("裁剪 %d s", (rightProgress - leftProgress) / 1000));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 控制视频开始播放
     */
    private void videoStart() {
        mMediaPlayer.start();
        ivPositionIcon.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        onStartVideoThumbAnim();
        // Checks the right bound every second while playing, starting one second after start.
        mUIHandler.removeCallbacks(mProgressRunnable);
        mUIHandler.postDelayed(mProgressRunnable, 1000);
    }

    /**
     * 控制视频暂停播放
     */
    private void videoPause() {
        // Clears isSeeking, so callers that pause for a scroll must set it again afterwards, as
        // onScrolled does.
        isSeeking = false;
        mUIHandler.removeCallbacks(mProgressRunnable);

        // The player may not exist yet when onPause runs.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // The marker is hidden while paused and shown again by onStartVideoThumbAnim.
        if (ivPositionIcon.getVisibility() == View.VISIBLE) {
            ivPositionIcon.setVisibility(View.GONE);
        }
        // 清除动画
        ivPositionIcon.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 当播放位置超过剪切右值时，回到剪切左值并重新开始位置动画
     */
    private void videoProgressUpdate() {
        // 若当前播放时间大于剪切右值
        if (mMediaPlayer.getCurrentPosition() >= rightProgress) {
            mMediaPlayer.seekTo((int) leftProgress);
            ivPositionIcon.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            onStartVideoThumbAnim();
        }
    }

    /**
     * 开始视频缩略图位置动画
     */
    private void onStartVideoThumbAnim() {
        // 根据当前最大最小选取时间控制动画区间
        if (ivPositionIcon.getVisibility() == View.GONE) {
            ivPositionIcon.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPositionIcon.getLayoutParams();

        // For example, with leftProgress 65000, rightProgress 95000, scrollPos 60000 and 0.0124
        // px/ms, start = 168 + 5000 * 0.0124 = 230 and end = 168 + 35000 * 0.0124 = 602.
        int start = (int) (MARGIN + (leftProgress - scrollPos) * averagePxMs);
        int end = (int) (MARGIN + (rightProgress - scrollPos) * averagePxMs);
        animator = ValueAnimator
                .ofInt(start, end)
                .setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftMargin = (int) animation.getAnimatedValue();
                // Moves the marker by changing its left margin inside the FrameLayout.
                params.leftMargin = leftMargin;
                ivPositionIcon.setLayoutParams(params);
            }
        });
        animator.start();
    }

    // 弱引用持有页面，接收抽帧线程生成的缩略图
    private static class MainHandler extends Handler {

        private final WeakReference<VideoCroppingActivity> mActivity;

        MainHandler(VideoCroppingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoCroppingActivity activity = mActivity.get();
            if (activity != null) {
                // Each message with what == 0 carries one VideoEditInfo; messages are dropped once
                // the activity is gone or before the adapter exists.
                if (msg.what == 0) {
                    if (activity.trimVideoAdapter != null) {
                        Object obj = msg.obj;
                        VideoEditInfo info = (VideoEditInfo) obj;
                        activity.trimVideoAdapter.addItemVideoInfo(info);
                    }
                }
            }
        }
    }

    /**
     * 获取到布局当前滑动范围
     *
     * @return int
     */
    private int getScrollXDistance() {
        // Assumes every item has the same width; for example, first visible position 3, width 74
        // and left -20 give 222 + 20 = 242 px.
        LinearLayoutManager layoutManager = (LinearLayoutManager) videoThumbRecycler.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        // When the first item sits at left == MARGIN, the result is -MARGIN, which onScrolled
        // treats as the unscrolled state.
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
            super.onScrollStateChanged(recyclerView, scrollState);
            // When scrolling stops, playback resumes within the current window.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) { // 当不滚动时
                isSeeking = false;
                videoStart();
            } else {
                isSeeking = true;
                // Pauses only if the last onScrolled call moved past the slop.
                if (isOverScaledTouchSlop) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollXDistance();
            // 达不到滑动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }

            isOverScaledTouchSlop = true;
            // 初始状态，重置滚动位移
            if (scrollX == -MARGIN) {
                scrollPos = 0;
            } else {
                // 当前总位移
                videoPause();
                // Set after videoPause, because videoPause clears it; this keeps the seek below
                // from restarting playback while the strip is moving.
                isSeeking = true;
                // For example, scrollX 573 gives (168 + 573) * 81.08 ≈ 60080 ms; the seek bar
                // values are then shifted by this amount.
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                leftProgress = rangeSeekBar.getSelectedMinValue() + scrollPos;
                rightProgress = rangeSeekBar.getSelectedMaxValue() + scrollPos;
                mMediaPlayer.seekTo((int) leftProgress);
            }

            lastScrollX = scrollX;

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (mMediaPlayer != null) {
            // The seek completion listener restarts playback from the left bound.
            mMediaPlayer.seekTo((int) leftProgress);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the animator, the player and the extraction thread, then clears pending handler
        // work so no late thumbnail or progress check reaches the destroyed page.
        if (animator != null) {
            animator.cancel();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        ExtractVideoInfoUtil.getInstance().onRelease();
        videoThumbRecycler.removeOnScrollListener(mOnScrollListener);
        mUIHandler.removeCallbacksAndMessages(null);
        // Deletes the thumbnail cache directory; the path is only set once initEditVideo has run.
        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            VideoUtil.deleteFile(new File(OutPutFileDirPath));
        }
        super.onDestroy();
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancelCrop) {
            finish();
        } else if (id == R.id.tvFinishCrop) {  // 剪切视频
            onFinishCrop();
        }
    }

    /**
     * 剪切视频
     */
    private void onFinishCrop() {
        // Playback stops before cutting; the bounds are sent in whole seconds, so for example
        // 65400 ms becomes 65.
        final String TAG = "cropping";
        videoPause();

        VideoUtil
                .cutVideo(videoPath,
                        VideoUtil.getTrimmedVideoPath(mActivity, "videoCrop", "Video_"),
                leftProgress / 1000, rightProgress / 1000)
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The loading dialog is closed either in onError or after compression
                        // finishes.
                        showLoadDialog("视频处理中...");
                    }

                    @Override
                    public void onNext(String outputPath) {
                        Log.e(TAG, "视频裁剪Success--> outputPath:" + outputPath);
                        // The trimmed file goes straight on to compression.
                        onVideoCompress(outputPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoadDialog();
                        Log.e(TAG, "cutVideo---onError:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 压缩视频
     * @param videoPath 视频路径
     */
    private void onVideoCompress(String videoPath) {
        // 获取视频方向
        boolean isVideoLandscape = ExtractVideoInfoUtil.getInstance().getVideoOrientation(videoPath);
        VideoUtil.onCompressVideo(mActivity, videoPath, mOriginalWidth, mOriginalHeight,
                new VideoUtil.OnCompressVideoStatus() {
            @Override
            public void onCompressVideo(boolean successful, String compressVidePath) {
                dismissLoadDialog();
                // If compression fails, the dialog is closed and the page stays open.
                if (successful) {
                    Bitmap bitmap = ExtractVideoInfoUtil
                            .getInstance()
                            .onExtractFrame(compressVidePath);
                    VideoRecord record = new VideoRecord(compressVidePath, bitmap, isVideoLandscape);
                    // Posts the compressed path, an extracted frame and the orientation as a
                    // MessageEvent with code 56 to EventBus subscribers, then closes the page.
                    EventBus.getDefault().post(new MessageEvent<>(record, 56));
                    finish();
                }
            }
        });
    }

}
