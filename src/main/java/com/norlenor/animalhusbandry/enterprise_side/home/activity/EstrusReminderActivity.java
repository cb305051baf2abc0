/*
 * Shows a paged list of estrus reminders for the farm passed in the "data" extra. Every reload
 * sets mPageNo to 1 and sends a request built from the farm's group, company, farm and house ids
 * plus mKeyWords. The keyword comes from the label search screen or from a scan result with event
 * code 2040, and the farm screening popup can replace the whole FarmInfo. Refreshed pages replace
 * the adapter rows and load-more pages are appended, using the same page-count check as the other
 * list screens.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.EstrusReminderAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.EstrusReminderList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//发情提醒

public class EstrusReminderActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private EstrusReminderAdapter mEstrusReminderAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Label keyword; the empty string means no keyword filter.
     */
    private String mKeyWords = "";
    /**
     * Source of all four ids in the request; it starts as the intent's "data" extra and is
     * replaced by the farm picked in the screening popup.
     */
    private FarmInfo mFarmInfo;
    private ConstraintLayout clCommonScreenLayout;
    private AppCompatTextView tvEquipmentScreenKey;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_estrus_reminder;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.estrus_reminder));
        clCommonScreenLayout = (ConstraintLayout) findViewById(R.id.clCommonScreenLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        tvEquipmentScreenKey = (AppCompatTextView) findViewById(R.id.tvCommonKeyWord);
        tvEquipmentScreenKey.setOnClickListener(onClickListener);
        findViewById(R.id.ivCommonScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);
        mFarmInfo = getIntent().getParcelableExtra("data");
        mEstrusReminderAdapter = new EstrusReminderAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mEstrusReminderAdapter);
        EmptyViewUtils.bindEmptyView(mActivity, mEstrusReminderAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPageNo = 1;
        // Reloads page 1 each time the activity resumes, so the list is refetched after returning
        // from the search or scan screens.
        onGetEstrusReminder(true);
    }

    //获取发情提醒
    private void onGetEstrusReminder(boolean isRefresh) {
        EnterpriseSideRequestUtils.getEstrusReminderList(mActivity, mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(), mFarmInfo.getFarmId(),
                mFarmInfo.getHouseId(), mKeyWords, mPageNo, mPageSize, new MyObserver<List<EstrusReminderList>>(mActivity) {
                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // The total drives the end-of-list check in onLoadMore; a null page
                            // bean keeps the previous value.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onSuccess(List<EstrusReminderList> estrusReminderLists) {
                        // A null list leaves rows and the screen bar as they were; on refresh the
                        // old rows are cleared before the new page is set.
                        if (estrusReminderLists != null) {
                            if (isRefresh) {
                                mEstrusReminderAdapter.getData().clear();
                                mEstrusReminderAdapter.setNewData(estrusReminderLists);
                            } else {
                                mEstrusReminderAdapter.addData(estrusReminderLists);
                            }
                            // The common screen bar stays visible so the filters can still be
                            // changed when the adapter ends up with no rows.
                            clCommonScreenLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable error, String message) {
                        // Rolls back the page increment from onLoadMore so the failed page is
                        // requested again next time.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonScanQrCode:
                goToScanQRCodeActivity(2040);
                break;
            case R.id.tvCommonKeyWord:
                // The keyword and its label are cleared before the search screen opens; only the
                // callback sets a new key and triggers a reload.
                mKeyWords = "";
                tvEquipmentScreenKey.setText("");
                SearchFarmByLabelActivity.start(((BaseActivity) mActivity), 9, "",
                        new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                            @Override
                            public void onSearchKey(String key) {
                                tvEquipmentScreenKey.setText(key);
                                mKeyWords = key;
                                mPageNo = 1;
                                onGetEstrusReminder(true);
                            }
                        });
                break;
            case R.id.tvCommonScreening://筛选
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int position, FarmInfo farmInfo) {
                        // The whole FarmInfo is swapped, so the group code, company, farm and
                        // house ids in later requests all come from the picked farm.
                        mFarmInfo = farmInfo;
                        mPageNo = 1;
                        onGetEstrusReminder(true);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadScan(MessageEvent messageEvent) {
        if (messageEvent.getEventCode() == 2040) {//扫描结果
            String scanResultStr = (String) messageEvent.getData();
            if (!TextUtils.isEmpty(scanResultStr)) {
                // Only a non-empty scan result for event code 2040 is used; it becomes the
                // keyword, is shown in the label and reloads page 1.
                mKeyWords = scanResultStr;
                mPageNo = 1;
                tvEquipmentScreenKey.setText(scanResultStr);
                onGetEstrusReminder(true);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with 25 records and a page size of 10, page 3 gives 30 >= 25, so no more data
        // is reported; finishLoadMore is then called in both branches.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onGetEstrusReminder(false);
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        onGetEstrusReminder(true);
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the screening popup held by the shared PopupWindowUtils instance when the
        // activity is destroyed.
        PopupWindowUtils.getInstance().onReleasePopupWindow();
    }
}
