/*
 * Shows one tab of the enterprise order list as a paged, pull-to-refresh RecyclerView. The tab is
 * the status integer given to newInstance, and it is sent with every list request. Each resume or
 * visibility change reloads page one and fetches order statistics, whose four counts go to the
 * host MyOrderListActivity as tab numbers. Paging state (mPageNo, mPageSize, mTotalCount) is
 * inherited from BaseFragment and shared by the refresh, load-more and request callbacks. Row
 * buttons act on the order's status code, and cancelling or confirming a base station first goes
 * through a prompt dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.OrderStatisticsBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.IntentionDetailActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.MyOrderListActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.PaymentMethodActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.IntentionListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh/load-more listener and row-button listener; both are wired in
 * initDataHere.
 */
public class MyOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private IntentionListAdapter adapter;
    /**
     * Order status of this tab, read from the "status" argument; used as the list request filter
     * and passed on to the detail screen.
     */
    private int fragmentIndex;

    /**
     * Stores index under the key "status", which initDataHere reads back, so the two keys must
     * match.
     */
    public static MyOrderListFragment newInstance(int index) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.trading_intention_list_fragment_layout;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Requires the arguments set by newInstance; getArguments() returns null for a fragment
        // built without them.
        fragmentIndex = getArguments().getInt("status");
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new IntentionListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        // Tapping a row opens its detail by order number, passing this tab's status along.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean bean = (OrderBean) adapter.getData().get(position);
            IntentionDetailActivity.start(_mActivity, bean.getOrderNum(), fragmentIndex);
        });
        adapter.setOnItemChildClickListener(this);
        EmptyViewUtils.bindEmptyView(_mActivity, adapter, R.mipmap.no_data, "暂无订单");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and becoming visible both restart from page one and refresh the badge counts, so
        // coming back from the payment, detail or claim screens shows current data.
        mPageNo = 1;
        getOrderList(true, fragmentIndex);
        getOrderStatistics();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        mPageNo = 1;
        getOrderList(true, fragmentIndex);
        getOrderStatistics();
    }

    /**
     * flag true replaces the list with the returned page (refresh); false appends it (load more).
     * The request uses the current mPageNo, so callers set or bump it before calling.
     */
    private void getOrderList(boolean flag, int status) {
        TradingSideRequestUtils.getOrderList(_mActivity, status, mPageNo, mPageSize, new MyObserver<List<OrderBean>>(_mActivity) {
            @Override
            public void onSuccess(List<OrderBean> orderList) {
                if (flag) {
                    adapter.getData().clear();
                    adapter.setNewData(orderList);
                } else {
                    adapter.addData(orderList);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (null != pageBean) {
                    // The total drives onLoadMore's stop test; a null page bean keeps the previous
                    // total.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int failureCode, Throwable e, String msg) {
                // Undoes the increment made by onLoadMore so the same page is asked for again next
                // time; refreshes leave mPageNo at 1.
                if (!flag && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once the loaded pages cover the total. With page 2, size 10 and 20 orders, 20 >=
        // 20 gives no more data. With 25 orders, mPageNo becomes 3 and the next page is appended.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            getOrderList(false, fragmentIndex);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging before reloading, so the next load more asks for page two again.
        mPageNo = 1;
        getOrderList(true, fragmentIndex);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both side buttons change meaning with orderStatus; only codes 0 to 3 are handled, and
        // any other code makes them do nothing.
        OrderBean orderBean = (OrderBean) adapter.getData().get(position);
        int orderStatus = orderBean.getOrderStatus();
        if (view.getId() == R.id.tvCancelOrder) {
            onShowCancelOrderDialog(orderBean.getOrderId());
        }else if (view.getId() == R.id.tvLeft) {

            // For statuses 0 to 2 the left button passes the buyer's mobile to onContactService;
            // status 3 opens the claim details for this order number.
            if (orderStatus == 0) {
                String buyerName = orderBean.getBuyerName();

                String buyerMobile = orderBean.getBuyerMobile();
                onContactService(buyerMobile);
            } else if (1 == orderStatus) {
                String buyerName = orderBean.getBuyerName();
                String buyerMobile = orderBean.getBuyerMobile();
                onContactService(buyerMobile);
            } else if (2 == orderStatus) {
                //联系服务
                String buyerName = orderBean.getBuyerName();
                String buyerMobile = orderBean.getBuyerMobile();
                onContactService(buyerMobile);
            } else if (3 == orderStatus) {
                ClaimDetailsActivity.start(_mActivity, orderBean.getOrderNum(), true);
            }

        }else if (view.getId() == R.id.tvRight) {
            // Right button: 0 opens payment with id, amount and number; 1 opens the detail; 2
            // passes the driver's phone to onContactService; 3 asks to confirm the base station
            // unless that is already recorded.
            if (orderStatus == 0) {
                PaymentMethodActivity.start(_mActivity, orderBean.getOrderId(), orderBean.getPayAmount(), orderBean.getOrderNum());
            } else if (orderStatus == 1) {
                IntentionDetailActivity.start(_mActivity, orderBean.getOrderNum(), fragmentIndex);
            } else if (orderStatus == 2) {
                //联系司机
                String driverPhone = orderBean.getDriverPhone();
                onContactService(driverPhone);
            } else if (orderStatus == 3) {
                // deviceExpressStatus 2 is the value sendBackSure sets locally on success, so a
                // confirmed row no longer shows the prompt.
                if (2 != orderBean.getDeviceExpressStatus()) {
                    String orderId = orderBean.getOrderId();
                    confirmBaseStation(orderId, position);
                }
            }
        }
    }

    //取消订单提示
    private void onShowCancelOrderDialog(String orderId) {
        // On confirm the order is cancelled and the list is reloaded from the first page;
        // cancelling does nothing.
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

    //取消订单
    private void onCancelOrder(String orderId){
        EnterpriseSideRequestUtils.onCancelOrder(_mActivity, orderId, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("取消成功");
                // Reloads from page one so the list shows the server's state after the cancel.
                mPageNo = 1;
                getOrderList(true, fragmentIndex);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int failureCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    //确认基站提示
    private void confirmBaseStation(String id, int position) {
        // Only the positive button sends the request; position is carried through so the same row
        // can be updated when it succeeds.
        new CenteringPromptDialog(_mActivity)
                .setContent("请确定是否真实收到基站如存在丢失情况，但确认收货，责任自负")
                .setShowTitle(false)
                .setCancelableThat(false)
                .setPositiveButton("确认收到")
                .setNegativeButton("取消")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        sendBackSure(id, position);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                })
                .show();
    }

    private void sendBackSure(String orderId, int position) {
        TradingSideRequestUtils.sendBackSure(_mActivity, orderId, new MyObserver<ShippingAddressBean>(_mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean shippingAddressBean) {
                ZhoRonToast.getInstance().showCenterText("基站已确认收回");
                // Updates the row in place rather than reloading the list, using the position
                // captured when the button was tapped.
                adapter.getData().get(position).setDeviceExpressStatus(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }

            @Override
            public void onFailure(int failureCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * Lets the host read or replace the tab status; a new value is used from the next list request
     * on.
     */
    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    /**
     * Requires the host activity to be MyOrderListActivity, or the cast throws. Badge slots 0 to 3
     * take the intention, forwarding, in-transit and completed counts in that order.
     */
    private void setSubscript(int intentionCount, int forwardingCount, int inTransitCount, int completedCount) {
        MyOrderListActivity activity = (MyOrderListActivity) getActivity();
        activity.setOrderNumber(0, intentionCount);
        activity.setOrderNumber(1, forwardingCount);
        activity.setOrderNumber(2, inTransitCount);
        activity.setOrderNumber(3, completedCount);
    }

    private void getOrderStatistics() {
        EnterpriseSideRequestUtils.getOrderStatistics(_mActivity, new MyObserver<OrderStatisticsBean>(_mActivity, false) {
            @Override
            public void onSuccess(OrderStatisticsBean orderStatisticsBean) {
                // A null statistics result leaves the badges unchanged.
                if (null != orderStatisticsBean) {
                    setSubscript(orderStatisticsBean.getIntentionCount(), orderStatisticsBean.getForwardingCount(),
                            orderStatisticsBean.getInTransitCount(), orderStatisticsBean.getCompletedCount());
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int failureCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the DialogUtils instance used by the cancel prompt when the view is
        // destroyed.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
