/*
 * Runs the ear tag registration screen. It asks the server which animal types the user breeds,
 * then builds one tab and one AnimalBindFragment for each recognised type code. Tabs and pager
 * pages share indexes, so picking a tab switches the non-scrolling pager. A toolbar button opens
 * the registration record, and it is shown only when the menu configuration allows it. Every touch
 * the activity receives first goes to registered listeners, and the permission and location
 * helpers are stopped when the activity is destroyed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.ear_registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.taldavio.tablayout.CommonTabLayout;
import com.taldavio.tablayout.listener.CustomTabEntity;
import com.taldavio.tablayout.listener.OnTabSelectListener2;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.adapter.ViewPagerTabAdapter;
import com.norlenor.animalhusbandry.common.location.TxMapLocationUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.MainTabEntity;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.AnimalBindFragment;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class EarTagBindActivity extends BaseActivity implements OnTabSelectListener2 {

    private CommonTabLayout mEarBindTabLayout;
    private NoScrollViewPager mNoScrollViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mMainTabs = new ArrayList<>();
    /**
     * Changed only through register and unregister, and read by dispatchTouchEvent on every touch.
     */
    private List<EarTagBindTouchListener> mEarTagTouchListeners = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ear_tag_bind;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Keyboard workaround from the utility library, applied before the views are looked up.
        KeyboardUtils.fixAndroidBug5497(mActivity);

        initToolbar(StringUtils.getString(R.string.ear_tag_registration), StringUtils.getString(R.string.registration_record));

        mEarBindTabLayout = findViewById(R.id.earBindTabLayout);
        mNoScrollViewPager = findViewById(R.id.flFragmentLayout);
        mEarBindTabLayout.setOnTabSelectListener(this);

        // The record button depends on a three-level menu path: tool group, tag register section,
        // record button.
        boolean isVisible = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "tools_tag_register_div", "tools_tag_register_record_btn");
        tvRightTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        // The tab bar and pager stay empty until this request returns, because onSetDataToViews is
        // the only place that fills them.
        getUserBreedType();
    }

    /**
     * 记录按钮点击
     */
    @Override
    public void onRightTitleClickListener() {
        // Opens the record page in the web view activity, passing the page key "labelRegistration"
        // and the extra value 9.
        X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.registration_record), "labelRegistration", 9);
    }

    /**
     * 获取用户所有养殖的动物类型
     */
    private void getUserBreedType() {
        EnterpriseSideRequestUtils.getUserBreedType(mActivity, new MyObserver<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> bean) {
                // A null or empty list means the user has no farm, so the activity shows a toast
                // and closes.
                if (bean == null || bean.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm));
                    finish();
                } else {
                    onSetDataToViews(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                // On failure the activity only shows the error and stays open, with no tabs and no
                // pages.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean p) {

            }
        });
    }

    /**
     * 设置数据到视图
     */
    private void onSetDataToViews(List<String> mBreedTypes) {
        // Codes other than "1" to "4" are skipped. Tabs and fragments are added in pairs, so their
        // indexes match. For example, ["2","5","3"] gives cow at 0 and sheep at 1.
        for (int i = 0; i < mBreedTypes.size(); i++) {
            String breedType = mBreedTypes.get(i);
            if (TextUtils.equals("1", breedType)) {
                mMainTabs.add(new MainTabEntity(StringUtils.getString(R.string.The_pig)));
                mFragments.add(AnimalBindFragment.newInstance(breedType));
            } else if (TextUtils.equals("2", breedType)) {
                mMainTabs.add(new MainTabEntity(StringUtils.getString(R.string.The_cow)));
                mFragments.add(AnimalBindFragment.newInstance(breedType));
            } else if (TextUtils.equals("3", breedType)) {
                mMainTabs.add(new MainTabEntity(StringUtils.getString(R.string.The_sheep)));
                mFragments.add(AnimalBindFragment.newInstance(breedType));
            } else if (TextUtils.equals("4", breedType)) {
                mMainTabs.add(new MainTabEntity(StringUtils.getString(R.string.the_camel)));
                mFragments.add(AnimalBindFragment.newInstance(breedType));
            }
        }

        // 加载导航栏，只有一种类型时隐藏
        mEarBindTabLayout.setTabData(mMainTabs);
        // The tab bar is hidden only when there is exactly one fragment. With zero fragments it
        // stays visible but empty.
        mEarBindTabLayout.setVisibility(1 == mFragments.size() ? View.GONE : View.VISIBLE);

        // 加载ViewPager
        mNoScrollViewPager.setAdapter(new ViewPagerTabAdapter(getSupportFragmentManager(), mFragments));
        mNoScrollViewPager.setCurrentItem(0);
    }

    @Override
    public void onTabSelect(int position, int lastPosition) {
        // The position maps straight to a pager page because both lists were built in the same
        // order.
        mNoScrollViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Activity 被销毁的时候
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        XXPermissionsUtils.getInstance().onDestroyPermissions();
        TxMapLocationUtils.getInstance(mActivity).onStopLocation();

        // These are cleared after the base class has finished its own destroy work.
        mFragments = null;
        mMainTabs = null;
    }

    /**
     * Adds the listener to the list that dispatchTouchEvent notifies. Adding the same listener
     * twice means it is called twice per event.
     */
    public void registerEarTagBindTouchListener(EarTagBindTouchListener earTagTouchListener) {
        mEarTagTouchListeners.add(earTagTouchListener);
    }

    /**
     * Removes one registration of the listener.
     */
    public void unRegisterEarTagBindTouchListener(EarTagBindTouchListener earTagTouchListener) {
        mEarTagTouchListeners.remove(earTagTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see the event before normal dispatch, but they return nothing, so they cannot
        // consume it.
        for (EarTagBindTouchListener listener : mEarTagTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface EarTagBindTouchListener {
        void onTouchEvent(MotionEvent ev);
    }
}
