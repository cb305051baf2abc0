/*
 * Collects a farm and an installation position, then sends the user on to add a camera by cable or
 * by wireless. When the screen is built, the user's farms are loaded through a callback. If there
 * is exactly one farm, it is filled in and the field is locked. Otherwise a popup lists the farms
 * in full or filtered by the typed keyword, and picking one sets farmId. Either connection button
 * first requires a farmId. It then packs farmId and the position into a DeviceInstallation and
 * starts the scan screen for cable or the connect screen for wireless.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DeviceInstallation;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;

import java.util.ArrayList;
import java.util.List;

public class AddCameraDeviceActivity extends BaseActivity {
    private LinearLayout clFarmChooseLayout;
    private ClearEditText editInstallationPosition;
    private FarmSearchEditText tvBreedingFarmSelection;
    /**
     * Set true when a farm is picked from the popup and reset to false only when the field is
     * touched. While it is true, non-empty text changes open no filtered popup.
     */
    private boolean isSelectFarm;
    /**
     * Stays empty until the single-farm load or a popup pick writes it. Typing in the field alone
     * never changes it, and isChooseFarm only checks whether it is empty.
     */
    private String farmId;
    /**
     * Starts empty and is replaced by the list from the loader. Touching the field before the load
     * returns passes this empty list to the popup.
     */
    private List<FarmBean> farmList = new ArrayList<>();
    /**
     * True only when the loader returned exactly one farm. It suppresses keyword filtering,
     * because the field is then already filled and disabled.
     */
    private boolean isOnlyOneFarm;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_camera_device;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Add_device));
        clFarmChooseLayout = findViewById(R.id.clFarmChooseLayout);
        editInstallationPosition = findViewById(R.id.editInstallationPosition);
        tvBreedingFarmSelection = findViewById(R.id.tvBreedingFarmSelection);
        findViewById(R.id.clCableConnection).setOnClickListener(onClickListener);
        findViewById(R.id.clWifiConnection).setOnClickListener(onClickListener);
        // The farm list is requested before the search listener is set; the listener reads
        // farmList when it fires, so it sees the loaded list once the callback has replaced it.
        getUserFarmList();
        initSetKeyBordListener();
    }

    /**
     * 设置牧场搜索输入监听
     */
    private void initSetKeyBordListener() {
        tvBreedingFarmSelection.setOnSearchEditListener(new FarmSearchEditText.OnSearchEditListener() {
            @Override
            public void onTouchActionUp() {
                // Clears the previous pick so that typing after this touch filters the list again,
                // then shows the full list with no keyword.
                isSelectFarm = false;
                onShowChooseFarmDialog(true, true, farmList, "");
            }

            @Override
            public void onClearText() {

            }

            @Override
            public void onAfterTextChanged(String keyWord) {
                // With text, for example "A", the farms matching "A" are shown as a filtered list.
                // With no matches, the popup is built through its two-argument form instead. Once
                // the field becomes empty, the full list is shown whatever the flags are.
                if (!TextUtils.isEmpty(keyWord)) {
                    if (!isOnlyOneFarm && !isSelectFarm) {
                        // This local list shadows the field, so the full list has to be reached
                        // through the outer-class reference.
                        List<FarmBean> farmList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(AddCameraDeviceActivity.this.farmList, keyWord);
                        if (!farmList.isEmpty()) {
                            onShowChooseFarmDialog(true, false, farmList, keyWord);
                        } else {
                            onShowChooseFarmDialog(false, false, null, keyWord);
                        }
                    }
                } else {
                    onShowChooseFarmDialog(true, true, farmList, "");
                }
            }
        });
    }

    /**
     * 获取用户牧场列表
     */
    private void getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", farmsList -> {
            farmList = farmsList;
            // Auto-selection happens only for a list of exactly one farm. With zero or several
            // farms, farmId stays empty and the user must pick one.
            if (1 == farmList.size()) {
                isOnlyOneFarm = true;
                FarmBean farmBean = farmList.get(0);
                if (farmBean != null) {
                    farmId = farmBean.getId();
                    tvBreedingFarmSelection.setText(farmBean.getName());
                    tvBreedingFarmSelection.setEnabled(false);
                }
            }
        });
    }

    /**
     * 显示选择牧场列表
     *
     * @param show 是否显示列表 false整个不显示
     * @param all  true 显示全部 false显示过滤后的
     */
    private void onShowChooseFarmDialog(boolean show, boolean all, List<FarmBean> farmBeans, String keyWord) {
        if (show) {
            new ChooseCattleFarmPopWindow(mActivity, all, farmBeans, keyWord, clFarmChooseLayout, (selectedPosition, bean) -> {
                KeyboardUtils.hideSoftInput(mActivity);
                // The flag is set before setText, so the text written here falls under the
                // no-filter rule in onAfterTextChanged.
                isSelectFarm = true;
                if (bean != null) {
                    farmId = bean.getId();
                    tvBreedingFarmSelection.setText(bean.getName());
                    // Moves the cursor to the end of the farm name just written.
                    tvBreedingFarmSelection.setSelection(bean.getName().length());
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, clFarmChooseLayout);
        }
    }

    /**
     * 判断是否选择了牧场
     *
     * @return is True 选择了
     */
    private boolean isChooseFarm() {
        // TextUtils.isEmpty treats both null and "" as no farm; either case shows a toast and
        // returns false, so no screen is started.
        if (TextUtils.isEmpty(farmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
            return false;
        }
        return true;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            //有线连接
            case R.id.clCableConnection:
                if (isChooseFarm()) {
                    // The position is taken as typed, with no check, so an empty string can be
                    // passed on.
                    String position = editInstallationPosition.getText().toString();
                    DeviceInstallation deviceInstallation = new DeviceInstallation();
                    deviceInstallation.setFarmId(farmId);
                    deviceInstallation.setLocation(position);
                    //开始扫码连接
                    Intent intent = new Intent(mActivity, ScanCameraDeviceActivity.class);
                    intent.putExtra("data", deviceInstallation);
                    // Only the cable path adds the boolean type extra, set to false; the wireless
                    // path passes just the data extra.
                    intent.putExtra("type", false);
                    ActivityUtils.startActivity(intent);
                    KeyboardUtils.hideSoftInput(mActivity);
                }
                break;
            //无线连接
            case R.id.clWifiConnection:
                if (isChooseFarm()) {
                    String position = editInstallationPosition.getText().toString();
                    DeviceInstallation deviceInstallation = new DeviceInstallation();
                    deviceInstallation.setFarmId(farmId);
                    deviceInstallation.setLocation(position);
                    //开始无线连接
                    Intent intent = new Intent(mActivity, ConnectedDeviceActivity.class);
                    intent.putExtra("data", deviceInstallation);
                    ActivityUtils.startActivity(intent);
                    KeyboardUtils.hideSoftInput(mActivity);
                }
                break;
        }
    }
}
