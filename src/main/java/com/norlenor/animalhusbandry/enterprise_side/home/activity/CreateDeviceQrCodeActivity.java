/*
 * Renders the saved Wi-Fi JSON as a QR code for a device to scan, and offers a way on to scanning
 * the camera device. At start-up the string stored under "ZhoWifiInfo" by ConnectedDeviceActivity
 * is read from SPUtils and drawn into a 600 by 600 bitmap. The DeviceInstallation extra is
 * forwarded to ScanCameraDeviceActivity along with a true "type" flag.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DeviceInstallation;

/**
 * @desc : 创建设备安装二维码界面
 */
public class CreateDeviceQrCodeActivity extends BaseActivity {

    private ImageView rcCodeImage;
    private DeviceInstallation deviceInstallation;//饲养员安装设备对象

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_device_qr_code;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Device_wireless_connection));

        rcCodeImage = (ImageView) findViewById(R.id.rcCodeImage);
        //饲养员安装的设备
        deviceInstallation = (DeviceInstallation) getIntent().getParcelableExtra("data");

        //扫二维码安装摄像头设备
        findViewById(R.id.tvScanCameraDevice).setOnClickListener(onClickListener);

        //显示生产的二维码,供给设备扫描
        String ZhoWifiInfo = SPUtils.getInstance().getString("ZhoWifiInfo");
        //生成网络二维码
        onCreateQrCodeBitmap(ZhoWifiInfo);
    }

    /**
     * 创建二维码Bitmap
     */
    private void onCreateQrCodeBitmap(String zhoWifiInfo){
        // A margin of 1 with black on white keeps the code compact at the fixed 600 by 600 size
        // passed to buildBitmap.
        HmsBuildBitmapOption options = new  HmsBuildBitmapOption.Creator()
                //调整二维码周围空白边距。
                .setBitmapMargin(1)
                //设置二维码颜色。
                .setBitmapColor(Color.BLACK)
                //设置背景颜色。
                .setBitmapBackgroundColor(Color.WHITE)
                .create();
        Bitmap qrBitmap = null;
        try {
            qrBitmap = ScanUtil.buildBitmap(zhoWifiInfo, HmsScan.QRCODE_SCAN_TYPE, 600, 600, options);
            rcCodeImage.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            ZhoRonToast.getInstance().showCenterText("Parameter Error!");
        }
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            //扫码安装摄像头设备
            case R.id.tvScanCameraDevice:
                Intent intentQrcode=new Intent(mActivity, ScanCameraDeviceActivity.class);

                //饲养员安装的设备
                intentQrcode.putExtra("data", deviceInstallation);
                //是否自动导航连接热点
                intentQrcode.putExtra("type", true);
                ActivityUtils.startActivity(intentQrcode);
                KeyboardUtils.hideSoftInput(mActivity);
                break;
        }
    }

}
