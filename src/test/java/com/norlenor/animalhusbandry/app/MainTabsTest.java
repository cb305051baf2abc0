/*
 * Logs a buyer or a slaughterhouse account in, opens the main screen and checks the tab bar. Its
 * child count must equal the number of expected pages, and tapping each tab in turn must leave the
 * page class at that position visible. shown looks the page up among the activity's fragments by
 * class.
 */
package com.norlenor.animalhusbandry.app;

import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.fragment.MineFragment;
import com.norlenor.animalhusbandry.slaughter_side.fragment.SlaughterMainFragment;
import com.norlenor.animalhusbandry.slaughter_side.fragment.SlaughterPrintFragment;
import com.norlenor.animalhusbandry.trading_side.fragment.TradingMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The tabs follow the login's menu list: a buyer and a slaughterhouse each get theirs, and each tab opens. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void buyerGetsHomeAndMine() {
        TestBackend.login(TestBackend.BUYER);
        assertTabsOpen(TradingMainFragment.class, MineFragment.class);
    }

    @Test
    public void slaughterhouseGetsHomeRegisterAndMine() {
        TestBackend.login(TestBackend.SLAUGHTER);
        assertTabsOpen(SlaughterMainFragment.class, SlaughterPrintFragment.class, MineFragment.class);
    }

    private static void assertTabsOpen(Class<?>... pages) {
        MainActivity main = open(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.mainTabLayout);
        // The tab bar must have exactly one child per expected page, in the same order.
        assertEquals(pages.length, tabs.getChildCount());
        for (int i = 0; i < pages.length; i++) {
            // Tabs are tapped left to right; after each tap, the matching page must be the one not
            // hidden.
            tap(tabs.getChildAt(i));
            assertTrue(pages[i].getSimpleName(), shown(main.getSupportFragmentManager().getFragments(), pages[i]));
        }
    }

    private static boolean shown(List<Fragment> fragments, Class<?> page) {
        for (Fragment fragment : fragments) {
            // Only the first fragment of the class is checked; when the class is missing, the page
            // counts as not shown.
            if (page.isInstance(fragment)) {
                return !fragment.isHidden();
            }
        }
        return false;
    }
}
