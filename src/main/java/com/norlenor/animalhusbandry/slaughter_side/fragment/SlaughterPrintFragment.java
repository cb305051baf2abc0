/*
 * Looks up a slaughter registration by ear tag number and opens the print page for it. The tag
 * comes from one of three inputs: typed text, a QR scan result delivered over EventBus, or a
 * Bluetooth reader's tag read. Each input sets inputTag before calling getSlaughterMainDataList;
 * on success that opens SlaughterRegisterPrintActivity, and on failure it shows a message that
 * depends on inputTag. Connecting the reader runs from a button tap (or the Bluetooth-on
 * broadcast), through the location permission and a scan dialog, to a device list dialog, openGatt
 * and onConnectGattStatus. isChangeUi gates every Bluetooth callback to when the page is active,
 * and connectStopStatus tracks the scan phase across the two dialogs.
 */
package com.norlenor.animalhusbandry.slaughter_side.fragment;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.activity.BleOperatingInstructionActivity;
import com.norlenor.animalhusbandry.common.bluetooth.BluetoothUtils;
import com.norlenor.animalhusbandry.common.bluetooth.UUIDManager;
import com.norlenor.animalhusbandry.common.bluetooth.callback.OnBluetoothCallbackListener;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnBluetoothDevicesClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSearchBluetoothListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.BluetoothDevicesDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SearchBluetoothDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BluetoothDeviceList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.activity.HistoricalRegistrationActivity;
import com.norlenor.animalhusbandry.slaughter_side.activity.SlaughterRegisterPrintActivity;
import com.norlenor.animalhusbandry.slaughter_side.model.SearchLabelBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印扫描接口
 */
public class SlaughterPrintFragment extends BaseFragment implements OnBluetoothCallbackListener {

    private TextView tvInquire;// 查询
    private ShapeTextView tvStatus;
    private EditText editLabelNumber;//耳标号
    private TextView tvBleConn;//蓝牙显示
    private TextView tvOperatingInstruction;//操作说明

    /**
     * Scan phase: 1067 while the search dialog waits, 1066 once a device list arrives, 1068 after
     * a device is picked or the list is closed, and 1069 after the search dialog is dismissed.
     * onStopScanDevice reads it to decide which toast, if any, to show.
     */
    private int connectStopStatus = 1066;
    /**
     * Set true only by connect status 0 and false by statuses 1, 8 and 0x85. setUserVisibleHint
     * sends CLOSE_RF on hide only while this is true.
     */
    private boolean isConnBle = false;
    /**
     * True after onResume or becoming visible, false after onPause or being hidden. Every
     * Bluetooth callback returns early while it is false, so a hidden page ignores reader events.
     */
    private boolean isChangeUi = false;// 标记界面切换
    private boolean isOpenBluetooth;//蓝牙是否打开
    /**
     * Set when a reader tag starts a lookup and cleared on lookup failure, on resume and on
     * becoming visible. While it is true, further tag reads are dropped, so one read opens at most
     * one print page.
     */
    private boolean isJustPrintPager = false;

    /**
     * 获取实例
     */
    public static SlaughterPrintFragment getInstance() {
        // A fresh instance each call, with no arguments bundle.
        SlaughterPrintFragment mFragment = new SlaughterPrintFragment();
        return mFragment;
    }

    /**
     * 初始化
     */
    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(getView().findViewById(R.id.printTopView), ColorUtils.getColor(R.color.white));
        initNoBackAndRightTextTitle("登记打印", "历史记录>>");
        tvInquire = getView().findViewById(R.id.tvInquire);
        tvStatus = getView().findViewById(R.id.tvStatus);
        editLabelNumber = getView().findViewById(R.id.editLabelNumber);
        getView().findViewById(R.id.ivScanLabel).setOnClickListener(onClickListener);
        getView().findViewById(R.id.llRightSearchLayout).setOnClickListener(onClickListener);
        tvBleConn = getView().findViewById(R.id.tvBleConn);
        tvBleConn.setOnClickListener(onClickListener);
        tvOperatingInstruction = getView().findViewById(R.id.tvOperatingInstruction);
        tvOperatingInstruction.setOnClickListener(onClickListener);
        // The listener set here receives the scan, connection and tag-read callbacks below. The
        // broadcast registered here is unregistered in onDestroy.
        isOpenBluetooth = BluetoothUtils.getInstance(_mActivity).isBluetoothOpen();
        BluetoothUtils.getInstance(_mActivity).setOnBluetoothCallbackListener(this);
        BluetoothUtils.getInstance(_mActivity).registerBlueBroadcast();

        // The history title is shown only when the menu configuration contains this three-level
        // record-button path.
        boolean isCanUse = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("slaughter_register", "slaughter_register_print_div", "slaughter_register_record_btn");
        tvRightTitle.setVisibility(isCanUse ? View.VISIBLE : View.GONE);

        // Only recolours the query label: grey while the box is empty, theme colour otherwise.
        // Validation happens on click.
        editLabelNumber.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    tvInquire.setTextColor(ColorUtils.getColor(R.color.line_999999));
                } else {
                    tvInquire.setTextColor(ColorUtils.getColor(R.color.theme_color));
                }
            }
        });

    }

    @Override
    public void onRightTitleClickListener() {
        //进入历史登记数据
        ActivityUtils.startActivity(HistoricalRegistrationActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅二维码信息
    public void onEventMainThread(MessageEvent<String> stringMessageEvent) {
        // 2012 is the same request code passed to goToScanQRCodeActivity, so only this page's scan
        // results are handled. inputTag 2 makes a failure ask the user to scan again.
        if (stringMessageEvent != null && stringMessageEvent.getEventCode() == 2012) {
            inputTag = 2;
            //扫码之后查询数据
            getSlaughterMainDataList(stringMessageEvent.getData());
        }
    }

    @Override
    public void onViewClick(View currentView) {
        switch (currentView.getId()) {
            case R.id.ivScanLabel://扫描二维码
                goToScanQRCodeActivity(2012);
                break;
            case R.id.llRightSearchLayout://查询耳标信息
                // The trimmed number must be 8 to 15 characters inclusive. For example, a
                // 7-character entry is rejected and an 8-character one is queried with inputTag 1.
                String getLabelNumber = editLabelNumber.getText().toString().trim();
                if (TextUtils.isEmpty(getLabelNumber)) {
                    ZhoRonToast.getInstance().showCenterText("请输入耳标号");
                    return;
                }
                if (getLabelNumber.length() < 8 || getLabelNumber.length() > 15) {
                    ZhoRonToast.getInstance().showCenterText("请输入正确的耳标号");
                    return;
                }
                inputTag = 1;
                //输入之后查询数据
                getSlaughterMainDataList(getLabelNumber);
                break;
            case R.id.tvBleConn://点击连接蓝牙
                // If Bluetooth is off, the enable dialog is shown. If it is on without location
                // permission, permission is requested with isScanBle true so scanning starts once
                // it is granted. Otherwise scanning starts at once.
                if (isOpenBluetooth) {
                    if (PermissionUtils.isGranted("LOCATION")) {
                        onShowSearchLoadingDialog();
                        BluetoothUtils.getInstance(_mActivity).onStartLeScan();
                    } else {
                        requestLocalPermission(true);
                    }
                } else {
                    showOpenBluetoothDialog();
                }
                break;
            case R.id.tvOperatingInstruction:
                BleOperatingInstructionActivity.start(_mActivity, 4);
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        onCheckHaveSlaughter(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reader device name is passed to BluetoothUtils again on each resume.
        BluetoothUtils.getInstance(_mActivity).setDeviceName("MR3052");
        isJustPrintPager = false;
        isChangeUi = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        isChangeUi = false;
        // CLOSE_RF is sent on every pause, whether or not a reader is connected.
        BluetoothUtils.getInstance(_mActivity).writeCharacteristic(UUIDManager.CLOSE_RF);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles pager tab switches: hiding deactivates the page and stops the reader's RF, and
        // showing reactivates it and clears the pending-print lock.
        if (!isVisibleToUser) {
            isChangeUi = false;
            if (isConnBle) {
                BluetoothUtils.getInstance(_mActivity).writeCharacteristic(UUIDManager.CLOSE_RF);
            }
        } else {
            isJustPrintPager = false;
            isChangeUi = true;
        }
    }

    /**
     * 1 = typed, 2 = QR scan, 3 = Bluetooth read. Only onFailure reads it, to pick the message and
     * to decide whether to reopen RF. It holds whichever input ran last.
     */
    private int inputTag;

    /**
     * 查询屠宰登记数据
     *
     * @param getLabelNumber 耳标号
     */
    private void getSlaughterMainDataList(String getLabelNumber) {
        SlaughterSideRequestUtils.getPrintSearchLabel(_mActivity, getLabelNumber,
                new MyObserver<Object>(_mActivity) {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            // Round-trips the observer's untyped result through JSON to turn it
                            // into a SearchLabelBean. A null result or null bean opens nothing.
                            SearchLabelBean searchLabelBean = GsonUtils.fromJson(GsonUtils.toJson(data), new TypeToken<SearchLabelBean>() {
                            }.getType());
                            if (searchLabelBean != null) {
                                SlaughterRegisterPrintActivity.start(_mActivity, searchLabelBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        // Clears the lock so the next reader tag is accepted again.
                        isJustPrintPager = false;
                        // Code 7000 gets a not-found message naming the tag and the input method.
                        // Any other code shows the server message as is.
                        if (code == 7000) {
                            String tipMessage = "";
                            if (1 == inputTag) {
                                tipMessage = "在后台未查询到耳标号" + getLabelNumber + "，请重新输入！";
                            } else if (2 == inputTag) {
                                tipMessage = "在后台未查询到耳标号" + getLabelNumber + "，请重新扫码！";
                            } else if (3 == inputTag) {
                                tipMessage = "在后台未查询到耳标号" + getLabelNumber + "，请重新读取耳标！";
                            }
                            ZhoRonToast.getInstance().showCenterText(tipMessage);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(message);
                        }
                        // For reader lookups RF was closed before querying, so it is reopened here
                        // to let the reader pick up another tag. A successful lookup leaves it
                        // closed.
                        if (3 == inputTag) {
                            BluetoothUtils.getInstance(_mActivity).writeCharacteristic(UUIDManager.OPEN_RF);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    @Override
    public void onBluetoothStatus(boolean isOpenBluetooth) {
        // Turning Bluetooth on while the page is active starts a scan, after the permission check.
        // Turning it off, or any change while inactive, shows the connect controls instead.
        this.isOpenBluetooth = isOpenBluetooth;
        ZhoRonToast.getInstance().showCenterText(this.isOpenBluetooth ? "蓝牙已打开" : "蓝牙已关闭");
        if (isOpenBluetooth && isChangeUi) {
            onShowSearchLoadingDialog();
            if (PermissionUtils.isGranted("LOCATION")) {
                onShowSearchLoadingDialog();
                BluetoothUtils.getInstance(_mActivity).onStartLeScan();
            } else {
                requestLocalPermission(true);
            }
        } else {
            changeUIForBleChange(false);
        }
    }

    @Override
    public void onScanDeviceItem(BluetoothDeviceList bluetoothDeviceList) {
        if (!isChangeUi) {
            return;
        }
        if (bluetoothDeviceList != null) {
            // 1066 tells the search dialog's dismiss handler not to stop the scan, because the
            // device list dialog now owns it.
            connectStopStatus = 1066;
            SearchBluetoothDialog.getInstance(_mActivity).onDialogDismiss();
            BluetoothDevicesDialog.getInstance(_mActivity).show();
            BluetoothDevicesDialog.getInstance(_mActivity).setBluetoothDevice(bluetoothDeviceList);
            BluetoothDevicesDialog.getInstance(_mActivity).setOnBluetoothDevicesClickListener(new OnBluetoothDevicesClickListener() {
                @Override
                public void onDevicesItemClick(BluetoothDevice bluetoothDevice) {
                    if (bluetoothDevice != null) {
                        connectGatt(bluetoothDevice);
                        // Picking a device or closing the list sets 1068 and stops scanning, so
                        // the resulting stop callback shows no toast.
                        connectStopStatus = 1068;
                        BluetoothUtils.getInstance(_mActivity).onStopLeScan();
                    }
                }

                @Override
                public void OnViewDismiss() {
                    connectStopStatus = 1068;
                    BluetoothUtils.getInstance(_mActivity).onStopLeScan();
                }
            });
        }
    }

    /**
     * 连接蓝牙
     */
    private void connectGatt(BluetoothDevice bluetoothDevice) {
        if (!isChangeUi) {
            return;
        }
        showLoadDialog("正在连接读写器...", 130, 100);
        BluetoothUtils.getInstance(_mActivity).openGatt(bluetoothDevice);
    }

    @Override
    public void onStopScanDevice(List<BluetoothDeviceList> deviceList) {
        if (!isChangeUi) {
            return;
        }
        SearchBluetoothDialog.getInstance(_mActivity).onDialogDismiss();
        // A trace: if the scan ends while still at 1067, no device ever arrived, so the "nothing
        // found" toast shows. At 1069 the user closed the search dialog, and the cancel toast
        // shows only if the list is empty. 1066 and 1068 stay silent.
        switch (connectStopStatus) {
            case 1067:
                ZhoRonToast.getInstance().showCenterText("没有搜索到可用设备，请检查蓝牙读写器是否开机，并处于连接有效范围内！");
                break;
            case 1066:
                break;
            case 1068:
                break;
            case 1069:
                if (deviceList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("取消搜索蓝牙设备");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectGattStatus(int status) {
        // Logged before the isChangeUi check, so statuses are recorded even while the page is
        // inactive.
        LogUtils.d("蓝牙异常返回   " + status + "    " + isChangeUi);
        if (!isChangeUi) {
            return;
        }
        // Closes the "connecting" dialog for every status; statuses not listed below change
        // nothing else.
        dismissLoadDialog();
        switch (status) {
            // Connected: hides the connect controls, shows the blue status banner, then sends
            // OPEN_RF on the UI thread 800 ms later.
            case 0:
                isConnBle = true;
                ZhoRonToast.getInstance().showCenterImage("连接成功", true);
                tvStatus.setVisibility(View.VISIBLE);
                setShowStatus("当前已蓝牙连接读卡器，靠近耳标即可识别", R.color.slaughter_print_blue_conn_success2);
                changeUIForBleChange(true);

                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothUtils.getInstance(_mActivity).writeCharacteristic(UUIDManager.OPEN_RF);
                    }
                }, 800);
                break;
            // Statuses 1 and 8 count as a disconnect: the GATT is released and the connect
            // controls return.
            case 1:
            case 8:
                isConnBle = false;
                ZhoRonToast.getInstance().showCenterImage("蓝牙已断开", false);
                BluetoothUtils.getInstance(_mActivity).releaseGatt();
                changeUIForBleChange(false);
                tvStatus.setVisibility(View.GONE);
                break;
            // A connection failure releases the GATT and restores the connect controls so the user
            // can connect again.
            case 0x85:
                //连接失败,重新连接
                ZhoRonToast.getInstance().showCenterImage("连接失败,重新连接", false);
                BluetoothUtils.getInstance(_mActivity).releaseGatt();
                changeUIForBleChange(false);
                tvStatus.setVisibility(View.GONE);
                isConnBle = false;
                setShowStatus("当前蓝牙读卡器故障，请使用扫描耳标或 \n输入耳标号进行登记", R.color.slaughter_print_blue_conn_fail);
                break;
        }
    }


    @Override
    public void onReturnBlueReadingData(List<String> labelCodeList) {
        if (!isChangeUi) {
            return;
        }
        // Skips reads while a previous read's lookup or print page is still pending.
        if (isJustPrintPager) {
            return;
        }
        if (labelCodeList == null) {
            return;
        }
        // Only the first code is queried. RF is closed first so the reader stops sending tags
        // during the lookup.
        if (!labelCodeList.isEmpty()) {
            isJustPrintPager = true;
            inputTag = 3;
            BluetoothUtils.getInstance(_mActivity).writeCharacteristic(UUIDManager.CLOSE_RF);
            //获取到耳标，查询后跳转打印页面
            getSlaughterMainDataList(labelCodeList.get(0));
        }
    }

    @Override
    public void onStartOrEndReading(boolean isStart) {
        if (!isChangeUi) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("销毁了蓝牙监听");
        // Releases the connection, removes the broadcast receiver, then tears down the utility.
        BluetoothUtils.getInstance(_mActivity).releaseGatt();
        BluetoothUtils.getInstance(_mActivity).unRegisterBlueBroadcast();
        BluetoothUtils.getInstance(_mActivity).onDestroyBluetoothUtils();
    }

    /**
     * 用来设置是否打开蓝牙
     */
    public void showOpenBluetoothDialog() {
        // Declining does nothing. Allowing requests location with isScanBle false, so a grant
        // turns Bluetooth on rather than scanning.
        String message = StringUtils.getString(R.string.app_name) + "想要开启蓝牙";
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, message, "拒绝",
                "允许", new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        requestLocalPermission(false);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
    }

    /**
     * 申请定位权限
     *
     * @param isScanBle 授权后是否直接搜索蓝牙，否则打开蓝牙
     */
    private void requestLocalPermission(boolean isScanBle) {
        // On grant, either turns Bluetooth on or shows the search dialog and scans, depending on
        // isScanBle. On denial, only a toast is shown.
        XXPermissionsUtils.getInstance().onGetLocationPermission(_mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isGranted) {
                if (isGranted) {
                    if (!isScanBle) {
                        BluetoothUtils.getInstance(_mActivity).onOpenBlueTooth();
                    } else {
                        onShowSearchLoadingDialog();
                        BluetoothUtils.getInstance(_mActivity).onStartLeScan();
                    }
                } else {
                    ZhoRonToast.getInstance().showCenterText("请同意使用定位权限，否则部分功能可能无法正常使用");
                }
            }
        });
    }

    /**
     * 显示搜索蓝牙设备弹窗
     */
    private void onShowSearchLoadingDialog() {
        // 1067 must be set before the dialog appears. Dismissing the dialog stops the scan unless
        // a device list already arrived (1066), then marks the phase as 1069.
        connectStopStatus = 1067;
        SearchBluetoothDialog.getInstance(_mActivity).onDialogShow(new OnSearchBluetoothListener() {
            @Override
            public void OnViewDismiss() {
                if (connectStopStatus != 1066) {
                    BluetoothUtils.getInstance(_mActivity).onStopLeScan();
                }
                connectStopStatus = 1069;
            }
        });
    }

    /**
     * 是否连接蓝牙设备切换UI
     *
     * @param isConnect 是否已连接
     */
    private void changeUIForBleChange(boolean isConnect) {
        // The connect button and the instruction link show only while no reader is connected.
        if (isConnect) {
            tvOperatingInstruction.setVisibility(View.GONE);
            tvBleConn.setVisibility(View.GONE);
        } else {
            tvOperatingInstruction.setVisibility(View.VISIBLE);
            tvBleConn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示连接状态
     *
     * @param message  状态文字
     * @param bulColor 背景颜色资源
     */
    private void setShowStatus(String message, int bulColor) {
        // Replaces the banner text with bold 14 dp text; the second argument makes SpanUtils treat
        // the size as dp. The background is redrawn with the given colour and 5 dp rounded
        // corners.
        SpanUtils.with(tvStatus)
                .append(message)
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(14, true).setBold().create();
        tvStatus.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(bulColor)).setRadius(SizeUtils.dp2px(5)).intoBackground();
    }

    /**
     * 设置布局id
     */
    @Override
    protected int getContentViewLayoutID() {
        // The layout supplies every view id looked up in initDataHere.
        return R.layout.slaughter_print_fragment;
    }


    @Override
    public boolean registerEventBus() {
        // Opts into EventBus so the @Subscribe handler receives QR scan results.
        return true;
    }
}
