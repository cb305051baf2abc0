/*
 * Collects the SMS code that confirms closing the logged-in account. As soon as the views are set
 * up, it requests a code for the login mobile, which is RSA-encrypted and tagged with the
 * operation "unsubscribe". It also shows a prompt containing that mobile after it passes through
 * UserInfoUtils.hitMobile. The code view's callbacks keep verificationCode and isEditFinish
 * current and restyle the confirm button on each change. A confirm tap sends the code for checking
 * only once entry is complete. On success it opens LogoutSucceededActivity with the "phone" extra
 * this screen was started with.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.VerificationCodeView;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

/**
 * Description：输入验证码
 */
public class GetVerificationCodeActivity extends BaseActivity {

    /**
     * verificationCode holds the latest text from the code view. employeeMobile is the "phone"
     * extra, which is only passed on and is separate from the login mobile used for the SMS
     * request.
     */
    private String verificationCode, employeeMobile;
    private TextView tvSendVerificationCode;
    private VerificationCodeView vcVerificationCode;
    private ShapeTextView tvConfirm;
    /**
     * True only after the code view reports onComplete. Any later edit resets it, which greys the
     * confirm button and also blocks the check request.
     */
    private boolean isEditFinish;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_verification_code;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Logout));
        tvSendVerificationCode = findViewById(R.id.tvSendVerificationCode);
        vcVerificationCode = findViewById(R.id.vcVerificationCode);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(onClickListener);

        Intent intent = getIntent();
        // This may be null when the extra is absent. It is forwarded unchanged to
        // LogoutSucceededActivity as its "phone" extra.
        employeeMobile = intent.getStringExtra("phone");

        String mMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        mMobile = UserInfoUtils.hitMobile(mMobile);
        tvSendVerificationCode.setText(StringUtils.getString(R.string.Send_verification_code, mMobile));

        //验证码文本改变监听
        vcVerificationCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Every partial edit clears the flag, so deleting a digit after completion
                // disables confirm again until the code is complete once more.
                isEditFinish = false;
                verificationCode = content;
                changeConfirmButtonStatus();
            }

            @Override
            public void onComplete(View view, String content) {
                isEditFinish = true;
                verificationCode = content;
                changeConfirmButtonStatus();
            }
        });


        String mobile = UserInfoUtils.getUserLoginInfo().getMobile();
        CaptchaBean bean = new CaptchaBean();
        // The mobile is encrypted before it goes into the request. The SMS request fires once each
        // time initViewsAndEvents runs, without any tap from the user.
        bean.setMobile(RSAEncryptUtils.rsaEncryptCode(mobile));
        bean.setOperation("unsubscribe");
        getCaptchaCode(bean);
    }

    /**
     * 获取验证码
     */
    private void getCaptchaCode(CaptchaBean bean) {
        EnterpriseSideRequestUtils.getCaptcha(this, bean, new MyObserver<UserDataBean>(this) {
            @Override
            public void onSuccess(UserDataBean userDataBean) {
                ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.sms_get_success), true);
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterImage(msg, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 改变提交已否点击的状态
     */
    private void changeConfirmButtonStatus() {
        // Text colour and background both follow isEditFinish: white on green when the code is
        // complete, grey on light grey otherwise. Only the look changes here; whether a tap does
        // anything is decided in onViewClick.
        tvConfirm.getTextColorBuilder()
                .setTextColor(ColorUtils.getColor(isEditFinish ? R.color.white : R.color.line_999999))
                .intoTextColor();
        tvConfirm.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(isEditFinish ? R.color.color_00B306 : R.color.color_FFEEEEEE))
                .intoBackground();
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // An incomplete code only shows the hint toast and sends nothing.
            if (isEditFinish) {
                checkCodeLogOut(verificationCode);
            } else {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_sms_code));
            }
        }
    }

    /**
     * 验证验证码
     */
    private void checkCodeLogOut(String code) {
        EnterpriseSideRequestUtils.checkCodeLogOut(this, code, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object object) {
                // Only a successful check moves on to the next screen. A failure just shows the
                // server message and leaves the user here to retry.
                LogoutSucceededActivity.start(mActivity, employeeMobile);
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterImage(msg, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }
}
