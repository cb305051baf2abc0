/*
 * Collects a handwritten signature and submits it against one or more application ids. Confirming
 * turns the drawn view into a bitmap and saves it as JPEG to a fixed cache path on a background
 * thread. That file is then uploaded, and a non-empty URL is sent together with the ids in one
 * request. The ConfirmSignature object is filled in two stages, ids at start-up and the URL after
 * upload, so the request cannot go out earlier. On success, unless the type extra is 1, the
 * batch-signature screen and its dialog are also closed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.SignPathView;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.BatchSignatureActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.dialog.ColumnSignViewDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmSignature;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;

/**
 * 通过接口出栏时，确认签名界面
 */
public class ConfirmSignatureActivity extends BaseActivity {
    private SignPathView signPathView;
    private TextView tvConfirmSignature;
    /**
     * The request body is carried through the save, upload and submit steps; it holds the id list
     * and, later, the uploaded signature URL.
     */
    private ConfirmSignature confirmSignature = new ConfirmSignature();
    private ArrayList<String> applicationId = new ArrayList<>();
    /**
     * Taken from the "type" extra, with -1 when it is absent; only the value 1 leaves the
     * batch-signature screen and dialog open after success.
     */
    private int jumpType;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_signature;
    }

    /**
     * For example, start(ctx, 1, ids) finishes only this screen on success, while start(ctx, 2,
     * ids) also finishes BatchSignatureActivity and dismisses ColumnSignViewDialog.
     */
    public static void start(Context context, int type, ArrayList<String> id) {
        Intent intent = new Intent(context, ConfirmSignatureActivity.class);
        intent.putExtra("type", type);//非1时签名成功后还需关闭批量签名界面
        intent.putStringArrayListExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        initToolbar("确认签名");
        signPathView = findViewById(R.id.signPathView);
        findViewById(R.id.tvClearSign).setOnClickListener(onClickListener);
        tvConfirmSignature = findViewById(R.id.tvConfirmSignature);
        tvConfirmSignature.setOnClickListener(onClickListener);
        jumpType = getIntent().getIntExtra("type", -1);
        applicationId = getIntent().getStringArrayListExtra("id");
        // A null or empty id list leaves ConfirmSignature's id list unset.
        if (applicationId != null && !applicationId.isEmpty()) {
            confirmSignature.setIdList(applicationId);
        }
        // The confirm button stays dimmed to 0.6 alpha until the pad reports a touch; the click
        // handler still checks getTouched itself.
        signPathView.setTouch(new SignPathView.Touch() {
            @Override
            public void OnTouch(boolean isTouch) {
                tvConfirmSignature.setAlpha(isTouch ? 1.0f : 0.6f);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvClearSign) {//清除
            signPathView.clear();
            // After clearing, the alpha is recomputed from getTouched rather than forced to 0.6.
            tvConfirmSignature.setAlpha(signPathView.getTouched() ? 1.0f : 0.6f);
        } else if (viewId == R.id.tvConfirmSignature) {//确认签名
            if (signPathView.getTouched()) {
                Bitmap bitmap = ImageUtils.view2Bitmap(signPathView);//View转Bitmap
                // If the view cannot be converted, nothing is saved and no upload starts.
                if (bitmap != null) {
                    saveCachePath(bitmap);
                }
            } else {
                tvConfirmSignature.setAlpha(0.6f);
                ZhoRonToast.getInstance().showCenterText("您还未签名，请签名后再确认");
            }
        }
    }

    /**
     * Bitmap保存到缓存里，成功后上传
     */
    private void saveCachePath(Bitmap bitmap) {
        // Every confirm uses this same cache path.
        String savePath = AppConstants.CACHE_PATH_OF_QM;
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A failed save stops the chain without any message; onSuccess runs on the main
                // thread, so the upload starts from there.
                if (result) {
                    startUploadImage(savePath);
                }
            }
        });
    }


    /**
     * 上传签名
     */
    private void startUploadImage(String imagePath) {
        ChooseOrUploadUtils.getInstance().onStartUploadImage(mActivity, imagePath, new OnUploadListener() {
            @Override
            public void onUploadProgress(int progress) {

            }

            @Override
            public void onUploadSuccess(String resultUrl) {
                // The loading dialog is dismissed on both the success path and the failure path.
                dismissLoadDialog();
                // An empty URL ends the flow silently without submitting.
                if (!TextUtils.isEmpty(resultUrl)) {
                    Log.e("xy", "resultUrl:" + resultUrl);
                    confirmSignature.setUrl(resultUrl);
                    confirmSignature();
                }
            }

            @Override
            public void onUploadFailure(String fileName, String error) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText("签名上传失败,请稍后再试");
            }
        });
    }

    /**
     * 通过接口出栏操作 确认签名
     */
    private void confirmSignature() {
        EnterpriseSideRequestUtils.confirmSignature(mActivity,  confirmSignature, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("签名成功");
                // Any type other than 1, including the -1 default, also closes
                // BatchSignatureActivity and dismisses the dialog singleton.
                if (1!=jumpType){//需要销毁批量签名界面 和 销毁弹框
                    ActivityUtils.finishActivity(BatchSignatureActivity.class);
                    ColumnSignViewDialog.getInstance(mActivity).onDialogDismiss();
                }
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        applicationId = null;
        confirmSignature = null;
        // Calls the upload utility's release step when this screen goes away.
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }
}
