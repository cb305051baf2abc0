/*
 * Plays camera playback video in landscape while a time ruler shows and sets the position within
 * one day. The intent supplies the device code, scale label, scale value and start time; the start
 * time and a same-day end time go into a playback request, and the returned URL is loaded into the
 * player. Once the player reaches the playing state, a timer moves the ruler forward from
 * mRulerCurrentTimeScale. Dragging the ruler cancels that timer, and when rolling ends the start
 * time is rebuilt and playback is requested again. Going back hands the current start time to the
 * caller as the activity result.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.base.BaseAppActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.timeRuler.DateUtils;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.TimeRuleView;
import com.norlenor.animalhusbandry.enterprise_side.home.dialog.ChooseTimeScalePopupWindow;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DayTimeList;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.controller.view.VideoErrorView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * @Description： 时间轴 横屏 回看播放视频
 */
public class LandscapePlayVideoActivity extends BaseActivity {
    /**
     * 时间轴
     */
    private TimeRuleView mRulerView;
    /**
     * 视频容器
     */
    private VideoView mVideoView;
    /**
     * Created in initViewsAndEvents before initDKVideConfig fills it with the prepare, error and
     * complete components; the request callbacks reuse it to show the error state.
     */
    private StandardVideoController mController;
    // 选择时间刻度
    private ImageView ivChooseTimeScale;
    private TextView tvTheTimeScale;
    /**
     * 开始播放的时间
     */
    private String mStartTime;
    /**
     * 结束播放的时间
     */
    private String mEndTime;
    /**
     * 选择的时间刻度文字
     */
    private String mChooseTimeScale = "";
    /**
     * 镜头设备编号
     */
    private String mDeviceCode;
    /**
     * 当前时间
     */
    private TextView tvCurrentTime;
    /**
     * Scale value passed to mRulerView.onChangeRulerScale; read from the "mTimeScale" extra with a
     * default of 30 and replaced by the popup selection.
     */
    private int mTimeScale;
    /**
     * 判断开始时间是否是今天,
     * 是今天 时间轴最大到当前时间，否则到 24小时
     */
    private boolean isToDayTime;
    /**
     * Date part of the start time in "yyyy-MM-dd"; a ruler time is appended to it to build a new
     * start time, so seeking stays on the same day.
     */
    private String mStartYearDayTime;
    /**
     * 规定时间轴最大刻度
     */
    private int mRulerMaxTimeScale;
    /**
     * 当前时间轴当前时间
     */
    private int mRulerCurrentTimeScale;

    @Override
    protected BaseAppActivity.ScreenOrientationMode getScreenOrientationMode() {
        return BaseAppActivity.ScreenOrientationMode.LANDSCAPE;
    }


    /**
     * 初始化控件
     */

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        //设置statusBarColor 状态栏的颜色
        BarUtils.setStatusBarVisibility(mActivity, false);
        // An alpha of 1 out of 255 gives an almost fully transparent black.
        BarUtils.setStatusBarColor(mActivity, Color.argb(1, 0, 0, 0), true);

        // A missing or empty "code" extra makes getCameraVideoPLayBack return at once, so no video
        // or ruler setup happens.
        mDeviceCode = getIntent().getStringExtra("code");
        mChooseTimeScale = getIntent().getStringExtra("type");
        // 时间刻度
        mTimeScale = getIntent().getIntExtra("mTimeScale", 30);
        // 当前时间
        mStartTime = getIntent().getStringExtra("dayTime");

        tvTheTimeScale = (TextView) findViewById(R.id.tvTheTimeScale);
        tvCurrentTime = (TextView) findViewById(R.id.tvCurrentTime);
        findViewById(R.id.ivBackLookVideo).setOnClickListener(onClickListener);
        ivChooseTimeScale = (ImageView) findViewById(R.id.ivChooseTimeScale);
        tvTheTimeScale.setOnClickListener(onClickListener);

        mRulerView = (TimeRuleView) findViewById(R.id.mTimeRuleView);
        mVideoView = (VideoView) findViewById(R.id.mVideoView);
        mController = new StandardVideoController(mActivity);
        // Must run after mController is created on the line above, because it adds components to
        // that controller and attaches it to mVideoView.
        initDKVideConfig();

        //判断当前时间是否是今天
        isToDayTime = TimeUtils.isToday(mStartTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        // mStartTime must be in "yyyy-MM-dd HH:mm:ss"; both the today check and the date part
        // depend on that format.
        mStartYearDayTime = TimeUtils.date2String(TimeUtils.string2Date(mStartTime, "yyyy-MM-dd HH:mm:ss"),
                "yyyy-MM-dd");
        // For today, the end time comes from PickerViewTimeHelper.getAppointTime(0); for any other
        // day, the window runs to "24:00:00" of that day, so the whole day can be requested.
        if (isToDayTime) {
            mEndTime = PickerViewTimeHelper.getAppointTime(0);
        } else {
            mEndTime = mStartYearDayTime + " 24:00:00";
        }
        SpanUtils.with(tvTheTimeScale)
                .append("时间刻度  ")
                .append(mChooseTimeScale)
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .create();
        // The first request also places the ruler, through onGetTodayMaxRulerTime.
        getCameraVideoPLayBack();


        mRulerView.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time) {
                // While dragging, only the label follows the ruler and no request is sent.
                tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(time));
            }

            @Override
            public void onTimingRollingFinish(int time) {
                ZhoLogUtils.i("endTimeValue:" + TimeRuleView.formatTimeHHmmss(time));
                // Storing the position matters because the PLAYING state handler restarts the
                // timer from this value.
                mRulerCurrentTimeScale = time;
                String s = TimeRuleView.formatTimeHHmmss(time);
                tvCurrentTime.setText(s);
                // Only the start time moves; mEndTime stays as computed at launch.
                mStartTime = mStartYearDayTime + " " + s;
                getCameraVideoPLayBack();
            }

            @Override
            public void onEndScrollView() {
                // Stops the timer so it does not move the ruler while the user scrolls it.
                RxTimerTaskUtils.getInstance().onCancelDisposable();
            }
        });


    }


    /**
     * 设置时间轴当前时间与最大刻度
     */
    private void onGetTodayMaxRulerTime() {
        // Converts the start time to seconds since midnight, e.g. 01:02:03 gives 1*3600 + 2*60 + 3
        // = 3723.
        long l = TimeUtils.string2Millis(mStartTime, "yyyy-MM-dd HH:mm:ss");
        // 设置当前时间刻度
        mRulerCurrentTimeScale = DateUtils.getHour(l) * 3600 + DateUtils.getMinute(l) * 60 + DateUtils.getSecond(l);
        if (isToDayTime) {
            // For today, the maximum is the current clock time in seconds, so the ruler cannot
            // reach past now; for other days it is 24 * 3600 = 86400.
            mRulerMaxTimeScale = DateUtils.getHour(System.currentTimeMillis()) * 3600
                    + DateUtils.getMinute(System.currentTimeMillis()) * 60
                    + DateUtils.getSecond(System.currentTimeMillis());
        } else {
            mRulerMaxTimeScale = 86400;
        }

        tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(mRulerCurrentTimeScale));
        mRulerView.setCurrentTime(mRulerCurrentTimeScale);
        mRulerView.setMaxEndTime(mRulerMaxTimeScale);
        mRulerView.onChangeRulerScale(mTimeScale);
    }

    /**
     * 开始计时当前时间与刻度
     * <p>
     * time 当前时间轴的时间
     * mRulerView.getMaxEndTime() 最大时间轴的时间
     */
    private void onSetTimeViewCounter(int time) {
        // Cancelling first makes sure only one counter drives the ruler at a time.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
        RxTimerTaskUtils.getInstance().onTimeCounter(time, new RxTimerTaskUtils.OnTimeCounterListener() {
            @Override
            public void onTimeCounter(int onTime) {
                tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(onTime));
                // Each value the counter reports moves the ruler until it passes getMaxEndTime(),
                // and then the counter is cancelled.
                if (onTime <= mRulerView.getMaxEndTime()) {
                    mRulerView.onTimingRollingView(onTime);
                } else {
                    RxTimerTaskUtils.getInstance().onCancelDisposable();
                }
            }
        });
    }

    /**
     * 获取镜头视频回放、
     * 时间格式 yyyy-MM-dd HH:mm:ss
     */
    private void getCameraVideoPLayBack() {
        if (TextUtils.isEmpty(mDeviceCode))
            return;
        // Releases the current video and timer first, then repositions the ruler from the new
        // mStartTime, before the request goes out.
        onReleaseVideoView();
        onGetTodayMaxRulerTime();
        ZhoLogUtils.i("mStartTime:" + mStartTime + "--mEndTime:" + mEndTime);
        EnterpriseSideRequestUtils.getCameraVideoPLayBack(mActivity, mDeviceCode, false,
                mStartTime, mEndTime, new MyObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String data) {
                        // An empty URL leaves the player released and shows nothing.
                        if (!TextUtils.isEmpty(data)) {
                            mVideoView.setUrl(data);
                            mVideoView.start();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable error, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                        // The error state brings up the VideoErrorView message added in
                        // initDKVideConfig.
                        mController.setPlayState(VideoView.STATE_ERROR);
                        mVideoView.setVideoController(mController);
                        RxTimerTaskUtils.getInstance().onCancelDisposable();
                    }

                    @Override
                    public void onResultData(int code, BaseResponse<String> response, String msg) {
                        // Apart from outright failures, a 426 result code also stops the ruler
                        // timer; here the controller gets play state -1 instead of STATE_ERROR.
                        if (426 == code) {
                            mController.setPlayState(-1);
                            mVideoView.setVideoController(mController);
                            RxTimerTaskUtils.getInstance().onCancelDisposable();
                        }
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });


    }


    /**
     * 释放视频
     */
    private void onReleaseVideoView() {
        // The video is paused and released whatever state it is in.
        if (null != mVideoView) {
            mVideoView.pause();
            mVideoView.release();
        }
        // The timer is cancelled even when mVideoView is null.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }


    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvTheTimeScale:
                // 选择时间刻度
                onChooseMinutesPopupWindow();
                break;
            case R.id.ivBackLookVideo:
                // The on-screen back icon takes the same path as the system back action, so the
                // result is always set.
                onBackPressedSupport();
                break;

        }
    }

    @Override
    public void onBackPressedSupport() {
        //回传当前播放的开始时间
        intent_putStartTime();
    }

    /**
     * mStartTime only changes when ruler rolling ends, so the returned "dayTime" is the last
     * sought position, not the position the timer has reached.
     */
    private void intent_putStartTime() {
        Intent intent = new Intent();
        intent.putExtra("dayTime", mStartTime);
        setResult(RESULT_OK, intent);
        // Video and timer are released before finish so that playback and ticks stop with the
        // screen.
        onReleaseVideoView();
        finish();
    }


    /**
     * 选择要设置的时间刻度
     */

    private void onChooseMinutesPopupWindow() {
        new ChooseTimeScalePopupWindow(
                mActivity, ivChooseTimeScale, false, mChooseTimeScale,
                new ChooseTimeScalePopupWindow.OnChooseTimeScaleListener() {
                    @Override
                    public void onTimeScale(DayTimeList dayTimeList) {
                        // Only the label and ruler scale change; no new playback request is made.
                        mChooseTimeScale = dayTimeList.getTimeText();
                        mTimeScale = dayTimeList.getmTimeScale();
                        SpanUtils.with(tvTheTimeScale)
                                .append("时间刻度  ")
                                .append(mChooseTimeScale)
                                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                                .create();
                        mRulerView.onChangeRulerScale(dayTimeList.getmTimeScale());
                    }
                });

    }

    /**
     * 初始化视频配置
     */

    private void initDKVideConfig() {
        // The controller is detached while its components are added and attached again at the end
        // of this method.
        mVideoView.setVideoController(null);
        PrepareView prepareView = new PrepareView(mActivity);//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.ivThumb);//封面图
        ImageView mPlayView = prepareView.findViewById(R.id.start_play);//播放=按钮
        TextView statusBtn = (TextView) prepareView.findViewById(R.id.status_btn);//状态按钮
        mPlayView.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        statusBtn.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_status_error));
        mController.addControlComponent(prepareView);//添加控制组件
        VideoErrorView errorView = new VideoErrorView(mActivity);
        TextView tvHitMessage = (TextView) errorView.findViewById(R.id.tvHitMessage);
        TextView tvVideoStatus = (TextView) errorView.findViewById(R.id.tvVideoStatus);
        // The status view is hidden, so the error view shows only the hint to drag the ruler to
        // another time.
        tvVideoStatus.setVisibility(View.GONE);
        SpanUtils.with(tvHitMessage)
                .append("当前时间无回看数据")
                .setFontSize(18, true)
                .append("\n请拖动时间轴查看其它时间")
                .setFontSize(16, true)
                .create();

        mController.addControlComponent(errorView);//添加错误界面

        CompleteView completeView = new CompleteView(mActivity);//播放完成界面
        ImageView ivReplay = (ImageView) completeView.findViewById(R.id.iv_replay);//重播按钮
        ivReplay.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        mController.addControlComponent(completeView);


        //是否可以通过手势拖动进度条
        mController.setGestureEnabled(false);
        //关联到播放器控制器
        mVideoView.setVideoController(mController);
        // Ties the ruler timer to playback: reaching PLAYING starts counting from
        // mRulerCurrentTimeScale, and ERROR stops it.
        mVideoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                ZhoLogUtils.i("onPlayStateChanged playState:" + playState);
                switch (playState) {
                    case VideoView.STATE_PLAYING:
                        onSetTimeViewCounter(mRulerCurrentTimeScale);
                        break;
                    case VideoView.STATE_ERROR:
                        RxTimerTaskUtils.getInstance().onCancelDisposable();
                        break;
                }
            }
        });

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_landscape_play_video;
    }
}
