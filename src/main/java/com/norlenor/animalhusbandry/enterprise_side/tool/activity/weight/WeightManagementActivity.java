/*
 * Shows weight statistics and a paged list of weighed animals for one farm, breeding house,
 * feeding column and weighing date. On start it asks the server for saved query parameters and
 * fills the labels. It then loads that house's columns and the first page. Separately it fetches
 * the user's farms: with exactly one farm the farm field is locked, otherwise it becomes a
 * searchable chooser. The filter fields mFarmId, mHouseId, mColumnId and mDateTime are shared by
 * every weight request, and choosing a farm or house clears the narrower filters beneath it.
 * Paging uses the inherited mPageNo, mPageSize and mTotalCount: pull-to-refresh restarts at page
 * one and load-more appends.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.enterprise_side.health.model.WeightMenuItem;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.HandlingMattersSpeciesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight.WeightManagementListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.CattleTransitionsWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AverageWeightBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.QueryParameterWeight;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightInfoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManagementInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for pull-to-refresh and load-more, for the farm search field's touch,
 * text and clear callbacks, and for taps on column chips.
 */
public class WeightManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        FarmSearchEditText.OnSearchEditListener,
        HandlingMattersSpeciesAdapter.OnSpeciesItemClickListener {

    private FarmSearchEditText mEditFarmName;
    private LinearLayout llFarmRootLayout;
    private AppCompatTextView tvBreedingHouses;
    private AppCompatTextView tvWeighingTime;

    private ShapeLinearLayout mLlWeightInfoLayout;
    private RecyclerView mColumnItemRecycler;
    private HandlingMattersSpeciesAdapter mHattersSpeciesAdapter;
    private LinearLayout llWeightContentLayout;
    private AppCompatTextView tvBelowAverageWeigh;
    private AppCompatTextView tvAboveAverageWeight;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mAnimalListRecycler;
    private WeightManagementListAdapter mWeightManagementListAdapter;

    /**
     * Current query filters, sent with every weight request. An empty mFarmId stops the request,
     * and an empty mColumnId keeps a new date from triggering a reload.
     */
    private String mDateTime;
    private String mFarmId;
    private String mHouseId;
    private String mColumnId;

    /**
     * Guards onAfterTextChanged: while true, text changes in the farm field open no chooser. It is
     * set true when the user has other than exactly one farm, and again just before a picked
     * farm's name is written into the field. It turns false once the user touches the field.
     */
    private boolean isSelectFarm;
    /**
     * Full farm list used to filter search suggestions. It stays empty when the user has exactly
     * one farm, because no search listener is registered then.
     */
    private List<FarmBean> mFarmList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weight_management;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("体重管理");
        ivRightImage.setVisibility(View.VISIBLE);

        mEditFarmName = (FarmSearchEditText) findViewById(R.id.mEditFarmName);
        llFarmRootLayout = (LinearLayout) findViewById(R.id.llFarmRootLayout);

        tvBreedingHouses = (AppCompatTextView) findViewById(R.id.tvBreedingHouses);
        tvWeighingTime = (AppCompatTextView) findViewById(R.id.tvWeighingTime);

        mLlWeightInfoLayout = (ShapeLinearLayout) findViewById(R.id.mLlWeightInfoLayout);
        mColumnItemRecycler = (RecyclerView) findViewById(R.id.mColumnItemRecycler);

        llWeightContentLayout = (LinearLayout) findViewById(R.id.llWeightContentLayout);
        tvBelowAverageWeigh = (AppCompatTextView) findViewById(R.id.tvBelowAverageWeigh);
        tvAboveAverageWeight = (AppCompatTextView) findViewById(R.id.tvAboveAverageWeight);

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        mAnimalListRecycler = (RecyclerView) findViewById(R.id.mRecyclerView);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        tvBreedingHouses.setOnClickListener(onClickListener);
        tvWeighingTime.setOnClickListener(onClickListener);

        // The stats card and column chips stay hidden until a response supplies data for them.
        mLlWeightInfoLayout.setVisibility(View.GONE);
        mColumnItemRecycler.setVisibility(View.GONE);
        mColumnItemRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mHattersSpeciesAdapter = new HandlingMattersSpeciesAdapter(new ArrayList<>());
        mColumnItemRecycler.setAdapter(mHattersSpeciesAdapter);
        mHattersSpeciesAdapter.setOnSpeciesItemClickListener(this::onSpeciesClick);

        mWeightManagementListAdapter = new WeightManagementListAdapter(new ArrayList<>());
        mAnimalListRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAnimalListRecycler.setAdapter(mWeightManagementListAdapter);

        mWeightManagementListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row's label number is handed to the details screen, under the
                // "number" extra.
                WeightInfoList weightInfoList = mWeightManagementListAdapter.getItem(position);
                String labelNumber = weightInfoList.getLabelNumber();

                Intent intent = new Intent(mActivity, WeightDetailsActivity.class);
                intent.putExtra("number", labelNumber);
                ActivityUtils.startActivity(intent);
            }
        });

        // Two independent requests start here. The saved parameters lead on to the column list and
        // the first page. The farm list decides whether the farm field is searchable.
        onGetQueryParams();

        getUserFarmList();
    }

    /**
     * 查询参数信息
     */
    private void onGetQueryParams() {
        EnterpriseSideRequestUtils.onQueryParameterInformation(mActivity, new MyObserver<QueryParameterWeight>(mActivity) {
            @Override
            public void onSuccess(QueryParameterWeight result) {
                // A null result leaves every filter empty, so nothing further is loaded.
                if (result != null) {
                    mFarmId = result.getFarmId();
                    mHouseId = result.getHouseId();
                    mColumnId = result.getColumnId();
                    mDateTime = result.getDate();

                    mEditFarmName.setText(result.getFarmName());
                    // The cursor is placed after the farm name so the field reads as filled in.
                    mEditFarmName.setSelection(result.getFarmName().length());

                    tvBreedingHouses.setText(result.getHouseName());
                    tvWeighingTime.setText(mDateTime);

                    // Passing true makes the column callback go on to request the first page of
                    // weight data, even when the house returns no columns.
                    onGetBreedingColumnList(true);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void getUserFarmList() {
        //查询用户养殖场列表，只有一个时直接选中
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", farmList -> {
            // With exactly one farm, the field is disabled and no search listener is attached, so
            // the farm cannot be changed. Zero or several farms keep the list for searching.
            if (1 == farmList.size()) {
                FarmBean bean = farmList.get(0);
                mEditFarmName.setFocusable(false);
                mEditFarmName.setEnabled(false);
                mEditFarmName.setHasFocus(false);
                if (bean != null) {
                    mFarmId = bean.getId();
                    mEditFarmName.setText(bean.getName());
                }
            } else {
                mFarmList = farmList;
                mEditFarmName.setOnSearchEditListener(this);
                // Starting as true means that filling the field from code does not pop up the
                // chooser before the user has touched it.
                isSelectFarm = true;
            }
        });
    }

    @Override
    public void onRightImageClickListener() {
        //弹窗选择手动登记体重或饲料分配
        new CattleTransitionsWindow(mActivity, 3, ivRightImage, isManualRegister -> {
            // The window reports true for manual weight registration; any other choice opens feed
            // allocation.
            if (isManualRegister) {
                ActivityUtils.startActivity(ManualRegisteredWeightActivity.class);
            } else {
                ActivityUtils.startActivity(FeedAllocationActivity.class);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBreedingHouses) {//选择养殖舍
            // Houses belong to a farm, so the house picker needs mFarmId. Without it only a hint
            // toast is shown.
            if (TextUtils.isEmpty(mFarmId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                return;
            }
            FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(mActivity,
                    StringUtils.getString(R.string.breeding_title),
                    mFarmId, 0, new OnSelectFarmListener<BreedingHouse>() {
                        @Override
                        public void onSelectListener(int selectIndex, BreedingHouse data) {
                            mHouseId = data.getId();
                            tvBreedingHouses.setText(data.getPlaceName());
                            // The old column belonged to the previous house, so it is cleared. The
                            // new house's columns load with false, so no weight request runs until
                            // a column chip is tapped. Meanwhile the stats card is hidden and the
                            // list is emptied.
                            mColumnId = "";
                            onGetBreedingColumnList(false);

                            mLlWeightInfoLayout.setVisibility(View.GONE);
                            mWeightManagementListAdapter.setNewData(new ArrayList<>());
                        }
                    });
        } else if (id == R.id.tvWeighingTime) {
            PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
                @Override
                public void onDateTime(String time) {
                    // The page number is reset here, since the reload replaces the list and must
                    // start from the first page.
                    mPageNo = 1;
                    mDateTime = time;
                    tvWeighingTime.setText(time);

                    // Without a column, the new date is only stored and shown. A later column tap
                    // or refresh sends it.
                    if (!TextUtils.isEmpty(mColumnId)) {
                        onGetWeightManagementInfo(true);
                    }
                }

                @Override
                public void onViewDismiss() {

                }
            });
        }
    }

    /**
     * 获取养殖舍下的所有饲养栏
     */
    private void onGetBreedingColumnList(boolean isQuestList) {
        EnterpriseSideRequestUtils.getColumnList(mActivity, mHouseId, new MyObserver<List<ColumnsBean>>(mActivity) {
            @Override
            public void onSuccess(List<ColumnsBean> result) {
                if (result != null && !result.isEmpty()) {
                    mColumnItemRecycler.setVisibility(View.VISIBLE);
                    // Each column becomes a chip TypeBean. The chip whose id equals mColumnId is
                    // pre-selected, which is how the server's saved column appears chosen after
                    // start-up.
                    List<TypeBean> typeList = new ArrayList<>();
                    for (ColumnsBean bean : result) {
                        typeList.add(new TypeBean(bean.getId(), bean.getPlaceName()));
                    }
                    if (!TextUtils.isEmpty(mColumnId)) {
                        for (TypeBean bean : typeList) {
                            if (TextUtils.equals(mColumnId, bean.getId())) {
                                bean.setOnClick(true);
                            }
                        }
                    }
                    mHattersSpeciesAdapter.onSetNewData(typeList);
                } else {
                    // An empty or null column list hides the chip row. The isQuestList check below
                    // still runs in that case.
                    mColumnItemRecycler.setVisibility(View.GONE);
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                }

                if (isQuestList) {
                    onGetWeightManagementInfo(true);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 查询体重管理信息
     */
    private void onGetWeightManagementInfo(boolean isRefresh) {
        // No farm means no query. The house, column and date may be empty or null and are sent as
        // they are.
        if (TextUtils.isEmpty(mFarmId)) {
            return;
        }
        EnterpriseSideRequestUtils.onGetWeightManagementInfo(mActivity, mFarmId, mHouseId, mColumnId, mDateTime, mPageNo, mPageSize,
                new MyObserver<WeightManagementInfo>(mActivity) {
                    @Override
                    public void onSuccess(WeightManagementInfo result) {
                        if (result != null) {
                            onSetDataToViews(result, isRefresh);
                        } else {
                            // A null body hides the stats card and binds the empty view, but does
                            // not clear rows already in the adapter.
                            mLlWeightInfoLayout.setVisibility(View.GONE);
                            EmptyViewUtils.bindEmptyView(mActivity, mWeightManagementListAdapter);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // mTotalCount feeds the end check in onLoadMore. A null page bean
                            // keeps the previous total.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failed refresh keeps mPageNo as it was and leaves the list showing its
                        // previous rows.
                        if (!isRefresh) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    /**
     * Fills the stats card from the nested statistics object, then merges the returned rows into
     * the list. Each part is skipped when its object is null, leaving those views unchanged.
     */
    private void onSetDataToViews(WeightManagementInfo result, boolean isRefresh) {
        AverageWeightBean averageWeight = result.getWeightStatRespDto();
        if (averageWeight != null) {
            mLlWeightInfoLayout.setVisibility(View.VISIBLE);

            // Rows are rebuilt for every response, so the old ones are removed first; otherwise
            // each reload would stack another three rows.
            llWeightContentLayout.removeAllViews();
            List<WeightMenuItem> weightMenu = new ArrayList<>();
            // Three rows, each with a left and a right title/value pair. Counts get the head unit
            // appended. Weight and feeding values that are empty stay blank instead of showing a
            // bare unit; for example an average daily gain of "1.2" shows as "1.2公斤".
            weightMenu.add(new WeightMenuItem("在栏总数　", averageWeight.getInColumnCount() + "头",
                    "已称重数　", averageWeight.getJoinCount() + "头"));
            weightMenu.add(new WeightMenuItem("平均日增重　",
                    TextUtils.isEmpty(averageWeight.getAvgIncrWeight()) ? "" :
                            averageWeight.getAvgIncrWeight() + "公斤", "未称重数　",
                    averageWeight.getUnJoinCount() + "头"));
            weightMenu.add(new WeightMenuItem("平均饲喂量　",
                    TextUtils.isEmpty(averageWeight.getAvgFeeding()) ? "" :
                            averageWeight.getAvgFeeding() + "公斤/头",
                    "饲喂总量　", TextUtils.isEmpty(averageWeight.getSumFeeding()) ? "" :
                            averageWeight.getSumFeeding() + "公斤"));

            for (WeightMenuItem menuItem : weightMenu) {
                View sexOptionView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center_divide);
                AppCompatTextView tvLeftTitle = sexOptionView.findViewById(R.id.tvLeftTitle);
                AppCompatTextView tvRightContent = sexOptionView.findViewById(R.id.tvRightContent);

                // Each text view gets one span: the title in the muted colour, followed by the
                // value in bold and the dark colour.
                SpanUtils.with(tvLeftTitle)
                        .append(menuItem.getLeftText())
                        .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .append(menuItem.getLeftContent())
                        .setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.color_191919)).create();

                SpanUtils.with(tvRightContent)
                        .append(menuItem.getRightText())
                        .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .append(menuItem.getRightContent())
                        .setBold()
                        .setForegroundColor(ColorUtils.getColor(R.color.color_191919)).create();

                llWeightContentLayout.addView(sexOptionView);
            }
        }

        List<WeightInfoList> infoList = result.getList();
        if (infoList != null) {
            // A refresh replaces the rows with this page, while load-more appends it after the
            // rows already shown.
            if (isRefresh) {
                mWeightManagementListAdapter.getData().clear();
                mWeightManagementListAdapter.setNewData(infoList);
            } else {
                mWeightManagementListAdapter.addData(infoList);
            }
            // The empty view is bound only when the adapter holds no rows after the merge, such as
            // a first page with zero items. An appended empty page leaves existing rows alone.
            if (mWeightManagementListAdapter.getData().isEmpty()) {
                EmptyViewUtils.bindEmptyView(mActivity, mWeightManagementListAdapter);
            }
        }
    }

    @Override
    public void onSpeciesClick(TypeBean typeBean, int position) {
        mColumnId = typeBean.getId();
        mPageNo = 1;
        onGetWeightManagementInfo(true);
    }

    @Override
    public void onTouchActionUp() {
        // Clearing the guard lets later typing filter the farm list.
        isSelectFarm = false;
        //隐藏输入法面板
        KeyboardUtils.hideSoftInput(mActivity);
        String trim = mEditFarmName.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            trim = "";
        }
        // Touching the field opens the chooser with the whole farm list and the text currently in
        // the field.
        onShowChooseFarmDialog(true, true, mFarmList, trim);
    }

    /**
     * With empty true, the chooser shows the given list and reports a pick through the callback.
     * With false, it opens without a list, which happens when a search matched no farm. fullList
     * and trim go straight to the window.
     */
    private void onShowChooseFarmDialog(boolean empty, boolean fullList, List<FarmBean> list, String trim) {
        if (empty) {
            new ChooseCattleFarmPopWindow(mActivity, fullList, list, trim, llFarmRootLayout, (integer, farmBean) -> {
                // Set before setText below, so the text change caused by the pick does not reopen
                // the chooser through onAfterTextChanged.
                isSelectFarm = true;
                if (farmBean != null) {
                    mFarmId = farmBean.getId();
                    mEditFarmName.setText(farmBean.getName());
                    mEditFarmName.setSelection(farmBean.getName().length());

                    // A new farm invalidates the house, column and date labels and both lists.
                    // mDateTime is cleared as well, so later queries match the empty label.
                    mHouseId = "";
                    mDateTime = null;
                    mColumnId = "";
                    tvBreedingHouses.setText("");
                    tvWeighingTime.setText("");
                    mColumnItemRecycler.setVisibility(View.GONE);
                    mLlWeightInfoLayout.setVisibility(View.GONE);
                    mHattersSpeciesAdapter.onSetNewData(new ArrayList<>());
                    mWeightManagementListAdapter.setNewData(new ArrayList<>());
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, llFarmRootLayout);
        }
    }

    @Override
    public void onAfterTextChanged(String trim) {
        // Typed text narrows mFarmList through getChooseFarmForWord. Matches open the filtered
        // chooser, no match opens the list-less window, and cleared text shows the whole list
        // again.
        if (!isSelectFarm) {
            if (!TextUtils.isEmpty(trim)) {
                List<FarmBean> choose = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, trim);
                if (!choose.isEmpty()) {
                    onShowChooseFarmDialog(true, false, choose, trim);
                } else {
                    onShowChooseFarmDialog(false, false, null, trim);
                }
            } else {
                onShowChooseFarmDialog(true, true, mFarmList, "");
            }
        }
    }

    @Override
    public void onClearText() {
        // Clearing the farm empties the farm and house filters, the chips and both list views.
        // With mFarmId empty, any later weight request returns early.
        mFarmId = "";
        mEditFarmName.setText("");

        mHouseId = "";
        tvBreedingHouses.setText("");
        mColumnItemRecycler.setVisibility(View.GONE);
        mLlWeightInfoLayout.setVisibility(View.GONE);
        mHattersSpeciesAdapter.onSetNewData(new ArrayList<>());
        mWeightManagementListAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        // The refresh indicator is finished at once rather than when the request completes; the
        // list updates later in onSuccess.
        refreshLayout.finishRefresh();
        onGetWeightManagementInfo(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loading stops once the pages already requested cover the total. With mPageSize 10 and
        // mTotalCount 25, page 2 gives 20 < 25 and loads page 3, then page 3 gives 30 >= 25 and
        // ends with no more data.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The page number moves forward before the request. A failed request steps it back,
            // so the next load-more asks for the same page again.
            mPageNo++;
            refreshLayout.finishLoadMore();
            onGetWeightManagementInfo(false);
        }
    }
}
