/*
 * Loads an existing out-column application from the intent extra "column_application" into an
 * editable form and sends the edited form back through
 * EnterpriseSideRequestUtils.updateApplication. The user can change the farm, destination
 * district, destination type and name, the date, and either the ear tags or the head count.
 * initViewsAndEvents fills the form and the ear tag grid, and onViewClick routes each tap to a
 * picker, a server lookup or submit. Ear tags are held twice, and each add and delete updates
 * both: as plain label strings, which are checked for duplicates and submitted, and as adapter
 * items, which carry the abnormal flag. farmTypeId decides which quantity section is shown and
 * validated.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.BleScanningEarTagAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PictureBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ScanEarTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.ColumnCattleBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 出栏申请修改或者审核拒绝得申请单
 */
public class ChangeColumnApplicationActivity extends BaseActivity {

    private RecyclerView bleScanEarRecycler;
    /**
     * Adapter for the on-screen ear tags; each item's abnormal flag decides whether deleting it
     * asks for confirmation first.
     */
    private BleScanningEarTagAdapter bleScanningEarTagAdapter;
    private Button confirm;
    /**
     * Id of the application being edited, taken from the intent and sent back as the id of the
     * update; submit declares a local id holding the farm id, so there the field is read as
     * this.id.
     */
    private String id;
    /**
     * District code of the destination, parsed from the loaded application and replaced by the
     * city dialog, then sent as a string in the update.
     */
    private long addressId = 0;
    private ImageView ivScanEar;
    private EditText editAddEarNumber;

    private TextView tvConfirmAdd, tvSelectFarm, tvTypeOfPlace, tvTypeOfAddress, tvTimeOfColumns, tvScanNumber;

    private TextView tvNamOfPlaceErr, tvFarmErrHint, tvTypeOfDetailAddressErr;

    /**
     * Position last picked in the farm list, used as the initial selection when the list reopens;
     * reset to 0 after a successful update.
     */
    private int selectFarmPosition = 0;
    /**
     * Farm sent with the update; it is prefilled from the application so submit passes without
     * reopening the farm list.
     */
    private FarmBean selectFarmBean = new FarmBean();
    /**
     * Destination type; submit checks that its name is present and sends its code.
     */
    private TypeBean selectType = new TypeBean();

    private EditText etTypeOfName;
    private EditText etNumberOfColumns;
    /**
     * Farm type from the loaded application: 2 shows and requires ear tags, and any other nonzero
     * value shows and requires a head count. 0 shows the count section, but submit skips both
     * checks.
     */
    private int farmTypeId = 0;
    private LinearLayout linearLayoutCattle;
    private ConstraintLayout columnNumberConstraint;
    /**
     * Adapter items for the ear tags, built one per label in totalScanEarStringList and in the
     * same order.
     */
    private List<ScanEarTagList> scanEarTagLists = new ArrayList<>();
    /**
     * Label strings of the ear tags; used for the duplicate check on manual entry, and each
     * becomes a ColumnCattleBean on submit.
     */
    private List<String> totalScanEarStringList;
    /**
     * Wheel position of the last chosen destination type, used as the starting position when the
     * wheel reopens.
     */
    private int typePosition = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_column_application;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.change_application_title));
        columnNumberConstraint = findViewById(R.id.columnNumberConstraint);
        linearLayoutCattle = findViewById(R.id.llOperationCattleInfoLayout);
        tvScanNumber = findViewById(R.id.tvScanNumber);
        editAddEarNumber = findViewById(R.id.editAddEarNumber);
        bleScanEarRecycler = findViewById(R.id.bleScanEarRecycler);
        ivScanEar = findViewById(R.id.ivScanEar);
        tvConfirmAdd = findViewById(R.id.tvConfirmAdd);
        tvSelectFarm = findViewById(R.id.tvSelectFarm);

        confirm = findViewById(R.id.btnConfirm);
        tvTypeOfPlace = findViewById(R.id.tvTypeOfPlace);
        tvTypeOfAddress = findViewById(R.id.tvSelectCity);
        etTypeOfName = findViewById(R.id.etNamOfPlace);
        etNumberOfColumns = findViewById(R.id.etNumberOfColumns);
        tvTimeOfColumns = findViewById(R.id.tvTimeOfColumns);

        // 提示文字
        tvNamOfPlaceErr = findViewById(R.id.tvNamOfPlaceErr);
        tvFarmErrHint = findViewById(R.id.tvFarmError);
        tvTypeOfDetailAddressErr = findViewById(R.id.tvTypeOfDetailAddressErr);
        // 设置点击事件
        tvTypeOfPlace.setOnClickListener(onClickListener);
        tvSelectFarm.setOnClickListener(onClickListener);
        ivScanEar.setOnClickListener(onClickListener);
        tvTypeOfAddress.setOnClickListener(onClickListener);
        tvTimeOfColumns.setOnClickListener(onClickListener);
        tvConfirmAdd.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);

        // 设置输入框监听事件
        checkInputContent(etTypeOfName, 1);
        // Tag 3 only restyles the add button as the manual ear tag box fills or empties.
        checkInputContent(editAddEarNumber, 3);
        // 设置默认文字
        changeEditStatus(tvConfirmAdd, "");
        // Relabels the submit button with the change wording for this editing screen.
        confirm.setText(StringUtils.getString(R.string.confirm_change));


        // The application to edit arrives as a Serializable under "column_application"; every
        // prefilled field below is copied from it.
        ColumnApplicationList columnApplicationList = (ColumnApplicationList) getIntent().getSerializableExtra("column_application");

        // 赋值
        if (null != columnApplicationList) {
            id = columnApplicationList.getId();
            // 选择的农场实体
            selectFarmBean.setName(columnApplicationList.getFarmName());
            selectFarmBean.setId(columnApplicationList.getFarmId());
            // The company id is held as a string on FarmBean, so the numeric value from the list
            // item is converted.
            selectFarmBean.setCompanyId(String.valueOf(columnApplicationList.getCompanyId()));
            selectFarmBean.setCompanyType(columnApplicationList.getCompanyType());

            farmTypeId = columnApplicationList.getFarmTypeId();
            totalScanEarStringList = columnApplicationList.getLabelNumberList();
            tvSelectFarm.setText(columnApplicationList.getFarmName());
            tvTypeOfAddress.setText(columnApplicationList.getDestinationDistrictStr());
            // Long.parseLong requires the stored district to be a decimal number string; it
            // becomes the addressId that submit sends unless the city dialog replaces it.
            addressId = Long.parseLong(columnApplicationList.getDestinationDistrict());
            // 选择的到达场所类型实体
            selectType.setCode(String.valueOf(columnApplicationList.getDestinationTypeCode()));
            selectType.setDestinationName(columnApplicationList.getDestinationTypeCodeName());
            tvTypeOfPlace.setText(columnApplicationList.getDestinationTypeCodeName());

            etTypeOfName.setText(columnApplicationList.getDestinationName2());
            tvTimeOfColumns.setText(columnApplicationList.getOutColumnDate());
            // The count is prefilled even when farmTypeId is 2; its section is then hidden and
            // submit does not send it.
            etNumberOfColumns.setText(columnApplicationList.getOutColumnQuantity());
        }

        /**
         * 初始化耳标
         */
        bleScanEarRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts empty and is filled from the loaded labels below.
        bleScanningEarTagAdapter = new BleScanningEarTagAdapter(new ArrayList<>());
        // The delete icon is what produces the ivDeleteEar child click handled further down.
        bleScanningEarTagAdapter.setShowDeleteIcon(true);

        bleScanEarRecycler.setAdapter(bleScanningEarTagAdapter);

        // Wraps each loaded label in an adapter item, so both ear tag lists begin with the same
        // labels in the same order.
        for (String s : totalScanEarStringList) {
            scanEarTagLists.add(new ScanEarTagList(s));
        }
        bleScanningEarTagAdapter.setNewData(scanEarTagLists);

        // Only type 2 gets the ear tag area; every other value, 0 included, gets the head count
        // field instead.
        if (2 == farmTypeId) {
            // 牛只：录入耳标
            isCattleVisibility(View.VISIBLE);
            columnNumberConstraint.setVisibility(View.GONE);
        } else {
            // 其他：填写出栏数量
            isCattleVisibility(View.GONE);
            columnNumberConstraint.setVisibility(View.VISIBLE);
        }
        // Shows the loaded tag count, or hides the counter when there are none; three loaded
        // labels, for example, format the count string with "3".
        changeScanLabelNumber();
        // 删除耳标
        bleScanningEarTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local id is a view id and shadows the application id field.
                int id = view.getId();
                if (id == R.id.ivDeleteEar) {
                    // 删除
                    ScanEarTagList scanBean = (ScanEarTagList) adapter.getData().get(position);
                    // Tags flagged abnormal by the last update response are removed at once; any
                    // other tag needs the confirmation dialog first.
                    if (scanBean.isAbnormal()) {
                        // 异常耳标直接删除，不需要询问
                        onDeleteEarLabel(bleScanningEarTagAdapter, position, scanBean);
                    } else {
                        showDeleteEarTagDialog(bleScanningEarTagAdapter, position, scanBean);
                    }
                }
            }
        });

    }

    @Override
    public void onViewClick(View v) {
        // Each case either opens a picker, starts a server request, or runs submit; nothing is
        // validated here except the manual ear tag text.
        switch (v.getId()) {
            case R.id.tvConfirmAdd:
                // 手动添加
                String trim = editAddEarNumber.getText().toString().trim();
                // Blank input is ignored, and a label already in the list is rejected locally with
                // a toast. Only new labels go to the server check, which adds the tag on success.
                if (!TextUtils.isEmpty(trim)) {
                    // 重复录入检测
                    if (totalScanEarStringList.contains(trim)) {
                        ZhoRonToast.getInstance().showCenterText("耳标已存在，不需要添加。");
                        return;
                    }
                    // 后台校验
                    checkCattleLabel(trim);
                }
                break;
            case R.id.ivScanEar:
                // 2002 is also the only event code onEventMainThread handles, which is how the
                // scanned label comes back into the manual entry box.
                goToScanQRCodeActivity(2002);
                break;
            case R.id.tvSelectCity:
                // The keyboard is hidden before the address dialog opens over the form.
                KeyboardUtils.hideSoftInput(this);
                SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String selectCityName, int selectCityId) {
                        // An empty city name leaves both the shown address and addressId as they
                        // were.
                        if (!TextUtils.isEmpty(selectCityName)) {
                            tvTypeOfAddress.setText(selectCityName);
                            // The dialog yields an int id, which is widened into the long field.
                            addressId = selectCityId;
                        }
                    }
                });
                break;
            case R.id.btnConfirm:
                // 提交
                submit();
                break;
            case R.id.tvSelectFarm:
                // 获取农场列表
                getFarmList();
                break;
            case R.id.tvTimeOfColumns:
                //时间
                showChooseTimeDialog();
                break;
            // Destination types are fetched from the server each time this is tapped, not cached.
            case R.id.tvTypeOfPlace:
                //选择出栏到达地点类型
                getContactService();
                break;
        }
    }

    /**
     * 提交申请（录入出栏信息）
     */
    private void submit() {

        // This local id is the farm id and shadows the field holding the application id.
        String id = selectFarmBean.getId();
        // Checks run in screen order and stop at the first failure with a toast, so one problem is
        // reported per tap.
        if (TextUtils.isEmpty(id)) {
            ZhoRonToast.getInstance().showCenterText("请选择出栏养殖场");
            return;
        }

        // 到达地点
        String typeOfAddress = tvTypeOfAddress.getText().toString().trim();
        // 检测到达地点是不是为空
        if (TextUtils.isEmpty(typeOfAddress)) {
            ZhoRonToast.getInstance().showCenterText("请选择出栏到达地点");
            return;
        }

        // Only the name is checked; the code is sent as is, whether the type was prefilled from
        // the application or chosen from the wheel.
        String code = selectType.getCode();
        String destinationName = selectType.getDestinationName();
        if (TextUtils.isEmpty(destinationName)) {
            ZhoRonToast.getInstance().showCenterText("请选择出栏到达场所类型");
            return;
        }

        String tVTypeOfName = etTypeOfName.getText().toString().trim();
        // 检测到达场所名称是不是为空
        if (TextUtils.isEmpty(tVTypeOfName)) {
            ZhoRonToast.getInstance().showCenterText("请填写到达场所名称");
            return;
        }
        // checkInputAddress and the mMinLength/mMaxLength bounds come from BaseActivity, and the
        // same bounds fill the error text.
        if (!checkInputAddress(tVTypeOfName)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.column_application_name_error, mMinLength, mMaxLength));
            return;
        }

        String time = tvTimeOfColumns.getText().toString().trim();
        // 检测填写时间是不是为空
        if (TextUtils.isEmpty(time)) {
            ZhoRonToast.getInstance().showCenterText("请选择出栏时间");
            return;
        }

        // The count text is read before the type check; it is used only in the branch for a
        // nonzero type other than 2.
        String quantity = etNumberOfColumns.getText().toString().trim();
        Long qua = 0L;

        // Common fields are set before the type-specific checks; if a later check fails, the bean
        // is dropped without being sent.
        ColumnApplicationBean version = new ColumnApplicationBean();
        // this.id is the application id, and the bare id is the farm id read at the top of submit.
        version.setId(this.id);
        version.setFarmId(id);
        version.setDestinationTypeCode(code);
        version.setDestinationName(tVTypeOfName);
        version.setDestinationDistrict(String.valueOf(addressId));
        version.setOutColumnDate(time);

        // With farmTypeId 0, neither ear tags nor a count are validated or sent.
        if (0 != farmTypeId) {
            if (2 == farmTypeId) {
                // Cattle need at least one ear tag; the list is the string list kept in step with
                // the grid.
                if (totalScanEarStringList.size() == 0) {
                    ZhoRonToast.getInstance().showCenterText("填写出栏牛耳标");
                    return;
                }
                List<ColumnCattleBean> cattleBeans = new ArrayList<>();
                for (String labelNumber : totalScanEarStringList) {
                    // Only the label is known here, so the first ColumnCattleBean argument is
                    // passed as null.
                    cattleBeans.add(new ColumnCattleBean(null, labelNumber));
                }
                version.setAnimalApplyOutColumnDetailList(cattleBeans);
            } else {
                if (TextUtils.isEmpty(quantity)) {
                    ZhoRonToast.getInstance().showCenterText("请输入申请出栏数量");
                    return;
                }
                // "00" parses to 0 and is rejected below, while "5" passes and is sent as the
                // original string "5".
                qua = Long.valueOf(quantity);
                // The boxed Long is unboxed for this comparison with 0.
                if (qua == 0) {
                    ZhoRonToast.getInstance().showCenterText("申请出栏数量至少1头");
                    return;
                }
                version.setOutColumnCount(quantity);
            }
        }

        // 提交出栏申请
        submitApplication(version);
    }

    /**
     * Attaches a listener that re-reads the whole trimmed field on every change. Tags 1 and 2
     * validate into their error label using the base class length bounds, and tag 3 restyles the
     * add button.
     */
    private void checkInputContent(EditText et, int tag) {
        et.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {// 监听实现
                // The field itself is read rather than the s argument, so the trimmed text is what
                // gets checked.
                String content = et.getText().toString().trim();
                if (tag == 1) {
                    checkUserAddress(tvNamOfPlaceErr, content, getString(R.string.error_hit_message, mMinLength, mMaxLength));
                } else if (tag == 2) {
                    checkUserAddress(tvTypeOfDetailAddressErr, content, getString(R.string.error_hit_message, mMinLength, mMaxLength));
                } else if (tag == 3) {
                    // 改变手动输入编辑框UI状态
                    changeEditStatus(tvConfirmAdd, content);
                }
            }
        });
    }

    /**
     * 选择出栏时间
     */
    private void showChooseTimeDialog() {
        // The picker runs from PickerViewTimeHelper.currentCalendar() to endCalendar(1); a blank
        // result keeps the previous date.
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity,
                1,
                new OnSelectTimeClickListener() {
                    @Override
                    public void onDateTime(String dateTime) {
                        if (!TextUtils.isEmpty(dateTime)) {
                            tvTimeOfColumns.setText(dateTime);
                        }
                    }

                    @Override
                    public void onViewDismiss() {

                    }
                }, PickerViewTimeHelper.currentCalendar(), PickerViewTimeHelper.endCalendar(1));
    }

    /**
     * 提交修改后的出栏申请
     */
    private void submitApplication(ColumnApplicationBean version) {

        // The observer handles the update in two places: onSuccess confirms and closes the screen,
        // and onResultData marks ear tags named in the returned list.
        EnterpriseSideRequestUtils.updateApplication(this, version, new MyObserver<List<String>>(this) {
            @Override
            public void onSuccess(List<String> list) {
                // Resets the farm list position so nothing carries over if the list is opened
                // again before the screen closes.
                selectFarmPosition = 0;
                ZhoRonToast.getInstance().showCenterText("修改成功");
                // finish is delayed by 1000 ms, so the toast shows on this screen before it
                // closes.
                ThreadUtils.runOnUiThreadDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onResultData(int stateCode, BaseResponse<List<String>> response, String status) {
                // 标记异常耳标
                List<String> data = response.getData();
                List<ScanEarTagList> data1 = bleScanningEarTagAdapter.getData();
                // A null data list leaves every ear tag unmarked.
                if (data == null) {
                    return;
                }

                // Each returned label is matched against every adapter item. Data ["A"] against
                // items [B, A] flags A and redraws position 1, and flagged items can then be
                // deleted without confirmation.
                for (String s : data) {
                    for (ScanEarTagList value : data1) {
                        if (s.equals(value.getLabelNumber())) {
                            value.setAbnormal(true);
                            bleScanningEarTagAdapter.notifyItemChanged(data1.indexOf(value));
                        }
                    }
                }

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 调研到页面选择农场列表
     */
    private void getFarmList() {
        // Opens the farm chooser at the last picked position; the chosen farm replaces the
        // prefilled one.
        FarmHouseColumnSelectUtils.getInstance().onChooseFarmFromList(mActivity, StringUtils.getString(R.string.Farm_selection), selectFarmPosition, new OnSelectFarmListener<FarmBean>() {
            @Override
            public void onSelectListener(int position, FarmBean selectBean) {
                selectFarmPosition = position;
                if (null != selectBean) {
                    // From here on, submit sends the newly chosen farm's id instead of the one
                    // loaded from the application.
                    selectFarmBean = selectBean;
                    // 请求是否上传了保险单
                    getRegistrationDetails(selectBean.getId());
                    // 更新选择的显示
                    tvSelectFarm.setText(selectFarmBean.getName());
                }
            }
        });
    }

    /**
     * 获取出栏到达场所类型
     */
    private void getContactService() {

        // Asks the server for the destination types, then either picks the only one or opens the
        // wheel.
        EnterpriseSideRequestUtils.destinationType(this, new MyObserver<List<TypeBean>>(this,false) {
            @Override
            public void onSuccess(List<TypeBean> list) {
                if (null != list) {
                    // With exactly one type it is chosen directly without a dialog; otherwise the
                    // wheel opens at typePosition.
                    if (list.size() == 1) {
                        selectType = list.get(0);
                        tvTypeOfPlace.setText(list.get(0).getDestinationName());
                    } else {
                        showSelectDialog(list, getStringText(R.string.type_of_place), 2);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    /**
     * 弹出到达场所类型选择框
     *
     * @param selectList 选择的源
     * @param msd        弹窗显示文字
     */
    private void showSelectDialog(List<?> selectList, String msd, int index) {
        // The wheel starts at typePosition and stores the new position on each pick.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, selectList, typePosition,
                msd,
                new OnWheelDataSelectListener() {
                    @Override
                    public void onWheelDataSelect(int position, Object data) {
                        typePosition = position;
                        // The wheel is only given the TypeBean list from getContactService, so the
                        // cast matches; a null item keeps the previous type and shows a hint.
                        TypeBean temp = (TypeBean) data;
                        if (null != temp) {
                            tvTypeOfPlace.setText(temp.getDestinationName());
                            selectType = temp;
                        } else {
                            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.type_of_place_hint));
                        }
                    }

                    @Override
                    public void onClickViewDismiss() {

                    }
                });
    }

    /**
     * 检测养殖场是否上传了保险单
     */
    private void getRegistrationDetails(String id) {

        // Asks the server about the chosen farm; only the farm hint below the field reacts to the
        // answer.
        EnterpriseSideRequestUtils.checkHasinsurance(this, id, new MyObserver<PictureBean>(this) {
            @Override
            public void onSuccess(PictureBean bean) {
                if (null != bean) {
                    // isCheck true shows the farm error hint and false hides it; submit does not
                    // look at this state.
                    if (bean.isCheck()) {
                        tvFarmErrHint.setVisibility(View.VISIBLE);
                    } else {
                        tvFarmErrHint.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    /**
     * 改变手动输入编辑框UI状态
     *
     * @param inputMs 键盘输入的内容
     */
    private void changeEditStatus(TextView textView, String inputMs) {
        // Empty text gives the grey disabled look, and any text gives the theme colour. The button
        // stays clickable either way, and onViewClick ignores blank input.
        if (TextUtils.isEmpty(inputMs)) {
            textView.setBackground(ZhoDrawableUtils.getShapeDrawable(4, R.color.disable_verification_code));
            textView.setTextColor(ColorUtils.getColor(R.color.line_999999));
        } else {
            textView.setBackground(ZhoDrawableUtils.getShapeDrawable(4, R.color.theme_color));
            textView.setTextColor(ColorUtils.getColor(R.color.white));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        // Only code 2002, the one used when launching the scanner, is handled. The label only
        // fills the box, and the user still taps add to check and store it.
        if (null != event && event.getEventCode() == 2002) {
            // 更新动物耳标
            String labelNumber = (String) event.getData();
            // 设置扫描二维码的信息
            editAddEarNumber.setText(labelNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared address and prompt dialog singletons used by this activity.
        SelectAddressDialog.getInstance().onViewDestroy();
        DialogUtils.getInstance().onDestroyInstance();
    }

    /**
     * 显示删除提示框
     */
    private void showDeleteEarTagDialog(BaseQuickAdapter adapter, int position, ScanEarTagList scanBean) {
        // Only the positive button deletes; cancelling leaves both ear tag lists untouched.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否删除已录入的耳标", "取消", "确认删除", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onDeleteEarLabel(adapter, position, scanBean);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * 删除耳标
     */
    private void onDeleteEarLabel(BaseQuickAdapter adapter, int position, ScanEarTagList scanBean) {
        // Removes the tag by label from the string list and by position from the adapter, keeping
        // both in step, then refreshes the counter.
        totalScanEarStringList.remove(scanBean.getLabelNumber());
        adapter.remove(position);
        changeScanLabelNumber();
        ZhoRonToast.getInstance().showCenterText("删除成功");
    }

    /**
     * 更新扫描已录入的数量
     */
    private void changeScanLabelNumber() {
        // The resource is a format string that takes the count as a string argument.
        String numberOfColumnsDetail = getString(R.string.number_of_columns_detail);

        List<ScanEarTagList> data = bleScanningEarTagAdapter.getData();
        int size = data.size();
        // With 4 items the count string gets "4"; with 0 the counter is hidden but still given the
        // text.
        String format = String.format(numberOfColumnsDetail, String.valueOf(size));
        if (size == 0) {
            tvScanNumber.setVisibility(View.GONE);
        } else {
            tvScanNumber.setVisibility(View.VISIBLE);
        }
        tvScanNumber.setText(format);
    }

    /**
     * 是否显示已录入的数量以及输入的牛只耳标
     *
     * @param visibility View 的可见性
     */
    private void isCattleVisibility(int visibility) {
        // The ear tag input area and its counter are shown or hidden together.
        linearLayoutCattle.setVisibility(visibility);
        tvScanNumber.setVisibility(visibility);
    }

    /**
     * 后台校验输入的耳标
     */
    private void checkCattleLabel(String trim) {

        // The server check runs before anything is stored, so a rejected label is reported through
        // onFailure and never reaches either list.
        EnterpriseSideRequestUtils.checkCattleLabel(this, trim, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // Once the server accepts the label, it is appended to both lists and the adapter
                // is reset to the item list. The counter is updated and the box cleared, which
                // also greys the add button through the tag 3 listener.
                totalScanEarStringList.add(trim);
                ScanEarTagList scanEarTagList = new ScanEarTagList(trim);
                scanEarTagLists.add(scanEarTagList);
                bleScanningEarTagAdapter.setNewData(scanEarTagLists);
                changeScanLabelNumber();
                editAddEarNumber.setText("");
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }
}
