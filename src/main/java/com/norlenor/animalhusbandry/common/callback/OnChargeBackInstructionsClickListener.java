/*
 * Callback for a dialog's two buttons; the positive one also receives the entered text.
 */
package com.norlenor.animalhusbandry.common.callback;

import android.app.Dialog;

public interface OnChargeBackInstructionsClickListener {
    void onPositiveClick(Dialog dialog,String content);
    void onNegativeClick(Dialog dialog);
}
