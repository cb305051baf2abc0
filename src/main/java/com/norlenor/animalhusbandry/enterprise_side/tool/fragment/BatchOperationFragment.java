/*
 * Runs a two-step batch move of animals from one pen to another within a farm. First the user
 * picks the source farm, house and pen; this loads the animals there, which can then be searched,
 * sorted and checked. The next step shows only the checked animals and asks for a destination
 * house and pen. Submitting sends the farm, the old house and pen ids, the new house id, the new
 * pen name and the mark ids of the listed animals. The step is tracked by isClickNextStep, so the
 * shared house picker writes to the source or the destination fields. The isSelectFarm flag stops
 * farm-name text that the code sets itself from reopening the farm search popup.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.ZhoPopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.EmptyView;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.CattleTransitionsAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BatchResaleSubmitData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransferAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/*******
 * <p> 功能描述：批量处理页面
 **************/
public class BatchOperationFragment extends BaseFragment implements FarmSearchEditText.OnSearchEditListener {
    // 转出布局，转入布局
    private LinearLayout llZCContentLayout, llZRContentLayout;
    // 转出养殖场名称
    private FarmSearchEditText mEditRollOutFarm;
    // 转出布局相关
    private LinearLayout llZCFarmLayout, llZRBottomLayout;
    /**
     * Source-step labels that show the chosen house and pen; selecting a house clears the pen
     * label.
     */
    private AppCompatTextView tvRollOutBreed, tvRollOutColumn;
    private ConstraintLayout clSearchLabelLayout, clEarLabelTypeAndBreedingCategory;
    /**
     * Shows the total number of animals fetched for the source pen. The count comes from the
     * server response, not from the current filter.
     */
    private AppCompatTextView tvTotalAnimalEarNumber;
    private AppCompatEditText mEditLabelScreenKey;
    private AppCompatTextView tvBiochipEarLabel, tvElectronicEarLabel;
    private AppCompatImageView ivLabelExplain;
    private RecyclerView mZCRecyclerView;
    /**
     * Adapter for the source list. It shows either the full fetched list, a sorted copy or a
     * search result, and it reports check changes through OnGetSelectDateListener.
     */
    private CattleTransitionsAdapter mZCTransitionsAdapter;
    private AppCompatTextView tvSelectAll, tvSelectNumber;
    private ConstraintLayout clZCBottomLayout;
    // 转入的内容布局
    private AppCompatTextView tvZRBreedName, tvZRColumnName;
    /**
     * Destination-step label with the number of animals carried over from the source step.
     */
    private AppCompatTextView tvZCTotalEarNumber;
    private RecyclerView mZRRecyclerView;
    /**
     * Adapter for the destination step. It holds only the animals checked in the source step, and
     * its mark ids are what gets submitted.
     */
    private CattleTransitionsAdapter mZRTransitionsAdapter;
    // 是否点击了下一步
    private boolean isClickNextStep;
    // 当前转出的养殖场
    private String mFarmId;
    // 转出以及转入的栋舍和栏
    private String mZCHouseId, mZCHouseName, mZCColumnId, mZCColumnName, mZRHouseId, mZRColumnName;
    // 排序状态
    private int mSortBiochipEarLabel, mSortOriginalEarLabel;
    //  是否是输入的选择养殖场
    private boolean isSelectFarm;
    // 是否选中转出的耳标
    private boolean isSelectAllLabel = true;
    // 用户的养殖场列表
    private List<FarmBean> mFarmList = new ArrayList<>();
    // 转出的耳标信息列表
    private List<CattleTransitionsBean> mZCCattleTransitionsList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        // One layout holds both steps. Only visibility switches between them, so every view below
        // stays bound for the life of the view.
        return R.layout.include_batch_transfer_fragment;
    }

    /**
     * Binds all views and listeners once. Every click handler and network callback below relies on
     * these fields being non-null, so none of them may run before this method.
     */
    @Override
    protected void initDataHere(Bundle savedInstanceState) {

        // 转出的布局
        llZCContentLayout = getView().findViewById(R.id.llZCContentLayout);

        // 转入的布局
        llZRContentLayout = getView().findViewById(R.id.llZRContentLayout);

        // 转出的养殖场名称搜索控件
        mEditRollOutFarm = getView().findViewById(R.id.mEditRollOutFarm);
        // Registered here so typing works at once. getUserFarmList registers it again when more
        // than one farm comes back.
        mEditRollOutFarm.setOnSearchEditListener(this);
        llZCFarmLayout = getView().findViewById(R.id.llZCFarmLayout);
        tvRollOutBreed = getView().findViewById(R.id.tvRollOutBreed);
        tvRollOutColumn = getView().findViewById(R.id.tvRollOutColumn);
        tvRollOutBreed.setOnClickListener(onClickListener);
        tvRollOutColumn.setOnClickListener(onClickListener);
        // 搜索耳标需要的布局
        clSearchLabelLayout = getView().findViewById(R.id.clSearchLabelLayout);
        clEarLabelTypeAndBreedingCategory = getView().findViewById(R.id.clEarLabelTypeAndBreedingCategory);
        tvTotalAnimalEarNumber = getView().findViewById(R.id.tvTotalAnimalEarNumber);
        mEditLabelScreenKey = getView().findViewById(R.id.mEditLabelScreenKey);
        getView().findViewById(R.id.tvSearchBatchLabel).setOnClickListener(onClickListener);
        getView().findViewById(R.id.tvNextStep).setOnClickListener(onClickListener);

        // 排序和内容区域
        tvBiochipEarLabel = getView().findViewById(R.id.tvBiochipEarLabel);
        tvElectronicEarLabel = getView().findViewById(R.id.tvElectronicEarLabel);
        ivLabelExplain = getView().findViewById(R.id.ivLabelExplain);
        tvBiochipEarLabel.setOnClickListener(onClickListener);
        tvElectronicEarLabel.setOnClickListener(onClickListener);
        ivLabelExplain.setOnClickListener(onClickListener);
        mZCRecyclerView = getView().findViewById(R.id.mZCRecyclerView);
        // 底部转出的布局
        tvSelectAll = getView().findViewById(R.id.tvSelectAll);
        tvSelectNumber = getView().findViewById(R.id.tvSelectNumber);
        tvSelectAll.setOnClickListener(onClickListener);
        clZCBottomLayout = getView().findViewById(R.id.clZCBottomLayout);

        // 转入的栋舍信息布局
        tvZRBreedName = getView().findViewById(R.id.tvZRBreedName);
        tvZRColumnName = getView().findViewById(R.id.tvZRColumnName);
        tvZRBreedName.setOnClickListener(onClickListener);
        tvZRColumnName.setOnClickListener(onClickListener);

        // 转入内容布局
        tvZCTotalEarNumber = getView().findViewById(R.id.tvZCTotalEarNumber);
        mZRRecyclerView = getView().findViewById(R.id.mZRRecyclerView);
        getView().findViewById(R.id.tvLastStep).setOnClickListener(onClickListener);
        getView().findViewById(R.id.tvSubmitData).setOnClickListener(onClickListener);
        llZRBottomLayout = getView().findViewById(R.id.llZRBottomLayout);

        // 设置选择转出的耳标布局
        onShowSearchLabelLayout(false);

        mZCRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mZCTransitionsAdapter = new CattleTransitionsAdapter(new ArrayList<>(), true);
        mZCRecyclerView.setAdapter(mZCTransitionsAdapter);
        // Each check change in the source list comes back here. The flag drives the select-all
        // icon, and the list size drives the selected-count text.
        mZCTransitionsAdapter.setOnGetSelectDateListener(new CattleTransitionsAdapter.OnGetSelectDateListener() {
            @Override
            public void onGetSelectData(boolean isSelectAll, List<CattleTransitionsBean> selectList) {
                // 转出选择的耳标集合
                isSelectAllLabel = isSelectAll;

                // Updates the select-all icon and count using the list the adapter passed in.
                onSetSelectLayoutStatus(selectList.size());
            }

            @Override
            public void onItemClickListener(CattleTransitionsBean cattleTransitionsBean) {
            }
        });

        mZRRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The destination list reuses the same adapter type. setShowCheckIcon(false) in the
        // next-step branch turns it into a read-only list.
        mZRTransitionsAdapter = new CattleTransitionsAdapter(new ArrayList<>(), true);
        mZRRecyclerView.setAdapter(mZRTransitionsAdapter);
    }

    /*******
     * @method onShowSearchLabelLayout
     * @description 是否显示搜索耳标的布局
     * @param showSearchLabel true 显示搜索耳标的布局，false不显示
     * @return void
     **************/
    private void onShowSearchLabelLayout(boolean showSearchLabel) {
        // All three source-step areas share one visibility, so they appear and disappear together.
        clSearchLabelLayout.setVisibility(showSearchLabel ? View.VISIBLE : View.GONE);
        clEarLabelTypeAndBreedingCategory.setVisibility(showSearchLabel ? View.VISIBLE : View.GONE);
        clZCBottomLayout.setVisibility(showSearchLabel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the farm list on every resume so a farm added elsewhere shows up in the popup.
        getUserFarmList();
    }

    /*******
     * @method getUserFarmList
     * @description 获取当前用户的养殖场列表
     * @return void
     **************/
    private void getUserFarmList() {
        // The lambda parameter hides the field of the same name, so the field is set only through
        // this.mFarmList.
        AnimalBindEarUtils.getInstance().getUserFarmList(_mActivity, "", mFarmList -> {
            this.mFarmList = mFarmList;
            // With exactly one farm there is nothing to choose. The farm id and name are filled in
            // and the field is locked against editing and focus.
            if (1 == mFarmList.size()) {
                // 只有一条养殖场信息
                isSelectFarm = true;
                FarmBean mFarmBean = mFarmList.get(0);
                if (mFarmBean != null) {
                    mFarmId = mFarmBean.getId();
                    mEditRollOutFarm.setText(mFarmBean.getName());
                    mEditRollOutFarm.setFocusable(false);
                    mEditRollOutFarm.setEnabled(false);
                    mEditRollOutFarm.setHasFocus(false);
                }
            } else {
                mEditRollOutFarm.setOnSearchEditListener(this);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        int vId = v.getId();
        // Each branch is keyed on the clicked view's id. Views that share a picker are grouped
        // into one branch.
        if (vId == R.id.ivLabelExplain) {
            // 耳标条码说明
            ZhoPopupWindowUtils.getInstance().onExplanationOriginalEarLabel(_mActivity, ivLabelExplain);

        } else if (vId == R.id.tvBiochipEarLabel) {
            // 生物芯片耳号
            int currentArrow = R.drawable.icon_common_arrow_down;
            List<CattleTransitionsBean> currentList = new ArrayList<>();
            // Each sort column steps through three states: 0 sorts ascending with an up arrow and
            // moves to 1; 1 sorts descending with a down arrow and moves to 2; 2 restores fetch
            // order with a flush arrow and moves to 0. Sorting always starts from the full fetched
            // list, so a sort click after a search shows every animal again.
            if (mSortBiochipEarLabel == 0) {
                // Sorts by the numeric label set in onGetTransitionHandList, so "9" comes before
                // "10". A plain string compare would put "10" first.
                currentList = mZCCattleTransitionsList.stream()
                        .sorted(Comparator.comparing(CattleTransitionsBean::getLongLabelNumber))
                        .collect(Collectors.toList());
                mZCTransitionsAdapter.setNewData(currentList);
                currentArrow = R.drawable.icon_common_arrow_up;
                mSortBiochipEarLabel = 1;
            } else if (1 == mSortBiochipEarLabel) {
                currentList = mZCCattleTransitionsList.stream()
                        .sorted(Comparator.comparing(CattleTransitionsBean::getLongLabelNumber).reversed())
                        .collect(Collectors.toList());
                mZCTransitionsAdapter.setNewData(currentList);
                currentArrow = R.drawable.icon_common_arrow_down;
                mSortBiochipEarLabel = 2;
            } else if (2 == mSortBiochipEarLabel) {
                // Hands the adapter the master list itself, which is in the order the server
                // returned.
                mZCTransitionsAdapter.setNewData(mZCCattleTransitionsList);
                currentArrow = R.drawable.icon_common_arrow_flush;
                mSortBiochipEarLabel = 0;
            }
            ZhoDrawableUtils.setRightDrawable(_mActivity, tvBiochipEarLabel,
                    6, currentArrow);
        } else if (vId == R.id.tvElectronicEarLabel) {
            // 耳标条码id
            int currentArrow = R.drawable.icon_common_arrow_down;
            List<CattleTransitionsBean> currentList = new ArrayList<>();
            // The second column has its own state counter, independent of the first, and follows
            // the same 0 → 1 → 2 → 0 cycle.
            if (mSortOriginalEarLabel == 0) {
                // Compares original numbers as strings. Animals without one were stored as "", so
                // in ascending order they come first.
                currentList = mZCCattleTransitionsList.stream()
                        .sorted(Comparator.comparing(CattleTransitionsBean::getOriginalNumber))
                        .collect(Collectors.toList());
                // A sorted copy is empty only when the master list is empty, in which case the
                // master list itself is shown.
                mZCTransitionsAdapter.setNewData(currentList.isEmpty() ? mZCCattleTransitionsList : currentList);
                currentArrow = R.drawable.icon_common_arrow_up;
                mSortOriginalEarLabel = 1;
            } else if (1 == mSortOriginalEarLabel) {
                currentList = mZCCattleTransitionsList.stream()
                        .sorted(Comparator.comparing(CattleTransitionsBean::getOriginalNumber).reversed())
                        .collect(Collectors.toList());
                mZCTransitionsAdapter.setNewData(currentList.isEmpty() ? mZCCattleTransitionsList : currentList);
                currentArrow = R.drawable.icon_common_arrow_down;
                mSortOriginalEarLabel = 2;
            } else if (2 == mSortOriginalEarLabel) {
                mZCTransitionsAdapter.setNewData(mZCCattleTransitionsList);
                currentArrow = R.drawable.icon_common_arrow_flush;
                mSortOriginalEarLabel = 0;
            }
            ZhoDrawableUtils.setRightDrawable(_mActivity, tvElectronicEarLabel,
                    6, currentArrow);

        } else if (vId == R.id.tvRollOutBreed || vId == R.id.tvZRBreedName) {
            // 选择栋舍
            if (TextUtils.isEmpty(mFarmId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                return;
            }
            // One picker serves both steps. The branch inside the callback decides which fields
            // receive the choice.
            FarmHouseColumnSelectUtils.getInstance()
                    .onChooseBreedingHouseFromList(_mActivity,
                            StringUtils.getString(R.string.breeding_title),
                            mFarmId, 0, new OnSelectFarmListener<BreedingHouse>() {
                        @Override
                        public void onSelectListener(int position, BreedingHouse item) {
                            // Set true only after the next-step checks pass, so a house picked
                            // here is the destination.
                            if (isClickNextStep) {
                                // 转入的栋舍
                                mZRHouseId = item.getId();
                                tvZRBreedName.setText(item.getPlaceName());
                            } else {
                                // 转出的栋舍
                                mZCHouseId = item.getId();
                                mZCHouseName = item.getPlaceName();
                                tvRollOutBreed.setText(mZCHouseName);
                                mZCColumnId = "";
                                mZCColumnName = "";
                                tvRollOutColumn.setText("");
                                mZCCattleTransitionsList.clear();
                                mZCTransitionsAdapter.setNewData(new ArrayList<>());
                            }
                        }
                    });

        } else if (vId == R.id.tvRollOutColumn) {
            // 选择栏
            if (TextUtils.isEmpty(mZCHouseId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                return;
            }
            FarmHouseColumnSelectUtils.getInstance()
                    .onGetColumnFrom(_mActivity, StringUtils.getString(R.string.breeding_pen_title),
                            mZCHouseId, 0, new OnSelectFarmListener<ColumnsBean>() {
                                @Override
                                public void onSelectListener(int position, ColumnsBean item) {
                                    mZCColumnId = item.getId();
                                    mZCColumnName = item.getPlaceName();
                                    tvRollOutColumn.setText(mZCColumnName);

                                    // Both ids are normally set at this point, because a farm was
                                    // needed for the house and the house for this picker. The
                                    // check guards the fetch anyway.
                                    if (!TextUtils.isEmpty(mFarmId)
                                            && !TextUtils.isEmpty(mZCHouseId)) {
                                        // 选定了养殖场，并且选择了栋舍之后，可以获取对应的耳标
                                        mEditLabelScreenKey.setText("");
                                        onGetTransitionHandList();
                                    }
                                }
                            });
        } else if (vId == R.id.tvSearchBatchLabel) {
            // 搜索耳标
            String keyword = mEditLabelScreenKey.getText().toString().trim();
            // Filters the full fetched list, not what is on screen. A search after another search
            // therefore does not narrow the earlier result.
            List<CattleTransitionsBean> searchList = onSearchLabelByKeyWord(keyword);
            // No match empties the adapter and shows the empty view, while the master list stays
            // intact. An empty keyword later returns every animal again.
            if (searchList.isEmpty()) {
                isSelectAllLabel = false;
                onSetEmptyViewByStatus();
                onSetSelectLayoutStatus(0);
            } else {
                isSelectAllLabel = true;
                // A non-empty result is shown with the select-all icon on and the count set to the
                // number of matches.
                mZCTransitionsAdapter.setNewData(searchList);
                onSetSelectLayoutStatus(searchList.size());
            }

        } else if (vId == R.id.tvNextStep) {
            // 下一步
            if (TextUtils.isEmpty(mFarmId)) {
                ZhoRonToast.getInstance().showCenterText("请选择转出养殖场");
                return;
            }
            if (TextUtils.isEmpty(mZCHouseId)) {
                ZhoRonToast.getInstance().showCenterText("请选择转出养殖舍");
                return;
            }
            // The pen is checked by its name, not its id, though both are set together when a pen
            // is picked.
            if (TextUtils.isEmpty(mZCColumnName)) {
                ZhoRonToast.getInstance().showCenterText("请选择转出养殖栏");
                return;
            }
            // 先获取是否有选中的耳标,没有则直接返回
            ArrayList<CattleTransitionsBean> selectList = (ArrayList<CattleTransitionsBean>) mZCTransitionsAdapter.onGetSelectList();
            if (selectList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText("请选择需要转舍的耳标");
                return;
            }
            // Everything after this point switches to the destination step. The house picker now
            // routes its result to the destination fields.
            isClickNextStep = true;
            llZCContentLayout.setVisibility(View.GONE);
            clZCBottomLayout.setVisibility(View.GONE);
            llZRContentLayout.setVisibility(View.VISIBLE);
            llZRBottomLayout.setVisibility(View.VISIBLE);
            // The checked animals move into the destination adapter, which now holds exactly the
            // set that will be submitted.
            mZRTransitionsAdapter.setNewData(selectList);
            // Hides check boxes so the carried-over list cannot be edited in this step.
            mZRTransitionsAdapter.setShowCheckIcon(false);
            tvZCTotalEarNumber.setText("全部数量" + selectList.size() + "头");

        } else if (vId == R.id.tvLastStep) {
            // 上一步
            isClickNextStep = false;
            llZCContentLayout.setVisibility(View.VISIBLE);
            clZCBottomLayout.setVisibility(View.VISIBLE);
            llZRContentLayout.setVisibility(View.GONE);
            llZRBottomLayout.setVisibility(View.GONE);
            mZRHouseId = "";
            mZRColumnName = "";
            mZRTransitionsAdapter.setNewData(new ArrayList<>());

        } else if (vId == R.id.tvSelectAll) {
            // 选择全部
            isSelectAllLabel = !isSelectAllLabel;
            mZCTransitionsAdapter.onSetAllLabelStatus(isSelectAllLabel);
            // The count shown is the adapter's current item count, whichever way the flag was
            // toggled.
            onSetSelectLayoutStatus(mZCTransitionsAdapter.getData().size());

        } else if (vId == R.id.tvZRColumnName) {
            // 选择栏名称
            if (TextUtils.isEmpty(mZRHouseId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                return;
            }
            FarmHouseColumnSelectUtils.getInstance()
                    .onCreateColumnList(_mActivity, StringUtils.getString(R.string.breeding_pen_title),
                            0, new OnSelectFarmListener<String>() {
                                @Override
                                public void onSelectListener(int position, String item) {
                                    mZRColumnName = item;
                                    tvZRColumnName.setText(mZRColumnName);
                                }
                            });
        } else if (vId == R.id.tvSubmitData) {
            // 提交转舍数据
            if (TextUtils.isEmpty(mZRHouseId)) {
                ZhoRonToast.getInstance().showCenterText("请选择转入养殖舍");
                return;
            }
            if (TextUtils.isEmpty(mZRColumnName)) {
                ZhoRonToast.getInstance().showCenterText("请选择转入养殖栏");
                return;
            }
            onManualBatchTransfer();
        }
    }

    /*******
     * @method onSearchLabelByKeyWord
     * @description 根据关键字搜索批量的生物芯片耳号
     * @param keyWord -- 关键字,可以为生物芯片耳标号或者电子耳号
     * @return List<CattleTransitionsBean>
     **************/
    private List<CattleTransitionsBean> onSearchLabelByKeyWord(String keyWord) {
        // Matching is a case-sensitive substring test on the label number, then on the original
        // number. For keyword "12", label "1001234" matches because it contains "12".
        if (!TextUtils.isEmpty(keyWord)) {
            List<CattleTransitionsBean> tempList = new ArrayList<>();
            if (!mZCCattleTransitionsList.isEmpty()) {
                for (CattleTransitionsBean bean : mZCCattleTransitionsList) {
                    if (bean.getLabelNumber().contains(keyWord)) {
                        // The else-if adds each animal at most once, even when both numbers
                        // contain the keyword.
                        tempList.add(bean);
                    } else if (!TextUtils.isEmpty(bean.getOriginalNumber())
                            && bean.getOriginalNumber().contains(keyWord)) {
                        tempList.add(bean);
                    }
                }
            }
            return tempList;
        } else {
            // An empty keyword returns the master list object itself, not a copy.
            return mZCCattleTransitionsList;
        }
    }


    /*******
     * @method onManualBatchTransfer
     * @description 提交批量转栏数据
     * @return void
     **************/
    private void onManualBatchTransfer() {
        // The old pen is sent by id and the new pen by name, matching how each was picked.
        BatchResaleSubmitData submitData = new BatchResaleSubmitData();
        submitData.setFarmId(mFarmId);
        submitData.setOldHouseId(mZCHouseId);
        submitData.setOldColumnId(mZCColumnId);
        submitData.setNewHouseId(mZRHouseId);
        submitData.setNewColumnName(mZRColumnName);
        // Mark ids come from the destination adapter, so only animals that passed the next-step
        // check are moved.
        submitData.setMarkIds(mZRTransitionsAdapter.onGetSelectMarkIdList());

        // This is the network call. Both results run on the observer built with _mActivity and
        // touch the views directly.
        EnterpriseSideRequestUtils.onManualBatchTransfer(_mActivity, submitData, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object result) {
                // 提交成功，恢复到转出页面并清空数据
                llZRContentLayout.setVisibility(View.GONE);
                llZRBottomLayout.setVisibility(View.GONE);
                llZCContentLayout.setVisibility(View.VISIBLE);
                onClearInputDate();
                onShowSearchLabelLayout(false);
                // onClearInputDate has just erased mFarmId. Re-reading the farm list puts it back
                // when the user has only one farm.
                getUserFarmList();
                ZhoRonToast.getInstance().showCenterImage("转入成功", R.drawable.icon_management_transfer_success);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure the page stays on the destination step with all choices kept, so
                // submit can be retried.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /*******
     * @method onClearInputDate
     * @description 清空输入框
     * @return void
     **************/
    private void onClearInputDate() {
        // Resets both steps' ids and labels and returns control to the source step. The sort
        // counters and their arrows are left unchanged.
        mFarmId = "";
        mZCHouseId = "";
        mZCHouseName = "";
        mZCColumnId = "";
        mZCColumnName = "";
        mZRHouseId = "";
        mZRColumnName = "";
        mEditRollOutFarm.setText("");
        tvRollOutBreed.setText("");
        tvRollOutColumn.setText("");
        tvZRBreedName.setText("");
        tvZRColumnName.setText("");
        tvTotalAnimalEarNumber.setText("");
        // A fresh list replaces the master list instead of clearing the old one, and the adapter
        // is handed the new list.
        mZCCattleTransitionsList = new ArrayList<>();
        mZCTransitionsAdapter.setNewData(mZCCattleTransitionsList);
        isClickNextStep = false;
    }

    /*******
     * @method onGetTransitionHandList
     * @description 根据栋舍，栏 id 获取所有的耳标信息
     * @return void
     **************/
    private void onGetTransitionHandList() {
        // Loads the animals in the chosen source house and pen and converts each one into a list
        // row. Every row starts checked, so all animals are selected by default.
        EnterpriseSideRequestUtils.getPlaceAnimal(_mActivity, mZCHouseId, mZCColumnId, new MyObserver<List<TransferAnimalBean>>(_mActivity) {
            @Override
            public void onSuccess(List<TransferAnimalBean> animalBeans) {
                // A null response is ignored and leaves the previous list and counts as they were.
                if (animalBeans != null) {
                    int totalSize = animalBeans.size();
                    tvTotalAnimalEarNumber.setText("全部数量" + totalSize + "头");
                    // The count is set from the response size before the rows are built, since
                    // every row starts checked.
                    isSelectAllLabel = true;
                    onSetSelectLayoutStatus(totalSize);
                    // Cleared in place because the adapter may hold this same list object from an
                    // earlier setNewData call.
                    mZCCattleTransitionsList.clear();
                    for (TransferAnimalBean transferAnimalBean : animalBeans) {
                        CattleTransitionsBean transitionsBean = new CattleTransitionsBean();
                        // 耳标号
                        transitionsBean.setLabelNumber(transferAnimalBean.getLabelNumber());
                        // Label numbers are parsed for the numeric sort. A label that is not a
                        // decimal long makes parseLong throw inside this callback.
                        transitionsBean.setLongLabelNumber(Long.parseLong(transferAnimalBean.getLabelNumber()));
                        // 耳标类型
                        transitionsBean.setTypeConfName(transferAnimalBean.getTypeConfName());
                        // 品种
                        transitionsBean.setBreedName(transferAnimalBean.getBreedName());
                        // A missing original number is stored as "" so that the string sort and
                        // the search can treat every row alike.
                        transitionsBean.setOriginalNumber(TextUtils.isEmpty(transferAnimalBean.getOriginalNumber()) ?
                                "" : transferAnimalBean.getOriginalNumber());
                        transitionsBean.setMarkId(transferAnimalBean.getId());
                        transitionsBean.setSelect(true);
                        mZCCattleTransitionsList.add(transitionsBean);
                    }
                    mZCTransitionsAdapter.setNewData(mZCCattleTransitionsList);
                    // With no animals in the pen, the search and select bars stay hidden and the
                    // empty view is shown instead.
                    if (mZCTransitionsAdapter.getData().isEmpty()) {
                        // 当前外层的list为空，隐藏搜索耳标的布局
                        onShowSearchLabelLayout(false);
                        onSetEmptyViewByStatus();
                    } else {
                        onShowSearchLabelLayout(true);
                    }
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

    /*******
     * @method onSetSelectLayoutStatus
     * @description 设置选中相关的布局
     * @param selectNumber 已选数量
     * @return void
     **************/
    private void onSetSelectLayoutStatus(int selectNumber) {
        // The left icon shows checked or unchecked from isSelectAllLabel, independent of the count
        // passed in.
        ZhoDrawableUtils.setLeftResource(_mActivity, tvSelectAll, isSelectAllLabel, 6,
                R.drawable.icon_common_cb_check,
                R.drawable.icon_common_cb_uncheck);
        // For a count of 5 the text reads "已选数量5头".
        tvSelectNumber.setText("已选数量" + selectNumber + "头");
    }

    /*******
     * @method onSetEmptyViewByStatus
     * @description 列表为空时，设置的内容
     * @return void
     **************/
    private void onSetEmptyViewByStatus() {
        // Builds a new EmptyView with a fixed height of 350 dp each time this runs.
        EmptyView emptyView = new EmptyView(_mActivity);
        emptyView.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        ImageView ivHitImage = emptyView.findViewById(R.id.ivHitImage);
        TextView tvHitText = emptyView.findViewById(R.id.tvHitText);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(350)));
        // The adapter's data is emptied as well, so the empty view is what the user sees even when
        // the master list still holds animals.
        mZCTransitionsAdapter.setNewData(new ArrayList<>());
        mZCTransitionsAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onTouchActionUp() {
        // A touch means the user is about to choose, so any text changes that follow count as
        // typing.
        isSelectFarm = false; // 不是选择的养殖场名称
        KeyboardUtils.hideSoftInput(_mActivity);
        String content = mEditRollOutFarm.getText().toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // 显示包含所有的养殖场名称列表
        onShowChooseFarmDialog(true, true, mFarmList, content);
    }

    @Override
    public void onAfterTextChanged(String keyWord) {
        // Skipped while the text was set by code, either from a single farm or from a pick in the
        // popup.
        if (!isSelectFarm) {
            if (!TextUtils.isEmpty(keyWord)) {
                // 获取模糊搜索的list
                List<FarmBean> mSearchFarmList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, keyWord);
                if (!mSearchFarmList.isEmpty()) {
                    // 模糊搜索的集合不为空
                    onShowChooseFarmDialog(true, false, mSearchFarmList, keyWord);
                } else {
                    // 模糊搜索无养殖场列表
                    onShowChooseFarmDialog(false, false, null, keyWord);
                }
            } else {
                // 输入文本为空
                onShowChooseFarmDialog(true, true, mFarmList, "");
            }
        }
    }

    @Override
    public void onClearText() {
        // Clearing the farm name resets both steps and hides the source search area, as if no farm
        // was ever chosen.
        onClearInputDate();
        onShowSearchLabelLayout(false);
    }

    /*******
     * @method onShowChooseFarmDialog
     * @description 养殖场名称输入框，自定义的养殖场显示信息列表
     * @param showEditLayout true-- 展示，false--不展示
     * @param noSearchForFarmList true--未过滤的养殖场列表，false--模糊搜索的
     * @param mSearchFarmList 过滤后的养殖场列表或者所有的养殖场列表
     * @param keyWord 当前输入框的文本内容
     * @return void
     **************/
    private void onShowChooseFarmDialog(boolean showEditLayout, boolean noSearchForFarmList, List<FarmBean> mSearchFarmList, String keyWord) {
        // showEditLayout true opens the list popup. False uses the two-argument constructor, which
        // is used when the fuzzy search found no farm.
        if (showEditLayout) {
            ChooseCattleFarmPopWindow chooseCattleFarmPopWindow = new ChooseCattleFarmPopWindow(_mActivity,
                    noSearchForFarmList,
                    mSearchFarmList,
                    keyWord,
                    llZCFarmLayout,
                    (position, item) -> {
                        // Marked before setText so that onAfterTextChanged ignores the name
                        // written below.
                        isSelectFarm = true; // 当前通过点击事件修改的文本
                        if (item != null) {
                            mFarmId = item.getId();
                            mEditRollOutFarm.setText(item.getName());
                            // 光标定位到文本的末尾
                            mEditRollOutFarm.setSelection(item.getName().length());
                            // 清空全局数据
                            mZCHouseId = "";
                            mZCColumnId = "";
                            tvRollOutBreed.setText("");
                            tvRollOutColumn.setText("");
                            List<CattleTransitionsBean> mSearchCattleTransitionList = mZCTransitionsAdapter.getData();
                            mSearchCattleTransitionList.clear();
                            mZCCattleTransitionsList.clear();
                            mZCTransitionsAdapter.notifyDataSetChanged();
                            // Hides the destination bar in case the farm changed while the
                            // destination step was showing.
                            llZRBottomLayout.setVisibility(View.GONE);
                        }
                    });
        } else {
            ChooseCattleFarmPopWindow chooseCattleFarmPopWindow = new ChooseCattleFarmPopWindow(_mActivity, llZCFarmLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放工具类相关的内存
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
    }
}
