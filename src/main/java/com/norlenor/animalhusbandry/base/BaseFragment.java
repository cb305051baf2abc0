/*
 * Base class for the app's fragments. It inflates the layout a subclass names and calls
 * initDataHere once the view exists. Later it runs either initLazyViewsAndEvents, once, after the
 * enter animation ends and the fragment is visible, or initViewsAndEvents, depending on
 * lazyLoadMode. Visibility comes from setUserVisibleHint and onHiddenChanged, which flip the
 * shared mVisible flag that the lazy path checks. Around this it offers toolbar setup that must
 * run after the view exists, EventBus registration tied to the fragment's lifetime, loading and
 * prompt dialogs, permission-gated screen launches, paging counters and server checks whose
 * callbacks use the host activity.
 */
package com.norlenor.animalhusbandry.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.activity.ScanQRCodeActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.permission.OnGroupPermissionListener;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.RegularUtil;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.wxapi.WeiXinPayUtils;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SupportFragment {

    /**
     * These toolbar views stay null until a toolbar method runs; initNoBackAndRightTextTitle fills
     * tvRightTitle and mBarViewLine but not ivReturnBack, while initToolbar fills ivReturnBack but
     * not the right-side views.
     */
    protected LinearLayout llToolbarLayout;
    protected ImageView ivReturnBack;
    protected TextView tvTitleView;
    protected TextView tvRightTitle;
    protected View mBarViewLine;
    //是否为英文语言环境
    protected boolean isEnglish;
    /**
     * Holds the inflated layout from onCreateView until onDestroyView clears it, so findViewById
     * below only works between those two callbacks.
     */
    protected View mRootView;

    /**
     * Bundle handed to initLazyViewsAndEvents; first taken in onCreate, then replaced by the one
     * onEnterAnimationEnd receives.
     */
    private Bundle mSavedInstanceState;

    /**
     * Inclusive length bounds for onCheckInputAddress; with 2 and 50, an address of 51 characters
     * fails.
     */
    protected int mMinLength = 2;
    protected int mMaxLength = 50;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // Keeps this instance across configuration changes, so the paging counters and lazy-load
        // flags survive while the view is rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero layout id is rejected here rather than failing later inside the inflater.
        if (getContentViewLayoutID() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewLayoutID(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same retained instance after its view is rebuilt,
        // while unregistering waits for onDestroy; the isRegistered check avoids EventBus's error
        // on registering one subscriber twice.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Read before initDataHere so subclass setup can already branch on the language.
        isEnglish = UserInfoUtils.isEnglishLanguage();
        initDataHere(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DialogUtils.getInstance().onDestroyInstance();
        // After this, findViewById on this class dereferences null until a new view is inflated.
        mRootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host activity reference; helpers below that pass _mActivity receive null if
        // they run after this point.
        _mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the register step in onViewCreated; the check makes this a no-op when
        // registration never happened.
        if (registerEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否开启懒加载模式，即是否需要实现延迟加载
     *
     * @return 返回true实现懒加载（调用 lazyLode()）
     * 默认return true；
     * 如不需要懒加载，重写此方法并return false
     */
    protected boolean lazyLoadMode() {
        return true;
    }



    /*==========================Fragment的显示隐藏 (总有你想要的)=======================*/

    /**
     * 这种在show()或者hide()的时候就不会调用了
     *
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is tracked only in lazy mode; otherwise initViewsAndEvents is the single
        // setup hook.
        if (lazyLoadMode()) {
            if (getUserVisibleHint()) {
                mVisible = true;
                onVisible();
            } else {
                mVisible = false;
                onInvisible();
            }
        }
    }

    protected void onVisible() {
        lazyLode();
    }

    private void onInvisible() {

    }

    /**
     * mVisible starts true so a fragment shown directly, without hint or hidden callbacks, loads
     * as soon as its enter animation ends; mFirstVisible is armed only by onEnterAnimationEnd.
     */
    protected boolean mVisible = true;
    private boolean mFirstVisible = false;

    /**
     * Runs initLazyViewsAndEvents only when both flags are set, then clears mFirstVisible.
     * Example: the animation ends while hidden, so mVisible is false and nothing happens; a later
     * onHiddenChanged(false) sets mVisible and this call performs the deferred setup once.
     */
    private void lazyLode() {
        if (mVisible && mFirstVisible) {
            mFirstVisible = false;
            initLazyViewsAndEvents(mSavedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (lazyLoadMode()) {
            // Covers show and hide transactions, which do not pass through setUserVisibleHint.
            if (!hidden) {
                mVisible = true;
                onVisible();
            } else {
                mVisible = false;
                onInvisible();
            }
        }
    }

    //布局资源ID
    protected abstract int getContentViewLayoutID();

    protected abstract void initDataHere(@Nullable Bundle savedInstanceState);

    /**
     * 注意：此方法在lazyLoadMode()返回true时，于进场动画结束且当前Fragment可见后调用一次
     */
    protected void initLazyViewsAndEvents(Bundle savedInstanceState) {

    }

    /**
     * 注意：此方法在lazyLoadMode()返回false时，于进场动画结束后调用
     */
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }

    /*==========================SupportFragment的Lifecycle (嫌弃的难用你又不用的)=======================*/

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // Arming the flag here means lazy setup can never happen before the enter animation ends;
        // if the fragment is not visible yet, the next onVisible call completes it.
        if (lazyLoadMode()) {
            mFirstVisible = true;
            mSavedInstanceState = savedInstanceState;
            lazyLode();
        } else {
            /*
            此处无法调用onInvisible()，因为在lazyLoadMode中前面分支调用了，
            意思是说SupportFragmentManager在做懒加载情况下，
            无法得知页面的实施显示隐藏事件（除非手动干预），
            也可以说这样一来就失去了在上下滑动监测item是否显示这个功能，毕竟比较鸡肋
            */
            initViewsAndEvents(savedInstanceState);
        }
    }

    /*===========================================下面是Android常用的东西(希望它丰沛多姿)===========================================*/

    /**
     * this view click
     *
     */
    public void onViewClick(View view) {

    }

    /**
     * Clicks arriving within 250 ms of each other count as one run, and only the first of a run
     * reaches onViewClick, so quick repeat taps do not repeat the action.
     */
    protected View.OnClickListener onClickListener = new ClickUtils.OnMultiClickListener(250) {
        @Override
        public void onBeforeTriggerClick(View view, int triggerCount) {
            //控制点击次数
            if (1 == triggerCount) {
                //调用onViewClick方法执行操作
                onViewClick(view);
            }
        }

        @Override
        public void onTriggerClick(View view) {

        }
    };

    /**
     * Toolbar With Main Drawable
     *
     * @param title
     * @param res
     */
    public void initToolbarWithMainDrawable(CharSequence title, int res) {
        // The back arrow is hidden; res, when not zero, becomes the toolbar background.
        initToolbar(title, false, res);
    }

    /**
     * Toolbar Without back
     * @param title
     */
    public void initNoBackAndRightTextTitle(CharSequence title, CharSequence rightTitle) {
        // Unlike initToolbar, this sets no background and leaves the status bar untouched.
        bindToolbar();

        tvTitleView = llToolbarLayout.findViewById(R.id.tvTitleView);
        llToolbarLayout.findViewById(R.id.ivReturnBack).setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title)) {
            tvTitleView.setText(title);
        }

        tvRightTitle = llToolbarLayout.findViewById(R.id.tvRightTitle);
        mBarViewLine = llToolbarLayout.findViewById(R.id.mBarViewLine);

        // Set even when rightTitle is empty, so the label still forwards taps to
        // onRightTitleClickListener.
        tvRightTitle.setText(rightTitle);
        tvRightTitle.setOnClickListener(v -> onRightTitleClickListener());
    }

    /**
     * Toolbar 事件
     *
     * @param title
     * @param isShowBack
     */
    public void initToolbar(CharSequence title, boolean isShowBack, int res) {
        bindToolbar();

        tvTitleView = llToolbarLayout.findViewById(R.id.tvTitleView);
        ivReturnBack = llToolbarLayout.findViewById(R.id.ivReturnBack);

        // An empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitleView.setText(title);
        }

        ivReturnBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        ivReturnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClickListener();
            }
        });

        // Zero keeps the layout's own background.
        if (res != 0) {
            llToolbarLayout.setBackgroundResource(res);
        }

        // topBarView must exist inside the toolbar layout; it receives the status bar styling.
        immersiveStatusBar(llToolbarLayout.findViewById(R.id.topBarView));
    }

    public void onBackClickListener() {

    }

    public void onRightTitleClickListener() {

    }

    public void bindToolbar() {
        // Uses getView(), so toolbar methods must be called after onCreateView, for example from
        // initDataHere; a layout without llTopToolbar makes this throw.
        llToolbarLayout = getView().findViewById(R.id.llTopToolbar);
        if (null == llToolbarLayout) {
            throw new InflateException("You must define a toolbar in your layout");
        }
    }

    /**
     * 是否使用沉浸式状态栏
     *
     * @return true
     */
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * 是否为黑色状态栏(暗色)
     *
     * @return true
     */
    public boolean isStatusDarkMode() {
        return true;
    }

    /**
     * 获取状态栏高度并且设置该高度
     *
     * @param topBarView
     */
    public void immersiveStatusBar(View topBarView) {
        if (isImmersiveStatusBar()) {
            BarUtils.setStatusBarColor(topBarView, ColorUtils.getColor(R.color.white));
        }

        if (isStatusDarkMode()) {
            // Light mode switches status bar icons and text to dark, which shows against the white
            // bar.
            BarUtils.setStatusBarLightMode(_mActivity, true);
        }
    }

    /**
     * if the event bus is Registered
     *
     * @return register
     */
    public boolean registerEventBus() {
        // Subclasses return true to be registered in onViewCreated and unregistered in onDestroy;
        // the value must not change over the fragment's life, or the two checks disagree.
        return false;
    }

    public <V extends View> V findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * 检测是否有屠宰场
     */
    protected void onCheckHaveSlaughter(boolean isClickEmployeeManagement) {
        // A true answer opens employee management only when isClickEmployeeManagement is set;
        // false shows the prompt dialog with that flag; errors appear as a centred toast.
        SlaughterSideRequestUtils.checkHaveSlaughter(_mActivity, new MyObserver<Boolean>(_mActivity) {
            @Override
            public void onSuccess(Boolean response) {
                if (response) {
                    //有屠宰场
                    if (isClickEmployeeManagement) {
                        X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.employee_management),
                                "peopleManagement", 56, "&type=2");
                    }
                } else {
                    //无屠宰场
                    showSlaughterDialog(isClickEmployeeManagement);
                }
            }

            @Override
            public void onFailure(int code, Throwable error, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 获取当前用户的养殖场
     */
    public void onCheckFarmStatus() {
        //查询养殖场列表
        EnterpriseSideRequestUtils.getUserFarmList(_mActivity, "", new MyObserver<List<FarmBean>>(_mActivity, false) {
            @Override
            public void onSuccess(List<FarmBean> response) {
                // The app-wide flag is true only for a non-empty list; null, empty and failed
                // responses all clear it.
                if (null != response && !response.isEmpty()) {
                    AnimalHusbandryApp.getApp().setUserHaveFarm(true);
                } else {
                    AnimalHusbandryApp.getApp().setUserHaveFarm(false);
                }
            }

            @Override
            public void onFailure(int code, Throwable error, String message) {
                AnimalHusbandryApp.getApp().setUserHaveFarm(false);
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 无屠宰场弹框
     */
    public void showSlaughterDialog(boolean isClickEmployeeManagement) {
        DialogUtils.getInstance().showNotSlaughterhouseDialog(_mActivity, isClickEmployeeManagement);
    }


    public void showLoadDialog() {
        // Uses an empty message and the 100 by 100 default sizes.
        showLoadDialog("");
    }

    public void showLoadDialog(String message) {
        LoadingDialog.getInstance(_mActivity, message,100, 100).onDialogShow();
    }

    public void showLoadDialog(String message, int bgSize, int pbSize) {
        LoadingDialog.getInstance(_mActivity, message, bgSize, pbSize).onDialogShow();
    }

    /**
     * 关闭loading dialog
     */
    public void dismissLoadDialog() {
        LoadingDialog.getInstance(_mActivity).onDialogDismiss();
    }

    /**
     * 前往扫描二维码的界面
     *
     * @param pageType 类型
     */
    protected void goToScanQRCodeActivity(int pageType) {
        // Defaults isLimitType to true.
        goToScanQRCodeActivity(pageType, true);
    }

    /**
     * 跳转至扫描二维码的界面
     *
     * @param pageType 界面类型
     */
    protected void goToScanQRCodeActivity(int pageType, boolean isLimitType) {
        // The scanner opens only after camera permission is granted; refusal ends in a toast.
        XXPermissionsUtils.getInstance().onGetCameraPermissionUseScanOCR(_mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isOk) {
                if (isOk) {
                    ScanQRCodeActivity.start(_mActivity, pageType, isLimitType);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.camera_permission_denied));
                }
            }
        });
    }

    protected void onGetVideoPermission(final OnGroupPermissionListener listener) {
        // Camera and microphone are requested together, and the combined result goes straight to
        // the caller's listener.
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.CAMERA");
        permissionList.add("android.permission.RECORD_AUDIO");

        XXPermissionsUtils.getInstance().onRequestGroupPermission(_mActivity, permissionList, listener);
    }

    protected void onCheckUserAddress(TextView tvHitText, String address, String hitText) {

        // An empty address hides the hint, so blank fields are not reported here.
        if (TextUtils.isEmpty(address)) {
            tvHitText.setVisibility(View.GONE);
        } else {
            //检查地址是否符合规范，不符合时显示提示
            if (onCheckInputAddress(address)) {
                tvHitText.setVisibility(View.GONE);
            } else {
                tvHitText.setVisibility(View.VISIBLE);
                tvHitText.setText(hitText);
            }
        }
    }

    //检查地址是否符合规范
    protected boolean onCheckInputAddress(String address) {
        // Returns true only when the length lies within mMinLength..mMaxLength inclusive, the text
        // contains Chinese, and containsSpecialSymbol reports true; a one-character address fails
        // on length before either check runs.
        if (address.length() >= mMinLength
                && address.length() <= mMaxLength
                && RegularUtil.containsChinese(address)) {

            return RegularUtil.containsSpecialSymbol(address);
        }

        return false;
    }

    /**
     * 调用微信支付
     *
     * @param wxPayReqInfo
     */
    protected void userWeChatPaymentOrder(WxPayReqInfo wxPayReqInfo, WeiXinPayUtils.OnWxPayResultListener listener) {
        // A null order does nothing and the listener is never called.
        if (null != wxPayReqInfo) {
            // Copies each server-issued field unchanged into the SDK request, since the sign value
            // covers them.
            PayReq request = new PayReq();
            request.appId = wxPayReqInfo.getAppid();
            request.partnerId = wxPayReqInfo.getPartnerid();
            request.prepayId = wxPayReqInfo.getPrepayid();
            request.packageValue = wxPayReqInfo.getPackageX();
            request.nonceStr = wxPayReqInfo.getNoncestr();
            request.timeStamp = wxPayReqInfo.getTimestamp();
            request.sign = wxPayReqInfo.getSign();
            WeiXinPayUtils.useWeChatPay(_mActivity, request, listener);
        }
    }

    /**
     * 退出登录对话框
     */
    protected void showOutLoginDialog() {
        String content = StringUtils.getString(R.string.log_out_hit_message);
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, content, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                isOutLogin = true;
                requestOutLogin();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * 拨打客服电话
     *
     * @param phoneNumber
     */
    public void onContactService(String phoneNumber) {
        // Empty or null numbers are ignored.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        PhoneUtils.dial(phoneNumber);
    }

    //请求退出登录
    private void requestOutLogin() {
        // Success and failure both lead to the login screen, so the local logout happens even when
        // the server call fails.
        EnterpriseSideRequestUtils.loginOut(_mActivity, new MyObserver<UserDataBean>(_mActivity, false) {
            @Override
            public void onSuccess(UserDataBean response) {
                //退出登录
                UserInfoUtils.gotoLogin();
            }

            @Override
            public void onFailure(int code, Throwable error, String message) {
                UserInfoUtils.gotoLogin();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    protected boolean isOutLogin = false;
    /**
     * 分页码
     */
    protected int mPageNo = 1;
    protected int mPageSize = 10;
    protected int mTotalCount = 0;

    /**
     * 判断用户是否点击了输入框以外的区域，需要隐藏软键盘
     * @param v
     * @param event
     * @return
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only EditText targets are checked; any other view returns false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Strict comparisons treat the edges as outside: left 100 and width 200 give right
            // 300, so a touch at raw x 300 returns true.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

}
