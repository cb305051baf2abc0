/*
 * Lists the user's farms page by page and offers adding and editing them. It manages its own
 * SmartRefreshLayout and uses the paging fields mPageNo, mPageSize and mTotalCount. onResume and
 * onRefresh reset to page 1 and replace the list. onLoadMore advances the page and appends, but
 * only while mTotalCount, taken from the page info, says more rows remain. The toolbar's add
 * action is shown only if the menu configuration grants it. The empty view's button and the edit
 * buttons open AddFarmActivity, and an edit passes the farm id.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.EmptyView;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.FarmListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmManagementList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FarmManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FarmListAdapter mFarmListAdapter;
    /**
     * Built once in initViewsAndEvents and attached to the adapter whenever the list turns out
     * empty.
     */
    private EmptyView mEmptyView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_farm_management;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event bus subscription here; changes made on the add/edit screen appear through the
        // reload in onResume.
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.farm_management), StringUtils.getString(R.string.add_farm_));
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mFarmListAdapter = new FarmListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mFarmListAdapter);
        mFarmListAdapter.setOnItemChildClickListener(this);

        // The add action on the toolbar is visible only when this three-level menu path exists in
        // the menu configuration.
        boolean res = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "parenting_farms_manage_div", "parenting_farms_create_btn");

        tvRightTitle.setVisibility(res ? View.VISIBLE : View.GONE);

        mEmptyView = new EmptyView(mActivity);
        mEmptyView.setHitText(StringUtils.getString(R.string.no_farm_data));
        mEmptyView.setButtonText(StringUtils.getString(R.string.add_farm_));
        mEmptyView.setImageResource(R.drawable.icon_common_no_data);
        mEmptyView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                ActivityUtils.startActivity(AddFarmActivity.class);
            }
        });

    }

    @Override
    public void onRightTitleClickListener() {
        ActivityUtils.startActivity(AddFarmActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page.
        mPageNo = 1;
        getFarmList(true);
    }

    private void getFarmList(boolean isRefresh) {
        EnterpriseSideRequestUtils.getFarmPageList(mActivity, "", mPageNo, mPageSize, new MyObserver<List<FarmManagementList>>(mActivity) {
            @Override
            public void onSuccess(List<FarmManagementList> farmManagementList) {
                // A null list is ignored, leaving the current items and refresh state untouched.
                if (farmManagementList != null) {
                    if (isRefresh) {
                        mFarmListAdapter.getData().clear();
                        mFarmListAdapter.setNewData(farmManagementList);
                    } else {
                        mFarmListAdapter.addData(farmManagementList);
                    }
                    // With no farms the empty view is shown and pull-to-refresh is disabled. It is
                    // switched back on as soon as a non-empty list arrives, for example on the
                    // reload after a farm is added.
                    if (mFarmListAdapter.getData().isEmpty()) {
                        mFarmListAdapter.setEmptyView(mEmptyView);
                        mRefreshLayout.setEnableRefresh(false);
                    } else {
                        mRefreshLayout.setEnableRefresh(true);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null)
                    return;
                // The total count from the server is what onLoadMore compares against to decide
                // whether another page exists.
                mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Undoes the increment made in onLoadMore when that page fails, so the next
                // load-more retries the same page.
                if (!isRefresh && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterImage(errorMsg, false);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once the pages loaded cover the total. For example, page 2 with size 10 and total
        // 20 gives 20 >= 20, so there is no more data; a total of 25 would fetch page 3.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        mPageNo++;
        getFarmList(false);
        // The load-more indicator is closed right after the request is sent, not when its response
        // arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh starts again from page 1 and replaces the whole list.
        mPageNo = 1;
        getFarmList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FarmManagementList managementList = mFarmListAdapter.getItem(position);
        // Only the edit button is handled; its farm id travels as the "farmId" extra inside a
        // bundle.
        if (view.getId() == R.id.tvEditFarm) {
            Intent intent = new Intent();
            intent.setClass(mActivity, AddFarmActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("farmId", managementList.getId());
            intent.putExtras(bundle);
            ActivityUtils.startActivity(intent);
        }
    }
}
