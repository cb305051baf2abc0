/*
 * Shows a paged list of application records taken from the server. The type flag and farmId from
 * the starting intent are sent with every request along with the current page number and size. A
 * refresh replaces the adapter's rows, while a load-more appends them. The page info updates the
 * total count kept by the base list screen, and a failed load-more steps the page number back.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.os.Bundle;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.ApplicationRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HistorySuchReviewList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationRecordActivity extends BaseListActivity {
    private boolean isSuchReview;
    private String mFarmId;
    private ApplicationRecordAdapter mApplicationRecordAdapter;

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        initToolbar("出栏申请记录");
        isSuchReview = getIntent().getBooleanExtra("type", false);
        mFarmId = getIntent().getStringExtra("farmId");
        mApplicationRecordAdapter = new ApplicationRecordAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mApplicationRecordAdapter);
        // The first load runs as a refresh, so it replaces the initially empty data.
        onGetRecordList(true);
        EmptyViewUtils.bindEmptyView(mActivity, mApplicationRecordAdapter, R.mipmap.no_data, "暂无申请");
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        onGetRecordList(isRefresh);
    }

    /**
     * 获取记录列表
     *
     * @param isRefresh 是否刷新
     */
    public void onGetRecordList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetHistoryRecord(mActivity, isSuchReview, mFarmId, mPageNo, mPageSize, new MyObserver<List<HistorySuchReviewList>>(mActivity) {
            @Override
            public void onSuccess(List<HistorySuchReviewList> bean) {
                if (isRefresh) {
                    // The current rows are cleared before setNewData hands the adapter the new
                    // page.
                    mApplicationRecordAdapter.getData().clear();
                    mApplicationRecordAdapter.setNewData(bean);
                } else {
                    mApplicationRecordAdapter.addData(bean);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // When no page info comes back, mTotalCount keeps its previous value.
                if (pageBean != null) {
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Only a failed load-more steps the page back, and only while it is above 1. For
                // example, a failure on page 3 leaves mPageNo at 2, while a failed refresh leaves
                // it unchanged.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }
}
