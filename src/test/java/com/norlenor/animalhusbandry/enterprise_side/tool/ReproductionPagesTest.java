/*
 * Checks that three menu entries each open their web page, handing
 * ToolWebPages.assertMenuOpensPage the menu text, a page name and a query suffix. Only Calving
 * adds &checkNumber=1; the other two pass an empty suffix.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Birth registration, frozen semen and abortion records are web pages opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ReproductionPagesTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void birthFrozenSemenAndAbortionMenusLoadTheirPages() throws Exception {
        ToolWebPages.assertMenuOpensPage("Calving", "breeding317", "&checkNumber=1");
        ToolWebPages.assertMenuOpensPage("Frozen semen", "forzenSemen", "");
        ToolWebPages.assertMenuOpensPage("Abortion", "abortion", "");
    }
}
