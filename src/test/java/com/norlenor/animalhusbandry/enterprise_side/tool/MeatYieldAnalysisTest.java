/*
 * Takes one cow through the meat-yield form and then through the results list, checking what the
 * backend stores at each end. The form row gets a tag and a weight of 500, then three photos,
 * after which the app asks for an estimate and the test polls until the row shows it. Uploading
 * stores a meatPerc row and opens the results page, where a net meat of 260 must give the real
 * rate 260 / 500 = 0.52, stored next to the AI rate of 0.58. The test idles the main looper itself
 * wherever work comes back to it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.MeatYieldAnalysisFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.MeatYieldAnalysisListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import backend.Backend;

/**
 * Meat-yield analysis: a cow's tag, weight and three photos get the AI estimate of its meat rate;
 * the uploaded analysis is listed, and the real net meat entered gives its real meat rate.
 */
@RunWith(RobolectricTestRunner.class)
public class MeatYieldAnalysisTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void analysedCowIsListedAndItsNetMeatGivesTheRealMeatRate() throws Exception {
        FragmentActivity meat = ToolJobs.open(ToolJobs.tapManagementMenu("Meat yield"));
        View form = ToolJobs.page(meat, MeatYieldAnalysisFragment.class).getView();
        RecyclerView animals = form.findViewById(R.id.mMeatRecycler);
        for (int field : new int[]{R.id.editLabelNumber, R.id.editAnimalWeight}) {
            ToolJobs.row(animals, 0).findViewById(field).requestFocus();   // the row keeps what is typed in its focused field
            // The field id picks the value: the tag for the label field, 500 for the weight.
            ToolJobs.type(ToolJobs.row(animals, 0), field, field == R.id.editLabelNumber ? "156000000000001" : "500");
        }
        // Each tap opens the picture dialog for that slot; pickFromAlbum adds one photo and waits
        // for its upload.
        for (int photo = 0; photo < 3; photo++) {   // left, right and rear
            ToolJobs.tapRow((RecyclerView) ToolJobs.row(animals, 0).findViewById(R.id.animalPhotoRecycler), photo);
            Photos.pickFromAlbum();
        }
        // Polls up to 100 times, about two seconds of sleeping in all, and stops as soon as the
        // estimate view becomes visible.
        for (int i = 0; i < 100 && ToolJobs.row(animals, 0).findViewById(R.id.tvMeatYieldText).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);   // the photos are read off the main thread before they go to the AI platform
            ToolJobs.idle();
        }
        String estimate = ToolJobs.text(ToolJobs.row(animals, 0), R.id.tvMeatYieldText);
        // The last toast is part of the failure message, so an error reported by the estimate
        // request is visible when the text is wrong.
        assertTrue(ToolJobs.lastToast() + estimate, estimate.contains("58.00%"));
        ToolJobs.tap(form, R.id.tvUploadResult);
        // Advancing the main looper's clock by one second runs the delayed work posted after the
        // upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // then the results page opens

        RecyclerView list = ToolJobs.page(meat, MeatYieldAnalysisListFragment.class).getView().findViewById(R.id.mRecyclerView);
        // the "please fill in" link of the net meat line
        TextView info = ToolJobs.row(list, 0).findViewById(R.id.mTvAnimalInfo);
        assertTrue(info.getText().toString(), info.getText().toString().contains("156000000000001"));
        ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0].onClick(info);
        ToolJobs.idle();
        // The net meat input may appear as a dialog or a popup, and this finds whichever one is
        // showing.
        View input = ToolJobs.dialogOrPopup();
        ToolJobs.type(input, R.id.editMeatWeight, "260");
        ToolJobs.tap(input, R.id.tvConfirm);

        Map<String, Object> analysis = Backend.store().table("meatPerc").get(0);
        assertEquals(0.58, ((Number) analysis.get("aiMeatRate")).doubleValue(), 0.0001);
        // The net weight is stored as the typed string, while both rates are stored as numbers.
        assertEquals("260", analysis.get("netWeight"));
        // 0.52 is 260 / 500, the net meat over the weight typed on the form.
        assertEquals(0.52, ((Number) analysis.get("actualMeatRate")).doubleValue(), 0.0001);
        String shown = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(shown, shown.contains("260"));
    }
}
