/*
 * Shows a paged list of registration records filtered by farm, animal type and a start/end date.
 * On start, the end date is today (yyyy-MM-dd), the start date comes from
 * PickerViewTimeHelper.getPastDate(7), and the first farm returned by getFarmList(true) is
 * auto-selected, which loads page 1. Every filter change resets mPageNo to 1, re-enables load-more
 * and calls getRegistrationRecordList(true). Pull-to-refresh and load-more use the same request,
 * told apart by isRefresh, and share mPageNo and mTotalCount. Tapping a record opens
 * RegistrationDetailsActivity with a flag that depends on its approval status.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.death;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death.RegistrationRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView tvChooseStartTime;//开始时间
    private TextView tvChooseEndTime;//结束时间
    private TextView tvChooseFarm;//选择农场
    private TextView tvChooseType;//选择品种
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RegistrationRecordAdapter registrationRecordAdapter;
    private String mFarmId = "";//农场id
    private String animalTypeId = "";//品种id

    private String startTime, endTime;//开始时间和结束时间

    /**
     * Last wheel index chosen for the farm and type dialogs, passed back in so each dialog reopens
     * at the previous choice.
     */
    private int selectFarmPosition;
    private int selectTypePosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_registration_record;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {

        initToolbar(StringUtils.getString(R.string.registration_record));
        tvChooseStartTime = findViewById(R.id.tvChooseStartTime);
        tvChooseEndTime = findViewById(R.id.tvChooseEndTime);
        tvChooseFarm = findViewById(R.id.tvChooseFarmName);
        tvChooseType = findViewById(R.id.tvChooseTypeName);
        refreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        tvChooseStartTime.setOnClickListener(this.onClickListener);
        tvChooseEndTime.setOnClickListener(this.onClickListener);
        tvChooseFarm.setOnClickListener(this.onClickListener);
        tvChooseType.setOnClickListener(this.onClickListener);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Default range: the start from getPastDate(7), the end as today's date; both labels show
        // these before any pick.
        startTime = PickerViewTimeHelper.getPastDate(7);
        endTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));

        tvChooseStartTime.setText(startTime);
        tvChooseEndTime.setText(endTime);

        // With isFirst true, a non-empty farm list selects its first entry through setFarmMessage,
        // which also triggers the first record load.
        getFarmList(true);

        //适配器加载
        registrationRecordAdapter = new RegistrationRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(registrationRecordAdapter);
        EmptyViewUtils.bindEmptyView(mActivity, registrationRecordAdapter);
        // Child clicks on a row go to onItemChildClick, which reads the record at that position.
        registrationRecordAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }


    /**
     * 获取登记记录
     */
    private void getRegistrationRecordList(boolean isRefresh){
        // When no farm or type is chosen, farmId and animalTypeId are sent as empty strings, not
        // left out.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("farmId", mFarmId);
        paramsMap.put("animalTypeId", animalTypeId);
        paramsMap.put("startTime", startTime);
        paramsMap.put("endTime", endTime);
        paramsMap.put("pageNo", mPageNo);
        paramsMap.put("pageSize", mPageSize);
        EnterpriseSideRequestUtils.getRegistrationRecordList(mActivity, paramsMap, new MyObserver<List<RegistrationRecordList>>(mActivity, true) {
            @Override
            public void onSuccess(List<RegistrationRecordList> result) {
                // Null or empty results change nothing on load-more, so the rows already shown
                // stay; on refresh old rows are cleared and the empty view is rebound.
                if (null != result && !result.isEmpty()) {
                    if (isRefresh) {
                        // On refresh, old rows are cleared first so the new page replaces them
                        // instead of being appended.
                        registrationRecordAdapter.getData().clear();
                        registrationRecordAdapter.setNewData(result);
                    } else {
                        registrationRecordAdapter.addData(result);
                    }
                } else {
                    if (isRefresh) {
                        registrationRecordAdapter.setNewData(new ArrayList<>());
                        EmptyViewUtils.bindEmptyView(mActivity, registrationRecordAdapter);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean mPageBean) {
                if (null != mPageBean) {
                    // Only the total count is kept; onLoadMore compares it with mPageNo *
                    // mPageSize to decide whether another page exists.
                    mTotalCount = mPageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                // Undoes the mPageNo++ from onLoadMore so the next load-more asks for the same
                // page again; for example, a failed page 3 puts mPageNo back to 2 and the retry
                // increments it to 3. A failed refresh leaves mPageNo unchanged.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(desc);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // Receives clicks from the four filter labels, which all share onClickListener.
        switch (view.getId()) {
            case R.id.tvChooseEndTime:
                //结束时间
                showChooseTimeDialog(2);
                break;
            case R.id.tvChooseFarmName:
                //选择农场
                getFarmList(false);
                break;
            case R.id.tvChooseStartTime:
                //开始时间
                showChooseTimeDialog(1);
                break;
            case R.id.tvChooseTypeName:
                //选择品种
                getTypeConfig();
                break;
        }
    }

    /**
     * 选择时间
     */
    private void showChooseTimeDialog(int type) {
        // type 1 writes the picked date to startTime; any other value writes it to endTime. Either
        // pick reloads page 1.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String selectTime) {
                if (1 == type) {
                    startTime = selectTime;
                    tvChooseStartTime.setText(startTime);
                } else {
                    endTime = selectTime;
                    tvChooseEndTime.setText(endTime);
                }
                mPageNo = 1;
                refreshLayout.setNoMoreData(false);
                getRegistrationRecordList(true);
            }

            @Override
            public void onViewDismiss() {

            }
        });

    }


    /**
     * 获取养殖场列表
     */
    private void getFarmList(boolean isFirst){
        EnterpriseSideRequestUtils.getFarmList(this, new MyObserver<List<FarmBean>>(this) {
            @Override
            public void onSuccess(List<FarmBean> result) {
                // A null or empty farm list does nothing on either path; no toast is shown.
                if (null != result && !result.isEmpty()) {
                    if (isFirst) {
                        setFarmMessage(result.get(0));
                    } else {
                        showSelectFarmDialog(true, result, new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                ZhoRonToast.getInstance().showCenterText(desc);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }


    /**
     * 选择农场或品种
     */
    private void showSelectFarmDialog(final boolean isChooseFarm, List<FarmBean> farmList
            , List<TypeBean> typeList) {
        // One wheel dialog serves both choices: isChooseFarm selects the title, the list (the
        // other list is an empty placeholder) and the remembered index.
        String mTitle = StringUtils.getString(isChooseFarm ? R.string.Farm_selection : R.string.Species_selection);
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, isChooseFarm ? farmList : typeList, isChooseFarm ? selectFarmPosition : selectTypePosition, mTitle, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int index, Object mObject) {
                if (isChooseFarm) {
                    selectFarmPosition = index;
                    // Choosing a farm goes through setFarmMessage, which also resets the type
                    // filter and reloads.
                    setFarmMessage((FarmBean)mObject);
                }else {
                    selectTypePosition = index;
                    TypeBean typeBean = (TypeBean)mObject;
                    // A null type leaves the filter and list as they are.
                    if (null != typeBean) {
                        //品种
                        animalTypeId = typeBean.getId();
                        tvChooseType.setText(typeBean.getName());
                        mPageNo = 1;
                        refreshLayout.setNoMoreData(false);
                        getRegistrationRecordList(true);
                    }
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }

    private void setFarmMessage(FarmBean mFarmBean) {
        if (null != mFarmBean) {
            // A null or empty farm id is stored as "", which makes getTypeConfig refuse to load
            // types.
            mFarmId = TextUtils.isEmpty(mFarmBean.getId()) ? "" : mFarmBean.getId();
            //农场
            tvChooseFarm.setText(mFarmBean.getName());
            // Types are fetched per farm, so a new farm resets the type filter to the
            // all-varieties label with an empty animalTypeId.
            tvChooseType.setText(StringUtils.getString(R.string.Whole_variety));
            animalTypeId = "";

            mPageNo = 1;
            refreshLayout.setNoMoreData(false);
            getRegistrationRecordList(true);
        }
    }

    /**
     *根据农场ID获取牲畜种类
     */
    private void getTypeConfig() {
        // Types depend on the selected farm, so no request is made until mFarmId is set.
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.choose_farm));
            return;
        }
        EnterpriseSideRequestUtils.getTypeConfigsByFarmid(this, mFarmId, new MyObserver<List<List<TypeBean>>>(this
        ) {
            @Override
            public void onSuccess(List<List<TypeBean>> result) {
                if (null != result && !result.isEmpty()) {
                    // Only the first inner list is offered. If it is null or empty, no dialog
                    // opens and, unlike an empty outer list, no toast is shown.
                    List<TypeBean> mTypeBeans = result.get(0);
                    if (null != mTypeBeans && !mTypeBeans.isEmpty()) {
                        showSelectFarmDialog(false, new ArrayList<>(), mTypeBeans);
                    }
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                }
            }

            @Override
            public void onPageBean(PageBean mPageBean) {
                // The type request's paging does not affect the record total read by onLoadMore.
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                ZhoRonToast.getInstance().showCenterText(desc);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example with pageSize 10: on page 2 with a total of 20, 20 >= 20 so loading stops with
        // no more data; with a total of 25 the page becomes 3 and is requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            getRegistrationRecordList(false);
            // The load-more indicator is closed right after the request starts, without waiting
            // for the response.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resets to page 1 before refreshing; the refresh indicator is closed without waiting for
        // the response.
        mPageNo = 1;
        getRegistrationRecordList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.clRegistrationDetails:
                String drugDesignId = registrationRecordAdapter.getItem(position).getId();
                int approveStatus = registrationRecordAdapter.getItem(position).getApproveStatus();
                // ApproveStatus    0 待提交、1 待审批、2 已拒绝、 3已通过
                switch (approveStatus) {
                    case 0://待提交
                        RegistrationDetailsActivity.start(mActivity, true, drugDesignId);
                        break;
                    case 1://待审批
                    case 2://已拒绝
                    case 3://已通过
                        RegistrationDetailsActivity.start(mActivity, false, drugDesignId);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared wheel-dialog helper that this screen used for the farm and type
        // dialogs.
        WheelViewSelectUtils.getInstance().onReleaseUtil();
    }
}
