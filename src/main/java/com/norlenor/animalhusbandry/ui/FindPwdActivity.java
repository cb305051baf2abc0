/*
 * Resets a password by SMS code for a phone number passed in the starting intent. The user
 * requests a code, which on success starts a TimeCount on the get-code view. The user then enters
 * the code and a new password, and the complete button checks them and sends the reset request.
 * After a successful reset, a one-shot timer task opens PwdActivity with the same phone number and
 * closes this screen 1.6 seconds later. Text watchers and a focus listener give live hints on the
 * code and password fields, and onDestroy cancels both the countdown and the timer.
 */
package com.norlenor.animalhusbandry.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.login.model.ResetPasswordBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.login.PwdActivity;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.TimeCount;

import java.util.Timer;
import java.util.TimerTask;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_error_verification_code;
    private TextView tv_error_pwd;
    private ImageView iv_delete;
    private EditText phone, verification_code, pwd;
    private TextView erPhone, erVerificationCode, erPwd;
    private Button btn_complete;
    private TextView getCode;
    /**
     * Taken from the intent's phone extra; the phone field shows it read-only, and it is passed on
     * to PwdActivity.
     */
    private String phoneNumber;
    private TimeCount timeCount;
    /**
     * timer and task are made in initViewsAndEvents; task is scheduled at most once and then set
     * to null, and timer is set to null when cancelled.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.find_pwd));
        tv_error_verification_code = findViewById(R.id.tv_error_verification_code);
        tv_error_pwd = findViewById(R.id.tv_error_pwd);
        iv_delete = findViewById(R.id.iv_delete);
        phone = findViewById(R.id.et_phone);
        verification_code = findViewById(R.id.et_verification_code);
        pwd = findViewById(R.id.et_new_pwd);
        erPhone = findViewById(R.id.btn_complete);
        erVerificationCode = findViewById(R.id.btn_complete);
        erPwd = findViewById(R.id.btn_complete);
        btn_complete = findViewById(R.id.btn_complete);
        getCode = findViewById(R.id.get_verification_code);
        btn_complete.setOnClickListener(this);
        getCode.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // The phone field is disabled, so its text stays the intent value that both requests read
        // back.
        phoneNumber = getIntent().getStringExtra("phone");
        phone.setEnabled(false);
        phone.setText(phoneNumber);
        checkInputContent(pwd, 1);
        checkInputContent(verification_code, 2);
        isShowDeleteIcon();
        timer = new Timer();
        // Runs on the Timer's own thread, not the main thread, 1600 ms after a successful reset.
        task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("phone", phoneNumber);
                intent.setClass(FindPwdActivity.this, PwdActivity.class);
                startActivity(intent);
                finish();
            }
        };
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in order and stop at the first failure with a toast: empty code, empty
        // password, invalid phone, then password length.
        if (id == R.id.btn_complete) {
            String phoneText = phone.getText().toString();
            String code = verification_code.getText().toString();
            String password = pwd.getText().toString();
            boolean empty = TextTools.isEmpty(password);
            if (TextTools.isEmpty(code)) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_empty_sms), R.mipmap.login_error);
                return;
            }
            if (empty) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.input_new_pwd_hint), R.mipmap.login_error);
                return;
            }
            // TextTools.isRemoveEmpty is applied before both the check and the request, so the
            // validated number and the sent number match.
            if (!Utils.isMobilePhone(TextTools.isRemoveEmpty(phoneText))) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_phone_error), R.mipmap.login_error);
                return;
            }
            // Length is checked on the untrimmed text, while the live hint in checkPwd uses
            // trimmed text; 4 to 18 characters pass, so 3 or 19 are rejected.
            if (password.length() < 4 || password.length() > 18) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_pwd), R.mipmap.login_error);
                return;
            }
            // The code is sent as typed; its four-digit format is only hinted by checkSms, not
            // enforced here.
            ResetPasswordBean resetPasswordBean = new ResetPasswordBean();
            resetPasswordBean.setPassword(password);
            resetPasswordBean.setMobile(TextTools.isRemoveEmpty(phoneText));
            resetPasswordBean.setCode(code);
            RequestUtils.resetPwd(this, resetPasswordBean, new MyObserver<UserDataBean>(this) {
                @Override
                public void onSuccess(UserDataBean result) {
                    CustomImageToast.INSTANCE.phoneToast(FindPwdActivity.this, getString(R.string.reset_pwd_success), R.mipmap.login_error);
                    // A TimerTask can be scheduled only once, and stopCountTimer sets timer to
                    // null, so a second success or one after destroy schedules nothing.
                    if (timer != null && task != null) {
                        timer.schedule(task, 1600);
                        task = null;
                    }
                }

                @Override
                public void onPageBean(PageBean pageBean) {

                }

                @Override
                public void onFailure(int resultCode, Throwable t, String msg) {
                    // Shows the server's message rather than a fixed string.
                    CustomImageToast.INSTANCE.phoneToast(FindPwdActivity.this, msg, R.mipmap.login_error);
                }
            });
        } else if (id == R.id.get_verification_code) {
            // The operation resetPassword tags the SMS request; on success the countdown starts,
            // and on failure only a toast is shown and no countdown starts.
            String phoneNum = phone.getText().toString().trim();
            if (!Utils.isMobilePhone(TextTools.isRemoveEmpty(phoneNum))) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_phone_error), R.mipmap.login_error);
            } else {
                CaptchaBean captchaBean = new CaptchaBean();
                captchaBean.setMobile(TextTools.isRemoveEmpty(phoneNum));
                captchaBean.setOperation("resetPassword");
                RequestUtils.getCaptcha(this, captchaBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean result) {
                        CustomImageToast.INSTANCE.phoneToast(FindPwdActivity.this, getString(R.string.sms_get_success), R.mipmap.login_right);
                        // Stored in a field so stopCountTimer can cancel it; it is given 60000 ms,
                        // 1000 ms and the get-code view.
                        timeCount = new TimeCount(FindPwdActivity.this, 60000, 1000, getCode);
                        timeCount.start();
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int resultCode, Throwable t, String msg) {
                        CustomImageToast.INSTANCE.phoneToast(FindPwdActivity.this, getString(R.string.sms_get_failed), R.mipmap.login_error);
                    }
                });
            }
        } else if (id == R.id.iv_delete) {
            // Clears only the new password; the delete icon is visible only while that field has
            // focus.
            pwd.setText("");
        }
    }

    /**
     * Cancels the countdown and the Timer, which drops any pending task, and sets both to null so
     * later callbacks see them as gone; a second call does nothing more.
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
        // Stopped before super.onDestroy, so a pending navigation task no longer runs once the
        // screen is being destroyed.
        stopCountTimer();
        super.onDestroy();
    }

    /**
     * A code passes only at exactly four characters that Utils.isNumeric accepts; 123 shows
     * sms_hint on length alone.
     */
    private void checkSms(String str) {
        if (str.length() == 4 && Utils.isNumeric(str)) {
            tv_error_verification_code.setVisibility(View.GONE);
        } else {
            tv_error_verification_code.setVisibility(View.VISIBLE);
            tv_error_verification_code.setText(R.string.sms_hint);
        }
    }

    /**
     * Inclusive range 4 to 18, the same as the submit check: abcd hides the hint, abc shows
     * pwd_hint.
     */
    private void checkPwd(String str) {
        if (str.length() >= 4 && str.length() <= 18) {
            tv_error_pwd.setVisibility(View.GONE);
        } else {
            tv_error_pwd.setVisibility(View.VISIBLE);
            tv_error_pwd.setText(R.string.pwd_hint);
        }
    }

    /**
     * 监听EditText的输入，校验密码(tag为1)或验证码(tag为2)
     */
    private void checkInputContent(EditText et, int tag) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text rather than s, so leading or trailing spaces do not
                // count toward the length checks.
                String str = et.getText().toString().trim();
                if (tag == 1) {
                    checkPwd(str);
                } else if (tag == 2) {
                    checkSms(str);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据密码输入框的焦点控制是否显示删除图标
     */
    private void isShowDeleteIcon() {
        // Replaces any earlier focus listener on pwd; the icon is GONE, not just hidden, when
        // focus leaves.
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

    @Override
    public void onRightTitleClickListener() {

    }
}
