/*
 * Password-login screen for the phone number passed in the "phone" extra. It shows the account,
 * checks the password length live and again on submit, and sends a LoginBean through
 * RequestUtils.login. On success it stores the user data, sets the "is_user_first" preference and
 * opens MainActivity. A clickable span lets the user request an SMS captcha and switch to
 * VerificationActivity instead. Other taps toggle password visibility, clear the field, or open
 * the find-password and registration screens.
 */
package com.norlenor.animalhusbandry.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.SharedPreferencesUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.FindPwdActivity;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.ui.RegisteredActivity1;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.TimeCount;

/**
 * 账号密码登录界面显示功能
 */
public class PwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 读写权限
     */
    public static final int REQUEST_WRITE_CODE = 2;
    /**
     * 定位权限
     */
    public static final int REQUEST_LOCATION_CODE = 1;
    /**
     * True means the next eye tap reveals the password, false means it masks it again.
     */
    private boolean isHideFirst = true;
    /**
     * Cancelled and cleared by stopCountTimer when the activity is destroyed.
     */
    private TimeCount timeCount;
    private Button btnLogin;
    private EditText etPwd;
    private TextView tv_phone;
    private TextView phoneEr;
    private TextView pwdEr;
    private TextView tvRegister;
    private Context context;
    /**
     * Read from the launching intent in initViewsAndEvents. It is shown as received and passed
     * through TextTools.isRemoveEmpty before being sent to the server.
     */
    private String phone;
    private ImageView iv_delete, iv_eye;
    private TextView tv_find_pwd;
    private TextView tv_verification_code_login;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_delete:
                etPwd.setText("");
                break;
            case R.id.iv_eye:
                // Each tap swaps the icon, the transformation method and the flag together, so the
                // three stay in step.
                if (isHideFirst) {
                    iv_eye.setImageResource(R.mipmap.eye_open);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                    isHideFirst = false;
                } else {
                    iv_eye.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                    isHideFirst = true;
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                int length = etPwd.getText().toString().length();
                etPwd.setSelection(length);
                break;
            case R.id.tv_find_pwd:
                // Forwards the phone exactly as this screen received it.
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.setClass(this, FindPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                //注册
                startActivity(new Intent(this, RegisteredActivity1.class));
                break;
        }
    }

    /**
     * 账号密码登录
     */
    private void login() {
        // This check uses the untrimmed text, while the watcher's checkPwd is given the trimmed
        // text.
        String pwd = etPwd.getText().toString();
        if (TextTools.isEmpty(pwd)) {
            CustomImageToast.INSTANCE.phoneToast(PwdActivity.this, getString(R.string.check_isEmpty), R.mipmap.login_error);
            return;
        }
        // Accepts lengths 4 through 18 inclusive. For example, 3 characters and 19 characters are
        // both rejected with the check_pwd toast and no request is sent.
        if (pwd.length() < 4 || pwd.length() > 18) {
            CustomImageToast.INSTANCE.phoneToast(PwdActivity.this, getString(R.string.check_pwd), R.mipmap.login_error);
            return;
        }
        LoginBean loginBean = new LoginBean();
        loginBean.setPassword(pwd);
        // The password is sent as entered; only the phone is passed through
        // TextTools.isRemoveEmpty.
        loginBean.setMobile(TextTools.isRemoveEmpty(phone));
        //账号密码登录
        RequestUtils.login(this, loginBean, new MyObserver<UserDataBean>(this) {
            @Override
            public void onSuccess(UserDataBean item) {
                //保存登录信息
                Utils.putUserLoginInfo(item);
                //标记为已登录
                SharedPreferencesUtil.getInstance(PwdActivity.this).putUserSP("is_user_first", true);
                // Runs only after the user info is stored and the login flag is written, so
                // MainActivity starts with both in place.
                startActivity(new Intent(PwdActivity.this, MainActivity.class));
            }

            @Override
            public void onFailure(int returncode, Throwable e, String msg) {
                CustomImageToast.INSTANCE.phoneToast(PwdActivity.this, msg, R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * Safe to call repeatedly: after the first cancel the field is null and later calls do
     * nothing.
     */
    private void stopCountTimer() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the base class teardown so it does not outlive the activity.
        stopCountTimer();
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        tv_phone = findViewById(R.id.tv_phone);
        iv_delete = findViewById(R.id.iv_delete);
        tv_verification_code_login = findViewById(R.id.tv_verification_code_login);
        etPwd = findViewById(R.id.et_pwd);
        phoneEr = findViewById(R.id.tv_phone_err);
        pwdEr = findViewById(R.id.tv_pwd_err);
        tv_find_pwd = findViewById(R.id.tv_find_pwd);
        iv_eye = findViewById(R.id.iv_eye);
        btnLogin = findViewById(R.id.btn_login);
        tvRegister = findViewById(R.id.tv_register);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        iv_eye.setOnClickListener(this);
        tv_verification_code_login.setOnClickListener(this);
        tv_find_pwd.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // Keeps the application context rather than the activity itself.
        context = getApplicationContext();
        phone = getIntent().getStringExtra("phone");
        // Fills the account_number format resource with the received phone for display.
        String text = String.format(getResources().getString(R.string.account_number), phone);
        tv_phone.setText(text);
        // Offset into the label where the link starts. The label has 8 characters, so the click
        // and color spans cover indices 3 to 8, which is the last five characters.
        int k = 3;
        //设置跳转到验证码登录
        SpannableStringBuilder builder = new SpannableStringBuilder("切换至验证码登录");

        /* ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色*/
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code));
        // Tapping the link first asks the server to send a captcha and only moves to
        // VerificationActivity once that request succeeds.
        ClickableSpan clickableSpan = new NoLineClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CaptchaBean bean = new CaptchaBean();
                bean.setMobile(TextTools.isRemoveEmpty(phone));
                // Uses the one-argument MyObserver constructor, unlike the two-argument form used
                // in InputPhoneActivity.
                RequestUtils.getCaptcha(PwdActivity.this, bean, new MyObserver<UserDataBean>(PwdActivity.this) {
                    @Override
                    public void onSuccess(UserDataBean item) {
                        Intent intent = new Intent();
                        // Only the phone is forwarded; no isHaveUser extra is added on this path.
                        intent.putExtra("phone", phone);
                        intent.setClass(PwdActivity.this, VerificationActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int returncode, Throwable e, String msg) {
                        // Shows the fixed sms_get_failed text instead of the server's msg.
                        CustomImageToast.INSTANCE.phoneToast(PwdActivity.this, getString(R.string.sms_get_failed), R.mipmap.login_error);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
            }
        };
        /* SPAN_EXCLUSIVE_EXCLUSIVE          左右都不包括.*/
        /* SPAN_EXCLUSIVE_INCLUSIVE          左不右包.*/
        /* SPAN_INCLUSIVE_EXCLUSIVE          左包右不.*/
        /* SPAN_INCLUSIVE_INCLUSIVE          左右都包括.*/
        builder.setSpan(clickableSpan, k, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Because the end is inclusive, text appended to the builder would extend the color,
        // though the label is not edited after this.
        builder.setSpan(colorSpan, k, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_verification_code_login.setText(builder);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        tv_verification_code_login.setMovementMethod(LinkMovementMethod.getInstance());

        //监听输入框内容
        checkInputContent(etPwd, 1);
    }

    /**
     * Makes two separate permission requests, storage write first and then fine location.
     */
    private void checkPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PwdActivity.REQUEST_LOCATION_CODE);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PwdActivity.REQUEST_LOCATION_CODE);

    }

    /**
     * A REQUEST_LOCATION_CODE result does nothing here. For a REQUEST_WRITE_CODE result, an empty
     * grantResults array (for example, a cancelled dialog) takes the denial branch, just like an
     * explicit refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PwdActivity.REQUEST_LOCATION_CODE:

                break;
            case PwdActivity.REQUEST_WRITE_CODE:
                //如果结果数组有数据且是_GRANTED;
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请地理位置权限
                    PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                            PwdActivity.REQUEST_LOCATION_CODE, "权限申请：\n我们需要您开启地理位置权限");
                } else {
                    //如果被拒绝，系统的彩色弹出框以后都不弹了，需要编码打开，手动授权
                    PermissionUtils.sureIfNotNotifiy(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            "app需要开启设备存储权限,是否去设置?", "用户拒绝设备存储授权");
                }
        }
    }

    /**
     * Each edit rechecks the password length and shows or hides the delete icon depending on
     * whether any text remains.
     */
    private void checkInputContent(final EditText et, final int type) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is checked, so surrounding spaces do not count toward the 4 to
                // 18 range shown by pwdEr.
                String str = et.getText().toString().trim();
                //如果密码长度不符合，则显示错误提示
                checkPwd(str);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 判断手机号输入的是否正确
     */
    private void checkPhone(String s) {
        // Shows phoneEr unless the text is exactly 11 characters and Utils.isMobilePhone accepts
        // it.
        if (s.length() != 11 || !Utils.isMobilePhone(s)) {
            phoneEr.setVisibility(View.VISIBLE);
            phoneEr.setText(R.string.input_phone_hint);
        } else {
            phoneEr.setVisibility(View.GONE);
        }
    }

    /**
     * 检测密码是否匹配
     */
    private void checkPwd(String s) {
        // Shows pwdEr for lengths outside 4 through 18, the same range login enforces. For
        // example, 2 characters shows it, and 4 characters hides it.
        if (s.length() < 4 || s.length() > 18) {
            pwdEr.setVisibility(View.VISIBLE);
            pwdEr.setText(R.string.pwd_hint);
        } else {
            pwdEr.setVisibility(View.GONE);
        }
    }
}
