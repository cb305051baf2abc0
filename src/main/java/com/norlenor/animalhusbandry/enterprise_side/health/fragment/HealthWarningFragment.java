/*
 * Shows the health warning screen: counts of today's, this month's and all warnings for a farm,
 * above two tabbed WarningListFragment pages, pending at index 0 and processed at index 1. It
 * keeps the ear-tag search text and a flag telling whether a farm was picked from the screening
 * popup. On becoming visible, switching tabs, searching or picking a farm, it reloads the selected
 * page from page one through one of two refresh methods chosen by that flag. Becoming visible
 * always resets the flag, so the screen goes back to the app's current farm.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.HealthWarnBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康预警-高危警报
 */
public class HealthWarningFragment extends BaseFragment implements OnTabSelectListener {

    /**
     * tvHealthScreeningKey shows the current ear-tag search text. The last three hold the summary
     * counts filled by getHealthWarnData.
     */
    private AppCompatTextView tvHealthScreeningKey,
            tvHealthScreening, tvTodayWarning, tvMonthlyWarning, tvTotalWarnings;
    // 耳标搜索条件
    private String mSearchLabelNumber = "";

    private SlidingTabLayout mSlidingTabLayout;
    private NoScrollViewPager mNoScrollViewPager;
    /**
     * Index order must match the tabs: 0 is pending and 1 is processed. Entries are cast to
     * WarningListFragment by tab position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    // 当前tab切换的页签position
    private int mTabSelectPosition;

    /**
     * Tab titles, in the same order as the fragments list.
     */
    private String[] mTitles;

    /**
     * Set true once a farm is picked from the popup, and cleared in onVisible. When true,
     * refreshes use the farm saved through UserInfoUtils instead of the app's current farm.
     */
    private boolean isScreening;

    public static HealthWarningFragment getInstance() {
        return new HealthWarningFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.health_fragment_layout;
    }

    @Override
    protected void initDataHere(Bundle bundle) {
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(getView().findViewById(R.id.mHealthWarningTopView));
        tvHealthScreeningKey = getView().findViewById(R.id.tvHealthScreenKey);
        tvHealthScreening = getView().findViewById(R.id.tvHealthScreening);
        tvTodayWarning = getView().findViewById(R.id.tvTodayWarning);
        tvMonthlyWarning = getView().findViewById(R.id.tvMonthlyWarning);
        tvTotalWarnings = getView().findViewById(R.id.tvTotalWarnings);
        mSlidingTabLayout = getView().findViewById(R.id.mSlidingTabLayout);
        mNoScrollViewPager = getView().findViewById(R.id.mNoScrollViewPager);
        getView().findViewById(R.id.flFarmScreenKeyLayout).setOnClickListener(onClickListener);
        tvHealthScreening.setOnClickListener(onClickListener);

        // Title order matches the two fragments added below.
        mTitles = new String[]{StringUtils.getString(R.string.Pending), StringUtils.getString(R.string.Processed)};
        // 待处理
        mFragments.add(WarningListFragment.getInstance(false));
        // 已处理
        mFragments.add(WarningListFragment.getInstance(true));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        CommonPageAdapter adapterPager = new CommonPageAdapter(getChildFragmentManager(), mFragments,
                mTitles);
        mNoScrollViewPager.setAdapter(adapterPager);
        mSlidingTabLayout.setViewPager(mNoScrollViewPager);
        // This fragment receives the tab callbacks, which refresh the newly selected page.
        mSlidingTabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected void onVisible() {
        // Each time the screen shows, it drops any farm screening, reloads the counts for the
        // app's farm and refreshes the current page with the kept search text.
        super.onVisible();
        // 切换顶部的养殖场
        isScreening = false;
        FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();
        getHealthWarnData(farmBean);
        onCheckFarmStatus();
        // 刷新养殖场数据
        WarningListFragment warningListFragment = (WarningListFragment) mFragments.get(mTabSelectPosition);
        warningListFragment.onRefreshDateByLabelNumber(mSearchLabelNumber);
    }

    @Override
    public void onViewClick(View v) {
        // If the user has no farm, both the search and the screening taps are ignored.
        if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) {
            return;
        }
        switch (v.getId()) {
            case R.id.flFarmScreenKeyLayout:
                // 耳标搜索，先清空上次的搜索条件
                if (!TextUtils.isEmpty(mSearchLabelNumber))
                    tvHealthScreeningKey.setText(mSearchLabelNumber = "");
                SearchFarmByLabelActivity.start((BaseActivity) _mActivity, 1,
                        new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                            @Override
                            public void onSearchKey(String labelKey) {
                                mSearchLabelNumber = labelKey;
                                tvHealthScreeningKey.setText(labelKey);
                                WarningListFragment warningListFragment = (WarningListFragment) mFragments.get(mTabSelectPosition);
                                // Keeps the farm source the same as the last choice: the screened
                                // farm if one was picked, otherwise the app's farm.
                                if (isScreening) {
                                    warningListFragment.onRefreshDateByScreening(mSearchLabelNumber);
                                } else {
                                    warningListFragment.onRefreshDateByLabelNumber(mSearchLabelNumber);
                                }
                            }
                        });
                break;
            case R.id.tvHealthScreening:
                // 养殖场筛选
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(_mActivity,
                        new PopupWindowUtils.OnFarmScreenClickListener() {
                            @Override
                            public void onFarmSearchClick(int farmScreeningPosition, FarmInfo farmInfo) {
                                // A null farm leaves the counts, the flag and the list unchanged.
                                if (farmInfo != null) {
                                    getHealthWarnData(farmInfo);
                                    // Saves the picked farm so that
                                    // WarningListFragment.onRefreshDateByScreening reads the same
                                    // farm when it reloads.
                                    UserInfoUtils.onSetFarmInfo(farmInfo);
                                    isScreening = true;
                                    WarningListFragment warningListFragment = (WarningListFragment) mFragments.get(mTabSelectPosition);
                                    warningListFragment.onRefreshDateByScreening(mSearchLabelNumber);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 高危预警今日预警信息、全部预警
     */
    private void getHealthWarnData(FarmInfo farmInfo) {
        // Requests the three summary counts for the given farm's farm, group, company and house
        // ids.
        EnterpriseSideRequestUtils.getHealthWarnData(_mActivity, farmInfo.getFarmId(),
                farmInfo.getGroupCode(), farmInfo.getCompanyId(), farmInfo.getHouseId(),
                new MyObserver<HealthWarnBean>(_mActivity, false) {
                    @Override
                    public void onSuccess(HealthWarnBean healthWarnBean) {
                        // A null reply leaves the previous counts on screen.
                        if (healthWarnBean != null) {
                            tvTodayWarning.setText(String.valueOf(healthWarnBean.todayAlarmCount));
                            tvMonthlyWarning.setText(String.valueOf(healthWarnBean.currentMonthAlarmCount));
                            tvTotalWarnings.setText(String.valueOf(healthWarnBean.totalAlarmCount));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable throwable, String errorMessage) {
                        // On failure, the server's error message is shown as a centered toast.
                        ZhoRonToast.getInstance().showCenterText(errorMessage);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the farm popup together with this fragment's view.
        PopupWindowUtils.getInstance().onReleasePopupWindow();
    }

    @Override
    public void onTabSelect(int position) {
        // Stored first, because the refresh below and the later search and screen callbacks all
        // look up the page by this index.
        mTabSelectPosition = position;
        WarningListFragment warningListFragment = (WarningListFragment) mFragments.get(mTabSelectPosition);
        if (isScreening) {
            warningListFragment.onRefreshDateByScreening(mSearchLabelNumber);
        } else {
            warningListFragment.onRefreshDateByLabelNumber(mSearchLabelNumber);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
