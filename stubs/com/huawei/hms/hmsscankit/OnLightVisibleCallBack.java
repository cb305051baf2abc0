// Stand-in for Huawei Scan Kit's OnLightVisibleCallBack: told whether the flashlight button should show.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
