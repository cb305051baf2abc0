/*
 * Runs a login screen where the user enters a 4-digit SMS code for the number passed in the
 * "phone" extra. It starts a 60-second resend countdown as soon as it opens, without requesting a
 * code itself. Tapping the resend text requests a new code and restarts the countdown. Next checks
 * the code, sends the plain number and code to login, stores the user data on success and opens
 * MainActivity. A span link and the tv_pwd_login click both open InputPwdActivity, and the link is
 * hidden when the "isHaveUser" extra is true.
 */
package com.norlenor.animalhusbandry.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

/**
 * @功能描述 验证码
 */
public class VerificationActivity extends BaseActivity {

    private TextView tvSmsCode;
    private TextView tvPhoneTitle;
    private ImageView ivAppLogo;
    private TextView tvSmsErr, tvPwdLogin;
    private EditText smsCode;
    /**
     * Read from the extra and sent unencrypted in both the resend and login requests.
     */
    private String phone;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        tvPhoneTitle = findViewById(R.id.tvTitleView);
        tvSmsErr = findViewById(R.id.tv_sms_err);
        tvPwdLogin = findViewById(R.id.tv_pwd_login);
        tvSmsCode = findViewById(R.id.tvSMSCode);
        smsCode = findViewById(R.id.et_sms);
        ivAppLogo = findViewById(R.id.ivAppLogo);
        tvSmsCode.setOnClickListener(onClickListener);
        tvPwdLogin.setOnClickListener(onClickListener);
        findViewById(R.id.ivReturn).setOnClickListener(onClickListener);
        findViewById(R.id.btn_next).setOnClickListener(onClickListener);
        Intent extras = getIntent();
        phone = extras.getStringExtra("phone");
        // Defaults to false when the extra is absent, which keeps the password-login link visible.
        boolean isHaveUser = extras.getBooleanExtra("isHaveUser", false);
        ivAppLogo.setImageResource(isEnglish ? R.drawable.icon_common_login_logo_en : R.drawable.icon_common_login_logo_zh);

        if (isHaveUser) {
            tvPwdLogin.setVisibility(View.GONE);
        }
        checkInputContent(smsCode);

        String phoneNum = String.format(getResources().getString(R.string.verification_code), phone);
        tvPhoneTitle.setText(phoneNum);
        // Builds "切换至" in plain text followed by "密码登录", which takes the theme color and the click
        // span applied after it.
        SpanUtils.with(tvPwdLogin)
                .append("切换至").append("密码登录")
                .setForegroundColor(getBaseColor(R.color.theme_color))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        InputPwdActivity.start(mActivity, phone);
                    }
                })
                .create();
        // The first countdown starts at once, so resend stays blocked for 60 seconds after
        // opening.
        onCountdown(60);

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tvSMSCode:
                // An empty number shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(phone)) {
                    ZhoRonToast.getInstance().showCenterImage(getString(R.string.login_empty_phone), false);
                    return;
                }

                CaptchaBean bean = new CaptchaBean();
                bean.setMobile(phone);
                EnterpriseSideRequestUtils.getCaptcha(this, bean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean data) {
                        ZhoRonToast.getInstance().showCenterImage(getString(R.string.sms_get_success), true);
                        // Restarts the countdown only after a successful request.
                        onCountdown(60);
                    }

                    @Override
                    public void onFailure(int errCode, Throwable throwable, String msg) {
                        // Any failure shows the generic failure text; the server's msg is not
                        // shown.
                        ZhoRonToast.getInstance().showCenterImage(getString(R.string.sms_get_failed), false);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.btn_next:

                // Reads the code untrimmed; the EditText length equals the string's length. For
                // example "1234" passes if isNumeric accepts it, while "123" or "1234 " fall to
                // the sms_hint toast.
                String code = smsCode.getText().toString();
                int codeLength = smsCode.length();
                if (UserInfoUtils.isNumeric(code) && codeLength == 4) {
                    LoginBean loginBean = new LoginBean();
                    loginBean.setMobile(phone);
                    loginBean.setCode(code);

                    EnterpriseSideRequestUtils.login(this, loginBean, new MyObserver<UserDataBean>(this) {
                        @Override
                        public void onSuccess(UserDataBean dataBean) {
                            // A null body leaves the user on this screen with no message.
                            if (dataBean != null) {
                                UserInfoUtils.putUserLoginInfo(dataBean);

                                //标记首次打开
                                SPUtils.getInstance().put("is_user_first_2300", true);
                                // Only the first-open flag is set here; destinationTypeId is not
                                // stored on this path.
                                ActivityUtils.startActivity(MainActivity.class);
                            }

                        }

                        @Override
                        public void onFailure(int errCode, Throwable throwable, String msg) {
                            ZhoRonToast.getInstance().showCenterImage(msg, false);

                        }

                        @Override
                        public void onPageBean(PageBean pageBean) {

                        }
                    });


                } else {
                    ZhoRonToast.getInstance().showCenterImage(getString(R.string.sms_hint), false);
                }
                break;

            case R.id.tv_pwd_login:
                InputPwdActivity.start(mActivity, phone);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRightTitleClickListener() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_verification;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * Sets the theme color on every start. Ticks show "Ns" and make the text unclickable; the
     * finish callback shows the reacquire text and makes it clickable again. It uses the same
     * shared timer instance as SetPasswordActivity.
     */
    private void onCountdown(int countdownTime) {
        tvSmsCode.setTextColor(ColorUtils.getColor(R.color.theme_color));
        RxTimerTaskUtils.getInstance().onCountdownTime(countdownTime, new RxTimerTaskUtils.OnDisposableListener() {
            @Override
            public void onCountingDown(int countdownValue) {
                tvSmsCode.setText(countdownValue + "s");
                tvSmsCode.setClickable(false);

            }

            @Override
            public void onCountdownFinish() {
                tvSmsCode.setText(StringUtils.getString(R.string.reacquire));
                tvSmsCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared timer so no tick updates tvSmsCode after destroy.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }

    /**
     * An empty field hides the error; any other text shows sms_hint unless it is exactly 4
     * characters and isNumeric accepts it. For example "12345" shows the error.
     */
    private void checkSms(String sms) {
        if (TextUtils.isEmpty(sms)) {
            tvSmsErr.setVisibility(View.GONE);
            return;
        }
        if (sms.length() != 4 || !UserInfoUtils.isNumeric(sms)) {
            tvSmsErr.setVisibility(View.VISIBLE);
            tvSmsErr.setText(R.string.sms_hint);
        } else {
            tvSmsErr.setVisibility(View.GONE);
        }
    }

    private void checkInputContent(EditText editText) {

        editText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher validates the trimmed text, so "1234 " clears the error here even
                // though btn_next, which does not trim, rejects it.
                String pwd = editText.getText().toString().trim();
                checkSms(pwd);
            }
        });
    }


}
