/*
 * Shows a paged list of treatment records for one mark id, in one of two modes chosen by the
 * isTreatmentRegister flag. getInstance stores the flag and the mark id as arguments, and
 * doBusiness reads them and builds the adapter. onResume and BaseListFragment's refresh and
 * load-more hooks fetch pages through onGetTreatmentRegisterList. A refresh replaces the list and
 * a load-more appends to it.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.TreatmentRegisterAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.TreatmentRegisterList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增诊疗记录, 诊疗列表界面
 */

public class TreatmentRegisterFragment extends BaseListFragment {

    private TreatmentRegisterAdapter mTreatmentRegisterAdapter;
    private boolean isTreatmentRegister;
    /**
     * Mark id from the arguments, sent unchanged with every list request.
     */
    private String mMarkId;

    public static TreatmentRegisterFragment getInstance(boolean isTreatmentRegister,
                                                        String markId) {
        TreatmentRegisterFragment treatmentRegisterFragment = new TreatmentRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isTreatmentRegister);
        bundle.putString("markId", markId);
        treatmentRegisterFragment.setArguments(bundle);
        return treatmentRegisterFragment;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        isTreatmentRegister = getArguments().getBoolean("type");
        mMarkId = getArguments().getString("markId");
        // The mode flag goes to the adapter as well as to the request, so both follow the same
        // mode.
        mTreatmentRegisterAdapter = new TreatmentRegisterAdapter(new ArrayList<>(), isTreatmentRegister);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mTreatmentRegisterAdapter);
        EmptyViewUtils.bindEmptyView(_mActivity, mTreatmentRegisterAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 with a full refresh.
        mPageNo = 1;
        onGetTreatmentRegisterList(true);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        onGetTreatmentRegisterList(isRefresh);
    }

    private void onGetTreatmentRegisterList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetHealthWarningList(_mActivity,isTreatmentRegister, mMarkId, mPageNo, mPageSize, new MyObserver<List<TreatmentRegisterList>>(_mActivity) {
            @Override
            public void onSuccess(List<TreatmentRegisterList> treatmentRegisterLists) {
                // A null result leaves the list untouched. Otherwise a refresh replaces the
                // contents and a load-more appends the new rows.
                if(treatmentRegisterLists!=null){
                    if (isRefresh) {
                        mTreatmentRegisterAdapter.getData().clear();
                        mTreatmentRegisterAdapter.setNewData(treatmentRegisterLists);
                    } else {
                        mTreatmentRegisterAdapter.addData(treatmentRegisterLists);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // Stored in the inherited total for BaseListFragment's paging.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // A failed load-more steps the page number back by one but never below 1. A failed
                // refresh keeps it as it is.
                if (!isRefresh && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_refresh_recycler_view_layout;
    }
}
