/*
 * Runs the company registration form. The stored "loginPersonIsFarm" flag decides whether the
 * farm-type selector is shown and which companyType is sent. The region comes from
 * SelectAddressDialog, which supplies the text and a group code. The farm type comes from a wheel
 * dialog, and the SMS code is requested for the encrypted mobile number and starts a 60-second
 * countdown. onRegisteredCompany checks the fields in a fixed order and posts a RegisterBean. On
 * success it keeps the role flag and returns to phone entry, and some server error codes send the
 * user back after a delay.
 */
package com.norlenor.animalhusbandry.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.PrivacyAgreementActivity;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.model.CaptchaBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.RegisterBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.common.utils.RSAEncryptUtils;
import com.norlenor.animalhusbandry.common.utils.RxTimerTaskUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     des  : 企业注册界面
 * </pre>
 */
public class RegisterActivity extends BaseActivity {

    private TextView tvType;//选择类型（种养规模 合作社）
    private ClearEditText etVerificationCode;//输入验证码
    private TextView tvSendCode;//发送验证码
    private TextView tvLeftMobile;//提示标识
    private ClearEditText editCompanyName;//企业名称
    private ImageView ivSelectProtocol;//选择隐私协议
    private ClearEditText editContactName;//联系人
    private SmartFilterEditText mEditPhoneMobile;//手机号码
    private TextView tvArea;
    private ClearEditText editAddress;

    private TextView tvProtocol;//隐私协议 描述内容
    private TextView tvCompanyNameError;
    private TextView tvContactError;//联系人 错误提示
    private TextView tvPhoneError;//手机号码 错误提示
    private TextView tvAddressError;//地址 错误提示

    /**
     * Index of the last item picked in the type wheel. It starts at 0 and is passed back to the
     * wheel so it opens on the previous choice.
     */
    private int selectPosition;//记录选择的位置
    /**
     * Group code from the address dialog. It is updated only when the dialog returns a non-empty
     * address.
     */
    private int addressGroupCode;//地址组别
    /**
     * 0 means no type has been picked. The wheel sets it to 1 (scale farming) or 2 (cooperative),
     * and farm users cannot submit while it is still 0.
     */
    private int mCompanyBreedType;//种养殖 代号

    private boolean isAgreeProtocol = false;//是否同意隐私协议
    private boolean isFarmPerson;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.register_title));
        isFarmPerson = SPUtils.getInstance().getBoolean("loginPersonIsFarm");

        // The farm-type row is shown only for the farm role, which matches the mCompanyBreedType
        // check in onRegisteredCompany.
        findViewById(R.id.llSelectFarmType).setVisibility(isFarmPerson ? View.VISIBLE : View.GONE);
        etVerificationCode = findViewById(R.id.etVerificationCode);
        tvSendCode = findViewById(R.id.tvSMSCode);
        tvType = findViewById(R.id.tvType);
        tvLeftMobile = findViewById(R.id.tvLeftMobile);
        ivSelectProtocol = findViewById(R.id.iv_select_protocol);

        editCompanyName = findViewById(R.id.et_company_name);
        tvCompanyNameError = findViewById(R.id.tv_company_name_err);
        editContactName = findViewById(R.id.et_contact_number);
        mEditPhoneMobile = findViewById(R.id.etPhoneNumber);

        tvArea = findViewById(R.id.tv_area);
        tvProtocol = findViewById(R.id.tv_protocol);
        editAddress = findViewById(R.id.et_address);

        tvContactError = findViewById(R.id.tv_error_contact);
        tvPhoneError = findViewById(R.id.tv_error_phone);
        tvAddressError = findViewById(R.id.tv_error_address);

        findViewById(R.id.btn_register).setOnClickListener(onClickListener);
        tvArea.setOnClickListener(onClickListener);
        tvSendCode.setOnClickListener(onClickListener);
        ivSelectProtocol.setOnClickListener(onClickListener);
        tvType.setOnClickListener(onClickListener);

        // Builds the agreement line from plain text and two clickable spans in the theme colour.
        // The first span opens PrivacyAgreementActivity with false and the second with true.
        SpanUtils
                .with(tvProtocol)
                .append(StringUtils.getString(R.string.have_read_and_agree))
                .append(StringUtils.getString(R.string.privacy_protocol_title_one))
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        PrivacyAgreementActivity.start(mActivity, false);
                    }
                })
                .append(StringUtils.getString(R.string.and))
                .append(StringUtils.getString(R.string.privacy_protocol_title_two))
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        PrivacyAgreementActivity.start(mActivity, true);
                    }
                })
                .create();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_area:
                //点击选择地址
                KeyboardUtils.hideSoftInput(mActivity);
                SelectAddressDialog selectAddress = SelectAddressDialog.getInstance();
                selectAddress.addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String selectAddress, int groupCode) {
                        // An empty choice is ignored, so the previous area text and group code
                        // stay as they were.
                        if (TextUtils.isEmpty(selectAddress)) {
                            return;
                        }
                        tvArea.setText(selectAddress);
                        addressGroupCode = groupCode;
                    }
                });
                break;
            case R.id.btn_register://注册
                KeyboardUtils.hideSoftInput(mActivity);
                onRegisteredCompany();
                break;
            case R.id.iv_select_protocol:
                // Each tap flips the agreement, and the icon shows the new state. Registration is
                // refused while it is false.
                isAgreeProtocol = !isAgreeProtocol;
                ivSelectProtocol.setImageResource(isAgreeProtocol ? R.drawable.icon_register_select : R.drawable.icon_register_unselect);
                break;
            case R.id.tvSMSCode:
                // Only an empty number is rejected here, with no format check. The number is
                // trimmed, RSA-encrypted and sent with operation "register".
                String inputMobile = mEditPhoneMobile.getText().toString().trim();
                if (TextUtils.isEmpty(inputMobile)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_phone));
                    return;
                }

                CaptchaBean captchaBean = new CaptchaBean();
                captchaBean.setMobile(RSAEncryptUtils.rsaEncryptCode(inputMobile));
                captchaBean.setOperation("register");
                getCaptchaCode(captchaBean);
                break;
            case R.id.tvType:
                // The two choices carry ids "1" and "2", which selectTypeDialog parses to ints for
                // mCompanyBreedType.
                List<TypeBean> data = new ArrayList<>();
                data.add(new TypeBean("1", StringUtils.getString(R.string.register_scale_farming)));
                data.add(new TypeBean("2", StringUtils.getString(R.string.register_cooperative)));
                selectTypeDialog(data, StringUtils.getString(R.string.register_type_title));
                break;
            default:
                break;
        }
    }

    //获取注册 的验证码
    private void getCaptchaCode(CaptchaBean captchaBean) {
        EnterpriseSideRequestUtils.getCaptcha(this, captchaBean,
                new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean userDataBean) {
                        ZhoRonToast.getInstance().showCenterImage(getString(R.string.sms_get_success), true);
                        // The countdown starts only after the server accepts the request, so a
                        // failed request leaves the send button usable right away.
                        onCountdown(60);//启动倒计时
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String message) {
                        // For code 703 or 704, phone entry is replaced after 1000 ms with the role
                        // flag flipped, in the same way as the version switch on the password
                        // screen. The error message is shown at once for every failure code.
                        if (408 != code) {
                            if (703 == code || 704 == code) {
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityUtils.finishActivity(InputPhoneActivity.class);
                                        SPUtils.getInstance().put("loginPersonIsFarm", !isFarmPerson);
                                        ActivityUtils.startActivity(InputPhoneActivity.class);
                                    }
                                }, 1000);
                            }
                        }
                        ZhoRonToast.getInstance().showCenterImage(message, false);
                    }
                });
    }

    /**
     * Each tick writes the remaining seconds with an "s" suffix and makes the button unclickable,
     * so a tick of 42 shows "42s". When it finishes, the reacquire text comes back and taps work
     * again.
     */
    private void onCountdown(int countdownTime) {
        //倒计时
        RxTimerTaskUtils.getInstance().onCountdownTime(countdownTime,
                new RxTimerTaskUtils.OnDisposableListener() {
                    @Override
                    public void onCountingDown(int countdownTime) {
                        tvSendCode.setText(countdownTime + "s");
                        tvSendCode.setClickable(false);
                    }

                    @Override
                    public void onCountdownFinish() {
                        tvSendCode.setText(StringUtils.getString(R.string.reacquire));
                        tvSendCode.setClickable(true);
                    }
                });
    }

    /**
     * All inputs are trimmed first. The checks then run in a fixed order: type for farm users,
     * company name, region, detail address, contact, mobile, mobile format, code, agreement. The
     * first one that fails shows its toast and ends the method.
     */
    private void onRegisteredCompany() {
        String companyName = editCompanyName.getText().toString().trim();
        String simpleAddress = tvArea.getText().toString().trim();
        String detailAddress = editAddress.getText().toString().trim();
        String person = editContactName.getText().toString().trim();
        String mobile = mEditPhoneMobile.getText().toString().trim();//注册手机号
        String inputCode = etVerificationCode.getText().toString().trim();//验证码

        if (isFarmPerson && mCompanyBreedType == 0) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.register_type_hint));
            return;
        }

        if (TextUtils.isEmpty(companyName)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.company_name_hint));
            return;
        }
        if (TextUtils.isEmpty(simpleAddress)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_your_region));
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.address_hint));
            return;
        }

        if (TextUtils.isEmpty(person)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.contact_hint));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_phone));
            return;
        }
        if (!RegexUtils.isMobileExact(mobile) && !RegexUtils.isEmail(mobile)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.email_incorrect_format));
            return;
        }
        if (TextUtils.isEmpty(inputCode)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.fill_verification_code));
            return;
        }
        if (!isAgreeProtocol) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.protocol_hint));
            return;
        }

        RegisterBean registerBean = new RegisterBean();
        registerBean.person = person;
        registerBean.mobile = mobile;
        registerBean.companyName = companyName;
        registerBean.simpleAddress = simpleAddress;
        registerBean.groupCode = addressGroupCode;
        registerBean.detailAddress = detailAddress;
        // isInternational is always sent as "1".
        registerBean.isInternational = "1";//国际：1
        // Farm users send companyType "1" with the chosen breed type. Buyers send "4" and
        // companyBreedType is left as RegisterBean sets it.
        if (isFarmPerson) {
            registerBean.companyType = "1";//种养殖类
            registerBean.companyBreedType = mCompanyBreedType;
        } else {
            registerBean.companyType = "4";//买家
        }
        registerBean.mobileCode = inputCode;

        EnterpriseSideRequestUtils.register(mActivity, registerBean,
                new MyObserver<UserDataBean>(mActivity) {
                    @Override
                    public void onSuccess(UserDataBean userDataBean) {
                        ZhoRonToast.getInstance().showCenterImage(StringUtils.getString(R.string.register_success), true);
                        // The role is written back so the phone entry screen opened next shows the
                        // same role that just registered.
                        SPUtils.getInstance().put("loginPersonIsFarm", isFarmPerson);
                        ActivityUtils.startActivity(InputPhoneActivity.class);
                        finish();
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String message) {
                        ZhoRonToast.getInstance().showCenterText(message);
                        // Only code 700 with a message that contains the Have_registered text
                        // closes the form, 1000 ms after the toast appears. Other failures keep
                        // the user on the form.
                        if (code == 700 && message.contains(StringUtils.getString(R.string.Have_registered))) {
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                });
    }

    //校验输入的内容
    private void checkInputContent(EditText editText, int tag) {
        // The tag picks the check: 1 is the contact name with a maximum of 50, 2 is the phone, 3
        // is the company name with a maximum of 100, and 4 is the detail address with a maximum of
        // 100. Each error text is formatted with the inherited mMinLength and that maximum. Tag 2
        // reads mEditPhoneMobile untrimmed, whatever editText was passed in.
        editText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputContent = editText.getText().toString().trim();

                if (tag == 1) {//联系人
                    checkUserName(tvContactError, inputContent, StringUtils.getString(R.string.error_hit_message, mMinLength, 50));
                } else if (tag == 2) {//手机号码
                    String inputMobile = mEditPhoneMobile.getText().toString();
                    checkUserMobileChangeUI(tvPhoneError, inputMobile);
                } else if (tag == 3) {//公司名称
                    checkInputSpecialSymbol(tvCompanyNameError, inputContent, StringUtils.getString(R.string.error_hit_message, mMinLength, 100));
                } else if (tag == 4) {//公司详细地址
                    checkUserAddress(tvAddressError, inputContent, StringUtils.getString(R.string.error_hit_message2, mMinLength, 100));
                }
            }
        });
    }

    /**
     * 校验用户输入的手机号并更改UI
     *
     * @param tvError     手机号错误控件
     * @param editMobile  输入的手机号
     */
    protected void checkUserMobileChangeUI(TextView tvError, String editMobile) {
        // A blank field shows no error, and an exact mobile number clears it. Any other text, an
        // email address included, shows input_phone_hint.
        if (TextUtils.isEmpty(editMobile)) {
            tvError.setVisibility(View.GONE);
        } else if (RegexUtils.isMobileExact(editMobile)) {
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(StringUtils.getString(R.string.input_phone_hint));
        }
    }

    //选择类型的提示框
    private void selectTypeDialog(List<?> list, String title) {
        // Opens the wheel at selectPosition. A pick stores its index, shows its name and parses
        // its id, for example "2" becomes 2. A null pick changes nothing.
        WheelViewSelectUtils.getInstance()
                .onShowWheelView(mActivity, list, selectPosition, title,
                        new OnWheelDataSelectListener() {
                            @Override
                            public void onWheelDataSelect(int selectPosition, Object selectBean) {
                                TypeBean typeBean = (TypeBean) selectBean;
                                if (typeBean != null) {
                                    RegisterActivity.this.selectPosition = selectPosition;
                                    tvType.setText(typeBean.getName());
                                    mCompanyBreedType = Integer.parseInt(typeBean.getId());
                                }
                            }

                            @Override
                            public void onClickViewDismiss() {

                            }
                        });
    }

    /**
     * 销毁dialog资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SelectAddressDialog is a shared instance obtained through getInstance, so its views are
        // released when this screen is destroyed.
        SelectAddressDialog.getInstance().onViewDestroy();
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
