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
        ToolWebPages.assertMenuOpensPage("tools_childbirth_div", "breeding317", "&checkNumber=1");
        ToolWebPages.assertMenuOpensPage("tools_frozen_fine_div", "forzenSemen", "");
        ToolWebPages.assertMenuOpensPage("tools_abortion_div", "abortion", "");
    }
}
