/*
 * Lets the logged-in user set a new password using an SMS code sent to the number already on the
 * account. At start the stored mobile is read once into currentPhone and shown masked. The send
 * control requests a "resetPassword" code for that stored number and, on success, runs a 60-second
 * countdown on the shared RxTimerTaskUtils timer. Confirm checks the code and password, sends an
 * RSA-encrypted ResetPasswordBean, and after one second clears user data and opens
 * InputPwdActivity for the same number, closing every other screen. The password field is checked
 * as it changes.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.shape.view.ShapeButton;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText;
import com.norlenor.animalhusbandry.login.activity.InputPwdActivity;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class ChangePwdActivity extends BaseActivity {

    private SmartFilterEditText editPassword;

    private AppCompatTextView tvSendCode;

    private ImageView eye;
    private ShapeButton confirm;

    private SmartFilterEditText smsCode;
    private TextView tvPhoneNumberShow;
    private TextView tvPwdError;
    private boolean isHideFirst = true;
    /**
     * Kept from init so the number is still at hand after UserInfoUtils.clear() runs on success.
     */
    private String currentPhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.change_pwd_title));
        smsCode = findViewById(R.id.et_sms);
        editPassword = findViewById(R.id.et_pwd);
        tvPwdError = findViewById(R.id.tv_pwd_err);
        tvPhoneNumberShow = findViewById(R.id.tv_phone_show);
        tvSendCode = findViewById(R.id.tvSMSCode);
        eye = findViewById(R.id.iv_eye);
        confirm = findViewById(R.id.btn_confirm);
        tvSendCode.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);
        eye.setOnClickListener(onClickListener);
        currentPhone = UserInfoUtils.getUserLoginInfo().getMobile();
        // The number is shown through UserInfoUtils.hitMobile inside the show_phone format rather
        // than in full.
        String showPhone=String.format(StringUtils.getString(R.string.show_phone),UserInfoUtils.hitMobile(currentPhone));
        tvPhoneNumberShow.setText(showPhone);
        // Only the password field gets a live check; the code is checked only on confirm.
        checkInputContent(editPassword);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvSMSCode:
                CaptchaBean loginByPhone = new CaptchaBean();
                // No number is typed on this screen; the code always goes to the stored mobile,
                // RSA-encrypted, under the "resetPassword" operation.
                loginByPhone.setMobile(RSAEncryptUtils.rsaEncryptCode(UserInfoUtils.getUserLoginInfo().getMobile()));
                loginByPhone.setOperation("resetPassword");
                EnterpriseSideRequestUtils.getCaptcha(this, loginByPhone, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.sms_get_success), true);
                        onCountdown(60);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorInfo) {
                        // Failures show the fixed sms_get_failed text rather than the server's
                        // error text, and no countdown starts.
                        ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.sms_get_failed), false);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
                break;
            case R.id.btn_confirm:
                String code = smsCode.getText().toString();
                String originPwd = editPassword.getText().toString();
                boolean isEmpty = TextUtils.isEmpty(code);
                int codeLength = smsCode.length();
                // Only a code of exactly four characters passes; an empty code has length 0, so
                // the length test already rejects it.
                if (codeLength != 4 || isEmpty) {
                    ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.sms_hint), false);
                    return;
                }

                int pwdLength = originPwd.length();
                // Length bounds are inclusive, so "abcde" (5) is rejected and a password of 6 to
                // 20 characters passes.
                if (TextUtils.isEmpty(originPwd) || pwdLength < 6 || pwdLength > 20) {
                    ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.pwd_hint), false);
                    return;
                }

                ResetPasswordBean passwordBean = new ResetPasswordBean();
                // The password and the stored mobile are RSA-encrypted; the code is sent as typed.
                passwordBean.setPassword(RSAEncryptUtils.rsaEncryptCode(originPwd));
                passwordBean.setMobile(RSAEncryptUtils.rsaEncryptCode(UserInfoUtils.getUserLoginInfo().getMobile()));
                passwordBean.setCode(code);
                EnterpriseSideRequestUtils.resetPwd(this, passwordBean, new MyObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                        ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.reset_pwd_success), true);
                        // The one-second delay keeps the success toast visible before the screen
                        // changes.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // User data is cleared first, and the login screen is then opened
                                // with currentPhone captured at init rather than with stored login
                                // info read after the clear. Every activity except
                                // InputPwdActivity is then finished, and this one last.
                                UserInfoUtils.clear();
                                InputPwdActivity.start(mActivity,currentPhone);
                                ActivityUtils.finishOtherActivities(InputPwdActivity.class);
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorInfo) {
                        ZhoRonToast.getInstance().showCenterImage(errorInfo, false);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
                break;
            case R.id.iv_eye:
                // True means the password is masked; a click shows it with the open-eye icon, and
                // the next click masks it again with the closed-eye icon.
                if (isHideFirst) {
                    eye.setImageResource(R.mipmap.eye_open);
                    //设置EditText文本为可见的
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    editPassword.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    eye.setImageResource(R.mipmap.eye_close);
                    //设置EditText文本为隐藏的
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    editPassword.setTransformationMethod(method2);
                    isHideFirst = true;
                }
                // Moving the selection to the text length puts the cursor back at the end after
                // the transformation changes.
                int mPasswordLength = editPassword.getText().toString().length();
                editPassword.setSelection(mPasswordLength);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }

    private void checkInputContent(EditText et) {
        et.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the trimmed text, handing the error view, hint text
                // and eye icon to the inherited checkUserPassword.
                String inputText = et.getText().toString().trim();
                checkUserPassword(tvPwdError,inputText,StringUtils.getString(R.string.pwd_hint),eye);
            }
        });
    }

    /**
     * 计数器
     */
    private void onCountdown(int sec) {
        // Each tick writes the remaining seconds, e.g. "60s", and keeps the send control
        // unclickable; on finish the reacquire text returns and the control can be tapped again.
        // onDestroy cancels this shared timer.
        RxTimerTaskUtils.getInstance().onCountdownTime(sec, new RxTimerTaskUtils.OnDisposableListener() {
            @Override
            public void onCountingDown(int sec) {
                tvSendCode.setText((sec) + "s");//更改文字
                tvSendCode.setClickable(false);
            }

            @Override
            public void onCountdownFinish() {
                tvSendCode.setText(StringUtils.getString(R.string.reacquire));//更改文字
                tvSendCode.setClickable(true);
            }
        });
    }
}
