/*
 * Shows a paged list of milk yield records that can be narrowed by ear tag number and by area,
 * house, pen and date range. All fetches go through onGetMilkYieldList, which sends the six filter
 * fields with the inherited mPageNo and mPageSize. A refresh replaces the adapter's data and a
 * load-more appends to it. The server's total, kept in the inherited mTotalCount, decides in
 * onLoadMore whether another page exists. Every filter change resets mPageNo to 1 before
 * refetching, so results start again from the first page.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.ElectronicFileScreen;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.MilkYieldListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MilkYieldList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 奶产量
 */
public class MilkYieldListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mMilkYieldRecycler;
    private AppCompatTextView tvScreenKey;

    /**
     * All six filters start as empty strings and are sent as they are on each request. The label
     * filter changes only through the search screen, and the other five only through the filter
     * popup.
     */
    private String mLabelNumber = "";//耳标号
    private String mFarmId = "";//场区筛选ID
    private String mHouseId = "";//猪舍筛选ID
    private String mColumnId = "";//栏位筛选ID
    private String mStartTime = "";//开始时间
    private String mEndTime = "";//结束时间

    private MilkYieldListAdapter mMilkYieldListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_milk_yield_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.milk_production));

        tvScreenKey = findViewById(R.id.tvScreenKey);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mMilkYieldRecycler = findViewById(R.id.mRecyclerView);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(R.id.tvScreenKey).setOnClickListener(onClickListener);
        findViewById(R.id.tvMilkYieldScreening).setOnClickListener(onClickListener);

        mMilkYieldRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mMilkYieldListAdapter = new MilkYieldListAdapter(new ArrayList<>());
        mMilkYieldRecycler.setAdapter(mMilkYieldListAdapter);

        EmptyViewUtils.bindEmptyView(mActivity, mMilkYieldListAdapter);
        // The first page is requested once the adapter and its empty view are set up, with
        // isRefresh true so the adapter's initial empty list is replaced.
        onGetMilkYieldList(true);
    }

    /**
     * isRefresh picks how results are merged: true replaces the list and false appends the page.
     * Callers must set mPageNo before calling, since the request reads it at call time.
     */
    private void onGetMilkYieldList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetMilkYieldList(mActivity, mLabelNumber, mFarmId, mHouseId,
                mColumnId, mStartTime, mEndTime, mPageNo, mPageSize, new MyObserver<List<MilkYieldList>>(mActivity) {
                    @Override
                    public void onSuccess(List<MilkYieldList> milkYieldLists) {
                        if (milkYieldLists != null) {
                            if (isRefresh) {
                                mMilkYieldListAdapter.getData().clear();
                                mMilkYieldListAdapter.setNewData(milkYieldLists);
                            } else {
                                mMilkYieldListAdapter.addData(milkYieldLists);
                            }
                        } else {
                            // A null list empties the adapter whether this was a refresh or a
                            // load-more.
                            mMilkYieldListAdapter.setNewData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // Only the total is kept; onLoadMore compares it against mPageNo *
                            // mPageSize.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        // onLoadMore has already advanced mPageNo before this request, so a failed
                        // load-more steps it back and the next swipe asks for the same page again.
                        // Refreshes leave page 1 as set.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvScreenKey://搜索
                // The label filter and its text are cleared before the search screen opens. The
                // callback then stores the new key, shows it and refetches from page 1.
                mLabelNumber = "";
                tvScreenKey.setText("");
                SearchFarmByLabelActivity.start((BaseActivity) mActivity, 7, new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                    @Override
                    public void onSearchKey(String mSearchKey) {
                        mLabelNumber = mSearchKey;
                        tvScreenKey.setText(mLabelNumber);
                        mPageNo = 1;
                        onGetMilkYieldList(true);
                    }
                });
                break;

            case R.id.tvMilkYieldScreening://弹出筛选窗口
                PopupWindowUtils.getInstance().onMilkYieldScreeningWindow(mActivity, true,
                        new PopupWindowUtils.OnMilkYieldScreeningListener() {
                            @Override
                            public void onMilkYieldScreening(ElectronicFileScreen fileScreen) {
                                // The popup replaces all five location and date filters at once,
                                // while the ear tag filter from the search screen is kept.
                                mFarmId = fileScreen.getmFarmId();//场区ID
                                mHouseId = fileScreen.getmHouseId();//猪舍ID
                                mColumnId = fileScreen.getmColumnId();//栏位ID
                                mStartTime = fileScreen.getmMinDay();//开始时间
                                mEndTime = fileScreen.getmMaxDay();//结束时间

                                mPageNo = 1;
                                onGetMilkYieldList(true);
                            }
                        });
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed at once rather than when the request ends.
        refreshLayout.finishRefresh();
        mPageNo = 1;
        onGetMilkYieldList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // More pages remain while the rows already requested do not exceed the total. With
        // mPageSize 10 and mTotalCount 25, 10 and 20 let pages 2 and 3 be fetched, then 30 > 25
        // stops.
        if (mPageNo * mPageSize > mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onGetMilkYieldList(false);
        }
        // finishLoadMore runs on both branches, right after the request has only been started.
        refreshLayout.finishLoadMore();
    }
}
