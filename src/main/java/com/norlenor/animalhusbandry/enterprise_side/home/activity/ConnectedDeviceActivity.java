/*
 * Collects the Wi-Fi name and password that a device will be given, and then moves on to the
 * screen that turns them into a QR code. The SSID field is filled either from the current
 * connection, once location permission is granted, or from a network picked in ChooseWifiDialog.
 * On the next step both fields must be non-empty. The pair is then stored as JSON in SPUtils under
 * "ZhoWifiInfo", which CreateDeviceQrCodeActivity reads back, and the DeviceInstallation extra is
 * passed along unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.enterprise_side.home.dialog.ChooseWifiDialog;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DeviceInstallation;
import com.norlenor.animalhusbandry.enterprise_side.home.model.ZhoWifiInfo;

/**
 * @desc : 连接新设备界面
 */
public class ConnectedDeviceActivity extends BaseActivity {

    private TextView tvCurrentSSID; //当前连接的WIFI
    private ImageView ivRightWifiDown;
    private ImageView ivRightEyes;
    private ClearEditText editSSIdPassword;//输入密码

    /**
     * Received as the "data" extra and only passed on to CreateDeviceQrCodeActivity.
     */
    private DeviceInstallation deviceInstallation;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_connected_device;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Device_WIFI_networking));

        //再下一步
        findViewById(R.id.tvNextStepToQrCode).setOnClickListener(onClickListener);
        tvCurrentSSID = (TextView) findViewById(R.id.tvCurrentSSID);
        editSSIdPassword = (ClearEditText) findViewById(R.id.editSSIdPassword);
        ivRightWifiDown = (ImageView) findViewById(R.id.ivRightWifiDown);
        ivRightEyes = (ImageView) findViewById(R.id.ivRightEyes);

        ivRightEyes.setOnClickListener(onClickListener);
        findViewById(R.id.clChooseWifiLayout).setOnClickListener(onClickListener);

        //饲养员安装的设备
        deviceInstallation = getIntent().getParcelableExtra("data");

        // The SSID is read only inside the granted branch. If permission is refused, the field
        // stays as the layout left it and the user must pick a network from the dialog.
        XXPermissionsUtils.getInstance().onGetLocationPermission(mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isSuccess) {
                if (isSuccess){//获取定位权限成功
                    //获取当前已经连接的wifi
                    String connectedSSID = NetworkUtils.getSSID();
                    tvCurrentSSID.setText(connectedSSID);
                }
            }
        });
    }

    /**
     * ChooseWifiDialog is fetched through getInstance with this activity, so the same object that
     * is shown also gets the listener and is torn down in onDestroy.
     */
    private void onShowChooseWifiDialog(){
        //选择WIFI
        ChooseWifiDialog.getInstance(mActivity).show();
        ChooseWifiDialog.getInstance(mActivity).setOnWifiItemClickListener(new ChooseWifiDialog.OnWifiItemClickListener() {
            @Override
            public void onWifiItemClick(ScanResult scanResult) {
                // Only the SSID of the picked scan result is kept; the password is still typed by
                // hand.
                tvCurrentSSID.setText(scanResult.SSID);
            }
        });
    }

    /**
     * Starts false, so the first tap on the eye masks the password and shows eye_close. The flag
     * then flips, so the next tap reveals the text and shows eye_open.
     */
    private boolean isShowPassword;

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            //输入密码明文密文切换
            case R.id.ivRightEyes:
                //隐藏或显示
                editSSIdPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                ivRightEyes.setImageResource(isShowPassword ? R.mipmap.eye_open : R.mipmap.eye_close);
                isShowPassword = !isShowPassword;
                //把光标移到末尾
                editSSIdPassword.setSelection(editSSIdPassword.getText().toString().length());
                break;
            case R.id.clChooseWifiLayout: //选择WIFI
                onShowChooseWifiDialog();
                break;

            //在下一步[生成配置码]
            case R.id.tvNextStepToQrCode:
                String tvWifiName = tvCurrentSSID.getText().toString();
                String wifiPassword = editSSIdPassword.getText().toString();
                // Checking the SSID first means an empty name and an empty password give only the
                // Wi-Fi name toast.
                if (TextUtils.isEmpty(tvWifiName)){
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_wifi_name));
                    return;
                }
                if (TextUtils.isEmpty(wifiPassword)){
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_wifi_password));
                    return;
                }

                //保存Wifi配置信息，等下生成二维码供设备使用
                ZhoWifiInfo zhoWifiInfo=new ZhoWifiInfo(tvWifiName,wifiPassword);
                // Overwrites any earlier saved pair, so the QR screen always encodes the most
                // recent values.
                SPUtils.getInstance().put("ZhoWifiInfo", GsonUtils.toJson(zhoWifiInfo));

                Intent intent=new Intent(mActivity,CreateDeviceQrCodeActivity.class);
                intent.putExtra("data", deviceInstallation);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭dialog窗口
        ChooseWifiDialog.getInstance(mActivity).onDialogDestroy();

    }
}
