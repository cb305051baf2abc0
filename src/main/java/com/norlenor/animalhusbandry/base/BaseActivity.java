/*
 * Supplies the shared scaffolding that portrait pages build on top of the lifecycle in
 * BaseAppActivity: a toolbar wired to overridable click hooks, rate-limited view clicks, input
 * checks that toggle hint views, camera-gated QR scanning, WeChat payment hand-off, a privacy
 * consent dialog loop and a farm-status check. initToolbar looks up views in the inflated layout,
 * so it has to run after setContentView, for example from initViewsAndEvents. Results of
 * activities started through onStartActivityForResult are routed by random request code to the
 * callback stored for that code, which fires once and is then removed.
 */
package com.norlenor.animalhusbandry.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.activity.PrivacyAgreementActivity;
import com.norlenor.animalhusbandry.common.activity.ScanQRCodeActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.PrivacyAgreementDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.common.utils.RegularUtil;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.wxapi.WeiXinPayUtils;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Random;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends BaseAppActivity {

    /**
     * Toolbar views, null until initToolbar has run; subclasses must not touch them before that
     * call.
     */
    protected LinearLayout llTopToolbar;
    protected View mBarViewLine;
    protected ConstraintLayout mTitleLayout;
    protected TextView tvTitleView;
    protected AppCompatImageView ivReturnBack;
    protected TextView tvRightTitle;
    protected AppCompatImageView ivRightImage;

    /**
     * Pending result callbacks keyed by request code; created lazily on the first
     * onStartActivityForResult and emptied entry by entry as results arrive.
     */
    private SparseArray<OnActivityCallback> mActivityCallbacks;
    public static final int PS_STORAGE_REQ = 0xf1;
    public static final int PS_CAMERA_REQ = 0xf2;
    /**
     * Paging state kept here for subclasses that load lists page by page; nothing in this class
     * reads or changes it.
     */
    public int mPageNo = 1;
    protected int mPageSize = 10;
    protected int mTotalCount = 0;
    /**
     * Inclusive length bounds shared by checkInputName, checkInputAddress and
     * checkInputSpecialSymbol: with 2 and 50, a 1-character input fails and a 50-character one
     * passes the length part.
     */
    protected int mMinLength = 2, mMaxLength = 50;


    /**
     * Click listener for subclasses to attach to their views; taps are forwarded to onViewClick
     * rather than handled here.
     */
    protected View.OnClickListener onClickListener = new ClickUtils.OnMultiClickListener(250) {
        @Override
        public void onTriggerClick(View v) {
        }

        // Only the call with trigger count 1 reaches onViewClick, so further taps that the library
        // counts as part of the same rapid series are dropped; onTriggerClick above does nothing.
        @Override
        public void onBeforeTriggerClick(View v, int triggerCount) {
            if (1 == triggerCount) {
                onViewClick(v);
            }
        }
    };

    @Override
    protected ScreenOrientationMode getScreenOrientationMode() {
        return ScreenOrientationMode.PORTRAIT;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Passing an empty right title makes the three-argument overload hide tvRightTitle.
     */
    public void initToolbar(CharSequence title) {
        initToolbar(title, "");
    }

    /**
     * Color.TRANSPARENT acts as "keep the layout's colour", so the right title's colour is left
     * unchanged.
     */
    public void initToolbar(CharSequence title, CharSequence rightTitle) {
        initToolbar(title, rightTitle, Color.TRANSPARENT);
    }

    public void initSubToolbar(CharSequence title, CharSequence rightTitle, int rightTitleColor) {
        initToolbar(title, rightTitle, rightTitleColor);
    }

    public void onLeftBackClickListener() {
        finish();
    }

    protected void onViewClick(View v) {
    }

    public String getStringText(@StringRes int resId) {
        return StringUtils.getString(resId);
    }

    public int getBaseColor(@ColorRes int color) {
        return ColorUtils.getColor(color);
    }

    /**
     * Throws InflateException when the current layout has no llTopToolbar. An empty title keeps
     * whatever text the layout already has, an empty right title hides that view, and a colour
     * equal to Color.TRANSPARENT (0) is ignored, so a fully transparent right-title colour can't
     * be set this way.
     */
    public void initToolbar(CharSequence title, CharSequence rightTitle, int rightTitleColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        llTopToolbar = (LinearLayout) findViewById(R.id.llTopToolbar);
        if (llTopToolbar == null) {
            throw new InflateException("You must define a toolbar in your layout");
        }
        View mBarView = llTopToolbar.findViewById(R.id.topBarView);
        // Subclasses that override isImmersiveStatusBar to return false leave topBarView as the
        // layout defines it.
        if (isImmersiveStatusBar()) {
            BarUtils.setStatusBarColor(mBarView, ColorUtils.getColor(R.color.white));
        }

        mTitleLayout = llTopToolbar.findViewById(R.id.mTitleLayout);
        tvTitleView = llTopToolbar.findViewById(R.id.tvTitleView);
        ivReturnBack = llTopToolbar.findViewById(R.id.ivReturnBack);
        tvRightTitle = llTopToolbar.findViewById(R.id.tvRightTitle);
        ivRightImage = llTopToolbar.findViewById(R.id.mIvRightMore);
        mBarViewLine = llTopToolbar.findViewById(R.id.mBarViewLine);

        if (!TextUtils.isEmpty(title)) {
            tvTitleView.setText(title);
        }
        if (TextUtils.isEmpty(rightTitle)) {
            tvRightTitle.setVisibility(View.GONE);
        } else {
            tvRightTitle.setVisibility(View.VISIBLE);
            tvRightTitle.setText(rightTitle);
        }

        if (Color.TRANSPARENT != rightTitleColor) {
            tvRightTitle.setTextColor(rightTitleColor);
        }
        // The lambda parameter only shadows the onClickListener field; these three buttons call
        // their hooks directly and do not go through its rate limiting.
        ivReturnBack.setOnClickListener(onClickListener -> onLeftBackClickListener());
        tvRightTitle.setOnClickListener(onClickListener -> onRightTitleClickListener());
        ivRightImage.setOnClickListener(onClickListener -> onRightImageClickListener());
    }

    public void onRightTitleClickListener() {
    }

    public void onRightImageClickListener() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Read only by initToolbar; true paints the status-bar placeholder white.
     */
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onHandleEvent(MessageEvent event) {
    }

    @Override
    protected boolean isStatusDarkMode() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so BaseAppActivity has already unregistered EventBus and
        // dismissed the loading dialog when the shared DialogUtils instance is released.
        DialogUtils.getInstance().onDestroyInstance();
    }

    protected void goToScanQRCodeActivity(int pageType) {
        goToScanQRCodeActivity(pageType, true);
    }

    /**
     * 扫一扫
     *
     * @param pageType 扫一扫页面
     * @param isLimit  裁剪边框
     */
    protected void goToScanQRCodeActivity(int pageType, boolean isLimit) {
        // The scanner opens only after the camera permission is granted; on refusal a centred
        // toast is shown and nothing is started.
        XXPermissionsUtils.getInstance().onGetCameraPermissionUseScanOCR(mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isGranted) {
                if (isGranted) {
                    ScanQRCodeActivity.start(mActivity, pageType, isLimit);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.camera_permission_denied));
                }
            }
        });
    }

    /**
     * 获取定位权限
     *
     * @param listener 回调
     */
    protected void onGetLocationPermission(OnSinglePermissionListener listener) {
        XXPermissionsUtils.getInstance().onGetLocationPermission(mActivity, listener);
    }

    /**
     * 获取存储权限
     *
     * @param listener 回调
     */
    protected void onGetStoragePermission(OnSinglePermissionListener listener) {
        XXPermissionsUtils.getInstance().onGetStoragePermission(mActivity, listener);
    }

    /**
     * imageView is made visible in every branch. The hint shows the error only for a non-empty
     * password whose length is outside 6 to 20: "abc12" (5 characters) shows it, "abc123" hides
     * it.
     */
    protected void checkUserPassword(TextView tvHint, String passWord, String error, ImageView imageView) {
        if (TextUtils.isEmpty(passWord)) {
            tvHint.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (passWord.length() < 6 || passWord.length() > 20) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(error);
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty input hides the hint rather than reporting an error, so a blank field is left for
     * the submit step to reject.
     */
    protected void checkUserName(TextView tvHint, String input, String error) {
        if (TextUtils.isEmpty(input)) {
            tvHint.setVisibility(View.GONE);
        } else {
            if (checkInputName(input)) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(error);
            }
        }
    }

    /**
     * Goes through checkInputSpecialSymbol, not checkInputAddress, so the result is the same as
     * the checkInputSpecialSymbol overload below.
     */
    protected void checkUserAddress(TextView tvHint, String input, String error) {
        if (TextUtils.isEmpty(input)) {
            tvHint.setVisibility(View.GONE);
        } else {
            if (checkInputSpecialSymbol(input)) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(error);
            }
        }
    }

    protected void checkInputSpecialSymbol(TextView tvHint, String input, String error) {
        if (TextUtils.isEmpty(input)) {
            tvHint.setVisibility(View.GONE);
        } else {
            if (checkInputSpecialSymbol(input)) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(error);
            }
        }
    }

    /**
     * 校验手机号或邮箱
     *
     * @param tvHint  提示View
     * @param account 输入内容
     */
    protected void onCheckUserMobile(TextView tvHint, String account) {
        // Uses INVISIBLE instead of GONE, so the hint keeps its space and the layout doesn't shift
        // while the user types; the account passes if RegexUtils accepts it as either an exact
        // mobile number or an email.
        if (TextUtils.isEmpty(account)) {
            tvHint.setVisibility(View.INVISIBLE);
        } else {
            if (RegexUtils.isMobileExact(account) || RegexUtils.isEmail(account)) {
                tvHint.setVisibility(View.INVISIBLE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(StringUtils.getString(R.string.input_phone_hint));
            }
        }
    }

    protected boolean checkInputName(String input) {
        // Length is checked first, so RegularUtil.checkName only sees inputs of mMinLength to
        // mMaxLength characters; a null input throws.
        return input.length() >= mMinLength && input.length() <= mMaxLength && RegularUtil.checkName(input);
    }

    protected boolean checkInputAddress(String input) {
        // All four conditions must hold, including both RegularUtil checks on the same string.
        return input.length() >= mMinLength && input.length() <= mMaxLength && RegularUtil.containsChinese(input) && RegularUtil.containsSpecialSymbol(input);
    }

    protected boolean checkInputSpecialSymbol(String input) {
        return input.length() >= mMinLength && input.length() <= mMaxLength && RegularUtil.containsSpecialSymbol(input);
    }

    /**
     * 微信支付
     */
    protected void userWeChatPaymentOrder(WxPayReqInfo reqInfo,WeiXinPayUtils.OnWxPayResultListener listener) {
        // A null reqInfo does nothing and the listener is never called, so callers must not wait
        // on it in that case.
        if (reqInfo != null) {
            PayReq payReq = new PayReq();
            payReq.appId = reqInfo.getAppid();
            payReq.partnerId = reqInfo.getPartnerid();
            payReq.prepayId = reqInfo.getPrepayid();
            payReq.packageValue = reqInfo.getPackageX();
            payReq.nonceStr = reqInfo.getNoncestr();
            payReq.timeStamp = reqInfo.getTimestamp();
            payReq.sign = reqInfo.getSign();
            WeiXinPayUtils.useWeChatPay(mActivity, payReq, listener);
        }
    }

    /**
     * 隐私政策
     */
    protected void onShowPrivacyDialog() {
        // SpanUtils applies each setForegroundColor and setClickSpan to the segment appended just
        // before it, so only the two link texts are coloured and clickable. The first link opens
        // PrivacyAgreementActivity with false, the second with true.
        SpannableStringBuilder content = new SpanUtils()
                .append(StringUtils.getString(R.string.privacy_protocol_title))
                .append(StringUtils.getString(R.string.privacy_protocol_title_zero))
                .append(StringUtils.getString(R.string.privacy_protocol_title_one))
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        PrivacyAgreementActivity.start(mActivity, false);
                    }
                })
                .append(StringUtils.getString(R.string.with))
                .append(StringUtils.getString(R.string.privacy_protocol_title_two))
                .setForegroundColor(ColorUtils.getColor(R.color.color_00B306))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        PrivacyAgreementActivity.start(mActivity, true);
                    }
                })
                .append(StringUtils.getString(R.string.privacy_protocol_title_three))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_title_four))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_content_one))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_content_two))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_content_three))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_content_four))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_content_five))
                .appendLine(StringUtils.getString(R.string.privacy_protocol_content_six))
                .create();
        // Declining shows onReminderDialog, which either exits or reopens this dialog, so the user
        // cycles between the two until accepting or leaving. Accepting stores the flag through
        // UserInfoUtils and then asks the app to run onSetThirdPartyConfig.
        new PrivacyAgreementDialog(mActivity)
                .setShowTitle(true)
                .setTitle(StringUtils.getString(R.string.protection_guidelines))
                .setContent(content)
                .setCancelableThat(false)
                .setNegativeButton(StringUtils.getString(R.string.no_sure))
                .setPositiveButton(StringUtils.getString(R.string.sure))
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        onReminderDialog();
                    }

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        UserInfoUtils.putShowDialogIsFirst(true);
                        AnimalHusbandryApp.getApp().onSetThirdPartyConfig();
                    }
                }).show();
    }

    /**
     * 再次提醒
     */
    private void onReminderDialog() {
        String content = StringUtils.getString(R.string.information_guide);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity,
                StringUtils.getString(R.string.login_privacy_agreement_title),
                content, StringUtils.getString(R.string.exit_application),
                StringUtils.getString(R.string.viewing_guide), new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        // 退出应用
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.exitApp();
                            }
                        }, 300);
                    }

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        onShowPrivacyDialog();
                    }
                });
    }

    /**
     * 检测企业信息
     */
    public void onCheckFarmStatus() {
        String mobile = "";
        // Uses an empty mobile string and the (mActivity, false) observer. Any non-empty list
        // marks the user as having a farm; a null or empty list and any failure both mark it
        // false, and a failure also shows the server message.
        EnterpriseSideRequestUtils.getUserFarmList(mActivity, mobile, new MyObserver<List<FarmBean>>(mActivity, false) {
            @Override
            public void onSuccess(List<FarmBean> results) {
                if (null == results || results.isEmpty()) {
                    // 没有企业信息
                    AnimalHusbandryApp.getApp().setUserHaveFarm(false);
                } else {
                    // 有企业信息
                    AnimalHusbandryApp.getApp().setUserHaveFarm(true);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                AnimalHusbandryApp.getApp().setUserHaveFarm(false);
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * True when an EditText gets a touch outside or exactly on its on-screen edges. With left 100,
     * top 200, width 300 and height 50 (right 400, bottom 250), rawX 50 gives true, rawX 150 with
     * rawY 220 gives false, and rawX 100 gives true because the bounds are strict. Any view that
     * is not an EditText gives false.
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left) || !(event.getRawX() < right) || !(event.getRawY() > top) || !(event.getRawY() < bottom);

        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 校验手机号或邮箱
     */
    protected boolean isCheckMobileOrEmail(String account) {
        // isEnglish is set in BaseAppActivity.onCreate: English accepts only an email, other
        // languages only an 11-character mobile number.
        if (isEnglish) {
            if (TextUtils.isEmpty(account)) {
                // 请输入邮箱
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_email));
                return false;
            }
            if (!RegexUtils.isEmail(account)) {
                // 邮箱格式不正确
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.the_mailbox_format_incorrect));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                // 请输入手机号填写
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.login_hint_phone));
                return false;
            }
            // The length check runs before the pattern check so the user gets the more specific
            // message; "1380013800" (10 characters) stops here.
            if (11 != account.length()) {
                // 请输入11位的手机号填写
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.mobile_length_error));
                return false;
            }
            if (!RegexUtils.isMobileSimple(account)) {
                // 手机号格式不正确
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.mobile_incorrect_format));
                return false;
            }
        }
        return true;
    }

    public void onContactService(String telPhone) {
        // An empty or null number is ignored; otherwise the dialer is opened with it.
        if (!TextUtils.isEmpty(telPhone)) {
            PhoneUtils.dial(telPhone);
        }
    }

    /**
     * 没有屠宰场提示
     *
     * @param isOffDuty 是否下班提示
     */
    public void showSlaughterDialog(boolean isOffDuty) {
        DialogUtils.getInstance().showNotSlaughterhouseDialog(mActivity, isOffDuty);
    }

    public void onStartActivityForResult(Class<? extends Activity> clazz, final OnActivityCallback callback) {
        onStartActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void onStartActivityForResult(Intent intent, final OnActivityCallback callback) {
        onStartActivityForResult(intent, null, callback);
    }

    /**
     * Math.pow(2, 16) cast to int is 65536, so codes fall in 0 to 65535, which stays within the 16
     * bits FragmentActivity allows for request codes. A repeated random code overwrites the
     * earlier pending callback.
     */
    public void onStartActivityForResult(Intent intent, Bundle options, final OnActivityCallback callback) {
        if (null == mActivityCallbacks) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback = null;
        // Only a code registered above is consumed and removed, so each callback fires at most
        // once; any other code, such as one used by a fragment, goes to super unchanged.
        if (mActivityCallbacks != null
                && (callback = mActivityCallbacks.get(requestCode)) != null) {
            callback.onActivityResult(resultCode, data);
            mActivityCallbacks.remove(requestCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
