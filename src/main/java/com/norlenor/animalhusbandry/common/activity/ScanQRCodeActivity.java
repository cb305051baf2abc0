/*
 * Scans codes with the HMS Scan Kit RemoteView and sends the first decoded value to other screens
 * through EventBus, as a MessageEvent tagged with the caller's page type. initViewsAndEvents
 * builds the RemoteView with a scan box sized from screen density and adds it to the layout. It
 * also registers this activity for scan results and light changes. Each Activity lifecycle
 * callback is passed on to the RemoteView. With isLimitType set, only numeric values are posted,
 * and the activity finishes after any non-empty scan.
 */
package com.norlenor.animalhusbandry.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.AudioUtil;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ScanQQView;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫二维码
 */
public class ScanQRCodeActivity extends BaseActivity implements OnResultCallback, OnLightVisibleCallBack {
    private ImageView ivFlushLight;
    private int mScreenWidth;  //屏幕的宽
    private int mScreenHeight; //屏幕的高
    /**
     * Edge of the scan box in dp; it is multiplied by density to get pixels. For example, 300 at
     * density 3 gives 900 px.
     */
    private final int SCAN_FRAME_SIZE = 300; //扫描框大小
    private ScanQQView scanQQView;
    private AudioUtil audioUtil;
    private int pageType ;  // 页面类型
    /**
     * When true, results are limited to numeric strings. start() passes it as the "type" extra,
     * and it defaults to true when absent.
     */
    private boolean isLimitType = true;
    private RemoteView remoteView;

    public static void start(Context context, int type, boolean isLimitType) {
        Intent intent = new Intent(context, ScanQRCodeActivity.class);
        intent.putExtra("index", type);
        intent.putExtra("type", isLimitType);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan_q_r_code;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.scan_code));
        // Sent back as the event's first argument so the receiver can tell which screen asked. It
        // is -1 if absent.
        pageType = getIntent().getIntExtra("index",-1);
        isLimitType = getIntent().getBooleanExtra("type",true);
        ivFlushLight = findViewById(R.id.ivFlushLight);
        scanQQView = findViewById(R.id.scanQQView);
        ivFlushLight.setOnClickListener(onClickListener);
        audioUtil = new AudioUtil(mActivity, R.raw.beep);
        // 获取屏幕宽高
        mScreenWidth = ScreenUtils.getAppScreenWidth();
        mScreenHeight = ScreenUtils.getAppScreenHeight();

        int scanSize = (int) (ScreenUtils.getScreenDensity() * SCAN_FRAME_SIZE);

        // Set the scanning area. (Optional)
        Rect rect = new Rect();
        // Centres the box horizontally. For example, width 1080 and scanSize 900 give left 90 and
        // right 990.
        rect.left = (mScreenWidth - scanSize) / 2;
        rect.right = (mScreenWidth + scanSize) / 2;
        // The box reaches scanSize/1.5 above the vertical centre but only scanSize/2 below it, so
        // it sits higher. For example, height 2000 and scanSize 900 give top 400 and bottom 1450.
        rect.top = mScreenHeight / 2 - (int) (scanSize / 1.5);
        rect.bottom = mScreenHeight / 2 + scanSize / 2 ;

        // Initialize the RemoteView instance.
        remoteView = new RemoteView.Builder().setContext(mActivity).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // Starts the RemoteView lifecycle with the saved state. The onStart, onResume, onPause,
        // onStop and onDestroy overrides carry it on in step with the Activity.
        remoteView.onCreate(savedInstanceState);

        FrameLayout frameLayout = findViewById(R.id.flScanKitBackground);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Add the came view to the layout.
        frameLayout.addView(remoteView, params);
        // Add the callback for scanning events.
        remoteView.setOnResultCallback(this);
        // Add the callback for light changes.
        remoteView.setOnLightVisibleCallback(this);

    }

    @Override
    public void onViewClick(View v) {
        // 手电筒
        if (v.getId() == R.id.ivFlushLight) {
            // The icon follows the status read before switchLight, so a light that was on gets the
            // off icon and a light that was off gets the on icon.
            if (remoteView.getLightStatus()){
                remoteView.switchLight();
                ivFlushLight.setImageResource(R.mipmap.flashlight_off);
            }else{
                remoteView.switchLight();
                ivFlushLight.setImageResource(R.mipmap.flashlight_on);
            }

        }
    }

    /**
     * life cycle management
     *
     */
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
        audioUtil.close();
        remoteView.onStop();
        // Stops the overlay's scan-line animation together with the camera.
        scanQQView.onCancelAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        if (remoteView != null) {
            remoteView = null;
        }
        if (scanQQView != null) {
            scanQQView = null;
        }
    }

    /**
     * Processing the scanning result.
     *
     * @param result There may be multiple pieces of data identified. Generally, the first data is used by default.
     */

    @Override
    public void onResult(HmsScan[] result) {

        // Only a non-empty first result is handled.
        if (result == null || result.length <= 0 || result[0] == null || TextUtils.isEmpty(result[0].getOriginalValue())) {
        } else {
            // Only the first of possibly several decoded codes is used. An empty or null result
            // leaves the scanner running.
            String scanResult = result[0].getOriginalValue();
            audioUtil.playBeepSoundAndVibrate();
            // With the limit on, the value is posted only if UserInfoUtils.isNumeric accepts it;
            // otherwise the invalid-code toast is shown.
            if (isLimitType) {
                if (TextUtils.isEmpty(scanResult)) {
                    // 内容不能为空
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.content_is_empty));
                } else {
                    if (UserInfoUtils.isNumeric(scanResult)) {
                        EventBus.getDefault().post(new MessageEvent<>(pageType, scanResult, false));
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.invalid_qr_code));//二维码无效
                    }
                }
            } else {
                if (TextUtils.isEmpty(scanResult)) {
                    // 内容不能为空
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.content_is_empty));
                } else {
                    EventBus.getDefault().post(new MessageEvent<>(pageType, scanResult, false));
                }
            }
            // Finishes after any non-empty scan, including a rejected one, so the user must reopen
            // the scanner to try again.
            finish();
        }
    }

    /**
     * Callback for light changes.
     *
     * @param isVisible
     */
    @Override
    public void onVisibleChanged(boolean isVisible) {
        // INVISIBLE, rather than GONE, keeps the flashlight button's space in the layout while it
        // is hidden.
        ivFlushLight.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
