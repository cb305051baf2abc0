/*
 * Final step of a claim: the user attaches pictures in two grids, and the tag rows from the
 * previous screen are submitted together with both picture sets in one upload. Each grid starts
 * with two empty slots. onItemAddPictureClick records which grid (tag) and which slot
 * (currentPosition) the next picker result fills, and the GalleryFinal callback writes the path
 * and base64 string there. Submission needs at least one picture in each grid; it then builds a
 * ClaimUploadBean and, on success, opens a bundled web page in WebView2Activity.
 */
package com.norlenor.animalhusbandry.ui.claim_settlement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.claim_settlement.AddPicturedapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ClaimInformationBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ClaimUploadBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ConfirmInsuranceBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.PictureBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.SendEarBeanList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 理赔-完善信息保险理赔,输入耳标
 */

public class CompleteInformationActivity extends BaseActivity implements View.OnClickListener, AddPicturedapter.OnItemClickListener {
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private RecyclerView recycler_single_receipt;
    private RecyclerView recycler_report;
    private TextView tv_confirm_submission;

    private AddPicturedapter adapter;
    private AddPicturedapter adapterSingleReceipt;

    /**
     * Pictures for the tag-0 grid shown in recycler_report; their base64 strings are sent as
     * receiptUrl.
     */
    private List<PictureBean> pictures;
    /**
     * Pictures for the tag-1 grid shown in recycler_single_receipt; their base64 strings are sent
     * as reportUrl.
     */
    private List<PictureBean> pictureList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complete_information;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Nothing in this activity subscribes to events.
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.ear_input_title));
        recycler_single_receipt = (RecyclerView) findViewById(R.id.recycler_single_receipt);
        recycler_report = (RecyclerView) findViewById(R.id.recycler_report);
        tv_confirm_submission = (TextView) findViewById(R.id.tv_confirm_submission);

        tv_confirm_submission.setOnClickListener(this);

        pictures = new ArrayList<>();
        pictureList = new ArrayList<>();
        // Each grid starts with two empty slots; the result callback adds more, up to five.
        for (int i = 0; i < 2; i++) {
            pictures.add(new PictureBean());
        }
        for (int i = 0; i < 2; i++) {
            pictureList.add(new PictureBean());
        }

        Intent intent = getIntent();
        SendEarBeanList sendEarBeanList = new SendEarBeanList();
        // The tag rows come from the singleton filled by the previous screen's Next button. The
        // claim id is taken from the first row; with no rows it keeps the empty string from its
        // field initializer.
        earEditBeanList = SendEarBeanList.getInstance().getEarEditBeanList();
        if (earEditBeanList.size()!=0)
            insuranceBusinessId = earEditBeanList.get(0).getInsuranceBusinessId();
        // The third argument is the tag that onItemAddPictureClick later receives, which selects
        // the list the picture lands in.
        adapter = new AddPicturedapter(this, pictures,0);
        adapterSingleReceipt = new AddPicturedapter(this, pictureList,1);
        adapter.setOnItemClickListener(this);
        adapterSingleReceipt.setOnItemClickListener(this);

        recycler_report.setLayoutManager(new GridLayoutManager(this,3));
        recycler_single_receipt.setLayoutManager(new GridLayoutManager(this,3));

        recycler_single_receipt.setAdapter(adapterSingleReceipt);
        recycler_report.setAdapter(adapter);
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_submission://确定提交

                // The tag-1 grid is checked first, so when both grids are empty the text4 message
                // is shown, not text3.
                boolean isPicture = false;
                for (PictureBean picture : pictureList) {
                    if (!TextTools.isEmpty(picture.getPicture())) {
                        isPicture = true;
                        break;
                    }
                }

                if (!isPicture) {
                    CustomImageToast.INSTANCE.phoneToast(CompleteInformationActivity.this, getResources().getString(R.string.text4), R.mipmap.login_error);
                    return;
                }


                List<String> sheetPic=new ArrayList<>();
                for (PictureBean Bean: pictures){
                    String imageUrl=Bean.getPicture();
                    sheetPic.add(imageUrl);
                }
                int isEar =0;
                // At least one slot in the tag-0 grid must hold a picture path before uploading.
                for (PictureBean pictureBean : pictures) {
                    if (!TextTools.isEmpty(pictureBean.getPicture())) {
                        isEar = 1;
                        break;
                    }
                }
                if(isEar == 0){
                    CustomImageToast.INSTANCE.phoneToast(CompleteInformationActivity.this, getResources().getString(R.string.text3), R.mipmap.login_error);
                    return;
                }
                uploadData();
                break;
        }
    }

    private ArrayList<ClaimInformationBean> earEditBeanList;

    /**
     * Empty slots are skipped, so each URL list holds only the filled pictures, in slot order; the
     * rows from the previous screen are added unchanged.
     */
    private void uploadData(){
        ClaimUploadBean claimUploadBean = new ClaimUploadBean();
        claimUploadBean.setInsuranceBusinessId(insuranceBusinessId);
        List<String> reportUrl = new ArrayList<>();
        for (PictureBean pictureBean : pictureList) {
            if (!TextTools.isEmpty(pictureBean.getBase64()))
                reportUrl.add(pictureBean.getBase64());
        }
        List<String> receiptUrl = new ArrayList<>();
        for (PictureBean pictureBean : pictures) {
            if (!TextTools.isEmpty(pictureBean.getBase64()))
                receiptUrl.add(pictureBean.getBase64());
        }
        claimUploadBean.setList(earEditBeanList);
        claimUploadBean.setReceiptUrl(receiptUrl);
        claimUploadBean.setReportUrl(reportUrl);

        RequestUtils.uploadEarData(this, user.getToken(), claimUploadBean, new MyObserver<ConfirmInsuranceBean>(this) {
            @Override
            public void onPageBean(PageBean pageBena) {

            }

            @Override
            public void onSuccess(ConfirmInsuranceBean confirmInsuranceBean) {
                Intent intent = new Intent();
                intent.setClass(CompleteInformationActivity.this, WebView2Activity.class);
                String url = "achieve" + "?token=" + user.getToken();
                String path = "file:///android_asset/animalAPP/index.html#" + url;//web页面在本地assets 目录下
                intent.putExtra("URL_JUST", path);
                intent.putExtra("webview_title", "提交成功");
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // The server message is shown and the chosen pictures stay in place, so the user
                // can submit again.
                CustomImageToast.INSTANCE.phoneToast(CompleteInformationActivity.this,message, R.mipmap.login_error);
            }
        });
    }

    private int camara_gallery = 0;
    /**
     * Selects the grid the next picker result fills: 0 means pictures, any other value means
     * pictureList.
     */
    private int tag;
    private int currentPosition = 0;

    private static final int PS_CAMERA_REQ = 242;//拍照的权限码
    private static final int PS_STORAGE_REQ = 241;

    @Override
    public void onItemAddPictureClick(int tag, int currentPosition) {
        // The picker result only arrives after a sheet button is pressed, so the callback reads
        // the tag and position stored on the next two lines.
        showPicSelect();
        this.tag = tag;
        this.currentPosition = currentPosition;
    }
    //图片被处理之后的回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A pick into any slot but the first adds one empty slot while the list has fewer than
            // five. For example, starting from two slots, picks at positions 1, 2 and 3 give sizes
            // 3, 4 and 5, and no slot is added after that. A pick at position 0 never adds a slot,
            // and picking again into a filled later slot still adds one while the list is below
            // five.
            if (resultList != null) {
                String path = resultList.get(0).getPhotoPath();
                String picture = Utils.base64Pic(CompleteInformationActivity.this, path, true);
                if (tag == 0) {
                    PictureBean pi = pictures.get(currentPosition);
                    pi.setPicture(path);
                    pi.setBase64(picture);
                    adapter.notifyItemChanged(currentPosition);
                    if (currentPosition != 0 && pictures.size() != 5) {
                        pictures.add(new PictureBean());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    PictureBean pi = pictureList.get(currentPosition);
                    pi.setPicture(path);
                    pi.setBase64(picture);
                    if (currentPosition != 0 && pictureList.size() != 5) {
                        pictureList.add(new PictureBean());
                    }
                    adapterSingleReceipt.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    private String currentPicture;
    /**
     * Same Gallery / Camera sheet as on the ear-tag screen; results go to
     * mOnHanlderResultCallback.
     */
    private void showPicSelect() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消(Cancel)")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://相册
                                camara_gallery = 2;
                                String[] permisGallery = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}; //相册的权限
                                // The gallery opens from this tap only when requestPermission
                                // returns true for storage.
                                boolean letCamera = PermissionUtils.requestPermission(CompleteInformationActivity.this, permisGallery[0], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限");
                                if (letCamera) {
                                    GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);//相册
                                }
                                break;
                            case 1://拍照
                                camara_gallery = 1;
                                //拍照的权限
                                final String[] permisCamera = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}; //相机权限
                                boolean notCallTake = PermissionUtils.requestPermission(CompleteInformationActivity.this, permisCamera[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限");
                                // 存储权限只在拍照权限已授予时才申请
                                if (notCallTake && PermissionUtils.requestPermission(CompleteInformationActivity.this, permisCamera[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Sent as the claim id in ClaimUploadBean.
     */
    private String insuranceBusinessId = "";
}
