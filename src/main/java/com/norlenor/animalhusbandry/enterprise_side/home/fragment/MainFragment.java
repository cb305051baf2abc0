/*
 * Builds the enterprise home dashboard: a banner plus a list of sections chosen from the app menu
 * configuration, each filled by its own server request. onCreateUiFromPermission turns recognized
 * menu urls into MainLabelOptions items tagged with an int section type, and records the same urls
 * in mMainPermissionList. onRequestFromPermission reads that list and sends one request per
 * section, passing the section type along. Each response handler looks up the adapter position for
 * that type, stores its result on the item there and notifies that position. Every request is
 * filtered by mFarmInfo, which the farm picker replaces; clicks on sections open detail screens
 * that receive mFarmInfo.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.base.BaseListFragmentActivity;
import com.norlenor.animalhusbandry.common.banner.MainBannerListAdapter;
import com.norlenor.animalhusbandry.common.model.AppMenuList;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.SecondaryMenuItem;
import com.norlenor.animalhusbandry.common.model.TertiaryMenuItem;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.update.UpdateAppUtils;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.AddCameraDeviceActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.CameraDeviceListActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.ElectronicFileListActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.EstrusReminderActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.EventDescriptionActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.LoanDemandActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.VideoListActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.WeightAbnormalActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.WeightAddAbnormalActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.breed.BreedingReminderActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.delivery.LaborReminderActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.oestrus.OestrusReminderActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.pregnancy.PregnancyActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.MainLabelAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.dialog.ColumnSignViewDialog;
import com.norlenor.animalhusbandry.enterprise_side.home.model.CameraDeviceList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AquacultureClassMedia;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankDataBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankLoanData;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.BankOrInsureCountBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InsuranceInventoryInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryCountAndListBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.InventoryNumberBean;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainBannerList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainCountQuantity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainInsureData;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainLabelOptions;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainVideoSurveillance;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MainToDoCountItem;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.DeathWarningActivity;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.EarTagAnomalyActivity;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.EquipmentExceptionActivity;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.IllegalDepartureActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RetrofitUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 描述 : 主页
 */
public class MainFragment extends BaseFragment implements OnRefreshListener, MainLabelAdapter.OnMainItemLabelClickListener{

    /**
     * Top banner; it is configured only after a non-empty banner list arrives, so with no network
     * or an empty response it keeps whatever the layout gives it.
     */
    protected Banner mArcBannerView;
    /**
     * Menu urls of the sections this user's menu configuration grants, one entry per section
     * built; it stays null until onCreateUiFromPermission finds a non-empty menu, and
     * onRequestFromPermission sends nothing while it is null or empty.
     */
    private List<String> mMainPermissionList;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MainLabelAdapter mMainLabelAdapter;
    /**
     * Filter whose farm id, group code and company id go into every section request, and which is
     * passed as the "data" extra to every screen opened from here; it starts as an empty FarmInfo
     * and is replaced whenever the farm picker returns a non-null choice.
     */
    private FarmInfo mFarmInfo;
    private AppCompatTextView tvHomeFarmName, tvMainFarmScreening;
    /**
     * Rows of the to-do section, one per recognized third-level menu url; the same objects receive
     * counts in onGetMainToDoList and are handed to the adapter, so their order is both the
     * display order and the order count requests are built in.
     */
    private List<MainToDoCountItem> mMainToDoCountList;// 待办事项

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Views are looked up through getView(), so this setup only works once the fragment's view
        // has been created.
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.mRefreshLayout);
        recyclerView = (RecyclerView) getView().findViewById(R.id.mRecyclerView);
        tvHomeFarmName = (AppCompatTextView) getView().findViewById(R.id.tvHomeFarmName);
        tvMainFarmScreening = (AppCompatTextView) getView().findViewById(R.id.tvMainFarmScreening);
        tvMainFarmScreening.setOnClickListener(onClickListener);
        mArcBannerView = (Banner) getView().findViewById(R.id.mArcBannerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Only pull-to-refresh is used; the dashboard has no further pages to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Must exist before onCreateUiFromPermission runs, because that method ends by calling
        // onRequestFromPermission, which reads the farm id, group code and company id from this
        // object; the first round of requests therefore uses an empty FarmInfo, before the user
        // has picked any farm.
        mFarmInfo = new FarmInfo();
        onGetMainBannerList();// 查询banner
        // Builds the sections and sends their first requests; the layout manager set above lets
        // the adapter attached there lay out at once.
        onCreateUiFromPermission();
        mVisible = true;
    }

    private void onGetMainBannerList() {
        // With no connection the banner is left as it is and no message is shown.
        if (!NetworkUtils.isConnected()) return;
        EnterpriseSideRequestUtils.onGetMainBannerList(_mActivity, new MyObserver<List<MainBannerList>>(_mActivity) {
            @Override
            public void onSuccess(List<MainBannerList> mBannerLists) {
                // A null or empty list leaves the banner unconfigured instead of starting it with
                // nothing to show.
                if (mBannerLists != null && !mBannerLists.isEmpty())
                    onSetDateToAdapter(mBannerLists);
            }

            @Override
            public void onFailure(int statusCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 根据权限条件来展示相应的信息
     */
    private void onCreateUiFromPermission() {
        // Walks the menu tree and turns recognized second-level urls under "parenting_main" into
        // sections: each match appends its url to the permission list and a MainLabelOptions whose
        // type is 1 for inventory, 2 for to-do, 3 for IoT monitoring, 4 for the class media, 5 for
        // insured inventory, 6 for the policy summary and 7 for bank inventory. The request
        // methods receive the same numbers to find their section, so a number changed here must
        // change in onRequestFromPermission too.
        List<AppMenuList> appMenu = MenuConfigUtils.getInstance().getAppMenu();
        // With an empty menu nothing is built: the adapter is never created and the permission
        // list stays null, which makes every later onRequestFromPermission call return before it
        // could reach the missing adapter.
        if (appMenu.isEmpty()) return;
        // Recreated on each build, so urls from an earlier build do not linger.
        mMainPermissionList = new ArrayList<>();
        List<MainLabelOptions> mainList = new ArrayList<>();
        // Only top-level entries whose url is exactly "parenting_main" contribute; every other
        // menu entry is ignored.
        for (AppMenuList appMenuList : appMenu) {
            // 养殖饲养
            if (TextUtils.equals(appMenuList.getUrl(), "parenting_main")) {
                List<SecondaryMenuItem> children = appMenuList.getChildren();
                if (children == null || children.isEmpty()) continue;
                // Sorted by the order field so sections appear in menu order rather than in the
                // order the server listed them; children with orders 3, 1, 2 become sections in
                // the order 1, 2, 3, and stream sorting is stable, so equal orders keep their list
                // order.
                List<SecondaryMenuItem> mSecondaryMenuItemList =
                        children.stream().sorted(Comparator.comparing(SecondaryMenuItem::getOrder)).collect(Collectors.toList());
                // An unrecognized url adds nothing. A url listed twice adds two sections of the
                // same type and appears twice in the permission list, while contains() still makes
                // onRequestFromPermission send one request of that kind.
                for (SecondaryMenuItem item : mSecondaryMenuItemList) {
                    // 存栏量
                    if (TextUtils.equals(item.getUrl(), "main_amount_of_inventory_div")) {
                        mMainPermissionList.add("main_amount_of_inventory_div");
                        mainList.add(new MainLabelOptions(1));
                    }
                    // 物联监测
                    else if (TextUtils.equals(item.getUrl(), "main_iot_monitor_div")) {
                        mMainPermissionList.add("main_iot_monitor_div");
                        mainList.add(new MainLabelOptions(3));
                    }
                    // 养殖课堂
                    else if (TextUtils.equals(item.getUrl(), "main_media_div")) {
                        mMainPermissionList.add("main_media_div");
                        mainList.add(new MainLabelOptions(4));
                    }
                    // 保险存栏
                    else if (TextUtils.equals(item.getUrl(), "main_insurance_inventory_div")) {
                        mMainPermissionList.add("main_insurance_inventory_div");
                        mainList.add(new MainLabelOptions(5));
                    }
                    // 保单概况
                    else if (TextUtils.equals(item.getUrl(), "main_insurance_summary_div")) {
                        mMainPermissionList.add("main_insurance_summary_div");
                        mainList.add(new MainLabelOptions(6));
                    }
                    // 银行存栏
                    else if (TextUtils.equals(item.getUrl(), "main_bank_inventory_div")) {
                        mMainPermissionList.add("main_bank_inventory_div");
                        mainList.add(new MainLabelOptions(7));
                    }
                    // 待办事项
                    else if (TextUtils.equals(item.getUrl(), "main_todo_div")) {
                        mMainPermissionList.add("main_todo_div");
                        // Added before the children check, so the to-do section is shown even with
                        // no sub-items; then no row list is built and no count requests are sent.
                        mainList.add(new MainLabelOptions(2));
                        // 待办事项数量
                        List<TertiaryMenuItem> itemChildren = item.getChildren();
                        // This continue moves on to the next second-level item, not the next
                        // sub-item, and leaves mMainToDoCountList as it was.
                        if (itemChildren == null || itemChildren.isEmpty()) continue;
                        // A fresh list each time the to-do entry is met, replacing the row objects
                        // from any earlier build.
                        mMainToDoCountList = new ArrayList<>();
                        // Each recognized sub-item becomes one row keyed by its url; that url
                        // later matches count responses in onGetMainToDoList and click handling in
                        // onToDoItemClick. Unrecognized sub-items get no row, no count request and
                        // no click target.
                        for (TertiaryMenuItem tertiaryMenuItem : itemChildren) {
                            if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_oestrus_remind_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_breeding_remind_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_pregnancy_remind_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_birth_remind_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_out_column_audit_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_device_err_div")) {
                                // Device and ear-tag rows use the red color resource,
                                // illegal-departure and death rows the amber one, and every other
                                // row green.
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.refuse_red));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_label_err_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.refuse_red));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_leave_err_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_FEB032));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_death_err_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_FEB032));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_loan_demand_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_out_column_sign_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_insured_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "weighing_excep_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "device_oestrus_div")) {
                                // The base-station row takes its texts from string resources
                                // rather than the menu name, and uses the constructor with the
                                // extra boolean set to true.
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), StringUtils.getString(R.string.estrus_reminder), StringUtils.getString(R.string.base_station), true, R.color.color_00B306));
                            } else if (TextUtils.equals(tertiaryMenuItem.getUrl(), "main_todo_abnormal_weight_div")) {
                                mMainToDoCountList.add(new MainToDoCountItem(tertiaryMenuItem.getUrl(), tertiaryMenuItem.getName(), R.color.color_00B306));
                            }
                        }
                    }
                }
            }
        }
        // The adapter holds mainList; response handlers later write into its MainLabelOptions
        // items and notify only the changed position.
        mMainLabelAdapter = new MainLabelAdapter(mainList);
        mMainLabelAdapter.setOnMainItemLabelClickListener(this);
        recyclerView.setAdapter(mMainLabelAdapter);
        // Sends the first requests for the sections just built.
        onRequestFromPermission();
    }

    @Override
    public void onViewClick(View view) {
        // Handles the farm filter button; a user without a farm gets no picker at all.
        if (view.getId() == R.id.tvMainFarmScreening) {
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            PopupWindowUtils.getInstance().onShowHomeFarmSearchPopupWindow(_mActivity, new PopupWindowUtils.OnFarmScreeningListener() {
                @Override
                public void onFarmOrAreaScreen(int type, FarmInfo farmInfo) {
                    // A null pick leaves the filter, the title and the shown data unchanged.
                    if (farmInfo == null) return;
                    mFarmInfo = farmInfo;
                    mFarmInfo.onSetChooseFarmStatus();
                    // The pick is kept here and also stored on the application object.
                    AnimalHusbandryApp.getApp().setFarmBean(mFarmInfo);
                    // The title follows the pick type; for type 6 with an empty address name the
                    // previous title stays although the data below is reloaded for the new filter,
                    // and any type not listed leaves the title unchanged.
                    switch (type) {
                        case 1:
                            // 全部养殖场
                            tvHomeFarmName.setText(StringUtils.getString(R.string.all_farm));
                            break;
                        case 2:
                        case 4:
                            // 全部公司，点击的公司
                            tvHomeFarmName.setText(farmInfo.getCompanyName());
                            break;
                        case 3:
                        case 5:
                            // 全部养殖场或养殖场
                            tvHomeFarmName.setText(TextUtils.isEmpty(farmInfo.getFarmName()) ? StringUtils.getString(R.string.all_farm) : farmInfo.getFarmName());
                            break;
                        case 6:
                            // 点击的地区
                            if (!TextUtils.isEmpty(farmInfo.getAddressName())) {
                                tvHomeFarmName.setText(farmInfo.getAddressName());
                            }
                            break;
                    }
                    // Reloads every granted section with the new filter's ids.
                    onRequestFromPermission();
                }
            });
        }
    }

    /**
     * 界面可见
     */
    @Override
    protected void onVisible() {
        // Each time the fragment is reported visible it checks the app version, checks farm status
        // and reloads all granted sections.
        super.onVisible();
        ZhoLogUtils.d("main onVisible");
        // 判断App版本
        UpdateAppUtils.getInstance(_mActivity).getAppVersionInfo(_mActivity, false);
        onCheckFarmStatus();
        onRequestFromPermission();// 调用接口
    }

    /**
     * 界面恢复时，可见则刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        ZhoLogUtils.d("main onResume isVisible:" + isVisible());
        // isVisible is the Fragment check (added, not hidden, view attached and shown), so a
        // resume while hidden sends no requests.
        if (isVisible()) {
            // 判断App版本
            UpdateAppUtils.getInstance(_mActivity).getAppVersionInfo(_mActivity, false);
            onRequestFromPermission();// 调用接口
        }
    }

    /**
     * 获取数量不一致的出栏列表
     */
    private void getTheNumberOfInconsistentListings(String itemId) {
        if (!NetworkUtils.isConnected()) return;
        EnterpriseSideRequestUtils.getTheNumberOfInconsistentListings(_mActivity, itemId, new MyObserver<List<OutColumnDetails>>(_mActivity, false) {
            @Override
            public void onSuccess(List<OutColumnDetails> mOutColumnDetailsList) {
                if (mOutColumnDetailsList == null || mOutColumnDetailsList.isEmpty()) return;
                ColumnSignViewDialog.getInstance(_mActivity).onDialogShow();
                ColumnSignViewDialog.getInstance(_mActivity).setTvColumnData(itemId, mOutColumnDetailsList);
            }

            @Override
            public void onFailure(int statusCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 根据权限判断，需要请求的接口
     */
    private void onRequestFromPermission() {
        // Sends one request per granted section; each is independent, so one failing section does
        // not stop the others. It returns quietly when offline or before any sections exist, and
        // reads the filter ids from mFarmInfo at call time, so a later filter change needs another
        // call.
        if (!NetworkUtils.isConnected()) return;
        if (mMainPermissionList == null || mMainPermissionList.isEmpty()) return;
        // 存栏量
        if (mMainPermissionList.contains("main_amount_of_inventory_div")) {
            onGetMainCountQuantity(1);
        }
        // 物联监测
        if (mMainPermissionList.contains("main_iot_monitor_div")) {
            // 第一路监控
            getFirstCameraDevice(3);
        }
        // 养殖课堂
        if (mMainPermissionList.contains("main_media_div")) {
            // 养殖课堂
            getFirstAquacultureClassVideo(4);
        }
        // 保险存栏
        if (mMainPermissionList.contains("main_insurance_inventory_div")) {
            onGetInsuredInventoryInfo(5);
        }
        // 保单概况
        if (mMainPermissionList.contains("main_insurance_summary_div")) {
            onGetMainInsureData(6);
        }
        // 银行存栏
        if (mMainPermissionList.contains("main_bank_inventory_div")) {
            onMergeBankData(7);
        }
        // 待办事项
        if (mMainPermissionList.contains("main_todo_div")) {
            // The to-do block is the last one, so this return only skips the count requests; the
            // sections above have already been requested.
            if (mMainToDoCountList == null || mMainToDoCountList.isEmpty()) return;
            // Collects one count request per row, in row order.
            List<Observable<BaseResponse<Integer>>> mObservableList = new ArrayList<>();
            for (MainToDoCountItem item : mMainToDoCountList) {
                // Each branch picks the count endpoint for a row url; a row without a branch gets
                // no request and keeps its previous count. subscribeOn(io) on each source lets the
                // merge below run them concurrently.
                if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_oestrus_remind_div")) {
                    // 发情提醒
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getHomeHeatReminderCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_breeding_remind_div")) {
                    // 配种提醒
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getBreedAlertCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_pregnancy_remind_div")) {
                    // 妊娠检查
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getPregnancyAlertCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_birth_remind_div")) {
                    // 分娩产仔
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getChildbirthAlertCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_out_column_audit_div")) {
                    // 出栏审核
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getOutColumnAuditCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_device_err_div")) {
                    // 设备异常
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getUnOnlineCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_label_err_div")) {
                    // 耳标异常
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getEarTagWarningCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_leave_err_div")) {
                    // 非法离场
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getLeaveWarningCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_death_err_div")) {
                    // 死亡预警
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getDeathWarningCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_loan_demand_div")) {
                    // 贷款需求
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getLoanApplyCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_out_column_sign_div")) {
                    // 出栏待签收
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getOutColumnReleaseCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                }else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_insured_div")){
                    // 待审核投保单
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getInsureCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                }else if (TextUtils.equals(item.getmItemDivUrl(), "weighing_excep_div")){
                    // 称重异常
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getWeightAbnormalCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                }else if (TextUtils.equals(item.getmItemDivUrl(), "device_oestrus_div")){
                    // 发情基站
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getEstrusReminderCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                } else if (TextUtils.equals(item.getmItemDivUrl(), "main_todo_abnormal_weight_div")){
                    // 体重异常
                    mObservableList.add(RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                            .getAddAbnormalWeightCount(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io()));
                }
            }
            // With an empty list the merge completes at once and the to-do section is redrawn with
            // its counts unchanged.
            onGetMainToDoList(2, mObservableList);
        }
    }

    /**
     * mergeDelayError subscribes to all count requests together and forwards each response as it
     * arrives; a failure is held back until every other request has ended, then onError runs
     * instead of onComplete, so counts that did arrive are stored on the rows but the section is
     * not redrawn in that pass.
     */
    private void onGetMainToDoList(int type, List<Observable<BaseResponse<Integer>>> mList) {
        Observable.mergeDelayError(mList).subscribe(new Observer<BaseResponse<?>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<?> baseResponse) {
                if (baseResponse == null) return;
                // The ext param carries the url of the row a response answers, which is how counts
                // find their rows when responses arrive out of order: a response with extParam
                // "main_todo_death_err_div" and data 3 sets only the death row's count to 3.
                String paymentType = baseResponse.getExtParam();
                int count = (int) baseResponse.getData();
                // Every row with a matching url is updated, so duplicate rows show the same count.
                for (MainToDoCountItem item : mMainToDoCountList) {
                    if (TextUtils.equals(paymentType, item.getmItemDivUrl())) {
                        item.setmItemCount(count);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ZhoRonToast.getInstance().showCenterText(e.getMessage());
            }

            @Override
            public void onComplete() {
                // No observeOn is applied, so onComplete arrives on an io thread; the adapter is
                // touched only inside this main-thread post.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                        // The same list object is handed over, so the section reads the counts
                        // onNext wrote.
                        mMainLabelAdapter.getData().get(labelPosition).setmMainLabelToDoList(mMainToDoCountList);
                        mMainLabelAdapter.notifyItemChanged(labelPosition);
                    }
                });
            }
        });
    }

    /**
     * 获取首页存栏量信息
     */
    private void onGetMainCountQuantity(int type) {
        // Fetches the tagged and untagged inventory counts and the registered inventory total, and
        // merges them into one MainCountQuantity for the inventory section.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", UserInfoUtils.getUserLoginInfo().getToken());

        // 登记存栏
        Observable<BaseResponse<InventoryCountAndListBean>> mRegisterInventoryObservable = RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getRegisterInventory(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io());
        // 有标存栏、无标存栏
        Observable<BaseResponse<InventoryNumberBean>> mInventoryNumberObservable = RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getInventoryNumber(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io());
        MainCountQuantity mMainCountQuantity = new MainCountQuantity();
        // concat subscribes to the registered-inventory request only after the inventory-number
        // request completes, so the two run in sequence; an error in the first skips the second
        // and onComplete, leaving the section as it was.
        Observable.concat(mInventoryNumberObservable, mRegisterInventoryObservable).subscribe(new Observer<BaseResponse<?>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<?> baseResponse) {
                Object resultData = baseResponse.getData();
                // Both responses share one untyped observer, so the payload type decides which
                // fields are filled.
                if (resultData instanceof InventoryCountAndListBean) {
                    mMainCountQuantity.setmTotalStock(((InventoryCountAndListBean) resultData).getTotal());
                } else if (resultData instanceof InventoryNumberBean) {
                    mMainCountQuantity.setHaveInventoryCount(((InventoryNumberBean) resultData).getHaveInventoryCount());
                    mMainCountQuantity.setNoInventoryCount(((InventoryNumberBean) resultData).getNoInventoryCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZhoRonToast.getInstance().showCenterText(e.getMessage());
            }

            @Override
            public void onComplete() {
                // onComplete runs on an io thread here too, so the adapter update is posted to the
                // main thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                        mMainLabelAdapter.getData().get(labelPosition).setmMainCountQuantity(mMainCountQuantity);
                        mMainLabelAdapter.notifyItemChanged(labelPosition);
                    }
                });
            }
        });
    }

    /**
     * 第一路监控
     */
    private void getFirstCameraDevice(int type) {
        // Fetches the first camera matching the current filter and publishes a
        // MainVideoSurveillance to the monitoring section; the play url is not part of this result
        // and is filled later by getCameraRTMPUrl when onReadyPlayVideo is called.
        EnterpriseSideRequestUtils.getCameraScreenFarmList(_mActivity, mFarmInfo.getFarmId(), "",
                mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(), "", 1, 1, new MyObserver<List<CameraDeviceList>>(_mActivity, false) {
                    @Override
                    public void onSuccess(List<CameraDeviceList> mCameraDeviceLists) {
                        MainVideoSurveillance mCameraDeviceItem = new MainVideoSurveillance();
                        // A null or empty result still updates the section, with the no-video
                        // flag, so a previously shown device is replaced.
                        if (mCameraDeviceLists == null || mCameraDeviceLists.isEmpty()) {
                            mCameraDeviceItem.setHaveDeviceVideo(false);
                        } else {
                            mCameraDeviceItem.setHaveDeviceVideo(true);
                            // Only the first device is used; any further entries are ignored.
                            CameraDeviceList mDevice = mCameraDeviceLists.get(0);
                            mCameraDeviceItem.setmDeviceStatus(mDevice.deviceStatus);
                            mCameraDeviceItem.setmInstallationAddress(mDevice.farmName);
                            mCameraDeviceItem.setmDeviceCode(mDevice.deviceCode);
                            mCameraDeviceItem.setmTemperature(mDevice.envTemp);
                            mCameraDeviceItem.setmHumidity(mDevice.envHumidity);
                            mCameraDeviceItem.setEnvAmmonia(mDevice.envAmmonia);
                            mCameraDeviceItem.setmNumberOfMarking(mDevice.livestockCount);
                            mCameraDeviceItem.setmDCount(mDevice.inventoryCount);
                        }
                        // A new object replaces the old one, so a video url from an earlier play
                        // is dropped.
                        int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                        mMainLabelAdapter.getData().get(labelPosition).setMainVideoSurveillance(mCameraDeviceItem);
                        mMainLabelAdapter.notifyItemChanged(labelPosition);
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });

    }

    /**
     * 根据编码获取播放地址
     */
    private void getCameraRTMPUrl(MainVideoSurveillance mCameraDeviceItem, String deviceCode, int type) {
        // With an empty device code nothing is requested and the item stays as it is. On success
        // the url is written into the item the caller passed and stored back into its section; on
        // failure the item's device status is set to 0 before storing, so the section is redrawn
        // with that status and no url.
        if (TextUtils.isEmpty(deviceCode)) return;
        EnterpriseSideRequestUtils.getCameraRTMPUrl(_mActivity, deviceCode, false, new MyObserver<String>(_mActivity, false) {
            @Override
            public void onSuccess(String rtmpUrl) {
                mCameraDeviceItem.setmVideoUrl(rtmpUrl);
                int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                mMainLabelAdapter.getData().get(labelPosition).setMainVideoSurveillance(mCameraDeviceItem);
                mMainLabelAdapter.notifyItemChanged(labelPosition);
            }

            @Override
            public void onFailure(int statusCode, Throwable e, String errorMsg) {
                mCameraDeviceItem.setmDeviceStatus(0);
                int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                mMainLabelAdapter.getData().get(labelPosition).setMainVideoSurveillance(mCameraDeviceItem);
                mMainLabelAdapter.notifyItemChanged(labelPosition);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * 获取首条养殖课堂数据
     */
    private void getFirstAquacultureClassVideo(int type) {
        EnterpriseSideRequestUtils.getFirstMedia(_mActivity, new MyObserver<AquacultureClassMedia>(_mActivity, false) {
            @Override
            public void onSuccess(AquacultureClassMedia mAquacultureClassMedia) {
                if (mAquacultureClassMedia != null) {
                    // Only the media url, cover url and title are copied into a new object; no
                    // other response field reaches the section.
                    AquacultureClassMedia aquacultureClassMedia = new AquacultureClassMedia();
                    aquacultureClassMedia.setMediaUrl(mAquacultureClassMedia.getMediaUrl());
                    aquacultureClassMedia.setCoverUrl(mAquacultureClassMedia.getCoverUrl());
                    aquacultureClassMedia.setTitle(mAquacultureClassMedia.getTitle());
                    int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                    MainLabelOptions mainLabelOptions = mMainLabelAdapter.getData().get(labelPosition);
                    // A null item at that position is skipped rather than updated.
                    if (mainLabelOptions != null) {
                        mainLabelOptions.setAquacultureClassMedia(aquacultureClassMedia);
                        mMainLabelAdapter.notifyItemChanged(labelPosition);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 获取保险存栏数据
     */
    private void onGetInsuredInventoryInfo(int type) {
        EnterpriseSideRequestUtils.onGetInsuredInventory(_mActivity, mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(),
                mFarmInfo.getCompanyId(), new MyObserver<BankDataBean>(_mActivity, false) {
                    @Override
                    public void onSuccess(BankDataBean mResultData) {
                        if (mResultData != null) {
                            // Builds the section's data from three counts of the BankDataBean
                            // response; a null response leaves the section unchanged.
                            InsuranceInventoryInfo mInsuranceInventoryInfo = new InsuranceInventoryInfo();
                            mInsuranceInventoryInfo.setInsureCount(mResultData.getInsureCount());
                            mInsuranceInventoryInfo.setHaveInventoryCount(mResultData.getHaveInventoryCount());
                            mInsuranceInventoryInfo.setNoInventoryCount(mResultData.getNoInventoryCount());

                            int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                            MainLabelOptions mainLabelOptions = mMainLabelAdapter.getData().get(labelPosition);
                            if (mainLabelOptions != null) {
                                mainLabelOptions.setInsuranceInventoryInfo(mInsuranceInventoryInfo);
                                mMainLabelAdapter.notifyItemChanged(labelPosition);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 保单概况
     */
    private void onGetMainInsureData(int type) {
        EnterpriseSideRequestUtils.getMainInsureData(_mActivity, mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(),
                mFarmInfo.getCompanyId(), new MyObserver<MainInsureData>(_mActivity, false) {
                    @Override
                    public void onSuccess(MainInsureData mainInsureData) {
                        // The response object is stored on the section as is.
                        if (mainInsureData != null) {
                            int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                            MainLabelOptions mainLabelOptions = mMainLabelAdapter.getData().get(labelPosition);
                            if (mainLabelOptions != null) {
                                mainLabelOptions.setmMainInsureData(mainInsureData);
                                mMainLabelAdapter.notifyItemChanged(labelPosition);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 银行贷款概况
     */
    public void onMergeBankData(int type) {

        // Combines two bank requests into one BankLoanData for the bank section: the count request
        // fills family count and loan amount, the data request fills the inventory counts and the
        // guaranty count.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", UserInfoUtils.getUserLoginInfo().getToken());

        // 银行贷款概况头部数据
        Observable<BaseResponse<BankOrInsureCountBean>> mBankCountObservable = RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getBankCountData(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io());

        // 银行贷款存栏数据
        Observable<BaseResponse<BankDataBean>> mBankDataObservable = RetrofitUtils.getInstance().getEnterpriseSideApiUrl()
                .getBankData(mFarmInfo.getFarmId(), mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId()).subscribeOn(Schedulers.io());

        BankLoanData mBankLoanData = new BankLoanData();
        // concat runs the count request and then the data request; an error from either ends the
        // stream in the empty onError, so the section is not updated and no message is shown.
        Observable.concat(mBankCountObservable, mBankDataObservable).subscribe(new Observer<BaseResponse<?>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<?> baseResponse) {
                Object resultData = baseResponse.getData();
                if (resultData instanceof BankOrInsureCountBean) {
                    // 银行贷款概况头部数据
                    mBankLoanData.setFamilyCount(((BankOrInsureCountBean) resultData).getFamilyCount());
                    mBankLoanData.setLoanAmount(((BankOrInsureCountBean) resultData).getLoanAmount());
                } else if (resultData instanceof BankDataBean) {
                    // 银行贷款存栏数据
                    mBankLoanData.setHaveInventoryCount(((BankDataBean) resultData).getHaveInventoryCount());
                    mBankLoanData.setNoInventoryCount(((BankDataBean) resultData).getNoInventoryCount());
                    // The guaranty count is stored in the mTotalLowPressure field.
                    mBankLoanData.setmTotalLowPressure(((BankDataBean) resultData).getGuarantyCount());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // onComplete arrives off the main thread, so the adapter update is posted there.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int labelPosition = mMainLabelAdapter.onGetLabelPosition(type);
                        MainLabelOptions mainLabelOptions = mMainLabelAdapter.getData().get(labelPosition);
                        if (mainLabelOptions != null) {
                            mainLabelOptions.setmBankLoanData(mBankLoanData);
                            mMainLabelAdapter.notifyItemChanged(labelPosition);
                        }
                    }
                });
            }
        });
    }

    /**
     * banner展示：
     */
    private void onSetDateToAdapter(List<MainBannerList> mBannerLists) {

        // A fresh adapter is built on every successful load, so pull-to-refresh replaces and
        // restarts the banner.
        MainBannerListAdapter adapter = new MainBannerListAdapter(_mActivity, mBannerLists);
        // The banner is tied to this fragment's lifecycle, so its auto-loop pauses and resumes
        // with it.
        mArcBannerView.addBannerLifecycleObserver(this)
                .setAdapter(adapter, false)
                .isAutoLoop(true)
                .setIndicator(new CircleIndicator(_mActivity))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .start();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes at once rather than when responses arrive; the reloads
        // continue and update their sections one by one.
        refreshLayout.finishRefresh();
        onGetMainBannerList();
        onRequestFromPermission();
    }

    /**
     * 查看电子档案
     */
    @Override
    public void onViewElectronicFile(int type) {
        // Opens the electronic file list only for users with a farm, passing the type from the
        // adapter and the current filter.
        if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
        Intent mIntent = new Intent(_mActivity, ElectronicFileListActivity.class);
        mIntent.putExtra("type", type);
        mIntent.putExtra("data", mFarmInfo);
        ActivityUtils.startActivity(mIntent);
    }

    /**
     * 视频监控、添加设备
     */
    @Override
    public void onMoreVideoOrAddingDevice(boolean flag) {
        // true opens the camera list for the current filter, false opens the add-device screen
        // without extras; a user without a farm gets neither.
        if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
        if (flag) {
            // 视频监控
            Intent mIntent = new Intent(_mActivity, CameraDeviceListActivity.class);
            mIntent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(mIntent);
        } else {
            // 添加设备
            ActivityUtils.startActivity(AddCameraDeviceActivity.class);
        }
    }

    /**
     * 准备播放视频，获取播放地址
     */
    @Override
    public void onReadyPlayVideo(MainVideoSurveillance mCameraDeviceItem, String deviceCode) {
        // Type 3 is the monitoring section built in onCreateUiFromPermission.
        getCameraRTMPUrl(mCameraDeviceItem, deviceCode, 3);
    }

    /**
     * 视频点击播放错误重试时调用
     */
    @Override
    public void onPlayerVideoError(VideoView mVideoView, MainVideoSurveillance mCameraDeviceItem) {
        // A retry reloads the first camera rather than only the url; the replacement item has no
        // video url until getCameraRTMPUrl fills it on the next onReadyPlayVideo call.
        getFirstCameraDevice(3);
    }

    /**
     * 清除首页待办事项总数
     */
    private void onClearMainTodoCount(String type) {
        // Sends the filter's group code, company id and farm id with the fixed code from
        // onToDoItemClick; success and failure are both ignored, so the shown count only changes
        // on the next reload.
        EnterpriseSideRequestUtils.clearTodoCount(_mActivity, mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(),
                mFarmInfo.getFarmId(), type, new MyObserver<Integer>(_mActivity, false) {
                    @Override
                    public void onSuccess(Integer integer) {

                    }

                    @Override
                    public void onFailure(int statusCode, Throwable e, String errorMsg) {

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 待办事项条目点击
     */
    @Override
    public void onToDoItemClick(String itemUrl) {
        // When the helper reports a repeat click within the 1000 ms window nothing opens, so a
        // double tap opens one screen and sends one clear request.
        if (DoubleClickHelper.isOnDoubleClick(1000)) return;
        // One Intent serves whichever branch matches; an unmatched url opens nothing.
        Intent intent = new Intent();
        // Most branches return for users without a farm before opening anything or clearing a
        // count; the weighing exception, loan demand, insured, base-station oestrus and abnormal
        // weight branches skip that check.
        if (TextUtils.equals(itemUrl, "main_todo_oestrus_remind_div")) {
            // 发情提醒
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, OestrusReminderActivity.class);
            intent.putExtra("type", true);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            // The count is cleared after the screen is started, with a fixed code per row.
            onClearMainTodoCount("1");
        } else if (TextUtils.equals(itemUrl, "main_todo_breeding_remind_div")) {
            // 配种提醒
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, BreedingReminderActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("2");
        } else if (TextUtils.equals(itemUrl, "main_todo_pregnancy_remind_div")) {
            // 妊娠检查
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, PregnancyActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("3");
        } else if (TextUtils.equals(itemUrl, "main_todo_birth_remind_div")) {
            // 分娩产仔
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, LaborReminderActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("4");
        } else if (TextUtils.equals(itemUrl, "main_todo_out_column_audit_div")) {
            // 出栏审核
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            // The out-column audit, out-column sign and insured rows all open
            // BaseListFragmentActivity and differ only in the "type" extra: 4, 5 and 3.
            intent.setClass(_mActivity, BaseListFragmentActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("5");
        } else if (TextUtils.equals(itemUrl, "main_todo_device_err_div")) {
            // 设备异常
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, EquipmentExceptionActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("6");
        } else if (TextUtils.equals(itemUrl, "main_todo_label_err_div")) {
            // 耳标异常
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, EarTagAnomalyActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("7");
        } else if (TextUtils.equals(itemUrl, "main_todo_leave_err_div")) {
            // 非法离场
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, IllegalDepartureActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("8");
        } else if (TextUtils.equals(itemUrl, "main_todo_death_err_div")) {
            // 死亡预警
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, DeathWarningActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("9");
        } else if (TextUtils.equals(itemUrl, "weighing_excep_div")) {
            // 称重异常
            intent.setClass(_mActivity, WeightAbnormalActivity.class);
            // No clear request is sent for this row; the base-station oestrus and abnormal weight
            // rows do the same.
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
        } else if (TextUtils.equals(itemUrl, "main_todo_loan_demand_div")) {
            // 贷款需求
            intent.setClass(_mActivity, LoanDemandActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("10");
        } else if (TextUtils.equals(itemUrl, "main_todo_out_column_sign_div")) {
            // 出栏待签收
            if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) return;
            intent.setClass(_mActivity, BaseListFragmentActivity.class);
            intent.putExtra("type", 5);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("11");
        }else if (TextUtils.equals(itemUrl, "main_todo_insured_div")){
            // 待审核投保单
            intent.setClass(_mActivity, BaseListFragmentActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
            onClearMainTodoCount("12");
        } else if (TextUtils.equals(itemUrl, "device_oestrus_div")){
            // 基站发情
            intent.setClass(_mActivity, EstrusReminderActivity.class);
            // Like the oestrus reminder row, it passes the boolean "type" extra true together with
            // the filter.
            intent.putExtra("type", true);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
        } else if (TextUtils.equals(itemUrl, "main_todo_abnormal_weight_div")){
            // 体重异常
            intent.setClass(_mActivity, WeightAddAbnormalActivity.class);
            intent.putExtra("data", mFarmInfo);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 监控事件说明
     */
    @Override
    public void onEventDescription() {
        // Opens without a farm check or any extras.
        ActivityUtils.startActivity(EventDescriptionActivity.class);
    }

    /**
     * 养殖课堂标题跳转
     */
    @Override
    public void onAquacultureClassClick(boolean flag, String url) {
        // flag and url are not used; the same list screen opens every time.
        ActivityUtils.startActivity(VideoListActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the update helper and dismisses the column sign dialog when the view goes away,
        // so neither outlives the fragment's view.
        UpdateAppUtils.getInstance(_mActivity).onRelease();
        // 关闭对话框
        ColumnSignViewDialog.getInstance(_mActivity).onDialogDismiss();
    }
}
