/*
 * Lists transfer batches page by page on top of BaseListActivity, which supplies mRecyclerView,
 * mPageNo and mPageSize. Its onRefreshOrLoadMoreData hook is overridden to route both refresh and
 * load-more into the same fetch. Each row's transfer count area opens TransferQuantityActivity for
 * that row, passing batchId as the "id" extra that screen reads. The first page is requested at
 * the end of doBusiness, once the adapter and its click handling are ready.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.TransitionRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransitionRecordList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具-转群记录
 */
public class TransitionRecordActivity extends BaseListActivity {

    private TransitionRecordAdapter mTransitionRecordAdapter;

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.transfer_record));

        mTransitionRecordAdapter = new TransitionRecordAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mTransitionRecordAdapter);
        EmptyViewUtils.bindEmptyView(mActivity, mTransitionRecordAdapter);

        // Clicks on a row's child views arrive here with the row's position. Only
        // clTransferQuantityLayout is handled; other child ids are ignored.
        mTransitionRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.clTransferQuantityLayout://历史转群数量
                        // A tap the helper reports as a repeat, with 1000 as its argument, returns
                        // early so a fast double tap does not open the detail screen twice.
                        if (DoubleClickHelper.isOnDoubleClick(1000))
                            return;
                        // The position indexes the adapter's current data, so the batch id comes
                        // from the row that was tapped.
                        String id = mTransitionRecordAdapter.getItem(position).batchId;
                        Intent intent = new Intent(mActivity, TransferQuantityActivity.class);
                        intent.putExtra("id", id);
                        ActivityUtils.startActivity(intent);
                        break;
                }
            }
        });
        onGetTransitionRecord(true);
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        // Refresh and load-more reuse one fetch, and isRefresh decides whether the page replaces
        // or extends the list.
        onGetTransitionRecord(isRefresh);
    }

    private void onGetTransitionRecord(boolean isRefresh) {
        EnterpriseSideRequestUtils.getTransitionRecordList(mActivity, mPageNo, mPageSize,
                new MyObserver<List<TransitionRecordList>>(mActivity) {
                    @Override
                    public void onSuccess(List<TransitionRecordList> transitionRecordList) {
                        // A null list leaves the shown rows as they are in both modes. The total
                        // passed to onPageBean is not kept here.
                        if (transitionRecordList != null) {
                            if (isRefresh) {
                                mTransitionRecordAdapter.getData().clear();
                                mTransitionRecordAdapter.setNewData(transitionRecordList);
                            } else {
                                mTransitionRecordAdapter.addData(transitionRecordList);
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        // A failure only shows the message; mPageNo is not changed here.
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }
                });
    }
}
