/*
 * Hosts five order lists in a tabbed pager, with one fragment for each status index from 0 to 4.
 * Each tab's title comes from mTitle at the same index. start passes an optional first tab.
 * initViewsAndEvents builds the fragments and the adapter, links the tab strip to the pager, then
 * jumps to that tab. An EventBus event with code 172 moves to index 3, and setOrderNumber lets
 * callers add a count after a tab title.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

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
import com.norlenor.animalhusbandry.trading_side.fragment.TradingIntentionList305Fragment;

import java.util.ArrayList;
import java.util.List;

public class TradingMyOrderList305Activity extends BaseActivity implements OnTabSelectListener {

    private SlidingTabLayout slidingTabLayout;
    private NoScrollViewPager noScrollViewPager;
    /**
     * The index in this list is the tab position. It is filled once in initViewsAndEvents and must
     * stay the same length and order as mTitle.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    // 格式为：待处理(1) ，每个标题的数量都是独立的
    private String[] mTitle = {"待处理", "已接单", "已完结", "已退单", "已撤销"};

    /**
     * 跳转到我的订单页面
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, TradingMyOrderList305Activity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * @return 当前Activity绑定的布局
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_my_order_list;
    }

    /**
     * 一些初始化操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("我的订单");
        slidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        noScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        // Each fragment gets a status index equal to its tab position. All five get false as their
        // second argument.
        mFragment.add(TradingIntentionList305Fragment.newInstance(0, false));
        mFragment.add(TradingIntentionList305Fragment.newInstance(1, false));
        mFragment.add(TradingIntentionList305Fragment.newInstance(2, false));
        mFragment.add(TradingIntentionList305Fragment.newInstance(3, false));
        mFragment.add(TradingIntentionList305Fragment.newInstance(4, false));
        // Fragments and titles are passed side by side, so both must hold five entries in the same
        // order.
        CommonPageAdapter commonPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), mFragment, mTitle);
        noScrollViewPager.setAdapter(commonPageAdapter);
        slidingTabLayout.setViewPager(noScrollViewPager);
        noScrollViewPager.setScroll(true);
        // Tab taps now go to onTabSelect, the same method used for the first tab and for the
        // event.
        slidingTabLayout.setOnTabSelectListener(this);
        // 根据默认的position，显示Fragment页面
        int position = getIntent().getIntExtra("position", -1);
        // -1 is the default when no position extra was given. The pager then stays on its first
        // page, index 0.
        if (-1 != position) {
            onTabSelect(position);
        }
    }

    /**
     * 监听Activity的EventBus事件
     *
     * @param messageEvent EventBus数据
     */
    @Override
    protected void onHandleEvent(MessageEvent messageEvent) {
        super.onHandleEvent(messageEvent);
        if (172 == messageEvent.getEventCode()) {
            // 跳转到已退单页面
            onTabSelect(3);
        }
    }

    /**
     * 设置每个Tab标签的数量
     *
     * @param position    位置
     * @param orderNumber 数量
     */
    public void setOrderNumber(int position, int orderNumber) {
        // A zero count restores the plain title, and any other count is added in brackets. For
        // example, position 1 with 3 gives 已接单(3). A negative count is shown too, such as 已接单(-2).
        if (orderNumber == 0) {
            slidingTabLayout.getTitleView(position).setText(mTitle[position]);
        } else {
            slidingTabLayout.getTitleView(position).setText(mTitle[position] + ("(" + orderNumber + ")"));
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Moves both the pager and the tab strip so they show the same position.
        noScrollViewPager.setCurrentItem(position);
        slidingTabLayout.setCurrentTab(position);
        mFragment.get(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }
}
