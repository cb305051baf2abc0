/*
 * Collects the ear tags for a claim, each with four required photos, and forwards them as a
 * SubmitClaimInfo to ClaimStepUploadInformationActivity. The boolean extra "type" picks the mode.
 * When false, tags are added one at a time by a typed or scanned number, which the server checks
 * against the insured id. When true, an existing claim passed as the "data" parcelable is unpacked
 * into editable rows and the search bar is hidden. labelStatusOfClaimList backs the adapter, photo
 * uploads write into the slot last clicked, and onNextStep packs each row's four photo URLs into
 * JSON before starting the next step.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.ClaimSettlementAddEarAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SamplePhotoDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.LabelStatusOfClaim;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimLabelImage;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 理赔步骤：耳标登记理赔
 */
public class ClaimStepAddEarActivity extends BaseActivity implements ClaimSettlementAddEarAdapter.OnClaimItemViewClickListener{
    private EditText etEditLabel;
    private RecyclerView recyclerView;
    private TextView tvTotalClaimsNumber;
    private String insuranceId;//保险编号
    private boolean isEditClaimData;//true=编辑理赔数据
    /**
     * Rows shown by the adapter. Every add, delete or photo update here is followed by setNewData
     * so the list on screen matches this one.
     */
    private List<LabelStatusOfClaim> labelStatusOfClaimList = new ArrayList<>();
    private ClaimSettlementAddEarAdapter claimSettlementAddEarAdapter;
    /**
     * Row and photo slot of the last photo tap, kept in fields because the upload result arrives
     * later in a callback that has no other way to know which slot to fill.
     */
    private int clickParentPosition;
    private int clickChildPosition;
    /**
     * Starts as an empty object so new-claim mode has somewhere to store the insured id. Edit mode
     * replaces it with the parcelable from the intent, which may be null.
     */
    private SubmitClaimInfo submitClaimInfo = new SubmitClaimInfo();

    private String claimId;//理赔单编号
    //===============================================================================================
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_claim_settlement_add_ear;
    }
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        etEditLabel = findViewById(R.id.etEditLabel);

        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        tvTotalClaimsNumber = findViewById(R.id.tvTotalClaimsNumber);

        findViewById(R.id.ivScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvSearchLabel).setOnClickListener(onClickListener);
        findViewById(R.id.tvNextRemind).setOnClickListener(onClickListener);

        claimSettlementAddEarAdapter = new ClaimSettlementAddEarAdapter(labelStatusOfClaimList);
        claimSettlementAddEarAdapter.setEditDataStatus(true);
        recyclerView.setAdapter(claimSettlementAddEarAdapter);
        claimSettlementAddEarAdapter.setOnClaimItemViewClickListener(this);

        // Read after the adapter is wired and before initDataToViews, which branches on it to
        // choose the mode.
        isEditClaimData = getIntent().getBooleanExtra("type",false);
        initDataToViews();
    }

    private void initDataToViews(){
        if(isEditClaimData){//编辑理赔数据
            initToolbar("更改/补充理赔资料");
            claimId = getIntent().getStringExtra("claimId");
            // Replaces the default object, so a missing extra leaves submitClaimInfo null. No rows
            // are built in that case, and onNextStep then stops at its empty-list check before it
            // touches this field.
            submitClaimInfo = getIntent().getParcelableExtra("data");

            findViewById(R.id.clSearchLabelLayout).setVisibility(View.GONE);
            if(submitClaimInfo!=null){
                // Puts the claim id from the separate "claimId" extra onto the info, so the next
                // step receives it inside the same object.
                submitClaimInfo.setClaimId(claimId);

                List<SubmitClaimLabel> submitClaimLabelList = submitClaimInfo.getLabelList();
                for(SubmitClaimLabel submitClaimLabel:submitClaimLabelList){
                    LabelStatusOfClaim labelStatusOfClaim = new LabelStatusOfClaim();
                    labelStatusOfClaim.setLabelNumber(submitClaimLabel.getLabelNumber());
                    labelStatusOfClaim.setFarmName(submitClaimLabel.getFarmName());
                    labelStatusOfClaim.setTypeInfoName(submitClaimLabel.getTypeInfoName());
                    labelStatusOfClaim.setAgeDays(submitClaimLabel.getAgeDays());
                    labelStatusOfClaim.setMarkId(submitClaimLabel.getMarkId());
                    String labelUrl = submitClaimLabel.getLabelUrl();
                    // The raw JSON is kept on the row unchanged, while the parsed photos below
                    // become the editable slots.
                    labelStatusOfClaim.setLabelUrl(labelUrl);

                    // labelUrl holds the four photo URLs as JSON. If it parses to null, the entry
                    // gets four empty photo slots, since onNextStep reads the photos by index.
                    SubmitClaimLabelImage submitClaimLabelImage = GsonUtils.fromJson(labelUrl, SubmitClaimLabelImage.class);
                    if(submitClaimLabelImage!=null){
                        List<UploadPhotoList> photoList = new ArrayList<>();
                        // Slot order here must match the indexes 0 to 3 that onNextStep reads:
                        // length measurement, electronic tag, epidemic-prevention tag,
                        // harmless-disposal photo.
                        photoList.add(new UploadPhotoList(submitClaimLabelImage.getHeightImg(),"身长测量照片"));
                        photoList.add(new UploadPhotoList(submitClaimLabelImage.getElectronicImg(),"电子耳标照片"));
                        photoList.add(new UploadPhotoList(submitClaimLabelImage.getPreventionImg(),"防疫耳标照片"));
                        photoList.add(new UploadPhotoList(submitClaimLabelImage.getHarmlessImg(),"无害化处理照片"));
                        labelStatusOfClaim.setAnimalPhotoList(photoList);
                    }else{
                        labelStatusOfClaim.setAnimalPhotoList(emptyPhotoList());
                    }

                    labelStatusOfClaimList.add(labelStatusOfClaim);
                }
                claimSettlementAddEarAdapter.setNewData(labelStatusOfClaimList);
                setClaimsNumber(labelStatusOfClaimList.size());
            }
        }else{
            initToolbar(StringUtils.getString(R.string.ear_input_title));
            findViewById(R.id.clSearchLabelLayout).setVisibility(View.VISIBLE);
            // Only new-claim mode reads the insured id. It is also the id that
            // onCheckStatusOfClaim sends to the server.
            insuranceId = getIntent().getStringExtra("insuredId");
            if(submitClaimInfo!=null&&!TextUtils.isEmpty(insuranceId)){
                submitClaimInfo.setInsuredId(insuranceId);
            }
            setClaimsNumber(0);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.ivScanQrCode://扫描二维码
                // 2007 is the same code that onHandleEvent matches, so the scan result comes back
                // there rather than through this click.
                goToScanQRCodeActivity(2007);
                break;
            case R.id.tvSearchLabel://查询
                // Trimmed so that input made only of spaces counts as empty and is rejected before
                // any request is made.
                String labelNumber = etEditLabel.getText().toString().trim();
                if(TextUtils.isEmpty(labelNumber)){
                    ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.input_or_scan_ear_number));
                    return;
                }
                // The keyboard is hidden only once the input is valid, so after an empty-input
                // toast the user can keep typing.
                KeyboardUtils.hideSoftInput(mActivity);
                onCheckStatusOfClaim(labelNumber);
                break;
            case R.id.tvNextRemind://下一步
                onNextStep();
                break;
            default:
                break;
        }
    }

    /**
     * 描述：下一步
     */
    private void onNextStep(){
        List<LabelStatusOfClaim> labelStatusOfClaimList = claimSettlementAddEarAdapter.getData();
        // The adapter's data is checked here, not the field. With no rows the method returns
        // before it reads submitClaimInfo.
        if(labelStatusOfClaimList.isEmpty()){
            ZhoRonToast.getInstance().showCenterText("请输入或扫描耳标信息进行理赔登记");
            return;
        }
        // A non-empty result from the adapter's upload check blocks the step. Rows from the server
        // or from emptyPhotoList start with empty URLs.
        if(!claimSettlementAddEarAdapter.checkUploadPhotoStatus().isEmpty()){
            ZhoRonToast.getInstance().showCenterText("请完整上传图片");
            return;
        }

        List<SubmitClaimLabel> labelList = new ArrayList<>();
        for (int i = 0; i < labelStatusOfClaimList.size(); i++) {
            LabelStatusOfClaim labelStatusOfClaim = labelStatusOfClaimList.get(i);
            SubmitClaimLabel label = new SubmitClaimLabel();
            // In edit mode only the mark id identifies each label, so the label number is left
            // unset.
            if(!isEditClaimData){
                label.setLabelNumber(labelStatusOfClaim.getLabelNumber());//耳标号
            }
            label.setMarkId(labelStatusOfClaim.getMarkId());//标签Id
            List<UploadPhotoList> animalPhotoList = labelStatusOfClaim.getAnimalPhotoList();
            SubmitClaimLabelImage submitClaimLabelImage = new SubmitClaimLabelImage();
            // These fixed indexes assume every row has exactly four photo slots, which both
            // emptyPhotoList and the edit-mode parse provide.
            submitClaimLabelImage.setHeightImg(animalPhotoList.get(0).getPhotoUrl());//身长测量照片
            submitClaimLabelImage.setElectronicImg(animalPhotoList.get(1).getPhotoUrl());//电子耳标照片
            submitClaimLabelImage.setPreventionImg(animalPhotoList.get(2).getPhotoUrl());//防疫耳标照片
            submitClaimLabelImage.setHarmlessImg(animalPhotoList.get(3).getPhotoUrl());//无害化处理照片
            // Stores the same JSON shape that initDataToViews parses, so an edited claim
            // round-trips through this field.
            label.setLabelUrl(GsonUtils.toJson(submitClaimLabelImage));//标签Url

            labelList.add(label);
        }
        // This overwrites any label list that came in with the edit data. The rows on screen are
        // the only source for the next step.
        submitClaimInfo.setLabelList(labelList);

        Intent intent = new Intent(mActivity, ClaimStepUploadInformationActivity.class);
        // The mode flag is passed on so the next step knows whether it is creating or editing a
        // claim.
        intent.putExtra("type",isEditClaimData);
        intent.putExtra("data",submitClaimInfo);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 描述：设置理赔头数
     */
    private void setClaimsNumber(int size){
        // Builds one span text with the count colored in the theme color; for example, a size of 3
        // shows "理赔总数：3头" with only "3" tinted.
        SpanUtils.with(tvTotalClaimsNumber)
                .append("理赔总数：")
                .append(String.valueOf(size))
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .append("头").create();
    }



    /**
     * 描述：显示样例图
     */
    @Override
    public void onShowSamplePhotoDialog() {
        SamplePhotoDialog dialog = new SamplePhotoDialog(mActivity);
        dialog.show();
    }
    /**
     * 描述：删除耳标号
     */
    @Override
    public void onDeleteLabelNumber(LabelStatusOfClaim labelItem, int position) {
        // In edit mode at least one row must remain. With exactly one row the delete is refused
        // with a toast and no dialog appears.
        if(isEditClaimData){//编辑理赔数据,至少保留一条
            if(labelStatusOfClaimList.size()>1){
                onShowDeleteDialog(labelItem);
            }else{
                ZhoRonToast.getInstance().showCenterText("请至少保留一条理赔信息");
            }
        }else{
            onShowDeleteDialog(labelItem);
        }
    }

    private void onShowDeleteDialog(LabelStatusOfClaim labelItem){
        //提示确定删除
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity,  "是否删除耳标号？", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                // The row is removed by object identity, so the position the adapter passed in is
                // not needed.
                labelStatusOfClaimList.remove(labelItem);
                claimSettlementAddEarAdapter.setNewData(labelStatusOfClaimList);
                // The head count is refreshed after each removal, keeping it equal to the list
                // size.
                setClaimsNumber(labelStatusOfClaimList.size());
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * 描述：选择/预览图片
     */
    @Override
    public void onPhotoItemClick(int clickParentPosition, int clickChildPosition, String photoUrl, List<LocalMedia> iChooseMedias) {
        this.clickParentPosition = clickParentPosition;
        this.clickChildPosition = clickChildPosition;
        onChooseOrPreviewPhoto(photoUrl);
    }
    public void onChooseOrPreviewPhoto(String photoUrl) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, photoUrl, new OnUploadListener() {
            @Override
            public void onUploadProgress(int currentProgress) {

            }
            @Override
            public void onUploadSuccess(String url) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                if(!TextUtils.isEmpty(url)){
                    // Writes into the row and slot saved by onPhotoItemClick. An empty URL leaves
                    // the slot as it was, although the loading dialog is still dismissed.
                    labelStatusOfClaimList.get(clickParentPosition).getAnimalPhotoList().get(clickChildPosition).setPhotoUrl(url);
                    claimSettlementAddEarAdapter.setNewData(labelStatusOfClaimList);
                }
            }
            @Override
            public void onUploadFailure(String localPath, String errorMessage) {
                // On failure the slot keeps its earlier URL, so onNextStep can still block on
                // incomplete photos.
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText("图片上传失败,请稍后再试");
            }
        });
    }


    @Override
    protected boolean isBindEventBusHere() {
        // Returning true subscribes this screen to bus events, which is how the scan result
        // reaches onHandleEvent.
        return true;
    }
    @Override
    protected void onHandleEvent(MessageEvent messageEvent) {
        int code = messageEvent.getEventCode();
        // The event data is cast to String before the code is checked, because the scan event
        // carries the tag number as text.
        String event = (String) messageEvent.getData();
        switch (code){
            case 2007://扫描二维码
                if(!TextUtils.isEmpty(event)){
                    // The scanned number is shown in the input box and then looked up exactly as a
                    // typed search would be.
                    etEditLabel.setText(event);
                    onCheckStatusOfClaim(event);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 描述：查询耳标理赔状态
     */
    private void onCheckStatusOfClaim(String labelNumber){
        // Duplicates are rejected locally before any network call. The match is an exact string
        // comparison on the label number.
        boolean labelNumberExist = checkLabelNumberExist(labelNumber);
        if(labelNumberExist){
            ZhoRonToast.getInstance().showCenterText("耳标号已存在理赔列表中，请勿重复添加");
            return;
        }

        // The request uses insuranceId, which is only set in new-claim mode, the only mode where
        // the search bar is visible.
        EnterpriseSideRequestUtils.checkStatusOfClaim(mActivity, insuranceId, labelNumber, new MyObserver<LabelStatusOfClaim>(mActivity) {

            @Override
            public void onSuccess(LabelStatusOfClaim labelStatusOfClaim) {
                // A null result adds nothing and shows no message.
                if(labelStatusOfClaim!=null){
                    // A row from the server gets four blank photo slots so that index-based access
                    // in onNextStep and the upload callback works.
                    labelStatusOfClaim.setAnimalPhotoList(emptyPhotoList());
                    labelStatusOfClaim.setNotAllUpload(false);
                    labelStatusOfClaimList.add(labelStatusOfClaim);
                    claimSettlementAddEarAdapter.setNewData(labelStatusOfClaimList);
                    setClaimsNumber(labelStatusOfClaimList.size());
                }
            }

            @Override
            public void onPageBean(PageBean pages) {
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // The server's error text is shown unchanged.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Four empty photo slots, in the fixed order that onNextStep relies on.
     */
    private static List<UploadPhotoList> emptyPhotoList(){
        // A new list is built on each call, so no two rows share slot objects and an upload into
        // one row cannot change another.
        List<UploadPhotoList> photoList = new ArrayList<>();
        photoList.add(new UploadPhotoList("","身长测量照片"));
        photoList.add(new UploadPhotoList("","电子耳标照片"));
        photoList.add(new UploadPhotoList("","防疫耳标照片"));
        photoList.add(new UploadPhotoList("","无害化处理照片"));
        return photoList;
    }

    /**
     * 描述：检测耳标号是否已在理赔列表中
     */
    private boolean checkLabelNumberExist(String scanResult){
        // Returns false for an empty list. Otherwise it stops at the first row whose label number
        // equals the input.
        if(!labelStatusOfClaimList.isEmpty()){
            for(LabelStatusOfClaim labelStatusOfClaim:labelStatusOfClaimList){
                if(TextUtils.equals(labelStatusOfClaim.getLabelNumber(),scanResult)){
                    return true;
                }
            }
        }
        return false;
    }


    @Override protected void onDestroy() {
        // Both singletons are released here after the activity's own teardown, so they hold no
        // reference to this activity once it is gone.
        super.onDestroy();
        DialogUtils.getInstance().onDestroyInstance();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }


}
