/*
 * Builds the tools screen from the server menu stored under "parenting_tools" and routes taps on
 * it. Each configured item whose URL key the fragment recognises becomes a MenuItemList with a
 * local icon. Items are grouped by group name, groups are ordered by groupOrders, and items inside
 * a group are ordered by order. The result fills mMManagementList, which ManagementListAdapter
 * renders. Taps come back through onMenuClick with the item's URL key, which opens a native
 * activity, opens a web page through X5WebViewActivity, or first runs a permission, location or
 * server check. Farm management is reachable without a farm; every other entry needs the user to
 * own one.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.base.BaseListFragmentActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.location.TxMapLocationUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.SecondaryMenuItem;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.CommissionRegisterActivity;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.FarmManagementActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.CattleTransitionsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.HandlingMattersActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.MilkYieldListActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.QuarantineInspectionActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.InsuranceClaimsListActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.death.DeathActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.debug.LabelDebugActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.drug_forage.DrugOrForageListActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.ear_registration.BuyerEarTagActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.ear_registration.EarTagBindActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.equipment.EquipmentManagementActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.feed.FeedRegistrationActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured.Insure3045Activity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan.Loan3045Activity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.oestrus.OestrusRegistrationActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.OnlineSaleActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.ColumnApplicationActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.pregnancy.PregnancyRegistrationActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.push.PushConfigActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.sensor.SensorListActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.staff.StaffManagementActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transfer.ColumnTransferActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.TransportSupervisionActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.websocket.ConnectDeviceActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight.WeightManageActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ManagementListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfigBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManagementList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MenuItemList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.FarmLocation;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.EarTagAnomalyActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Registers itself as the adapter's menu click listener. The menu content is built only in
 * initDataHere, not in onVisible, so returning to the fragment does not rebuild it.
 */
public class ManagementFragment extends BaseFragment implements ManagementListAdapter.OnManagementMenuClickListener {

    public RecyclerView mManagementRecycler;
    public ManagementListAdapter mManagementListAdapter;
    /**
     * List of groups filled by getToolMenuItemConfig and passed to the adapter constructor.
     * Because it is filled before the adapter is created, it already holds every group when the
     * adapter receives it.
     */
    public List<ManagementList> mMManagementList = new ArrayList<>();

    /**
     * Returns a new fragment; no arguments Bundle is attached.
     */
    public static ManagementFragment getInstance() {
        return new ManagementFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.management_fragment_layout;
    }

    /**
     * Runs setup in a fixed order: status-bar margin, recycler layout, menu building, then adapter
     * creation with the filled list, the click listener and a footer. getToolMenuItemConfig runs
     * before the adapter is constructed, so the list is complete when the adapter gets it.
     * Reversing the order would leave the adapter holding a list that changes afterwards, and
     * nothing here calls notify.
     */
    @Override
    protected void initDataHere(Bundle savedInstanceState) {

        // Adds a top margin equal to the status bar height, so the header view starts below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(getView().findViewById(R.id.mManagementTopView));
        mManagementRecycler = getView().findViewById(R.id.mManagementRecycler);
        // Vertical layout manager; each entry of mMManagementList is one group, stacked top to
        // bottom.
        mManagementRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));


        // 管理菜单动态化
        getToolMenuItemConfig();

        mManagementListAdapter = new ManagementListAdapter(mMManagementList);
        // Tapped items are reported back to onMenuClick with their URL key.
        mManagementListAdapter.setOnManagementMenuClickListener(this::onMenuClick);
        mManagementRecycler.setAdapter(mManagementListAdapter);

        // A blank TextView 20 dp tall serves as a footer that only leaves space below the last
        // group; it shows no text.
        TextView footerView = new TextView(_mActivity);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(20f)));

        mManagementListAdapter.addFooterView(footerView);

    }

    // 管理菜单动态化路由配置
    private void getToolMenuItemConfig(){
        // Reads the items configured under "parenting_tools". isEmpty is called on the result
        // directly, so a null list is not expected. An empty result returns at once and leaves
        // mMManagementList empty, so the screen shows only the footer.
        List<SecondaryMenuItem> secondaryMenuItemList = MenuConfigUtils.getInstance().getSecondaryMenu("parenting_tools");
        if(secondaryMenuItemList.isEmpty()){
            return;
        }

        List<MenuItemList> managementList = new ArrayList<>();
        // Each configured item is matched by its URL key against the keys this screen knows. A
        // match becomes a MenuItemList carrying the icon for that key, and continue skips the
        // remaining comparisons. An item whose key matches no branch is left out of the menu, so a
        // new server key shows nothing until a branch and an icon are added here.
        for (SecondaryMenuItem secondaryMenuItem : secondaryMenuItemList) {

            // 养殖场管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "parenting_farms_manage_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_yzcgl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 栋舍管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "hourse_column_manage_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_dsgl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 员工管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "staff_manage_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_yggl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 设备管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "device_manage_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_sbgl);
                managementList.add(baseMenuItem);
                continue;
            }




            // 耳标登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_tag_register_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_ebdj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 防疫登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_immune_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_mydj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 治疗登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_treatment_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_zldj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 发情提醒
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_rutting_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_fqtx);
                managementList.add(baseMenuItem);
                continue;
            }

            // 孕检记录
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_pregnancy_test_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_yjjl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 分娩登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_childbirth_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_fmdj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 分栏转舍
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_switch_column_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_flzs);
                managementList.add(baseMenuItem);
                continue;
            }

            // 无害化处理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_harmless_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_whh);
                managementList.add(baseMenuItem);
                continue;
            }

            // 动物淘汰
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_eliminate_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_swtt);
                managementList.add(baseMenuItem);
                continue;
            }

            // 死亡登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_death_register_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_swdj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 出栏申请
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_out_column_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_clsq);
                managementList.add(baseMenuItem);
                continue;
            }

            // 畜产品交易
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_mall_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_chjy);
                managementList.add(baseMenuItem);
                continue;
            }

            // 保险投保
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_insurance_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_bxtb);
                managementList.add(baseMenuItem);
                continue;
            }

            // 保险理赔
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_claims_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_bxlp);
                managementList.add(baseMenuItem);
                continue;
            }

            // 贷款申请
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_loan_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_dksq);
                managementList.add(baseMenuItem);
                continue;
            }

            // 配种登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_breeding_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_pzdj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 冻精管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_frozen_fine_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_djgl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 流产
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_abortion_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_lc);
                managementList.add(baseMenuItem);
                continue;
            }

            // 运输监管
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "transport_regulatory_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_ysjg);
                managementList.add(baseMenuItem);
                continue;
            }

            // 处理记录
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "processing_records_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_cljl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 牛只转出
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "animal_transition_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_nzzc);
                managementList.add(baseMenuItem);
                continue;
            }

            // 饲料需求
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "forage_demand_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_slxq);
                managementList.add(baseMenuItem);
                continue;
            }

            // 药品需求
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "drug_demand_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_ypxu);
                managementList.add(baseMenuItem);
                continue;
            }

            // 肉品分析
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "meat_perc_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_crlfx);
                managementList.add(baseMenuItem);
                continue;
            }

            // 检疫登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "quarantine_registration_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_jydj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 产奶量
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "milk_production_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_cnl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 体重管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "weighing_manage_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_tzgl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 传感器管理
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "sensor_manage_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_cgqgl);
                managementList.add(baseMenuItem);
                continue;
            }

            // 耳标调试
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "label_debug_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_ebts);
                managementList.add(baseMenuItem);
                continue;
            }

            // 上磅登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "feed_registration_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_scldj);
                managementList.add(baseMenuItem);
                continue;
            }

            // 推送设置
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "push_setting_div")){
                MenuItemList baseMenuItem = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_management_tssz);
                managementList.add(baseMenuItem);
                continue;
            }

            // 牛黄
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "cow_bezoar_div")){
                MenuItemList menuItemList = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_cow_bezoar);
                managementList.add(menuItemList);
                continue;
            }

            // 购买方接收耳标
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "tools_transition_tag_register_div")){
                MenuItemList menuItemList = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_buyer_ear_register);
                managementList.add(menuItemList);
                continue;
            }

            // 采购录入
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "procurement_entry_div")){
                MenuItemList menuItemList = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_buyer_info_register);
                managementList.add(menuItemList);
                continue;
            }

            // 托运登记
            if(TextUtils.equals(secondaryMenuItem.getUrl(), "commission_add_div")){
                MenuItemList menuItemList = getMenuItemByDivUrl(secondaryMenuItem, R.drawable.icon_mine_commission);
                // The last branch needs no continue, because the loop body ends after it.
                managementList.add(menuItemList);
            }
        }

        // When at least one item was recognised, grouping happens in two steps. First comes a map
        // from group name to its items, which leaves out items with an empty group name, so those
        // items never appear. Second comes a TreeMap from groupOrders to group name, whose
        // ascending keys give the order of the groups.
        if(!managementList.isEmpty()){
            // 获取分组 groupName
            Map<String, List<MenuItemList>> nameToPoliceMap = managementList.stream()
                    .filter(menuItemList -> !TextUtils.isEmpty(menuItemList.getGroupName()))
                    .collect(Collectors.groupingBy(MenuItemList::getGroupName));

            // 通过groupName 获取 group 集合原始数据
            TreeMap<Integer, String> groupNames = new TreeMap<>();
            // Every item writes its groupOrders and group name here, including items with an empty
            // group name. A later item with the same groupOrders replaces the earlier name.
            // Example: "Farm" with groupOrders 1 and "Breeding" with groupOrders 2 give {1="Farm",
            // 2="Breeding"}. If an item of "Other" also had groupOrders 1 and came last, key 1
            // would map to "Other" and "Farm" would not be shown.
            managementList.forEach(menuItemList -> groupNames.put(menuItemList.getGroupOrders(), menuItemList.getGroupName()));

            // 通过 groupOrders 进行排序
            Map<String, List<MenuItemList>> groupedHashMap = new LinkedHashMap<>();
            // Walks the group names in ascending groupOrders and copies each matching group from
            // the name map into a LinkedHashMap, which keeps that insertion order for the loop
            // below. Names with no entry in the name map, such as "", match no key and are
            // skipped. A name stored under two different groupOrders keys is put twice but keeps
            // the position of its first insertion. This is because re-putting an existing key does
            // not move it in a LinkedHashMap.
            for (Map.Entry<Integer, String> groupNameEntry : groupNames.entrySet()) {
                String groupName = groupNameEntry.getValue();
                for (Map.Entry<String, List<MenuItemList>> entry : nameToPoliceMap.entrySet()) {
                    if(TextUtils.equals(groupName, entry.getKey())){
                        groupedHashMap.put(groupName, entry.getValue());
                    }
                }
            }

            // 获取 group 排序 -- 循环添加的 group
            for (Map.Entry<String, List<MenuItemList>> groupMenu : groupedHashMap.entrySet()) {
                // The group name becomes the group title. Items are then sorted by ascending
                // order. The stream sort is stable, so items with equal order keep the order they
                // had in the server list.
                String title = groupMenu.getKey();

                // 获取 menu 的 order 排序
                List<MenuItemList> menus = groupMenu.getValue().stream()
                        .sorted(Comparator.comparing(MenuItemList::getOrder))
                        .collect(Collectors.toList());

                // Each group becomes one ManagementList entry holding its title and sorted items,
                // appended in group order.
                mMManagementList.add(new ManagementList(title, menus));
            }
        }
    }

    // 根据菜单配置生成菜单项
    private MenuItemList getMenuItemByDivUrl(SecondaryMenuItem secondaryMenuItem, int menuImage){
        // Copies the display fields and ordering values from the config item. A null or empty
        // name, URL or group name is turned into "", so later reads of these fields get "" rather
        // than null. order and groupOrders are copied as they are.
        MenuItemList baseMenuItem = new MenuItemList();

        baseMenuItem.setmMenuImage(menuImage);
        baseMenuItem.setmMenuName(TextUtils.isEmpty(secondaryMenuItem.getName()) ? "" : secondaryMenuItem.getName());
        baseMenuItem.setmMenuDivUrl(TextUtils.isEmpty(secondaryMenuItem.getUrl()) ? "" : secondaryMenuItem.getUrl());

        // 设置 group 配置相关
        baseMenuItem.setGroupName(TextUtils.isEmpty(secondaryMenuItem.getGroupName()) ? "" : secondaryMenuItem.getGroupName());
        baseMenuItem.setOrder(secondaryMenuItem.getOrder());
        baseMenuItem.setGroupOrders(secondaryMenuItem.getGroupOrders());
        return baseMenuItem;
    }

    /**
     * Each time the fragment becomes visible, it runs the farm status check after the base class
     * handling; the menu itself is not rebuilt.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        onCheckFarmStatus();
    }

    /**
     * Dispatches a tapped menu item by its URL key. Unknown keys reach default and do nothing.
     */
    @Override
    public void onMenuClick(String mMenuDivUrl) {

        // When DoubleClickHelper reports a repeat tap for the 1000 interval, the tap is dropped
        // before any other check runs.
        if (DoubleClickHelper.isOnDoubleClick(1000)) {
            return;
        }

        // 养殖场管理
        if (TextUtils.equals("parenting_farms_manage_div", mMenuDivUrl)) {
            // Farm management is handled before the farm check, so it opens even for a user
            // without a farm.
            ActivityUtils.startActivity(FarmManagementActivity.class);
            return;
        }

        // Without a farm the tap is ignored and no message is shown; every case below depends on
        // the user owning a farm.
        if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) {
            return;
        }

        // Switching on a String throws NullPointerException for a null key. TextUtils.equals above
        // tolerates null, but this line does not; items built in getMenuItemByDivUrl hold ""
        // instead of null.
        switch (mMenuDivUrl) {

            // 养殖场管理
            case "parenting_farms_manage_div":
                ActivityUtils.startActivity(FarmManagementActivity.class);
                break;

            // 体重管理
            case "weighing_manage_div":
                ActivityUtils.startActivity(WeightManageActivity.class);
                break;

            // 栋舍管理
            case "hourse_column_manage_div":
                // Web entries open X5WebViewActivity with a localised title, a page key and an
                // integer, all passed through unchanged.
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.breeding_management), "HouseConfig", 57);
                break;

            // 员工管理
            case "staff_manage_div":
                ActivityUtils.startActivity(StaffManagementActivity.class);
                break;

            // 设备管理
            case "device_manage_div":
                ActivityUtils.startActivity(EquipmentManagementActivity.class);
                break;

            // 传感器管理
            case "sensor_manage_div":
                ActivityUtils.startActivity(SensorListActivity.class);
                break;

            // 耳标登记
            case "tools_tag_register_div":
                // Ear-tag binding opens directly once onInitLocationByTxMap has stored the flag
                // after a successful location fix. Otherwise it first goes through the location
                // permission flow.
                if (SPUtils.getInstance().getBoolean("is_have_location_permission")) {
                    ActivityUtils.startActivity(EarTagBindActivity.class);
                } else {
                    onGetPermissionsAndPrivacy(1);
                }
                break;

            // 防疫登记
            case "tools_immune_div":
                // Immunisation, treatment, breeding and meat analysis all open
                // BaseListFragmentActivity and differ only in the integer passed as "type".
                Intent immuneIntent = new Intent(_mActivity, BaseListFragmentActivity.class);
                immuneIntent.putExtra("type", 10);
                ActivityUtils.startActivity(immuneIntent);
                break;

            // 治疗登记
            case "tools_treatment_div":
                Intent treatmentIntent = new Intent(_mActivity, BaseListFragmentActivity.class);
                treatmentIntent.putExtra("type", 11);
                ActivityUtils.startActivity(treatmentIntent);
                break;

            // 流产
            case "tools_abortion_div":
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.abortion), "abortion", 30);
                break;

            // 设备告警
            case "tools_device_warning_div":
                ActivityUtils.startActivity(EarTagAnomalyActivity.class);
                break;

            // 发情提醒
            case "tools_rutting_div":
                ActivityUtils.startActivity(OestrusRegistrationActivity.class);
                break;

            // 孕检记录
            case "tools_pregnancy_test_div":
                ActivityUtils.startActivity(PregnancyRegistrationActivity.class);
                break;

            // 分娩登记
            case "tools_childbirth_div":
                // Unlike the other web entries, this one passes an additional string
                // "&checkNumber=1" to X5WebViewActivity.start.
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.birth_registration), "breeding317", 4, "&checkNumber=1");
                break;

            // 分栏转舍
            case "tools_switch_column_div":
                // Starts ColumnTransferActivity through its own start helper with 0.
                ColumnTransferActivity.start(_mActivity, 0);
                break;

            // 冻精管理
            case "tools_frozen_fine_div":
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.frozen_semen), "forzenSemen", 31);
                break;

            // 配种登记
            case "tools_breeding_div":
                Intent intent = new Intent(_mActivity, BaseListFragmentActivity.class);
                intent.putExtra("type", 12);
                ActivityUtils.startActivity(intent);
                break;

            // 无害化处理
            case "tools_harmless_div":
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.harmless_treatment), "Harmless", 8);
                break;

            // 动物淘汰
            case "tools_eliminate_div":
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.Culling), "eliminated", 6);
                break;

            // 死亡登记
            case "tools_death_register_div":
                // DeathActivity receives a boolean "type" extra of false, not an integer like the
                // list entries above.
                Intent deathIntent = new Intent(_mActivity, DeathActivity.class);
                deathIntent.putExtra("type", false);
                ActivityUtils.startActivity(deathIntent);
                break;

            // 出栏申请
            case "tools_out_column_div":
                ActivityUtils.startActivity(ColumnApplicationActivity.class);
                break;

            // 畜产品交易
            case "tools_mall_div":
                ActivityUtils.startActivity(OnlineSaleActivity.class);
                break;

            // 保险投保
            case "tools_insurance_div":
                // Insurance does not open directly; the server is first asked whether the service
                // is enabled.
                insuredCheckEntrance();
                break;

            // 保险理赔
            case "tools_claims_div":
                ActivityUtils.startActivity(InsuranceClaimsListActivity.class);
                break;

            // 待办提醒
            case "tools_todo_div":
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.remind), "agency", 33);
                break;

            // 贷款申请
            case "tools_loan_div":
                // The loan screen opens only after the loan status request succeeds.
                onCheckLoanStatus();
                break;

            // 处理记录
            case "processing_records_div":
                ActivityUtils.startActivity(HandlingMattersActivity.class);
                break;

            // 牛只转出
            case "animal_transition_div":
                ActivityUtils.startActivity(CattleTransitionsActivity.class);
                break;

            // 饲料需求
            case "forage_demand_div":
                // Feed and drug demand share DrugOrForageListActivity: false goes with the feed
                // key and true with the drug key.
                DrugOrForageListActivity.start(_mActivity, false);
                break;

            // 药品需求
            case "drug_demand_div":
                DrugOrForageListActivity.start(_mActivity, true);
                break;

            // 运输监管
            case "transport_regulatory_div":
                ActivityUtils.startActivity(TransportSupervisionActivity.class);
                break;

            // 肉品分析
            case "meat_perc_div":
                Intent meatPercIntent = new Intent(_mActivity, BaseListFragmentActivity.class);
                meatPercIntent.putExtra("type", 6);
                ActivityUtils.startActivity(meatPercIntent);
                break;

            // 检疫登记
            case "quarantine_registration_div":
                ActivityUtils.startActivity(QuarantineInspectionActivity.class);
                break;

            // 产奶量
            case "milk_production_div":
                ActivityUtils.startActivity(MilkYieldListActivity.class);
                break;

            // 推送设置
            case "push_setting_div":
                ActivityUtils.startActivity(PushConfigActivity.class);
                break;

            // 耳标调试
            case "label_debug_div":
                ActivityUtils.startActivity(LabelDebugActivity.class);
                break;

            // 上磅登记
            case "feed_registration_div":
                ActivityUtils.startActivity(FeedRegistrationActivity.class);
                break;

            // 牛黄
            case "cow_bezoar_div":
                X5WebViewActivity.start(_mActivity, StringUtils.getString(R.string.cow_bezoar), "bezoar", 61);
                break;

            // 购买方耳标接收
            case "tools_transition_tag_register_div":
                ActivityUtils.startActivity(BuyerEarTagActivity.class);
                break;

            // 购买方信息录入
            case "procurement_entry_div":
                // The procurement entry key opens ConnectDeviceActivity.
                ActivityUtils.startActivity(ConnectDeviceActivity.class);
                break;

            // 托运登记
            case "commission_add_div":
                ActivityUtils.startActivity(CommissionRegisterActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Requests location permission. If granted, it starts a location fix through
     * onInitLocationByTxMap. If refused, it still opens EarTagBindActivity, so the user reaches
     * the binding screen with no farm location stored by this flow.
     */
    private void onGetPermissionsAndPrivacy(int permissionType) {
        XXPermissionsUtils.getInstance().onGetLocationPermission(_mActivity, new OnSinglePermissionListener() {
            @Override
            public void onRequestResult(boolean isResult) {
                if (isResult) {
                    onInitLocationByTxMap();
                } else {
                    ActivityUtils.startActivity(EarTagBindActivity.class);
                }
            }
        });
    }

    /**
     * Starts a location request. On success it records "is_have_location_permission" as true, so
     * later taps in onMenuClick open EarTagBindActivity directly. It also stores the coordinates,
     * with "" as the third FarmLocation field, in AnimalBindEarUtils. On failure it opens
     * EarTagBindActivity without storing anything.
     */
    private void onInitLocationByTxMap() {
        TxMapLocationUtils.getInstance(_mActivity).onStartLocation(new TxMapLocationUtils.OnTxMapLocationListener() {
            @Override
            public void onLocationSuccess(double latitude, double longitude) {
                // The flag is set only after a real fix, not when permission is granted. So a
                // granted permission followed by a failed fix goes through the permission flow
                // again on the next tap.
                SPUtils.getInstance().put("is_have_location_permission", true);
                FarmLocation farmLocation = new FarmLocation(latitude, longitude, "");
                AnimalBindEarUtils.getInstance().onPutFarmLocation(farmLocation);
            }

            @Override
            public void onLocationFailed() {
                ActivityUtils.startActivity(EarTagBindActivity.class);
            }
        });
    }

    /**
     * Sends the loan status request and opens Loan3045Activity once MyObserver reports success;
     * the ConfigBean content is not inspected. On failure, the message from the observer is shown
     * as a centred toast. onPageBean does nothing here.
     */
    private void onCheckLoanStatus() {

        EnterpriseSideRequestUtils.checkLoanStatus(_mActivity, new MyObserver<ConfigBean>(_mActivity) {
            @Override
            public void onSuccess(ConfigBean configBean) {
                ActivityUtils.startActivity(Loan3045Activity.class);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 是否开启保险服务
     */
    private void insuredCheckEntrance() {

        // Asks the server whether insurance is enabled. true opens Insure3045Activity, false shows
        // the "not yet open" string, and a failed request shows the observer's message as a
        // centred toast.
        EnterpriseSideRequestUtils.insuredCheckEntrance(_mActivity, new MyObserver<Boolean>(_mActivity) {
            @Override
            public void onSuccess(Boolean isOpen) {
                if (isOpen) {
                    ActivityUtils.startActivity(Insure3045Activity.class);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_yet_open));
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * After the base class teardown, clears the DialogUtils singleton instance when this fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtils.getInstance().onDestroyInstance();
    }
}
