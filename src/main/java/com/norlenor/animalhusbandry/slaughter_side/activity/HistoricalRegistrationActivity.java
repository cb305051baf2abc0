/*
 * Shows slaughter registration records filtered by a start date, an end date and a chosen
 * slaughterhouse, in a list with pull-to-refresh and load-more. Setup fills the date buttons with
 * defaults and fetches the slaughterhouses. Every filter change, resume and refresh re-requests
 * the records with the current startTime, endTime and slaughterBean id and replaces the adapter's
 * rows, while load-more appends them. The total reported by the record request is kept in the
 * inherited mTotalCount, which onLoadMore checks against the inherited paging counters.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.adapter.HistoricalRegistrationAdapter;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterList;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterRecordList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 历史登记
 */
public class HistoricalRegistrationActivity extends BaseActivity implements OnRefreshLoadMoreListener, HistoricalRegistrationAdapter.OnHistoricalItemClickListener {

    private ShapeTextView tvChooseStartTime, tvChooseEndTime, tvChooseSlaughter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HistoricalRegistrationAdapter historicalRegistrationAdapter;

    /**
     * Current date filters, sent as-is with every record request; they start as the setup defaults
     * and are then replaced by whatever string the time picker returns.
     */
    private String startTime, endTime;

    /**
     * Slaughterhouse whose id filters the records; it starts as an empty SlaughterList so a
     * request can run before any choice is made, and is replaced by the sole slaughterhouse or by
     * the wheel pick.
     */
    private SlaughterList slaughterBean = new SlaughterList();
    /**
     * Wheel index of the last pick, counted with the all-slaughterhouses entry at index 0, and
     * passed back so the wheel reopens on that row.
     */
    private int selectFarmPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_historical_registration;
    }

    @Override
    protected void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        initToolbar("历史记录");

        tvChooseStartTime = (ShapeTextView) findViewById(R.id.tvChooseStartTime);
        tvChooseEndTime = (ShapeTextView) findViewById(R.id.tvChooseEndTime);
        tvChooseSlaughter = (ShapeTextView) findViewById(R.id.tvChooseSlaughter);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvChooseStartTime.setOnClickListener(onClickListener);
        tvChooseEndTime.setOnClickListener(onClickListener);
        tvChooseSlaughter.setOnClickListener(onClickListener);

        // Start defaults to getPastDate(7) and end to today as yyyy-MM-dd; both are shown on their
        // buttons so the first request matches what the user sees.
        startTime = PickerViewTimeHelper.getPastDate(7);
        endTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        tvChooseStartTime.setText(startTime);
        tvChooseEndTime.setText(endTime);

        //初始化RecyclerView
        historicalRegistrationAdapter = new HistoricalRegistrationAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(historicalRegistrationAdapter);
        historicalRegistrationAdapter.setOnHistoricalItemClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, historicalRegistrationAdapter, R.mipmap.no_data, "暂无历史记录");

        //设置屠宰场名称
        getSlaughterList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the screen returns to the foreground, including
        // after closing the screen opened by a row tap.
        getHistoryRegistrationList(true);
    }

    @Override
    protected void onViewClick(View id) {
        switch (id.getId()) {
            case R.id.tvChooseStartTime:
                //选择开始时间
                showChooseTimeDialog(true);
                break;
            case R.id.tvChooseEndTime:
                //选择结束时间
                showChooseTimeDialog(false);
                break;
            // The slaughterhouse list is fetched again on every tap instead of being cached, and
            // the wheel opens only if more than one slaughterhouse comes back.
            case R.id.tvChooseSlaughter:
                //选择屠宰场
                getSlaughterList(true);
                break;
        }
    }

    /**
     * @param isStartTime isStartTime
     * @Description: 显示选择时间弹框
     */
    private void showChooseTimeDialog(boolean isStartTime) {
        // The tapped button shows the cancel icon while the picker is open; onViewDismiss puts the
        // drop-down icon back.
        ZhoDrawableUtils.setRightDrawable(mActivity, isStartTime ? tvChooseStartTime : tvChooseEndTime, 6, R.mipmap.health_cancel);
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String time) {
                // Each pick replaces only the chosen bound and reloads from the first page with
                // the new range.
                if (isStartTime) {
                    startTime = time;
                    tvChooseStartTime.setText(time);
                    getHistoryRegistrationList(true);
                } else {
                    endTime = time;
                    tvChooseEndTime.setText(time);
                    getHistoryRegistrationList(true);
                }
            }

            @Override
            public void onViewDismiss() {
                ZhoDrawableUtils.setRightDrawable(mActivity, isStartTime ? tvChooseStartTime : tvChooseEndTime, 6, R.mipmap.drop_down);
            }
        }, PickerViewTimeHelper.startCalendar(5), PickerViewTimeHelper.currentCalendar());
    }

    /**
     * @param farmsBeanList farmsBeanList
     * @Description: 显示选择屠宰场弹框
     */
    private void showSelectFarmDialog(List<SlaughterList> farmsBeanList) {
        ZhoDrawableUtils.setRightDrawable(mActivity, tvChooseSlaughter, 6, R.mipmap.health_cancel);
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, farmsBeanList, selectFarmPosition, "屠宰场选择", new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int selectPosition, Object selectData) {
                // The position is saved even if the picked data is null, but only a non-null pick
                // changes the filter, the label and the list.
                selectFarmPosition = selectPosition;
                SlaughterList slaughterBeanData = (SlaughterList) selectData;
                if (slaughterBeanData != null) {
                    HistoricalRegistrationActivity.this.slaughterBean = slaughterBeanData;
                    tvChooseSlaughter.setText(slaughterBeanData.getName());
                    getHistoryRegistrationList(true);
                }
            }

            @Override
            public void onClickViewDismiss() {
                ZhoDrawableUtils.setRightDrawable(mActivity, tvChooseSlaughter, 6, R.mipmap.drop_down);
            }
        });
    }

    /**
     * @Description: 获取屠宰场信息列表
     */
    private void getSlaughterList(boolean ifSelect) {
        SlaughterSideRequestUtils.getSlaughterList(mActivity, new MyObserver<List<SlaughterList>>(mActivity) {
            @Override
            public void onSuccess(List<SlaughterList> data) {
                // An empty or missing result leaves the label and slaughterBean unchanged, so the
                // current filter stays in effect.
                if (data == null || data.isEmpty()) {
                    return;
                }
                // With exactly one slaughterhouse it is selected outright and no wheel is shown
                // even when ifSelect is true; the records reload with its id.
                if (data.size() == 1) {
                    tvChooseSlaughter.setText(data.get(0).getName());
                    HistoricalRegistrationActivity.this.slaughterBean = data.get(0);
                    //获取登记清单列表
                    getHistoryRegistrationList(true);
                } else {
                    // With two or more, an all-slaughterhouses entry goes in at index 0 and shifts
                    // the rest by one, e.g. three results make a four-row wheel with the first
                    // real one at position 1. On the setup call only the label is set.
                    data.add(0, new SlaughterList("全部屠宰场"));
                    if (ifSelect) {
                        showSelectFarmDialog(data);
                    } else {
                        tvChooseSlaughter.setText("全部屠宰场");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * @param isRefresh isRefresh
     * @Description: 获取登记清单列表
     */
    private void getHistoryRegistrationList(boolean isRefresh) {
        // isRefresh true replaces the adapter's rows and false appends them, which is the only
        // difference between the onRefresh and onLoadMore calls.
        SlaughterSideRequestUtils.getSlaughterRecordList(mActivity, startTime, endTime, slaughterBean.getId(), new MyObserver<List<SlaughterRecordList>>(mActivity) {
            @Override
            public void onSuccess(List<SlaughterRecordList> data) {
                if (data == null) {
                    return;
                }
                if (isRefresh) {
                    historicalRegistrationAdapter.getData().clear();
                    historicalRegistrationAdapter.setNewData(data);
                } else {
                    historicalRegistrationAdapter.addData(data);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // Stores the server's total so onLoadMore can tell when every record has been
                // shown.
                mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String message) {
                // Clearing on failure keeps rows from an earlier filter from showing under the new
                // one.
                historicalRegistrationAdapter.getData().clear();
                historicalRegistrationAdapter.notifyDataSetChanged();
                ZhoRonToast.getInstance().showCenterText(message);
            }
        });
    }

    /**
     * Stops once the rows covered reach the total: if mPageSize were 10 and the total 25, page 2
     * covers 20 so page 3 is requested, and at page 3, 30 ≥ 25 ends loading. finishLoadMore runs
     * right after the request is issued, not in its callback.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            ++mPageNo;
            getHistoryRegistrationList(false);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Resets the inherited page counter so later load-more counting starts over; finishRefresh is
     * called without waiting for the response.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        mPageNo = 1;
        getHistoryRegistrationList(true);
        refreshLayout.finishRefresh();
    }

    /**
     * Passes the inverse of the adapter's edit flag as the third argument.
     */
    @Override
    public void onHistoricalClick(boolean ifCanEdit, SlaughterRecordList recordsBean) {
        //点击事件
        SlaughterRegisterPrintActivity.start(mActivity, recordsBean, !ifCanEdit);
    }

    @Override
    public void onPreviewCertificatePhoto(String certificatePhoto) {
        //查看证明照片
        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, certificatePhoto);
    }
}
