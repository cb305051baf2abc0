/*
 * Prepares and tears down the app-side environment around the local backend. start clears static
 * UI and tap-guard state left by earlier tests, starts Backend and makes RxJava's io and Android
 * main-thread schedulers run work on the calling thread; stop undoes both. login asks the backend
 * for an account and stores the answer the way the app keeps a login, so screens opened afterwards
 * start logged in. Tests call start before login and pair every start with stop.
 */
package com.norlenor.animalhusbandry;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import backend.Backend;
import backend.Seed;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test side of the backend stand-in: starts/stops it (the app follows the system property
 * backend.url), runs RxJava synchronously, and logs an account in the way the app stores a login.
 */
public final class TestBackend {

    /**
     * Account numbers from the backend's Seed data, re-exported for the app-side tests.
     */
    public static final String FARM = Seed.FARM;
    public static final String BUYER = Seed.BUYER;
    public static final String SLAUGHTER = Seed.SLAUGHTER;
    public static final String PASSWORD = Seed.PASSWORD;

    private TestBackend() {
    }

    public static String start() {
        try {
            // the app keeps its loading dialog and area picker in static fields; a test's screens are
            // gone in the next (Robolectric destroys none of them)
            ReflectionHelpers.setStaticField(LoadingDialog.class, "loadingDialog", null);
            ReflectionHelpers.setStaticField(SelectAddressDialog.class, "selectAddressDialog", null);
            // the app's and the picture selector's tap guards keep the last tap's time in a static field,
            // while the clock starts anew with each test
            ReflectionHelpers.setStaticField(DoubleClickHelper.class, "lastClickTime", Long.MIN_VALUE / 2);
            ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
            String url = Backend.start();
            // Trampoline runs each task on the thread that schedules it, after the task already
            // running there, so a network call and its main-thread result finish inside the call
            // that started them.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
            return url;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stop() {
        Backend.stop();
        // reset clears every RxJava handler, including the computation one set by
        // StartJobs.holdCountdowns.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Logs the account in on the stand-in and stores the login as InputPwdActivity does. */
    public static UserDataBean login(String mobile) {
        // Round-tripping through JSON turns the backend's login answer into the app's
        // UserDataBean, whatever type Backend.login returns.
        UserDataBean user = GsonUtils.fromJson(GsonUtils.toJson(Backend.login(mobile)), UserDataBean.class);
        UserInfoUtils.putUserLoginInfo(user);
        SPUtils.getInstance().put("is_user_first_2300", true);
        SPUtils.getInstance().put("destinationTypeId", user.getDestinationTypeId());
        return user;
    }
}
