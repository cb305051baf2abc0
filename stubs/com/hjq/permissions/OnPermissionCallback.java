// Stand-in for XXPermissions (not served by any registry): the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** The result of a request. */
public interface OnPermissionCallback {

    /** Some or all permissions were granted; {@code all} tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; {@code never} tells whether one of them was denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
