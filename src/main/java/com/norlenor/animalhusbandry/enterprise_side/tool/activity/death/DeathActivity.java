/*
 * Registers an animal's death. The animal is found by a label number, which comes from the intent
 * extra, from the search field's search action, or from a scan result delivered as an event. The
 * found record fills a read-only information list, four photo slots and a death time, while a
 * separate request fills the cause-of-death grid. The submit button shows only after a loaded
 * record carries a mark id. Submitting checks photos, time and cause, then sends a
 * DeathRegisterBean built from the loaded ids, the selected cause code and the photo slots by
 * index, and closes the screen one second after success. Photo taps and upload callbacks share
 * mClickPosition, and cause loading and grid clicks both write mCauseCode, which submit reads.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.death;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.UploadPhotoAdapter;
import com.norlenor.animalhusbandry.common.callback.OnPhotoItemClickListener;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death.CauseOfDeathAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SamplePhotoDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRegisterBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the item-click listener of the cause-of-death grid and as the photo-click listener of
 * the upload grid, so both adapters report back into this activity's shared fields.
 */
public class DeathActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnPhotoItemClickListener {

    private AppCompatEditText mEditLabel;
    private ShapeLinearLayout llAnimalBasicInformation;
    private ShapeRecyclerView mPhotoRecycler;
    private RecyclerView mCauseRecycler;
    private AppCompatTextView tvIsMustUploadPicture;
    private ShapeEditText mEditNoteInformation;
    private AppCompatTextView tvDealSelectTime;
    private CauseOfDeathAdapter mCauseOfDeathAdapter;
    private UploadPhotoAdapter mUploadPhotoAdapter;
    /**
     * Upload callbacks use this single index to find the slot they update, so it must be set
     * before the picture dialog opens; tapping another slot before an upload reports moves later
     * callbacks to that slot.
     */
    private int mClickPosition;//记录图片点击的位置
    /**
     * Death code of the highlighted cause, sent as the string death reason; submit treats -1 as no
     * cause chosen.
     */
    private int mCauseCode;
    /**
     * Starts from the "number" intent extra and is overwritten by the search action and by scan
     * events; the registration request sends it as the label number.
     */
    private String mLabelNumber;
    private boolean isDeathTreatment;//是否从死亡处理点击进入此Activity，是true否false
    /**
     * The mark id and death id change only when a loaded record has a non-empty mark id, so a
     * record without one keeps the previous values.
     */
    private String mDeathId, mMarkId, mSelectDeathTime;
    private boolean isMustUploadPicture;//是否必须上传照片
    /**
     * Submit button, kept hidden until a loaded record has a mark id.
     */
    private ShapeTextView onSubmitDate;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Reads both intent extras before any view work, because the type flag decides the layout
        // and the first request below.
        initToolbar(StringUtils.getString(R.string.death_registration), StringUtils.getString(R.string.registration_record));
        mLabelNumber = getIntent().getStringExtra("number");
        isDeathTreatment = getIntent().getBooleanExtra("type", false);
        mEditLabel = findViewById(R.id.etEditLabel);
        llAnimalBasicInformation = findViewById(R.id.llAnimalBasicInformation);
        mPhotoRecycler = findViewById(R.id.mPhotoRecycler);
        mCauseRecycler = findViewById(R.id.mCauseRecycler);
        tvIsMustUploadPicture = findViewById(R.id.tvIsMustUploadPicture);
        mEditNoteInformation = findViewById(R.id.mEditNoteInformation);
        tvDealSelectTime = findViewById(R.id.tvDealSelectTime);
        tvDealSelectTime.setOnClickListener(onClickListener);
        findViewById(R.id.ivScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvSamplePhoto).setOnClickListener(onClickListener);
        onSubmitDate = findViewById(R.id.onSubmit);
        onSubmitDate.setOnClickListener(onClickListener);
        // When opened from death handling the label comes fixed in the intent, so the
        // search-and-scan bar is hidden.
        findViewById(R.id.clTopSearchLayout).setVisibility(isDeathTreatment ? View.GONE : View.VISIBLE);
        mPhotoRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mCauseRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Both adapters start empty; the server responses fill them later through setNewData.
        mUploadPhotoAdapter = new UploadPhotoAdapter(new ArrayList<>());
        mPhotoRecycler.setAdapter(mUploadPhotoAdapter);
        mUploadPhotoAdapter.setOnPhotoItemClickListener(this);
        mCauseOfDeathAdapter = new CauseOfDeathAdapter(new ArrayList<>(), 2);
        mCauseRecycler.setAdapter(mCauseOfDeathAdapter);
        // Position -1 keeps every cause unhighlighted until the cause list arrives and picks one.
        mCauseOfDeathAdapter.setPosition(-1);
        mCauseOfDeathAdapter.setOnItemClickListener(this);
        if (isDeathTreatment) {//判断是否从死亡处理点击进入此Activity
            onSearchLabelDetails();
        } else {
            // The record-list button in the title bar shows only when the menu configuration has
            // this tertiary entry; in the death-handling branch its visibility is not changed
            // here.
            boolean exist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "tools_death_register_div",
                    "tools_death_register_record_btn");
            tvRightTitle.setVisibility(exist ? View.VISIBLE : View.INVISIBLE);
            // An empty bean draws placeholder rows and four empty photo slots, and its empty mark
            // id hides the submit button until a real animal is found.
            onAddAnimalBasicInformation(new DeathAnimalBean());
            // An empty id makes the loader select the first cause by default.
            getCauseAnimalDeath("");
        }
        mEditLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mLabelNumber = mEditLabel.getText().toString().trim();
                    onSearchLabelDetails();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 点击右边操作事件
     */
    @Override
    public void onRightTitleClickListener() {
        // Opens the list of earlier registrations from the right-hand title action.
        ActivityUtils.startActivity(RegistrationRecordActivity.class);
    }

    /**
     * 根据标签号查询动物信息
     */
    private void onSearchLabelDetails() {
        // Queries the animal by the current mLabelNumber; a null result leaves the screen as it
        // was, and a failure shows the server message.
        EnterpriseSideRequestUtils.deathAnimal(mActivity, mLabelNumber, new MyObserver<DeathAnimalBean>(mActivity) {
            @Override
            public void onSuccess(DeathAnimalBean deathAnimalBean) {
                if (null != deathAnimalBean) {
                    // The cause list is reloaded with an empty id on every successful search, so
                    // the cause selection goes back to the first item.
                    getCauseAnimalDeath("");
                    onAddAnimalBasicInformation(deathAnimalBean);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 添加动物基本信息
     */
    private void onAddAnimalBasicInformation(DeathAnimalBean mDeathAnimalBean) {
        // A record without a mark id cannot be registered, so the submit button is hidden and the
        // previous ids and photo flag are left as they were.
        if (!TextUtils.isEmpty(mDeathAnimalBean.getMarkId())) {
            mMarkId = mDeathAnimalBean.getMarkId();
            mDeathId = mDeathAnimalBean.getId();
            isMustUploadPicture = mDeathAnimalBean.isNeedReview();
            onSubmitDate.setVisibility(View.VISIBLE);
        } else {
            onSubmitDate.setVisibility(View.GONE);
        }
        // Clearing the rows first stops a repeated search from adding a second set of rows under
        // the first.
        llAnimalBasicInformation.removeAllViews();
        // The photo hint and its color follow the review flag, which decides whether submit later
        // demands all four photos.
        tvIsMustUploadPicture.setText(StringUtils.getString(isMustUploadPicture ? R.string.must_pass : R.string.non_mandatory_transmission));
        // A death time already in the record counts as chosen, because submit reads this text
        // view.
        tvDealSelectTime.setText(TextUtils.isEmpty(mDeathAnimalBean.getDeathTime()) ? "" : mDeathAnimalBean.getDeathTime());
        tvIsMustUploadPicture.setTextColor(ColorUtils.getColor(isMustUploadPicture ? R.color.refuse_red : R.color.refuse_text));
        // Each entry pairs a label with the record's value, and an empty value shows the "none"
        // string in its place.
        List<MenuContentList> mAnimalList = new ArrayList<>();
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.farming),
                TextUtils.isEmpty(mDeathAnimalBean.getFarmName()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getFarmName()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id),
                TextUtils.isEmpty(mDeathAnimalBean.getLabelNumber()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getLabelNumber()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id),
                TextUtils.isEmpty(mDeathAnimalBean.getOldLabelNumber()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getOldLabelNumber()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id),
                TextUtils.isEmpty(mDeathAnimalBean.getOriginalNumber()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getOriginalNumber()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.epidemic_prevention_tag_id),
                TextUtils.isEmpty(mDeathAnimalBean.getPreventionLabel()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getPreventionLabel()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.breed),
                TextUtils.isEmpty(mDeathAnimalBean.getBreedName()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getBreedName()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.the_category),
                TextUtils.isEmpty(mDeathAnimalBean.getTypeConfName()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getTypeConfName()));
        mAnimalList.add(new MenuContentList(StringUtils.getString(R.string.registration_time),
                TextUtils.isEmpty(mDeathAnimalBean.getCreateTime()) ? StringUtils.getString(R.string.there_is_no) : mDeathAnimalBean.getCreateTime()));
        // Inflates one left/right text row per entry and appends them in list order.
        for (MenuContentList mMenuContentList : mAnimalList) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(mMenuContentList.getLeftTitle()) ? "" : mMenuContentList.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(mMenuContentList.getRightContent()) ? "" : mMenuContentList.getRightContent());
            llAnimalBasicInformation.addView(view);
        }
        // Empty or null URLs become "" so an empty slot shows as not yet uploaded.
        String elePhoto = TextUtils.isEmpty(mDeathAnimalBean.getPigFullBodyPicture()) ? "" : mDeathAnimalBean.getPigFullBodyPicture();
        String earphotoC = TextUtils.isEmpty(mDeathAnimalBean.getPreventionEarTagPhoto()) ? "" : mDeathAnimalBean.getPreventionEarTagPhoto();
        String firstCera = TextUtils.isEmpty(mDeathAnimalBean.getElectronicEarTagPhoto()) ? "" : mDeathAnimalBean.getElectronicEarTagPhoto();
        String secondC = TextUtils.isEmpty(mDeathAnimalBean.getHarmlessPhoto()) ? "" : mDeathAnimalBean.getHarmlessPhoto();
        // Slot order is fixed: index 0 gets the full-body picture, 1 the electronic ear tag photo,
        // 2 the prevention ear tag photo, 3 the harmless-treatment photo; onDeathRegistration
        // reads the URLs back by these indices.
        List<UploadPhotoList> mPhotoList = new ArrayList<>();
        mPhotoList.add(new UploadPhotoList(elePhoto, StringUtils.getString(R.string.Body_length_measurement_photos)));
        mPhotoList.add(new UploadPhotoList(firstCera, StringUtils.getString(R.string.biochip_photo)));
        mPhotoList.add(new UploadPhotoList(earphotoC, StringUtils.getString(R.string.Photo_of_the_ear_tag)));
        mPhotoList.add(new UploadPhotoList(secondC, StringUtils.getString(R.string.Decontamination_of_photos)));
        // Replacing the data also drops any upload progress or status from slots of a previous
        // animal.
        mUploadPhotoAdapter.setNewData(mPhotoList);
    }

    /**
     * 获取死亡原因集合
     */
    private void getCauseAnimalDeath(final String mCauseId) {
        // Loads the cause list and picks the highlighted item: a non-empty id other than "0"
        // selects the cause with that death code, and anything else selects index 0. For example,
        // with mCauseId "3" and a list whose third item has code 3, mCauseCode becomes 3 and
        // position 2 is highlighted.
        EnterpriseSideRequestUtils.getCauseOfDeath(mActivity, new MyObserver<List<CauseOfDeath>>(mActivity, false) {
            @Override
            public void onSuccess(List<CauseOfDeath> mCauseOfDeathList) {
                // A null or empty list changes nothing, so the previous selection and code remain.
                if (null != mCauseOfDeathList && !mCauseOfDeathList.isEmpty()) {
                    if (!TextUtils.isEmpty(mCauseId) && !"0".equals(mCauseId)) {
                        for (CauseOfDeath mCauseOfDeath : mCauseOfDeathList) {
                            // Integer.valueOf throws on a non-numeric id; with no matching code
                            // the loop ends and the earlier selection stays.
                            if (mCauseOfDeath.getDeathCode() == Integer.valueOf(mCauseId)) {
                                mCauseCode = mCauseOfDeath.getDeathCode();//保存传过来的code码
                                mCauseOfDeathAdapter.setPosition(mCauseOfDeathList.indexOf(mCauseOfDeath));//选中该项
                                break;
                            }
                        }
                    } else {
                        //默认选中第一个
                        mCauseCode = mCauseOfDeathList.get(0).getDeathCode();
                        mCauseOfDeathAdapter.setPosition(0);
                    }
                    // The position is set before the new data, so the grid draws the list with the
                    // chosen item already highlighted.
                    mCauseOfDeathAdapter.setNewData(mCauseOfDeathList);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivScanQrCode: {//扫码查询
                // 2005 is also the event code that onEventMainThread accepts, which is how the
                // scanned label comes back here.
                goToScanQRCodeActivity(2005);

                break;
            }
            case R.id.tvDealSelectTime: {//处理时间
                // Hides the keyboard so the time picker is not covered by it.
                KeyboardUtils.hideSoftInput(this);
                PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 4, new OnSelectTimeClickListener() {
                    @Override
                    public void onDateTime(String mSelectTime) {
                        // A time later than now is rejected with a toast, and the earlier
                        // displayed time stays.
                        if (PickerViewTimeHelper.timeCompare(mSelectTime, System.currentTimeMillis())) {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Death_time_cannot_longer_than_current_time));
                            return;
                        }
                        mSelectDeathTime = mSelectTime;
                        tvDealSelectTime.setText(mSelectDeathTime);
                    }

                    @Override
                    public void onViewDismiss() {
                    }
                });
                break;
            }
            case R.id.tvSamplePhoto: {//查看样图
                SamplePhotoDialog mSamplePhotoDialog = new SamplePhotoDialog(mActivity);
                mSamplePhotoDialog.setCattleScrType();
                mSamplePhotoDialog.show();
                break;
            }
            case R.id.onSubmit: {//提交数据
                // Reads the displayed text rather than mSelectDeathTime, so a death time loaded
                // from the record passes this check too.
                String mDealTime = tvDealSelectTime.getText().toString().trim();
                // Checks run in a fixed order (photos if required, then time, then cause), and the
                // first failure shows its toast and stops the submit.
                if (isMustUploadPicture) {
                    for (UploadPhotoList mUploadPhotoList : mUploadPhotoAdapter.getData()) {
                        // When review is required every one of the four slots needs a URL; a slot
                        // whose upload failed still has an empty URL and blocks submit.
                        if (TextUtils.isEmpty(mUploadPhotoList.getPhotoUrl())) {
                            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.death_photo_hint));
                            return;
                        }
                    }
                }
                if (TextUtils.isEmpty(mDealTime)) {
                    ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.select_death_time));
                    return;
                }
                if (-1 == mCauseCode) {//通过判断code，判断是否选择了死亡原因
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.cause_of_death));
                    return;
                }
                // Sends the request only after every check above has passed.
                onDeathRegistration();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPhotoItemClick(int mPosition, String photoUrl, List<LocalMedia> mSelectList) {
        // Stores the tapped slot before the dialog opens, because the upload callbacks locate the
        // slot only through this field.
        mClickPosition = mPosition;
        onStartChoosePicture(photoUrl);
    }

    /**
     * 获取或者预览图片
     */
    public void onStartChoosePicture(String photoUrl) {
        // The dialog either picks and uploads a new picture or previews the existing URL; its
        // callbacks set the slot's status to 1 with a percentage while uploading, 3 on failure,
        // and 2 with the new URL on success.
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, photoUrl, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String avatarCameraImgUrl) {
                // The loading dialog is dismissed on success and on failure, so neither outcome
                // leaves it showing.
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                // A success with an empty URL only dismisses the loading dialog and leaves the
                // slot as it was.
                if (!TextUtils.isEmpty(avatarCameraImgUrl)) {
                    mUploadPhotoAdapter.getItem(mClickPosition).setUploadStatus(2);
                    mUploadPhotoAdapter.getItem(mClickPosition).setPhotoUrl(avatarCameraImgUrl);
                    mUploadPhotoAdapter.notifyItemChanged(mClickPosition);
                }
            }

            @Override
            public void onUploadFailure(String mFileName, String mErrorMsg) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.image_upload_failed_please_try_again_later));
                // On failure the slot keeps its old URL but is marked failed, and the adapter
                // redraws it.
                mUploadPhotoAdapter.getItem(mClickPosition).setUploadStatus(3);
                mUploadPhotoAdapter.notifyItemChanged(mClickPosition);
            }

            @Override
            public void onUploadProgress(int mProgress) {
                // Each progress report redraws only the tapped slot, not the whole grid.
                mUploadPhotoAdapter.getItem(mClickPosition).setUploadStatus(1);
                mUploadPhotoAdapter.getItem(mClickPosition).setUploadProgress(mProgress);
                mUploadPhotoAdapter.notifyItemChanged(mClickPosition);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_death;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(MessageEvent messageEvent) {
        // The subscription is sticky, so a scan result posted before this screen subscribed is
        // still delivered; only code 2005 with a non-empty string triggers a search.
        if (messageEvent.getEventCode() == 2005) {
            String mAnimalNumber = (String) messageEvent.getData();
            if (!TextUtils.isEmpty(mAnimalNumber)){
                mLabelNumber = mAnimalNumber;
                // Shows the scanned number in the search field and makes it the current label
                // before querying.
                mEditLabel.setText(mAnimalNumber);
                onSearchLabelDetails();//查询标签号
            }
        }
    }

    /**
     * 死亡登记
     */
    private void onDeathRegistration() {
        String mDeathRemark = mEditNoteInformation.getText().toString().trim();//获取备注信息
        // Overwrites the picker value with the displayed text, so the sent time is whatever is on
        // screen, picked or loaded.
        mSelectDeathTime = tvDealSelectTime.getText().toString().trim();//获取选择的时间
        DeathRegisterBean mDeathRegisterBean = new DeathRegisterBean();
        mDeathRegisterBean.setLabelNumber(mLabelNumber);
        // Mark id and death id come from the last loaded record that had a mark id.
        mDeathRegisterBean.setMarkId(mMarkId);//标识id
        mDeathRegisterBean.setId(mDeathId);//死亡登记id
        mDeathRegisterBean.setDeathTime(mSelectDeathTime);//死亡时间
        mDeathRegisterBean.setDeathRemark(mDeathRemark);//备注
        // The numeric cause code is sent as text, for example code 3 is sent as "3".
        mDeathRegisterBean.setDeathReason(String.valueOf(mCauseCode));//死亡原因，选择的值
        // Fixed indices 0–3 rely on the four-slot order built in onAddAnimalBasicInformation; a
        // slot without a picture is sent as "".
        String mElePhoto = mUploadPhotoAdapter.getItem(0).getPhotoUrl();//体尺照片
        String mFirstCera = mUploadPhotoAdapter.getItem(1).getPhotoUrl();//电子耳标照片
        String mEarphotoC = mUploadPhotoAdapter.getItem(2).getPhotoUrl();//防疫耳标照片
        String mSecondPhoto = mUploadPhotoAdapter.getItem(3).getPhotoUrl();//无害化照片
        mDeathRegisterBean.setPigFullBodyPictureUrl(TextUtils.isEmpty(mElePhoto) ? "" : mElePhoto);
        mDeathRegisterBean.setElectronicEarTagPhotoUrl(TextUtils.isEmpty(mFirstCera) ? "" : mFirstCera);
        mDeathRegisterBean.setPreventionEarTagPhotoUrl(TextUtils.isEmpty(mEarphotoC) ? "" : mEarphotoC);
        mDeathRegisterBean.setHarmlessPhotoUrl(TextUtils.isEmpty(mSecondPhoto) ? "" : mSecondPhoto);
        EnterpriseSideRequestUtils.deathRegistration(mActivity, mDeathRegisterBean, new MyObserver<RegistrationRecordList>(mActivity) {
            @Override
            public void onSuccess(RegistrationRecordList bean) {
                ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.registed_success));
                //延迟关闭页面
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();//关闭页面
                    }
                }, 1000);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMessage) {
                // On failure the screen stays open with its input, so the user can submit again.
                ZhoRonToast.getInstance().showCenterText(errorMessage);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 选择死亡原因
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped cause's code and highlights it; this replaces whatever the loader
        // selected.
        mCauseCode = mCauseOfDeathAdapter.getItem(position).getDeathCode();
        mCauseOfDeathAdapter.setPosition(position);
    }
}
