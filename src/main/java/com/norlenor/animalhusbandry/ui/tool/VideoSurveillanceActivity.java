/*
 * Shows a farm's surveillance video streams as a list and plays at most one of them at a time,
 * using a single VideoView that is built once in initVideoView. startPlay moves that player into
 * the tapped row's container and starts it. releaseVideoView stops it, leaves full screen and
 * forces portrait. mCurPos holds the playing row and mLastPos holds the row that onResume
 * restarts; the idle-state listener fills in mLastPos when playback stops, and onPause releases
 * the player. The farm comes from the launching intent or from a dialog pick, and each farm change
 * reloads videoBeanList through getVideoList.
 */
package com.norlenor.animalhusbandry.ui.tool;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.tool.VideoAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.bean.tool.VideoBean;
import com.norlenor.animalhusbandry.dialog.SelectFarmDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时监控
 */
public class VideoSurveillanceActivity extends BaseActivity implements View.OnClickListener,VideoAdapter.OnItemChildClickListener{
    /**
     * Read once when the activity object is created; its token is sent with both the farm request
     * and the video request.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private TextView tv_farm_select;
    private RecyclerView recycler;
    private TextView tv_farm;
    private ImageView iv_back;
    /**
     * The same list instance is handed to the adapter, so getVideoList clears and refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    private List<VideoBean> videoBeanList;
    /**
     * 当前播放的位置
     */
    protected int mCurPos = -1;
    /**
     * 上次播放的位置，用于页面切回来之后恢复播放
     */
    protected int mLastPos = mCurPos;
    private VideoAdapter adapter;
    protected VideoView mVideoView;
    protected StandardVideoController mController;
    protected TitleView mTitleView;
    protected ErrorView mErrorView;
    protected CompleteView mCompleteView;
    /**
     * Starts as an empty FarmBean; only its id is used, as the filter that getVideoList sends.
     */
    private FarmBean selectFarm;
    private TextView tv_hint;
    private ImageView iv_hint;
    private TextView tv_title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_surveillance;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        tv_farm_select = findViewById(R.id.tv_farm_select);
        recycler = findViewById(R.id.recycler);
        tv_farm = findViewById(R.id.tv_farm);
        iv_back = findViewById(R.id.iv_back);
        tv_hint = findViewById(R.id.tv_hint);
        tv_title =  findViewById(R.id.tv_title);
        iv_hint = findViewById(R.id.iv_hint);

        tv_farm_select.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.video_title );

        videoBeanList = new ArrayList<>();
        adapter = new VideoAdapter(this,videoBeanList);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Kept in a field because startPlay looks up a position's row view through it.
        mLinearLayoutManager = new LinearLayoutManager(VideoSurveillanceActivity.this);
        recycler.setLayoutManager(mLinearLayoutManager);

        // Builds the player before any request is sent, because onPause and the empty-list path of
        // getVideoList both call releaseVideoView on mVideoView.
        initVideoView();

        Intent intent = getIntent();
        selectFarm = new FarmBean();
        String farmId = intent.getStringExtra("video_play");
        String farmName = intent.getStringExtra("video_name");

        // A farm id such as "12" loads that farm's videos at once under the passed name. A
        // missing, empty or "all" id loads the farm list first; its first-time callback labels the
        // page as all farms and loads videos while selectFarm still holds no id.
        if (!TextTools.isEmpty(farmId) && !"all".equals(farmId)) {
            selectFarm.setId(farmId);
            tv_farm.setText(farmName);
            getVideoList();

        }else {
            getFarmList(true);
        }


        //列表项移出窗口时释放播放器
        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows are recycled, so when the row holding the player scrolls off, the player is
                // released; in full screen it keeps playing. The check looks at child 0 because
                // startPlay inserts the player at index 0.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                View v = playerContainer.getChildAt(0);
                if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                    releaseVideoView();
                }
            }
        });
    }

    /**
     * 初始化VideoView
     */
    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener(){

            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoView的状态
                if (playState == VideoView.STATE_IDLE) {
                    // On idle the player is taken out of its row and the stopped row is remembered
                    // in mLastPos so resume can restart it; mCurPos -1 means nothing is playing.
                    Utils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    mCurPos = -1;
                }
            }
        });

        // All control components go on one controller attached to the player; each row's
        // PrepareView is added later, in startPlay.
        mController = new StandardVideoController(this);

        mErrorView = new ErrorView(this);
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(this);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(this);
        mController.addControlComponent(mTitleView);


        //设置是否可以移动，旋转屏幕
        mController.setEnableOrientation(true);
        mController.addControlComponent(new VodControlView(this));
        mController.addControlComponent(new GestureView(this));

        mVideoView.setVideoController(mController);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.iv_back:
               finish();
               break;
            case R.id.tv_farm_select:
                // Loads the farm list in picker mode, which leads to the selection dialog.
                getFarmList(false);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here leaves mCurPos at -1, so the same-position check in startPlay does not
        // skip the call made by resume.
        pause();


    }

    protected void pause() {
        releaseVideoView();

    }

    @Override
    public void onResume() {
        super.onResume();
        resume();

    }

    protected void resume() {
        // -1 means no row was playing. Otherwise, for example with mLastPos 2, row 2 is restarted
        // if it is still laid out.
        if (mLastPos == -1)
            return;
        startPlay(mLastPos);


    }

    /**
     * 获取养殖户
     * first:是否是第一次进入
     */
    private void getFarmList(boolean first){
            // In first-time mode the loading dialog stays up until a getVideoList callback
            // dismisses it; in picker mode the farm callbacks dismiss it themselves.
            showLoadDialog();
                RequestUtils.getFramList(this, user.getToken(), new MyObserver<List<FarmBean>>(this,false) {
                    @Override
                    public void onSuccess(List<FarmBean> farmBeanList) {
                        // First-time mode ignores the returned farms; it only labels the page and
                        // loads videos for the unchanged selectFarm.
                        if (first){
                            tv_farm.setText(R.string.all_farm);
                            getVideoList();
                        }else {
                            dismissLoadDialog();
                            // A single farm is taken as the selection with no dialog; any other
                            // count, zero included, opens the dialog.
                            if (farmBeanList.size()==1){
                                FarmBean farm = farmBeanList.get(0);
                                selectFarm = farm;
                            }else {
                                //选择养殖户
                                selectFarm(farmBeanList);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String msg) {
                        CustomImageToast.INSTANCE.phoneToast(VideoSurveillanceActivity.this,msg,R.mipmap.login_error);
                        // In first-time mode a failed farm request still loads videos, and that
                        // request closes the loading dialog.
                        if (first){
                            getVideoList();
                        }else {
                            dismissLoadDialog();
                        }

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    //选择养殖户Dialog
    private void selectFarm(List<FarmBean> farmBeans) {
        SelectFarmDialog dialog = new SelectFarmDialog(this, farmBeans, R.style.addressDialog);
        dialog.show();

        // The dialog window is resized after show() to full screen width and 0.4 of the screen
        // height, anchored to the bottom; on a 2000-pixel-tall screen it is 800 pixels high.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = defaultDisplay.getWidth();
        layoutParams.height = (int) (defaultDisplay.getHeight() * 0.4);//屏幕高度的0.4
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.setOnItemClickListener(new SelectFarmDialog.onItemClickListener() {
            @Override
            public void onConfirm(FarmBean farmBean) {
                // A null confirmation leaves the current farm and list unchanged; otherwise the
                // label, the selection and the list are all updated.
                if (farmBean!=null){
                    tv_farm.setText(farmBean.getName());
                    selectFarm = farmBean;
                    getVideoList();
                }

            }

            @Override
            public void onItemClick(View view) {

            }
        });

    }

    /**
     * 获取视频监控列表
     */
    private void getVideoList(){
        // Both callbacks close the loading dialog shown by getFarmList; the farm id may be unset
        // when all farms are shown.
        RequestUtils.getVideoSurveillance(VideoSurveillanceActivity.this, user.getToken(), selectFarm.getId(), new MyObserver<List<VideoBean>>(this,false) {
            @Override
            public void onSuccess(List<VideoBean> videoBeans) {
                // An empty result releases the player, clears videoBeanList, hides the list and
                // shows the hint. A failure hides the list and shows the hint, keeping the items.
                if (videoBeans.size()>0){

                    videoBeanList.clear();
                    videoBeanList.addAll(videoBeans);
                    adapter.notifyDataSetChanged();
                    recycler.setVisibility(View.VISIBLE);
                    iv_hint.setVisibility(View.GONE);
                    tv_hint.setVisibility(View.GONE);
                }else {
                    // Resetting mLastPos stops onResume from restarting a row index that is no
                    // longer in the emptied list.
                    releaseVideoView();
                    mLastPos = -1;
                    videoBeanList.clear();
                    adapter.notifyDataSetChanged();
                    recycler.setVisibility(View.GONE);
                    iv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setVisibility(View.VISIBLE);
                }
                dismissLoadDialog();
            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                dismissLoadDialog();

                recycler.setVisibility(View.GONE);
                iv_hint.setVisibility(View.VISIBLE);
                tv_hint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onItemChildClick(int position) {
        startPlay(position);


    }

    protected void startPlay(int position) {
        // Tapping the row that is already playing does nothing; tapping a different row first
        // releases the current one.
        if (mCurPos == position) return;
        if (mCurPos != -1) {
            releaseVideoView();
        }

        // The position must be a valid index into videoBeanList.
        VideoBean videoInfo = videoBeanList.get(position);
        mVideoView.setUrl(videoInfo.getM3u8Url());
        mTitleView.setTitle(videoInfo.getRemark());
        // If the row is not laid out, the method stops after setting the URL and title, so mCurPos
        // is unchanged and nothing plays.
        View itemView = mLinearLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        // Relies on the adapter storing each row's VideoHolder as the row view's tag.
        VideoAdapter.VideoHolder viewHolder = (VideoAdapter.VideoHolder) itemView.getTag();
        //把列表中预置的PrepareView添加到控制器中，注意isPrivate此处只能为true。
        mController.addControlComponent(viewHolder.mPrepareView, true);
        // A view can have only one parent, so the player is detached from its previous row before
        // it is added to this one.
        Utils.removeViewFormParent(mVideoView);
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        // mCurPos is set only after playback starts, so the early returns above leave it
        // unchanged.
        mCurPos = position;
    }

    private void releaseVideoView() {
        mVideoView.release();
        // Also leaves full screen and restores portrait, so the activity is not left rotated after
        // a release.
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // mLastPos is not touched here; only the idle listener and the empty-list path change it.
        mCurPos = -1;
    }

    /**
     * Assigned in initViewsAndEvents and read by startPlay.
     */
    protected LinearLayoutManager mLinearLayoutManager;
}
