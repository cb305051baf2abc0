/*
 * Shows a paged list of weight-abnormal records and lets the user narrow it by label number, by
 * farm, house and column, and by a date range, all held in string fields that start empty. Every
 * load goes through onGetWeightAbnormalList, which sends the current filters with mPageNo and
 * mPageSize and either replaces the rows or appends the next page; onResume, pull-to-refresh, a
 * new filter and a successful ignore all set mPageNo to 1 first. Each row can have its warning
 * ignored after a confirm dialog, open a bottom sheet leading to column transfer or a culling web
 * page, or open a details screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.ElectronicFileScreen;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.WeightAbnormalAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transfer.ColumnTransferActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重异常列表
 */
public class WeightAbnormalActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        WeightAbnormalAdapter.OnWeightAbnormalItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ConstraintLayout clCommonScreenLayout;
    private AppCompatTextView tvWeightAbnormalScreenKey;
    private AppCompatImageView ivWeightAbnormalScanQrCode;

    /**
     * Farm passed in as the "data" extra; when absent, company and group code are sent as empty
     * strings and mFarmId stays empty until the filter popup sets it.
     */
    private FarmInfo mFarmInfo;
    private WeightAbnormalAdapter mWeightAbnormalAdapter;
    /**
     * Filter values sent with every list request; an unset filter is sent as an empty string.
     */
    private String mLabelNumber = "";
    private String mFarmId = "";
    private String mHouseId = "";
    private String mColumnId = "";
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Set true by the first popup filter and never reset; from then on loads no longer change the
     * filter bar's visibility, so a filter that matches nothing leaves the bar as it was.
     */
    private boolean isClickFilter = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weight_abnormal;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.abnormal_body_weight));

        mFarmInfo = getIntent().getParcelableExtra("data");
        clCommonScreenLayout = findViewById(R.id.clCommonScreenLayout);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));

        tvWeightAbnormalScreenKey = findViewById(R.id.tvCommonKeyWord);
        tvWeightAbnormalScreenKey.setOnClickListener(onClickListener);
        ivWeightAbnormalScanQrCode = findViewById(R.id.ivCommonScanQrCode);
        // INVISIBLE rather than GONE keeps the scan icon's space in the shared filter bar.
        ivWeightAbnormalScanQrCode.setVisibility(View.INVISIBLE);
        ivWeightAbnormalScanQrCode.setOnClickListener(onClickListener);
        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mWeightAbnormalAdapter = new WeightAbnormalAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mWeightAbnormalAdapter);
        mWeightAbnormalAdapter.setOnWeightAbnormalItemClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, mWeightAbnormalAdapter);

        if (mFarmInfo != null) {
            // Starts the farm filter at the passed-in farm; a farm chosen in the popup replaces
            // it.
            mFarmId = mFarmInfo.getFarmId();
        }
    }

    /**
     * Reloads on every return to the screen, so changes made in detail, transfer or culling
     * screens show up. It refreshes from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNo = 1;
        onGetWeightAbnormalList(true);
    }

    /**
     * isRefresh true replaces the adapter's rows with the answer, false appends it as the next
     * page. Company and group code are read from mFarmInfo, which is only set at start, so they
     * stay the same for the screen's life.
     */
    private void onGetWeightAbnormalList(final boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetWeightAbnormalList(mActivity, mLabelNumber, mFarmInfo != null ? mFarmInfo.getCompanyId() : "",
                mFarmInfo != null ? mFarmInfo.getGroupCode() : "",
                mFarmId, mHouseId, mColumnId, mStartTime, mEndTime, mPageNo, mPageSize, new MyObserver<List<WeightAbnormalList>>(mActivity) {
                    @Override
                    public void onSuccess(List<WeightAbnormalList> list) {
                        if (list != null) {
                            if (isRefresh) {
                                mWeightAbnormalAdapter.getData().clear();
                                mWeightAbnormalAdapter.setNewData(list);
                            } else {
                                mWeightAbnormalAdapter.addData(list);
                            }

                            // Until a popup filter has been used, the bar shows only when rows
                            // exist: a load leaving the list empty hides it, and a later page-1
                            // load with rows shows it again.
                            boolean isRefreshTrue = mWeightAbnormalAdapter.getData().isEmpty();
                            if (!isClickFilter) {
                                clCommonScreenLayout.setVisibility(isRefreshTrue ? View.GONE : View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        // A failed page load steps mPageNo back so the next load-more asks for the
                        // same page again: page 3 fails, mPageNo returns to 2, the next onLoadMore
                        // moves it to 3. A failed refresh stays at page 1.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }
        });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommonKeyWord: {
                // The label filter is cleared as soon as the label search screen opens, so any
                // reload before onSearchKey delivers a key runs without a label; a delivered key
                // then reloads from page 1.
                mLabelNumber = "";
                tvWeightAbnormalScreenKey.setText("");
                SearchFarmByLabelActivity.start((BaseActivity) mActivity, 8, new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                    @Override
                    public void onSearchKey(String key) {
                        mLabelNumber = key;
                        tvWeightAbnormalScreenKey.setText(mLabelNumber);
                        mPageNo = 1;
                        onGetWeightAbnormalList(true);
                    }
                });
                break;
            }
            case R.id.tvCommonScreening: {
                // A confirmed choice replaces farm, house and column and sends the min and max
                // days as start and end time, then reloads from page 1 and sets isClickFilter.
                PopupWindowUtils.getInstance().onMilkYieldScreeningWindow(mActivity, false, new PopupWindowUtils.OnMilkYieldScreeningListener() {
                    @Override
                    public void onMilkYieldScreening(ElectronicFileScreen screenBean) {
                        mFarmId = screenBean.getmFarmId();
                        mHouseId = screenBean.getmHouseId();
                        mColumnId = screenBean.getmColumnId();
                        mStartTime = screenBean.getmMinDay();
                        mEndTime = screenBean.getmMaxDay();
                        mPageNo = 1;
                        isClickFilter = true;
                        onGetWeightAbnormalList(true);
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is stopped at once, before the request, so it does not wait for the answer.
        refreshLayout.finishRefresh();
        mPageNo = 1;
        onGetWeightAbnormalList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page only while rows remain beyond those already asked for: with
        // mTotalCount 25 and a page size of 10, page 1 gives 25 > 10 and page 2 loads, page 2
        // gives 25 > 20 and page 3 loads, page 3 gives 25 > 30, false, and nothing more loads.
        // finishLoadMore runs in both cases.
        if (mTotalCount > mPageNo * mPageSize) {
            mPageNo += 1;
            onGetWeightAbnormalList(false);
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onAbnormalItemClick(boolean isIgnoreTrue, int position, WeightAbnormalList bean) {
        // isIgnoreTrue leads to the confirm-then-ignore path; otherwise a bottom sheet handles
        // positions 1 and 2, and any other position does nothing.
        final String itemId = bean.getId();
        final String labelNumber = bean.getLabelNumber();
        if (isIgnoreTrue) {
            onShowIgnoreWarningDialog(itemId);
        } else {
            DialogUtils.getInstance().onShowBottomDialog(mActivity, "分栏处理", "淘汰处理", new DialogUtils.OnBottomDialogItemClickListener() {
                @Override
                public void onBottomItemClick(int clickPosition) {
                    if (1 == clickPosition) {
                        // Column transfer opens with a fixed 0; nothing from the selected row is
                        // passed.
                        ColumnTransferActivity.start(mActivity, 0);
                    } else if (2 == clickPosition) {
                        // The row's label number travels as the trailing "&labelNumber=" text
                        // argument; it was captured in a final local so the callback still has it
                        // when the sheet item is tapped.
                        X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.Culling), "eliminated", 6,
                                "&labelNumber=" + labelNumber);
                    }
                }
            });
        }
    }

    @Override
    public void onWeightAbnormalRootClick(int position, WeightAbnormalList bean) {
        // Details receive only the row's id and markId, as the "id" and "markId" extras.
        String itemId = bean.getId();
        String markId = bean.getMarkId();
        Intent intent = new Intent(mActivity, WeightAbnormalDetailsActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("markId", markId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Only the positive button acts; the negative one leaves the record untouched.
     */
    private void onShowIgnoreWarningDialog(final String mItemId) {
        String tips = StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, tips, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(@NonNull Dialog dialog) {
                onIgnoreWarning(mItemId);
            }

            @Override
            public void onNegativeClick(@NonNull Dialog dialog) {

            }
        });
    }

    /**
     * 忽略
     */
    private void onIgnoreWarning(String id) {
        // On success the list reloads from page 1, so the ignored record's new state comes from
        // the server rather than from a local edit; on failure the list is left as it was and the
        // message is shown.
        EnterpriseSideRequestUtils.onIgnoreWeightAbnormality(mActivity, id, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                mPageNo = 1;
                onGetWeightAbnormalList(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }
}
