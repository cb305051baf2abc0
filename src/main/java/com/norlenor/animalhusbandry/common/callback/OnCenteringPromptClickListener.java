/*
 * Callback pair for the cancel and confirm buttons of a centered prompt; each method receives the
 * dialog that was clicked.
 */
package com.norlenor.animalhusbandry.common.callback;

import android.app.Dialog;

/**
 * 居中提示框按钮回调
 */
public interface OnCenteringPromptClickListener {
    void onNegativeClick(Dialog dialog);

    void onPositiveClick(Dialog dialog);
}
