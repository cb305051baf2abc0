/*
 * Runs a login screen where the user enters an SMS code and a password for a phone number passed
 * in through the "phone" extra. On start it shows the number in a hint and requests an SMS code at
 * once. A successful request starts a 60-second countdown on the send button through the shared
 * RxTimerTaskUtils instance, and onDestroy cancels it. The password field is checked for 6–20
 * characters as the user types and again on submit. Submit RSA-encrypts the password and the
 * mobile number into a LoginBean; on success it stores the user data and two SPUtils flags, then
 * opens MainActivity.
 */
package com.norlenor.animalhusbandry.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class SetPasswordActivity extends BaseActivity {

    private String mobileNumber; // 手机号码
    private ImageView ivAppLogo;
    private TextView tvMobileHit, tvSendSMSCode, tvPasswordError;
    private EditText editSMSTExt, editLoginPassword;
    /**
     * Starts false, so the first tap on ivClosePassword takes the hiding branch; each tap flips
     * it.
     */
    private boolean isHidePassword;
    private ImageView ivClosePassword;

    /**
     * Puts the number under the "phone" key that initViewsAndEvents reads back; without it the
     * hint stays unset and no code is requested on start.
     */
    public static void stat(Context context, String phone) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.white), true);
        ivAppLogo = (ImageView) findViewById(R.id.ivAppLogo);
        tvMobileHit = (TextView) findViewById(R.id.tvMobileHit);
        tvSendSMSCode = (TextView) findViewById(R.id.tvSendSMSCode);
        // The ids registered with onClickListener here and below are the ones onViewClick switches
        // on.
        tvSendSMSCode.setOnClickListener(onClickListener);
        tvPasswordError = (TextView) findViewById(R.id.tvPasswordError);
        editSMSTExt = (EditText) findViewById(R.id.editSMSTExt);
        editLoginPassword = (EditText) findViewById(R.id.editLoginPassword);
        ivClosePassword = (ImageView) findViewById(R.id.ivClosePassword);
        ivClosePassword.setOnClickListener(onClickListener);
        findViewById(R.id.ivReturn).setOnClickListener(onClickListener);
        findViewById(R.id.tvLogin).setOnClickListener(onClickListener);

        mobileNumber = getIntent().getStringExtra("phone");
        // isEnglish comes from BaseActivity and picks the English or Chinese logo.
        ivAppLogo.setImageResource(isEnglish ? R.drawable.icon_common_login_logo_en : R.drawable.icon_common_login_logo_zh);

        String verificationFormat = getResources().getString(R.string.verification_code);
        // The code is requested only when a number arrived, so an empty or missing extra leaves
        // the user to tap send, which then passes that same empty value to getSMSCoed.
        if (!TextUtils.isEmpty(mobileNumber)) {
            String hit = String.format(verificationFormat, mobileNumber);
            tvMobileHit.setText(hit);

            getSMSCoed(mobileNumber);
        }

        // Registers the watcher once per screen creation; a second call would add a second
        // listener.
        checkPasswordContent();
    }

    /**
     * Measures the trimmed text, while submitLogin measures it untrimmed: "12345 " trims to 5
     * characters and shows the error here, yet passes submit as 6.
     */
    private void checkPasswordContent() {

        editLoginPassword.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = editLoginPassword.getText().toString().trim();
                // A blank field hides the error, so the warning appears only once something is
                // typed.
                if (TextUtils.isEmpty(pwd)) {
                    tvPasswordError.setVisibility(View.GONE);
                    return;
                }
                // Bounds are inclusive: 5 characters shows pwd_hint, 6 and 20 hide it, 21 shows it
                // again.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    tvPasswordError.setVisibility(View.VISIBLE);
                    tvPasswordError.setText(R.string.pwd_hint);
                } else {
                    tvPasswordError.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;

            case R.id.tvLogin:
                KeyboardUtils.hideSoftInput(mActivity);
                submitLogin();

                break;
            case R.id.tvSendSMSCode:
                // Resends to the stored number; while a countdown runs the button is disabled, so
                // this only fires before or after one.
                getSMSCoed(mobileNumber);
                break;
            case R.id.ivClosePassword:
                if (isHidePassword) {
                    //设置为可见密码
                    ivClosePassword.setImageResource(R.mipmap.eye_open);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    editLoginPassword.setTransformationMethod(method);
                    isHidePassword = !isHidePassword;
                } else {
                    //设置为隐藏密码
                    ivClosePassword.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    editLoginPassword.setTransformationMethod(method);
                    isHidePassword = !isHidePassword;
                }

                //设置光标显示最后
                int index = editLoginPassword.getText().toString().length();
                // Changing the transformation method can move the cursor, so it is placed back
                // after the last character.
                editLoginPassword.setSelection(index);
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: code present, password
     * present, password 6–20 characters. The code is only checked for being non-empty.
     */
    private void submitLogin() {
        String smsCode = editSMSTExt.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_sms_code));
            return;
        }


        String pwd = editLoginPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_pwd));
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.pwd_hint));
            return;
        }

        LoginBean bean = new LoginBean();
        bean.setCode(smsCode);
        // The password and the mobile number are RSA-encrypted; the SMS code is sent as typed,
        // after trimming.
        bean.setPassword(RSAEncryptUtils.rsaEncryptCode(pwd));
        bean.setMobile(RSAEncryptUtils.rsaEncryptCode(mobileNumber));

        EnterpriseSideRequestUtils.login(mActivity, bean, new MyObserver<UserDataBean>(mActivity) {
            @Override
            public void onSuccess(UserDataBean dataBean) {

                // A null body does nothing, so the user stays on this screen with no message.
                if (dataBean != null) {
                    UserInfoUtils.putUserLoginInfo(dataBean);
                    //标记首次打开
                    SPUtils.getInstance().put("is_user_first_2300", true);
                    //标记目的类型
                    SPUtils.getInstance().put("destinationTypeId", dataBean.getDestinationTypeId());
                    ActivityUtils.startActivity(MainActivity.class);
                }
            }

            @Override
            public void onFailure(int errCode, Throwable throwable, String msg) {
                // Shows the server's message text as given.
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_password;
    }

    /**
     * Counts down from 60. Each tick disables the button and shows the remaining seconds, for
     * example "59s". The finish callback re-enables it with the reacquire text. Called only after
     * a successful code request.
     */
    private void countdownTime() {
        RxTimerTaskUtils.getInstance().onCountdownTime(60, new RxTimerTaskUtils.OnDisposableListener() {
            @Override
            public void onCountingDown(int countdownValue) {
                tvSendSMSCode.setEnabled(false);
                tvSendSMSCode.setText(countdownValue + "s");
            }

            @Override
            public void onCountdownFinish() {
                tvSendSMSCode.setEnabled(true);
                tvSendSMSCode.setText(StringUtils.getString(R.string.reacquire));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the shared timer so its callbacks stop touching this screen's views after it is
        // gone.
        RxTimerTaskUtils.getInstance().onCancelDisposable();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN runs the keyboard check once per touch and not on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (this.isShouldHideKeyboard(v, ev)) {
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(mActivity);
            }
        }

        // The event is always passed on, so the touched view still gets it whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Encrypts the number into a CaptchaBean and requests a code. Only success starts the
     * countdown, so after a failure the button stays enabled for a retry.
     */
    private void getSMSCoed(String mobileNumber) {
        CaptchaBean bean = new CaptchaBean();
        bean.setMobile(RSAEncryptUtils.rsaEncryptCode(mobileNumber));
        EnterpriseSideRequestUtils.getCaptcha(mActivity, bean, new MyObserver<UserDataBean>(mActivity) {
            @Override
            public void onSuccess(UserDataBean bean) {
                countdownTime();
                ZhoRonToast.getInstance().showCenterText(getString(R.string.sms_get_success));
            }

            @Override
            public void onFailure(int errCode, Throwable throwable, String msg) {
                // 408: 账号审核中
                if (408 == errCode) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.account_audit));
                } else {
                    // Every error code other than 408 shows the server's message unchanged.
                    ZhoRonToast.getInstance().showCenterText(msg);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }
}
