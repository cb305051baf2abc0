/*
 * Shows the ear tags for an out-column application in one of three modes chosen from the start
 * extras. When a ColumnApplicationList is passed, its label numbers are shown in a two-column grid
 * with no network call. Without one, the tags are fetched by application id. While not yet read, a
 * loading view is added, an empty grid is shown, and a receiver refetches on every minute tick;
 * once read, a linear list of ColumnRecordList rows is fetched once. The response shape is told
 * apart by whether its JSON contains "typeConfName".
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column.ColumnRecordListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column.EarTagDetailAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.BatchOperationHelper;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应的耳标明细界面
 */
public class EarTagDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private FrameLayout llLoadingLayout;//通过接口出栏未读时显示加载中
    private View loadingView;
    private int totalEarCount;
    private String applicationId;
    private EarTagDetailAdapter earTagDetailAdapter;
    private ColumnRecordListAdapter columnRecordListAdapter;//通过接口出栏已读时使用
    private GetOutColumnEarListReceiver columnEarListReceiver;
    private ColumnApplicationList columnCattleApplication;//外出出栏的申请数据
    private boolean isReadOver;//是否已读

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ear_tag_detail;
    }

    /**
     * columnApplication is put as a Serializable extra and read back with getSerializableExtra;
     * passing null selects the fetch-by-id modes.
     */
    public static void start(Context context, String applicationId, int totalEarCount, boolean isReadOver, ColumnApplicationList columnApplication) {
        Intent intent = new Intent(context, EarTagDetailActivity.class);
        intent.putExtra("id", applicationId);
        intent.putExtra("count", totalEarCount);
        intent.putExtra("type", isReadOver);
        intent.putExtra("columnApplication", columnApplication);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        recyclerView = findViewById(R.id.mRecyclerView);
        llLoadingLayout = (FrameLayout) findViewById(R.id.llLoadingLayout);
        applicationId = getIntent().getStringExtra("id");
        columnCattleApplication = (ColumnApplicationList) getIntent().getSerializableExtra("columnApplication");
        totalEarCount = getIntent().getIntExtra("count", 0);
        isReadOver = getIntent().getBooleanExtra("type", false);
        // The loading view is created in every mode but only added to the layout in the unread
        // mode.
        loadingView = BatchOperationHelper.getInstance(mActivity).createBottomLoadingUI();
        if (columnCattleApplication != null) {//外出出栏
            initToolbar("出栏牲畜");
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            List<String> labelNumberList = columnCattleApplication.getLabelNumberList();
            earTagDetailAdapter = new EarTagDetailAdapter(labelNumberList);
            recyclerView.setAdapter(earTagDetailAdapter);

        } else {//通过接口外出出栏
            initToolbar("出栏数量读取");
            // In unread mode the grid starts empty and is filled by the first fetch and by each
            // minute-tick refetch.
            if (!isReadOver) {//未读状态
                llLoadingLayout.addView(loadingView);
                recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
                earTagDetailAdapter = new EarTagDetailAdapter(new ArrayList<>());
                recyclerView.setAdapter(earTagDetailAdapter);
                columnEarListReceiver = new GetOutColumnEarListReceiver();
                // Registered only here and unregistered in onDestroy only when non-null, so the
                // other modes never register a receiver.
                registerReceiver(columnEarListReceiver, getIntentFilter());
            } else {//已读状态则显示对应的耳标明细
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                columnRecordListAdapter = new ColumnRecordListAdapter(new ArrayList<>());
                columnRecordListAdapter.setColumnRecord(false);
                recyclerView.setAdapter(columnRecordListAdapter);
                // The empty view shows until a fetch returns rows.
                EmptyViewUtils.bindEmptyView(mActivity, columnRecordListAdapter, R.mipmap.icon_not_ear);
            }
            // Runs once at start in both id-based modes; only the unread mode repeats it through
            // the receiver.
            getOutColumnEarList();
        }

    }


    /**
     * 获取通过接口出栏对应的耳标明细
     */
    private void getOutColumnEarList() {
        // Each call sends applicationId; the result arrives as an untyped object and is serialized
        // back to JSON so its shape can be checked.
        EnterpriseSideRequestUtils.getOutColumnEarList(mActivity, applicationId, new MyObserver<Object>(mActivity, false) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    String data = GsonUtils.toJson(result);
                    // Rows carrying a typeConfName field are detailed records and go to the record
                    // adapter, while a list of plain strings, for example two tag numbers, is
                    // parsed as tag strings for the grid.
                    if (data.contains("typeConfName")) {
                        List<ColumnRecordList> lists = GsonUtils.fromJson(data, new TypeToken<List<ColumnRecordList>>() {
                        }.getType());
                        // Only the read mode creates this adapter, so record data arriving in
                        // other modes is ignored.
                        if (columnRecordListAdapter != null) {
                            columnRecordListAdapter.setNewData(lists);
                        }
                    } else {
                        List<String> earList = GsonUtils.fromJson(data, new TypeToken<List<String>>() {
                        }.getType());
                        // A null or empty tag list keeps the previous grid contents instead of
                        // clearing them.
                        if (earList != null && !earList.isEmpty()) {
                            if (earTagDetailAdapter != null) {
                                // setNewData replaces the grid with the latest full list on each
                                // poll rather than appending to it.
                                earTagDetailAdapter.setNewData(earList);
                            }
                        }
                    }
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


    /**
     * 监听分钟级别的广播
     */
    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // The system sends ACTION_TIME_TICK once per minute, and it reaches only receivers
        // registered at runtime, which is why this filter is registered in code.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        return intentFilter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (columnEarListReceiver != null) {
            unregisterReceiver(columnEarListReceiver);
        }
        // Tears down the helper's views along with the loading view created from it.
        BatchOperationHelper.getInstance(mActivity).onDestroyView();
        if (loadingView != null) {
            loadingView = null;
        }
    }

    /**
     * 获取通过接口出栏耳标明细广播
     */
    private class GetOutColumnEarListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check ignores any other broadcast; each tick triggers one fetch.
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                getOutColumnEarList();
            }
        }
    }
}
