/*
 * Lists livestock reported as having left illegally, using a paged pull-to-refresh list of three
 * records per page. The LatLng passed to start is read back from the intent and handed to the
 * adapter. A hint line above the list appears only while the latest page has rows. The first load
 * runs in append mode from initViewsAndEvents, and later refreshes replace the list. On failure, a
 * load-more rolls its page number back, and each row's track button opens the route trajectory for
 * that record's mark id.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.warning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.location.RouteTrajectoryActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.HistoryRecordAdapter;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LeaveIllegallyLivestockActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private TextView tvHintMessage;

    private HistoryRecordAdapter adapter;

    /**
     * Position taken from the launching intent and passed to the adapter. It is null when the
     * activity is started without the "latLng" extra.
     */
    private LatLng latLng;

    /**
     * Entry point that stores the position under the "latLng" key, the same key initViewsAndEvents
     * reads it back from.
     */
    public static void start(Context context, LatLng latLng) {
        Intent intent = new Intent(context, LeaveIllegallyLivestockActivity.class);
        intent.putExtra("latLng", latLng);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_leave_illegally_livestock;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("非法离开牲畜");

        tvHintMessage = findViewById(R.id.tvHintMessage);


        // Fills the hint line with a 12-sized message. Whether it is shown is decided later by
        // each response.
        SpanUtils.with(tvHintMessage)
                .append("以下牲畜发生非法离开，请及时前往非法离开预警处理情况")
                .setFontSize(12, true)
                .create();

        recyclerView = findViewById(R.id.mRecyclerView);

        refreshLayout = findViewById(R.id.mRefreshLayout);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        //3.创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        //4.设置布局管理
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HistoryRecordAdapter(new ArrayList<>());

        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Read back as a Parcelable under the same key that start uses.
        latLng = getIntent().getParcelableExtra("latLng");

        adapter.setLatLng(latLng);

        // Sets the message the list shows while it has no rows, meaning no animal is outside the
        // safe range.
        EmptyViewUtils.bindEmptyView(mActivity, adapter, "无牲畜发生非法离开，牲畜处在安全范围内", true);

        //5.设置适配器
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this::onItemChildClick);

        //获取位置搜索列表
        getLocationSearchList(false);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MarkRecordModel markRecordModel = (MarkRecordModel) adapter.getData().get(position);
        int viewId = view.getId();
        if (viewId == R.id.tvTrack) {
            // Opens the trajectory screen keyed by the clicked record's mark id.
            RouteTrajectoryActivity.start(mActivity, markRecordModel.getMarkId());
        }
    }

    /**
     * 获取位置搜索列表
     */
    private void getLocationSearchList(final boolean isRefresh) {
        // The page size is forced to 3 on every request, so the paging check in onLoadMore also
        // works in steps of three.
        mPageSize = 3;
        // Sends an empty string as the first query argument along with the current page and size.
        EnterpriseSideRequestUtils.getLocationSearchList(mActivity, "", mPageNo, mPageSize, new MyObserver<List<MarkRecordModel>>(mActivity) {


            @Override
            public void onSuccess(List<MarkRecordModel> data) {
                // A null body is ignored. An empty page hides the hint, and it clears the list
                // only when refreshing, so the empty view appears. During load-more the rows
                // already loaded are kept.
                if (data != null) {
                    if (!data.isEmpty()) {
                        tvHintMessage.setVisibility(View.VISIBLE);
                        if (isRefresh) {
                            adapter.getData().clear();
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                    } else {
                        tvHintMessage.setVisibility(View.GONE);
                        if (isRefresh) {
                            adapter.setNewData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null) {
                    return;
                }
                // Stores the server's total record count, which onLoadMore compares against pages
                // × size.
                mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // If a load-more fails, the page counter is moved back so that the next load-more
                // asks for the same page again. For example, if page 3 fails, mPageNo returns to
                // 2. A refresh or the first page is left unchanged.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // With three records per page and a total of 7: at page 2, 6 < 7, so page 3 is requested;
        // at page 3, 9 ≥ 7, so the footer reports no more data.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            mPageNo++;
            //获取位置搜索列表
            getLocationSearchList(false);
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to the first page so that the refresh reloads page 1 in replace mode.
        mPageNo = 1;

        //获取位置搜索列表
        getLocationSearchList(true);

        refreshlayout.finishRefresh();
    }

}
