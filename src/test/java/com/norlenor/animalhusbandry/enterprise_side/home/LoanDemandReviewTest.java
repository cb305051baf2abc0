package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.LoanDemandActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.todo_list.LoanNeedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** F18: the lender sees the farm's loan demands and opens one for review. */
@RunWith(RobolectricTestRunner.class)
public class LoanDemandReviewTest {

    private Map<String, Object> demand;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        demand = seed("loanApplyNew", "type", 1, "status", 0, "farmName", "North Pasture", "loanAmount", 30,
                "lenderName", "Li Wei", "contactPhone", "13900000009", "inColumnNum", "40", "insureNum", "0");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void opensALoanDemandForReview() throws Exception {
        Activity demands = FarmScreens.openTodo(FarmScreens.openApp(), "Loan demands");
        assertTrue(demands instanceof LoanDemandActivity);
        RecyclerView list = demands.findViewById(R.id.mRecyclerView);
        assertTrue(allText(list).contains("North Pasture"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvOrderDetail));
        Intent review = FarmScreens.nextStarted();
        assertEquals(LoanNeedActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(demand.get("id"), review.getStringExtra("id"));
    }
}
