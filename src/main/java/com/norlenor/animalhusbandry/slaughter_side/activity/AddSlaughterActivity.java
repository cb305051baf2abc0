/*
 * Lets the user create a slaughterhouse record or edit an existing one. initViewsAndEvents reads
 * the "type" and "data" extras, fills the form from the passed SlaughterList in edit mode, and
 * attaches live validators to the four text fields. Tapping the address opens a picker that stores
 * the chosen region id, and tapping either photo opens a choose-or-upload flow whose callbacks
 * write the uploaded URL into the matching field. The submit button runs checkDataAndSubmit, which
 * validates in a fixed order, builds an UpdateSlaughter and sends it, and a successful response
 * closes the screen.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.RoundProgressImageView;
import com.norlenor.animalhusbandry.common.view.ZpPhoneEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterList;
import com.norlenor.animalhusbandry.slaughter_side.model.UpdateSlaughter;

/**
 * Describe: 添加/修改屠宰厂信息
 */

public class AddSlaughterActivity extends BaseActivity {

    private ClearEditText editSlaughterName;
    private TextView tvSlaughterAddress;
    private ClearEditText editSlaughterContact;
    private ZpPhoneEditText editSlaughterMobile;
    private ClearEditText editSlaughterDetailAddress;
    private TextView tvSlaughterNameError;
    private TextView tvSlaughterContactError;
    private TextView tvSlaughterMobileError;
    private TextView tvSlaughterDetailAddressError;
    private RoundProgressImageView ivSlaughterDoorPhoto;
    private RoundProgressImageView ivSlaughterBusinessLicensePhoto;
    private TextView tvAddAddSlaughter;

    /**
     * Set only from the passed record in edit mode, and sent as the id so the request updates
     * rather than adds.
     */
    private String slaughterId;
    private SlaughterList slaughterInfo;
    /**
     * Door photo URL, preloaded from the record in edit mode or replaced by a finished upload;
     * submit refuses to send while it is empty.
     */
    private String slaughterDoorUrl;
    /**
     * Region id sent as the group code; it comes from the record's group code in edit mode or from
     * the address picker.
     */
    private String slaughterAddressId;
    /**
     * Business license URL, filled the same way as the door URL but never checked before submit,
     * so it may be sent as null.
     */
    private String slaughterBusinessLicenseUrl;
    /**
     * Tells the shared upload callbacks which of the two photo views and URL fields to update; it
     * is read when each callback fires.
     */
    private boolean isChooseSlaughterDoorPhoto;
    /**
     * False when the "type" extra is missing, which puts the screen in add mode.
     */
    private boolean isEditSlaughterData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_slaughter;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        isEditSlaughterData = getIntent().getBooleanExtra("type", false);
        slaughterInfo = (SlaughterList) getIntent().getSerializableExtra("data");
        editSlaughterName = findViewById(R.id.editSlaughterName);
        editSlaughterContact = findViewById(R.id.editSlaughterContact);
        editSlaughterDetailAddress = findViewById(R.id.editSlaughterDetailAddress);

        editSlaughterMobile = findViewById(R.id.editSlaughterMobile);
        tvSlaughterAddress = findViewById(R.id.tvSlaughterAddress);
        tvSlaughterAddress.setOnClickListener(onClickListener);

        tvSlaughterNameError = findViewById(R.id.tvSlaughterNameError);
        tvSlaughterContactError = findViewById(R.id.tvSlaughterContactError);
        tvSlaughterMobileError = findViewById(R.id.tvSlaughterMobileError);
        tvSlaughterDetailAddressError = findViewById(R.id.tvSlaughterDetailAddressError);

        ivSlaughterDoorPhoto = findViewById(R.id.ivSlaughterDoorPhoto);
        ivSlaughterBusinessLicensePhoto = findViewById(R.id.ivSlaughterBusinessLicensePhoto);
        ivSlaughterDoorPhoto.setOnClickListener(onClickListener);
        ivSlaughterBusinessLicensePhoto.setOnClickListener(onClickListener);

        tvAddAddSlaughter = findViewById(R.id.tvAddAddSlaughter);
        tvAddAddSlaughter.setOnClickListener(onClickListener);

        // The form is prefilled only when edit mode also received a record in the "data" extra.
        if (isEditSlaughterData) {
            if (slaughterInfo != null) {
                initToolbar("编辑屠宰场");
                tvAddAddSlaughter.setText(StringUtils.getString(R.string.save));
                setEditDateToViews(slaughterInfo);
            }
        } else {
            initToolbar("新增屠宰场");
            tvAddAddSlaughter.setText(StringUtils.getString(R.string.confirm_add));
        }

        // Validators are attached after the prefill, so the setText calls in setEditDateToViews do
        // not fire them and no error text shows on an untouched record.
        checkInputContent(editSlaughterName, 1);
        checkInputContent(editSlaughterContact, 2);
        checkInputContent(editSlaughterMobile, 3);
        checkInputContent(editSlaughterDetailAddress, 4);
    }

    /**
     * Keeping the record's id, group code and photo URLs in fields means a save without touching
     * the address or photos resends the existing values.
     */
    private void setEditDateToViews(SlaughterList slaughterInfo) {
        slaughterId = slaughterInfo.getId();
        slaughterAddressId = slaughterInfo.getGroupCode();
        editSlaughterName.setText(slaughterInfo.getName());
        tvSlaughterAddress.setText(slaughterInfo.getSimpleAddress());
        editSlaughterContact.setText(slaughterInfo.getPerson());
        editSlaughterMobile.setText(slaughterInfo.getMobile());
        editSlaughterDetailAddress.setText(slaughterInfo.getDetailAddress());
        slaughterDoorUrl = slaughterInfo.getDoorUrl();
        slaughterBusinessLicenseUrl = slaughterInfo.getLicenseUrl();
        ImageLoadUtil.loadSelectPicCommon(mActivity, slaughterDoorUrl, ivSlaughterDoorPhoto);
        ImageLoadUtil.loadSelectPicCommon(mActivity, slaughterBusinessLicenseUrl, ivSlaughterBusinessLicensePhoto);
    }

    /**
     * The type code picks the check: 1 is the name, 2 the contact, 3 the mobile and 4 the detail
     * address; each check writes into that field's own error TextView.
     */
    private void checkInputContent(EditText editText, int type) {
        editText.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so leading or trailing spaces alone never count as input.
                String mEditTextInfo = editText.getText().toString().trim();
                if (type == 1) {
                    // The name field is checked with the same inherited address checker and
                    // message as the detail address.
                    checkUserAddress(tvSlaughterNameError, mEditTextInfo, StringUtils.getString(R.string.error_hit_message, mMinLength, mMaxLength));
                } else if (type == 2) {
                    checkUserName(tvSlaughterContactError, mEditTextInfo, StringUtils.getString(R.string.check_name, mMinLength, mMaxLength));
                } else if (type == 3) {
                    // The mobile check uses getPhoneText rather than the trimmed display text, the
                    // same value submit validates and sends.
                    String phoneText = editSlaughterMobile.getPhoneText();
                    onCheckUserMobile(tvSlaughterMobileError, phoneText);
                } else if (type == 4) {
                    checkUserAddress(tvSlaughterDetailAddressError, mEditTextInfo, StringUtils.getString(R.string.error_hit_message, mMinLength, mMaxLength));
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivSlaughterDoorPhoto:
                // The flag must be set before the chooser opens, because the upload callbacks only
                // read it later.
                isChooseSlaughterDoorPhoto = true;
                onStartChoosePicture(slaughterDoorUrl);
                break;
            case R.id.ivSlaughterBusinessLicensePhoto:
                isChooseSlaughterDoorPhoto = false;
                onStartChoosePicture(slaughterBusinessLicenseUrl);
                break;
            case R.id.tvSlaughterAddress:
                SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String targetValues, int id) {
                        // An empty selection leaves the previous region id and label in place.
                        if (!TextUtils.isEmpty(targetValues)) {
                            slaughterAddressId = String.valueOf(id);
                            tvSlaughterAddress.setText(targetValues);
                        }
                    }
                });
                break;
            case R.id.tvAddAddSlaughter:
                checkDataAndSubmit();
                break;
        }
    }

    /**
     * Passes the tapped photo's current URL to the chooser; all three callbacks route their result
     * through isChooseSlaughterDoorPhoto.
     */
    public void onStartChoosePicture(String mAnimalUrl) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, mAnimalUrl, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String mFinalUrl) {
                // The loading dialog is dismissed on both success and failure.
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // A success with an empty URL changes neither the stored URL nor the view status.
                if (!TextUtils.isEmpty(mFinalUrl)) {
                    if (isChooseSlaughterDoorPhoto) {
                        //屠宰场大门头
                        slaughterDoorUrl = mFinalUrl;
                        // Status 2 is set on success here and status 3 on failure below.
                        ivSlaughterDoorPhoto.setStatus(2);
                        ImageLoadUtil.loadSelectPicCommon(mActivity, mFinalUrl, ivSlaughterDoorPhoto);
                    } else {
                        //营业执照
                        slaughterBusinessLicenseUrl = mFinalUrl;
                        ivSlaughterBusinessLicensePhoto.setStatus(2);
                        ImageLoadUtil.loadSelectPicCommon(mActivity, mFinalUrl, ivSlaughterBusinessLicensePhoto);
                    }
                }
            }

            @Override
            public void onUploadFailure(String errorCode, String errorMessage) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
                if (isChooseSlaughterDoorPhoto) {
                    ivSlaughterDoorPhoto.setStatus(3);
                } else {
                    ivSlaughterBusinessLicensePhoto.setStatus(3);
                }
            }

            @Override
            public void onUploadProgress(int mProgress) {
                // Progress updates go to whichever photo view the flag currently selects.
                if (isChooseSlaughterDoorPhoto) {
                    //屠宰场大门头
                    ivSlaughterDoorPhoto.setProgress(mProgress);
                } else {
                    //营业执照
                    ivSlaughterBusinessLicensePhoto.setProgress(mProgress);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns without sending
     * anything; for example, a valid name with no selected address stops at the address check, so
     * contact, mobile and photo are not checked yet.
     */
    private void checkDataAndSubmit() {
        String slaughterName = editSlaughterName.getText().toString().trim();
        String slaughterAddress = tvSlaughterAddress.getText().toString().trim();
        String slaughterContact = editSlaughterContact.getText().toString().trim();
        String slaughterMobile = editSlaughterMobile.getPhoneText();
        String slaughterDetailAddress = editSlaughterDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(slaughterName)) {
            ZhoRonToast.getInstance().showCenterText("请输入屠宰场名称,不能包含特殊字符");
            return;
        }

        // The name must pass the inherited address checker, with limits mMinLength and mMaxLength
        // shown in the message.
        if (!checkInputAddress(slaughterName)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.slaughter_name_error, mMinLength, mMaxLength));
            return;
        }

        if (TextUtils.isEmpty(slaughterAddress)) {
            ZhoRonToast.getInstance().showCenterText("请选择屠宰场地址");
            return;
        }

        if (TextUtils.isEmpty(slaughterContact)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系人姓名");
            return;
        }

        if (!checkInputName(slaughterContact)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.check_name, mMinLength, mMaxLength));
            return;
        }

        if (TextUtils.isEmpty(slaughterMobile)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系人电话");
            return;
        }

        // After the empty check the number must also satisfy RegexUtils.isMobileExact.
        if (!RegexUtils.isMobileExact(slaughterMobile)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.input_phone_hint));
            return;
        }

        if (TextUtils.isEmpty(slaughterDetailAddress)) {
          ZhoRonToast.getInstance().showCenterText("请输入屠宰场详细地址");
          return;
        }

        if (!checkInputAddress(slaughterDetailAddress)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.address_error, mMinLength, mMaxLength));
            return;
        }

        // Of the two photos only the door photo is required.
        if (TextUtils.isEmpty(slaughterDoorUrl)) {
            ZhoRonToast.getInstance().showCenterText("请上传屠宰场大门照片");
            return;
        }

        UpdateSlaughter updateSlaughter = new UpdateSlaughter();
        // Without an id the request is treated as a new record.
        if (isEditSlaughterData) {  //编辑
            updateSlaughter.setId(slaughterId);
        }
        updateSlaughter.setName(slaughterName);
        updateSlaughter.setDestinationTypeId("2");
        updateSlaughter.setUserType("2");
        // Both the group code and the simple address are given slaughterAddressId, the region id,
        // not the label text shown in tvSlaughterAddress.
        updateSlaughter.setGroupCode(slaughterAddressId);
        updateSlaughter.setSimpleAddress(slaughterAddressId);
        updateSlaughter.setPerson(slaughterContact);
        updateSlaughter.setMobile(slaughterMobile);
        updateSlaughter.setDetailAddress(slaughterDetailAddress);
        updateSlaughter.setDoorPictureUrl(slaughterDoorUrl);
        updateSlaughter.setLicensePictureUrl(slaughterBusinessLicenseUrl);
        addOrUpdateSlaughter(isEditSlaughterData, updateSlaughter);

    }

    /**
     * 添加或修改屠宰场
     */
    private void addOrUpdateSlaughter(final boolean isUpdateSlaughter, UpdateSlaughter updateSlaughter) {
        // The boolean flag is passed on to SlaughterSideRequestUtils.addOrUpdateSlaughter together
        // with the built request.
        SlaughterSideRequestUtils.addOrUpdateSlaughter(mActivity, isUpdateSlaughter, updateSlaughter, new MyObserver<UpdateSlaughter>(mActivity) {
            @Override
            public void onSuccess(UpdateSlaughter bean) {
                ZhoRonToast.getInstance().showCenterText(isUpdateSlaughter ? "修改成功" : "添加成功");
                // Closing only on success keeps the form filled after a failure so the user can
                // retry.
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // Shows the message supplied with the failure and leaves the screen open.
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared address picker and upload helper instances used by this screen.
        SelectAddressDialog.getInstance().onViewDestroy();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }

}
