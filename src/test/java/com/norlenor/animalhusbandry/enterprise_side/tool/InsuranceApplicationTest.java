/*
 * Applies for insurance for the farm's cow and checks the stored insuredV2 row, then the records
 * list and status screen under Mine. It also checks that the next application form starts with the
 * contact already filled. An ID photo is picked from the album after tapping each of the front and
 * back images. Finally, a second application covering two varieties is inserted, and the records
 * filter must offer each variety once after its leading option.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Insure animals of the farm, see the application under Mine, and the next one starts with its policyholder's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the ID card photos are real JPEGs that the app compresses
public class InsuranceApplicationTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void submitsTheInsuranceApplication() throws Exception {
        Activity insure = ToolJobs.open(ToolJobs.tapManagementMenu("Insurance"));

        RecyclerView animals = insure.findViewById(R.id.animalRecycler);
        assertTrue(ToolJobs.text(ToolJobs.row(animals, 0), R.id.tvMaxHint).contains("Simmental已安装生物芯片耳标 1头"));   // the farm's one cow
        ((EditText) ToolJobs.row(animals, 0).findViewById(R.id.etNumber)).setText("1");
        tap(insure, R.id.tvSelectInsure);
        ToolJobs.type(insure, R.id.tvContact, "Farm Tester");
        ToolJobs.type(insure, R.id.tvMobile, "13800000001");
        tap(insure, R.id.ivFront);
        // Each image tap opens a picker that pickFromAlbum answers; both the front and back photos
        // are set before submitting.
        Photos.pickFromAlbum();
        tap(insure, R.id.ivBack);
        Photos.pickFromAlbum();
        tap(insure, R.id.btnSubmit);

        List<Map<String, Object>> rows = Backend.store().table("insuredV2");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals("0", rows.get(0).get("confId"));
        assertEquals("Farm Tester", rows.get(0).get("policyholder"));
        Map<?, ?> animal = (Map<?, ?>) ((List<?>) rows.get(0).get("typeIdAndCountList")).get(0);
        // typeInfoId "11" is the seed cow's variety, the same id the second application below
        // repeats.
        assertEquals("11", animal.get("typeInfoId"));
        // doubleValue accepts the count whether it was stored as an integer or as a floating
        // value.
        assertEquals(1.0, ((Number) animal.get("count")).doubleValue(), 0);

        Activity records = SidesJobs.open(SidesJobs.tapMineMenu("Insurance records"));
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        String record = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(record, record.contains("Test Farm") && record.contains("Simmental") && record.contains("1头"));
        ToolJobs.tapRow(list, 0);
        String status = ToolJobs.text(ToolJobs.open(ToolJobs.nextStarted()), R.id.tvStatus);
        // The status screen must show the expected texts as the app writes them.
        assertTrue(status, status.contains("待审核") && status.contains("投保数量：1头"));

        Activity next = ToolJobs.open(ToolJobs.tapManagementMenu("Insurance"));
        // The new form reuses the contact saved with the last application.
        assertEquals("Farm Tester", ToolJobs.text(next, R.id.tvContact));

        // beside an application of two varieties, the records' variety filter offers each variety once
        Backend.store().insert("insuredV2", (String) rows.get(0).get("ownerId"), ToolStandIn.map("farmId", "1", "confId", "0",
                "typeIdAndCountList", Arrays.asList(ToolStandIn.map("typeInfoId", "12", "count", 1), ToolStandIn.map("typeInfoId", "11", "count", 1))));
        // The records screen is reopened so that it loads the inserted application.
        Activity filtered = SidesJobs.open(SidesJobs.tapMineMenu("Insurance records"));
        tap(filtered, R.id.tvAnimalType);
        WheelView varieties = ToolJobs.dialogWith(R.id.wheelViewData).findViewById(R.id.wheelViewData);
        List<String> offered = new ArrayList<>();
        // Collects the text of every wheel entry, in order.
        for (int i = 0; i < varieties.getAdapter().getItemsCount(); i++) {
            offered.add(((IPickerViewData) varieties.getAdapter().getItem(i)).getPickerViewText());
        }
        // Simmental (id 11) is in both applications yet is offered only once, after the filter's
        // fixed leading option.
        assertEquals(Arrays.asList("全部投保品种", "Angus", "Simmental"), offered);
    }
}
