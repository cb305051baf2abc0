/*
 * Wraps the XXPermissions library to check and request runtime permissions and turn each outcome
 * into one boolean, or into a boolean plus denied names for a group. The location, storage and
 * camera flows first check the grant state and answer true at once if granted. Otherwise they show
 * a centered prompt through DialogUtils and start the system request only after its positive
 * button. The single and group requests skip the prompt. Where several permissions are requested,
 * the onDenied handlers return early on a partial grant, so that case reaches the listener only
 * through onGranted.
 */
package com.norlenor.animalhusbandry.common.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;

import java.util.List;

/**
 * 权限请求工具类
 */
public class XXPermissionsUtils{
    /**
     * Lazily created shared instance, cleared by onDestroyPermissions, after which getInstance
     * builds a new one.
     */
    private static XXPermissionsUtils xxPermissionsUtils;
    public static XXPermissionsUtils getInstance(){
        if (xxPermissionsUtils == null){
            synchronized (XXPermissionsUtils.class){
                // This second null check runs inside the lock, so a thread that waited on the lock
                // does not build another instance after a first thread already did.
                if (xxPermissionsUtils == null)
                    xxPermissionsUtils = new XXPermissionsUtils();
            }
        }
        return xxPermissionsUtils;
    }
    /**
     * Drops the shared instance; the class keeps no other state, so this only makes the next
     * getInstance call create a fresh object.
     */
    public void onDestroyPermissions(){
        if (xxPermissionsUtils != null)
            xxPermissionsUtils = null;
    }

    /**
     * @desc 动态获取定位权限
     **/
    public void onGetLocationPermission(Context mContext, OnSinglePermissionListener onSinglePermissionListener){
        //判断权限是否已经赋予
        if (XXPermissions.isGranted(mContext, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)){
            // Reaching here means both coarse and fine location are already granted, so no prompt
            // is shown and the listener gets true synchronously.
            if (onSinglePermissionListener != null)
                onSinglePermissionListener.onRequestResult(true);
        }else {
            // The prompt text is the app name followed by the location explanation string; the
            // system request starts only once the user presses the prompt's positive button.
            StringBuilder permissionText = new StringBuilder();
            permissionText.append(StringUtils.getString(R.string.app_name)).append(StringUtils.getString(R.string.location_information));
            DialogUtils.getInstance().onShowCenterPromptDialog(mContext, permissionText.toString(), new OnCenteringPromptClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    //权限未赋予
                    //打开动态权限申请界面
                    XXPermissions.with(mContext)
                            .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                            .interceptor(new PermissionInterceptor())
                            //设置回调监听
                            .request(new OnPermissionCallback() {
                                //回调授权结果，all表示判断是否全部授权
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Reports only whether every requested permission was granted;
                                    // a partial grant gives false. A full denial reports false
                                    // through onDenied.
                                    if (onSinglePermissionListener != null)
                                        onSinglePermissionListener.onRequestResult(all);
                                }

                                // Example: only coarse is granted; onGranted has already delivered
                                // false, and the check below returns so the listener is not called
                                // twice. Only when neither is granted does false arrive from here.
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A partial grant has already been reported through onGranted.
                                    if (XXPermissions.isGranted(mContext, Permission.ACCESS_COARSE_LOCATION)
                                            || XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION)) return;
                                    if (onSinglePermissionListener != null)
                                        onSinglePermissionListener.onRequestResult(false);
                                }
                            });
                }
                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            });
        }
    }

    /**
     * Builds the default storage prompt from the app name plus the file storage string, then
     * delegates to the overload that picks the permission by platform version.
     */
    public void onGetStoragePermission(Context context,OnSinglePermissionListener listener){
        StringBuilder permissionText = new StringBuilder();
        permissionText.append(StringUtils.getString(R.string.app_name)).append(StringUtils.getString(R.string.file_storage));
        onGetStoragePermission(context,permissionText.toString(),listener);
    }

    /**
     * On TIRAMISU (API 33) and above it checks READ_MEDIA_IMAGES; below it checks
     * MANAGE_EXTERNAL_STORAGE. If the chosen one is granted the listener gets true with no prompt;
     * otherwise the varargs overload prompts for and requests just that one permission.
     */
    public void onGetStoragePermission(Context context, String permissionText, OnSinglePermissionListener listener){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (XXPermissions.isGranted(context, Permission.READ_MEDIA_IMAGES)) {
                if (listener != null) listener.onRequestResult(true);
            }else {
                onGetStoragePermission(context, permissionText,listener, Permission.READ_MEDIA_IMAGES);
            }
        }else {
            if (XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
                if (listener != null) listener.onRequestResult(true);
            }else {
                onGetStoragePermission(context, permissionText,listener, Permission.MANAGE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * @desc 动态获取存储权限
     **/
    public void onGetStoragePermission(Context mContext, String permissionText,OnSinglePermissionListener onSinglePermissionListener,
                                       String...permissions){
        // Always shows the prompt first and does no grant check of its own, so callers check
        // beforehand when a granted permission should skip the prompt.
        DialogUtils.getInstance().onShowCenterPromptDialog(mContext, permissionText, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                //打开动态权限申请界面
                XXPermissions.with(mContext)
                        .permission(permissions)
                        .interceptor(new PermissionInterceptor())
                        //设置回调监听
                        .request(new OnPermissionCallback() {
                            //回调授权结果，all表示判断是否全部授权
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only some of the requested permissions were
                                // granted.
                                if (onSinglePermissionListener != null)
                                    onSinglePermissionListener.onRequestResult(all);
                            }

                            // Example: two permissions requested, one denied: 1 < 2 returns, since
                            // onGranted already reported false; with both denied, 2 is not less
                            // than 2 and false is reported. With the single permission the
                            // version-based overload passes, any denial reports false.
                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean never) {
                                // A partial grant has already been reported through onGranted.
                                if (deniedPermissions.size() < permissions.length) return;
                                if (onSinglePermissionListener != null)
                                    onSinglePermissionListener.onRequestResult(false);
                            }
                        });
            }
            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * @desc 动态获取相机权限
     **/
    public void onGetCameraPermissionUseScanOCR(Activity activity,OnSinglePermissionListener listener){
        // Reports true with no prompt when the camera is already granted; otherwise the prompt
        // text is the app name plus the scanning notice.
        if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
            if (listener != null) listener.onRequestResult(true);
        }else {
            StringBuilder permissionText = new StringBuilder();
            permissionText.append(StringUtils.getString(R.string.app_name)).append(StringUtils.getString(R.string.camera_will_be_turned_on_for_scanning_identification));
            onGetCameraPermissionUseScanOCR(activity,permissionText.toString(),listener);
        }
    }

    /**
     * Requests the camera permission the same way as the scanning entry, differing only in the
     * prompt text, which is built from the app name and the file storage string.
     */
    public void onGetPermissionChooseOrUpload(Activity activity,OnSinglePermissionListener listener){
        if (XXPermissions.isGranted(activity, Permission.CAMERA)) {
            if (listener != null) listener.onRequestResult(true);
        }else {
            StringBuilder permissionText = new StringBuilder();
            permissionText.append(StringUtils.getString(R.string.app_name)).append(StringUtils.getString(R.string.file_storage));
            onGetCameraPermissionUseScanOCR(activity,permissionText.toString(),listener);
        }
    }

    /**
     * Shows the prompt with the given text and requests only CAMERA after the positive button. It
     * does no grant check, so both callers above check first. Since one permission is asked for,
     * onDenied means it was refused and reports false.
     */
    public void onGetCameraPermissionUseScanOCR(Activity mActivity, String tv,OnSinglePermissionListener onSinglePermissionListener){
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, tv, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                XXPermissions.with(mActivity)
                        .permission(Permission.CAMERA)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (onSinglePermissionListener != null)
                                    onSinglePermissionListener.onRequestResult(all);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (onSinglePermissionListener != null)
                                    onSinglePermissionListener.onRequestResult(false);
                            }
                        });
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * @desc 请求单个权限
     **/
    public void onRequestSinglePermission(Context context,String permission, OnSinglePermissionListener onSinglePermissionListener){
        // Requests one permission straight away, with no prompt dialog and no prior grant check;
        // onGranted reports all, which covers the single permission, and onDenied reports false.
        XXPermissions.with(context)
                //设置单个权限
                .permission(permission)
                .interceptor(new PermissionInterceptor())
                //设置回调监听
                .request(new OnPermissionCallback() {
                    //回调授权结果，all表示判断是否全部授权
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (onSinglePermissionListener != null)
                            onSinglePermissionListener.onRequestResult(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (onSinglePermissionListener != null)
                            onSinglePermissionListener.onRequestResult(false);
                    }
                });
    }

    /**
     * @desc 批量申请多个权限
     **/
    public void onRequestGroupPermission(Context mContext, List<String> permissionList, OnGroupPermissionListener onGroupPermissionListener){
        // Requests the whole list with no prompt. Both callbacks re-read the denied subset of
        // permissionList from the current grant state instead of using the list the library passes
        // in.
        XXPermissions.with(mContext)
                .permission(permissionList)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //回调在授权没通过的权限列表进行判断
                        List<String> deniedPermission = XXPermissions.getDenied(mContext,permissionList);
                        // PermissionNameConvert turns the denied permissions into one string,
                        // which is delivered with all, so a partial grant gives false plus the
                        // names still missing.
                        String  deniedPermissionsName = PermissionNameConvert.getPermissionNames(mContext,deniedPermission);
                        if (onGroupPermissionListener != null)
                            onGroupPermissionListener.onPermissionGranted(all,deniedPermissionsName);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Example: three requested, one denied: getDenied returns one entry and 1
                        // < 3, so this returns because onGranted already reported. With all three
                        // denied, false is sent with the names of all three.
                        List<String> deniedPermission = XXPermissions.getDenied(mContext,permissionList);
                        // A partial grant has already been reported through onGranted.
                        if (deniedPermission.size() < permissionList.size()) return;
                        String  deniedPermissionsName = PermissionNameConvert.getPermissionNames(mContext,deniedPermission);
                        if (onGroupPermissionListener != null)
                            onGroupPermissionListener.onPermissionGranted(false,deniedPermissionsName);
                    }
                });
    }

}
