/*
 * Shows a bottom popup for picking an address up to four levels deep, fetching each level's
 * children from the server with the parent id of the item just clicked. Callers get the shared
 * instance, then call addViewAndSetListener or addRegionalAuthorityDateAndListener; the popup
 * appears only after the first-level fetch succeeds. The regional variant puts a nationwide entry
 * at the top of the first level. getChildView binds the inflated popup, and item clicks drive the
 * next fetch. Each fetch's tag picks the list to refill and whether to open the popup or refresh
 * the open selector. The selected names are joined with "-" and reported to the listener at every
 * level, not only at the last.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.AddressSelector;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *类的功能描述：地址选择Dialog
 **/
public class SelectAddressDialog implements CommonPopWindow.ViewClickListener {
    //定义一个静态私有变量（不初始化，不使用final关键字）
    private static SelectAddressDialog selectAddressDialog;
    /**
     * Anchor view for the popup; it is kept so later fetches can pass it on, and it is used only
     * when a tag-1 result opens the popup.
     */
    private View view;
    private Activity mActivity;
    //接口回调
    private OnSelectAddressListener onSelectAddressListener;
    /**
     * Set in getChildView when the matching popup is inflated; fetch callbacks with tags 2 to 5
     * push their lists into it, so it must be bound before those callbacks arrive.
     */
    private AddressSelector asAddressSelector;
    private AddressSelector asRegionalAuthority;
    /**
     * The chosen item at each level. The country, province and city beans keep the clicked item's
     * own id in pid, which the tab handlers use to re-fetch that level's children.
     */
    private AddressBean selectCountry = new AddressBean();
    private AddressBean selectProvinces = new AddressBean();
    private AddressBean selectCity = new AddressBean();
    private AddressBean selectArea = new AddressBean();
    //第一级地址
    private ArrayList<AddressBean> spacesBeanList = new ArrayList<>();
    //第三级地址
    private ArrayList<AddressBean> provincesCitiesBeanList = new ArrayList<>();
    //第二级地址
    private ArrayList<AddressBean> citiesBeanList = new ArrayList<>();
    //第四级地址
    private ArrayList<AddressBean> areasBeanList = new ArrayList<>();
    //是否为直辖市
    private boolean isMunicipal = false;

    /**
     * 单例模式(双重校验)
     *
     * @return 当前类的对象
     */
    public static SelectAddressDialog getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (selectAddressDialog == null) {
            synchronized (DialogUtils.class) {
                if (selectAddressDialog == null) {
                    selectAddressDialog = new SelectAddressDialog();
                }
            }
        }
        return selectAddressDialog;
    }

    /**
     * 添加数据并设置地址选择listener
     *
     * @param activity                 当前Activity
     * @param view                     弹窗依附的View
     * @param onSelectAddressListener: 选择省市区回调
     */
    public void addViewAndSetListener(Activity activity, View view, OnSelectAddressListener onSelectAddressListener) {
        this.mActivity = activity;
        this.view = view;
        this.onSelectAddressListener = onSelectAddressListener;
        // Parent id "0" with tag 1 asks for the first level; the popup opens in the success
        // callback only after that list is stored.
        getAddressDetailsData("0", 1, view);
    }

    /**
     * 获取地区权限添加数据并设置监听
     *
     * @param activity                 当前Activity
     * @param view                     弹窗依附的View
     * @param onSelectAddressListener: 选择省市区回调
     */
    public void addRegionalAuthorityDateAndListener(Activity activity, View view, OnSelectAddressListener onSelectAddressListener) {
        this.mActivity = activity;
        this.view = view;
        this.onSelectAddressListener = onSelectAddressListener;
        // Same start as addViewAndSetListener, but through the regional fetch, whose tag-1 result
        // gets a nationwide entry with id 0 put first.
        onGetRegionalAuthorityData("0", 1, view);
    }

    //判断activity销毁同时销毁当前popWindow对象
    public void onViewDestroy() {
        if (selectAddressDialog != null) {
            // The lists are nulled as well as the views, so this instance cannot be reused.
            // Clearing the static field makes the next getInstance build a new one with fresh
            // lists.
            CommonPopWindow.newBuilder().onViewDestroy();
            view = null;
            asAddressSelector = null;
            onSelectAddressListener = null;
            mActivity = null;
            spacesBeanList = null;
            provincesCitiesBeanList = null;
            citiesBeanList = null;
            areasBeanList = null;
            selectAddressDialog = null;
        }
    }

    /**
     * 设置地址选择器popup
     *
     * @param parent
     * @param activity
     */
    private void setAddressSelectorPopup(View parent, Context activity) {
        //获取屏幕高度
        int height = ScreenUtils.getScreenHeight();
        //创建并显示popWindow
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_address_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.6f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(activity)
                .showAsBottom(parent);
    }

    /**
     * 设置地区POP
     *
     * @param parent
     * @param activity
     */
    private void onSetRegionalAuthorityPopup(View parent, Context activity) {
        //获取屏幕高度
        int height = ScreenUtils.getScreenHeight();
        //创建并显示popWindow
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_regional_authority_layout)
                .setAnimationStyle(R.style.AnimUp)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.6f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(activity)
                .showAsBottom(parent);
    }

    /**
     * Called back by CommonPopWindow with the inflated content. The layout id tells which of the
     * two popups was built, and so which selector field and which click logic to bind.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View contentView, int layoutResId) {
        switch (layoutResId) {
            //详情地址选择POP
            case R.layout.pop_address_selector_bottom:
                asAddressSelector = contentView.findViewById(R.id.address);
                TextView tvDialogTitle = contentView.findViewById(R.id.tvDialogTitle);
                asAddressSelector.setmHitTitle(StringUtils.getString(R.string.select_address_title));
                // An empty first level leaves the popup open with no items and shows a toast.
                if (spacesBeanList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                } else {
                    onLoadDetailAddressSelector(asAddressSelector, spacesBeanList, mPopupWindow);
                }
                //取消
                contentView.findViewById(R.id.tvCancel).setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        // Cancel and confirm both only dismiss: the listener has already been told
                        // the selection at each click.
                        mPopupWindow.dismiss();
                    }
                });
                //确定
                contentView.findViewById(R.id.tvDetermine).setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
            //地区选择POP
            case R.layout.pop_regional_authority_layout:
                // Binds the regional selector so that onGetRegionalAuthorityData callbacks with
                // tags 2 to 5 can refresh it.
                asRegionalAuthority = contentView.findViewById(R.id.asRegionalAuthority);
                asRegionalAuthority.setmHitTitle(StringUtils.getString(R.string.regional_selection));
                if (spacesBeanList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                } else {
                    onLoadRegionalAuthoritySelector(asRegionalAuthority, spacesBeanList, mPopupWindow);
                }
                //取消
                contentView.findViewById(R.id.tvCancel).setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                //确定
                contentView.findViewById(R.id.tvDetermine).setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 地址选择器
     *
     * @param addressSelector
     */
    private void onLoadDetailAddressSelector(AddressSelector addressSelector, ArrayList<AddressBean> spacesBeanList, PopupWindow mPopupWindow) {
        // Four tabs match phases 0 to 3 (first level, province, city, area) in the item handler
        // below.
        addressSelector.setmTabAmount(4);
        addressSelector.setmCities(spacesBeanList);
        addressSelector.setOnItemClickListener(new AddressSelector.OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, AddressBean city, int phaseIndex, int pos) {
                // phaseIndex is the level of the clicked item. Each case stores the choice,
                // reports the path so far, and then either fetches the next level with the item's
                // id and tag phase+2 or dismisses.
                switch (phaseIndex) {
                    case 0:
                        selectCountry.setName(city.getName());
                        // The item's id goes into pid, so tab 1 can later re-fetch this item's
                        // children.
                        selectCountry.setPid(city.getId());
                        //点击全国，直接返回
                        if (city.getId() == 0) {
                            // A first-level item with id 0 ends the selection right away and
                            // reports the name and id as the whole result.
                            if (onSelectAddressListener != null) {
                                onSelectAddressListener.onSelectAddressData(city.getName(), city.getId());
                            }
                            mPopupWindow.dismiss();
                        } else {
                            // The id is cast to int for the listener and for the parent-id string
                            // of the next fetch, e.g. id 11 becomes "11" with tag 2.
                            int item = (int) city.getId();
                            if (onSelectAddressListener != null) {
                                onSelectAddressListener.onSelectAddressData(city.getName(), item);
                            }
                            getAddressDetailsData("" + item, 2, view);
                        }
                        break;
                    case 1:
                        //选择了省级后返回地址，直辖市时关闭弹窗，其他省级获取对应的市级行政区域
                        selectProvinces.setName(city.getName());
                        selectProvinces.setPid(city.getId());
                        int item = (int) city.getId();
                        //获取省份对应的名称
                        String provincesName = selectCountry.getName() + "-" + selectProvinces.getName();
                        //直辖市时返回后直接关闭
                        if (isMunicipal) {
                            // isMunicipal is set only from outside through setMunicipal. When it
                            // is true, the province level is the last, and the popup closes
                            // without fetching cities.
                            if (onSelectAddressListener != null) {
                                onSelectAddressListener.onSelectAddressData(provincesName, (int) city.getId());
                            }
                            mPopupWindow.dismiss();
                        } else {
                            //选择省市，获取名称和ID
                            if (onSelectAddressListener != null) {
                                onSelectAddressListener.onSelectAddressData(provincesName, item);
                            }
                            // Tag 3 loads the children of the chosen province into
                            // provincesCitiesBeanList and shows them in the selector.
                            getAddressDetailsData("" + item, 3, view);
                        }
                        break;
                    case 2://选择市，获取地区ID
                        selectCity.setName(city.getName());
                        selectCity.setPid(city.getId());
                        //获取对应的名称，省市区
                        String cityName = selectCountry.getName() + "-" + selectProvinces.getName() + "-" + selectCity.getName();
                        // Example: first level "A", province "B" and city "C" give "A-B-C",
                        // reported with the city id; tag 4 then loads that city's areas.
                        int cityId = (int) city.getId();
                        if (onSelectAddressListener != null) {
                            onSelectAddressListener.onSelectAddressData(cityName, cityId);
                        }
                        getAddressDetailsData("" + cityId, 4, view);
                        break;
                    case 3:
                        //选择区，获取地址名称
                        selectArea.setPid(city.getPid());
                        // Unlike the higher levels, the area bean keeps its own id in id and the
                        // server's pid in pid, since nothing re-fetches below it.
                        selectArea.setId(city.getId());
                        selectArea.setName(city.getName());
                        // All four names are joined, e.g. "A-B-C-D", and the area id is the final
                        // report before the popup closes.
                        String areaName = selectCountry.getName() + "-" + selectProvinces.getName() + "-"
                                + selectCity.getName() + "-" + selectArea.getName();
                        int areaId = (int) selectArea.getId();
                        if (onSelectAddressListener != null) {
                            onSelectAddressListener.onSelectAddressData(areaName, areaId);
                        }
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });

        //为选择器注册标题点击联动事件
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.TabItem tab) {
                // Tapping a higher tab re-fetches that tab's list and clears deeper choices. Index
                // 2 uses the province id saved in selectProvinces.pid, and index 1 uses the
                // first-level id in selectCountry.pid.
                switch (tab.getIndex()) {
                    case 2:
                        //获取对应的地址
                        getAddressDetailsData(selectProvinces.getPid() + "", 3, view);
                        // Only the area name is cleared, so a later path string ends at the city
                        // until a new area is picked.
                        selectArea.setName("");
                        break;
                    case 1:
                        getAddressDetailsData(selectCountry.getPid() + "", 2, view);
                        // New beans are made rather than clearing names, so both the name and the
                        // saved pid of the deeper levels are reset.
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 0:
                        // Tag 5 reloads the first level into the open selector; tag 1 would open a
                        // second popup.
                        getAddressDetailsData("0", 5, view);
                        selectProvinces = new AddressBean();
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.TabItem tab) {
            }
        });
    }

    /**
     * 地区选择器
     *
     * @param addressSelector
     */
    private void onLoadRegionalAuthoritySelector(AddressSelector addressSelector, ArrayList<AddressBean> spacesBeanList, PopupWindow mPopupWindow) {
        // Same four-phase flow as the detail selector, but each fetch goes through
        // onGetRegionalAuthorityData and refreshes asRegionalAuthority.
        addressSelector.setmTabAmount(4);
        addressSelector.setmCities(spacesBeanList);
        addressSelector.setOnItemClickListener(new AddressSelector.OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, AddressBean city, int phaseIndex,  int pos) {
                switch (phaseIndex) {
                    case 0:
                        selectCountry.setName(city.getName());
                        // Id 0 here is the nationwide entry added at the top of the first level,
                        // so picking it returns at once.
                        selectCountry.setPid(city.getId());
                        //点击全国，直接返回
                        if (city.getId() == 0) {
                            if (onSelectAddressListener != null) {
                                onSelectAddressListener.onSelectAddressData(city.getName(), city.getId());
                            }
                            mPopupWindow.dismiss();
                        } else {
                            int item = (int) city.getId();
                            if (onSelectAddressListener != null) {
                                onSelectAddressListener.onSelectAddressData(city.getName(), item);
                            }
                            onGetRegionalAuthorityData("" + item, 2, view);
                        }
                        break;
                    case 1:
                        //选择了省级后返回地址，并获取对应的市级行政区域
                        selectProvinces.setName(city.getName());
                        selectProvinces.setPid(city.getId());
                        int item = (int) city.getId();
                        //获取省份对应的名称
                        String provincesName = selectCountry.getName() + "-" + selectProvinces.getName();
                        //选择省市，获取名称和ID
                        if (onSelectAddressListener != null) {
                            onSelectAddressListener.onSelectAddressData(provincesName, item);
                        }
                        // There is no municipality check here: the province always leads to a city
                        // fetch with tag 3.
                        onGetRegionalAuthorityData(String.valueOf(item), 3, view);
                        break;
                    case 2://选择市，获取地区ID
                        selectCity.setName(city.getName());
                        selectCity.setPid(city.getId());
                        //获取对应的名称，省市区
                        String cityName = selectCountry.getName() + "-" + selectProvinces.getName() + "-" + selectCity.getName();
                        int cityId = (int) city.getId();
                        if (onSelectAddressListener != null) {
                            onSelectAddressListener.onSelectAddressData(cityName, cityId);
                        }
                        // Tag 4 loads the areas of the chosen city into the regional selector.
                        onGetRegionalAuthorityData("" + cityId, 4, view);
                        break;
                    case 3:
                        //选择区，获取地址名称
                        selectArea.setPid(city.getPid());
                        selectArea.setId(city.getId());
                        selectArea.setName(city.getName());
                        // The final path joins four names with "-", and the popup closes after the
                        // area id is reported.
                        String areaName = selectCountry.getName() + "-" + selectProvinces.getName() + "-"
                                + selectCity.getName() + "-" + selectArea.getName();
                        int areaId = (int) selectArea.getId();
                        if (onSelectAddressListener != null) {
                            onSelectAddressListener.onSelectAddressData(areaName, areaId);
                        }
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });

        //为选择器注册标题点击联动事件
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.TabItem tab) {
                // Mirrors the detail selector's tab handling, fetching from the regional request
                // so that tag 5 re-adds the nationwide entry.
                switch (tab.getIndex()) {
                    case 2:
                        //获取对应的地址
                        onGetRegionalAuthorityData(selectProvinces.getPid() + "", 3, view);
                        selectArea.setName("");
                        break;
                    case 1:
                        onGetRegionalAuthorityData(selectCountry.getPid() + "", 2, view);
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 0:
                        // Reloads the first level with the nationwide entry put first and clears
                        // the province and city choices.
                        onGetRegionalAuthorityData("0", 5, view);
                        selectProvinces = new AddressBean();
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.TabItem tab) {
            }
        });
    }

    /**
     * 请求服务器获取地址信息
     *
     * @param fid： 父ID
     * @param tag:       设置地址信息
     */
    private void getAddressDetailsData(String fid, int tag, View view) {
        // tag picks the target. 1 fills the first level and opens the popup; 2, 3 and 4 fill the
        // city, province-children and area lists; 5 refills the first level in place. Each list is
        // cleared before adding, so the result replaces the earlier one.
        EnterpriseSideRequestUtils.getAddressList(mActivity, fid, new MyObserver<List<AddressBean>>(mActivity) {
            @Override
            public void onSuccess(List<AddressBean> result) {
                if (tag == 1) {
                    spacesBeanList.clear();
                    spacesBeanList.addAll(result);
                    // The popup is built only here, after the data exists, so getChildView finds a
                    // filled first level.
                    setAddressSelectorPopup(view, mActivity);

                } else if (tag == 2) {
                    citiesBeanList.clear();
                    citiesBeanList.addAll(result);
                    // Needs asAddressSelector from getChildView; tags 2 to 5 come only from clicks
                    // inside the open popup.
                    asAddressSelector.setmCities(citiesBeanList);
                } else if (tag == 3) {
                    provincesCitiesBeanList.clear();
                    provincesCitiesBeanList.addAll(result);
                    asAddressSelector.setmCities(provincesCitiesBeanList);
                } else if (tag == 4) {
                    areasBeanList.clear();
                    areasBeanList.addAll(result);
                    asAddressSelector.setmCities(areasBeanList);
                } else if (tag == 5) {
                    spacesBeanList.clear();
                    spacesBeanList.addAll(result);
                    // The same list object is handed back to the selector after its contents are
                    // replaced.
                    asAddressSelector.setmCities(spacesBeanList);
                }
            }

            @Override
            public void onFailure(int errCode, Throwable e, String errorMsg) {
                // A failed fetch only shows the server message, and the selector keeps its last
                // list.
                ZhoRonToast.getInstance().showCenterImage(errorMsg, false);
            }

            // Paging data is not used for address lists.
            @Override
            public void onPageBean(PageBean bean) {
            }
        });
    }

    /**
     * 请求服务器获取地区权限地址信息
     *
     * @param fid： 父ID
     * @param tag:       设置地址信息
     */
    private void onGetRegionalAuthorityData(String fid, int tag, View view) {
        // Same request and tag meanings as getAddressDetailsData, except that tags 1 and 5 put a
        // nationwide entry with id 0 before the server's first level.
        EnterpriseSideRequestUtils.getAddressList(mActivity, fid, new MyObserver<List<AddressBean>>(mActivity) {
            @Override
            public void onSuccess(List<AddressBean> result) {
                if (tag == 1) {
                    spacesBeanList.clear();
                    // With this entry at index 0, a server list of n items shows n+1 choices.
                    spacesBeanList.add(new AddressBean(0, StringUtils.getString(R.string.nationwide)));
                    spacesBeanList.addAll(result);
                    // Opens the regional popup, whose getChildView branch binds
                    // asRegionalAuthority.
                    onSetRegionalAuthorityPopup(view, mActivity);

                } else if (tag == 2) {
                    citiesBeanList.clear();
                    citiesBeanList.addAll(result);
                    asRegionalAuthority.setmCities(citiesBeanList);
                } else if (tag == 3) {
                    provincesCitiesBeanList.clear();
                    provincesCitiesBeanList.addAll(result);
                    asRegionalAuthority.setmCities(provincesCitiesBeanList);
                } else if (tag == 4) {
                    areasBeanList.clear();
                    areasBeanList.addAll(result);
                    asRegionalAuthority.setmCities(areasBeanList);
                } else if (tag == 5) {
                    spacesBeanList.clear();
                    // Re-adds the nationwide entry, since the list was just cleared.
                    spacesBeanList.add(new AddressBean(0, StringUtils.getString(R.string.nationwide)));
                    spacesBeanList.addAll(result);
                    asRegionalAuthority.setmCities(spacesBeanList);
                }
            }

            @Override
            public void onFailure(int errCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterImage(errorMsg, false);
            }

            @Override
            public void onPageBean(PageBean bean) {
            }
        });
    }

    //判断是否为直辖市
    public boolean isMunicipal() {
        // Read in phase 1 of the detail selector to decide whether the province level ends the
        // selection.
        return isMunicipal;
    }

    //设置是否为直辖市
    public void setMunicipal(boolean municipal) {
        // Must be set before the user picks a province for that choice to close the popup.
        isMunicipal = municipal;
    }
}
