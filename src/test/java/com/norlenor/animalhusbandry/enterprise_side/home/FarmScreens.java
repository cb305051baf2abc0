/*
 * Helpers the farm tests share to run the app under Robolectric against the test backend: logging
 * in, seeding records, opening screens, tapping, and reading laid-out views. The calls have an
 * order. farmLoggedIn starts the backend, routes Rx main-thread work onto the main looper, and
 * logs in. seed then stores records under that account, and openApp or open builds and lays out
 * activities. Answers arrive as messages on the main looper, so every helper that acts idles that
 * looper afterwards. Every helper that reads a list row measures and lays the list out first, so
 * its view holders exist.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.MainLabelAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * What the farm home, health and warning job tests share: the farm account logged in on the
 * backend stand-in, records the server holds for that farm, the app opened on its tabs, and taps on
 * lists and dialogs as a person makes them.
 */
public final class FarmScreens {

    private FarmScreens() {
    }

    public static void farmLoggedIn() {
        // The backend is started here and stopped by each test's teardown through
        // TestBackend.stop.
        TestBackend.start();
        // answers reach the screen through the main thread's queue, as on a device, so a screen
        // that asks before it has made its lists gets the answer after
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        TestBackend.login(TestBackend.FARM);
    }

    /** A record the server holds for the farm account, e.g. seed("todo", "todoType", "hybridization"). */
    public static Map<String, Object> seed(String table, Object... keyValues) {
        // LinkedHashMap keeps the fields in the order they were given.
        Map<String, Object> row = new LinkedHashMap<>();
        // Arguments pair up as key then value. An odd count makes keyValues[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException. A repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        // The record's owner is the FARM account's id, turned into text with String.valueOf, and
        // is passed to the store's insert.
        String farmUser = String.valueOf(Backend.store().account(TestBackend.FARM).get("id"));
        return Backend.store().insert(table, farmUser, row);
    }

    /** The app after login: the main screen with its tabs, the home tab shown. */
    public static MainActivity openApp() {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before layout runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(main);
        return main;
    }

    /** The screen's page (tab or page of a tab) of this class; the first when there are several. */
    public static <F extends Fragment> F tab(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        // Depth-first search. Each fragment is checked, then its child fragments, before the next
        // sibling. A match nested in an earlier fragment therefore wins over a later top-level
        // one. The method returns null when nothing matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
            F child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The home tab's card of this type (1 inventory, 2 to-do, 3 cameras, 4 farming class ...). */
    public static View homeCard(MainActivity main, int cardType) {
        // When MainFragment is not found, tab returns null and getView() here throws
        // NullPointerException.
        RecyclerView cards = tab(main, MainFragment.class).getView().findViewById(R.id.mRecyclerView);
        MainLabelAdapter adapter = (MainLabelAdapter) cards.getAdapter();
        // The card is found by the adapter position that onGetLabelPosition gives for the type,
        // not by assuming a position.
        return row(cards, adapter.onGetLabelPosition(cardType));
    }

    /** The to-do entry of the home tab with this name (its view, showing name and count). */
    public static View todo(MainActivity main, String name) {
        RecyclerView todos = homeCard(main, 2).findViewById(R.id.mMainLabelRecycler);
        // Rows are checked in order by their name text, and the first match is returned. No match
        // fails the test with an AssertionError naming the entry.
        for (int i = 0; i < todos.getAdapter().getItemCount(); i++) {
            View item = row(todos, i);
            if (name.contentEquals(((TextView) item.findViewById(R.id.mItemName)).getText())) {
                return item;
            }
        }
        throw new AssertionError("no to-do " + name);
    }

    /** Taps a to-do entry of the home tab and opens the screen it starts. */
    public static Activity openTodo(MainActivity main, String name) throws Exception {
        // a second tap within a second is ignored, so each tap comes a second after the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        todo(main, name).performClick();
        // Idling lets the click's start request reach the application before nextStarted reads it.
        idle();
        return open(nextStarted());
    }

    public static Intent nextStarted() {
        // Takes the next started intent from the shadow application. Each intent is returned once,
        // and the result is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system does, and lays it out. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = StartJobs.screen(intent);
        // Building the activity with the intent gives the new screen the same extras it would
        // receive when started normally.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** Lets the screen take in what has arrived and lays it out as the device does. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Two rounds of idle, measure and layout. Work posted during the first layout, such as
        // rows bound once data has arrived, runs and is laid out in the second round.
        for (int pass = 0; pass < 2; pass++) {
            idle();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
        }
        // A final idle runs whatever the second layout posted.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The view of row {@code position} of a list, laid out as the screen shows it. */
    public static View row(RecyclerView list, int position) {
        // The height is measured with AT_MOST 20000 so the list can grow to hold many rows. A
        // position with no bound holder makes itemView throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the prompt dialog on screen. */
    public static void confirmDialog() {
        // Only the most recently shown dialog is used. An older dialog that is still open is
        // ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tvDetermine));
    }

    /** Confirms the date picker on screen (today's date). */
    public static void confirmDatePicker(Activity activity) {
        // The confirm button is looked for in the activity window first, then in the latest
        // dialog. The picker may be drawn into the screen or shown as a dialog.
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.tvDetermine);
        if (confirm == null) {
            confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tvDetermine);
        }
        tap(confirm);
    }

    /** The popup on screen now, laid out at the screen's width so that its lists have drawn their rows. */
    public static View popup() {
        View popup = StartJobs.popup();
        // AT_MOST 1920 lets the popup keep its own height up to the screen's height.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 1080, popup.getMeasuredHeight());
        return popup;
    }

    /** Every text a view shows, one after another. */
    public static String allText(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        StringBuilder texts = new StringBuilder();
        for (View view : all) {
            // Only views that are currently shown count. Each text is followed by '|', so "A|B|"
            // means A then B in tree order. An empty text adds a lone '|'.
            if (view instanceof TextView && view.isShown()) {
                texts.append(((TextView) view).getText()).append('|');
            }
        }
        return texts.toString();
    }

    public static String allText(Activity activity) {
        return allText(activity.getWindow().getDecorView());
    }

    public static String text(View root, int id) {
        // A missing id, or a view that is not a TextView, throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pre-order walk: a parent is added before its children, and children in index order.
     */
    private static void collect(View view, List<View> all) {
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** A row of the store table with this field value (all accounts). */
    public static Map<String, Object> stored(String table, String field, Object value) {
        for (Map<String, Object> row : Backend.store().table(table)) {
            // Values are compared through String.valueOf, so 1 and "1" match. The first matching
            // row of any account is returned, or null if there is none.
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }
}
