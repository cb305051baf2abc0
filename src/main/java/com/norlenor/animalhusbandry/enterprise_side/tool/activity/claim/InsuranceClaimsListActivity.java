/*
 * Lists insurance claims for the enterprise side, filtered by a farm and an insured animal type
 * picked from wheel dialogs, with pull-to-refresh and paged load-more. Startup requests the first
 * page of claims, then loads the farm list; a successful farm load in turn loads the animal types
 * for the current farmId. The chosen filters live in farmId and typeInfoId and are sent with every
 * claims request. Picking a new farm clears typeInfoId and reloads the types, and any pick resets
 * paging to page 1 and refreshes the list. The page counter and the total count taken from
 * onPageBean decide in onLoadMore when no pages remain.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.EmptyView;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.InsuranceClaimsListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceAnimalTypeList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.InsuranceFarmList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimsList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险理赔列表
 */
public class InsuranceClaimsListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mInsuranceRecycler;
    private InsuranceClaimsListAdapter mInsuranceClaimsListAdapter;
    private EmptyView emptyView;

    private TextView tvFarmSelect, tvAnimalType;
    private ImageView ivSelectFarm, ivAnimalType;
    /**
     * Filter values sent with every claims request. Both start empty, are pinned to the sole entry
     * when a list has only one item, and are changed by picker selections.
     */
    private String farmId = "";
    private String typeInfoId = "";

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("理赔", "理赔记录");
        tvFarmSelect = findViewById(R.id.tvFarmSelect);
        tvAnimalType = findViewById(R.id.tvAnimalType);
        ivSelectFarm = findViewById(R.id.ivSelectFarm);
        ivAnimalType = findViewById(R.id.ivAnimalType);
        tvFarmSelect.setOnClickListener(onClickListener);
        tvAnimalType.setOnClickListener(onClickListener);

        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mInsuranceRecycler = findViewById(R.id.insuranceRecycler);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter starts with an empty list, which getClaimsList fills or replaces.
        mInsuranceClaimsListAdapter = new InsuranceClaimsListAdapter(new ArrayList<>());
        mInsuranceRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mInsuranceRecycler.setAdapter(mInsuranceClaimsListAdapter);
        mInsuranceClaimsListAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // Page one is requested before the farm list arrives, so this first request carries the
        // initial empty farmId and typeInfoId.
        getClaimsList(true);

        // The empty view is attached only when the farm list comes back empty, and its button just
        // closes this screen.
        emptyView = new EmptyView(mActivity);
        emptyView.setHitText("暂无生效中的保单信息");
        emptyView.setImageResource(R.mipmap.no_data);
        emptyView.setButtonText("去投保");
        emptyView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                finish();
            }
        });
        getInsuranceFarmList();
        // 判断理赔记录菜单是否存在
        boolean isMenuExist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools",
                "tools_claims_div", "tools_claims_record_page");
        // The right title, which opens the claim records screen, shows only when that tertiary
        // menu is configured.
        tvRightTitle.setVisibility(isMenuExist ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClick(View v) {
        // A picker opens only when its list has at least two entries. A filter with several
        // results gets an extra all entry, giving three or more. A single result leaves a list of
        // one, and a list not yet loaded is empty, so both cases are skipped.
        switch (v.getId()) {
            case R.id.tvFarmSelect:
                if (insuranceFarmList.size() < 2) {
                    return;
                }
                showSelectFarmDialog(true, insuranceFarmList);
                break;
            case R.id.tvAnimalType:
                if (insuranceAnimalTypeList.size() < 2) {
                    return;
                }
                showSelectFarmDialog(false, insuranceAnimalTypeList);
                break;
        }
    }

    @Override
    public void onRightTitleClickListener() {
        ClaimRecordsActivity.start(mActivity, true, "");
    }

    /**
     * 理赔列表
     *
     * @param isRefresh 是否为刷新状态
     */
    private void getClaimsList(boolean isRefresh) {
        EnterpriseSideRequestUtils.getClaimsList(mActivity, farmId, typeInfoId, mPageNo, mPageSize, new MyObserver<List<ClaimsList>>(mActivity) {
            @Override
            public void onSuccess(List<ClaimsList> data) {
                if (data != null) {
                    // A refresh replaces the adapter data and a load-more appends to it. Null data
                    // leaves the list as it is.
                    if (isRefresh) {
                        mInsuranceClaimsListAdapter.getData().clear();
                        mInsuranceClaimsListAdapter.setNewData(data);
                    } else {
                        mInsuranceClaimsListAdapter.addData(data);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // The page counter is rolled back only for a failed load-more past page one,
                // because a refresh already sits at page 1.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterImage(message, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // The total count kept here is what onLoadMore compares against to detect the
                    // last page.
                    mTotalCount = pageBean.getTotalCount();
                }
            }
        });
    }

    /**
     * Farm picker entries. With two or more farms, index 0 is the all placeholder, so picker
     * positions are one ahead of the response's indices.
     */
    private List<InsuranceFarmList> insuranceFarmList = new ArrayList<>();

    /**
     * 获取保险的农场列表
     */
    private void getInsuranceFarmList() {
        EnterpriseSideRequestUtils.getInsuranceFarmList(this, new MyObserver<List<InsuranceFarmList>>(mActivity) {
            @Override
            public void onSuccess(List<InsuranceFarmList> resultModel) {
                if (resultModel != null) {
                    if (!resultModel.isEmpty()) {
                        findViewById(R.id.llSearchFarmOrAnimalLayout).setVisibility(View.VISIBLE);
                        // The list is cleared before refilling so that a repeated load does not
                        // duplicate entries.
                        if (!insuranceFarmList.isEmpty()) {
                            insuranceFarmList.clear();
                        }
                        // 个数大于等于2个的时候，需要加一个全部的条目，作为第一个，
                        if (resultModel.size() >= 2) {
                            insuranceFarmList.add(new InsuranceFarmList("全部养殖场"));
                            insuranceFarmList.addAll(resultModel);
                            tvFarmSelect.setText("全部养殖场");
                            ivSelectFarm.setVisibility(View.VISIBLE);
                        } else {
                            // For a single farm, the list becomes the response itself, farmId is
                            // pinned to that farm, and the arrow is hidden because the picker will
                            // not open.
                            insuranceFarmList = resultModel;
                            tvFarmSelect.setText(resultModel.get(0).getFarmName());
                            farmId = resultModel.get(0).getFarmId();
                            ivSelectFarm.setVisibility(View.GONE);
                        }
                        // The type list depends on farmId, so it is requested only after farmId
                        // has been settled above.
                        getAnimalTypeList();
                    } else {
                        // With no insured farms, the filter bar is hidden, the empty view is
                        // shown, and both refresh and load-more are disabled, so the screen can
                        // only be left.
                        findViewById(R.id.llSearchFarmOrAnimalLayout).setVisibility(View.GONE);
                        mInsuranceClaimsListAdapter.setEmptyView(emptyView);
                        mRefreshLayout.setEnableRefresh(false);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private List<InsuranceAnimalTypeList> insuranceAnimalTypeList = new ArrayList<>();

    /**
     * 获取保险物品列表
     */
    private void getAnimalTypeList() {
        EnterpriseSideRequestUtils.getAnimalTypeList(mActivity, farmId, new MyObserver<List<InsuranceAnimalTypeList>>(mActivity) {
            @Override
            public void onSuccess(List<InsuranceAnimalTypeList> data) {
                // A null or empty response keeps the previous type list and typeInfoId.
                if (data != null && !data.isEmpty()) {
                    if (!insuranceAnimalTypeList.isEmpty()) {
                        insuranceAnimalTypeList.clear();
                    }
                    // 个数大于等于2个的时候，需要加一个全部的条目，作为第一个，
                    if (data.size() >= 2) {
                        insuranceAnimalTypeList.add(new InsuranceAnimalTypeList("全部投保品种"));
                        insuranceAnimalTypeList.addAll(data);
                        tvAnimalType.setText("全部投保品种");
                        ivAnimalType.setVisibility(View.VISIBLE);
                    } else {
                        insuranceAnimalTypeList = data;
                        tvAnimalType.setText(data.get(0).getTypeInfoName());
                        ivAnimalType.setVisibility(View.GONE);
                        typeInfoId = data.get(0).getTypeInfoId();
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterImage(message, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void showSelectFarmDialog(boolean isChooseFarm, List<?> list) {
        if (isChooseFarm) {
            // The arrow shows the cancel icon while the picker is open; onClickViewDismiss
            // restores the drop-down icon.
            ivSelectFarm.setImageResource(R.mipmap.health_cancel);
        } else {
            ivAnimalType.setImageResource(R.mipmap.health_cancel);
        }
        // The wheel opens on the last index picked for this filter, or 0 before any pick.
        int position = isChooseFarm ? farmPosition : animalTypePosition;
        String title = StringUtils.getString(isChooseFarm ? R.string.Farm_selection : R.string.Insured_species);
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, list, position, title, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int pos, Object object) {
                if (isChooseFarm) {
                    farmPosition = pos;
                    InsuranceFarmList insuranceFarmList = (InsuranceFarmList) object;
                    if (insuranceFarmList != null) {
                        farmId = insuranceFarmList.getFarmId();
                        tvFarmSelect.setText(insuranceFarmList.getFarmName());
                        // The old type is cleared so it is not sent together with a different
                        // farm, and the types are reloaded for the new farm.
                        typeInfoId = "";
                        getAnimalTypeList();
                    }
                } else {
                    animalTypePosition = pos;
                    InsuranceAnimalTypeList insuranceAnimalTypeList = (InsuranceAnimalTypeList) object;
                    if (insuranceAnimalTypeList != null) {
                        typeInfoId = insuranceAnimalTypeList.getTypeInfoId();
                        tvAnimalType.setText(insuranceAnimalTypeList.getTypeInfoName());
                    }
                }
                // Any selection restarts from page 1 and clears the no-more-data flag so that
                // load-more works again for the new filter.
                mPageNo = 1;
                mRefreshLayout.setNoMoreData(false);
                getClaimsList(true);
            }

            @Override
            public void onClickViewDismiss() {
                if (isChooseFarm) {
                    ivSelectFarm.setImageResource(R.mipmap.drop_down);
                } else {
                    ivAnimalType.setImageResource(R.mipmap.drop_down);
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The current page is full-sized, so the loaded count is page times size. For example,
        // with a size of 10 and a total of 25, pages 2 and 3 load (10 and then 20 are below 25),
        // and at page 3, 30 is at least 25, so loading stops.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The page number is advanced before the request and is rolled back if the request
            // fails, so the next load-more asks for the failed page again.
            mPageNo++;
            getClaimsList(false);
            // The footer is closed right after the request is dispatched, not when the response
            // arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging from page 1, and the header is closed without waiting for the
        // response.
        mPageNo = 1;
        getClaimsList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the settle-claim button is handled. The row's product details string and insured id
        // are passed to GoToClaimActivity as the extras "data" and "insuredId".
        if (id == R.id.tvToSettleClaim) {
            String data = mInsuranceClaimsListAdapter.getItem(position).getProductDetails();
            String insuredId = mInsuranceClaimsListAdapter.getItem(position).getInsuredId();
            Intent intent = new Intent(mActivity, GoToClaimActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("insuredId", insuredId);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Last picked wheel indices, used to preselect each picker when it reopens. Both default to 0.
     */
    private int farmPosition;
    private int animalTypePosition;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_claims_list;
    }
}
