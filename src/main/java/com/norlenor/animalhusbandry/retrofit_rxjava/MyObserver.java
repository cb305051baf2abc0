/*
 * Adds a loading dialog, a network check and logout prompting on top of BaseObserver. onSubscribe
 * keeps the Disposable, then either shows the dialog or, when offline, disposes at once and
 * reports through onError. onNext and onError let BaseObserver route the result first and then
 * hide the dialog. Business codes 402 and 417 also open the logout dialog. cancelRequest and
 * onComplete dispose the shared Disposable and set it to null.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;

import java.net.UnknownHostException;

import io.reactivex.disposables.Disposable;

/**
 * 项目封装网络请求单位
 */
public abstract class MyObserver<T> extends BaseObserver<T> {

    private Context mContext;
    private boolean mShowDialog;
    private Disposable disposable;

    /**
     * 构造函数
     */
    public MyObserver(Context context) {
        // The one-argument form shows the loading dialog by default.
        this(context, true);
    }

    /**
     * 构造函数
     * mShowDialog true:显示, false:不显示提示框
     */
    public MyObserver(Context context, boolean showDialog) {
        this.mContext = context;
        this.mShowDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // With no network the request is disposed right at subscription, and the caller is told
        // through onError with the error an unreachable network gives.
        if (!NetworkUtils.isConnected()) {
            cancelRequest();
            onDismissLoadingDialog();
            onError(new UnknownHostException("Network unavailable"));
        } else {
            onShowLoadingDialog();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        super.onNext(response);
        onDismissLoadingDialog();
        // This check runs after super.onNext, so onFailure has already run for these codes before
        // the logout dialog appears.
        if (response.getCode() == 402 || response.getCode() == 417) {
            showOutLoginDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onDismissLoadingDialog();
    }

    /**
     * 取消订阅
     */
    @Override
    public void onComplete() {
        cancelRequest();
    }

    /**
     * 显示是否退出对话框
     */
    private void showOutLoginDialog() {
        Activity activity = (Activity) mContext;
        if (activity == null) return;
        if (!activity.isFinishing()) {
            DialogUtils.getInstance().showOutLoginDialog(activity);
        }
    }

    /**
     * 显示加载Dialog
     */
    private void onShowLoadingDialog() {
        // The dialog is shown only when requested and only while the Activity is neither finishing
        // nor destroyed; the dismiss method uses the same guard, so neither touches a closed
        // screen.
        if (mShowDialog && mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            LoadingDialog.getInstance(mContext).onDialogShow();
        }
    }

    /**
     * 隐藏加载Dialog
     */
    public void onDismissLoadingDialog() {
        if (mShowDialog && mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
            LoadingDialog.getInstance(mContext).onDialogDismiss();
        }
    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        onDismissLoadingDialog();
        if (disposable != null) {
            disposable.dispose();
            // Cleared after disposing, so a second cancelRequest, for example from onComplete
            // after an explicit cancel, only hides the dialog.
            disposable = null;
        }
    }
}
