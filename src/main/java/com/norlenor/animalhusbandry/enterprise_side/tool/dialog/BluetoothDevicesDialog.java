/*
 * Presents a bottom-anchored, full-width list of Bluetooth devices that grows as devices are
 * reported through setBluetoothDevice. The device behind a tapped row goes to an
 * OnBluetoothDevicesClickListener before the dialog closes. One instance is shared through
 * getInstance. Dismissing empties the adapter data, tells the listener through OnViewDismiss and
 * drops the shared instance, so the next getInstance call builds a fresh dialog.
 * setBluetoothDevice needs initData to have created the adapter first.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.BluetoothDevicesListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnBluetoothDevicesClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDevicesDialog extends BaseDialogView implements BaseQuickAdapter.OnItemClickListener {
    private OnBluetoothDevicesClickListener onBluetoothDevicesClickListener;
    private List<BluetoothDeviceList> bluetoothDeviceLists = new ArrayList<>();
    private BluetoothDevicesListAdapter bluetoothDevicesListAdapter;
    private RecyclerView bluetoothRecycler;
    /**
     * Shared dialog returned by getInstance; destroyDialog resets it to null on every dismiss.
     */
    private static BluetoothDevicesDialog instance;

    public BluetoothDevicesDialog(Context context) {
        super(context);
        // Window attributes are set here so the dialog sits at the bottom edge, spans the screen
        // width and is only as tall as its content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static BluetoothDevicesDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothDevicesDialog.class) {
                // Checked a second time inside the lock so two callers that both saw null do not
                // each build a dialog.
                if (instance == null)
                    instance = new BluetoothDevicesDialog(context);
            }
        }
        return instance;
    }

    public void setOnBluetoothDevicesClickListener(OnBluetoothDevicesClickListener onBluetoothDevicesClickListener) {
        this.onBluetoothDevicesClickListener = onBluetoothDevicesClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_bluetooth_devices_list_layout;
    }

    @Override
    public void initView() {
        bluetoothRecycler = get(R.id.bluetoothRecycler);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After this runs, getInstance never hands out the closed dialog again; devices
                // reported afterwards through a new getInstance call go to a fresh dialog with an
                // empty list.
                if (bluetoothDevicesListAdapter != null) bluetoothDevicesListAdapter.getData().clear();
                if (onBluetoothDevicesClickListener != null) onBluetoothDevicesClickListener.OnViewDismiss();
                destroyDialog();
            }
        });
    }

    @Override
    public void initData() {
        bluetoothRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        bluetoothDevicesListAdapter = new BluetoothDevicesListAdapter(bluetoothDeviceLists);
        bluetoothRecycler.setAdapter(bluetoothDevicesListAdapter);
        bluetoothDevicesListAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onViewClick(View view) {
    }

    public void destroyDialog() {
        if (instance!=null)
            instance = null;
    }

    public void setBluetoothDevice(BluetoothDeviceList bluetoothDevices) {
        if (bluetoothDevices != null) {
            // Duplicates are detected with the list's contains, which compares by equals, so
            // reporting an equal device twice still yields one row; the adapter is given the list
            // again either way.
            if (!bluetoothDeviceLists.contains(bluetoothDevices))
                bluetoothDeviceLists.add(bluetoothDevices);
            // bluetoothDevicesListAdapter is only assigned in initData, so this call depends on
            // initData having run before the first device is reported.
            bluetoothDevicesListAdapter.setNewData(bluetoothDeviceLists);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BluetoothDeviceList itemData = bluetoothDevicesListAdapter.getItem(position);
        // A tap on a position with no item, or with no listener set, leaves the dialog open.
        if (itemData != null) {
            if (onBluetoothDevicesClickListener != null) {
                onBluetoothDevicesClickListener.onDevicesItemClick(itemData.getBluetoothDevice());
                dismiss();
            }
        }
    }
}
