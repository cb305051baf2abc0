/*
 * Hosts a camera scanning screen that recognizes text through the Baidu OCR SDK and hands the
 * recognized words to OcrScanResultActivity. initViewsAndEvents wires the layout, reads the
 * caller's "type" extra for the camera view's hint, requests an SDK access token, and registers
 * the scan-result listener. A successful scan opens the result screen with the words and the same
 * type; a failed scan shows its message as a toast. onPause and onDestroy forward to the camera
 * view, and onDestroy also releases the OCR instance.
 */
package com.norlenor.animalhusbandry.common.ocr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.ocr.view.OcrScanCameraView;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

/**
 * @Description: 百度OCR识别
 */
public class BaiDuOcrScanActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bai_du_ocr_scan;
    }

    private OcrScanCameraView zcOcRCamera;

    @Override
    protected boolean isStatusDarkMode() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.black));
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.ocrTopView));
        zcOcRCamera = findViewById(R.id.zcOcRCameraView);
        findViewById(R.id.ivOcrBack).setOnClickListener(onClickListener);
        // A missing "type" extra yields -1. The value is passed on to the result screen, which
        // uses it to choose its titles and which word groups to show.
        final int type = getIntent().getIntExtra("type", -1);
        zcOcRCamera.setHintTitleText(type);
        // The token request runs asynchronously and its outcome is only logged, so a failed token
        // does not stop the camera view from being set up here.
        initAccessToken();
        zcOcRCamera.setOnOcrScanResultListener((suc, list, msg) -> {
            if (suc) {
                Intent intent = new Intent(mActivity, OcrScanResultActivity.class);
                intent.putParcelableArrayListExtra("data_vaccineList", list);
                intent.putParcelableArrayListExtra("data_productList", list);
                intent.putParcelableArrayListExtra("data_numberList", list);
                // The result screen posts the chosen words back through EventBus and finishes this
                // activity, so it needs the same type the caller gave.
                intent.putExtra("type", type);
                ActivityUtils.startActivity(intent);
            } else {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    private void initAccessToken() {
        OCR.getInstance(mActivity).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                ZhoLogUtils.d("baidu ocr token:" + token);
            }

            @Override
            public void onError(OCRError ocrError) {
                ocrError.printStackTrace();
                ZhoLogUtils.d("licence方式获取token失败:" + ocrError.getMessage());
            }
        }, mActivity);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.ivOcrBack) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        zcOcRCamera.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zcOcRCamera.onDestroy();
        // 释放内存资源
        if (OCR.getInstance(mActivity) != null) {
            OCR.getInstance(mActivity).release();
        }
    }
}
