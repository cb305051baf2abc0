/*
 * Collects the insurance materials for one insured record: policyholder name, ID number, sex,
 * phone, address, bank account and five document photos (ID front, ID back, business license,
 * livestock business license, epidemic-prevention certificate). On start it restores a locally
 * stored draft if one exists; otherwise it prefills from the InsuredDetailsBean passed in the
 * intent. Tapping a photo sets pictureTag and opens a gallery/camera sheet, and the photo callback
 * encodes the chosen file into the field pair for that slot. The submit button runs checkData and
 * then uploads through RequestUtils.addFarmFromApp, opening a bundled web page with the response.
 * The draft button skips validation, stores everything through Utils.putInsuredInfo and closes the
 * page, while a popup selector loads four levels of regions one request at a time.
 */
package com.norlenor.animalhusbandry.ui.insured;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.taldavio.utils.CheckUtils;
import com.google.gson.Gson;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.bean.BankInfoBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.InsuredDetailsBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.dialog.SelectSexDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.common.view.AddressSelector;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

//保险资料上传页面
public class InsuranceInformationActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
    /**
     * Read once, when the activity object is created. Its token authorizes the upload and is also
     * embedded in the result page URL.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    /**
     * Both codes are used twice: as permission request codes for PermissionUtils, and as the
     * GalleryFinal request codes passed to openGallerySingle and openCamera.
     */
    private static final int PS_STORAGE_REQ = 241;
    private static final int PS_CAMERA_REQ = 242;
    //正面证件照
    private ImageView iv_id_card_positive;
    //背面证件照
    private ImageView iv_id_card_negative;
    //证件图片
    private String idCardpositiveBase64 = "";
    /**
     * Each image has a pair of fields. The ...Base64 field is what gets uploaded: either an
     * encoded photo picked here or a remote URL when prefilled from server data, and checkData
     * only tests it for non-empty. The ...LocalImage field keeps the device file path so a stored
     * draft can reload and re-encode the photo.
     */
    private String idCardpositiveLocalImage = "";
    //营业执照图片
    private String businessLicenseBase64 = "";
    private String businessLicenseLocalImage = "";
    //动物经营许可
    private String livestockBusinessLicenseBase64 = "";
    private String livestockBusinessLicenseLocalImage = "";
    //动物防疫合格证
    private String animalEpidemicPreventionBase64 = "";
    private String animalEpidemicPreventionLocalImage = "";
    /**
     * Insured-record id taken from the animalInsuredId intent extra and copied unchanged into
     * every upload or draft bean.
     */
    private String animalInsuredId;
    //0 -男，1- 女
    private int sexIndex = 0;
    //背面证件照
    private String idCardNegativeBase64 = "";
    private String idCardNegativeLocalImage = "";

    //身份证号
    private EditText et_carId;
    //姓名
    private EditText et_name;
    //性别
    private TextView tv_sex;

    //牧场营业执照
    private ImageView iv_business_license;
    //动物防疫合格证
    private ImageView iv_animal_epidemic_prevention;
    //动物经营许可证
    private ImageView iv_livestock_business_license;

    //开户名
    private EditText et_account_name;
    //开户行
    private EditText et_account_bank;
    //银行卡号
    private EditText et_bank_card_number;
    //提交
    private TextView tv_next;
    //扫描
    private ImageView iv_orc_scan;
    //详细地址
    private EditText et_address;
    /**
     * Shows the R.string.text2 text, with the single character at index 25 colored red by
     * initViewsAndEvents.
     */
    private TextView textView66;
    //相机、相册选择, 1:相机, 2:相册
    private int camara_gallery = 0;
    //标记是哪一张图片
    private int pictureTag;
    /**
     * Separate copy of the page layout inflated in getContentViewLayoutID. It is only passed on as
     * the anchor argument when address data is loaded.
     */
    private View view;
    /**
     * Assigned from the address popup in getChildView. getAddressData hands lists to it for tags 2
     * to 5, so those tags need the popup to have been built first.
     */
    AddressSelector addressSelector;
    /**
     * Filled by getAddressData: spacesBeanList holds the top level, citiesBeanList the second
     * level, provincesCitiesBeanList the third, and areaesBeanList either the fourth level or a
     * reload of the top level. Each list is cleared before refilling, so repeated loads do not
     * pile up entries.
     */
    private ArrayList<AddressBean> provincesCitiesBeanList = new ArrayList<>();
    private ArrayList<AddressBean> areaesBeanList = new ArrayList<>();
    private ArrayList<AddressBean> spacesBeanList;
    private ArrayList<AddressBean> citiesBeanList = new ArrayList<>();
    /**
     * One selection per address level. Each pid field holds the chosen item's own id, which
     * becomes the parent id for loading the next level; the four names are joined into the address
     * text once the last level is picked.
     */
    private AddressBean selectCountry = new AddressBean();
    private AddressBean selectProvinces = new AddressBean();
    private AddressBean selectCity = new AddressBean();
    private AddressBean selectArea = new AddressBean();
    /**
     * Same value as the request code that onActivityResult checks for.
     */
    private int ocr_scan_tag = 255;
    /**
     * Prefill data from the intent. It is kept only when no stored draft exists.
     */
    private InsuredDetailsBean dataBean;
    private EditText et_phone_number;
    private TextView tv_temporary_storage;

    @Override
    protected int getContentViewLayoutID() {
        // Inflating with attachToRoot false builds a copy that is never attached to the window, so
        // the findViewById calls in initViewsAndEvents do not reach this copy.
        view = LayoutInflater.from(this).inflate(R.layout.activity_insurance_information, (ViewGroup) findViewById(android.R.id.content), false);
        return R.layout.activity_insurance_information;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Registers this page through AppManager.addInsuredActivity before the views are bound.
        AppManager.getAppManager().addInsuredActivity(this);
        //设置标题
        initToolbar(getResources().getString(R.string.insurance_information_upload));
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        tv_temporary_storage = (TextView) findViewById(R.id.tv_temporary_storage);
        iv_orc_scan = (ImageView) findViewById(R.id.iv_orc_scan);
        tv_next = (TextView) findViewById(R.id.tv_next);
        et_bank_card_number = (EditText) findViewById(R.id.et_bank_card_number);
        textView66 = (TextView) findViewById(R.id.textView66);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        et_address = (EditText) findViewById(R.id.et_address);
        et_account_bank = (EditText) findViewById(R.id.et_account_bank);
        et_account_name = (EditText) findViewById(R.id.et_account_name);
        // The ID-number field is bound to the view id et_phone, while the phone number uses
        // et_phone_number.
        et_carId = (EditText) findViewById(R.id.et_phone);
        et_name = (EditText) findViewById(R.id.et_name);
        iv_livestock_business_license = (ImageView) findViewById(R.id.iv_livestock_business_license);
        iv_animal_epidemic_prevention = (ImageView) findViewById(R.id.iv_animal_epidemic_prevention);
        iv_business_license = (ImageView) findViewById(R.id.iv_business_license);
        iv_id_card_negative = (ImageView) findViewById(R.id.iv_id_card_negative);
        iv_id_card_positive = (ImageView) findViewById(R.id.iv_id_card_positive);
        //点击事件
        iv_livestock_business_license.setOnClickListener(this);
        iv_animal_epidemic_prevention.setOnClickListener(this);
        iv_id_card_negative.setOnClickListener(this);
        iv_business_license.setOnClickListener(this);
        iv_id_card_positive.setOnClickListener(this);
        tv_temporary_storage.setOnClickListener(this);
        iv_orc_scan.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        et_address.setOnClickListener(this);
        // Created here, before any address request, because getChildView reads its size.
        spacesBeanList = new ArrayList<>();

        Intent intent = getIntent();
        //参保单ID
        animalInsuredId = intent.getStringExtra("animalInsuredId");
        // This local variable shadows the dataBean field and is copied into the field only in the
        // branch where no draft exists.
        InsuredDetailsBean dataBean = (InsuredDetailsBean) intent.getSerializableExtra("label_list");
        //临时保存的数据
        ConfirmInsuranceUploadBean data = Utils.getInsuredInfo();
        // A stored draft takes precedence. When Utils.getInsuredInfo returns one, the intent's
        // details are ignored and the dataBean field stays null.
        if (data != null) {
            //恢复数据
            setDefaultData(data);
        } else if (dataBean != null) {
            this.dataBean = dataBean;
            if (this.dataBean != null)
                setDefaultData(this.dataBean);
        }
        SpannableStringBuilder tv = new SpannableStringBuilder(getString(R.string.text2));
        // Colors the character from index 25 up to 26 (exclusive) of R.string.text2 with
        // refuse_red. The string must be at least 26 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        tv.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)), 25, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView66.setText(tv);
    }

    //回显数据
    private void setDefaultData(InsuredDetailsBean data) {
        //牧场资料
        InsuredDetailsBean.SysFarmBean sysFarm = data.getSysFarm();
        //银行信息
        InsuredDetailsBean.BusinessCard businessCard = data.getBusinessCard();
        //持保人信息（被保险人）
        InsuredDetailsBean.PolicyHolder policyHolder = data.getPolicyHolder();
        // Remote URLs from the server go straight into the ...Base64 fields, so prefilled images
        // pass checkData and are sent back as URLs. The ...LocalImage fields stay empty here, so a
        // draft saved later carries no local path for these images.
        if (sysFarm != null) {
            String licenseUrl = sysFarm.getLicenseUrl();
            if (!TextTools.isEmpty(licenseUrl)) {
                //营业执照
                ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, licenseUrl, iv_business_license);
                businessLicenseBase64 = licenseUrl;
            }
            String isEpidemicUrl = sysFarm.isEpidemicUrl();
            if (!TextTools.isEmpty(isEpidemicUrl)) {
                //动物防疫合格证
                ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, isEpidemicUrl, iv_animal_epidemic_prevention);
                animalEpidemicPreventionBase64 = isEpidemicUrl;
            }
            String animalBusiness = sysFarm.getAnimalBusiness();
            if (!TextTools.isEmpty(animalBusiness)) {
                //动物经营许可
                ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, animalBusiness, iv_livestock_business_license);
                livestockBusinessLicenseBase64 = animalBusiness;
            }
        }
        // Each text field is set only when the server value is non-empty, so empty values leave
        // the field as the layout defines it.
        if (businessCard != null) {
            String cardBank = businessCard.getCardBank();
            if (!TextTools.isEmpty(cardBank)) {
                //开户银行
                et_account_bank.setText(cardBank);
            }
            String cardName = businessCard.getCardName();
            if (!TextTools.isEmpty(cardName)) {
                //开户名
                et_account_name.setText(cardName);
            }
            String cardNo = businessCard.getCardNo();
            if (!TextTools.isEmpty(cardNo)) {
                //银行卡号
                et_bank_card_number.setText(cardNo);
            }
        }
        if (policyHolder != null) {
            String name = policyHolder.getName();
            if (!TextTools.isEmpty(name)) {
                //持保人姓名
                et_name.setText(name);
            }
            String cardNo = policyHolder.getCardNo();
            if (!TextTools.isEmpty(cardNo)) {
                //身份证号
                et_carId.setText(cardNo);
            }
            String cardPositiveUrl = policyHolder.getCardPositiveUrl();
            if (!TextTools.isEmpty(cardPositiveUrl)) {
                //身份证正面
                ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, cardPositiveUrl, iv_id_card_positive);
                idCardpositiveBase64 = cardPositiveUrl;
            }
            String cardNegativeUrl = policyHolder.getCardNegativeUrl();
            if (!TextTools.isEmpty(cardNegativeUrl)) {
                //身份证反面
                ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, cardNegativeUrl, iv_id_card_negative);
                idCardNegativeBase64 = cardNegativeUrl;
            }
            //性别
            int sex = policyHolder.getSex();
            // Any sex value other than 0 displays female, but sexIndex keeps the raw number as
            // received.
            if (sex == 0) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
            sexIndex = sex;
            TextTools.isEmpty(policyHolder.getPhoneNo());
            TextTools.isEmpty(policyHolder.getDetailAddress());
        }
    }

    //回显用户临时保存的数据
    private void setDefaultData(ConfirmInsuranceUploadBean data) {
        // Draft restore re-encodes each stored file path with Utils.base64Pic, so photos are read
        // again from their paths rather than from saved Base64 text.
        String licenseLocalImage = data.getLicenseLocalImage();
        if (!TextTools.isEmpty(licenseLocalImage)) {
            //营业执照
            ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, licenseLocalImage, iv_business_license);
            businessLicenseBase64 = Utils.base64Pic(InsuranceInformationActivity.this, licenseLocalImage, true);
        }
        String epidemicLocalImage = data.getEpidemicLocalImage();
        if (!TextTools.isEmpty(epidemicLocalImage)) {
            //动物防疫合格证
            ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, epidemicLocalImage, iv_animal_epidemic_prevention);
            animalEpidemicPreventionBase64 = Utils.base64Pic(InsuranceInformationActivity.this, epidemicLocalImage, true);
        }
        String doorLocalImage = data.getDoorLocalImage();
        if (!TextTools.isEmpty(doorLocalImage)) {
            //动物经营许可
            ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, doorLocalImage, iv_livestock_business_license);
            livestockBusinessLicenseBase64 = Utils.base64Pic(InsuranceInformationActivity.this, doorLocalImage, true);
        }
        String holderName = data.getHolderName();
        if (!TextTools.isEmpty(holderName)) {
            //持保人姓名
            et_name.setText(holderName);
        }
        String holderCardNo = data.getHolderCardNo();
        if (!TextTools.isEmpty(holderCardNo)) {
            //身份证号
            et_carId.setText(holderCardNo);
        }
        String cardPositiveLocalImage = data.getCardPositiveLocalImage();
        if (!TextTools.isEmpty(cardPositiveLocalImage)) {
            //身份证正面
            ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, cardPositiveLocalImage, iv_id_card_positive);
            idCardpositiveBase64 = Utils.base64Pic(InsuranceInformationActivity.this, cardPositiveLocalImage, true);
        }
        String cardNegativeLocalImage = data.getCardNegativeLocalImage();
        if (!TextTools.isEmpty(cardNegativeLocalImage)) {
            //身份证反面
            ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, cardNegativeLocalImage, iv_id_card_negative);
            idCardNegativeBase64 = Utils.base64Pic(InsuranceInformationActivity.this, cardNegativeLocalImage, true);
        }
        //性别
        int sex = Integer.valueOf(data.getSex());
        // The sex text parsed just above comes from saveOrNext as sexIndex + "", so it is "0" or
        // "1". Integer.valueOf throws NumberFormatException on null or non-numeric text.
        if (sex == 0) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        sexIndex = sex;
        TextTools.isEmpty(data.getHolderCardNo());
        String detailAddress = data.getDetailAddress();
        if (!TextTools.isEmpty(detailAddress)) {
            //详细地址
            et_address.setText(detailAddress);
        }

        // Bank fields are restored last. No restored value is validated until the user submits.
        String cardBank = data.getCardBank();
        if (!TextTools.isEmpty(cardBank)) {
            et_account_bank.setText(cardBank);
        }
        String cardName = data.getCardName();
        if (!TextTools.isEmpty(cardName)) {
            et_account_name.setText(cardName);
        }
        String cardNo = data.getCardNo();
        if (!TextTools.isEmpty(cardNo)) {
            et_bank_card_number.setText(cardNo);
        }

    }

    @Override
    public void onClick(View v) {
        // pictureTag records which image slot the next photo result belongs to: 0 is ID front, 1
        // ID back, 2 business license, 3 epidemic-prevention certificate, 4 livestock business
        // license. The photo callback reads it later, so it must be set before showPicSelect.
        switch (v.getId()) {
            case R.id.iv_id_card_positive:
                //身份证正面
                pictureTag = 0;
                showPicSelect();
                break;
            case R.id.iv_id_card_negative:
                //身份证背面
                pictureTag = 1;
                showPicSelect();
                break;
            case R.id.iv_business_license:
                //营业执照
                pictureTag = 2;
                showPicSelect();
                break;
            case R.id.iv_animal_epidemic_prevention:
                //动物防疫合格证
                pictureTag = 3;
                showPicSelect();
                break;
            case R.id.iv_livestock_business_license:
                //动物经营许可证
                pictureTag = 4;
                showPicSelect();
                break;
            case R.id.tv_sex:
                //性别选择
                List<FarmBean> list = new ArrayList<>();
                // Male is added to the list before female, so the dialog lists 男 above 女.
                FarmBean beanA = new FarmBean();
                beanA.setName("女");
                FarmBean beanB = new FarmBean();
                beanB.setName("男");
                list.add(beanB);
                list.add(beanA);
                selectSex(list);
                break;
            case R.id.tv_next:
                //提交资料
                saveOrNext(true);
                break;
            case R.id.tv_temporary_storage:
                //暂存
                saveOrNext(false);
                break;
        }
    }

    /**
     * A tag of true submits after validation, and a tag of false stores a draft with no checks and
     * closes the page. checkData returns true on failure, so a failed check stops the submission
     * after its toast.
     */
    private void saveOrNext(boolean tag) {
        if (tag && checkData()) return;
        // The fields are read after checkData, which may already have rewritten tv_sex and
        // sexIndex from the ID number.
        String contact = et_name.getText().toString().trim();
        String accountName = et_account_name.getText().toString().trim();
        String detailAddress = et_address.getText().toString().trim();
        String bankNumber = et_bank_card_number.getText().toString().trim();
        String accountBank = et_account_bank.getText().toString().trim();
        String carId = et_carId.getText().toString().trim();
        String yf_phone = et_phone_number.getText().toString().trim();

        if (TextTools.isEmpty(bankNumber) && tag) {
            BankInfoBean bankUtils = new BankInfoBean(bankNumber);
            et_account_bank.setText(bankUtils.getBankName());
            if (et_account_bank.equals("未知")) {
                CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint21),
                        R.mipmap.login_error);
                return;
            }
        }
        // The same bean is used for submitting and for the draft. It carries, for each image, both
        // the value to upload (Base64 or URL) and the local path; sex is stored as text, so
        // sexIndex 1 becomes "1".
        final ConfirmInsuranceUploadBean confirmInsuranceUploadBean = new ConfirmInsuranceUploadBean();
        confirmInsuranceUploadBean.setAnimalInsuredId(animalInsuredId);
        confirmInsuranceUploadBean.setHolderName(contact);
        confirmInsuranceUploadBean.setHolderCardNo(carId);
        confirmInsuranceUploadBean.setPhoneNo(yf_phone);
        //身份证正面
        confirmInsuranceUploadBean.setCardPositiveUrl(idCardpositiveBase64);
        confirmInsuranceUploadBean.setCardPositiveLocalImage(idCardpositiveLocalImage);
        //身份证反面
        confirmInsuranceUploadBean.setCardNegativeUrl(idCardNegativeBase64);
        confirmInsuranceUploadBean.setCardNegativeLocalImage(idCardNegativeLocalImage);
        //性别
        confirmInsuranceUploadBean.setSex(sexIndex + "");
        confirmInsuranceUploadBean.setDetailAddress(detailAddress);
        //开户银行
        confirmInsuranceUploadBean.setCardBank(accountBank);
        confirmInsuranceUploadBean.setCardName(accountName);
        confirmInsuranceUploadBean.setCardNo(bankNumber);
        //营业执照
        confirmInsuranceUploadBean.setLicenseUrl(businessLicenseBase64);
        confirmInsuranceUploadBean.setLicenseLocalImage(businessLicenseLocalImage);
        //动物防疫合格证
        confirmInsuranceUploadBean.setEpidemicUrl(animalEpidemicPreventionBase64);
        confirmInsuranceUploadBean.setEpidemicLocalImage(animalEpidemicPreventionLocalImage);
        //动物经营许可证
        confirmInsuranceUploadBean.setAnimalBusiness(livestockBusinessLicenseBase64);
        confirmInsuranceUploadBean.setDoorLocalImage(livestockBusinessLicenseLocalImage);
        // On submit, the stored draft is left as it is until the server call succeeds.
        if (tag) {
            confirmInsurance(confirmInsuranceUploadBean);
        } else {
            // Stores the bean that initViewsAndEvents reads back through Utils.getInsuredInfo the
            // next time this page opens.
            Utils.putInsuredInfo(confirmInsuranceUploadBean);
            finish();
        }
    }

    private void selectSex(List<FarmBean> list) {
        SelectSexDialog dialog = new SelectSexDialog(this, list, R.style.addressDialog);
        dialog.show();
        // The window attributes are changed after show(): full display width and 40% of its height
        // at the bottom. For example, a 1920 px tall display gives (int)(1920 * 0.4) = 768 px.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = display.getWidth();
        attr.height = (int) (display.getHeight() * 0.4);
        dialog.getWindow().setAttributes(attr);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnItemClickListener(new SelectSexDialog.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onConfirm(FarmBean farmBean) {
                if (farmBean == null) return;
                // A null choice changes nothing. Any name other than 男 selects female with
                // sexIndex 1.
                String name = farmBean.getName();
                if (name.equals("男")) {
                    sexIndex = 0;
                    tv_sex.setText("男");
                } else {
                    sexIndex = 1;
                    tv_sex.setText("女");
                }

            }
        });
    }

    /**
     * Returns true after a toast naming the first failing field. The order is phone, name, ID
     * number, ID validity, address, account name, bank, bank card number, then the five images. It
     * also sets sex from the ID number once the earlier checks pass.
     */
    private boolean checkData() {

        String accountName = et_account_name.getText().toString().trim();
        String contact = et_name.getText().toString().trim();
        String accountBank = et_account_bank.getText().toString().trim();
        String bankNumber = et_bank_card_number.getText().toString().trim();
        String carId = et_carId.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String yf_phone1 = et_phone_number.getText().toString().trim();
        //手机号
        if (TextTools.isEmpty(yf_phone1)) {
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.login_hint_phone),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(contact)) {
            //持保人姓名
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.contact_hint),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(carId)) {
            //身份证号
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint9),
                    R.mipmap.login_error);
            return true;
        } else {
            // An empty string from CheckUtils.IDCardValidate is treated as valid. Any non-empty
            // result, a ParseException or any other exception counts as an invalid ID, each with
            // its own toast.
            String string = "";
            try {
                //校验身份证号
                string = CheckUtils.IDCardValidate(carId);
            } catch (ParseException e) {
                e.printStackTrace();
                CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, "身份证无效",
                        R.mipmap.login_error);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, "身份证格式错误",
                        R.mipmap.login_error);
                return true;
            }
            if (!CheckUtils.equalsString(string, "")) {
                CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, "身份证无效",
                        R.mipmap.login_error);
                return true;
            }
        }
        if (TextTools.isEmpty(address)) {
            //详细地址
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.information_text10),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(accountName)) {
            //开户名
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint),
                    R.mipmap.login_error);
            return true;
        }
        if (TextTools.isEmpty(accountBank)) {
            //开户银行
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint3),
                    R.mipmap.login_error);
            return true;
        }
        // Takes the 17th character (index 16) of the ID number, the sex digit in the 18-digit
        // resident ID format. A true result from Utils.oddOrEven sets male, otherwise female, and
        // this overrides any sex the user picked. carId needs at least 17 characters, with a digit
        // at index 16, or substring or Integer.valueOf throws.
        int passcode = Integer.valueOf(carId.substring(16, 17));
        if (Utils.oddOrEven(passcode)) {
            tv_sex.setText("男");
            sexIndex = 0;
        } else {
            tv_sex.setText("女");
            sexIndex = 1;
        }
        //银行卡
        if (TextTools.isEmpty(bankNumber) || !Utils.checkBankCard(bankNumber)) {
            // Empty card numbers and numbers rejected by Utils.checkBankCard both show the
            // bank_hint22 message.
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint22),
                    R.mipmap.login_error);
            return true;
        }
        // Images are checked in the order ID front, ID back, business license, livestock business
        // license, epidemic certificate. A prefilled remote URL satisfies each check as well as an
        // encoded photo does.
        if (TextTools.isEmpty(idCardpositiveBase64)) {
            //身份证正面
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint10),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(idCardNegativeBase64)) {
            //身份证反面
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint11),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(businessLicenseBase64)) {
            //营业执照
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint12),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(livestockBusinessLicenseBase64)) {
            //动物经营许可证
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint13),
                    R.mipmap.login_error);
            return true;
        } else if (TextTools.isEmpty(animalEpidemicPreventionBase64)) {
            //动物防疫合格证
            CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, getString(R.string.bank_hint14),
                    R.mipmap.login_error);
            return true;
        }
        return false;
    }


    /**
     * Shows a bottom action sheet where button index 0 is the gallery and index 1 the camera.
     * Cancelling or touching outside the sheet does nothing.
     */
    private void showPicSelect() {
        ActionSheet.createBuilder(InsuranceInformationActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle("取消(Cancel)")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        //打开相册
                        camara_gallery = 2;
                        // The gallery opens only when requestPermission returns true for storage;
                        // otherwise this tap opens nothing.
                        if (PermissionUtils.requestPermission(InsuranceInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                            //判断是否有相册权限
                            GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                        }
                        break;
                    case 1:
                        //拍照
                        camara_gallery = 1;
                        String[] permissions = new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        // The camera needs both permissions, requested one after the other.
                        // Storage is checked only after the camera permission call returns true,
                        // and the camera opens only when both return true.
                        if (PermissionUtils.requestPermission(InsuranceInformationActivity.this, permissions[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限")) {
                            //判断是否有相机权限
                            if (PermissionUtils.requestPermission(InsuranceInformationActivity.this, permissions[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                //判断是否有相册权限

                                //打开相机
                                GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                            }
                        }
                        break;
                }
            }
        }).show();
    }

    //图片选择回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first photo in the list is used, and an empty list would make get(0) throw.
            // The slot chosen by pictureTag gets the encoded text, the file path and a preview,
            // and a tag outside 0 to 4 leaves every slot unchanged.
            if (resultList != null) {
                String thumbPath = resultList.get(0).getPhotoPath();
                if (pictureTag == 0) {
                    idCardpositiveBase64 = Utils.base64Pic(InsuranceInformationActivity.this, thumbPath, true);
                    idCardpositiveLocalImage = thumbPath;
                    ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, thumbPath, iv_id_card_positive);
                } else if (pictureTag == 1) {
                    ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, thumbPath, iv_id_card_negative);
                    idCardNegativeBase64 = Utils.base64Pic(InsuranceInformationActivity.this, thumbPath, true);
                    idCardNegativeLocalImage = thumbPath;
                } else if (pictureTag == 2) {
                    ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, thumbPath, iv_business_license);
                    businessLicenseBase64 = Utils.base64Pic(InsuranceInformationActivity.this, thumbPath, true);
                    businessLicenseLocalImage = thumbPath;
                } else if (pictureTag == 3) {
                    ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, thumbPath, iv_animal_epidemic_prevention);
                    animalEpidemicPreventionBase64 = Utils.base64Pic(InsuranceInformationActivity.this, thumbPath, true);
                    animalEpidemicPreventionLocalImage = thumbPath;
                } else if (pictureTag == 4) {
                    ImageLoadUtil.loadSelectPicCommon(InsuranceInformationActivity.this, thumbPath, iv_livestock_business_license);
                    livestockBusinessLicenseBase64 = Utils.base64Pic(InsuranceInformationActivity.this, thumbPath, true);
                    livestockBusinessLicenseLocalImage = thumbPath;
                }
            }

        }

        // Selection failures are ignored, so the slot keeps its previous image and values.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    private void confirmInsurance(ConfirmInsuranceUploadBean bean) {
        // Sends the bean with the login token. On success it shows a toast, opens WebView2Activity
        // on the bundled animalAPP/index.html page with a hash route built from the response, and
        // then clears the stored draft.
        RequestUtils.addFarmFromApp(this, user.getToken(), bean, new MyObserver<ConfirmInsuranceBean>(this) {
            @Override
            public void onSuccess(ConfirmInsuranceBean confirmInsuranceBean) {
                CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, "资料上传成功",
                        R.mipmap.login_right);
                Intent intent = new Intent();
                intent.setClass(InsuranceInformationActivity.this, WebView2Activity.class);
                //将对象解析成字符串
                Gson gson = new Gson();
                String object = gson.toJson(confirmInsuranceBean.getData());
                // The response's data object is serialized to JSON and appended as-is. For
                // example, a token T gives guaranteeslip?token=T&data={...}&insure=1 after the #
                // in the asset URL.
                String url = "guaranteeslip?token=" + user.getToken() + "&data=" + object + "&insure=" + 1;
                intent.putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#" + url);
                intent.putExtra("webview_title", "提交成功");
                startActivity(intent);
                // Runs after startActivity; this page itself is not finished here.
                Utils.clearInsurance();
            }

            @Override
            public void onFailure(int errorCode, Throwable error, String errorMessage) {
                // A server error only shows its message, and the entered values and any stored
                // draft stay as they are.
                CustomImageToast.INSTANCE.phoneToast(InsuranceInformationActivity.this, errorMessage,
                        R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Builds the address popup at 60% of the screen height; for example, 2000 px gives
     * Math.round(2000 * 0.6) = 1200 px. This activity is registered as the view listener, which is
     * how getChildView receives the popup's inflated view.
     */
    private void setAddressSelectorPopup2(View view) {
        int height = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_address_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(-1, Math.round(height * 0.6f))
                .setViewOnClickListener(InsuranceInformationActivity.this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(InsuranceInformationActivity.this)
                .showAsBottom(view);
    }

    /**
     * @Description 地址选择
     * 处理地址选择控件
     */
    private void dealWithAddressSelector(AddressSelector addressSelector, ArrayList<AddressBean> provincesBeanList, PopupWindow popupWindow) {
        // Four tabs, one per address level. The selector starts on the top-level regions held in
        // spacesBeanList.
        addressSelector.setmTabAmount(4);

        addressSelector.setmCities(spacesBeanList);
        addressSelector.setLineColor(R.color.login_get_sms_code);
        addressSelector.setmTextEmptyColor(R.color.black);
        addressSelector.setmListTextSelectedColor(R.color.color_36BE98);
        addressSelector.setmTextSelectedColor(R.color.color_36BE98);
        //item点击
        addressSelector.setOnItemClickListener(new AddressSelector.OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, AddressBean bean, int position, int index) {
                // position is the level of the tapped item. Levels 0 to 2 store the choice and
                // request the next level with tags 2, 3 and 4, and level 3 ends the selection.
                switch (position) {
                    case 0:
                        //选择国家
                        selectCountry.setName(bean.getName());
                        selectCountry.setPid(bean.getId());
                        int pidd = bean.getId();
                        getAddressData(pidd + "", 2, view);
                        break;
                    case 1:
                        //选择城市
                        selectProvinces.setName(bean.getName());
                        selectProvinces.setPid(bean.getId());
                        int pid2 = bean.getId();
                        getAddressData(pid2 + "", 3, view);
                        break;
                    case 2:
                        //选择县
                        selectCity.setName(bean.getName());
                        selectCity.setPid(bean.getId());
                        int pid3 = bean.getId();
                        getAddressData(pid3 + "", 4, view);
                        break;
                    case 3:
                        //选择县
                        selectArea.setName(bean.getName());
                        // Joins the four names with dashes (for example A-B-C-D) into the address
                        // field and closes the popup.
                        et_address.setText(selectCountry.getName() + "-" + selectProvinces.getName()
                                + "-" + selectCity.getName() + "-" + selectArea.getName());
                        popupWindow.dismiss();
                        break;
                }
            }
        });

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {

            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.TabItem tab) {
                // Going back to an earlier tab reloads that level and clears the deeper choices.
                // Tab 0 reloads the top level and resets levels 1 to 3, tab 1 reloads level 1 and
                // resets levels 2 and 3, and tab 2 reloads level 2 and clears only the last name.
                // Selecting tab 3 does nothing.
                switch (tab.getIndex()) {
                    case 0:
                        // Parent "0" with tag 5 puts the top-level list into areaesBeanList, the
                        // same list that tag 4 uses.
                        getAddressData("0", 5, view);
                        selectProvinces = new AddressBean();
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 1:
                        getAddressData(selectCountry.getPid() + "", 2, view);
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 2:
                        getAddressData(selectProvinces.getPid() + "", 3, view);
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
     * Loads the children of pid, and tag picks where they go. Tag 1 fills spacesBeanList and opens
     * the popup at anchor; tags 2 to 5 refill a list and hand it to addressSelector as the level
     * now shown.
     */
    private void getAddressData(String pid, int tag, View anchor) {
        RequestUtils.getAddressList(InsuranceInformationActivity.this, pid,
                new MyObserver<java.util.List<AddressBean>>(InsuranceInformationActivity.this) {
                    @Override
                    public void onSuccess(java.util.List<AddressBean> selectUseCardBean) {
                        if (tag == 1) {
                            spacesBeanList.clear();
                            spacesBeanList.addAll(selectUseCardBean);
                            setAddressSelectorPopup2(anchor);
                        } else if (tag == 2) {
                            citiesBeanList.clear();
                            citiesBeanList.addAll(selectUseCardBean);
                            addressSelector.setmCities(citiesBeanList);
                        } else if (tag == 3) {
                            provincesCitiesBeanList.clear();
                            provincesCitiesBeanList.addAll(selectUseCardBean);
                            addressSelector.setmCities(provincesCitiesBeanList);
                        } else if (tag == 4) {
                            areaesBeanList.clear();
                            areaesBeanList.addAll(selectUseCardBean);
                            addressSelector.setmCities(areaesBeanList);
                        } else if (tag == 5) {
                            areaesBeanList.clear();
                            areaesBeanList.addAll(selectUseCardBean);
                            addressSelector.setmCities(areaesBeanList);
                        }
                    }

                    // Load failures are ignored, so the selector keeps the list it already had.
                    @Override
                    public void onFailure(int errorCode, Throwable error, String errorMessage) {

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        // The selector's item and tab listeners are set only when the top-level list has entries.
        // With an empty list the popup opens without them.
        if (layoutResId == R.layout.pop_address_selector_bottom) {
            addressSelector = (AddressSelector) view.findViewById(R.id.address);
            if (spacesBeanList.size() != 0)
                dealWithAddressSelector(addressSelector, spacesBeanList, popupWindow);
        }
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are examined. Request code 255 is the same value as
        // ocr_scan_tag.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 255:
                    data.getBundleExtra("resultbundle");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
