/*
 * A single callback reporting that the Bluetooth search view was dismissed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

public interface OnSearchBluetoothListener {

    /**
     * 弹窗消失
     */
    public void OnViewDismiss();
}
