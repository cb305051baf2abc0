/*
 * Single callback that is fired when a dialog's view is dismissed.
 */
package com.norlenor.animalhusbandry.common.callback;

/**
 * 弹框关闭回调
 */
public interface OnCreateDialogListener {
    void onViewDismiss();
}
