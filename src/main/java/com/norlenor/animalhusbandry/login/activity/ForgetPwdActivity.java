/*
 * Resets a forgotten password for the account whose phone number or email arrives in the "phone"
 * intent extra. The screen shows that identifier masked and lets the user request an SMS code. A
 * successful request starts a 60-second countdown that keeps the get-code button unclickable. The
 * user then submits a 4-character code and a 6–20 character password. The password and identifier
 * are sent RSA-encrypted, the code in plain text. On success the screen waits one second, opens
 * InputPwdActivity and finishes. Text watchers show live error hints, and the countdown timer is a
 * shared singleton that onDestroy cancels.
 */
package com.norlenor.animalhusbandry.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class ForgetPwdActivity extends BaseActivity {

    private TextView tvGetCode;
    private TextView tvVerificationCodeError;
    private TextView tvPasswordError;
    private EditText editVerificationCode;
    private EditText editPassword;
    private TextView tvPhoneNum;
    /**
     * Comes from the "phone" extra and may hold an email, as the display code checks. It is shown
     * masked, passed on unencrypted when navigating, and RSA-encrypted in every request.
     */
    private String phoneNumber;
    private ImageView iv_eye;
    /**
     * Starts true, so the first tap on the eye icon reveals the password and the next tap masks it
     * again.
     */
    private boolean isHideFirst = true;//判断是否隐藏，true为隐藏


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.find_pwd));
        tvVerificationCodeError = findViewById(R.id.tv_error_verification_code);
        tvPasswordError = findViewById(R.id.tv_error_pwd);
        tvPhoneNum = findViewById(R.id.tvPhoneNum);
        editVerificationCode = findViewById(R.id.et_verification_code);
        editPassword = findViewById(R.id.et_new_pwd);
        tvGetCode = findViewById(R.id.get_verification_code);
        tvGetCode.setOnClickListener(onClickListener);

        findViewById(R.id.btn_complete).setOnClickListener(onClickListener);
        iv_eye = findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(onClickListener);
        phoneNumber = getIntent().getStringExtra("phone");

        String show = getString(R.string.show_phone);
        // Fills the show_phone template with the masked identifier: hideEmail when the value is an
        // email, hitMobile otherwise.
        String showPhone = String.format(show, RegexUtils.isEmail(phoneNumber) ? UserInfoUtils.hideEmail(phoneNumber) : UserInfoUtils.hitMobile(phoneNumber));
        tvPhoneNum.setText(showPhone);

        // The tag picks the validator the watcher runs: 1 for the password, 2 for the SMS code.
        checkInputContent(editPassword, 1);
        checkInputContent(editVerificationCode, 2);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:

                if (isHideFirst) {
                    iv_eye.setImageResource(R.drawable.icon_mine_password_open);
                    HideReturnsTransformationMethod instance = HideReturnsTransformationMethod.getInstance();
                    editPassword.setTransformationMethod(instance);
                    isHideFirst = false;
                } else {
                    iv_eye.setImageResource(R.drawable.icon_mine_password_close);
                    PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                    editPassword.setTransformationMethod(instance);
                    isHideFirst = true;
                }
                // 切换后将EditText光标置于末尾
                int length = editPassword.getText().toString().length();
                // Uses the current text length, so the selection index is always within the text,
                // whether empty or full.
                editPassword.setSelection(length);


                break;
            case R.id.get_verification_code:

                CaptchaBean captchaBean = new CaptchaBean();
                captchaBean.setMobile(RSAEncryptUtils.rsaEncryptCode(phoneNumber));
                // The operation string tells the captcha endpoint which flow the code is for; the
                // identifier is encrypted like in the reset request.
                captchaBean.setOperation("resetPassword");
                EnterpriseSideRequestUtils.getCaptcha(this, captchaBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onSuccess(UserDataBean result) {
                        ZhoRonToast.getInstance().showCenterImage(getString(R.string.sms_get_success), true);
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the button clickable for an immediate retry.
                        onCountdown(60);
                    }

                    @Override
                    public void onFailure(int code, Throwable error, String msg) {
                        ZhoRonToast.getInstance().showCenterImage(getString(R.string.sms_get_failed), false);
                    }
                });

                break;
            case R.id.btn_complete:

                String strCode = editVerificationCode.getText().toString();
                String strPwd = editPassword.getText().toString();
                // Exactly 4 characters are required, for example "123" and "12345" are both
                // rejected. The check uses the untrimmed text, unlike the live hint in checkSms.
                if (strCode.length() != 4) {
                    ZhoRonToast.getInstance().showCenterText(getString(R.string.sms_hint));
                    return;
                }

                int length1 = strPwd.length();
                // The bounds are inclusive: a 5-character password is rejected, while 6 and 20 are
                // accepted.
                if (TextUtils.isEmpty(strPwd) || length1 < 6 || length1 > 20) {
                    ZhoRonToast.getInstance().showCenterText(getString(R.string.pwd_hint));
                    return;
                }

                ResetPasswordBean pwdBean = new ResetPasswordBean();
                // The password and identifier are encrypted, but the SMS code is sent as typed.
                pwdBean.setPassword(RSAEncryptUtils.rsaEncryptCode(strPwd));
                pwdBean.setMobile(RSAEncryptUtils.rsaEncryptCode(phoneNumber));
                pwdBean.setCode(strCode);
                EnterpriseSideRequestUtils.resetPwd(this, pwdBean, new MyObserver<Object>(this) {
                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        ZhoRonToast.getInstance().showCenterImage(getString(R.string.reset_pwd_success), true);

                        // The 1000 ms delay keeps the success toast on screen before navigating.
                        // finish() removes this screen so back does not return to the reset form.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputPwdActivity.start(mActivity, phoneNumber);
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(int code, Throwable error, String msg) {
                        // Shows the server's message as is, instead of a fixed string.
                        ZhoRonToast.getInstance().showCenterImage(msg, false);
                    }
                });

                break;
        }
    }

    /*
     * 60s倒计时
     */

    @SuppressLint("SetTextI18n")
    private void onCountdown(int countdown) {
        // The singleton timer calls onCountingDown with the remaining seconds, for example "59s".
        // Each tick re-disables the button. onCountdownFinish restores the reacquire text and
        // clickability.
        RxTimerTaskUtils.getInstance().onCountdownTime(countdown, new RxTimerTaskUtils.OnDisposableListener() {
            @Override
            public void onCountingDown(int countdown) {
                tvGetCode.setText(countdown + "s");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onCountdownFinish() {
                tvGetCode.setText(StringUtils.getString(R.string.reacquire));
                tvGetCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared timer so its callbacks stop touching this destroyed activity's views.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }

    /**
     * Attaches a watcher that re-reads the trimmed text from et on every change. Leading or
     * trailing spaces therefore never count toward the validators.
     */
    private void checkInputContent(EditText et, int tag) {
        et.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String etText = et.getText().toString().trim();
                if (tag == 1) {
                    checkUserPassword(tvPasswordError, etText, getStringText(R.string.pwd_hint), iv_eye);
                } else if (tag == 2) {
                    checkSms(etText);
                }
            }
        });
    }

    /**
     * An empty field hides the hint so an untouched field is not flagged. Otherwise the hint is
     * shown for any length other than 4, for example "12" shows it and "1234" hides it.
     */
    private void checkSms(String sms) {
        if (TextUtils.isEmpty(sms)) {
            tvVerificationCodeError.setVisibility(View.GONE);
            return;
        }

        if (sms.length() == 4) {
            tvVerificationCodeError.setVisibility(View.GONE);
        } else {
            tvVerificationCodeError.setVisibility(View.VISIBLE);
            tvVerificationCodeError.setText(R.string.login_hint_sms_code);
        }
    }
}
