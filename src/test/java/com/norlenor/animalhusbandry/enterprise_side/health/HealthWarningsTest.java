/*
 * Two tests seed "record/health" rows through FarmScreens.seed, open MainActivity under a farm
 * login, select tab 1, and inspect HealthWarningFragment and WarningListFragment. The first checks
 * the counts shown, then ignores warning m9 and checks that its row is gone and its stored
 * dealStatus is 2. The second adds ten more warnings, loads a second page, ignores a row, and
 * checks which page the list shows afterwards. seed returns the stored row's map, which is kept so
 * fields the app changes can be read back.
 */
package com.norlenor.animalhusbandry.enterprise_side.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.enterprise_side.health.fragment.HealthWarningFragment;
import com.norlenor.animalhusbandry.enterprise_side.health.fragment.WarningListFragment;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/** The health tab counts the warnings, lists the pending ones, and one is ignored. */
@RunWith(RobolectricTestRunner.class)
public class HealthWarningsTest {

    /**
     * The map behind warning m9, read after the ignore to check the status written to it.
     */
    private Map<String, Object> fever;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        fever = FarmScreens.seed("record/health", "markId", "m9", "labelNumber", "156000009", "farmName", "Test Farm",
                "houseName", "Barn A", "columnName", "Pen 1", "typeConfName", "Fever", "count", 2);
        FarmScreens.seed("record/health", "markId", "m10", "labelNumber", "156000010", "farmName", "Test Farm",
                "houseName", "Barn A", "columnName", "Pen 2", "typeConfName", "Fever", "count", 1);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void countsListsAndIgnoresHealthWarnings() {
        MainActivity main = FarmScreens.openApp();
        // Tab 1 is selected directly through onTabSelect instead of a tap, and the following
        // layout gives the tab's views their content.
        main.onTabSelect(1, 0);
        FarmScreens.layout(main);
        View health = FarmScreens.tab(main, HealthWarningFragment.class).getView();
        assertEquals("2", FarmScreens.text(health, R.id.tvTotalWarnings));
        assertEquals("2", FarmScreens.text(health, R.id.tvTodayWarning));

        RecyclerView pending = FarmScreens.tab(main, WarningListFragment.class).getView().findViewById(R.id.mRecyclerView);
        // The test does not fix the row order, so it picks whichever of rows 0 and 1 shows
        // 156000009.
        int row = FarmScreens.allText(FarmScreens.row(pending, 0)).contains("156000009") ? 0 : 1;
        FarmScreens.tap(FarmScreens.row(pending, row).findViewById(R.id.tvIgnoreWarning));
        FarmScreens.layout(main);

        assertFalse(FarmScreens.allText(pending).contains("156000009"));
        assertTrue(FarmScreens.allText(pending).contains("156000010"));
        // Ignoring must store dealStatus 2 on the ignored warning.
        assertEquals(2, ((Number) fever.get("dealStatus")).intValue());
    }

    @Test
    public void ignoringAWarningAfterLoadingMoreShowsTheListFromItsStart() {
        // The loop seeds ten warnings, m11 to m20. With the two from setUp that makes 12 rows.
        for (int i = 11; i <= 20; i++) {
            FarmScreens.seed("record/health", "markId", "m" + i, "labelNumber", "1560000" + i, "farmName", "Test Farm",
                    "houseName", "Barn A", "columnName", "Pen 3", "typeConfName", "Fever", "count", 1);
        }
        MainActivity main = FarmScreens.openApp();
        main.onTabSelect(1, 0);
        FarmScreens.layout(main);
        View warnings = FarmScreens.tab(main, WarningListFragment.class).getView();
        RecyclerView pending = warnings.findViewById(R.id.mRecyclerView);
        // Only the first page of 10 rows is loaded at first.
        assertEquals(10, pending.getAdapter().getItemCount());
        ((SmartRefreshLayout) warnings.findViewById(R.id.mRefreshLayout)).autoLoadMore();
        // Two seconds of main-looper time let the delayed work started by autoLoadMore finish,
        // bringing in the remaining 2 rows for 12 in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FarmScreens.layout(main);
        assertEquals(12, pending.getAdapter().getItemCount());

        FarmScreens.tap(FarmScreens.row(pending, 0).findViewById(R.id.tvIgnoreWarning));
        FarmScreens.layout(main);

        // After the ignore, 11 warnings remain, yet only 10 are shown. The list was reloaded from
        // its first page rather than keeping the 11 already loaded.
        assertEquals(10, pending.getAdapter().getItemCount());
    }
}
