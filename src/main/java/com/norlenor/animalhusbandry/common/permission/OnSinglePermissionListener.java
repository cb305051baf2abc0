/*
 * Callback that reports whether one requested permission was granted.
 */
package com.norlenor.animalhusbandry.common.permission;

/**
 * 权限申请结果回调
 */
public interface OnSinglePermissionListener {
    void onRequestResult(boolean isGranted);
}
