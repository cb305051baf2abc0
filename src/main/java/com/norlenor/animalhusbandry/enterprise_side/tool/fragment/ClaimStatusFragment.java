/*
 * A paged, pull-to-refresh list of claims for one status tab chosen by the "index" argument, with
 * row actions to open a claim's details or to revoke it. The paging state mPageNo, mPageSize and
 * mTotalCount comes from BaseFragment. Refresh resets to page 1 and replaces the list, load-more
 * moves one page on and appends, and each response's PageBean updates the total that decides
 * whether more pages exist. Revoking goes through a confirmation dialog, then a cancel request,
 * then a full reload from page 1.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.ClaimStatusAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimStatusList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  理赔状态
 **/
public class ClaimStatusFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Status tab index. It is sent with every list request and passed to the adapter.
     */
    private int fragmentIndex;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ClaimStatusAdapter claimStatusAdapter;

    public static ClaimStatusFragment newInstance(int index) {
        ClaimStatusFragment fragment = new ClaimStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        fragmentIndex = getArguments().getInt("index");
        // The first load runs as a refresh, so its result replaces the adapter data. The adapter
        // is created right after the request is issued and is the one the response handler fills.
        getClaimStatusList(true);
        claimStatusAdapter = new ClaimStatusAdapter(new ArrayList<>());
        claimStatusAdapter.setFragmentIndex(fragmentIndex);
        recyclerView.setAdapter(claimStatusAdapter);
        claimStatusAdapter.setOnItemChildClickListener(this);

        EmptyViewUtils.bindEmptyView(_mActivity, claimStatusAdapter);
    }

    /**
     * 理赔状态列表
     */
    private void getClaimStatusList(boolean isRefresh) {
        EnterpriseSideRequestUtils.getClaimStatusList(_mActivity, fragmentIndex, mPageNo, mPageSize, new MyObserver<List<ClaimStatusList>>(_mActivity) {
            @Override
            public void onSuccess(List<ClaimStatusList> hospitalInfoList) {
                // A null body leaves the list unchanged. A refresh clears the old rows before
                // setting the new ones, and a load-more appends after them.
                if (null != hospitalInfoList) {
                    if (isRefresh) {
                        claimStatusAdapter.getData().clear();
                        claimStatusAdapter.setNewData(hospitalInfoList);

                    } else {
                        claimStatusAdapter.addData(hospitalInfoList);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (null != pageBean) {
                    // onLoadMore uses this total for its end-of-list check. When no PageBean
                    // arrives, the previous total stays.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorDesc) {
                // Load-more has already advanced mPageNo, so a failure steps it back and the next
                // load-more asks for the same page again. A failed refresh stays on page 1.
                if (!isRefresh) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorDesc);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPageNo * mPageSize is the number of rows already requested. For example, on page 2 with
        // a page size of 10, a total of 20 means no more data, while a total of 25 requests page
        // 3.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            getClaimStatusList(false);
            // Ends the loading indicator at once rather than on response. Failures toast and
            // step mPageNo back.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts paging so later load-more calls continue from page 2. The refresh indicator
        // closes at once, before the response arrives.
        mPageNo = 1;
        getClaimStatusList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The claim id is read from the tapped row before the switch, because both actions need
        // it.
        String claimId = claimStatusAdapter.getItem(position).getClaimId();
        switch (view.getId()) {
            case R.id.tvCheckDetails: //查看详情

                Intent intent = new Intent(_mActivity, ClaimDetailsActivity.class);
                intent.putExtra("claimId", claimId);
                ActivityUtils.startActivity(intent);

                break;
            case R.id.tvRevoke:
                // Revoke asks for confirmation first. Only the positive button sends the cancel
                // request; the negative button does nothing.
                onShowRevokeDialog(claimId);
                break;
        }
    }


    /**
     * 提示点击撤销
     */
    private void onShowRevokeDialog(String claimId) {
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, "是否确认撤销该理赔申请单？",
                "取消", "确认撤销",
                new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog mCenterDialog) {
                        onCancelClaim(claimId);
                    }

                    @Override
                    public void onNegativeClick(Dialog mCenterDialog) {
                    }
                });
    }

    /**
     * 撤销理赔申请
     */
    private void onCancelClaim(String claimId) {
        EnterpriseSideRequestUtils.onCancelClaim(_mActivity, claimId, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("撤销成功");
                // Reloads with refresh so the revoked claim's new state replaces the whole list.
                // mPageNo is reset to the first page.
                mPageNo = 1;
                getClaimStatusList(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorDesc) {
                // A failed cancel only shows the error, and the list is not reloaded.
                ZhoRonToast.getInstance().showCenterText(errorDesc);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super, and asks the DialogUtils singleton that showed the revoke prompt to
        // destroy its instance along with this fragment.
        DialogUtils.getInstance().onDestroyInstance();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_claim_status_fragment_layout;
    }


}
