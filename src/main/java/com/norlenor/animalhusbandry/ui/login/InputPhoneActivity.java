/*
 * Collects a phone number, checks it as the user types, and on "next" asks the server whether that
 * account exists and whether it has a password. It then routes to PwdActivity, or requests an SMS
 * captcha and routes to VerificationActivity. The text watcher inserts spaces while typing, and
 * every check and request passes the text through TextTools.isRemoveEmpty first. The loading
 * dialog shown before the account check is dismissed on every callback branch, including the
 * nested captcha request.
 */
package com.norlenor.animalhusbandry.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;

/**
 * 输入手机号界面
 */
public class InputPhoneActivity extends BaseActivity implements View.OnClickListener {
    //读写权限
    public static final int REQUEST_WRITE_CODE = 2;
    //定位权限
    public static final int REQUEST_LOCATION_CODE = 1;
    /**
     * Holds the number as displayed, which can include the spaces the watcher inserts.
     */
    private EditText phone;
    private TextView phoneErr;
    private Button next;
    private ImageView iv_delete;
    private TextView tv_register;


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        tv_register = findViewById(R.id.tv_register);
        next = findViewById(R.id.btn_phone_next);
        iv_delete = findViewById(R.id.iv_delete);
        phone = findViewById(R.id.et_phone);
        phoneErr = findViewById(R.id.tv_phone_err);
        tv_register.setOnClickListener(this);
        next.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        phoneErr.setOnClickListener(this);

        //监听输入框内容
        checkInputContent(phone);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_phote;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_phone_next:
                // Final because the anonymous observers capture it. Validation and requests use
                // TextTools.isRemoveEmpty of this value, but the "phone" extra carries this
                // trimmed text as typed.
                final String phoneNumber = phone.getText().toString().trim();
                // Rejects the number before showDialog is reached, so no loading dialog is open on
                // this early return.
                if (!Utils.isMobilePhone(TextTools.isRemoveEmpty(phoneNumber))) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.login_phone_error), R.mipmap.login_error);
                    return;
                }
                //网络请求，检测输入的手机号是否存在已注册的
                showLoadDialog();
                // Only a server-confirmed account leads to another screen; any other outcome stays
                // here with a toast.
                RequestUtils.checkAccount(this, TextTools.isRemoveEmpty(phoneNumber), new MyObserver<CheckAccountBean>(this, false) {
                    @Override
                    public void onSuccess(CheckAccountBean responseBean) {
                        Intent intent = new Intent();
                        intent.putExtra("phone", phoneNumber);
                        // The intent is only started inside the isHaveUser branch, so this extra
                        // is true whenever a started activity reads it.
                        intent.putExtra("isHaveUser", responseBean.isHaveUser());
                        //账号存在
                        if (responseBean.isHaveUser()) {
                            //true 密码登录, false 验证码登录
                            if (responseBean.isHavePassword()) {
                                //密码登录
                                intent.setClass(InputPhoneActivity.this, PwdActivity.class);
                                // The dialog is dismissed before navigating so it does not stay
                                // over the next screen.
                                InputPhoneActivity.this.dismissLoadDialog();
                                startActivity(intent);
                            } else {
                                //验证码登录
                                CaptchaBean bean = new CaptchaBean();
                                // Accounts without a password go to code login, but only after the
                                // SMS is sent. The outer intent is captured and launched from this
                                // inner callback.
                                bean.setMobile(TextTools.isRemoveEmpty(phoneNumber));
                                //请求发送验证码
                                RequestUtils.getCaptcha(InputPhoneActivity.this, bean, new MyObserver<UserDataBean>(InputPhoneActivity.this, false) {
                                    @Override
                                    public void onSuccess(UserDataBean item) {
                                        intent.setClass(InputPhoneActivity.this, VerificationActivity.class);
                                        InputPhoneActivity.this.dismissLoadDialog();
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFailure(int returncode, Throwable e, String msg) {
                                        // This failure path also ends the loading dialog left open
                                        // by the outer request.
                                        InputPhoneActivity.this.dismissLoadDialog();
                                        CustomImageToast.INSTANCE.phoneToast(InputPhoneActivity.this, msg, R.mipmap.login_error);
                                    }

                                    @Override
                                    public void onPageBean(PageBean pageBean) {
                                    }
                                });
                            }
                        } else {
                            //账号不存在
                            CustomImageToast.INSTANCE.phoneToast(InputPhoneActivity.this, getString(R.string.check_user), R.mipmap.login_error);
                            // No navigation for an unknown number; the user stays here after the
                            // toast.
                            InputPhoneActivity.this.dismissLoadDialog();
                        }
                    }

                    @Override
                    public void onFailure(int returncode, Throwable e, String msg) {
                        // The server message is shown twice, as the custom toast and as a standard
                        // long Toast.
                        CustomImageToast.INSTANCE.phoneToast(InputPhoneActivity.this, msg, R.mipmap.login_error);
                        Toast.makeText(InputPhoneActivity.this, msg, Toast.LENGTH_LONG).show();
                        InputPhoneActivity.this.dismissLoadDialog();
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.iv_delete:
                // Clearing the text fires the watcher, whose afterTextChanged then hides this
                // delete icon.
                phone.setText("");
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    /**
     * Shows the hint unless the text is exactly 11 characters and Utils.isMobilePhone accepts it,
     * so partial input keeps the hint visible.
     */
    private void checkPhone(String s) {
        if (s.length() != 11 || !Utils.isMobilePhone(s)) {
            phoneErr.setVisibility(View.VISIBLE);
            phoneErr.setText(R.string.input_phone_hint);
        } else {
            phoneErr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRightTitleClickListener() {

    }

    /**
     * Attaches one watcher that refreshes the error label, inserts the grouping spaces and toggles
     * the delete icon on every edit.
     */
    private void checkInputContent(final EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text, trimmed, rather than only the changed range.
                String str = et.getText().toString().trim();
                //如果手机号不匹配，则显示错误提示
                checkPhone(TextTools.isRemoveEmpty(str));


                //输入到第3位和第8位后自动插入空格
                if (count == 1) {
                    // Applies only when one character was just typed. For example, typing "138"
                    // gives length 3 and becomes "138 ", and "138 1234" gives length 8 and becomes
                    // "138 1234 ". The setText call re-enters this method with count equal to the
                    // new full length (4 or 9), not 1, so it does not insert again. Deletions have
                    // count 0 and never insert.
                    int start2 = str.length();
                    if (start2 == 3 || start2 == 8) {
                        et.setText(str + " ");
                        // setText moves the cursor to the start, so it is put back at the end for
                        // continued typing.
                        et.setSelection(et.getText().toString().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is visible only while the field has any content, including lone
                // spaces.
                if (!s.toString().isEmpty()) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes two separate permission requests, storage write first and then fine location.
     */
    private void checkPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, InputPhoneActivity.REQUEST_LOCATION_CODE);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, InputPhoneActivity.REQUEST_LOCATION_CODE);

    }
}
