/*
 * A confirm callback carrying the row position and the ear tag number.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

public interface OnDeathRegistrationDialogListener {
    void onDetermineClick(int mPosition, String mEarTag);
}
