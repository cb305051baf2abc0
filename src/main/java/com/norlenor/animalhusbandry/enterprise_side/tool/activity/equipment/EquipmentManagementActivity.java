/*
 * Shows a two-tab screen, base stations at index 0 and cameras at index 1, where each tab is an
 * EquipmentManagement fragment inside a NoScrollViewPager tied to a SlidingTabLayout. Selecting a
 * tab records its position and camera flag, then asks that fragment to refresh with mFarmInfo. The
 * farm filter popup refreshes only the visible tab's fragment, using the farm picked in the popup.
 * The add button opens AddEquipmentActivity and passes along whether the camera tab is active.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.EquipmentManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理页面
 */
public class EquipmentManagementActivity extends BaseActivity implements OnTabSelectListener {

    private SlidingTabLayout mCommonTabLayout;
    private ShapeTextView tvAddEquipmentButton;
    private NoScrollViewPager mNoScrollViewPager;
    private String[] mTitles;
    /**
     * The order is fixed: base-station fragment first, camera fragment second, matching mTitles;
     * onTabSelect and the filter callback look fragments up by tab position.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts false, matching tab 0 before any tab is selected.
     */
    private boolean isCameraList;
    /**
     * Stays 0 until onTabSelect runs, so the filter targets the base-station fragment by default.
     */
    private int mCurPosition;
    private FarmInfo mFarmInfo;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_equipment_management;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.mTopView));
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.white), true);

        findViewById(R.id.ivBackReturn).setOnClickListener(onClickListener);
        findViewById(R.id.tvFilterFarm).setOnClickListener(onClickListener);
        mCommonTabLayout = findViewById(R.id.mCommonTabLayout);
        tvAddEquipmentButton = findViewById(R.id.tvAddEquipmentButton);
        mNoScrollViewPager = findViewById(R.id.mNoScrollViewPager);

        tvAddEquipmentButton.setOnClickListener(onClickListener);

        mTitles = new String[]{StringUtils.getString(R.string.base_station), StringUtils.getString(R.string.camera)};

        // The boolean given here equals the isCameraList value later computed for that index:
        // false at 0, true at 1.
        mFragments.add(EquipmentManagement.getInstance(false));
        mFragments.add(EquipmentManagement.getInstance(true));

        CommonPageAdapter adapter = new CommonPageAdapter(getSupportFragmentManager(), mFragments, mTitles);

        mNoScrollViewPager.setAdapter(adapter);
        mCommonTabLayout.setViewPager(mNoScrollViewPager);
        mCommonTabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaced with a newly constructed FarmInfo on every resume; a farm chosen in the popup
        // is never stored here, so tab switches refresh with this instance.
        mFarmInfo = new FarmInfo();
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivBackReturn:
                finish();
                break;
            case R.id.tvAddEquipmentButton:
                Intent intent = new Intent(mActivity, AddEquipmentActivity.class);
                // "title" carries isCameraList, for example true after tab 1 was selected; "type"
                // is always false from this screen.
                intent.putExtra("title", isCameraList);
                intent.putExtra("type", false);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tvFilterFarm:
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int position, FarmInfo farmInfo) {
                        // Only the fragment at mCurPosition is refreshed; the other tab refreshes
                        // with mFarmInfo when it is next selected.
                        EquipmentManagement mFragment = (EquipmentManagement) mFragments.get(mCurPosition);
                        if (mFragment != null) {
                            mFragment.onRefreshDeviceData(isCameraList, farmInfo);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        mCurPosition = position;
        // Position 1 means the camera list, so position 0 yields false.
        isCameraList = 1 == position;
        EquipmentManagement mFragment = (EquipmentManagement) mFragments.get(position);
        if (null == mFragment) {
            return;
        }
        mFragment.onRefreshDeviceData(isCameraList, mFarmInfo);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
