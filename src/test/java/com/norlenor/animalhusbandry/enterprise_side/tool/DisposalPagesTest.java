/*
 * Checks that three management menu entries each open their web page, with a farm logged in before
 * and the backend stopped after. Each check is done by ToolWebPages.assertMenuOpensPage. It takes
 * the menu label, a piece expected in the page route and an empty third argument.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Harmless disposal, culling and cow bezoar records are web pages opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class DisposalPagesTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void harmlessCullingAndBezoarMenusLoadTheirPages() throws Exception {
        // The checks run in order, so if one fails the ones after it are not run.
        ToolWebPages.assertMenuOpensPage("Harmless disposal", "Harmless", "");
        ToolWebPages.assertMenuOpensPage("Culling", "eliminated", "");
        ToolWebPages.assertMenuOpensPage("Cow bezoar", "bezoar", "");
    }
}
