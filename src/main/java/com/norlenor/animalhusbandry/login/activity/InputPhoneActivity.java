/*
 * Login entry screen where the user types a phone number or email. On start it closes every other
 * activity. It picks the slogan from the stored "loginPersonIsFarm" flag and the logo from the
 * language. It then shows the privacy dialog, or checks for an app update when storage access is
 * granted. Next validates the input, sends the RSA-encrypted identifier to checkAccount, and
 * routes by the reply to InputPwdActivity or SetPasswordActivity, or shows a status toast.
 * Register branches on language, and the English path rewrites the shared role flag in SPUtils.
 */
package com.norlenor.animalhusbandry.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.SelectRoleActivity;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.update.UpdateAppUtils;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.login.model.CheckAccountBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class InputPhoneActivity extends BaseActivity {


    /**
     * Loaded from SPUtils key "loginPersonIsFarm". It decides the slogan and is inverted and
     * persisted by the change-version handler.
     */
    private boolean isFarmPerson;
    private ClearEditText mEditPhoneNumber;
    private TextView tvPhoneError;
    private TextView tvRegister;
    private TextView tvChangeVersion;
    private ImageView ivAppLogo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_input_phote;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Leaves this screen as the only activity in the stack, whichever screen launched it.
        ActivityUtils.finishOtherActivities(InputPhoneActivity.class);

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white), true);
        isFarmPerson = SPUtils.getInstance().getBoolean("loginPersonIsFarm");
        ivAppLogo = findViewById(R.id.ivAppLogo);
        mEditPhoneNumber = findViewById(R.id.etPhoneNumber);
        TextView tvSilougen = findViewById(R.id.tvSilougen);
        tvChangeVersion = findViewById(R.id.tvChangeVersion);
        tvPhoneError = findViewById(R.id.tvPhoneError);

        tvChangeVersion.setOnClickListener(onClickListener);
        tvChangeVersion.setVisibility(View.GONE);

        findViewById(R.id.btnPhoneNextStep).setOnClickListener(onClickListener);
        tvRegister = findViewById(R.id.tvRegister);
        tvRegister.setOnClickListener(onClickListener);

        // isEnglish selects the English or Chinese logo drawable.
        ivAppLogo.setImageResource(isEnglish ? R.drawable.icon_common_login_logo_en : R.drawable.icon_common_login_logo_zh);

        onCheckInputContent();

        if (isFarmPerson) {
            tvSilougen.setText(StringUtils.getString(R.string.login_content));
        } else {
            tvSilougen.setText(StringUtils.getString(R.string.buyer_slogan));
        }


        // The privacy dialog is shown when gutShowDialogIsFirst returns false. Otherwise the
        // update check runs only if MANAGE_EXTERNAL_STORAGE is already granted, and nothing
        // happens when it is not.
        if (!UserInfoUtils.gutShowDialogIsFirst()) {
            onShowPrivacyDialog();
        } else {
            if (XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                UpdateAppUtils.getInstance(mActivity).getAppVersionInfo(mActivity, false);
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                KeyboardUtils.hideSoftInput(mActivity);

                // English builds skip role selection: they force the farm role, persist it, and go
                // straight to RegisterActivity. Other languages open SelectRoleActivity first.
                if (isEnglish) {
                    isFarmPerson = true;
                    SPUtils.getInstance().put("loginPersonIsFarm", isFarmPerson);
                    ActivityUtils.startActivity(RegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(SelectRoleActivity.class);
                }
                // Clears the input so the field is empty when the user comes back from
                // registration.
                mEditPhoneNumber.setText("");
                break;

            case R.id.btnPhoneNextStep:  //点击下一步
                String phoneNumber = mEditPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_empty_phone));
                    return;
                }

                // Input passes if it is an exact mobile number or an email. Any other text gets
                // the format message, for example "abc".
                if (!RegexUtils.isMobileExact(phoneNumber) && !RegexUtils.isEmail(phoneNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.email_incorrect_format));
                    return;
                }

                // The account check is asynchronous, so the keyboard is hidden right away without
                // waiting for the reply.
                onCheckMobileStatus(phoneNumber);

                KeyboardUtils.hideSoftInput(mActivity);
                break;

            case R.id.tvChangeVersion:
                finish();
                // Finishes, persists the inverted role flag, then relaunches this screen. The new
                // instance reads the flipped value in initViewsAndEvents.
                SPUtils.getInstance().put("loginPersonIsFarm", !isFarmPerson);
                ActivityUtils.startActivity(InputPhoneActivity.class);
                break;
        }
    }

    /**
     * 检查手机号状态
     */
    private void onCheckMobileStatus(String phoneNumber) {
        // Only the encrypted identifier goes to the server; the plain number is kept for
        // navigation.
        String encodeRsa = RSAEncryptUtils.rsaEncryptCode(phoneNumber);
        EnterpriseSideRequestUtils.checkAccount(mActivity, encodeRsa, new MyObserver<CheckAccountBean>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(CheckAccountBean result) {
                // A null result shows nothing. An existing account shows the server message if
                // isLogout is set, else goes to the password screen or the set-password screen.
                // Without a user, isToRegister gives the not-registered toast. Otherwise
                // getIsAuditIng 0 means under review and 2 means rejected, and any other value
                // shows nothing.
                if (result != null) {
                    if (result.isHaveUser()) {
                        if (result.isLogout()) {


                            ZhoRonToast.getInstance().showCenterText(result.getMsg());


                        } else {

                            if (result.isHavePassword()) {
                                InputPwdActivity.start(mActivity, phoneNumber);
                            } else {
                                SetPasswordActivity.stat(mActivity, phoneNumber);

                            }
                        }

                    } else {

                        if (result.isToRegister()) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.cell_phone_number_is_not_registered));
                        } else {
                            switch (result.getIsAuditIng()) {
                                case 0:
                                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.account_audit));
                                    break;

                                case 2:
                                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.application_rejected));
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable error, String msg) {
                // Failures show the message passed to onFailure directly.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });

    }


    /*
     *设置输入框
     */
    private void onCheckInputContent() {
        // Re-validates the trimmed text on every edit through onCheckUserMobile, which writes into
        // tvPhoneError.
        mEditPhoneNumber.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etText = mEditPhoneNumber.getText().toString().trim();
                onCheckUserMobile(tvPhoneError, etText);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog and update singletons so they drop their references to this
        // activity.
        DialogUtils.getInstance().onDestroyInstance();
        UpdateAppUtils.getInstance(mActivity).onRelease();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture hides the keyboard at most once. The event is
        // always passed to super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
