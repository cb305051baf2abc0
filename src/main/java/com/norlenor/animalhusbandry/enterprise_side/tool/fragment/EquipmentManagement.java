/*
 * Shows a paged list of either cameras or farm devices, chosen by a flag in the fragment
 * arguments, with a header of total, online and offline counts above it. Each time the fragment
 * resumes, and whenever a new farm filter is passed in, it resets to page 1 and reloads both the
 * counts and the list. Pull-to-refresh and load-more page through the list using the page counters
 * mPageNo, mPageSize and mTotalCount inherited from BaseFragment. Tapping an item either opens the
 * edit screen or repositions the device at the user's current location. The repositioning step
 * first gets location permission and a position fix when needed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.location.TxMapLocationUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.equipment.AddEquipmentActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.equipment.EquipmentListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.AddFarmHouseDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ChangeCameraHouseOrLocal;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.BindDeviceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceAndCameraList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceOrCameraCount;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.FarmLocation;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh/load-more listener and as the adapter's item-click listener, so the list
 * callbacks all land back in this fragment.
 */
public class EquipmentManagement extends BaseFragment implements OnRefreshLoadMoreListener,
        EquipmentListAdapter.OnEquipmentItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private EquipmentListAdapter mEquipmentListAdapter;
    /**
     * Read from the "type" argument in initDataHere; true means cameras, false means farm devices.
     * Every request and the adapter's layout depend on it.
     */
    private boolean isCameraList;
    /*筛选的农场信息*/
    private FarmInfo mFarmInfo = new FarmInfo();
    /**
     * Count header; hidden whenever the list holds no items, so empty results show only the
     * adapter's empty view.
     */
    private ShapeConstraintLayout slStatusOrCountLayout;
    private AppCompatTextView tvAllNumber;
    private AppCompatTextView tvOnLineNumber;
    private AppCompatTextView tvOffLineNumber;

    /**
     * Stores the camera/device choice under the "type" key. initDataHere reads it back with a
     * default of false, so a fragment built without arguments would fail there rather than
     * default.
     */
    public static EquipmentManagement getInstance(boolean isCamera) {
        EquipmentManagement equipmentManagement = new EquipmentManagement();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", isCamera);
        equipmentManagement.setArguments(bundle);
        return equipmentManagement;
    }

    /**
     * Uses getView(), so it relies on the base class having inflated getContentViewLayoutID()
     * before calling it. The adapter starts with an empty list that the first response fills.
     */
    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        isCameraList = getArguments().getBoolean("type", false);
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        slStatusOrCountLayout = getView().findViewById(R.id.slStatusOrCountLayout);
        tvAllNumber = getView().findViewById(R.id.tvAllNumber);
        tvOnLineNumber = getView().findViewById(R.id.tvOnLineNumber);
        tvOffLineNumber = getView().findViewById(R.id.tvOffLineNumber);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mEquipmentListAdapter = new EquipmentListAdapter(new ArrayList<>(), isCameraList);
        mRecyclerView.setAdapter(mEquipmentListAdapter);
        mEquipmentListAdapter.setOnEquipmentItemClickListener(this);
        EmptyViewUtils.bindEmptyView(_mActivity, mEquipmentListAdapter);
    }

    @Override
    public void onViewClick(View v) {
    }

    /**
     * Reloading here, not only in initDataHere, makes the counts and list current again after
     * returning from AddEquipmentActivity or any other screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPageNo = 1;
        onGetDeviceOrCameraStatusAndCount();
        onGetDeviceList(isCameraList, true);
    }

    /**
     * 监控和农牧设备总数，在线，离线状态 top
     */
    private void onGetDeviceOrCameraStatusAndCount() {
        // The count request and the list request are sent separately and may finish in either
        // order; each only updates its own views.
        EnterpriseSideRequestUtils.onGetDeviceOrCameraStatusAndCount(_mActivity, isCameraList,
                mFarmInfo, new MyObserver<DeviceOrCameraCount>(_mActivity) {
                    @Override
                    public void onSuccess(DeviceOrCameraCount data) {
                        if (data != null) {
                            // For cameras the server total is shown as is. For devices the total
                            // is computed from the two states, e.g. online 3 and offline 2 gives
                            // "all 5".
                            if (isCameraList) {
                                SpanUtils.with(tvAllNumber)
                                        .append(StringUtils.getString(R.string.all))
                                        .append(String.valueOf(data.getTotal()))
                                        .setBold()
                                        .setFontSize(18, true)
                                        .setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                                        .create();
                            } else {
                                int total = data.getOnline() + data.getOffline();
                                SpanUtils.with(tvAllNumber)
                                        .append(StringUtils.getString(R.string.all))
                                        .append(String.valueOf(total))
                                        .setBold()
                                        .setFontSize(18, true)
                                        .setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                                        .create();
                            }
                            SpanUtils.with(tvOnLineNumber)
                                    .append(StringUtils.getString(R.string.online))
                                    .append(String.valueOf(data.getOnline()))
                                    .setBold()
                                    .setFontSize(18, true)
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_00B306))
                                    .create();
                            SpanUtils.with(tvOffLineNumber)
                                    .append(StringUtils.getString(R.string.off_line))
                                    .append(String.valueOf(data.getOffline()))
                                    .setBold()
                                    .setFontSize(18, true)
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                                    .create();
                        }
                    }

                    // Only a toast is shown on failure; the header keeps whatever numbers it
                    // showed before.
                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        ZhoRonToast.getInstance().showCenterText(message);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 根据筛选农场，刷新页面
     */
    public void onRefreshDeviceData(boolean isCameraList, FarmInfo farmInfo) {
        this.mPageNo = 1;
        this.mFarmInfo = farmInfo;
        onGetDeviceOrCameraStatusAndCount();
        onGetDeviceList(isCameraList, true);
    }

    /**
     * 获取设备列表或监控列表
     *
     * @param isCameraList true：监控列表 false：设备列表
     * @param isRefresh    是否刷新页面
     */
    private void onGetDeviceList(boolean isCameraList, boolean isRefresh) {
        // The request takes the negated flag, so true is passed when this fragment lists devices
        // and false when it lists cameras.
        EnterpriseSideRequestUtils.getDeviceOrCameraList(_mActivity, !isCameraList, mFarmInfo,
                this.mPageNo, this.mPageSize, new MyObserver<List<DeviceAndCameraList>>(_mActivity) {
                    @Override
                    public void onSuccess(List<DeviceAndCameraList> data) {
                        // A null body changes nothing: the old rows, the header visibility and the
                        // page number all stay.
                        if (data != null) {
                            if (isRefresh) {
                                // Clearing before setNewData empties the list even if the adapter
                                // keeps the old list instance. A refresh replaces all rows, while
                                // a load-more appends the new page after the existing ones.
                                mEquipmentListAdapter.getData().clear();
                                mEquipmentListAdapter.setNewData(data);
                            } else {
                                mEquipmentListAdapter.addData(data);
                            }
                            boolean isEmpty = mEquipmentListAdapter.getData().isEmpty();
                            slStatusOrCountLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // The total kept here is what onLoadMore compares against to decide
                            // whether another page exists. If no PageBean arrives, the previous
                            // total is kept.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        // Only load-more requests advanced mPageNo before sending, so only they
                        // step it back. A refresh is always on page 1 and is left alone.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        onGetDeviceList(isCameraList, true);
        // The spinner is closed as soon as the request is sent, not when the response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Items already requested are mPageNo * mPageSize. For example, page 2 with size 10 and a
        // total of 20 gives 20 >= 20, so the footer reports no more data and no request is sent.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The page number is raised before the request and is rolled back on failure, so
            // the next load-more asks for the failed page again.
            mPageNo++;
            onGetDeviceList(isCameraList, false);
            // As with refresh, the footer is closed right after sending, before the page arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onEquipmentClick(int position, boolean isEdit, DeviceAndCameraList data) {
        // The edit path hands AddEquipmentActivity the camera/device flag as "title", true as
        // "type" and the tapped item as "data". The list is reloaded through onResume when that
        // screen closes.
        if (isEdit) {
            Intent intent = new Intent(_mActivity, AddEquipmentActivity.class);
            intent.putExtra("title", isCameraList);
            intent.putExtra("type", true);
            intent.putExtra("data", data);
            ActivityUtils.startActivity(intent);
        } else {
            // With coarse location already granted, the cached farm location is used at once.
            // Otherwise permission is requested and a fresh fix is taken first.
            if (XXPermissions.isGranted(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                onGetPermissionAndBindDevice(data);
            } else {
                onGetPermissionsAndPrivacy(data);
            }
        }
    }

    /**
     * 更改摄像头位置
     */
    private void onChangeLocal(int position, DeviceAndCameraList mDeviceItem) {
        // The dialog hint shows the device's current address, or a placeholder string when the
        // address is empty or null.
        AddFarmHouseDialog addFarmHouseDialog = new AddFarmHouseDialog(_mActivity);
        addFarmHouseDialog.onSetTitleName(false,
                StringUtils.getString(R.string.installation_position));
        addFarmHouseDialog.onHitContent(TextUtils.isEmpty(mDeviceItem.getAddress())
                ? StringUtils.getString(R.string.installation_location)
                : mDeviceItem.getAddress());
        addFarmHouseDialog.show();
        addFarmHouseDialog.setOnItemClickListener(new AddFarmHouseDialog.OnItemClickListener() {
            @Override
            public void onAddContentName(String location) {
                // Only the address and device code are set. The false flag passed to
                // onChangeCameraHouseOrLocal marks this as a location change, and
                // onChangeAssociatedBuildings passes true for a house change.
                ChangeCameraHouseOrLocal data = new ChangeCameraHouseOrLocal();
                data.setAddress(location);
                data.setDeviceCode(mDeviceItem.getDeviceCode());
                EnterpriseSideRequestUtils.onChangeCameraHouseOrLocal(_mActivity, false, data,
                        new MyObserver<Object>(_mActivity) {
                            @Override
                            public void onSuccess(Object data) {
                                ZhoRonToast.getInstance().showCenterText(
                                        StringUtils.getString(R.string.update_success));
                                // After a successful change the list is reloaded from page 1 so
                                // the edited row shows its new value. The count header is not
                                // refreshed.
                                mPageNo = 1;
                                onGetDeviceList(isCameraList, true);
                            }

                            @Override
                            public void onFailure(int code, Throwable e, String message) {
                                ZhoRonToast.getInstance().showCenterText(message);
                            }

                            @Override
                            public void onPageBean(PageBean pageBean) {

                            }
                        });
            }

        });
    }

    /**
     * 摄像头或设备修改关联农舍
     *
     * @param houseId    更改后的农舍id
     * @param deviceCode 设备或摄像头id
     */
    private void onChangeAssociatedBuildings(String houseId, String deviceCode) {
        // Cameras and devices use different endpoints. Cameras send a ChangeCameraHouseOrLocal
        // with the house flag set to true, while devices send the house id and code directly.
        if (isCameraList) {
            ChangeCameraHouseOrLocal changeCameraHouseOrLocal = new ChangeCameraHouseOrLocal();
            changeCameraHouseOrLocal.setHouseId(houseId);
            changeCameraHouseOrLocal.setDeviceCode(deviceCode);
            EnterpriseSideRequestUtils.onChangeCameraHouseOrLocal(_mActivity, true,
                    changeCameraHouseOrLocal, new MyObserver<Object>(_mActivity) {
                        @Override
                        public void onSuccess(Object data) {
                            ZhoRonToast.getInstance().showCenterText(
                                    StringUtils.getString(R.string.change_association_success));
                            mPageNo = 1;
                            onGetDeviceList(isCameraList, true);
                        }

                        @Override
                        public void onFailure(int code, Throwable e, String message) {
                            ZhoRonToast.getInstance().showCenterText(message);
                        }

                        @Override
                        public void onPageBean(PageBean pageBean) {

                        }
                    });
        } else {
            EnterpriseSideRequestUtils.onChangeAssociatedBuildings(_mActivity, houseId, deviceCode,
                    new MyObserver<Object>(_mActivity) {
                        @Override
                        public void onSuccess(Object data) {
                            ZhoRonToast.getInstance().showCenterText(
                                    StringUtils.getString(R.string.change_association_success));
                            mPageNo = 1;
                            onGetDeviceList(isCameraList, true);
                        }

                        @Override
                        public void onFailure(int code, Throwable e, String message) {
                            ZhoRonToast.getInstance().showCenterText(message);
                        }

                        @Override
                        public void onPageBean(PageBean pageBean) {

                        }
                    });
        }
    }

    /**
     * 个人重定位
     */
    private void onGetPermissionAndBindDevice(DeviceAndCameraList mDeviceItem) {
        // Builds the repositioning body from the item's device id plus the latitude, longitude and
        // address cached in AnimalBindEarUtils. This path runs right after onInitLocationByTxMap
        // caches a fix, or straight from the click when permission was already granted, using
        // whatever location is cached then.
        BindDeviceInfo data = new BindDeviceInfo();
        data.setDeviceId(mDeviceItem.getDeviceId());
        /*个人地址信息*/
        FarmLocation farmLocation = AnimalBindEarUtils.getInstance().getFarmLocation();
        data.setLatitude(farmLocation.getLatitude());
        data.setLongitude(farmLocation.getLongitude());
        data.setPosition(farmLocation.getAddress());
        EnterpriseSideRequestUtils.onDeviceRepositioning(_mActivity, data,
                new MyObserver<Object>(_mActivity) {
                    @Override
                    public void onSuccess(Object data) {
                        ZhoRonToast.getInstance().showCenterText(
                                StringUtils.getString(R.string.repositioning_success));
                        // On success the list is reloaded from page 1. The count header is left as
                        // it was.
                        mPageNo = 1;
                        onGetDeviceList(isCameraList, true);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        ZhoRonToast.getInstance().showCenterText(message);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * Requests location permission through the shared helper. Only a granted result moves on to
     * taking a position fix; a denial ends the flow with a toast.
     */
    private void onGetPermissionsAndPrivacy(DeviceAndCameraList mDeviceItem) {
        XXPermissionsUtils.getInstance().onGetLocationPermission(_mActivity,
                new OnSinglePermissionListener() {
                    @Override
                    public void onRequestResult(boolean isHavePermission) {
                        if (isHavePermission) {
                            onInitLocationByTxMap(mDeviceItem);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(
                                    R.string.location_access_has_been_denied));
                        }
                    }
                });
    }

    /**
     * On a fix, stores a flag in SharedPreferences, caches the coordinates as the farm location
     * with no address text, and then calls onGetPermissionAndBindDevice. The repositioning
     * therefore sends the new coordinates and the empty address.
     */
    private void onInitLocationByTxMap(DeviceAndCameraList mDeviceItem) {
        TxMapLocationUtils.getInstance(_mActivity).onStartLocation(
                new TxMapLocationUtils.OnTxMapLocationListener() {
                    @Override
                    public void onLocationSuccess(double latitude, double longitude) {
                        SPUtils.getInstance().put("is_have_location_permission", true);
                        FarmLocation location = new FarmLocation(latitude, longitude, "");
                        AnimalBindEarUtils.getInstance().onPutFarmLocation(location);
                        onGetPermissionAndBindDevice(mDeviceItem);
                    }

                    @Override
                    public void onLocationFailed() {
                        ZhoRonToast.getInstance()
                                .showCenterText(StringUtils.getString(R.string.modification_failure));
                    }
                });
    }

    /**
     * Releases the FarmHouseColumnSelectUtils singleton and stops the location helper, so neither
     * outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
        TxMapLocationUtils.getInstance(_mActivity).onStopLocation();
    }

    /**
     * Inflated by the base class before initDataHere runs. It must contain every view id looked up
     * there, or findViewById returns null and the later calls fail.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_equipment_management_layout;
    }
}
