/*
 * Shows a paged list of environmental-control device warnings for one farm selection. The list can
 * be narrowed by a device-code keyword and by a farm chosen from a popup. Every load goes through
 * getEnvironExceptionList, which sends the FarmInfo fields, the keyword and the inherited mPageNo
 * and mPageSize, then either replaces or appends the adapter data. onResume, pull-to-refresh, a
 * new keyword, a new filter and a successful ignore or deal action all reset mPageNo to 1 and
 * reload, while load-more moves to the next page. Row actions from the adapter either confirm and
 * ignore a warning or deal with it at once, and both refresh the list on success.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.DeviceSearchActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.adapter.EquipmentExceptionAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * @Description: 环控预警
 */
public class EquipmentExceptionActivity extends BaseActivity implements OnRefreshLoadMoreListener, EquipmentExceptionAdapter.OnEquipmentExceptionListener {


    /**
     * Device-code filter sent with each list request. Empty means no device filter, and it is
     * reset to empty whenever the keyword view is tapped.
     */
    private String mDeviceCodeKeyWord = "";

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private EquipmentExceptionAdapter mExceptionAdapter;
    private AppCompatTextView tvEquipmentScreenKey;
    private ConstraintLayout clEquipmentScreenKeyLayout;
    /**
     * Farm, company, house and group selection read by every list request. The default instance is
     * replaced in initViewsAndEvents by the "data" intent extra, and later by the farm chosen in
     * the screening popup. The caller must supply that extra, because the request reads its
     * getters without a null check.
     */
    private FarmInfo mFarmInfo = new FarmInfo();
    /**
     * Set once a farm is picked in the screening popup and never cleared. After that, list results
     * no longer change the screening bar's visibility.
     */
    private boolean isClickFilter = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_environmenta_control;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.warning_environmental));
        // Overwrites the default FarmInfo before onResume issues the first list request.
        mFarmInfo = this.getIntent().getParcelableExtra("data");
        clEquipmentScreenKeyLayout = findViewById(R.id.clCommonScreenLayout);
        tvEquipmentScreenKey = findViewById(R.id.tvCommonKeyWord);
        tvEquipmentScreenKey.setOnClickListener(onClickListener);
        // INVISIBLE rather than GONE hides the scan button but keeps its space in the layout.
        findViewById(R.id.ivCommonScanQrCode).setVisibility(View.INVISIBLE);
        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));

        mExceptionAdapter = new EquipmentExceptionAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mExceptionAdapter);
        mExceptionAdapter.setOnEquipmentExceptionListener(this);

        // Binding here covers the first empty result; the null-list branch of the request binds
        // the empty view again.
        EmptyViewUtils.bindEmptyView(mActivity, mExceptionAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, dropping any pages added by
        // load-more.
        mPageNo = 1;
        getEnvironExceptionList(true);
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvCommonKeyWord:
                // The keyword and its label are cleared before the search screen opens, so the
                // next reload is unfiltered unless onSearchKey supplies a new code.
                mDeviceCodeKeyWord = "";
                tvEquipmentScreenKey.setText("");
                DeviceSearchActivity.start((BaseActivity) mActivity, new DeviceSearchActivity.OnDeviceSearchListener() {
                    @Override
                    public void onSearchKey(String deviceCode) {
                        EquipmentExceptionActivity.this.tvEquipmentScreenKey.setText(deviceCode);
                        EquipmentExceptionActivity.this.mDeviceCodeKeyWord = deviceCode;
                        EquipmentExceptionActivity.this.mPageNo = 1;
                        getEnvironExceptionList(true);
                    }
                });
                break;
            case R.id.tvCommonScreening:
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int searchType, FarmInfo mFarmInfoNew) {
                        EquipmentExceptionActivity.this.mFarmInfo = mFarmInfoNew;
                        EquipmentExceptionActivity.this.isClickFilter = true;

                        // Goes through onRequestRefreshList so the refresh layout's no-more-data
                        // state is also reset for the new farm.
                        EquipmentExceptionActivity.this.onRequestRefreshList();
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 获取环控异常
     */
    private void getEnvironExceptionList(final boolean isClear) {
        EnterpriseSideRequestUtils.environmentalControlListNew(mActivity, mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(),
                mFarmInfo.getFarmId(), mFarmInfo.getHouseId(), mDeviceCodeKeyWord, mPageNo, mPageSize, new MyObserver<EnvironmentalControlEarlyWarningBean>(mActivity) {
                    @Override
                    public void onSuccess(EnvironmentalControlEarlyWarningBean environmentalControl) {
                        if (environmentalControl != null) {
                            if (environmentalControl.getDataList() != null) {
                                // On a refresh, old rows are cleared before setNewData so they
                                // never mix with page 1; on load-more, the page is appended after
                                // the rows already shown.
                                if (isClear) {
                                    mExceptionAdapter.getData().clear();
                                    mExceptionAdapter.setNewData(environmentalControl.getDataList());
                                } else {
                                    mExceptionAdapter.addData(environmentalControl.getDataList());
                                }
                            } else {
                                // A null data list clears the rows whatever isClear is and rebinds
                                // the empty view, so a null list on load-more also empties the
                                // screen.
                                mExceptionAdapter.getData().clear();
                                EmptyViewUtils.bindEmptyView(mActivity, mExceptionAdapter);
                            }

                            // Before any farm filter is chosen, the screening bar is hidden when
                            // the list is empty. After filtering its visibility is left as it was,
                            // so an empty filtered result still leaves the filter controls on
                            // screen.
                            boolean isEmptyList = mExceptionAdapter.getData().isEmpty();
                            if (!isClickFilter) {
                                clEquipmentScreenKeyLayout.setVisibility(isEmptyList ? View.GONE : View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // mTotalCount drives the end-of-list check in onLoadMore.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        // A failed load-more rolls mPageNo back so the next load-more asks for the
                        // same page again; for example, failing on page 3 returns mPageNo to 2.
                        if (!isClear && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }


    @Override
    public void onEquipmentException(EnvironmentalControlEarlyWarningBean.DataListBean mDataListBean,
                                     int position, boolean isChasePressureBar) {
        // A pressure-bar action asks for confirmation and then ignores the warning. Any other
        // action deals with it at once without a dialog. Both send only the row's device code.
        if (isChasePressureBar) {
            onShowIgnoreWarningDialog(true, mDataListBean.getDeviceCode());
        } else {
            onIgnoreOrDealWithWarning(false, mDataListBean.getDeviceCode());
        }
    }

    /**
     * 展示忽略预警对话框
     *
     * @param isIgnore
     * @param itemCode
     */
    private void onShowIgnoreWarningDialog(final boolean isIgnore, final String itemCode) {
        String warningTitleMsg = StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, warningTitleMsg, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onIgnoreOrDealWithWarning(isIgnore, itemCode);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * 忽略或处理预警
     */
    private void onIgnoreOrDealWithWarning(boolean isIgnore, String deviceCode) {
        // isIgnore true sends status "1" and false sends "2". On success the list reloads from
        // page 1.
        EnterpriseSideRequestUtils.onEquipmentExceptionIgnored(mActivity, deviceCode, isIgnore ? "1" : "2", new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object entity) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                onRequestRefreshList();
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    private void onRequestRefreshList() {
        mPageNo = 1;
        // Clearing the no-more-data flag lets load-more run again after the reload, since an
        // earlier result may have set it.
        mRefreshLayout.setNoMoreData(false);
        getEnvironExceptionList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops when the pages loaded so far cover the total. With mPageSize 10 and mTotalCount
        // 25, page 2 gives 20 < 25, so page 3 is requested; on the next call 30 >= 25 ends
        // loading.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            getEnvironExceptionList(false);
            // finishLoadMore runs right after the request is sent, not when its response arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 and ends the refresh animation without waiting for the
        // response.
        mPageNo = 1;
        getEnvironExceptionList(true);
        refreshLayout.finishRefresh();
    }

}
