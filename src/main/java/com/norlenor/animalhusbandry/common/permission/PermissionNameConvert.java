/*
 * Turns a list of permission identifiers into one readable string. It asks the package manager for
 * each permission's label and joins the labels with the Chinese enumeration comma.
 */
package com.norlenor.animalhusbandry.common.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 权限名转换为系统提供的可读名称
 */
public class PermissionNameConvert {

    public static String getPermissionNames(Context context, List<String> permissions) {
        StringBuilder builder = new StringBuilder();
        // A null list gives an empty string rather than an error.
        if (permissions == null) {
            return builder.toString();
        }
        PackageManager packageManager = context.getPackageManager();
        for (String permission : permissions) {
            CharSequence name;
            try {
                // Flag 0 asks for plain permission info; the label comes from the system's
                // resources for the device language.
                name = packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown permission falls back to its raw identifier, so the output always has
                // one part per input.
                name = permission;
            }
            // A separator is added only between items, e.g. two labels A and B give "A、B" with
            // nothing trailing.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }
}
