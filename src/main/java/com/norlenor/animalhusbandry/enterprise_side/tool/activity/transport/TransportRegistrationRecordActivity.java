/*
 * Shows this enterprise's transport registration orders as a paged list with pull-to-refresh and
 * load-more. Every return to the screen and every pull-down resets to page 1 and replaces the
 * list, while load-more advances the page and appends. All loads go through
 * getRegulatoryHistoryList, which sends the current page number and page size and passes a flag
 * saying whether to replace or append. Each row has two buttons: one opens the order's detail
 * screen and the other opens the supervision screen for its order number.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport.RegistrationHistoryRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransportRegistrationRecordActivity extends BaseActivity
        implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Holds the rows shown in the list. It starts with an empty list, and the request callback
     * either replaces the rows or appends to them.
     */
    private RegistrationHistoryRecordAdapter recordAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transport_registration_record;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("登记记录");

        refreshLayout = findViewById(R.id.mRefreshLayout);

        recyclerView = findViewById(R.id.mRecyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The adapter starts empty, so until the first response arrives the list shows only the
        // empty view set up below.
        recordAdapter = new RegistrationHistoryRecordAdapter(new ArrayList<>());

        //3.创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);

        //4.设置布局管理
        recyclerView.setLayoutManager(layoutManager);

        //5.设置适配器
        recyclerView.setAdapter(recordAdapter);

        recordAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // Attaches a "no data" empty view without an image, which the list shows while the adapter
        // has no rows.
        EmptyViewUtils.setEmptyViewNoImage(mActivity, recordAdapter, true, StringUtils.getString(R.string.not_have_data));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs every time the screen comes back to the foreground, including after the detail or
        // supervision screen closes. The list is therefore reloaded from page 1 and replaced,
        // rather than kept at its earlier scroll depth.
        mPageNo = 1;

        //获取运输车辆清车单ID记录列表
        getRegulatoryHistoryList(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds only TransportOrderList items, so the row at position can be cast
        // directly.
        TransportOrderList orderList = (TransportOrderList) adapter.getData().get(position);
        int viewId = view.getId();
        if (viewId == R.id.tvDetail) {
            // Passes the order's id and order number, plus a "type" flag set to false, under the
            // keys the detail screen reads.
            Intent intent = new Intent(mActivity, TransportDetailsActivity.class);
            intent.putExtra("type", false);
            intent.putExtra("id", orderList.id);
            intent.putExtra("number", orderList.orderNum);
            ActivityUtils.startActivity(intent);
        } else if (viewId == R.id.tvChangeMsg) {
            TransportSupervisionActivity.start(mActivity, orderList.orderNum);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Stops paging once the rows requested so far reach the total count. For example, with
        // page 2, a page size of 10 and a total of 20, 2 × 10 = 20 ≥ 20, so no further page is
        // requested and the footer shows no more data.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            mPageNo++;
            //获取运输车辆清车单ID记录列表
            getRegulatoryHistoryList(false);
            // The load-more footer is closed right after the request is sent, not when its
            // response arrives.
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // mPageNo is reset so a refresh starts again from page 1. onResume resets it the same
        // way before reloading.
        mPageNo = 1;

        //获取运输车辆清车单ID记录列表
        getRegulatoryHistoryList(true);

        // The refresh header is likewise closed as soon as the reload request has been sent.
        refreshlayout.finishRefresh();
    }

    /**
     * 获取运输车辆清车单ID记录列表
     */
    private void getRegulatoryHistoryList(final boolean isRefresh) {
        EnterpriseSideRequestUtils.getRegulatoryHistoryList(mActivity, mPageNo, mPageSize, new MyObserver<List<TransportOrderList>>(mActivity) {

            @Override
            public void onSuccess(List<TransportOrderList> data) {
                // A non-empty page either replaces the list on refresh or is appended on
                // load-more. An empty page leaves the current rows in place and only re-attaches
                // the empty view.
                if (!data.isEmpty()) {
                    if (isRefresh) {
                        // Clears the adapter's current list before handing it the new page, so a
                        // refresh never mixes old rows with new ones.
                        recordAdapter.getData().clear();
                        recordAdapter.setNewData(data);
                    } else {
                        recordAdapter.addData(data);
                    }
                } else {
                    EmptyViewUtils.setEmptyViewNoImage(mActivity, recordAdapter, true, StringUtils.getString(R.string.not_have_data));
                }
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
