/*
 * Hosts the main screen as a bottom tab bar whose tabs and fragments are built from the configured
 * app menu. Menu entries are matched by URL key, and each match adds one fragment and one tab
 * entity at the same position, so a tab index also serves as a fragment index. curIndex records
 * the visible tab: it is saved under "index", read back on recreation, and used by onResume and
 * onNewIntent to show that fragment again. A single back press shows a hint, and the app exits
 * only on a press counted as a double click.
 */
package com.norlenor.animalhusbandry.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.taldavio.tablayout.CommonTabLayout;
import com.taldavio.tablayout.listener.CustomTabEntity;
import com.taldavio.tablayout.listener.OnTabSelectListener2;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.AppMenuList;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.MainTabEntity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.fragment.HealthWarningFragment;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.MainFragment;
import com.norlenor.animalhusbandry.enterprise_side.mine.fragment.MineFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ManagementFragment;
import com.norlenor.animalhusbandry.slaughter_side.fragment.SlaughterMainFragment;
import com.norlenor.animalhusbandry.slaughter_side.fragment.SlaughterPrintFragment;
import com.norlenor.animalhusbandry.trading_side.fragment.TradingMainFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OnTabSelectListener2 {

    private CommonTabLayout mMainTabLayout;
    /**
     * Kept in step with mMainTabs: entry i is the fragment shown when tab i is selected.
     */
    private ArrayList<Fragment> mFragments = new ArrayList();
    private ArrayList<CustomTabEntity> mMainTabs = new ArrayList<>();
    /**
     * curIndex is the tab now shown and lastIndex the one shown before the latest switch;
     * onTabSelect updates both, and restored state sets only curIndex.
     */
    private int curIndex;
    private int lastIndex;

    //动画涉及
    private Animation mTabAnimation = null;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both overloads store the same key, so initViewsAndEvents can restore the tab whichever
        // one the framework calls.
        outState.putInt("index", curIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", curIndex);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }


    @Override
    protected void initViewsAndEvents(Bundle state) {
        UserInfoUtils.putUserIsFirst(true);
        // Uses the utilcode ActivityUtils to finish every other open activity, leaving this screen
        // as the only one.
        ActivityUtils.finishOtherActivities(MainActivity.class);

        if (state != null) {
            // This must run before initMainTabs, which passes curIndex to FragmentUtils.add as the
            // fragment to show first.
            curIndex = state.getInt("index");
        }

        mMainTabLayout = findViewById(R.id.mainTabLayout);
        mMainTabLayout.setOnTabSelectListener(this);

        initMainTabs();
    }

    /**
     * 初始化Tabs
     */
    private void initMainTabs() {
        // Loaded once here and reused for every tab switch in onTabSelect.
        mTabAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_main_tab);
        List<AppMenuList> appMenus = MenuConfigUtils.getInstance().getAppMenu();
        if (!appMenus.isEmpty()) {
            // Menu order sets tab order; entries with unrecognized URLs are skipped, so tab
            // positions need not match positions in appMenus.
            for (AppMenuList menu : appMenus) {
                if (TextUtils.equals(menu.getUrl(), "parenting_main")) {
                    mFragments.add(MainFragment.getInstance());
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_main_unclick, R.drawable.ic_menu_main_click));
                } else if (TextUtils.equals(menu.getUrl(), "main_health_warning_div")) {
                    mFragments.add(HealthWarningFragment.getInstance());
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_health_unclick, R.drawable.ic_menu_health_click));

                } else if (TextUtils.equals(menu.getUrl(), "parenting_tools")) {
                    mFragments.add(ManagementFragment.getInstance());
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_management_unclick, R.drawable.ic_menu_management_click));
                } else if (TextUtils.equals(menu.getUrl(), "slaughter_main")) {
                    mFragments.add(SlaughterMainFragment.getInstance());
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_management_unclick, R.drawable.ic_menu_management_click));
                } else if (TextUtils.equals(menu.getUrl(), "slaughter_register")) {
                    mFragments.add(SlaughterPrintFragment.getInstance());
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_health_unclick, R.drawable.ic_menu_health_click));
                } else if (TextUtils.equals(menu.getUrl(), "buyer_main")) {
                    mFragments.add(TradingMainFragment.getInstance());
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_main_unclick, R.drawable.ic_menu_main_click));
                } else if (TextUtils.equals(menu.getUrl(), "farmer_mine")) {
                    // Only the argument differs between the three mine entries: 1 for farmer_mine,
                    // 2 for buyer_mine and 3 for slaughter_mine; all three use the same icons.
                    mFragments.add(MineFragment.getInstance(1));
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_mine_unclick, R.drawable.ic_menu_mine_click));
                } else if (TextUtils.equals(menu.getUrl(), "buyer_mine")) {
                    mFragments.add(MineFragment.getInstance(2));
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_mine_unclick, R.drawable.ic_menu_mine_click));
                } else if (TextUtils.equals(menu.getUrl(), "slaughter_mine")) {
                    mFragments.add(MineFragment.getInstance(3));
                    mMainTabs.add(new MainTabEntity(menu.getName(),
                            R.drawable.ic_menu_mine_unclick, R.drawable.ic_menu_mine_click));
                }
            }
            if (!mMainTabs.isEmpty()) {
                mMainTabLayout.setTabData(mMainTabs);
                // Adds every fragment to flMainLayout and shows the one at curIndex; for example,
                // with three matched menus and a restored index of 2, the third tab's fragment is
                // the visible one.
                FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.flMainLayout, curIndex);
            } else {
                // When menus exist but none match, the outcome is the same as for an empty list:
                // no fragments are added and only a toast appears, and the isEmpty check in
                // onResume then skips showHide.
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_configuration_menu_permission));
            }
        } else {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_configuration_menu_permission));
        }
    }


    @Override
    public void onTabSelect(int position, int prePosition) {
        // A call for the same position is ignored, leaving the animation and the fragments
        // untouched.
        if (position != prePosition) {
            // The previous icon's animation is cleared before the new one starts, so only the
            // selected icon animates.
            mMainTabLayout.getIconView(prePosition).clearAnimation();
            mMainTabLayout.getIconView(position).startAnimation(mTabAnimation);
            curIndex = position;
            lastIndex = prePosition;
            // Shows the fragment at position and hides all the others in mFragments.
            FragmentUtils.showHide(position, mFragments);
        }
    }

    @Override
    public void onTabReselect(int position) {
        // Hides the fragment recorded at lastIndex only when curIndex no longer equals the
        // reselected position.
        if (curIndex != position) {
            FragmentUtils.hide(mFragments.get(lastIndex));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Shows the current tab again when the running instance receives a new intent.
        FragmentUtils.showHide(curIndex, mFragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onCheckFarmStatus();
        if (!mFragments.isEmpty()) {
            // Guarded because mFragments stays empty when no menu entry matched.
            FragmentUtils.showHide(curIndex, mFragments);
        }
        // Resets the JPush app icon badge count to zero each time this screen resumes.
        JPushInterface.setBadgeNumber(this, 0);
    }

    @Override
    public void onBackPressedSupport() {
        // The first press only shows the hint and returns; a press that
        // DoubleClickHelper.isOnDoubleClick() reports as a double click moves the task to the
        // background and exits the app 300 ms later.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.press_again_to_exit_the_program));
            return;
        }
        moveTaskToBack(false);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.exitApp();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are released after super.onDestroy(), and the listener is removed last so the tab
        // layout no longer calls back into this activity.
        mTabAnimation = null;
        mFragments = null;
        mMainTabs = null;
        mMainTabLayout.setOnTabSelectListener(null);
    }

    /**
     * With sticky = true, EventBus also delivers the most recent sticky MessageEvent posted before
     * this subscriber registered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        messageEvent.getEventCode();
    }

    //通过tab name获取对应Fragment角标
    private int searchCorrespondingSubscriptForName(String name) {
        // Returns -1 when no title contains name; when several do, the loop keeps going and the
        // last match wins, so titles "Home" and "My Home" searched with "Home" give the index
        // found for "My Home".
        int index = -1;
        for (CustomTabEntity menuSubscript : mMainTabs) {
            if (menuSubscript.getTabTitle().contains(name)) {
                index = mMainTabs.indexOf(menuSubscript);
            }
        }
        return index;
    }
}
