/*
 * Robolectric tests that drive the drug-ordering screens from start to end against an in-process
 * backend store. Every test starts from a farm login and a seeded catalogue entry, then taps
 * through the product list, the product details, the order confirmation and the address screen,
 * and checks the stored order and the bills screen. The tests step from screen to screen by taking
 * each started Intent and opening it by hand. tearDown stops the backend and closes the local
 * database, so cart rows do not carry over into the next test.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.popup;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.db.DaoManager;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Backend;

/** Order a drug from the supplier's list, and read the order under the drug bills. */
@RunWith(RobolectricTestRunner.class)
public class DrugForageOrderTest {

    @Before
    public void setUp() throws Exception {
        // The farm login has to come first, because the management menu and the authenticated
        // calls depend on it.
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // the supplier's product, as its catalogue holds it
        Backend.store().insert("animalDrug", null, SidesJobs.map("drugName", "Penicillin", "amount", 12.5, "unit", "box",
                "drugTenant", "Vet Supply Co.", "introduction", "For infections", "detailImageList", List.of()));
    }

    @After
    public void tearDown() {
        // Stops the backend first, then closes the database holding the cart.
        TestBackend.stop();
        // the cart a test leaves on the device stays out of the next test
        DaoManager.getInstance().onCloseDataBase();
        // Clears the static field holding the database manager, so the next test does not get the
        // instance that was just closed.
        ReflectionHelpers.setStaticField(DaoManager.class, "mDaoManager", null);
    }

    @Test
    public void ordersTheDrugAndShowsTheBill() throws Exception {
        // Every row of this test's catalogue comes from the Penicillin entry seeded in setUp.
        Activity drugs = ToolJobs.open(ToolJobs.tapManagementMenu("Drug demand"));
        RecyclerView list = drugs.findViewById(R.id.mRecyclerView);
        // The price reads as the seeded amount over its unit, here 12.5 per box.
        assertTrue(ToolJobs.allText(ToolJobs.row(list, 0)).contains("Penicillin|Vet Supply Co.|For infections|¥12.5/box"));
        // "+" of the quantity on the list, then once more on the product's details, whose Submit orders
        ((ViewGroup) ToolJobs.row(list, 0).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        // Tapping the row starts the details screen, and nextStarted returns that Intent so it can
        // be opened.
        tapRow(list, 0);
        Activity product = ToolJobs.open(ToolJobs.nextStarted());
        ((ViewGroup) product.findViewById(R.id.amountDetailView)).getChildAt(2).performClick();
        // After one "+" on the list and one here, the quantity is 2 when Submit is tapped.
        tap(product, R.id.tvSubmit);

        Activity confirm = ToolJobs.open(ToolJobs.nextStarted());
        // The delivery address comes from a separate screen, which is started for a result.
        tap(confirm, R.id.clSendDrugAddress);
        Intent addressScreen = ToolJobs.nextStarted();
        Activity address = ToolJobs.open(addressScreen);
        tap(address, R.id.tvTownOfProvincesAddress);
        tapRow(listIn(popup()), 0);   // China, then its first province
        tapRow(listIn(popup()), 0);
        ToolJobs.type(address, R.id.editAddressDetails, "8 Market Street");
        tap(address, R.id.tvConfirmAddress);
        // Robolectric does not pass activity results back by itself, so the address screen's
        // result code and Intent are handed to the confirmation screen by hand.
        shadowOf(confirm).receiveResult(addressScreen, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        tap(confirm, R.id.tvSubmissionRequirements);
        // Exactly one order row means the submit stored a single order and nothing twice.
        assertEquals(1, Backend.store().table("drugOrder").size());

        Activity bills = SidesJobs.open(SidesJobs.tapMineMenu("Drug bills"));
        RecyclerView billList = bills.findViewById(R.id.mRecyclerView);
        String bill = ToolJobs.allText(ToolJobs.row(billList, 0));
        // Quantity 2 at 12.5 each gives the bill total 25.0, shown with one decimal in the list.
        assertTrue(bill, bill.contains("Penicillin") && bill.contains("x2") && bill.contains("¥25.0"));
        tapRow(billList, 0);
        String details = SidesJobs.screenText(SidesJobs.open(SidesJobs.nextStarted()));
        // The details show the same total with two decimals, and the province name is joined to
        // the street with no separator.
        assertTrue(details, details.contains("Penicillin") && details.contains("Guangdong8 Market Street") && details.contains("¥25.00"));
    }

    /**
     * The catalogue entry below leaves out the detailImageList key altogether instead of giving an
     * empty list.
     */
    @Test
    public void detailsOfADrugWithoutDetailPicturesKeepTheChosenQuantity() throws Exception {
        // a product whose catalogue entry has no detail pictures
        Backend.store().insert("animalDrug", null, SidesJobs.map("drugName", "Amoxicillin", "amount", 8.0, "unit", "box",
                "drugTenant", "Vet Supply Co.", "introduction", "Broad spectrum"));
        Activity drugs = ToolJobs.open(ToolJobs.tapManagementMenu("Drug demand"));
        RecyclerView list = drugs.findViewById(R.id.mRecyclerView);
        assertTrue(ToolJobs.allText(ToolJobs.row(list, 0)).contains("Amoxicillin"));   // the newest product first
        ((ViewGroup) ToolJobs.row(list, 0).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        tapRow(list, 0);

        Activity product = ToolJobs.open(ToolJobs.nextStarted());
        assertTrue(SidesJobs.screenText(product).contains("Amoxicillin"));
        // Child 2 of the amount view is the "+" button and child 1 its count, so the single "+" on
        // the list shows up here as "1".
        assertEquals("1", ((TextView) ((ViewGroup) product.findViewById(R.id.amountDetailView)).getChildAt(1)).getText().toString());
    }

    @Test
    public void submitsTheCartGoodsThatASearchLeftOffTheList() throws Exception {
        // Inserted after the Penicillin row from setUp, so it lists first and Penicillin moves to
        // row 1.
        Backend.store().insert("animalDrug", null, SidesJobs.map("drugName", "Amoxicillin", "amount", 8.0, "unit", "box",
                "drugTenant", "Vet Supply Co.", "introduction", "Broad spectrum", "detailImageList", List.of()));
        Activity drugs = ToolJobs.open(ToolJobs.tapManagementMenu("Drug demand"));
        RecyclerView list = drugs.findViewById(R.id.mRecyclerView);
        // Penicillin (the second row) into the cart, then a search narrows the list to the other drug
        ((ViewGroup) ToolJobs.row(list, 1).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        // Typing opens a suggestion popup, and picking its first entry applies the search.
        ToolJobs.type(drugs, R.id.etSearchMsg, "Amox");
        tapRow(listIn(popup()), 0);
        // The search leaves only Amoxicillin on the list, although Penicillin is still in the
        // cart.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(drugs, R.id.tvSubmit);

        Activity confirm = ToolJobs.open(ToolJobs.nextStarted());
        RecyclerView goods = confirm.findViewById(R.id.mDrugRecyclerList);
        // The confirmation screen lists goods from the cart, not from the filtered list, so
        // Penicillin still appears.
        assertTrue(ToolJobs.allText(ToolJobs.row(goods, 0)).contains("Penicillin"));
    }
}
