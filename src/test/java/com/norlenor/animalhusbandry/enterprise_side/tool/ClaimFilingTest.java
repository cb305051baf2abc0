/*
 * Drives a claim from the management menu's Claims entry to the Mine tab's claim records, on a
 * farm account with two policies, P0 and P1, of Test Farm for Cow. fileClaim picks the first
 * policy, accepts the notice and finds the cow by its tag. It then adds four photos and two claim
 * documents and submits. claimDetails then opens the claim in progress and its details screen. The
 * photos are real JPEGs the app compresses, so native graphics are on, and Rx answers are
 * delivered through the main looper.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ClaimStatusFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.tool.ToolStandIn;

/**
 * File a claim for an insured cow (the insurer's policy), with its four photos and the
 * claim documents, then follow it in the claim records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photos are real JPEGs that the app compresses
public class ClaimFilingTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // Both policies share farm 1 and type 7, which is why the pickers offer that farm and type
        // just once.
        Backend.store().insert("animalClaim/insured", null, ToolStandIn.map("insuredId", "P0", "farmId", "1",
                "farmName", "Test Farm", "typeInfoId", "7", "typeInfoName", "Cow", "productDetails", "Herd cover", "insuredNum", 3));
        Backend.store().insert("animalClaim/insured", null, ToolStandIn.map("insuredId", "P1", "farmId", "1",
                "farmName", "Test Farm", "typeInfoId", "7", "typeInfoName", "Cow", "productDetails", "Cattle cover", "insuredNum", 5));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void filesTheClaim() throws Exception {
        fileClaim();
        List<Map<String, Object>> claims = Backend.store().table("animalClaim");
        assertEquals(1, claims.size());
        // The policy in the first row is P1, and the claim lists the one cow with mark id M1.
        assertEquals("P1", claims.get(0).get("insuredId"));
        Map<?, ?> cow = (Map<?, ?>) ((List<?>) claims.get(0).get("labelList")).get(0);
        assertEquals("M1", cow.get("markId"));
        assertTrue(String.valueOf(cow.get("labelUrl")).contains("harmlessImg"));

        // the claim in progress in the claim records, and its details
        assertEquals("Cattle cover", ToolJobs.text(claimDetails(), R.id.tvClaimProducts));
    }

    @Test
    public void changesTheClaim() throws Exception {
        fileClaim();
        tap(claimDetails(), R.id.tvViewClaimsInformation);   // 更改/补充理赔资料
        Activity change = ToolJobs.open(ToolJobs.nextStarted());
        View row = ToolJobs.row(change.findViewById(R.id.mRecyclerView), 0);
        String animal = ToolJobs.text(row, R.id.tvLabelNumber);
        assertTrue(animal, animal.contains("156000000000001") && animal.contains("Test Farm") && animal.contains("品种种类：Calf"));
        assertEquals(4, listIn(row).getAdapter().getItemCount());   // its four photos
        tap(change, R.id.tvNextRemind);

        Activity documents = ToolJobs.open(ToolJobs.nextStarted());   // a second survey report, then send it again
        // Second image slot of document row 1: one more survey report joins the one already filed.
        tap(ToolJobs.row(listIn(ToolJobs.row(documents.findViewById(R.id.claimRecycler), 1)), 1), R.id.ivSelectImage);
        Photos.choose();
        tap(documents, R.id.tvConfirmSubmission);
        // The survey reports are stored as one comma-joined value, so two reports split into 2
        // parts.
        assertEquals(2, String.valueOf(Backend.store().table("animalClaim").get(0).get("surveyReportUrl")).split(",").length);
        assertEquals("Cattle cover", ToolJobs.text(claimDetails(), R.id.tvClaimProducts));
    }

    /** Files a claim on policy P1 for cow 156000000000001, with its four photos and two documents. */
    private static void fileClaim() throws Exception {
        Activity policies = ToolJobs.open(ToolJobs.tapManagementMenu("Claims"));
        // two policies of one farm and type: the pickers offer that farm and type once
        assertEquals("Test Farm Cow", ToolJobs.text(policies, R.id.tvFarmSelect) + " " + ToolJobs.text(policies, R.id.tvAnimalType));
        tap(ToolJobs.row(policies.findViewById(R.id.insuranceRecycler), 0), R.id.tvToSettleClaim);
        Activity notice = ToolJobs.open(ToolJobs.nextStarted());
        tap(notice, R.id.tvNoticeForClaims);
        tap(notice, R.id.tvApplyImmediately);

        Activity animals = ToolJobs.open(ToolJobs.nextStarted());
        ToolJobs.type(animals, R.id.etEditLabel, "156000000000001");
        tap(animals, R.id.tvSearchLabel);
        // The found cow's row must show the farm and the breed Calf.
        String animal = ToolJobs.text(ToolJobs.row(animals.findViewById(R.id.mRecyclerView), 0), R.id.tvLabelNumber);
        assertTrue(animal, animal.contains("Test Farm") && animal.contains("品种种类：Calf"));
        for (int photo = 0; photo < 4; photo++) {
            // The row is fetched again each round, since row() lays the list out anew after the
            // last upload.
            View row = ToolJobs.row(animals.findViewById(R.id.mRecyclerView), 0);
            tap(ToolJobs.row(listIn(row), photo), R.id.rivPhoto);
            Photos.pickFromAlbum();
        }
        tap(animals, R.id.tvNextRemind);

        Activity documents = ToolJobs.open(ToolJobs.nextStarted());
        for (int document = 1; document <= 2; document++) {   // row 0 is the header
            RecyclerView list = documents.findViewById(R.id.claimRecycler);
            // The first image slot of each document row.
            tap(ToolJobs.row(listIn(ToolJobs.row(list, document)), 0), R.id.ivSelectImage);
            Photos.choose();
        }
        tap(documents, R.id.tvConfirmSubmission);
    }

    /** Mine -> Claim records: the claim in progress, and its details. */
    private static Activity claimDetails() throws Exception {
        FragmentActivity records = SidesJobs.open(SidesJobs.tapMineMenu("Claim records"));
        View row = ToolJobs.row(ToolJobs.page(records, ClaimStatusFragment.class).getView().findViewById(R.id.mRecyclerView), 0);
        String claim = ToolJobs.text(row, R.id.tvClaimMessage);
        // The claim row must name the policy product, one head and the pending status.
        assertTrue(claim, claim.contains("Cattle cover") && claim.contains("理赔头数：1头") && claim.contains("待理赔"));
        tap(row, R.id.tvCheckDetails);
        // Returns the details screen the tap started.
        return ToolJobs.open(ToolJobs.nextStarted());
    }
}
