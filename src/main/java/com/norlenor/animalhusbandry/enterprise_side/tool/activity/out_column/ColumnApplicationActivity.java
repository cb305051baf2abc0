/*
 * Hosts three tabbed pages for the out-column application flow: a submission page and two
 * PendingReviewFragment instances, one built with true and one with false. They sit in a
 * non-swiping pager linked to a sliding tab strip. Selecting tab 1 or 2, or receiving a sticky
 * MessageEvent with code 2000 or 2013, makes the matching review page reload its data, and the
 * events also move both the strip and the pager to that tab. The fragment list is shared by the
 * adapter and the refresh helper, so its order must match the titles array.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.PendingReviewFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.PostApplicationFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  提交申请界面
 */
public class ColumnApplicationActivity extends BaseActivity implements OnTabSelectListener {
    private SlidingTabLayout mSlidingTabLayout;
    private NoScrollViewPager mNoScrollViewPager;
    /**
     * Order matters: index 0 is the submission page, and indexes 1 and 2 are the
     * PendingReviewFragment instances that onRefreshFragmentData casts by position.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_column_application;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        KeyboardUtils.fixAndroidBug5497(mActivity);
        initToolbar(StringUtils.getString(R.string.submit_an_application));
        mSlidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        mNoScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        // 标题
        String[] titles = new String[]{StringUtils.getString(R.string.submit_an_application), StringUtils.getString(R.string.audit_record), StringUtils.getString(R.string.field_record)
        };
        mFragment.add(PostApplicationFragment.newInstance());
        mFragment.add(PendingReviewFragment.newInstance(true));
        mFragment.add(PendingReviewFragment.newInstance(false));
        // Titles and fragments are paired by index, so both must keep the same length and order.
        CommonPageAdapter mCommonPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), mFragment, titles);
        mNoScrollViewPager.setAdapter(mCommonPageAdapter);
        mSlidingTabLayout.setViewPager(mNoScrollViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Only the review pages at 1 and 2 are refreshed, because tab 0 holds the submission form
        // rather than a PendingReviewFragment.
        if (position != 0) {//重新加载数据
            onRefreshFragmentData(position);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Being sticky, this subscription still receives an event posted before the screen subscribed,
     * and delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEventMainThread(MessageEvent event) {
        int eventCode = event.getEventCode();
        if (eventCode == 2000) {
            //跳入审核记录,重新加载数据
            mSlidingTabLayout.setCurrentTab(1);
            // The tab strip and the pager are both set so they stay in step, and then the
            // audit-record page at index 1 is reloaded.
            mNoScrollViewPager.setCurrentItem(1);
            onRefreshFragmentData(1);
        } else if (eventCode == 2013) {
            //跳到出栏记录页面，重新加载数据
            mSlidingTabLayout.setCurrentTab(2);
            // Same pattern as code 2000, but for the page at index 2.
            mNoScrollViewPager.setCurrentItem(2);
            onRefreshFragmentData(2);
        }
    }

    /**
     * 刷新对应位置Fragment的数据
     */
    private void onRefreshFragmentData(int position) {
        // Position must be 1 or 2, since the cast expects a PendingReviewFragment at that index;
        // refreshData is always called with true.
        PendingReviewFragment pendingReviewFragment = (PendingReviewFragment) mFragment.get(position);
        if (pendingReviewFragment != null) {
            pendingReviewFragment.refreshData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }


}
