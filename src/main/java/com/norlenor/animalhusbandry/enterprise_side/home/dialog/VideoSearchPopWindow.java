/*
 * Shows one of two drop-down popups under an anchor view, and the constructor chooses which one.
 * The first is a search history list read from the local database. The second is a list of
 * matching titles that the caller supplies later. CommonPopWindow builds the chosen layout and
 * hands it back through getChildView, which sets up a RecyclerView and a VideoSearchAdapter for
 * that layout. Picking a title in either list forwards it to OnVideoItemClickListener and closes
 * the popup. For the title list, the caller sets the keywords first and then pushes results with
 * setSearchVideoOfTitle, which reuses the adapter built in getChildView.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.VideoSearchAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索视频记录弹框
 */

public class VideoSearchPopWindow implements CommonPopWindow.ViewClickListener {

    /**
     * Adapter for the title-results layout. It is assigned only in getChildView, so it stays null
     * in history mode.
     */
    private VideoSearchAdapter videoSearchOfTitleAdapter;
    private Context mContext;
    private View viewAsDown;
    private OnVideoItemClickListener onVideoItemClickListener;
    /**
     * Fixed at construction: true selects the history popup and false selects the title-results
     * popup.
     */
    private boolean isShowHistoryView;
    /**
     * Backing list for the title adapter. setSearchVideoOfTitle replaces it as a whole.
     */
    private List<VideoList> searchVideoOfTitle = new ArrayList<>();
    /**
     * Handed to the title adapter on each result update. It defaults to empty.
     */
    private String keyWords="";

    public VideoSearchPopWindow(Context context, View view, boolean isShowHistory, OnVideoItemClickListener onVideoItemClickListener) {
        mContext = context;
        viewAsDown = view;
        this.isShowHistoryView = isShowHistory;
        this.onVideoItemClickListener = onVideoItemClickListener;
        if (isShowHistoryView) {
            setVideoSearchPopup(viewAsDown);
        } else {
            setSearchVideoTitle(viewAsDown);
        }
    }

    /**
     * History variant, built with outside touch enabled. Apart from that flag it matches the title
     * variant.
     */
    private void setVideoSearchPopup(View view) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_search_video_layout)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(mContext)
                .showAsDown(view);
    }

    /**
     * Title-results variant. It differs from the history variant only in turning outside touch
     * off.
     */
    private void setSearchVideoTitle(View view) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_video_title_of_search_layout)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setOutsideTouchable(false)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(mContext)
                .showAsDown(view);
    }

    public void setKeyWords(String keyWords){
        this.keyWords = keyWords;
    }

    /**
     * Branches on layoutId to set up whichever of the two layouts was built. Any other id is
     * ignored.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutId) {
        if (layoutId == R.layout.include_search_video_layout) {
            TextView tvSearchRecords = view.findViewById(R.id.tvSearchRecords);
            TextView tvClearVideoHistory = view.findViewById(R.id.tvClearVideoHistory);
            RecyclerView videoHistoryRecycler = view.findViewById(R.id.videoHistoryRecycler);
            videoHistoryRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            videoHistoryRecycler.addItemDecoration(new DivideLineItemDecoration(mContext, ColorUtils.getColor(R.color.refuse_bg), 1));
            // History rows are read from the database each time this view is set up, so the list
            // reflects earlier deletions.
            List<VideoList> listVideoLists = DaoManagerUtils.queryAllVideoList();
            VideoSearchAdapter videoSearchAdapter = new VideoSearchAdapter(listVideoLists);
            videoSearchAdapter.setSearchHistory(true);
            videoHistoryRecycler.setAdapter(videoSearchAdapter);
            videoSearchAdapter.setOnClickOrDeleteVideoTitleListener(new VideoSearchAdapter.OnClickOrDeleteVideoTitleListener() {
                @Override
                public void onClickOrDeleteVideoTitle(boolean isSearchHistory, boolean isClickItem, String videoTitle) {
                    // An item click reports the title and closes the popup only when a listener
                    // exists; without one the popup stays open. Any other action deletes that
                    // title and reloads the whole list from the database, so the adapter matches
                    // the stored rows.
                    if (isClickItem) {
                        if (onVideoItemClickListener != null) {
                            onVideoItemClickListener.onVideoItemClick(videoTitle);
                            mPopupWindow.dismiss();
                        }
                    } else {
                        DaoManagerUtils.deleteVideoOfTitle(videoTitle);
                        List<VideoList> videoLists = DaoManagerUtils.queryAllVideoList();
                        videoSearchAdapter.setNewData(videoLists);
                    }
                }
            });
            // Clearing all history closes the popup rather than refreshing the list.
            tvClearVideoHistory.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View view) {
                    DaoManagerUtils.deleteAllVideoList();
                    mPopupWindow.dismiss();
                }
            });
        } else if (layoutId == R.layout.include_video_title_of_search_layout) {
            RecyclerView videoTitleRecycler = view.findViewById(R.id.videoTitleRecycler);
            videoTitleRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            videoTitleRecycler.addItemDecoration(new DivideLineItemDecoration(mContext, ColorUtils.getColor(R.color.refuse_bg), 1));
            videoSearchOfTitleAdapter = new VideoSearchAdapter(searchVideoOfTitle);
            videoSearchOfTitleAdapter.setSearchHistory(false);
            videoTitleRecycler.setAdapter(videoSearchOfTitleAdapter);
            videoSearchOfTitleAdapter.setOnClickOrDeleteVideoTitleListener(new VideoSearchAdapter.OnClickOrDeleteVideoTitleListener() {
                @Override
                public void onClickOrDeleteVideoTitle(boolean isSearchHistory, boolean isClickItem, String videoTitle) {
                    // Only item clicks are handled in the title list. Other actions from the
                    // adapter do nothing here.
                    if(isClickItem){
                        if (onVideoItemClickListener != null) {
                            onVideoItemClickListener.onVideoItemClick(videoTitle);
                            mPopupWindow.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Needs videoSearchOfTitleAdapter, so it only works in title mode after getChildView has run.
     * The keywords go to the adapter before the new rows are set.
     */
    public void setSearchVideoOfTitle(List<VideoList> searchVideoOfTitle) {
        this.searchVideoOfTitle = searchVideoOfTitle;
        videoSearchOfTitleAdapter.getData().clear();
        videoSearchOfTitleAdapter.setKeyWords(keyWords);
        videoSearchOfTitleAdapter.setNewData(searchVideoOfTitle);
    }

    /**
     * Drops the context reference and passes teardown on to CommonPopWindow. Call it when the
     * owning screen is destroyed.
     */
    public void onViewDestroy() {
        mContext = null;
        CommonPopWindow.newBuilder().onViewDestroy();
    }

    public interface OnVideoItemClickListener {
        void onVideoItemClick(String videoTitle);
    }
}
