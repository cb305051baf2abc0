/*
 * Shows a form that binds a new base station or camera to a farm and breeding house, or edits an
 * existing one, and submits it to the server. Intent extras pick the mode: "title" marks a camera,
 * "type" marks edit mode, and "data" carries the existing device, which onSetEditDeviceDataToView
 * copies into both the views and mDeviceParam. Each picker, the QR scan result, the
 * feeding-monitor toggle and the location lookup write into that same mDeviceParam as the user
 * works. When submit is tapped, onAddBindDevice validates the fields, adds the serial number and
 * address, and sends mDeviceParam. The screen closes only after a successful save.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.equipment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.location.TxMapLocationUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.BindDeviceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceAndCameraList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.InstallationPurposeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.FarmLocation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.equipment.EquipmentType;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 添加设备
 **/
public class AddEquipmentActivity extends BaseActivity {

    /**
     * The device being edited. It is read only in edit mode, and when it is null the form stays
     * empty.
     */
    private DeviceAndCameraList mDeviceItem;
    //绑定或编辑设备需要上传到服务器的数据
    private BindDeviceInfo mDeviceParam;
    private AppCompatTextView tvEquipmentType, tvBreedingFarmName, tvAssociatedBuilding,
            tvNetworkingMethods, tvInstallationPurpose, tvSatelliteLocal, tvBuildingLocation;
    private AppCompatTextView tvLongitude, tvLatitude;
    private LinearLayout llNetworkingMethodLayout, llInstallationPurposeLayout;

    //设备序列号
    private AppCompatEditText mEditEquipmentSerialNumber, mEditInstallationPosition;
    /**
     * Labels for the networking-mode wheel. initViewsAndEvents adds wired first, so index 0 is the
     * label shown for both new and edited devices.
     */
    private List<String> mNetworkingMethod = new ArrayList<>();

    /**
     * Last chosen wheel indexes, used as the start position when each picker reopens. Java sets
     * all three to 0, and initViewsAndEvents then resets mWheePosition to match the type list
     * order: 1 for camera, 0 for base station.
     */
    private int mFarmPosition, mHousePosition, mWheePosition = 0;

    /**
     * isCameraType decides which rows are shown, whether the purpose check runs and which request
     * submit sends. isEnableMonitoring mirrors the feeding-monitor checkbox and the feed-watch
     * flag in mDeviceParam.
     */
    private boolean isCameraType, isEditEquipment, isEnableMonitoring;

    private AppCompatImageView ivEnableStatus;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_equipment;
    }

    @Override
    protected void initViewsAndEvents(final Bundle savedInstanceState) {
        // Both flags default to false, so a launch without extras adds a base station.
        isCameraType = getIntent().getBooleanExtra("title", false);
        isEditEquipment = getIntent().getBooleanExtra("type", false);
        mDeviceItem = (DeviceAndCameraList) getIntent().getSerializableExtra("data");
        tvEquipmentType = findViewById(R.id.tvEquipmentType);
        mEditEquipmentSerialNumber = findViewById(R.id.tvEquipmentSerialNumber);
        tvBreedingFarmName = findViewById(R.id.tvBreedingFarmName);
        tvAssociatedBuilding = findViewById(R.id.tvAssociatedBuilding);
        tvNetworkingMethods = findViewById(R.id.tvNetworkingMethods);
        tvInstallationPurpose = findViewById(R.id.tvInstallationPurpose);
        mEditInstallationPosition = findViewById(R.id.mEditInstallationPosition);
        tvBuildingLocation = findViewById(R.id.tvBuildingLocation);

        llNetworkingMethodLayout = findViewById(R.id.llNetworkingMethodLayout);
        llInstallationPurposeLayout = findViewById(R.id.llInstallationPurposeLayout);

        tvSatelliteLocal = findViewById(R.id.tvSatelliteLocal);
        tvLongitude = findViewById(R.id.tvLongitude);
        tvLatitude = findViewById(R.id.tvLatitude);

        findViewById(R.id.flSerialNumber).setOnClickListener(onClickListener);
        findViewById(R.id.flSatellite).setOnClickListener(onClickListener);
        ivEnableStatus = findViewById(R.id.ivEnableStatus);
        ivEnableStatus.setOnClickListener(onClickListener);
        findViewById(R.id.tvSubmitEquipment).setOnClickListener(onClickListener);
        tvEquipmentType.setOnClickListener(onClickListener);
        tvBreedingFarmName.setOnClickListener(onClickListener);
        tvAssociatedBuilding.setOnClickListener(onClickListener);
        tvNetworkingMethods.setOnClickListener(onClickListener);
        tvInstallationPurpose.setOnClickListener(onClickListener);
        // A numeric keyboard is requested, but the key listener on the next line accepts the
        // characters of the alphabet_and_number string.
        mEditEquipmentSerialNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditEquipmentSerialNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        // Emoji are filtered out, and the installation position is capped at 20 characters.
        mEditInstallationPosition.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        mDeviceParam = new BindDeviceInfo();
        mNetworkingMethod.add(StringUtils.getString(R.string.Wired_network));
        mNetworkingMethod.add(StringUtils.getString(R.string.Wireless_networking));

        // The networking-mode row is hidden in both modes. Only the purpose and feeding-monitor
        // rows depend on the device type.
        llNetworkingMethodLayout.setVisibility(View.GONE);
        llInstallationPurposeLayout.setVisibility(isCameraType ? View.VISIBLE : View.GONE);
        findViewById(R.id.clMonitorFeedingLayout).setVisibility(isCameraType ? View.VISIBLE : View.GONE);
        // This index matches the list built in onChooseEquipmentType, where 0 is base station and
        // 1 is camera.
        mWheePosition = (isCameraType ? 1 : 0);
        if (isEditEquipment) {
            initToolbar(StringUtils.getString(isCameraType ? R.string.edit_camera : R.string.editing_base_station));
            //初始化设备显示数据
            onSetEditDeviceDataToView();
        } else {
            initToolbar(StringUtils.getString(R.string.Add_device));
            tvNetworkingMethods.setText(mNetworkingMethod.get(0));
        }
    }

    ///编辑设备设置界面数据
    private void onSetEditDeviceDataToView() {
        // With no device, nothing is filled in, and submit then stops at the first empty required
        // field.
        if (mDeviceItem != null) {
            tvEquipmentType.setText(StringUtils.getString(isCameraType ? R.string.camera : R.string.base_station));
            // Clearing the drawable and disabling the view locks the type in edit mode.
            // isCameraType then stays as the intent set it, and so does the request that submit
            // sends.
            tvEquipmentType.setCompoundDrawables(null, null, null, null);
            tvEquipmentType.setEnabled(false);
            tvEquipmentType.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            mEditEquipmentSerialNumber.setText(mDeviceItem.getDeviceCode());
            mEditEquipmentSerialNumber.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            // The serial number can't be changed while editing. Focus is removed and the scan
            // button is hidden, so the code from the device is what gets submitted.
            mEditEquipmentSerialNumber.setFocusable(false);
            mEditEquipmentSerialNumber.setFocusableInTouchMode(false);
            mDeviceParam.setDeviceCode(mDeviceItem.getDeviceCode());
            findViewById(R.id.flSerialNumber).setVisibility(View.INVISIBLE);
            //查询农场
            tvBreedingFarmName.setText(mDeviceItem.getFarmName());
            // The farm and house ids are copied into mDeviceParam so submit passes its farm and
            // house checks without the user reopening the pickers.
            mDeviceParam.setFarmId(mDeviceItem.getFarmId());
            //查询养殖场
            tvAssociatedBuilding.setText(mDeviceItem.getPlaceName());
            mDeviceParam.setHouseId(mDeviceItem.getHouseId());
            tvBuildingLocation.setVisibility(View.VISIBLE);
            tvBuildingLocation.setText(mDeviceItem.getPlaceName());
            //设置安装位置
            if (!TextUtils.isEmpty(mDeviceItem.getAddress())) {
                // The address is copied only when present. onAddBindDevice replaces it with the
                // edit text content at submit anyway.
                mEditInstallationPosition.setText(mDeviceItem.getAddress());
                mDeviceParam.setAddress(mDeviceItem.getAddress());
            }

            tvNetworkingMethods.setText(mNetworkingMethod.get(0));
            llNetworkingMethodLayout.setVisibility(View.GONE);
            //安装位置-摄像头显示
            if (!TextUtils.isEmpty(mDeviceItem.getLocationTypeName())) {
                tvInstallationPurpose.setText(mDeviceItem.getLocationTypeName());
                mDeviceParam.setLocationType(mDeviceItem.getLocationType());
            }

            // 基站设置基站位置
            if (!TextUtils.isEmpty(mDeviceItem.getPosition())) {
                // Coordinates are restored only when a position text exists. They are shown with
                // four decimals, so a longitude of 116.397128 displays as 116.3971.
                tvSatelliteLocal.setText(mDeviceItem.getPosition());
                findViewById(R.id.clLongitudeLayout).setVisibility(View.VISIBLE);
                tvLongitude.setText(StringUtils.getString(R.string.longitude, NumberUtils.format(mDeviceItem.getLongitude(), 4)));
                tvLatitude.setText(StringUtils.getString(R.string.latitude, NumberUtils.format(mDeviceItem.getLatitude(), 4)));
                mDeviceParam.setLatitude(mDeviceItem.getLatitude());
                mDeviceParam.setLongitude(mDeviceItem.getLongitude());
                mDeviceParam.setPosition(mDeviceItem.getPosition());
            }

            //是否启用摄像头投喂
            isEnableMonitoring = mDeviceItem.isFeedWatchFlag();
            // The checkbox icon and mDeviceParam both start from the device's feed-watch flag, so
            // an untouched checkbox keeps the stored value.
            ivEnableStatus.setImageResource(isEnableMonitoring ? R.drawable.icon_box_checked : R.drawable.icon_box_uncheck);
            mDeviceParam.setFeedWatchFlag(isEnableMonitoring);
        }
    }

    @Override
    protected void onViewClick(View v) {
        // Each case matches one of the views given onClickListener in initViewsAndEvents. Clicks
        // on any other view fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.flSerialNumber: //扫码录入-设备序列号
                // 2008 is the event code that onEventThread waits for to receive the scanned
                // serial number.
                goToScanQRCodeActivity(2008, false);
                break;
            case R.id.flSatellite: //选择定位
                onCheckPermission();
                break;
            case R.id.ivEnableStatus://是否启用饲喂监控
                // The flag, the icon and mDeviceParam are flipped together, so the submitted value
                // always matches what the checkbox shows.
                isEnableMonitoring = !isEnableMonitoring;
                ivEnableStatus.setImageResource(isEnableMonitoring ? R.drawable.icon_box_checked : R.drawable.icon_box_uncheck);
                mDeviceParam.setFeedWatchFlag(isEnableMonitoring);
                break;
            case R.id.tvSubmitEquipment: //提交设备绑定
                onAddBindDevice();
                break;
            case R.id.tvEquipmentType: //设备类型
                onChooseEquipmentType();
                break;
            case R.id.tvBreedingFarmName: //选择农场
                FarmHouseColumnSelectUtils.getInstance().onChooseFarmFromList(mActivity, StringUtils.getString(R.string.Farm_selection), mFarmPosition, new OnSelectFarmListener<FarmBean>() {
                    @Override
                    public void onSelectListener(int position, FarmBean item) {
                        // The farm wheel index is kept so the next farm picker opens on the
                        // current choice.
                        mFarmPosition = position;
                        tvBreedingFarmName.setText(item.getName());
                        mDeviceParam.setFarmId(item.getId());
                        //切换农场后,需要清空上一个养殖数对应的养殖场
                        mDeviceParam.setHouseId("");
                        // The house wheel index goes back to 0 because the old index belonged to
                        // the previous farm's list.
                        mHousePosition = 0;
                        tvAssociatedBuilding.setText("");
                    }
                });
                break;
            case R.id.tvAssociatedBuilding://摄像头所在-养殖场分区
                // Houses are loaded by farm id, so a farm must be chosen first. Otherwise a toast
                // is shown and no picker opens.
                if (TextUtils.isEmpty(mDeviceParam.getFarmId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                //选择养殖
                ChooseWheelViewUtils.getInstance().getBreedingHouse(mActivity, mDeviceParam.getFarmId(), mHousePosition, new ChooseWheelViewUtils.OnFarmHouseSelectListener() {
                    @Override
                    public void onFarmHouseSelect(int position, BreedingHouse item) {
                        // Selecting a house sets both the house label and the building location
                        // label from the house's place name.
                        mHousePosition = position;
                        tvAssociatedBuilding.setText(item.getPlaceName());
                        mDeviceParam.setHouseId(item.getId());
                        tvBuildingLocation.setText(item.getPlaceName());
                    }

                    @Override
                    public void onAddBreedingHouse(BreedingHouse item) {
                        // A house added from inside the picker becomes the selection, but its
                        // wheel position isn't passed here, so the next picker opens at 0.
                        mHousePosition = 0;
                        tvAssociatedBuilding.setText(item.getPlaceName());
                        mDeviceParam.setHouseId(item.getId());
                        tvBuildingLocation.setText(item.getPlaceName());
                    }
                });
                break;
            case R.id.tvNetworkingMethods: //入网方式
                // This picker always opens at index 0 and only changes the label. The chosen mode
                // is not written to mDeviceParam.
                WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, mNetworkingMethod, 0, StringUtils.getString(R.string.select_networking_mode), new OnWheelDataSelectListener() {
                    @Override
                    public void onWheelDataSelect(int position, Object item) {
                        String netMode = (String) item;
                        if (!TextUtils.isEmpty(netMode)) {
                            tvNetworkingMethods.setText(netMode);
                        }
                    }

                    @Override
                    public void onClickViewDismiss() {

                    }
                });
                break;
            case R.id.tvInstallationPurpose: //安装位置-摄像头
                onGetCameraInstallationPurpose();
                break;
            default:
                break;
        }
    }

    private void onChooseEquipmentType() {
        // The type list is rebuilt on every tap. Ids 0 and 1 line up with the wheel indexes kept
        // in mWheePosition.
        List<EquipmentType> equipmentTypes = new ArrayList<>();
        EquipmentType equipmentItem1 = new EquipmentType(0, StringUtils.getString(R.string.base_station));
        equipmentTypes.add(equipmentItem1);
        EquipmentType equipmentItem2 = new EquipmentType(1, StringUtils.getString(R.string.camera));
        equipmentTypes.add(equipmentItem2);
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, equipmentTypes, mWheePosition, StringUtils.getString(R.string.select_device_type), new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object item) {
                mWheePosition = position;
                EquipmentType equipmentItem = (EquipmentType) item;
                if (equipmentItem != null) {
                    // Id 1 means camera. Switching the type only shows or hides the camera rows;
                    // any purpose or feed-watch values already in mDeviceParam stay.
                    isCameraType = equipmentItem.getEquipmentId() == 1;
                    tvEquipmentType.setText(equipmentItem.getEquipmentName());
                    llInstallationPurposeLayout.setVisibility(isCameraType ? View.VISIBLE : View.GONE);
                    findViewById(R.id.clMonitorFeedingLayout).setVisibility(isCameraType ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }

    //获取摄像头安装用途
    private void onGetCameraInstallationPurpose() {
        // Purposes are fetched from the server on every tap, and the wheel opens at index 0. A
        // null list shows nothing, and a failure shows the server message.
        EnterpriseSideRequestUtils.getCameraInstallationPurpose(mActivity, new MyObserver<List<InstallationPurposeList>>(mActivity) {
            @Override
            public void onSuccess(List<InstallationPurposeList> items) {
                if (items != null) {
                    WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, items, 0, StringUtils.getString(R.string.select_installation_purpose), new OnWheelDataSelectListener() {
                        @Override
                        public void onWheelDataSelect(int position, Object item) {
                            InstallationPurposeList useItem = (InstallationPurposeList) item;
                            if (useItem != null) {
                                tvInstallationPurpose.setText(useItem.getName());
                                // The chosen id becomes the location type that is sent. Submit,
                                // however, checks only the label text for this field.
                                mDeviceParam.setLocationType(useItem.getId());
                            }
                        }

                        @Override
                        public void onClickViewDismiss() {

                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(MessageEvent msgEvent) {
        // Only code 2008, the scan started from flSerialNumber, is handled here. Any other
        // MessageEvent is ignored.
        if (msgEvent.getEventCode() == 2008) {
            String result = (String) msgEvent.getData();
            if (!TextUtils.isEmpty(result)) {
                mEditEquipmentSerialNumber.setText(result);
                int length = result.length();
                // The cursor is placed after the last character of the scanned code.
                mEditEquipmentSerialNumber.setSelection(length);
                // The code is stored here as well, but onAddBindDevice reads the field again and
                // overwrites it before sending.
                mDeviceParam.setDeviceCode(result);
            }
        }
    }

    //位置权限申请
    private void onCheckPermission() {
        // Location is requested only after permission is granted. A denial ends the flow with no
        // message.
        XXPermissionsUtils.getInstance().onGetLocationPermission(mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isAllGranted) {
                if (isAllGranted) {
                    onGetLocalInfo();
                }
            }
        });
    }

    //获取位置信息
    private void onGetLocalInfo() {
        TxMapLocationUtils.getInstance(mActivity).onStartLocation(new TxMapLocationUtils.OnTxMapLocationListener() {
            @Override
            public void onLocationSuccess(double mLat, double mLon) {
                // A successful fix goes straight to reverse geocoding. Nothing is stored until an
                // address comes back.
                onChangeLongToAddress(mLat, mLon);
            }

            @Override
            public void onLocationFailed() {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.location_failure));
            }
        });
    }

    //经纬度转地址
    private void onChangeLongToAddress(double mLat, double mLon) {
        // The request takes longitude before latitude, the reverse of this method's parameter
        // order.
        EnterpriseSideRequestUtils.onLongAndlatToAddress(mActivity, String.valueOf(mLon), String.valueOf(mLat), new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String model) {
                // Coordinates and position are stored only when a non-empty address returns. A
                // failed or empty lookup leaves the earlier position and coordinates in place,
                // with no message.
                if (!TextUtils.isEmpty(model)) {
                    mDeviceParam.setLatitude(mLat);
                    mDeviceParam.setLongitude(mLon);
                    mDeviceParam.setPosition(model);
                    tvSatelliteLocal.setText(model);
                    findViewById(R.id.clLongitudeLayout).setVisibility(View.VISIBLE);
                    tvLongitude.setText(StringUtils.getString(R.string.longitude, NumberUtils.format(mLon, 4)));
                    tvLatitude.setText(StringUtils.getString(R.string.latitude, NumberUtils.format(mLat, 4)));
                    // The same latitude, longitude and address are also passed to
                    // AnimalBindEarUtils as a FarmLocation.
                    FarmLocation farmLocation = new FarmLocation(mLat, mLon, model);
                    AnimalBindEarUtils.getInstance().onPutFarmLocation(farmLocation);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //绑定设备
    private void onAddBindDevice() {
        // Checks run in form order and stop at the first gap with a toast: type, serial number,
        // farm, house, then purpose for cameras only.
        String typeName = tvEquipmentType.getText().toString().trim();
        if (TextUtils.isEmpty(typeName)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_the_device_type));
            return;
        }
        String deviceCode = mEditEquipmentSerialNumber.getText().toString().trim();
        if (TextUtils.isEmpty(deviceCode)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.set_the_device_serial_number));
            return;
        }
        // The trimmed serial number from the field is what gets sent, whether it was typed in,
        // scanned or loaded for editing.
        mDeviceParam.setDeviceCode(deviceCode);
        if (TextUtils.isEmpty(mDeviceParam.getFarmId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
            return;
        }
        if (TextUtils.isEmpty(mDeviceParam.getHouseId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
            return;
        }
        if (isCameraType) {
            // Only the label is checked. An edited camera whose device had no location type name
            // must pick a purpose again before saving.
            String purposeText = tvInstallationPurpose.getText().toString().trim();
            if (TextUtils.isEmpty(purposeText)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_installation_purpose));
                return;
            }
        }
        String specificDetailInfo = mEditInstallationPosition.getText().toString().trim();
        // An empty field is allowed and clears any address copied in during edit setup.
        mDeviceParam.setAddress(specificDetailInfo);
        // isCameraType and isEditEquipment together choose between binding and editing, for either
        // a station or a camera, using the same mDeviceParam.
        EnterpriseSideRequestUtils.onBindOrEditStationOrCameraDevice(mActivity, isCameraType, isEditEquipment, mDeviceParam, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object model) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.save_successful));
                // The screen closes only on success. On failure it stays open with the server
                // message so the user can retry.
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the farm picker helper and stops location updates so no callbacks reach this
        // destroyed screen.
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
        TxMapLocationUtils.getInstance(mActivity).onStopLocation();
    }
}
