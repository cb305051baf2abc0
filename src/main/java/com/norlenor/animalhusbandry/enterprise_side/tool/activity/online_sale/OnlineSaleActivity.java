/*
 * Shows two tabs, one for posting an item for sale and one for items waiting to be sold, each a
 * fragment in a pager. Tapping a tab moves the pager, and binding the tab bar to the pager keeps
 * the bar in step when the page changes. When event code 2017 arrives, the screen switches to the
 * second tab and refreshes that fragment's list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.SellOnlineFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.WaitingForSaleFragment;

import java.util.ArrayList;
import java.util.List;

public class OnlineSaleActivity extends BaseActivity implements OnTabSelectListener {

    private SlidingTabLayout slidingTabLayout;
    private NoScrollViewPager noScrollViewPager;
    /**
     * Order matters: index 0 is SellOnlineFragment and index 1 is WaitingForSaleFragment, matching
     * the tab titles.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("撮合交易");
        slidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        noScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        String[] mTabTitle = new String[]{"发布售卖", "待售卖"};
        mFragment.add(new SellOnlineFragment());
        mFragment.add(new WaitingForSaleFragment());
        CommonPageAdapter commonPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), mFragment, mTabTitle);
        noScrollViewPager.setAdapter(commonPageAdapter);
        noScrollViewPager.setScroll(true);
        slidingTabLayout.setViewPager(noScrollViewPager);
        slidingTabLayout.setOnTabSelectListener(this);
    }


    @Override
    public void onTabSelect(int position) {
        noScrollViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onHandleEvent(MessageEvent messageEvent) {
        // Only event code 2017 is handled; other events and null are ignored.
        if (messageEvent != null && 2017 == messageEvent.getEventCode()) {
            onChangeTabLayout(1);
        }
    }

    /**
     * Sets both the tab bar and the pager, then refreshes the fragment at that index. currentTab
     * must point at the WaitingForSaleFragment, which is only index 1, or the cast fails.
     */
    private void onChangeTabLayout(int currentTab) {
        slidingTabLayout.setCurrentTab(currentTab);
        noScrollViewPager.setCurrentItem(currentTab);
        ((WaitingForSaleFragment) mFragment.get(currentTab)).onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_sale;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
