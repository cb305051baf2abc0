/*
 * Lists the user's insurance application records, filtered by farm and by insured variety, with
 * paging, a status screen for each row and revoking of an application. onResume loads page 1 and
 * silently fetches the farm list. A farm pick clears the variety filter and refetches varieties
 * for that farm, and the variety step reloads the records whenever it returns at least one
 * variety, so a change flows from farm to variety to records. mFarmId and mTypeInfoId are the
 * filter state shared by these requests, and a revoke goes through a confirm dialog, then a
 * request, then a reload from page 1.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance.InsuranceRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredRecordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 投保记录
 */
public class InsuranceRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private InsuranceRecordAdapter mInsuranceListAdapter;
    private TextView tvFarmSelect, tvAnimalType;
    /**
     * These are the rows last picked in each picker, counted with the prepended "all" row at index
     * 0; each picker reopens on its own value.
     */
    private int farmSelectPosition = 0, varietySelectPosition = 0;
    /**
     * Filters for the requests: the variety request sends mFarmId, and the record request sends
     * both. Both are null until set, and picking a farm sets mTypeInfoId to an empty string.
     */
    private String mFarmId, mTypeInfoId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_record;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("投保记录");
        initView();
    }

    private void initView() {
        tvFarmSelect = findViewById(R.id.tvFarmSelect);
        tvAnimalType = findViewById(R.id.tvAnimalType);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);

        tvFarmSelect.setOnClickListener(onClickListener);
        tvAnimalType.setOnClickListener(onClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInsuranceListAdapter = new InsuranceRecordAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mInsuranceListAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, mInsuranceListAdapter);

        mInsuranceListAdapter.setOnItemChildClickListener(this);
        // Tapping a whole row, rather than a child view, opens its status screen with the full
        // record bean.
        mInsuranceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            InsuredRecordBean insuredRecordBean = (InsuredRecordBean) adapter.getData().get(position);
            InsuredStatusActivity.start(mActivity, insuredRecordBean);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run on every resume. The records load with the current filters while the farm
        // list is fetched without a dialog. With exactly one farm, that response goes on to fetch
        // varieties, and a single variety then reloads the records a second time.
        refreshData(true);
        getInsuranceFarmList(false);
    }

    public void refreshData(boolean isRefresh) {
        insuredListRecord(isRefresh);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tvFarmSelect:
                getInsuranceFarmList(true);
                break;
            case R.id.tvAnimalType:
                getInsuranceVarietyList(true);
                break;
        }
    }

    private void selectDialog(List<?> list, String title, boolean isFarmList) {
        // An empty list shows a "no data" toast instead of a picker. Both callers prepend an "all"
        // row first, so their lists are never empty here.
        if (list.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("暂无数据");
            return;
        }
        // Each picker reopens on its own remembered row, chosen by isFarmList.
        int position = isFarmList ? farmSelectPosition : varietySelectPosition;
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, list, position, title, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object data) {
                // The picked element is cast to InsuredListBean, so both the farm list and the
                // variety list must hold only that type.
                InsuredListBean insuredListBean = (InsuredListBean) data;
                if (isFarmList) {
                    farmSelectPosition = position;
                    mFarmId = insuredListBean.getId();
                    setFarmName(insuredListBean.getName(), View.VISIBLE);
                    // The variety filter is cleared because varieties depend on the farm. The
                    // silent variety fetch then either fixes the single variety or shows the
                    // all-varieties label, and it reloads the records in both cases.
                    mTypeInfoId = "";
                    getInsuranceVarietyList(false);

                    ZhoDrawableUtils.setRightDrawable(mActivity, tvFarmSelect, 8, R.mipmap.drop_down);
                } else {
                    varietySelectPosition = position;
                    mTypeInfoId = insuredListBean.getId();
                    setTypeName(insuredListBean.getName(), View.VISIBLE);
                    ZhoDrawableUtils.setRightDrawable(mActivity, tvAnimalType, 8, R.mipmap.drop_down);
                    insuredListRecord(true);
                }

            }

            @Override
            public void onClickViewDismiss() {
                if (isFarmList) {
                    ZhoDrawableUtils.setRightDrawable(mActivity, tvFarmSelect, 8, R.mipmap.drop_down);
                } else {
                    ZhoDrawableUtils.setRightDrawable(mActivity, tvAnimalType, 8, R.mipmap.drop_down);
                }
            }
        });
    }

    /**
     * 设置选择的养殖场
     */
    private void setFarmName(String farmName, int visible) {
        tvFarmSelect.setText(farmName);
    }

    /**
     * 设置选择的品种
     */
    private void setTypeName(String typeName, int visible) {
        tvAnimalType.setText(typeName);
    }

    /**
     * 获取投保的养殖场列表
     */
    private void getInsuranceFarmList(boolean isShowDialog) {
        EnterpriseSideRequestUtils.insuredListFarm(mActivity, new MyObserver<List<InsuredListBean>>(mActivity) {
            @Override
            public void onSuccess(List<InsuredListBean> insuredListBeans) {
                if (insuredListBeans != null) {
                    if (insuredListBeans.isEmpty()) {
                        return;
                    }
                    // A single farm becomes the fixed filter: its id is stored, the picker icon is
                    // removed, and its varieties are fetched silently.
                    if (insuredListBeans.size() == 1) {
                        setFarmName(insuredListBeans.get(0).getName(), View.GONE);
                        mFarmId = insuredListBeans.get(0).getId();
                        getInsuranceVarietyList(false);
                        tvFarmSelect.setCompoundDrawables(null, null, null, null);
                    } else {
                        if (isShowDialog) {
                            // Prepending the all-farms row shifts the real farms to rows 1 and up,
                            // which is how farmSelectPosition counts.
                            insuredListBeans.add(0, new InsuredListBean("全部养殖场"));
                            selectDialog(insuredListBeans, "投保养殖场选择", true);

                            // The cancel-style icon marks the picker as open; picking a row or
                            // dismissing the picker puts the drop-down icon back.
                            ZhoDrawableUtils.setRightDrawable(mActivity, tvFarmSelect, 4, R.mipmap.health_cancel);
                        } else {
                            // On the silent load with several farms, the label is reset to "all
                            // farms" only while no farm is chosen, so it matches mFarmId.
                            ZhoDrawableUtils.setRightDrawable(mActivity, tvFarmSelect, 4, R.mipmap.drop_down);
                            if (TextUtils.isEmpty(mFarmId)) {
                                setFarmName("全部养殖场", View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int errorCode, Throwable throwable, String errorCodeContent) {
                ZhoRonToast.getInstance().showCenterText(errorCodeContent);
            }
        });
    }

    /**
     * 获取申请保险的保险品种列表
     */
    private void getInsuranceVarietyList(boolean isShowDialog) {
        // mFarmId is sent as the farm filter, so after a farm pick this lists only that farm's
        // varieties; when it is null or empty, the variety list is not narrowed by this screen.
        EnterpriseSideRequestUtils.insuredListVariety(mActivity, mFarmId, new MyObserver<List<InsuredListBean>>(mActivity) {
            @Override
            public void onSuccess(List<InsuredListBean> insuredListBeans) {
                if (insuredListBeans != null) {
                    if (insuredListBeans.isEmpty()) {
                        return;
                    }
                    // A single variety becomes the filter at once and the records are reloaded
                    // with it; the icon is removed because there is nothing to choose.
                    if (insuredListBeans.size() == 1) {
                        mTypeInfoId = insuredListBeans.get(0).getId();
                        setTypeName(insuredListBeans.get(0).getName(), View.GONE);
                        tvAnimalType.setCompoundDrawables(null, null, null, null);
                        insuredListRecord(true);
                    } else {
                        if (isShowDialog) {
                            insuredListBeans.add(0, new InsuredListBean("全部投保品种"));
                            selectDialog(insuredListBeans, "投保品种选择", false);
                            ZhoDrawableUtils.setRightDrawable(mActivity, tvAnimalType, 4, R.mipmap.health_cancel);
                        } else {
                            if (TextUtils.isEmpty(mTypeInfoId)) {
                                setTypeName("全部投保品种", View.VISIBLE);
                            }
                            ZhoDrawableUtils.setRightDrawable(mActivity, tvAnimalType, 4, R.mipmap.drop_down);
                            // The silent path always reloads the records. This is how a farm pick
                            // reaches the record list when the farm has several varieties.
                            insuredListRecord(true);
                        }
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int errorCode, Throwable throwable, String errorCodeContent) {
                ZhoRonToast.getInstance().showCenterText(errorCodeContent);
            }
        });
    }

    /**
     * 获取投保记录列表
     */
    private void insuredListRecord(boolean isRefresh) {
        // A refresh restarts at page 1 and clears the no-more-data state that
        // finishLoadMoreWithNoMoreData may have set.
        if (isRefresh) {
            mPageNo = 1;
            mRefreshLayout.setNoMoreData(false);
        }
        // mPageNo is read when the request is built, so load-more must raise it before calling, as
        // onLoadMore does.
        EnterpriseSideRequestUtils.insuredListRecord(mActivity, mFarmId, mTypeInfoId, mPageNo, mPageSize, new MyObserver<List<InsuredRecordBean>>(mActivity) {
            @Override
            public void onSuccess(List<InsuredRecordBean> insuredRecordBeans) {
                if (insuredRecordBeans != null) {
                    if (isRefresh) {
                        mInsuranceListAdapter.getData().clear();
                        // A refresh replaces the data with the first page; load-more appends
                        // the next page.
                        mInsuranceListAdapter.setNewData(insuredRecordBeans);
                    } else {
                        mInsuranceListAdapter.addData(insuredRecordBeans);
                    }
                }
                // With no records and no filter the filter bar is hidden and both pull actions are
                // turned off; the else branch turns them back on.
                if (mInsuranceListAdapter.getData().isEmpty() && TextUtils.isEmpty(mFarmId) && TextUtils.isEmpty(mTypeInfoId)) {
                    findViewById(R.id.llSearchFarmOrAnimalLayout).setVisibility(View.GONE);
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    findViewById(R.id.llSearchFarmOrAnimalLayout).setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // mTotalCount drives the end-of-data check in onLoadMore.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable throwable, String errorCodeContent) {
                ZhoRonToast.getInstance().showCenterText(errorCodeContent);
            }
        });
    }

    /**
     * 撤销投保申请单
     */
    private void insuredRevoke(String recordId) {
        EnterpriseSideRequestUtils.insuredRevoke(mActivity, recordId, new MyObserver<LoanTermBean>(mActivity) {
            @Override
            public void onSuccess(LoanTermBean loanTerm) {
                ZhoRonToast.getInstance().showCenterText("撤销成功");
                // A successful revoke reloads from page 1 with the current filters, so the
                // record's new state is shown.
                insuredListRecord(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int errorCode, Throwable throwable, String errorCodeContent) {
                ZhoRonToast.getInstance().showCenterImage(errorCodeContent, false);
            }
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The bean is read before the switch, so every child click looks up the row at position,
        // but only tvCancellationInsurance acts on it.
        InsuredRecordBean insuredRecordBean = (InsuredRecordBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tvCancellationInsurance:
                showCanceledRequestDialog(insuredRecordBean.getId());
                break;
        }
    }

    /**
     * 撤销申请中的保险
     */
    private void showCanceledRequestDialog(String insuredId) {
        // Nothing is revoked until the confirm button is pressed; onNegativeClick has no body.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否确认撤销该投保申请单？"
                , "取消", "确认撤销", new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        insuredRevoke(insuredId);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.getInstance().onDestroyInstance();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This is the same end-of-data check as the product list. With mPageSize 10 and
        // mTotalCount 15, page 1 gives 10 < 15, so page 2 is fetched; page 2 gives 20 >= 15, so
        // paging stops.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo = mPageNo + 1;
            refreshData(false);
            // finishLoadMore runs once the request is sent; the rows are appended when the
            // response arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh keeps both filters, so a pull reloads page 1 for the current farm and
        // variety.
        mPageNo = 1;
        refreshData(true);
        refreshLayout.finishRefresh();
    }
}
