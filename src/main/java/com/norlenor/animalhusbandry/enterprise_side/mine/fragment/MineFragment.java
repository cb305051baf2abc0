/*
 * Builds the personal "mine" page. The header shows the logged-in user's name and a formatted
 * phone or email. The menu list is built once from the secondary menu configuration for this user
 * type, grouped and ordered, and is followed by a fixed bottom section. Taps on menu rows arrive
 * in onMenuClick, which routes by the item's div url to other screens; it is guarded by the logout
 * flag and, for many items, by whether the user has a farm. Whenever the page becomes visible, or
 * resumes while visible, it may fetch transport order counts and write them into the order section
 * of the already built adapter.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.base.BaseListFragmentActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.ContactService;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.SecondaryMenuItem;
import com.norlenor.animalhusbandry.common.update.UpdateAppUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.AccountManagementActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.DrugOrForageBillListActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.FarmManagementActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.FeedbackActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.MemberManagementActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.PurchaseReportListActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.MineMenuAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MineMenuList;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimRecordsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured.InsuranceRecordActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.IntentionalOrdersActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.TransportOrderActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MenuItemList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.activity.EntryRegistrationActivity;
import com.norlenor.animalhusbandry.slaughter_side.activity.OutboundRegistrationActivity;
import com.norlenor.animalhusbandry.slaughter_side.activity.SlaughterListActivity;
import com.norlenor.animalhusbandry.slaughter_side.activity.SlaughterRecordsActivity;
import com.norlenor.animalhusbandry.trading_side.activity.ShippingAddressActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class MineFragment extends BaseFragment implements MineMenuAdapter.OnMineMenuItemClickListener {

    private TextView tvUserName, tvUserPhone, tvBuildType;
    private RecyclerView mMineMenuRecycler;
    private MineMenuAdapter mMineMenuAdapter;
    /**
     * Filled only in getMineMenuItemConfig and then handed to the adapter. It holds the grouped
     * sections first and the single bottom section last.
     */
    public List<MineMenuList> mMineMenuList = new ArrayList<>();
    /**
     * Read from the arguments with a default of 1. Type 1 adds farm checks on visibility and on
     * order taps, and type 2 adds the shipping address row. The value also selects which menu
     * configuration is loaded.
     */
    private int mUserType;
    private AppCompatTextView tvRecordNumber;

    /**
     * The value stored here is read in initDataHere under the same "type" key.
     */
    public static MineFragment getInstance(int type) {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_mine_fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {

        BarUtils.setStatusBarColor(getView().findViewById(R.id.printTopView), ColorUtils.getColor(R.color.color_home_page_bg));
        mUserType = getArguments().getInt("type", 1);

        tvUserName = getView().findViewById(R.id.tvUserName);
        tvUserPhone = getView().findViewById(R.id.tvUserPhone);
        tvBuildType = getView().findViewById(R.id.tvBuildType);
        mMineMenuRecycler = getView().findViewById(R.id.mMineMenuRecycler);
        tvRecordNumber = getView().findViewById(R.id.tvRecordNumber);
        mMineMenuRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));

        getView().findViewById(R.id.clContactServiceLayout).setOnClickListener(onClickListener);
        // The contact row is wired to the click listener but hidden, and INVISIBLE still keeps its
        // space in the layout.
        getView().findViewById(R.id.clContactServiceLayout).setVisibility(View.INVISIBLE);
        getView().findViewById(R.id.tvExitAccount).setOnClickListener(onClickListener);
        tvUserName.setText(UserInfoUtils.getUserLoginInfo().getName());
        String userPhone = UserInfoUtils.getUserLoginInfo().getMobile();
        // The login mobile field may hold an email address. RegexUtils decides which helper
        // formats it: hideEmail for an address and hitMobile otherwise.
        boolean isEmail = RegexUtils.isEmail(userPhone);
        tvUserPhone.setText(isEmail ? UserInfoUtils.hideEmail(userPhone) : UserInfoUtils.hitMobile(userPhone));
        // The build label is filled in but then hidden, so it keeps its space without showing.
        tvBuildType.setText("release".toUpperCase());
        tvBuildType.setVisibility(View.INVISIBLE);
        // isEnglish comes from the base fragment. When it is true, the record number is hidden but
        // keeps its space.
        tvRecordNumber.setVisibility(isEnglish ? View.INVISIBLE : View.VISIBLE);
        // Must run after mMineMenuRecycler is found above, because it attaches the adapter to it.
        // It also creates the adapter that getTransportOrderCount later relies on.
        getMineMenuItemConfig();

    }

    private void onRequestOrderCount() {
        // Counts are requested only if the farmer or the buyer mine configuration contains
        // my_order_div, which is the section the counts are written into.
        boolean isFarmer = MenuConfigUtils.getInstance().onCheckSecondaryMenuExist("farmer_mine", "my_order_div");
        boolean isBuyer = MenuConfigUtils.getInstance().onCheckSecondaryMenuExist("buyer_mine", "my_order_div");
        if (isFarmer || isBuyer) {
            getTransportOrderCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() limits the refresh on resume to a page that is currently shown. onVisible
        // below covers the page becoming shown.
        if (isVisible()) {
            onRequestOrderCount();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only user type 1 runs the farm status check on each visibility change. The order count
        // check below runs for every type.
        if (1 == mUserType) {
            onCheckFarmStatus();
        }
        onRequestOrderCount();
    }

    private void onDownloadImg() {
    }

    @Override
    public void onViewClick(View view) {
        // Only the contact and exit views are registered with onClickListener in initDataHere, and
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.clContactServiceLayout:
                getContactService();
                break;
            case R.id.tvExitAccount:
                showOutLoginDialog();
                break;
        }
    }

    /**
     * 获取user loginApp 返回的我的界面菜单
     */
    private void getMineMenuItemConfig() {

        // The user type picks which secondary menu key is read. The result must not be null,
        // because isEmpty is called on it directly.
        String mineUrlType = MenuConfigUtils.getInstance().getMineUrlTypeByUserType(this.mUserType);
        List<SecondaryMenuItem> secondaryMenuList = MenuConfigUtils.getInstance().getSecondaryMenu(mineUrlType);
        if (!secondaryMenuList.isEmpty()) {
            List<MenuItemList> mAllMineMenuList = new ArrayList<>();
            // Each known url maps to an icon, and any url not listed here is skipped. my_order_div
            // expands into three rows (Letter_of_Intent, in_transit, completed), each with its own
            // url and name but with the order and group of the one config item.
            secondaryMenuList.forEach(mSecondaryMenu -> {
                ZhoLogUtils.i("我的界面菜单 " + mSecondaryMenu.getUrl());
                if (TextUtils.equals(mSecondaryMenu.getUrl(), "my_order_div")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_yxd, "Letter_of_Intent", StringUtils.getString(R.string.trading_intention_list)));
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_ysz, "in_transit", StringUtils.getString(R.string.trading_in_transit)));
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_ywc, "completed", StringUtils.getString(R.string.trading_finish)));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "tools_insurance_mine_list")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_bxjl));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "tools_claims_record_page")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_lpjl));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "tools_loan_record_btn")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_dkjl));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "drug_bill_div")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_ypzd));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "forage_bill_div")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_mine_slzd));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "purchase_report_div")) {
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_main_buyer_report));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "slaughter_enter_register_div")) {//(进场登记)
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_slaughter_mine_rcdj));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "slaughter_record_div")) {//屠宰记录
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_slaughter_mine_tzjl));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "slaughter_our_register_div")) {//出库登记
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_slaughter_mine_ckdj));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "slaughter_farms_manage_div")) {//养殖场管理
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_management_yzcgl));
                } else if (TextUtils.equals(mSecondaryMenu.getUrl(), "staff_manage_div")) {//员工管理
                    mAllMineMenuList.add(getMenuItemByDivUrl(mSecondaryMenu, R.drawable.icon_management_yggl));
                }
            });

            if (!mAllMineMenuList.isEmpty()) {
                // Items with an empty group name are dropped here; getMenuItemByDivUrl turns null
                // names into "". groupingBy gives a map with no set order, so the next two steps
                // rebuild the order.
                Map<String, List<MenuItemList>> mAllMineMenuListMap = mAllMineMenuList.stream().filter(it -> !TextUtils.isEmpty(it.getGroupName())).collect(Collectors.groupingBy(MenuItemList::getGroupName));
                Map<Integer, String> mAllGroupNameMap = new TreeMap<>();
                // TreeMap iterates its group-order keys in ascending order. If two groups share a
                // groupOrders value, the later put replaces the name and only that group survives.
                // Example: Tools with groupOrders 1 and Orders with 2 give {1=Tools, 2=Orders}.
                mAllMineMenuList.forEach(it -> mAllGroupNameMap.put(it.getGroupOrders(), it.getGroupName()));
                //保存新的顺序
                Map<String, List<MenuItemList>> mNewOrderList = new LinkedHashMap<>();
                // Walks the group names in ascending group order and copies each matching grouped
                // list, so the LinkedHashMap's insertion order becomes the display order. A name
                // with no grouped entry, such as "", adds nothing.
                mAllGroupNameMap.forEach((key, value) ->
                        mAllMineMenuListMap.forEach((key1, value1) -> {
                            if (TextUtils.equals(value, key1)) {
                                mNewOrderList.put(value, value1);
                            }
                        }));

                //开始组合数据
                mNewOrderList.forEach((key, subList) -> mMineMenuList.add(new MineMenuList(key, subList.stream().sorted(Comparator.comparing(MenuItemList::getOrder)).collect(Collectors.toList()), 1)));
            }
        }

        // The bottom section is always added, even when the configured list is empty. The adapter
        // therefore always holds at least this one section.
        List<MenuItemList> mBottomMineMenuList = new ArrayList<>();
        // The ownership row appears only when the farmer_mine config has quequan_div, and it takes
        // its name from that config item.
        if (MenuConfigUtils.getInstance().onCheckSecondaryMenuExist("farmer_mine", "quequan_div")) {
            SecondaryMenuItem quequan_div = MenuConfigUtils.getInstance().getSecondaryMenuItem("farmer_mine", "quequan_div");
            mBottomMineMenuList.add(new MenuItemList(quequan_div.getName(), "quequan_div", false));
        }
        // Only user type 2 gets the shipping address row.
        if (2 == mUserType) {
            mBottomMineMenuList.add(new MenuItemList(StringUtils.getString(R.string.trading_address), "shipping_address_div", false));
        }

        mBottomMineMenuList.add(new MenuItemList(StringUtils.getString(R.string.account_management), "AccountManagement", false));
        mBottomMineMenuList.add(new MenuItemList(StringUtils.getString(R.string.protocol_view), "ProtocolView", false));
        // The version row is last in the bottom section and is the only one built with true as its
        // third argument.
        mBottomMineMenuList.add(new MenuItemList(StringUtils.getString(R.string.current_version), "NewVersion", true));
        // Section type 2 marks this bottom list, in contrast to the type 1 groups above.
        mMineMenuList.add(new MineMenuList(mBottomMineMenuList, 2));
        // The adapter is created only here, after mMineMenuList is complete.
        // getTransportOrderCount dereferences it, so that method must not run before this point.
        mMineMenuAdapter = new MineMenuAdapter(mMineMenuList);
        mMineMenuRecycler.setAdapter(mMineMenuAdapter);
        mMineMenuAdapter.setOnMineMenuItemClickListener(this);
    }

    /**
     * Shortcut for configured rows that use the config item's own url and name.
     */
    private MenuItemList getMenuItemByDivUrl(SecondaryMenuItem mSecondaryMenu, int resources) {
        return getMenuItemByDivUrl(mSecondaryMenu, resources, mSecondaryMenu.getUrl(), mSecondaryMenu.getName());
    }

    /**
     * Copies order and group fields from the config item and replaces null or empty strings with
     * "", so grouping and the TextUtils comparisons never see null. The name and url may differ
     * from the config item, as they do for the three order rows.
     */
    private MenuItemList getMenuItemByDivUrl(SecondaryMenuItem mSecondaryMenu, int resources, String url, String name) {
        MenuItemList mMenuItem = new MenuItemList();
        mMenuItem.setmMenuImage(resources);
        mMenuItem.setOrder(mSecondaryMenu.getOrder());
        mMenuItem.setmMenuName(TextUtils.isEmpty(name) ? "" : name);
        mMenuItem.setmMenuDivUrl(TextUtils.isEmpty(url) ? "" : url);
        mMenuItem.setGroupName(TextUtils.isEmpty(mSecondaryMenu.getGroupName()) ? "" : mSecondaryMenu.getGroupName());
        mMenuItem.setGroupOrders(mSecondaryMenu.getGroupOrders());
        mMenuItem.setGroupDivUrl(TextUtils.isEmpty(mSecondaryMenu.getGroupUrl()) ? "" : mSecondaryMenu.getGroupUrl());
        return mMenuItem;
    }


    @Override
    public void onMenuClick(String divUrl) {

        // Taps are ignored while isOutLogin is set.
        if (isOutLogin) {
            return;
        }
        Intent intent;
        int mUserLevel = UserInfoUtils.getUserLoginInfo().getLevel();
        // Level 10 marks a buyer. The flag is passed to the order screens opened below.
        boolean isBuyers = mUserLevel == 10;
        // Several cases below return early, with no message, when the user has no farm.
        boolean isUserHaveFarm = AnimalHusbandryApp.getApp().isUserHaveFarm();
        // A url with no matching case falls through and does nothing.
        switch (divUrl) {
            case "tools_loan_record_btn":
                if (!isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                intent = new Intent();
                intent.setClass(_mActivity, BaseListFragmentActivity.class);
                intent.putExtra("type", 8);
                ActivityUtils.startActivity(intent);
                break;


            // Both urls share one branch. The farm check applies only to user type 1, so other
            // types open the list whether or not they have a farm.
            case "view_all"://交易意向单查看全部
            case "Letter_of_Intent"://我的界面-交易意向单
                if (1 == mUserType && !isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                IntentionalOrdersActivity.start(_mActivity, isBuyers);
                break;
            case "FeedbackLayout":
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case "in_transit"://我的界面内部 点击运输中  跳转运单列表 并带入运输中状态值
                if (1 == mUserType && !isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                // The third argument is the status: 0 for in transit here, and 1 for completed
                // below.
                TransportOrderActivity.start(_mActivity, isBuyers, 0);
                break;
            case "completed":
                if (1 == mUserType && !isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                TransportOrderActivity.start(_mActivity, isBuyers, 1);
                break;
            case "shipping_address_div"://收货地址
                ShippingAddressActivity.start(_mActivity, false);
                break;
            case "AccountManagement"://账号管理
                ActivityUtils.startActivity(AccountManagementActivity.class);
                break;
            case "ProtocolView":
                intent = new Intent(_mActivity, BaseListFragmentActivity.class);
                intent.putExtra("type", 1);
                ActivityUtils.startActivity(intent);
                break;
            case "NewVersion":
                // Uses the shared UpdateAppUtils instance, which onDestroy releases.
                UpdateAppUtils.getInstance(_mActivity).getAppVersionInfo(_mActivity, true);
                break;
            case "drug_bill_div":
                if (!isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                // true opens the drug bill list; the forage case below passes false to the same
                // screen.
                DrugOrForageBillListActivity.start(_mActivity, true);
                break;
            case "forage_bill_div":
                if (!isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                DrugOrForageBillListActivity.start(_mActivity, false);
                break;
            case "tools_insurance_mine_list":
                if (!isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                ActivityUtils.startActivity(InsuranceRecordActivity.class);
                break;
            case "tools_claims_record_page":
                if (!isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                ClaimRecordsActivity.start(_mActivity, true, "");
                break;
            case "purchase_report_div":
                ActivityUtils.startActivity(PurchaseReportListActivity.class);
                break;
            case "member_manage_div"://成员管理
                if (!isUserHaveFarm) return;//没有养殖场 暂时不能办理功能
                // Whether the page opens is decided by a server check in onCheckEnterMemberPage.
                onCheckEnterMemberPage();
                break;
            case "parenting_farms_manage_div"://对接法人养户 养场管理
                ActivityUtils.startActivity(FarmManagementActivity.class);
                break;
            case "slaughter_farms_manage_div"://养殖场管理
                ActivityUtils.startActivity(SlaughterListActivity.class);
                break;
            case "slaughter_record_div"://屠宰记录
                intent = new Intent(_mActivity, SlaughterRecordsActivity.class);
                intent.putExtra("type", false);
                ActivityUtils.startActivity(intent);
                break;
            case "slaughter_enter_register_div": //进场登记
                ActivityUtils.startActivity(EntryRegistrationActivity.class);
                break;
            case "slaughter_our_register_div": //出库登记
                ActivityUtils.startActivity(OutboundRegistrationActivity.class);
                break;
            case "staff_manage_div"://员工管理
                onCheckHaveSlaughter(true);
                break;


        }
    }

    @Override
    public void onCheckLivingWarrant(String url, String title) {
        if (isOutLogin) {
            return;
        }
        String titleStr = StringUtils.getString(R.string.certificate_of_ownership_live_animal);
        // The url is forwarded unchanged, under the fixed key CertificateOfOwnership.
        X5WebViewActivity.start(_mActivity, url, "CertificateOfOwnership", 60);
    }

    /**
     * 检查成员管理 是否有权限操作
     */
    private void onCheckEnterMemberPage() {
        // The Boolean result gates entry: true opens MemberManagementActivity, and false shows a
        // centered no-permission toast. Request errors show the server's message.
        EnterpriseSideRequestUtils.onCheckEnterMemberPage(_mActivity, new MyObserver<Boolean>(_mActivity) {
            @Override
            public void onSuccess(Boolean mBean) {
                if (mBean) {
                    ActivityUtils.startActivity(MemberManagementActivity.class);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Temporary_absence_authority));
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 获取联系客服
     */
    private void getContactService() {
        // A null response or an empty phone number does nothing. Only a non-empty number is handed
        // to onContactService.
        EnterpriseSideRequestUtils.getContactService(_mActivity, new MyObserver<ContactService>(_mActivity) {
            @Override
            public void onSuccess(ContactService mContactService) {
                if (null != mContactService && !TextUtils.isEmpty(mContactService.getPhone())) {
                    onContactService(mContactService.getPhone());
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

        });
    }


    public void getTransportOrderCount() {
        EnterpriseSideRequestUtils.getTransportOrderCount(_mActivity, new MyObserver<TransportOrderCount>(_mActivity, false) {
            @Override
            public void onSuccess(TransportOrderCount mTransportOrderCount) {
                if (null != mTransportOrderCount) {
                    // Looks up the section whose group url is my_order_div, stores the counts on
                    // it and turns on its right-hand title. Then it redraws only that position.
                    int itemPosition = mMineMenuAdapter.onGetMenuPositionByGroupUrl("my_order_div");
                    MineMenuList item = mMineMenuAdapter.getItem(itemPosition);
                    if (null != item) {
                        item.setOrderCount(mTransportOrderCount);
                        item.setShowRightTitle(true);
                    }
                    mMineMenuAdapter.notifyItemChanged(itemPosition);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // After the base teardown, releases the shared DialogUtils instance and the UpdateAppUtils
        // instance.
        super.onDestroy();
        DialogUtils.getInstance().onDestroyInstance();
        UpdateAppUtils.getInstance(_mActivity).onRelease();
    }
}
