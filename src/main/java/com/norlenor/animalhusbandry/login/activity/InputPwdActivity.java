/*
 * Runs the password step of login. It takes the phone number from the "phone" extra and shows it
 * with a logo and slogan, which depend on the language and on the stored "loginPersonIsFarm" flag.
 * The user can switch the password between hidden and visible. On login it checks the password
 * length, RSA-encrypts the phone and password into a LoginBean and sends them. On success it
 * stores the user data, opens MainActivity and then binds the device's JPush registration ID to
 * the user. A text watcher re-checks the password on every edit, and a touch outside the focused
 * input can hide the keyboard.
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

import cn.jpush.android.api.JPushInterface;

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
import com.norlenor.animalhusbandry.common.model.LoginBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

/**
 * <pre>
 *     des  : 输入密码
 * </pre>
 */
public class InputPwdActivity extends BaseActivity {

    private ImageView ivAppLogo;
    private TextView tvPhoneNumber;
    private TextView tvSilougen;
    private TextView tvChangeVersion;
    private EditText editPassword;
    private TextView tvPasswordError;
    private ImageView ivEyeOpen;//显示 隐藏密码

    private String phoneNumber;
    private boolean isHideFirst = true;//是否隐藏密码
    private boolean isFarmPerson;

    /**
     * Opens this screen and puts the phone number under the key "phone", which initViewsAndEvents
     * reads back into phoneNumber.
     */
    public static void start(Context context, String phoneNumber) {
        Intent intent = new Intent(context, InputPwdActivity.class);
        intent.putExtra("phone", phoneNumber);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_pwd;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.white), true);
        phoneNumber = getIntent().getStringExtra("phone");
        // The role is read once, when the screen is built. With SPUtils.getBoolean it is false if
        // the key was never stored, which selects the buyer slogan below.
        isFarmPerson = SPUtils.getInstance().getBoolean("loginPersonIsFarm");

        ivAppLogo = findViewById(R.id.ivAppLogo);
        tvPhoneNumber = findViewById(R.id.tv_phone);
        tvSilougen = findViewById(R.id.tvSilougen);
        tvChangeVersion = findViewById(R.id.tvChangeVersion);
        editPassword = findViewById(R.id.et_pwd);
        tvPasswordError = findViewById(R.id.tv_pwd_err);
        ivEyeOpen = findViewById(R.id.iv_eye);

        tvChangeVersion.setOnClickListener(onClickListener);
        tvChangeVersion.setVisibility(View.INVISIBLE);
        // isEnglish comes from BaseActivity and chooses between the English and the Chinese login
        // logo.
        ivAppLogo.setImageResource(isEnglish ? R.drawable.icon_common_login_logo_en : R.drawable.icon_common_login_logo_zh);
        if (isFarmPerson) {
            tvSilougen.setText(StringUtils.getString(R.string.login_content));
        } else {
            tvSilougen.setText(StringUtils.getString(R.string.buyer_slogan));
        }
        ivEyeOpen.setOnClickListener(onClickListener);

        findViewById(R.id.ivReturn).setOnClickListener(onClickListener);
        findViewById(R.id.tvFindPassword).setOnClickListener(onClickListener);
        findViewById(R.id.btnLogin).setOnClickListener(onClickListener);

        // The account label is set only when a phone number arrived. The account_number string is
        // a format template that gets the number filled in.
        if (!TextUtils.isEmpty(phoneNumber)) {
            String hintPhone = String.format(StringUtils.getString(R.string.account_number), phoneNumber);
            tvPhoneNumber.setText(hintPhone);
        }

        // From here on, every edit of the password field runs checkUserPassword.
        checkInputPassword(editPassword, 1);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.tvFindPassword://找回密码
                Intent intent = new Intent(mActivity, ForgetPwdActivity.class);
                intent.putExtra("phone", phoneNumber);
                ActivityUtils.startActivity(intent);
                break;
            // Flips the stored role and restarts phone entry. The old InputPhoneActivity is
            // finished and a new one is started after the flag is written, so the new screen reads
            // the opposite role.
            case R.id.tvChangeVersion:
                finish();
                ActivityUtils.finishActivity(InputPhoneActivity.class);
                SPUtils.getInstance().put("loginPersonIsFarm", !isFarmPerson);
                ActivityUtils.startActivity(InputPhoneActivity.class);
                break;
            case R.id.iv_eye://显示 还是隐藏密码
                // isHideFirst true means the text is masked now. HideReturnsTransformationMethod
                // shows it as plain text, and PasswordTransformationMethod masks it again.
                if (isHideFirst) {
                    //显示密码
                    ivEyeOpen.setImageResource(R.mipmap.eye_open);
                    HideReturnsTransformationMethod hideReturnsTrans = HideReturnsTransformationMethod.getInstance();
                    editPassword.setTransformationMethod(hideReturnsTrans);
                    isHideFirst = false;
                } else {
                    //隐藏密码
                    ivEyeOpen.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod passTrans = PasswordTransformationMethod.getInstance();
                    editPassword.setTransformationMethod(passTrans);
                    isHideFirst = true;
                }
                // Changing the transformation method can reset the cursor, so it is moved back to
                // the end. For an 8-character password the selection becomes 8.
                int index = editPassword.getText().toString().length();
                editPassword.setSelection(index);
                break;
            case R.id.btnLogin:
                KeyboardUtils.hideSoftInput(mActivity);
                startLogin();
                break;
            default:
                break;
        }
    }

    private void startLogin() {
        String password = editPassword.getText().toString();
        // Only lengths from 6 to 20 inclusive go on, so 5 or 21 characters show pwd_hint and stop.
        // The text is not trimmed here, so spaces count toward the length.
        if (password.length() < 6 || password.length() > 20) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.pwd_hint));
            return;
        }

        LoginBean loginBean = new LoginBean();
        // Both the phone and the password are RSA-encrypted before they are put in the request
        // bean.
        loginBean.setMobile(RSAEncryptUtils.rsaEncryptCode(phoneNumber));
        loginBean.setPassword(RSAEncryptUtils.rsaEncryptCode(password));

        EnterpriseSideRequestUtils.login(mActivity, loginBean,
                new MyObserver<UserDataBean>(mActivity) {
                    @Override
                    public void onSuccess(UserDataBean userDataBean) {
                        // A null body leaves the user on this screen with no message.
                        if (userDataBean != null) {
                            //保存用户信息
                            UserInfoUtils.putUserLoginInfo(userDataBean);
                            // This flag is set to true after every successful login, not only the
                            // first one.
                            SPUtils.getInstance().put("is_user_first_2300", true);//用户首次登录
                            SPUtils.getInstance().put("destinationTypeId", userDataBean.getDestinationTypeId());

                            // MainActivity opens first and the push binding runs after it. This
                            // activity is not finished here.
                            ActivityUtils.startActivity(MainActivity.class);//跳转到主页面
                            onBindUserIdToJG();//将推送的ID绑定到用户ID
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String message) {
                        ZhoRonToast.getInstance().showCenterImage(message, false);
                    }
                });
    }

    //将推送的ID绑定到用户ID
    private void onBindUserIdToJG() {
        // The registration ID is empty until JPush has registered the device. In that case binding
        // is skipped, and nothing here tries again later.
        String RegistrationID = JPushInterface.getRegistrationID(mActivity);
        if (TextUtils.isEmpty(RegistrationID)) {
            return;
        }
        EnterpriseSideRequestUtils.onBindJGRegistrationID(mActivity, RegistrationID,
                new MyObserver<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object object) {
                        ZhoLogUtils.i("Bind RegistrationID Success");
                    }

                    // A failed binding is ignored, because login has already succeeded by this
                    // point.
                    @Override
                    public void onFailure(int code, Throwable throwable, String message) {

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    //校验输入的密码
    private void checkInputPassword(EditText editText, int tag) {
        // On each change the trimmed text is passed to checkUserPassword, together with the error
        // view, the pwd_hint message and the eye icon.
        editText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputContent = editText.getText().toString().trim();
                checkUserPassword(tvPasswordError, inputContent, StringUtils.getString(R.string.pwd_hint), ivEyeOpen);
            }
        });
    }

    /**
     * 1、如果直接点击空白的位置，需要获取点击的位置是不是输入框，如果不是，再隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. The event always goes on to super, so normal
        // touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
