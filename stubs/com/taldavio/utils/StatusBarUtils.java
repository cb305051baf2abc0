// The maker's utils module (absent from the tree), written from the app's calls.
package com.taldavio.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/** Status bar icon colour. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Dark status bar icons (for a light bar) when {@code dark}, light icons otherwise. */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Icons in the given colour: a dark colour gives dark icons, a light one light icons. */
    public static void setStatusBarDarkIcon(Activity activity, int color) {
        setStatusBarDarkIcon(activity, ColorUtils.calculateLuminance(color | 0xFF000000) < 0.5);
    }
}
