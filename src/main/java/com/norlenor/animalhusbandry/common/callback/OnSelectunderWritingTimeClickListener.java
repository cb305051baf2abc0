/*
 * Callbacks for the underwriting-time chooser: cancel, or confirm with the chosen start and end
 * times as strings.
 */
package com.norlenor.animalhusbandry.common.callback;

import android.app.Dialog;

/**
 * 承保时间选择回调
 */
public interface OnSelectunderWritingTimeClickListener {
    void onNegativeClick(Dialog dialog);

    void onPositiveClick(Dialog dialog, String startTime, String endTime);
}
