/*
 * Collects the animals for one insurance claim: the user types or scans an ear-tag number, each
 * successful lookup appends one ClaimInformationBean to earEditBeanList, and each row then needs a
 * body photo and an ear-tag photo. Photos are chosen through a gallery/camera sheet. The picker
 * callback writes into the row chosen by onItemPicture, using currentPosition and
 * currentSelectPicture as shared state. Scan results reach the tag field through a sticky EventBus
 * event. Next hands the list to CompleteInformationActivity through the SendEarBeanList singleton
 * rather than the Intent.
 */
package com.norlenor.animalhusbandry.ui.claim_settlement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.claim_settlement.ChangeDataAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ClaimInformationBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.EarEditBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.SendEarBeanList;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *  保险理赔,输入耳标
 */

public class ClaimSettlementAddEarActivity extends BaseActivity implements View.OnClickListener, ChangeDataAdapter.OnItemClickListener {
    /**
     * Read once when the activity is built; its token is sent with every lookup in getEarData.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    /**
     * Tells the picker callback which photo to fill for the row at currentPosition; any value
     * other than 0 is treated as the ear-tag photo.
     */
    private int currentSelectPicture = 0;//0 猪身；1 猪耳
    /**
     * Row index in earEditBeanList that the next picker result updates; set together with
     * currentSelectPicture in onItemPicture.
     */
    private int currentPosition = 0;
    private TextView tv_temporary_storage;
    private EditText et_label;
    private ImageView iv_scan;
    private TextView tv_search;
    private RecyclerView recycler;
    private TextView tv_next;
    /**
     * Rows in lookup order; the adapter holds this same list, so rows are added here and then the
     * adapter is notified.
     */
    private ArrayList<ClaimInformationBean> earEditBeanList;
    private ChangeDataAdapter adapter;

    /**
     * Claim id from the launching Intent, passed unchanged to every lookup; null if the extra is
     * absent.
     */
    private String insuranceBusinessId;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_claim_settlement_add_ear;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this activity into EventBus, which onEventMainThread needs to
        // receive scan results.
        return true;
    }
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.ear_input_title));

        tv_temporary_storage = (TextView) findViewById(R.id.tv_temporary_storage);
        et_label = (EditText) findViewById(R.id.et_label);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        tv_search = (TextView) findViewById(R.id.tv_search);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        tv_next = (TextView) findViewById(R.id.tv_next);

        iv_scan.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_temporary_storage.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        // Created before the adapter so that the activity and the adapter share one list instance.
        earEditBeanList = new ArrayList<>();
        adapter = new ChangeDataAdapter(this, earEditBeanList);
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);

        insuranceBusinessId = getIntent().getStringExtra("insuranceBusinessId");
    }

    @Override
    public void onRightTitleClickListener() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next://下一步
                // Going forward needs at least one looked-up tag.
                if (earEditBeanList.size() == 0) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_ear_list), R.mipmap.login_error);
                    return;
                }
                // Only the last row is checked, because a new row can only be added after the
                // previous last row passed the same photo checks in the search branch.
                ClaimInformationBean earEditBean = earEditBeanList.get(earEditBeanList.size() - 1);
                if (TextTools.isEmpty(earEditBean.getBodyUrl())) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_pig_picture), R.mipmap.login_error);
                    return;
                }
                if (TextTools.isEmpty(earEditBean.getLabelUrl())) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_ear_picture), R.mipmap.login_error);
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this,CompleteInformationActivity.class);
                // CompleteInformationActivity reads the list from this singleton in
                // initViewsAndEvents, so it has to be set before startActivity.
                SendEarBeanList.getInstance().setEarEditBeanList(earEditBeanList);
                startActivity(intent);
                break;
            case R.id.iv_scan://扫描
                // The scanned text arrives later as a MessageEvent in onEventMainThread, not as a
                // return value here.
                ScanUtil.scan(this);
                break;
            case R.id.tv_temporary_storage://暂存
                break;
            case R.id.tv_search://查询
                // Trimmed so that surrounding spaces are not sent and input made only of
                // whitespace counts as empty.
                String ear = et_label.getText().toString().trim();
                if (TextTools.isEmpty(ear)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.input_ear), R.mipmap.login_error);
                    return;
                }
                // The first tag can be searched at once; every later search waits until the
                // current last row has both photos, so photos are filled in one tag at a time.
                if (earEditBeanList.size() == 0) {
                    getEarData(ear);
                } else {
                    ClaimInformationBean earEditBean1 = earEditBeanList.get(earEditBeanList.size() - 1);
                    if (TextTools.isEmpty(earEditBean1.getBodyUrl())) {
                        CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_pig_picture), R.mipmap.login_error);
                        return;
                    }
                    if (TextTools.isEmpty(earEditBean1.getLabelUrl())) {
                        CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.check_ear_picture), R.mipmap.login_error);
                        return;
                    }
                    getEarData(ear);
                }
                break;
        }
    }
    /**
     * Shows the Gallery / Camera choice. The chosen picker reports to mOnHanlderResultCallback,
     * which reads currentPosition and currentSelectPicture when the result arrives.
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
                                // The gallery is opened from this tap only when requestPermission
                                // returns true for storage.
                                boolean letCamera = PermissionUtils.requestPermission(ClaimSettlementAddEarActivity.this, permisGallery[0], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限");
                                if (letCamera) {
                                    GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);//相册
                                }
                                break;
                            case 1://拍照
                                camara_gallery = 1;
                                //拍照的权限
                                final String[] permisCamera = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}; //相机权限
                                boolean notCallTake = PermissionUtils.requestPermission(ClaimSettlementAddEarActivity.this, permisCamera[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限");
                                // 存储权限只在拍照权限已授予时才申请
                                if (notCallTake && PermissionUtils.requestPermission(ClaimSettlementAddEarActivity.this, permisCamera[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                                }
                                break;
                        }
                    }
                })
                .show();
    }
    /**
     * Each code is used both as a permission request code and as the GalleryFinal request code for
     * the matching picker.
     */
    private static final int PS_CAMERA_REQ = 242;//拍照的权限码
    private static final int PS_STORAGE_REQ = 241;

    //图片被处理之后的回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first returned photo is used, matching the single-pick gallery and camera
            // calls. The raw path is kept for display, and the string from Utils.base64Pic goes
            // into the URL field that the Next and search checks test.
            if (resultList != null) {
                String path = resultList.get(0).getPhotoPath();
                ClaimInformationBean earEditBean = earEditBeanList.get(currentPosition);

                if (currentSelectPicture == 0) {
                    earEditBean.setBodyImage(path);
                    earEditBean.setBodyUrl(Utils.base64Pic(ClaimSettlementAddEarActivity.this, path, true));//处理之后的图片路径
                } else {
                    earEditBean.setLabelImage(path);
                    earEditBean.setLabelUrl(Utils.base64Pic(ClaimSettlementAddEarActivity.this, path, true));
                }
                // Only the edited row is redrawn.
                adapter.notifyItemChanged(currentPosition);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    public void onItemClick(int position, int state) {

    }
    private int camara_gallery = 0;
    /**
     * 订阅 扫一扫返回的数据
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        int eventCode = event.getEventCode();
        // The cast runs before the event code is checked, so any MessageEvent delivered here must
        // carry String or null data.
        String tip = (String) event.getData();
        // Because the subscription is sticky, a result posted as sticky before this activity
        // registered still fills the field.
        if (eventCode == ScanUtil.SCAN_EVENT_CODE) {//自定义的扫一扫返回的数据
            et_label.setText(tip);
        }
    }

    @Override
    public void onDeleteClick(int position) {

    }
    @Override
    public void onItemPicture(int position, int currentSelectPicture) {
        // The sheet is shown first, but a picker result only arrives after a sheet button is
        // pressed, so the callback sees the position and photo kind stored on the next two lines.
        showPicSelect();
        this.currentPosition = position;
        this.currentSelectPicture = currentSelectPicture;
    }
    /**
     * Empty for the first lookup; each successful lookup replaces it with that result's farm id,
     * which every later lookup sends.
     */
    private String farmId = "";
    /**
     * Looks up one ear tag for this claim. On success it clears the input and appends a new row
     * copied from the response, still without photos. On failure it shows the server message and
     * leaves the list unchanged. No duplicate check is made here.
     */
    private void getEarData(String labelNumber) {
        RequestUtils.earMsgInput(this,user.getToken(), farmId, labelNumber,insuranceBusinessId, new MyObserver<EarEditBean>(this) {
            @Override
            public void onPageBean(PageBean pageBena) {

            }

            @Override
            public void onSuccess(EarEditBean earEditBean) {
                et_label.setText("");
                farmId = earEditBean.getFarmId();
                ClaimInformationBean earEditBean1 = new ClaimInformationBean();
                // The response id is stored as the row's markId.
                earEditBean1.setMarkId(earEditBean.getId());
                earEditBean1.setLabelNumber(earEditBean.getLabelNumber());
                earEditBean1.setFarmName(earEditBean.getFarmName());
                earEditBean1.setFarmId(earEditBean.getFarmId());
                earEditBean1.setHouseId(earEditBean.getHouseId());
                earEditBean1.setInsuranceBusinessId(earEditBean.getInsuranceBusinessId());
                earEditBean1.setColumnId(earEditBean.getColumnId());
                earEditBean1.setTypeConfId(earEditBean.getTypeConfId());
                earEditBean1.setTypeConfName(earEditBean.getTypeConfName());
                earEditBean1.setAgeDays(earEditBean.getAgeDays());
                earEditBean1.setAgeDays(earEditBean.getAgeDays());
                earEditBean1.setPayAmount(earEditBean.getPayAmount());
                earEditBeanList.add(earEditBean1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                CustomImageToast.INSTANCE.phoneToast(ClaimSettlementAddEarActivity.this,message, R.mipmap.login_error);
            }
        });
    }

}
