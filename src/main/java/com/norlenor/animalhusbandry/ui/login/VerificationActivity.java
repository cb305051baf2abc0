/*
 * Runs the second step of phone login. The screen shows which number a code went to, checks the
 * typed code as the user edits it, and on the button sends phone and code to RequestUtils.login.
 * The phone comes from the "phone" intent extra and is shared by the login call, the resend call
 * and both routes to PwdActivity. A TimeCount attached to the resend label starts when the screen
 * opens and again after each successful resend, and stopCountTimer cancels the current one in
 * onDestroy. On login success the user data is stored and MainActivity is started.
 */
package com.norlenor.animalhusbandry.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.tool.SharedPreferencesUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.TimeCount;

public class VerificationActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_title;
    private EditText smsCode;
    private Button btn_next;
    private TextView tv_sms_err;
    private TextView tv_pwd_login;
    private TextView tv_sms_code;

    /**
     * Holds the most recently started TimeCount; it is replaced on every successful resend and set
     * to null by stopCountTimer.
     */
    private TimeCount timeCount;
    /**
     * Phone number read from the "phone" extra; getStringExtra returns null when the extra is
     * absent.
     */
    private String phone;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_verification;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        tv_title = findViewById(R.id.tv_title);
        btn_next = findViewById(R.id.btn_next);
        tv_sms_err = findViewById(R.id.tv_sms_err);
        tv_pwd_login = findViewById(R.id.tv_pwd_login);
        tv_sms_code = findViewById(R.id.tv_sms_code);
        smsCode = findViewById(R.id.et_sms);

        btn_next.setOnClickListener(this);
        tv_sms_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // tv_pwd_login gets this click listener and also, below, a clickable span with
        // LinkMovementMethod; both paths open PwdActivity with the same phone extra.
        tv_pwd_login.setOnClickListener(this);


        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        // When isHaveUser is true the switch-to-password link is hidden; a missing extra defaults
        // to false, so the link stays visible.
        boolean isHaveUser = intent.getBooleanExtra("isHaveUser", false);
        if(isHaveUser){
            tv_pwd_login.setVisibility(View.GONE);
        }

        // Attaches the live four-character check to the code field; the error line only changes
        // once the user edits the text.
        checkInputContent(smsCode);

        String sendSms = String.format(getResources().getString(R.string.verification_code), phone);
        tv_title.setText(sendSms);


        SpannableStringBuilder builder = new SpannableStringBuilder("切换至密码登录");
        NoLineClickSpan span = new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.setClass(VerificationActivity.this , PwdActivity.class);
                startActivity(intent);
            }
        };
        // The span runs from index 3 to the end, so for this seven-character text the last four
        // characters (indices 3 to 6) are clickable and the first three stay plain.
        builder.setSpan(span, 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code));
        // The color span uses the same range but SPAN_EXCLUSIVE_INCLUSIVE, so text later appended
        // at its end would also take the color.
        builder.setSpan(colorSpan, 3, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pwd_login.setText(builder);
        // LinkMovementMethod is what lets the TextView deliver touches to the NoLineClickSpan;
        // without it the span's onClick never fires.
        tv_pwd_login.setMovementMethod(LinkMovementMethod.getInstance());

        // Starts the first TimeCount on the resend label with 60000 and 1000 as soon as the screen
        // is set up.
        timeCount = new TimeCount(this , 60000, 1000, tv_sms_code);
        timeCount.start();
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:

                // Only emptiness and Utils.isNumeric are enforced here; the four-character rule in
                // checkSms affects just the inline error text, so a value such as "12345" is still
                // submitted.
                String sms = smsCode.getText().toString();
                if (TextTools.isEmpty(sms)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_isEmpty), R.mipmap.login_error);
                    return;
                }
                if(!Utils.isNumeric(sms)){
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.sms_hint), R.mipmap.login_error);
                    return;
                }

                LoginBean loginBean = new LoginBean();
                // The phone goes through TextTools.isRemoveEmpty before sending, the same
                // treatment the resend request uses.
                loginBean.setMobile(TextTools.isRemoveEmpty(phone));
                loginBean.setCode(sms);
                RequestUtils.login(this, loginBean, new MyObserver<UserDataBean>(VerificationActivity.this) {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        // User data is stored and the is_user_first preference set to true before
                        // MainActivity is started; finish is not called here.
                        Utils.putUserLoginInfo(bean);

                        SharedPreferencesUtil.getInstance(VerificationActivity.this).putUserSP("is_user_first" , true);
                        startActivity(new Intent(VerificationActivity.this , MainActivity.class));
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        // Shows the server-supplied errorMsg as the toast text.
                        CustomImageToast.INSTANCE.phoneToast(VerificationActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });
                break;

            case R.id.tv_sms_code:
                // Resend is refused when phone is null or empty, before any request is made.
                if(TextTools.isEmpty(phone)){
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_empty_phone), R.mipmap.login_error);
                    return;
                }
                CaptchaBean captchaBean = new CaptchaBean();
                captchaBean.setMobile(TextTools.isRemoveEmpty(phone));
                RequestUtils.getCaptcha(VerificationActivity.this, captchaBean, new MyObserver<UserDataBean>(VerificationActivity.this) {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        CustomImageToast.INSTANCE.phoneToast(VerificationActivity.this, getString(R.string.sms_get_success), R.mipmap.login_right);
                        // Each successful resend builds and starts a fresh TimeCount on the label
                        // and stores it in timeCount, so onDestroy cancels the latest one.
                        timeCount = new TimeCount(VerificationActivity.this , 60000, 1000, tv_sms_code);
                        timeCount.start();
                    }

                    @Override
                    public void onPageBean(PageBean bean) {

                    }

                    @Override
                    public void onFailure(int errorCode, Throwable e, String errorMsg) {
                        // This failure shows a fixed string instead of errorMsg, unlike the login
                        // failure.
                        CustomImageToast.INSTANCE.phoneToast(VerificationActivity.this, getString(R.string.sms_get_failed), R.mipmap.login_error);
                    }
                });
                break;

            case R.id.tv_pwd_login:

                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.setClass(this , PwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 停止计时器
     */
    private void stopCountTimer() {
        // The null check plus reset makes repeated calls do nothing: a second call finds null.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before the base class tears the activity down.
        stopCountTimer();
        super.onDestroy();
    }

    /**
     * Accepts exactly four characters that Utils.isNumeric approves: "1234" hides the error line,
     * while "123" or "12a4" shows it with the sms_hint text.
     */
    private void checkSms(String sms) {
        if (sms.length() == 4 && Utils.isNumeric(sms)) {
            tv_sms_err.setVisibility(View.GONE);
        } else {
            tv_sms_err.setVisibility(View.VISIBLE);
            tv_sms_err.setText(R.string.sms_hint);
        }
    }

    private void checkInputContent(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the trimmed field text instead of the CharSequence argument, so
                // surrounding spaces don't count toward the four characters; " 1234 " passes.
                String sms = et.getText().toString().trim();
                checkSms(sms);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
