// The maker's utils module (absent from the tree), written from the app's calls.
package com.taldavio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** A named preference store. */
public class DataKeeperUtils {

    private final SharedPreferences mPreferences;

    public DataKeeperUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
