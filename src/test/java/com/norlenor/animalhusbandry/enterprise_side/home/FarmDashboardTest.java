/*
 * Checks the figures the home tab computes from seeded records: inventory, to-do counts by type,
 * and the insurance, summary and bank cards. The figures are then narrowed through the farm
 * filter's area tab. Records are seeded in setUp, before the app opens, so the first layout
 * already carries them. The second farm is seeded only after the filter popup shows its company
 * and farm. chooseRegion taps region names from the top level down, confirms, and lays out the
 * main screen again so the cards show the filtered answers.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The farm's home tab shows its inventory (the seed farm's cow), the open to-do counts, and
 * the insurance and bank cards computed from the insurer's policy and the bank's loan.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmDashboardTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // Two hybridization to-dos and one pregnancy to-do become the counts 2 and 1 asserted
        // below. No calving to-do is seeded, so that count reads 0.
        seed("todo", "todoType", "hybridization", "labelNumber", "156000000000001");
        seed("todo", "todoType", "hybridization", "labelNumber", "156000000000001");
        seed("todo", "todoType", "pregnancy", "labelNumber", "156000000000001");
        // the insurer underwrote a policy-based policy for the cow, the bank lent 80,000 yuan on it
        seed("insuredV2", "farmId", "1", "confId", "0", "insuredNum", "1", "status", 1);
        // Loan amount "10" with audited amount 8 appears on the bank card as "8 (10k yuan)". The
        // pledged breed list, one entry with num 1, gives the mortgage total of 1.
        seed("loanApplyNew", "farmId", "1", "loanAmount", "10", "status", 2, "auditedAmount", 8,
                "confirmBreedList", Collections.singletonList(Collections.singletonMap("num", 1)));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void showsInventoryToDoInsuranceAndBankFigures() throws InterruptedException {
        MainActivity main = FarmScreens.openApp();

        // Card type 1 is the inventory card. Its count of 1 comes from the seed farm's cow, which
        // this test does not seed.
        assertEquals("1", text(FarmScreens.homeCard(main, 1), R.id.tvStockCapacity));
        assertEquals("2", text(FarmScreens.todo(main, "Breeding reminders"), R.id.mItemCount));
        assertEquals("1", text(FarmScreens.todo(main, "Pregnancy reminders"), R.id.mItemCount));
        assertEquals("0", text(FarmScreens.todo(main, "Calving reminders"), R.id.mItemCount));

        // Cards 5, 6 and 7 are the insurance, summary and bank cards, each located through
        // homeCard by its type.
        View insured = FarmScreens.homeCard(main, 5);
        assertEquals("1", text(insured, R.id.tvNumberOfInsured));
        // Only the leading digit is checked, so any text after the count does not affect the
        // assertion.
        assertTrue(text(insured, R.id.tvRealTimeInsured).startsWith("1"));
        View summary = FarmScreens.homeCard(main, 6);
        assertEquals("1", text(summary, R.id.tvAnimalNUmber));
        assertEquals("1", text(summary, R.id.tvHouseholdNumber));
        View bank = FarmScreens.homeCard(main, 7);
        assertEquals("8 (10k yuan)", text(bank, R.id.tvLoanAmount));
        assertEquals("1", text(bank, R.id.tvNumberLoanHousehold));
        assertEquals("1", text(bank, R.id.tvTotalMortgage));

        // the farm filter lists the account's company and its farm
        FarmScreens.tap(main, R.id.tvMainFarmScreening);
        View filter = FarmScreens.popup();
        // allText joins the shown texts with '|'. The company name directly followed by the farm
        // name means the two texts are adjacent in the popup's view tree.
        assertTrue(FarmScreens.allText(filter).contains("Test Farm Co.|Test Farm|"));
        // its area tab offers the regions that hold the farms (with a second farm, in Guangdong, without animals), from the top level
        seed("sysFarm", "name", "Second Farm", "companyId", "1", "groupCode", "440103");
        FarmScreens.tap(filter.findViewById(R.id.tvBreedingArea));
        // The popup is measured and laid out again after switching tabs, so the area list binds
        // the rows that allText can then read.
        filter.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        filter.layout(0, 0, 1080, 1920);
        // The whole popup text is the failure message, so a failing run shows what the area tab
        // offered.
        assertTrue(FarmScreens.allText(filter), FarmScreens.allText(filter).contains("China|"));

        // a region chosen there gives the cards of its farms: none of the animals in Guangdong, the cow in Beijing
        chooseRegion(main, filter, "China", "Guangdong");
        // With the Guangdong region chosen, both the inventory and the loan household count drop
        // to 0.
        assertEquals("0", text(FarmScreens.homeCard(main, 1), R.id.tvStockCapacity));
        assertEquals("0", text(FarmScreens.homeCard(main, 7), R.id.tvNumberLoanHousehold));
        Thread.sleep(300);   // the filter button takes no second tap within 250 ms
        FarmScreens.tap(main, R.id.tvMainFarmScreening);
        // The popup is looked up again rather than reused, so the taps that follow act on whatever
        // popup is on screen after this tap.
        filter = FarmScreens.popup();
        FarmScreens.tap(filter.findViewById(R.id.tvBreedingArea));
        chooseRegion(main, filter, "China", "Beijing");
        // Returning to 1 after Guangdong gave 0 shows that a new region choice replaces the
        // earlier one rather than narrowing it further.
        assertEquals("1", text(FarmScreens.homeCard(main, 1), R.id.tvStockCapacity));
        assertEquals("1", text(FarmScreens.homeCard(main, 7), R.id.tvNumberLoanHousehold));
    }

    /** Taps these regions of the filter's area tab, top level first, confirms, and lets the home tab take the answers. */
    private static void chooseRegion(MainActivity main, View filter, String... regions) {
        // Each region is found only after a fresh measure and layout, because choosing one level
        // changes the rows of the next, and new rows exist only once laid out.
        for (String region : regions) {
            filter.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            filter.layout(0, 0, 1080, 1920);
            FarmScreens.tap(StartJobs.withText(filter, region));
        }
        // Confirming applies the filter. FarmScreens.layout then idles the looper so the answers
        // reach the cards before the caller reads them.
        FarmScreens.tap(filter.findViewById(R.id.tvDetermineScreen));
        FarmScreens.layout(main);
    }
}
