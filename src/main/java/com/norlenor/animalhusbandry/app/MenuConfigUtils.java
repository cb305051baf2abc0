/*
 * Answers lookups on the logged-in user's menu tree, which has top-level menus, their children and
 * the children's children, all matched by url. getAppMenu reads the tree from UserInfoUtils on
 * every call and keeps nothing in this object, so each lookup sees the current login info.
 * getSecondaryMenu builds on it to reach the second and third levels. The role, permission and
 * mine-url helpers turn the result into role codes, url lists or JSON strings. The single instance
 * comes from getInstance, and onReleaseData lets the next call create a fresh one.
 */
package com.norlenor.animalhusbandry.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norlenor.animalhusbandry.common.model.AppMenuList;
import com.norlenor.animalhusbandry.common.model.SecondaryMenuItem;
import com.norlenor.animalhusbandry.common.model.TertiaryMenuItem;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuConfigUtils {

    /**
     * Lazily created shared instance. It holds no menu data, so replacing it loses nothing.
     */
    private static MenuConfigUtils configUtils;

    /**
     * 获取工具类实例
     */
    public static MenuConfigUtils getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (configUtils == null) {
            synchronized (MenuConfigUtils.class) {
                if (configUtils == null) {
                    configUtils = new MenuConfigUtils();
                }
            }
        }
        return configUtils;
    }

    /**
     * 释放数据
     */
    public void onReleaseData() {
        // Clearing the field only makes the next getInstance call build a new object. References
        // already obtained keep working, because there is no state to lose.
        if (configUtils != null)
            configUtils = null;
    }

    /**
     * 获取首页菜单
     */
    public List<AppMenuList> getAppMenu() {
        // A null or empty menu list becomes a new empty list, so every caller below can call
        // isEmpty without a null check.
        List<AppMenuList> appMenuLists = UserInfoUtils.getUserLoginInfo().getSysMenuList();
        if (appMenuLists != null && !appMenuLists.isEmpty()) {
            return appMenuLists;
        }
        return new ArrayList<>();
    }

    /**
     * 检测一级菜单是否存在
     *
     */
    public boolean onCheckAppMenuExist(String menuUrl) {
        List<AppMenuList> menuLists = getAppMenu();
        // Gathers every top-level url and then tests membership. ArrayList.contains uses equals
        // and accepts null, so a null menuUrl matches only a menu whose url is null.
        List<String> menuUrls = new ArrayList<>();
        if (!menuLists.isEmpty()) {
            for (AppMenuList menuItem : menuLists) {
                menuUrls.add(menuItem.getUrl());
            }
            if (menuUrls.contains(menuUrl))
                return true;
        }
        return false;
    }

    /**
     * 获取一级菜单名
     */
    public String getAppMenuName(String menuUrl) {
        List<AppMenuList> menuLists = getAppMenu();
        // Stays empty when no menu matches. The loop has no break, so with duplicate urls the name
        // of the last match is returned.
        String menuName = "";
        if (!getAppMenu().isEmpty()) {
            for (AppMenuList menuItem : menuLists) {
                if (TextUtils.equals(menuUrl, menuItem.getUrl())) {
                    menuName = menuItem.getName();
                }
            }
        }
        return menuName;
    }

    /**
     * 获取二级菜单
     */
    public List<SecondaryMenuItem> getSecondaryMenu(String menuUrl) {
        List<AppMenuList> menuLists = getAppMenu();
        List<SecondaryMenuItem> secondaryMenuItems = new ArrayList<>();
        if (!menuLists.isEmpty()) {
            // There is no break here either, so with duplicate top-level urls the children of the
            // last match win.
            for (int i = 0; i < menuLists.size(); i++) {
                if (TextUtils.equals(menuLists.get(i).getUrl(), menuUrl)) {
                    // The returned list is the menu's own children list, or an empty list when
                    // the menu has no children, as when there is no match.
                    secondaryMenuItems = menuLists.get(i).getChildren() != null ? menuLists.get(i).getChildren() : new ArrayList<>();
                }
            }
        }
        return secondaryMenuItems;
    }

    /**
     * 检测二级菜单是否存在
     *
     * @param menuUrl 一级菜单
     * @param url     二级菜单
     * @return boolean
     */
    public boolean onCheckSecondaryMenuExist(String menuUrl, String url) {
        // Looks only one level below the given top-level menu. It returns false when that menu is
        // absent or has no children.
        List<SecondaryMenuItem> menuItems = getSecondaryMenu(menuUrl);
        if (!menuItems.isEmpty()) {
            List<String> buyAnimalUrl = new ArrayList<>();
            for (SecondaryMenuItem item : menuItems) {
                buyAnimalUrl.add(item.getUrl());
            }
            if (buyAnimalUrl.contains(url))
                return true;
        }
        return false;
    }

    /**
     * 获取二级菜单信息
     *
     * @param menuUrl  一级菜单
     * @param demoType 二级菜单需要跳转的类型
     * @return SecondaryMenuItem
     */
    public SecondaryMenuItem getSecondaryMenuItem(String menuUrl, String demoType) {
        List<SecondaryMenuItem> menuItems = getSecondaryMenu(menuUrl);
        if (!menuItems.isEmpty()) {
            for (SecondaryMenuItem item : menuItems) {
                // demoType is compared with the child's url.
                if (TextUtils.equals(item.getUrl(), demoType))
                    return item;
            }
        }
        // Returns an empty item instead of null, so callers such as getElectronicFilePermission
        // can call getChildren on it directly.
        return new SecondaryMenuItem();
    }

    /**
     * 检测三级菜单是否存在
     *
     * @param menuUrl        一级菜单
     * @param secondaryMenu  二级菜单
     * @param threeMenuItems 三级菜单项目
     * @return boolean
     */
    public boolean onCheckTertiaryMenuExist(String menuUrl, String secondaryMenu, String threeMenuItems) {
        List<SecondaryMenuItem> menuItems = getSecondaryMenu(menuUrl);
        if (!menuItems.isEmpty()) {
            // Grandchild urls from every child whose url equals secondaryMenu are pooled here, so
            // duplicate children all contribute.
            List<String> buyAnimalUrl = new ArrayList<>();
            for (int i = 0; i < menuItems.size(); i++) {
                if (TextUtils.equals(menuItems.get(i).getUrl(), secondaryMenu)) {
                    List<TertiaryMenuItem> mItems = menuItems.get(i).getChildren();
                    if (mItems != null && !mItems.isEmpty()) {
                        for (int m = 0; m < mItems.size(); m++) {
                            buyAnimalUrl.add(mItems.get(m).getUrl());
                        }
                    }
                }
            }
            if (buyAnimalUrl.contains(threeMenuItems))
                return true;
        }
        return false;
    }

    /**
     * 获取电子档案盘存数据列表文件权限获取不包含自身
     * @return String
     */
    public String getElectronicFilePermission() {
        String permission = "";
        List<String> permissions = new ArrayList<>();
        // Takes the children of the inventory item under "parenting_main" and skips any child
        // whose url equals the item's own url. For example, children "a",
        // "main_amount_of_inventory_div" and "b" give the JSON string ["a","b"].
        SecondaryMenuItem secondaryMenuItem = getInstance().getSecondaryMenuItem("parenting_main", "main_amount_of_inventory_div");
        List<TertiaryMenuItem> childrens = secondaryMenuItem.getChildren();
        // The result is an empty string when the item is missing or has no children. It is "[]"
        // when every child was skipped.
        if (childrens != null && !childrens.isEmpty()) {
            for (TertiaryMenuItem childrenItem: childrens) {
                if (!TextUtils.equals("main_amount_of_inventory_div", childrenItem.getUrl())) {
                    permissions.add(childrenItem.getUrl());
                }
            }
            permission = GsonUtils.toJson(permissions);
        }
        return permission;
    }

    /**
     *
     * 获取账号权限类型（1：养殖；2：收购；3：屠宰），以菜单中最后匹配的一项为准
     */
    public int onGetAccountRole() {
        // Defaults to 1 when no role menu is present. Later matches overwrite earlier ones, so
        // menus "parenting_main" then "buyer_main" give 2.
        int role = 1;
        List<AppMenuList> appMenuLists = MenuConfigUtils.getInstance().getAppMenu();
        if (!appMenuLists.isEmpty()) {
            for (AppMenuList menuList : appMenuLists) {
                if (TextUtils.equals(menuList.getUrl(), "parenting_main")) {
                    role = 1;
                } else if (TextUtils.equals(menuList.getUrl(), "buyer_main")) {
                    role = 2;
                } else if (TextUtils.equals(menuList.getUrl(), "slaughter_main")) {
                    role = 3;
                }
            }
        }
        return role;
    }

    /**
     * 获取拥有电子档案文件登记权限
     */
    public ArrayList<String> getFileRegisterRecordPermission(){
        ArrayList<String> menuItemArray = new ArrayList<>();
        List<AppMenuList> appMenuLists = MenuConfigUtils.getInstance().getAppMenu();
        if (!appMenuLists.isEmpty()) {
            for (AppMenuList menuList : appMenuLists) {
                if (TextUtils.equals(menuList.getUrl(), "parenting_tools")) {
                    List<SecondaryMenuItem> secondaryMenuItems = menuList.getChildren();
                    // A null or empty child list for "parenting_tools" adds nothing.
                    if (secondaryMenuItems != null && !secondaryMenuItems.isEmpty()) {
                        for (SecondaryMenuItem item : secondaryMenuItems) {
                            // Only these six tool urls pass. Urls are added in menu order, and a
                            // repeated url is added again.
                            boolean isType = TextUtils.equals(item.getUrl(), "tools_immune_div") || TextUtils.equals(item.getUrl(), "tools_treatment_div") ||
                                    TextUtils.equals(item.getUrl(), "tools_breeding_div") || TextUtils.equals(item.getUrl(), "tools_pregnancy_test_div") ||
                                    TextUtils.equals(item.getUrl(), "tools_childbirth_div") || TextUtils.equals(item.getUrl(), "tools_rutting_div");
                            if (isType) {
                                menuItemArray.add(item.getUrl());
                            }
                        }
                    }
                }
            }
        }
        return menuItemArray;
    }

    /**
     * 获取个人中心参数
     *
     * @param type 1:农户、2:收购、3:屠宰
     * @return String
     */
    public String getMineUrlTypeByUserType(int type) {
        // Maps the role codes returned by onGetAccountRole to personal-center menu urls. Any other
        // value gives an empty string.
        switch (type) {
            case 1:
                return "farmer_mine";
            case 2:
                return "buyer_mine";
            case 3:
                return "slaughter_mine";
            default:
                return "";
        }
    }

}
