/*
 * Shows estrus or birth reminders (or, in processing-record mode, the matching processing records)
 * as a left list of dates grouped by month, a right paged list of video events for the chosen
 * date, and a player for one event. On each resume, onGetLeftDateList fetches the dates, builds
 * the month and day entries and picks today or the first listed day. It then calls
 * onGetRightVideoList, whose refresh stores the first event in shared fields and hands it to
 * onGetVideoUrl to load the player. Date clicks, item clicks, the farm and house filter, ignoring
 * a warning, pull-to-refresh and load-more all feed back into this chain. Registration and ignore
 * act on whichever event those shared fields last held.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.RuttingLeftDateAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.RuttingRightVideoAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftCusDateList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingRightVideoList;
import com.norlenor.animalhusbandry.enterprise_side.home.widget.RuttingFarmFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.CattleTransitionsWindow;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.controller.view.RuttingPrepareView;
import com.norlenor.animalhusbandry.video.controller.view.RuttingVodControlView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 发情提醒 / 分娩提醒
 */
public class RuttingRemindActivity extends BaseActivity implements
        RuttingLeftDateAdapter.OnRuttingLeftDateClickListener,
        BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener {

    private RecyclerView leftDateRecycler;
    private RecyclerView rightVideoRecycler;
    private ConstraintLayout clRemindListLayout;
    private RelativeLayout rlEmptyLayout;
    private LinearLayout llRuttingBottomLayout;
    /**
     * Set to null in onStopPlayVideo, so every later player access checks for null first.
     */
    private VideoView mVideoView;
    private ImageView ivThumb;
    private TextView mFarmAndAddressText;
    private ShapeTextView tvIgnoreWarning;
    private ShapeTextView tvRegistration;
    private RuttingLeftDateAdapter mRuttingLeftDateAdapter;
    private RuttingRightVideoAdapter mRuttingRightVideoAdapter;

    /**
     * Device number, start time and id of the event in the player; the replay button, registration
     * and ignore-warning all read these values.
     */
    private String mDeviceCode;
    private String mStartTime;
    private int mDeviceId;
    /**
     * Holds the last non-empty URL returned by getVideoUrlByDeviceCode.
     */
    private String mVideoUrl;
    private String mVideoThumbUrl;

    /**
     * True for estrus reminders and false for birth reminders; it picks the strings, the request
     * variant and the registration page.
     */
    private boolean isRutting;
    /**
     * True when the screen lists processing records instead of live reminders; it also hides the
     * bottom action bar for good.
     */
    private boolean isProcessingRecord;
    private FarmInfo mFarmInfo;
    /**
     * These start empty, so requests send empty strings when the intent carries no FarmInfo; the
     * filter later replaces the farm and house ids.
     */
    private String mCompanyId = "";
    private String mGroupCode = "";
    private String mFarmId = "";
    private String mHouseId = "";
    /**
     * List positions last chosen in RuttingFarmFilter, passed back so the filter reopens with the
     * same selection.
     */
    private int mFarmPosition;
    private int mHousePosition;
    /**
     * The day whose events the right list shows, in yyyy-MM-dd form as taken from the date list.
     */
    private String mChooseLeftDate;
    private String mFarmAndAddressName = "";
    /**
     * Label number of the current event, appended to the registration URL; it is cleared when
     * another date is picked.
     */
    private String mLabelNumber = "";

    protected SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rutting_remind;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The same three extras are written again by onRightImageClickListener when it opens this
        // screen in processing-record mode.
        isRutting = getIntent().getBooleanExtra("type", false);
        isProcessingRecord = getIntent().getBooleanExtra("index", false);
        mFarmInfo = getIntent().getParcelableExtra("data");
        mVideoView = findViewById(R.id.sampleCoverVideo);
        tvIgnoreWarning = findViewById(R.id.tvIgnoreWarning);
        tvIgnoreWarning.setOnClickListener(onClickListener);
        tvRegistration = findViewById(R.id.tvRegistration);
        tvRegistration.setOnClickListener(onClickListener);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        leftDateRecycler = findViewById(R.id.leftDateRecycler);
        rightVideoRecycler = findViewById(R.id.rightVideoRecycler);
        clRemindListLayout = findViewById(R.id.clFilterLayout);
        llRuttingBottomLayout = findViewById(R.id.clRuttingBottomLayout);
        rlEmptyLayout = findViewById(R.id.rlEmptyLayout);
        leftDateRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        rightVideoRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        rightVideoRecycler.addItemDecoration(new DivideLineItemDecoration(
                mActivity,
                ColorUtils.getColor(R.color.refuse_bg),
                1));
        // Without a FarmInfo extra, the farm, group and company ids keep their empty defaults.
        if (mFarmInfo != null) {
            mFarmId = mFarmInfo.getFarmId();
            mGroupCode = mFarmInfo.getGroupCode();
            mCompanyId = mFarmInfo.getCompanyId();
        }
        // Processing-record mode shows a text toolbar action that opens the filter and hides the
        // bottom bar and the right image. Reminder mode does the reverse: the right image opens
        // CattleTransitionsWindow, and the registration button gets the estrus or birth label.
        if (isProcessingRecord) {
            initToolbar(StringUtils.getString(isRutting ? R.string.estrus_processing_records : R.string.labor_processing_record),
                    StringUtils.getString(R.string.camera_screening));
            llRuttingBottomLayout.setVisibility(View.GONE);
            ivRightImage.setVisibility(View.GONE);
        } else {
            initToolbar(StringUtils.getString(isRutting ? R.string.estrus_reminder : R.string.birth_reminder));
            tvRegistration.setText(StringUtils.getString(isRutting ? R.string.breeding_registration : R.string.birth_registration));
            llRuttingBottomLayout.setVisibility(View.VISIBLE);
            tvRightTitle.setVisibility(View.INVISIBLE);
            ivRightImage.setVisibility(View.VISIBLE);
        }
        // Starts on the empty view; the player and lists appear only after onGetLeftDateList
        // receives a non-empty date list.
        onSetEmptyStatus(true);
        initDKVideConfig();
        initConfigAdapterData();
    }

    @Override
    public void onRightImageClickListener() {
        // Builds the transitions window anchored to the right image. Its callback either opens a
        // new instance of this screen in processing-record mode with the same farm and type, or
        // opens the farm and house filter.
        CattleTransitionsWindow mCattleTransitionsWindow = new CattleTransitionsWindow(
                mActivity, 1, ivRightImage, new CattleTransitionsWindow.OnCattleTransitionsClickListener() {
            @Override
            public void onCattleTransitionsClick(boolean isProcessing) {
                if (isProcessing) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, RuttingRemindActivity.class);
                    intent.putExtra("data", mFarmInfo);
                    intent.putExtra("type", isRutting);
                    intent.putExtra("index", true);
                    ActivityUtils.startActivity(intent);
                } else {
                    onCameraScreening();
                }
            }
        });
    }

    /**
     * 布局空视图显示隐藏
     *
     * @param isShow 是否影藏
     */
    private void onSetEmptyStatus(boolean isShow) {
        mVideoView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        clRemindListLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        rlEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Processing-record mode hid the bottom bar in initViewsAndEvents, so it is only toggled
        // in reminder mode; otherwise the first successful load would show it again.
        if (!isProcessingRecord) {
            llRuttingBottomLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    private void initDKVideConfig() {
        // Builds the player controller from separate components. The prepare view holds the
        // thumbnail and the farm text that onGetRightVideoList and onItemClick update later.
        StandardVideoController controller = new StandardVideoController(mActivity);
        RuttingPrepareView mRuttingPrepareView = new RuttingPrepareView(mActivity);
        ivThumb = mRuttingPrepareView.findViewById(R.id.ivThumb);
        mFarmAndAddressText = mRuttingPrepareView.findViewById(R.id.tvFarmAndAddressText);
        View mImageView = mRuttingPrepareView.findViewById(R.id.ivStartPlay);
        // The start button only starts playback through the prepare view; the URL has already been
        // set by onGetVideoUrl.
        mImageView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                mRuttingPrepareView.onStartVideo();
            }
        });
        controller.addControlComponent(mRuttingPrepareView);

        // Only the error view's retry button is restyled here; its behaviour comes from the
        // library component.
        ErrorView errorView = new ErrorView(mActivity);
        TextView mStatusBtn = errorView.findViewById(R.id.status_btn);
        mStatusBtn.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_status_error));
        controller.addControlComponent(errorView);

        CompleteView mCompleteView = new CompleteView(mActivity);
        ImageView mReplayView = mCompleteView.findViewById(R.id.iv_replay);
        mReplayView.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        // Replay fetches a fresh URL for the stored event and asks for auto-play, unlike every
        // other onGetVideoUrl call in this class.
        mReplayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetVideoUrl(mDeviceCode, mStartTime, mDeviceId, true);
            }
        });
        controller.addControlComponent(mCompleteView);

        TitleView mTitleView = new TitleView(mActivity);
        ImageView backImage = mTitleView.findViewById(R.id.back);
        backImage.setImageResource(R.mipmap.icon_white_back);
        controller.addControlComponent(mTitleView);

        controller.addControlComponent(new RuttingVodControlView(mActivity));
        // Lets the controller's gestures work when the player is not in full screen.
        controller.setEnableInNormal(true);

        mVideoView.setVideoController(controller);
    }

    private void initConfigAdapterData() {
        // Both adapters start empty and get their data only from the request callbacks.
        mRuttingLeftDateAdapter = new RuttingLeftDateAdapter(new ArrayList<>());
        mRuttingRightVideoAdapter = new RuttingRightVideoAdapter(new ArrayList<>());
        leftDateRecycler.setAdapter(mRuttingLeftDateAdapter);
        rightVideoRecycler.setAdapter(mRuttingRightVideoAdapter);
        mRuttingLeftDateAdapter.setOnRuttingLeftDateClickListener(this);
        mRuttingRightVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initViewsAndEvents. Returning from
        // the registration page or a new instance therefore reloads dates, resets paging and
        // reloads the first event.
        onGetLeftDateList();
        onResumePlayVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPausePlayVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and nulls the field, so URL responses that arrive after destruction
        // skip the player.
        onStopPlayVideo();
    }

    /**
     * 暂停播放
     */
    public void onPausePlayVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * 恢复播放
     */
    public void onResumePlayVideo() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    /**
     * 停止播放
     */
    private void onStopPlayVideo() {
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
    }

    /**
     * 获取左侧时间列表
     */
    private void onGetLeftDateList() {
        // A null or empty result switches to the empty view. Otherwise month headers and day
        // entries are rebuilt, the selected date is chosen, and the right list is reloaded from
        // page one. The empty-string argument is passed as it stands.
        EnterpriseSideRequestUtils.getRuttingOrChildbirthLeftDateList(mActivity,
                isRutting, isProcessingRecord, mFarmId, mGroupCode, mCompanyId, "", new MyObserver<List<RuttingLeftDateList>>(mActivity) {
                    @Override
                    public void onSuccess(List<RuttingLeftDateList> leftDateLists) {
                        // A non-empty response shows the list layout and player before the entries
                        // are built.
                        if (leftDateLists != null && !leftDateLists.isEmpty()) {
                            onSetEmptyStatus(false);
                            String selectedDay = null;
                            // Scans every day of every month for today's date; if more than one
                            // entry matched, the last one would win.
                            for (RuttingLeftDateList mDateList : leftDateLists) {
                                for (String day : mDateList.days) {
                                    if (TimeUtils.isToday(TimeUtils.string2Date(day, "yyyy-MM-dd"))) {
                                        selectedDay = day;
                                    }
                                }
                            }
                            List<RuttingLeftCusDateList> mRuttingLeftCusDateList = new ArrayList<>();
                            for (RuttingLeftDateList mLeftDate : leftDateLists) {
                                // yearMonth must contain a "-", since index 1 of the split is
                                // read. A month part "03" becomes "3", while "10" keeps its zero
                                // because it does not start with "0".
                                String yearAndMonth = mLeftDate.yearMonth;
                                List<String> mDay = mLeftDate.days;
                                //用来截取月份
                                String month = yearAndMonth.split("-")[1];
                                if (!TextUtils.isEmpty(month)) {
                                    if (month.startsWith("0")) {
                                        month = month.replace("0", "");
                                    }
                                    //去掉前面的0（比如01却不想要0）
                                    mRuttingLeftCusDateList.add(new
                                            RuttingLeftCusDateList(yearAndMonth, month + StringUtils.getString(R.string.the_month), false, false));
                                }
                                // Each month adds a header entry whose two flags are false,
                                // followed by one entry per day whose first flag is true.
                                for (int i = 0; i < mDay.size(); i++) {
                                    //遍列出所有日期
                                    String currentDay = mDay.get(i);
                                    // Today's entry is labelled with the today string instead of
                                    // its day number, and both its flags are true.
                                    if (TimeUtils.isToday(TimeUtils.string2Date(currentDay, "yyyy-MM-dd"))) {
                                        //如果是今天就显示今天
                                        mRuttingLeftCusDateList.add(new
                                                RuttingLeftCusDateList(currentDay, StringUtils.getString(R.string.today), true, true));
                                    } else {
                                        // Only the first day of the first month is built as
                                        // selected, and only when no entry is for today.
                                        if (i == 0) {
                                            //如果没找到今天，也要显示今天以外时间的第一天选中
                                            String currentFirstDay = currentDay.split("-")[2];
                                            // The day number is the third part of a yyyy-MM-dd
                                            // string, so "05" stays "05". A day without two "-"
                                            // separators throws here.
                                            if (!TextUtils.isEmpty(currentFirstDay)) {
                                                mRuttingLeftCusDateList.add(new
                                                        RuttingLeftCusDateList(currentDay, currentFirstDay, true, selectedDay == null && mLeftDate == leftDateLists.get(0)));
                                            }
                                        } else {
                                            String currentFirstDay = currentDay.split("-")[2];
                                            if (!TextUtils.isEmpty(currentFirstDay)) {
                                                mRuttingLeftCusDateList.add(new
                                                        RuttingLeftCusDateList(currentDay, currentFirstDay, true, false));
                                            }
                                        }
                                    }
                                }
                            }
                            // The whole list is replaced, so month headers never pile up across
                            // resumes or filter changes.
                            mRuttingLeftDateAdapter.setNewData(mRuttingLeftCusDateList);
                            if (!mRuttingLeftCusDateList.isEmpty()) {
                                // Today is taken as the selected date when it is listed, otherwise
                                // the first day of the first month. A first month with an empty
                                // days list throws here.
                                mChooseLeftDate = selectedDay != null ? selectedDay : leftDateLists.get(0).days.get(0);
                                // Re-arms load-more, because a previous date may have ended with
                                // no more data.
                                mRefreshLayout.setNoMoreData(false);
                                mPageNo = 1;
                                onGetRightVideoList(true, false);
                            }
                        } else {
                            // A null or empty response hides the player and lists but leaves the
                            // previous adapters' data in place.
                            onSetEmptyStatus(true);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean mPageBean) {
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    /**
     * 获取右侧视频列表数据
     *
     * @param isRefresh   是否刷新
     * @param isPlayVideo 是否直接播放视频
     */
    private void onGetRightVideoList(boolean isRefresh, boolean isPlayVideo) {
        // Uses the shared mPageNo and mPageSize. onPageBean sets mTotalCount, and onLoadMore
        // compares against it.
        EnterpriseSideRequestUtils.getRuttingOrChildbirthRightVideoList(mActivity, isRutting, isProcessingRecord, mFarmId, mHouseId,
                mGroupCode, mCompanyId, mChooseLeftDate, mPageNo, mPageSize, new MyObserver<List<RuttingRightVideoList>>(mActivity) {
                    @Override
                    public void onSuccess(List<RuttingRightVideoList> rightVideoLists) {
                        if (rightVideoLists != null && !rightVideoLists.isEmpty()) {
                            // A refresh replaces the list and makes its first event the current
                            // one. A load-more only appends rows and leaves the player alone.
                            if (isRefresh) {
                                mRuttingRightVideoAdapter.getData().clear();
                                mRuttingRightVideoAdapter.setNewData(rightVideoLists);
                                // These fields are overwritten from the first item, so after a
                                // refresh, registration and ignore-warning act on that event until
                                // another row is clicked.
                                mDeviceCode = rightVideoLists.get(0).deviceno;
                                mStartTime = rightVideoLists.get(0).time;
                                mDeviceId = rightVideoLists.get(0).id;
                                mLabelNumber = rightVideoLists.get(0).labelNumber;
                                // The caption joins farm name and house name with a full-width
                                // space; a missing house name becomes "" rather than "null".
                                String mHouseName = TextUtils.isEmpty(rightVideoLists.get(0).houseName) ? "" : rightVideoLists.get(0).houseName;
                                mFarmAndAddressName = rightVideoLists.get(0).farmName + "　" + mHouseName;
                                mVideoThumbUrl = rightVideoLists.get(0).capture;
                                // isPlayVideo is false at every call in this class, so the first
                                // event only gets its URL set and waits for the start button.
                                ImageLoadUtil.loadVideoThumb(mActivity, mVideoThumbUrl, ivThumb);
                                mFarmAndAddressText.setText(mFarmAndAddressName);
                                //默认加载第一个视频
                                onGetVideoUrl(mDeviceCode, mStartTime, mDeviceId, isPlayVideo);
                            } else {
                                mRuttingRightVideoAdapter.addData(rightVideoLists);
                            }
                        } else {
                            // An empty refresh clears old rows before binding the empty view; an
                            // empty load-more keeps existing rows. The player keeps the previous
                            // event either way.
                            if (isRefresh) {
                                mRuttingRightVideoAdapter.setNewData(new ArrayList<>());
                            }
                            EmptyViewUtils.bindEmptyView(mActivity, mRuttingRightVideoAdapter, StringUtils.getString(R.string.not_have_data));
                        }
                    }

                    @Override
                    public void onPageBean(PageBean mPageBean) {
                        // Only this request updates mTotalCount; the date request ignores its page
                        // data.
                        if (mPageBean != null) {
                            mTotalCount = mPageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. With mPageNo at 3, a failure sets it back to 2.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    public void onRightTitleClickListener() {
        onCameraScreening();
    }

    /**
     * 选择牧场房舍显示条件
     */
    private void onCameraScreening() {
        // The filter is built with the current type, mode, group and company; the empty-string
        // argument is passed as it stands.
        RuttingFarmFilter mRuttingFarmFilter = new RuttingFarmFilter(mActivity,
                isRutting, isProcessingRecord, "", mGroupCode, mCompanyId);
        //刷新时恢复已经选择过
        mRuttingFarmFilter.setFilterPosition(mFarmPosition, mHousePosition);
        mRuttingFarmFilter.setOnFarmAndHouseFilterListener(
                new RuttingFarmFilter.OnFarmAndHouseFilterListener() {
                    @Override
                    public void onFarmAndHouse(String farmName, String houseName,
                                               String farmId, String houseId, int farmPosition, int housePosition) {
                        // Stores the new farm and house ids and positions. mHouseId reaches only
                        // the right-list request, while the farm id reaches both.
                        mFarmId = farmId;
                        mHouseId = houseId;
                        mFarmPosition = farmPosition;
                        mHousePosition = housePosition;
                        // Reloading the dates also resets paging and reloads the right list for
                        // the new farm and house.
                        onGetLeftDateList();
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            // Both registration pages receive mLabelNumber and mDeviceId as eventId. These are the
            // first event after a refresh or the last clicked row, and mLabelNumber is "" between
            // a date click and its response.
            case R.id.tvRegistration:
                //登记
                if (isRutting) {
                    //发情登记
                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.breeding_registration),
                            "hybridization317", 23, "&checkNumber=1&labelNumber=" + mLabelNumber + "&eventId=" + mDeviceId);
                } else {
                    //产仔登记
                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.birth_registration),
                            "breeding317", 4, "&labelNumber=" + mLabelNumber + "&eventId=" + mDeviceId);
                }
                break;
            case R.id.tvIgnoreWarning:
                //忽略警告
                onEstrusOrLaborWarningIgnored();
                break;
        }
    }

    /**
     * 忽略警告
     */
    private void onEstrusOrLaborWarningIgnored() {
        // Sends the current event id as a string. On success the whole date list is reloaded,
        // because ignoring may remove dates or events.
        EnterpriseSideRequestUtils.onEstrusOrLaborWarningIgnored(mActivity, isRutting, String.valueOf(mDeviceId), new
                MyObserver<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        onGetLeftDateList();
                    }

                    @Override
                    public void onPageBean(PageBean mPageBean) {
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    /**
     * 根据设备号获取视频链接
     *
     * @param deviceCode 设备号
     * @param startTime  创建时间
     * @param deviceId   播放中视频的 id
     */
    private void onGetVideoUrl(String deviceCode, String startTime, int deviceId, boolean isAutoPlay) {
        // The player is released before the request, so it stays idle if the URL request fails or
        // returns an empty string.
        if (mVideoView != null) {
            mVideoView.release();
        }
        EnterpriseSideRequestUtils.getVideoUrlByDeviceCode(mActivity, deviceCode, startTime, false,
                new MyObserver<String>(mActivity) {
                    @Override
                    public void onSuccess(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            mVideoUrl = url;
                            // The adapter marks the row with this id as playing, only after a
                            // usable URL arrives.
                            mRuttingRightVideoAdapter.onSetVideoPlayStatus(deviceId);
                            // Null after onDestroy, when a late response must not touch the
                            // player.
                            if (mVideoView != null) {
                                mVideoView.setUrl(mVideoUrl);
                                if (isAutoPlay) {
                                    mVideoView.start();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean mPageBean) {
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    public void onLeftDateClick(String chooseDate) {
        // A date click resets paging and the no-more-data flag, clears the label number, and
        // refreshes the right list. That refresh makes the date's first event current.
        mChooseLeftDate = chooseDate;
        mRefreshLayout.setNoMoreData(false);
        mPageNo = 1;
        mLabelNumber = "";
        onGetRightVideoList(true, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mDeviceCode = mRuttingRightVideoAdapter.getItem(position).deviceno;
        mStartTime = mRuttingRightVideoAdapter.getItem(position).time;
        mDeviceId = mRuttingRightVideoAdapter.getItem(position).id;
        mLabelNumber = mRuttingRightVideoAdapter.getItem(position).labelNumber;
        // Unlike the refresh path, the caption here uses the item's address rather than its house
        // name, and neither value is null-checked.
        mFarmAndAddressName = mRuttingRightVideoAdapter.getItem(position).farmName + "　" + mRuttingRightVideoAdapter.getItem(position).address;
        mFarmAndAddressText.setText(mFarmAndAddressName);
        // Rows missing a device number or start time update the fields and caption but do not
        // reload the player.
        if (!TextUtils.isEmpty(mDeviceCode) && !TextUtils.isEmpty(mStartTime)) {
            onGetVideoUrl(mDeviceCode, mStartTime, mDeviceId, false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once the loaded pages cover the total. With page size 10 and total 25, pages 2 and
        // 3 load, then 3 × 10 = 30 ≥ 25 ends paging.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onGetRightVideoList(false, false);
            // The load-more indicator is closed right after the request is sent, not when the
            // response arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page one of the current date; the indicator is closed immediately, as in
        // onLoadMore.
        mPageNo = 1;
        onGetRightVideoList(true, false);
        refreshLayout.finishRefresh();
    }
}
