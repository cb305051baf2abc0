/*
 * Shows a dated list of records and a company name fetched from the server for a chosen date.
 * Setup binds the views, starts with today's date and fetches once. Later fetches happen when the
 * date picker returns a new date or the user pulls to refresh. Each fetch reads the shared
 * mChooseDate field and feeds the result into the single adapter.
 */
package com.norlenor.animalhusbandry.slaughter_side.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.adapter.SlaughterMainAdapter;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterMainData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;

public class SlaughterMainFragment extends BaseFragment implements OnRefreshListener {

    private SlaughterMainAdapter slaughterMainAdapter;
    private RecyclerView recyclerView;
    private TextView tvDateSelect;
    private TextView tvCompanyName;
    private SmartRefreshLayout refreshLayout;
    /**
     * Date string sent with every list request; it starts as today and is replaced only by a
     * non-empty picker result.
     */
    private String mChooseDate;

    /**
     * Builds a fresh fragment with no arguments; all state comes from initDataHere.
     */
    public static SlaughterMainFragment getInstance() {
        return new SlaughterMainFragment();
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // 修改状态栏背景颜色
        View topSlaughterView = getView().findViewById(R.id.topSlaughterView);
        BarUtils.setStatusBarColor(topSlaughterView, ColorUtils.getColor(R.color.theme_color));

        tvCompanyName = (TextView) getView().findViewById(R.id.tvCompanyName);
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.mRefreshLayout);
        recyclerView = (RecyclerView) getView().findViewById(R.id.mRecyclerView);
        tvDateSelect = (TextView) getView().findViewById(R.id.tvDateSelect);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        View clSelectDateLayout = getView().findViewById(R.id.clSelectDateLayout);
        clSelectDateLayout.setOnClickListener(onClickListener);

        // Only pull-to-refresh is enabled because each fetch returns the whole list for one date.
        refreshLayout.setEnableLoadMore(false);

        // The adapter starts empty so the list can be attached before the first response arrives;
        // later fetches swap its data instead of creating a new adapter.
        slaughterMainAdapter = new SlaughterMainAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(slaughterMainAdapter);

        //设置当前日期
        mChooseDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        tvDateSelect.setText(mChooseDate);

        // Must run after mChooseDate is set, since the request reads it.
        getSlaughterMainDataList();
    }

    @Override
    public void onViewClick(View view) {
        // Only the date row opens the picker; other view ids do nothing here.
        int viewId = view.getId();
        if (viewId == R.id.clSelectDateLayout) {//日期
            showChooseTimeDialog();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("xy", "SlaughterMainFragment--> onVisible");
        onCheckHaveSlaughter(false);
    }

    /**
     * 获取屠戮端首页
     */
    private void getSlaughterMainDataList() {
        // Requests the records for the current mChooseDate; a quick second call, from refresh and
        // picker together, starts a second request.
        SlaughterSideRequestUtils.getSlaughterMainDataList(_mActivity, mChooseDate, new MyObserver<SlaughterMainData>(_mActivity) {
            @Override
            public void onSuccess(SlaughterMainData data) {
                // A null response leaves the company name and rows as they were.
                if (data != null) {
                    tvCompanyName.setText(data.getCompanyName());
                    if (data.getList() != null && !data.getList().isEmpty()) {
                        // A non-empty list replaces the adapter data; a date with no records
                        // clears the rows while the company name still updates.
                        slaughterMainAdapter.setNewData(data.getList());
                    } else {
                        slaughterMainAdapter.setNewData(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // On failure the server message is shown and the previous rows stay on screen.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 选择日期
     */
    private void showChooseTimeDialog() {
        // Swaps the arrow beside the date for a cancel icon while the picker is open;
        // onViewDismiss swaps it back.
        ZhoDrawableUtils.setRightDrawable(_mActivity, tvDateSelect, 6, R.mipmap.health_cancel);
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(_mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String dateTime) {
                // An empty result keeps the old date and skips the refetch.
                if (!TextUtils.isEmpty(dateTime)) {
                    mChooseDate = dateTime;
                    tvDateSelect.setText(mChooseDate);
                    // The label is updated before the request, so it shows the new date even if
                    // the request fails.
                    getSlaughterMainDataList();
                }
            }

            @Override
            public void onViewDismiss() {
                ZhoDrawableUtils.setRightDrawable(_mActivity, tvDateSelect, 6, R.mipmap.drop_down);
            }
        }, PickerViewTimeHelper.startCalendar(Calendar.DATE), PickerViewTimeHelper.currentCalendar());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.slaughter_main_fragment;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getSlaughterMainDataList();
        // Ends the refresh animation as soon as the request is sent, not when its response
        // arrives.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
