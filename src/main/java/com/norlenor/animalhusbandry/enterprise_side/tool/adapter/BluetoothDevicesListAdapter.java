/*
 * Lists Bluetooth device entries under a generated name, "USB手持设备" plus the 1-based row position,
 * so the third row reads "USB手持设备3"; the item's own fields are not read. The divider line is shown
 * on every row except the last.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;

import java.util.List;

public class BluetoothDevicesListAdapter extends BaseQuickAdapter<BluetoothDeviceList, BaseViewHolder> {

    public BluetoothDevicesListAdapter(List<BluetoothDeviceList> data) {
        super(R.layout.include_bluetooth_devices_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BluetoothDeviceList bluetoothDeviceList) {

        holder.setText(R.id.tvDeviceName, "USB手持设备" + (holder.getAdapterPosition() + 1))
                .setGone(R.id.DivideLine, holder.getAdapterPosition() != mData.size() - 1);
    }
}
