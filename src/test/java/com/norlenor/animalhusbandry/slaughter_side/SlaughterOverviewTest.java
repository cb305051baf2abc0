package com.norlenor.animalhusbandry.slaughter_side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.slaughter_side.fragment.SlaughterMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The slaughterhouse's home shows today's slaughter count per slaughterhouse and breed. */
@RunWith(RobolectricTestRunner.class)
public class SlaughterOverviewTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.SLAUGHTER);
        SlaughterData.registration(SlaughterData.slaughterhouse(), SlaughterData.cow());
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void showsTodaysSlaughterCounts() {
        ActivityController<MainActivity> main = SidesJobs.openMain();
        SlaughterMainFragment home = SidesJobs.tab(main.get(), SlaughterMainFragment.class);
        assertEquals("Test Slaughterhouse", ((android.widget.TextView) home.getView().findViewById(R.id.tvCompanyName)).getText().toString());
        RecyclerView list = home.getView().findViewById(R.id.mRecyclerView);
        String row = SidesJobs.allText(SidesJobs.row(list, 0));
        assertTrue(row, row.contains("东方屠宰场") && row.contains("1头") && row.contains("Simmental"));
    }
}
