/*
 * Fragment counterpart of the list base. It inflates a shared refresh-plus-RecyclerView layout,
 * wires the views in initDataHere, then calls doBusiness. Pull-to-refresh resets mPageNo to 1.
 * Load-more advances it only while the loaded pages fall short of mTotalCount. Both hand off to
 * onRefreshOrLoadMoreData.
 */
package com.norlenor.animalhusbandry.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_refresh_recycler_view_layout;
    }

    @Override
    protected void initDataHere(@Nullable Bundle savedInstanceState) {
        // getView() is already set because initDataHere runs from onViewCreated; the layout must
        // hold mRefreshLayout and mRecyclerView.
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Runs after wiring so subclasses can attach adapters and start the first request.
        doBusiness(savedInstanceState);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 布局
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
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
        // Stops once mPageNo * mPageSize reaches mTotalCount; page 1 of size 10 with 8 items gives
        // 10 >= 8, so no further page is requested.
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
