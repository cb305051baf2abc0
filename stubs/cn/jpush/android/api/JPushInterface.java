// Stand-in for the JPush client SDK's JPushInterface: no push service here; the registration id and alias are kept locally, the badge is not shown.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Registers this install: it gets a registration id that stays the same afterwards. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            // The registration id is made at random on the device, where JPush gets it from its
            // server, and an alias set here stays in preferences with no result callback.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
    }

    /** There is no launcher badge to set. */
    public static void setBadgeNumber(Context context, int num) {
    }
}
