/*
 * Shows the insured products available to the enterprise side in a pull-to-refresh list, which can
 * be narrowed to one insurance company. Each resume and each pull-down goes back to page 1 and
 * calls insuredProducts. setDataList merges the response into the shared businesses list, with
 * policy items first and business items after them, and flags the first item of each group to show
 * a heading. Tapping the company label fetches the companies and, when there are several, opens a
 * wheel picker; the chosen row sets insuranceCompanyId and reloads the products. The toolbar's
 * right title opens the insurance record screen and is shown only when the menu configuration
 * contains the matching tertiary entry.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan.LoadShowActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance.InsuranceListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredCompanyBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredProductBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InsuranceListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {
    private InsuranceListAdapter insuranceListAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private FarmBean selectFarmBean;
    private TextView tvInsuranceSelect;
    /**
     * selectPosition is the wheel row last picked, so the company picker reopens on it; row 0 is
     * the prepended all-companies entry.
     */
    private int selectFarmPosition = 0, selectPosition = 0;
    /**
     * Working list of rows for the adapter. On refresh this same instance is cleared, refilled and
     * passed to setNewData; on load-more the reference is replaced with a new list.
     */
    List<InsuredProductBean.Business> businesses = new ArrayList<>();
    /**
     * Company filter sent with every product request. It stays null until a picker row is chosen.
     */
    private String insuranceCompanyId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.insured_product), StringUtils.getString(R.string.my_insured));
        initView();
        // The right-title entry depends on the three-level menu key parenting_tools /
        // tools_insurance_div / tools_insurance_mine_list being present.
        boolean onCheckTertiaryMenuExist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist(
                "parenting_tools", "tools_insurance_div", "tools_insurance_mine_list");
        tvRightTitle.setVisibility(onCheckTertiaryMenuExist ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRightTitleClickListener() {
        ActivityUtils.startActivity(InsuranceRecordActivity.class);
    }

    private void initView() {
        tvInsuranceSelect = findViewById(R.id.tvInsuranceSelect);
        recyclerView = findViewById(R.id.mRecyclerView);
        refreshLayout = findViewById(R.id.mRefreshLayout);

        tvInsuranceSelect.setOnClickListener(onClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        insuranceListAdapter = new InsuranceListAdapter(new ArrayList<>());

        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setAdapter(insuranceListAdapter);

        insuranceListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reset on every resume, so coming back from the record or detail screens
        // reloads the list from the top.
        mPageNo = 1;
        refreshData(true);
    }

    private void refreshData(boolean isRefresh) {
        insuredProducts(isRefresh);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.tvInsuranceSelect) {
            // Passing true lets the response open the picker. With a single company the label is
            // filled in directly and no picker appears.
            insuredCompanyList(true);
        }
    }

    private void insuredCompanyList(boolean isShowDialog) {
        EnterpriseSideRequestUtils.insuredCompanyList(this, new MyObserver<List<InsuredCompanyBean>>(this) {
            @Override
            public void onSuccess(List<InsuredCompanyBean> insuredCompanyBeans) {
                if (insuredCompanyBeans != null) {
                    if (insuredCompanyBeans.isEmpty()) {
                        return;
                    }
                    // With one company there is nothing to choose, so its name is shown and the
                    // label's drawables are removed. With several companies, the cancel-style icon
                    // marks the picker as open.
                    if (insuredCompanyBeans.size() == 1) {
                        showSelectFarm(insuredCompanyBeans.get(0).getInsuranceCompanyName());
                        tvInsuranceSelect.setCompoundDrawables(null, null, null, null);
                    } else {
                        ZhoDrawableUtils.setRightDrawable(mActivity, tvInsuranceSelect, 8, R.mipmap.health_cancel);
                        if (!isShowDialog) {
                            return;
                        }
                        // The all-companies row is inserted at index 0, which shifts the real
                        // companies to rows 1 and up; selectPosition counts rows the same way.
                        insuredCompanyBeans.add(0, new InsuredCompanyBean("全部保险公司"));
                        selectDialog(insuredCompanyBeans, "保险公司列表");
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
     * Appends policy items and then business items to businesses. The first item of each non-empty
     * group gets setShowTitle(true), so with 2 policies and 3 businesses, rows 0 and 2 carry
     * headings. The method never clears businesses, so callers must clear or replace it first.
     */
    private void setDataList(InsuredProductBean data) {
        if (data.getPolicy() != null) {
            if (!data.getPolicy().isEmpty()) {
                data.getPolicy().get(0).setShowTitle(true);
            }
            businesses.addAll(data.getPolicy());
        }
        if (data.getBusiness() != null) {
            if (!data.getBusiness().isEmpty()) {
                data.getBusiness().get(0).setShowTitle(true);
            }
            businesses.addAll(data.getBusiness());
        }
    }

    private void insuredProducts(boolean isRefresh) {
        EnterpriseSideRequestUtils.insuredProducts(this, insuranceCompanyId, new MyObserver<InsuredProductBean>(this) {
            @Override
            public void onSuccess(InsuredProductBean insuredProductBean) {
                if (insuredProductBean != null) {
                    if (isRefresh) {
                        businesses.clear();
                        setDataList(insuredProductBean);
                        insuranceListAdapter.setNewData(businesses);
                    } else {
                        // A fresh list holds only this page's items, so addData appends just
                        // those and the adapter's own list is left intact.
                        businesses = new ArrayList<>();
                        setDataList(insuredProductBean);
                        insuranceListAdapter.addData(businesses);
                    }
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
     * 显示选择的保险公司
     */
    private void showSelectFarm(String name) {
        tvInsuranceSelect.setTextColor(ColorUtils.getColor(R.color.login_text));
        tvInsuranceSelect.setText(name);
    }

    /**
     * 创建一个底部dialog
     */
    private void selectDialog(List<?> list, String title) {
        // The picker opens on selectPosition. Each element is cast to InsuredCompanyBean in the
        // callback, so the list passed in must hold only that type.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, list, selectPosition, title, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object data) {
                // The drop-down icon is restored both when a row is picked and when the picker is
                // dismissed.
                ZhoDrawableUtils.setRightDrawable(mActivity, tvInsuranceSelect, 8, R.mipmap.drop_down);
                InsuredCompanyBean insuredCompanyBean = (InsuredCompanyBean) data;
                selectPosition = position;
                if (insuredCompanyBean != null) {
                    tvInsuranceSelect.setTextColor(ColorUtils.getColor(R.color.login_text));
                    tvInsuranceSelect.setText(insuredCompanyBean.getInsuranceCompanyName());
                    showSelectFarm(insuredCompanyBean.getInsuranceCompanyName());
                    // The id is stored before insuredProducts(true), so the reload uses the new
                    // company, and refresh mode drops the earlier rows.
                    insuranceCompanyId = insuredCompanyBean.getId();
                    insuredProducts(true);
                }

            }

            @Override
            public void onClickViewDismiss() {
                ZhoDrawableUtils.setRightDrawable(mActivity, tvInsuranceSelect, 8, R.mipmap.drop_down);
            }
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.tvGoInsurance:
                // position indexes adapter.getData(), which is the combined policy-then-business
                // list, so LoadShowActivity receives the id of the tapped row.
                InsuredProductBean.Business business = ((InsuredProductBean.Business) adapter.getData().get(position));
                LoadShowActivity.start(mActivity, business.getId());
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging stops once the loaded pages cover mTotalCount. For example, with mPageSize 10 and
        // mTotalCount 25, page 2 gives 20 < 25, so page 3 is requested; page 3 gives 30 >= 25, so
        // the no-more-data footer is shown.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo = mPageNo + 1;
            refreshData(false);
            // finishLoadMore runs as soon as the request is sent, so the footer closes before the
            // response arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        refreshData(true);
        // The refresh header is also closed right after the request starts rather than when data
        // returns.
        refreshLayout.finishRefresh();
    }
}
