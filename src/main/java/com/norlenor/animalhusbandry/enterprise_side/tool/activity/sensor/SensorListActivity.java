/*
 * Shows a paged, pull-to-refresh list of sensors that can be filtered by farm, house and a
 * configuration id. Every load goes through onGetSensorList, which sends the current filter ids
 * and page number to the sensor list request. A refresh replaces the adapter data and a load-more
 * appends to it, and the returned page info updates the total count that decides whether more
 * pages exist. Resuming, filtering, pulling down and a successful location change all reset to
 * page 1 before loading. Item clicks either open the sensor editor or ask for a new installation
 * location.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.sensor.SensorListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.AddFarmHouseDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenResult;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SensorListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        SensorListAdapter.OnSensorListClickListener {

    private AppCompatTextView tvFarmName;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    public SensorListAdapter mSensorListAdapter;
    /**
     * Filter ids sent with every list request; they stay empty until the screening popup returns a
     * result, and are replaced together each time it does.
     */
    private String mFarmId = "";
    private String mHouseId = "";
    private String mConfId = "";

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.sensor_management));
        tvFarmName = findViewById(R.id.tvFarmName);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        findViewById(R.id.tvScreenFarm).setOnClickListener(onClickListener);
        // The adapter starts empty and is filled only by onGetSensorList; the empty view bound
        // next is attached to this same adapter.
        mSensorListAdapter = new SensorListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mSensorListAdapter);
        mSensorListAdapter.setOnSensorListClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, mSensorListAdapter);
        // Shows the toolbar's right image as the add button; its click is handled in
        // onRightImageClickListener, which opens AddSensorActivity without extras.
        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_add_sensor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first-page state on every resume, so edits made in AddSensorActivity
        // show up on return. mPageNo is reset here, so a resume after paging restarts at page 1.
        mPageNo = 1;
        onGetSensorList(true);
    }

    @Override
    public void onRightImageClickListener() {
        ActivityUtils.startActivity(AddSensorActivity.class);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.tvScreenFarm) {
            PopupWindowUtils.getInstance().onShowSensorScreenPopup(mActivity, new PopupWindowUtils.OnSensorScreenListener() {
                @Override
                public void onSensorScreenResult(SensorScreenResult result) {
                    // All three ids are taken from the result together, and the list restarts at
                    // page 1 so rows loaded under the old filter are not mixed with the new ones.
                    mFarmId = result.getFarmId();
                    mHouseId = result.getHouseId();
                    mConfId = result.getConfId();
                    String farmName = result.getFarmName();
                    tvFarmName.setText(farmName);
                    mPageNo = 1;
                    onGetSensorList(true);
                }
            });
        }
    }

    /**
     * isRefresh chooses between replacing and appending the adapter data, and on failure whether
     * the page counter is stepped back; callers set mPageNo before calling.
     */
    private void onGetSensorList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetSensorList(mActivity, mFarmId, mHouseId, mConfId, mPageNo, mPageSize, new MyObserver<List<SensorList>>(mActivity) {
            @Override
            public void onSuccess(List<SensorList> sensorLists) {
                // A null list leaves the adapter unchanged in both modes.
                if (sensorLists != null) {
                    if (isRefresh) {
                        // Replaces the whole list, dropping any pages loaded earlier.
                        mSensorListAdapter.getData().clear();
                        mSensorListAdapter.setNewData(sensorLists);
                    } else {
                        mSensorListAdapter.addData(sensorLists);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                // Only load-more advances the page counter before calling, so it is stepped back
                // here and the next load-more asks for the same page again; a refresh stays on
                // page 1.
                if (!isRefresh) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean bean) {
                if (bean != null) {
                    // The total count from the page info drives the end-of-data check in
                    // onLoadMore.
                    mTotalCount = bean.getTotalCount();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        onGetSensorList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once the pages already requested cover the total: with mPageNo 3, mPageSize 10 and
        // mTotalCount 25, 30 > 25 so no request is sent; with mPageNo 2 it is 20, so page 3 is
        // requested.
        if ((mPageNo * mPageSize) > mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onGetSensorList(false);
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sensor_list;
    }

    @Override
    public void onSensorItemCLick(boolean isEdit, SensorList item, int position) {
        // isEdit true opens AddSensorActivity with the "type" flag set and the sensor id;
        // otherwise the installation location dialog is shown. Changes made in the editor appear
        // through the reload in onResume.
        if (isEdit) {
            String id = item.getId();
            Intent intent = new Intent(mActivity, AddSensorActivity.class);
            intent.putExtra("type", true);
            intent.putExtra("id", id);
            ActivityUtils.startActivity(intent);
        } else {
            onChangeLocal(position, item);
        }
    }

    private void onChangeLocal(int position, SensorList mDeviceItem) {
        AddFarmHouseDialog dialog = new AddFarmHouseDialog(mActivity);
        dialog.onSetTitleName(false, StringUtils.getString(R.string.installation_position));
        // The dialog hint shows the sensor's current location, or a default prompt when it has
        // none.
        dialog.onHitContent(TextUtils.isEmpty(mDeviceItem.getLocation()) ? StringUtils.getString(R.string.installation_location) : mDeviceItem.getLocation());
        dialog.show();
        dialog.setOnItemClickListener(new AddFarmHouseDialog.OnItemClickListener() {
            @Override
            public void onAddContentName(String name) {
                // Sends the entered name as the new location for this sensor. On success the list
                // reloads from page 1 so the row shows the change; on failure the server message
                // is toasted and the list stays as it is.
                EnterpriseSideRequestUtils.onChangeSensorLocation(mActivity, mDeviceItem.getId(), name, new MyObserver<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object o) {
                        mPageNo = 1;
                        onGetSensorList(true);
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String msg) {
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {

                    }
                });
            }
        });
    }
}
