/*
 * Static helpers that the management-tool tests call in a fixed rhythm: farmLoggedIn in setUp,
 * tapManagementMenu to get a screen's intent, open to start it, then tap, type, tapRow and the
 * dialog and pop-up finders to act as a user. Every action ends in idle() so the main looper's
 * posted work runs before the next step. Every tap goes through pause() so that the app's shared
 * click listener does not drop it. Lists are measured and laid out before rows are read, since
 * RecyclerView creates row views only during layout.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow;
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/**
 * What the management-tool job tests share: a logged-in farm account on the backend stand-in, the
 * Management tab's menu, and taps on the lists, dialogs and pop-ups a person uses.
 */
final class ToolJobs {

    private ToolJobs() {
    }

    /** Stand-in started, the farm account logged in, its barn "Barn A" with "Pen 1" and one cow. */
    static void farmLoggedIn() throws Exception {
        // the shared search pop-ups are released when a screen closes; the screens of the last
        // test are never closed
        SearchFarmPopupWindow.getInstance().onReleaseUtil();
        QueryEarPopupWindow.getInstance().onReleaseUtil();
        // The backend must be running before login; each test's tearDown stops it again.
        TestBackend.start();
        TestBackend.login(TestBackend.FARM);
    }

    /** Opens the app, taps the Management tab and the menu entry showing {@code name}; the screen it starts. */
    static Intent tapManagementMenu(String name) {
        MainActivity main = StartJobs.open(MainActivity.class);
        StartJobs.tapText(main, "Management");
        StartJobs.wait(1100);   // the menu takes no second tap within a second of the last
        StartJobs.tapText(main, name);
        // The tap only asks the app to start a screen; the intent is taken from Robolectric's
        // record of started activities for the caller to open.
        return nextStarted();
    }

    /** The screen's page of this class (pages of tabs are made when the screen is laid out). */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        // Measuring and laying out the decor at 1080 by 1920 makes the tab pager create its
        // fragments; without this, getFragments would not hold the page.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        // null when no fragment of that class exists, so the caller's getView then throws.
        return null;
    }

    /** Touches a farm search field and picks the first farm the pop-up offers. */
    static void pickFirstFarm(Object screenWithFarmSearch) {
        ((com.norlenor.animalhusbandry.common.view.FarmSearchEditText.OnSearchEditListener) screenWithFarmSearch).onTouchActionUp();
        // The screen must implement FarmSearchEditText.OnSearchEditListener; idle lets the search
        // started by onTouchActionUp show its pop-up.
        idle();
        // The pop-up's first list with rows is found and its row 0 tapped.
        tapRow(listIn(popup()), 0);
    }

    static Intent nextStarted() {
        // Robolectric removes each intent from its queue as it is returned, so a second call gives
        // the next started screen, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system does. */
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return StartJobs.open(intent);
    }

    static void idle() {
        // Runs every task already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        // idle lets work posted by the field's text watchers run before the next step.
        idle();
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A tap a moment after the last one, as a person taps. */
    static void tap(View root, int id) {
        pause();
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * The screens share one click listener that drops a tap coming within 666 ms (wall-clock time)
     * of the one before, so taps are spaced as a person's are.
     */
    private static void pause() {
        // Moves both the looper clock and real time by 700 ms, just over the 666 ms gap. The
        // listener measures wall-clock time, while delayed messages follow the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }

    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out as the screen does and taps its row {@code position}. */
    static void tapRow(RecyclerView list, int position) {
        pause();
        // The click goes to the first view in the row that has a listener, since the row's root
        // may have none.
        clickable(row(list, position)).performClick();
        idle();
    }

    /** Taps the view {@code id} in row {@code position} of the list. */
    static void tapRow(RecyclerView list, int position, int id) {
        tap(row(list, position), id);
    }

    /** The view of row {@code position} as the list shows it. */
    static View row(RecyclerView list, int position) {
        // Width exactly 1080 and height at most 20000 let the list grow to bind every row; a
        // position with no bound row gives null, and this method throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null && found.hasOnClickListeners()) {
                    return found;
                }
            }
        }
        // Search is depth-first from the view itself; with no listener anywhere, the view comes
        // back and performClick runs on it anyway.
        return view;
    }

    /** The pop-up on screen now (a farm or tag search). */
    static View popup() {
        // The latest pop-up Robolectric saw, even if it has been dismissed; null, and then a
        // NullPointerException, if none was ever shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The dialog on screen now that holds the view {@code id} (the app's loading dialog comes and goes with every request). */
    static View dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, so the one opened last wins; closed dialogs stay in
        // Robolectric's list, hence the isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(id) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        // null when no showing dialog holds the id; confirmWheel turns that into an assertion
        // error.
        return null;
    }

    /**
     * Fills an ear-tag registration form on {@code page} (the first breed and type, the barn's pen,
     * the tag {@code label}) and registers it.
     */
    static void registerTag(View page, String label) {
        // Row 0 of the form holds the breed, type and house fields, and row 1 holds the ear tag
        // field.
        RecyclerView form = page.findViewById(R.id.mAnimalBindRecycler);
        View head = row(form, 0);

        tap(head, R.id.tvAnimalVarieties);
        confirmWheel();                      // the first breed
        tap(head, R.id.tvAnimalCategory);
        confirmWheel();                      // the first type
        tap(head, R.id.tvSelectBreedingHouses);
        // The house choice opens a dialog that is confirmed as offered.
        tap(dialog(), R.id.tvDetermine);
        EditText tag = row(form, 1).findViewById(R.id.editCattleEarLabel);
        tag.requestFocus();
        tag.setText(label);
        idle();
        tap(page, R.id.btnRegisterCattleData);
        // Registering asks for confirmation in a second dialog.
        tap(dialog(), R.id.tvConfirm);
    }

    /** The dialog on screen now (not the loading dialog that shows during each request). */
    static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // Matching by simple class name skips any class named LoadingDialog, whatever its
            // package.
            if (dialog.isShowing() && !dialog.getClass().getSimpleName().equals("LoadingDialog")) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The dialog on screen now, or else the pop-up. */
    static View dialogOrPopup() {
        View dialog = dialog();
        // With no dialog showing, this falls back to the pop-up, and popup() throws if none was
        // ever shown.
        return dialog != null ? dialog : popup();
    }

    /** The dialog holding the view {@code id}, or else the pop-up. */
    static View dialogOrPopup(int id) {
        View dialog = dialogWith(id);
        return dialog != null ? dialog : popup();
    }

    /** The first list inside a view (a pop-up's or a dialog's). */
    static RecyclerView listIn(View root) {
        List<View> all = new ArrayList<>();
        // collect walks depth-first with parents before children, so the outermost list with rows
        // is returned.
        collect(root, all);
        for (View view : all) {
            // Lists with no adapter or no rows are skipped, so an empty list beside the real one
            // is passed over.
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                    && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    private static void collect(View view, List<View> all) {
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Confirms the wheel chooser on screen (its first entry). */
    static void confirmWheel() {
        View wheel = dialogWith(com.norlenor.animalhusbandry.R.id.wheelViewData);
        if (wheel == null) {
            // The last toast is added to the error to show what the app reported instead of
            // opening the chooser.
            throw new AssertionError("no chooser on screen; last message: " + lastToast());
        }
        tap(wheel, com.norlenor.animalhusbandry.R.id.tvDetermine);
    }

    /** Confirms the date picker on screen (today's date). */
    static void confirmDatePicker(Activity activity) {
        // The picker may sit in the screen's own view tree; otherwise the showing dialog that
        // holds tvDetermine is used.
        View confirm = activity.getWindow().getDecorView().findViewById(com.norlenor.animalhusbandry.R.id.tvDetermine);
        if (confirm == null) {
            confirm = dialogWith(com.norlenor.animalhusbandry.R.id.tvDetermine).findViewById(com.norlenor.animalhusbandry.R.id.tvDetermine);
        }
        // This is a direct click without pause(), so it is not spaced from the tap that opened the
        // picker.
        confirm.performClick();
        idle();
    }

    /** Text of the last toast (the app's toasts are custom views holding one text). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            // null when no toast was shown; tests pass this as an assertion message, where null
            // leaves the plain message.
            return null;
        }
        if (toast.getView() == null) {
            // A toast made from plain text has no custom view, so the text Robolectric recorded is
            // returned.
            return ShadowToast.getTextOfLatestToast();
        }
        List<View> all = new ArrayList<>();
        collect(toast.getView(), all);
        for (View view : all) {
            if (view instanceof TextView) {
                // The first TextView found depth-first is taken as the message.
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }

    /** Every text a view shows, one after another. */
    static String allText(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        StringBuilder texts = new StringBuilder();
        for (View view : all) {
            if (view instanceof TextView) {
                // Each text is followed by '|', so the result ends in one and neighbouring texts
                // cannot run together.
                texts.append(((TextView) view).getText()).append('|');
            }
        }
        return texts.toString();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
