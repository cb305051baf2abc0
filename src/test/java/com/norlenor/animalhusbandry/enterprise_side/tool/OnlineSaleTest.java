/*
 * Exercises the online-sale page in four cases, most of which start from cowWithItsPhotos: the
 * first cow row filled with the seed tag and three album photos. One case lists the cow and checks
 * the inSaleShelf row, then takes it off sale from the waiting-for-sale tab and expects status 3.
 * Two cases break the form before submitting, with a weight left as a lone decimal point or a
 * deleted left photo, and expect no listing plus a toast. The last case denies both video
 * permissions and expects their names in a toast.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.idle;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.SellOnlineFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.WaitingForSaleFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** List a tagged cow for sale online with its three photos, and take it off sale again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photos are real JPEGs that the app compresses
public class OnlineSaleTest {

    private static final String TAG = "156000000000001";   // the seed farm's cow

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
    public void listsTheCowForSale() throws Exception {
        FragmentActivity screen = ToolJobs.open(ToolJobs.tapManagementMenu("Online sale"));
        View page = cowWithItsPhotos(screen);
        // A complete row is stored as exactly one listing.
        tap(page, R.id.tvReleaseSale);

        List<Map<String, Object>> listings = Backend.store().table("inSaleShelf");
        assertEquals(1, listings.size());
        assertEquals("1", listings.get(0).get("farmId"));
        assertEquals(TAG, listings.get(0).get("labelNumber"));
        // No markId is typed on the page, so M1 has to come from the tag's record in the seed
        // data.
        assertEquals("M1", listings.get(0).get("markId"));

        RecyclerView waiting = ToolJobs.page(screen, WaitingForSaleFragment.class).getView().findViewById(R.id.mRecyclerView);
        tap(ToolJobs.row(waiting, 0), R.id.tvOffShelf);
        // Taking a listing off sale asks for confirmation first.
        tap(dialog(), R.id.tvDetermine);
        assertEquals(3, Backend.store().table("inSaleShelf").get(0).get("orderStatus"));   // off sale
    }

    @Test
    public void tellsWhichPermissionsTheVideoLacks() throws Exception {
        FragmentActivity screen = ToolJobs.open(ToolJobs.tapManagementMenu("Online sale"));
        View page = ToolJobs.page(screen, SellOnlineFragment.class).getView();

        tap(page, R.id.flChooseVideo);
        tap(dialog(), R.id.tvTypeOneText);   // shoot a video
        // Robolectric records the permission request instead of showing a system prompt, and the
        // test answers it with the same request code and permission list.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Two results, one for each permission named in the expected toast, both denied.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        // The denied permission names are joined with the separator shown, in the order they were
        // requested.
        assertEquals("android.permission.CAMERA、android.permission.RECORD_AUDIO", ToolJobs.lastToast());
    }

    @Test
    public void aWeightLeftAsADecimalPointIsAskedForAgain() throws Exception {
        View page = cowWithItsPhotos(ToolJobs.open(ToolJobs.tapManagementMenu("Online sale")));
        RecyclerView animals = page.findViewById(R.id.animalItemRecycler);

        EditText weight = ToolJobs.row(animals, 1).findViewById(R.id.editAnimalWeight);
        weight.requestFocus();
        weight.setText(".");              // the field makes it "0."
        weight.getText().delete(0, 1);    // and the 0 is deleted again
        // Lets any work posted by the edits run before the page reads the weight on submit.
        idle();
        tap(page, R.id.tvReleaseSale);

        // A failed check stores nothing.
        assertEquals(0, Backend.store().table("inSaleShelf").size());
        assertEquals("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6570\u5b57", ToolJobs.lastToast());   // "enter a correct number"
    }

    @Test
    public void aDeletedPhotoIsNotListed() throws Exception {
        View page = cowWithItsPhotos(ToolJobs.open(ToolJobs.tapManagementMenu("Online sale")));
        RecyclerView animals = page.findViewById(R.id.animalItemRecycler);

        // The photo list inside the cow row; slot 0 is the left-side photo, the first of the three
        // added.
        tap(ToolJobs.row(listIn(ToolJobs.row(animals, 1)), 0), R.id.ivDeleteZCZPhoto);   // the left-side photo
        tap(page, R.id.tvReleaseSale);

        assertEquals(0, Backend.store().table("inSaleShelf").size());
        assertEquals("\u8bf7\u4e0a\u4f20\u7272\u755c\u5de6\u4fa7\u7167", ToolJobs.lastToast());   // "upload the left-side photo"
    }

    /** Types the cow's tag on the online sale and adds its three photos; the sale page. */
    private static View cowWithItsPhotos(FragmentActivity screen) throws Exception {
        // The sale form is a fragment page of the activity.
        View page = ToolJobs.page(screen, SellOnlineFragment.class).getView();
        RecyclerView animals = page.findViewById(R.id.animalItemRecycler);

        EditText label = ToolJobs.row(animals, 1).findViewById(R.id.editLabelNumber);   // row 0 is the farm header
        label.requestFocus();
        // The tag goes into the focused field, and the looper is idled so whatever the row does
        // with it finishes before the photo slots are tapped.
        label.setText(TAG);
        idle();
        // Three slots in order, left, right and rear; the delete test relies on slot 0 being the
        // left photo.
        for (int photo = 0; photo < 3; photo++) {
            tapRow(listIn(ToolJobs.row(animals, 1)), photo);
            Photos.pickFromAlbum();
        }
        return page;
    }
}
