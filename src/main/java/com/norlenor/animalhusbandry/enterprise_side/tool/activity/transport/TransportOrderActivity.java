/*
 * Hosts two order-list tabs, in transit and completed, each a TransportOrderFragment given the
 * same buyer flag and its tab index 0 or 1. start packs the flag and the initial tab into the
 * intent, and setup links the tab strip to the pager and selects that tab. Every resume requests
 * the order counts and writes them into the tab titles.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.TransportOrderFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the tab listener, so tab taps go through onTabSelect, which keeps the strip
 * and the pager in step.
 */
public class TransportOrderActivity extends BaseActivity implements OnTabSelectListener {

    private boolean isBuyers;
    private int position;
    private SlidingTabLayout slidingTabLayout;
    private NoScrollViewPager noScrollViewPager;
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Indexed in the same order as mFragment and as the count positions 0 and 1 used by
     * setOrderNumber.
     */
    private String[] mTitle = {"运输中", "已完成"};

    /**
     * position is the tab to open first: 0 for in transit, 1 for completed.
     */
    public static void start(Context context, boolean isBuyers, int position) {
        Intent intent = new Intent(context, TransportOrderActivity.class);
        intent.putExtra("type", isBuyers);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transport_order;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("我的订单");
        isBuyers = getIntent().getBooleanExtra("type", false);
        // A missing extra gives -1, which is passed unchanged to onTabSelect at the end of setup.
        position = getIntent().getIntExtra("position", -1);
        slidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        noScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        mFragment.add(TransportOrderFragment.newInstance(isBuyers, 0));
        mFragment.add(TransportOrderFragment.newInstance(isBuyers, 1));
        CommonPageAdapter adapter = new CommonPageAdapter(getSupportFragmentManager(), mFragment, mTitle);
        noScrollViewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(noScrollViewPager);
        noScrollViewPager.setScroll(true);
        slidingTabLayout.setOnTabSelectListener(this);
        onTabSelect(position);
    }

    @Override
    public void onTabSelect(int position) {
        // Both widgets are set, so they agree whether the change came from a tap or from setup.
        slidingTabLayout.setCurrentTab(position);
        noScrollViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refreshed on every resume, so the titles reflect changes made on a screen
        // opened from here.
        getTransportOrderCount();
    }

    /**
     * 获取运输订单数量
     */
    public void getTransportOrderCount() {
        EnterpriseSideRequestUtils.getTransportOrderCount(mActivity, new MyObserver<TransportOrderCount>(mActivity) {
            @Override
            public void onSuccess(TransportOrderCount data) {
                if (data != null) {
                    // A zero count is never passed on, so a title that already shows a count keeps
                    // it; for example, in-transit going from 2 to 0 leaves "运输中(2)".
                    if (data.getInTransitCount() != 0) {
                        setOrderNumber(0, data.getInTransitCount());
                    }
                    if (data.getCompletedCount() != 0) {
                        setOrderNumber(1, data.getCompletedCount());
                    }

                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * 设置订单数量
     *
     * @param position 标签下标
     * @param count    订单数量
     */
    public void setOrderNumber(int position, int count) {
        // Zero restores the bare title; otherwise the count is appended, for example
        // setOrderNumber(1, 5) gives "已完成(5)".
        if (count == 0) {
            slidingTabLayout.getTitleView(position).setText(mTitle[position]);
        } else {
            slidingTabLayout.getTitleView(position).setText(mTitle[position] + "(" + count + ")");
        }
    }
}
