/*
 * Shows videos as a full-screen vertical pager, one item per page, and moves a single shared
 * VideoView into whichever page is selected. When the "type" extra is true, it shows the one
 * VideoList passed in "data". Otherwise it fetches a list sized from the "page" extra in one
 * request and swaps it into the adapter. Callbacks from ViewPagerLayoutManager drive playback:
 * finishing setup plays the "position" item, selecting a new page moves the player there, and
 * releasing the playing page stops it. Activity pause, resume and destroy pause, resume and
 * finally release the player.
 */
package com.norlenor.animalhusbandry.video.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.VideoSearchActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.adapter.VideoPlaybackListAdapter;
import com.norlenor.animalhusbandry.video.cache.PreloadManager;
import com.norlenor.animalhusbandry.video.callback.OnViewPagerListener;
import com.norlenor.animalhusbandry.video.controller.TikTokController;
import com.norlenor.animalhusbandry.video.render.TikTokRenderViewFactory;
import com.norlenor.animalhusbandry.video.view.ViewPagerLayoutManager;
import com.norlenor.animalhusbandry.video.widgit.VideoViewUtils;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlaybackActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Index of the item now playing. Both pager callbacks compare against it, so re-selecting that
     * page does nothing and only its release stops the player.
     */
    private int mCurPosition;
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Start index from the "position" extra, -1 if absent; used for the first scroll and for the
     * play in onInitComplete.
     */
    private int mVideoIndex;
    private boolean isOnlyOneVideo;
    private List<VideoList> mAllVideoList=new ArrayList<>();
    private VideoPlaybackListAdapter mVideoViewPagerAdapter;
    private int pageNumber;
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Color.argb(1,0,0,0) is black with alpha 1 out of 255, so the status bar is almost fully
        // transparent.
        BarUtils.setStatusBarColor(mActivity, Color.argb(1,0,0,0),true);
        findViewById(R.id.ivReturnVideoList).setOnClickListener(onClickListener);
        findViewById(R.id.slSearchVideoLayout).setOnClickListener(onClickListener);
        findViewById(R.id.editVideoKeyWord).setOnClickListener(onClickListener);
        mRecyclerView = findViewById(R.id.videoRecycler);
        isOnlyOneVideo= getIntent().getBooleanExtra("type",false);
        // Must run before both branches below, since each uses mVideoViewPagerAdapter, which is
        // created here.
        initTkVideoViews();
        if (isOnlyOneVideo){
            // If the "data" extra is missing, the list stays empty and nothing is added to the
            // adapter.
            VideoList videoToShow = getIntent().getParcelableExtra("data");
            if (videoToShow!=null){
                    mAllVideoList.add(videoToShow);
                    mVideoViewPagerAdapter.setNewData(mAllVideoList);
            }

        }else {
            pageNumber = getIntent().getIntExtra("page",-1);
            getVideoUrlList();
        }

        mVideoIndex = getIntent().getIntExtra("position",-1);
        // In the list branch the request may not have returned yet, so onSuccess scrolls again
        // once data arrives.
        mRecyclerView.scrollToPosition(mVideoIndex);
    }

    //-----------------------视频初始化-start-----------------------------------------------
    private void initTkVideoViews() {
        mVideoView = new VideoView(mActivity);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(mActivity);
        mVideoView.setVideoController(mController);
        mVideoViewPagerAdapter=new VideoPlaybackListAdapter(mAllVideoList);
        ViewPagerLayoutManager layoutManager=new ViewPagerLayoutManager(mActivity,RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ZhoLogUtils.d("videoIndex: " + mVideoIndex + "  isOnlyOneVideo："+isOnlyOneVideo);
        mRecyclerView.setAdapter(mVideoViewPagerAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                ZhoLogUtils.d("onInitComplete position: " + mVideoIndex);
                onStartPlayVideo(mVideoIndex);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                ZhoLogUtils.d("onPageRelease position: " + position + "  isNext:" + isNext);
                // Only releasing the page that is playing stops the player; releasing a
                // neighboring page has no effect.
                if (mCurPosition == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                ZhoLogUtils.d("onPageSelected position : " + position + "  isBottom:" + isBottom);
                if (mCurPosition == position) return;
                onStartPlayVideo(position);
            }
        });
    }
    //-----------------------视频初始化-end-----------------------------------------------



    private void getVideoUrlList() {
        // Always asks for page 1 with a size of pageNumber*100, so everything up to that page
        // comes in one call. For example, a "page" extra of 3 requests 300 items; with no extra,
        // -1 gives -100.
        mPageNo = 1;
        mPageSize=pageNumber*100;
        MyObserver<List<VideoList>> myObserver = new MyObserver<List<VideoList>>(mActivity) {
            @Override
            public void onSuccess(List<VideoList> mallAnimalList) {
                if (mallAnimalList!=null && !mallAnimalList.isEmpty()){
                    // Replaces the list reference instead of filling the old list.
                    // onStartPlayVideo reads mAllVideoList, so it has to be the same list the
                    // adapter shows. A null or empty result keeps the previous list.
                    mAllVideoList=mallAnimalList;
                    mVideoViewPagerAdapter.setNewData(mAllVideoList);
                    mRecyclerView.scrollToPosition(mVideoIndex);
                }
            }
            @Override
            public void onPageBean(PageBean pageBean) {


            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // On failure the message is only shown; the current list and player stay as they
                // are.
                ZhoRonToast.getInstance().showCenterText(msg);

            }
        };
        EnterpriseSideRequestUtils.getVideoList(mActivity,"",mPageNo,mPageSize,myObserver);
    }

    public void onStartPlayVideo(int position) {
        // Takes the holder from the tag of child 0, relying on the pager to have only the selected
        // page attached at this point.
        VideoPlaybackListAdapter.ViewHolder origin = (VideoPlaybackListAdapter.ViewHolder) mRecyclerView.getChildAt(0).getTag();
        // The one VideoView is released and detached before being re-added, because Android
        // refuses to add a view that still has a parent.
        mVideoView.release();
        VideoViewUtils.removeViewFormParent(mVideoView);
        VideoList tikTokBean = mAllVideoList.get(position);
        String originVideoUrl = tikTokBean.getMediaUrl();
        // The stored media URL goes through PreloadManager, and its result, which may differ from
        // the original, is what gets played.
        String videoUrl = PreloadManager.getInstance(mActivity).getPlayUrl(originVideoUrl);
        ZhoLogUtils.d("startPlay: position: " + position + "  url: " + videoUrl);
        mVideoView.setUrl(videoUrl);

        mController.addControlComponent(origin.mTikTokView, true);

        // Index 0 puts the player under the page's other children, so the overlay views are drawn
        // on top of the video.
        origin.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPosition = position;
    }

    public void onPausePlayVideo(){
        if (mVideoView!=null){
            mVideoView.pause();
        }
    }

    public void onResumePlayVideo(){
        if (mVideoView!=null){
            mVideoView.resume();
        }
    }

    private void onStopPlayVideo(){
        if (mVideoView!=null){
            mVideoView.release();
            // Setting the field to null turns any later pause or resume call into a no-op through
            // their null checks.
            mVideoView = null;
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.ivReturnVideoList://视频列表返回
                finish();
                break;

            case R.id.slSearchVideoLayout://视频列表搜索
            case R.id.editVideoKeyWord://视频列表关键字搜索
                ActivityUtils.startActivity(VideoSearchActivity.class);
                break;
        }

    }

    @Override
    protected boolean isStatusDarkMode() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_playback;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video that onPause paused, unless onStopPlayVideo has already released it.
        onResumePlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPausePlayVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onStopPlayVideo();
    }
}
