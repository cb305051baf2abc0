/*
 * Lets the user find videos by title: it lists titles saved in the local database as search
 * history, asks the server for matching titles as the user types or presses search, and opens the
 * chosen title. One adapter and one list serve both modes; setSearchHistory switches the adapter
 * between history rows and search results, and onChangeUiStatus shows or hides the history header
 * and clear button to match. Picking a title goes through onClickOrDeleteVideoTitle to
 * getVideoList, which opens a list screen when several videos come back and the player when
 * exactly one does. One branch of that callback also saves the picked title to history.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.VideoSearchAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.activity.VideoPlaybackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频搜索
 */
public class VideoSearchActivity extends BaseActivity implements VideoSearchAdapter.OnClickOrDeleteVideoTitleListener {

    private ClearEditText editVideoKeyWord;
    private LinearLayout llVideoHistoryLayout;
    /**
     * Shared by history and search results; most fills first call setSearchHistory, true for
     * stored titles and false for server results, so the flag matches the rows being shown.
     */
    private VideoSearchAdapter videoHistoryAdapter;
    private RecyclerView videoHistoryRecycler;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_search;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("视频搜索");

        editVideoKeyWord = findViewById(R.id.editVideoKeyWord);
        llVideoHistoryLayout = findViewById(R.id.llVideoHistoryLayout);
        findViewById(R.id.tvClearVideoHistory).setOnClickListener(onClickListener);

        videoHistoryRecycler = findViewById(R.id.videoHistoryRecycler);
        videoHistoryRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        videoHistoryRecycler.addItemDecoration(new DivideLineItemDecoration(mActivity,
                ColorUtils.getColor(R.color.refuse_bg), 1));
        videoHistoryAdapter = new VideoSearchAdapter(new ArrayList<>());
        videoHistoryRecycler.setAdapter(videoHistoryAdapter);
        videoHistoryAdapter.setOnClickOrDeleteVideoTitleListener(this);

        // Initial state: the whole history block is hidden when the database holds no saved
        // titles, so no empty header or clear button shows.
        List<VideoList> lists = DaoManagerUtils.queryAllVideoList();
        if (lists == null || lists.isEmpty()) {
            llVideoHistoryLayout.setVisibility(View.GONE);
        } else {
            llVideoHistoryLayout.setVisibility(View.VISIBLE);
            videoHistoryAdapter.setSearchHistory(true);
            videoHistoryAdapter.setNewData(lists);
        }

        editVideoKeyWord.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text schedules a search 500 ms later, using the untrimmed text as it
                // was at this change; each change schedules its own call. Emptied text returns to
                // the saved history instead of searching.
                String keyWord = s.toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onSearchVideoOfTitle(keyWord);
                        }
                    }, 500);
                } else {
                    // Clearing the box restores history mode: the database is re-read, the header
                    // and clear button that search results hid are shown again, and the adapter is
                    // switched back to history rows.
                    List<VideoList> videoLists = DaoManagerUtils.queryAllVideoList();
                    if (!videoLists.isEmpty()) {
                        llVideoHistoryLayout.setVisibility(View.VISIBLE);
                        onChangeUiStatus(true);
                        videoHistoryAdapter.setSearchHistory(true);
                        videoHistoryAdapter.setNewData(videoLists);
                    } else {
                        llVideoHistoryLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        editVideoKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action searches here, with no delay and with the text
                // trimmed, so a box holding only spaces sends nothing. Returning true consumes
                // every editor action, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = editVideoKeyWord.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord)) {
                        onSearchVideoOfTitle(keyWord);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.tvClearVideoHistory) {
            // Removes every saved title and hides the whole block; the adapter keeps its rows, but
            // they stay out of sight while the block is hidden.
            DaoManagerUtils.deleteAllVideoList();
            llVideoHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True shows the history label and clear button; false hides them while server results fill
     * the list.
     */
    private void onChangeUiStatus(boolean isUpdateHistoryTrue) {
        findViewById(R.id.tvSearchRecords).setVisibility(isUpdateHistoryTrue ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvClearVideoHistory).setVisibility(isUpdateHistoryTrue ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the server for titles matching the keyword and shows them as non-history rows, handing
     * the keyword to the adapter through setKeyWords. A null or empty answer hides the whole block
     * and shows a toast; a failure shows the server's message.
     */
    private void onSearchVideoOfTitle(final String searchKeyWord) {
        EnterpriseSideRequestUtils.searchVideoOfTitle(mActivity, searchKeyWord, new MyObserver<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> list) {
                if (list != null && !list.isEmpty()) {
                    onChangeUiStatus(false);
                    List<VideoList> videoLists = new ArrayList<>();
                    for (String title : list) {
                        // The server answers with bare strings, so each is wrapped in a VideoList
                        // to fit the same adapter.
                        videoLists.add(new VideoList(title));
                    }
                    videoHistoryAdapter.setSearchHistory(false);
                    videoHistoryAdapter.setKeyWords(searchKeyWord);
                    videoHistoryAdapter.setNewData(videoLists);
                } else {
                    llVideoHistoryLayout.setVisibility(View.GONE);
                    ZhoRonToast.getInstance().showCenterText("暂无相关视频");
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * Three cases by the flags: isUpdate with isHistory fetches that title's videos; isUpdate
     * without isHistory deletes the title from the database and reloads the remaining history into
     * the list; isUpdate false fetches the videos and also saves the title to history.
     */
    @Override
    public void onClickOrDeleteVideoTitle(boolean isUpdate, boolean isHistory, String itemTitle) {
        if (isUpdate) {
            if (isHistory) {
                getVideoList(itemTitle);
            } else {
                DaoManagerUtils.deleteVideoOfTitle(itemTitle);

                List<VideoList> videoLists = DaoManagerUtils.queryAllVideoList();
                videoHistoryAdapter.setNewData(videoLists);
            }
        } else {
            getVideoList(itemTitle);
            DaoManagerUtils.insertVideoModel(itemTitle);
        }
    }

    /**
     * Fetches videos for one title with the page fields inherited from BaseActivity, then routes
     * by count: more than one opens VideoListActivity with only the title, exactly one opens
     * VideoPlaybackActivity with that item at position 0, an empty list shows a toast, and null
     * does nothing.
     */
    private void getVideoList(final String title) {
        EnterpriseSideRequestUtils.getVideoList(mActivity, title, mPageNo, mPageSize, new MyObserver<List<VideoList>>(mActivity) {
            @Override
            public void onSuccess(List<VideoList> list) {
                if (list != null) {
                    if (!list.isEmpty()) {
                        if (list.size() > 1) {
                            Intent intent = new Intent(mActivity, VideoListActivity.class);
                            intent.putExtra("title", title);
                            ActivityUtils.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, VideoPlaybackActivity.class);
                            intent.putExtra("position", 0);
                            intent.putExtra("data", list.get(0));
                            intent.putExtra("type", true);
                            ActivityUtils.startActivity(intent);
                        }
                    } else {
                        ZhoRonToast.getInstance().showCenterText("暂无相关视频");
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }
}
