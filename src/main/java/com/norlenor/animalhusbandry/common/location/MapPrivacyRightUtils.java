/*
 * Gates map use behind a privacy prompt. onShowPrivacyDialog checks a stored flag. If the user
 * agreed before, it tells the AMap location and search SDKs that the notice was shown and agreed,
 * and reports agreement at once. Otherwise it shows a centered prompt and reports the user's
 * choice through OnMapPrivacyRightsClickListener. Only agreement is persisted, so after a refusal
 * the prompt appears again on the next call.
 */
package com.norlenor.animalhusbandry.common.location;

import android.app.Activity;
import android.app.Dialog;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;

/**
 * 地图隐私合规：首次使用地图前弹框说明，同意后告知地图 SDK 并记住结果
 */
public class MapPrivacyRightUtils {

    private static MapPrivacyRightUtils instance;

    public static MapPrivacyRightUtils getInstance() {
        if (instance == null) {
            synchronized (MapPrivacyRightUtils.class) {
                if (instance == null) {
                    instance = new MapPrivacyRightUtils();
                }
            }
        }
        return instance;
    }

    public void onShowPrivacyDialog(Activity activity, OnMapPrivacyRightsClickListener listener) {
        // The flag is written only on agreement, so true means the user agreed earlier.
        if (UserInfoUtils.getShowMapPrivacyDialog()) {
            onUpdatePrivacy(activity, true);
            listener.onMapPrivacyAgree(true);
            return;
        }
        String content = StringUtils.getString(R.string.app_name) + StringUtils.getString(R.string.location_information);
        DialogUtils.getInstance().onShowCenterPromptDialog(activity, StringUtils.getString(R.string.Privacy_Concerns), content,
                StringUtils.getString(R.string.no_sure), StringUtils.getString(R.string.sure), new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        // A refusal still tells both SDKs that the notice was shown, with
                        // agreement false; it is not stored.
                        onUpdatePrivacy(activity, false);
                        listener.onMapPrivacyAgree(false);
                    }

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Stored first, so later calls skip the dialog entirely.
                        UserInfoUtils.putShowMapPrivacyDialog(true);
                        onUpdatePrivacy(activity, true);
                        listener.onMapPrivacyAgree(true);
                    }
                });
    }

    private void onUpdatePrivacy(Activity activity, boolean isAgree) {
        // Both the location SDK and the search services SDK get the same values. The notice is
        // always reported as shown, and only agreement varies.
        AMapLocationClient.updatePrivacyShow(activity, true, true);
        AMapLocationClient.updatePrivacyAgree(activity, isAgree);
        ServiceSettings.updatePrivacyShow(activity, true, true);
        ServiceSettings.updatePrivacyAgree(activity, isAgree);
    }

    public void onDestroyInstance() {
        instance = null;
    }
}
