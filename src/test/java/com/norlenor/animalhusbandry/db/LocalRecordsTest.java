/*
 * Records are written through DaoManagerUtils. restart then closes the database and clears
 * DaoManager's static mDaoManager, and the records are read back through a new manager, so each
 * check reads what reached the file. setUp clears the singleton before every test and tearDown
 * closes the database after it, so no test reuses another's open manager. The cases cover ear tags
 * by pen, the drug and forage cart with replacement and zero removal, transport drafts with a list
 * field, goods pictures keyed by mark, device covers, video titles, and opening a version 1 file.
 */
package com.norlenor.animalhusbandry.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOutCar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The jobs that keep records on the device find them again after the app restarts. */
@RunWith(RobolectricTestRunner.class)
public class LocalRecordsTest {
    /**
     * Every record is written and queried under this one mobile number, so the queries filter on
     * it.
     */
    private static final String MOBILE = "13800000001";

    @Before
    public void setUp() {
        // Setting the field to null by reflection makes the next getInstance build a new manager
        // instead of reusing one left by another test.
        ReflectionHelpers.setStaticField(DaoManager.class, "mDaoManager", null);
    }

    @After
    public void tearDown() {
        restart();
    }

    /** What a restart does to the database: the open one is closed, a new manager opens the file. */
    private static void restart() {
        // The database is closed before the reference is dropped, so the next getInstance opens
        // the file again rather than keeping the old connection alive beside it.
        DaoManager.getInstance().onCloseDataBase();
        ReflectionHelpers.setStaticField(DaoManager.class, "mDaoManager", null);
    }

    @Test
    public void earTagRecordsSurviveRestart() {
        AnimalItemInfo ear = new AnimalItemInfo("cattle", MOBILE);
        ear.setColumnId(7);
        ear.setColumnName("Pen 7");
        ear.setLabelNumber("156000000000009");
        DaoManagerUtils.insertOrUpdateAnimalItemInfo(ear);
        restart();

        // The query uses the same mobile, column id 7 and species "cattle" that the record was
        // written with; a different value in any of them would not find the row.
        List<AnimalItemInfo> pen = DaoManagerUtils.queryAnimalItemListByMobileAndColumnId(MOBILE, 7, "cattle");
        assertEquals(1, pen.size());
        assertEquals("156000000000009", pen.get(0).getLabelNumber());
    }

    @Test
    public void drugCartKeepsItsLatestQuantityAndDropsZero() {
        // The cart is keyed by goods id. g1 is written as 3 and then 5, and must end as one row
        // holding 5. g2 is written as 2 and then 0, and must disappear. All four writes use flag
        // true.
        DaoManagerUtils.onInsertOrUpdateDrugOrForage(new DrugOrForage(null, MOBILE, "g1", 3, true, null));
        DaoManagerUtils.onInsertOrUpdateDrugOrForage(new DrugOrForage(null, MOBILE, "g1", 5, true, null));
        DaoManagerUtils.onInsertOrUpdateDrugOrForage(new DrugOrForage(null, MOBILE, "g2", 2, true, null));
        DaoManagerUtils.onInsertOrUpdateDrugOrForage(new DrugOrForage(null, MOBILE, "g2", 0, true, null));
        restart();

        List<DrugOrForage> drugs = DaoManagerUtils.onQueryDrugOrForageList(MOBILE, true);
        assertEquals(1, drugs.size());
        assertEquals("g1", drugs.get(0).getMGoodsId());
        assertEquals(5, drugs.get(0).getMNumber());
        // Nothing was written with flag false, so this list must be empty. That shows the flag
        // keeps the two lists apart.
        assertTrue(DaoManagerUtils.onQueryDrugOrForageList(MOBILE, false).isEmpty());
    }

    @Test
    public void transportDraftSurvivesRestart() {
        TransportOutCar draft = new TransportOutCar();
        draft.setPhone(MOBILE);
        draft.setDriverName("Li");
        draft.setTransportCount(12);
        draft.setTagList(Arrays.asList("156000000000001", "156000000000002"));
        DaoManagerUtils.insertTransportModel(draft);
        restart();

        List<TransportOutCar> drafts = DaoManagerUtils.queryTransportOutCarDataOfMobile(MOBILE);
        assertEquals(1, drafts.size());
        assertEquals("Li", drafts.get(0).getDriverName());
        assertEquals(12, drafts.get(0).getTransportCount());
        // The tag list must come back equal and in the same order after the restart.
        assertEquals(Arrays.asList("156000000000001", "156000000000002"), drafts.get(0).getTagList());
        // A field that was never set must read back as null.
        assertNull(drafts.get(0).getBuyerName());
    }

    @Test
    public void goodsPicturesKeepOneRowPerMark() {
        // o1 is first stored with marks m1 and m2. The second call writes m1 again with two
        // pictures, so m1 must be replaced while m2 keeps b.jpg, leaving two rows.
        DaoManagerUtils.insertGoodsPictureModel(Arrays.asList(
                new GoodsPictureModel(null, "o1", "m1", "a.jpg"),
                new GoodsPictureModel(null, "o1", "m2", "b.jpg")));
        DaoManagerUtils.insertGoodsPictureModel(Arrays.asList(new GoodsPictureModel(null, "o1", "m1", "c.jpg,d.jpg")));
        restart();

        List<GoodsPictureModel> order = DaoManagerUtils.queryGoodsList("o1");
        assertEquals(2, order.size());
        for (GoodsPictureModel model : order) {
            assertEquals("m1".equals(model.getMarkId()) ? "c.jpg,d.jpg" : "b.jpg", model.getWeightPictures());
        }
    }

    @Test
    public void deviceCoverIsReplacedAndSurvivesRestart() {
        DaoManagerUtils.insertDeviceCoverModel(new DeviceCoverModel("dev1", "https://oss.example/1.jpg"));
        // A second cover for dev1 replaces the first instead of adding a row.
        DaoManagerUtils.insertDeviceCoverModel(new DeviceCoverModel("dev1", "https://oss.example/2.jpg"));
        restart();

        assertEquals("https://oss.example/2.jpg", DaoManagerUtils.queryDeviceCoverByDeviceCode("dev1").getCoverBitmap());
        // For an unknown device the query returns an object whose cover is null, not null itself;
        // otherwise calling getCoverBitmap would throw.
        assertNull(DaoManagerUtils.queryDeviceCoverByDeviceCode("dev2").getCoverBitmap());
    }

    @Test
    public void savedVideoTitlesSurviveRestart() {
        DaoManagerUtils.insertVideoModel("Barn camera 1");
        // The duplicate title must not produce a second row. The query "camera" matches "Barn
        // camera 1" but not "Gate", so a size of 1 shows both the de-duplication and the
        // filtering.
        DaoManagerUtils.insertVideoModel("Barn camera 1");
        DaoManagerUtils.insertVideoModel("Gate");
        restart();

        List<VideoList> found = DaoManagerUtils.queryVideoList("camera");
        assertEquals(1, found.size());
        assertEquals("Barn camera 1", found.get(0).getTitle());
    }

    @Test
    public void upgradeKeepsTheFarmRows() {
        Context context = RuntimeEnvironment.getApplication();
        // a version 1 database whose farm table lacks the later columns
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("animal.db"), null);
        old.execSQL("CREATE TABLE \"ANIMAL_BIND_MODEL\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "\"USER_MOBILE\" TEXT, \"ANIMAL_TYPE\" TEXT, \"FARM_NAME\" TEXT, \"FARM_ID\" TEXT)");
        old.execSQL("INSERT INTO \"ANIMAL_BIND_MODEL\" (\"USER_MOBILE\", \"ANIMAL_TYPE\", \"FARM_NAME\", \"FARM_ID\") "
                + "VALUES (?, ?, ?, ?)", new Object[]{MOBILE, "cattle", "North farm", "f9"});
        old.setVersion(1);
        old.close();

        // This first DaoManagerUtils call opens the version 1 file, and the row written above must
        // survive that open with its values intact.
        AnimalBindModel farm = DaoManagerUtils.queryFarmAnimalDataByUserMobileAndAnimalType(MOBILE, "cattle");
        assertEquals("North farm", farm.getFarmName());
        assertEquals("f9", farm.getFarmId());
        // A column that the version 1 table lacked must read back as false.
        assertFalse(farm.getIsScaleFarm());
    }
}
