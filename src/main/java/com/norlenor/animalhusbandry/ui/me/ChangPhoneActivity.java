/*
 * Changes the signed-in user's mobile number and then sends them into a login flow for the new
 * number. The user requests a resetMobile code for the new number and then confirms; resetPhone is
 * called with the stored user's token and current mobile. On success checkAccountJust asks the
 * server whether the new number has a password. That answer and a follow-up captcha request set
 * justTag, and the single TimerTask is scheduled on a java.util.Timer to run 1600 ms later. The
 * task reads justTag and changePhone, which these callbacks and the timer thread share, and picks
 * one of three Utils login routes.
 */
package com.norlenor.animalhusbandry.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ResetPhone;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.TimeCount;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 更换手机号码
 */
public class ChangPhoneActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Captured once when the activity object is created; the token and current mobile for the
     * reset request both come from this snapshot.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private Button btnConfirm;
    ///1. 进入输入手机号登录  2. 进入短信验证码登录  3. 进入密码登录
    private int justTag = 1;
    /**
     * New number handed to the login route; checkAccountJust writes it before every schedule call,
     * so the task never runs with the empty initial value.
     */
    private String changePhone = "";
    /**
     * The task object is built once in initViewsAndEvents, and java.util.Timer accepts a given
     * TimerTask only once, so one schedule call per activity instance can succeed.
     */
    private Timer timer;
    private TimerTask task;

    private TextView sendCode;
    private TimeCount timeCount;

    private EditText phone;
    private EditText smsCode;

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
        initToolbar(getResources().getString(R.string.change_phone_title));
        btnConfirm = findViewById(R.id.btn_confirm);
        sendCode = findViewById(R.id.tv_sms_code);
        // The send-code label and phone field are forced visible here regardless of their layout
        // defaults.
        sendCode.setVisibility(View.VISIBLE);
        phone = findViewById(R.id.et_phone);
        phone.setVisibility(View.VISIBLE);
        smsCode = findViewById(R.id.et_sms);

        btnConfirm.setOnClickListener(this);
        sendCode.setOnClickListener(this);


        // Creates the timer lazily and cancels any earlier task before it is replaced by the
        // routing task below.
        if (timer == null) {
            timer = new Timer();
        }
        if (timer != null) {
            if (task != null) {
                task.cancel();
            }
        }

        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread; justTag 1, 2 or 3
                // selects the route, and any other value does nothing.
                if (justTag == 1) {
                    Utils.gotoInputPhoneLogin(changePhone);
                } else if (justTag == 2) {
                    Utils.gotoSmsLogin(changePhone);
                } else if (justTag == 3) {
                    Utils.gotoPwdLogin(changePhone);
                }
            }
        };
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sms_code:
                String accountPhoneEdit = phone.getText().toString().trim();
                // The input goes through TextTools.isRemoveEmpty and must satisfy
                // Utils.isMobilePhone before any request; otherwise a phone-format error is shown.
                if(!Utils.isMobilePhone(TextTools.isRemoveEmpty(accountPhoneEdit))){
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_phone_error), R.mipmap.login_error);
                    return;
                }

                CaptchaBean captchaBean = new CaptchaBean();
                captchaBean.setMobile(TextTools.isRemoveEmpty(accountPhoneEdit));
                // Tags this code request with the resetMobile operation; the later captcha request
                // in checkAccountJust sets no operation.
                captchaBean.setOperation("resetMobile");
                RequestUtils.getCaptcha(this, captchaBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        CustomImageToast.INSTANCE.phoneToast(ChangPhoneActivity.this, getString(R.string.sms_get_success), R.mipmap.login_right);
                        // A successful send starts a TimeCount on the label with 60000 and 1000,
                        // which stopCountTimer cancels in onDestroy.
                        timeCount = new TimeCount(ChangPhoneActivity.this , 60000, 1000, sendCode);
                        timeCount.start();
                    }

                    @Override
                    public void onPageBean(PageBean bean) {

                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        CustomImageToast.INSTANCE.phoneToast(ChangPhoneActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });
                break;

            case R.id.btn_confirm:
                // The code is checked only for emptiness and Utils.isNumeric; this screen has no
                // length check.
                String sms = smsCode.getText().toString();
                String accountPhone = phone.getText().toString().trim();
                if (TextTools.isEmpty(sms)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_isEmpty), R.mipmap.login_error);
                    return;
                }
                if(!Utils.isNumeric(sms)){
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.sms_hint), R.mipmap.login_error);
                    return;
                }

                // This local shadows the changePhone field within this case; the field is set
                // later by checkAccountJust.
                ResetPhone changePhone = new ResetPhone();
                changePhone.setNewMobile(TextTools.isRemoveEmpty(accountPhone));
                // The old number and token come from the user snapshot, and the new number comes
                // from the edit field.
                changePhone.setMobile(user.getMobile());
                changePhone.setCode(sms);
                // With the false argument this observer does not manage the dialog; dismissLoadDialog
                // is called only on some of the later branches.
                showLoadDialog();
                RequestUtils.resetPhone(this, user.getToken(), changePhone, new MyObserver<UserDataBean>(this , false) {
                    @Override
                    public void onSuccess(UserDataBean bean) {

                        // checkAccountJust starts the follow-up request and returns at once, so
                        // the success toast shows while that request is still in flight.
                        checkAccountJust(accountPhone);
                        CustomImageToast.INSTANCE.phoneToast(ChangPhoneActivity.this, getString(R.string.change_phone_success), R.mipmap.login_right);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {

                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        dismissLoadDialog();
                        CustomImageToast.INSTANCE.phoneToast(ChangPhoneActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });
                break;
        }
    }

    /**
     * 停止计时器
     */
    private void stopCountTimer() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopCountTimer();
        super.onDestroy();
    }

    private void checkAccountJust(String newPhone) {
        changePhone = newPhone;
        // Asks the server about the new number after isRemoveEmpty, the same form sent as
        // newMobile in the reset request.
        RequestUtils.checkAccount(this, TextTools.isRemoveEmpty(newPhone), new MyObserver<CheckAccountBean>(this , false) {
            @Override
            public void onSuccess(CheckAccountBean bean) {

                // Example: a new number that already has a password gives isHavePassword true, so
                // justTag becomes 3 and 1600 ms later the task calls Utils.gotoPwdLogin with that
                // number.
                if (bean.isHavePassword()) {
                    justTag = 3;
                    // On this branch dismissLoadDialog is never called; the inner captcha callbacks
                    // and the outer failure close the dialog.
                    timer.schedule(task, 1600);
                } else
                {
                    // With no password, a login code is requested for the new number; the outcome
                    // of that request decides between the SMS route and the phone-input route.
                    CaptchaBean captchaBean = new CaptchaBean();
                    captchaBean.setMobile(TextTools.isRemoveEmpty(newPhone));
                    // This observer uses the single-argument constructor, unlike the two outer
                    // observers that pass false.
                    RequestUtils.getCaptcha(ChangPhoneActivity.this, captchaBean, new MyObserver<UserDataBean>(ChangPhoneActivity.this) {
                        @Override
                        public void onSuccess(UserDataBean bean) {
                            dismissLoadDialog();
                            // The code was sent, so the task will open SMS login with changePhone.
                            justTag = 2;
                            timer.schedule(task, 1600);
                        }

                        @Override
                        public void onPageBean(PageBean bean) {

                        }

                        @Override
                        public void onFailure(int errorCode, Throwable e, String errorMsg) {
                            // If the code request fails, the flow falls back to the phone-input
                            // route; the task is queued first and the dialog closed right after,
                            // well before the 1600 ms delay ends.
                            justTag = 1;
                            timer.schedule(task, 1600);
                            dismissLoadDialog();
                        }
                    });
                }
            }

            @Override
            public void onPageBean(PageBean bean) {

            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                // A failed account check still comes after a successful reset, so after the error
                // toast the user is routed to phone-input login with the new number.
                dismissLoadDialog();
                CustomImageToast.INSTANCE.phoneToast(ChangPhoneActivity.this, errorMsg, R.mipmap.login_error);
                justTag = 1;
                timer.schedule(task, 1600);
            }
        });
    }
}
