/*
 * Offers a single connect image under the purchase-registration title. Tapping the image fetches
 * the farm's laser device list from the server. If the list has entries, a wheel picker shows
 * them, and choosing one opens the purchase registration screen with that device's board code. An
 * empty list shows a toast saying no scale is bound, and a failed request does nothing.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.websocket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeviceBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;

public class ConnectDeviceActivity extends BaseActivity {

    /**
     * Initial selected index passed to the wheel picker. Nothing in this class assigns it, so it
     * stays 0.
     */
    private int devicePosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_connect_device;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.purchase_register));

        ImageView connectImageView = findViewById(R.id.connectImageView);
        // Registers the shared click listener on the image; onViewClick below recognises this
        // view's id and starts the device request.
        connectImageView.setOnClickListener(onClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int viewId = v.getId();
        if (viewId == R.id.connectImageView) {
            getDeviceList();
        }
    }

    /**
     * 获取设备列表
     */
    private void getDeviceList() {
        EnterpriseSideRequestUtils.getLaserDeviceList(this, new MyObserver<ArrayList<DeviceBean>>(this) {

            @Override
            public void onSuccess(ArrayList<DeviceBean> data) {
                ZhoLogUtils.i("设备列表 " + data);
                // Shows the picker only when at least one device came back. Otherwise the user is
                // told that the farm has no bound scale.
                if (data.size() > 0) {
                    showPopview(data);
                } else {
                    ZhoRonToast.getInstance().showCenterText(" 该养殖场暂未绑定体重秤");
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {

            }
        });
    }

    /**
     * 显示弹框
     */
    private void showPopview(ArrayList<DeviceBean> data) {

        // The picker receives the device list directly and returns the chosen item as an Object in
        // the callback.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, data, devicePosition, "设备列表", new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int selectPosition, Object selectData) {
                // Ignores a null selection, so no screen opens. Otherwise the item is cast back to
                // DeviceBean, because the picker was given a list of DeviceBean.
                if(null!=selectData) {
                    DeviceBean deviceBean = (DeviceBean) selectData;
                    Intent intent = new Intent(mActivity, PurchaseRegisterActivity.class);
                    // The next screen receives only the device's board code, under the "boardCode"
                    // key.
                    intent.putExtra("boardCode",deviceBean.getBoardCode());
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });

    }

}
