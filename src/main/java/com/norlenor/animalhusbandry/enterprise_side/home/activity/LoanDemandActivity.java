/*
 * Shows the paged loan demands of one farm and opens a demand detail when an item's text is
 * tapped. start() passes the FarmInfo as the parcelable "data" extra; doBusiness reads it back,
 * binds the adapter and loads the list. Both refresh and load-more call the same request with
 * status 1, using the inherited mPageNo and mPageSize, and store the total count in mTotalCount.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.base.BaseListActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.todo_list.LoanNeedActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo.LoanAndUnderwritingListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class LoanDemandActivity extends BaseListActivity implements LoanAndUnderwritingListAdapter.OnTextViewOnClickListener {

    private FarmInfo mFarmInfo;
    private LoanAndUnderwritingListAdapter mListAdapter;


    /**
     * farmInfo must not be null, because getLoan3045List reads its farm id, group code and company
     * id without a check.
     */
    public static void start(Context context, FarmInfo farmInfo) {
        Intent intent = new Intent(context, LoanDemandActivity.class);
        intent.putExtra("data", farmInfo);
        context.startActivity(intent);
    }

    @Override
    protected void doBusiness(Bundle bundle) {
        initToolbar("贷款需求");
        mFarmInfo = getIntent().getParcelableExtra("data");
        mListAdapter = new LoanAndUnderwritingListAdapter(new ArrayList<>(), true, 0);
        mListAdapter.setOnTextViewOnClickListener(this::onLoanItemClickListener);
        mRecyclerView.setAdapter(mListAdapter);
        getLoan3045List(true, 1);
        // The empty view is bound after the adapter is set on the list.
        EmptyViewUtils.bindEmptyView(mActivity, mListAdapter);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        // The status is fixed at 1 for both refresh and load-more, so only that status is ever
        // listed.
        getLoan3045List(isRefresh, 1);
    }

    /**
     * 获取贷款需求列表
     */
    private void getLoan3045List(boolean isRefresh, int status) {
        EnterpriseSideRequestUtils.getLoan3045List(mActivity, mFarmInfo.getFarmId(),
                mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(),
                status, mPageNo, mPageSize, new MyObserver<List<InsuredList3045Bean>>(mActivity) {
                    @Override
                    public void onSuccess(List<InsuredList3045Bean> data) {
                        // A refresh replaces the whole list with the returned page, while a
                        // load-more appends it.
                        if (isRefresh) {
                            mListAdapter.getData().clear();
                            mListAdapter.setNewData(data);
                        } else {
                            mListAdapter.addData(data);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (null != pageBean) {
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable error, String errorMsg) {
                        // A failed load-more lowers mPageNo, but never below 1, and a failed
                        // refresh leaves it unchanged; in both cases the error text is shown as a
                        // toast.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    /**
     * position must be a valid index into the adapter data; the "is_loan" preference is set to
     * true before the detail screen opens.
     */
    @Override
    public void onLoanItemClickListener(int dataType, int position) {
        //跳转到贷款需求
        InsuredList3045Bean insuredList3045Bean = mListAdapter.getData().get(position);
        SPUtils.getInstance().put("is_loan", true);
        // The list holds the pending demands (status 1), so the detail opens in that status.
        LoanNeedActivity.start(mActivity, insuredList3045Bean.getId(), true, 1);
    }
}
