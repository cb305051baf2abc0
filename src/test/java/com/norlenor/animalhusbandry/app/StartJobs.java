/*
 * Helpers shared by app tests, built on Robolectric's paused main looper. open builds an activity
 * through its full setup and then runs due tasks, and tap spaces taps out in both looper time and
 * wall-clock time. The readers pick up the latest started intent, dialog, popup or toast. Tests
 * call freshInstall and TestBackend.start first. tapText and tapRow measure and lay out before
 * looking up views, since finding a shown row depends on layout.
 */
package com.norlenor.animalhusbandry.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * What the start and login job tests share: opening screens as the system does, typing and tapping
 * as a person does, and reading what the app shows (toasts, dialogs).
 */
public final class StartJobs {

    private StartJobs() {
    }

    /**
     * A freshly installed app on a device with shared storage: nothing stored from an earlier test
     * (the preferences outlive it).
     */
    public static void freshInstall() {
        // Clears the default shared preferences, where TestBackend.login also stores its flags,
        // and registers an external storage directory.
        SPUtils.getInstance().clear();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * SMS countdowns tick on RxJava's computation scheduler; a test scheduler keeps them still.
     */
    public static void holdCountdowns() {
        // A TestScheduler only moves when advanced, and nothing here advances it, so timers on the
        // computation scheduler never fire; RxJavaPlugins.reset in TestBackend.stop removes the
        // handler.
        TestScheduler scheduler = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
    }

    public static void idle() {
        // Runs tasks already due without moving the looper clock; wait instead moves the clock by
        // millis and runs what falls due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, post-create, resume and visible; idle
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen an intent names, as the system does. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        T activity = Robolectric.buildActivity(StartJobs.<T>screen(intent), intent).setup().get();
        idle();
        return activity;
    }

    /** The screen an intent names; the system starts only a screen that the manifest declares. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> Class<T> screen(Intent intent) throws ClassNotFoundException {
        // resolveActivity returns null for a component the manifest does not declare. The intent
        // must name its component, or getComponent() below is null.
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError(screenOf(intent) + " is not in the manifest");
        }
        return (Class<T>) Class.forName(intent.getComponent().getClassName());
    }

    /** The next screen the app asked to start (null when none). */
    public static Intent nextStarted() {
        // Each call removes the returned intent from Robolectric's queue, so a second call gives
        // the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String screenOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Wall-clock time of the last tap, kept across tests in this JVM. It is 0 at first, so the
     * first tap never sleeps.
     */
    private static long lastTap;

    /**
     * Taps a view as a person does, one tap at a time: the screens take a tap that comes within
     * 666 ms (by the wall clock) of the one before as part of a series and ignore it.
     */
    public static void tap(View view) {
        wait(300);
        // Example: last tap at 10,000 ms and now 10,200 ms gives pause = 10,000 + 700 - 10,200 =
        // 500, so it sleeps 500 ms. The 300 ms wait above moves only the looper clock, not the
        // wall clock.
        long pause = lastTap + 700 - System.currentTimeMillis();
        if (pause > 0) {
            try {
                Thread.sleep(pause);
            } catch (InterruptedException e) {
                // After an interrupt the thread's flag is set again and the tap still goes ahead.
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Opens the app logged in (as stored by a login) on its main screen, on tab {@code tab}. */
    public static MainActivity mainOnTab(int tab) {
        MainActivity main = open(MainActivity.class);
        // Tabs are the children of mainTabLayout, counted from 0.
        tap(((ViewGroup) main.findViewById(R.id.mainTabLayout)).getChildAt(tab));
        return main;
    }

    /** Lays the screen out and taps the row showing {@code text}. */
    public static void tapText(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        // Width is exactly 1080 px and height at most 20000 px, so a long screen lays out in full
        // and rows far down get real positions and visibility.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        View view = withText(decor, text);
        // The text view itself may not be clickable, so the walk goes up to the nearest ancestor
        // with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The shown text view under {@code view} that reads {@code text}, or null. */
    public static View withText(View view, String text) {
        // Search is depth-first with children in order: the first visible match wins, and a
        // matching but hidden view is passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a list out as the screen does and taps its row {@code position}. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition finds only laid-out rows, which the measure and layout
        // above provide.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The content of the pop-up on screen now. */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup is considered, and only while showing; a dismissed one gives null.
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** The dialog on screen now. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // As with popup(), only the latest dialog counts, and only while it is still showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void tapInDialog(int id) {
        tap(dialog().findViewById(id));
    }

    /** The text of the latest toast (the app's toasts hold their text in a view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a view gives null, since textIn returns null for a null view.
        return toast == null ? null : textIn(toast.getView());
    }

    private static String textIn(View view) {
        // Returns the first TextView's text in depth-first order, even when that text is empty.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
