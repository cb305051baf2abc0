/*
 * Reports a chosen date as text and, separately, the picker's dismissal.
 */
package com.norlenor.animalhusbandry.common.pickerview.callback;

public interface OnSelectTimeClickListener {
    void onDateTime(String dateText);
    void onViewDismiss();
}
