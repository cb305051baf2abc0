/*
 * Screen that starts account cancellation. It shows the cancellation notice with the user's mobile
 * number passed through UserInfoUtils.hitMobile, and on "next step" it asks the server whether the
 * account may be cancelled. Success opens a confirmation dialog. Choosing to continue there
 * fetches the employee list and goes to the verification-code screen when the list is empty or to
 * the designated-account screen otherwise, while the other button closes this screen. Any failure
 * of the check shows the server's message in a tip dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EmployeeList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.List;

public class AccountCancellationActivity extends BaseActivity {
    private TextView tvCancellationNotice;
    private TextView tvLogoutReminderText;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Logout));

        tvCancellationNotice = findViewById(R.id.tvCancellationNotice);
        tvLogoutReminderText = findViewById(R.id.tvLogoutReminderText);
        // Reads the stored login info; its mobile value is put into the Cancellation_notice format
        // string.
        String mobile = UserInfoUtils.hitMobile(UserInfoUtils.getUserLoginInfo().getMobile());
        tvCancellationNotice.setText(StringUtils.getString(R.string.Cancellation_notice, mobile));

        findViewById(R.id.tvNextStep).setOnClickListener(onClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        // Only the next-step view is wired to onClickListener, so it is the only id handled.
        if (v.getId() == R.id.tvNextStep) {
            onCheckAccount();
        }
    }

    private void onCheckAccount() {
        // Cancellation is offered only on success; every failure code, not only a linked-order
        // refusal, goes to the tip dialog with its message.
        EnterpriseSideRequestUtils.onCheckAccount(mActivity, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                onShowAccountCancellationDialog();
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                onShowHaveOrderDialog(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void getEmployeeList() {
        // Called only from the continue button of the confirmation dialog, after the server check
        // has passed.
        EnterpriseSideRequestUtils.getEmployeeList(mActivity, new MyObserver<List<EmployeeList>>(mActivity) {
            @Override
            public void onSuccess(List<EmployeeList> data) {
                // A null list neither navigates nor shows anything, so the user stays on this
                // screen.
                if (data != null) {
                    if (data.isEmpty()) {
                        ActivityUtils.startActivity(GetVerificationCodeActivity.class);
                    } else {
                        //有授权账号，去指定账号
                        ActivityUtils.startActivity(DesignatedAccountActivity.class);
                    }
                }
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
     * 有关联订单，不能注销
     */
    private void onShowHaveOrderDialog(String message) {
        String title = StringUtils.getString(R.string.Reminder);
        String confirmText = StringUtils.getString(R.string.ok_know);
        // The confirm listener adds no action of its own.
        DialogUtils.getInstance().showCenterTipDialog(mActivity, title, message, confirmText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 账号注销提示dialog
     */
    private void onShowAccountCancellationDialog() {
        String reminder = StringUtils.getString(R.string.Reminder);
        String cautiousProceed = StringUtils.getString(R.string.Proceed_with_caution);
        String goContinue = StringUtils.getString(R.string.go_continue);
        String operationError = StringUtils.getString(R.string.Operation_error);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, reminder, cautiousProceed, goContinue, operationError, new OnCenteringPromptClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {//继续注销
                getEmployeeList();
            }

            @Override
            public void onPositiveClick(Dialog dialog) {//返回上级
                // Ends this screen, and no cancellation request is made.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the shared DialogUtils instance is reset once this
        // screen is gone.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
