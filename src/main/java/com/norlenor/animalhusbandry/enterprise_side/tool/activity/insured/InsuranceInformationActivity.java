/*
 * Collects an applicant's contact details, ID number, sex, five certificate photos and bank
 * account, then submits them as one insurance application or as an edit of an existing one. One of
 * the two start methods packs the launch extras, and initView reads them back and, for a new
 * application, turns the selected insured types into the upload list. getInsuranceUserData then
 * prefills the form through setDefaultData. Each photo tap records a slot in pictureTag before
 * onStartChoosePicture runs, and the upload callback uses that tag to choose which image field to
 * fill. saveOrNext re-reads every input, validates it, builds the upload bean and hands it to
 * confirmInsurance, whose success path depends on isEdit.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.RegexEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceUploadTypeBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceInformationActivity extends BaseActivity {
    private TextView tv_next, textView66, tv_sex;
    private EditText et_phone_number, et_account_bank, et_account_name, et_bank_card_number, et_carId;
    private RegexEditText et_name, et_address;
    private ImageView ivFront, ivBack, ivBusinessLicense, ivCertificate, ivLicense, iv_orc_scan, iv_select_sex;
    /**
     * Image fields hold uploaded picture paths, set either by setDefaultData or by
     * onUploadSuccess; saveOrNext refuses to submit while any of the five is empty.
     */
    private String name, phoneNo, detailAddress, frontImg, backImg, busLicenseImg, licenceImg, preventionImg;
    private String cardName, cardBank, cardNo;
    /**
     * -1 means no sex chosen yet and makes saveOrNext stop. selectSex stores 0 for 男 and 1 for 女,
     * while setDefaultData copies the server value as is.
     */
    private int sexIndex = -1;
    private List<InsuranceUploadTypeBean> insuranceUploadTypeBeanList;
    /**
     * The "" default is overwritten in initView by getStringExtra, which returns null when the
     * edit-mode start method launched the activity, because that method never puts this extra.
     */
    private String insuranceBusinessId = "";
    private String insuranceBusinessName = "";
    private String farmId, recordId;
    /**
     * confId stays 0 when no "confId" extra exists, because getIntExtra also defaults to 0.
     */
    private int confId = 0;
    private boolean isEdit;
    /**
     * Wheel index shown when the sex picker opens, updated after each pick so the picker reopens
     * on the last choice; it starts at 0.
     */
    int sexPosition;
    private String carId;
    /**
     * pictureTag names the image slot the open picture dialog belongs to (-1 before any tap); the
     * five constants are distinct ids that onUploadSuccess compares against.
     */
    private int pictureTag = -1, FRONT_IMG = 0, BACK_IMG = 1, BUSINESS_IMG = 2, LICENCE_IMG = 3, PREVENTION_IMG = 4;
    /**
     * Launches a new application: the insured-type list, business id and name, confId and farmId
     * travel as extras, and initView reads them back under the same keys.
     */
    public static void start(Context context, ArrayList<AllowInsuredBean> allowInsuredList, String insuranceBusinessId, String insuranceBusinessName, boolean isEdit, int confId, String farmId) {
        Intent starter = new Intent(context, InsuranceInformationActivity.class);
        starter.putParcelableArrayListExtra("allowInsuredList", allowInsuredList);
        starter.putExtra("insuranceBusinessId", insuranceBusinessId);
        starter.putExtra("insuranceBusinessName", insuranceBusinessName);
        starter.putExtra("confId", confId);
        starter.putExtra("farmId", farmId);
        starter.putExtra("isEdit", isEdit);
        context.startActivity(starter);
    }

    /**
     * Launches an edit of an existing record with only recordId and isEdit. The type list is then
     * absent, which is why initView only loops over it when isEdit is false.
     */
    public static void start(Context context, String recordId, boolean isEdit) {
        Intent starter = new Intent(context, InsuranceInformationActivity.class);
        starter.putExtra("isEdit", isEdit);
        starter.putExtra("recordId", recordId);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_information;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // initView must run before getInsuranceUserData, since the prefill callback writes into
        // the views that initView looks up.
        initToolbar(getResources().getString(R.string.insurance_information_upload));
        initView();
        getInsuranceUserData();
        // Colours one character of the R.string.text2 text red, the one at index 25 (end 26,
        // exclusive). The indices are fixed, so editing that string moves the highlight, and a
        // string shorter than 26 characters makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder spannableText = new SpannableStringBuilder(getString(R.string.text2));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.refuse_red));
        spannableText.setSpan(foregroundColorSpan, 25, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView66.setText(spannableText);
    }

    private TextView tv_temporary_storage;

    private void initView() {
        et_phone_number = findViewById(R.id.et_phone_number);
        tv_temporary_storage = findViewById(R.id.tv_temporary_storage);
        iv_orc_scan = findViewById(R.id.iv_orc_scan);
        tv_next = findViewById(R.id.tvNextRemind);
        et_bank_card_number = findViewById(R.id.et_bank_card_number);
        textView66 = findViewById(R.id.textView66);
        tv_sex = findViewById(R.id.tv_sex);
        et_address = findViewById(R.id.et_address);
        et_account_bank = findViewById(R.id.et_account_bank);
        et_account_name = findViewById(R.id.et_account_name);
        iv_select_sex = findViewById(R.id.iv_select_sex);
        // The ID-card input is bound to the view whose id is etPhoneNumber; the phone input is
        // et_phone_number, found above.
        et_carId = findViewById(R.id.etPhoneNumber);
        et_name = findViewById(R.id.et_name);

        ivLicense = findViewById(R.id.ivLicense);
        ivCertificate = findViewById(R.id.ivCertificate);
        ivBusinessLicense = findViewById(R.id.ivBusinessLicense);
        ivBack = findViewById(R.id.ivBack);
        ivFront = findViewById(R.id.ivFront);
        // Every tappable view shares onClickListener, and onViewClick then branches on the view
        // id.
        ivLicense.setOnClickListener(onClickListener);
        ivCertificate.setOnClickListener(onClickListener);
        ivBack.setOnClickListener(onClickListener);
        ivBusinessLicense.setOnClickListener(onClickListener);
        ivFront.setOnClickListener(onClickListener);
        tv_temporary_storage.setOnClickListener(onClickListener);
        iv_orc_scan.setOnClickListener(onClickListener);
        tv_next.setOnClickListener(onClickListener);
        tv_sex.setOnClickListener(onClickListener);
        iv_select_sex.setOnClickListener(onClickListener);
        et_address.setOnClickListener(onClickListener);
        ArrayList<AllowInsuredBean> allowInsuredList = getIntent().getParcelableArrayListExtra("allowInsuredList");
        insuranceBusinessId = getIntent().getStringExtra("insuranceBusinessId");
        insuranceBusinessName = getIntent().getStringExtra("insuranceBusinessName");
        farmId = getIntent().getStringExtra("farmId");
        recordId = getIntent().getStringExtra("recordId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        confId = getIntent().getIntExtra("confId", 0);
        // In edit mode the temporary-storage button is hidden and the submit button reads
        // "修改完成提交".
        if (isEdit) {
            tv_temporary_storage.setVisibility(View.GONE);
            tv_next.setText("修改完成提交");
        }
        // Each selected AllowInsuredBean becomes one upload entry, with its count turned into a
        // string (count 3 gives "3") and paired with its typeInfoId; unselected entries are
        // skipped.
        insuranceUploadTypeBeanList = new ArrayList<>();
        if (!isEdit) {
            for (AllowInsuredBean allowInsuredBean : allowInsuredList) {
                if (allowInsuredBean.isSelect()) {
                    insuranceUploadTypeBeanList.add(new InsuranceUploadTypeBean(allowInsuredBean.getCount() + "", allowInsuredBean.getTypeInfoId()));
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down anywhere hides a visible soft keyboard, and the event is still passed to
        // super so taps on buttons and fields keep working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isSoftInputVisible(InsuranceInformationActivity.this)) {
                KeyboardUtils.hideSoftInput(InsuranceInformationActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Copies server data into both the member fields and the views. A field is assigned even when
     * the value is empty, but the view is only written for non-empty values. Prefill reads
     * getLinkman, getContactAddress and getTel, while saveOrNext writes setPolicyholder,
     * setDetailAddress and setPhoneNo.
     */
    private void setDefaultData(ConfirmInsuranceUploadBean confirmInsuranceUploadBean) {
        name = confirmInsuranceUploadBean.getLinkman();
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
        }
        carId = confirmInsuranceUploadBean.getIdCard();
        if (!TextUtils.isEmpty(carId)) {
            et_carId.setText(carId);
        }
        // Any sex value other than 0 is shown as 女. sexIndex then takes the server value, so after
        // a prefill the -1 check in saveOrNext no longer blocks.
        if (confirmInsuranceUploadBean.getSex() == 0) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        sexIndex = confirmInsuranceUploadBean.getSex();
        detailAddress = confirmInsuranceUploadBean.getContactAddress();
        if (!TextUtils.isEmpty(detailAddress)) {
            et_address.setText(detailAddress);
        }
        phoneNo = confirmInsuranceUploadBean.getTel();
        if (!TextUtils.isEmpty(phoneNo)) {
            et_phone_number.setText(phoneNo);
        }
        String idcardImg = confirmInsuranceUploadBean.getIdcardImg();
        if (!TextUtils.isEmpty(idcardImg)) {
            // idcardImg is a JSON string holding the front and back ID photos; saveOrNext writes
            // the same LenderImageUrl shape back with GsonUtils.toJson, so the round trip keeps
            // its keys.
            SubmitDataBean.LenderImageUrl lenderImageUrl = GsonUtils.fromJson(idcardImg, SubmitDataBean.LenderImageUrl.class);
            backImg = lenderImageUrl.getBackImg();
            frontImg = lenderImageUrl.getFrontImg();
            if (!TextUtils.isEmpty(frontImg)) {
                ImageLoadUtil.loadSelectPicCommon(mActivity, frontImg, ivFront);
            }
            if (!TextUtils.isEmpty(backImg)) {
                ImageLoadUtil.loadSelectPicCommon(mActivity, backImg, ivBack);
            }

        }

        String farmLicenseImg = confirmInsuranceUploadBean.getFarmLicenseImg();
        if (!TextUtils.isEmpty(farmLicenseImg)) {
            // farmLicenseImg is a JSON string holding the business licence, livestock licence and
            // epidemic-prevention certificate paths, parsed into the three matching fields and
            // thumbnails.
            SubmitDataBean.FarmLicenseImg farmLicenseImg2 = GsonUtils.fromJson(farmLicenseImg, SubmitDataBean.FarmLicenseImg.class);
            busLicenseImg = farmLicenseImg2.getBusLicenseImg();
            licenceImg = farmLicenseImg2.getLicenceImg();
            preventionImg = farmLicenseImg2.getPreventionImg();
            if (!TextUtils.isEmpty(busLicenseImg)) {
                ImageLoadUtil.loadSelectPicCommon(mActivity, busLicenseImg, ivBusinessLicense);
            }
            if (!TextUtils.isEmpty(licenceImg)) {
                ImageLoadUtil.loadSelectPicCommon(mActivity, licenceImg, ivLicense);
            }
            if (!TextUtils.isEmpty(preventionImg)) {
                ImageLoadUtil.loadSelectPicCommon(mActivity, preventionImg, ivCertificate);
            }

        }
        cardName = confirmInsuranceUploadBean.getAcctName();
        if (!TextUtils.isEmpty(cardName)) {
            et_account_name.setText(cardName);
        }
        cardBank = confirmInsuranceUploadBean.getAcctBank();
        if (!TextUtils.isEmpty(cardBank)) {
            et_account_bank.setText(cardBank);
        }
        cardNo = confirmInsuranceUploadBean.getBankCardNum();
        if (!TextUtils.isEmpty(cardNo)) {
            et_bank_card_number.setText(cardNo);
        }
    }

    @Override
    public void onViewClick(View view) {
        // Each photo case sets pictureTag before opening the dialog, because the upload callback
        // reads the tag only once the upload finishes. The current path is passed along so an
        // existing image can be previewed.
        switch (view.getId()) {
            case R.id.ivBack:
                pictureTag = BACK_IMG;
                onStartChoosePicture(backImg);
                break;
            case R.id.ivBusinessLicense:
                pictureTag = BUSINESS_IMG;
                onStartChoosePicture(busLicenseImg);
                break;
            case R.id.ivCertificate:
                pictureTag = PREVENTION_IMG;
                onStartChoosePicture(preventionImg);
                break;
            case R.id.ivFront:
                pictureTag = FRONT_IMG;
                onStartChoosePicture(frontImg);
                break;
            case R.id.ivLicense:
                pictureTag = LICENCE_IMG;
                onStartChoosePicture(licenceImg);
                break;
            case R.id.tv_sex:
            case R.id.iv_select_sex:
                // Builds the options with 男 first and 女 second, so wheel index 0 is male and 1 is
                // female. selectSex still maps by name rather than by index.
                List<FarmBean> mSelectSexList = new ArrayList<>();
                FarmBean farmBean = new FarmBean();
                farmBean.setName("女");
                FarmBean farmBean2 = new FarmBean();
                farmBean2.setName("男");
                mSelectSexList.add(farmBean2);
                mSelectSexList.add(farmBean);
                selectSex(mSelectSexList);
                break;
            case R.id.tvNextRemind:
                saveOrNext();
                break;
            case R.id.tv_temporary_storage:
                // Closes the screen without going through saveOrNext or confirmInsurance.
                finish();
                break;
        }
    }

    /**
     * The shared listener stores the returned path into the slot named by pictureTag when the
     * upload succeeds. Only the slot tapped most recently receives the result.
     */
    public void onStartChoosePicture(String imgPath) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, imgPath, new OnUploadListener() {
            @Override
            public void onUploadProgress(int progress) {

            }

            @Override
            public void onUploadSuccess(String imagePath) {
                // Both outcomes dismiss the shared LoadingDialog instance for this activity before
                // updating the form or showing the failure toast.
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                if (pictureTag == FRONT_IMG) {//身份证正面
                    frontImg = imagePath;
                    loadImage(imagePath, ivFront);
                } else if (pictureTag == BACK_IMG) {//身份证反面
                    backImg = imagePath;
                    loadImage(imagePath, ivBack);
                } else if (pictureTag == BUSINESS_IMG) {//营业执照
                    busLicenseImg = imagePath;
                    loadImage(imagePath, ivBusinessLicense);
                } else if (pictureTag == LICENCE_IMG) {//畜牧经营许可证
                    licenceImg = imagePath;
                    loadImage(imagePath, ivLicense);
                } else if (pictureTag == PREVENTION_IMG) {//动物防疫条件合格证
                    preventionImg = imagePath;
                    loadImage(imagePath, ivCertificate);
                }
            }

            @Override
            public void onUploadFailure(String comError, String genError) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
            }
        });
    }

    /**
     * 校验输入并提交投保信息
     */
    private void saveOrNext() {
        // Text inputs are read afresh on every attempt, so edits replace prefilled values. Image
        // paths are not read from the views; they come from the fields set by prefill or upload.
        name = et_name.getText().toString().trim();//联系人
        cardName = et_account_name.getText().toString().trim();//账户名称
        detailAddress = et_address.getText().toString().trim();
        cardNo = et_bank_card_number.getText().toString().trim();
        carId = et_carId.getText().toString().trim();
        cardBank = et_account_bank.getText().toString().trim();
        phoneNo = et_phone_number.getText().toString().trim();
        // Checks run in form order, and the first failure shows its toast and returns, so at most
        // one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            ZhoRonToast.getInstance().showCenterText("请填写联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(carId)) {
            ZhoRonToast.getInstance().showCenterText("请填写身份证号码");
            return;
        } else {
            // RegexUtils.isIDCard18 checks the 18-character ID-card format; a malformed number
            // gets the same prompt as an empty one.
            if (!RegexUtils.isIDCard18(carId)) {
                ZhoRonToast.getInstance().showCenterText("请填写身份证号码");
                return;
            }
        }
        if (-1 == sexIndex) {
            ZhoRonToast.getInstance().showCenterText("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ZhoRonToast.getInstance().showCenterText("请填写联系地址");
            return;
        }
        // Only the length is checked here: "1381234567" (10 characters) is rejected, while any
        // 11-character text passes.
        if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11) {
            ZhoRonToast.getInstance().showCenterText("请填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(frontImg)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.bank_hint10));
            return;
        }
        if (TextUtils.isEmpty(backImg)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.bank_hint11));
            return;
        }
        if (TextUtils.isEmpty(busLicenseImg)) {
            ZhoRonToast.getInstance().showCenterText("请上传营业执照照片");
            return;
        }
        if (TextUtils.isEmpty(licenceImg)) {
            ZhoRonToast.getInstance().showCenterText("请上传畜牧经营许可证照片");
            return;
        }
        if (TextUtils.isEmpty(preventionImg)) {
            ZhoRonToast.getInstance().showCenterText("请上传动物防疫条件合格证照片");
            return;
        }
        if (TextUtils.isEmpty(cardName)) {
            ZhoRonToast.getInstance().showCenterText("请填写银行卡户名");
            return;
        }
        if (TextUtils.isEmpty(cardBank)) {
            ZhoRonToast.getInstance().showCenterText("请填写银行卡开户行");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            ZhoRonToast.getInstance().showCenterText("请填写银行卡号");
            return;
        }
        ConfirmInsuranceUploadBean confirmInsuranceUploadBean = new ConfirmInsuranceUploadBean();
        // The record id is set only when recordId came in, that is through the edit-mode start
        // method; new applications go out without an id.
        if (!TextUtils.isEmpty(recordId)) {
            confirmInsuranceUploadBean.setId(recordId);
        }
        confirmInsuranceUploadBean.setInsuranceBusinessId(insuranceBusinessId);
        confirmInsuranceUploadBean.setInsuranceName(insuranceBusinessName);
        confirmInsuranceUploadBean.setConfId(confId);
        confirmInsuranceUploadBean.setFarmId(farmId);
        confirmInsuranceUploadBean.setPolicyholder(name);
        confirmInsuranceUploadBean.setIdCard(carId);
        confirmInsuranceUploadBean.setPhoneNo(phoneNo);
        confirmInsuranceUploadBean.setSex(sexIndex);
        confirmInsuranceUploadBean.setDetailAddress(detailAddress);
        confirmInsuranceUploadBean.setAcctBank(cardBank);
        confirmInsuranceUploadBean.setAcctName(cardName);
        confirmInsuranceUploadBean.setBankCardNum(cardNo);
        // In edit mode this list is empty, because initView fills it only for new applications.
        confirmInsuranceUploadBean.setTypeIdAndCountList(insuranceUploadTypeBeanList);
        SubmitDataBean.LenderImageUrl lenderImageUrl = new SubmitDataBean.LenderImageUrl();
        lenderImageUrl.setFrontImg(frontImg);
        lenderImageUrl.setBackImg(backImg);
        SubmitDataBean.FarmLicenseImg farmLicenseImg = new SubmitDataBean.FarmLicenseImg();
        farmLicenseImg.setPreventionImg(preventionImg);
        farmLicenseImg.setLicenceImg(licenceImg);
        farmLicenseImg.setBusLicenseImg(busLicenseImg);
        // Both image groups are stored as JSON strings in the same shapes that setDefaultData
        // parses on prefill.
        confirmInsuranceUploadBean.setIdcardImg(GsonUtils.toJson(lenderImageUrl));
        confirmInsuranceUploadBean.setFarmLicenseImg(GsonUtils.toJson(farmLicenseImg));
        confirmInsurance(confirmInsuranceUploadBean);
    }

    private void selectSex(List<FarmBean> data) {
        // The picker opens at sexPosition. A null selection leaves sex unchanged; otherwise 男
        // gives sexIndex 0 and any other name gives 1, and the label is updated to match.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, data, sexPosition, "选择性别", new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(final int position, Object data) {
                sexPosition = position;
                FarmBean farmBean = (FarmBean) data;
                if (null != farmBean) {
                    if (farmBean.getName().equals("男")) {
                        sexIndex = 0;
                        tv_sex.setText("男");
                    } else {
                        sexIndex = 1;
                        tv_sex.setText("女");
                    }
                }
            }

            @Override
            public void onClickViewDismiss() {
            }

        });
    }

    /**
     * 投保确认
     */
    private void confirmInsurance(ConfirmInsuranceUploadBean confirmInsuranceUploadBean) {
        // isEdit is passed along to submitInsurance, and it also decides which branch runs after
        // success.
        EnterpriseSideRequestUtils.submitInsurance(this, confirmInsuranceUploadBean, isEdit, new MyObserver<ConfirmInsuranceBean>(this) {
            @Override
            public void onSuccess(ConfirmInsuranceBean data) {
                // After an edit, the status and list screens are finished along with this one
                // before the success toast appears. A new application only opens
                // InsuredSuccessActivity and leaves this screen on the back stack.
                if (isEdit) {
                    ActivityUtils.finishActivity(InsuredStatusActivity.class);
                    ActivityUtils.finishActivity(InsuranceListActivity.class);
                    finish();
                    ZhoRonToast.getInstance().showCenterImage("修改成功", true);
                } else {
                    ActivityUtils.startActivity(InsuredSuccessActivity.class);
                }
            }

            @Override
            public void onFailure(int status, Throwable throwable, String msg) {
                // A failed submission shows the server message and leaves the form as it is, so
                // the user can retry.
                ZhoRonToast.getInstance().showCenterImage(msg, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 获取保险用户信息
     */
    private void getInsuranceUserData() {
        // The request takes no recordId or farmId here. A null result leaves the form blank, and a
        // failure only shows the server message.
        EnterpriseSideRequestUtils.getInsuranceUserData(this, new MyObserver<ConfirmInsuranceUploadBean>(this) {
            @Override
            public void onSuccess(ConfirmInsuranceUploadBean data) {
                if (null != data) {
                    setDefaultData(data);
                }
            }

            @Override
            public void onFailure(int status, Throwable throwable, String msg) {
                ZhoRonToast.getInstance().showCenterImage(msg, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Thin wrapper so upload callbacks load thumbnails the same way setDefaultData does.
     */
    private void loadImage(String path, ImageView imageView) {
        ImageLoadUtil.loadSelectPicCommon(mActivity, path, imageView);
    }
}
