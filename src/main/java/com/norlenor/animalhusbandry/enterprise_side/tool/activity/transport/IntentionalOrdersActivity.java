/*
 * Shows a paged list of intention orders for the buyer or the seller side, chosen by a flag passed
 * through start. doBusiness reads the flag and wires up the adapter, and onResume reloads page one
 * each time the screen returns. The inherited refresh/load-more hook sends requests through the
 * same loader, which shares mPageNo, mPageSize and mTotalCount with the base list. Adapter
 * callbacks accept an order at once, or ask for confirmation before rejecting it, and a successful
 * operation reloads the list. Tapping an item's details opens the intention sheet screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.DetailsOfIntentionSheetActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.IntentionalOrdersList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.IntentionalOrdersAdapter;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向订单
 */
public class IntentionalOrdersActivity extends BaseListActivity
        implements IntentionalOrdersAdapter.OnIntentionalOrderStatusListener {

    private IntentionalOrdersAdapter intentionalOrdersAdapter;
    /**
     * Read once from the "is_buyer" extra, defaulting to false when it is absent. It picks which
     * side's orders are requested and is passed to the adapter.
     */
    private boolean isBuyer;

    public static void start(Context context, boolean isBuyer) {
        Intent intent = new Intent(context, IntentionalOrdersActivity.class);
        // This key must match the one read in doBusiness, or the screen falls back to the
        // non-buyer list.
        intent.putExtra("is_buyer", isBuyer);
        context.startActivity(intent);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        isBuyer = getIntent().getBooleanExtra("is_buyer", false);
        initToolbar("我的订单");

        intentionalOrdersAdapter = new IntentionalOrdersAdapter(new ArrayList<>(), isBuyer);
        mRecyclerView.setAdapter(intentionalOrdersAdapter);
        intentionalOrdersAdapter.setOnIntentionalOrderStatusListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, intentionalOrdersAdapter, R.mipmap.no_data, "暂无数据");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reset before a refresh load, so returning to the screen fetches page one
        // rather than the last page loaded.
        mPageNo = 1;
        getIntentOrderList(true);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        getIntentOrderList(isRefresh);
    }

    /**
     * 获取意向订单列表
     *
     * @param isRefresh 是否刷新
     */
    private void getIntentOrderList(boolean isRefresh) {
        EnterpriseSideRequestUtils.getIntentOrderList(mActivity, isBuyer, mPageNo, mPageSize, new MyObserver<List<IntentionalOrdersList>>(mActivity) {
            @Override
            public void onSuccess(List<IntentionalOrdersList> data) {
                // A refresh replaces the whole list, while a load-more appends the new page after
                // the rows already shown.
                if (isRefresh) {
                    intentionalOrdersAdapter.getData().clear();
                    intentionalOrdersAdapter.setNewData(data);
                } else
                    intentionalOrdersAdapter.addData(data);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // When no page info arrives, the previous total is kept.
                if (pageBean != null) mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int errCode, Throwable e, String errorMsg) {
                // A failed load-more steps the page number back, for example from 3 to 2, so the
                // next attempt asks for page 3 again. A failed refresh leaves the page number as
                // it is.
                if (!isRefresh) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 意向订单-接受或拒单
     *
     * @param isAccept    是否接受
     * @param orderNumber 订单号
     */
    private void getOperationOrder(int position, boolean isAccept, String orderNumber) {
        EnterpriseSideRequestUtils.getOperationOrder(mActivity, isAccept, orderNumber, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                //接受拒单成功
                mPageNo = 1;
                // After a successful accept or reject, the list is reloaded from page one so the
                // order's new status is shown.
                getIntentOrderList(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null)
                    mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int errCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    public void onAcceptOrSingleBackOrder(int position, boolean isAccept, String orderNumber) {
        // Accepting sends the request at once. Rejecting first shows a confirmation dialog.
        if (isAccept) {
            getOperationOrder(position, true, orderNumber);
        } else {
            showOperationOrder(position, false, orderNumber);
        }
    }

    private void showOperationOrder(int position, boolean isAccept, String orderNumber) {
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否确认退单?",
                new OnCenteringPromptClickListener() {

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // The reject request is sent only when the user confirms. Dismissing the
                        // dialog with the negative button does nothing.
                        getOperationOrder(position, isAccept, orderNumber);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
    }

    @Override
    public void onSeeDetailsOfIntention(boolean isBuyer, String orderNumber) {
        Intent intent = new Intent(mActivity, DetailsOfIntentionSheetActivity.class);
        // The detail screen receives the buyer flag supplied by the adapter callback under "type",
        // and the order number under "id".
        intent.putExtra("type", isBuyer);
        intent.putExtra("id", orderNumber);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared dialog helper is released when this screen is destroyed.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
