/*
 * Base for list screens on an activity. It uses a shared layout with a SmartRefreshLayout around a
 * RecyclerView and gives the list a vertical linear layout. Pull-to-refresh and load-more events
 * are routed to onRefreshOrLoadMoreData, and remaining setup is left to doBusiness. Paging uses
 * mPageNo, mPageSize and mTotalCount inherited from BaseActivity.
 */
package com.norlenor.animalhusbandry.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Called last so subclasses set adapters on views that are already wired.
        doBusiness(savedInstanceState);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 布局
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1 before data is requested.
        mPageNo = 1;
        onRefreshOrLoadMoreData(true);
        refreshLayout.finishRefresh();
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout 布局
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With mPageSize 10 and mTotalCount 25: on page 2, 20 < 25, so page 3 is requested; on
        // page 3, 30 >= 25, so no more data is signalled. With mTotalCount left at 0, the first
        // load-more stops at once.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onRefreshOrLoadMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    //方法实现
    protected abstract void doBusiness(Bundle savedInstanceState);

    //刷新或者加载数据
    protected abstract void onRefreshOrLoadMoreData(boolean isRefresh);
}
