/*
 * Shows one tab of the trading-side order list with pull-to-refresh and paging, where the index
 * given to newInstance is sent as the order status filter. Each load either replaces or extends
 * the adapter's rows, and also re-fetches order counts, which are pushed to the host activity's
 * tab badges. Paging uses mPageNo, mPageSize and mTotalCount, which this class reads and writes
 * but does not declare; every refresh path sets mPageNo to 1 before loading. Row buttons choose an
 * action from the row's order status: cancel, phone the seller or driver, open claims, or open
 * base-station shipping.
 */
package com.norlenor.animalhusbandry.trading_side.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.OrderStatisticsBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.activity.CowClaimsActivity;
import com.norlenor.animalhusbandry.trading_side.activity.TradingBaseStationSendActivity;
import com.norlenor.animalhusbandry.trading_side.activity.TradingIntentionDetailActivity;
import com.norlenor.animalhusbandry.trading_side.activity.TradingMyOrderListActivity;
import com.norlenor.animalhusbandry.trading_side.adapter.TradingIntentionListAdapter;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：交易侧-订单意向 列表
 */
public class TradingIntentionListFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TradingIntentionListAdapter adapter;
    /**
     * Tab index read from the "status" argument; it is the order status filter for every list
     * request and is also passed to the detail screen.
     */
    private int fragmentIndex;

    /**
     * Stores the index under the "status" key, which initDataHere reads back, so the fragment
     * should be built through this factory.
     */
    public static TradingIntentionListFragment newInstance(int fragmentIndex) {
        TradingIntentionListFragment intentionListFragment = new TradingIntentionListFragment();
        Bundle args = new Bundle();
        args.putInt("status", fragmentIndex);
        intentionListFragment.setArguments(args);
        return intentionListFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.trading_intention_list_fragment_layout;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Only wiring happens here; the data itself is first loaded by onResume or onVisible.
        fragmentIndex = getArguments().getInt("status");
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter starts empty, so the empty view bound below shows until a load fills it.
        adapter = new TradingIntentionListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        // A tap on the row body, not on a child button, opens the detail page by order number and
        // passes the tab index along.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<OrderBean> data = adapter.getData();
            OrderBean orderBean = data.get(position);
            TradingIntentionDetailActivity.start(_mActivity, orderBean.getOrderNum(), fragmentIndex);
        });
        adapter.setOnItemChildClickListener(this);
        EmptyViewUtils.bindEmptyView(_mActivity, adapter,R.mipmap.no_data, "暂无订单");
    }

    /**
     * Requests page mPageNo of orders with the given status. When isRefresh is true the result
     * replaces the list, and when it is false the result is appended. The counts request fires
     * with every call, so the badges update on each load.
     */
    private void getOrderList(boolean isRefresh, int orderStatus) {
        getOrderStatistics();
        TradingSideRequestUtils.getOrderList(_mActivity, orderStatus, mPageNo, mPageSize, new MyObserver<List<OrderBean>>(_mActivity) {

            @Override
            public void onSuccess(List<OrderBean> result) {
                if (isRefresh) {
                    // Clearing first and then setting the new data drops the rows of earlier pages
                    // before page 1 is shown.
                    adapter.getData().clear();
                    adapter.setNewData(result);
                } else {
                    adapter.addData(result);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // The total stored here is what onLoadMore compares against to decide whether
                    // another page exists.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int status, Throwable e, String errorMessage) {
                // Undoes the increment made by onLoadMore so the same page is requested again next
                // time; for example, a failed request for page 3 leaves mPageNo at 2. A failed
                // refresh keeps mPageNo at 1.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops when the pages already loaded cover the total. With mPageSize 10 and mTotalCount
        // 25, page 2 gives 20 < 25, so page 3 is fetched; after that 30 >= 25 and paging ends.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        ++mPageNo;
        getOrderList(false, fragmentIndex);
        // The footer is closed as soon as the request is sent; the rows arrive later through
        // onSuccess.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes onSuccess replace the whole list.
        mPageNo = 1;
        getOrderList(true, fragmentIndex);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both buttons change meaning with the order status, and each of statuses 0 to 3 leads to
        // its own branch; status 3 is marked as completed in the comments below.
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        int orderStatus = orderBean.getOrderStatus();
        if (view.getId() == R.id.tvContactSeller) {
            // On this button, status 0 means cancel, and it goes through a confirm dialog first.
            if (orderStatus == 0) {
                onShowCancelOrderDialog(orderBean.getOrderId());
            } else if (1 == orderStatus) {
                String sellerName = orderBean.getSellerName();
                //联系卖家电话
                onContactService(orderBean.getSellerMobile());
            } else if (2 == orderStatus) {
                String sellerName = orderBean.getSellerName();
                //联系卖家电话
                onContactService(orderBean.getSellerMobile());
            } else if (3 == orderStatus) { // 已完成
                // With no claim marks yet, a new claim is started; otherwise the existing claim
                // details are opened.
                if (orderBean.getCompensateMarkCount() == 0) {
                    CowClaimsActivity.start(_mActivity, orderBean.getOrderNum());
                } else {
                    //查询
                    ClaimDetailsActivity.start(_mActivity, orderBean.getOrderNum(), false);
                }
            }
        } else if (view.getId() == R.id.tvContactDriver) {
            // On the second button, status 0 phones the seller, status 2 phones the driver and
            // status 1 does nothing.
            if (orderStatus == 0) {
                String sellerName = orderBean.getSellerName();
                //联系卖家电话
                onContactService(orderBean.getSellerMobile());
            } else if (1 == orderStatus) {

            } else if (2 == orderStatus) {
                //联系司机
                onContactService(orderBean.getDriverPhone());
            } else if (3 == orderStatus) {//已完成
                int deviceExpressStatus = orderBean.getDeviceExpressStatus();
                // Completed orders open the base-station shipping screen. Express status 0 passes
                // false, statuses 1 and 2 pass true, and any other value opens nothing.
                if (deviceExpressStatus == 0) {
                    TradingBaseStationSendActivity.start(_mActivity, orderBean.getOrderNum(), orderBean.getOrderId(), orderBean.getFarmId(), false);
                } else if (1 == deviceExpressStatus || 2 == deviceExpressStatus) {
                    TradingBaseStationSendActivity.start(_mActivity, orderBean.getOrderNum(), orderBean.getOrderId(), orderBean.getFarmId(), true);
                }
            }
        }
    }

    /**
     * Only the positive answer cancels; the negative handler leaves the order untouched.
     */
    private void onShowCancelOrderDialog(String orderId) {
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, "取消订单后，可以再次购买", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onCancelOrder(orderId);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    private void onCancelOrder(String orderId) {
        EnterpriseSideRequestUtils.onCancelOrder(_mActivity, orderId, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object result) {
                ZhoRonToast.getInstance().showCenterText("取消成功");
                // After a successful cancel, the list is fetched again from page 1.
                mPageNo = 1;
                getOrderList(true, fragmentIndex);
            }

            @Override
            public void onFailure(int status, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so coming back from a detail or claim screen shows
        // fresh rows.
        mPageNo = 1;
        getOrderList(true, fragmentIndex);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same reload runs when BaseFragment reports the fragment as visible.
        mPageNo = 1;
        getOrderList(true, fragmentIndex);
    }

    private void setSubscript(int intentionCount, int forwardingCount, int inTransitCount, int completedCount) {
        // Casts the host to TradingMyOrderListActivity, so this fragment has to live inside that
        // activity. Badge slots 0 to 3 take the intention, forwarding, in-transit and completed
        // counts, in that order.
        TradingMyOrderListActivity myOrderListActivity = (TradingMyOrderListActivity) getActivity();
        myOrderListActivity.setOrderNumber(0, intentionCount);
        myOrderListActivity.setOrderNumber(1, forwardingCount);
        myOrderListActivity.setOrderNumber(2, inTransitCount);
        myOrderListActivity.setOrderNumber(3, completedCount);
    }

    private void getOrderStatistics() {
        // A null result leaves the badges as they were, and a failure only shows the error
        // message.
        EnterpriseSideRequestUtils.getOrderStatistics(_mActivity, new MyObserver<OrderStatisticsBean>(_mActivity, false) {
            @Override
            public void onSuccess(OrderStatisticsBean result) {
                if (result != null) {
                    setSubscript(result.getIntentionCount(), result.getForwardingCount(), result.getInTransitCount(), result.getCompletedCount());
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int status, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared dialog helper's instance along with this view.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
