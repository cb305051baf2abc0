/*
 * Runs the two-mode livestock insurance application screen: a new application where the user picks
 * a farm and product, or a resubmission of an existing record passed in by id. For a new
 * application it loads the farm list and the last applicant's contact and document images. For a
 * resubmission it locks the farm and product and fills every field from the record. Both paths
 * then load per-breed rows into the adapter. The user enters head counts per breed and uploads
 * five document images. updateData validates everything, packs the images into JSON strings and
 * posts them through submitInsurance3045.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.shape.view.ShapeButton;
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
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.view.RoundProgressImageView;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.NumberMortgagesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsureUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.ConfirmInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the screen-level state lives here: selectFarmBean, selectInsuredId and the five image URLs
 * are written by the callbacks below and read together by updateData.
 */
public class Insure3045Activity extends BaseActivity {

    /**
     * isResubmit decides which ids updateData sends and how counts are sent. isOnlyOneFarm stops
     * live search once the single farm has been filled in automatically.
     */
    private boolean isResubmit, isOnlyOneFarm;
    private View viewTypeBottomLine;
    private ConstraintLayout constraintLayoutType, clFarmChooseLayout;
    private FarmSearchEditText etBreedingFarmSelection;
    private RoundProgressImageView ivFront, ivCertificate, ivBusinessLicense, ivBack, ivLicense;
    private EditText tvContact, tvMobile;
    private ShapeButton btnSubmit;
    private TextView tvSelectInsure;
    private RecyclerView animalRecycler;
    private List<FarmBean> farmList = new ArrayList<>();
    /**
     * Starts as an empty bean rather than null, so the getId() checks in onViewClick and
     * updateData can run before any farm is chosen.
     */
    private FarmBean selectFarmBean = new FarmBean();
    /**
     * The five image URLs start null and are filled by the prefill requests or by uploads; only
     * idFrontUrl and idBackUrl are required at submit time.
     */
    private String insuranceBusinessId, certificateUrl, licenseUrl, businessLicenseUrl,
            idBackUrl, idFrontUrl, selectInsuredId;
    private NumberMortgagesAdapter adapter;
    /**
     * Remembers the last wheel position, so reopening the product picker starts on the previous
     * choice.
     */
    private int insuredTypePosition = 0;
    /**
     * Set when a farm is picked from the pop-up and cleared on the next touch, so the name written
     * into the field is not treated as a new search.
     */
    private boolean isSelectFarm;


    /**
     * An empty or absent insuranceId starts a new application; any non-empty id puts initView into
     * resubmit mode, and then farmName, farmId and insuredName are shown as fixed values.
     */
    public static void start(Context context, String insuranceId, String farmName, String insuredName, String farmId) {
        Intent intent = new Intent(context, Insure3045Activity.class);
        intent.putExtra("id", insuranceId);
        intent.putExtra("farmName", farmName);
        intent.putExtra("farmId", farmId);
        intent.putExtra("insuredName", insuredName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insure3045;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("保险投保");
        initView();
    }

    private void initView() {
        viewTypeBottomLine = findViewById(R.id.viewTypeBottomLine);
        constraintLayoutType = findViewById(R.id.constraintLayoutType);
        clFarmChooseLayout = findViewById(R.id.clFarmChooseLayout);
        etBreedingFarmSelection = findViewById(R.id.etBreedingFarmSelection);
        ivCertificate = findViewById(R.id.ivCertificate);
        ivFront = findViewById(R.id.ivFront);
        tvContact = findViewById(R.id.tvContact);
        tvMobile = findViewById(R.id.tvMobile);
        ivBusinessLicense = findViewById(R.id.ivBusinessLicense);
        btnSubmit = findViewById(R.id.btnSubmit);
        ivLicense = findViewById(R.id.ivLicense);
        ivBack = findViewById(R.id.ivBack);
        animalRecycler = findViewById(R.id.animalRecycler);
        tvSelectInsure = findViewById(R.id.tvSelectInsure);

        // These views use the inherited onClickListener, and onViewClick switches on their ids;
        // etBreedingFarmSelection instead gets its own search listener further down.
        ivFront.setOnClickListener(onClickListener);
        ivCertificate.setOnClickListener(onClickListener);
        tvSelectInsure.setOnClickListener(onClickListener);
        ivBusinessLicense.setOnClickListener(onClickListener);
        btnSubmit.setOnClickListener(onClickListener);
        ivBack.setOnClickListener(onClickListener);
        ivLicense.setOnClickListener(onClickListener);
        // The extras are read after the listeners are attached, but before the mode branch that
        // depends on insuranceBusinessId.
        insuranceBusinessId = getIntent().getStringExtra("id");
        String farmId = getIntent().getStringExtra("farmId");
        String farmName = getIntent().getStringExtra("farmName");
        String insuredName = getIntent().getStringExtra("insuredName");

        //首先获取农场列表
        getUserFarmList();

        //品种配种数量适配器
        adapter = new NumberMortgagesAdapter(new ArrayList<>(), 3);
        adapter.setShowHintMaxNumber(true);//xx头不可超过牛总数
        animalRecycler.setLayoutManager(new LinearLayoutManager(this));
        animalRecycler.setAdapter(adapter);

        // Resubmit mode: the farm comes from the extras and is locked, and the product text is
        // shown but not clickable. getBankDetail then fills the contact fields, the images and the
        // breed rows.
        if (!TextUtils.isEmpty(insuranceBusinessId)) {//重新提交编辑回显数据
            farmNoEditable();
            etBreedingFarmSelection.setText(farmName);
            tvSelectInsure.setClickable(false);
            tvSelectInsure.setText(insuredName);
            isResubmit = true;
            // selectFarmBean is built from the extras here because getCoverableVarieties, called
            // later from getBankDetail, reads the farm id from it.
            selectFarmBean.setId(farmId);
            selectFarmBean.setName(farmName);
            getBankDetail(insuranceBusinessId);
        } else {
            // New-application mode: prefill the contact and images from the user's previous
            // application, then wire the farm field as a searchable picker.
            getInsuranceUserData();
            etBreedingFarmSelection.setOnSearchEditListener(new FarmSearchEditText.OnSearchEditListener() {
                @Override
                public void onTouchActionUp() {
                    // When farmNoEditable has run (one farm or resubmit), the field is disabled
                    // and touching it opens nothing.
                    if (etBreedingFarmSelection.isEnabled()) {
                        // Clearing the flag here lets typing after a touch search again, even if a
                        // farm was picked before.
                        isSelectFarm = false;
                        onShowChooseFarmDialog(true, true, farmList, "");
                    }
                }

                @Override
                public void onAfterTextChanged(String editable) {//实时搜索农场列表
                    if (!TextUtils.isEmpty(editable)) {
                        // No search runs in two cases: when the only farm was autofilled, or right
                        // after a pick, when the text is just the chosen name. For example, typing
                        // "ab" with several farms filters farmList by that word and shows the
                        // matches, or the no-match pop-up if the filter returns nothing.
                        if (!isOnlyOneFarm && !isSelectFarm) {
                            List<FarmBean> newData = AnimalBindEarUtils.getInstance().getChooseFarmForWord(farmList, editable);
                            if (!newData.isEmpty()) {
                                onShowChooseFarmDialog(true, false, newData, editable);
                            } else {
                                onShowChooseFarmDialog(false, false, null, editable);
                            }
                        }
                    } else {
                        // An emptied field shows the full farm list again.
                        onShowChooseFarmDialog(true, true, farmList, "");
                    }
                }

                @Override
                public void onClearText() {
                    // Clearing the text drops the farm selection, the product id and the breed
                    // rows, and hides the breed section. updateData then stops at the farm check
                    // until a new farm is picked.
                    selectFarmBean = new FarmBean();
                    changeFarmClearData();//选择不同的农场清除之前的数据
                    constraintLayoutType.setVisibility(View.GONE);
                    viewTypeBottomLine.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);

        // The position numbers passed to onPreviewOrUploadPicture select which URL field an upload
        // fills: 1 front, 2 back, 3 certificate, 4 licence, 5 business licence.
        switch (view.getId()) {
            case R.id.btnSubmit:
                updateData();
                break;
            case R.id.ivBack:
                //反面
                onPreviewOrUploadPicture(idBackUrl, 2, ivBack);
                break;
            case R.id.ivBusinessLicense:
                //营业执照
                onPreviewOrUploadPicture(businessLicenseUrl, 5, ivBusinessLicense);
                break;
            case R.id.ivCertificate:
                //防疫合格证
                onPreviewOrUploadPicture(certificateUrl, 3, ivCertificate);
                break;
            case R.id.ivFront:
                //正面
                onPreviewOrUploadPicture(idFrontUrl, 1, ivFront);
                break;
            case R.id.ivLicense:
                //畜牧证
                onPreviewOrUploadPicture(licenseUrl, 4, ivLicense);
                break;
            case R.id.tvSelectInsure:
                //产品
                if (TextUtils.isEmpty(selectFarmBean.getId())) {
                    ZhoRonToast.getInstance().showCenterText("请选择养殖户(场)");
                    return;
                }
                getInsuranceTypes();
                break;
        }
    }

    /**
     * Validation runs in a fixed order and stops at the first failure with a toast: farm and
     * product (new only), at least one nonzero count, contact, mobile, ID front image, ID back
     * image. The three farm licence images are optional and are sent even when null.
     */
    private void updateData() {
        InsureUpdateBean updateData = new InsureUpdateBean();
        // A new application identifies itself by farm and product ids. A resubmission sends only
        // the existing record id.
        if (!isResubmit) {
            // The ids are set before they are checked; this is harmless because an early return
            // drops updateData.
            updateData.setFarmId(selectFarmBean.getId());
            updateData.setConfId(selectInsuredId);
            if (TextUtils.isEmpty(selectFarmBean.getId())) {
                ZhoRonToast.getInstance().showCenterText("请选择养殖户(场)");
                return;
            }
            if (TextUtils.isEmpty(selectInsuredId)) {
                ZhoRonToast.getInstance().showCenterText("请选择保险产品");
                return;
            }
        } else {
            updateData.setId(insuranceBusinessId);
        }
        String insuredNum = "";
        boolean check = true;//没有填写投保数量
        //牛品种列表数据
        List<NumberMortgagesBean> data = adapter.getData();
        List<ConfirmInsuredBean> list = new ArrayList<>();
        // Rows with a zero count are skipped. For counts 0, 5 and 3 the list gets two entries (5
        // and 3), check becomes false and insuredNum ends as "3", because each nonzero row
        // overwrites it.
        for (NumberMortgagesBean bean : data) {
            if (bean.getNum() != 0) {
                ConfirmInsuredBean insuredBean = new ConfirmInsuredBean();
                insuredBean.setTypeInfoId(bean.getBreedId());
                insuredBean.setCount(bean.getNum());
                list.add(insuredBean);
                insuredNum = bean.getNum() + "";
                //判断牛数量不能为0
                check = false;
            }
        }
        if (check) {
            ZhoRonToast.getInstance().showCenterText("请输入投保数量");
            return;
        }

        String contact = tvContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系人");
            return;
        }

        String mobile = tvMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(idFrontUrl)) {
            ZhoRonToast.getInstance().showCenterText("请选择身份证正面图片");
            return;
        }
        if (TextUtils.isEmpty(idBackUrl)) {
            ZhoRonToast.getInstance().showCenterText("请选择身份证反面图片");
            return;
        }
        // Both image groups are sent as JSON strings, not nested objects. getInsuranceUserData and
        // getBankDetail parse the same shapes back.
        SubmitDataBean.LenderImageUrl lenderImageUrl = new SubmitDataBean.LenderImageUrl();
        SubmitDataBean.FarmLicenseImg farmLicenseImg = new SubmitDataBean.FarmLicenseImg();
        lenderImageUrl.setBackImg(idBackUrl);
        lenderImageUrl.setFrontImg(idFrontUrl);
        updateData.setPolicyholder(contact);
        updateData.setPhoneNo(mobile);
        updateData.setIdcardImg(GsonUtils.toJson(lenderImageUrl));

        farmLicenseImg.setBusLicenseImg(businessLicenseUrl);
        farmLicenseImg.setLicenceImg(licenseUrl);
        farmLicenseImg.setPreventionImg(certificateUrl);
        updateData.setFarmLicenseImg(GsonUtils.toJson(farmLicenseImg));
        // A new application sends the per-breed list. A resubmission sends only the single
        // insuredNum string from the loop above.
        if (!isResubmit) {
            updateData.setTypeIdAndCountList(list);
        } else {
            updateData.setInsuredNum(insuredNum);
        }

        //上传数据
        submitInsurance3045(updateData);
    }

    //选择养殖场弹框
    private void onShowChooseFarmDialog(boolean isShow, boolean isShowKeyboard, List<FarmBean> newData, String
            searchWord) {
        if (isShow) {
            // With isShow true, a list pop-up opens anchored to clFarmChooseLayout. With false,
            // the two-argument constructor is used and no list is passed, which covers the
            // no-match case.
            new ChooseCattleFarmPopWindow(mActivity, isShowKeyboard, newData, searchWord, clFarmChooseLayout, (position, farmBean) -> {
                KeyboardUtils.hideSoftInput(mActivity);
                // The flag is raised before setText, so the resulting text change is not taken as
                // a search.
                isSelectFarm = true;
                if (farmBean != null) {
                    selectFarmBean = farmBean;
                    etBreedingFarmSelection.setText(farmBean.getName());
                    etBreedingFarmSelection.setSelection(farmBean.getName().length());
                    // The product belongs to the previous farm, so it is cleared. An empty type
                    // then loads every breed row for the new farm.
                    selectInsuredId = "";
                    tvSelectInsure.setText("");
                    getCoverableVarieties("");
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, clFarmChooseLayout);
        }
    }

    /**
     * The result is kept in farmList for the search and touch handlers. On failure or before the
     * callback, farmList stays the empty list it was set to at construction.
     */
    private void getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", list -> {
            farmList = list;
            // Only exactly one farm triggers autofill and locking on a new application; with zero
            // or several the user must choose. The callback can arrive after the user typed, and
            // it then overwrites the field.
            if (1 == list.size() && TextUtils.isEmpty(insuranceBusinessId)) {//只有一个自动填充农场名
                isOnlyOneFarm = true;
                FarmBean bean = list.get(0);
                if (bean != null) {
                    selectFarmBean = bean;
                    etBreedingFarmSelection.setText(bean.getName());
                    etBreedingFarmSelection.setSelection(bean.getName().length());
                    farmNoEditable();
                    getCoverableVarieties("");
                }
            }
        });
    }

    //农场选择框设为不可编辑
    private void farmNoEditable() {
        // Disabling the field also makes onTouchActionUp do nothing, because it checks
        // isEnabled(). Used both for resubmit mode and for the single-farm autofill.
        etBreedingFarmSelection.setFocusable(false);
        etBreedingFarmSelection.setEnabled(false);
        etBreedingFarmSelection.setHasFocus(false);
    }

    //选择不同的农场，清除之前的数据
    private void changeFarmClearData() {
        // The adapter's own list is cleared in place, so notifyDataSetChanged is needed for the
        // rows to disappear.
        selectInsuredId = "";
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    //获取全部的保险类型
    private void getInsuranceTypes() {
        // A null list or an empty list both end in the "no product" toast. With one entry the
        // product is chosen without a dialog. With several, each id is shown as policy insurance
        // when it is 0 and commercial insurance otherwise; for example [0, 1] gives two TypeBeans,
        // with ids "0" and "1", in the wheel.
        EnterpriseSideRequestUtils.getInsuranceTypes(this, selectFarmBean.getId(), new MyObserver<List<Integer>>(this) {
            @Override
            public void onSuccess(List<Integer> integers) {
                if (integers == null) {
                    ZhoRonToast.getInstance().showCenterText("当前没有保险产品");
                } else {
                    if (integers.size() == 1) {
                        int type = integers.get(0);
                        // selectInsuredId keeps the numeric type as a string, and updateData sends
                        // it as the conf id.
                        selectInsuredId = type + "";
                        if (type == 0) {
                            tvSelectInsure.setText("政策性保险");
                        } else {
                            tvSelectInsure.setText("商业性保险");
                        }

                    } else if (integers.size() != 0) {
                        List<TypeBean> typeData = new ArrayList<>();
                        for (Integer integer : integers) {
                            TypeBean typeBean = new TypeBean();
                            typeBean.setId(integer + "");
                            if (integer == 0) {
                                typeBean.setName("政策性保险");
                            } else {
                                typeBean.setName("商业性保险");
                            }
                            typeData.add(typeBean);
                        }
                        selectInsureDialog(typeData, "保险产品");
                    } else {
                        ZhoRonToast.getInstance().showCenterText("当前没有保险产品");
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String error) {
                ZhoRonToast.getInstance().showCenterText(error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //保险品种可保数量（type:保险的品种）
    private void getCoverableVarieties(String type) {
        EnterpriseSideRequestUtils.getCoverableVarieties(this, selectFarmBean.getId(), new MyObserver<List<NumberMortgagesBean>>(this,
                false) {
            @Override
            public void onSuccess(List<NumberMortgagesBean> bean) {
                // Each row is rebuilt with an entered count of 0 and the server's count as the
                // last argument, so the user always starts from zero. A null body leaves the breed
                // section as it was and shows a toast.
                if (bean != null) {
                    constraintLayoutType.setVisibility(View.VISIBLE);
                    viewTypeBottomLine.setVisibility(View.VISIBLE);
                    List<NumberMortgagesBean> adapterList = new ArrayList<>();
                    for (NumberMortgagesBean numberMortgagesBean : bean) {
                        if (!TextUtils.isEmpty(type)) {
                            if (numberMortgagesBean.getTypeConfName().equals(type)) {//根据选择的品种筛选品类
                                adapterList.add(new NumberMortgagesBean(numberMortgagesBean.getTypeConfId(),
                                        numberMortgagesBean.getTypeConfName(), 0, numberMortgagesBean.getCount()));
                            }
                        } else {
                            adapterList.add(new NumberMortgagesBean(numberMortgagesBean.getTypeConfId(),
                                    numberMortgagesBean.getTypeConfName(), 0, numberMortgagesBean.getCount()));
                        }
                    }
                    // setNewData replaces the whole list, so rows from an earlier farm or type do
                    // not remain.
                    adapter.setNewData(adapterList);
                } else {
                    ZhoRonToast.getInstance().showCenterText("当前没有保险产品");
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String error) {
                ZhoRonToast.getInstance().showCenterText(error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //提交投保数据（新提交或重新提交）
    private void submitInsurance3045(InsureUpdateBean insureUpdateBean) {
        // isResubmit is passed through with the bean, and updateData has already set it up as
        // either a new or a resubmitted record.
        EnterpriseSideRequestUtils.submitInsurance3045(this, insureUpdateBean, isResubmit, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object bean) {
                ZhoRonToast.getInstance().showCenterText("提交成功");
                // finish() waits 1000 ms, so the success toast shows while the screen is still
                // open. A failure keeps the screen and its input.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(int code, Throwable throwable, String error) {
                ZhoRonToast.getInstance().showCenterText(error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void getInsuranceUserData() {
        //首次填写获取最后一次保险投保人数据
        EnterpriseSideRequestUtils.getInsuranceUserData(this, new MyObserver<ConfirmInsuranceUploadBean>(this, false) {
            @Override
            public void onSuccess(ConfirmInsuranceUploadBean bean) {
                if (bean == null) {
                    return;
                }
                String idcardImg = bean.getIdcardImg();
                if (!TextUtils.isEmpty(idcardImg)) {
                    // The JSON is parsed only when it contains the frontImg key. A parse that
                    // returns null ends the whole callback, so the licence images and contact
                    // fields are not filled either.
                    if (idcardImg.contains("frontImg")) {//身份证
                        SubmitDataBean.LenderImageUrl lenderImageUrl = GsonUtils.fromJson(idcardImg, SubmitDataBean.LenderImageUrl.class);
                        if (lenderImageUrl == null) {
                            return;
                        }
                        idBackUrl = lenderImageUrl.getBackImg();
                        idFrontUrl = lenderImageUrl.getFrontImg();
                        if (!TextUtils.isEmpty(idFrontUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, idFrontUrl, ivFront);
                        }
                        if (!TextUtils.isEmpty(idBackUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, idBackUrl, ivBack);
                        }
                    }
                }
                String farmLicenseImg = bean.getFarmLicenseImg();
                if (!TextUtils.isEmpty(farmLicenseImg)) {
                    // Parsing needs at least one of the three licence keys. The contact name and
                    // phone are set only inside this branch, so a previous record without licence
                    // JSON leaves them empty.
                    if (farmLicenseImg.contains("busLicenseImg") || farmLicenseImg.contains("licenceImg") || farmLicenseImg.contains("preventionImg")) {
                        SubmitDataBean.FarmLicenseImg licenseImg = GsonUtils.fromJson(farmLicenseImg, SubmitDataBean.FarmLicenseImg.class);
                        if (licenseImg == null) {
                            return;
                        }
                        businessLicenseUrl = licenseImg.getBusLicenseImg();
                        licenseUrl = licenseImg.getLicenceImg();
                        certificateUrl = licenseImg.getPreventionImg();
                        // The explicit null checks repeat what TextUtils.isEmpty already covers;
                        // each image view is loaded only when its URL is non-empty.
                        if (businessLicenseUrl != null && !TextUtils.isEmpty(businessLicenseUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, businessLicenseUrl, ivBusinessLicense);
                        }
                        if (certificateUrl != null && !TextUtils.isEmpty(certificateUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, certificateUrl, ivCertificate);
                        }
                        if (licenseUrl != null && !TextUtils.isEmpty(licenseUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, licenseUrl, ivLicense);
                        }
                        tvContact.setText(bean.getLinkman());
                        tvMobile.setText(bean.getTel());
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //待提交。并且是重新提交修改，回显保险数据
    private void getBankDetail(String id) {
        // Only used for resubmission. It fills images and contact fields the same way as
        // getInsuranceUserData, but it sets policyholder and phone outside the licence branch.
        EnterpriseSideRequestUtils.getBankDetail(mActivity, false, id, new MyObserver<InsuredList3045Bean>(mActivity, false) {
            @Override
            public void onSuccess(InsuredList3045Bean bean) {
                if (bean == null) {
                    return;
                }
                String idcardImg = bean.getIdcardImg();
                if (!TextUtils.isEmpty(idcardImg)) {
                    if (idcardImg.contains("frontImg")) {//身份证
                        SubmitDataBean.LenderImageUrl lenderImageUrl = GsonUtils.fromJson(idcardImg, SubmitDataBean.LenderImageUrl.class);
                        if (lenderImageUrl == null) {
                            return;
                        }
                        idBackUrl = lenderImageUrl.getBackImg();
                        idFrontUrl = lenderImageUrl.getFrontImg();
                        if (!TextUtils.isEmpty(idFrontUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, idFrontUrl, ivFront);
                        }
                        if (!TextUtils.isEmpty(idBackUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, idBackUrl, ivBack);
                        }
                    }
                }
                String farmLicenseImg = bean.getFarmLicenseImg();
                if (!TextUtils.isEmpty(farmLicenseImg)) {
                    if (farmLicenseImg.contains("busLicenseImg") || farmLicenseImg.contains("licenceImg") || farmLicenseImg.contains("preventionImg")) {
                        SubmitDataBean.FarmLicenseImg licenseImg = GsonUtils.fromJson(farmLicenseImg, SubmitDataBean.FarmLicenseImg.class);
                        if (licenseImg == null) {
                            return;
                        }
                        businessLicenseUrl = licenseImg.getBusLicenseImg();
                        licenseUrl = licenseImg.getLicenceImg();
                        certificateUrl = licenseImg.getPreventionImg();
                        if (!TextUtils.isEmpty(businessLicenseUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, businessLicenseUrl, ivBusinessLicense);
                        }
                        if (!TextUtils.isEmpty(certificateUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, certificateUrl, ivCertificate);
                        }
                        if (!TextUtils.isEmpty(licenseUrl)) {
                            ImageLoadUtil.loadSelectPicCommon(mActivity, licenseUrl, ivLicense);
                        }
                    }
                }
                // These are still reached when the licence JSON is empty or lacks the keys. The
                // early returns on failed parses above skip them.
                tvContact.setText(bean.getPolicyholder());
                tvMobile.setText(bean.getPhoneNo());

                // The record's type name filters the breed rows to that breed, so a resubmission
                // usually shows only the insured breed.
                getCoverableVarieties(bean.getTypeName());
            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                // Failure also closes the loading dialog before showing the message, which the
                // other failure handlers do not do.
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //选择保险
    private void selectInsureDialog(List<?> bean, String title) {
        // The list is declared as List<?>, but the callback casts each selection to TypeBean, so
        // callers must pass TypeBean items, as getInsuranceTypes does.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, bean, insuredTypePosition, title, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object baseEntity) {
                insuredTypePosition = position;
                TypeBean bean = (TypeBean) baseEntity;
                if (bean != null) {
                    tvSelectInsure.setText(bean.getName());
                    selectInsuredId = bean.getId();
                } else {
                    ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.variety_type_hint));
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }

    /**
     * 预览已经上传的图片
     */
    public void onPreviewOrUploadPicture(String url, int position, RoundProgressImageView roundImg) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, url, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String backUrl) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // An empty returned URL leaves both the field and the image unchanged. The loading
                // dialog is still dismissed first.
                if (!TextUtils.isEmpty(backUrl)) {
                    ImageLoadUtil.loadSelectPicCommon(mActivity, backUrl, roundImg);
                    if (position == 1) {
                        idFrontUrl = backUrl;
                    } else if (position == 2) {
                        idBackUrl = backUrl;
                    } else if (position == 3) {
                        certificateUrl = backUrl;
                    } else if (position == 4) {
                        licenseUrl = backUrl;
                    } else if (position == 5) {
                        businessLicenseUrl = backUrl;
                    }
                }
            }

            @Override
            public void onUploadFailure(String error, String message) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
                // On failure the stored URL keeps its previous value, so updateData still sees the
                // old image or none.
                roundImg.setStatus(3);
            }

            @Override
            public void onUploadProgress(int percentage) {
                // Upload progress is forwarded to the image view as it arrives.
                roundImg.setProgress(percentage);
            }
        });
    }

    //点击空白处关闭软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger-down anywhere closes a visible keyboard. The event is still passed to super,
        // so the tapped view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
