/*
 * Shows a paged list of transport orders for one tab and opens an order's details once the user
 * agrees to a map privacy prompt. newInstance stores a buyer/seller flag and a tab code as
 * arguments, and initDataHere reads them back. The tab code goes into every list request, while
 * the flag goes to the adapter and to the details screen. Paging shares mPageNo, mPageSize and
 * mTotalCount: resume and refresh reset to page one and replace the list, load-more appends the
 * next page, and each response updates mTotalCount.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.location.MapPrivacyRightUtils;
import com.norlenor.animalhusbandry.common.location.OnMapPrivacyRightsClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.TransportDetailsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport.TransportOrderAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  企业端-运输信息
 */

public class TransportOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, TransportOrderAdapter.OnTransportItemClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TransportOrderAdapter transportOrderAdapter;
    private List<TransportOrderList> transportOrderList = new ArrayList<>();

    private boolean isBuyers;//false：卖家  true：买家
    /**
     * Tab code sent with every list request.
     */
    private int fragmentIndex;

    /**
     * Arguments stored under "type" and "index" are read back in initDataHere. The fragment must
     * be built through this method, because a bare constructor leaves no arguments to read.
     */
    public static TransportOrderFragment newInstance(boolean isBuyers, int fragmentCode) {
        TransportOrderFragment transportOrderFragment = new TransportOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBuyers);
        bundle.putInt("index", fragmentCode);
        transportOrderFragment.setArguments(bundle);
        return transportOrderFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_transport_order_fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        isBuyers = getArguments().getBoolean("type");
        fragmentIndex = getArguments().getInt("index");
        // The adapter is backed by transportOrderList, and the buyer flag is passed to it before
        // it is attached.
        transportOrderAdapter = new TransportOrderAdapter(transportOrderList);
        transportOrderAdapter.setBuyers(isBuyers);
        recyclerView.setAdapter(transportOrderAdapter);
        transportOrderAdapter.setOnTransportItemClickListener(this::onTransportClick);
        EmptyViewUtils.bindEmptyView(_mActivity, transportOrderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page with isRefresh true.
        mPageNo = 1;
        getTransportOrderList(true, fragmentIndex);
    }


    private void getTransportOrderList(boolean isRefresh, int fragmentIndex) {
        EnterpriseSideRequestUtils.getTransportOrderList(_mActivity, fragmentIndex, mPageNo, mPageSize,
                new MyObserver<List<TransportOrderList>>(_mActivity) {
                    @Override
                    public void onSuccess(List<TransportOrderList> transportOrderLists) {
                        // A refresh clears the adapter and then sets the first page; a load-more
                        // appends, keeping the earlier pages.
                        if (isRefresh) {
                            transportOrderAdapter.getData().clear();
                            transportOrderAdapter.setNewData(transportOrderLists);
                        } else {
                            transportOrderAdapter.addData(transportOrderLists);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        // mTotalCount drives the stop check in onLoadMore.
                        if (pageBean != null) {
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String errorMsg) {
                        // Only a failed load-more steps the page back. For example, a load-more
                        // that moved from page 2 to 3 and failed returns to 2, so the next attempt
                        // asks for page 3 again. A failed refresh stays on page 1.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loading stops once the loaded pages cover the total. With mPageSize 10 and a total of
        // 25, page 3 gives 30 ≥ 25, so there is no more data. Page 2 gives 20 < 25, so page 3 is
        // requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The page number advances before the request, and a failed request steps it back.
            mPageNo++;
            getTransportOrderList(false, fragmentIndex);
            // The footer spinner is finished as soon as the request is sent, not when the response
            // arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getTransportOrderList(true, fragmentIndex);
        // The refresh spinner is likewise finished right after the request is sent.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onTransportClick(TransportOrderList transportOrderList) {
        // Passes the order's id and number on to the privacy step.
        getPermissionsAndPrivacy(transportOrderList.id,transportOrderList.orderNum);
    }

    /**
     * 权限和隐私
     */
    private void getPermissionsAndPrivacy(String order_id,String orderNum) {
        MapPrivacyRightUtils.getInstance().onShowPrivacyDialog(_mActivity, new OnMapPrivacyRightsClickListener() {
            @Override
            public void onMapPrivacyAgree(boolean isSelect) {
                // Only an accepted prompt opens the details screen, with extras "type", "id" and
                // "number". Declining leaves the user on the list.
                if (isSelect) {
                    Intent transportDetailsIntent = new Intent(_mActivity, TransportDetailsActivity.class);
                    transportDetailsIntent.putExtra("type",isBuyers);
                    transportDetailsIntent.putExtra("id",order_id);
                    transportDetailsIntent.putExtra("number",orderNum);
                    ActivityUtils.startActivity(transportDetailsIntent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the privacy helper singleton when the fragment is destroyed.
        MapPrivacyRightUtils.getInstance().onDestroyInstance();
    }
}
