/*
 * Keeps one shared, non-cancelable loading dialog in a static slot. getInstance reuses it, or
 * rebuilds it when the screen that owned it is gone, and onDialogDismiss both hides it and empties
 * the slot.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;

import static com.blankj.utilcode.util.StringUtils.getString;

/**
 * 类描述：加载的Dialog
 */
public class LoadingDialog extends Dialog {
    
    public LoadingDialog(Context context) {
        // The theme means Dialog wraps the given context, which is why ownerOf has to unwrap it.
        super(context, R.style.zhoDialogStyle);
    }
    
    /**
     * Also assigned inside createLoadingDialog, so building and storing happen together.
     */
    private static LoadingDialog loadingDialog;
    
    public static LoadingDialog getInstance(Context mContext) {
        return getInstance(mContext, getString(R.string.have_loading));
    }
    
    public static LoadingDialog getInstance(Context mContext, String title) {
        return getInstance(mContext, title, 100, 100);
    }
    
    /**
     * When a dialog already exists and is kept, the title, width and height passed here are
     * ignored.
     */
    public static LoadingDialog getInstance(Context mContext, String title, int width, int height) {
        synchronized (LoadingDialog.class) {
            // Only a dialog whose screen is gone is replaced; one on another live screen is kept,
            // so that screen can still dismiss it.
            if (loadingDialog != null && ownerOf(loadingDialog) != mContext
                    && !ActivityUtils.isActivityAlive(ownerOf(loadingDialog))) {
                loadingDialog = null;
            }
        }
        // Double-checked so concurrent callers build at most one dialog.
        if (loadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (loadingDialog == null) {
                    loadingDialog = createLoadingDialog(mContext, title, width, height);
                }
            }
        }
        return loadingDialog;
    }
    
    /**
     * Unwraps one ContextWrapper layer to get back the context the dialog was built with, so it
     * can be compared with the caller's context.
     */
    private static Context ownerOf(Dialog dialog) {
        Context owner = dialog.getContext();
        return owner instanceof ContextWrapper ? ((ContextWrapper) owner).getBaseContext() : owner;
    }
    
    /**
     * Width and height are in dp, for example the default 100 by 100, and an empty title falls
     * back to the loading text resource.
     */
    private static LoadingDialog createLoadingDialog(Context context, String title, int width, int height) {
        View v = ViewUtils.layoutId2View(R.layout.include_loading_dialog_layout);// 获得布局
        LinearLayout layout = v.findViewById(R.id.loading);// 获取LinearLayout
        TextView tvLoadingText = v.findViewById(R.id.tvLoadingText);// 提示加载文字
        tvLoadingText.setText(TextUtils.isEmpty(title) ? getString(R.string.have_loading) : title);
        loadingDialog = new LoadingDialog(context);// 创建自定义样式的Dialog
        // 设置布局，并单独设置Dialog的宽高
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(SizeUtils.dp2px(width), SizeUtils.dp2px(height)));
        loadingDialog.setCancelable(false);// 设置返回键无效
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部无效
        return loadingDialog;
    }
    
    /**
     * Works on the shared static dialog, not necessarily this object, and skips show when it is
     * already visible.
     */
    public void onDialogShow() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    
    /**
     * Clearing the slot after dismissing makes the next getInstance build a new dialog.
     */
    public void onDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
