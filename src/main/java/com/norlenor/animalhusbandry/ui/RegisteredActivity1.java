/*
 * Collects a registration form of five text fields, a door photo, an optional licence photo, a
 * site type picked from a dialog and animal checkboxes into a RegisterBean, then submits it
 * through RequestUtils.register. Tapping either image records the target slot in selectPictrue and
 * opens an action sheet that offers the gallery or the camera. camara_gallery remembers that
 * choice so the permission callbacks can resume the right flow once access is granted. The
 * GalleryFinal callback loads the picked image into the target ImageView and stores it as base64.
 * initViewsAndEvents must run first, because it creates registerBean and wires every listener.
 */
package com.norlenor.animalhusbandry.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.taldavio.baseadapter.recycleView.BH;
import com.taldavio.baseadapter.recycleView.QuickRcvAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.CarTypeAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.RegisterBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomToast;
import com.norlenor.animalhusbandry.view.ListLineDecoration;

import java.util.ArrayList;
import java.util.List;

public class RegisteredActivity1 extends BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener, CompoundButton.OnCheckedChangeListener {
    private static final int RESULT_SUCESS = 33333;
    private ImageView ivDoor, ivBussinessLicense;
    private static final int RESULT_ERROR = 44444;
    /**
     * Any value other than 0 sends the picked photo to the licence slot, so the value set by the
     * last image tapped decides where a result lands.
     */
    private int selectPictrue; //  0 门头,1营业执照
    private static final int REQUEST_TIAOXINMA_CODE = 555;
    private static final int PS_CAMERA_REQ = 1111;
    private static final int PS_STORAGE_REQ = 2222;
    /**
     * Read by onRequestPermissionsResult after a storage grant to decide whether to chain to the
     * camera permission or open the gallery.
     */
    private int camara_gallery = 0;  //判断是拍照还是打开相册  1拍照  2打开相册
    /**
     * Empty until a door photo is picked, and the register click rejects the form while it is
     * still empty; the licence photo has no such check.
     */
    private String boorBase64 = "";
    private String bussinessLicenseBase64 = "";
    private CheckBox checkPig, checkCattle, checkSheep;
    /**
     * Holds the animal type ids "1" for cattle, "2" for pig and "3" for sheep, in the order the
     * boxes were checked.
     */
    private ArrayList<String> selectAnimalType = new ArrayList<>();
    /**
     * -1 means no site type has been chosen yet; showCarTypeDialog replaces it with 0, 2 or 4.
     */
    private int userType = -1;
    private Button btnRegister;
    private RegisterBean registerBean;
    private EditText etDetailedLocation, etContactNumber, etFarmingLocation, etFarmingName, etPrincipal;
    private TextView tvSelectType;
    /**
     * Prepended to each encoded image before it is stored on registerBean, so the bean holds the
     * prefix followed by the base64 text.
     */
    private String base64Prefis="data:image/png;";

    /**
     * Both non-cancel buttons report to onOtherButtonClick, with index 0 for the gallery and 1 for
     * the camera, because this activity is the listener.
     */
    private void showPicSelect() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消(Cancel)")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * Shared by every gallery and camera launch; the request code it receives is not consulted, so
     * the target slot comes only from selectPictrue at the moment the result arrives.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback
            = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Only the first returned photo is used, which matches the single-pick gallery
                // call.
                String picPath = resultList.get(0).getPhotoPath();
                if (selectPictrue == 0) {                                 //门头
                    ImageLoadUtil.loadSelectPicCommon(RegisteredActivity1.this,picPath, ivDoor);
                    // The encoded text is kept in the field as well as on the bean, because the
                    // register click validates boorBase64 rather than the bean.
                    boorBase64 = Utils.base64Pic(RegisteredActivity1.this, picPath, true);
                    registerBean.setDoorPicture(base64Prefis+boorBase64);
                } else {
                    ImageLoadUtil.loadSelectPicCommon(RegisteredActivity1.this,picPath , ivBussinessLicense);
                    bussinessLicenseBase64 = Utils.base64Pic(RegisteredActivity1.this, picPath, true);
                    registerBean.setLicensePicture(base64Prefis+bussinessLicenseBase64);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * The order of this list fixes the userType mapping in showCarTypeDialog: position 0 gives 0,
     * position 1 gives 2 and position 2 gives 4.
     */
    private List<String> getTypeList() {
        List<String> typeStrings = new ArrayList<>();
        typeStrings.add("养殖场");
        typeStrings.add("屠宰场");
        typeStrings.add("无害化处理厂");

        return typeStrings;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_door:
                selectPictrue = 0;
                showPicSelect();
                break;
            case R.id.iv_business_license:
                selectPictrue = 1;
                showPicSelect();
                break;
            case R.id.btn_register:
                String userNewName = etDetailedLocation.getText().toString().trim();
                String birthday = etContactNumber.getText().toString().trim();
                String sex = etFarmingLocation.getText().toString().trim();
                String phoneNumber = etFarmingName.getText().toString().trim();
                String marriage = etPrincipal.getText().toString().trim();
                // Checks run in field order and stop at the first failure with one toast; after
                // the five text fields come the door photo and the site type, and nothing reaches
                // registerBean until all of them pass.
                if (TextUtils.isEmpty(userNewName)) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "输入联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "输入养殖场地址");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "输入养殖场名称");
                    return;
                }
                if (TextUtils.isEmpty(marriage)) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "输入负责人");
                    return;
                }


                if (TextUtils.isEmpty(boorBase64)) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "请选择大门照片");
                    return;
                }
                if (-1 == userType) {
                    CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "请选择养殖类型");
                    return;
                }
                // The local names differ from their sources: birthday holds the contact number,
                // sex the farming location, phoneNumber the farm name and marriage the principal,
                // and each setter below takes the value from its source field.
                registerBean.setDetailAddress(userNewName);
                registerBean.setMobile(birthday);
                registerBean.setName(phoneNumber);
                registerBean.setSimpleAddress(sex);
                registerBean.setPerson(marriage);
                registerBean.setUserType(userType);

                // Animal types are attached only for the first site type; for the other types
                // setTypeIds is not called here, and an empty checkbox selection is still passed
                // on for type 0.
                if (userType==0){
                    String typeIds=Utils.listToString(selectAnimalType);
                    registerBean.setTypeIds(typeIds);
                }
                // On success a toast is shown; on failure the toast includes the returned message.
                // Neither branch here finishes the activity.
                RequestUtils.register(this, registerBean, new MyObserver<UserDataBean>(this) {
                    @Override
                    public void onSuccess(UserDataBean data) {
                        CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "注册成功");
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        CustomToast.INSTANCE.showToast(RegisteredActivity1.this, "注册失败" + message);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.tv_select_type:
                showCarTypeDialog(getTypeList());
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TIAOXINMA_CODE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.sureIfNotNotifiy(RegisteredActivity1.this, Manifest.permission.ACCESS_FINE_LOCATION,
                            "app需要开启相机权限,是否去设置?", "用户拒绝相机授权");
                }
                break;
            // Once the camera is granted, storage is requested next; if requestPermission returns
            // true the camera opens at once, otherwise the PS_STORAGE_REQ result continues the
            // flow.
            case PS_CAMERA_REQ: //拍照授权回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtils.requestPermission(RegisteredActivity1.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                        GalleryFinal.openCamera(PS_STORAGE_REQ, mOnHanlderResultCallback);
                    }
                } else if (permissions.length > 0) {
                    // An empty result array means the request was cancelled, so no prompt is shown.
                    PermissionUtils.sureIfNotNotifiy(RegisteredActivity1.this, permissions[0],
                            "app需要开启拍照权限,是否去设置?", "用户拒绝拍照授权");
                }
                break;
            case PS_STORAGE_REQ: //设备存储授权回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A value of 1 means storage was needed for the camera, so the camera
                    // permission is checked before opening it; a value of 2 opens the gallery
                    // directly.
                    if (camara_gallery == 1) {
                        if (PermissionUtils.requestPermission(RegisteredActivity1.this, Manifest.permission.CAMERA,
                                PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限")) {
                            GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                        }
                    } else if (camara_gallery == 2) {
                        GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                    }
                } else if (permissions.length > 0) {
                    PermissionUtils.sureIfNotNotifiy(RegisteredActivity1.this, permissions[0],
                            "app需要开启设备存储权限,是否去设置?", "用户拒绝设备存储授权");
                }
                break;
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is the gallery button because setOtherButtonTitles lists it first.
        if (index == 0) {
            camara_gallery = 2;
            if (PermissionUtils.requestPermission(RegisteredActivity1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
            }
        } else {
            camara_gallery = 1;
            // 拍照前需先获得拍照和设备存储权限
            String permissions[] = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The && short-circuits, so if the camera call returns false, storage is not requested
            // here; the PS_CAMERA_REQ handler asks for it later. The camera opens here only when
            // both calls return true.
            if (PermissionUtils.requestPermission(RegisteredActivity1.this, permissions[0], PS_CAMERA_REQ,
                    "权限申请：\n我们需要您开启拍照权限") && PermissionUtils.requestPermission(RegisteredActivity1.this, permissions[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
            }
        }
    }

    @Override
    public void onRightTitleClickListener() {

    }

    /**
     * Inflates type_list into a rounded dialog of 270 by 218, titles it and lists dataSources in a
     * vertical RecyclerView with divider lines.
     */
    private void showCarTypeDialog(List<String> dataSources) {
        View contentView = View.inflate(this, R.layout.type_list, null);
        final AlertDialog dialog = Utils.showCornerDialog(this, contentView, 270f, 218f);
        RecyclerView listView = (RecyclerView) dialog.findViewById(R.id.listView);
        TextView tvTitleCarLabel = (TextView) dialog.findViewById(R.id.tv_title_car_label);
        tvTitleCarLabel.setText("请选择养殖场类型");

        CarTypeAdapter carTypeAdapter = new CarTypeAdapter(this, dataSources);
        listView.setAdapter(carTypeAdapter);
        ListLineDecoration listLineDecoration = new ListLineDecoration(this);

        listView.addItemDecoration(listLineDecoration);
        listView.setLayoutManager(new LinearLayoutManager(this));
        carTypeAdapter.setOnItemClickListener(new QuickRcvAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(BH holder, int position) {
                // A tap maps the position to userType and shows the matching label; for example,
                // tapping the second entry sets userType to 2 and shows the slaughterhouse string.
                // Any position past 1 falls to 4.
                if (position == 0) {
                    userType = 0;
                    tvSelectType.setText(R.string.farming);
                } else if (position == 1) {
                    userType = 2;
                    tvSelectType.setText(R.string.slaughterhouse);
                } else {
                    userType = 4;
                    tvSelectType.setText(R.string.plant);
                }
                // The dialog closes only after a row is tapped, so userType stays at its previous
                // value if it is dismissed another way.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // remove(Object) drops one matching string, so unchecking undoes the add made on check;
        // for example, checking cattle and then pig gives ["1", "2"], and unchecking cattle leaves
        // ["2"].
        switch (compoundButton.getId()) {
            case R.id.cb_cattle:
                if (b) {
                    selectAnimalType.add("1");
                } else {
                    selectAnimalType.remove("1");
                }
                break;
            case R.id.cb_pig:
                if (b) {
                    selectAnimalType.add("2");
                } else {
                    selectAnimalType.remove("2");
                }
                break;
            case R.id.cb_sheep:
                if (b) {
                    selectAnimalType.add("3");
                } else {
                    selectAnimalType.remove("3");
                }
                break;
        }
    }

    /**
     * Every click and check handler dereferences these views and registerBean, which is created at
     * the end of this method.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ivDoor = (ImageView) findViewById(R.id.iv_door);
        ivBussinessLicense = (ImageView) findViewById(R.id.iv_business_license);
        checkPig = (CheckBox) findViewById(R.id.cb_pig);
        checkCattle = (CheckBox) findViewById(R.id.cb_cattle);
        checkSheep = (CheckBox) findViewById(R.id.cb_sheep);
        tvSelectType = (TextView) findViewById(R.id.tv_select_type);
        etDetailedLocation = (EditText) findViewById(R.id.et_detailed_location);
        etContactNumber = (EditText) findViewById(R.id.et_contact_number);
        etFarmingLocation = (EditText) findViewById(R.id.et_farming_location);
        etFarmingName = (EditText) findViewById(R.id.et_farming_name);
        etPrincipal = (EditText) findViewById(R.id.et_principal);
        checkCattle.setOnCheckedChangeListener(this);
        checkPig.setOnCheckedChangeListener(this);
        checkSheep.setOnCheckedChangeListener(this);
        btnRegister = (Button) findViewById(R.id.btn_register);
        ivDoor.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ivBussinessLicense.setOnClickListener(this);
        tvSelectType.setOnClickListener(this);
        registerBean = new RegisterBean();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_registered;
    }


}
