/*
 * Lists videos in a two-column grid paged from the server and searches them by title. Typing
 * schedules a suggestion request whose results open a popup. Picking a suggestion or a history
 * entry reloads page 1 with that keyword, and a search that returns exactly one video opens
 * playback directly. Pressing the keyboard's search action also reloads page 1, but always into
 * the grid. mSearchKeyWord holds the keyword every list request sends, and isReFreshData marks an
 * active keyword search so that clearing the field restores the unfiltered list. The inherited
 * paging counters mPageNo, mPageSize and mTotalCount are shared by refresh, load-more and the
 * playback launch.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.VideoListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.dialog.VideoSearchPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.activity.VideoPlaybackActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频大全界面
 */
public class VideoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, VideoListAdapter.OnVideoItemClickListener {
    /**
     * Anchor view below which both the history popup and the suggestion popup are placed.
     */
    private ConstraintLayout slSearchVideoLayout;
    private AppCompatEditText editVideoKeyWord;
    /**
     * Holds the current popup. It is replaced when suggestion results arrive and released on focus
     * loss and in onDestroy.
     */
    private VideoSearchPopWindow videoSearchPopWindow;
    /**
     * Keyword sent with every list and suggestion request. It becomes null if the launching Intent
     * has no 'title' extra, because getStringExtra returns null for a missing key.
     */
    private String mSearchKeyWord = "";
    private VideoListAdapter videoListAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set by a keyword search from the keyboard or from a suggestion. It is cleared once an
     * emptied field has reloaded the full list.
     */
    private boolean isReFreshData = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.white));
        // Pushes the top line down by the status-bar height so it is not drawn under the white
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.mVideoLine));

        slSearchVideoLayout = findViewById(R.id.slSearchVideoLayout);
        editVideoKeyWord = findViewById(R.id.editVideoKeyWord);
        refreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.ivVideoSearchBack).setOnClickListener(onClickListener);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // A 'title' extra starts the screen already filtered by that keyword and shows it in the
        // field.
        mSearchKeyWord = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            editVideoKeyWord.setText(mSearchKeyWord);
        }

        getVideoList(true, false);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        videoListAdapter = new VideoListAdapter(new ArrayList<>());
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnVideoItemClickListener(this);
        // Attaches the empty view that the adapter shows when it holds no items.
        EmptyViewUtils.bindEmptyView(mActivity, videoListAdapter);

        editVideoKeyWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The body runs only while the activity is not finishing; once it is finishing,
                // focus changes do nothing.
                if (mActivity.isFinishing()) {
                    return;
                }
                // History is read on every focus change but used only on gaining focus, when the
                // popup opens only if saved search history exists.
                List<VideoList> historyVideoList = DaoManagerUtils.queryAllVideoList();
                if (hasFocus) {
                    if (historyVideoList != null && !historyVideoList.isEmpty()) {
                        onShowSearchVideoLayout();
                    }
                } else {
                    // Losing focus closes and drops the popup, so the next focus or suggestion
                    // result starts a fresh one.
                    if (videoSearchPopWindow != null) {
                        videoSearchPopWindow.onViewDestroy();
                        videoSearchPopWindow = null;
                    }
                }
            }
        });

        editVideoKeyWord.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mSearchKeyWord = s.toString();
                // Each keystroke schedules its own run 750 ms later with no cancellation. Typing
                // three characters quickly therefore sends three suggestion requests, each using
                // whatever keyword is current when it runs.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSearchVideoOfTitle();
                        // If a keyword search was active and the field is now empty, the
                        // unfiltered first page is reloaded once. The flag is then cleared so
                        // later empty edits do not reload again.
                        if (isReFreshData && TextUtils.isEmpty(mSearchKeyWord)) {
                            mPageNo = 1;
                            getVideoList(true, false);
                            isReFreshData = false;
                        }
                    }
                }, 750);
            }
        });

        editVideoKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, and only with non-blank trimmed text.
                // Returning true consumes every editor action, including the ones ignored here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchKeyWord = editVideoKeyWord.getText().toString().trim();
                    if (!TextUtils.isEmpty(mSearchKeyWord)) {
                        mPageNo = 1;
                        getVideoList(true, false);
                        isReFreshData = true;
                    }
                }
                return true;
            }
        });

    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.ivVideoSearchBack) {
            finish();
        }
    }

    private void onSearchVideoOfTitle() {
        // The observer here gets an extra false argument, unlike the list requests. A null or
        // empty suggestion list leaves the current popup unchanged.
        EnterpriseSideRequestUtils.searchVideoOfTitle(mActivity, mSearchKeyWord, new MyObserver<List<String>>(mActivity, false) {
            @Override
            public void onSuccess(List<String> strings) {
                if (strings != null && !strings.isEmpty()) {
                    onSearchVideoOfTitleLayout(strings);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * For normal paging, the first flag chooses replacing versus appending. When showAllSearchData
     * is true, search handling is used instead and the first flag is not consulted on success.
     */
    private void getVideoList(boolean isReFreshData, boolean showAllSearchData) {
        EnterpriseSideRequestUtils.getVideoList(mActivity, mSearchKeyWord, mPageNo, mPageSize, new MyObserver<List<VideoList>>(mActivity) {
            @Override
            public void onSuccess(List<VideoList> videoLists) {
                if (videoLists != null) {
                    // Search results are handled by count: more than one replaces the grid,
                    // exactly one opens playback at position 0 carrying the item itself, and zero
                    // changes nothing.
                    if (showAllSearchData) {
                        if (!videoLists.isEmpty()) {
                            if (videoLists.size() > 1) {
                                videoListAdapter.getData().clear();
                                videoListAdapter.setNewData(videoLists);
                            } else {
                                Intent intent = new Intent(mActivity, VideoPlaybackActivity.class);
                                intent.putExtra("position", 0);
                                intent.putExtra("data", videoLists.get(0));
                                intent.putExtra("type", true);
                                ActivityUtils.startActivity(intent);
                            }
                        }
                    } else {
                        if (isReFreshData) {
                            videoListAdapter.getData().clear();
                            videoListAdapter.setNewData(videoLists);
                        } else {
                            videoListAdapter.addData(videoLists);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // A failed load-more rolls the page back, so page 3 failing returns mPageNo to 2
                // and the next load-more asks for page 3 again. A refresh stays on page 1.
                if (!isReFreshData && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // The total count sets the stop condition checked in onLoadMore.
                    mTotalCount = pageBean.getTotalCount();
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops when the pages already loaded cover the total. For example, page 2 of size 10 with
        // a total of 20 gives 20 >= 20 and ends loading, while a total of 25 requests page 3.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo += 1;
            getVideoList(false, false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets to page 1 and replaces the list, keeping the current keyword.
        mPageNo = 1;
        getVideoList(true, false);
        refreshLayout.finishRefresh();
    }

    /**
     * History popup: choosing an entry runs a keyword search on page 1 and hides the keyboard, but
     * it neither saves the keyword nor sets isReFreshData.
     */
    private void onShowSearchVideoLayout() {
        videoSearchPopWindow = new VideoSearchPopWindow(mActivity, slSearchVideoLayout, true, keyWord -> {
            mSearchKeyWord = keyWord;
            mPageNo = 1;
            getVideoList(true, true);
            KeyboardUtils.hideSoftInput(mActivity);
        });
    }

    private void onSearchVideoOfTitleLayout(List<String> strings) {
        // Each suggestion result destroys the previous popup, then creates a new one and replaces
        // the field.
        if (videoSearchPopWindow != null) {
            videoSearchPopWindow.onViewDestroy();
        }
        // Suggestion popup: a pick also saves the keyword to local history, which later lets the
        // focus handler open the history popup, and sets isReFreshData so that clearing the field
        // restores the full list.
        videoSearchPopWindow = new VideoSearchPopWindow(mActivity, slSearchVideoLayout, false, keyWord -> {
            mSearchKeyWord = keyWord;
            mPageNo = 1;
            getVideoList(true, true);
            isReFreshData = true;
            DaoManagerUtils.insertVideoModel(mSearchKeyWord);
            KeyboardUtils.hideSoftInput(mActivity);
        });

        // Each suggestion string is wrapped in a VideoList so the popup can hold it, and the
        // current keyword is passed along with the list.
        List<VideoList> mVideoList = new ArrayList<>();
        for (String str : strings) {
            VideoList videoList = new VideoList(str);
            mVideoList.add(videoList);
        }
        videoSearchPopWindow.setKeyWords(mSearchKeyWord);
        videoSearchPopWindow.setSearchVideoOfTitle(mVideoList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the popup together with the activity.
        if (videoSearchPopWindow != null) {
            videoSearchPopWindow.onViewDestroy();
            videoSearchPopWindow = null;
        }
    }

    @Override
    public void onVideoItemClick(int position, List<VideoList> mData) {
        Intent intent = new Intent(mActivity, VideoPlaybackActivity.class);
        intent.putExtra("position", position);
        // A one-item list is passed to playback whole with type true. Otherwise playback gets the
        // current page number and type false, along with the tapped position.
        if (mData.size() == 1) {
            intent.putExtra("data", mData.get(0));
            intent.putExtra("type", true);
        } else {
            intent.putExtra("page", mPageNo);
            intent.putExtra("type", false);
        }
        ActivityUtils.startActivity(intent);
    }
}
