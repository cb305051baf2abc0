/*
 * Finds nearby devices whose names start with a configured prefix, connects to one over GATT, and
 * turns its notifications into start/stop reading events and lists of ear-tag strings. A single
 * lazily created instance keeps the adapter, the listener, the scan lists, the open GATT handle
 * and the packet state. LE scan results arrive through mLeScanCallback. Classic discovery results
 * arrive through BlueBroadcastReceiver, so registerBlueBroadcast must run first. Both paths dedupe
 * by address and report to the listener and to EventBus. openGatt leads to
 * onConnectionStateChange, then onServicesDiscovered, which picks the control characteristic used
 * by writeCharacteristic and by onCharacteristicChanged.
 */
package com.norlenor.animalhusbandry.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.common.bluetooth.callback.OnBluetoothCallbackListener;
import com.norlenor.animalhusbandry.common.bluetooth.utils.ByteConversionUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BluetoothUtils {
    private static final String TAG = "xy";
    /**
     * Shared instance, built by getInstance and set back to null by onDestroyBluetoothUtils so
     * that the next getInstance call builds a new one.
     */
    private static BluetoothUtils bluetoothUtils;
    private Context mContext;
    private boolean isSupportBluetooth; //是否支持蓝牙
    /**
     * Filled as a side effect of getBluetoothAdapter. Every adapter call in the class uses this
     * cached field except isBluetoothOpen, which fetches the adapter again.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BlueBroadcastReceiver blueBroadcastReceiver;
    private OnBluetoothCallbackListener onBluetoothCallbackListener;

    //扫描到的设备地址列表
    private List<String> scanDeviceList;
    /**
     * Matched devices handed to the listener, kept in step with scanDeviceList, which holds their
     * addresses for duplicate checks.
     */
    private List<BluetoothDeviceList> bluetoothDeviceLists = new ArrayList<>();
    //扫描时匹配的设备名称前缀
    private String deviceName = "MR3052";
    //进行关联的mBluetoothGatt
    private BluetoothGatt mBluetoothGatt;
    private boolean isGattServerConnect;    //是否已连接到蓝牙
    private BluetoothGattCharacteristic controlCharacteristic;    //用于收发数据的特征
    //保存特征的list
    private List<BluetoothGattCharacteristic> mCharacteristics = new ArrayList<>();
    private boolean isReadingData;  //是否处在读取阶段
    /**
     * Set to true after each completed write, so the reply to each write starts a fresh buffer in
     * valueDataPackageProcessing.
     */
    private boolean isFirstPackage;  //是否是数据的第一包
    /**
     * Set from the first package's third byte plus 3. The buffer counts as complete once
     * valueByteList reaches this size.
     */
    private int valueByteLength;    //读取数据有效长度
    private List<Byte> valueByteList = new ArrayList<>();    //临时保存

    private BluetoothUtils(Context context) {
        mContext = context;
        // The support flag is fixed here, once per instance, and every later guard reads it. When
        // no adapter exists, a toast is shown during construction.
        isSupportBluetooth = checkBluetoothEnable();
    }

    public static BluetoothUtils getInstance(Context context) {
        // Only the context from the first call is stored. Contexts passed to later calls are
        // ignored until onDestroyBluetoothUtils clears the instance.
        if (bluetoothUtils == null) {
            synchronized (BluetoothUtils.class) {
                if (bluetoothUtils == null) {
                    bluetoothUtils = new BluetoothUtils(context);
                }
            }
        }
        return bluetoothUtils;
    }

    /**
     * 获取BluetoothAdapter适配器,判断设备是否支持蓝牙功能
     */
    private BluetoothAdapter getBluetoothAdapter() {
        // 获得BluetoothAdapter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 获取到一个BluetoothManager
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            // From API 18 the adapter comes from the BluetoothManager system service, and older
            // releases use the default adapter. Either way the field is overwritten as well as
            // returned.
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }

    public void setOnBluetoothCallbackListener(OnBluetoothCallbackListener onBluetoothCallbackListener) {
        this.onBluetoothCallbackListener = onBluetoothCallbackListener;
    }

    /**
     * 判断当前设备是否支持蓝牙
     */
    public boolean checkBluetoothEnable() {
        // Refreshes the cached adapter and reports false when the platform returns none.
        if ((bluetoothAdapter = getBluetoothAdapter()) == null) {
            ZhoRonToast.getInstance().showCenterText("该设备不支持蓝牙");
            return false;
        }
        return true;
    }

    /**
     * 判断蓝牙是否打开
     */
    public boolean isBluetoothOpen() {
        // Fetches the adapter again instead of checking isSupportBluetooth first.
        return getBluetoothAdapter().isEnabled();
    }

    /**
     * 设置蓝牙
     */
    public void setBluetooth() {
        if (isSupportBluetooth) {
            // Opens the system Bluetooth settings screen through ActivityUtils, and only when an
            // adapter exists.
            Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 打开蓝牙
     */
    public void onOpenBlueTooth() {
        if (isSupportBluetooth) {
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only requests the change. The resulting ON state reaches the listener
                // later through ACTION_STATE_CHANGED, provided the receiver is registered.
                bluetoothAdapter.enable();
            }
        }
    }

    /**
     * 关闭蓝牙
     */
    public void onCloseBluetooth() {
        if (isSupportBluetooth) {
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
        }
    }

    /**
     * 开始搜索
     */
    public void onStartDiscovery() {
        // Classic discovery reports devices only through ACTION_FOUND broadcasts, so
        // registerBlueBroadcast must already have run. bluetoothDeviceLists is cleared by the
        // receiver on ACTION_DISCOVERY_STARTED, not here. The address list is reset even when
        // Bluetooth is unsupported.
        scanDeviceList = new ArrayList<>();
        if (isSupportBluetooth) {
            // The 10000 ms stop timer is scheduled on the main thread only when no discovery is
            // already running.
            if (!bluetoothAdapter.isDiscovering()) {
                // 搜索10秒后结束搜索
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onStopDiscovery();
                    }
                }, 10000);
                bluetoothAdapter.startDiscovery();
            }
        }
    }

    /**
     * 取消搜索
     */
    public void onStopDiscovery() {
        if (isSupportBluetooth) {
            if (bluetoothAdapter.isDiscovering()) {
                // Cancelling makes the system send ACTION_DISCOVERY_FINISHED, which the receiver
                // turns into onStopScanDevice and the 237 event.
                bluetoothAdapter.cancelDiscovery();
            }
        }
    }

    /**
     * 扫描
     */
    public void onStartLeScan() {
        if (isSupportBluetooth) {
            // The LE scan clears bluetoothDeviceLists, so only results from this scan are in the
            // list handed to onStopScanDevice.
            scanDeviceList = new ArrayList<>();
            bluetoothDeviceLists.clear();
            //10秒后取消查询
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    onStopLeScan();
                }
            }, 10000);
            // Results arrive in mLeScanCallback. Unlike onStartDiscovery, this does not check for
            // a running scan, and each call schedules its own 10 second stop.
            bluetoothAdapter.startLeScan(mLeScanCallback);
        }
    }

    /**
     * 停止扫描
     */
    public void onStopLeScan() {
        if (isSupportBluetooth) {
            if (bluetoothAdapter != null)
                bluetoothAdapter.stopLeScan(mLeScanCallback);
            // Passes the field itself, so a later onStartLeScan or a discovery start empties the
            // list the listener was given.
            if (onBluetoothCallbackListener != null)
                onBluetoothCallbackListener.onStopScanDevice(bluetoothDeviceLists);
            // The same 237 code is posted when classic discovery finishes, so subscribers get one
            // end-of-scan event for both scan paths.
            EventBus.getDefault().post(new MessageEvent<>(237, "", false));
        }
    }

    /**
     * 蓝牙搜索回调
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {    //scanRecord广播数据
            Log.d(TAG, "LeScan扫描到设备：" + device.getName() + "-->" + device.getAddress() + "   " + deviceName);
            // Devices with a null or empty name are skipped. Matching uses the current deviceName
            // prefix, so calling setDeviceName before scanning changes which devices are kept.
            if (!TextUtils.isEmpty(device.getName()) && device.getName().startsWith(deviceName)) {
                // Dedupes by address, so repeated advertisements from one device are ignored for
                // the rest of the scan and the first rssi seen is kept. For example, adverts at
                // -60 then -50 leave the -60 entry.
                if (!scanDeviceList.contains(device.getAddress())) {
                    //实例化蓝牙对象类
                    BluetoothDeviceList deviceLists = new BluetoothDeviceList(device, rssi);
                    //保存发现的蓝牙设备
                    scanDeviceList.add(device.getAddress());
                    bluetoothDeviceLists.add(deviceLists);
                    if (onBluetoothCallbackListener != null)
                        onBluetoothCallbackListener.onScanDeviceItem(deviceLists);
                    // Each new device is reported twice: once directly to the listener and once as
                    // EventBus code 236 carrying the same object.
                    EventBus.getDefault().post(new MessageEvent<>(236, deviceLists, false));
                }
            }
        }
    };

    /**
     * 获取已配对的蓝牙设备
     */
    public Set<BluetoothDevice> getConnectedDevices() {
        if (isSupportBluetooth) {
            if (bluetoothAdapter.isEnabled()) {
                // Returns the bonded (paired) set, not the currently connected devices. It returns
                // null when there is no adapter or Bluetooth is off, so callers must check for
                // null.
                return bluetoothAdapter.getBondedDevices();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * 获取蓝牙连接状态
     */
    public boolean getGattServerStatus() {
        return isGattServerConnect;
    }

    /**
     * 获取读取数据状态
     */
    public boolean getReadDataStatus() {
        return isReadingData;
    }

    /**
     * 与设备配对
     */
    public boolean createBond(BluetoothDevice bluetoothDevice) {
        // Pairing runs asynchronously. The return value only says whether it started, and progress
        // shows up as ACTION_BOND_STATE_CHANGED, which the receiver logs.
        return bluetoothDevice.createBond();
    }

    /**
     * 与设备解除配对
     */
    public boolean disBoundDevice(BluetoothDevice bluetoothDevice) {
        // A null device returns false before any reflection is attempted.
        if (bluetoothDevice == null) {
            Log.e(TAG, "disBoundDevice-->bluetoothDevice == null");
            return false;
        }
        try {
            //通过反射调用解除配对
            return removeBond(BluetoothDevice.class, bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception:" + e.toString());
            return true;
        }
    }

    //移除配对
    private boolean removeBond(Class cls, BluetoothDevice bluetoothDevice) throws Exception {
        // removeBond is not part of the public SDK, so it is looked up by name at runtime. A
        // missing method throws, and disBoundDevice catches it.
        Method method = cls.getMethod("removeBond");
        method.setAccessible(true);
        Object retValue = method.invoke(bluetoothDevice);
        // The reflective call returns a boxed Boolean, which is unboxed here.
        return (Boolean) retValue;
    }

    /**
     * 注册蓝牙广播
     */
    public void registerBlueBroadcast() {
        blueBroadcastReceiver = new BlueBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // These five actions cover adapter on/off, classic discovery start, finish and found, and
        // pairing progress. LE scan results do not use broadcasts.
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registered on mContext, so unRegisterBlueBroadcast must run before
        // onDestroyBluetoothUtils sets mContext to null.
        mContext.registerReceiver(blueBroadcastReceiver, intentFilter);
    }

    /**
     * 反注册蓝牙广播
     */
    public void unRegisterBlueBroadcast() {
        if (blueBroadcastReceiver != null) {
            mContext.unregisterReceiver(blueBroadcastReceiver);
            // Nulling the field makes a second unregister call do nothing.
            blueBroadcastReceiver = null;
        }
    }

    /**
     * 销毁BluetoothUtils
     */
    public void onDestroyBluetoothUtils() {
        if (bluetoothUtils != null) {
            if (onBluetoothCallbackListener != null) {
                onBluetoothCallbackListener = null;
            }
            if (mContext != null) {
                mContext = null;
            }
            // Only drops references: the GATT handle and the receiver are left as they are.
            // Because mContext becomes null, releaseGatt and unRegisterBlueBroadcast belong before
            // this call.
            bluetoothUtils = null;
        }
    }

    /**
     * 蓝牙广播
     */
    private class BlueBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (TextUtils.equals(actionName, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The default of 0 matches neither STATE_OFF nor STATE_ON, and the turning-on and
                // turning-off states are ignored, so only final states reach the listener.
                int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (intExtra) {
                    case BluetoothAdapter.STATE_OFF:
                        if (onBluetoothCallbackListener != null)
                            onBluetoothCallbackListener.onBluetoothStatus(false);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (onBluetoothCallbackListener != null)
                            onBluetoothCallbackListener.onBluetoothStatus(true);
                        break;
                    default:
                        break;
                }
            } else if (TextUtils.equals(actionName, BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                Log.e(TAG, "开启搜索...");
                if (bluetoothDeviceLists != null && !bluetoothDeviceLists.isEmpty()) {
                    // This is where the classic path resets the device list, which
                    // onStartDiscovery leaves untouched.
                    bluetoothDeviceLists.clear();
                }
            } else if (TextUtils.equals(actionName, BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                Log.e(TAG, "停止搜索...");
                if (onBluetoothCallbackListener != null)
                    onBluetoothCallbackListener.onStopScanDevice(bluetoothDeviceLists);
                EventBus.getDefault().post(new MessageEvent<>(237, "", false));
            } else if (TextUtils.equals(actionName, BluetoothDevice.ACTION_FOUND)) {
                //获取蓝牙设备
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                //获取信号强度
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                // scanDeviceList is created here when a discovery was begun elsewhere. RSSI
                // defaults to Short.MIN_VALUE when the extra is absent.
                if (scanDeviceList == null) {
                    scanDeviceList = new ArrayList<>();
                }
                // Applies the same prefix filter and address dedupe as the LE callback, but takes
                // rssi from the broadcast extra.
                if (!TextUtils.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().startsWith(deviceName)) {
                    Log.e(TAG, "扫描到设备：" + bluetoothDevice.getName() + "-->" + bluetoothDevice.getAddress());
                    if (!scanDeviceList.contains(bluetoothDevice.getAddress())) {
                        //实例化蓝牙对象类
                        BluetoothDeviceList deviceLists = new BluetoothDeviceList(bluetoothDevice, rssi);
                        //保存发现的蓝牙设备
                        scanDeviceList.add(bluetoothDevice.getAddress());
                        bluetoothDeviceLists.add(deviceLists);
                        if (onBluetoothCallbackListener != null)
                            onBluetoothCallbackListener.onScanDeviceItem(deviceLists);
                        EventBus.getDefault().post(new MessageEvent<>(236, deviceLists, false));
                    }
                }
            } else if (TextUtils.equals(actionName, BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bond changes are only logged and are never passed to the listener.
                switch (remoteDevice.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e(TAG, "已解除配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e(TAG, "正在配对...");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.e(TAG, "已配对");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 连接设备
     */
    public void openGatt(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return;
        }
        //如果有其他设备连接，需要把其他设备释放掉
        releaseGatt();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // autoConnect false makes a single direct attempt. On Android M and later the LE
            // transport is forced, which matters for dual-mode devices. The outcome arrives in
            // onConnectionStateChange.
            mBluetoothGatt = bluetoothDevice.connectGatt(mContext, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = bluetoothDevice.connectGatt(mContext, false, mBluetoothGattCallback);
        }
    }

    /**
     * 将已连接的设备断开
     */
    public void closeGatt() {
        if (mBluetoothGatt != null) {
            // disconnect keeps the handle. The STATE_DISCONNECTED callback that follows then
            // closes and releases it.
            mBluetoothGatt.disconnect();//主动断开
            isGattServerConnect = false;
        }
    }

    /**
     * 释放掉连接的设备,不可逆
     */
    public void releaseGatt() {
        if (mBluetoothGatt != null) {
            // After close the client cannot be reused, so a new openGatt call is needed to talk to
            // a device again.
            mBluetoothGatt.close();
            isGattServerConnect = false;
            mBluetoothGatt = null;
            Log.e(TAG, "释放掉mBluetoothGatt");
        }
    }

    /**
     * 蓝牙连接状态获取数据回调
     */
    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.e(TAG, "onConnectionStateChange status:" + status + "---newState:" + newState);
            // Status 133 and 8 are handled separately below so that the listener receives that
            // exact code. Any other non-success status releases the handle and passes that
            // status to the listener.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A successful connect only starts service discovery. controlCharacteristic stays
                // unset until onServicesDiscovered runs.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    //连接成功
                    gatt.discoverServices();   //按照连接的设备去寻找可用服务
                    isGattServerConnect = true;
                    // GATT callbacks run off the main thread, so listener calls are posted to it
                    // through ThreadUtils.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onBluetoothCallbackListener != null)
                                onBluetoothCallbackListener.onConnectGattStatus(BluetoothGatt.GATT_SUCCESS);
                        }
                    });
                    return;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The callback's gatt and the stored handle are both closed, and the listener
                    // is then told code 1.
                    gatt.close();    //关闭蓝牙服务
                    //释放保存的gatt，保证有其他设备连入
                    releaseGatt();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onBluetoothCallbackListener != null)
                                onBluetoothCallbackListener.onConnectGattStatus(1);
                        }
                    });
                    // Under success, any other newState falls out of both branches without a
                    // callback.
                    return;
                }
            } else if (status == 133) {
                gatt.close();    //关闭蓝牙服务
                //释放保存的gatt，保证有其他设备连入
                releaseGatt();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("蓝牙异常返回   GATT_ERROR 133    " + onBluetoothCallbackListener);
                        if (onBluetoothCallbackListener != null)
                            onBluetoothCallbackListener.onConnectGattStatus(133);
                    }
                });
            } else if (status == 8) {
                gatt.close();    //关闭蓝牙服务
                //释放保存的gatt，保证有其他设备连入
                releaseGatt();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onBluetoothCallbackListener != null)
                            onBluetoothCallbackListener.onConnectGattStatus(8);
                    }
                });
            } else {
                gatt.close();    //关闭蓝牙服务
                //释放保存的gatt，保证有其他设备连入
                releaseGatt();
                // Copied into a final local so the anonymous Runnable can capture it.
                final int failStatus = status;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onBluetoothCallbackListener != null)
                            onBluetoothCallbackListener.onConnectGattStatus(failStatus);
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Every characteristic of every service is appended to mCharacteristics. If
                // several match the fixed UUID, the last one found becomes controlCharacteristic.
                List<BluetoothGattService> services = gatt.getServices();    //获取可用服务列表
                for (BluetoothGattService service : services) {
                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {    //遍历服务中的特征状态
                        mCharacteristics.add(characteristic);
                        if (characteristic.getUuid().toString().equals("0000ffe1-0000-1000-8000-00805f9b34fb")) {
                            Log.e(TAG, "UUID:" + characteristic.getUuid().toString());
                            controlCharacteristic = characteristic;
                            // Checks a literal prefix, not the deviceName field, so setDeviceName
                            // does not change this test.
                            if (gatt.getDevice().getName().startsWith("MR3052")) {
                                // Notifications are enabled only when notify or indicate is
                                // supported. Without them, replies never reach
                                // onCharacteristicChanged, although writes still go out.
                                if (ifCharacteristicNotifiable(controlCharacteristic))
                                    setCharacteristicNotification(controlCharacteristic, true);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            // Read results are only logged and not passed on.
            Log.e(TAG, "onCharacteristicRead:" + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "发送-->：" + ByteConversionUtils.bytesToHexStringTwo(characteristic.getValue()));
            // Each completed write marks the next data as the first package, which resets the
            // buffer in valueDataPackageProcessing.
            isFirstPackage = true;//下一包数据视为第一包
        }

        /**
         * 这个方法的含义是当可通知的Characteristic发生改变时的回调
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            //处理蓝牙返回数据
            if (characteristic.getUuid().toString().equals("0000ffe1-0000-1000-8000-00805f9b34fb")) {
                if (gatt.getDevice().getName().startsWith("MR3052")) {
                    Log.e(TAG, "<--回复：" + ByteConversionUtils.bytesToHexStringTwo(characteristic.getValue()));
                    final byte[] tempRead = characteristic.getValue();
                    //case 开始和结束读取
                    if (tempRead != null && tempRead.length == 5) {
                        if (Arrays.equals(tempRead, UUIDManager.EQUIPMENT_START_READ)) {
                            isReadingData = true;
                        } else if (Arrays.equals(tempRead, UUIDManager.EQUIPMENT_END_READ)) {
                            isReadingData = false;
                        }
                        // The Runnable reads isReadingData when it runs, not when it is posted.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onBluetoothCallbackListener != null)
                                    onBluetoothCallbackListener.onStartOrEndReading(isReadingData);
                            }
                        });
                        // Every 5-byte packet returns here. One matching neither marker leaves the
                        // flag unchanged, still reports it, and is never parsed as data.
                        return;
                    }
                    //case 空包
                    if (tempRead != null && tempRead.length == 6) {
                        // A 6-byte packet equal to NOT_HAVE_DATA is dropped silently. Other 6-byte
                        // packets go on to frame parsing.
                        if (Arrays.equals(tempRead, UUIDManager.NOT_HAVE_DATA))
                            return;
                    }
                    //case ... （正常情况）
                    if (tempRead == null || tempRead.length < 5) return;
                    // & 0xff maps the signed byte to 0..255. Without it, 0x9B would read as -101
                    // and never equal the literal 0x9B.
                    if ((tempRead[1] & 0xff) == 0x9B && (tempRead[3] & 0xff) == 0x0) {
                        byte checkDataByte = tempRead[(tempRead).length - 1];
                        String checkDataS = ByteConversionUtils.bytesToHexString(new byte[]{checkDataByte});
                        String checkDataR = ByteConversionUtils.checkData(tempRead);
                        // The checksum is compared as hex strings: the packet's last byte
                        // formatted by bytesToHexString against the value checkData computes over
                        // the whole packet.
                        if (TextUtils.equals(checkDataS, checkDataR)) {
                            // Byte 4 is the record count, and records are 6 bytes each, starting
                            // at index 5. For example, a count of 2 reads indices 5 to 10 and 11
                            // to 16, so a packet shorter than 17 bytes stops at the bounds check
                            // and reports nothing.
                            byte size = tempRead[4];
                            final List<String> earTagList = new ArrayList<>();
                            int i = 5;//比如第一包是有效数据 9B 01 00 0A E6 01 80 00 00 FB 45
                            for (int k = 0; k < size; k++) {
                                byte[] mrData = new byte[6];
                                // Returning here drops the whole packet: tags already decoded are
                                // discarded and no callback fires.
                                if (i + mrData.length > tempRead.length) {
                                    return;
                                }
                                for (int j = 0; j < mrData.length; j++) {
                                    mrData[j] = tempRead[i];
                                    i++;
                                }
                                String earTag = ByteConversionUtils.getHexStringToString(mrData);
                                // An empty conversion also aborts the packet. Within one packet a
                                // repeated tag is kept once, in order of first appearance.
                                if (!TextUtils.isEmpty(earTag)) {
                                    if (!earTagList.contains(earTag)) {
                                        earTagList.add(earTag);
                                    }
                                } else {
                                    return;
                                }
                            }
                            // Fires once per valid packet. With a count of 0 the loop never runs
                            // and an empty list is delivered.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (onBluetoothCallbackListener != null)
                                        onBluetoothCallbackListener.onReturnBlueReadingData(earTagList);
                                }
                            });
                        }
                    }
                }
            }
        }
    };

    //处理数据包
    public byte[] valueDataPackageProcessing(byte[] value) {
        // Reassembles a reply split across several notifications. For example, a third byte of 8
        // gives a length of 11; packages of 6 and 5 bytes return null and then the full 11-byte
        // array. Extra bytes beyond the length are returned too, not trimmed.
        if (isFirstPackage) {//第一包数据处理
            //mr3052 原始：9B 01 00 0A E6 01 0F 00 00 BD 45
            //求出整个数据包的有效长度
            valueByteLength = value[2] + 3;//mr3052需要+3
            isFirstPackage = false;
            // Clearing happens only on the first package, so each later package appends to what is
            // already buffered.
            valueByteList.clear();
        }
        //判断这次传过来的值不为空
        if (value != null) {
            for (byte ignored : value) {
                valueByteList.add(ignored);
            }
        }
        // Until enough bytes are buffered the caller gets null and must pass in the next package.
        if (valueByteList.size() < valueByteLength) {//数据还没读完，不能处理
            return null;
        } else {//已经读完,待处理....待数据校验时,需要注意此包有没有数据重叠
            byte[] byteValue = new byte[valueByteList.size()];
            for (int i = 0; i < byteValue.length; i++) {
                byteValue[i] = valueByteList.get(i);
            }
            return byteValue;
        }
    }


    /**
     * 判断特征是否可读
     */
    public boolean ifCharacteristicReadable(BluetoothGattCharacteristic characteristic) {
        // Tests the read bit in the property mask.
        return (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) > 0;
    }

    /**
     * 判断特征是否可写
     */
    public boolean ifCharacteristicWritable(BluetoothGattCharacteristic characteristic) {
        // True when either write with response or write without response is supported.
        return ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0)
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
    }

    /**
     * 判断是否可通知
     */
    public boolean ifCharacteristicNotifiable(BluetoothGattCharacteristic characteristic) {
        // True when either notify or indicate is supported. onServicesDiscovered uses it to decide
        // whether to subscribe.
        return ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0)
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
    }

    /**
     * 读取特征
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            // The result arrives in onCharacteristicRead, which only logs it.
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * 写入特征
     */
    public void writeCharacteristic(byte[] b) {
        if (mBluetoothGatt != null) {
            // controlCharacteristic stays null until onServicesDiscovered finds the UUID, so
            // writes before that do nothing. A completed write triggers onCharacteristicWrite.
            if (controlCharacteristic != null) {
                controlCharacteristic.setValue(b);
                mBluetoothGatt.writeCharacteristic(controlCharacteristic);
            }
        }
    }

    /**
     * 设置特征通知
     */
    private void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (mBluetoothGatt != null) {
            // The local call only routes incoming changes to the callback. The loop then writes
            // the chosen value to every descriptor of the characteristic, not only the client
            // configuration one.
            mBluetoothGatt.setCharacteristicNotification(characteristic, enable);
            //拿到这个特征的描述
            List<BluetoothGattDescriptor> descriptor = characteristic.getDescriptors();
            if (descriptor != null) {
                for (BluetoothGattDescriptor temp : descriptor) {
                    temp.setValue(enable ?
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    //写入描述，是真正起作用的
                    mBluetoothGatt.writeDescriptor(temp);
                }
            }
        }
    }

    public String getDeviceName() {
        // The prefix both scan paths use to filter device names.
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        // Affects the next scan results only; the GATT callbacks keep testing their literal
        // prefix.
        this.deviceName = deviceName;
    }
}
