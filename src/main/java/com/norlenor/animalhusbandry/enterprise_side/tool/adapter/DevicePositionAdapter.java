/*
 * Shows Bluetooth devices found by a search, one row per BluetoothDeviceList, with the name and
 * MAC address read from its wrapped BluetoothDevice. Tapping a row passes the row position to
 * OnItemClickListener.onConnDevice.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;

import java.util.List;

public class DevicePositionAdapter extends BaseQuickAdapter<BluetoothDeviceList, BaseViewHolder> {

    /**
     * Must be set before any row is tapped, as the click handler calls it without a null check.
     */
    private OnItemClickListener onItemClickListener = null;

    public DevicePositionAdapter(List<BluetoothDeviceList> data) {
        super(R.layout.include_search_device_item_view, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, BluetoothDeviceList bluetoothDeviceList) {

        BluetoothDevice bluetoothDevice = bluetoothDeviceList.getBluetoothDevice();
        holder.setText(R.id.tvDeviceName, bluetoothDevice.getName())
                .setText(R.id.tvDeviceMac, bluetoothDevice.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not captured at
                // bind time, so it reflects the row's current place.
                onItemClickListener.onConnDevice(holder.getPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onConnDevice(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
