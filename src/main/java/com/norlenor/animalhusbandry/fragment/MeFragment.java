/*
 * Shows the "Me" tab: the user's name and masked phone number, links to farm, house, employee,
 * device and account management, insurance and claims pages, the user agreement, a version check
 * and logout. initViewsAndEvents binds the views, makes this fragment their click listener and
 * hides farm and employee rows by user level. onClick either starts a native activity or builds
 * asset-bundled HTML URLs carrying the token and opens them through justH5Page in
 * WebView2Activity. Each time the tab becomes visible, onHiddenChanged refreshes the version badge
 * and calls checkFarmData. versionCheck serves both that silent badge refresh and the manual check
 * started from the version row.
 */
package com.norlenor.animalhusbandry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.bean.tool.VersionBean;
import com.norlenor.animalhusbandry.dialog.HintDialog;
import com.norlenor.animalhusbandry.dialog.warning.FarmListCheckDialog;
import com.norlenor.animalhusbandry.fragment.base.BaseFragment;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.PackageUtil;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.tool.update.UpdateManager;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.ui.me.AccountManagementActivity;
import com.norlenor.animalhusbandry.ui.me.FarmManagementActivity;
import com.norlenor.animalhusbandry.view.CustomToast;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_name,tv_phone, tv_logout;
    private TextView tv_version,currentVersion, tv_remind;
    private TextView farmManagement, breedingManagement, employeeManagement,
            deviceManagement, accountManagement,protocolView;

    private ConstraintLayout insurance;
    private ImageView iv_insured, iv_claim_settlement,imageView7,
            imageView8,imageView9,imageView16, imageView15,imageView14;

    private TextView tv_claim_settlement, tv_insured;
    /**
     * Copied from the user once in initViewsAndEvents; every URL built in onClick reads this copy.
     */
    private String token;


    @Override
    protected void initToolbarHere() {
    }

    @Override
    public void onBackClickLiencese() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves key events, Back included, unhandled by this fragment.
        return false;
    }

    @Override
    public void onScanResult(String result) {
    }

    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        tv_insured = getView().findViewById(R.id.tv_insured);
        iv_insured = getView().findViewById(R.id.iv_insured);
        tv_claim_settlement = getView().findViewById(R.id.tv_claim_settlement);
        iv_claim_settlement = getView().findViewById(R.id.iv_claim_settlement);
        insurance = getView().findViewById(R.id.insurance);

        farmManagement = getView().findViewById(R.id.tv_farm_management);
        tv_remind = getView().findViewById(R.id.tv_remind);
        breedingManagement = getView().findViewById(R.id.tv_breeding_management);
        employeeManagement = getView().findViewById(R.id.tv_employee_management);
        deviceManagement = getView().findViewById(R.id.tv_device_management);
        accountManagement = getView().findViewById(R.id.tv_account_management);

        tv_version = getView().findViewById(R.id.tv_version);
        protocolView = getView().findViewById(R.id.tv_protocol_view);
        currentVersion = getView().findViewById(R.id.tv_current_version);

        tv_name = getView().findViewById(R.id.tv_name);
        tv_phone = getView().findViewById(R.id.tv_phone);
        tv_logout = getView().findViewById(R.id.tv_logout);

        imageView7 = getView().findViewById(R.id.imageView7);
        imageView8 = getView().findViewById(R.id.imageView8);
        imageView9 = getView().findViewById(R.id.imageView9);
        imageView16 = getView().findViewById(R.id.imageView16);
        imageView15 = getView().findViewById(R.id.imageView15);
        imageView14 = getView().findViewById(R.id.imageView14);

        // Every clickable row and icon shares this one listener, and onClick tells them apart by
        // view id.
        farmManagement.setOnClickListener(this);
        breedingManagement.setOnClickListener(this);
        employeeManagement.setOnClickListener(this);
        deviceManagement.setOnClickListener(this);
        accountManagement.setOnClickListener(this);
        protocolView.setOnClickListener(this);

        iv_claim_settlement.setOnClickListener(this);
        tv_claim_settlement.setOnClickListener(this);
        tv_insured.setOnClickListener(this);
        iv_insured.setOnClickListener(this);
        currentVersion.setOnClickListener(this);

        tv_logout.setOnClickListener(this);

        tv_name.setText(user.getName());

        // Users whose level is 2 get no farm or employee management rows, or their icons.
        if(2 == user.getLevel()){
            isAccount(View.GONE);
        }else{
            isAccount(View.VISIBLE);
        }

        token=user.getToken();
        String show=getString(R.string.show_phone);
        String old=user.getMobile();
        // 手机号中间四位打码
        String str=old.substring(0,3)+"****"+old.substring(7,11);
        String.format(show,str);
       tv_phone.setText(str);
    }


    @Override
    protected int getContentViewLayoutID() {
        setSwipeBackEnable(false);

        return R.layout.fragment_me;
    }

    /**
     * Opens WebView2Activity at url with title; subTitle and subUrl describe a secondary page that
     * the activity can offer, labelled by the fixed LETTER_TITLE "新增". Every caller passes false
     * for isSign, which travels as IS_SHOW_SUB_URL.
     */
    private void justH5Page(String title,String url,String subTitle,String subUrl,boolean isSign){
        Intent intent = new Intent();
        intent.setClass(_mActivity, WebView2Activity.class);
        intent.putExtra("URL_JUST",url);
        intent.putExtra("webview_title",title);
        intent.putExtra("IS_SHOW_SUB_URL",isSign);
        intent.putExtra("LETTER_TITLE","新增");
        intent.putExtra("NEW_SUB_TITLE",subTitle);
        intent.putExtra("SUB_TITLE_URL",subUrl);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Read again on each click so that a farm created since the last click is taken into
        // account before house or employee management opens.
        boolean dataFarmList = AnimalHusbandryApp.getApp().isUserHaveFarm();
        // url holds the main page and lU the secondary page; both start with the same asset
        // prefix, and each case appends its own route and token.
        StringBuilder url = new StringBuilder();
        url.append("file:///android_asset/animalAPP/index.html#");
        StringBuilder lU = new StringBuilder();
        lU.append("file:///android_asset/animalAPP/index.html#");
        switch (v.getId()) {
            case R.id.iv_insured:
            case R.id.tv_insured:
                url.append("insuranceProject?token=" + token);
                lU.append("myinsurance?token=" + token);
                justH5Page("保险产品",url.toString(),"我的保险",lU.toString(),false);
                break;
            case R.id.iv_claim_settlement:
            case R.id.tv_claim_settlement:
                url.append("claimSettlement?token=" + token);
                lU.append("claimHistory?token=" + token);
                justH5Page("理赔",url.toString(),"理赔记录",lU.toString(),false);
                break;
            case R.id.tv_farm_management:
                startActivity(new Intent(_mActivity,FarmManagementActivity.class));
                break;
            case R.id.tv_breeding_management:
                // Without a farm, house management shows FarmListCheckDialog and returns before
                // any page is opened; the employee case below works the same way.
                if(!dataFarmList){
                    new FarmListCheckDialog(_mActivity, R.style.MyDialog).show();
                    return;
                }
                url.append("HouseConfig?token=" + token);
                lU.append("addHouse?token=" + token);
                justH5Page("栋舍管理",url.toString(),"新增栋舍",lU.toString(),false);
                break;
            case R.id.tv_employee_management:
                if(!dataFarmList){
                    new FarmListCheckDialog(_mActivity, R.style.MyDialog).show();
                    return;
                }
                url.append("peopleManagement?token=" + token);
                lU.append("peopleDetail?token=" + token);
                justH5Page("员工管理",url.toString(),"新增员工",lU.toString(),false);
                break;
            case R.id.tv_device_management:
                url.append("facilityManagement?token=" + token);
                // Device management and the user agreement pass empty sub-title and sub-URL
                // strings, since they have no secondary page.
                justH5Page("设备管理",url.toString(), "","",false);
                break;
            case R.id.tv_account_management:
                startActivity(new Intent(_mActivity, AccountManagementActivity.class));
                break;
            case R.id.tv_protocol_view:
                url.append("userAgreement?token=" + token);
                justH5Page("用户协议",url.toString(), "","",false);
                break;
            case R.id.tv_current_version:
                // true marks a manual check: versionCheck then shows the update dialog or a "no
                // update" toast instead of changing the badge.
                versionCheck(true);
                break;
            case R.id.tv_logout:
                // Nothing is sent to the server until the user confirms in the hint dialog.
                final HintDialog hintDialog = new HintDialog(_mActivity, R.style.MyDialog, getString(R.string.login_out));
                hintDialog.show();
                hintDialog.setOnItemClickListener(new HintDialog.onItemClickListener() {
                    @Override
                    public void onHintConfirmClick() {
                        // Both the success and the failure callbacks route to the login screen.
                        RequestUtils.loginOut(_mActivity, user.getToken(), new MyObserver<UserDataBean>(_mActivity) {
                            @Override
                            public void onSuccess(UserDataBean bean) {
                                UserInfoUtils.gotoLogin();
                            }

                            @Override
                            public void onFailure(int code, Throwable e, String msg) {
                                UserInfoUtils.gotoLogin();
                            }

                            @Override
                            public void onPageBean(PageBean pageBean) {

                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // false selects the silent path, which only restyles the version badge.
            versionCheck(false);
            checkFarmData();
        }

    }

    /**
     * Packs the server version into one number, big*100 + medium*10 + small, and compares it with
     * the installed version code; e.g. 1, 2, 3 gives 123, so an installed code of 122 counts as
     * outdated. Returns silently if no update info is stored.
     */
    private void versionCheck(boolean flag){
        VersionBean updateVersionInfo = Utils.getUpdateVersionInfo();
        if(updateVersionInfo==null)return;
        int bigVersion=updateVersionInfo.getBig();
        int mediumVersion=updateVersionInfo.getMedium();
        int smallVersion=updateVersionInfo.getSmall();
        //检测软件版本
        int versionCode = PackageUtil.getVersionCode(_mActivity);
        if(versionCode<bigVersion*100+mediumVersion*10+smallVersion){
            // Even when the installed code is lower, nothing is shown unless the update info's
            // isVersion() is true.
            if (updateVersionInfo.isVersion()){
                if (flag) {//手动检测更新
                    new UpdateManager(_mActivity, _mActivity).showNoticeDialog();
                }else {
                    // Silent path: the badge reads "NEW" in white on the me_remind background.
                    tv_version.setText("NEW");
                    tv_version.setTextColor(getResources().getColor(R.color.white));
                    tv_version.setBackgroundResource(R.drawable.me_remind);
                }
            }
        }else {
            if (!flag){
                // When up to date, the silent path shows "V" plus the installed version name and
                // clears the background by passing resource id 0.
                tv_version.setText("V" + PackageUtil.getVersionName(_mActivity));
                tv_version.setTextColor(getResources().getColor(R.color.login_text));
                tv_version.setBackgroundResource(0);
            }else {
                CustomToast.INSTANCE.showToast(_mActivity, getString(R.string.no_update));
            }
        }
    }

    /**
     * id is a visibility constant such as View.GONE or View.VISIBLE, applied to the farm and
     * employee management rows and four of the icons; imageView8 and imageView15 are not changed.
     */
    private void isAccount(int id){
        imageView7.setVisibility(id);
        imageView9.setVisibility(id);
        imageView16.setVisibility(id);
        imageView14.setVisibility(id);
        farmManagement.setVisibility(id);
        employeeManagement.setVisibility(id);
    }


}
