/*
 * Lets the logged-in user set a new password with an SMS code sent to their own mobile, which is
 * shown masked. Tapping the SMS link asks for a resetPassword captcha and, on success, starts a
 * countdown on that link. Confirm checks for a code and a 4 to 18 character password before it
 * sends the reset request. A successful reset schedules the prepared TimerTask to open password
 * login after a short delay, and onDestroy cancels both the countdown and the Timer. The eye icon
 * toggles masking, the delete icon clears the field, and a text watcher shows a length hint while
 * the user types.
 */
package com.norlenor.animalhusbandry.ui.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.TimeCount;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Login info is fetched once, when the activity instance is created; its mobile feeds the
     * masked display and both requests.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private EditText smsCode, pwd;
    private TextView tv_pwd_err;
    private TextView tv_phone_show;
    private ImageView iv_delete;
    private TextView sendSms;
    private TimeCount timeCount;
    private Button confirm;
    private ImageView eye;
    /**
     * True while the password field is masked; each eye click flips it along with the icon and the
     * transformation method.
     */
    private boolean isHideFirst = true;
    /**
     * Created in initViewsAndEvents and cancelled and set to null in stopCountTimer, so it is
     * non-null only between those two points.
     */
    private Timer timer;
    /**
     * Prepared up front but scheduled only on a successful reset, then set to null so it cannot be
     * scheduled a second time.
     */
    private TimerTask task;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.change_pwd_title));

        smsCode = (EditText) findViewById(R.id.et_sms);
        pwd = (EditText) findViewById(R.id.et_pwd);
        tv_pwd_err = (TextView) findViewById(R.id.tv_pwd_err);
        tv_phone_show = (TextView) findViewById(R.id.tv_phone_show);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);

        sendSms = (TextView) findViewById(R.id.tv_sms_code);
        sendSms.setVisibility(View.VISIBLE);
        eye = (ImageView) findViewById(R.id.iv_eye);
        confirm = (Button) findViewById(R.id.btn_confirm);

        sendSms.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        confirm.setOnClickListener(this);
        eye.setOnClickListener(this);

        String phoneShow = getString(R.string.show_phone);
        String phone = user.getMobile();
        // Keeps the first three and the characters at index 7 to 10, so 12345678901 becomes
        // 123****8901; substring(7, 11) throws if the mobile has fewer than 11 characters.
        phoneShow = String.format(phoneShow, phone.substring(0, 3) + "****" + phone.substring(7, 11));
        tv_phone_show.setText(phoneShow);

        if (timer == null) {
            timer = new Timer();
        }
        // Any earlier task is cancelled before the field is replaced, so only the newest task can
        // be scheduled.
        if (timer != null && task != null) {
            task.cancel();
        }
        // The task runs on the Timer's own background thread, not the main thread, when it opens
        // password login for the stored mobile.
        task = new TimerTask() {
            @Override
            public void run() {
                Utils.gotoPwdLogin(user.getMobile());
            }
        };

        // Type 1 attaches the live length check to the password field.
        checkInputContent(pwd, 1);
        // The clear icon is shown only while the password field has focus.
        isShowDeleteIcon();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sms_code://发送验证码
                CaptchaBean captchaBean = new CaptchaBean();
                // The code is requested for the account's own mobile, not for anything typed on
                // this screen.
                captchaBean.setMobile(TextTools.isRemoveEmpty(user.getMobile()));
                captchaBean.setOperation("resetPassword");
                RequestUtils.getCaptcha(this, captchaBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean result) {
                        CustomImageToast.INSTANCE.phoneToast(ChangePwdActivity.this, getString(R.string.sms_get_success), R.mipmap.login_right);
                        //倒计时60秒
                        timeCount = new TimeCount(ChangePwdActivity.this, 1000 * 60, 1000, sendSms);
                        // Each successful request stores a new countdown in the field, and
                        // stopCountTimer cancels whichever one the field holds when the activity
                        // is destroyed.
                        timeCount.start();
                    }

                    @Override
                    public void onPageBean(PageBean PageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failed request shows a fixed failure string, unlike a failed reset,
                        // which shows the server's message.
                        CustomImageToast.INSTANCE.phoneToast(ChangePwdActivity.this, getString(R.string.sms_get_failed), R.mipmap.login_error);

                    }
                });
                break;
            case R.id.btn_confirm://确认
                String code = smsCode.getText().toString();
                String pwdStrConf = pwd.getText().toString();
                boolean isEmptyConf = TextTools.isEmpty(pwdStrConf);
                // Checks run in a fixed order and stop at the first failure: missing code, then
                // empty password, then length. Only the first message is shown.
                if (TextTools.isEmpty(code)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_empty_sms), R.mipmap.login_error);
                    return;
                }
                if (isEmptyConf) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.input_new_pwd_hint), R.mipmap.login_error);
                    return;
                }

                // Bounds are inclusive, so 4 and 18 characters pass while 3 or 19 fail. The
                // password is not trimmed here, so spaces count toward its length.
                if (!(pwdStrConf.length() >= 4) || !(pwdStrConf.length() <= 18)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_pwd), R.mipmap.login_error);
                    return;
                }
                ResetPasswordBean resetPasswordBean = new ResetPasswordBean();
                resetPasswordBean.setPassword(pwdStrConf);
                resetPasswordBean.setMobile(TextTools.isRemoveEmpty(user.getMobile()));
                resetPasswordBean.setCode(code);
                RequestUtils.resetPwd(this, resetPasswordBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean result) {
                        CustomImageToast.INSTANCE.phoneToast(ChangePwdActivity.this, getString(R.string.reset_pwd_success), R.mipmap.login_right);
                        // Waits 1600 ms so the success toast can be seen before the login
                        // redirect. A TimerTask can be scheduled only once and the timer is null
                        // after destroy, so a second success or one after destroy schedules nothing.
                        if (timer != null && task != null) {
                            timer.schedule(task, 1600);
                            task = null;
                        }
                    }

                    @Override
                    public void onPageBean(PageBean PageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // The server's own error text is shown, for example for a wrong or expired
                        // code.
                        CustomImageToast.INSTANCE.phoneToast(ChangePwdActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });
                break;
            case R.id.iv_eye:
                if (isHideFirst) {
                    eye.setImageResource(R.mipmap.eye_open);
                    // 显示密码
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod
                            .getInstance();
                    pwd.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    eye.setImageResource(R.mipmap.eye_close);
                    // 隐藏密码
                    PasswordTransformationMethod method = PasswordTransformationMethod
                            .getInstance();
                    pwd.setTransformationMethod(method);
                    isHideFirst = true;
                }

                // 将光标移到文本末尾
                Editable etable = pwd.getText();
                // The length comes from the raw text, so the cursor ends after the last character
                // whether or not the field is masked.
                int currentCount = etable.toString().length();
                pwd.setSelection(currentCount);
                break;
            case R.id.iv_delete:
                // Clearing the text fires the text watcher, so the length hint appears at once
                // because 0 is below the minimum.
                pwd.setText("");
                break;
        }

    }

    /**
     * Timer.cancel drops any task still waiting, so leaving within the 1600 ms after a success
     * stops the redirect. Setting timer to null makes later success callbacks skip scheduling.
     */
    private void stopCountTimer() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timers are stopped before the base class tears down the activity.
        stopCountTimer();
        super.onDestroy();
    }

    private void checkPwd(String pwdStr) {
        // The input here is trimmed first, so a value of spaces around "ab" counts as length 2 and
        // shows the hint, even if the untrimmed text is longer.
        if (!(pwdStr.length() >= 4) || !(pwdStr.length() <= 18)) {
            tv_pwd_err.setVisibility(View.VISIBLE);
            tv_pwd_err.setText(R.string.pwd_hint);
        } else {
            tv_pwd_err.setVisibility(View.GONE);
        }
    }

    /***
     * 密码，手机输入框的监听
     * @param et
     * @param type，0->phone,1->pwd
     */
    private void checkInputContent(EditText et, final int type) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read back from the field rather than from s, and trimmed before it
                // is checked.
                String str = et.getText().toString().trim();
                // Type 0 is accepted but triggers no check in this watcher.
                if (type == 1) {
                    checkPwd(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void isShowDeleteIcon() {
        pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
    }
}
