/*
 * Lists purchase records filtered by the criteria held in one RecordScreenInfo, which is sent with
 * every request. The filter starts from purchaser and date extras. The keyword search and the
 * screening popup each update it and reload the list, and the QR scan event also reloads it.
 * Pull-to-refresh and every onResume reload the list as well. onLoadDataList replaces or appends
 * adapter rows from the response and shows the total count from the page info. Tapping a row opens
 * the detail screen for that record's label number and purchaser.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.SearchPurchaseRecordPopupWindow;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.PurchaseSearchLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.health.model.PurchaseScreenModel;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.PurchaseRecordListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseRecordList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.RecordScreenInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 采购记录列表activity
 */
public class PuchaseRecordListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        PurchaseRecordListAdapter.OnPurchaseRecordListItemClickListener {
    private TextView tvBigTitle;
    private ConstraintLayout clCommonScreenLayout;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private PurchaseRecordListAdapter recordAdapter;
    private AppCompatImageView ivWeightAbnormalScanQrCode;
    private AppCompatTextView tvWeightAbnormalScreenKey;
    /**
     * Holds every filter sent to getPurchaseRecordList; the callbacks change this one instance, so
     * earlier filters stay in place until overwritten.
     */
    private RecordScreenInfo screenInfo;
    /**
     * Label key shown in the keyword box; set by the search and scan paths and cleared when the
     * keyword box is tapped.
     */
    private String mLabelNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_puchase_record_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("采购记录");
        initView();
    }

    private void initView() {
        // Lets the window resize when the keyboard opens, so content is resized rather than
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        screenInfo = new RecordScreenInfo();
        // Missing extras leave these filters null.
        screenInfo.setPurchaserSort(getIntent().getStringExtra("purchaser"));
        screenInfo.setStartDate(getIntent().getStringExtra("startDate"));
        screenInfo.setEndDate(getIntent().getStringExtra("endDate"));

        tvBigTitle = findViewById(R.id.tvBigTitle);
        clCommonScreenLayout = findViewById(R.id.clCommonScreenLayout);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        // Only pull-to-refresh is wired: the record request sends no page number, so a load-more
        // would fetch the same rows again.
        mRefreshLayout.setOnRefreshListener(this);
        tvWeightAbnormalScreenKey = findViewById(R.id.tvCommonKeyWord);
        tvWeightAbnormalScreenKey.setOnClickListener(onClickListener);
        ivWeightAbnormalScanQrCode = findViewById(R.id.ivCommonScanQrCode);
        ivWeightAbnormalScanQrCode.setVisibility(View.INVISIBLE);
        ivWeightAbnormalScanQrCode.setOnClickListener(onClickListener);

        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        // The adapter starts empty; rows appear only once onLoadDataList succeeds.
        recordAdapter = new PurchaseRecordListAdapter(new ArrayList<>());
        recordAdapter.setOnPurchaseRecordListItemClickListener(this);
        mRecyclerView.setAdapter(recordAdapter);

        findViewById(R.id.ivCommonScanQrCode).setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail or search screen fetches the list
        // again with the current filters.
        onLoadDataList(true);
    }

    @Override
    protected void onViewClick(View view) {
        // Handles the three filter-bar controls by view id; any other id is ignored.
        switch (view.getId()) {
            case R.id.ivCommonScanQrCode:
                goToScanQRCodeActivity(2040);
                break;
            case R.id.tvCommonKeyWord:
                // The shown key is cleared before the search opens, so backing out without
                // choosing leaves the box blank.
                mLabelNumber = "";
                tvWeightAbnormalScreenKey.setText("");
                // Passes 12, the current purchaser and the date range to the search screen,
                // together with a callback that receives the chosen label.
                PurchaseSearchLabelActivity.start((BaseActivity) mActivity, 12, screenInfo.getPurchaserSort(), screenInfo.getStartDate(), screenInfo.getEndDate(), new PurchaseSearchLabelActivity.OnSearchLabelKeyListener() {
                    @Override
                    public void onSearchKey(String labelNumber) {
                        mLabelNumber = labelNumber;
                        tvWeightAbnormalScreenKey.setText(mLabelNumber);
                        // The chosen label is written into screenInfo so the reload filters on it.
                        screenInfo.setLabelNumberSort(mLabelNumber);
                        mPageNo = 1;
                        onLoadDataList(true);
                    }
                });
                break;
            case R.id.tvCommonScreening:
                SearchPurchaseRecordPopupWindow.getInstance().onShowPurchaseRecordScreenPopupWindow(mActivity, new SearchPurchaseRecordPopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(PurchaseScreenModel model) {
                        ZhoLogUtils.i("采购记录筛选参数 " + JSONUtil.toJsonStr(model));
                        // Each screening value overwrites its field in screenInfo with whatever
                        // the popup model returns, including for fields the user left unset.
                        screenInfo.setBreedIdSort(model.getBreedId());
                        screenInfo.setTypeIdSort(model.getTypeConfId());
                        screenInfo.setQualityLevelSort(model.getQualityLevel());
                        screenInfo.setPurchasePriceMin(model.getLeftPrice());
                        screenInfo.setPurchasePriceMax(model.getRightPrice());
                        screenInfo.setPurchaseWeightMin(model.getLeftWeight());
                        screenInfo.setPurchaseWeightMax(model.getRightWeight());
                        mPageNo = 1;
                        onLoadDataList(true);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadScan(MessageEvent messageboardMessageEvent) {
        // Code 2040 is the same code given to goToScanQRCodeActivity above; other codes fall
        // through untouched.
        switch (messageboardMessageEvent.getEventCode()) {
            case 2040:
                // getData is cast to String, so an event with this code must carry a String. An
                // empty or null scan changes nothing.
                String qrCode = (String) messageboardMessageEvent.getData();
                if (!TextUtils.isEmpty(qrCode)) {
                    mLabelNumber = qrCode;
                    mPageNo = 1;
                    tvWeightAbnormalScreenKey.setText(mLabelNumber);
                    onLoadDataList(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            onLoadDataList(false);
            mPageNo++;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page number is reset here, like the filter paths.
        mPageNo = 1;
        onLoadDataList(true);
        refreshLayout.finishRefresh();
    }

    /**
     * 获取采购记录列表数据
     **/
    public void onLoadDataList(final boolean isRefresh) {
        // With isRefresh true the response replaces all rows; with false it is appended to them.
        // Both branches skip a null list, leaving the current rows as they are.
        ZhoLogUtils.i("采购记录参数 " + JSONUtil.toJsonStr(screenInfo));
        EnterpriseSideRequestUtils.getPurchaseRecordList(mActivity, screenInfo, new MyObserver<List<PurchaseRecordList>>(mActivity) {
            @Override
            public void onSuccess(List<PurchaseRecordList> mList) {
                if (mList != null) {
                    if (isRefresh) {
                        recordAdapter.getData().clear();
                        recordAdapter.setNewData(mList);
                    } else {
                        recordAdapter.addData(mList);
                    }
                }
                ZhoLogUtils.i("采购记录列表 " + JSONUtil.toJsonStr(mList));
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // A null page info keeps the previous total and title; for example, a total of 25
                // shows 合计数量：25.
                if (pageBean != null) {
                    mTotalCount = pageBean.getTotalCount();
                    tvBigTitle.setText("合计数量：" + mTotalCount);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // On failure the current rows stay on screen and only the message is shown.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * @desc 列表点击事件回调
     **/
    @Override
    public void onPurchaseRecordRootClick(final int position, final PurchaseRecordList list) {
        // Only the label number and purchaser are passed to the detail screen; position is not
        // used.
        Intent intent = new Intent();
        intent.setClass(mActivity, PurchaseRecordDetailActivity.class);
        intent.putExtra("labelNumber", list.getLabelNumber());
        intent.putExtra("purchaser", list.getPurchaser());
        ActivityUtils.startActivity(intent);
    }
}
