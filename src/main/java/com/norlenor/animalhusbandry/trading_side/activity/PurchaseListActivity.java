/*
 * Shows the buyer's purchase-demand list in a RecyclerView inside a SmartRefreshLayout, and lets
 * each row be opened, edited or revoked. Every onResume, pull-down refresh and successful revoke
 * reloads through getBuyerOrderList. That method asks TradingSideRequestUtils for page mPageNo of
 * size mPageSize and hands the result to the adapter. The paging state (mPageNo, mPageSize,
 * mTotalCount) is inherited and shared by the refresh, load-more and fetch methods, so onRefresh
 * must reset mPageNo before it fetches.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.PurchaseOrderAdapter;
import com.norlenor.animalhusbandry.trading_side.model.BuyerPurchaseListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购需求列表
 */
public class PurchaseListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Holds the rows on screen; each successful fetch replaces its list.
     */
    private PurchaseOrderAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("采购需求列表");
        refreshLayout = findViewById(R.id.mRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(R.id.mRecyclerView);
        // Pull-up loading is switched off, so the gesture does not reach onLoadMore; only
        // pull-down refresh is active.
        refreshLayout.setEnableLoadMore(false);
        adapter = new PurchaseOrderAdapter(new ArrayList<>());
        // Sends child clicks back to this activity's onItemChildClick. The lambda's adapter
        // parameter hides the field of the same name, so the handler reads the data of the adapter
        // that was clicked.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setBuyer(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.refuse_bg), 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so an order published or edited in
        // PurchasingRequisitionActivity shows up on return.
        getBuyerOrderList(true);
    }

    private void getBuyerOrderList(boolean isRefresh) {
        TradingSideRequestUtils.getBuyerOrderList(mActivity, mPageNo, mPageSize, new MyObserver<List<BuyerPurchaseListBean>>(mActivity) {
            @Override
            public void onSuccess(List<BuyerPurchaseListBean> buyerOrderBeans) {
                // A null body leaves the current rows untouched, while an empty list goes on and
                // clears them.
                if (buyerOrderBeans == null) return;
                if (isRefresh) {
                    adapter.getData().clear();
                }
                // setNewData replaces the adapter's list with this page and redraws it.
                adapter.setNewData(buyerOrderBeans);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so it must match the list last set in
        // onSuccess.
        BuyerPurchaseListBean bean = (BuyerPurchaseListBean) adapter.getData().get(position);
        // tvDetail opens NeedOrderActivity for the order, tvRevoke opens
        // PurchasingRequisitionActivity in edit mode, and tvOrders sends the revoke request; any
        // other child id does nothing.
        switch (view.getId()) {
            case R.id.tvDetail:
                NeedOrderActivity.start(mActivity, bean.getId(), 0, true);
                break;
            case R.id.tvRevoke:
                PurchasingRequisitionActivity.start(mActivity, bean.getId());
                break;
            case R.id.tvOrders:
                buyerOrderRepeal(bean.getId());
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once the pages already fetched cover the total. With mPageSize 10 and mTotalCount
        // 25, page 3 gives 30 >= 25, so nothing more is requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMore();
            return;
        }
        mPageNo++;
        getBuyerOrderList(false);
        // The request is asynchronous, so the footer closes at once rather than when the page
        // arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to the first page before fetching; the true flag makes onSuccess drop the old
        // rows.
        mPageNo = 1;
        getBuyerOrderList(true);
        // Like load-more, the spinner stops right after the request is sent, not when the data
        // comes back.
        refreshLayout.finishRefresh();
    }

    //撤销订单
    private void buyerOrderRepeal(String orderId) {
        TradingSideRequestUtils.buyerOrderRepeal(mActivity, orderId, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("退单成功");
                // Reloads as a refresh with the current mPageNo, so the revoked order's new state
                // is shown.
                getBuyerOrderList(true);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }
}
