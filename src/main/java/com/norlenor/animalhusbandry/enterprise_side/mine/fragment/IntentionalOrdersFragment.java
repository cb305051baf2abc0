/*
 * Shows one tab of intention orders in a list. newInstance packs a buyer flag and a tab index into
 * the arguments, and doBusiness reads them back to build an IntentionalOrdersAdapter for that
 * side. The fragment registers itself for the adapter's callbacks, and tapping an order opens
 * DetailsOfIntentionSheetActivity for that order.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.DetailsOfIntentionSheetActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.IntentionalOrdersAdapter;

import java.util.ArrayList;

public class IntentionalOrdersFragment extends BaseListFragment implements IntentionalOrdersAdapter.OnIntentionalOrderStatusListener {
    private IntentionalOrdersAdapter intentionalOrdersAdapter;
    private boolean isBuyers;
    /**
     * 当前fragment标记位
     */
    private int fragmentIndex;

    /**
     * The keys "type" and "index" must match those read in doBusiness. A fragment made with the
     * plain constructor has no arguments, so getArguments() there returns null.
     */
    public static IntentionalOrdersFragment newInstance(boolean isBuyers, int fragmentIndex) {
        IntentionalOrdersFragment fragment = new IntentionalOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isBuyers);
        bundle.putInt("index", fragmentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        isBuyers = getArguments().getBoolean("type");
        fragmentIndex = getArguments().getInt("index");
        // The adapter starts with an empty list. The buyer flag is read from the arguments only
        // once and passed in here.
        intentionalOrdersAdapter = new IntentionalOrdersAdapter(new ArrayList<>(), isBuyers);
        intentionalOrdersAdapter.setOnIntentionalOrderStatusListener(this);
        mRecyclerView.setAdapter(intentionalOrdersAdapter);
        EmptyViewUtils.bindEmptyView(_mActivity, intentionalOrdersAdapter);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isLoadMore) {
        // Refresh and load-more both route into one method, and isLoadMore tells them apart.
        onGetIntentionalOrdersList(isLoadMore);
    }

    private void onGetIntentionalOrdersList(boolean isLoadMore) {

    }

    @Override
    public void onAcceptOrSingleBackOrder(int typePosition, boolean isTypeLevel, String orderId) {

    }

    @Override
    public void onSeeDetailsOfIntention(boolean isBuyersOrders, String orderId) {
        Intent intent = new Intent(_mActivity, DetailsOfIntentionSheetActivity.class);
        intent.putExtra("type", isBuyersOrders);
        intent.putExtra("id", orderId);
        ActivityUtils.startActivity(intent);
    }

}
