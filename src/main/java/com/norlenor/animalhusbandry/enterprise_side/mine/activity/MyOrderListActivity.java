/*
 * Hosts four order-list tabs, one MyOrderListFragment per status index 0 to 3, in a view pager
 * tied to a sliding tab bar. A tab can be chosen by the user, by the "position" extra at launch,
 * or by an event with code 188. Every path goes through onTabSelect, which moves the pager and the
 * tab bar together and tells the fragment its index. setOrderNumber lets callers append a count to
 * a tab title.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.mine.fragment.MyOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--我的订单列表
 */
public class MyOrderListActivity extends BaseActivity implements OnTabSelectListener {

    private SlidingTabLayout slidingTabLayout;
    private NoScrollViewPager noScrollViewPager;
    /**
     * mFragment and mTitle are parallel. Index i of one matches index i of the other and the
     * fragment built with newInstance(i).
     */
    private List<Fragment> mFragment = new ArrayList<>();
    String[] mTitle = {"意向订单", "待发货", "运输中", "已完成"};

    public static void start(Context from, int position) {
        Intent intent = new Intent(from, MyOrderListActivity.class);
        intent.putExtra("position", position);
        from.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_my_order_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("我的订单");
        slidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        noScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        mFragment.add(MyOrderListFragment.newInstance(0));
        mFragment.add(MyOrderListFragment.newInstance(1));
        mFragment.add(MyOrderListFragment.newInstance(2));
        mFragment.add(MyOrderListFragment.newInstance(3));

        CommonPageAdapter mCommonPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), mFragment, mTitle);
        noScrollViewPager.setAdapter(mCommonPageAdapter);
        slidingTabLayout.setViewPager(noScrollViewPager);
        noScrollViewPager.setScroll(true);
        slidingTabLayout.setOnTabSelectListener(this);

        // -1 is the default when no position was passed, so nothing is selected explicitly and the
        // pager keeps its initial page.
        int position = getIntent().getIntExtra("position", -1);
        if (-1 != position) {
            onTabSelect(position);
        }

    }

    /**
     * 刷新订单数量标签
     */
    public void setOrderNumber(int position, int number) {
        if (number == 0) {
            // A count of 0 restores the plain title; otherwise the count is appended in brackets.
            // For example, position 1 with number 3 shows 待发货(3).
            slidingTabLayout.getTitleView(position).setText(mTitle[position]);
        } else
            slidingTabLayout.getTitleView(position).setText(mTitle[position] + "(" + number + ")");
    }

    /**
     * 处理EventBus事件，切换到指定标签
     */
    @Override
    protected void onHandleEvent(MessageEvent event) {
        super.onHandleEvent(event);
        switch (event.getEventCode()) {
            case 188:
                // The event data must be an Integer, or the cast throws. It must also be 0 to 3,
                // because onTabSelect indexes mFragment with it.
                int position = (int) event.getData();
                onTabSelect(position);
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        noScrollViewPager.setCurrentItem(position);
        slidingTabLayout.setCurrentTab(position);
        // The cast holds because every entry added in initViewsAndEvents is a MyOrderListFragment.
        MyOrderListFragment orderListFragment = (MyOrderListFragment) mFragment.get(position);
        orderListFragment.setFragmentIndex(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are dropped after super.onDestroy, so setOrderNumber and onTabSelect must not be
        // called once the activity is destroyed.
        mFragment = null;
        mTitle = null;
    }
}
