/*
 * Shows one tab of pending loan or underwriting applications for a farm and lets the user act on
 * each row. getInstance puts the mode, the status tab and the farm into the arguments, and
 * doBusiness reads them and builds the adapter. onResume triggers the first load and every later
 * reload through onRefreshOrLoadMoreData, which routes to the loan or the insurance list request.
 * Row clicks come back from the adapter into onLoanItemClickListener, which opens a dialog or a
 * screen. Each confirmed dialog sends one audit request, and each success reloads the list from
 * page 1, with paging state mPageNo, mPageSize and mTotalCount inherited from BaseListFragment.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnChargeBackInstructionsClickListener;
import com.norlenor.animalhusbandry.common.callback.OnSelectunderWritingTimeClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.dialog.ChargeBackInstructionsDialog;
import com.norlenor.animalhusbandry.common.dialog.SelectUnderWritingTimeDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan.ConfirmLoan3045Activity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.todo_list.LoanNeedActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo.LoanAndUnderwritingListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsurancePassBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceRefuseBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanAuditBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 贷款和承保
 */
public class LoanAndUnderwritingFragment extends BaseListFragment implements LoanAndUnderwritingListAdapter.OnTextViewOnClickListener {
    /**
     * Tab index from the arguments. Besides telling the adapter which tab it draws, it is sent as
     * the status filter of both list requests.
     */
    private int mFragmentIndex;
    /**
     * Farm, group and company ids sent with every list request. They keep these empty defaults
     * when no FarmInfo was passed.
     */
    private String mFarmId = "";
    private LoanAndUnderwritingListAdapter mListAdapter;
    private String groupCode = "";
    private String companyId = "";
    /**
     * True in loan mode, false in underwriting mode. It chooses both the list request and what the
     * reject and approve actions do.
     */
    private boolean isLoad;

    /**
     * index becomes the status filter, type selects loan (true) or underwriting (false), and info
     * supplies the farm ids that doBusiness reads back.
     */
    public static LoanAndUnderwritingFragment getInstance(int index, boolean type, FarmInfo info) {
        LoanAndUnderwritingFragment loanAndUnderwritingFragment = new LoanAndUnderwritingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        /**
         * 区分贷款和承保
         * true:贷款
         * false:承保
         */
        bundle.putBoolean("is_loan", type);
        bundle.putParcelable("data", info);
        loanAndUnderwritingFragment.setArguments(bundle);
        return loanAndUnderwritingFragment;
    }

    @Override
    public void onRefreshOrLoadMoreData(boolean isLoadMore) {
        // true is a refresh, which replaces the list, so it starts again from the first page.
        if (isLoadMore) mPageNo = 1;
        // Both branches send the same tab index as the status, so one fragment class serves every
        // tab of either kind.
        if (isLoad) {
            getLoan3045List(isLoadMore, mFragmentIndex);
        } else {
            getInsurance3045List(isLoadMore, mFragmentIndex);
        }
    }

    /**
     * Turns a day string into a day-and-time string for the pass request. The day is parsed as
     * yyyy-MM-dd and printed with a time of 00:00:00. Text that does not parse is caught, and the
     * method returns an empty string instead of throwing.
     */
    public static String formatDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate1 = "";
        try {
            Date date = sdf.parse(strDate);
            strDate1 = sdf1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate1;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // A missing flag defaults to false, so the fragment falls back to underwriting mode.
        isLoad = getArguments().getBoolean("is_loan", false);
        mFragmentIndex = getArguments().getInt("index");
        FarmInfo farmInfo = getArguments().getParcelable("data");
        // The adapter starts empty and nothing is requested here; the first load happens in
        // onResume.
        mListAdapter = new LoanAndUnderwritingListAdapter(new ArrayList<>(), isLoad, mFragmentIndex);
        mListAdapter.setOnTextViewOnClickListener(this);
        mRecyclerView.setAdapter(mListAdapter);
        EmptyViewUtils.bindEmptyView(_mActivity, mListAdapter);
        // Without FarmInfo the three ids keep their empty defaults and are still sent that way.
        if (null != farmInfo) {
            mFarmId = farmInfo.getFarmId();
            groupCode = farmInfo.getGroupCode();
            companyId = farmInfo.getCompanyId();
        }
    }

    //获取承保信息列表
    private void getInsurance3045List(final boolean isLoadMore, int insuranceStatus) {
        // insuranceStatus is the tab index passed on from onRefreshOrLoadMoreData.
        EnterpriseSideRequestUtils.getInsurance3045List(_mActivity, mFarmId, groupCode, companyId, mPageNo, mPageSize, insuranceStatus, new MyObserver<List<InsuredList3045Bean>>(_mActivity) {
            @Override
            public void onSuccess(List<InsuredList3045Bean> bean) {
                // an empty answer empties the list too, so a reviewed last application leaves it
                if (bean == null) bean = new ArrayList<>();
                // Here isLoadMore true means a refresh: the old rows are dropped and the response
                // becomes the whole list. False appends the response as the next page.
                if (isLoadMore) {
                    mListAdapter.getData().clear();
                    mListAdapter.setNewData(bean);
                } else {
                    mListAdapter.addData(bean);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // The total is kept for the base class's paging; a missing page bean leaves the
                // previous total in place.
                if (null != pageBean) mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Only a failed next-page load steps mPageNo back, never below 1, so that same
                // page is asked for again. A failed refresh leaves the page number alone and the
                // old rows on screen.
                if (!isLoadMore && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    //获取贷款信息列表
    private void getLoan3045List(final boolean isLoadMore, int status) {
        // Same paging rules as the underwriting list, but here the status comes before the page
        // number in the argument order.
        EnterpriseSideRequestUtils.getLoan3045List(_mActivity, mFarmId, groupCode, companyId, status, mPageNo, mPageSize, new MyObserver<List<InsuredList3045Bean>>(_mActivity) {
            @Override
            public void onSuccess(List<InsuredList3045Bean> bean) {
                if (isLoadMore) {
                    mListAdapter.getData().clear();
                    mListAdapter.setNewData(bean);
                } else {
                    mListAdapter.addData(bean);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (null != pageBean) mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (!isLoadMore && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    //退回补充资料dialog 编辑框合拒绝原因
    private void onChargeBackDialog(String editHint, boolean isGoBack, String orderId, String title) {
        //填写退回原因框
        new ChargeBackInstructionsDialog(_mActivity)
                .setShowTitle(true)
                .setCancelableThat(false)
                .setHintEditText(editHint)
                .setHitTitle(title)
                .setNegativeButton(StringUtils.getString(R.string.cancel))
                .setPositiveButton(StringUtils.getString(R.string.confirm))
                .setOnChargeBackInstructionsClickListener(new OnChargeBackInstructionsClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, String editText) {
                        // The order id and the typed reason go into one request body; isGoBack
                        // then picks the request and the success message.
                        InsuranceRefuseBean insuranceRefuseBean = new InsuranceRefuseBean(orderId, editText);
                        insuranceRefuseOrGoBack(insuranceRefuseBean, isGoBack);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    public void onLoanItemClickListener(int state, int position) {
        // position indexes the adapter's current rows, so it must refer to the same list that drew
        // the clicked row.
        InsuredList3045Bean bean = mListAdapter.getData().get(position);
        // State 1 leads to a reject flow, 2 to the loan confirm screen or the underwriting date
        // dialog, and 3 to LoanNeedActivity. Any other value falls through with no action.
        switch (state) {
            case 1://拒绝
                if (isLoad) {
                    //审批拒绝
                    reviewRejection(bean.getId());
                } else {
                    // Underwriting rejection asks for a reason first and sends it with isGoBack
                    // false, so the reject request and its message are used.
                    onChargeBackDialog("请输入拒绝原因", false, bean.getId(), "拒绝原因");
                }
                break;
            case 2:
                if (isLoad) {
                    // No loan approval is sent from here; the confirm screen receives the farm id
                    // and the order id.
                    ConfirmLoan3045Activity.start(_mActivity, bean.getFarmId(), bean.getId());
                } else {
                    selectInsuredPassDialog(bean.getId());
                }
                break;
            case 3:
                // The mode is written to shared preferences under is_loan as well as passed to
                // LoanNeedActivity directly.
                SPUtils.getInstance().put("is_loan", isLoad);
                LoanNeedActivity.start(_mActivity, bean.getId(), isLoad, mFragmentIndex);
                break;
        }
    }

    //选择承保开始date日期
    private void selectInsuredPassDialog(String orderId) {
        SelectUnderWritingTimeDialog selectUnderWritingTimeDialog = new SelectUnderWritingTimeDialog(_mActivity, _mActivity, new OnSelectunderWritingTimeClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, String startTime, String endTime) {
                // Both chosen times go through formatDate, so a time that fails to parse is sent
                // as an empty string.
                InsurancePassBean insurancePassBean = new InsurancePassBean(orderId, formatDate(startTime), formatDate(endTime));
                insurancePass(insurancePassBean);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
        selectUnderWritingTimeDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, which includes coming back
        // from the screens opened by states 2 and 3.
        onRefreshOrLoadMoreData(true);
    }


    //承保拒绝/退回补充资料
    private void insuranceRefuseOrGoBack(InsuranceRefuseBean insuranceRefuseBean, boolean isGoBack) {
        EnterpriseSideRequestUtils.insuranceRefuseOrGoBack(_mActivity, insuranceRefuseBean, isGoBack, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object bean) {
                // isGoBack only picks the message; the list is refreshed from page 1 either way.
                if (isGoBack) {
                    ZhoRonToast.getInstance().showCenterText("已成功退回补充资料");
                } else {
                    ZhoRonToast.getInstance().showCenterText("审批拒绝已成功");
                }
                onRefreshOrLoadMoreData(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    //贷款审批拒绝
    private void reviewRejection(String id) {
        //确认审核拒绝
        final CenteringPromptDialog centeringPromptDialog = new CenteringPromptDialog(_mActivity)
                .setContent("是否确认审核拒绝？")
                .setShowTitle(false)
                .setCancelableThat(false)
                .setPositiveButton("确认")
                .setNegativeButton("取消");
        centeringPromptDialog.setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                // 4 is the status this reject path sends with the loan id. Loan approval goes
                // through ConfirmLoan3045Activity instead.
                LoanAuditBean loanAuditBean = new LoanAuditBean(id, 4);
                loanAudit(loanAuditBean);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
        centeringPromptDialog.show();
    }

    //贷款审核
    private void loanAudit(LoanAuditBean loanAuditBean) {
        // This request only runs after the user confirms the prompt in reviewRejection.
        EnterpriseSideRequestUtils.loanAudit(_mActivity, loanAuditBean, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object bean) {
                ZhoRonToast.getInstance().showCenterText("成功");
                // Success reloads from page 1 so the reviewed loan's new state shows.
                onRefreshOrLoadMoreData(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    //承保同意
    private void insurancePass(InsurancePassBean insuranceRefuseOrGoBackBean) {
        // Success shows a message and reloads from page 1. Failure only shows the server's message
        // and leaves the list as it is.
        EnterpriseSideRequestUtils.insurancePass(_mActivity, insuranceRefuseOrGoBackBean, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object bean) {
                ZhoRonToast.getInstance().showCenterText("承保成功");
                onRefreshOrLoadMoreData(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }
}
