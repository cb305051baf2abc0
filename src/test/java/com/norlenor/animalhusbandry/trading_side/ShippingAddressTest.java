package com.norlenor.animalhusbandry.trading_side;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/** B03: the buyer corrects a shipping address from the address list. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {

    private Map<String, Object> address;

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.BUYER);
        String buyer = (String) Backend.store().account(TestBackend.BUYER).get("id");
        address = Backend.store().insert("payerUser", buyer, map("receiverName", "Wang Fang", "receiverPhone", "13700000000",
                "groupCode", "440103", "receiverAddress", "8 Market Street", "defaultFlag", "true"));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void editsTheAddressFromTheList() throws Exception {
        Activity addresses = SidesJobs.open(SidesJobs.tapMineMenu("Shipping address"));
        RecyclerView list = addresses.findViewById(R.id.mRecyclerView);
        String row = SidesJobs.allText(SidesJobs.row(list, 0));
        assertTrue(row, row.contains("Wang Fang") && row.contains("8 Market Street"));

        SidesJobs.tap(SidesJobs.row(list, 0), R.id.ivEditAddress);
        Activity edit = SidesJobs.open(SidesJobs.nextStarted());
        assertEquals("Liwan", SidesJobs.text(edit, R.id.tvAddress));
        SidesJobs.type(edit, R.id.etShippingName, "Wang Li");
        SidesJobs.type(edit, R.id.etDetailAddress, "9 Market Street");
        SidesJobs.tap(edit, R.id.tvSave);

        Map<String, Object> saved = Backend.store().find("payerUser", (String) address.get("id"));
        assertEquals("Wang Li", saved.get("receiverName"));
        assertEquals("9 Market Street", saved.get("receiverAddress"));
        assertEquals("440103", saved.get("groupCode"));
    }
}
