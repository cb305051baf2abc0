/*
 * Plays back a camera's recorded video from a chosen time, with a time ruler kept in step with
 * playback. Each fetch goes through getCameraVideoPLayBack. It releases the player, sets the
 * ruler's position and end from mStartTime, asks the server for a stream URL and starts it.
 * Fetches happen on every resume, after a ruler drag, after a date choice, on the fullscreen
 * screen's result and from the replay button. While the player plays, a shared RxTimerTaskUtils
 * counter advances the time label and rolls the ruler; errors, completion and each new fetch
 * cancel it.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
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

import java.util.Date;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频监控——回看
 */
public class SeeVideoBackActivity extends BaseActivity {
    private VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * The label shown in the time-scale text and passed to the fullscreen screen. mTimeScale holds
     * the matching number given to the ruler, and both start at 30 minutes.
     */
    private String mChooseTimeScale = "";//选中的时间刻度
    private int mTimeScale;//选中的时间刻度

    /**
     * onGetRulerViewMaxTime parses this as "yyyy-MM-dd HH:mm:ss", so any value assigned here needs
     * that shape.
     */
    private String mStartTime;//视频开始时间
    private String mEndTime;//视频结束时间
    private String mDeviceCode, mDeviceAddress;
    /**
     * Set only by the date chooser result. It is read only when isToDayTime is false, which only
     * that same result can set, so it is never read before being set.
     */
    private String chooseYearAndDayTime;//选择的日期
    private boolean isToDayTime = true;//是否是今天
    private TextView tvTheTimeScale, tvChooseSeeTime, tvFarmAndHouseAddress;
    private TextView tvCurrentTime;
    private ImageView ivChooseTimeScale;
    private TimeRuleView mRulerView;
    /**
     * Seconds since midnight, so 09:15:30 is 33330. The counter starts from this value when
     * playback begins.
     */
    private int mRulerCurrentTime;//时间轴View当前时间(秒)
    /**
     * Also seconds since midnight: the current time of day for today, or 86400 for any other day.
     */
    private int mRulerMaxTime;//时间轴View最大结束时间

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("视频回看");
        mDeviceCode = getIntent().getStringExtra("code");
        mDeviceAddress = getIntent().getStringExtra("title");
        mVideoView = findViewById(R.id.mVideoView);
        tvFarmAndHouseAddress = findViewById(R.id.tvFarmAndHouseAddress);
        tvChooseSeeTime = findViewById(R.id.tvChooseSeeTime);
        tvChooseSeeTime.setOnClickListener(onClickListener);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvTheTimeScale = findViewById(R.id.tvTheTimeScale);
        ivChooseTimeScale = findViewById(R.id.ivChooseTimeScale);
        mRulerView = findViewById(R.id.mRulerView);
        findViewById(R.id.clTimeScaleLayout).setOnClickListener(onClickListener);

        tvFarmAndHouseAddress.setText(mDeviceAddress);
        tvChooseSeeTime.setText("今天");
        mChooseTimeScale = "30分钟";
        mTimeScale = 30;
        SpanUtils.with(tvTheTimeScale)
                .append("时间刻度  ")
                .append(mChooseTimeScale)
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .create();
        mController = new StandardVideoController(mActivity);
        initDKVideoConfig();
        mStartTime = PickerViewTimeHelper.getAppointTime(10);
        mEndTime = PickerViewTimeHelper.getAppointTime(0);

        mRulerView.setOnTimeChangedListener(new TimeRuleView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int i) {
                // Fires while the ruler moves and updates only the label. No fetch happens until
                // rolling finishes.
                tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(i));
            }

            @Override
            public void onTimingRollingFinish(int i) {
                ZhoLogUtils.i("onTimingRollingFinish:" + TimeRuleView.formatTimeHHmmss(i));
                String scrollRulerTime = TimeRuleView.formatTimeHHmmss(i);
                // The ruler gives only a time of day. The date comes from today's date or from the
                // day picked in the chooser.
                if (isToDayTime) {
                    String nowDayTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                    mStartTime = nowDayTime + " " + scrollRulerTime;
                } else {
                    mStartTime = chooseYearAndDayTime + " " + scrollRulerTime;
                }
                mRulerCurrentTime = i;
                tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(i));
                getCameraVideoPLayBack();
            }

            @Override
            public void onEndScrollView() {
                ZhoLogUtils.i("onEndScrollView:");
                // Stops the running counter so it no longer advances the ruler.
                RxTimerTaskUtils.getInstance().onCancelDisposable();
            }
        });

    }


    /**
     * Converts mStartTime to seconds since midnight for the ruler's position, picks the ruler's
     * end, then applies both along with the current scale. For example, a start of 09:15:30 gives
     * 9*3600+15*60+30 = 33330. For today at 14:00:00 the end is 50400; for any other day it is
     * 86400.
     */
    private void onGetRulerViewMaxTime() {
        if (isToDayTime) {
            long mStartMillis = TimeUtils.string2Millis(mStartTime, "yyyy-MM-dd HH:mm:ss");
            int hour = DateUtils.getHour(mStartMillis);
            int minute = DateUtils.getMinute(mStartMillis);
            int second = DateUtils.getSecond(mStartMillis);
            mRulerCurrentTime = hour * 3600 + minute * 60 + second;

            long currentTimeMillis = System.currentTimeMillis();
            int currentHour = DateUtils.getHour(currentTimeMillis);
            int currentMinute = DateUtils.getMinute(currentTimeMillis);
            int currentSecond = DateUtils.getSecond(currentTimeMillis);
            mRulerMaxTime = currentHour * 3600 + currentMinute * 60 + currentSecond;
        } else {
            long mStartMillis = TimeUtils.string2Millis(mStartTime, "yyyy-MM-dd HH:mm:ss");
            int hour = DateUtils.getHour(mStartMillis);
            int minute = DateUtils.getMinute(mStartMillis);
            int second = DateUtils.getSecond(mStartMillis);
            mRulerCurrentTime = hour * 3600 + minute * 60 + second;
            mRulerMaxTime = 24 * 3600;
        }
        tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(mRulerCurrentTime));
        mRulerView.setCurrentTime(mRulerCurrentTime);//设置当前时间
        mRulerView.setMaxEndTime(mRulerMaxTime);//设置结束时间
        mRulerView.onChangeRulerScale(mTimeScale);
    }

    /**
     * 设置时间文字计时
     *
     * @param mRulerCurrentTime 往后加1秒
     */
    private void onSetTimeViewCounter(int mRulerCurrentTime) {
        // The counter lives in a shared singleton, so any earlier one is cancelled before a new
        // one starts from the given position.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
        RxTimerTaskUtils.getInstance().onTimeCounter(mRulerCurrentTime, new RxTimerTaskUtils.OnTimeCounterListener() {
            @Override
            public void onTimeCounter(int time) {
                tvCurrentTime.setText(TimeRuleView.formatTimeHHmmss(time));
                // Each tick rolls the ruler until the time passes the ruler's end, then the
                // counter cancels itself. The label is still updated on that last tick.
                if (time <= mRulerView.getMaxEndTime()) {
                    mRulerView.onTimingRollingView(time);
                } else {
                    RxTimerTaskUtils.getInstance().onCancelDisposable();
                }
            }
        });
    }

    /**
     * Restarts playback from mStartTime. It releases the player and counter, refreshes the ruler,
     * then requests a playback URL for the device between mStartTime and mEndTime.
     */
    private void getCameraVideoPLayBack() {
        onReleaseVideoView();
        onGetRulerViewMaxTime();
        // For today the end is refreshed to getAppointTime(0) here; a past day keeps the
        // "24:00:00" end set in onActivityResult.
        if (isToDayTime) {
            mEndTime = PickerViewTimeHelper.getAppointTime(0);
        }
        boolean isVOD = false;
        EnterpriseSideRequestUtils.getCameraVideoPLayBack(mActivity, mDeviceCode, isVOD, mStartTime, mEndTime, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String data) {
                // An empty URL leaves the player released and its state unchanged.
                if (!TextUtils.isEmpty(data)) {
                    mVideoView.setVideoController(mController);
                    mVideoView.setUrl(data);
                    mVideoView.start(); //开始播放，不调用则不自动播放
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
                // Puts the controller in the completed state, whose view offers the replay button
                // wired back to this method.
                mController.setPlayState(VideoView.STATE_PLAYBACK_COMPLETED);
                mVideoView.setVideoController(mController);
                RxTimerTaskUtils.getInstance().onCancelDisposable();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onResultData(int code, BaseResponse<String> response, String errorMsg) {
                // Code 426 is treated as no recording for the requested time. The error state
                // shows the error view's hint asking the user to drag the ruler.
                if (426 == code) {
                    mController.setPlayState(VideoView.STATE_ERROR);//没有回放视频
                    mVideoView.setVideoController(mController);
                    RxTimerTaskUtils.getInstance().onCancelDisposable();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getCameraVideoPLayBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // A player still preparing is only released. Otherwise onReleaseVideoView also cancels
            // the counter.
            if (VideoView.STATE_PREPARING == mVideoView.getCurrentPlayState()) {
                mVideoView.release();
            } else {
                onReleaseVideoView();
            }
        }
    }

    /**
     * Runs before every fetch, so an old stream and counter do not keep running under a new one.
     */
    private void onReleaseVideoView() {
        if (mVideoView != null) {
            mVideoView.release();
        }
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }


    /**
     * Adds the controller's layers: prepare, error, complete and live-control views. It then turns
     * off seeking, double-tap and swipe gestures, so time is changed through the ruler or the date
     * chooser rather than the player.
     */
    private void initDKVideoConfig() {
        PrepareView prepareView = new PrepareView(mActivity);//准备播放界面
        prepareView.setClickStart();
        ImageView thumb = prepareView.findViewById(R.id.start_play);//播放按钮
        TextView status = prepareView.findViewById(R.id.status_btn);
        thumb.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));//根据实际情况换自己的播放按钮图片,背景透明部分可以用shape来画
        status.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_status_error));
        mController.addControlComponent(prepareView);
        VideoErrorView errorView = new VideoErrorView(mActivity);//播放出错界面
        TextView tvHitMessage = errorView.findViewById(R.id.tvHitMessage);
        // The error view keeps only the hint text, rewritten to say there is no playback at this
        // time and to drag the ruler.
        errorView.findViewById(R.id.tvVideoStatus).setVisibility(View.GONE);
        SpanUtils.with(tvHitMessage)
                .append("当前时间无回看数据")
                .setFontSize(18, true)
                .append("\n请拖动时间轴查看其它时间")
                .setFontSize(16, true)
                .create();
        mController.addControlComponent(errorView);
        CompleteView completeView = new CompleteView(mActivity);//自动完成播放界面
        ImageView iv_replay = completeView.findViewById(R.id.iv_replay);
        iv_replay.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));//根据实际情况换自己的播放按钮图片,背景透明部分可以用shape来画
        iv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay fetches again from mStartTime rather than restarting the old stream.
                getCameraVideoPLayBack();
            }
        });
        mController.addControlComponent(completeView);
        LiveControlView liveControlView = new LiveControlView(mActivity);//直播控制器
        liveControlView.findViewById(R.id.iv_refresh).setVisibility(View.INVISIBLE);//隐藏
        // Fullscreen opens the landscape player with the device code, the scale and the current
        // start time. Its result comes back under request 2032 with a start time.
        liveControlView.findViewById(R.id.fullscreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                Intent intent = new Intent(mActivity, LandscapePlayVideoActivity.class);
                intent.putExtra("code", mDeviceCode);
                intent.putExtra("type", mChooseTimeScale);
                intent.putExtra("mTimeScale", mTimeScale);
                intent.putExtra("dayTime", mStartTime);
                ActivityUtils.startActivityForResult(SeeVideoBackActivity.this, intent, 2032);
            }
        });
        mController.addControlComponent(liveControlView);
        mVideoView.setVideoController(mController);
        mController.setCanChangePosition(false);//禁止拖动视频播放的进度条
        mController.setEnableInNormal(false);//禁止双击播放和暂停,使得videoView失去焦点
        mController.setGestureEnabled(false);//禁止左右上下滑动修改音量
        mVideoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                ZhoLogUtils.i("onPlayStateChanged playState:" + playState);
                // Playing starts the counter from mRulerCurrentTime, which getCameraVideoPLayBack
                // set before this stream began.
                if (playState == VideoView.STATE_PLAYING) {//播放状态
                    onSetTimeViewCounter(mRulerCurrentTime);
                } else if (playState == VideoView.STATE_ERROR) {
                    RxTimerTaskUtils.getInstance().onCancelDisposable();
                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {//视频播放完成STATE_PLAYBACK_COMPLETED
                    RxTimerTaskUtils.getInstance().onCancelDisposable();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvChooseSeeTime:
                // The chooser gets the current start time and returns the day, hour and minute
                // under request 2031.
                Intent chooseTimeScale = new Intent(mActivity, ChooseLookBackTimeActivity.class);
                chooseTimeScale.putExtra("data", mStartTime);
                ActivityUtils.startActivityForResult(this, chooseTimeScale, 2031);
                break;
            case R.id.clTimeScaleLayout:
                onChooseMinutesPopupWindow();
                break;
        }
    }

    private void onChooseMinutesPopupWindow() {
        // The popup is anchored to the arrow icon and marks the current label. Choosing a scale
        // only rescales the ruler and does not fetch again.
        ChooseTimeScalePopupWindow infosList = new ChooseTimeScalePopupWindow(mActivity, ivChooseTimeScale, true, mChooseTimeScale, new ChooseTimeScalePopupWindow.OnChooseTimeScaleListener() {
            @Override
            public void onTimeScale(DayTimeList selectedType) {
                mChooseTimeScale = selectedType.getTimeText();
                mTimeScale = selectedType.getmTimeScale();//时间刻度
                SpanUtils.with(tvTheTimeScale)
                        .append("时间刻度  ")
                        .append(mChooseTimeScale)
                        .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                        .create();

                mRulerView.onChangeRulerScale(selectedType.getmTimeScale());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2031) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dayTime = data.getStringExtra("dayTime");
                String hoursTime = data.getStringExtra("hoursTime");
                isToDayTime = data.getBooleanExtra("type", false);
                // The label shows 今天 for today and otherwise the chosen date as returned.
                tvChooseSeeTime.setText(isToDayTime ? "今天" : dayTime);
                // dayTime arrives in the 年月日 form and is reformatted to yyyy-MM-dd. With hoursTime
                // as HH:mm, appending ":00" gives a value such as "08:30:00", the shape
                // onGetRulerViewMaxTime parses.
                Date date = TimeUtils.string2Date(dayTime, "yyyy年MM月dd日");
                String dayTimes = TimeUtils.date2String(date, "yyyy-MM-dd");
                chooseYearAndDayTime = dayTimes;
                mStartTime = dayTimes + " " + hoursTime + ":00";
                if (isToDayTime) {
                    mEndTime = PickerViewTimeHelper.getAppointTime(0);
                } else {
                    mEndTime = dayTimes + " 24:00:00";
                }

                ZhoLogUtils.i("choose mStartTime：" + mStartTime);
                getCameraVideoPLayBack();
            }
        } else if (requestCode == 2032) {//横屏视频回调
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Playback here restarts from the start time the landscape player returns.
                mStartTime = data.getStringExtra("dayTime");
                getCameraVideoPLayBack();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and cancels the shared counter, so no tick touches views after
        // destroy.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_see_playback;
    }
}
