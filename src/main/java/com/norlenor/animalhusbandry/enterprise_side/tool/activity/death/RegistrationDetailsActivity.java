/*
 * Shows one animal's death-registration record, fetched by its id, and in edit mode lets the user
 * replace its four photos before sending them back. start puts the edit flag and id into the
 * Intent, and initViewsAndEvents reads them, sets up the two-column photo grid and calls
 * getRegistrationDetails. On success, onSetDataToViews fills two row lists and the photo grid, and
 * copies the four photo URLs into fields. Photo taps either preview the images or open a chooser,
 * whose upload callbacks write the new URL into both the grid item and the matching field, chosen
 * by position. Submitting runs isCheckDate, which builds a SubmitRegistration from those fields,
 * posts it and closes the screen on success.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.death;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnPhotoItemClickListener;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death.AnimalDetailsPictureAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death.CauseOfDeathAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationDetail;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitRegistration;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增或编辑死亡动物基础信息---动物详细信息
 */

public class RegistrationDetailsActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener, OnPhotoItemClickListener {

    private AppCompatTextView tvFarmName;
    private ShapeTextView tvRegisterStatus;
    private LinearLayout llAnimalRegisterDetailsLayout;

    private RecyclerView mAnimalPictureRecycler;
    private LinearLayout llAnimalDeathDetailsLayout;
    private AnimalDetailsPictureAdapter mAnimalDetailsPictureAdapter;
    /**
     * Index of the photo tapped last in edit mode; the upload callbacks read it when they fire,
     * not when the tap happened.
     */
    private int mClickPosition;
    /**
     * Read from the "type" extra and false when absent; gates photo replacement and cause
     * selection, otherwise taps only preview.
     */
    private boolean isEditData;
    private String mAnimalId;

    /**
     * The four photo URLs are first set from the server record, then replaced by uploads at grid
     * positions 0 to 3 in this order, and must all be non-empty for isCheckDate to pass.
     */
    private String bodyUrl;
    private String electronicUrl;
    private String preventionUrl;
    private String harmlessUrl;

    private SubmitRegistration submitRegistration;
    private CauseOfDeathAdapter mCauseOfDeathAdapter;
    /**
     * Stays 0 until a cause row is tapped in edit mode, so an untouched value is submitted as the
     * text "0".
     */
    private int mCauseCode;
    private String mAnimalDeathTime;

    /**
     * 页面跳转带参数
     *
     * @param context 页面上下文
     * @param isEdite 是否可以编辑
     * @param id      动物id
     */
    public static void start(Context context, boolean isEdite, String id) {
        Intent intent = new Intent(context, RegistrationDetailsActivity.class);
        intent.putExtra("type", isEdite);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_registration_details;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.Death_Registration_details));
        isEditData = getIntent().getBooleanExtra("type", false);
        mAnimalId = getIntent().getStringExtra("id");

        tvFarmName = findViewById(R.id.tvFarmName);
        tvRegisterStatus = findViewById(R.id.tvRegisterStatus);
        llAnimalRegisterDetailsLayout = findViewById(R.id.llAnimalRegisterDetailsLayout);
        mAnimalPictureRecycler = findViewById(R.id.mAnimalPictureRecycler);
        llAnimalDeathDetailsLayout = findViewById(R.id.llAnimalDeathDetailsLayout);

        // The save button gets its listener, which routes to onViewClick, but is then hidden
        // straight away.
        findViewById(R.id.tvSaveDate).setOnClickListener(onClickListener);
        findViewById(R.id.tvSaveDate).setVisibility(View.GONE);

        // The photo adapter starts empty and is filled by setNewData once the details arrive.
        mAnimalPictureRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAnimalDetailsPictureAdapter = new AnimalDetailsPictureAdapter(new ArrayList<>());
        mAnimalPictureRecycler.setAdapter(mAnimalDetailsPictureAdapter);
        // Photo taps come back to this activity, which either previews or replaces the photo
        // depending on isEditData.
        mAnimalDetailsPictureAdapter.setOnPhotoItemClickListener(this::onPhotoItemClick);
        // Loads the record once per activity creation using the id read above.
        getRegistrationDetails();
    }

    /**
     * 获取登记详情接口
     */
    private void getRegistrationDetails() {
        EnterpriseSideRequestUtils.getRegistrationDetails(mActivity, mAnimalId,
                new MyObserver<RegistrationDetail>(mActivity, true) {
                    @Override
                    public void onSuccess(RegistrationDetail data) {
                        // A null body is ignored, which leaves the screen empty without any
                        // message; a failure shows the server's error text instead.
                        if (data != null) {
                            onSetDataToViews(data);
                        }
                    }

                    @Override
                    public void onFailure(int status, Throwable e, String errMsg) {
                        ZhoRonToast.getInstance().showCenterText(errMsg);
                    }

                    // Left empty because this call returns a single record rather than a page.
                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
    }

    /**
     * 将数据设置到相应的view上面
     *
     * @param data 详情数据源
     */
    private void onSetDataToViews(RegistrationDetail data) {
        // The status label is always set to the "processed" string, whatever the record holds.
        tvFarmName.setText(data.getFarmName());
        tvRegisterStatus.setText(StringUtils.getString(R.string.Processed));
        // Each row pairs a title with a value, and TextUtils.isEmpty treats both null and "" as
        // empty, so missing fields show blank text rather than causing an error.
        List<MenuContentList> menuContentList = new ArrayList<>();
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id),
                TextUtils.isEmpty(data.getLabelNumber()) ? "" : data.getLabelNumber()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id),
                TextUtils.isEmpty(data.getOldLabelNumber()) ? "" : data.getOldLabelNumber()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id),
                TextUtils.isEmpty(data.getOriginalNumber()) ? "" : data.getOriginalNumber()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.epidemic_prevention_tag_id),
                TextUtils.isEmpty(data.getPreventionLabel()) ? "" : data.getPreventionLabel()));
        // The record's death time is shown twice: here under the discrimination-time title, and
        // again in the death section below.
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.Discrimination_time),
                TextUtils.isEmpty(data.getDeathTime()) ? "" : data.getDeathTime()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.Process_time),
                TextUtils.isEmpty(data.getCreateTime()) ? "" : data.getCreateTime()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.breed),
                TextUtils.isEmpty(data.getBreedName()) ? "" : data.getBreedName()));
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.the_category),
                TextUtils.isEmpty(data.getTypeConfName()) ? "" : data.getTypeConfName()));
        // Clearing the container first keeps rows from being duplicated if the details are loaded
        // again.
        llAnimalRegisterDetailsLayout.removeAllViews();
        onSetAnimalInfoToLinearLayout(true, menuContentList);

        List<MenuContentList> deathMenuContentList = new ArrayList<>();
        deathMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.death_time),
                TextUtils.isEmpty(data.getDeathTime()) ? "" : data.getDeathTime()));
        deathMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.warning_death_the_reason),
                TextUtils.isEmpty(data.getDeathReason()) ? "" : data.getDeathReason()));
        deathMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.remarks),
                TextUtils.isEmpty(data.getDeathRemark()) ? "" : data.getDeathRemark()));
        llAnimalDeathDetailsLayout.removeAllViews();
        onSetAnimalInfoToLinearLayout(false, deathMenuContentList);

        bodyUrl = data.getBodyUrl();
        electronicUrl = data.getElectronicUrl();
        preventionUrl = data.getPreventionUrl();
        harmlessUrl = data.getHarmlessUrl();

        // The order of this list fixes the grid positions: 0 body, 1 electronic chip, 2 ear tag, 3
        // decontamination, which the switch in onStartChoosePicture relies on.
        List<UploadPhotoList> uploadPhotoList = new ArrayList<>();
        uploadPhotoList.add(new UploadPhotoList(bodyUrl, StringUtils.getString(R.string.Body_length_measurement_photos)));
        uploadPhotoList.add(new UploadPhotoList(electronicUrl, StringUtils.getString(R.string.biochip_photo)));
        uploadPhotoList.add(new UploadPhotoList(preventionUrl, StringUtils.getString(R.string.Photo_of_the_ear_tag)));
        uploadPhotoList.add(new UploadPhotoList(harmlessUrl, StringUtils.getString(R.string.Decontamination_of_photos)));
        mAnimalDetailsPictureAdapter.setNewData(uploadPhotoList);
    }

    /**
     * 将数据设置到linearLayout上面去
     *
     * @param isRegister          是否是登记数据
     * @param menuContentBeanList 数据
     */
    private void onSetAnimalInfoToLinearLayout(boolean isRegister, List<MenuContentList> menuContentBeanList) {
        for (MenuContentList data : menuContentBeanList) {
            View registrationInfoView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = registrationInfoView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = registrationInfoView.findViewById(R.id.tvRightContent);
            // The title colour is set in code on every inflated row, after the layout itself has
            // been created.
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(data.getLeftTitle()) ? "" : data.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(data.getRightContent()) ? "" : data.getRightContent());
            if (isRegister) {
                llAnimalRegisterDetailsLayout.addView(registrationInfoView);
            } else {
                llAnimalDeathDetailsLayout.addView(registrationInfoView);
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // Only the save button is handled here; any other view id that reaches this switch is
        // ignored.
        switch (view.getId()) {
            case R.id.tvSaveDate:
                submitRegistrationDate();
                break;
        }
    }

    /**
     * 判断数据是否填写完整
     *
     * @return true   验证完整 ，false 验证失败
     */
    private boolean isCheckDate() {
        // The death time is the first check, and it reads mAnimalDeathTime rather than the death
        // time from the loaded record.
        if (TextUtils.isEmpty(mAnimalDeathTime)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.select_death_time));
            return false;
        } else if (TextUtils.isEmpty(bodyUrl)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Select_body_length_measurement));
            return false;
        } else if (TextUtils.isEmpty(electronicUrl)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Select_the_electronic_ear_tag_photo));
            return false;
        } else if (TextUtils.isEmpty(preventionUrl)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Select_the_photo_of_the_ear_tag));
            return false;
        } else if (TextUtils.isEmpty(harmlessUrl)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Select_a_harmless_photo));
            return false;
        }
        submitRegistration = new SubmitRegistration();
        submitRegistration.setId(mAnimalId);
        submitRegistration.setDeathTime(mAnimalDeathTime);
        submitRegistration.setBodyImageUrl(bodyUrl);
        submitRegistration.setElectronicImageUrl(electronicUrl);
        submitRegistration.setPreventionImageUrl(preventionUrl);
        submitRegistration.setHarmlessImageUrl(harmlessUrl);
        // The int cause code is sent as text, so the default 0 becomes "0".
        submitRegistration.setDeathCode(String.valueOf(mCauseCode));
        // The extra URL field is always sent as an empty string.
        submitRegistration.setUrl("");
        return true;
    }

    /**
     * 提交动物登记信息
     */
    private void submitRegistrationDate() {
        // submitRegistration is built only when this check succeeds, so the request never starts
        // with an incomplete object.
        if (isCheckDate()) {
            EnterpriseSideRequestUtils.submitRegistrationDate(mActivity, submitRegistration,
                    new MyObserver<Object>(mActivity, true) {
                        @Override
                        public void onSuccess(Object data) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.save_successful));
                            // The screen closes only after a successful save; on failure the
                            // server message is shown and the user stays on the page.
                            finish();
                        }

                        @Override
                        public void onFailure(int status, Throwable e, String errMsg) {
                            ZhoRonToast.getInstance().showCenterText(errMsg);
                        }

                        @Override
                        public void onPageBean(PageBean pageBean) {

                        }
                    });
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In read-only mode taps on cause rows change nothing; in edit mode the tapped row's code
        // is stored and the adapter is told which position is selected.
        if (isEditData) {
            mCauseCode = mCauseOfDeathAdapter.getItem(position).getDeathCode();
            mCauseOfDeathAdapter.setPosition(position);
        }
    }

    @Override
    public void onPhotoItemClick(int position, String imageUrl, List<LocalMedia> mPictureList) {
        // Edit mode remembers the position before the chooser opens, because the upload callbacks
        // have no position of their own; read-only mode previews the supplied list starting at the
        // tapped index.
        if (isEditData) {
            mClickPosition = position;
            onStartChoosePicture(imageUrl);
        } else {
            PictureSelectorUtils.previewPictureOfActivity(mActivity, position, mPictureList);
        }
    }

    /**
     * 选择相机拍照还是选取本地图片
     *
     * @param imageUrl 原图片
     */
    public void onStartChoosePicture(String imageUrl) {
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, imageUrl, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // The upload status is set to 2 before the URL is checked, so an empty URL still
                // changes the status but keeps the old photo and URL field.
                mAnimalDetailsPictureAdapter.getItem(mClickPosition).setUploadStatus(2);
                if (!TextUtils.isEmpty(url)) {
                    mAnimalDetailsPictureAdapter.getItem(mClickPosition).setPhotoUrl(url);
                    mAnimalDetailsPictureAdapter.notifyDataSetChanged();
                    // The position decides which URL field the upload replaces, using the same
                    // order as the list built in onSetDataToViews; any other position updates only
                    // the grid item.
                    switch (mClickPosition) {
                        case 0:
                            bodyUrl = url;
                            break;
                        case 1:
                            electronicUrl = url;
                            break;
                        case 2:
                            preventionUrl = url;
                            break;
                        case 3:
                            harmlessUrl = url;
                            break;
                    }
                }
            }

            @Override
            public void onUploadFailure(String url, String errorMsg) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.image_upload_failed_please_try_again_later));
                // On failure the status becomes 3, and the field keeps its previous URL, so an
                // earlier valid photo still passes isCheckDate.
                mAnimalDetailsPictureAdapter.getItem(mClickPosition).setUploadStatus(3);
                mAnimalDetailsPictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUploadProgress(int currentProgress) {
                // Each progress event sets the status to 1 and stores the value, and then
                // refreshes the whole grid.
                mAnimalDetailsPictureAdapter.getItem(mClickPosition).setUploadStatus(1);
                mAnimalDetailsPictureAdapter.getItem(mClickPosition).setUploadProgress(currentProgress);
                mAnimalDetailsPictureAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chooser utility is a shared instance, so it is released after the activity itself
        // has been destroyed.
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }
}
