/*
 * Second step of a loan application: it turns the loan data passed in the Intent into three photo
 * sections (lender ID card, farm licences, insurance receipts) and shows them in a RecyclerView
 * under a notice header. The adapter reports taps on each section back through the listener
 * methods. Each handler stores the tapped section and slot in clickParentPosition and
 * clickChildPosition before opening a picker. The upload and album-result callbacks later read
 * those two fields to decide which entry receives the new image. On submit the form is validated,
 * any local insurance paths are uploaded to OSS, and the result is posted. On success, earlier
 * loan screens are closed and LoanableBanksActivity is opened.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.oss.OssUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanInformationAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnLoanInformationPhotoListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoadAnimalTypeInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

//填写资料
public class FillInTheInformationNextActivity extends BaseActivity implements OnLoanInformationPhotoListener {
    //------------------------------------------------------------------------------控件
    private RecyclerView materialRecycler;
    private FrameLayout flLoanHitLayout;
    private TextView tvHitLoanMessage;

    //--------------------------------------------------------------------------------数据
    private List<LoanInformation> loanInformationList = new ArrayList<>();
    private LoanInformationAdapter loanInformationAdapter;
    /**
     * Section index (0 ID card, 1 licences, 2 insurance) and slot within it, taken from the last
     * adapter callback; the asynchronous upload and picker results rely on these still pointing at
     * the tapped slot.
     */
    private int clickParentPosition, clickChildPosition;
    /**
     * Collects the final URLs for the insurance section during a submit; startUploadImage compares
     * its size with the total photo count to know when every upload has finished.
     */
    private List<String> ossImageList = new ArrayList<>();
    /**
     * Comma-joined insurance URLs that submitLoanData sends as the insurance receipt field.
     */
    private String insuranceImages = "";

    /**
     * Reused on every submit; onSubmitInformation fills lenderImageUrl and farmLicenseImg before
     * submitLoanData serializes them.
     */
    private SubmitDataBean submitDataBean = new SubmitDataBean();
    private SubmitDataBean.LenderImageUrl lenderImageUrl = new SubmitDataBean.LenderImageUrl();
    private SubmitDataBean.FarmLicenseImg farmLicenseImg = new SubmitDataBean.FarmLicenseImg();
    //--------------------------------------------------------------------------------上个接口提交过来的参数-------
    private String farmId, loanId;//养殖场id 贷款id
    /**
     * Not used on this screen except to be forwarded unchanged to LoanableBanksActivity after a
     * successful submit.
     */
    private ArrayList<LoadAnimalTypeInfo> loadAnimalTypeInfo = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fill_in_the_information_next;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.loan_fill_in_the_information));
        materialRecycler = findViewById(R.id.materialRecycler);

        findViewById(R.id.tvPrevious).setOnClickListener(onClickListener);
        findViewById(R.id.tvNextRemind).setOnClickListener(onClickListener);

        materialRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        View loanInformationNextHeaderView = ViewUtils.layoutId2View(R.layout.include_loan_information_next_header_view);

        flLoanHitLayout = loanInformationNextHeaderView.findViewById(R.id.flLoanHitLayout);
        tvHitLoanMessage = loanInformationNextHeaderView.findViewById(R.id.tvHitLoanMessage);

        flLoanHitLayout.setBackground(ZhoDrawableUtils.getShapeDrawable(5, R.color.login_get_sms_code2));
        // Bold 16sp title line, then 14sp body text with a red asterisk that marks which photos
        // are required.
        SpanUtils.with(tvHitLoanMessage)
                .append("友情提示")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(16, true)
                .setBold()
                .appendLine()
                .append("请如实填写贷款资料信息，如填写信息有虚假虚报情况，将列入银行黑名单库中，带")
                .setFontSize(14, true)
                .append("*").setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                .append("照片必传").setFontSize(14, true)
                .create();
        loanInformationAdapter = new LoanInformationAdapter(loanInformationList);//创建适配器
        materialRecycler.setAdapter(loanInformationAdapter);
        loanInformationAdapter.addHeaderView(loanInformationNextHeaderView);//添加头部
        loanInformationAdapter.setOnLoanInformationPhotoListener(this);//绑定点击事件

        // Both ids come from the previous step and are copied into the submitted bean as id and
        // farmId.
        farmId = getIntent().getStringExtra("farmId");
        loanId = getIntent().getStringExtra("loanId");

        loadAnimalTypeInfo= getIntent().getParcelableArrayListExtra("loadAnimalTypeInfo");

        LoanSubmitFirstBean.LoanBean loanApplicationData = (LoanSubmitFirstBean.LoanBean) getIntent().getSerializableExtra("loanData");

        // The three sections are built only when the loanData extra is present; without it the
        // list stays empty, while onSubmitInformation reads sections 0 to 2 by index.
        if (loanApplicationData != null) {
            createRecyclerData(loanApplicationData);
        }
    }

    /**
     * Prefills the three sections from data already saved for this loan, so reopening the step
     * shows earlier photos. The order in which the sections are added at the end fixes the indices
     * 0, 1 and 2 that every click and upload handler uses.
     */
    private void createRecyclerData(LoanSubmitFirstBean.LoanBean loanApplicationData) {

        String lenderImgUrl = loanApplicationData.getLenderImgUrl();
        String backImg = "", frontImg = "";
        if (!TextUtils.isEmpty(lenderImgUrl)) {
            // lenderImgUrl holds JSON of the same LenderImageUrl shape that submitLoanData writes,
            // so front and back round-trip through it.
            SubmitDataBean.LenderImageUrl lenderImageUrl = GsonUtils.fromJson(lenderImgUrl, SubmitDataBean.LenderImageUrl.class);
            backImg = lenderImageUrl.getBackImg();
            frontImg = lenderImageUrl.getFrontImg();
        }

        LoanInformation information = new LoanInformation();
        information.setTopTitle("贷款人信息填写");
        information.setTopHitText("(请提供身份证明材料，身份证需上传正反面)");
        information.setShowHitText(true);

        List<UploadPhotoList> informationList = new ArrayList<>();

        // Both slots are always created, front first and back second, so onSubmitInformation can
        // read indices 0 and 1; the extra argument 2 is passed only when a back image was already
        // saved.
        if (TextUtils.isEmpty(backImg)) {
            informationList.add(new UploadPhotoList(frontImg, "正面"));
            informationList.add(new UploadPhotoList(backImg, "反面"));
        } else {
            informationList.add(new UploadPhotoList(frontImg, "正面", 2));
            informationList.add(new UploadPhotoList(backImg, "反面", 2));
        }

        information.setUserIdCardList(informationList);

        String farmLicenseImg = loanApplicationData.getFarmLicenseImg();
        String xkzImage = "", loucangImage = "", fangyiImage = "";
        if (!TextUtils.isEmpty(farmLicenseImg)) {
            // Same JSON round-trip as the ID card: the three fields map to slots 0, 1 and 2, and
            // onSubmitInformation reads them back by those positions.
            SubmitDataBean.FarmLicenseImg farmLicenseImages = GsonUtils.fromJson(farmLicenseImg, SubmitDataBean.FarmLicenseImg.class);
            xkzImage = farmLicenseImages.getBusLicenseImg();
            loucangImage = farmLicenseImages.getLicenceImg();
            fangyiImage = farmLicenseImages.getPreventionImg();
        }

        LoanInformation information1 = new LoanInformation();
        information1.setTopTitle("养殖场许可证");
        information1.setTopHitText("(营业执照必须上传)");
        information1.setShowHitText(false);

        List<UploadPhotoList> xkzList = new ArrayList<>();
        xkzList.add(new UploadPhotoList(xkzImage, "营业执照"));
        xkzList.add(new UploadPhotoList(loucangImage, "畜禽经营许可证"));
        xkzList.add(new UploadPhotoList(fangyiImage, "动物防疫条件合格证"));


        information1.setXkzPhotoList(xkzList);


        LoanInformation information2 = new LoanInformation();
        information2.setTopTitle("保险单据");
        information2.setTopHitText("(至少上传一张，最多上传5张)");
        information2.setShowHitText(true);

        String insuranceReceipt = loanApplicationData.getInsuranceReceipt();
        if (!TextUtils.isEmpty(insuranceReceipt)) {
            // The saved receipt is a comma-separated string, so an empty value leaves the
            // insurance list unset here.
            information2.setBxPhotoList(SplitUtils.spiltDate(insuranceReceipt, ","));
        }

        loanInformationList.add(information);
        loanInformationList.add(information1);
        loanInformationList.add(information2);

    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPrevious:
                finish();
                break;
            case R.id.tvNextRemind:
                onSubmitInformation();
                break;
        }
    }

    /**
     * Validates in section order and stops at the first problem with a toast. Valid values are
     * copied into the fields that submitLoanData serializes.
     */
    private void onSubmitInformation() {

        List<UploadPhotoList> userIdCardList = loanInformationList.get(0).getUserIdCardList();

        if (!userIdCardList.isEmpty()) {
            String icFrontPicture = userIdCardList.get(0).getPhotoUrl();
            String icBackPicture = userIdCardList.get(1).getPhotoUrl();
            // Both ID photos are required: an empty front always asks for the front, and a present
            // front with an empty back asks for the back.
            if (TextUtils.isEmpty(icFrontPicture) && TextUtils.isEmpty(icBackPicture)) {
                ZhoRonToast.getInstance().showCenterText("请上传身份证正面照片");
                return;
            }

            if (!TextUtils.isEmpty(icFrontPicture) && TextUtils.isEmpty(icBackPicture)){
                ZhoRonToast.getInstance().showCenterText("请上传身份证反面照片");
                return;
            }

            if (TextUtils.isEmpty(icFrontPicture) && !TextUtils.isEmpty(icBackPicture)){
                ZhoRonToast.getInstance().showCenterText("请上传身份证正面照片");
                return;
            }

            lenderImageUrl.setBackImg(icBackPicture);
            lenderImageUrl.setFrontImg(icFrontPicture);
        }

        // Only the business licence in slot 0 is mandatory; slots 1 and 2 are copied even when
        // empty.
        List<UploadPhotoList> xkzPhotoList = loanInformationList.get(1).getXkzPhotoList();
        if (!xkzPhotoList.isEmpty()) {
            String yyzzPicture = xkzPhotoList.get(0).getPhotoUrl();
            if (TextUtils.isEmpty(yyzzPicture)) {
                ZhoRonToast.getInstance().showCenterText("请上传营业执照照片");
                return;
            }
            farmLicenseImg.setBusLicenseImg(yyzzPicture);

            String xmczPicture = xkzPhotoList.get(1).getPhotoUrl();
            String dwdyPicture = xkzPhotoList.get(2).getPhotoUrl();
            farmLicenseImg.setLicenceImg(xmczPicture);
            farmLicenseImg.setPreventionImg(dwdyPicture);
        }

        List<String> bxPhotoList = loanInformationList.get(2).getBxPhotoList();

        // If every insurance entry is already a remote http URL, it submits at once. Otherwise
        // each local path is uploaded and each remote URL is kept. For example, with one remote
        // entry and two local paths, size is 3: the remote URL is added now and each upload
        // success adds one more, and the third addition triggers submitLoanData.
        if (!bxPhotoList.isEmpty()) {
            if (checkImageUrl(bxPhotoList)) {
                insuranceImages = SplitUtils.getStringTextId(bxPhotoList);
                submitLoanData();
            } else {
                // Cleared first so URLs left from an earlier, partly failed attempt are not
                // counted toward the total.
                ossImageList.clear();
                for (int i = 0; i < bxPhotoList.size(); i++) {
                    String s = bxPhotoList.get(i);
                    if (!s.startsWith("http")) {
                        startUploadImage(s, true, bxPhotoList.size());
                    } else {
                        ossImageList.add(s);
                    }
                }
            }
        } else {
            ZhoRonToast.getInstance().showCenterText("请上传保险单据照片");
        }
    }

    /**
     * Returns true when no entry is a local path, which is also the case for an empty list.
     */
    private boolean checkImageUrl(List<String> urls) {
        for (String url : urls) {
            if (!url.startsWith("http")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assembles the request from the ids and the values collected in onSubmitInformation. The two
     * image groups go as JSON strings in the format that createRecyclerData parses.
     */
    private void submitLoanData() {
        submitDataBean.setId(loanId);
        submitDataBean.setFarmId(farmId);
        submitDataBean.setLenderImgUrl(GsonUtils.toJson(lenderImageUrl));
        submitDataBean.setFarmLicenseImg(GsonUtils.toJson(farmLicenseImg));
        submitDataBean.setInsuranceReceipt(insuranceImages);

        showLoadDialog("提交中");
        //上传后台
        EnterpriseSideRequestUtils.submitLoanApplySecond(this, submitDataBean, new MyObserver<LoanSubmitFirstBean>(this, false) {
            @Override
            public void onSuccess(LoanSubmitFirstBean responseBody) {
                // After success this screen and the earlier loan screens are finished, then
                // LoanableBanksActivity is started with the server response and the animal type
                // list.
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText("提交成功");
                finish();
                ActivityUtils.finishActivity(LoanableBanksActivity.class);
                ActivityUtils.finishActivity(FillInTheInformationActivity.class);
                ActivityUtils.finishActivity(LoadShowActivity.class);

                Intent intent=new Intent();
                Bundle bundle=new Bundle();

                bundle.putSerializable("loanApplicationData",responseBody);
                bundle.putParcelableArrayList("loadAnimalTypeInfo", loadAnimalTypeInfo);
                intent.putExtras(bundle);
                intent.setClass(mActivity, LoanableBanksActivity.class);
                startActivity(intent);

            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMessage) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterImage(errorMessage, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * @param clickParentPosition 点击的父position
     * @param isSelect            是否到选择系统相册去选择
     * @param childPosition       子position
     * @param photoUrl            照片地址
     */
    @Override
    public void onIdCardPhotoClick(int clickParentPosition, boolean isSelect, int childPosition, String photoUrl) {
        // Only the tapped position is recorded; the chosen image is written back in
        // onStartChoosePicture's success callback.
        this.clickParentPosition = clickParentPosition;
        this.clickChildPosition = childPosition;
        onStartChoosePicture(photoUrl);
    }

    /**
     * @param clickParentPosition 点击的父position
     * @param isSelect            是否到选择系统相册去选择
     * @param childPosition       子position
     * @param photoUrl            照片地址
     */
    @Override
    public void onFarmingLicensePhotoClick(int clickParentPosition, boolean isSelect, int childPosition, String photoUrl, List<String> xkzPhotoList) {
        this.clickParentPosition = clickParentPosition;
        this.clickChildPosition = childPosition;
        onStartChoosePicture(photoUrl);
    }

    @Override
    public void onInsuranceAddPicture(int position, int childPosition) {
        // A new batch of album picks starts, so URLs from a previous upload round are dropped.
        ossImageList.clear();
        this.clickParentPosition = position;
        this.clickChildPosition = childPosition;
        List<String> bxPhotoList = loanInformationList.get(position).getBxPhotoList();
        // Caps the selection so the section never exceeds five photos: with 2 already present, at
        // most 3 more can be chosen.
        PictureSelectorUtils.selectMoreImageOfActivity(mActivity, 5 - bxPhotoList.size(), true, new ArrayList<>());
    }

    @Override
    public void onInsurancePhotoClick(int position, int childPosition, String photoUrl) {
        this.clickParentPosition = position;
        this.clickChildPosition = childPosition;
        onStartChoosePicture(photoUrl);
    }

    @Override
    public void onInsurancePhotoDelete(int position, int childPosition, List<String> bxPhotoList) {
        // Only the positions are recorded here.
        this.clickParentPosition = position;
        this.clickChildPosition = childPosition;
    }

    /**
     * Opens a dialog to pick or preview the image for the slot recorded in the click fields. On
     * upload success the returned URL replaces that slot's value: for sections 0 and 1 it sets the
     * photo object's URL, and for section 2 it replaces the list entry. The adapter is then
     * refreshed.
     */
    public void onStartChoosePicture(String photoUrl) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, photoUrl, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                // The loading dialog shown during this upload is dismissed on both success and
                // failure.
                LoadingDialog.getInstance(FillInTheInformationNextActivity.this.mActivity).onDialogDismiss();

                if (clickParentPosition == 0) {
                    loanInformationList.get(clickParentPosition).getUserIdCardList().get(clickChildPosition).setPhotoUrl(url);
                } else if (1 == clickParentPosition) {
                    loanInformationList.get(clickParentPosition).getXkzPhotoList().get(clickChildPosition).setPhotoUrl(url);
                } else if (2 == clickParentPosition) {
                    loanInformationList.get(clickParentPosition).getBxPhotoList().set(clickChildPosition, url);
                    loanInformationList.get(clickParentPosition).getBxPhotoList().set(clickChildPosition, url);
                }
                loanInformationAdapter.setNewData(loanInformationList);

            }

            @Override
            public void onUploadFailure(String code, String error) {
                LoadingDialog.getInstance(FillInTheInformationNextActivity.this.mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
            }

            @Override
            public void onUploadProgress(int progress) {

            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 相册选择返回
        if (PictureConfig.CHOOSE_REQUEST == requestCode) {
            if (data != null) {
                // Results come from the multi-select started in onInsuranceAddPicture, so
                // clickParentPosition points at the insurance section.
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                if (!localMediaList.isEmpty()) {
                    List<String> albumPhotoList = PictureSelectorUtils.getStringPhotoList(localMediaList);
                    List<String> bxPhotoList = loanInformationList.get(clickParentPosition).getBxPhotoList();
                    // The new picks are placed before the photos already present; they stay local
                    // paths until onSubmitInformation uploads them.
                    albumPhotoList.addAll(bxPhotoList);
                    loanInformationList.get(clickParentPosition).setBxPhotoList(albumPhotoList);
                    loanInformationAdapter.setNewData(loanInformationList);
                }
            }
        }
    }

    /**
     * Uploads one local file to OSS with its own uploader and loading dialog. In the insurance
     * case, size is the total photo count including entries that were already remote. Submission
     * happens only when ossImageList reaches that count, so URLs are joined in the order they were
     * added. A failed upload shows a toast and nothing is submitted.
     */
    private void startUploadImage(final String photoUrl, boolean isInsurance, int size) {
        showLoadDialog("图片上传中...");
        OssUploadUtils mOssUploadUtil = new OssUploadUtils(mActivity, photoUrl);
        mOssUploadUtil.getOssConfigAndUpload(new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {

                dismissLoadDialog();

                if (isInsurance) {
                    ossImageList.add(url);

                    if (ossImageList.size() == size) {
                        insuranceImages = SplitUtils.getStringTextId(ossImageList);
                        submitLoanData();
                    }
                } else {
                    // Non-insurance results go into the slot recorded by the last click, the same
                    // way as in onStartChoosePicture.
                    if (clickParentPosition == 0) {
                        loanInformationList.get(clickParentPosition).getUserIdCardList().get(clickChildPosition).setPhotoUrl(url);
                    } else if (1 == clickParentPosition) {
                        loanInformationList.get(clickParentPosition).getXkzPhotoList().get(clickChildPosition).setPhotoUrl(url);
                    } else if (2 == clickParentPosition) {
                        loanInformationList.get(clickParentPosition).getBxPhotoList().set(clickChildPosition, url);
                        loanInformationList.get(clickParentPosition).getBxPhotoList().set(clickChildPosition, url);
                    }
                }
                loanInformationAdapter.setNewData(loanInformationList);
            }

            @Override
            public void onUploadFailure(String code, String error) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText("图片上传失败");
            }

            @Override
            public void onUploadProgress(int progress) {

            }
        });

    }
}
