/*
 * Adds a keeper on the staff add screen, then checks the stored staff row and the Staff list. It
 * then deletes the keeper with a long press and a confirmation. The list is grouped: an outer
 * recycler holds one row per role, each with its own staff recycler, so staff rows are reached one
 * level down.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Staff: a keeper added for all farms is saved and listed under the keepers, and deleted from the list. */
@RunWith(RobolectricTestRunner.class)
public class StaffManagementTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void addedKeeperIsListedAndDeleted() throws Exception {
        Activity staff = ToolJobs.open(ToolJobs.tapManagementMenu("Staff"));
        ToolJobs.tap(staff, R.id.tvRightTitle);
        Activity add = ToolJobs.open(ToolJobs.nextStarted());

        View head = ToolJobs.row((RecyclerView) add.findViewById(R.id.mStaffRecyclerView), 0);
        // The account field takes an email when the app runs in English and a mobile number
        // otherwise, so the value follows the same language check.
        String account = UserInfoUtils.isEnglishLanguage() ? "wang@farm.example" : "13900000008";
        ToolJobs.type(head, R.id.mEditEmployeesName, "Wang");
        ToolJobs.type(head, R.id.mEditEmployeesMobile, account);
        // The first role offered is stored as roleId 3, and the list shows it under Keeper.
        ToolJobs.tapRow((RecyclerView) head.findViewById(R.id.mRoleRecyclerView), 0, R.id.tvEventTypeName);
        ToolJobs.tap(head, R.id.tvSelectAllFarm);
        ToolJobs.tap(add, R.id.tvConfirmData);

        List<Map<String, Object>> rows = Backend.store().table("staff");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("Wang", rows.get(0).get("name"));
        assertEquals(3, ((Number) rows.get(0).get("roleId")).intValue());
        // A successful save closes the add screen.
        assertTrue(add.isFinishing());

        Activity again = ToolJobs.open(ToolJobs.tapManagementMenu("Staff"));
        RecyclerView groups = again.findViewById(R.id.mStaffCompanyRecycler);
        String listed = ToolJobs.allText(ToolJobs.row(groups, 0));
        assertTrue(listed, listed.contains("Keeper") && listed.contains("Wang"));

        View keeper = ToolJobs.row((RecyclerView) ToolJobs.row(groups, 0).findViewById(R.id.mStaffListRecycler), 0);
        // Deletion starts with a long press on the staff item, not a tap; the confirmation is
        // found by its tvContent view, which skips the loading dialog.
        keeper.findViewById(R.id.clStaffItemLayout).performLongClick();
        ToolJobs.tap(ToolJobs.dialogWith(R.id.tvContent), R.id.tvDetermine);
        assertEquals(ToolJobs.lastToast(), 0, Backend.store().table("staff").size());
        // With its only keeper gone, the whole role group leaves the outer list, not just the
        // staff row.
        assertTrue(((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().isEmpty());
    }
}
