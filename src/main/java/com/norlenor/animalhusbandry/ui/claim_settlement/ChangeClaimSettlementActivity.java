/*
 * Edits an existing animal claim. getData fetches the claim for the id passed in the intent and
 * fills three views: a list of per-animal rows with body and label photos, and two photo grids
 * (survey report and harmless pictures), each of which ends in an empty add slot while it holds
 * fewer than five images. Tapping a row photo or a grid slot stores the chosen target in shared
 * fields and opens showPicSelect. The GalleryFinal callback later reads those fields to decide
 * where the picked photo goes. Edited rows collect in changeAnimalBeans, deleted row ids in
 * deleteIdList, and grid images in harmlessUrl and surveyReportUrl; changeDataUpload sends all of
 * them in one request and closes the screen on success.
 */
package com.norlenor.animalhusbandry.ui.claim_settlement;

import android.Manifest;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.claim_settlement.AddPicturedapter;
import com.norlenor.animalhusbandry.adapter.claim_settlement.ChangeDataAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.BaseAnimalBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ChangeAnimalBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ChangeClaimBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ChangeSlaimBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ClaimInformationBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.PictureBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives tab and button clicks, row photo taps from ChangeDataAdapter and
 * slot taps from both AddPicturedapter grids, so all selection state lives in its fields.
 */
public class ChangeClaimSettlementActivity extends BaseActivity implements View.OnClickListener, ChangeDataAdapter.OnItemClickListener, AddPicturedapter.OnItemClickListener {
    /**
     * Read once, when the activity is constructed; its token authorises both the detail request
     * and the update request.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private CustomRefreshView recyclerView;
    private TextView textView68, textView70;
    private ChangeDataAdapter adapter;
    private RecyclerView recycler_single_receipt;
    private AddPicturedapter adapterSingleReceipt;
    private int camara_gallery = 0;
    private RecyclerView recycler_report;
    private AddPicturedapter picturedapterAdapter;
    /**
     * Passed both to PermissionUtils and to GalleryFinal; the result callback ignores its request
     * code, so these only label which permission or picker was asked for.
     */
    private final static int PS_STORAGE_REQ = 0x0F1;
    private final static int PS_CAMERA_REQ = 0x0F2;
    /**
     * 0 means the row's body photo is being replaced; any other value means its label photo.
     */
    private int currentSelectPicture = 0;
    /**
     * Index into earEditBeanList of the row whose photo is being replaced.
     */
    private int currentPosition = 0;
    /**
     * Slot index within whichever grid pictureTag selects.
     */
    private int picturePosition = 0;
    /**
     * pictureList backs the harmless grid and pictures backs the survey grid; each holds one
     * PictureBean per image plus a trailing empty bean that acts as the add slot until five
     * entries exist.
     */
    private List<PictureBean> pictureList, pictures;
    private List<ClaimInformationBean> earEditBeanList;
    private TextView earMsg, earLine, claimSettlemnet, claimSettlemnetLine, tv_confirm_submission;
    private ConstraintLayout constraint_picture;
    private Button btn_save;
    /**
     * Parallel to the grids: entry i is the server string loaded for slot i or, once replaced, the
     * base64 of a local photo. The add slot has no entry, so while a grid shows its add slot its
     * list is one shorter than the grid.
     */
    private List<String> harmlessUrl, surveyReportUrl;
    private List<Long> deleteIdList;
    private String insuranceBusinessId;
    /**
     * Holds only rows whose photos were changed; the callback reuses an existing bean with the
     * same id instead of adding a second one.
     */
    private List<ChangeAnimalBean> changeAnimalBeans;
    /**
     * 0 routes grid picks to the survey report grid; any other value routes them to the harmless
     * grid.
     */
    private int pictureTag = 0;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result does nothing. Both pickers are single-select, so only the first photo
            // is used; an empty list would throw IndexOutOfBoundsException at get(0).
            if (resultList != null) {
                boolean isBreak = false;
                String photoPath = resultList.get(0).getPhotoPath();
                if (isPicture) {
                    String base64 = Utils.base64Pic(ChangeClaimSettlementActivity.this, photoPath, true);
                    if (pictureTag == 0) {
                        pictures.get(picturePosition).setPicture(photoPath);
                        // If the slot already has a url, it is replaced in place. Otherwise the
                        // add slot was tapped, so the url is appended. For example, with 2 urls
                        // and 3 grid entries, tapping slot 2 appends a third url, and the grid
                        // grows to 4 entries with a new add slot.
                        if (surveyReportUrl.size() > picturePosition) {
                            surveyReportUrl.set(picturePosition, base64);
                        } else {
                            surveyReportUrl.add(base64);
                            // The cap stops the grid at five. With 4 urls, tapping slot 4 appends
                            // the fifth url, and since pictures already holds 5 entries no new add
                            // slot is created.
                            if (pictures.size() < 5) {
                                pictures.add(new PictureBean());
                            }
                        }
                        picturedapterAdapter.notifyDataSetChanged();
                    } else {
                        pictureList.get(picturePosition).setPicture(photoPath);
                        if (harmlessUrl.size() > picturePosition) {
                            harmlessUrl.set(picturePosition, base64);
                        } else {
                            harmlessUrl.add(base64);
                            if (pictureList.size() < 5) {
                                pictureList.add(new PictureBean());
                            }
                        }
                        adapterSingleReceipt.notifyDataSetChanged();
                    }
                } else {
                    // Row photo branch: currentPosition and currentSelectPicture were set by
                    // onItemPicture before the picker opened.
                    ClaimInformationBean claimInformationBean = earEditBeanList.get(currentPosition);
                    ChangeAnimalBean changeAnimalBean = new ChangeAnimalBean();
                    if (changeAnimalBeans.size() != 0) {
                        // The loop does not stop at a match, so the last bean with this id wins.
                        // isBreak only records that some bean matched, so that a new bean is not
                        // also appended below.
                        for (ChangeAnimalBean changeAnimalBean1 : changeAnimalBeans) {
                            if (!TextTools.isEmpty(changeAnimalBean1.getId()) && changeAnimalBean1.getId().equals(claimInformationBean.getId())) {
                                changeAnimalBean = changeAnimalBean1;
                                isBreak = true;
                            }
                        }
                    }
                    // Set even on a reused bean, so a freshly created bean always carries the row
                    // id the server needs.
                    changeAnimalBean.setId(claimInformationBean.getId());
                    if (currentSelectPicture == 0) {
                        claimInformationBean.setBodyImage(photoPath);
                        // The row bean keeps the local path for display and the base64 copy; the
                        // change bean receives its own base64 copy for upload.
                        claimInformationBean.setBodyUrl(Utils.base64Pic(ChangeClaimSettlementActivity.this, photoPath, true));
                        changeAnimalBean.setBodyUrl(Utils.base64Pic(ChangeClaimSettlementActivity.this, photoPath, true));
                    } else {
                        claimInformationBean.setLabelImage(photoPath);
                        claimInformationBean.setLabelUrl(Utils.base64Pic(ChangeClaimSettlementActivity.this, photoPath, true));
                        changeAnimalBean.setLabelUrl(Utils.base64Pic(ChangeClaimSettlementActivity.this, photoPath, true));
                    }
                    if (!isBreak) {
                        changeAnimalBeans.add(changeAnimalBean);
                    }
                    // Only the edited row is redrawn; the other rows keep their bindings.
                    adapter.notifyItemChanged(currentPosition);
                }
            }
        }

        // Failure leaves every list unchanged; the target fields keep their values until the next
        // tap overwrites them.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_claim_settlement;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.bank_hint19));
        tv_confirm_submission = findViewById(R.id.tv_confirm_submission);
        btn_save = findViewById(R.id.btn_save);
        constraint_picture = findViewById(R.id.constraint_picture);
        recycler_report = findViewById(R.id.recycler_report);
        recycler_single_receipt = findViewById(R.id.recycler_single_receipt);
        textView68 = findViewById(R.id.textView68);
        textView70 = findViewById(R.id.textView70);
        earMsg = findViewById(R.id.tv_ear_msg);
        earLine = findViewById(R.id.tv_ear_msg_line);
        claimSettlemnet = findViewById(R.id.tv_claim_settlement_msg);
        claimSettlemnetLine = findViewById(R.id.tv_claim_settlement_msg_line);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(this));
        pictureList = new ArrayList<>();
        earEditBeanList = new ArrayList<>();
        pictures = new ArrayList<>();
        harmlessUrl = new ArrayList<>();
        deleteIdList = new ArrayList<>();
        surveyReportUrl = new ArrayList<>();
        changeAnimalBeans = new ArrayList<>();
        // The third argument marks the grid type (0 survey, 1 harmless), and the adapter hands it
        // back as the first argument of onItemAddPictureClick.
        picturedapterAdapter = new AddPicturedapter(ChangeClaimSettlementActivity.this, pictures, 0);
        adapterSingleReceipt = new AddPicturedapter(ChangeClaimSettlementActivity.this, pictureList, 1);
        adapterSingleReceipt.setOnItemClickListener(this);
        picturedapterAdapter.setOnItemClickListener(this);
        claimSettlemnet.setOnClickListener(this);
        claimSettlemnetLine.setOnClickListener(this);
        tv_confirm_submission.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        earMsg.setOnClickListener(this);
        earLine.setOnClickListener(this);
        adapter = new ChangeDataAdapter(this, earEditBeanList);
        adapter.setOnItemClickListener(this);
        // Serves both as the lookup key in getData and as the animalClaimId sent by
        // changeDataUpload.
        insuranceBusinessId = getIntent().getStringExtra("insuranceBusinessId");
        recycler_single_receipt.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_single_receipt.setAdapter(adapterSingleReceipt);
        recycler_report.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_report.setAdapter(picturedapterAdapter);
        recyclerView.setAdapter(adapter);
        // All rows arrive from a single getData call, so both callbacks below just end the
        // indicator and report that there is nothing more to load.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                recyclerView.onNoMore();
                recyclerView.complete();
            }

            @Override
            public void onLoadMore() {
                recyclerView.onNoMore();
                recyclerView.complete();
                Log.d("onLoadMore", "onLoadMore");
            }
        });
        // Colours only the first character (range 0 to 1) of each label in refuse_red.
        SpannableStringBuilder span3 = new SpannableStringBuilder(getString(R.string.text3));
        span3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView68.setText(span3);
        SpannableStringBuilder span4 = new SpannableStringBuilder(getString(R.string.text4));
        span4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView70.setText(span4);
        // Called last so that the adapters are attached before onSuccess notifies them.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.tv_confirm_submission:
                changeDataUpload();
                break;
            case R.id.tv_claim_settlement_msg:
            case R.id.tv_claim_settlement_msg_line:
                // Claim tab: shows the photo grids and fully removes btn_save with GONE.
                btn_save.setVisibility(View.GONE);
                constraint_picture.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                earLine.setBackgroundColor(getResources().getColor(R.color.white));
                claimSettlemnetLine.setBackgroundColor(getResources().getColor(R.color.login_get_sms_code));
                break;
            case R.id.tv_ear_msg:
            case R.id.tv_ear_msg_line:
                // Animal tab: btn_save is set VISIBLE and then INVISIBLE, so it ends up hidden but
                // still keeps its layout space.
                constraint_picture.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                btn_save.setVisibility(View.VISIBLE);
                earLine.setBackgroundColor(getResources().getColor(R.color.login_get_sms_code));
                claimSettlemnetLine.setBackgroundColor(getResources().getColor(R.color.white));
                btn_save.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onRightTitleClickListener() {

    }

    private void getData() {
        RequestUtils.claimDetail(this, user.getToken(), insuranceBusinessId, new MyObserver<ChangeClaimBean>(this) {
            @Override
            public void onSuccess(ChangeClaimBean changeClaimBeans) {
                // Only the rows are cleared. The url and picture lists are appended to, so they
                // depend on getData running once, as it does from initViewsAndEvents.
                earEditBeanList.clear();
                if (changeClaimBeans != null) {
                    earEditBeanList.addAll(changeClaimBeans.getAnimalClaimDetails());
                    adapter.notifyDataSetChanged();
                }
                String harmlessUrls = changeClaimBeans != null ? changeClaimBeans.getHarmlessUrls() : null;
                String surveyReportUrls = changeClaimBeans != null ? changeClaimBeans.getSurveyReportUrls() : null;
                if (!TextTools.isEmpty(harmlessUrls)) {
                    // For example, "a,b" yields two urls and two grid entries; a value without a
                    // comma becomes a single entry.
                    if (harmlessUrls.contains(",")) {
                        String[] split2 = harmlessUrls.split(",");
                        for (int i = 0; i < split2.length; i++) {
                            harmlessUrl.add(split2[i]);
                            PictureBean pictureBean = new PictureBean();
                            pictureBean.setPicture(split2[i]);
                            pictureList.add(pictureBean);
                        }
                    } else {
                        harmlessUrl.add(harmlessUrls);
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.setPicture(harmlessUrls);
                        pictureList.add(pictureBean);
                    }
                }
                if (!TextTools.isEmpty(surveyReportUrls)) {
                    if (surveyReportUrls.contains(",")) {
                        String[] split = surveyReportUrls.split(",");
                        for (int i = 0; i < split.length; i++) {
                            surveyReportUrl.add(split[i]);
                            PictureBean pictureBean = new PictureBean();
                            pictureBean.setPicture(split[i]);
                            pictures.add(pictureBean);
                        }
                    } else {
                        surveyReportUrl.add(surveyReportUrls);
                        PictureBean pictureBean = new PictureBean();
                        pictureBean.setPicture(surveyReportUrls);
                        pictures.add(pictureBean);
                    }
                }
                // Adds the add slot unless the grid is already full. For example, 2 loaded
                // harmless urls give pictureList 3 entries, the last one empty.
                if (pictureList.size() != 5) {
                    pictureList.add(new PictureBean());
                }
                if (pictures.size() != 5) {
                    pictures.add(new PictureBean());
                }
                adapterSingleReceipt.notifyDataSetChanged();
                picturedapterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, Throwable throwable, String errorInfo) {
                CustomImageToast.INSTANCE.phoneToast(ChangeClaimSettlementActivity.this, errorInfo, R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void changeDataUpload() {
        ChangeSlaimBean changeSlaimBean = new ChangeSlaimBean();
        // deleteIdList, changeAnimalBeans and both url lists are passed as the same list objects
        // the screen keeps editing.
        changeSlaimBean.setDeleteIdList(deleteIdList);
        changeSlaimBean.setAnimalClaimId(insuranceBusinessId);
        changeSlaimBean.setList(changeAnimalBeans);
        changeSlaimBean.setHarmlessUrl(harmlessUrl);
        changeSlaimBean.setSurveyReportUrl(surveyReportUrl);
        RequestUtils.updateInsuredClaimsinfo(this, user.getToken(), changeSlaimBean, new MyObserver<BaseAnimalBean>(this) {
            @Override
            public void onSuccess(BaseAnimalBean baseAnimalBean) {
                CustomImageToast.INSTANCE.phoneToast(ChangeClaimSettlementActivity.this, "成功", R.mipmap.login_right);
                // On success the screen closes. On failure it shows the error and stays open with
                // all edits kept, so submitting again resends everything.
                finish();
            }

            @Override
            public void onFailure(int errorCode, Throwable throwable, String errorInfo) {
                CustomImageToast.INSTANCE.phoneToast(ChangeClaimSettlementActivity.this, errorInfo, R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void showPicSelect() {
        ActionSheet.createBuilder(this, getSupportFragmentManager()).
                setCancelButtonTitle("取消(Cancel)").
                setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)").
                setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Index 0 is the gallery, which needs storage permission; index 1 is the camera,
                // which needs camera and storage permission.
                switch (index) {
                    case 0:
                        camara_gallery = 2;
                        if (PermissionUtils.requestPermission(ChangeClaimSettlementActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {//获取权限
                            GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                        }
                        break;
                    case 1:
                        camara_gallery = 1;
                        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // && short-circuits, so storage is requested only once camera permission
                        // has been granted; when either call returns false, no picker opens from
                        // this tap.
                        if (PermissionUtils.requestPermission(ChangeClaimSettlementActivity.this, perms[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限")
                                && PermissionUtils.requestPermission(ChangeClaimSettlementActivity.this, perms[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {//获取权限
                            GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * Row clicks do nothing; only photo and delete taps change state.
     */
    @Override
    public void onItemClick(int delPosition, int earPosition) {

    }

    @Override
    public void onDeleteClick(int delPosition) {
        // Records the id of the row at delPosition. Long.parseLong throws if
        // the id is not numeric.
        String id = earEditBeanList.get(delPosition).getId();
        // The row stays in earEditBeanList and on screen. Tapping delete on the same row twice
        // adds its id to deleteIdList twice.
        deleteIdList.add(Long.parseLong(id));
    }

    @Override
    public void onItemPicture(int tag, int position) {
        // The sheet result arrives later through mOnHanlderResultCallback, so the fields set after
        // this call are already in place when the callback reads them.
        showPicSelect();
        currentPosition = tag;
        currentSelectPicture = position;
        isPicture = false;
    }

    private boolean isPicture = false;

    @Override
    public void onItemAddPictureClick(int picturePosition, int deletePosition) {
        // The first argument (the adapter's grid type) becomes pictureTag, and the second becomes
        // the slot index that the callback writes to.
        showPicSelect();
        isPicture = true;
        this.picturePosition = deletePosition;
        this.pictureTag = picturePosition;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen never registers with the event bus.
        return false;
    }
}
