/*
 * Shows a paged list of loan records for one tab, with the tab index sent to the server as the
 * filter. doBusiness reads the index, sets the list margins, binds the adapter and loads the first
 * page straight away. Later refreshes and next pages come in through onRefreshOrLoadMoreData,
 * using the paging fields mPageNo, mPageSize and mTotalCount inherited from BaseListFragment.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;

import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款记录入口
 */
public class LoanRecordFragment extends BaseListFragment {
    private int mFragmentIndex;
    private LoanRecordAdapter mLoanRecordAdapter;

    public static LoanRecordFragment getInstance(int index) {
        LoanRecordFragment loanAndUnderwritingFragment = new LoanRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        loanAndUnderwritingFragment.setArguments(bundle);
        return loanAndUnderwritingFragment;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // The index is passed to the adapter and also sent as the filter of every list request.
        mFragmentIndex = getArguments().getInt("index");
        //设置列表上下边距
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Layout margins are pixel values, so these are 10 px, not 10 dp; the existing params
        // object is changed in place.
        layoutParams.topMargin = 10;
        layoutParams.bottomMargin = 10;

        mLoanRecordAdapter = new LoanRecordAdapter(new ArrayList<>(), mFragmentIndex);
        mRecyclerView.setAdapter(mLoanRecordAdapter);
        EmptyViewUtils.bindEmptyView(_mActivity, mLoanRecordAdapter);
        // true here means a refresh, so the first response replaces the empty list.
        onGetLoanDateList(true);
    }

    @Override
    public void onRefreshOrLoadMoreData(boolean isLoadMore) {
        onGetLoanDateList(isLoadMore);
    }

    //获取贷款记录列表
    private void onGetLoanDateList(boolean isLoadMore) {
        EnterpriseSideRequestUtils.onGetLoanList(_mActivity, mFragmentIndex, mPageNo, mPageSize, new MyObserver<List<LoanRecordList>>(_mActivity) {
            @Override
            public void onSuccess(List<LoanRecordList> bean) {
                // A null response is ignored, so the rows already shown stay, even on a refresh.
                if (bean == null) return;
                // isLoadMore true replaces all rows with the response; false appends it as the
                // next page.
                if (isLoadMore) {
                    mLoanRecordAdapter.getData().clear();
                    mLoanRecordAdapter.setNewData(bean);
                } else {
                    mLoanRecordAdapter.addData(bean);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // A missing page bean leaves the previous total in place.
                if (null != pageBean) mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // A failed next-page load steps mPageNo back, never below 1, so that page is
                // requested again; a failed refresh keeps the old rows.
                if (!isLoadMore && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterImage(errorMsg, false);
            }
        });
    }
}
