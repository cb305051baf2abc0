/*
 * Five callbacks for ear tag scanning: scan at a position, show instructions, rescan over
 * Bluetooth, add a tag, delete tags.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

public interface OnBleScanEarTagResultListener {

    public void onScanKitEarTag(int position);

    public void onOperatingInstruction();

    public void onBluetoothScanAgain();

    public void addEarTagNumber(String earTagNumber);

    public void onDeleteEarLabel(String earTagNumber, boolean isSingleDelete);
}
