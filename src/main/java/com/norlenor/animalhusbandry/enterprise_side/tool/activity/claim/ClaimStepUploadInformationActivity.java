/*
 * Second step of the claim flow: lets the user attach survey-report and harmless-disposal receipt
 * images, then submits them. The activity builds a two-item list of CompleteInformation and shows
 * it through ClaimUploadInformationAdapter under a header. In edit mode the list is filled from
 * the intent's SubmitClaimInfo; otherwise both items start empty. The adapter calls back into this
 * activity when the user adds or taps an image. Adding goes through the picture selector and one
 * OSS upload per image, with results collected in ossImageList; tapping opens a replace-or-preview
 * dialog. The tapped item and image positions are kept in fields because the upload callbacks
 * arrive later and read them to know which list to change.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.oss.OssUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnChooseResultListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.ClaimUploadInformationAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CompleteInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description :  第二步 上传理赔资料
 */
public class ClaimStepUploadInformationActivity extends BaseActivity implements ClaimUploadInformationAdapter.OnCompleteClickListener {

    //展示资料填写的Recycler
    private RecyclerView claimRecycler;
    private View headerView;
    private ImageView ivStepOne, ivStepTwo;
    private FrameLayout flClaimHitLayout;
    private TextView tvHitClaimMessage;
    //adapter
    private ClaimUploadInformationAdapter completeInformationAdapter;
    //数据list
    private List<CompleteInformation> completeInformationList = new ArrayList<>();

    /**
     * Set by onAddPicture and onPhotoClick before the selector or dialog opens; the upload
     * callbacks read it later to pick the item in completeInformationList.
     */
    private int clickParentPosition; //点击的资料项在列表中的位置
    /**
     * Index inside the item's photo list; the replace path in onStartChooseOrPreviewPicture
     * overwrites that slot with the new URL.
     */
    private int clickChildPosition; //选择的image的位置
    //上传多张图片时，记录Image的地址
    private List<String> ossImageList;

    //是否是编辑理赔时的数据
    private boolean isEditClaimData;
    //重新上传理赔时的数据
    private SubmitClaimInfo submitClaimInfo = new SubmitClaimInfo();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complete_information;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        claimRecycler = findViewById(R.id.claimRecycler);
        claimRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        findViewById(R.id.tvPreviousStep).setOnClickListener(onClickListener);
        findViewById(R.id.tvConfirmSubmission).setOnClickListener(onClickListener);
        //头布局
        headerView = ViewUtils.layoutId2View(R.layout.include_complete_information_head_layout);
        ivStepOne = headerView.findViewById(R.id.ivStepOne);
        ivStepTwo = headerView.findViewById(R.id.ivStepTwo);
        ivStepOne.setImageResource(R.mipmap.success);
        ivStepTwo.setImageResource(R.mipmap.now2);
        flClaimHitLayout = headerView.findViewById(R.id.flClaimHitLayout);
        tvHitClaimMessage = headerView.findViewById(R.id.tvHitClaimMessage);
        flClaimHitLayout.setBackground(ZhoDrawableUtils.getShapeDrawable(5, R.color.login_get_sms_code2));
        // The "type" extra picks edit mode. It decides how initDataToViews fills the list, and it
        // is passed with submitClaimInfo to onSubmitOrUpdateClaimInfo.
        isEditClaimData = getIntent().getBooleanExtra("type", false);
        // Replaces the empty SubmitClaimInfo created at the field; this object later receives the
        // two joined URL strings and is what gets submitted.
        submitClaimInfo = getIntent().getParcelableExtra("data");
        //顶部显示的toolbar标题
        String toolbarTitle = isEditClaimData ? "更改/补充理赔资料" : "上传理赔资料";
        initToolbar(toolbarTitle);
        // Header hint: a bold 16sp title line, then 14sp text with a red asterisk marking required
        // items.
        SpanUtils.with(tvHitClaimMessage)
                .append("请上传以下资料").setForegroundColor(ColorUtils.getColor(R.color.login_text)).setFontSize(16, true).setBold().appendLine()
                .append("为了更快完成申请，请确认资料拍摄的清晰和完整，标")
                .setFontSize(14, true)
                .append("*")
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                .append("的为必填项，请至少上传1张影像件")
                .setFontSize(14, true)
                .create();
        // Runs before the adapter is created so the adapter is built over the filled list; later
        // changes to completeInformationList are pushed with setNewData.
        initDataToViews();
        completeInformationAdapter = new ClaimUploadInformationAdapter(completeInformationList);
        completeInformationAdapter.setEditDataStatus(true);
        claimRecycler.setAdapter(completeInformationAdapter);
        completeInformationAdapter.addHeaderView(headerView);
        // The activity itself handles the adapter's onAddPicture and onPhotoClick callbacks.
        completeInformationAdapter.setOnCompleteClickListener(this);
    }

    /**
     * 初始化数据到View上
     */
    private void initDataToViews() {
        // In edit mode both items are added, with an empty list when the URL string is empty, so
        // index 0 and index 1 match the fixed indexes that onSubmitOrUpdateClaimData relies on.
        if(isEditClaimData){
            //编辑理赔数据传递过来的需要 初始化数据
            if(submitClaimInfo != null){
                //勘验报告
                String reportUrl = submitClaimInfo.getSurveyReportUrl();
                // Starts empty; only a non-empty URL string is split on commas into separate image
                // URLs.
                List<String> reportUrlList = new ArrayList<>();
                if(!TextUtils.isEmpty(reportUrl)){
                    reportUrlList = SplitUtils.spiltDate(reportUrl, ",");
                }
                completeInformationList.add(new CompleteInformation("勘察报告书", reportUrlList));
                //无害化回执单
                String receiptUrl = submitClaimInfo.getHarmlessUrl();
                List<String> receiptUrlList = new ArrayList<>();
                if(!TextUtils.isEmpty(receiptUrl)){
                    receiptUrlList = SplitUtils.spiltDate(receiptUrl, ",");
                }
                completeInformationList.add(new CompleteInformation("无害化回执单", receiptUrlList));
            }
        }else{
            // New claim: both items start with no images, the survey report at index 0 and the
            // receipt at index 1.
            completeInformationList.add(new CompleteInformation("勘察报告书", new ArrayList<>()));
            completeInformationList.add(new CompleteInformation("无害化回执单", new ArrayList<>()));
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvPreviousStep:
                //上一步
                finish();
                break;
            case R.id.tvConfirmSubmission:
                //确认提交
                onSubmitOrUpdateClaimData();
                break;
            default:
                break;
        }
    }

    /**
     * 提交或更新理赔数据
     */
    private void onSubmitOrUpdateClaimData() {
        //勘验报告
        List<String> reportUrlList = completeInformationList.get(0).getUploadPhotoList();
        // Validation runs in order: a missing survey report stops submission before the receipt is
        // checked. Each list is turned into one string and stored on submitClaimInfo as soon as it
        // passes.
        if(reportUrlList.isEmpty()){
            ZhoRonToast.getInstance().showCenterText("请上传勘察报告书");
            return;
        }
        // Joins the uploaded URLs into the single string field of SubmitClaimInfo; in edit mode
        // this overwrites the value that initDataToViews split.
        String strReportUrl = SplitUtils.getStringTextId(reportUrlList);
        submitClaimInfo.setSurveyReportUrl(strReportUrl);
        //无害化回执单
        List<String> receiptUrlList = completeInformationList.get(1).getUploadPhotoList();
        if(receiptUrlList.isEmpty()){
            ZhoRonToast.getInstance().showCenterText("请上传无害化回执单");
            return;
        }
        String strReceiptUrl = SplitUtils.getStringTextId(receiptUrlList);
        submitClaimInfo.setHarmlessUrl(strReceiptUrl);

        //请求接口
        EnterpriseSideRequestUtils.onSubmitOrUpdateClaimInfo(mActivity, isEditClaimData, submitClaimInfo, new MyObserver<Object>(mActivity) {
            // Success opens ClaimSubmitSuccessActivity without extras, so it takes its non-buyer
            // branch, which finishes this activity and the earlier claim steps.
            @Override
            public void onSuccess(Object data) {
                //提交成功，跳转到成功页面
                ActivityUtils.startActivity(ClaimSubmitSuccessActivity.class);
            }

            @Override
            public void onFailure(int statusCode, Throwable exception, String message) {
                // The server message is shown as-is, and the entered images stay in the list so
                // the user can submit again.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * 点击添加图片
     *
     * @param parentPosition 在adapter的parentPosition
     * @param childPosition  选择的图片的显示位置， 添加图片时使用
     */
    @Override
    public void onAddPicture(int parentPosition, int childPosition) {
        // Positions are saved for the upload callbacks; the add path appends new images to the end
        // of the item's list rather than inserting at childPosition.
        this.clickParentPosition = parentPosition;
        this.clickChildPosition = childPosition;
        //已经有的图片数所以能再选择的最大值
        int needChooseCount = 5 - completeInformationList.get(clickParentPosition).getUploadPhotoList().size();
        PictureSelectorUtils.onSelectMoreImageOfActivity(mActivity, needChooseCount, true, new OnChooseResultListener() {
            @Override
            public void onChooseResult(List<LocalMedia> resultList) {
                if (!resultList.isEmpty()) {
                    List<String> ossPhotoList = PictureSelectorUtils.getStringPhotoList(resultList);
                    ZhoLogUtils.i("选择的张数：" + ossPhotoList.size());
                    //初始化集合
                    ossImageList = new ArrayList<>();
                    //上传到oss服务器，等待返回上传结果
                    for (int i = 0; i < ossPhotoList.size(); i++) {
                        // Each image gets its own upload, and the batch size lets each callback
                        // tell when the whole batch is back.
                        onStartUploadSadImage(ossPhotoList.get(i), ossPhotoList.size());
                    }
                }
            }
        });
    }

    /**
     * 查看图片
     *
     * @param parentPosition 详情View 上上级View 父列表的索引
     * @param position       详情View 上级View List的索引
     * @param currentUrl     点击的当前图片
     * @param list           图片集合
     */
    @Override
    public void onPhotoClick(int parentPosition, int position, String currentUrl, List<LocalMedia> list) {
        // Stores which item and image was tapped so a replacement from the dialog overwrites
        // exactly that slot.
        this.clickParentPosition = parentPosition;
        this.clickChildPosition = position;
        onStartChooseOrPreviewPicture(currentUrl);
    }

    /**
     * 重新选取图片，或者点击预览图片
     *
     * @param imageUrl 当前图片Url
     */
    public void onStartChooseOrPreviewPicture(String imageUrl) {
        // The dialog either previews imageUrl or lets the user pick and upload a replacement; only
        // a successful upload changes the list.
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, imageUrl, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // Overwrites the image in place, so the item's photo count and the five-image
                // limit are unchanged.
                completeInformationList.get(clickParentPosition).getUploadPhotoList().set(clickChildPosition, url);
                completeInformationAdapter.setNewData(completeInformationList);
            }

            @Override
            public void onUploadFailure(String path, String error) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");

            }

            @Override
            public void onUploadProgress(int progress) {

            }
        });
    }

    /**
     * 开始上传理赔资料图片
     *
     * @param imgPath 本地路径
     */
    private void onStartUploadSadImage(String imgPath, int selectPhotoListSize) {
        // Opens the loading dialog for each image; each success or failure callback dismisses it.
        showLoadDialog("上传照片中...");
        new OssUploadUtils(mActivity, imgPath).getOssConfigAndUpload(new OnUploadListener() {
            @Override
            public void onUploadSuccess(String image) {
                dismissLoadDialog();
                if (!TextUtils.isEmpty(image)) {
                    // URLs gather in ossImageList until its size equals the number selected; for
                    // example, picking 3 images appends all three to the item only on the third
                    // success.
                    ossImageList.add(image);
                    if (ossImageList.size() == selectPhotoListSize) {
                        //把当前所有照片添加到当前Item上
                        List<String> uploadPhotoList = completeInformationList.get(clickParentPosition).getUploadPhotoList();
                        uploadPhotoList.addAll(ossImageList);
                        completeInformationList.get(clickParentPosition).setUploadPhotoList(uploadPhotoList);
                    }
                    // Refreshes the adapter after every successful upload, even before the batch
                    // is complete.
                    completeInformationAdapter.setNewData(completeInformationList);
                }
            }

            @Override
            public void onUploadFailure(String path, String error) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText("图片上传失败");
            }

            @Override
            public void onUploadProgress(int progress) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ChooseOrUploadUtils, the singleton used by the replace-or-preview dialog.
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }

}
