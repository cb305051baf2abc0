/*
 * Scans a camera's QR code and binds the scanned text as a device to the farm and location passed
 * in by the starting intent. Setup builds a scanner view over a fixed box, adds it to the
 * background layout and forwards each lifecycle callback to it. A non-empty result beeps, pauses
 * the scanner and sends the bind request. On success the activity closes itself and the add-device
 * screen behind it, and the wireless flow closes more screens. On failure the scanner restarts so
 * the user can try again.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.AudioUtil;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ScanQQView;
import com.norlenor.animalhusbandry.enterprise_side.home.model.BindCameraDevice;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DeviceInstallation;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class ScanCameraDeviceActivity extends BaseActivity implements OnResultCallback {
    private FrameLayout flScanBackground;
    private RemoteView remoteView;
    private ScanQQView scanQQView;
    private AudioUtil audioUtil; //音频播放管理类
    /**
     * Supplies the farm id and location for the bind request. It is read from the "data" extra and
     * used without a null check, so callers must pass it.
     */
    private DeviceInstallation deviceInstallation;
    /**
     * Read from the "type" extra and false when absent. It selects the toolbar title and whether a
     * successful bind also closes the wireless-setup screens.
     */
    private boolean isWifiScan;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        isWifiScan = getIntent().getBooleanExtra("type", false);
        deviceInstallation = getIntent().getParcelableExtra("data");
        flScanBackground = findViewById(R.id.flScanBackground);
        scanQQView = findViewById(R.id.scanQQView);
        initToolbar(StringUtils.getString(isWifiScan ? R.string.Device_wireless_connection : R.string.Wired_connection_of_equipment));
        audioUtil = new AudioUtil(mActivity, R.raw.beep);
        scanQQView.setHitMessage(StringUtils.getString(R.string.Please_scan_QR_code_the_camera_body));// 在扫描界面设置提示文字
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // The scan box is 300dp wide, converted to pixels. At density 3 on a 1080x1920 screen,
        // scanMySize is 900, so left is 90 and right is 990.
        int scanMySize = (int) (ScreenUtils.getScreenDensity() * 300);//扫描区域宽度为300dp
        Rect scanFrameRect = new Rect();
        scanFrameRect.left = (screenWidth - scanMySize) / 2;
        scanFrameRect.right = (screenWidth + scanMySize) / 2;
        // The box sits mostly above the vertical center: top subtracts size/1.5 while bottom adds
        // only size/2. The example gives top 960-600=360 and bottom 960+450=1410, a box 1050
        // pixels tall.
        scanFrameRect.top = (screenHeight / 2) - (int) ((scanMySize / 1.5));
        scanFrameRect.bottom = (screenHeight / 2) + (scanMySize / 2);
        remoteView = new RemoteView.Builder().setContext(mActivity).setBoundingBox(scanFrameRect).setFormat(0).build();   // 动态创建扫码view
        // The scanner view follows the host's lifecycle: it gets onCreate here and each later
        // callback from the overrides below.
        remoteView.onCreate(savedInstanceState);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flScanBackground.addView(remoteView, layoutParams);  // 将扫码view添加到FrameLayout中
        remoteView.setOnResultCallback(this::onResult);
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
        // Releases the beep player and stops the scan-line animation whenever the screen leaves
        // view.
        audioUtil.close();
        scanQQView.onCancelAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();//销毁remoteview
        // Cancels the timer held by the shared RxTimerTaskUtils singleton, which other screens
        // also use.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
        if (null != remoteView) {
            remoteView = null;
        }
        if (null != scanQQView) {
            scanQQView = null;
        }
    }

    @Override
    public void onResult(HmsScan[] hmsScans) {
        // Only the first code in the array is used, and only when its raw text is non-empty. Null
        // or empty results are ignored without any message.
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            String scanResult = hmsScans[0].getOriginalValue();
            //提示音和震动
            audioUtil.playBeepSoundAndVibrate();
            if (TextUtils.isEmpty(scanResult)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.content_is_empty));
            } else {
                // Pausing the scanner before the request keeps later frames from firing more bind
                // calls. The failure callback restarts it.
                remoteView.onStop();
                onBindCameraDevice(scanResult);
            }
        }
    }

    private void onBindCameraDevice(String scanResult) {
        // 绑定监控设备
        BindCameraDevice cameraDevice = new BindCameraDevice();
        cameraDevice.setFarmId(deviceInstallation.getFarmId());
        cameraDevice.setDeviceCode(scanResult);
        cameraDevice.setAddress(deviceInstallation.getLocation());
        // The request carries the farm id and location from the starting intent, plus the scanned
        // text as the device code.
        EnterpriseSideRequestUtils.onBindCameraDevice(mActivity, cameraDevice, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Binding_success));
                ActivityUtils.finishActivity(AddCameraDeviceActivity.class);
                // The wireless flow passes through more screens, so those are closed too before
                // this one finishes.
                if (isWifiScan) {
                    ActivityUtils.finishActivity(AddCameraDeviceActivity.class);
                    ActivityUtils.finishActivity(ConnectedDeviceActivity.class);
                    ActivityUtils.finishActivity(CreateDeviceQrCodeActivity.class);
                }
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
                remoteView.onStart();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan_camera_device;
    }
}
