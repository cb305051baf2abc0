/*
 * Receives the confirmed wheel index with its item and, separately, the dialog's dismissal.
 */
package com.norlenor.animalhusbandry.common.pickerview.callback;

public interface OnWheelDataSelectListener {
    void onWheelDataSelect(int position,Object dataObject);
    void onClickViewDismiss();
}
