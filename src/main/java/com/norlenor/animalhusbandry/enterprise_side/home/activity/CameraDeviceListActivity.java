/*
 * Shows a paged, searchable list of camera devices for the farm passed in the intent, and plays
 * one live stream at a time inside the tapped row. initViewsAndEvents wires the views, builds a
 * single shared VideoView through initCameraViews, and hooks up adapter clicks and a delayed
 * search. getCameraDeviceList fills mCameraDeviceList for refresh, load more, the farm filter and
 * resume. A live tap fetches a stream address through getCameraRTMPUrl, then onStartPlayVideo
 * moves the shared player into that row; mCurPosition marks the playing row and mLastPos the row
 * to restart after onResume. Once playback starts, a screenshot is saved, uploaded, and its URL is
 * stored as that device's cover.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.oss.OssUploadUtils;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.DeviceCoverModel;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.RecyclerCameraDeviceListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.controller.view.VideoErrorView;
import com.norlenor.animalhusbandry.video.widgit.VideoViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 摄像头设备列表
 */
public class CameraDeviceListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Read from the "data" extra; when it is absent the farm, group and company IDs stay empty
     * strings and are still sent with each request.
     */
    private FarmInfo mFarmInfo;
    private String mFarmId = "";            //场区ID主键
    /**
     * Only set from the farm filter popup, so it is empty until the user filters.
     */
    private String mHouseId = "";
    private String mGroupCode = "";         //组织结构ID主键
    private String mCompanyId = "";         //公司ID主键
    /**
     * Adapter position of the row whose container holds mVideoView, or -1 when none; set last in
     * onStartPlayVideo and cleared by onReleaseVideoView and by the idle state.
     */
    protected int mCurPosition = -1;
    /**
     * Copied from mCurPosition when the player goes idle, so onVideoResume can restart that row;
     * stays -1 until something has played.
     */
    protected int mLastPos = -1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * One player shared by all rows; it is moved between row containers rather than created per
     * row.
     */
    private VideoView mVideoView;
    /**
     * Latest stream address from getCameraRTMPUrl; onStartPlayVideo always plays this field, so a
     * resume replays the last fetched address.
     */
    private String mVideoRtmpUrl = "";
    private StandardVideoController mController;
    private RecyclerCameraDeviceListAdapter mCameraDeviceListAdapter;
    /**
     * Positions passed to the click and playback code index into this list, which a refresh
     * replaces with the server's list and load more appends to.
     */
    private List<CameraDeviceList> mCameraDeviceList = new ArrayList<>();
    private AppCompatEditText mEdVideoSearchKey;    //搜索摄像头编号输入框
    /**
     * Sent as the keyword with every list request, so paging and the farm filter keep the current
     * search.
     */
    private String mSearchKeyWord = "";                  //搜索时摄像头模糊编号暂存字段
    private RelativeLayout rlEmptyLayout;
    private ImageView ivHitImage;
    private TextView tvHitText;
    /**
     * The row last tapped, kept for the retry button on the error view.
     */
    private CameraDeviceList mCameraDeviceItem;
    /**
     * Runs the delayed search: message 1001 carries the text as it was when typed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                // Reloads only if the box still holds that text, so a result for an older
                // keystroke is not requested.
                if (msg.obj.toString().equals(mEdVideoSearchKey.getText().toString())) {
                    // Restarts at page 1 with the replacing mode so matches are not appended to
                    // the old list.
                    mPageNo = 1;
                    getCameraDeviceList(true);
                }
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_camera_device_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.My_equipment));
        mFarmInfo = getIntent().getParcelableExtra("data");
        //获取控件
        refreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        mEdVideoSearchKey = findViewById(R.id.edVideoSearchKey);
        rlEmptyLayout = findViewById(R.id.rlEmptyLayout);
        ivHitImage = findViewById(R.id.ivHitImage);
        tvHitText = findViewById(R.id.tvHitText);
        //点击事件
        refreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(R.id.tvCancelSearch).setOnClickListener(onClickListener);
        //布局
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        //给edittext添加表情过滤器，只允许字母与数字字符
        mEdVideoSearchKey.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // The key listener is set after the input type, so the accepted characters come from the
        // alphabet_and_number resource.
        mEdVideoSearchKey.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEdVideoSearchKey.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        //判断数据
        if (mFarmInfo != null) {
            mFarmId = mFarmInfo.getFarmId();
            mGroupCode = mFarmInfo.getGroupCode();
            mCompanyId = mFarmInfo.getCompanyId();
        }
        // The player and controller must exist before any row tap can start playback.
        initCameraViews();

        mCameraDeviceListAdapter = new RecyclerCameraDeviceListAdapter(mCameraDeviceList);
        recyclerView.setAdapter(mCameraDeviceListAdapter);
        mCameraDeviceListAdapter.setVideoLiveOrBackClickListener(new RecyclerCameraDeviceListAdapter.OnVideoLiveOrBackPlayClickListener() {
            @Override
            public void onItemClick(boolean isVideoLivePlay, int position) {
                // Taps less than 1000 ms after the previous one are ignored, which keeps one tap
                // from fetching two stream addresses.
                if (DoubleClickHelper.isOnDoubleClick(1000)) {
                    return;
                }
                mCameraDeviceItem = mCameraDeviceList.get(position);
                if (isVideoLivePlay) {
                    // A deviceStatus of 0 blocks both live play and playback with a toast.
                    if (mCameraDeviceItem.deviceStatus == 0) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Unable_to_play));
                    } else {
                        // The player is about to leave the row at mCurPosition, so that row gets
                        // its stored cover back, or the default icon when no cover URL is saved.
                        View view = mLinearLayoutManager.findViewByPosition(mCurPosition);
                        if (view != null) {
                            RecyclerCameraDeviceListAdapter.CameraVideoHolder peekHolder = (RecyclerCameraDeviceListAdapter.CameraVideoHolder) view.getTag();
                            //给当前播放的条目重新显示一遍jt封面
                            CameraDeviceList peekCameraDeviceList = mCameraDeviceList.get(mCurPosition);
                            if (peekCameraDeviceList != null) {
                                // The cover URL comes from the local database, written after a
                                // screenshot upload succeeds.
                                DeviceCoverModel deviceCover = DaoManagerUtils.queryDeviceCoverByDeviceCode(peekCameraDeviceList.deviceCode);
                                if (!TextUtils.isEmpty(deviceCover.getCoverBitmap())) {
                                    ImageLoadUtil.loadVideoThumb(mActivity, deviceCover.getCoverBitmap(), peekHolder.mThumbView);
                                } else {
                                    peekHolder.mThumbView.setImageResource(R.drawable.icon_main_video_surveillance);
                                }
                            }
                        }
                        // Playback starts only after the address request succeeds, in its
                        // callback.
                        getCameraRTMPUrl(mCameraDeviceItem, position);   //直播流地址
                    }
                } else {
                    if (mCameraDeviceItem.deviceStatus == 0) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Unable_to_play_back));
                    } else {
                        // The playback screen receives the device code and uses the address as its
                        // title.
                        Intent intent = new Intent(mActivity, SeeVideoBackActivity.class);
                        intent.putExtra("code", mCameraDeviceItem.deviceCode);
                        intent.putExtra("title", mCameraDeviceItem.address);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row scrolls off screen, the player is released if it sits in that row; in
                // fullscreen it is left playing.
                View player = view.findViewById(R.id.player_container);
                View v = ((FrameLayout) player).getChildAt(0);
                // Compared by identity with the shared player, since each row container may hold
                // other children.
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    onReleaseVideoView();
                }
            }
        });

        mEdVideoSearchKey.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mSearchKeyWord = s.toString();
                // Dropping the pending message means only the last keystroke counts: typing three
                // digits quickly sends one request about 1001 ms after the third.
                if (mHandler.hasMessages(1001))
                    mHandler.removeMessages(1001);
                Message msg = Message.obtain();
                msg.what = 1001;
                msg.obj = mSearchKeyWord;
                mHandler.sendMessageDelayed(msg, 1001);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The filter pick resets no-more-data, returns to page 1 and replaces the farm and
            // house IDs, while the keyword and group and company IDs stay as they were.
            case R.id.tvCancelSearch:       //筛选
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int position, FarmInfo screenFarmInfo) {
                        refreshLayout.setNoMoreData(false);
                        mPageNo = 1;
                        mFarmId = screenFarmInfo.getFarmId();
                        mHouseId = screenFarmInfo.getHouseId();
                        getCameraDeviceList(true);
                    }
                });
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fullscreen is fully released, which also restores portrait; inline play is only paused,
        // so mCurPosition stays set and onVideoResume leaves that row alone.
        if (mVideoView != null) {
            if (mVideoView.isFullScreen()) {
                onPauseVideo();
            } else if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
    }


    protected void onPauseVideo() {
        onReleaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, including the first show after creation, which is
        // why initViewsAndEvents never requests the list itself.
        mPageNo = 1;
        getCameraDeviceList(true);      //设备列表
        onVideoResume();
    }

    protected void onVideoResume() {
        // -1 means nothing had played before the pause, so there is nothing to resume; a row that
        // still holds the player (mCurPosition set) keeps it, so mLastPos is not restarted then.
        if (mLastPos == -1 || mCurPosition != -1) {
            return;
        }
        // Replays the row with the address last stored in mVideoRtmpUrl, without fetching a new
        // one.
        onStartPlayVideo(mLastPos);
    }


    /**
     * 获取摄像头直播流地址
     */
    private void getCameraRTMPUrl(CameraDeviceList listBean, int position) {
        EnterpriseSideRequestUtils.getCameraRTMPUrl(mActivity, listBean.deviceCode, true, new MyObserver<String>(mActivity) {
            @Override
            public void onPageBean(PageBean page) {

            }

            @Override
            public void onSuccess(String videoUrl) {
                // An empty address is dropped without a message and nothing plays.
                if (!TextUtils.isEmpty(videoUrl)) {
                    mVideoRtmpUrl = videoUrl;
                    onStartPlayVideo(position);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }
        });
    }

    /**
     * 初始化播放控制器布局
     */
    private void initCameraViews() {
        mVideoView = new VideoView(mActivity);
        mController = new StandardVideoController(mActivity);

        // Adds the completion view with a custom background on its replay button.
        CompleteView xyzCompleteView = new CompleteView(mActivity);
        ImageView reply = xyzCompleteView.findViewById(R.id.iv_replay);
        reply.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        mController.addControlComponent(xyzCompleteView);

        TitleView xyzTitleView = new TitleView(mActivity);
        ImageView is = xyzTitleView.findViewById(R.id.back);
        is.setImageResource(R.mipmap.icon_white_back);
        mController.addControlComponent(xyzTitleView);

        LiveControlView liveComponent = new LiveControlView(mActivity);
        View view = liveComponent.getView();
        View ivRefresh = view.findViewById(R.id.iv_refresh);
        // The refresh icon of the live control bar is hidden but keeps its space.
        ivRefresh.setVisibility(View.INVISIBLE);
        mController.addControlComponent(liveComponent);

        // Seeking and gestures in normal mode are turned off for this player.
        mController.setCanChangePosition(false);
        mController.setEnableInNormal(false);
        mController.setGestureEnabled(false);

        mVideoView.setVideoController(mController);

        VideoErrorView videoErrorView = new VideoErrorView(mActivity);
        // The status text on the error view releases the player, then asks again for a stream
        // address for mCameraDeviceItem.
        videoErrorView.findViewById(R.id.tvVideoStatus).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                onReleaseVideoView();
                getCameraRTMPUrl(mCameraDeviceItem, mCurPosition);
            }
        });
        mController.addControlComponent(videoErrorView);

        mVideoView.setOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Idle detaches the player from its row and remembers the row in mLastPos before
                // clearing mCurPosition.
                if (playState == BaseVideoView.STATE_IDLE) {
                    VideoViewUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPosition;
                    mCurPosition = -1;
                } else if (playState == BaseVideoView.STATE_PLAYING) {
                    // On each entry to playing, a screenshot of the stream becomes that device's
                    // cover; a null screenshot is skipped.
                    CameraDeviceList peekCameraDeviceList = mCameraDeviceList.get(mCurPosition);  //存图片
                    Bitmap bitmap = mVideoView.doScreenShot();
                    String deviceCode = peekCameraDeviceList.deviceCode;

                    if (bitmap != null) {
                        onSaveJtBitmap(deviceCode, bitmap);
                    }
                }
            }
        });
    }

    /**
     * 保存本地并执行上传
     */
    private void onSaveJtBitmap(String deviceCode, Bitmap bitmap) {
        // One file per device code, so a later screenshot of the same device overwrites the
        // earlier file.
        String imageSavePath = AppConstants.CACHE_IMAGE_PATH + deviceCode + "jt.jpg";
        // The JPEG is written on a single background thread and the upload starts from the success
        // callback, after the write has returned.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return ImageUtils.save(bitmap, imageSavePath, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                onStartUploadJt(deviceCode, imageSavePath);
            }
        });
    }

    /**
     * 开始上传JT图
     */
    public void onStartUploadJt(String deviceCode, String imagePath) {
        // On success the device code and returned URL are stored in the local database; failure
        // and progress are not handled.
        new OssUploadUtils(mActivity, imagePath, 100).getOssConfigAndUpload(new OnUploadListener() {
            @Override
            public void onUploadSuccess(String imageUrl) {
                DaoManagerUtils.insertDeviceCoverModel(new DeviceCoverModel(deviceCode, imageUrl));
            }

            @Override
            public void onUploadFailure(String reason, String imagePath) {

            }

            @Override
            public void onUploadProgress(int progress) {

            }
        });
    }

    /**
     * 开始播放视频
     */
    protected void onStartPlayVideo(int position) {
        // Tapping the row that already plays does nothing; another playing row is released first.
        if (mCurPosition == position) return;
        if (mCurPosition != -1) {
            onReleaseVideoView();
        }
        // The URL is set before the row lookup, so if the row is not laid out the method returns
        // with nothing started and mCurPosition unchanged.
        mVideoView.setUrl(mVideoRtmpUrl);
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        RecyclerCameraDeviceListAdapter.CameraVideoHolder videoViewHolder = (RecyclerCameraDeviceListAdapter.CameraVideoHolder) itemView.getTag();
        // The row's prepare view joins the controller so it reflects the player's state while
        // loading.
        mController.addControlComponent(videoViewHolder.mPrepareView, true);

        // An Android view that still has a parent cannot be added to another, so the player is
        // detached first.
        VideoViewUtils.removeViewFormParent(mVideoView);
        videoViewHolder.mPlayerContainer.addView(mVideoView, 0);

        //播放之前将VideoView添加到VideoViewManager
        VideoViewManager.instance().add(mVideoView, "video_list");
        mVideoView.start();
        // Set only after start, so the early returns above leave the previous value.
        mCurPosition = position;
    }

    /**
     * 释放VideoView
     */
    private void onReleaseVideoView() {
        // Besides releasing, leaves fullscreen, forces portrait and clears mCurPosition, so
        // callers can start another row afterwards.
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPosition = -1;
    }

    /**
     * 是否显示空布局
     */
    private void onShowEmptyView(boolean isEmpty) {
        // The image and text are set on each call because the empty layout is shared hint UI.
        ivHitImage.setImageResource(R.mipmap.no_video);
        tvHitText.setText(StringUtils.getString(R.string.no_device));
        rlEmptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * 跳转添加设备
     */
    @Override
    public void onRightTitleClickListener() {
        ActivityUtils.startActivity(AddCameraDeviceActivity.class);
    }

    /**
     * 获取摄像头列表
     *
     * @param isSearch 是否刷新列表
     */
    private void getCameraDeviceList(boolean isSearch) {
        // Sends every filter plus the page; isSearch true replaces the list and false appends the
        // new page to it.
        EnterpriseSideRequestUtils.getCameraScreenFarmList(mActivity, mFarmId, mHouseId, mGroupCode, mCompanyId,
                mSearchKeyWord, mPageNo, mPageSize, new MyObserver<List<CameraDeviceList>>(mActivity) {
                    @Override
                    public void onSuccess(List<CameraDeviceList> cameraDeviceLists) {
                        if (isSearch) {
                            // The adapter's old data is cleared before the field points to the new
                            // server list, which then goes to the adapter.
                            mCameraDeviceListAdapter.getCameraDeviceData().clear();
                            mCameraDeviceList = cameraDeviceLists;
                        } else {
                            mCameraDeviceList.addAll(cameraDeviceLists);
                        }
                        mCameraDeviceListAdapter.setCameraDeviceList(mCameraDeviceList);
                        // Visibility follows the adapter's data, so an empty first page shows the
                        // no-device hint.
                        onShowEmptyView(mCameraDeviceListAdapter.getCameraDeviceData().isEmpty());
                    }

                    @Override
                    public void onPageBean(PageBean page) {
                        if (page != null) {
                            // The total count is what onLoadMore compares the loaded rows against.
                            mTotalCount = page.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        // A failed load more steps the page back, e.g. page 3 fails and mPageNo
                        // returns to 2, so the next pull asks for page 3 again.
                        if (!isSearch && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With page 2 and size 10, a total of 20 stops loading more (20 >= 20), while a total of
        // 25 requests page 3.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            getCameraDeviceList(false);
            // The footer closes right away, before the request answers.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getCameraDeviceList(true);
        // The header also closes right away; results arrive later in getCameraDeviceList's
        // callback.
        refreshLayout.finishRefresh();
    }

    /**
     * 返回事件调用
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        //释放列表中的播放器
        VideoViewManager.instance().releaseByTag("video_list");
    }

    /**
     * 释放选择器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared wheel picker utility is released when this screen is destroyed.
        WheelViewSelectUtils.getInstance().onReleaseUtil();
    }
}
