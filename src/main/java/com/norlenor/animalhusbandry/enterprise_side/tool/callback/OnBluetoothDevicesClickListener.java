/*
 * Reports which Bluetooth device was tapped, and reports when the view listing the devices is
 * dismissed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import android.bluetooth.BluetoothDevice;

public interface OnBluetoothDevicesClickListener {

    /**
     * 蓝牙设备数据点击回调
     * @param device 某条数据
     */
    public void onDevicesItemClick(BluetoothDevice device);

    /**
     * 弹窗消失
     */
    public void OnViewDismiss();
}
