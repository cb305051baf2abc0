/*
 * Shows a paged list of bed-departure warnings for one farm selection. The list is narrowed by a
 * keyword, which comes from a label search screen or a QR scan, and by a farm chosen in a popup.
 * onGetIllegalDepartureList is the single loader: it sends the FarmInfo fields, mKeyWords and the
 * inherited mPageNo and mPageSize, replacing rows on a refresh and appending them on load-more.
 * Every filter change, onResume, pull-to-refresh and a successful ignore reset mPageNo to 1 before
 * reloading. Row actions from the adapter open detail, recording or processing screens, preview a
 * captured picture, or confirm and ignore a warning.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.adapter.IllegalDepartureAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.IllegalDepartureList;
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
 * @Description: 离床预警
 */
public class IllegalDepartureActivity extends BaseActivity implements OnRefreshLoadMoreListener, IllegalDepartureAdapter.OnIllegalDepartureListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private IllegalDepartureAdapter mIllegalDepartureAdapter;

    /**
     * Keyword sent with each list request, set by the label search or a QR scan. While it is
     * empty, list results may also toggle the screening bar.
     */
    private String mKeyWords = "";
    private AppCompatTextView tvCommonKeyWord;
    private ConstraintLayout clCommonScreenLayout;
    /**
     * Read without a null check by every list request, so the "data" extra must hold a FarmInfo
     * before onResume runs. It is later replaced by the farm picked in the screening popup.
     */
    private FarmInfo mFarmInfo;
    /**
     * Becomes true once a farm is picked in the popup and is never reset, which freezes the
     * screening bar's visibility from then on.
     */
    private boolean isClickFilter = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_illegal_departure;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.warning_go_away));

        clCommonScreenLayout = findViewById(R.id.clCommonScreenLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        tvCommonKeyWord = findViewById(R.id.tvCommonKeyWord);
        tvCommonKeyWord.setOnClickListener(onClickListener);
        // The scan button stays active on this screen; its result comes back as an event rather
        // than through a callback.
        findViewById(R.id.ivCommonScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);

        mFarmInfo = this.getIntent().getParcelableExtra("data");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mIllegalDepartureAdapter = new IllegalDepartureAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mIllegalDepartureAdapter);
        EmptyViewUtils.bindEmptyView(mActivity, mIllegalDepartureAdapter);
        mIllegalDepartureAdapter.setOnIllegalDepartureListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so a refresh after paging does not replace the list with a later
        // page.
        mPageNo = 1;
        onGetIllegalDepartureList(true);
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonScanQrCode:
                // 2034 is the code that onEventMainThread matches to pick up the scanned text.
                goToScanQRCodeActivity(2034);
                break;
            case R.id.tvCommonKeyWord:
                // Clearing before the search screen opens means the reload in onResume on return
                // stays unfiltered unless onSearchKey delivers a key.
                mKeyWords = "";
                tvCommonKeyWord.setText("");
                SearchFarmByLabelActivity.start((BaseActivity) mActivity, 3,
                        new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                            @Override
                            public void onSearchKey(String searchKey) {
                                IllegalDepartureActivity.this.tvCommonKeyWord.setText(searchKey);
                                IllegalDepartureActivity.this.mKeyWords = searchKey;
                                IllegalDepartureActivity.this.mPageNo = 1;
                                onGetIllegalDepartureList(true);
                            }
                        });
                break;
            case R.id.tvCommonScreening:
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int searchType, FarmInfo mFarmInfoNew) {
                        // Changes the farm but keeps mKeyWords, so any keyword filter still
                        // applies to the newly chosen farm.
                        IllegalDepartureActivity.this.mFarmInfo = mFarmInfoNew;
                        IllegalDepartureActivity.this.isClickFilter = true;
                        IllegalDepartureActivity.this.mPageNo = 1;
                        onGetIllegalDepartureList(true);
                    }
                });

                break;
            default:
                break;
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.getEventCode()) {
            // result of the QR code scan started in onViewClick
            case 2034:
                String scanKeyWord = (String) event.getData();
                // An empty scan result is ignored, leaving the current keyword and list unchanged.
                if (!TextUtils.isEmpty(scanKeyWord)) {
                    mKeyWords = scanKeyWord;
                    mPageNo = 1;
                    onGetIllegalDepartureList(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取离床预警列表
     */
    private void onGetIllegalDepartureList(final boolean isRefresh) {
        EnterpriseSideRequestUtils.offTheBarList(mActivity, mFarmInfo.getGroupCode(), mFarmInfo.getFarmId(), mFarmInfo.getCompanyId(),
                mFarmInfo.getHouseId(), mKeyWords, mPageNo, mPageSize, new MyObserver<List<IllegalDepartureList>>(mActivity) {
                    @Override
                    public void onSuccess(List<IllegalDepartureList> illegalDepartureLists) {
                        // A null list leaves the rows, empty view and screening bar as they were.
                        // On refresh, old rows are cleared before the new page is set; on
                        // load-more, the page is appended.
                        if (illegalDepartureLists != null) {
                            if (isRefresh) {
                                mIllegalDepartureAdapter.getData().clear();
                                mIllegalDepartureAdapter.setNewData(illegalDepartureLists);
                            } else {
                                mIllegalDepartureAdapter.addData(illegalDepartureLists);
                            }

                            boolean isEmptyList = mIllegalDepartureAdapter.getData().isEmpty();
                            // The bar is hidden only when the list is empty, no popup filter has
                            // been applied and no keyword is set. An empty result from a search or
                            // filter therefore keeps the controls visible so the user can change
                            // them.
                            if (!isClickFilter && TextUtils.isEmpty(mKeyWords)) {
                                clCommonScreenLayout.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // mTotalCount is what onLoadMore compares against to decide whether
                            // another page exists.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        // A failed load-more steps mPageNo back, for example from 4 to 3, so the
                        // next load-more requests the failed page again. Refresh failures leave it
                        // at 1.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterImage(msg, false);
                    }
                });
    }

    @Override
    public void onDepartureItemClick(final int operationType, final int position, final IllegalDepartureList mIllegalList) {
        // operationType selects the action. 1 opens alert data and 4 opens the processing screen,
        // both with the warning id and its type as a string. 2 opens the recording screen with the
        // device code and warning time, 3 confirms and then ignores, and 5 previews the captured
        // picture. Any other value does nothing.
        Intent intent = new Intent();
        if (1 == operationType) {
            intent.setClass(mActivity, ViewAlertDataActivity.class);
            intent.putExtra("id", mIllegalList.getId());
            intent.putExtra("type", String.valueOf(mIllegalList.getWarnType()));
            ActivityUtils.startActivity(intent);
        } else if (2 == operationType) {
            intent.setClass(mActivity, WarningRecordingActivity.class);
            intent.putExtra("code", mIllegalList.getDeviceCode());
            intent.putExtra("mTimeScale", mIllegalList.getWarnTime());
            ActivityUtils.startActivity(intent);
        } else if (3 == operationType) {
            // This screen always passes 2 as the item type of the ignore request.
            onShowIgnoreWarningDialog(2, mIllegalList.getId(),
                    String.valueOf(mIllegalList.getWarnType()));
        } else if (4 == operationType) {
            intent.setClass(mActivity, DepartureWarningProcessingActivity.class);
            intent.putExtra("id", mIllegalList.getId());
            intent.putExtra("type", String.valueOf(mIllegalList.getWarnType()));
            ActivityUtils.startActivity(intent);
        } else if (5 == operationType) {
            PictureSelectorUtils.previewOnePictureOfActivity(mActivity, mIllegalList.getCapture());
        }

    }


    /**
     * 展示忽略预警对话框
     *
     * @param itemType
     * @param warnId
     * @param warnType
     */
    private void onShowIgnoreWarningDialog(final int itemType, final String warnId, final String warnType) {
        String warningTitleMsg = StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, warningTitleMsg, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                // The ignore request runs only on the positive button; the negative button sends
                // nothing.
                onIgnoreWarning(itemType, warnId, warnType);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * 忽略预警
     *
     * @param itemType 操作类型
     * @param warnId   预警id
     * @param warnType 预警类型
     */
    private void onIgnoreWarning(int itemType, String warnId, String warnType) {
        // On success the list reloads from page 1 so it reflects the change; a failure only shows
        // the returned message.
        EnterpriseSideRequestUtils.onIgnoreWarning(mActivity, itemType, warnId, warnType, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object entity) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                IllegalDepartureActivity.this.mPageNo = 1;
                onGetIllegalDepartureList(true);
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


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With mPageSize 10 and mTotalCount 25, page 2 gives 20 < 25, so page 3 loads; page 3
        // gives 30 >= 25, which marks no more data.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onGetIllegalDepartureList(false);
        }
        // finishLoadMore runs in both branches, including right after
        // finishLoadMoreWithNoMoreData, and before the request's response arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 and ends the refresh animation without waiting for the
        // response.
        mPageNo = 1;
        onGetIllegalDepartureList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the PopupWindowUtils singleton to release its popup once this screen is destroyed.
        PopupWindowUtils.getInstance().onReleasePopupWindow();
    }
}
