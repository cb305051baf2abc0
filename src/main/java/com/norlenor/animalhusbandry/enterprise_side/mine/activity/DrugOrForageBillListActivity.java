/*
 * Lists drug or feed bills page by page on top of BaseListActivity, which supplies the refresh
 * layout, recycler view and paging fields. The mode is passed as the "type" extra, normally via
 * start(). It picks the title, the adapter mode and the request variant. Each resume and each
 * refresh or load-more fetches page mPageNo and either replaces or extends the adapter data. The
 * page info saves the server's total count in mTotalCount. Tapping a bill opens
 * DrugOrForageBillDetailsActivity with that bill's order id and the same mode flag.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.DrugOrForageBillListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugOrForageBillListActivity extends BaseListActivity implements BaseQuickAdapter.OnItemClickListener {

    private DrugOrForageBillListAdapter mForageBillListAdapter;
    private boolean isDrugList;

    /**
     * Launch helper; the flag it stores under "type" is the one doBusiness reads back.
     */
    public static void start(Context context, boolean isDrugList) {
        Intent starter = new Intent(context, DrugOrForageBillListActivity.class);
        starter.putExtra("type", isDrugList);
        context.startActivity(starter);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // A missing extra defaults to false, i.e. the feed bill list.
        isDrugList = getIntent().getBooleanExtra("type", false);
        String title = isDrugList ? "药品账单" : "饲料账单";
        initToolbar(title);
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.refuse_bg));

        mForageBillListAdapter = new DrugOrForageBillListAdapter(new ArrayList<>(), isDrugList);
        mRecyclerView.setAdapter(mForageBillListAdapter);
        mForageBillListAdapter.setOnItemClickListener(this);
        // The empty view is bound once here, so an empty result shows the "no bills" placeholder.
        EmptyViewUtils.bindEmptyView(mActivity, mForageBillListAdapter, R.drawable.icon_common_no_data, "暂无账单");
    }

    /**
     * Reloads from the first page every time the screen returns, so changes made on the details
     * screen show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNo = 1;
        onDrugOrForageBillList(true);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        // A true isRefresh replaces the list, while false appends the page currently in mPageNo.
        onDrugOrForageBillList(isRefresh);
    }

    private void onDrugOrForageBillList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onDrugOrForageBillList(mActivity, isDrugList, mPageNo, mPageSize, new MyObserver<List<DrugOrForageBillList>>(mActivity) {

            @Override
            public void onSuccess(List<DrugOrForageBillList> drugOrForageBillListList) {
                if (isRefresh) {
                    // The old items are cleared before the new first page is set, so a refresh
                    // never keeps rows from earlier pages.
                    mForageBillListAdapter.getData().clear();
                    mForageBillListAdapter.setNewData(drugOrForageBillListList);
                } else {
                    // Load-more appends the returned page after the items already shown.
                    mForageBillListAdapter.addData(drugOrForageBillListList);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // The server's total count is kept in mTotalCount; a null page info leaves the
                    // previous value in place.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // A failed load-more steps the page number back, e.g. 3 to 2, so the same page is
                // asked for again next time; it never drops below 1.
                if (!isRefresh && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order id of the tapped row becomes the "data" extra that the details screen reads.
        String orderId = mForageBillListAdapter.getItem(position).getOrderId();
        Intent intent = new Intent(mActivity, DrugOrForageBillDetailsActivity.class);
        intent.putExtra("data", orderId);
        intent.putExtra("type", isDrugList);
        ActivityUtils.startActivity(intent);
    }

}
