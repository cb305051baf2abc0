/*
 * Callback set for a Bluetooth reader. It covers adapter on or off, each found device, the end of
 * a scan, connection status, the start or end of reading, and the decoded label codes.
 */
package com.norlenor.animalhusbandry.common.bluetooth.callback;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;

import java.util.List;

/**
 * 蓝牙状态、扫描、连接与读取数据回调
 */
public interface OnBluetoothCallbackListener {

    void onBluetoothStatus(boolean isOpen);

    void onScanDeviceItem(BluetoothDeviceList deviceList);

    /**
     * Receives the whole collected list once scanning stops, while onScanDeviceItem receives
     * devices one at a time.
     */
    void onStopScanDevice(List<BluetoothDeviceList> deviceList);

    /**
     * status is a raw int, and its values are not defined in this interface.
     */
    void onConnectGattStatus(int status);

    void onStartOrEndReading(boolean isReading);

    void onReturnBlueReadingData(List<String> labelCodeList);
}
