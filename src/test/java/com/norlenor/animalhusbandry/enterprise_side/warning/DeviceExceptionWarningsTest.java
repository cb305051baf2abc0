/*
 * Checks the device exception list. Setup seeds one evnWarn warning and a deviceManage entry with
 * the same device code. The test finds the warning in the list, then uses the keyword search to
 * find the device by part of its code, shown with its farm's address. Finally it ignores the
 * warning through a confirm dialog and expects it gone, with dealStatus and dealWay written back
 * to the seeded map.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.EquipmentExceptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/** An environmental-control device exception is listed and ignored. */
@RunWith(RobolectricTestRunner.class)
public class DeviceExceptionWarningsTest {

    /**
     * Held so the fields the app writes back on ignoring can be read afterwards.
     */
    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        warning = FarmScreens.seed("evnWarn", "deviceCode", "EC-0007", "farmName", "Test Farm", "houseName", "Barn A",
                "updateTime", "2024-05-06 08:00:00", "reasonStr", "Offline");
        // Shares the warning's device code so the search can find it. farmId "1" links it to the
        // farm whose address the result shows.
        FarmScreens.seed("deviceManage", "deviceCode", "EC-0007", "farmId", "1", "address", "North door");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void ignoresADeviceException() throws Exception {
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Device exceptions");
        assertTrue(warnings instanceof EquipmentExceptionActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("EC-0007"));

        // the device search offers the account's device of the typed code, with its farm's address
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        FarmScreens.tap(warnings, R.id.tvCommonKeyWord);
        Activity search = FarmScreens.open(FarmScreens.nextStarted());
        ((TextView) search.findViewById(R.id.edDeviceSearchKey)).setText("0007");
        // Moves the main looper's clock on 600 ms so the work the typed text scheduled runs before
        // results are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Lays out the search screen so its result rows exist before their text is read.
        FarmScreens.layout(search);
        assertTrue(FarmScreens.allText(search).contains("1 Farm Road North door"));

        // Ignoring is started from the row's button and needs the dialog confirmed next.
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvEquipmentIgnore));
        FarmScreens.confirmDialog();
        // Lays out the list again so the removed row is gone from its children.
        FarmScreens.layout(warnings);

        assertFalse(FarmScreens.allText(list).contains("EC-0007"));
        // dealStatus is read through Number so any stored numeric type passes, while dealWay is
        // expected as the string "1".
        assertEquals(1, ((Number) warning.get("dealStatus")).intValue());
        assertEquals("1", warning.get("dealWay"));
    }
}
