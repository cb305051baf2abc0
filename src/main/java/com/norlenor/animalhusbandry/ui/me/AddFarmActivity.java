/*
 * Runs a form screen that either creates a farm or edits an existing one, depending on whether the
 * launching intent carries a non-empty "farm_id" extra. In edit mode a detail request fills the
 * form and keeps the loaded farm in farmOri as the baseline for change checks. The address comes
 * from a four-tab popup selector in which each tab requests the children of the previous pick. The
 * breeding type comes from a single-choice picker, and the door and license photos come from the
 * gallery or camera as base64 text. On save, checkData validates the form and copies it into
 * editFarmBean, which goes to the add or update request; success schedules a one-shot task that
 * posts a farm-list change event and closes the screen, and onDestroy cancels that timer.
 */
package com.norlenor.animalhusbandry.ui.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.qqtheme.framework.picker.SinglePicker;

import com.baoyz.actionsheet.ActionSheet;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.bean.me.EditFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmDetailBean;
import com.norlenor.animalhusbandry.common.Constant;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.common.view.AddressSelector;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for every form view registered in initViewsAndEvents and as the
 * child-view callback for the address popup built by CommonPopWindow.
 */
public class AddFarmActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener{
    /**
     * Read once when the activity object is constructed; its token is passed to the detail, type,
     * add and update requests.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    /**
     * Set to 1 when the camera is chosen and to 2 when the gallery is chosen in showPicSelect.
     */
    private int camara_gallery = 0;
    private View view;
    /**
     * The four selections made on the address tabs. For the first three, pid stores the picked
     * item's own id, which is then used as the parent id for the next tab's request. selectArea
     * keeps the real id and pid of the final pick.
     */
    private AddressBean selectCountry = new AddressBean();
    private AddressBean selectProvinces = new AddressBean();
    private AddressBean selectCity = new AddressBean();
    private AddressBean selectArea = new AddressBean();
    /**
     * Backing lists for the selector tabs: citiesBeanList for tab 1 (tag 2),
     * provincesCitiesBeanList for tab 2 (tag 3), and areaesBeanList for tab 3 (tag 4) and for the
     * tab 0 reload (tag 5). Each list is cleared and refilled in place.
     */
    private ArrayList<AddressBean> provincesCitiesBeanList = new ArrayList<>();
    private ArrayList<AddressBean> areaesBeanList = new ArrayList<>();
    private ArrayList<AddressBean> citiesBeanList = new ArrayList<>();
    /**
     * Starts as true but is always overwritten in initViewsAndEvents, according to the farm_id
     * extra.
     */
    private boolean isEdit = true;
    /**
     * timer runs task at most once after a successful save. task is set to null once scheduled,
     * and timer is set to null in stopCountTimer.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Photo values that are sent to the server. They start empty in add mode and hold the loaded
     * server URLs in edit mode until the user picks a new image.
     */
    private String base64Door = "";
    private String base64BusinessLicense = "";
    /**
     * Top-level address list (tag 1). The popup is only configured when this list is non-empty.
     */
    private ArrayList<AddressBean> spacesBeanList;
    //地址id
    private int addressId=0;
    /**
     * Request codes passed to both PermissionUtils and GalleryFinal; the storage code is also used
     * to open the gallery.
     */
    private static final int PS_STORAGE_REQ = 241;
    private static final int PS_CAMERA_REQ = 242;

    //门头照片
    ImageView ivDoor;
    private TextView textView47;
    private EditText farmName;  //农场名称
    private EditText detailAddress;  //详细地址
    private ImageView iv_farm_name_delete;   //清空农场名称
    private ImageView iv_address_detail_delete;   //清空详细地址
    private ImageView iv_business_license;  //营业执照
    /**
     * 0 routes the next picked photo to the door image, and any other value routes it to the
     * license image.
     */
    private int selecPhoneTag;
    private ImageView imageView15;
    private ImageView imageView16;

    private Button btnSave;
    private TypeBean selectType;
    private TextView type;  //养殖类型
    private TextView address;  //地址
    private AddressSelector addressSelector;
    private EditFarmBean editFarmBean;
    /**
     * Stays an empty bean until getFarmDetail succeeds. The edit-mode branch of checkData reads
     * its name, address id, type ids and photo URLs.
     */
    private FarmDetailBean farmOri = new FarmDetailBean();
    private int farmId;

    @Override
    protected int getContentViewLayoutID() {
        // Inflates a second copy of the layout without attaching it (attachToRoot is false). This
        // detached view is the anchor passed to showAsBottom for the address popup. The returned
        // id is the layout this screen declares.
        view = LayoutInflater.from(this)
                .inflate(R.layout.activity_add_farm, ((ViewGroup) findViewById(android.R.id.content)), false);
        return R.layout.activity_add_farm;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iv_address_detail_delete = (ImageView) findViewById(R.id.iv_address_detail_delete);
        iv_farm_name_delete = (ImageView) findViewById(R.id.iv_farm_name_delete);
        iv_business_license = (ImageView) findViewById(R.id.iv_business_license);  //营业执照

        textView47 = (TextView) findViewById(R.id.textView47);
        ivDoor = (ImageView) findViewById(R.id.iv_door);   //门头照片
        btnSave = (Button) findViewById(R.id.btn_save);

        //------------------------------------------
        imageView15 = (ImageView) findViewById(R.id.imageView15);
        imageView16 = (ImageView) findViewById(R.id.imageView16);
        type = (TextView) findViewById(R.id.tv_type);   //养殖类型
        address = (TextView) findViewById(R.id.tv_address);   //地址
        farmName = (EditText) findViewById(R.id.et_farm_name);   //养殖场名称
        detailAddress = (EditText) findViewById(R.id.et_detail_address);  //详细地址


        //-------------------------------------------
        btnSave.setOnClickListener(this);
        iv_business_license.setOnClickListener(this);
        iv_farm_name_delete.setOnClickListener(this);
        iv_address_detail_delete.setOnClickListener(this);
        type.setOnClickListener(this);
        ivDoor.setOnClickListener(this);
        address.setOnClickListener(this);
        imageView15.setOnClickListener(this);
        imageView16.setOnClickListener(this);
        // The farm_id extra decides the mode: a non-empty id means edit, and anything else means
        // add.
        Intent intent = getIntent();

        spacesBeanList = new ArrayList<>();
        selectType = new TypeBean();
        String farm_id = intent.getStringExtra("farm_id");
        editFarmBean = new EditFarmBean();

        if (!TextTools.isEmpty(farm_id)) {
            // Unlike add mode, edit mode sets no toolbar title here; getFarmDetail sets it to the
            // loaded farm name when the request succeeds.
            this.isEdit = true;
            //编辑农场
            btnSave.setText(R.string.save);
            //这里展示农场的数据
            getFarmDetail(farm_id);


        } else {
            initToolbar(getResources().getString(R.string.add_farm_management));
            btnSave.setText(R.string.confirm_add);
            this.isEdit = false;


        }
        // Colors characters 7 through 10 of the edit_farm_door text (the end index 11 is
        // exclusive). The string must be at least 11 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.edit_farm_door));
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.refuse_red));
        spannableString.setSpan(colorSpan4, 7, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView47.setText(spannableString);
        // The task runs on the Timer's own background thread. It posts CHANGE_FARM_LIST on the
        // default EventBus, so a farm list listening elsewhere can refresh, and then finishes this
        // screen.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent<>(Constant.CHANGE_FARM_LIST, "", false));
                finish();
            }
        };

        // The watchers are attached after the edit-mode request starts. Because of this, the
        // setText calls made in getFarmDetail also show the clear icons.
        checkFarmNameIsEmpty();
        checkAddressIsEmpty();
    }

    //清空农场名称
    private void checkFarmNameIsEmpty() {
        // Shows the clear icon only while the name field has text; since the text is not trimmed,
        // a field holding only spaces still counts as non-empty.
        farmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    iv_farm_name_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_farm_name_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    //清空详细地址
    private void checkAddressIsEmpty() {
        // Does the same for the detail address field and its clear icon.
        detailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    iv_address_detail_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_address_detail_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:   //保存农场
                // checkData returns true when a check failed, so a request is sent only when it
                // returns false. By that point editFarmBean already holds the form values.
                if (!checkData()) {
                    if (isEdit) {
                        // Sends the edited bean together with the user token. The response is
                        // typed as a list of VaccineBean, but its content is ignored; only success
                        // or failure matters.
                        RequestUtils.updateFarm(this, user.getToken(), editFarmBean, new MyObserver<List<VaccineBean>>(this) {
                            @Override
                            public void onSuccess(List<VaccineBean> vaccineBeans) {
                                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.update_farm_success), R.mipmap.login_right);
                                // The 1600 ms delay keeps the success toast visible before the
                                // screen closes. A TimerTask can be scheduled only once and the
                                // timer is null after destroy, so a second success schedules nothing.
                                if (timer != null && task != null) {
                                    timer.schedule(task, 1600);
                                    task = null;
                                }
                            }

                            @Override
                            public void onPageBean(PageBean pageBean) {

                            }

                            @Override
                            public void onFailure(int code, Throwable e, String msg) {
                                // On failure, task is left in place, so a later successful save
                                // can still schedule the close.
                                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, msg, R.mipmap.login_error);
                            }
                        });
                    } else {
                        // Add mode sends the same bean to the create endpoint. Here editFarmBean
                        // has no id, because only getFarmDetail sets one.
                        RequestUtils.addFarmFromApp(this, user.getToken(), editFarmBean, new MyObserver<List<VaccineBean>>(this) {
                            @Override
                            public void onSuccess(List<VaccineBean> vaccineBeans) {
                                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.add_farm_success), R.mipmap.login_right);
                                // Uses the same one-shot scheduling as the update branch: the
                                // first success arms the close, and any later success finds task
                                // null.
                                if (timer != null && task != null) {
                                    timer.schedule(task, 1600);
                                    task = null;
                                }
                            }

                            @Override
                            public void onPageBean(PageBean pageBean) {

                            }

                            @Override
                            public void onFailure(int code, Throwable e, String msg) {
                                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, msg, R.mipmap.login_error);
                            }
                        });
                    }
                }
                break;

            case R.id.iv_door:   //门头照片
                // Records which image the gallery callback should fill before the source sheet
                // opens.
                selecPhoneTag = 0;
                showPicSelect();
                break;
            case R.id.iv_business_license:   //营业执照
                selecPhoneTag = 1;
                showPicSelect();
                break;
            case R.id.iv_farm_name_delete:    //清空农场名称
                farmName.setText("");
                break;
            case R.id.iv_address_detail_delete:   //清空详细地址
                detailAddress.setText("");
                break;
            case R.id.imageView15:    //选择地址
                // Both address entry points start from parent id "0" with tag 1. This loads the
                // top level and, once the data arrives, opens the popup under the detached layout
                // view.
                getAddressData("0", 1, view);
                break;
            case R.id.tv_address:
                getAddressData("0", 1, view);
                break;
            case R.id.tv_type:    //养殖类型
                // Each tap fetches a fresh type list, and the picker opens only when the request
                // succeeds.
                getBigType();
                break;
            case R.id.imageView16:   //选择类型
                getBigType();
                break;
        }
    }

    //除了不可改的值可以为空，其他值一定不为空
    private boolean checkData() {
        // true means invalid. Several checks can set it, and only the returned value stops the
        // save.
        boolean isAble = false;
        String name, simpleAddress, detailAddress, typeId;
        // Add mode checks, in order, the name, the area text, the detail address, the type id and
        // the door photo, and shows a toast only for the first empty one. The fields are copied
        // into editFarmBean whether or not a check failed.
        if (!isEdit){
            name = farmName.getText().toString().trim();
            simpleAddress = address.getText().toString().trim();
            detailAddress = this.detailAddress.getText().toString().trim();
            typeId = selectType.getId();

            if (TextTools.isEmpty(name)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.add_farm_hint), R.mipmap.login_error);
            } else if (TextTools.isEmpty(simpleAddress)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.selection_farm_hint), R.mipmap.login_error);
            } else if (TextTools.isEmpty(detailAddress)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.farm_detail_address), R.mipmap.login_error);
            } else if (TextTools.isEmpty(typeId)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.selection_type_hint), R.mipmap.login_error);
            } else if (TextTools.isEmpty(base64Door)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.edit_farm_door), R.mipmap.login_error);
            }


            this.editFarmBean.setName(name);
            // The area id is sent as text in both simpleAddress and groupCode. For example,
            // addressId 42 becomes "42". If no area was picked, the value is "0".
            this.editFarmBean.setSimpleAddress(addressId+"");
            this.editFarmBean.setDetailAddress(detailAddress);
            this.editFarmBean.setTypeIds(selectType.getId());
            this.editFarmBean.setDoorPicture(base64Door);
            this.editFarmBean.setGroupCode(addressId+"");

        }else {
           //edit
            name = farmName.getText().toString().trim();
            simpleAddress = address.getText().toString().trim();
            detailAddress = this.detailAddress.getText().toString().trim();
            typeId = selectType.getId();
            String typeName = selectType.getName();

            // Edit mode compares against the farm getFarmDetail loaded into farmOri. The setters
            // below write only editFarmBean, so a refused or failed save leaves it as loaded.
            String farmNameOri = farmOri.getName();
            String detailAddressOri = farmOri.getDetailAddress();
            String simpleAddressOri = farmOri.getSimpleAdressId() + "";
            String typeOri=farmOri.getTypeIds();

            // Edit mode applies the same four checks in order. The door photo check is a separate
            // if statement, so its toast can follow one from this chain.
            if (TextTools.isEmpty(name)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.add_farm_hint), R.mipmap.login_error);
            } else if (TextTools.isEmpty(simpleAddress)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.selection_farm_hint), R.mipmap.login_error);
            } else if (TextTools.isEmpty(detailAddress)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.farm_detail_address), R.mipmap.login_error);
            } else if (TextTools.isEmpty(typeId)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.selection_type_hint), R.mipmap.login_error);
            }

            // The door check passes if either the loaded picture already in editFarmBean or
            // base64Door is non-empty.
            if (TextTools.isEmpty(editFarmBean.getDoorPicture())&&TextTools.isEmpty(base64Door)) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.edit_farm_door), R.mipmap.login_error);
            }


            //选择营业执照没？  有值+新值不为空+值不相等 false
            boolean ifLicense;
            // ifLicense becomes false only when the loaded license URL exists and the current
            // license value differs from it. For example, loaded "u" with the current value still
            // "u" gives true, which means unchanged; a newly picked photo whose base64 differs
            // from "u" gives false.
            if ( !TextTools.isEmpty(farmOri.getLicenseUrl()) && !TextTools.isEmpty(base64BusinessLicense) && !base64BusinessLicense.equals(farmOri.getLicenseUrl())) {
                ifLicense = false;
            } else {
                ifLicense = true;
            }

            //选择建筑物照片没？
            if (TextTools.isEmpty(base64Door) && TextTools.isEmpty(editFarmBean.getDoorPicture())) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.edit_farm_door), R.mipmap.login_error);
            }
            
            boolean ifDoor;
            // ifDoor becomes true only when base64Door still equals a non-empty loaded door URL.
            // Picking a new door photo, or loading a farm with no door URL, makes it false, so the
            // "nothing changed" refusal cannot fire.
            if (!TextTools.isEmpty(farmOri.getDoorUrl()) && !TextTools.isEmpty(base64Door) && base64Door.equals(farmOri.getDoorUrl())) {
                ifDoor = true;
            } else {
                ifDoor = false;
            }
            // When every field equals its loaded value and neither photo changed, saving is
            // refused with the check_msg toast. simpleAddressOri holds the numeric area id as
            // text, from the farm getFarmDetail loaded.
            if (Objects.equals(typeOri, selectType.getId())
                    && Objects.equals(farmNameOri, name)
                    && Integer.valueOf(simpleAddressOri).intValue() == addressId
                    && detailAddress.equals(detailAddressOri)
                    && ifDoor
                    && ifLicense) {
                isAble = true;
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, getResources().getString(R.string.check_msg), R.mipmap.login_error);
            }


            this.editFarmBean.setName(name);
            // addressId starts as the loaded area id in edit mode. If it is 0, the address ids
            // that getFarmDetail put into editFarmBean are kept.
            if(addressId!=0) {
                this.editFarmBean.setSimpleAddress(addressId+"");
                this.editFarmBean.setGroupCode(addressId+"");
            }
            this.editFarmBean.setDetailAddress(detailAddress);
            this.editFarmBean.setTypeIds(selectType.getId());

           //标注2
            if (!TextTools.isEmpty(editFarmBean.getDoorPicture())) {
                  //如果已经有图了
                  if(!TextTools.isEmpty(base64Door)){
                      //新的图不为空，更新图
                      this.editFarmBean.setDoorPicture(base64Door);
                  }else {
                      //如果新的图为空，但是旧的图不为空，用旧的图
                      this.editFarmBean.setDoorPicture(editFarmBean.getDoorPicture());
                  }
            }else {
                //旧的图为空，用新的图
                this.editFarmBean.setDoorPicture(base64Door);
            }


            //执照同标注2
            if(TextTools.isEmpty(editFarmBean.getLicensePicture())){
                //旧的为空，用新的
                this.editFarmBean.setLicensePicture(base64BusinessLicense);
            }else {
                //不为空，如果base64为空，用旧的
               if(TextTools.isEmpty(base64BusinessLicense)){
                   this.editFarmBean.setLicensePicture(editFarmBean.getLicensePicture());
               }
            }

        }
        // This runs for both modes and is the last write to the license, so base64BusinessLicense
        // is what gets sent. That is an empty string in add mode without a pick, and the loaded
        // URL in edit mode without a new pick.
        this.editFarmBean.setLicensePicture(base64BusinessLicense);
        return isAble;
    }



    /**
     * The tag decides where results go: 1 fills the top-level list and opens the popup; 2, 3 and 4
     * fill the lists for tabs 1, 2 and 3; 5 refills the root level after the user returns to tab
     * 0. Every tag except 1 needs addressSelector, which is set once the popup exists.
     */
    private void getAddressData(String pid, int tag, View view) {
        RequestUtils.getAddressList(this, pid, new MyObserver<List<AddressBean>>(this) {

            @Override
            public void onSuccess(List<AddressBean> addressBean) {
                if (tag == 1) {
                    spacesBeanList.clear();
                    spacesBeanList.addAll(addressBean);
                    // The popup is built only after the top-level data arrives, so getChildView
                    // finds spacesBeanList filled and can configure the selector.
                    setAddressSelectorPopup2(view);
                } else if (tag == 2) {
                    citiesBeanList.clear();
                    citiesBeanList.addAll(addressBean);
                    addressSelector.setmCities(citiesBeanList);
                } else if (tag == 3) {
                    provincesCitiesBeanList.clear();
                    provincesCitiesBeanList.addAll(addressBean);
                    addressSelector.setmCities(provincesCitiesBeanList);
                } else if (tag == 4) {
                    areaesBeanList.clear();
                    areaesBeanList.addAll(addressBean);
                    addressSelector.setmCities(areaesBeanList);
                } else if (tag == 5) {
                    areaesBeanList.clear();
                    areaesBeanList.addAll(addressBean);
                    addressSelector.setmCities(areaesBeanList);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, msg, R.mipmap.login_error);
            }
        });
    }

    private void setAddressSelectorPopup2(View view) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The popup height is 60% of the screen height, rounded. For example, 2000 px gives
        // Math.round(1200.0) = 1200 px.
        int screenHeight = dm.heightPixels;

        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_address_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.6f))//此处设置弹窗的宽高
                .setViewOnClickListener(this)//此处设置里面任意控件的点击事件,也可以直接在getChildView()里直接获取控件.setOnClick()添加点击事件
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);

    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the address layout is handled. If the top-level list came back empty, the selector
        // is left unconfigured and selecting does nothing.
        switch (layoutResId) {
            case R.layout.pop_address_selector_bottom:
                addressSelector = (AddressSelector) view.findViewById(R.id.address);
                if (spacesBeanList.size() != 0) {
                    dealWithAddressSelector(addressSelector, spacesBeanList, mPopupWindow);
                }
                break;
        }
    }

    /**
     * Registers a global-layout listener on the content view. After each layout pass, it shows a
     * short toast saying whether the soft keyboard is up or down, as decided by isKeyboardShown.
     */
    private void setListenerToRootView() {
        //获取activity的根视图
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (isKeyboardShown(rootView)) {
                    android.widget.Toast.makeText(getApplicationContext(), "键盘弹出", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    android.widget.Toast.makeText(getApplicationContext(), "键盘收起", android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 监听软键盘的弹出与关闭,
     * 通过计算弹出层的高度来判断
     */
    private boolean isKeyboardShown(View rootView) {
        // The threshold is 100 dp converted to pixels. For example, with density 3 and a root
        // bottom of 2000 px, a visible-frame bottom of 1200 px gives a diff of 800 px, which is
        // more than 300 px, so the keyboard counts as shown.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        boolean isKeyboardShown = heightDiff > softKeyboardHeight * dm.density;
        return isKeyboardShown;
    }


    /**
     * Configures four tabs with the top-level list. Picking an item on tab 0, 1 or 2 stores its
     * name, puts its id in pid, and requests its children with tag = tab + 2. Picking on tab 3
     * completes the address.
     */
    private void dealWithAddressSelector(AddressSelector addressSelector, ArrayList<AddressBean> allDataAddresses, PopupWindow mPopupWindow) {
        addressSelector.setmTabAmount(4);
        addressSelector.setmCities(spacesBeanList);
        addressSelector.setLineColor(R.color.login_get_sms_code);
        addressSelector.setmTextEmptyColor(R.color.black);
        addressSelector.setmListTextSelectedColor(R.color.color_36BE98);
        addressSelector.setmTextSelectedColor(R.color.color_36BE98);
        addressSelector.setOnItemClickListener(new AddressSelector.OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, AddressBean city, int tabPosition, int position) {
                switch (tabPosition) {
                    case 0:
                        selectCountry.setName(city.getName());
                        selectCountry.setPid(city.getId());

                        int pid = city.getId();
                        getAddressData(pid + "", 2, view);
                        break;
                    case 1:
                        selectProvinces.setName(city.getName());
                        selectProvinces.setPid(city.getId());

                        int pid1 = city.getId();
                        getAddressData(pid1 + "", 3, view);
                        break;
                    case 2:
                        selectCity.setName(city.getName());
                        selectCity.setPid(city.getId());

                        int pid2 = city.getId();
                        getAddressData(pid2 + "", 4, view);
                        break;
                    case 3:
                        // Finishing on tab 3 writes the four names joined by "-" into the address
                        // field, for example "A-B-C-D". It then takes the area id as addressId,
                        // which checkData sends, and closes the popup.
                        selectArea.setPid(city.getPid());
                        selectArea.setId(city.getId());
                        selectArea.setName(city.getName());

                        address.setText(selectCountry.getName() + "-" + selectProvinces.getName() + "-" + selectCity.getName() + "-" + selectArea.getName());
                        addressId = selectArea.getId();
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector addressSelector, AddressSelector.TabItem tab) {
                // Returning to an earlier tab reloads that tab's list and resets the deeper picks.
                // selectArea only has its name cleared, so addressId keeps the last completed area
                // until a new one is picked.
                int index = tab.getIndex();
                switch (index) {
                    case 0:
                        getAddressData("0", 5, view);
                        selectProvinces = new AddressBean();
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 1:
                        // selectCountry's pid holds the id picked on tab 0, which is the parent of
                        // the tab 1 list.
                        getAddressData("" + selectCountry.getPid(), 2, view);
                        selectCity = new AddressBean();
                        selectArea.setName("");
                        break;
                    case 2:
                        // selectProvinces' pid holds the id picked on tab 1, which is the parent
                        // of the tab 2 list.
                        getAddressData("" + selectProvinces.getPid(), 3, view);
                        selectArea.setName("");
                        break;
                    case 3:
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector addressSelector, AddressSelector.TabItem tab) {

            }
        });

    }


    /**
     * Fetches the breeding types with the user token and hands a successful result to selectType.
     */
    private void getBigType() {
        RequestUtils.getBigType(this, user.getToken(), new MyObserver<List<TypeBean>>(this) {
            @Override
            public void onSuccess(List<TypeBean> typeBeans) {
                selectType(typeBeans);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, msg, R.mipmap.login_error);
            }
        });

    }

    private void selectType(List<TypeBean> typeBeans) {

        // The first type is written into the field and into selectType before the picker appears.
        // Opening the picker therefore replaces any earlier choice, even if the user then
        // dismisses it.
        if (typeBeans.size() != 0) {
            type.setText(typeBeans.get(0).getName());
            selectType.setId(typeBeans.get(0).getId());
            selectType.setName(typeBeans.get(0).getName());

        }


        SinglePicker<TypeBean> picker = new SinglePicker<>(this, typeBeans);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        // The picker height is four tenths of the display height, with the integer division
        // applied first. For example, 1999 px gives 199 × 4 = 796 px.
        picker.setHeight(((getWindowManager().getDefaultDisplay().getHeight() / 10) * 4));
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));

        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<TypeBean>() {
            @Override
            public void onItemPicked(int index, TypeBean typeBean) {
                // The picker may report a null item. In that case the preselected first type
                // stays.
                if (typeBean != null) {
                    type.setText(typeBean.getName());
                    selectType.setId(typeBean.getId());
                    selectType.setName(typeBean.getName());
                }
            }
        });

        picker.show();

    }

    /**
     * Used for both gallery and camera results. Only the first returned photo is taken. It is
     * converted to base64 for sending, and its local path is shown as a preview in the image that
     * selecPhoneTag chose.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                String path = resultList.get(0).getPhotoPath();

                if (selecPhoneTag == 0) {
                    base64Door = Utils.base64Pic(AddFarmActivity.this, path, true);
                    ImageLoadUtil.loadSelectPicCommon(AddFarmActivity.this, path, ivDoor);
                } else {
                    base64BusinessLicense = Utils.base64Pic(AddFarmActivity.this, path, true);
                    ImageLoadUtil.loadSelectPicCommon(AddFarmActivity.this, path, iv_business_license);
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Sheet index 0 is the gallery and index 1 is the camera, following the order of the button
     * titles. The camera needs both permissions. Because && short-circuits, storage is only
     * requested after the camera call returns true, and each source opens only when every
     * requestPermission call returns true.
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
                            case 1:
                                camara_gallery = 1;
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (PermissionUtils.requestPermission(AddFarmActivity.this, permissions[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限") &&
                                        PermissionUtils.requestPermission(AddFarmActivity.this, permissions[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                                }
                                break;
                            case 0:
                                camara_gallery = 2;
                                String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                if (PermissionUtils.requestPermission(AddFarmActivity.this, permission, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                                }
                                break;
                        }
                    }
                }).show();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen posts to the default EventBus when a save succeeds and declares no
        // subscriber methods.
        return false;
    }

    //获取农场的详细数据
    private void getFarmDetail(String farm_id) {
        // Loads the stored farm into editFarmBean, and keeps it in farmOri as the baseline for
        // change checks. The form fields, toolbar and image previews are filled from it too.
        RequestUtils.getFarmDetail(this, user.getToken(), farm_id, new MyObserver<FarmDetailBean>(this) {

            @Override
            public void onSuccess(FarmDetailBean farmDetailBean) {
                // The loaded values seed editFarmBean, so a save sends the stored data unless the
                // form changes it. The photo fields hold server URLs, and the address id is stored
                // as text in three fields.
                String name = farmDetailBean.getName();
                String simpleAddress = farmDetailBean.getSimpleAddress();
                String detailAddress = farmDetailBean.getDetailAddress();
                int simpleAddressId = farmDetailBean.getSimpleAdressId();
                String doorUrl = farmDetailBean.getDoorUrl();
                String licenseUrl = farmDetailBean.getLicenseUrl();
                String typeIds = farmDetailBean.getTypeIds();
                editFarmBean.setName(name);
                editFarmBean.setId(farmDetailBean.getId());
                editFarmBean.setSimpleAddress(simpleAddressId + "");
                editFarmBean.setDetailAddress(detailAddress);
                editFarmBean.setTypeIds(typeIds);
                editFarmBean.setDoorPicture(doorUrl);
                editFarmBean.setLicensePicture(licenseUrl);
                editFarmBean.setSimpleAddressId(simpleAddressId + "");
                editFarmBean.setGroupCode(simpleAddressId + "");
                farmOri = farmDetailBean;
                addressId = simpleAddressId;


                // The toolbar shows the farm name. The setText calls below also trigger the
                // clear-icon watchers.
                initToolbar(farmDetailBean.getName());
                farmName.setText(farmDetailBean.getName());
                address.setText(farmDetailBean.getSimpleAddress());
                AddFarmActivity.this.detailAddress.setText(farmDetailBean.getDetailAddress());
                type.setText(farmDetailBean.getTypeName());
                // selectType is seeded with the stored type, so the type check in checkData passes
                // without reopening the picker.
                selectType.setId(farmDetailBean.getTypeIds());
                selectType.setName(farmDetailBean.getTypeName());


                // The photo fields start as the server URLs, not base64. Equality with
                // farmOri's pictures therefore means the user picked no new image.
                base64Door = farmDetailBean.getDoorUrl();
                base64BusinessLicense = farmDetailBean.getLicenseUrl();

                //设置显示的图片
                ImageLoadUtil.loadSelectPicCommon(AddFarmActivity.this, farmDetailBean.getDoorUrl(), ivDoor);
                ImageLoadUtil.loadSelectPicCommon(AddFarmActivity.this, farmDetailBean.getLicenseUrl(), iv_business_license);

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                CustomImageToast.INSTANCE.phoneToast(AddFarmActivity.this, msg, R.mipmap.login_error);
            }
        });
    }

    /**
     * Cancelling discards a close that is scheduled but has not yet run. The null value then makes
     * any later success callback skip scheduling.
     */
    private final void stopCountTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    public void onRightTitleClickListener() {

    }


    @Override
    protected void onDestroy() {
        // The timer is stopped before the base class tears down, so the event post and finish
        // cannot run against a destroyed screen.
        stopCountTimer();
        super.onDestroy();
    }
}
