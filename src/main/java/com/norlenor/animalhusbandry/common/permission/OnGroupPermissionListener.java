/*
 * Callback that reports once whether every permission in a batch was granted.
 */
package com.norlenor.animalhusbandry.common.permission;

/**
 * 批量权限申请结果回调：granted 为是否全部通过，errorMsg 为未通过的权限名
 */
public interface OnGroupPermissionListener {
    /**
     * errorMsg holds the names of the permissions that were refused when granted is false.
     */
    void onPermissionGranted(boolean granted, String errorMsg);
}
