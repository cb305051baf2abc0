/*
 * Helpers shared by the Robolectric job tests of the mine, buyer and slaughterhouse screens. They
 * start the test backend and log in a role, open the app's main screen and the screens it
 * launches, and act as a person by tapping, typing and reading text. Every activity opened through
 * track lands in one static list that stop tears down, so each test must call stop in its
 * teardown. Taps wait on both the main looper's clock and the wall clock before clicking. Most
 * actions end by idling the main looper, so posted work and backend answers reach the views before
 * the test reads them.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the mine, buyer and slaughterhouse job tests share: an account of a role logged in on the
 * backend stand-in, the app opened on its tabs, and the taps and reads a person makes.
 */
public final class SidesJobs {

    private SidesJobs() {
    }

    /**
     * Controllers of every screen opened since the last stop, in opening order. The list is
     * static, shared across tests in the process, and emptied only by stop.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Closes the screens the test opened (as the app's process ends) and stops the stand-in. */
    public static void stop() {
        // Each controller is driven through pause, stop and destroy. One whose activity the app
        // already finished throws; that is ignored so the rest still close.
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and gone
            }
        }
        // Cleared so the next test starts with no screens to close.
        OPENED.clear();
        TestBackend.stop();
    }

    /** Remembers a screen the test opened, to close it at the end. */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    /** Stand-in started with this area's answers, the account logged in. */
    public static void loggedIn(String mobile) {
        // The backend must be running before login can reach it.
        TestBackend.start();
        TestBackend.login(mobile);
    }

    /** A screen started from its intent and resumed, before its first layout (what it loads on its own). */
    public static <T extends Activity> ActivityController<T> created(Intent intent) throws ClassNotFoundException {
        // Unlike openController, the activity is never made visible or laid out. Only work it
        // starts itself in create, start and resume runs before idle.
        Class<T> screen = StartJobs.screen(intent);
        ActivityController<T> controller = track(Robolectric.buildActivity(screen, intent).create().start().resume());
        idle();
        return controller;
    }

    /** The app's main screen as the launcher opens it for the logged-in account. */
    public static ActivityController<MainActivity> openMain() {
        // setup takes the activity through create, start, postCreate, resume and visible; idle
        // then lets its first loads answer.
        ActivityController<MainActivity> main = track(Robolectric.buildActivity(MainActivity.class).setup());
        idle();
        return main;
    }

    /** The main screen's tab page of this class. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tab(FragmentActivity activity, Class<F> type) {
        // Returns the first attached fragment of the type, or null when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        return null;
    }

    /** Opens the app, taps the Mine tab and the menu entry showing {@code name}; the screen it starts. */
    public static Intent tapMineMenu(String name) {
        return tapMenu("Mine", name);
    }

    /** Opens the app, taps the tab showing {@code tab} and then the entry showing {@code name}; the screen it starts. */
    public static Intent tapMenu(String tab, String name) {
        ActivityController<MainActivity> main = openMain();
        StartJobs.tapText(main.get(), tab);
        wait(1100);   // the menu takes no second tap within a second of the last
        StartJobs.tapText(main.get(), name);
        // The main screen is paused, as when the new screen covers it; the intent it started is
        // then taken from the start queue.
        main.pause();
        return nextStarted();
    }

    public static Intent nextStarted() {
        // Takes and removes the oldest intent the app started, so each call returns the next one.
        // It returns null when none is waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the system does. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return SidesJobs.<T>openController(intent).get();
    }

    /** Starts the screen an intent names; its controller, to move it through its life. */
    public static <T extends Activity> ActivityController<T> openController(Intent intent) throws ClassNotFoundException {
        Class<T> screen = StartJobs.screen(intent);
        ActivityController<T> controller = track(Robolectric.buildActivity(screen, intent).setup());
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets {@code millis} of the main thread's clock pass (delayed work, the double-tap guard). */
    public static void wait(int millis) {
        // Advances the looper's clock by millis and runs each task that falls due on the way. No
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Idling lets work posted by text watchers run before the next step reads the screen.
        idle();
    }

    /**
     * A tap a moment after the last one: screens ignore taps in quick succession, by the main
     * thread's clock and by the wall clock (666 ms for the screens' shared click listener).
     */
    public static void tap(View root, int id) {
        // First 300 ms pass on the looper's clock for delayed guards, then 700 ms of real time,
        // more than the 666 ms wall-clock window.
        wait(300);
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the click still goes ahead.
            Thread.currentThread().interrupt();
        }
        // The view is looked up under root, so root may be a row, a dialog or a popup's content as
        // well as a whole screen.
        root.findViewById(id).performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of row {@code position} of a list as the screen lays it out. */
    public static View row(RecyclerView list, int position) {
        // A width of exactly 1080 and a height of up to 20000 let the list bind all its rows at
        // once. A position this layout did not bind, such as one past the end, has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog on screen now. */
    public static View dialog() {
        // The most recently shown dialog, whether or not it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Text of the last toast (the app's toasts are custom views holding one text). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast has been shown since the test began.
        if (toast == null) {
            return null;
        }
        // A toast with a custom view is read from all its text views; otherwise from its plain
        // text.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : allText(toast.getView());
    }

    /** Every text the screen shows once it is laid out (lists included). */
    public static String screenText(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The screen is laid out at a full 1080x1920 so lists create their row views before the
        // texts are gathered.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        idle();
        return allText(decor);
    }

    /** Every text a view shows, one after another. */
    public static String allText(View root) {
        StringBuilder texts = new StringBuilder();
        collectText(root, texts);
        return texts.toString();
    }

    /**
     * Walks depth-first, parent before children in child order, appending each TextView's text and
     * a bar: a layout holding TextViews A and B gives A|B|. EditTexts and Buttons count as
     * TextViews too.
     */
    private static void collectText(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Picks a photo from the album in the photo dialog on screen: the album is the picture
     * library's own screen, so the person's pick is handed to its result callback. The app then
     * compresses and uploads it; this waits until the upload is stored and the app has taken the
     * answer (its loading dialog gone), 10 s at most.
     */
    public static void pickPhoto() throws Exception {
        // Permissions are granted first so the album option goes ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(dialog(), R.id.tvTypeOneText);
        // A real 400x300 JPEG in the app's cache dir gives the app's compression a file to decode.
        File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the pick straight to the picture library's result callback, as its album screen
        // would after a pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Done once any PUT request has reached the backend and the latest dialog, the loading
        // dialog, no longer shows.
        BooleanSupplier uploaded = () -> Backend.store().requests().stream().anyMatch(r -> r.startsWith("PUT"))
                && !ShadowDialog.getLatestDialog().isShowing();
        // At most 1000 rounds of 10 ms real sleep plus an idle, 10 s in all; after that it returns
        // whether or not the upload finished.
        for (int i = 0; i < 1000 && !uploaded.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * Builds a map from alternating keys and values, keys cast to String, keeping argument order:
     * map("a", 1, "b", 2) gives {a=1, b=2}. A repeated key keeps its last value, and an odd count
     * fails on the missing final value.
     */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A new, mutable list of the arguments in order.
     */
    public static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
