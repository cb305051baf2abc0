/*
 * Builds and submits an outbound animal application. The user picks a farm, destination type,
 * destination name, district and date, may enter a head count, and collects a list of ear tags
 * before submitting. Tags arrive one at a time, either typed with a debounced lookup popup or
 * scanned and delivered through EventBus, or in batch from a house/column query that replaces the
 * whole list. mColumnApplicationInfo gathers the picker results and receives the name, count and
 * tag list only when the confirm checks pass. onChangeUiStatus is the shared reset point: tab
 * switches, farm changes and a successful submit all run it, which empties the tag list and the
 * house/column choice.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.RegexEditText;
import com.norlenor.animalhusbandry.common.view.RoundProgressImageView;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column.CattleMsgAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PictureBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnCattleBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own tab listener for the entry-mode TabLayout and as the child-click listener for
 * the tag rows, which have a delete icon and a photo icon.
 */
public class PostApplicationFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing from its
     * arguments.
     */
    public static PostApplicationFragment newInstance() {
        Bundle args = new Bundle();
        PostApplicationFragment fragment = new PostApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView tvSelectFarmName, tvFarmHaveLoan, tvAnimalType, tvNamOfPlaceErr, tvDestinationAddress, tvTimeOfColumns;
    private RegexEditText mEditNamOfPlace, mEditNumberOfColumns;
    private ConstraintLayout mClColumnNumberLayout;

    //TabLayout,切换单次录入和批量录入
    private TabLayout mEarInputTab;
    private LinearLayoutCompat llBatchLayout;
    private TextView tvSelectHouse, tvSelectColumn;
    private RecyclerView mInputEarRecycler;

    private ShapeConstraintLayout llManuallyAddLayout;

    private TextView tvBioChipEarLabel;
    private ShapeLinearLayout llEditOrScanLabelLayout;
    private RegexEditText mEditAddEarNumber;
    private ImageView ivScanEarLabel;
    private ShapeTextView tvConfirmAddEar;
    private RoundProgressImageView ivAloneCattlePhoto;

    private TextView tvScanEarNumber;
    private ShapeButton mBtnConfirmData;
    private CattleMsgAdapter mCattleMsgAdapter;
    //出栏申请信息
    private ColumnApplicationBean mColumnApplicationInfo;

    /**
     * isCattle is true when the chosen farm's typeIds equals "2"; it hides the head-count row and
     * skips the count check on submit. isBatchOperation mirrors the selected tab, where position 0
     * means single entry. isFarmHaveLoan holds the latest loan check result and only drives the
     * loan label.
     */
    private boolean isCattle, isBatchOperation, isFarmHaveLoan;
    //判断单次录入的是否选择了查询的耳标数据
    private boolean isChooseQueryEarTag;
    /**
     * Positions of the last chosen house and column, passed back to the pickers as the preselected
     * row; both return to 0 whenever the house/column selection is reset.
     */
    private int mHousePosition, mColumnPosition;
    /**
     * These ids go with every tag lookup. An empty id applies no filter at that level, which is
     * how a farm-wide query is made.
     */
    private String mHouseId = "", mColumnId = "";

    //查询全部的舍列：不用传ID
    private boolean isChooseAllColumn;

    //单次录入的耳标的现场照片
    private String mEarTagPhotoUrl = "";

    /**
     * Preselected row for the farm picker; it is kept across submits, so the picker reopens on the
     * last chosen farm.
     */
    private int mFarmPosition;


    /**
     * Every view is looked up through getView(), so this must run after the layout is inflated;
     * listeners are attached here and the first UI reset happens near the end.
     */
    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        tvSelectFarmName = getView().findViewById(R.id.tvSelectFarmName);
        tvSelectFarmName.setOnClickListener(onClickListener);
        tvFarmHaveLoan = getView().findViewById(R.id.tvFarmHaveLoan);
        tvAnimalType = getView().findViewById(R.id.tvAnimalType);
        tvAnimalType.setOnClickListener(onClickListener);
        tvNamOfPlaceErr = getView().findViewById(R.id.tvNamOfPlaceErr);
        tvDestinationAddress = getView().findViewById(R.id.tvDestinationAddress);
        tvDestinationAddress.setOnClickListener(onClickListener);
        tvTimeOfColumns = getView().findViewById(R.id.tvTimeOfColumns);
        tvTimeOfColumns.setOnClickListener(onClickListener);
        mEditNamOfPlace = getView().findViewById(R.id.mEditNamOfPlace);
        mEditNumberOfColumns = getView().findViewById(R.id.mEditNumberOfColumns);
        mClColumnNumberLayout = getView().findViewById(R.id.mClColumnNumberLayout);
        mEarInputTab = getView().findViewById(R.id.mEarInputTab);
        mEarInputTab.addOnTabSelectedListener(this);
        llBatchLayout = getView().findViewById(R.id.llBatchLayout);
        tvSelectHouse = getView().findViewById(R.id.tvSelectHouse);
        tvSelectColumn = getView().findViewById(R.id.tvSelectColumn);
        tvSelectHouse.setOnClickListener(onClickListener);
        tvSelectColumn.setOnClickListener(onClickListener);
        mInputEarRecycler = getView().findViewById(R.id.mInputEarRecycler);

        llManuallyAddLayout = getView().findViewById(R.id.llManuallyAddLayout);
        tvBioChipEarLabel = getView().findViewById(R.id.tvBioChipEarLabel);
        llEditOrScanLabelLayout = getView().findViewById(R.id.llEditOrScanLabelLayout);
        mEditAddEarNumber = getView().findViewById(R.id.mEditAddEarNumber);
        ivScanEarLabel = getView().findViewById(R.id.ivScanEarLabel);
        tvConfirmAddEar = getView().findViewById(R.id.tvConfirmAddEar);
        ivAloneCattlePhoto = getView().findViewById(R.id.ivAloneCattlePhoto);

        tvScanEarNumber = getView().findViewById(R.id.tvScanEarNumber);
        mBtnConfirmData = getView().findViewById(R.id.mBtnConfirmData);

        ivScanEarLabel.setOnClickListener(onClickListener);
        tvConfirmAddEar.setOnClickListener(onClickListener);
        ivAloneCattlePhoto.setOnClickListener(onClickListener);
        mBtnConfirmData.setOnClickListener(onClickListener);


        //添加TabLayout
        List<String> tabModeList = new ArrayList<>();
        tabModeList.add(StringUtils.getString(R.string.single_entry));
        tabModeList.add(StringUtils.getString(R.string.batch_entry));

        mColumnApplicationInfo = new ColumnApplicationBean();

        //初始化RecyclerView
        mInputEarRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        mInputEarRecycler.setNestedScrollingEnabled(false);
        mInputEarRecycler.setFocusableInTouchMode(false);
        // The adapter must exist before the tab loop below. Adding the first tab to an empty
        // TabLayout selects it, which runs onTabSelected and then onChangeUiStatus, and that calls
        // setNewData on this adapter.
        mCattleMsgAdapter = new CattleMsgAdapter(new ArrayList<>());
        mInputEarRecycler.setAdapter(mCattleMsgAdapter);
        mCattleMsgAdapter.setOnItemChildClickListener(this);

        for (int i = 0; i < tabModeList.size(); i++) {
            mEarInputTab.addTab(mEarInputTab.newTab().setText(tabModeList.get(i)));
        }

        //实时监听所填内容是否正确
        onCheckEditInputContent(mEditNamOfPlace, 1);
        // Tag 1 validates the destination name and shows an error under it; tag 2 only recolours
        // the confirm-add button from the tag field's text.
        onCheckEditInputContent(mEditAddEarNumber, 2);

        //输入框弹出数字键盘，并限定可输入的字符（手动增加）
        mEditAddEarNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The number input type brings up the numeric keyboard. The key listener, set afterwards
        // so its filter is the one in effect, limits accepted characters to the set held in the
        // alphabet_and_number resource.
        mEditAddEarNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));

        //软键盘弹窗的时候，输入框随着键盘出现而上移，否则按钮会被输入法顶起，遮盖住其他的控件
        //监听软键盘的状态
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, height -> {
            //高度为0代表输入法未弹出，显示悬浮按钮
            getView().findViewById(R.id.mBottomConstraint).setVisibility(height > 0 ? View.GONE : View.VISIBLE);
        });
        // Applies the single-entry layout explicitly, whatever the tab selection above has already
        // done.
        onChangeUiStatus();

        //防误拨，为了防止数据误拨，所以做个延迟处理
        mEditAddEarNumber.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputContent = mEditAddEarNumber.getText().toString().trim();
                // Only non-empty text that differs from the last handled value is scheduled, and
                // any pending 2001 message is dropped first so only the newest text survives.
                // Example: typing 1, 12 and 123 within 500 ms leaves one message carrying "123".
                // Clearing the field schedules nothing. Because mBeforeNumber is not cleared when
                // the field is emptied, retyping exactly the last handled value also schedules no
                // lookup.
                if (!TextUtils.isEmpty(inputContent) && !TextUtils.equals(mBeforeNumber, inputContent)) {
                    if (mHandler.hasMessages(2001)) {
                        mHandler.removeMessages(2001);
                    }
                    Message message = Message.obtain();
                    message.what = 2001;
                    message.obj = inputContent;
                    mHandler.sendMessageDelayed(message, 500);
                    mBeforeNumber = inputContent;
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        // Each click listener registered in initDataHere leads here, and the branch is chosen by
        // view id.
        int clickId = v.getId();
        if (clickId == R.id.ivAloneCattlePhoto) {
            //手动增加，上传或者查看耳标照片
            onChooseCattlePhoto(0, true, mEarTagPhotoUrl);
        } else if (clickId == R.id.ivScanEarLabel) {
            //手动录入，点击扫描单个耳标,跳转到扫描二维码界面，进行耳标扫描
            if (!isBatchOperation) {
                // This uses 2002, the same code onEventMainThread accepts for a scanned value.
                goToScanQRCodeActivity(2002);
            }
        } else if (clickId == R.id.mBtnConfirmData) {
            //确认并提交数据，进行非空验证
            if (TextUtils.isEmpty(mColumnApplicationInfo.getFarmId())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                return;
            }
            if (TextUtils.isEmpty(mColumnApplicationInfo.getDestinationTypeCode())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_destination_type));
                return;
            }

            String mInputDestination = mEditNamOfPlace.getText().toString().trim();
            if (TextUtils.isEmpty(mInputDestination)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_destination_name));
                return;
            } else if (!TextUtils.isEmpty(mInputDestination) && !onCheckInputAddress(mInputDestination)) {
                // onCheckInputAddress, mMinLength and mMaxLength are not declared in this class.
                // The same two bounds fill both this toast and the inline error text.
                ZhoRonToast.getInstance().showCenterText(getString(R.string.column_application_name_error, mMinLength, mMaxLength));
                return;
            }
            mColumnApplicationInfo.setDestinationName(mInputDestination);

            if (TextUtils.isEmpty(mColumnApplicationInfo.getDestinationDistrict())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_destination_address));
                return;
            }

            if (TextUtils.isEmpty(mColumnApplicationInfo.getOutColumnDate())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.time_select_of_columns_hint));
                return;
            }

            // The head count is required only for farms whose typeIds is not "2" and is stored as
            // the raw trimmed string; for the other farms no count is set.
            if (!isCattle) {
                //非养殖所需要输入出栏数量
                String mInputColumns = mEditNumberOfColumns.getText().toString().trim();
                if (TextUtils.isEmpty(mInputColumns)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_number_of_fields));
                    return;
                }
                mColumnApplicationInfo.setOutColumnCount(mInputColumns);
            }

            //数据类型转换
            if (mCattleMsgAdapter.getData().isEmpty()) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.at_least_one_ear_tag_is_required));
                return;
            }
            // Each list row becomes a ColumnCattleBean built from its markId and label number. A
            // row photo is sent as the exam report URL only when one was uploaded, so rows without
            // a photo leave that field unset.
            List<ColumnEarTagInfo> data = mCattleMsgAdapter.getData();
            List<ColumnCattleBean> cattleBeans = new ArrayList<>();
            for (ColumnEarTagInfo columnEarTagItem : data) {
                ColumnCattleBean bean = new ColumnCattleBean(columnEarTagItem.getMarkId(), columnEarTagItem.getLabelNumber());
                if (!TextUtils.isEmpty(columnEarTagItem.getPictureUrl())) {
                    bean.setExamReportUrl(columnEarTagItem.getPictureUrl());
                }
                cattleBeans.add(bean);
            }
            mColumnApplicationInfo.setAnimalApplyOutColumnDetailList(cattleBeans);
            //提交
            onSubmitApplication();
        } else if (clickId == R.id.tvAnimalType) {
            //选择目的地类型
            FarmHouseColumnSelectUtils.getInstance().onChooseDestinationType(_mActivity, StringUtils.getString(R.string.type_of_place)
                    , 0, new OnSelectFarmListener<TypeBean>() {
                        @Override
                        public void onSelectListener(int selectPosition, TypeBean bean) {
                            //保存目的地类型
                            mColumnApplicationInfo.setDestinationTypeCode(bean.getCode());
                            // The code is what the submit check relies on; the destination name is
                            // only shown in the field.
                            tvAnimalType.setText(bean.getDestinationName());
                        }
                    });
        } else if (clickId == R.id.tvConfirmAddEar) {
            //单次录入，点击确认添加单条耳标，没有该耳标的信息则提示
            if (!isBatchOperation) {
                // Passes the trimmed field text; onConfirmAddLabel applies the length and
                // duplicate checks before any request.
                onConfirmAddLabel(mEditAddEarNumber.getText().toString().trim());
            }
        } else if (clickId == R.id.tvDestinationAddress) {
            //目的地址
            KeyboardUtils.hideSoftInput(_mActivity);
            // The keyboard is hidden first so it does not cover the address dialog. An empty
            // address string leaves the previous district and text in place, and the district code
            // is stored as a decimal string.
            SelectAddressDialog.getInstance().addViewAndSetListener(_mActivity, v, new OnSelectAddressListener() {
                @Override
                public void onSelectAddressData(String totalAddress, int districtCode) {
                    if (!TextUtils.isEmpty(totalAddress)) {
                        //保存区县码
                        mColumnApplicationInfo.setDestinationDistrict(String.valueOf(districtCode));
                        //显示拼接好的地址
                        tvDestinationAddress.setText(totalAddress);
                    }
                }
            });
        } else if (clickId == R.id.tvSelectColumn) {
            //批量录入，选择对应的舍列
            if (isChooseAllColumn) {
                //全部(所有的标)
                mColumnId = "";
                //UI显示
                tvSelectColumn.setText(StringUtils.getString(R.string.all));
                //查询所有标
                onSearchQueryEarTag("", false, false);
            } else {
                // If an all-houses choice is already active, the branch above just reruns the
                // farm-wide query with empty house and column ids. Otherwise a house must have
                // been picked before the column picker can open.
                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }

                //优先判断是否选择了全部
                if (TextUtils.equals("0", mHouseId)) {
                    //选择全部的栋舍
                    isChooseAllColumn = true;
                    // A house id of "0" means every house. The flag is set and the id cleared, so
                    // the lookup filters by farm only. Later taps on the column field go straight
                    // to the farm-wide query until a real house is chosen, because the house
                    // picker resets the flag.
                    mHouseId = "";
                    mColumnPosition = 0;
                    mColumnId = "";
                    tvSelectColumn.setText(StringUtils.getString(R.string.all));
                    onSearchQueryEarTag("", false, false);
                } else {
                    // For a real house the column picker opens at mColumnPosition. Picking a
                    // column stores its id and replaces the tag list with that column's tags.
                    FarmHouseColumnSelectUtils.getInstance().onGetColumnFrom(_mActivity, StringUtils.getString(R.string.breeding_pen_title),
                            mHouseId, mColumnPosition, new OnSelectFarmListener<ColumnsBean>() {
                                @Override
                                public void onSelectListener(int selectPosition, ColumnsBean columnsBean) {
                                    //保存舍列位置
                                    mColumnPosition = selectPosition;
                                    //设置舍列ID
                                    mColumnId = columnsBean.getId();
                                    //显示选择的舍列名
                                    tvSelectColumn.setText(columnsBean.getPlaceName());
                                    //查询所有标
                                    onSearchQueryEarTag("", false, false);
                                }
                            });
                }
            }
        } else if (clickId == R.id.tvSelectFarmName) {
            //选择场
            FarmHouseColumnSelectUtils.getInstance().onChooseFarmFromList(_mActivity, StringUtils.getString(R.string.Farm_selection), mFarmPosition, new OnSelectFarmListener<FarmBean>() {
                        @Override
                        public void onSelectListener(int selectPosition, FarmBean bean) {
                            //保存场的位置
                            mFarmPosition = selectPosition;
                            //显示选择的场名
                            tvSelectFarmName.setText(bean.getName());
                            // The farm id is stored before the loan check. That request is
                            // asynchronous and only toggles the loan label when it returns, so the
                            // UI reset below does not wait for it.
                            mColumnApplicationInfo.setFarmId(bean.getId());
                            //查询是否存在贷款
                            onCheckRegistrationDetails(bean.getId());
                            //typeIds为2代表养殖所，不显示出栏数量，否则显示
                            isCattle = TextUtils.equals("2", bean.getTypeIds());
                            // isCattle is updated before onChangeUiStatus so the head-count row
                            // follows the new farm. The tag list is emptied because its tags were
                            // looked up under the previous farm.
                            mCattleMsgAdapter.setNewData(new ArrayList<>());
                            //切换UI展示
                            onChangeUiStatus();
                        }
                    });
        } else if (clickId == R.id.tvSelectHouse) {
            // Houses are listed per farm, so the house picker cannot open until a farm id is set.
            if (TextUtils.isEmpty(mColumnApplicationInfo.getFarmId())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                return;
            }
            //选择栋舍
            FarmHouseColumnSelectUtils.getInstance().onGetBreedingHouse(_mActivity, StringUtils.getString(R.string.breeding_title), mColumnApplicationInfo.getFarmId(),
                    mHousePosition, new OnSelectFarmListener<BreedingHouse>() {
                        @Override
                        public void onSelectListener(int selectPosition, BreedingHouse bean) {
                            //保存栋舍位置和ID
                            mHousePosition = selectPosition;
                            // Choosing a house clears any chosen column and the all-houses flag.
                            // No query runs until a column is picked, so the list still shows the
                            // earlier results.
                            mHouseId = bean.getId();
                            //显示选择的栋舍名
                            tvSelectHouse.setText(bean.getPlaceName());
                            //重置舍列ID
                            mColumnPosition = 0;
                            mColumnId = "";
                            tvSelectColumn.setText("");
                            isChooseAllColumn = false;
                        }
                    });
        } else if (clickId == R.id.tvTimeOfColumns) {
            //选择出栏时间
            PickerViewTimeHelper.getInstance().showChooseTimeDialog(_mActivity, 1, new OnSelectTimeClickListener() {
                @Override
                public void onDateTime(String timeInfo) {
                    if (!TextUtils.isEmpty(timeInfo)) {
                        // Only a non-empty pick is stored; an empty result leaves the previously
                        // chosen date untouched.
                        mColumnApplicationInfo.setOutColumnDate(timeInfo);
                        tvTimeOfColumns.setText(timeInfo);
                    }
                }

                @Override
                public void onViewDismiss() {

                }
            }, PickerViewTimeHelper.startCalendar(1), PickerViewTimeHelper.endCalendar(1));
        }
    }

    //判断将要添加的耳标是否已经添加过
    private boolean onCheckInputLabelStatus(String inputLabel) {
        // Scans the current list for an exact, case-sensitive text match on label number. An empty
        // list returns false, so the first tag is never treated as a duplicate.
        List<ColumnEarTagInfo> data = mCattleMsgAdapter.getData();
        if (!data.isEmpty()) {
            for (ColumnEarTagInfo columnEarTagItem : data) {
                if (TextUtils.equals(inputLabel, columnEarTagItem.getLabelNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    //查询耳标号
    private void onSearchQueryEarTag(String mNumberKey, boolean isEditSearchEarTag, boolean isConfirmAddEar) {
        // One request serves three callers, chosen by the flags. The debounced typing path shows
        // matches in a popup and changes no data. The confirm and scan path appends the first
        // match. The batch house/column path replaces the whole list. Farm, house and column ids
        // are read when the call is made, so empty house or column ids widen the search.
        LoadingDialog.getInstance(_mActivity).onDialogShow();
        EnterpriseSideRequestUtils.judgeLikeNumber(_mActivity, mNumberKey, mColumnApplicationInfo.getFarmId(), mHouseId, mColumnId, new MyObserver<ArrayList<ColumnEarTagInfo>>(_mActivity, false) {
            @Override
            public void onSuccess(ArrayList<ColumnEarTagInfo> cattleIDS) {
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                // This flag is tested before isConfirmAddEar, so the debounced lookup, which
                // passes both flags as true, only ever shows the popup. An empty or null result
                // shows nothing and gives no toast.
                if (isEditSearchEarTag) {
                    if (cattleIDS != null && !cattleIDS.isEmpty()) {
                        //弹窗显示耳标查询结果
                        onShowQueryEarTagPopupWindow(cattleIDS, mNumberKey);
                    }
                } else {
                    if (isConfirmAddEar) {
                        //添加单次录入的耳标号
                        if (cattleIDS != null && !cattleIDS.isEmpty()) {
                            // The first returned record gets the pending photo URL. Then the field
                            // and the pending photo are reset, so the next single entry starts
                            // without the previous picture.
                            ColumnEarTagInfo earTagItem = cattleIDS.get(0);
                            earTagItem.setPictureUrl(mEarTagPhotoUrl);
                            mCattleMsgAdapter.addData(earTagItem);
                            //更改扫描显示的耳标号
                            onChangeScanLabelNumber();
                            //清空输入框的东西
                            mEditAddEarNumber.setText("");
                            //重置单次录入的耳标照片
                            mEarTagPhotoUrl = "";
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_correct_ear_label));
                        }
                    } else {
                        if (cattleIDS != null && !cattleIDS.isEmpty()) {
                            //刷新数据
                            mCattleMsgAdapter.setNewData(cattleIDS);
                            //更改扫描显示的耳标号
                            onChangeScanLabelNumber();
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                            mCattleMsgAdapter.setNewData(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // The loading dialog is closed on failure as well, so a failed lookup does not
                // leave it open.
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //弹窗显示耳标查询结果
    private void onShowQueryEarTagPopupWindow(List<ColumnEarTagInfo> mData, String inputLabel) {
        // The popup is anchored on tvBioChipEarLabel. Picking a row sets mBeforeNumber before
        // setText, so the text watcher sees an unchanged value and queries nothing, and the cursor
        // is moved to the end. The pick only fills the field; the tag is added when it is
        // confirmed.
        PopupWindowUtils.getInstance().onShowQueryEarListPopup(_mActivity, tvBioChipEarLabel, inputLabel, mData, new PopupWindowUtils.OnEarTagItemClickListener() {
            @Override
            public void onEarTagItemClick(int position, ColumnEarTagInfo queryEarItem) {
                //选择之后把耳标号填入
                mBeforeNumber = queryEarItem.getLabelNumber();
                mEditAddEarNumber.setText(mBeforeNumber);
                mEditAddEarNumber.setSelection(mBeforeNumber.length());
            }
        });
    }

    //上传/查看选择耳标照片
    private void onChooseCattlePhoto(final int position, final boolean isSingleModel, String mPhotoUrl) {
        // The row item is fetched first for the list case; in single mode position 0 is passed and
        // the item is never used. Both the success and failure callbacks close the loading dialog,
        // and an empty path changes nothing.
        ColumnEarTagInfo mColumnEarTagItem = mCattleMsgAdapter.getItem(position);
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(_mActivity, mPhotoUrl, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String filePath) {
                //上传成功、关闭加载框
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                if (!TextUtils.isEmpty(filePath)) {
                    //单独添加，否则更改
                    if (isSingleModel) {
                        //单次录入使用
                        mEarTagPhotoUrl = filePath;
                        //显示
                        ImageLoadUtil.loadSelectPicCommon(_mActivity, mEarTagPhotoUrl, ivAloneCattlePhoto);
                    } else {
                        // Updates the row's model in place and redraws only that row; submit later
                        // sends this URL as the exam report URL.
                        mColumnEarTagItem.setPictureUrl(filePath);
                        mCattleMsgAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onUploadFailure(String errorNo, String errorMsg) {
                //上传失败、关闭加载框
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.image_upload_failed_please_try_again_later));
            }

            @Override
            public void onUploadProgress(int progress) {
            }
        });
    }

    /**
     * 根据场ID查询是否存在贷款
     *
     * @param id 场ID
     */
    private void onCheckRegistrationDetails(String id) {
        // The result only controls the loan label. On failure the label keeps its previous state,
        // and a null response changes nothing.
        EnterpriseSideRequestUtils.checkHasinsurance(_mActivity, id, new MyObserver<PictureBean>(_mActivity) {
            @Override
            public void onSuccess(PictureBean response) {
                if (response != null) {
                    isFarmHaveLoan = response.isCheck();
                    tvFarmHaveLoan.setVisibility(isFarmHaveLoan ? View.VISIBLE : View.GONE);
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

    //提交申请
    private void onSubmitApplication() {
        // Sends the bean exactly as the pickers and the confirm checks filled it.
        EnterpriseSideRequestUtils.submitApplication(_mActivity, mColumnApplicationInfo, new MyObserver<List<String>>(_mActivity) {
            @Override
            public void onSuccess(List<String> response) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                // Waits 1000 ms so the success toast stays readable, then posts EventBus event
                // 2000 with null data and wipes the form.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    EventBus.getDefault().post(new MessageEvent<>(2000, null, false));
                    onClearAllInputData();
                }, 1000);
            }

            @Override
            public void onResultData(int code, BaseResponse<List<String>> data, String errorMsg) {
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean responseList) {

            }
        });
    }

    //数据提交完成之后，清空数据
    private void onClearAllInputData() {
        // Replacing the bean drops every id, code and date collected so far, so the submit checks
        // fail again until each picker is used. onChangeUiStatus then empties the tag list and the
        // house/column choice. The selected tab, isCattle and the farm picker position are left as
        // they were.
        tvSelectFarmName.setText("");
        tvAnimalType.setText("");
        tvDestinationAddress.setText("");
        mEditNamOfPlace.setText("");
        mEditNumberOfColumns.setText("");
        tvTimeOfColumns.setText("");
        tvFarmHaveLoan.setVisibility(View.GONE);
        mColumnApplicationInfo = new ColumnApplicationBean();
        onChangeUiStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only event 2002 (a scanned code) is handled. The scanned value is added straight away
        // through the confirm path, skipping the popup. The same 15-character and duplicate checks
        // as manual entry are applied first.
        if (null != messageEvent && messageEvent.getEventCode() == 2002) {
            switch (messageEvent.getEventCode()) {
                case 2002:
                    //扫描二维码
                    String code = (String) messageEvent.getData();
                    // Setting the field text also reaches the debounce watcher. That delayed
                    // lookup runs only if the field still holds the code 500 ms later, which is no
                    // longer the case once a successful add has cleared it.
                    if (!TextUtils.isEmpty(code)) {
                        //回显到输入框中
                        mEditAddEarNumber.setText(code);
                        //更改确认添加按钮的背景色
                        onChangeConfirmButtonStatus(code);
                        //查询所填写的耳标是否存在,扫描耳标号之后，自动确认添加该耳标
                        onConfirmAddLabel(code);
                    }
                    break;
            }
        }
    }

    /**
     * Adds a single tag, typed or scanned: it must be exactly 15 characters before the lookup runs,
     * and a duplicate already in the list is rejected without a request.
     */
    private void onConfirmAddLabel(String label) {
        // Example: a 14- or 16-character label stops here with the same toast used when a lookup
        // finds nothing. The click path trims the text first, while the scan path passes the code
        // as received.
        if (15 != label.length()) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_correct_ear_label));
            return;
        }
        if (onCheckInputLabelStatus(label)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.The_same_ear_label_cannot_be_entered));
            return;
        }
        //查询耳标
        onSearchQueryEarTag(label, false, true);
    }

    //监听耳标输入
    private String mBeforeNumber = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Message
     * 2001 carries the debounced lookup. On delivery the queued text is compared with the field's
     * current text, so a message whose text has since been edited or cleared is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2001:
                    String inputContent = mEditAddEarNumber.getText().toString();
                    String msgInputContent = msg.obj.toString();
                    //两次的内容都相同，才能执行
                    if (msgInputContent.equals(inputContent)) {
                        //查询所填写的耳标是否存在
                        onSearchQueryEarTag(inputContent, true, true);
                    }
                    break;
            }
        }
    };

    //内容实时监听
    private void onCheckEditInputContent(RegexEditText regexEditText, int mTag) {

        regexEditText.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // mTag picks the action: 1 validates the destination name, 2 recolours the
                // confirm-add button. Any other tag does nothing.
                String inputContent = editable.toString().trim();
                if (1 == mTag) {
                    // Uses the same mMinLength and mMaxLength bounds as the submit check, so the
                    // inline error and the submit toast report the same limits.
                    onCheckUserAddress(tvNamOfPlaceErr, inputContent, getString(R.string.error_hit_message, mMinLength, mMaxLength));
                } else if (2 == mTag) {
                    //更改确认添加按钮的背景色
                    onChangeConfirmButtonStatus(inputContent);
                }
            }
        });
    }

    //切换确认按钮背景样式
    private void onChangeConfirmButtonStatus(String inputLabelNumber) {
        // Only colours change here. The button stays clickable when the field is empty, and
        // onConfirmAddLabel's length check rejects that case.
        tvConfirmAddEar.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(TextUtils.isEmpty(inputLabelNumber) ? R.color.disable_verification_code : R.color.color_00B306))
                .intoBackground();
        tvConfirmAddEar.setTextColor(ColorUtils.getColor(TextUtils.isEmpty(inputLabelNumber) ? R.color.refuse_text : R.color.white));
    }

    /**
     * 根据录入方式切换UI状态
     */
    public void onChangeUiStatus() {
        // Called from initDataHere, the tab listener, the farm picker and the post-submit reset.
        // Every call discards the entered tags and the house/column choice, so switching tabs
        // loses any unsubmitted entries.
        if (isBatchOperation) {
            llManuallyAddLayout.setVisibility(View.GONE);
            llBatchLayout.setVisibility(View.VISIBLE);
        } else {
            llManuallyAddLayout.setVisibility(View.VISIBLE);
            llBatchLayout.setVisibility(View.GONE);
            // Clearing the field reaches the text watcher with empty text, which schedules no
            // lookup.
            mEditAddEarNumber.setText("");
        }
        // Runs in both modes, so the head-count row follows the current farm type whichever tab is
        // shown.
        mClColumnNumberLayout.setVisibility(isCattle ? View.GONE : View.VISIBLE);
        //清空已录入的耳标
        mCattleMsgAdapter.setNewData(new ArrayList<>());
        //清空选择的栋舍和舍列
        onClearHouseOrColumnDate();
        //更新已录入的耳标数量
        onChangeScanLabelNumber();
    }

    //清空栋舍和舍列数据
    private void onClearHouseOrColumnDate() {
        // Restores the state the column branch treats as "no house chosen": empty ids, positions 0
        // and the all-houses flag off.
        tvSelectHouse.setText("");
        tvSelectColumn.setText("");
        mHouseId = "";
        mColumnId = "";
        mHousePosition = 0;
        mColumnPosition = 0;
        isChooseAllColumn = false;
    }

    //显示并且改变已录入的耳标数量
    private void onChangeScanLabelNumber() {
        // Example: with 3 tags the label shows the have_registered text formatted with 3; at 0 it
        // is hidden instead of showing zero.
        int dataListSize = mCattleMsgAdapter.getData().size();
        if (0 == dataListSize) {
            tvScanEarNumber.setVisibility(View.GONE);
        } else {
            tvScanEarNumber.setVisibility(View.VISIBLE);
            tvScanEarNumber.setText(StringUtils.getString(R.string.have_registered, dataListSize));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //获取当前的选项卡位置
        isBatchOperation = tab.getPosition() != 0;
        onChangeUiStatus();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delete removes the row at the adapter position and refreshes the count. The photo icon
        // opens upload or preview for that row's current picture URL.
        if (view.getId() == R.id.ivDeleteItem) {
            //删除当前条目，更新界面
            mCattleMsgAdapter.remove(position);
            //更改扫描显示的耳标号
            onChangeScanLabelNumber();
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.successfully_deleted));
        } else if (view.getId() == R.id.ivCattlePhoto) {
            //上传或查看耳标的照片
            String mCurrentUrl = mCattleMsgAdapter.getItem(position).getPictureUrl();
            onChooseCattlePhoto(position, false, mCurrentUrl);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every id looked up in initDataHere, along with
        // mBottomConstraint, which the keyboard listener toggles.
        return R.layout.management_post_application_fragment;
    }

    @Override
    public boolean registerEventBus() {
        // The scan results handled in onEventMainThread arrive through EventBus, so this stays
        // true.
        return true;
    }

    //fragment销毁时一些资源的释放
    @Override
    public void onDestroyView() {
        // Both helpers are obtained through getInstance, and their held state is released here
        // when the view goes away.
        super.onDestroyView();
        //释放全局所占用资源
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
        //释放地区
        SelectAddressDialog.getInstance().onViewDestroy();

    }
}
