/*
 * Checks with the server whether a newer app version exists. It sends the app name, platform and
 * version name, saves the reply for other screens, and, when the reply says to alert, shows a
 * dialog that opens the app store page. The isManual flag decides whether the user sees feedback
 * when there is no update or the request fails. One shared instance is used until onRelease clears
 * it.
 */
package com.norlenor.animalhusbandry.common.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

/**
 * 版本检查：向服务端查询当前版本是否有更新，结果保存供“我的”页显示红点；
 * 有新版本时提示去应用市场更新，手动检查且已是最新时提示
 */
public class UpdateAppUtils {

    private static UpdateAppUtils instance;

    /**
     * The activity argument is not used in building the instance; every caller gets the same
     * object.
     */
    public static UpdateAppUtils getInstance(Activity activity) {
        if (instance == null) {
            synchronized (UpdateAppUtils.class) {
                if (instance == null) {
                    instance = new UpdateAppUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param isManual 是否用户手动检查
     */
    public void getAppVersionInfo(Activity activity, boolean isManual) {
        // The version sent is the version name string, not the version code, so the server
        // compares names.
        EnterpriseSideRequestUtils.getApkVersion(activity, AppUtils.getAppName(), "android", AppUtils.getAppVersionName(),
                new MyObserver<VersionBean>(activity, isManual) {
                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        // A null reply leaves earlier saved version info unchanged and shows
                        // nothing.
                        if (versionBean == null) {
                            return;
                        }
                        // Saved before the alert decision, so the stored info is updated even when
                        // no dialog is shown.
                        UserInfoUtils.putUpdateVersionInfo(versionBean);
                        if (versionBean.isAlert()) {
                            onShowUpdateDialog(activity);
                        } else if (isManual) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_update));
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failed background check is ignored; only a user-started check shows
                        // the server's error text.
                        if (isManual) {
                            ZhoRonToast.getInstance().showCenterText(errorMsg);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
    }

    private void onShowUpdateDialog(Activity activity) {
        // A finishing activity cannot host a dialog, so the prompt is skipped in that case.
        if (activity.isFinishing()) {
            return;
        }
        DialogUtils.getInstance().onShowCenterPromptDialog(activity, StringUtils.getString(R.string.new_version_found), new OnCenteringPromptClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                // The market scheme with this app's package name asks an installed store app to
                // open this app's page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
                // NEW_TASK opens the store in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When no store app can handle the market scheme, nothing happens, which avoids
                // ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Clears the shared instance so the next getInstance call builds a new one.
     */
    public void onRelease() {
        instance = null;
    }
}
