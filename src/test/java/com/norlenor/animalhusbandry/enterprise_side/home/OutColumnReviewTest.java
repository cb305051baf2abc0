/*
 * Reviews out-column applications under Robolectric against the test backend, opened from the home
 * to-do entry. setUp logs a farm account in and seeds one pending application (status 0), keeping
 * its map. The first test passes it from the pending tab and checks that the list empties and the
 * stored status becomes 1. The second test sets farm ids on three applications and follows the
 * path from the pending row to the farm's details and then to its application records, checking
 * that only that farm's applications are counted and listed.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.base.BaseListFragmentActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.ApplicationRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.SuchReviewListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.SuchReviewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A pending out-column application is reviewed and passed. */
@RunWith(RobolectricTestRunner.class)
public class OutColumnReviewTest {

    /**
     * The seeded pending application, kept so status and farmId can be read or set on it directly.
     */
    private Map<String, Object> application;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        application = seed("outColumnAudit", "status", 0, "farmName", "North Pasture", "username", "Li Wei",
                "mobile", "13900000009", "outColumnQuantity", 12, "outColumnDate", "2024-05-10");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void passesAPendingApplication() throws Exception {
        Activity review = FarmScreens.openTodo(FarmScreens.openApp(), "Out-column review");
        assertTrue(review instanceof BaseListFragmentActivity);
        // The review screen holds tabs; the fragment of the pending tab is fetched by class, and
        // its own view holds the list.
        SuchReviewFragment pending = FarmScreens.tab((FragmentActivity) review, SuchReviewFragment.class);
        RecyclerView list = pending.getView().findViewById(R.id.mRecyclerView);
        assertTrue(allText(FarmScreens.row(list, 0)).contains("North Pasture"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvThrough));
        FarmScreens.confirmDialog();

        // After passing, the pending adapter's data is empty, because the only pending application
        // has left it.
        assertTrue(((SuchReviewListAdapter) list.getAdapter()).getData().isEmpty());
        // Passing moves the stored status from 0 to 1.
        assertEquals(1, ((Number) application.get("status")).intValue());
    }

    @Test
    public void listsTheFarmsApplicationsFromTheDetails() throws Exception {
        // The farm id is added after seeding, so the kept application and the third seed share
        // farm 7, while the second seed belongs to farm 8.
        application.put("farmId", "7");
        seed("outColumnAudit", "status", 0, "farmId", "8", "farmName", "South Ranch", "outColumnQuantity", 5);
        seed("outColumnAudit", "status", 0, "farmId", "7", "farmName", "North Pasture", "outColumnQuantity", 20);
        Activity review = FarmScreens.openTodo(FarmScreens.openApp(), "Out-column review");
        RecyclerView pending = FarmScreens.tab((FragmentActivity) review, SuchReviewFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Tapping the title area of a row opens that farm's details as the next started activity.
        FarmScreens.tap(FarmScreens.row(pending, 0).findViewById(R.id.clSuchReviewTitleLayout));
        Activity details = FarmScreens.open(FarmScreens.nextStarted());
        // Only farm 7's two applications are counted; the farm 8 one is excluded, and the text is
        // matched together with its unit suffix.
        assertTrue(allText(details.findViewById(R.id.tvNumberOfApplications)).contains("2\u6b21"));   // the farm applied twice
        FarmScreens.tap(details, R.id.clApplicationRecordLayout);

        RecyclerView records = FarmScreens.open(FarmScreens.nextStarted()).findViewById(R.id.mRecyclerView);
        // Two records for farm 7: the one seeded last (20 head) is row 0 and the kept one (12
        // head) is row 1, so the list puts the later record first.
        assertEquals(2, ((ApplicationRecordAdapter) records.getAdapter()).getData().size());
        assertTrue(allText(FarmScreens.row(records, 0)).contains("20\u5934"));
        assertTrue(allText(FarmScreens.row(records, 1)).contains("North Pasture"));
        assertTrue(allText(FarmScreens.row(records, 1)).contains("12\u5934"));
    }
}
