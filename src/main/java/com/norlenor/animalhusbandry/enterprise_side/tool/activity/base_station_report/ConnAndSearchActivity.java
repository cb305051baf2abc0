/*
 * Runs a screen that finds a Bluetooth device and connects to it. The activity registers itself as
 * the view-status listener of DevicePositionOperationHelper and as the callback listener of
 * BluetoothUtils, then reacts to what each reports. A status click from the helper's views starts
 * one of three actions: the permission-and-enable flow, a scan, or binding the device list. Scan
 * results fill DevicePositionAdapter, and tapping an item opens a GATT connection whose status
 * callback redraws llContentLayout. The helpers and dialogs are all reached through getInstance
 * with this activity, so onDestroy releases them when the screen ends.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.base_station_report;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.bluetooth.BluetoothUtils;
import com.norlenor.animalhusbandry.common.bluetooth.callback.OnBluetoothCallbackListener;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.DevicePositionAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSearchBluetoothListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SearchBluetoothDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.BatchOperationHelper;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.DevicePositionOperationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设备搜索与连接界面
 */
public class ConnAndSearchActivity extends BaseActivity implements
        DevicePositionOperationHelper.OnViewStatusClickListener, OnBluetoothCallbackListener {
    /**
     * Container that every createViewOfStatus call in this activity draws into, so each status
     * change replaces what the user sees here.
     */
    private LinearLayout llContentLayout;
    private boolean isOpenBluetooth;
    private DevicePositionAdapter devicePositionAdapter;
    /**
     * Assigned only in connectGatt, just before the connection is opened, and read when the
     * connection reports state 0; it is null until the first list item is tapped.
     */
    private BluetoothDevice currBluetoothDevice;
    /**
     * Latches true on the first scan result so that the search dialog is dismissed and the list
     * view built only once per scan; it is reset each time a new scan starts.
     */
    private boolean isScanDevice = false;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.device_position_title)); //设置title
        llContentLayout = findViewById(R.id.llContentLayout);
        BluetoothUtils.getInstance(mActivity).isBluetoothOpen();
        // Nothing has assigned currBluetoothDevice at this point, so this first status-4 view is
        // always built with a null device.
        DevicePositionOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout,
                4, currBluetoothDevice); //先设置 查看 连接成功后的界面
        BluetoothUtils.getInstance(mActivity).setDeviceName("MR79");
        DevicePositionOperationHelper.getInstance(mActivity).setOnViewStatusClickListener(this);
        // Both listeners are registered before any scan or connect can start, so every later
        // callback reaches this activity.
        BluetoothUtils.getInstance(mActivity).setOnBluetoothCallbackListener(this);
        // The adapter starts empty and is attached to a RecyclerView only when onUIViewStatus
        // receives status 3.
        devicePositionAdapter = new DevicePositionAdapter(new ArrayList<>());
        devicePositionAdapter.setOnItemClickListener(position -> {
            // The position indexes the adapter's current data, which onScanDeviceItem appends to
            // in arrival order, so it maps to the device reported at that place in the scan.
            List<BluetoothDeviceList> device = devicePositionAdapter.getData();
            BluetoothDevice bluetoothDevice = device.get(position).getBluetoothDevice(); //点击item连接对应的设备
            connectGatt(bluetoothDevice);
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_conn_and_search;
    }

    @Override
    public void onClickInstructions() {

    }

    /**
     * 点击查看 或 其他操作
     */
    @Override
    public void onUIViewStatus(int status, RecyclerView recyclerView) {
        // Codes from the helper's views: 1 starts the enable flow, 2 starts a scan, 3 binds the
        // result list; any other value does nothing.
        switch (status) {
            case 1:
                showOpenBluetoothDialog(); //打开蓝牙
                break;
            case 2:
                // The flag is cleared before scanning so that the first result of this new scan
                // dismisses the dialog again and rebuilds the list view.
                isScanDevice = false;
                onShowSearchLoadingDialog(); //弹出搜索蓝牙loading
                BluetoothUtils.getInstance(mActivity).onStartLeScan(); //开始扫描蓝牙
                break;
            case 3:
                // With a null RecyclerView the adapter stays unbound and earlier results are not
                // cleared.
                if (null != recyclerView) {
                    recyclerView.setAdapter(devicePositionAdapter);
                    devicePositionAdapter.setNewData(new ArrayList<>());
                }
                break;
        }
    }


    /**
     * 蓝牙扫描弹窗
     */
    private void onShowSearchLoadingDialog() {
        // The dismiss callback is empty, so closing the dialog triggers nothing in this activity;
        // onScanDeviceItem also dismisses it when the first device arrives.
        SearchBluetoothDialog.getInstance(mActivity).onDialogShow(new OnSearchBluetoothListener() {
            @Override
            public void OnViewDismiss() {
            }
        });
    }


    /**
     * 开启蓝牙
     */
    public void showOpenBluetoothDialog() {
        String title = StringUtils.getString(R.string.app_name) + "想要开启蓝牙";
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, title, "拒绝",
                "允许", new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Bluetooth is enabled only after location permission is granted; if
                        // permission is refused nothing further happens, and the negative button
                        // does nothing at all.
                        requestLocalPermission();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }); // 弹出 开启蓝牙dialog
    }

    /**
     * 请求定位权限，同意后开启蓝牙
     */
    private void requestLocalPermission() {
        XXPermissionsUtils.getInstance().onGetLocationPermission(mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isSuccess) {
                if (isSuccess) { //同意定位权限
                    BluetoothUtils.getInstance(mActivity).onOpenBlueTooth(); //开启蓝牙
                }
            }
        });
    }

    private void connectGatt(BluetoothDevice bluetoothDevice) {
        // This loading dialog stays up until onConnectGattStatus, which dismisses it for every
        // state it receives.
        showLoadDialog("正在连接");
        // Stored before openGatt so that a later state-0 callback can draw the connected view for
        // this exact device.
        currBluetoothDevice = bluetoothDevice;
        BluetoothUtils.getInstance(mActivity).openGatt(bluetoothDevice);
    }

    @Override
    public void onBluetoothStatus(boolean openBluetooth) { //蓝牙开启状态
        LogUtils.d("bluetooth is open   " + openBluetooth);
        isOpenBluetooth = openBluetooth;
        if (openBluetooth) { //蓝牙开启
            // An enabled adapter draws view 1 and a disabled one draws view 2, replacing whatever
            // llContentLayout showed.
            DevicePositionOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 1);
        } else {
            //蓝牙未开启
            DevicePositionOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 2);
        }
    }

    @Override
    public void onScanDeviceItem(BluetoothDeviceList deviceList) {
        // Example: when a scan returns three devices, the first one sets the flag, dismisses the
        // dialog and draws view 3, while the second and third are only appended, giving three rows
        // in arrival order; no de-duplication happens here.
        if (!isScanDevice) {
            isScanDevice = true;
            SearchBluetoothDialog.getInstance(mActivity).dismiss(); //扫到设备后 隐藏dialog
            DevicePositionOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 3);
        }
        devicePositionAdapter.addData(deviceList); //蓝牙扫描返回数据，设置刷新设备界面

    }

    @Override
    public void onStopScanDevice(List<BluetoothDeviceList> list) {

    }

    @Override
    public void onConnectGattStatus(int bleState) { //蓝牙连接状态回调
        // Called before the switch so the loading dialog is cleared for every state, including
        // values that have no case below.
        dismissLoadDialog();
        switch (bleState) {
            case 0:
                // With no stored device the connected view is not redrawn, but the success toast
                // still shows.
                if (null != currBluetoothDevice) {
                    DevicePositionOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 4, currBluetoothDevice);
                }
                ZhoRonToast.getInstance().showCenterImage("连接成功", true);
                break;
            case 1:
            // States 1 and 8 are handled the same way: a disconnect toast, BatchOperationHelper
            // view 1, release of the GATT, and then device-position view 2.
            case 8:
                ZhoRonToast.getInstance().showCenterImage("蓝牙已断开", false);
                BatchOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 1);
                BluetoothUtils.getInstance(mActivity).releaseGatt();
                DevicePositionOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 2);
                break;
            // State 133 releases the GATT and sets BatchOperationHelper view 6, but leaves the
            // device-position view as it was.
            case 133:
                ZhoRonToast.getInstance().showCenterImage("连接失败,重新连接", false);
                BatchOperationHelper.getInstance(mActivity).createViewOfStatus(llContentLayout, 6);
                BluetoothUtils.getInstance(mActivity).releaseGatt();
                break;
        }
    }

    @Override
    public void onReturnBlueReadingData(List<String> returnBlueReadingDataList) {

    }

    @Override
    public void onStartOrEndReading(boolean readState) {

    }


    @Override
    protected void onDestroy() {
        // The shared instances were obtained with this activity, so after super.onDestroy each is
        // torn down: the helper's view, the Bluetooth broadcast registration, the Bluetooth
        // utility itself, and the dialog instance.
        super.onDestroy();
        DevicePositionOperationHelper.getInstance(mActivity).onDestroyView();
        BluetoothUtils.getInstance(mActivity).unRegisterBlueBroadcast();
        BluetoothUtils.getInstance(mActivity).onDestroyBluetoothUtils();
        DialogUtils.getInstance().onDestroyInstance();
    }
}
