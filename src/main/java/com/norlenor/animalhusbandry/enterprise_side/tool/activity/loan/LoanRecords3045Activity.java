/*
 * Shows either a farm's loan records or its insurance records as a paged list, chosen by the
 * "is_loan" extra. BaseListActivity owns mPageNo, mPageSize and mTotalCount and calls
 * onRefreshOrLoadMoreData. Both request methods handle replies the same way: a refresh replaces
 * the list, a load-more appends to it, and a failed load-more steps the page number back. Tapping
 * a row's text opens LoanNeedDetailActivity, and every pause posts an event carrying detailIsLoan.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.todo_list.LoanNeedDetailActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanRecords3045ListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 贷款记录和投保记录
 */
public class LoanRecords3045Activity extends BaseListActivity {

    private String farmId;
    private boolean isLoan;
    private boolean detailIsLoan;
    private LoanRecords3045ListAdapter adapter;

    /**
     * The extra keys written here must match the ones read in doBusiness.
     */
    public static void start(Context context, boolean isLoan, boolean detailIsLoan, String farmId) {
        Intent intent = new Intent(context, LoanRecords3045Activity.class);
        intent.putExtra("is_loan", isLoan);
        intent.putExtra("detailIsLoan", detailIsLoan);
        intent.putExtra("farmId", farmId);
        context.startActivity(intent);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        isLoan = getIntent().getBooleanExtra("is_loan", false);
        detailIsLoan = getIntent().getBooleanExtra("detailIsLoan", false);
        farmId = getIntent().getStringExtra("farmId");

        // The adapter starts empty, and setLoan tells it which kind of record it is showing.
        adapter = new LoanRecords3045ListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setLoan(isLoan);
        EmptyViewUtils.bindEmptyView(mActivity, adapter, R.mipmap.no_data, "暂无数据");
        if (isLoan) {
            initToolbar("贷款记录");
            // The first load passes false, so its rows are appended to the still-empty adapter.
            getLoanApplyHistoryList(false);
        } else {
            initToolbar("投保详情");
            getInsuranceRecord(false);
        }
        // Whichever list is shown, the tap writes "is_loan" false and opens the detail with false
        // and 2; the type argument is not used.
        adapter.setOnTextViewOnClickListener((type, position) -> {
            InsuredList3045Bean dataBean = adapter.getData().get(position);
            SPUtils.getInstance().put("is_loan", false);
            LoanNeedDetailActivity.start(mActivity, dataBean.getId(), false, 2);
        });
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        if (isLoan) {
            getLoanApplyHistoryList(isRefresh);
        } else {
            getInsuranceRecord(isRefresh);
        }

    }

    /**
     * 企业端投保记录
     */
    private void getInsuranceRecord(boolean isRefresh) {
        EnterpriseSideRequestUtils.getInsuranceRecord(this, farmId, mPageNo, mPageSize, new MyObserver<List<InsuredList3045Bean>>(this) {
            @Override
            public void onSuccess(List<InsuredList3045Bean> response) {
                if (isRefresh) {
                    // Clears the old rows before setNewData so that a refresh does not keep stale
                    // entries.
                    adapter.getData().clear();
                    adapter.setNewData(response);
                } else {
                    adapter.addData(response);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // Stored for BaseListActivity to compare against the loaded count; a null page
                    // bean leaves the previous total.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Only a failed load-more is rolled back, and mPageNo never drops below 1: a
                // failure while on page 3 leaves mPageNo at 2.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 企业端贷款记录
     */
    private void getLoanApplyHistoryList(boolean isRefresh) {
        // Works like getInsuranceRecord but calls the loan history endpoint; both lists use
        // InsuredList3045Bean rows.
        EnterpriseSideRequestUtils.getLoanApplyHistoryList(this, farmId, mPageNo, mPageSize, new MyObserver<List<InsuredList3045Bean>>(this) {
            @Override
            public void onSuccess(List<InsuredList3045Bean> response) {
                if (isRefresh) {
                    adapter.getData().clear();
                    adapter.setNewData(response);
                } else {
                    adapter.addData(response);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Fires on every pause, including when the detail screen opens on top, and posts code 395
        // with detailIsLoan and false.
        EventBus.getDefault().post(new MessageEvent<>(395, detailIsLoan, false));
        LogUtils.d("onPause isLoan     " + detailIsLoan);
    }
}
