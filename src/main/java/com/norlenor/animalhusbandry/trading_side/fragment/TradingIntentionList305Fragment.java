/*
 * Lists purchase orders of one status in a pull-to-refresh list and lets the user open details,
 * accept an order, or return it with a written reason. Page counters inherited from BaseFragment
 * drive paging. Refresh, resume and becoming visible reload page 1, while load-more requests the
 * next page until the server's total is reached. Every list request also fetches per-status counts
 * and pushes them to the host TradingMyOrderList305Activity. Accept and return each send a
 * TradingSideRequestUtils request and report the outcome by toast.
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
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.activity.NeedOrderActivity;
import com.norlenor.animalhusbandry.trading_side.activity.TradingMyOrderList305Activity;
import com.norlenor.animalhusbandry.trading_side.adapter.PurchaseOrderAdapter;
import com.norlenor.animalhusbandry.common.callback.OnChargeBackInstructionsClickListener;
import com.norlenor.animalhusbandry.common.dialog.ChargeBackInstructionsDialog;
import com.norlenor.animalhusbandry.trading_side.model.BuyerPurchaseListBean;
import com.norlenor.animalhusbandry.trading_side.model.PlatformOrderCountBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TradingIntentionList305Fragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PurchaseOrderAdapter adapter;
    private boolean isBuyer;//是否是买家
    private int fragmentIndex;//订单状态

    /**
     * The status index is stored under "order_status" and passed to the adapter and each list
     * request; initDataHere reads both arguments back.
     */
    public static TradingIntentionList305Fragment newInstance(int index, boolean isBuyer) {
        TradingIntentionList305Fragment fragment = new TradingIntentionList305Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_status", index);
        bundle.putBoolean("is_buyer", isBuyer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.trading_intention_list_fragment_layout;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Arguments must come from newInstance; otherwise getArguments() returns null and this
        // line throws.
        fragmentIndex = getArguments().getInt("order_status");
        isBuyer = getArguments().getBoolean("is_buyer");
        //下拉刷新控件
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        //列表
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new PurchaseOrderAdapter(new ArrayList<>());
        adapter.setBuyer(false);
        adapter.setOrderStatus(fragmentIndex);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
        adapter.setOnItemChildClickListener(this);
        //绑定空布局
        EmptyViewUtils.bindEmptyView(_mActivity, adapter, R.mipmap.no_data, "暂无订单");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops when the pages already loaded cover the total. Example: with mPageSize 10 and
        // mTotalCount 25, page 2 gives 20 < 25, so page 3 is requested; on page 3, 30 >= 25 ends
        // loading.
        if (mPageNo * mPageSize >= mTotalCount) {
            //如果数据个数 大于等于mTotalCount,就不能继续加载数据了
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            //让mPageNo++后，加载更多数据
            mPageNo++;
            getPlatformOrderList(false, fragmentIndex);
            // The footer is released right away, before the request returns; the new rows are
            // appended later in onSuccess.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //让mPageNo=1,然后重新刷新数据
        mPageNo = 1;
        // isRefresh true makes onSuccess replace the list instead of appending to it.
        getPlatformOrderList(true, fragmentIndex);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are cast to BuyerPurchaseListBean; the id of the clicked row is what each action
        // sends.
        BuyerPurchaseListBean bean = (BuyerPurchaseListBean) adapter.getData().get(position);
        int id = view.getId();
        // tvDetail opens NeedOrderActivity with this list's status and false; tvOrders accepts the
        // order; tvRevoke asks for a reason before returning it.
        if (id == R.id.tvDetail) {
            //详情
            NeedOrderActivity.start(_mActivity, bean.getId(), fragmentIndex, false);

        } else if (id == R.id.tvOrders) {
            //接单
            purchaseOrderAccept(bean.getId());

        } else if (id == R.id.tvRevoke) {
            //退单
            chargeBackDialog(bean.getId());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and onVisible reset to page 1 and reload, discarding any appended pages.
        mPageNo = 1;
        getPlatformOrderList(true, fragmentIndex);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        mPageNo = 1;
        getPlatformOrderList(true, fragmentIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * @describe 订单数量
     */
    private void getPlatformOrderCount() {
        // On failure the error is shown as a toast; a successful response with a null body changes
        // nothing.
        TradingSideRequestUtils.getPlatformOrderCount(_mActivity, new MyObserver<PlatformOrderCountBean>(_mActivity, false) {
            @Override
            public void onSuccess(PlatformOrderCountBean alertBean) {
                if (alertBean != null) {
                    setSubscript(alertBean.getPending(),
                            alertBean.getHaveOrder(),
                            alertBean.getBack(),
                            alertBean.getCancel(),
                            alertBean.getDone());
                }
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

    private void setSubscript(int pending, int haveOrder, int back, int cancel, int done) {
        // Requires the host to be TradingMyOrderList305Activity; any other host throws
        // ClassCastException, and a detached fragment gets null here.
        TradingMyOrderList305Activity myOrderListActivity = (TradingMyOrderList305Activity) getActivity();
        // Slot order: 0 pending, 1 haveOrder, 2 back, 3 cancel, 4 done.
        myOrderListActivity.setOrderNumber(0, pending);
        myOrderListActivity.setOrderNumber(1, haveOrder);
        myOrderListActivity.setOrderNumber(2, back);
        myOrderListActivity.setOrderNumber(3, cancel);
        myOrderListActivity.setOrderNumber(4, done);
    }

    /**
     * @describe 买家采购订单列表
     */
    private void getPlatformOrderList(boolean isRefresh, int orderType) {
        // Counts are refreshed alongside every list page, including load-more pages.
        getPlatformOrderCount();
        TradingSideRequestUtils.getPlatformOrderList(_mActivity, orderType, mPageNo, mPageSize, new MyObserver<List<BuyerPurchaseListBean>>(_mActivity) {
            @Override
            public void onSuccess(List<BuyerPurchaseListBean> buyerPurchaseListBeans) {
                if (isRefresh) {
                    // Clearing first and then calling setNewData replaces the old rows with the
                    // page 1 result.
                    adapter.getData().clear();
                    adapter.setNewData(buyerPurchaseListBeans);
                } else {
                    adapter.addData(buyerPurchaseListBeans);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // onLoadMore compares this total against mPageNo * mPageSize; a null page bean
                    // leaves the previous total in place.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Undoes the increment from onLoadMore so the failed page is requested again next
                // time. Example: loading page 3 fails, mPageNo goes back to 2, and the next
                // load-more asks for page 3 again.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * @describe 退单
     */
    private void purchaseOrderBack(String content, String orderId) {
        // The argument order differs: this method takes content first, while the request takes
        // orderId first.
        TradingSideRequestUtils.purchaseOrderBack(_mActivity, orderId, content, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object o) {
                // Success only shows a toast; the list changes on the next reload.
                ZhoRonToast.getInstance().showCenterText("退单成功");
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * @describe 平台接单
     */
    private void purchaseOrderAccept(String orderId) {
        // As in purchaseOrderBack, the outcome is shown only as a toast.
        TradingSideRequestUtils.purchaseOrderAccept(_mActivity, orderId, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("平台接单成功");
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    private void chargeBackDialog(final String id) {
        // The Context-only constructor uses the default dialog theme rather than zhoDialogStyle.
        ChargeBackInstructionsDialog chargeBackInstructionsDialog = new ChargeBackInstructionsDialog(_mActivity);
        chargeBackInstructionsDialog.setShowTitle(false)
                .setCancelableThat(false)
                .setPositiveButton("确认")
                .setNegativeButton("取消")
                .setOnChargeBackInstructionsClickListener(new OnChargeBackInstructionsClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, String content) {
                        // content is already trimmed and non-empty; the dialog blocks blank input
                        // and dismisses itself after this call.
                        purchaseOrderBack(content, id);
                    }

                    // Nothing to do here: the dialog dismisses itself after calling this.
                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                })
                .show();
    }
}
