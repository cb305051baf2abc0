/*
 * Two Robolectric tests follow the launch path. Each opens SplashActivity, waits 1100 ms, and
 * checks which screen the splash started next. Every test is bracketed by StartJobs.freshInstall
 * and TestBackend.start before it, and TestBackend.stop after it. Without a stored login, the
 * intent the splash starts must name InputPhoneActivity. After TestBackend.login(FARM), the
 * started MainActivity is opened and its tab bar and fragments are inspected.
 */
package com.norlenor.animalhusbandry.common;

import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.activity.SplashActivity;
import com.norlenor.animalhusbandry.enterprise_side.health.fragment.HealthWarningFragment;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.MainFragment;
import com.norlenor.animalhusbandry.enterprise_side.mine.fragment.MineFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ManagementFragment;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.taldavio.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Launch: after the one-second splash the app opens the phone login, or the tabs of a stored login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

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
    public void withoutStoredLoginTheSplashOpensThePhoneLogin() {
        SplashActivity splash = open(SplashActivity.class);
        // 1100 ms is the one-second splash delay plus 100 ms of margin, so the timer has surely
        // fired before the next intent is read.
        StartJobs.wait(1100);

        // screenOf reduces the started intent to its target class name, so the target is checked
        // without actually opening the login screen.
        assertEquals(InputPhoneActivity.class.getName(), screenOf(nextStarted()));
        // isFinishing is true only if the splash called finish after starting the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredFarmLoginTheSplashOpensTheFarmTabs() throws Exception {
        // The login is stored before the splash opens, because the splash reads it when it decides
        // which screen comes next.
        TestBackend.login(TestBackend.FARM);
        open(SplashActivity.class);
        StartJobs.wait(1100);

        // The intent the splash produced is launched itself, so MainActivity is built from
        // whatever extras the splash put into it.
        MainActivity main = open(nextStarted());
        CommonTabLayout tabs = main.findViewById(R.id.mainTabLayout);
        // Four children means one per tab. The page check below uses contains, so fragment order
        // does not matter and extra fragments would not fail it.
        assertEquals(4, tabs.getChildCount());
        assertEquals("Home", tabs.getTitleView(0).getText().toString());
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        assertTrue(pages.contains(MainFragment.class));
        assertTrue(pages.contains(HealthWarningFragment.class));
        assertTrue(pages.contains(ManagementFragment.class));
        assertTrue(pages.contains(MineFragment.class));
    }
}
