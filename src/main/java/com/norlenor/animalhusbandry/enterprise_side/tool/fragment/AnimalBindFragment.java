/*
 * A fragment that lets a user bind ear tags to animals of one type on a farm and submit them. The
 * user picks a farm, breed variety and type, and for scale farms a breeding house and a column
 * from a paged grid, then fills one list item per animal. The list's header holds the farm, breed,
 * column and age/weight fields, and its footer holds the button that adds the next item.
 * mAnimalBindModel, mLastColumnId, mFarmId and isScaleFarm are shared by every step, and drafts
 * are stored locally per user mobile, animal type and column so they can be restored. Submitting
 * confirms in a dialog, uploads pending photos, posts the data, then either deletes the draft or
 * writes each returned error back onto the stored items and reloads them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.oss.OssUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.db.AnimalBindModel;
import com.norlenor.animalhusbandry.db.AnimalColumnInfo;
import com.norlenor.animalhusbandry.db.AnimalItemInfo;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.ear_registration.EarTagBindActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.AnimalEarBindAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BreedingPenListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnColumnItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.EarUploadDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingPenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AnimalColorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.FarmLocation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.ScaleAnimalTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitAnimalItem;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitCollectiveFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitEarTagError;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleColumnData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the farm search box's listener, the column grid's click listener and the ear tag
 * adapter's per-item callback listener, so every user edit ends up in one of the methods below.
 */
public class AnimalBindFragment extends BaseFragment implements FarmSearchEditText.OnSearchEditListener, OnColumnItemClickListener, AnimalEarBindAdapter.OnBindButtonClickListener {

    /**
     * Set only by the farm list callback when exactly one farm is reported; while true, clearing
     * the form keeps the farm id and name.
     */
    private boolean isOnlyHaveOneFarm;
    /**
     * True once a farm is chosen or restored from the cache. While true, onAfterTextChanged
     * ignores text changes, so writing the farm name into the search box does not open the search
     * popup again. A touch on the box sets it back to false.
     */
    private boolean isChooseFarm;
    /**
     * Comes from a farm's company breed type (1 means true) or from a cached model. It decides
     * whether the breeding house row is shown, and it is copied into the model on save, where the
     * submit path reads it.
     */
    private boolean isScaleFarm;
    /**
     * Set after a successful submit so onStop no longer writes the deleted draft back to the
     * database.
     */
    private boolean isRegisterSuccess;
    /**
     * Id of the column whose items are on screen. It starts at 1, goes back to 1 on a farm change,
     * and on a column click it changes only after the old column has been saved under it.
     */
    private int mLastColumnId = 1;
    /**
     * An empty value means no farm is chosen; isSelectFarm checks it before any picker opens.
     */
    private String mFarmId;
    private String mAnimalType;
    private ImageView ivLastPage, ivNextPage;
    /**
     * In-memory draft of the farm-level fields (farm, breed, type, house, location, age and
     * weight). onSaveFarmAndColumnInputData persists it and both submit paths build their payload
     * from it.
     */
    private AnimalBindModel mAnimalBindModel;
    private RecyclerView mColumnRecycler, mAnimalRecycler;
    private BreedingPenListAdapter mAnimalColumnAdapter;
    private TextView tvRegistrationNumber, tvAnimalVarieties, tvAnimalCategory, tvSelectBreedingHouses;
    private LinearLayout llAnimalHouseRootLayout;
    private AnimalEarBindAdapter mAnimalEarBindAdapter;

    private LinearLayoutManager mLinearLayoutManager;
    private ClearEditText mEditCattleYear, mEditCattleMonth, mEditCattleWeight;
    private FarmSearchEditText mFarmEditText;
    private List<FarmBean> mFarmList = new ArrayList<>();
    private View mAnimalBindTopView;
    private ConstraintLayout clAnimalBindBottomLayout;
    private ShapeTextView tvRegisterAnimalNext;
    /**
     * Adapter item count as of the last reload, add or delete. The next-item check uses it, and
     * the footer text depends on whether it is zero.
     */
    private int mInputAnimalItemCount;
    /**
     * Last picked wheel positions, so each breed picker reopens at the previous choice.
     */
    private int mAnimalCategoryPosition, mAnimalVarietiesPosition;
    private int mAnimalHousesPosition;
    /**
     * Together with mAnimalType, this is the key for every local query and save. It comes from the
     * login info and may be replaced by a cached model's value.
     */
    private String mUserMobile;
    /**
     * Item that started a QR scan. The scan event handler writes its result here and redraws
     * mClickPosition, so both must be set before scanning.
     */
    private AnimalItemInfo mAnimalItem;
    private int mClickPosition;

    /**
     * Stores the animal type under the "type" argument that initDataHere reads back.
     */
    public static AnimalBindFragment newInstance(String animalType) {
        AnimalBindFragment fragment = new AnimalBindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", animalType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_animal_bind_fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // The animal type must come first, because the first list item, the adapter and every
        // cache query below are built with it. Top, list and bottom views come from the fragment
        // root, while the header and footer are inflated separately and attached to the adapter.
        mAnimalType = getArguments().getString("type");
        mAnimalBindTopView = getView().findViewById(R.id.mAnimalBIndTopView);
        mAnimalRecycler = getView().findViewById(R.id.mAnimalBindRecycler);
        tvRegistrationNumber = getView().findViewById(R.id.tvRegistrationNumber);
        clAnimalBindBottomLayout = getView().findViewById(R.id.clAnimalBindBottomLayout);
        getView().findViewById(R.id.tvCancelCattleData).setOnClickListener(onClickListener);
        getView().findViewById(R.id.tvSaveCattleData).setOnClickListener(onClickListener);
        getView().findViewById(R.id.btnRegisterCattleData).setOnClickListener(onClickListener);
        mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        View view = ViewUtils.layoutId2View(R.layout.include_animal_ear_bind_head_view);
        mFarmEditText = view.findViewById(R.id.mFarmEditText);
        tvAnimalVarieties = view.findViewById(R.id.tvAnimalVarieties);
        tvAnimalCategory = view.findViewById(R.id.tvAnimalCategory);
        llAnimalHouseRootLayout = view.findViewById(R.id.llAnimalHouseRootLayout);
        tvSelectBreedingHouses = view.findViewById(R.id.tvSelectBreedingHouses);
        mColumnRecycler = view.findViewById(R.id.mColumnRecycler);
        ivLastPage = view.findViewById(R.id.ivLastPage);
        ivNextPage = view.findViewById(R.id.ivNextPage);
        mEditCattleYear = view.findViewById(R.id.mEditCattleYear);
        mEditCattleMonth = view.findViewById(R.id.mEditCattleMonth);
        mEditCattleWeight = view.findViewById(R.id.mEditCattleWeight);
        mFarmEditText.setOnSearchEditListener(this);
        tvAnimalVarieties.setOnClickListener(onClickListener);
        tvAnimalCategory.setOnClickListener(onClickListener);
        tvSelectBreedingHouses.setOnClickListener(onClickListener);
        ivLastPage.setOnClickListener(onClickListener);
        ivNextPage.setOnClickListener(onClickListener);
        mLinearLayoutManager = new LinearLayoutManager(_mActivity);
        mAnimalRecycler.setLayoutManager(mLinearLayoutManager);
        mAnimalBindModel = new AnimalBindModel();
        // The list starts with one blank item for this type and user, so the count starts at 1
        // until the cache restore below replaces the items.
        List<AnimalItemInfo> mAnimalItemList = new ArrayList<>();
        mAnimalItemList.add(new AnimalItemInfo(mAnimalType, mUserMobile));
        mInputAnimalItemCount = mAnimalItemList.size();
        mAnimalEarBindAdapter = new AnimalEarBindAdapter(mAnimalItemList, mAnimalType);
        mAnimalRecycler.setAdapter(mAnimalEarBindAdapter);
        mAnimalEarBindAdapter.setOnBindButtonClickListener(this);
        mAnimalEarBindAdapter.addHeaderView(view);

        // Limits for the age (years / months) and weight inputs
        mEditCattleYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        mEditCattleMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});
        mEditCattleWeight.setFilters(new InputFilter[]{new NumberInputFilter(9999)});

        // Hidden until a farm is known to be a scale farm; farm selection and
        // onSetFarmOrBreedDateToViews show the row again when isScaleFarm is true.
        llAnimalHouseRootLayout.setVisibility(View.GONE);

        View footView = ViewUtils.layoutId2View(R.layout.include_animal_ear_bind_five_item_view);
        tvRegisterAnimalNext = footView.findViewById(R.id.tvRegisterAnimalNext);
        tvRegisterAnimalNext.setOnClickListener(onClickListener);
        // The footer is given full width and 80dp of height, converted to pixels.
        footView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80)));
        mAnimalEarBindAdapter.addFooterView(footView);
        // Four columns per grid row. The grid's first list is built for column 1, since
        // mLastColumnId has not changed yet.
        mColumnRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mAnimalColumnAdapter = new BreedingPenListAdapter(_mActivity, AnimalBindEarUtils.getInstance().getChangeColumnList(mLastColumnId));
        mColumnRecycler.setAdapter(mAnimalColumnAdapter);
        mAnimalColumnAdapter.setOnColumnItemClickListener(this);

        // The restore needs both adapters and all header views, so it runs only after they exist.
        // It fills the model, the fields and the list from the cache for this user and type.
        onClearOrGetCacheFarmDataToViews(false);

        // Runs after the restore. If only one farm is reported, its callback then sets that farm
        // over whatever the cache put into the farm fields.
        onGetAnimalFarmList();

        // The same helper is attached to the year, month and weight fields, told apart by 1, 2 and
        // 3, and each call gets the shared model and adapter. They are attached after the restore
        // has written text into these fields.
        AnimalBindEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleYear, 1, mAnimalBindModel, mAnimalEarBindAdapter);
        AnimalBindEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleMonth, 2, mAnimalBindModel, mAnimalEarBindAdapter);
        AnimalBindEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleWeight, 3, mAnimalBindModel, mAnimalEarBindAdapter);
        ((EarTagBindActivity) _mActivity).registerEarTagBindTouchListener(onEventTouchListener);
        // Hides the bottom button bar while the soft keyboard is open (height above zero) and
        // shows it again when the keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, height -> {
            if (clAnimalBindBottomLayout != null) {
                clAnimalBindBottomLayout.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Clears the entered data, or restores the cached farm data into the views.
     */
    private void onClearOrGetCacheFarmDataToViews(boolean isClearFarmData) {
        // The clear branch resets the column grid and the list inputs, refreshes the count and the
        // entered-number label, and drops the farm unless it is the only one. It then redraws the
        // fields, deletes the stored draft and shows a toast.
        if (isClearFarmData) {
            AnimalBindEarUtils.getInstance().onClearColumnData(mAnimalColumnAdapter);
            mInputAnimalItemCount = AnimalBindEarUtils.getInstance().onClearEditViewInputData(mAnimalBindModel, mAnimalEarBindAdapter);
            AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
            // With a single farm the farm stays selected
            if (!isOnlyHaveOneFarm) {
                mFarmId = "";
                mAnimalBindModel.setFarmId("");
                mAnimalBindModel.setFarmName("");
            }
            // Runs after the farm fields are reset, so the search box and house row show the
            // cleared state.
            onSetFarmOrBreedDateToViews();
            // Passes false here, while both successful submit paths pass true.
            AnimalBindEarUtils.getInstance().onDeleteAnimalDataByUserMobile(false, _mActivity, mAnimalType);
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.cancel_successful));
        } else {
            // The restore branch copies the cached model's fields only when it has a farm id.
            // Setting isChooseFarm makes the farm name written to the search box count as a
            // selection, not a search.
            AnimalBindModel animalBindModel = AnimalBindEarUtils.getInstance().queryFarmAnimalDataByUserMobileAndAnimalType(mUserMobile, mAnimalType);
            if (!TextUtils.isEmpty(animalBindModel.getFarmId())) {
                isChooseFarm = true;
                mFarmId = animalBindModel.getFarmId();
                isScaleFarm = animalBindModel.getIsScaleFarm();
                mUserMobile = animalBindModel.getUserMobile();
                mAnimalType = animalBindModel.getAnimalType();
                mAnimalBindModel.setFarmId(mFarmId);
                mAnimalBindModel.setIsScaleFarm(isScaleFarm);
                mAnimalBindModel.setFarmName(animalBindModel.getFarmName());
                mAnimalBindModel.setBreedVarietiesId(animalBindModel.getBreedVarietiesId());
                mAnimalBindModel.setBreedVarieties(animalBindModel.getBreedVarieties());
                mAnimalBindModel.setBreedTypeId(animalBindModel.getBreedTypeId());
                mAnimalBindModel.setBreedTypeName(animalBindModel.getBreedTypeName());
                mAnimalBindModel.setHouseId(animalBindModel.getHouseId());
                mAnimalBindModel.setHouseName(animalBindModel.getHouseName());
            }
            // Set whether or not a cache hit occurred, so later saves and default items carry the
            // user and type.
            mAnimalBindModel.setUserMobile(mUserMobile);
            mAnimalBindModel.setAnimalType(mAnimalType);
            // At start-up this loads column 1, the initial mLastColumnId.
            AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mAnimalType);
            onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
        }
    }

    /**
     * Copies the column's age and weight into the model before redrawing the fields, so the edit
     * texts show this column's values. The list is then rebuilt: stored items if the column has
     * registration data, otherwise a single default item built from the updated model. Finally the
     * count and entered-number label are refreshed for the given column.
     */
    public void onQueryColumnAndAnimalDataToViews(AnimalColumnInfo columnInfo, int columnId) {
        mAnimalBindModel.setYearDays(columnInfo.getYearDays());
        mAnimalBindModel.setMonthDays(columnInfo.getMonthDays());
        mAnimalBindModel.setAnimalWeight(columnInfo.getAnimalWeight());
        onSetFarmOrBreedDateToViews();
        if (columnInfo.getIsRegistrationData()) {
            AnimalBindEarUtils.getInstance().onQueryRecyclerEarDataByMobileToView(mAnimalBindModel, mAnimalEarBindAdapter, columnId);
        } else {
            // The backing list is emptied in place before the default item is added, leaving
            // exactly one item for an unregistered column.
            mAnimalEarBindAdapter.getData().clear();
            AnimalItemInfo animalItemInfo = AnimalBindEarUtils.getInstance().getDefAnimalDayAndWeightItem(mAnimalBindModel, columnId);
            mAnimalEarBindAdapter.addData(animalItemInfo);
        }
        mInputAnimalItemCount = mAnimalEarBindAdapter.getData().size();
        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, columnId, mAnimalEarBindAdapter);
    }

    /**
     * Pushes every model field into its view. The house row follows the field isScaleFarm, not the
     * model's flag, so callers must update isScaleFarm first.
     */
    private void onSetFarmOrBreedDateToViews() {
        mFarmEditText.setText(mAnimalBindModel.getFarmName());
        tvAnimalVarieties.setText(mAnimalBindModel.getBreedVarieties());
        tvAnimalCategory.setText(mAnimalBindModel.getBreedTypeName());
        tvSelectBreedingHouses.setText(mAnimalBindModel.getHouseName());
        mEditCattleYear.setText(mAnimalBindModel.getYearDays());
        mEditCattleMonth.setText(mAnimalBindModel.getMonthDays());
        mEditCattleWeight.setText(mAnimalBindModel.getAnimalWeight());
        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the wheel picker for the breed varieties or the breed type.
     */
    private void onShowCattleBreedTypesDialogView(boolean isBreedVarieties) {
        // Each picker opens at its own last position. Both callbacks go through
        // setCattleBreedDataToView, with onReturnFirstItem reporting position 0.
        int index = isBreedVarieties ? mAnimalVarietiesPosition : mAnimalCategoryPosition;
        ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(isBreedVarieties, _mActivity, index, mAnimalType, new ChooseWheelViewUtils.OnChooseResultListener() {
            @Override
            public void onReturnFirstItem(Object object) {
                setCattleBreedDataToView(isBreedVarieties, 0, object);
            }

            @Override
            public void onWheelSelect(int position, Object object) {
                setCattleBreedDataToView(isBreedVarieties, position, object);
            }
        });

    }

    /**
     * The object's type must match the flag: BreedBean for varieties, TypeBean for types. A null
     * bean still updates the stored position but leaves the model and text as they were, and a
     * null name is stored and shown as an empty string.
     */
    private void setCattleBreedDataToView(boolean isBreedVarieties, int position, Object object) {
        if (isBreedVarieties) {
            mAnimalVarietiesPosition = position;
            BreedBean bean = (BreedBean) object;
            if (bean != null) {
                mAnimalBindModel.setBreedVarietiesId(bean.getId());
                mAnimalBindModel.setBreedVarieties(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                tvAnimalVarieties.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "");
            }
        } else {
            mAnimalCategoryPosition = position;
            TypeBean bean = (TypeBean) object;
            if (bean != null) {
                mAnimalBindModel.setBreedTypeId(bean.getId());
                mAnimalBindModel.setBreedTypeName(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                tvAnimalCategory.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "");
                // The breed type also goes to the helper along with the adapter, so the choice can
                // reach the list items as well as the header.
                AnimalBindEarUtils.getInstance().onSetBreedTypeNameAndId(mAnimalEarBindAdapter, bean.getName(), bean.getId());
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Switches on the ids of the views that initDataHere wires to onClickListener.
        switch (v.getId()) {
            case R.id.ivLastPage:
                // Pages the column grid back or forward from the current column, then updates the
                // arrow icons for the new page.
                AnimalBindEarUtils.getInstance().onChangeColumnPage(false, mLastColumnId, mAnimalColumnAdapter);
                AnimalBindEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                break;
            case R.id.ivNextPage:
                AnimalBindEarUtils.getInstance().onChangeColumnPage(true, mLastColumnId, mAnimalColumnAdapter);
                AnimalBindEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                break;
            case R.id.tvAnimalCategory:
                // The breed, type and house pickers all open only after isSelectFarm accepts
                // mFarmId.
                if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    onShowCattleBreedTypesDialogView(false);
                }
                break;
            case R.id.tvAnimalVarieties:
                if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    onShowCattleBreedTypesDialogView(true);
                }
                break;
            case R.id.btnRegisterCattleData:
                // This is the register button; it saves, validates and then asks for confirmation
                // before anything is sent.
                onStartSaveAndCheckSubmitData();
                break;
            case R.id.tvCancelCattleData:
                // Clearing deletes the stored draft, so it runs only from the dialog's positive
                // button; the negative button does nothing.
                String dialogMessage = StringUtils.getString(R.string.tool_ear_clear_data_dialog);
                DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, dialogMessage, new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        onClearOrGetCacheFarmDataToViews(true);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
                break;
            case R.id.tvSaveCattleData:
                // Passing true makes the save show the missing-farm or success toast.
                onSaveFarmAndColumnInputData(true, mLastColumnId);
                break;
            case R.id.tvSelectBreedingHouses:
                if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    // Both callbacks set the house name and id into the model and the text view.
                    // Only a selection from the wheel updates mAnimalHousesPosition, so adding a
                    // new house leaves the stored position as it was.
                    ChooseWheelViewUtils.getInstance().getBreedingHouse(_mActivity, mFarmId, mAnimalHousesPosition, new ChooseWheelViewUtils.OnFarmHouseSelectListener() {
                        @Override
                        public void onFarmHouseSelect(int position, BreedingHouse breedingHouse) {
                            mAnimalHousesPosition = position;
                            mAnimalBindModel.setHouseName(breedingHouse.getPlaceName());
                            mAnimalBindModel.setHouseId(breedingHouse.getId());
                            tvSelectBreedingHouses.setText(breedingHouse.getPlaceName());
                        }

                        @Override
                        public void onAddBreedingHouse(BreedingHouse breedingHouse) {
                            mAnimalBindModel.setHouseName(breedingHouse.getPlaceName());
                            mAnimalBindModel.setHouseId(breedingHouse.getId());
                            tvSelectBreedingHouses.setText(breedingHouse.getPlaceName());
                        }
                    });
                }
                break;
            case R.id.tvRegisterAnimalNext:
                // Adds an item only when the helper accepts the last item for the current count.
                // The current column is saved first, then a default item built from the model is
                // appended and the count, label and footer text are refreshed.
                if (AnimalBindEarUtils.getInstance().onLastItemIsInputLabel(mAnimalEarBindAdapter, mInputAnimalItemCount)) {
                    onSaveColumnAndEarTagList(mLastColumnId);
                    AnimalItemInfo smalChildInfo = AnimalBindEarUtils.getInstance().getDefAnimalDayAndWeightItem(mAnimalBindModel, mLastColumnId);
                    mAnimalEarBindAdapter.addData(smalChildInfo);
                    mInputAnimalItemCount = mAnimalEarBindAdapter.getData().size();
                    AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
                    tvRegisterAnimalNext.setText(StringUtils.getString(mInputAnimalItemCount > 0 ? R.string.register_next : R.string.manually_register_ear_tags));
                }
                break;
        }
    }

    /**
     * Saves the current input, then confirms and submits the binding data.
     */
    private void onStartSaveAndCheckSubmitData() {
        onSaveFarmAndColumnInputData(false, mLastColumnId);
        if (AnimalBindEarUtils.getInstance().onCheckSubmitBindData(mAnimalBindModel)) {
            EarUploadDialog earUploadDialog = new EarUploadDialog(_mActivity, mAnimalBindModel.getIsScaleFarm());
            String farmName = mAnimalBindModel.getFarmName();
            if (mAnimalBindModel.getIsScaleFarm()) {
                String houseName = mAnimalBindModel.getHouseName();
                String columnNames = AnimalBindEarUtils.getInstance().getInputColumnName(mUserMobile, mAnimalType);
                int earTagNumbers = AnimalBindEarUtils.getInstance().getInputAnimalTagCount(mUserMobile, mAnimalType);
                earUploadDialog.setEarUploadDate(farmName, houseName, columnNames, String.valueOf(earTagNumbers));
            } else {
                int columnEarTagCount = AnimalBindEarUtils.getInstance().queryAnimalItemListByMobileAndColumnId(mUserMobile, mLastColumnId, mAnimalType).size();
                earUploadDialog.setEarUploadDate(farmName, "", "", String.valueOf(columnEarTagCount));
            }
            earUploadDialog.show();
            earUploadDialog.setOnItemClickListener(new EarUploadDialog.onItemClickListener() {
                @Override
                public void onConfirm() {
                    if (NetworkUtils.isConnected()) {
                        if (mAnimalBindModel.getIsScaleFarm()) {
                            onSubmitScaleCultivationBindData();
                        } else {
                            onSubmitCollectiveBindData();
                        }
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.common_network_error));
                    }
                }
            });
        }
    }

    /**
     * Submits the binding data of a scale farm.
     */
    public void onSubmitScaleCultivationBindData() {
        SubmitScaleFarmData data = new SubmitScaleFarmData();
        data.farmId = mAnimalBindModel.getFarmId();
        data.houseId = mAnimalBindModel.getHouseId();
        data.houseName = mAnimalBindModel.getHouseName();
        data.typeConfId = mAnimalBindModel.getBreedTypeId();
        data.typeConfName = mAnimalBindModel.getBreedTypeName();
        data.breedName = mAnimalBindModel.getBreedVarieties();
        data.breedId = mAnimalBindModel.getBreedVarietiesId();
        data.latitude = String.valueOf(mAnimalBindModel.getLatitude());
        data.longitude = String.valueOf(mAnimalBindModel.getLongitude());
        List<SubmitScaleColumnData> scaleBreedingList = AnimalBindEarUtils.getInstance().onGetLargeScaleFarmBreedingSubmitAnimalList(mUserMobile, mAnimalType);
        // Items whose photos are not uploaded yet
        List<ScaleAnimalTagList> scaleList = AnimalBindEarUtils.getInstance().onCheckScaleCultivationUploadOssFinish(scaleBreedingList);
        if (scaleList.isEmpty()) {
            data.placeLabelPictureEntities = scaleBreedingList;
            onSubmitScaleCultivationBindData(false, data);
        } else {
            onUploadScaleCultivationAnimalPhoto(scaleList, data);
        }
    }

    /**
     * Uploads the pending photos of a scale farm, then submits the data.
     */
    public void onUploadScaleCultivationAnimalPhoto(List<ScaleAnimalTagList> scaleList, SubmitScaleFarmData data) {
        // Each successful upload writes its image URL into the stored item matched by column name
        // and tag number. This is why the list is read again from the database before it is sent.
        ChooseOrUploadUtils.getInstance().onScaleUploadAnimalMultiple(_mActivity, scaleList, new OssUploadUtils.OnAnimalMultipleUploadListener() {
            @Override
            public void onUploadSuccess(String tableName, String eartagNumber, String imageUrl) {
                DaoManagerUtils.updateAnimalItemByColumnNameAndLabelNumber(mUserMobile, mAnimalType, tableName, eartagNumber, imageUrl);
            }

            @Override
            public void onUploadComplete(boolean isComplete) {
                // Sends the data only when the upload batch reports completion. Otherwise it shows
                // a toast and sends nothing.
                if (isComplete) {
                    onSubmitScaleCultivationBindData(true, data);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Failed_upload_local_image_to_server));
                }
            }
        });
    }

    /**
     * When true, the list is re-read so it carries the newly uploaded URLs; when false, the caller
     * has already attached it. On failure an error dialog is shown, and on success the draft is
     * deleted.
     */
    private void onSubmitScaleCultivationBindData(boolean isUploadAnimalImg, SubmitScaleFarmData data) {
        if (isUploadAnimalImg) {
            data.placeLabelPictureEntities = AnimalBindEarUtils.getInstance().onGetLargeScaleFarmBreedingSubmitAnimalList(mUserMobile, mAnimalType);
        }
        AnimalBindEarUtils.getInstance().submitScaleCultivationBindData(_mActivity, data, new AnimalBindEarUtils.OnSubmitScaleCultivationListener() {
            @Override
            public void onSubmitScaleResult(boolean isSubmitSuccess, List<EarErrorBean> mEarBeanList) {
                if (!isSubmitSuccess) {
                    // The error dialog only stores the errors when it is dismissed. Each returned
                    // column name and tag number picks the stored item that receives the error
                    // message, and then the current column is reloaded so the messages appear. For
                    // example, two columns with one rejected tag each lead to two database updates
                    // before one reload.
                    AnimalBindEarUtils.getInstance().onShowErrorEarTagDialog(_mActivity, mEarBeanList, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dialog.cancel();
                            // Store the error message of each rejected ear tag
                            if (!mEarBeanList.isEmpty()) {
                                for (int i = 0; i < mEarBeanList.size(); i++) {
                                    String tableName = mEarBeanList.get(i).getColumnName();
                                    List<EarErrorLabel> errorList = mEarBeanList.get(i).getLabelCheckList();
                                    if (!errorList.isEmpty()) {
                                        for (int j = 0; j < errorList.size(); j++) {
                                            String eartagNumber = errorList.get(j).getLabelNumber();
                                            String errorMsg = errorList.get(j).getErrorMessage();
                                            DaoManagerUtils.onUpdateAnimalItemErrorMsg(mUserMobile, mAnimalType, tableName, eartagNumber, errorMsg);

                                        }
                                    }

                                }
                            }
                            AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mAnimalType);
                            onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
                        }
                    });
                } else {
                    // Set before the draft is deleted, so a later onStop does not save the emptied
                    // screen back.
                    isRegisterSuccess = true;
                    AnimalBindEarUtils.getInstance().onDeleteAnimalDataByUserMobile(isRegisterSuccess, _mActivity, mAnimalType);
                }
            }
        });
    }

    /**
     * Submits the binding data of a non-scale farm.
     */
    public void onSubmitCollectiveBindData() {
        SubmitCollectiveFarmData data = new SubmitCollectiveFarmData();
        data.farmId = mAnimalBindModel.getFarmId();
        data.breedName = mAnimalBindModel.getBreedVarieties();
        data.breedId = mAnimalBindModel.getBreedVarietiesId();
        data.latitude = String.valueOf(mAnimalBindModel.getLatitude());
        data.longitude = String.valueOf(mAnimalBindModel.getLongitude());
        List<SubmitAnimalItem> smallBreedingList = AnimalBindEarUtils.getInstance().onGetOffScaleFarmSubmitAnimalList(mUserMobile, mLastColumnId, mAnimalType);
        // Items whose photos are not uploaded yet
        List<SubmitAnimalItem> animalItemList = AnimalBindEarUtils.getInstance().onCheckCollectiveUploadOssFinish(smallBreedingList);
        if (animalItemList.isEmpty()) {
            data.animalMarkItemList = smallBreedingList;
            onSubmitAnimalDataList(false, data);
        } else {
            onUploadAnimalPhoto(animalItemList, data);
        }
    }

    /**
     * The list is re-read from the database only after an upload, for the same reason as the scale
     * path.
     */
    private void onSubmitAnimalDataList(boolean isUploadAnimalImg, SubmitCollectiveFarmData data) {
        if (isUploadAnimalImg) {
            data.animalMarkItemList = AnimalBindEarUtils.getInstance().onGetOffScaleFarmSubmitAnimalList(mUserMobile, mLastColumnId, mAnimalType);
        }
        AnimalBindEarUtils.getInstance().submitCollectiveBindData(_mActivity, data, new AnimalBindEarUtils.OnSubmitCattleBindDataListener() {
            @Override
            public void onSubmitDataResult(boolean isSubmitSuccess, List<SubmitEarTagError> errorList) {
                // The returned errors carry only a tag number and a message, so every error is
                // stored under the current column's name. The column is reloaded even when the
                // error list is empty.
                if (!isSubmitSuccess) {
                    if (!errorList.isEmpty()) {
                        String tableName = AnimalBindEarUtils.getInstance().getColumnName(mLastColumnId);
                        for (SubmitEarTagError item : errorList) {
                            String eartagNumber = item.getErrNumber();
                            String errorMsg = item.getErrMsg();
                            DaoManagerUtils.onUpdateAnimalItemErrorMsg(mUserMobile, mAnimalType, tableName, eartagNumber, errorMsg);
                        }
                    }
                    AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mAnimalType);
                    onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
                } else {
                    isRegisterSuccess = true;
                    AnimalBindEarUtils.getInstance().onDeleteAnimalDataByUserMobile(isRegisterSuccess, _mActivity, mAnimalType);
                }

            }
        });
    }

    public void onUploadAnimalPhoto(List<SubmitAnimalItem> animalItemList, SubmitCollectiveFarmData data) {
        ChooseOrUploadUtils.getInstance().onUploadAnimalMultiple(_mActivity, animalItemList, new OssUploadUtils.OnAnimalMultipleUploadListener() {
            @Override
            public void onUploadSuccess(String columnName, String number, String imageUrl) {
                // Matches the stored item by the current column id and tag number; the reported
                // column name is not used here.
                DaoManagerUtils.updateAnimalItemByColumnIdAndLabelNumber(mUserMobile, mAnimalType, mLastColumnId, number, imageUrl);
            }

            @Override
            public void onUploadComplete(boolean isComplete) {
                if (isComplete) {
                    onSubmitAnimalDataList(true, data);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Failed_upload_local_image_to_server));
                }
            }
        });
    }

    /**
     * With isKeyWord the popup gets a list and a selection callback. Without it, the popup is
     * built with only the anchor and true, for the case where no farm matches the search.
     */
    private void onShowChooseFarmDialog(boolean isKeyWord, boolean isTouch, List<FarmBean> farmList, String key) {
        if (isKeyWord) {
            new ChooseCattleFarmPopWindow(_mActivity, mAnimalBindTopView, farmList, isTouch, key, (id, bean) -> {
                // On selection the house is cleared and the current column is saved before
                // mLastColumnId goes back to 1, so the old column's items are stored under their
                // own id.
                isChooseFarm = true;
                mAnimalBindModel.setHouseName("");
                mAnimalBindModel.setHouseId("");
                tvSelectBreedingHouses.setText("");
                onSaveColumnAndEarTagList(mLastColumnId);
                mLastColumnId = 1;
                // For example, a company breed type of 1 gives isScaleFarm true. This flag sets
                // the house row and onSetFarmNameDataToView below, and a cached model may then
                // replace it.
                isScaleFarm = 1 == bean.getCompanyBreedType();
                AnimalBindEarUtils.getInstance().onClearColumnData(mAnimalColumnAdapter);
                AnimalBindEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
                // If this farm has a cached model, its farm name, house and scale flag are used.
                // Its own flag reaches the views through onQueryColumnAndAnimalDataToViews, which
                // redraws the house row. Without a cache, the picked farm's id and name are used
                // with column 1's stored data.
                AnimalBindModel model = AnimalBindEarUtils.getInstance().queryAnimalBindModelByFarmId(mUserMobile, bean.getId(), mAnimalType);
                if (!TextUtils.isEmpty(model.getFarmId())) {
                    ZhoLogUtils.i(model.getFarmName() + " \u6709\u7f13\u5b58\u6570\u636e");
                    onSetFarmNameDataToView(model.getFarmId(), model.getFarmName());
                    mAnimalBindModel.setHouseId(model.getHouseId());
                    mAnimalBindModel.setHouseName(model.getHouseName());
                    tvSelectBreedingHouses.setText(model.getHouseName());
                    isScaleFarm = model.getIsScaleFarm();
                    AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mAnimalType);
                    onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
                } else {
                    ZhoLogUtils.i(bean.getName() + " \u6ca1\u6709\u7f13\u5b58\u6570\u636e");
                    onSetFarmNameDataToView(bean.getId(), bean.getName());
                    onQueryColumnAndAnimalDataToViews(AnimalBindEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mAnimalType), mLastColumnId);
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(_mActivity, mAnimalBindTopView, true);
        }
    }

    /**
     * Writes the id to both the field and the model, shows the name and puts the cursor at its
     * end; farmName must not be null. The house row follows the current isScaleFarm.
     */
    private void onSetFarmNameDataToView(String farmId, String farmName) {
        this.mFarmId = farmId;
        mAnimalBindModel.setFarmId(farmId);
        mAnimalBindModel.setFarmName(farmName);
        mFarmEditText.setText(farmName);
        mFarmEditText.setSelection(farmName.length());
        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the farm list; a single farm is selected and locked directly.
     */
    private void onGetAnimalFarmList() {
        // Called at start-up and on every touch of the search box. A single farm is selected and
        // the search box is disabled. Otherwise the list is kept for searching.
        AnimalBindEarUtils.getInstance().onGetAnimalFarmList(_mActivity, mAnimalType, new AnimalBindEarUtils.OnGetFarmListResultListener() {
            @Override
            public void onCheckFarmStatusAndReturnList(boolean isOnlyHaveOneFarm, FarmBean farmBean, List<FarmBean> farmList) {
                if (isOnlyHaveOneFarm) {
                    // Needs the qualified this because the callback parameter has the same name as
                    // the field.
                    AnimalBindFragment.this.isOnlyHaveOneFarm = true;
                    isChooseFarm = true;
                    isScaleFarm = 1 == farmBean.getCompanyBreedType();
                    onSetFarmNameDataToView(farmBean.getId(), farmBean.getName());
                    mFarmEditText.setEnabled(false);
                    mFarmEditText.setHasFocus(false);
                    mFarmEditText.setCursorVisible(false);
                } else {
                    mFarmList = farmList;
                }
            }
        });
    }

    @Override
    public void onTouchActionUp() {
        // Resets isChooseFarm so typing searches again and asks for the farm list again. It then
        // hides the keyboard and opens the popup with mFarmList as it stands when this line runs,
        // using the current text as the key.
        isChooseFarm = false;
        onGetAnimalFarmList();
        KeyboardUtils.hideSoftInput(_mActivity);
        String key = mFarmEditText.getText().toString();
        key = TextUtils.isEmpty(key) ? "" : key;
        onShowChooseFarmDialog(true, true, mFarmList, key);
    }

    @Override
    public void onAfterTextChanged(String key) {
        // Searches only while no farm is chosen and the text is not empty. For example, a key
        // matching two farms opens the popup with those two, while a key matching none opens the
        // list-less popup.
        if (!isChooseFarm) {
            if (!TextUtils.isEmpty(key)) {
                List<FarmBean> tempList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, key);
                if (!tempList.isEmpty()) {
                    onShowChooseFarmDialog(true, false, tempList, key);
                } else {
                    onShowChooseFarmDialog(false, false, null, key);
                }

            }
        }
    }

    @Override
    public void onClearText() {
        // Only the id and text are cleared. The model keeps its old farm fields, and later saves
        // skip the farm model while mFarmId is empty.
        mFarmId = "";
        mFarmEditText.setText("");
    }

    public void onSaveFarmAndColumnInputData(boolean isClickSaveButton, int columnId) {
        // For example, an empty farm with isInput true after a click on Save shows a warning and
        // saves nothing. The farm model is saved only when a farm is set, using the current
        // location and the trimmed field texts. The column is saved only when the helper returned
        // false, and the success toast appears only for a click on Save.
        boolean isInput = AnimalBindEarUtils.getInstance().onCheckEarRecyclerHaveInputLabel(mAnimalEarBindAdapter);
        if (TextUtils.isEmpty(mFarmId) && isInput && isClickSaveButton) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_select_farm_or_input_ear_tag));
            return;
        }
        if (!TextUtils.isEmpty(mFarmId)) {
            FarmLocation location = AnimalBindEarUtils.getInstance().getFarmLocation();
            mAnimalBindModel.setFarmId(mFarmId);
            mAnimalBindModel.setUserMobile(mUserMobile);
            mAnimalBindModel.setAnimalType(mAnimalType);
            mAnimalBindModel.setIsScaleFarm(isScaleFarm);
            mAnimalBindModel.setLatitude(location.getLatitude());
            mAnimalBindModel.setLongitude(location.getLongitude());
            mAnimalBindModel.setFarmName(mFarmEditText.getText().toString().trim());
            mAnimalBindModel.setYearDays(mEditCattleYear.getText().toString().trim());
            mAnimalBindModel.setMonthDays(mEditCattleMonth.getText().toString().trim());
            mAnimalBindModel.setAnimalWeight(mEditCattleWeight.getText().toString().trim());
            DaoManagerUtils.insertAnimalModelByFarmId(mAnimalBindModel);
        }
        if (!isInput) {
            onSaveColumnAndEarTagList(columnId);
        }
        if (isClickSaveButton) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.save_successful));
        }
    }

    private void onSaveColumnAndEarTagList(int columnId) {
        // Builds the column row from the user, type, id, the helper's column name and the trimmed
        // age and weight fields.
        AnimalColumnInfo columnInfo = new AnimalColumnInfo();
        columnInfo.setUserMobile(mUserMobile);
        columnInfo.setAnimalType(mAnimalType);
        columnInfo.setColumnId(columnId);
        columnInfo.setColumnName(AnimalBindEarUtils.getInstance().getColumnName(columnId));
        columnInfo.setYearDays(mEditCattleYear.getText().toString().trim());
        columnInfo.setMonthDays(mEditCattleMonth.getText().toString().trim());
        columnInfo.setAnimalWeight(mEditCattleWeight.getText().toString().trim());
        // Marking the column as registered makes the next load of this column take the
        // stored-items branch of onQueryColumnAndAnimalDataToViews rather than start from a
        // default item.
        columnInfo.setIsRegistrationData(true);
        DaoManagerUtils.insertOrUpdateAnimalColumnInfo(columnInfo);
        // Stores the adapter's items under this column after the column row itself.
        AnimalBindEarUtils.getInstance().insertRecyclerEarDataToColumn(columnInfo, mAnimalEarBindAdapter);

    }

    @Override
    public void onColumnItemClick(int position, BreedingPenList breedingPenList) {
        // Marks the clicked column in the grid before the data for it is loaded.
        AnimalBindEarUtils.getInstance().onSetColumnDataStatus(mAnimalColumnAdapter, position);
        // Save the current column before switching
        onSaveFarmAndColumnInputData(false, mLastColumnId);
        AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, breedingPenList.getColumnId(), mAnimalType);
        onQueryColumnAndAnimalDataToViews(columnInfo, breedingPenList.getColumnId());
        // Updated last, because the save above must still see the previous column id.
        mLastColumnId = breedingPenList.getColumnId();
    }

    @Override
    public void onDeleteEarTag(int position, AnimalItemInfo animalItemInfo) {
        // The helper removes the item and returns the new count, which drives the label and footer
        // text.
        mInputAnimalItemCount = AnimalBindEarUtils.getInstance().onDeleteAnimalTag(position, animalItemInfo, mAnimalEarBindAdapter);
        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
        mAnimalEarBindAdapter.notifyDataSetChanged();
        // The stored copy is deleted by key id only when the deleted item had a tag number and the
        // query returns an item that has one too.
        if (!TextUtils.isEmpty(animalItemInfo.getLabelNumber())) {
            AnimalItemInfo item = AnimalBindEarUtils.getInstance().queryAnimalEarTagByMobileAndColumnIdAndAnimalType(mUserMobile, mAnimalType, mLastColumnId, animalItemInfo.getLabelNumber());
            if (!TextUtils.isEmpty(item.getLabelNumber())) {
                DaoManagerUtils.onDeleteAnimalItemByKeyId(item.getId());
            }
        }
        tvRegisterAnimalNext.setText(StringUtils.getString(mInputAnimalItemCount == 0 ? R.string.manually_register_ear_tags : R.string.register_next));
    }

    @Override
    public void onGetAnimalLabel(int position, String eartag, AnimalItemInfo animalItemInfo) {
        // A new tag is checked for duplicates with the flag false. A duplicate leaves the item's
        // tag empty and shows a toast. An empty tag changes nothing, but the entered-number label
        // is still refreshed.
        if (!TextUtils.isEmpty(eartag)) {
            if (!AnimalBindEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, eartag, false)) {
                animalItemInfo.setLabelNumber(eartag);
            } else {
                animalItemInfo.setLabelNumber("");
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.The_same_ear_label_cannot_be_entered));
            }
            mAnimalEarBindAdapter.notifyItemChanged(position);
        }
        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
    }

    @Override
    public void onGetOldAnimalLabel(int position, String oldLabel, AnimalItemInfo animalItemInfo) {
        // Stores the old tag as typed, with no duplicate check, unlike a scanned old tag.
        animalItemInfo.setOldLabelNumber(oldLabel);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onGetOriginalNumber(int position, String eartag, AnimalItemInfo animalItemInfo) {
        animalItemInfo.setOriginalNumber(eartag);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onScanEarTagQrCode(int position, AnimalItemInfo animalItemInfo) {
        // The code passed to the scan, 2023 here and 2024 for old tags, is the event code that
        // onEventScanAnimalLabel switches on. The item and position are saved so the result can be
        // written back.
        mClickPosition = position;
        mAnimalItem = animalItemInfo;
        goToScanQRCodeActivity(2023);
    }

    @Override
    public void onScanOldEarTagCode(int position, AnimalItemInfo animalItemInfo) {
        mClickPosition = position;
        mAnimalItem = animalItemInfo;
        goToScanQRCodeActivity(2024, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScanAnimalLabel(MessageEvent<String> event) {
        if (event != null) {
            String msg = event.getData();
            switch (event.getEventCode()) {
                case 2024:
                    if (!TextUtils.isEmpty(msg) && mAnimalItem != null) {
                        // A scanned old tag equal to the current one is stored again unchanged.
                        // Any other value, including the first scan, goes through the duplicate
                        // check with the flag true.
                        if (!TextUtils.isEmpty(mAnimalItem.getOldLabelNumber())) {
                            if (TextUtils.equals(mAnimalItem.getOldLabelNumber(), msg)) {
                                mAnimalItem.setOldLabelNumber(msg);
                            } else {
                                onCheckOldAnimalLabelStatus(msg);
                            }
                        } else {
                            onCheckOldAnimalLabelStatus(msg);
                        }
                        mAnimalEarBindAdapter.notifyItemChanged(mClickPosition);
                    }
                    break;
                case 2023:
                    if (!TextUtils.isEmpty(msg) && mAnimalItem != null) {
                        // A scanned tag equal to the current one skips the duplicate check. Other
                        // values go through onCheckLAnimalLabelStatus. Only this case refreshes
                        // the entered-number label.
                        if (!TextUtils.isEmpty(mAnimalItem.getLabelNumber())) {
                            if (TextUtils.equals(mAnimalItem.getLabelNumber(), msg)) {
                                mAnimalItem.setIsEarTagNormal(false);
                                mAnimalItem.setLabelNumber(msg);
                                // For animal type "4" the old label mirrors the scanned label
                                if (TextUtils.equals("4", mAnimalType)) {
                                    mAnimalItem.setOldLabelNumber(msg);
                                }
                            } else {
                                onCheckLAnimalLabelStatus(msg);
                            }
                        } else {
                            onCheckLAnimalLabelStatus(msg);
                        }
                        mAnimalEarBindAdapter.notifyItemChanged(mClickPosition);
                        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
                    }
                    break;
            }
        }
    }

    /**
     * Both branches set the item's normal flag to false. A duplicate clears the tag and shows a
     * toast, and for type "4" an accepted tag is also copied into the old tag.
     */
    private void onCheckLAnimalLabelStatus(String msg) {
        if (!AnimalBindEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, msg, false)) {
            mAnimalItem.setIsEarTagNormal(false);
            mAnimalItem.setLabelNumber(msg);
            // For animal type "4" the old label mirrors the scanned label
            if (TextUtils.equals("4", mAnimalType)) {
                mAnimalItem.setOldLabelNumber(msg);
            }
        } else {
            mAnimalItem.setIsEarTagNormal(false);
            mAnimalItem.setLabelNumber("");
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.The_same_ear_label_cannot_be_entered));
        }
    }

    /**
     * A duplicate old tag leaves the previous value in place and shows a toast, unlike the new-tag
     * check, which clears the tag.
     */
    private void onCheckOldAnimalLabelStatus(String msg) {
        if (!AnimalBindEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, msg, true)) {
            mAnimalItem.setOldLabelNumber(msg);
        } else {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Do_not_add_it_again));
        }
    }

    @Override
    public void onUploadImage(int position, String selectImagePath, AnimalItemInfo animalItemInfo) {
        // The loading dialog is dismissed on success and on failure. While the upload runs, the
        // status is 1 and the progress is stored. Success with a non-empty URL stores that URL
        // with status 2, while an empty URL leaves the item unchanged.
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(_mActivity, selectImagePath, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                if (!TextUtils.isEmpty(url)) {
                    animalItemInfo.setImageUrl(url);
                    animalItemInfo.setUploadStatus(2);
                    mAnimalEarBindAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUploadFailure(String msg, String localPath) {
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.picture_fails_to_be_uploaded));
                // On failure the item also gets status 2, but its image URL is set to the local
                // path.
                animalItemInfo.setUploadStatus(2);
                animalItemInfo.setImageUrl(localPath);
                mAnimalEarBindAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUploadProgress(int progress) {
                animalItemInfo.setUploadStatus(1);
                animalItemInfo.setProgress(progress);
                mAnimalEarBindAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onChooseBreedType(int position, String breedTypeName, String breedTypeId, AnimalItemInfo animalItemInfo) {
        KeyboardUtils.hideSoftInput(_mActivity);
        // The per-item breed type picker always opens at position 0 and needs a chosen farm; the
        // keyboard is hidden first. A null selection changes nothing.
        if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
            ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(false, _mActivity, 0, mAnimalType, new ChooseWheelViewUtils.OnChooseResultListener() {
                @Override
                public void onReturnFirstItem(Object object) {
                    setBreedTypeToRecycler(object);
                }

                @Override
                public void onWheelSelect(int position, Object object) {
                    setBreedTypeToRecycler(object);
                }

                private void setBreedTypeToRecycler(Object object) {
                    if (object != null) {
                        TypeBean bean = (TypeBean) object;
                        animalItemInfo.setTypeConfName(bean.getName());
                        animalItemInfo.setTypeConfId(bean.getId());
                        mAnimalEarBindAdapter.notifyItemChanged(position);
                    }
                }
            });
        }

    }

    @Override
    public void onChooseAnimalColor(int position, String colorName, AnimalItemInfo animalItemInfo) {
        KeyboardUtils.hideSoftInput(_mActivity);
        // Same gating as the breed type picker; only the chosen color's name is stored on the
        // item.
        if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
            ChooseWheelViewUtils.getInstance().onChooseAnimalColor(_mActivity, 0, new ChooseWheelViewUtils.OnChooseResultListener() {
                @Override
                public void onReturnFirstItem(Object object) {
                    onSetDateToViews(object);
                }

                @Override
                public void onWheelSelect(int position, Object object) {
                    onSetDateToViews(object);
                }

                private void onSetDateToViews(Object object) {
                    AnimalColorList animalColor = (AnimalColorList) object;
                    if (animalColor != null) {
                        animalItemInfo.setColor(animalColor.getName());
                        mAnimalEarBindAdapter.notifyItemChanged(position);
                    }
                }
            });
        }

    }

    @Override
    public void onGetAnimalDays(int position, boolean isYears, String days, AnimalItemInfo animalItemInfo) {
        // Stores the typed years or months on the item and redraws only that row.
        if (isYears) {
            animalItemInfo.setYearDays(days);
        } else {
            animalItemInfo.setMonthDays(days);
        }
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onGetAnimalWeight(int position, String weight, AnimalItemInfo animalItemInfo) {
        animalItemInfo.setWeight(weight);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen saves the current input as a draft. After a successful submit the
        // save is skipped so the deleted draft is not recreated.
        if (!isRegisterSuccess) {
            onSaveFarmAndColumnInputData(false, mLastColumnId);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the picker, upload and helper instances, then removes the touch and keyboard
        // listeners added in initDataHere.
        ChooseWheelViewUtils.getInstance().onReleaseView();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
        AnimalBindEarUtils.getInstance().onRelease();
        ((EarTagBindActivity) _mActivity).unRegisterEarTagBindTouchListener(onEventTouchListener);
        KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.getWindow());
    }

    /**
     * Held in one field so the same instance is passed to register and unregister. On each
     * touch-down the keyboard is hidden when isShouldHideKeyboard accepts the focused view and the
     * event.
     */
    public EarTagBindActivity.EarTagBindTouchListener onEventTouchListener = ev -> {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = _mActivity.getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(_mActivity);
            }
        }
    };

    @Override
    public boolean registerEventBus() {
        return true;
    }
}
