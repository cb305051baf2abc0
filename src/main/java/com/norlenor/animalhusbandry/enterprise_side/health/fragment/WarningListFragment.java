/*
 * Shows one page of health warnings, pending or processed depending on the "type" argument,
 * through a WarningListAdapter and the paging fields mPageNo, mPageSize and mTotalCount inherited
 * from BaseListFragment. onGetHealthRecentList fetches a page for mFarmInfo and the ear-tag search
 * text. The parent calls onRefreshDateByScreening or onRefreshDateByLabelNumber to change those
 * two values and reload from page 1. As the adapter's listener, it maps click types to lighting
 * the tag, ignoring the warning, opening treatment registration, or a permission check followed by
 * the electronic file page.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.loadH5.X5WebElectronicFileActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.adapter.WarningListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.HealthDealBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 健康预警待/已处理列表
 */
public class WarningListFragment extends BaseListFragment implements WarningListAdapter.OnWarningItemClickListener {

    // 是否为已处理
    private boolean isProcessed;
    private WarningListAdapter mWarningListAdapter;
    // 耳标搜索条件
    private String mSearchLabelNumber = "";

    /**
     * The farm used for every list request. It is set in doBusiness and replaced by each refresh
     * method.
     */
    private FarmInfo mFarmInfo;

    /**
     * 创建WarningListFragment对象
     *
     * @param isProcessed isProcessed 待处理列表-false，已处理列表-true
     * @return WarningListFragment对象
     */
    public static WarningListFragment getInstance(boolean isProcessed) {
        // The flag is stored in the fragment arguments under "type" and read back in doBusiness;
        // arguments are kept when Android recreates the fragment.
        WarningListFragment mFragment = new WarningListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isProcessed);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void doBusiness(Bundle bundle) {
        // Must be read before the adapter is built, because the adapter's mode is fixed by its
        // constructor.
        isProcessed = getArguments().getBoolean("type");
        SmartRefreshLayout.LayoutParams topParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // LayoutParams margins are in pixels, so this is 8 px, not 8 dp.
        topParams.topMargin = 8;
        mWarningListAdapter = new WarningListAdapter(new ArrayList<>(), isProcessed);
        mRecyclerView.setAdapter(mWarningListAdapter);
        mWarningListAdapter.setOnWarningItemClickListener(this::onWarningItemClick);
        EmptyViewUtils.bindEmptyView(_mActivity, mWarningListAdapter);
        // The first request uses the app's current farm; the parent can replace it later through
        // the refresh methods.
        mFarmInfo = AnimalHusbandryApp.getApp().getFarmBean();
        // 请求健康预警列表
        onGetHealthRecentList(true);
    }

    /**
     * Both public refresh methods come through here, and so the list request always goes through
     * one path.
     */
    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        onGetHealthRecentList(isRefresh);
    }

    /**
     * 养殖场筛选刷新健康预警数据
     *
     * @param labelNumber 耳标ID
     */
    public void onRefreshDateByScreening(String labelNumber) {
        mSearchLabelNumber = labelNumber;
        // Paging starts over at page 1 before the request, so the refreshed list begins at the
        // top.
        mPageNo = 1;
        // Reads the farm that HealthWarningFragment saved through UserInfoUtils just before
        // calling this method.
        mFarmInfo = UserInfoUtils.getFarmInfo();
        onRefreshOrLoadMoreData(true);
    }


    /**
     * 耳标搜索后刷新数据(默认当前显示的养殖场信息)
     *
     * @param labelNumber 耳标ID
     */
    public void onRefreshDateByLabelNumber(String labelNumber) {
        mSearchLabelNumber = labelNumber;
        mPageNo = 1;
        // Goes back to the app's current farm, dropping any farm that was picked from the
        // screening popup.
        mFarmInfo = AnimalHusbandryApp.getApp().getFarmBean();
        onRefreshOrLoadMoreData(true);
    }

    /**
     * 获取健康预警列表
     */
    private void onGetHealthRecentList(final boolean isRefresh) {
        // The request flag is the inverse of isProcessed, so true asks for pending warnings and
        // false for processed ones.
        EnterpriseSideRequestUtils.healthRecentListNew(_mActivity, !isProcessed,
                mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(),
                mFarmInfo.getFarmId(), mFarmInfo.getHouseId(), mSearchLabelNumber,
                mPageNo, mPageSize,
                new MyObserver<HealthDealBean>(_mActivity) {
                    @Override
                    public void onSuccess(HealthDealBean healthDealBean) {
                        if (healthDealBean != null) {
                            // The total is kept for the base class's paging.
                            mTotalCount = healthDealBean.getTotalCount();
                            // A null data list leaves the shown items untouched.
                            if (healthDealBean.getData() != null) {
                                if (isRefresh) {
                                    // A refresh replaces the list with the returned page; a
                                    // load-more appends the page to the end.
                                    mWarningListAdapter.getData().clear();
                                    ArrayList<DataBean> list = healthDealBean.getData();
                                    mWarningListAdapter.setNewData(list);
                                } else {
                                    ArrayList<DataBean> list = healthDealBean.getData();
                                    mWarningListAdapter.addData(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable throwable, String errorMessage) {
                        // After a failed load-more, mPageNo is rolled back by one, e.g. 3 becomes
                        // 2. Refreshes and page 1 keep their value.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMessage);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 健康预警列表项点击回调
     *
     * @param clickType 1-点亮耳标,2-忽略预警,3-处理,4-展示健康处理记录
     * @param position  当前rv点击的position
     * @param item     当前点击数据源DataBean
     */
    @Override
    public void onWarningItemClick(int clickType, int position, DataBean item) {
        // Click types come from WarningListAdapter: 1 lights the tag, 2 ignores, 3 processes, 4
        // shows records.
        switch (clickType) {
            case 1:
                // 点亮耳标
                onClickLightUpEarTag(item.getLabelNumber(), position);
                break;
            case 2:
                // 忽略预警
                onIgnoringHealthWarnings(item.getMarkId());
                break;
            case 3:
                // 处理，跳转治疗登记页面
                String labelFlagId = "&checkNumber=1&labelNumber=" + item.getLabelNumber() +
                        "&markId=" + item.getMarkId();
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.treatment_registration),
                        "Control317",
                        13, item.getLabelNumber(), item.getMarkId(), labelFlagId);
                break;
            case 4:
                // 跳转健康处理记录，需要先请求是否有权限查看的接口
                onCheckAnimalStatus(item);
                break;
        }
    }

    /**
     * 校验能否查看，通过后打开电子档案
     */
    private void onCheckAnimalStatus(DataBean item) {
        // The file page opens only if this check succeeds; on failure, only the server's message
        // is shown.
        EnterpriseSideRequestUtils.onCheckAnimalStatus(_mActivity, item.getMarkId(),
                new MyObserver<Object>(_mActivity) {
                    @Override
                    public void onSuccess(Object object) {
                        String leftTitle = StringUtils.getString(R.string.electronic_livestock_records);
                        String menuPermission = MenuConfigUtils.getInstance().getElectronicFilePermission();
                        // e.g. label "L1", mark "M1" and permission string "P" give
                        // "&id=L1&mark=M1&permissionStr=P".
                        String params = "&id=" + item.getLabelNumber() + "&mark=" + item.getMarkId() + "" +
                                "&permissionStr=" + menuPermission;
                        X5WebElectronicFileActivity.start(_mActivity, leftTitle,
                                "animalFilecc", 11,
                                params);
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable throwable, String errorMessage) {
                        ZhoRonToast.getInstance().showCenterText(errorMessage);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }


    /**
     * 点击点亮耳标
     *
     * @param labelFlagId 耳标号
     * @param position    当前点击的position
     */
    private void onClickLightUpEarTag(String labelFlagId, int position) {
        // Sends the light-up command for the record's ear tag number.
        EnterpriseSideRequestUtils.onLightUpLabel(_mActivity, labelFlagId,
                new MyObserver<String>(_mActivity) {
                    @Override
                    public void onSuccess(String result) {
                        // Looks the item up again by the position captured at click time, and
                        // null-checks it in case that position no longer holds an item.
                        DataBean item = mWarningListAdapter.getItem(position);
                        if (item != null) {
                            // Marks the item as lit locally, so the rebind triggered below shows
                            // the lit style without reloading the list.
                            item.setLightUp(1);
                        }
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
                        mWarningListAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable throwable, String errorMessage) {
                        ZhoRonToast.getInstance().showCenterText(errorMessage);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 忽略高危预警
     *
     * @param markId 标记ID
     */
    private void onIgnoringHealthWarnings(String markId) {
        // Asks the server to ignore the warning identified by its mark id.
        EnterpriseSideRequestUtils.onIgnoringHealthWarnings(_mActivity, markId,
                new MyObserver<DiseaseBean>(_mActivity) {
                    @Override
                    public void onSuccess(DiseaseBean billBean) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                        // Reloads the whole list because the ignored warning should leave the
                        // pending list; paging restarts from the first page.
                        mPageNo = 1;
                        // A full reload rather than a local removal, so the total count is
                        // refreshed too.
                        onGetHealthRecentList(true);
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable throwable, String errorMessage) {
                        ZhoRonToast.getInstance().showCenterText(errorMessage);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

}
