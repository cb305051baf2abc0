/*
 * Shows the progress of one loan application, either right after a submission (extra "loanSuccess"
 * true) or for a record passed in "loanRefuseData". initViewsAndEvents fills the amount and date
 * header and asks the CreateStatusViewHelper singleton to build the status rows into
 * llLoanStatusLayout. The helper reports taps back through onViewClick, which leads to the cancel
 * dialog or to a re-check of the current loan. Cancelling, re-checking and the approved-loan
 * detail request all send loanOrderId, which is only filled on the record path. onDestroy releases
 * the helper and dialog singletons.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.CreateStatusViewHelper;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.text.DecimalFormat;

public class LoanApplicationStatusActivity extends BaseActivity implements CreateStatusViewHelper.OnLoanStatusViewListener{
    /**
     * Audit status copied from the record; 0, 2 and 3 add the term to the header, and 2 also
     * triggers a fresh detail request.
     */
    private int loanStatus;
    /**
     * When true, back navigation also closes the application screens that led here.
     */
    private boolean isLoanSuccess;
    private String loanOrderId;
    private TextView tvLoanAmount,tvLoanTime;
    private ConstraintLayout clLoanTimeLayout;
    private LinearLayout llLoanStatusLayout;
    /**
     * Only optional digits, so there is no grouping and no trailing zeros: 12.50 prints as "12.5"
     * and 10.0 as "10".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_loan_application_status;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        clLoanTimeLayout = findViewById(R.id.ConstraintLoanTime);
        tvLoanAmount = findViewById(R.id.tvLoanAmount);
        tvLoanTime = findViewById(R.id.tvLoanTime);
        llLoanStatusLayout = findViewById(R.id.llLoanStatusLayout);
        Intent intent = getIntent();
        LoanRecordList loanRecordList;
        // May be null; the success path still hands it to the helper, while the record path skips
        // all filling when it is null.
        loanRecordList = (LoanRecordList) intent.getSerializableExtra("loanRefuseData");
        isLoanSuccess = intent.getBooleanExtra("loanSuccess",false);
        // Success path: the date row is hidden and the helper builds the rows with the fixed
        // status 6 instead of the record's own status.
        if (isLoanSuccess){
            clLoanTimeLayout.setVisibility(View.GONE);
            initToolbar(getResources().getString(R.string.loan_hint67));
            CreateStatusViewHelper.getInstance().createLoanStatusView(llLoanStatusLayout, loanRecordList,6);
            CreateStatusViewHelper.getInstance().setOnLoanStatusViewListener(this);
        }else {
            initToolbar(getResources().getString(R.string.loan_record));
            clLoanTimeLayout.setVisibility(View.VISIBLE);
            if (loanRecordList != null){
                loanOrderId = loanRecordList.getId();
                loanStatus = loanRecordList.getAuditStatus();
                String applyTime = loanRecordList.getCreateTime();
                String loanPeriod = "";
                // The term only shows for statuses 0, 2 and 3; a loanTerm of 12 gives "(12个月)".
                if (loanStatus == 0 || 2 == loanStatus || 3 == loanStatus){
                    loanPeriod = "(" +loanRecordList.getLoanTerm()+"个月)";
                }
                // The label keeps its default color, the amount in 万元 uses the theme color and the
                // term uses login_text.
                SpanUtils.with(tvLoanAmount)
                        .append("贷款金额")
                        .append("\t¥" + decimalFormat.format(loanRecordList.getLoanAmount()) + "万元\t")
                        .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                        .append(loanPeriod)
                        .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                        .create();
                if (!TextUtils.isEmpty(applyTime)) {
                    // Keeps the date part before the first space and swaps dashes for slashes, so
                    // yyyy-MM-dd HH:mm:ss becomes yyyy/MM/dd.
                    String[] times = applyTime.split(" ");
                    String showTime = times[0].replace("-", "/");
                    tvLoanTime.setText(showTime);
                }
                // Status 2 fetches the detail from the server before building the rows; other
                // statuses build from the passed record.
                if (2 == loanStatus){
                    getLoanSuccessDeal();
                }else {
                    CreateStatusViewHelper.getInstance().createLoanStatusView(llLoanStatusLayout, loanRecordList,loanStatus);
                    CreateStatusViewHelper.getInstance().setOnLoanStatusViewListener(this);
                }
            }
        }
        // The toolbar arrow goes through the same path as the system back key.
        findViewById(R.id.ivReturnBack).setOnClickListener(v->backToolFragment());
    }

    @Override
    public void onBackPressedSupport() {
        backToolFragment();
    }

    /**
     * Finishes this screen, and on the success path also closes LoanApplicationActivity and
     * LoanableBanksActivity so the user does not land back in the application flow.
     */
    private void backToolFragment(){
        finish();
        if (isLoanSuccess){
            ActivityUtils.finishActivity(LoanApplicationActivity.class);
            ActivityUtils.finishActivity(LoanableBanksActivity.class);
        }
    }

    /**
     * Only the positive button acts; the negative button just leaves the dialog to the dialog
     * utility.
     */
    private void showCancelLoanDialog(){
        DialogUtils.getInstance().showCancelLoanDialog(mActivity, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onCancelLoan();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    private void onCancelLoan(){
        EnterpriseSideRequestUtils.cancelLoan(mActivity, loanOrderId, new MyObserver<SubmitLoanApplicationBean>(mActivity) {
            @Override
            public void onSuccess(SubmitLoanApplicationBean data) {
                ZhoRonToast.getInstance().showCenterText(getString(R.string.loan_hint62));
                // Closes the screen 1000 ms after the success toast instead of at once, so the
                // message appears before the screen goes away.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }

    /**
     * Asks the server for the approved loan's detail and rebuilds the rows with status 2 from the
     * reply; a null reply leaves the layout empty.
     */
    private void getLoanSuccessDeal(){
        EnterpriseSideRequestUtils.loanSuccessDeal(mActivity, loanOrderId, new MyObserver<LoanRecordList>(mActivity) {
            @Override
            public void onSuccess(LoanRecordList data) {
                if (data != null){
                    CreateStatusViewHelper.getInstance().createLoanStatusView(llLoanStatusLayout, data,loanStatus);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterImage(errorMsg,false);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are singletons, so they are released here to drop their hold on this
        // screen's views and dialogs.
        CreateStatusViewHelper.getInstance().onDestroyView();
        DialogUtils.getInstance().onDestroyInstance();
    }

    /**
     * Tap ids come from the helper: 1 always offers cancelling; 3 re-checks the loan when the
     * status is 1 and offers cancelling otherwise; any other id is ignored.
     */
    @Override
    public void onViewClick(int clickViewID, int auditStatus) {
        if (clickViewID == 1) {
            showCancelLoanDialog();
        }else if (clickViewID == 3){
            if (1 == auditStatus){
                checkCurrentLoanStatus();
            }else {
                showCancelLoanDialog();
            }
        }
    }
    /**
     * On a non-null reply, sets the shared preference "inType" to 2 before opening
     * FillInTheInformationActivity with the returned loan under "loanRefuseData"; a null reply
     * does nothing.
     */
    private void checkCurrentLoanStatus() {
        EnterpriseSideRequestUtils.checkCurrentLoanStatus(mActivity, loanOrderId, new MyObserver<LoanSubmitFirstBean.LoanBean>(mActivity) {
            @Override
            public void onSuccess(LoanSubmitFirstBean.LoanBean data) {
                if (data != null){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loanRefuseData", data);
                    intent.putExtras(bundle);
                    SPUtils.getInstance().put("inType",2);
                    intent.setClass(mActivity, FillInTheInformationActivity.class);
                    mActivity.startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }
}
