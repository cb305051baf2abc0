/*
 * Performs the final step of closing an account and offers a list of five cancellation reasons.
 * Tapping a reason first submits it with the login mobile, and on success cancels the account for
 * the "phone" extra. Tapping back cancels at once without a reason. Both paths end in
 * cancelAccountUrl, which stores the loginPersonIsFarm preference from the user's destination
 * type, calls UserInfoUtils.gotoLogin and shows the closing toasts. The loading dialog opened
 * before the first request stays up across the chained calls. It is dismissed by whichever
 * callback ends the chain.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.ReasonOfCancelAdapter;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 注销成功
 */
public class LogoutSucceededActivity extends BaseActivity implements ReasonOfCancelAdapter.OnReasonItemClickListener {

    private String employeeMobile;
    private ReasonOfCancelAdapter reasonOfCancelAdapter;
    private RecyclerView rvCancelReasonView;

    /**
     * Static launcher. The phone argument is what initViewsAndEvents reads back into
     * employeeMobile.
     */
    public static void start(Context mActivity, String phone) {
        Intent intent = new Intent(mActivity, LogoutSucceededActivity.class);
        intent.putExtra("phone", phone);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logout_succeeded;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Logout_succeeded));
        Intent intent = getIntent();
        employeeMobile = intent.getStringExtra("phone");
        rvCancelReasonView = findViewById(R.id.rvCancelReasonView);
        rvCancelReasonView.setLayoutManager(new LinearLayoutManager(mActivity));
        // A 1-unit divider in the shadow colour is drawn between reason rows.
        rvCancelReasonView.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.shadowColor), 1));
        reasonOfCancelAdapter = new ReasonOfCancelAdapter(mActivity, getReasonList());
        rvCancelReasonView.setAdapter(reasonOfCancelAdapter);

        reasonOfCancelAdapter.setOnReasonItemClickListener(this::onItemClick);
    }


    /**
     * Builds a new list on each call. onItemClick relies on it having the same order as the list
     * handed to the adapter, because it maps a tapped position back to its text.
     */
    private List<String> getReasonList() {
        return Arrays.asList(StringUtils.getString(R.string.Difficulty_using_the_product),
                StringUtils.getString(R.string.This_is_a_redundant_account),
                StringUtils.getString(R.string.non_line_related),
                StringUtils.getString(R.string.Privacy_Concerns),
                StringUtils.getString(R.string.other));
    }

    @Override
    public void onLeftBackClickListener() {
        // Back does more than close the screen: it cancels the account with no reason. isLoginOut
        // true selects the plain success toast.
        showLoadDialog();
        cancelAccountUrl(employeeMobile, true);
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 to 4 pick one of the five strings; for example, position 3 yields the
        // Privacy_Concerns text.
        String reason = getReasonList().get(position);
        reasonForCancellation(reason);
    }


    /**
     * 提交注销原因
     */
    private void reasonForCancellation(String reason) {
        // The dialog is shown here and closed by the callback that ends the submit-then-cancel
        // chain.
        showLoadDialog();
        String mobile = UserInfoUtils.getUserLoginInfo().getMobile();
        EnterpriseSideRequestUtils.reasonForCancellation(this, reason, mobile, new MyObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object object) {
                // The dialog is not dismissed here because the cancel request continues the same
                // flow. cancelAccountUrl's callbacks close it.
                cancelAccountUrl(employeeMobile, false);
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterImage(msg, false);
                // On failure the chain stops here: the account is not cancelled, and the dialog is
                // closed.
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 注销当前账号
     */
    private void cancelAccountUrl(String employeeMobile, boolean isLoginOut) {
        EnterpriseSideRequestUtils.cancelAccountUrl(this, employeeMobile, new MyObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object object) {
                dismissLoadDialog();
                // Type 5 stores true; types 6, 7 and 8 store false. Any other value leaves the
                // saved loginPersonIsFarm as it was. The preference is written before gotoLogin is
                // called.
                int userType = UserInfoUtils.getUserLoginInfo().getDestinationTypeId();
                if (5 == userType) {
                    SPUtils.getInstance().put("loginPersonIsFarm", true);
                } else if (6 == userType) {
                    SPUtils.getInstance().put("loginPersonIsFarm", false);
                } else if (7 == userType) {
                    SPUtils.getInstance().put("loginPersonIsFarm", false);
                } else if (8 == userType) {
                    SPUtils.getInstance().put("loginPersonIsFarm", false);
                }
                UserInfoUtils.gotoLogin();
                // When a reason was given, the thanks toast shows first and the success toast
                // follows 1500 ms later on the UI thread. When there is no reason, only the
                // success toast shows.
                if (isLoginOut) {
                    ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.Logout_succeeded), true);
                } else {
                    ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.Thank_you_for_your_suggestion), R.mipmap.icon_thanks_hint);
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.Logout_succeeded), true);
                        }
                    }, 1500);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterImage(msg, false);
                // A failed cancel leaves the user on this screen with the server message and no
                // loading dialog.
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }
}
