/*
 * Hosts the quarantine registration tool as two tabs in one pager, bulk registration and single
 * registration, each backed by its own fragment.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.taldavio.tablayout.SlidingTabLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.QuarantineBatchFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.QuarantineSingleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具--防疫检查
 */
public class QuarantineInspectionActivity extends BaseActivity {

    private SlidingTabLayout mQuarantineTab;
    private NoScrollViewPager mScrollViewPager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_quarantine_inspection;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.quarantine_registration));

        mQuarantineTab = findViewById(R.id.mSlidingTabLayout);
        mScrollViewPager = findViewById(R.id.mNoScrollViewPager);

        // A zero indicator height draws no indicator under the selected tab.
        mQuarantineTab.setIndicatorHeight(0);

        // Titles and fragments are paired by index, so the bulk_registration title stays first
        // with QuarantineBatchFragment and the multiple_registration title second with
        // QuarantineSingleFragment. A new tab needs an entry in both lists at the same position.
        List<String> titleList = new ArrayList<>();
        titleList.add(StringUtils.getString(R.string.bulk_registration));
        titleList.add(StringUtils.getString(R.string.multiple_registration));

        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new QuarantineBatchFragment());//批量
        mFragmentList.add(new QuarantineSingleFragment());// 单个
        mScrollViewPager.setAdapter(new CommonPageAdapter(getSupportFragmentManager(), mFragmentList, titleList));
        // The pager gets its adapter before the tab strip is bound to it, so the strip can take
        // the tab titles from that adapter.
        mQuarantineTab.setViewPager(mScrollViewPager);
    }
}
