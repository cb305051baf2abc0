package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.MeatYieldAnalysisListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Meat-yield analysis: the real net meat entered for an analysed cow gives its real meat rate. */
@RunWith(RobolectricTestRunner.class)
public class MeatYieldAnalysisTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("meatPerc", owner, ToolStandIn.map("id", "P1", "labelNumber", "860010001",
                "weight", "500", "aiMeatRate", 0.5, "createTime", "2026-01-03 09:00:00"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void enteredNetMeatGivesTheRealMeatRate() throws Exception {
        FragmentActivity meat = ToolJobs.open(ToolJobs.tapManagementMenu("Meat yield"));
        View results = ToolJobs.page(meat, MeatYieldAnalysisListFragment.class).getView();
        RecyclerView list = results.findViewById(R.id.mRecyclerView);

        // the "please fill in" link of the net meat line
        TextView info = ToolJobs.row(list, 0).findViewById(R.id.mTvAnimalInfo);
        ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0].onClick(info);
        ToolJobs.idle();
        View input = ToolJobs.dialogOrPopup();
        ToolJobs.type(input, R.id.editMeatWeight, "260");
        ToolJobs.tap(input, R.id.tvConfirm);

        Map<String, Object> analysis = Backend.store().find("meatPerc", "P1");
        assertEquals("260", analysis.get("netWeight"));
        assertEquals(0.52, ((Number) analysis.get("actualMeatRate")).doubleValue(), 0.0001);
        String shown = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(shown, shown.contains("260"));
    }
}
