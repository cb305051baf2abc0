/*
 * Pairs a scanned Bluetooth device with its signal strength. Equality is defined by the device's
 * hardware address, so a set of these keeps one entry per device however often it is seen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描到的蓝牙设备和信号强度；同一地址的设备视为同一项
 */
public class BluetoothDeviceList {

    private BluetoothDevice bluetoothDevice;
    private int rssi;

    public BluetoothDeviceList(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Rssi is ignored: two entries for the same address with rssi -40 and -70 are equal. Two
     * entries with null devices are equal, and a null device never equals a non-null one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothDeviceList)) return false;
        BluetoothDevice other = ((BluetoothDeviceList) o).bluetoothDevice;
        if (bluetoothDevice == null || other == null) return bluetoothDevice == other;
        return bluetoothDevice.getAddress().equals(other.getAddress());
    }

    @Override
    public int hashCode() {
        // Hashes only the address, to agree with equals. A null device or null address gives 0.
        return bluetoothDevice == null || bluetoothDevice.getAddress() == null ? 0 : bluetoothDevice.getAddress().hashCode();
    }
}
