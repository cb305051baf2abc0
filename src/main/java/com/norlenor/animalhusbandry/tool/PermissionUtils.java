/*
 * Runtime permission helpers used in two steps. requestPermission either reports the permission as
 * already held or starts the system request, whose answer arrives later in the activity's
 * onRequestPermissionsResult. After a denial there, sureIfNotNotifiy chooses between a short toast
 * and a dialog that opens the app's system settings page. Both rely on
 * shouldShowRequestPermissionRationale, which is true after an ordinary denial and false once the
 * user has chosen not to be asked again.
 */
package com.norlenor.animalhusbandry.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * 已有权限时为 true；否则发起申请（需要说明时先提示 explain），结果回到 onRequestPermissionsResult
     */
    public static boolean requestPermission(Activity activity, String permission, int requestCode, String explain) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Rationale is only shown after an earlier denial, so the explain toast is skipped on the
        // first request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, explain, Toast.LENGTH_SHORT).show();
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        // false means the request is still pending, not that it was refused.
        return false;
    }

    /**
     * 权限被拒：选了不再询问时引导去设置页，否则提示 deniedMsg
     */
    public static void sureIfNotNotifiy(Activity activity, String permission, String askMsg, String deniedMsg) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, deniedMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached when the system will no longer show its own prompt, so only the settings page
        // can grant the permission.
        new AlertDialog.Builder(activity)
                .setMessage(askMsg)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the details screen at this app.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
