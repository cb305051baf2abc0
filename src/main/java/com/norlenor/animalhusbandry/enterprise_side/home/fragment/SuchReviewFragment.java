/*
 * Shows a paged list of orders for one farm and lets the user open an order, approve it, or reject
 * it with a reason. doBusiness reads the arguments set by getInstance and builds the adapter.
 * onResume and the refresh and load-more hooks of BaseListFragment then call onGetFormList with
 * the farm, group and company ids. Approving or rejecting sends a status change, and a successful
 * change reloads from page 1. The isSuchReview flag and fragmentIndex go to both the adapter and
 * the requests, so one class serves several list variants.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.SuchReviewDetailsActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.SuchReviewListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取单,审核界面
 */

public class SuchReviewFragment extends BaseListFragment
        implements BaseQuickAdapter.OnItemChildClickListener {

    private SuchReviewListAdapter suchReviewListAdapter;
    /**
     * Position of this fragment among its siblings. It is sent with list requests and given to the
     * adapter.
     */
    private int fragmentIndex;
    private String mFarmId = "";
    private String mGroupCode = "";
    private String mCompanyId = "";
    private boolean isSuchReview;

    /**
     * Packs the arguments under the keys "type", "index" and "data", and doBusiness reads them
     * back with the same keys.
     */
    public static SuchReviewFragment getInstance(boolean isSuchReview, int index, FarmInfo farmInfo) {
        SuchReviewFragment suchReviewFragment = new SuchReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isSuchReview);
        bundle.putInt("index", index);
        bundle.putParcelable("data", farmInfo);
        suchReviewFragment.setArguments(bundle);
        return suchReviewFragment;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        isSuchReview = getArguments().getBoolean("type");
        fragmentIndex = getArguments().getInt("index");
        FarmInfo farmInfo = getArguments().getParcelable("data");
        suchReviewListAdapter = new SuchReviewListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(suchReviewListAdapter);
        suchReviewListAdapter.setSuchReview(isSuchReview);
        suchReviewListAdapter.setFragmentIndex(fragmentIndex);
        suchReviewListAdapter.setOnItemChildClickListener(this);
        EmptyViewUtils.bindEmptyView(_mActivity, suchReviewListAdapter);
        // Without a FarmInfo the three ids keep their empty-string defaults and are sent that way.
        if (farmInfo != null) {
            mFarmId = farmInfo.getFarmId();
            mGroupCode = farmInfo.getGroupCode();
            mCompanyId = farmInfo.getCompanyId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to the first page and refreshes each time the fragment resumes, so returning from
        // the details screen shows current statuses.
        mPageNo = 1;
        onGetFormList(true);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        onGetFormList(isRefresh);
    }

    public void onGetFormList(boolean isRefresh) {
        EnterpriseSideRequestUtils.getSuchReviewList(_mActivity, isSuchReview, fragmentIndex, mFarmId, mGroupCode,
                mCompanyId, mPageNo, mPageSize, new MyObserver<List<SuchReviewList>>(_mActivity) {
                    @Override
                    public void onSuccess(List<SuchReviewList> suchReviewLists) {
                        // A refresh replaces what the adapter holds, and a load-more appends the
                        // new page to the rows already shown.
                        if (isRefresh) {
                            suchReviewListAdapter.getData().clear();
                            suchReviewListAdapter.setNewData(suchReviewLists);
                        } else {
                            suchReviewListAdapter.addData(suchReviewLists);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // Stored in the inherited mTotalCount for BaseListFragment's paging.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // After a failed load-more, the page number steps back by one but never
                        // below 1. A failed refresh leaves it unchanged.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The order id is taken from the clicked row before branching, and each action below uses
        // it.
        SuchReviewList suchReviewList = suchReviewListAdapter.getItem(position);
        String orderId = suchReviewList.id;
        Intent intent;
        switch (view.getId()) {
            // Both the title area and the detail button open the details screen with the same type
            // flag and order id.
            case R.id.clSuchReviewTitleLayout:
            case R.id.tvOrderDetail:
                intent = new Intent(_mActivity, SuchReviewDetailsActivity.class);
                intent.putExtra("type", isSuchReview);
                intent.putExtra("id", orderId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tvRefused:
                // Reject asks for a reason first, then sends status 0 with that reason.
                DialogUtils.getInstance()
                        .onCreateFillTheReasonDialog(_mActivity, new DialogUtils.OnReturnRefuseReasonListener() {
                            @Override
                            public void onReturnReason(String rejectReason) {
                                onChangeSuchReviewStatus(orderId, 0, rejectReason);
                            }
                        });
                break;
            case R.id.tvThrough:
                // The approve button calls onShowRefusedDialog, a confirmation prompt. Its
                // positive choice sends status 1 with an empty reason, and cancelling does
                // nothing.
                onShowRefusedDialog(orderId);
                break;
            default:
                break;
        }
    }

    private void onShowRefusedDialog(String orderId) {
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, "是否确认审核通过?", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onChangeSuchReviewStatus(orderId, 1, "");
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * Sends the new status. On success the list reloads from page 1 so the changed order shows its
     * new state; on failure only the error message is shown.
     */
    private void onChangeSuchReviewStatus(String orderId, int status, String refuseReason) {
        EnterpriseSideRequestUtils.onChangeSuchReviewStatus(_mActivity, isSuchReview, orderId, status, refuseReason, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object o) {
                mPageNo = 1;
                onGetFormList(true);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the DialogUtils singleton instance when this fragment is destroyed.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
