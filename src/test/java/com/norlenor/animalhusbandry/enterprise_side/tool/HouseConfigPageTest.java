/*
 * Logs a farm in, checks that the barns-and-pens menu opens the web page whose route contains
 * HouseConfig, and stops the backend afterwards; the check itself is
 * ToolWebPages.assertMenuOpensPage.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Barns and pens are kept on a web page: the menu opens it for the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class HouseConfigPageTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void barnsAndPensMenuLoadsTheBarnPageWithTheLoginToken() throws Exception {
        // The empty third argument is passed as in the disposal pages' checks.
        ToolWebPages.assertMenuOpensPage("Barns and pens", "HouseConfig", "");
    }
}
