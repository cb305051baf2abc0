/*
 * Collects a farm's name, contact, region, detail address, species, feeding method and photos,
 * checks them, and sends them to the server as a new farm or as an update to an existing one. A
 * non-empty "farmId" extra switches the screen to edit mode, and getFarmDetail then fills both the
 * form and the shared EditFarmBean; in add mode the bean starts empty. The picker callbacks in
 * onViewClick and the upload callbacks in onStartChoosePicture write their choices into that same
 * bean. onCheckInputDataAndSubmit reads the bean together with the text fields, so each picker
 * must have fired, or the detail must have loaded, before a submit can pass.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.RoundProgressImageView;
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmDetailBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FeedingMethod;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

/**
 * @描述 添加或编辑养殖场
 */
public class AddFarmActivity extends BaseActivity {

    /**
     * isEditFarm starts as true but is always reassigned from the intent in initViewsAndEvents.
     * isDoorPhoto records which of the two photo views the current choose-and-upload run targets,
     * and the upload callbacks read it when they fire.
     */
    private boolean isEditFarm = true, isDoorPhoto;
    //选择的牲畜位置
    private int mSelectPosition = 0;
    //养殖场添加或编辑实体类
    private EditFarmBean mFarmInfoBean;
    //养殖场照片或者工商照片
    private RoundProgressImageView ivDoor, ivBusinessLicense;
    //养殖场名称、负责人、联系电话、详细地址
    private SmartFilterEditText mEditFarmName, mEditResponsiblePerson, mEditContactMobile, mEditDetailAddress;
    //提交按钮
    private Button mSaveMessageBtn;
    //选择地址、牲畜、养殖方式
    private TextView tvAddress, tvAnimalType, tvFeedingMethod;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_farm;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Binds the views, hands their clicks to the inherited onClickListener, then chooses add or
     * edit mode from the intent; the toolbar title and the button text both follow that mode.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        ivDoor = findViewById(R.id.ivSlaughterDoorPhoto);
        ivBusinessLicense = findViewById(R.id.ivSlaughterBusinessLicensePhoto);
        mSaveMessageBtn = findViewById(R.id.btn_save);
        tvAnimalType = findViewById(R.id.tvAnimalType);
        mEditFarmName = findViewById(R.id.etFarmName);
        mEditResponsiblePerson = findViewById(R.id.mEditResponsiblePerson);
        tvAddress = findViewById(R.id.tv_address);
        mEditContactMobile = findViewById(R.id.mEditContactMobile);
        mEditDetailAddress = findViewById(R.id.et_detail_address);
        tvFeedingMethod = findViewById(R.id.tvFeedingMethod);

        mSaveMessageBtn.setOnClickListener(onClickListener);
        ivDoor.setOnClickListener(onClickListener);
        ivBusinessLicense.setOnClickListener(onClickListener);
        tvAnimalType.setOnClickListener(onClickListener);
        tvFeedingMethod.setOnClickListener(onClickListener);
        tvAddress.setOnClickListener(onClickListener);

        //设置联系人手机号为数字入录
        mEditContactMobile.setInputType(InputType.TYPE_CLASS_NUMBER);

        Intent intent = getIntent();
        //编辑养殖场传入的id号
        String farmId = intent.getStringExtra("farmId");
        // A fresh bean is created in both modes. In edit mode getFarmDetail fills it
        // asynchronously, so a submit made before the response arrives finds an empty farm name
        // and stops at the first check.
        mFarmInfoBean = new EditFarmBean();

        // A missing or empty farmId means add mode. For example, a farmId of "12" gives edit mode,
        // the edit title, the save label, and a detail request for id "12".
        isEditFarm = !TextUtils.isEmpty(farmId);
        initToolbar(StringUtils.getString(isEditFarm ? R.string.Editing_farm : R.string.add_farm_management));
        mSaveMessageBtn.setText(StringUtils.getString(isEditFarm ? R.string.save : R.string.submit));

        if (isEditFarm) {
            //编辑数据
            getFarmDetail(farmId);
        }


    }

    /**
     * Save validates and submits. Each photo view sets isDoorPhoto and then opens the picture
     * flow. The three text views open pickers whose callbacks write the chosen value into both the
     * label and mFarmInfoBean.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                //保存数据
                onCheckInputDataAndSubmit();
                break;
            case R.id.ivSlaughterBusinessLicensePhoto:
                // isDoorPhoto must be set before onStartChoosePicture, which uses it to pick the
                // current URL; the later upload callbacks use it again to pick the view and the
                // bean field.
                isDoorPhoto = false;
                onStartChoosePicture();
                break;
            case R.id.ivSlaughterDoorPhoto:
                isDoorPhoto = true;
                onStartChoosePicture();
                break;
            // The wheel opens at mSelectPosition, the index of the last pick. It stays 0 in edit
            // mode, because getFarmDetail does not set it.
            case R.id.tvAnimalType:
                //牲畜选择
                FarmHouseColumnSelectUtils.getInstance().onGetAnimalTypeWheelView(mActivity, mSelectPosition, StringUtils.getString(R.string.Species_selection),
                        new OnSelectFarmListener<TypeBean>() {
                            @Override
                            public void onSelectListener(int position, TypeBean bean) {
                                // A null bean leaves the previous species, label and position
                                // untouched.
                                if (bean != null) {
                                    mSelectPosition = position;
                                    tvAnimalType.setText(bean.getName());
                                    mFarmInfoBean.setTypeIds(bean.getId());
                                    // This also writes the species name into the bean's name
                                    // field, but onCheckInputDataAndSubmit replaces it with the
                                    // typed farm name before sending.
                                    mFarmInfoBean.setName(bean.getName());
                                }
                            }
                        });
                break;
            case R.id.tvFeedingMethod:
                //养殖方法
                String cultureCode = StringUtils.getString(R.string.selection_of_feeding_methods);
                FarmHouseColumnSelectUtils.getInstance().onChooseFeedingMethod(mActivity, cultureCode, new OnSelectFarmListener<FeedingMethod>() {
                    @Override
                    public void onSelectListener(int position, FeedingMethod bean) {
                        if (bean != null) {
                            tvFeedingMethod.setText(bean.getDesc());
                            // The numeric type is stored as text, so type 2 becomes "2". These are
                            // the same codes that getFarmDetail maps back to a label.
                            mFarmInfoBean.setFeedingType(String.valueOf(bean.getType()));
                        }
                    }
                });
                break;
            case R.id.tv_address:
                //地址选择
                SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String address, int id) {
                        // An empty address means nothing was picked, so the bean keeps its earlier
                        // region.
                        if (!TextUtils.isEmpty(address)) {
                            tvAddress.setText(address);
                            // The same numeric region id is stored as simpleAddress,
                            // simpleAddressId and groupCode; the submit check tests simpleAddress,
                            // so in add mode an address must be picked here first.
                            mFarmInfoBean.setSimpleAddress(String.valueOf(id));
                            mFarmInfoBean.setSimpleAddressId(String.valueOf(id));
                            mFarmInfoBean.setGroupCode(String.valueOf(id));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 保存数据
     */
    private void onCheckInputDataAndSubmit() {
        // Text fields are trimmed, so input made only of spaces counts as empty. Checks run in the
        // order name, person, mobile, region, detail address, species, feeding method, door photo.
        // The first one that fails shows its toast and returns, so at most one message appears per
        // tap. The licence photo is not checked.
        String farmName = mEditFarmName.getText().toString().trim();
        String responsiblePerson = mEditResponsiblePerson.getText().toString().trim();
        String contactMobile = mEditContactMobile.getText().toString().trim();
        String detailAddress = mEditDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(farmName)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.add_farm_hint2));
            return;

        }

        if (TextUtils.isEmpty(responsiblePerson)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_name_the_person));
            return;
        }

        if (TextUtils.isEmpty(contactMobile)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_contact_number));
            return;
        }

        // In edit mode getFarmDetail has already filled simpleAddress, so this check passes
        // without opening the address picker.
        if (TextUtils.isEmpty(mFarmInfoBean.getSimpleAddress())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_farm_hint));
            return;
        }

        if (TextUtils.isEmpty(detailAddress)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_detail_address));
            return;
        }

        if (TextUtils.isEmpty(mFarmInfoBean.getTypeIds())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_type_hint));
            return;
        }

        if (TextUtils.isEmpty(mFarmInfoBean.getFeedingType())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_feeding_method));
            return;
        }


        // Only a successful upload or a loaded detail sets the door URL, so after a first upload
        // fails in add mode this check keeps failing.
        if (TextUtils.isEmpty(mFarmInfoBean.getDoorPictureUrl())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_photo));
            return;
        }

        // The typed values reach the bean only after every check passes, and they replace whatever
        // the pickers or getFarmDetail left in these fields.
        mFarmInfoBean.setName(farmName);
        mFarmInfoBean.setPerson(responsiblePerson);
        mFarmInfoBean.setMobile(contactMobile);
        mFarmInfoBean.setDetailAddress(detailAddress);


        // isEditFarm tells the request helper whether to add or update. The bean carries a farm id
        // only if getFarmDetail set one.
        EnterpriseSideRequestUtils.addFarmOrUpdateFarm(mActivity, isEditFarm, mFarmInfoBean, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {

                // The toast is shown first and finish runs one second later on the UI thread, so
                // the message is visible before the screen closes.
                if (isEditFarm)
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.update_success));
                else
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.add_success));


                //延时关闭当前界面
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailure(int code, Throwable t, String msg) {
                // A non-empty server message is shown; otherwise a generic failure text is shown.
                if (!TextUtils.isEmpty(msg)) {
                    ZhoRonToast.getInstance().showCenterText(msg);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.modification_failure));
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 选择并上传照片
     */
    public void onStartChoosePicture() {
        // note is whatever URL the bean currently holds for the targeted photo, and it is passed
        // to the dialog together with the upload listener.
        String note = isDoorPhoto ? mFarmInfoBean.getDoorPictureUrl() : mFarmInfoBean.getLicensePictureUrl();
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, note, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                //结束提示框
                LoadingDialog.getInstance(mActivity).onDialogDismiss();

                // An empty URL only closes the loading dialog, and the view and the bean keep
                // their previous photo.
                if (!TextUtils.isEmpty(url)) {
                    if (isDoorPhoto) {
                        // Status 2 is set on success and status 3 on failure. The stored URL is
                        // what the submit check and the next call of this method read.
                        ivDoor.setStatus(2);
                        mFarmInfoBean.setDoorPictureUrl(url);
                        //加载照片
                        ImageLoadUtil.loadSelectPicCommon(mActivity, url, ivDoor);
                    } else {
                        ivBusinessLicense.setStatus(2);
                        mFarmInfoBean.setLicensePictureUrl(url);
                        //加载照片
                        ImageLoadUtil.loadSelectPicCommon(mActivity, url, ivBusinessLicense);
                    }
                }

            }

            @Override
            public void onUploadFailure(String env, String msg) {
                //结束提示框
                LoadingDialog.getInstance(mActivity).onDialogDismiss();

                // A failure leaves the bean's earlier URL in place, so a photo uploaded before
                // still satisfies the submit check.
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.image_upload_failed_please_try_again_later));
                if (isDoorPhoto) ivDoor.setStatus(3);
                else ivBusinessLicense.setStatus(3);
            }

            @Override
            public void onUploadProgress(int progress) {
                // Progress goes to whichever view isDoorPhoto currently selects.
                if (isDoorPhoto) ivDoor.setProgress(progress);
                else ivBusinessLicense.setProgress(progress);
            }
        });
    }

    /**
     * @function 获取养殖场信息
     */
    private void getFarmDetail(String id) {
        // Fills the bean first and the views second, so the submit check and the photo flow both
        // see the loaded values.
        EnterpriseSideRequestUtils.getFarmDetail(this, id, new MyObserver<FarmDetailBean>(this) {
            @Override
            public void onSuccess(FarmDetailBean detailBean) {
                String simpleAddress = detailBean.getSimpleAddress();
                String detailAddress = detailBean.getDetailAddress();
                int simpleAdressId = detailBean.getSimpleAdressId();
                String doorUrl = detailBean.getDoorUrl();
                String licenseUrl = detailBean.getLicenseUrl();
                //将养殖场信息传入实体类中
                mFarmInfoBean.setId(detailBean.getId());                    //养殖场的id号
                mFarmInfoBean.setName(detailBean.getName());                //养殖场名称
                mFarmInfoBean.setTypeIds(detailBean.getTypeIds());          //养殖动物
                mFarmInfoBean.setDoorPicture(doorUrl);                      //门面照
                mFarmInfoBean.setDoorPictureUrl(doorUrl);
                mFarmInfoBean.setLicensePicture(licenseUrl);                //营业执照
                // The numeric region id is stored as text in simpleAddressId and groupCode, while
                // simpleAddress receives the address text returned by the server.
                mFarmInfoBean.setSimpleAddressId(String.valueOf(simpleAdressId));
                mFarmInfoBean.setGroupCode(String.valueOf(simpleAdressId));
                mFarmInfoBean.setLicensePictureUrl(licenseUrl);
                mFarmInfoBean.setSimpleAddress(simpleAddress);              //地址
                mFarmInfoBean.setDetailAddress(detailAddress);

                // Person and mobile are written only to the text fields, and the submit reads them
                // back from there.
                mEditFarmName.setText(detailBean.getName());
                mEditResponsiblePerson.setText(detailBean.getPerson());
                mEditContactMobile.setText(detailBean.getMobile());
                tvAddress.setText(detailBean.getSimpleAddress());
                mEditDetailAddress.setText(detailBean.getDetailAddress());
                tvAnimalType.setText(detailBean.getTypeName());

                String culture = "";
                String feedingType = "";

                // An empty feeding type leaves the bean's feeding type unset, so the submit will
                // ask for one. Codes "1" to "3" pick a label; any other code is kept in the bean
                // but shows an empty label.
                if (!TextUtils.isEmpty(detailBean.getFeedingType())) {
                    mFarmInfoBean.setFeedingType(detailBean.getFeedingType());
                    feedingType = detailBean.getFeedingType();
                    switch (feedingType) {
                        case "1":
                            //圈养
                            culture = StringUtils.getString(R.string.raise_in_captivity);
                            break;
                        case "2":
                            //放养
                            culture = StringUtils.getString(R.string.stocking);
                            break;
                        case "3":
                            //栅养
                            culture = StringUtils.getString(R.string.suppository_culture);
                            break;
                    }
                }
                tvFeedingMethod.setText(culture);

                //加载图片
                ImageLoadUtil.loadSelectPicCommon(mActivity, doorUrl, ivDoor);
                ImageLoadUtil.loadSelectPicCommon(mActivity, licenseUrl, ivBusinessLicense);
            }

            @Override
            public void onFailure(int code, Throwable t, String msg) {
                // On failure the server message is shown through showCenterImage, and the form
                // stays empty.
                ZhoRonToast.getInstance().showCenterImage(msg, false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // After the base teardown, releases the singleton helpers that were used by the address
        // dialog, the picture flow and the wheel pickers.
        super.onDestroy();
        SelectAddressDialog.getInstance().onViewDestroy();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
        //资源释放
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
    }
}
