/*
 * Lets the logged-in user move their account to a new mobile number, confirmed by an SMS code and
 * the account password. The current number comes from UserInfoUtils and is shown at start. Tapping
 * the send control asks the server for a "resetMobile" code for the typed number and starts a
 * 60-second countdown on that control. Confirm checks the number, the code and the password,
 * RSA-encrypts both numbers and the password into a ResetPhone request, and on success returns to
 * login after one second. The countdown runs on the shared RxTimerTaskUtils instance, which
 * onDestroy cancels.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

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
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ResetPhone;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class ChangePhoneActivity extends BaseActivity {

    private EditText etNewPwd;
    private Button btnConfirm;
    private ClearEditText editPhoneNumber;
    private EditText editSmsCode;
    private AppCompatTextView tvSendCode;
    private TextView tv_sms_err;
    private TextView tvPasswordError;
    private ImageView ivEyeOpen;
    /**
     * True while the new-password field is masked; each eye click flips it and swaps the icon to
     * match.
     */
    private boolean isHideFirst = true;
    private int justTag = 1;
    private TextView tvCurrentPhone;
    private TextView tvMobileError;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chang_phone;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The three clickable views get the inherited onClickListener, whose clicks arrive in
        // onViewClick below; the current number is shown unmasked inside the change_phone_hint
        // format.
        initToolbar(StringUtils.getString(R.string.change_phone));
        btnConfirm = findViewById(R.id.btn_confirm);
        tvCurrentPhone = findViewById(R.id.tvCurrentPhone);
        tvSendCode = findViewById(R.id.tvSMSCode);
        tvPasswordError = findViewById(R.id.tv_pwd_err);
        tv_sms_err = findViewById(R.id.tv_sms_err);
        etNewPwd = findViewById(R.id.etNewPwd);
        editPhoneNumber = findViewById(R.id.etPhoneNumber);
        tvMobileError = findViewById(R.id.tvMobileError);
        editSmsCode = findViewById(R.id.et_sms);
        ivEyeOpen = findViewById(R.id.iv_eye);
        btnConfirm.setOnClickListener(onClickListener);
        tvSendCode.setOnClickListener(onClickListener);
        ivEyeOpen.setOnClickListener(onClickListener);
        String tempPhone = String.format(StringUtils.getString(R.string.change_phone_hint), UserInfoUtils.getUserLoginInfo().getMobile());
        tvCurrentPhone.setText(tempPhone);
    }

    private void checkMobileContent() {
        // On every change the trimmed number goes to the inherited onCheckUserMobile along with
        // tvMobileError, so the error line follows the text as it is typed.
        editPhoneNumber.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = editPhoneNumber.getText().toString().trim();
                onCheckUserMobile(tvMobileError, mobile);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvSMSCode:
                // The code is sent to the newly typed number, not the stored one, so that number
                // must pass the same checks as on confirm before any request goes out.
                String tempMobile = editPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(tempMobile)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_phone));
                    return;
                }
                // Input is rejected only when it is neither an exact mobile number nor an email
                // address by RegexUtils, so an email address also passes here.
                if (!RegexUtils.isMobileExact(tempMobile) && !RegexUtils.isEmail(tempMobile)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.email_incorrect_format));
                    return;
                }
                CaptchaBean loginByPhone = new CaptchaBean();
                // Only the number is RSA-encrypted; the operation string tags the request as a
                // mobile reset.
                loginByPhone.setMobile(RSAEncryptUtils.rsaEncryptCode(tempMobile));
                loginByPhone.setOperation("resetMobile");
                EnterpriseSideRequestUtils.getCaptcha(this, loginByPhone, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.sms_get_success), true);
                        // The countdown starts only after the server accepts, so a failed request
                        // leaves the send control clickable.
                        onCountdown(60);
                        tvMobileError.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorInfo) {
                        // A 408 from the code request relabels both the send control and the
                        // confirm button with the prohibited-use texts.
                        if (code == 408) {
                            tvSendCode.setText(StringUtils.getString(R.string.prohibited_to_use));
                            btnConfirm.setText(StringUtils.getString(R.string.phone_prohibited_to_use));
                            tvMobileError.setVisibility(View.VISIBLE);
                            tv_sms_err.setVisibility(View.GONE);
                            tvMobileError.setVisibility(View.GONE);
                            tvMobileError.setText(StringUtils.getString(R.string.phone_prohibited_to_use));
                        }
                        // The server's error text is toasted on every failure, 408 included.
                        ZhoRonToast.getInstance().showCenterImage(errorInfo, false);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
                break;
            case R.id.iv_eye:
                if (isHideFirst) {
                    ivEyeOpen.setImageResource(R.drawable.icon_mine_password_open);
                    //设置EditText文本为可见的
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    etNewPwd.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    ivEyeOpen.setImageResource(R.drawable.icon_mine_password_close);
                    //设置EditText文本为隐藏的
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    etNewPwd.setTransformationMethod(method2);
                    isHideFirst = true;
                }
                // After the transformation is swapped, the selection is set to the text length,
                // e.g. 6 for "abc123", which puts the cursor back at the end.
                int mPasswordLength = etNewPwd.getText().toString().length();
                etNewPwd.setSelection(mPasswordLength);
                break;
            case R.id.btn_confirm:
                // Checks run in order (number, then code, then password) and the first failure
                // returns before any request is built.
                String tempNewMobile = editPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(tempNewMobile)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_phone));
                    return;
                }
                if (!RegexUtils.isMobileExact(tempNewMobile) && !RegexUtils.isEmail(tempNewMobile)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.email_incorrect_format));
                    return;
                }
                // The code is not trimmed; it must pass UserInfoUtils.isNumeric and be exactly
                // four characters, so "123" or "12345" shows sms_hint under the field.
                String code = editSmsCode.getText().toString();
                boolean isNumeric = UserInfoUtils.isNumeric(code);
                if (!isNumeric || code.length() != 4) {
                    tv_sms_err.setVisibility(View.VISIBLE);
                    tv_sms_err.setText(StringUtils.getString(R.string.sms_hint));
                    return;
                }
                String pwd = etNewPwd.getText().toString();
                // Length bounds are inclusive: "12345" (5) is rejected, while "123456" (6) and a
                // 20-character password pass.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    tvPasswordError.setVisibility(View.VISIBLE);
                    tvPasswordError.setText(StringUtils.getString(R.string.pwd_hint));
                    return;
                }
                ResetPhone resetPhone = new ResetPhone();
                // The old number comes from stored login info and the new one from the field; both
                // numbers and the password are RSA-encrypted, while the SMS code is sent as typed.
                resetPhone.setMobile(RSAEncryptUtils.rsaEncryptCode(UserInfoUtils.getUserLoginInfo().getMobile()));
                resetPhone.setNewMobile(RSAEncryptUtils.rsaEncryptCode(tempNewMobile));
                resetPhone.setPassword(RSAEncryptUtils.rsaEncryptCode(pwd));
                resetPhone.setCode(code);
                EnterpriseSideRequestUtils.resetPhone(this, resetPhone, new MyObserver<UserDataBean>(this, true) {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.change_phone_success));
                        jumpToLoginPage();
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorInfo) {
                        // Here a 408 is shown as a wrong verification code under the code field,
                        // unlike the 408 handling of the send request.
                        if (code == 408) {
                            tv_sms_err.setVisibility(View.VISIBLE);
                            tv_sms_err.setText(StringUtils.getString(R.string.input_correct_verification_code));
                        }
                        ZhoRonToast.getInstance().showCenterImage(errorInfo, false);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
                break;
        }
    }

    /**
     * 计数器
     */
    private void onCountdown(int sec) {
        // Each tick shows the remaining seconds, e.g. "59s", and keeps the send control
        // unclickable so no second code can be requested; at the end it shows the reacquire text
        // and becomes clickable again.
        RxTimerTaskUtils.getInstance().onCountdownTime(sec, new RxTimerTaskUtils.OnDisposableListener() {
            @Override
            public void onCountingDown(int sec) {
                tvSendCode.setText((sec) + "s");
                tvSendCode.setClickable(false);
            }

            @Override
            public void onCountdownFinish() {
                tvSendCode.setText(StringUtils.getString(R.string.reacquire));
                tvSendCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown lives on the RxTimerTaskUtils singleton, so it is cancelled here to stop
        // ticks from reaching this screen's views after it is gone.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }

    private void jumpToLoginPage() {
        // The one-second delay on the UI thread leaves the success toast on screen before
        // UserInfoUtils.gotoLogin runs.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            UserInfoUtils.gotoLogin();
        }, 1000);
    }

    /**
     * Only the length is judged here: empty or exactly four characters hides the error, and
     * anything else, e.g. "12", shows sms_hint.
     */
    private void checkSms(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            tv_sms_err.setVisibility(View.GONE);
        } else {
            if (smsCode.length() == 4) {
                tv_sms_err.setVisibility(View.GONE);
            } else {
                tv_sms_err.setVisibility(View.VISIBLE);
                tv_sms_err.setText(R.string.sms_hint);
            }
        }
    }

    /**
     * 监听输入内容：tag 为 1 时校验密码，tag 为 2 时校验验证码
     */
    private void checkInputContent(EditText et, int tag) {
        et.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is trimmed before checking; a password goes to the inherited
                // checkUserPassword with its error view and eye icon, and any tag other than 1 or
                // 2 does nothing.
                String inputText = et.getText().toString().trim();
                if (tag == 1) {
                    checkUserPassword(tvPasswordError, inputText, StringUtils.getString(R.string.pwd_hint), ivEyeOpen);
                } else if (tag == 2) {
                    checkSms(inputText);
                }
            }
        });
    }
}
