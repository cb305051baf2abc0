package com.norlenor.animalhusbandry.common.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.adapter.ColumnEarTagAdapter;
import com.norlenor.animalhusbandry.common.adapter.FarmAndHouseScreenAdapter;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.ElectronicFileScreen;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.AddressSelector;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.FarmScreeningCompanyAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.FarmSearchTreeListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmListItem;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmScreenList;
import com.norlenor.animalhusbandry.enterprise_side.home.widget.MyFlexboxLayoutManager;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.sensor.SensorScreenListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenResult;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow 工具类
 */
public class PopupWindowUtils {

    private static PopupWindowUtils popupWindowUtils;
    private static PopupWindow mPopupWindow;
    private static Window mWindow;

    private FarmInfo mFarmInfo;

    private FarmScreeningCompanyAdapter mFarmScreeningCompanyAdapter;
    private List<MainFarmScreenList> mMainFarmScreenList = new ArrayList<>();
    private FarmAndHouseScreenAdapter mHouseListScreenAdapter;
    private FarmAndHouseScreenAdapter mFarmListScreenAdapter;
    private FarmAndHouseScreenAdapter mColumnListScreenAdapter;

    private boolean isFarmExpansion;
    private boolean isHouseExpansion;
    private boolean isColumnExpansion;

    private AppCompatTextView tvMoreFarm;
    private AppCompatTextView tvMoreHouse;
    private AppCompatTextView tvMoreColumn;

    private FarmSearchTreeListAdapter mFarmSearchTreeListAdapter;
    private List<MultiItemEntity> mMainCompanyFarmList = new ArrayList<>();
    //养殖地区筛选结果 地址
    private String mAddressName;
    //养殖地区筛选结果 code
    private int mAddressCode;
    //养殖地区筛选 当前选择的是养殖地区筛选还是养殖场筛选状态
    private boolean isAreaScreen;

    private SensorScreenListAdapter mSensorFarmScreenAdapter;
    private SensorScreenListAdapter mSensorHouseScreenAdapter;
    private SensorScreenListAdapter mSensorTypeScreenAdapter;

    //---------------省市区选择器 start----------------------------------------//
    private ArrayList<AddressBean> mCitiesBeanList = new ArrayList<>();

    private ArrayList<AddressBean> mAreasBeanList = new ArrayList<>();

    /**
     * 所有地址集合
     */
    private ArrayList<AddressBean> mAllAreasBeanList = new ArrayList<>();

    /**
     * 所有选择的地区下标
     */
    private int mProvincesPosition = 0, mCityPosition = 0, mAreaPosition = 0;

    private ArrayList<AddressBean> mProvincesCitiesBeanList = new ArrayList<>();

    //---------------省市区选择器 end------------------------------------------//

    public static PopupWindowUtils getInstance() {
        // Double-checked creation on the class lock. The field is not volatile, and the instance
        // is mostly used from the main thread.
        if (popupWindowUtils == null) {
            synchronized (PopupWindowUtils.class) {
                if (popupWindowUtils == null) {
                    popupWindowUtils = new PopupWindowUtils();
                }
            }
        }
        return popupWindowUtils;
    }

    /**
     * Dropping the instance lets the next getInstance() build a fresh one with empty lists and
     * flags. The static popup and window fields are not reset here.
     */
    public void onReleasePopupWindow() {
        if (popupWindowUtils != null) {
            popupWindowUtils = null;
        }
    }

    private List<FarmAndHouseScreenList> mTotalFarmList = new ArrayList<>();

    private List<FarmAndHouseScreenList> mTotalHouseList = new ArrayList<>();

    private List<FarmAndHouseScreenList> mTotalColumnList = new ArrayList<>();

    /**
     * 创建 PopupWindow
     *
     * @param mRootView 加载到 PopupWindow 的布局
     */
    private void onCreatePopupWindow(View mRootView) {
        // Height spans the app screen plus the status bar and navigation bar. Clipping is turned
        // off below, so the side panel covers the system bars. The width is fixed at 300 dp.
        onCreatePopupWindow(mRootView, SizeUtils.dp2px(300), ScreenUtils.getAppScreenHeight() + BarUtils.getStatusBarHeight() + BarUtils.getNavBarHeight());
    }

    private void onCreatePopupWindow(View mRootView, int mWidth, int mHeight) {
        mPopupWindow = new PopupWindow(mRootView, mWidth, mHeight);

        //设置PopupWindow是否能响应点击事件
        mPopupWindow.setTouchable(true);
        //设置 PopupWindow 可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置是否重叠在系统栏(状态栏和导航栏)之上
        mPopupWindow.setClippingEnabled(false);
        //设置false点击 PopupWindow以外的区域不会关闭
        mPopupWindow.setOutsideTouchable(false);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(R.color.wanrning_toast_bg)));
        //弹窗关闭回调
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupWindowDismiss();
            }
        });
    }

    private void onCreateQueryEarPopupWindow(View mRootView) {
        int mWidthEar = SizeUtils.dp2px(320);
        int mHeightEar = SizeUtils.dp2px(180);
        // Fixed size of 320 x 180 dp, independent of content. Longer ear tag lists scroll inside
        // the RecyclerView.
        mPopupWindow = new PopupWindow(mRootView, mWidthEar, mHeightEar);

        //设置PopupWindow是否能响应点击事件
        mPopupWindow.setTouchable(true);
        //设置 PopupWindow 不可以获取焦点
        mPopupWindow.setFocusable(false);
        //设置是否重叠在系统栏(状态栏和导航栏)之上
        mPopupWindow.setClippingEnabled(false);
        //设置true点击 PopupWindow以外的区域会关闭
        mPopupWindow.setOutsideTouchable(true);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(999999));
        //弹窗关闭回调
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupWindowDismiss();
            }
        });
    }

    /**
     * 显示 PopupWindow
     *
     * @param mActivity PopupWindow 依附在 Activity
     */
    private void onShowPopupWindow(Activity mActivity) {
        // A null Activity skips the show. The PopupWindow created just before stays unshown, and
        // the caller's later findViewById setup still runs on its root view.
        if (mActivity != null) {
            mWindow = mActivity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // Dims the whole Activity window while the popup is open. onPopupWindowDismiss sets it
            // back to 1.
            params.alpha = 0.7f;
            mWindow.setAttributes(params);
            //显示PopupWindow
            View rootview = mActivity.getWindow().getDecorView();
            //在右侧显示, x偏移量0, y偏移量0
            mPopupWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 0);
        }
    }

    private void onShowQueryEarPopup(Activity mActivity, View mClickView) {
        if (mActivity != null) {
            mWindow = mActivity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 0.7f;
            mWindow.setAttributes(params);
            //显示PopupWindow
            mClickView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int measuredWidth = mClickView.getMeasuredWidth();
            mClickView.getMeasuredHeight();

            int[] location = new int[2];
            mClickView.getLocationOnScreen(location);
            //按点击控件在屏幕上的位置显示
            mPopupWindow.showAtLocation(mClickView, Gravity.NO_GRAVITY, location[0], location[1] - measuredWidth);
        }
    }

    /**
     * 模糊搜索关键字in公司名与农场名 进行展示
     */
    public List<MultiItemEntity> onSearchFarmListFromKeyWords(String mKeyWords) {
        // An empty keyword or no loaded company list gives an empty result. The caller then shows
        // the empty view.
        if (TextUtils.isEmpty(mKeyWords) || mMainFarmScreenList.isEmpty()) {
            return new ArrayList<>();
        }
        List<MultiItemEntity> mSearchFarmList = new ArrayList<>();
        List<MainFarmScreenList> mNewCompanyList = new ArrayList<>();
        for (MainFarmScreenList mMainFarmScreenLists : mMainFarmScreenList) {
            MainFarmScreenList companyBean = new MainFarmScreenList();
            List<MainFarmListItem> farmList = mMainFarmScreenLists.getList();
            companyBean.setCompanyName(mMainFarmScreenLists.getCompanyName());
            companyBean.setCompanyId(mMainFarmScreenLists.getCompanyId());
            // Two parallel results are built: mLevel0Item for the tree adapter, and companyBean in
            // mNewCompanyList, which is filled but not returned.
            MainFarmScreenList mLevel0Item = new MainFarmScreenList(mMainFarmScreenLists.getCompanyName(), mMainFarmScreenLists.getCompanyId());
            // When the company name matches, the company is added even if none of its farms match,
            // so it can appear with no children. When only farms match, the company is added only
            // if at least one farm matched.
            if (mMainFarmScreenLists.getCompanyName().contains(mKeyWords)) {
                for (MainFarmListItem farmBean : farmList) {
                    if (farmBean.getFarmName().contains(mKeyWords)) {
                        // The matched farm objects are shared with mMainFarmScreenList, not
                        // copied, so changes made through the tree also reach the source list.
                        companyBean.getList().add(farmBean);
                        mLevel0Item.addSubItem(farmBean);
                    }
                }
                mNewCompanyList.add(companyBean);
                mSearchFarmList.add(mLevel0Item);
            } else {
                for (MainFarmListItem farmBean : farmList) {
                    if (farmBean.getFarmName().contains(mKeyWords)) {
                        // These set each farm's name and id to the values it already has, so the
                        // objects are left unchanged.
                        farmBean.setFarmName(farmBean.getFarmName());
                        farmBean.setFarmId(farmBean.getFarmId());
                        companyBean.getList().add(farmBean);
                        mLevel0Item.addSubItem(farmBean);
                    }
                }
                if (companyBean.getList().size() > 0) {
                    mNewCompanyList.add(companyBean);
                    mSearchFarmList.add(mLevel0Item);
                }
            }
        }
        // Matching uses String.contains, so it is case-sensitive and matches substrings. Example:
        // with keyword "牧", company "A牧业" plus farm "一场" gives one company with no farms.
        return mSearchFarmList;
    }


    /**
     * PopupWindow 关闭
     */
    public void onPopupWindowDismiss() {
        // Both caches are cleared on every close. A search before the next list response therefore
        // returns nothing, because onSearchFarmListFromKeyWords returns early on an empty
        // mMainFarmScreenList.
        mMainFarmScreenList.clear();
        mMainCompanyFarmList.clear();
        // Restores the dimming applied in onShowPopupWindow and onShowQueryEarPopup. Without this,
        // the host Activity stays at 0.7 alpha after the popup closes.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1f;
            mWindow.setAttributes(params);
        }
        if (mPopupWindow != null) {
            //判断是否显示
            if (mPopupWindow.isShowing()) {
                //关闭
                mPopupWindow.dismiss();

                // The static window and popup references are cleared only after an actual dismiss.
                // Later show calls replace mPopupWindow anyway, through onCreatePopupWindow.
                mWindow = null;
                mPopupWindow = null;
            }
        }
    }

    /**
     * 农场筛选 公司与农场列表筛选
     */
    public void onShowFarmScreenPopupWindow(Activity mActivity, OnFarmScreenClickListener onFarmScreenClickListener) {
        onShowFarmScreenPopupWindow(mActivity, 0, onFarmScreenClickListener);
    }

    public void onShowFarmScreenPopupWindow(Activity mActivity, int pageType, OnFarmScreenClickListener onFarmScreenClickListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.common_farm_screening_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);
        //创建一个空的数据
        mFarmInfo = new FarmInfo();

        ImageView ivReturn = mRootView.findViewById(R.id.ivReturn);

        ShapeTextView tvViewAllFarm = mRootView.findViewById(R.id.tvViewAllFarm);
        RecyclerView rFarmRecycler = mRootView.findViewById(R.id.rFarmRecycler);
        rFarmRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        LinearLayout llScreenHouseLayout = mRootView.findViewById(R.id.llScreenHouseLayout);
        RecyclerView mScreenHouseRecycler = mRootView.findViewById(R.id.mScreenHouseRecycler);

        llScreenHouseLayout.setVisibility(View.GONE);

        ShapeTextView tvHeathResetScreen = mRootView.findViewById(R.id.tvHeathResetScreen);
        ShapeTextView tvHeathDetermineScreen = mRootView.findViewById(R.id.tvHeathDetermineScreen);

        ConstraintLayout clScreeningTopView = mRootView.findViewById(R.id.clScreeningTopView);
        LinearLayout.LayoutParams clScreeningTopViewParams = (LinearLayout.LayoutParams) clScreeningTopView.getLayoutParams();
        // The popup draws under the status bar because clipping is off. The top margin adds the
        // bar height plus 12 dp so the header stays visible.
        clScreeningTopViewParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);

        LinearLayout llBottomLayout = mRootView.findViewById(R.id.llBottomLayout);
        LinearLayout.LayoutParams llBottomLayoutParams = (LinearLayout.LayoutParams) llBottomLayout.getLayoutParams();
        // The bottom buttons are pushed above the navigation bar by its height plus 20 dp, for the
        // same reason as the top margin.
        llBottomLayoutParams.bottomMargin = BarUtils.getNavBarHeight() + SizeUtils.dp2px(20);

        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPopupWindowDismiss();
            }
        });

        tvHeathResetScreen.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                //核心建立农场对象 防止后续还选中了其他的农场
                if (mFarmScreeningCompanyAdapter != null) {
                    mFarmScreeningCompanyAdapter.onResetCompanyStatus(false);
                }
                mFarmInfo = new FarmInfo();
            }
        });

        tvHeathDetermineScreen.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Confirm requires a farm. Choosing a house is optional.
                if (TextUtils.isEmpty(mFarmInfo.getFarmId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }

                if (onFarmScreenClickListener != null) {
                    onFarmScreenClickListener.onFarmSearchClick(4, mFarmInfo);
                }

                onPopupWindowDismiss();
            }
        });

        mFarmScreeningCompanyAdapter = new FarmScreeningCompanyAdapter(new ArrayList<>());
        rFarmRecycler.setAdapter(mFarmScreeningCompanyAdapter);

        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mScreenHouseRecycler.setLayoutManager(flexboxLayoutManager);
        mHouseListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 2);
        mScreenHouseRecycler.setAdapter(mHouseListScreenAdapter);

        onGetFarmScreenList(mActivity, pageType);

        tvViewAllFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onFarmScreenClickListener != null) {
                    FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();
                    onFarmScreenClickListener.onFarmSearchClick(5, farmBean);
                }

                onPopupWindowDismiss();
            }
        });

        //选中机构与农场
        mFarmScreeningCompanyAdapter.setOnCompanyFarmClickListener(new FarmScreeningCompanyAdapter.OnCompanyFarmClickListener() {
            @Override
            public void onCompanyOrFarmClick(boolean isCompany, MainFarmScreenList companyBean, MainFarmListItem farmBean) {
                // Codes in this popup: 1 company chosen, 4 farm confirmed, 5 view all farms, which
                // passes the app's current farm.
                if (isCompany) {
                    //点击的是机构
                    mFarmInfo.setCompanyName(companyBean.getCompanyName());
                    mFarmInfo.setCompanyId(companyBean.getCompanyId());
                    //一级
                    if (onFarmScreenClickListener != null) {
                        onFarmScreenClickListener.onFarmSearchClick(1, mFarmInfo);
                    }
                    onPopupWindowDismiss();
                } else {
                    mFarmInfo.setFarmName(farmBean.getFarmName());
                    mFarmInfo.setFarmId(farmBean.getFarmId());
                    mFarmInfo.setCompanyId(farmBean.getCompanyId());
                    mFarmInfo.setHouseId("");
                    mFarmInfo.setHouseName("");
                    // Choosing a farm loads its houses. The house section is shown only when the
                    // response has at least one house.
                    onGetBreedingHouse(mActivity, pageType, farmBean.getFarmId(), llScreenHouseLayout);
                }
            }
        });

        mHouseListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                String id = item.getId();
                String houseName = item.getHouseName();
                mFarmInfo.setHouseId(id);
                mFarmInfo.setHouseName(houseName);
            }
        });
    }

    /**
     * 购买记录 时间与类型筛选
     */
    public void onShowPurchaseScreenPopupWindow(Activity mActivity) {
        View mRootView = ViewUtils.layoutId2View(R.layout.common_purchase_record_screen_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);
    }

    /**
     * 获取机构与农场
     */
    public void onGetFarmScreenList(Activity mActivity, int pageType) {
        FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();
        EnterpriseSideRequestUtils.getCompanyAndFarmList(mActivity, pageType, farmBean.getFarmId(), farmBean.getCompanyId(), farmBean.getGroupCode(),
                new MyObserver<List<MainFarmScreenList>>(mActivity) {
                    @Override
                    public void onSuccess(List<MainFarmScreenList> mainFarmScreenLists) {
                        // An empty or null response leaves the previous list and adapter as they
                        // were.
                        if (mainFarmScreenLists == null || mainFarmScreenLists.isEmpty()) {
                            return;
                        }

                        // Replaces the list reference with the response instead of copying it.
                        // Later edits to farm items change the server result objects directly.
                        mMainFarmScreenList = mainFarmScreenLists;

                        //给农场补充所属公司信息
                        for (int i = 0; i < mMainFarmScreenList.size(); i++) {
                            MainFarmScreenList mainFarmScreenList = mMainFarmScreenList.get(i);
                            List<MainFarmListItem> list = mainFarmScreenList.getList();
                            if (list == null || list.isEmpty()) {
                                continue;
                            }
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setCompanyId(mainFarmScreenList.getCompanyId());
                                list.get(j).setCompanyName(mainFarmScreenList.getCompanyName());
                            }
                        }

                        //进行数据刷新
                        if (mFarmScreeningCompanyAdapter != null) {
                            mFarmScreeningCompanyAdapter.setNewData(mMainFarmScreenList);
                        }

                        // mMainCompanyFarmList is appended to, not replaced. Calling this twice
                        // before a dismiss adds each company twice to the search tree source.
                        for (int i = 0; i < mMainFarmScreenList.size(); i++) {
                            MainFarmScreenList companyBean = mMainFarmScreenList.get(i);

                            MainFarmScreenList mLevel0Item = new MainFarmScreenList(companyBean.getCompanyName(),companyBean.getCompanyId());
                            for (int j = 0; j < companyBean.getList().size(); j++) {
                                MainFarmListItem farmBean = companyBean.getList().get(j);
                                // New farm items are created for the tree, so expanding or
                                // collapsing does not change the items shown in the main list.
                                MainFarmListItem companySecondBean = new MainFarmListItem(farmBean.getFarmName(), farmBean.getFarmId());
                                mLevel0Item.addSubItem(companySecondBean);
                            }
                            mMainCompanyFarmList.add(mLevel0Item);
                        }
                    }

                    @Override
                    public void onFailure(int mCode, Throwable e, String mMessage) {
                        ZhoRonToast.getInstance().showCenterText(mMessage);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    /**
     * 首页 筛选 养殖农场 养殖地区
     */
    public void onShowHomeFarmSearchPopupWindow(Activity mActivity, OnFarmScreeningListener onFarmScreeningListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.include_main_farm_screening_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);

        //创建一个空的数据
        mFarmInfo = new FarmInfo();
        //进入界面时默认筛选类型为养殖场
        isAreaScreen = false;

        //顶部筛选区域
        ConstraintLayout clHomeFarmSearchTopLayout = mRootView.findViewById(R.id.clHomeFarmSearchTopLayout);
        LinearLayout.LayoutParams clHomeFarmSearchTopLayouParams = (LinearLayout.LayoutParams) clHomeFarmSearchTopLayout.getLayoutParams();
        clHomeFarmSearchTopLayouParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);
        //底部筛选区域
        LinearLayout llHomeFarmSearchBottomLayout = mRootView.findViewById(R.id.llHomeFarmSearchBottomLayout);
        LinearLayout.LayoutParams llHomeFarmSearchBottomLayoutParams = (LinearLayout.LayoutParams) llHomeFarmSearchBottomLayout.getLayoutParams();
        llHomeFarmSearchBottomLayoutParams.bottomMargin = BarUtils.getNavBarHeight() + SizeUtils.dp2px(20);
        //养殖场 养殖地区
        ShapeTextView tvBreedingFarm = mRootView.findViewById(R.id.tvBreedingFarm);
        ShapeTextView tvBreedingArea = mRootView.findViewById(R.id.tvBreedingArea);
        //公司与农场筛选区域
        LinearLayout llScreenRootLayout = mRootView.findViewById(R.id.llScreenRootLayout);
        //养殖地区
        LinearLayout flAreaRootLayout = mRootView.findViewById(R.id.flAreaRootLayout);
        //地区联动控件
        AddressSelector mAddressSelector = mRootView.findViewById(R.id.mAddressSelector);

        ClearEditText clFarmScreenKey = mRootView.findViewById(R.id.clFarmScreenKey);
        RecyclerView rFarmRecycler = mRootView.findViewById(R.id.rFarmRecycler);
        RecyclerView rCompanySearchRecycler = mRootView.findViewById(R.id.rCompanySearchRecycler);
        rFarmRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        rCompanySearchRecycler.setLayoutManager(new LinearLayoutManager(mActivity));

        View mCompanyHeadView = ViewUtils.layoutId2View(R.layout.include_main_screen_company_head_layout);

        //展示全部农场的按钮
        ConstraintLayout clViewAllFarm = mCompanyHeadView.findViewById(R.id.clViewAllFarm);
        mFarmScreeningCompanyAdapter = new FarmScreeningCompanyAdapter(new ArrayList<>());
        mFarmScreeningCompanyAdapter.addHeaderView(mCompanyHeadView);

        rFarmRecycler.setAdapter(mFarmScreeningCompanyAdapter);
        // The request is started before the listeners are attached. The response arrives
        // asynchronously, so the listeners are in place before any data is shown.
        onGetMainFarmScreenList(mActivity);

        // The tree adapter is built over the shared mMainCompanyFarmList instance. Filling that
        // list later shows up after the next refresh of the adapter.
        mFarmSearchTreeListAdapter = new FarmSearchTreeListAdapter(mMainCompanyFarmList);
        rCompanySearchRecycler.setAdapter(mFarmSearchTreeListAdapter);

        mFarmSearchTreeListAdapter.setOnFarmSearchTreeClickListener(new FarmSearchTreeListAdapter.OnFarmSearchTreeClickListener() {
            @Override
            public void onFarmSearchItemClick(boolean isCompany, FarmInfo farmBean) {
                if (onFarmScreeningListener != null) {
                    // Callback codes for the home popup: 1 all farms, 2 company, 3 farm from
                    // search, 4 company from search, 5 confirmed farm, 6 confirmed area.
                    onFarmScreeningListener.onFarmOrAreaScreen(isCompany ? 4 : 3, farmBean);
                }

                onPopupWindowDismiss();
            }
        });

        mFarmScreeningCompanyAdapter.setOnCompanyFarmClickListener(new FarmScreeningCompanyAdapter.OnCompanyFarmClickListener() {
            @Override
            public void onCompanyOrFarmClick(boolean isCompany, MainFarmScreenList companyBean, MainFarmListItem farmBean) {
                if (isCompany) {
                    //点击的是机构
                    mFarmInfo.setCompanyName(companyBean.getCompanyName());
                    mFarmInfo.setCompanyId(companyBean.getCompanyId());
                    //一级
                    if (onFarmScreeningListener != null) {
                        onFarmScreeningListener.onFarmOrAreaScreen(2, mFarmInfo);
                    }

                    onPopupWindowDismiss();
                } else {
                    //选中农场
                    mFarmInfo.setFarmName(farmBean.getFarmName());
                    mFarmInfo.setFarmId(farmBean.getFarmId());
                    // Here the company id comes from the clicked company row, not from the farm
                    // item.
                    mFarmInfo.setCompanyId(companyBean.getCompanyId());
                }


            }
        });

        clViewAllFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onFarmScreeningListener != null) {
                    //清除 一级公司 二级农场的数据
                    onFarmScreeningListener.onFarmOrAreaScreen(1, new FarmInfo());
                }

                onPopupWindowDismiss();
            }
        });

        mRootView.findViewById(R.id.ivReturn).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                onPopupWindowDismiss();
            }
        });

        clFarmScreenKey.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mKeyWords = s.toString();
                // A non-empty keyword swaps the company list for the search tree. Clearing the
                // text swaps back and hides the keyboard.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    rFarmRecycler.setVisibility(View.GONE);
                    rCompanySearchRecycler.setVisibility(View.VISIBLE);
                    List<MultiItemEntity> mSearchFarmList = onSearchFarmListFromKeyWords(mKeyWords);
                    if (!mSearchFarmList.isEmpty()) {
                        mFarmSearchTreeListAdapter.setKeyWords(mKeyWords);
                        mFarmSearchTreeListAdapter.setNewData(mSearchFarmList);
                        // The search result is expanded straight away so the matching farms show
                        // without an extra tap.
                        mFarmSearchTreeListAdapter.expandAll();
                    } else {
                        // With no match, the adapter shows an empty view that includes the
                        // keyword, and the old result data is left as it was.
                        EmptyViewUtils.onSetSearchFarmEmpty(mActivity, mFarmSearchTreeListAdapter, mKeyWords);
                    }
                } else {
                    rFarmRecycler.setVisibility(View.VISIBLE);
                    rCompanySearchRecycler.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        });

        tvBreedingFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isAreaScreen = false;
                onChangeScreenStatus(tvBreedingFarm, tvBreedingArea);
                llScreenRootLayout.setVisibility(View.VISIBLE);
                flAreaRootLayout.setVisibility(View.GONE);
                //获取数据填充至筛选
                onGetMainFarmScreenList(mActivity);
            }
        });

        tvBreedingArea.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isAreaScreen = true;
                onChangeScreenStatus(tvBreedingFarm, tvBreedingArea);
                llScreenRootLayout.setVisibility(View.GONE);
                flAreaRootLayout.setVisibility(View.VISIBLE);
                getTreeAreasList(mActivity, mAddressSelector);
            }
        });

        mRootView.findViewById(R.id.tvResetScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                //重置筛选
                if (!isAreaScreen) {
                    if (mFarmScreeningCompanyAdapter != null) {
                        mFarmScreeningCompanyAdapter.onResetCompanyStatus(false);
                    }
                    //核心建立农场对象 防止后续还选中了其他的农场
                    mFarmInfo = new FarmInfo();
                }
            }
        });

        mRootView.findViewById(R.id.tvDetermineScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onFarmScreeningListener != null) {
                    if (isAreaScreen) {
                        // Area mode needs some level chosen. mAddressName is set at every tab
                        // level, so a province alone is enough.
                        if (TextUtils.isEmpty(mAddressName)) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_the_breeding_area));
                            return;
                        }
                        mFarmInfo.setAddressName(mAddressName);
                        // The numeric area id is passed on as a string group code.
                        mFarmInfo.setGroupCode(String.valueOf(mAddressCode));
                    } else {
                        if (TextUtils.isEmpty(mFarmInfo.getFarmId())) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.choose_farm));
                            return;
                        }
                    }
                    // Area mode sends code 6 with the address name and code. Farm mode sends code
                    // 5, which requires a selected farm id.
                    onFarmScreeningListener.onFarmOrAreaScreen(isAreaScreen ? 6 : 5, mFarmInfo);
                }

                onPopupWindowDismiss();
            }
        });
    }

    /**
     * 获取机构与农场
     */
    private void onGetMainFarmScreenList(Activity mActivity) {
        EnterpriseSideRequestUtils.onGetMainFarmScreenList(mActivity, new MyObserver<List<MainFarmScreenList>>(mActivity) {
            @Override
            public void onSuccess(List<MainFarmScreenList> mainFarmScreenLists) {
                if (mainFarmScreenLists == null || mainFarmScreenLists.isEmpty()) {
                    return;
                }

                mMainFarmScreenList = mainFarmScreenLists;

                //给农场补充所属公司信息
                for (int i = 0; i < mMainFarmScreenList.size(); i++) {
                    MainFarmScreenList mainFarmScreenList = mMainFarmScreenList.get(i);
                    List<MainFarmListItem> list = mainFarmScreenList.getList();
                    if (list == null || list.isEmpty()) {
                        continue;
                    }
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setCompanyId(mainFarmScreenList.getCompanyId());
                        list.get(j).setCompanyName(mainFarmScreenList.getCompanyName());
                        Log.d("循环次数", "onSuccess: " + list.get(j).getFarmName());
                    }
                }

                //进行数据刷新
                if (mFarmScreeningCompanyAdapter != null) {
                    // setNewData already refreshes the adapter, and the extra notifyDataSetChanged
                    // redraws the header view as well.
                    mFarmScreeningCompanyAdapter.setNewData(mMainFarmScreenList);
                    mFarmScreeningCompanyAdapter.notifyDataSetChanged();
                }

                // Same as the other list load, but here it runs again each time the farm tab is
                // tapped. Entries accumulate in mMainCompanyFarmList until the popup is dismissed.
                for (int i = 0; i < mMainFarmScreenList.size(); i++) {
                    MainFarmScreenList companyBean = mMainFarmScreenList.get(i);

                    MainFarmScreenList mLevel0Item = new MainFarmScreenList(companyBean.getCompanyName(),companyBean.getCompanyId());
                    for (int j = 0; j < companyBean.getList().size(); j++) {
                        MainFarmListItem farmBean = companyBean.getList().get(j);
                        MainFarmListItem companySecondBean = new MainFarmListItem(farmBean.getFarmName(), farmBean.getFarmId());
                        mLevel0Item.addSubItem(companySecondBean);
                    }
                    mMainCompanyFarmList.add(mLevel0Item);
                }
            }

            @Override
            public void onFailure(int mCode, Throwable e, String mMessage) {
                ZhoRonToast.getInstance().showCenterText(mMessage);
            }

            @Override
            public void onPageBean(PageBean bean) {
            }
        });
    }

    /**
     * 获取养殖地区
     */
    public void getTreeAreasList(Activity mActivity, AddressSelector mAddressSelector) {
        //进行获取地区数据
        EnterpriseSideRequestUtils.getTreeAreas(mActivity, new MyObserver<ArrayList<AddressBean>>(mActivity) {
            @Override
            public void onSuccess(ArrayList<AddressBean> addressBeans) {
                if (addressBeans != null && !addressBeans.isEmpty()) {
                    // The old data is replaced only on a non-empty response, so a failed or empty
                    // load keeps the previous tree.
                    mAllAreasBeanList.clear();//清除上次的数据信息
                    mAllAreasBeanList.addAll(addressBeans);
                    onDealWithAddressSelector(mAddressSelector, mAllAreasBeanList);
                }
            }

            @Override
            public void onFailure(int mCode, Throwable e, String mMessage) {
                ZhoRonToast.getInstance().showCenterText(mMessage);
            }

            @Override
            public void onPageBean(PageBean bean) {
            }
        });
    }

    /**
     * 省市区 地区联动控件
     */
    private void onDealWithAddressSelector(AddressSelector mAddressSelector, ArrayList<AddressBean> addressBeans) {
        mAddressSelector.setmHitTitle(StringUtils.getString(R.string.selection_region));
        // The selector has four levels, which matches the four tab cases handled below.
        mAddressSelector.setmTabAmount(4);
        mAddressSelector.setmCities(addressBeans);
        mAddressSelector.setLineColor(R.color.color_00B306);
        mAddressSelector.setmTextEmptyColor(R.color.text_color);
        mAddressSelector.setmListTextSelectedColor(R.color.color_00B306);
        mAddressSelector.setmTextSelectedColor(R.color.color_00B306);
        //选中某一级地区后加载其下级地区
        mAddressSelector.setOnItemClickListener((selector, addressBean, tabPosition, position) -> {
            // Tab indices run from 0 (province) to 3 (lowest level). Each pick at levels 0–2 loads
            // that item's children into the selector and records the item as the current result. A
            // level 3 pick only records the result.
            switch (tabPosition) {
                case 3:
                    // Level 3 picks index into mAreasBeanList, which holds the children loaded by
                    // the last level 2 pick.
                    mAddressName = mAreasBeanList.get(position).getName();
                    mAddressCode = mAreasBeanList.get(position).getId();
                    break;
                case 2:
                    mAreaPosition = position;
                    mAreasBeanList.clear();
                    mAreasBeanList.addAll(mCitiesBeanList.get(position).getChildren());
                    selector.setmCities(mAreasBeanList);
                    //记录上次选中的地址
                    mAddressName = mCitiesBeanList.get(position).getName();
                    mAddressCode = mCitiesBeanList.get(position).getId();
                    break;
                case 1:
                    mCityPosition = position;
                    mCitiesBeanList.clear();
                    mCitiesBeanList.addAll(mProvincesCitiesBeanList.get(position).getChildren());
                    selector.setmCities(mCitiesBeanList);
                    //记录上次选中的地址
                    mAddressName = mProvincesCitiesBeanList.get(position).getName();
                    mAddressCode = mProvincesCitiesBeanList.get(position).getId();
                    break;
                case 0:
                    mProvincesPosition = position;
                    mProvincesCitiesBeanList.clear();
                    // A province pick uses the full list passed in, and its children become the
                    // city level source.
                    mProvincesCitiesBeanList.addAll(addressBeans.get(position).getChildren());
                    selector.setmCities(mProvincesCitiesBeanList);
                    //记录上次选中的地址
                    mAddressName = addressBeans.get(position).getName();
                    mAddressCode = addressBeans.get(position).getId();
                    break;
            }
        });

        mAddressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.TabItem tabItem) {
                // Going back to a tab reloads that tab's list and restores the result recorded for
                // it, from the saved positions.
                switch (tabItem.getIndex()) {
                    case 0:
                        mAreasBeanList.clear();
                        mAreasBeanList.addAll(mAllAreasBeanList);
                        selector.setmCities(mAreasBeanList);
                        //记录上次选中的地址
                        mAddressName = mAllAreasBeanList.get(mProvincesPosition).getName();
                        mAddressCode = mAllAreasBeanList.get(mProvincesPosition).getId();
                        break;
                    case 1:
                        mCitiesBeanList.clear();
                        mCitiesBeanList.addAll(mProvincesCitiesBeanList.get(mCityPosition).getChildren());
                        // This tab shows mProvincesCitiesBeanList again. The refill of
                        // mCitiesBeanList just above it uses mCityPosition to index the province's
                        // children list.
                        selector.setmCities(mProvincesCitiesBeanList);
                        //记录上次选中的地址
                        mAddressName = mProvincesCitiesBeanList.get(mCityPosition).getName();
                        mAddressCode = mProvincesCitiesBeanList.get(mCityPosition).getId();
                        break;
                    case 2:
                        mAreasBeanList.clear();
                        mAreasBeanList.addAll(mCitiesBeanList.get(mAreaPosition).getChildren());
                        // Tab 2 shows the city list again, and mAreasBeanList is refilled from the
                        // city at mAreaPosition.
                        selector.setmCities(mCitiesBeanList);
                        //记录上次选中的地址
                        mAddressName = mCitiesBeanList.get(mAreaPosition).getName();
                        mAddressCode = mCitiesBeanList.get(mAreaPosition).getId();
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.TabItem tabItem) {

            }
        });
    }

    /**
     * 改变 地区与养殖场 筛选状态
     */
    private void onChangeScreenStatus(ShapeTextView tvBreedingFarm, ShapeTextView tvBreedingArea) {
        // isAreaScreen must be set before this call, because it picks which tab is highlighted.
        tvBreedingFarm.setTextColor(isAreaScreen ? ColorUtils.getColor(R.color.refuse_text) : ColorUtils.getColor(R.color.color_191919));
        tvBreedingArea.setTextColor(isAreaScreen ? ColorUtils.getColor(R.color.color_191919) : ColorUtils.getColor(R.color.refuse_text));

        if (isAreaScreen) {
            tvBreedingFarm.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.login_et_bg)).intoBackground();
            tvBreedingArea.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white)).intoBackground();
        } else {
            tvBreedingFarm.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white)).intoBackground();
            tvBreedingArea.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.login_et_bg)).intoBackground();
        }
    }

    /**
     * 获取养殖栋舍
     */
    public void onGetBreedingHouse(Activity context, int pageType, String farmId, LinearLayout llScreenHouseLayout) {
        EnterpriseSideRequestUtils.getHouseAndColumn(context, farmId, pageType, new MyObserver<List<BreedingHouse>>(context) {
            @Override
            public void onSuccess(List<BreedingHouse> mFarmList) {
                // The list is used without a null check, so a null success body throws here.
                if (!mFarmList.isEmpty()) {
                    llScreenHouseLayout.setVisibility(View.VISIBLE);
                    List<FarmAndHouseScreenList> mHouseList = new ArrayList<>();
                    for (BreedingHouse breedingHouse : mFarmList) {
                        FarmAndHouseScreenList screenList = new FarmAndHouseScreenList();
                        screenList.setId(breedingHouse.getId());
                        screenList.setHouseName(breedingHouse.getPlaceName());
                        mHouseList.add(screenList);
                    }
                    mHouseListScreenAdapter.setNewData(mHouseList);
                } else {
                    llScreenHouseLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 电子档案 筛选
     */
    public void onElectronicScreeningWindow(Activity mActivity, int mClickType, OnElectronicScreeningListener onElectronicScreeningListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.management_electronic_screening_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);

        //顶部筛选区域
        ConstraintLayout clElectronicTopView = mRootView.findViewById(R.id.clElectronicTopView);
        LinearLayout.LayoutParams clElectronicTopViewParams = (LinearLayout.LayoutParams) clElectronicTopView.getLayoutParams();
        clElectronicTopViewParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);
        //底部筛选区域
        LinearLayout llElectronicBottomLayout = mRootView.findViewById(R.id.llElectronicBottomLayout);
        LinearLayout.LayoutParams llElectronicBottomLayoutParams = (LinearLayout.LayoutParams) llElectronicBottomLayout.getLayoutParams();
        llElectronicBottomLayoutParams.bottomMargin = BarUtils.getNavBarHeight() + SizeUtils.dp2px(20);
        ImageView ivElectronicReturn = mRootView.findViewById(R.id.ivElectronicReturn);
        //养殖场
        tvMoreFarm = mRootView.findViewById(R.id.tvMoreFarm);
        tvMoreFarm.setVisibility(View.INVISIBLE);
        RecyclerView mFarmListRecycler = mRootView.findViewById(R.id.mFarmListRecycler);
        mFarmListRecycler.setLayoutManager(new LinearLayoutManager(mActivity));

        //养殖栋舍
        LinearLayout llHouseLayout = mRootView.findViewById(R.id.llHouseLayout);
        tvMoreHouse = mRootView.findViewById(R.id.tvMoreHouse);
        RecyclerView mHouseRecycler = mRootView.findViewById(R.id.mHouseRecycler);
        onSetRecyclerLayoutManager(mActivity, mHouseRecycler);
        //进入界面默认关闭
        llHouseLayout.setVisibility(View.GONE);
        //养殖栏舍
        LinearLayout llColumnLayout = mRootView.findViewById(R.id.llColumnLayout);
        tvMoreColumn = mRootView.findViewById(R.id.tvMoreColumn);
        RecyclerView mColumnListRecycler = mRootView.findViewById(R.id.mColumnListRecycler);
        mColumnListRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        //进入界面默认关闭
        llColumnLayout.setVisibility(View.GONE);
        //日龄
        ShapeEditText mEditMinDayAge = mRootView.findViewById(R.id.mEditMinDayAge);
        ShapeEditText mEditMaxDayAge = mRootView.findViewById(R.id.mEditMaxDayAge);

        mFarmListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 1);
        mFarmListRecycler.setAdapter(mFarmListScreenAdapter);

        mHouseListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 2);
        mHouseRecycler.setAdapter(mHouseListScreenAdapter);

        mColumnListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 3);
        mColumnListRecycler.setAdapter(mColumnListScreenAdapter);

        FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();
        String farmId = farmBean.getFarmId();
        String companyId = farmBean.getCompanyId();
        String groupCode = farmBean.getGroupCode();

        // The first request (type 1) loads farms for the app's current farm, company and group
        // code. Later levels pass empty company and group values.
        onGetElectronicScreeningList(mActivity, 1, mClickType, farmId, "", companyId,
                groupCode, llHouseLayout, llColumnLayout);

        ElectronicFileScreen mElectronicFileScreen = new ElectronicFileScreen();

        mFarmListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmFarmId(item.getId());
                mElectronicFileScreen.setmHouseId("");
                mElectronicFileScreen.setmColumnId("");
                // A farm click loads houses (type 2). The house and section chosen under the
                // previous farm are cleared first.
                onGetElectronicScreeningList(mActivity, 2, mClickType, mElectronicFileScreen.getmFarmId(),
                        mElectronicFileScreen.getmHouseId(), "", "", llHouseLayout, llColumnLayout);
                // Clears shown sections from a previous house so that sections from the old farm
                // are not shown under the new one.
                if (!mTotalColumnList.isEmpty()) {
                    mColumnListScreenAdapter.setNewData(new ArrayList<>());
                    llColumnLayout.setVisibility(View.GONE);
                }
            }
        });


        tvMoreFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isFarmExpansion = !isFarmExpansion;
                // The flag is toggled, but the full list is shown either way.
                mFarmListScreenAdapter.setNewData(mTotalFarmList);
            }
        });

        mHouseListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmHouseId(item.getId());
                onGetElectronicScreeningList(mActivity, 3, mClickType, mElectronicFileScreen.getmFarmId(),
                        mElectronicFileScreen.getmHouseId(), "", "", llHouseLayout, llColumnLayout);
            }
        });

        tvMoreHouse.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isHouseExpansion = !isHouseExpansion;
                mHouseListScreenAdapter.setNewData(mTotalHouseList);
            }
        });

        mColumnListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmColumnId(item.getId());
            }
        });

        tvMoreColumn.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isColumnExpansion = !isColumnExpansion;
                mColumnListScreenAdapter.setNewData(mTotalColumnList);
            }
        });

        mEditMinDayAge.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mElectronicFileScreen.setmMinDay(s.toString());
            }
        });

        mEditMaxDayAge.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mElectronicFileScreen.setmMaxDay(s.toString());
            }
        });

        ivElectronicReturn.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                onPopupWindowDismiss();
            }
        });


        mRootView.findViewById(R.id.tvElectronicResetScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                mFarmListScreenAdapter.onChangeItemStatus(false);
                mFarmListScreenAdapter.notifyDataSetChanged();
                mElectronicFileScreen.onResetData();

                // New lists are assigned rather than cleared, so any list an adapter still holds
                // is not emptied.
                mTotalHouseList = new ArrayList<>();
                mTotalColumnList = new ArrayList<>();

                llHouseLayout.setVisibility(View.GONE);
                llColumnLayout.setVisibility(View.GONE);

                // Setting empty text fires the text listeners, which also store empty min and max
                // values.
                mEditMinDayAge.setText("");
                mEditMaxDayAge.setText("");
            }
        });

        mRootView.findViewById(R.id.tvElectronicDetermineScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onElectronicScreeningListener != null) {
                    // The day range is checked only when both bounds are given. Example: min 30
                    // and max 10 shows the age warning and keeps the popup open.
                    if (!TextUtils.isEmpty(mElectronicFileScreen.getmMinDay()) && !TextUtils.isEmpty(mElectronicFileScreen.getmMaxDay())) {
                        // parseInt throws on non-numeric text. The input fields are expected to be
                        // restricted to digits.
                        if (Integer.parseInt(mElectronicFileScreen.getmMinDay()) > Integer.parseInt(mElectronicFileScreen.getmMaxDay())) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.age_suggestion));
                            return;
                        }
                    }
                    onElectronicScreeningListener.onElectronicScreenResult(mElectronicFileScreen);
                }

                onPopupWindowDismiss();
            }
        });
    }

    private void onGetElectronicScreeningList(Activity mActivity, int mRequestType, int mClickType, String mFarmId, String mHouseId,
                                              String companyId, String groupCode, LinearLayout llHouseLayout, LinearLayout llColumnLayout) {
        EnterpriseSideRequestUtils.onGetElectronicScreeningFarmOrHouseList(mActivity, mRequestType, mClickType, mFarmId, mHouseId, companyId, groupCode,
                new MyObserver<List<FarmAndHouseScreenList>>(mActivity) {
                    @Override
                    public void onSuccess(List<FarmAndHouseScreenList> mScreeningList) {
                        // A null body is ignored, and the sections keep their current contents.
                        if (mScreeningList == null) return;
                        //1养殖场
                        if (1 == mRequestType) {
                            // The "more" button stays hidden for every level here, so the full
                            // lists are always shown.
                            if (!mScreeningList.isEmpty()) {
                                mTotalFarmList = mScreeningList;
                                mFarmListScreenAdapter.setNewData(mScreeningList);
                                tvMoreFarm.setVisibility(View.INVISIBLE);
                            } else {
                                mFarmListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreFarm.setVisibility(View.INVISIBLE);
                            }
                        } else if (2 == mRequestType) {
                            //2养殖栋舍
                            llHouseLayout.setVisibility(View.VISIBLE);
                            if (!mScreeningList.isEmpty()) {
                                mTotalHouseList = mScreeningList;
                                mHouseListScreenAdapter.setNewData(mScreeningList);
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            } else {
                                mHouseListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            }
                        } else if (3 == mRequestType) {
                            //3养殖栏舍
                            llColumnLayout.setVisibility(View.VISIBLE);
                            if (!mScreeningList.isEmpty()) {
                                mTotalColumnList = mScreeningList;
                                mColumnListScreenAdapter.setNewData(mScreeningList);
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            } else {
                                mColumnListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int mCode, Throwable e, String mMessage) {
                        ZhoRonToast.getInstance().showCenterText(mMessage);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    /**
     * 耳标弹窗列表
     */
    public void onShowQueryEarListPopup(Activity mActivity, View mClickView, String mKeyWords, List<ColumnEarTagInfo> mSearchEarList,
                                        OnEarTagItemClickListener onEarTagItemClickListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.include_column_ear_list_layout);
        // These return values are not used, and the window size is set inside
        // onCreateQueryEarPopupWindow.
        SizeUtils.dp2px(320);
        SizeUtils.dp2px(180);
        onCreateQueryEarPopupWindow(mRootView);
        onShowQueryEarPopup(mActivity, mClickView);

        RecyclerView mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, RecyclerView.VERTICAL));
        ColumnEarTagAdapter mColumnEarTagAdapter = new ColumnEarTagAdapter(mActivity);
        mRecyclerView.setAdapter(mColumnEarTagAdapter);
        mColumnEarTagAdapter.setKeyWords(mKeyWords);
        mColumnEarTagAdapter.setNewFarmList(mSearchEarList);

        mColumnEarTagAdapter.setOnEarTagItemClickListener(new ColumnEarTagAdapter.OnEarTagItemClickListener() {
            @Override
            public void onEarTagItemClick(int position, ColumnEarTagInfo earTagInfo) {
                if (onEarTagItemClickListener != null) {
                    onEarTagItemClickListener.onEarTagItemClick(position, earTagInfo);
                    // The popup closes only when a listener exists. Without one, a tap does
                    // nothing.
                    onPopupWindowDismiss();
                }
            }
        });
    }

    private void onSetRecyclerLayoutManager(Activity mActivity, RecyclerView mRecycler) {
        MyFlexboxLayoutManager flexboxLayoutManager = new MyFlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecycler.setLayoutManager(flexboxLayoutManager);
        // setHasFixedSize and disabled nested scrolling let the wrapped list sit inside an outer
        // scroll view and scroll with it.
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 产奶量 筛选
     * 添加 体重异常 筛选
     */
    public void onMilkYieldScreeningWindow(Activity mActivity, boolean isMilkYieldScreening, OnMilkYieldScreeningListener onMilkYieldScreeningListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.management_milkyield_screening_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);

        //顶部筛选区域
        ConstraintLayout clMilkYieldTopView = mRootView.findViewById(R.id.clMilkYieldTopView);
        LinearLayout.LayoutParams clMilkYieldTopViewParams = (LinearLayout.LayoutParams) clMilkYieldTopView.getLayoutParams();
        clMilkYieldTopViewParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);
        //底部筛选区域
        LinearLayout llMilkYieldBottomLayout = mRootView.findViewById(R.id.llMilkYieldBottomLayout);
        LinearLayout.LayoutParams llMilkYieldBottomLayoutParams = (LinearLayout.LayoutParams) llMilkYieldBottomLayout.getLayoutParams();
        llMilkYieldBottomLayoutParams.bottomMargin = BarUtils.getNavBarHeight() + SizeUtils.dp2px(20);
        //重置 + 确定
        LinearLayout llResetAndDetermineLayout = mRootView.findViewById(R.id.llResetAndDetermineLayout);

        //养殖场
        tvMoreFarm = mRootView.findViewById(R.id.tvMoreFarm);
        tvMoreFarm.setVisibility(View.INVISIBLE);
        RecyclerView mFarmListRecycler = mRootView.findViewById(R.id.mFarmListRecycler);
        onSetRecyclerLayoutManager(mActivity, mFarmListRecycler);

        //养殖栋舍
        LinearLayout llMilkYieldHouseLayout = mRootView.findViewById(R.id.llMilkYieldHouseLayout);
        tvMoreHouse = mRootView.findViewById(R.id.tvMoreHouse);
        RecyclerView mMilkYieldHouseRecycler = mRootView.findViewById(R.id.mMilkYieldHouseRecycler);
        onSetRecyclerLayoutManager(mActivity, mMilkYieldHouseRecycler);
        //进入界面默认关闭
        llMilkYieldHouseLayout.setVisibility(View.GONE);

        //养殖栏舍
        LinearLayout llMilkYieldColumnLayout = mRootView.findViewById(R.id.llMilkYieldColumnLayout);
        TextView tvDateTime = mRootView.findViewById(R.id.tvDateTime);
        tvMoreColumn = mRootView.findViewById(R.id.tvMoreColumn);
        tvDateTime.setText(StringUtils.getString(isMilkYieldScreening ? R.string.the_date : R.string.reminder_date));
        RecyclerView mMilkYieldColumnListRecycler = mRootView.findViewById(R.id.mMilkYieldColumnListRecycler);
        mMilkYieldColumnListRecycler.setLayoutManager(new GridLayoutManager(mActivity, 3));
        //进入界面默认关闭
        llMilkYieldColumnLayout.setVisibility(View.GONE);

        //开始与结束时间
        ShapeTextView tvStartTime = mRootView.findViewById(R.id.tvStartTime);
        ShapeTextView tvEndTime = mRootView.findViewById(R.id.tvEndTime);
        //时间选择弹层容器
        FrameLayout flTimeChooseDialog = mRootView.findViewById(R.id.flTimeChooseDialog);

        mFarmListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 1);
        mFarmListRecycler.setAdapter(mFarmListScreenAdapter);

        mHouseListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 2);
        mMilkYieldHouseRecycler.setAdapter(mHouseListScreenAdapter);

        mColumnListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 3);
        mMilkYieldColumnListRecycler.setAdapter(mColumnListScreenAdapter);

        ElectronicFileScreen mElectronicFileScreen = new ElectronicFileScreen();

        // The same popup serves milk yield and weight anomalies. The flag picks the request, the
        // date label and the picker type (2 or 1).
        if (isMilkYieldScreening) {
            onGetMilkYieldFarmScreenList(mActivity, 1, mElectronicFileScreen.getmFarmId(),
                    mElectronicFileScreen.getmHouseId(), llMilkYieldHouseLayout, llMilkYieldColumnLayout);
        } else {
            onWeightAbnormalFarmAndHouseScreenList(mActivity, 1, mElectronicFileScreen.getmFarmId(),
                    mElectronicFileScreen.getmHouseId(), llMilkYieldHouseLayout, llMilkYieldColumnLayout);
        }

        mFarmListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmFarmId(item.getId());
                mElectronicFileScreen.setmHouseId("");
                mElectronicFileScreen.setmColumnId("");
                if (isMilkYieldScreening) {
                    onGetMilkYieldFarmScreenList(mActivity, 2, mElectronicFileScreen.getmFarmId(),
                            mElectronicFileScreen.getmHouseId(), llMilkYieldHouseLayout, llMilkYieldColumnLayout);
                } else {
                    onWeightAbnormalFarmAndHouseScreenList(mActivity, 2, mElectronicFileScreen.getmFarmId(),
                            mElectronicFileScreen.getmHouseId(), llMilkYieldHouseLayout, llMilkYieldColumnLayout);
                }
                if (!mTotalColumnList.isEmpty()) {
                    mColumnListScreenAdapter.setNewData(new ArrayList<>());
                    llMilkYieldColumnLayout.setVisibility(View.GONE);
                }
            }
        });


        tvMoreFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isFarmExpansion = !isFarmExpansion;
                mFarmListScreenAdapter.setNewData(mTotalFarmList);
            }
        });

        mHouseListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmHouseId(item.getId());
                if (isMilkYieldScreening) {
                    onGetMilkYieldFarmScreenList(mActivity, 3, mElectronicFileScreen.getmFarmId(),
                            mElectronicFileScreen.getmHouseId(), llMilkYieldHouseLayout, llMilkYieldColumnLayout);
                } else {
                    onWeightAbnormalFarmAndHouseScreenList(mActivity, 3, mElectronicFileScreen.getmFarmId(),
                            mElectronicFileScreen.getmHouseId(), llMilkYieldHouseLayout, llMilkYieldColumnLayout);
                }
            }
        });

        tvMoreHouse.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isHouseExpansion = !isHouseExpansion;
                mHouseListScreenAdapter.setNewData(mTotalHouseList);
            }
        });

        mColumnListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmColumnId(item.getId());
            }
        });

        tvMoreColumn.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isColumnExpansion = !isColumnExpansion;
                mColumnListScreenAdapter.setNewData(mTotalColumnList);
            }
        });
        //开始时间
        tvStartTime.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                int pickerType = isMilkYieldScreening ? 2 : 1;
                PickerViewTimeHelper.getInstance()
                        .showChooseMilkYieldTimeDialog(mActivity, pickerType,
                                flTimeChooseDialog, new OnSelectTimeClickListener() {
                                    @Override
                                    public void onDateTime(String time) {
                                        // The start and end dates are stored in the min-day and
                                        // max-day fields of the shared result object.
                                        mElectronicFileScreen.setmMinDay(time);
                                        tvStartTime.setText(time);
                                    }

                                    @Override
                                    public void onViewDismiss() {

                                    }
                                });
            }
        });

        tvEndTime.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                int pickerType = isMilkYieldScreening ? 2 : 1;
                PickerViewTimeHelper.getInstance()
                        .showChooseMilkYieldTimeDialog(mActivity, pickerType,
                                flTimeChooseDialog, new OnSelectTimeClickListener() {
                                    @Override
                                    public void onDateTime(String time) {
                                        mElectronicFileScreen.setmMaxDay(time);
                                        tvEndTime.setText(time);
                                    }

                                    @Override
                                    public void onViewDismiss() {

                                    }
                                });
            }
        });

        mRootView.findViewById(R.id.ivMilkYieldReturn).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                onPopupWindowDismiss();
            }
        });

        mRootView.findViewById(R.id.tvMilkYieldResetScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                mFarmListScreenAdapter.onChangeItemStatus(false);
                mFarmListScreenAdapter.notifyDataSetChanged();
                mElectronicFileScreen.onResetData();

                mTotalHouseList = new ArrayList<>();
                mTotalColumnList = new ArrayList<>();

                llMilkYieldHouseLayout.setVisibility(View.GONE);
                llMilkYieldColumnLayout.setVisibility(View.GONE);

                // Clearing the labels does not clear the stored dates, which onResetData handles.
                tvStartTime.setText("");
                tvEndTime.setText("");
            }
        });

        mRootView.findViewById(R.id.tvMilkYieldDetermineScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onMilkYieldScreeningListener != null) {
                    onMilkYieldScreeningListener.onMilkYieldScreening(mElectronicFileScreen);
                }

                onPopupWindowDismiss();
            }
        });
    }

    private void onGetMilkYieldFarmScreenList(Activity mActivity, int mType, String farmId, String houseId, LinearLayout llMilkYieldHouseLayout, LinearLayout llMilkYieldColumnLayout) {
        EnterpriseSideRequestUtils.onGetMilkYieldFarmAndHouseScreenList(mActivity, mType, farmId, houseId,
                new MyObserver<List<FarmAndHouseScreenList>>(mActivity) {
                    @Override
                    public void onSuccess(List<FarmAndHouseScreenList> mScreeningList) {
                        if (mScreeningList == null) return;
                        // At the farm level the "more" button is hidden only when the list is
                        // empty. It starts hidden.
                        if (1 == mType) {
                            if (!mScreeningList.isEmpty()) {
                                mTotalFarmList = mScreeningList;
                                mFarmListScreenAdapter.setNewData(mScreeningList);
                            } else {
                                mFarmListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreFarm.setVisibility(View.INVISIBLE);
                            }
                        } else if (2 == mType) {
                            llMilkYieldHouseLayout.setVisibility(View.VISIBLE);
                            if (!mScreeningList.isEmpty()) {
                                mTotalHouseList = mScreeningList;
                                mHouseListScreenAdapter.setNewData(mScreeningList);
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            } else {
                                mHouseListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            }
                        } else if (3 == mType) {
                            llMilkYieldColumnLayout.setVisibility(View.VISIBLE);
                            if (!mScreeningList.isEmpty()) {
                                mTotalColumnList = mScreeningList;
                                mColumnListScreenAdapter.setNewData(mScreeningList);
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            } else {
                                mColumnListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int mCode, Throwable e, String mMessage) {
                        ZhoRonToast.getInstance().showCenterText(mMessage);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    private void onWeightAbnormalFarmAndHouseScreenList(Activity mActivity, int mType, String farmId, String houseId, LinearLayout llMilkYieldHouseLayout, LinearLayout llMilkYieldColumnLayout) {
        EnterpriseSideRequestUtils.onWeightAbnormalFarmAndHouseScreenList(mActivity, mType, farmId, houseId,
                new MyObserver<List<FarmAndHouseScreenList>>(mActivity) {
                    @Override
                    public void onSuccess(List<FarmAndHouseScreenList> mScreeningList) {
                        if (mScreeningList == null) return;
                        if (1 == mType) {
                            if (!mScreeningList.isEmpty()) {
                                mTotalFarmList = mScreeningList;
                                mFarmListScreenAdapter.setNewData(mScreeningList);
                            } else {
                                mFarmListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreFarm.setVisibility(View.INVISIBLE);
                            }
                        } else if (2 == mType) {
                            llMilkYieldHouseLayout.setVisibility(View.VISIBLE);
                            if (!mScreeningList.isEmpty()) {
                                mTotalHouseList = mScreeningList;
                                mHouseListScreenAdapter.setNewData(mScreeningList);
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            } else {
                                mHouseListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            }
                        } else if (3 == mType) {
                            llMilkYieldColumnLayout.setVisibility(View.VISIBLE);
                            if (!mScreeningList.isEmpty()) {
                                mTotalColumnList = mScreeningList;
                                mColumnListScreenAdapter.setNewData(mScreeningList);
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            } else {
                                mColumnListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int mCode, Throwable e, String mMessage) {
                        ZhoRonToast.getInstance().showCenterText(mMessage);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    /**
     * 农场与栋舍获取
     */
    private void onGetCameraScreenFarmAndHouseList(Activity mActivity, int mScreenType, String farmId, LinearLayout llScreenHouseLayout) {
        EnterpriseSideRequestUtils.getCameraScreenFarmOrHouseList(mActivity, mScreenType, farmId, "", "",
                new MyObserver<List<FarmAndHouseScreenList>>(mActivity) {
                    @Override
                    public void onSuccess(List<FarmAndHouseScreenList> mScreeningList) {
                        // Type 3 loads farms only. For type 3 the farm click below also skips the
                        // house request.
                        if (1 == mScreenType || 3 == mScreenType) {
                            if (mScreeningList != null && !mScreeningList.isEmpty()) {
                                mTotalFarmList = mScreeningList;
                                mFarmListScreenAdapter.setNewData(mScreeningList);
                            } else {
                                mFarmListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreFarm.setVisibility(View.INVISIBLE);
                            }
                        } else if (2 == mScreenType) {
                            llScreenHouseLayout.setVisibility(View.VISIBLE);
                            if (mScreeningList != null && !mScreeningList.isEmpty()) {
                                mTotalHouseList = mScreeningList;
                                mHouseListScreenAdapter.setNewData(mScreeningList);
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            } else {
                                mHouseListScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int mCode, Throwable e, String mMessage) {
                        ZhoRonToast.getInstance().showCenterText(mMessage);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    /**
     * 通用 农场 与栋舍 筛选
     */
    public void onShowFarmOrHouseScreenPopup(Activity mActivity, int mScreenType, OnElectronicScreeningListener onElectronicScreeningListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.common_farm_and_house_screening_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);

        ConstraintLayout clScreenTopView = mRootView.findViewById(R.id.clScreenTopView);
        ImageView ivScreenReturn = mRootView.findViewById(R.id.ivScreenReturn);
        tvMoreFarm = mRootView.findViewById(R.id.tvMoreFarm);
        tvMoreFarm.setVisibility(View.INVISIBLE);
        RecyclerView mScreenFarmRecycler = mRootView.findViewById(R.id.mScreenFarmRecycler);

        LinearLayout llScreenHouseLayout = mRootView.findViewById(R.id.llScreenHouseLayout);
        RecyclerView mScreenHouseRecycler = mRootView.findViewById(R.id.mScreenHouseRecycler);
        tvMoreHouse = mRootView.findViewById(R.id.tvMoreHouse);

        LinearLayout llScreenBottomLayout = mRootView.findViewById(R.id.llScreenBottomLayout);
        ShapeTextView tvResetScreen = mRootView.findViewById(R.id.tvResetScreen);
        ShapeTextView tvDetermineScreen = mRootView.findViewById(R.id.tvDetermineScreen);

        LinearLayout.LayoutParams clScreenTopViewParams = (LinearLayout.LayoutParams) clScreenTopView.getLayoutParams();
        clScreenTopViewParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);

        LinearLayout.LayoutParams llScreenBottomLayoutParams = (LinearLayout.LayoutParams) llScreenBottomLayout.getLayoutParams();
        llScreenBottomLayoutParams.bottomMargin = BarUtils.getNavBarHeight() + SizeUtils.dp2px(20);

        onSetRecyclerLayoutManager(mActivity, mScreenFarmRecycler);
        mFarmListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 1);
        mScreenFarmRecycler.setAdapter(mFarmListScreenAdapter);

        onSetRecyclerLayoutManager(mActivity, mScreenHouseRecycler);
        mHouseListScreenAdapter = new FarmAndHouseScreenAdapter(new ArrayList<>(), 2);
        mScreenHouseRecycler.setAdapter(mHouseListScreenAdapter);
        //初始化默认关闭 需要看是否有栋舍
        llScreenHouseLayout.setVisibility(View.GONE);
        ElectronicFileScreen mElectronicFileScreen = new ElectronicFileScreen();

        FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();
        String farmId = farmBean.getFarmId();
        onGetCameraScreenFarmAndHouseList(mActivity, mScreenType, farmId, llScreenHouseLayout);


        ivScreenReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPopupWindowDismiss();
            }
        });

        tvMoreFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isFarmExpansion = !isFarmExpansion;
                mFarmListScreenAdapter.setNewData(mTotalFarmList);
            }
        });

        mFarmListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmFarmId(item.getId());
                mElectronicFileScreen.setmFarmName(item.getFarmName());
                mElectronicFileScreen.setmHouseId("");
                // Only types other than 3 drill down into houses, with a fixed type 2 request for
                // the clicked farm.
                if (3 != mScreenType) {
                    onGetCameraScreenFarmAndHouseList(mActivity, 2, item.getId(), llScreenHouseLayout);
                }
            }
        });

        tvMoreHouse.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isHouseExpansion = !isHouseExpansion;
                mHouseListScreenAdapter.setNewData(mTotalHouseList);
            }
        });

        mHouseListScreenAdapter.setOnScreenItemClickListener(new FarmAndHouseScreenAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, FarmAndHouseScreenList item) {
                mElectronicFileScreen.setmHouseId(item.getId());
            }
        });

        tvResetScreen.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                mFarmListScreenAdapter.onChangeItemStatus(false);
                mFarmListScreenAdapter.notifyDataSetChanged();
                mElectronicFileScreen.onResetData();

                mTotalHouseList = new ArrayList<>();

                llScreenHouseLayout.setVisibility(View.GONE);
            }
        });

        tvDetermineScreen.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // This popup closes before the result callback, unlike the other confirm buttons,
                // which call back first.
                onPopupWindowDismiss();
                if (onElectronicScreeningListener != null) {
                    onElectronicScreeningListener.onElectronicScreenResult(mElectronicFileScreen);
                }
            }
        });
    }

    /**
     * 传感器 筛选窗
     */
    public interface OnSensorScreenListener {
        void onSensorScreenResult(SensorScreenResult sensorScreenResult);
    }

    public void onShowSensorScreenPopup(Activity mActivity, OnSensorScreenListener onSensorScreenListener) {
        View mRootView = ViewUtils.layoutId2View(R.layout.common_sensor_screening_layout);
        onCreatePopupWindow(mRootView);
        onShowPopupWindow(mActivity);

        ImageView ivScreenReturn = mRootView.findViewById(R.id.ivScreenReturn);
        RecyclerView mScreenFarmRecycler = mRootView.findViewById(R.id.mScreenFarmRecycler);
        tvMoreFarm = mRootView.findViewById(R.id.tvMoreFarm);
        tvMoreFarm.setVisibility(View.INVISIBLE);
        LinearLayout llScreenHouseLayout = mRootView.findViewById(R.id.llScreenHouseLayout);
        RecyclerView mScreenHouseRecycler = mRootView.findViewById(R.id.mScreenHouseRecycler);
        tvMoreHouse = mRootView.findViewById(R.id.tvMoreHouse);
        llScreenHouseLayout.setVisibility(View.GONE);

        LinearLayout llSensorTypeLayout = mRootView.findViewById(R.id.llSensorTypeLayout);
        RecyclerView mSensorListRecycler = mRootView.findViewById(R.id.mSensorListRecycler);
        // The sensor type "more" button reuses the column field, so it shares that field with the
        // other popups.
        tvMoreColumn = mRootView.findViewById(R.id.tvMoreSensor);
        llSensorTypeLayout.setVisibility(View.GONE);

        ConstraintLayout clScreenTopView = mRootView.findViewById(R.id.clScreenTopView);
        LinearLayout.LayoutParams clScreenTopViewParams = (LinearLayout.LayoutParams) clScreenTopView.getLayoutParams();
        clScreenTopViewParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);

        LinearLayout llScreenBottomLayout = mRootView.findViewById(R.id.llScreenBottomLayout);
        LinearLayout.LayoutParams llScreenBottomLayoutParams = (LinearLayout.LayoutParams) llScreenBottomLayout.getLayoutParams();
        llScreenBottomLayoutParams.bottomMargin = BarUtils.getNavBarHeight() + SizeUtils.dp2px(20);

        onSetRecyclerLayoutManager(mActivity, mScreenFarmRecycler);
        onSetRecyclerLayoutManager(mActivity, mScreenHouseRecycler);
        onSetRecyclerLayoutManager(mActivity, mSensorListRecycler);

        ivScreenReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPopupWindowDismiss();
            }
        });

        mSensorFarmScreenAdapter = new SensorScreenListAdapter(new ArrayList<>(), 1);
        mScreenFarmRecycler.setAdapter(mSensorFarmScreenAdapter);

        mSensorHouseScreenAdapter = new SensorScreenListAdapter(new ArrayList<>(), 2);
        mScreenHouseRecycler.setAdapter(mSensorHouseScreenAdapter);

        mSensorTypeScreenAdapter = new SensorScreenListAdapter(new ArrayList<>(), 3);
        mSensorListRecycler.setAdapter(mSensorTypeScreenAdapter);

        //默认农场
        onGetSensorFarmScreenList(mActivity, 1, "", "", llScreenHouseLayout, llSensorTypeLayout);

        SensorScreenResult mSensorScreenResult = new SensorScreenResult();

        mSensorFarmScreenAdapter.setOnScreenItemClickListener(new SensorScreenListAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, SensorScreenList item) {
                mSensorScreenResult.onResetData();
                mSensorScreenResult.setFarmId(item.getFarmId());
                mSensorScreenResult.setFarmName(item.getName());
                onGetSensorFarmScreenList(mActivity, 2, item.getFarmId(), "", llScreenHouseLayout, llSensorTypeLayout);
                if (!mSensorTotalColumnList.isEmpty()) {
                    // Cleared only when a previous sensor type list exists. A new farm starts its
                    // house request, and the sensor type section is hidden so that types from the
                    // old house are not shown under the new farm.
                    mSensorTypeScreenAdapter.setNewData(new ArrayList<>());
                    llSensorTypeLayout.setVisibility(View.GONE);
                }
            }
        });

        tvMoreFarm.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isFarmExpansion = !isFarmExpansion;
                // The flag is flipped before it is read, so the first tap expands to the full list
                // and the second collapses to the three-item list.
                if (isFarmExpansion) {
                    mSensorFarmScreenAdapter.setNewData(mSensorTotalFarmList);
                } else {
                    // mSensorThreeCountFarmList is never filled from a farm response. Collapsing
                    // shows whatever that list holds, which starts out empty.
                    mSensorFarmScreenAdapter.setNewData(mSensorThreeCountFarmList);
                }
            }
        });

        mSensorHouseScreenAdapter.setOnScreenItemClickListener(new SensorScreenListAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, SensorScreenList item) {
                mSensorScreenResult.setHouseId(item.getHouseId());
                onGetSensorFarmScreenList(mActivity, 3, mSensorScreenResult.getFarmId(), item.getHouseId(), llScreenHouseLayout, llSensorTypeLayout);
            }
        });

        tvMoreHouse.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isHouseExpansion = !isHouseExpansion;
                if (isHouseExpansion) {
                    mSensorHouseScreenAdapter.setNewData(mSensorTotalHouseList);
                } else {
                    mSensorHouseScreenAdapter.setNewData(mSensorThreeCountHouseList);
                }
            }
        });

        mSensorTypeScreenAdapter.setOnScreenItemClickListener(new SensorScreenListAdapter.OnScreenItemClickListener() {
            @Override
            public void onScreenItemClick(int position, SensorScreenList item) {
                mSensorScreenResult.setConfId(item.getId());
            }
        });

        tvMoreColumn.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                isColumnExpansion = !isColumnExpansion;
                if (isColumnExpansion) {
                    mSensorTypeScreenAdapter.setNewData(mSensorTotalColumnList);
                } else {
                    mSensorTypeScreenAdapter.setNewData(mSensorThreeCountColumnList);
                }
            }
        });

        mRootView.findViewById(R.id.tvResetSensorScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                mSensorFarmScreenAdapter.onChangeItemStatus(false);
                mSensorFarmScreenAdapter.notifyDataSetChanged();
                // Reset clears the selection and the cached house and type lists. The farm list
                // stays.
                mSensorScreenResult.onResetData();

                mSensorTotalHouseList = new ArrayList<>();
                mSensorThreeCountHouseList = new ArrayList<>();
                mSensorTotalColumnList = new ArrayList<>();
                mSensorThreeCountColumnList = new ArrayList<>();

                llScreenHouseLayout.setVisibility(View.GONE);
                llSensorTypeLayout.setVisibility(View.GONE);
            }
        });

        mRootView.findViewById(R.id.tvDetermineSensorScreen).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onSensorScreenListener != null) {
                    onSensorScreenListener.onSensorScreenResult(mSensorScreenResult);
                }

                onPopupWindowDismiss();
            }
        });
    }

    private List<SensorScreenList> mSensorTotalFarmList = new ArrayList<>();
    private List<SensorScreenList> mSensorTotalHouseList = new ArrayList<>();
    private List<SensorScreenList> mSensorTotalColumnList = new ArrayList<>();

    private List<SensorScreenList> mSensorThreeCountFarmList = new ArrayList<>();
    private List<SensorScreenList> mSensorThreeCountHouseList = new ArrayList<>();
    private List<SensorScreenList> mSensorThreeCountColumnList = new ArrayList<>();

    private void onGetSensorFarmScreenList(Activity mActivity, int mType, String farmId, String houseId, LinearLayout llHouseLayout, LinearLayout llColumnLayout) {
        EnterpriseSideRequestUtils.onGetSensorListScreen(mActivity, mType, farmId, houseId,
                new MyObserver<List<SensorScreenList>>(mActivity) {
                    @Override
                    public void onSuccess(List<SensorScreenList> sensorScreenList) {
                        if (sensorScreenList == null) return;
                        if (1 == mType) {
                            if (!sensorScreenList.isEmpty()) {
                                mSensorTotalFarmList = sensorScreenList;
                                mSensorFarmScreenAdapter.setNewData(sensorScreenList);
                            } else {
                                mSensorFarmScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreFarm.setVisibility(View.INVISIBLE);
                            }
                        } else if (2 == mType) {
                            llHouseLayout.setVisibility(View.VISIBLE);
                            if (!sensorScreenList.isEmpty()) {
                                mSensorTotalHouseList = sensorScreenList;
                                // The size check keeps subList(0, 3) in range. Three or fewer
                                // items are shown in full and the "more" button stays hidden.
                                if (sensorScreenList.size() > 3) {
                                    // subList returns a view backed by the response list, so the
                                    // short list and mSensorTotalHouseList share storage. The
                                    // "more" toggle switches between this first-three view and the
                                    // full list.
                                    mSensorThreeCountHouseList = sensorScreenList.subList(0, 3);
                                    mSensorHouseScreenAdapter.setNewData(mSensorThreeCountHouseList);
                                    tvMoreHouse.setVisibility(View.VISIBLE);
                                } else {
                                    mSensorHouseScreenAdapter.setNewData(sensorScreenList);
                                    tvMoreHouse.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                mSensorHouseScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreHouse.setVisibility(View.INVISIBLE);
                            }
                        } else if (3 == mType) {
                            llColumnLayout.setVisibility(View.VISIBLE);
                            if (!sensorScreenList.isEmpty()) {
                                mSensorTotalColumnList = sensorScreenList;
                                if (sensorScreenList.size() > 3) {
                                    // Same scheme as for houses: more than three sensor types
                                    // shows the first three and the "more" button. For example,
                                    // five types show three, and the toggle shows all five.
                                    mSensorThreeCountColumnList = sensorScreenList.subList(0, 3);
                                    mSensorTypeScreenAdapter.setNewData(mSensorThreeCountColumnList);
                                    tvMoreColumn.setVisibility(View.VISIBLE);
                                } else {
                                    mSensorTypeScreenAdapter.setNewData(sensorScreenList);
                                    tvMoreColumn.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                mSensorTypeScreenAdapter.setNewData(new ArrayList<>());
                                tvMoreColumn.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int mCode, Throwable e, String mMessage) {
                        ZhoRonToast.getInstance().showCenterText(mMessage);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    /**
     * 农场筛选结果
     */
    public interface OnFarmScreenClickListener {
        /**
         * Status codes are listed in onShowFarmScreenPopupWindow.
         */
        void onFarmSearchClick(int mSearchStatus, FarmInfo farmBean);
    }

    /**
     * 产奶量筛选
     */
    public interface OnMilkYieldScreeningListener {
        void onMilkYieldScreening(ElectronicFileScreen milkYieldScreen);
    }

    /**
     * 电子档案筛选
     */
    public interface OnElectronicScreeningListener {
        void onElectronicScreenResult(ElectronicFileScreen electronicFileScreen);
    }

    /**
     * 耳标需要回调给上一层
     */
    public interface OnEarTagItemClickListener {
        void onEarTagItemClick(int position, ColumnEarTagInfo earTagInfo);
    }

    /**
     * 首页农场筛选选择结果 的回调
     */
    public interface OnFarmScreeningListener {
        /**
         * Type codes are listed in onShowHomeFarmSearchPopupWindow.
         */
        void onFarmOrAreaScreen(int mScreenType, FarmInfo farmBean);
    }


}
