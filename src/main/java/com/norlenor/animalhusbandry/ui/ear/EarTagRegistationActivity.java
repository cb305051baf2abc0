/*
 * Drives the ear-tag registration form: the user picks a farm, breeding house, breed type and
 * vaccines, then enters tag rows pen by pen in a grid of twelve pens per page. The rows being
 * edited live in earBeans, which is shared with EarAdapter. Switching pens in the railing grid
 * files the current rows into lastPlaceLabelPictureEntitiesBean and stores that pen in
 * selectPlaceLabelPictureEntitiesBeans. earSaveBean collects every choice and becomes either the
 * body of RequestUtils.earSave or a draft kept in shared preferences and restored on the next
 * start. Scan and photo results reach the row chosen last through the earBean and position fields.
 */
package com.norlenor.animalhusbandry.ui.ear;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.qqtheme.framework.picker.SinglePicker;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.tool.EarAdapter;
import com.norlenor.animalhusbandry.adapter.tool.RailingAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.ear.AddBreddingHouse;
import com.norlenor.animalhusbandry.bean.ear.BreedingHouse;
import com.norlenor.animalhusbandry.bean.ear.EarBean;
import com.norlenor.animalhusbandry.bean.ear.EarSaveBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.bean.ear.PlaceLabelPictureEntitiesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.dialog.AddFarmDialog;
import com.norlenor.animalhusbandry.dialog.HintDialog;
import com.norlenor.animalhusbandry.dialog.SelectHousesDialog;
import com.norlenor.animalhusbandry.dialog.SelectVaccineDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.SharedPreferencesUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.view.CustomGridLayoutManager;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 耳标登记
 */
public class EarTagRegistationActivity extends BaseActivity implements View.OnClickListener, EarAdapter.OnItemClickListener {
    /**
     * The logged-in user is read once when the activity object is created; its token is sent with
     * every request and placed in the record page route.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();


    private TextView et_farm_select;
    private TextView et_selection_breeding_houses;
    private TextView et_variety_type;
    private ImageView iv_last_page;
    private TextView tv_registation_review;
    private TextView tv_cancel_save;
    private EditText et_age;
    private ImageView iv_next_page;
    private TextView tv_add_label;
    private RecyclerView recycler_add_ear;
    private RecyclerView recycler_railing;
    private EarAdapter earAdapter;
    private List<EarBean> earBeans;
    private List<VaccineBean> vaccineBeans;
    /**
     * Zero-based offset of the first pen on the shown page, kept a multiple of 12; pen ids on the
     * page run from pageShowNumber + 1 to pageShowNumber + 12.
     */
    private int pageShowNumber = 0;//页面显示的始末位置
    /**
     * Index in earBeans of the newest tag row, the one tv_add_label validates before appending
     * another; pen switches, restore and deletes keep it at the last index.
     */
    private int clickNextNumber = 0;//下一个显示的位置
    /**
     * The twelve pen beans for the shown page, rebuilt by refreshFenceList and shown by
     * RailingAdapter.
     */
    private List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntitiesBeans;
    /**
     * The pen whose rows are being edited; its mark list receives earBeans when the user leaves
     * the pen or saves.
     */
    PlaceLabelPictureEntitiesBean lastPlaceLabelPictureEntitiesBean = new PlaceLabelPictureEntitiesBean();
    /**
     * Pens that already hold stored rows, matched by id; saveLastEarBean sets this list as the pen
     * list of earSaveBean.
     */
    private List<PlaceLabelPictureEntitiesBean> selectPlaceLabelPictureEntitiesBeans;
    private boolean isPage = true; //判断是否在当前页切换
    private RailingAdapter railingAdapter;
    private FarmBean selectFarm = new FarmBean();
    /**
     * Slot on the shown page that RailingAdapter is told to start with; only the draft restore
     * moves it from slot 0.
     */
    private int railing = 0;//默认选择第列的圈栏
    private TextView et_vaccination_situation;
    /**
     * Houses of the chosen farm, filled from the house request; addBreddingHouse appends newly
     * created houses here.
     */
    private List<BreedingHouse> breedingHouseList;
    /**
     * Holds the farm, house, type, vaccine and pen choices; it is the body of the registration
     * request and the draft saved on back.
     */
    private EarSaveBean earSaveBean;
    private EditText et_weight;
    /**
     * Last non-empty values typed into the header age and weight fields; addFirstLabel copies them
     * into every new row.
     */
    private String defaultWeight = "", defaultAgeDay = "";
    /**
     * Row and index targeted by the latest scan or photo request, read back when the result
     * arrives.
     */
    private EarBean earBean = new EarBean();
    private int position = 0;
    /**
     * Timer used to close the screen three seconds after a successful registration; task holds the
     * finishing step.
     */
    private Timer mTimer;
    private TimerTask task;
    /**
     * 是否等待提交数据
     */
    private boolean isWaitingTime;
    /**
     * Request codes for camera and storage, passed both to PermissionUtils and to GalleryFinal.
     */
    private static final int PS_CAMERA_REQ = 242;
    private static final int PS_STORAGE_REQ = 241;
    private int camara_gallery = 0; //1是拍照，2是相册

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ear_tag_registation;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {


        // The toolbar shows the registration title with the record page as its right title, which
        // onRightTitleClickListener opens.
        initToolbar(getResources().getString(R.string.ear_tag_registration), getResources().getString(R.string.reigstation_record2), R.color.login_get_sms_code);
        et_farm_select = findViewById(R.id.et_farm_select);
        et_selection_breeding_houses = findViewById(R.id.et_selection_breeding_houses);
        et_variety_type = findViewById(R.id.et_variety_type);
        iv_last_page = findViewById(R.id.iv_last_page);
        tv_registation_review = findViewById(R.id.tv_registation_review);
        tv_cancel_save = findViewById(R.id.tv_cancel_save);
        et_age = findViewById(R.id.et_age);
        et_weight = findViewById(R.id.et_weight);
        iv_next_page = findViewById(R.id.iv_next_page);
        tv_add_label = findViewById(R.id.tv_add_label);
        recycler_add_ear = findViewById(R.id.recycler_add_ear);
        recycler_railing = findViewById(R.id.recycler_railing);
        et_vaccination_situation = findViewById(R.id.et_vaccination_situation);
        et_variety_type.setOnClickListener(this);
        et_selection_breeding_houses.setOnClickListener(this);
        tv_cancel_save.setOnClickListener(this);
        iv_last_page.setOnClickListener(this);
        iv_next_page.setOnClickListener(this);
        tvRightTitle.setOnClickListener(v -> onRightTitleClickListener());
        et_farm_select.setOnClickListener(this);
        tv_add_label.setOnClickListener(this);
        tv_registation_review.setOnClickListener(this);
        et_vaccination_situation.setOnClickListener(this);
        placeLabelPictureEntitiesBeans = new ArrayList<>();
        earBeans = new ArrayList<>();
        vaccineBeans = new ArrayList<>();
        selectPlaceLabelPictureEntitiesBeans = new ArrayList<>();
        earSaveBean = new EarSaveBean();
        // Four columns, so the twelve pens of a page show as three rows of four.
        recycler_railing.setLayoutManager(new GridLayoutManager(this, 4));
        // Registered before the adapter is set; the height is fixed once after the first layout
        // pass.
        setRailingAdapterRow();
        // Builds the starting blank row and makes pen 1 the current pen before a draft may replace
        // them.
        initDefaultData();
        recycler_railing.addItemDecoration(new RecycleViewDivider(
                this, 0, 1, getResources().getColor(R.color.white)));
        recycler_add_ear.setLayoutManager(new CustomGridLayoutManager(this));
        // Fills the first page, pens 1 to 12, so the restore below can index into it.
        refreshFenceList();
        // The preferences helper is initialised before the static read, as it is before each
        // static save.
        SharedPreferencesUtil.getInstance(this);
        //获取本地保存的记录
        EarSaveBean earSaveBean1 = (EarSaveBean) SharedPreferencesUtil.getBeanFromSp(this, "save_ear_list", "save_ear_list");
        if (earSaveBean1 != null) {
            earSaveBean = earSaveBean1;
            et_farm_select.setText(earSaveBean.getFarmName());
            selectFarm.setId(earSaveBean.getFarmId());
            et_selection_breeding_houses.setText(earSaveBean.getHouseName());
            et_vaccination_situation.setText(earSaveBean.getVaccineNames());
            et_variety_type.setText(earSaveBean.getTypeConfName());
            selectPlaceLabelPictureEntitiesBeans = earSaveBean.getPlaceLabelPictureEntities();
            // The last stored pen becomes the current pen; the list is non-empty because
            // saveLastEarBean adds the current pen whenever the stored list is empty.
            lastPlaceLabelPictureEntitiesBean.setColumnName(selectPlaceLabelPictureEntitiesBeans.get(selectPlaceLabelPictureEntitiesBeans.size() - 1).getColumnName());
            lastPlaceLabelPictureEntitiesBean.setId(selectPlaceLabelPictureEntitiesBeans.get(selectPlaceLabelPictureEntitiesBeans.size() - 1).getId());
            List<EarBean> earBeans = selectPlaceLabelPictureEntitiesBeans.get(selectPlaceLabelPictureEntitiesBeans.size() - 1).getMarkList();
            lastPlaceLabelPictureEntitiesBean.setMarkList(earBeans);
            // The restored pen's mark list and earBeans are the same list object, so row edits
            // update the pen directly.
            this.earBeans = earBeans;
            lastPlaceLabelPictureEntitiesBean.setClick(true);
            // Pen ids start at 1 and each page lists 12 ids in order, so the page holding the pen
            // is shown and id - 1 - pageShowNumber is its slot on that page. This lets the restored
            // pen show as selected and become the default column for the adapter.
            int id = lastPlaceLabelPictureEntitiesBean.getId() - 1;
            // Worked case: pen id 15 gives id 14, pageShowNumber 14 / 12 * 12 = 12, the page lists
            // pens 13 to 24, and id becomes 14 - 12 = 2, the slot of pen 15.
            pageShowNumber = id / 12 * 12;
            refreshFenceList();
            id -= pageShowNumber;
            // The restored pen bean replaces the freshly built one in its slot, so the grid shows
            // its stored rows and selected flag.
            placeLabelPictureEntitiesBeans.set(id, lastPlaceLabelPictureEntitiesBean);
            railing = id;
            // The newest tag row is the last row of the restored pen, as after a pen switch.
            clickNextNumber = earBeans.size() - 1;
        }
        // The adapter is created after the restore so it receives whichever row list is current.
        earAdapter = new EarAdapter(this, earBeans);
        // isPage is already false here because refreshFenceList has run.
        railingAdapter = new RailingAdapter(this, railing, placeLabelPictureEntitiesBeans, isPage);
        recycler_add_ear.setAdapter(earAdapter);
        recycler_railing.setAdapter(railingAdapter);
        earAdapter.setOnItemClickListener(this);
        // Both header watchers are attached after earAdapter exists, since each change refreshes
        // it.
        checkAgeAndWeight(et_age, false);
        checkAgeAndWeight(et_weight, true);
        // The task calls finish from the Timer's own thread; only a successful registration
        // schedules it.
        mTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };
        //圈栏点击切换事件
        railingAdapter.setOnItemClickListener(new RailingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlaceLabelPictureEntitiesBean bean, int position) {
                // Looks up two pens in the stored list by id: the clicked pen (is2, its stored
                // copy) and the current pen (is1, its index).
                PlaceLabelPictureEntitiesBean placeLabelPictureEntitiesBean2 = new PlaceLabelPictureEntitiesBean();
                int posititon1 = 0;
                boolean is1 = false, is2 = false;
                for (PlaceLabelPictureEntitiesBean placeLabelPictureEntitiesBean : selectPlaceLabelPictureEntitiesBeans) {
                    if (placeLabelPictureEntitiesBean.getId() == bean.getId()) {
                        placeLabelPictureEntitiesBean2 = placeLabelPictureEntitiesBean;
                        is2 = true;
                    }
                    if (placeLabelPictureEntitiesBean.getId() == lastPlaceLabelPictureEntitiesBean.getId()) {
                        posititon1 = selectPlaceLabelPictureEntitiesBeans.indexOf(placeLabelPictureEntitiesBean);
                        is1 = true;
                    }
                }
                // A copy of the rows is kept because earBeans is cleared below and must not take
                // the stored pen's rows with it.
                List<EarBean> oldEarBeans = new ArrayList<>();
                oldEarBeans.addAll(earBeans);
                String defaultEarNumber = earBeans.get(0).getLabelNumber();
                // A pen holding one row without a tag number is not filed away; its rows are just
                // cleared.
                if (earBeans.size() == 1 && TextTools.isEmpty(defaultEarNumber)) {
                    //不处理
                    earBeans.clear();
                } else {
                    //新增
                    lastPlaceLabelPictureEntitiesBean.setMarkList(null);
                    // The current pen gets the copied rows and replaces its stored entry, or is
                    // appended when it was not stored yet.
                    lastPlaceLabelPictureEntitiesBean.setMarkList(oldEarBeans);
                    earBeans.clear();
                    if (is1) {
                        selectPlaceLabelPictureEntitiesBeans.set(posititon1, lastPlaceLabelPictureEntitiesBean);
                    } else {
                        selectPlaceLabelPictureEntitiesBeans.add(lastPlaceLabelPictureEntitiesBean);
                    }
                }
                // Picks the stored copy of the clicked pen when one exists, so its earlier rows
                // come back; otherwise the page bean is used as is.
                if (is2) {
                    lastPlaceLabelPictureEntitiesBean = placeLabelPictureEntitiesBean2;
                } else {
                    lastPlaceLabelPictureEntitiesBean = bean;
                }
                List<EarBean> earBeans = lastPlaceLabelPictureEntitiesBean.getMarkList();
                // earBeans is refilled in place rather than reassigned, so the list handed to
                // EarAdapter stays the one shown.
                EarTagRegistationActivity.this.earBeans.addAll(earBeans);
                if (EarTagRegistationActivity.this.earBeans.size() == 0) {
                    // An empty pen gets one blank row carrying the default age and weight.
                    addFirstLabel();
                }
                // The new tag row index points at the last row of the list, which now belongs to
                // a different pen.
                clickNextNumber = EarTagRegistationActivity.this.earBeans.size() - 1;
                earAdapter.notifyDataSetChanged();
                railingAdapter.notifyDataSetChanged();
            }
        });
        recycler_add_ear.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                // 取消 ViewHolder 的焦点，否则 EditText 还是会有焦点
                View focusedView = holder.itemView;
                if (focusedView.hasFocus()) {
                    focusedView.clearFocus();
                    // 隐藏软键盘
                    if (focusedView instanceof EditText) {
                        InputMethodManager imm = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    /**
     * 初始化默认数据，页面一开始显示的是第一笔的数据
     */
    private void initDefaultData() {
        // The row list is also set as the current pen's mark list, so both refer to one list
        // object from the start.
        EarBean earBean = new EarBean();
        earBeans.add(earBean);
        lastPlaceLabelPictureEntitiesBean.setMarkList(earBeans);
        // Pen 1 on page 1 is the default current pen, matching slot 0 given to RailingAdapter.
        lastPlaceLabelPictureEntitiesBean.setColumnName("1号栏");
        lastPlaceLabelPictureEntitiesBean.setId(1);
    }

    /**
     * 添加耳标
     */
    private void addFirstLabel() {
        // New rows take the header defaults only when those were typed; otherwise age and weight
        // stay unset and must be filled per row.
        EarBean earBean2 = new EarBean();
        if (!TextTools.isEmpty(defaultAgeDay)) {
            earBean2.setAgeDays(defaultAgeDay);
        }
        if (!TextTools.isEmpty(defaultWeight)) {
            earBean2.setWeight(defaultWeight);
        }
        earBeans.add(earBean2);
    }

    /***
     * 刷新圈栏数据
     */
    private void refreshFenceList() {
        placeLabelPictureEntitiesBeans.clear();
        // The counter is raised before use, so ids start at pageShowNumber + 1; with
        // pageShowNumber 12 the page holds pens 13 to 24, named "13号栏" to "24号栏".
        int i = pageShowNumber;
        while (i < pageShowNumber + 12) {
            PlaceLabelPictureEntitiesBean bean = new PlaceLabelPictureEntitiesBean();
            i++;
            bean.setId(i);
            bean.setColumnName(i + "号栏");
            // New beans are built on every call, so a page shown again gets fresh pen beans.
            placeLabelPictureEntitiesBeans.add(bean);
        }
        isPage = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                // Leaves at once when nothing was entered: no stored pen and just one row without
                // a tag number.
                if (selectPlaceLabelPictureEntitiesBeans.size() == 0 && earBeans.size() == 1 && TextTools.isEmpty(earBeans.get(0).getLabelNumber())) {
                    finish();
                } else {
                    HintDialog hintDialog = new HintDialog(this, R.style.MyDialog, getString(R.string.is_save));
                    hintDialog.show();
                    hintDialog.setOnItemClickListener(new HintDialog.onItemClickListener() {
                        @Override
                        public void onHintConfirmClick() {//保存
                            // Folds the current rows into earSaveBean before it is written, so the
                            // draft holds every pen; the check result is ignored here, so an
                            // incomplete draft is still saved.
                            saveLastEarBean();
                            //保存本地
                            SharedPreferencesUtil.getInstance(EarTagRegistationActivity.this);
                            SharedPreferencesUtil.saveBean2Sp(EarTagRegistationActivity.this, earSaveBean, "save_ear_list", "save_ear_list");
                            CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, getResources().getString(R.string.save_successful), R.mipmap.login_right);
                            finish();
                        }
                    });
                }
                break;
            case R.id.et_farm_select://选择农场
                // House, vaccine and type depend on the farm, so their texts are cleared;
                // isCheckData reads these texts, which forces a new pick before submitting.
                et_selection_breeding_houses.setText("");
                et_vaccination_situation.setText("");
                et_variety_type.setText("");
                RequestUtils.getFramList(this, user.getToken(), new MyObserver<List<FarmBean>>(this) {
                    @Override
                    public void onSuccess(List<FarmBean> result) {
                        // A null list and a single farm without an id both count as no farm
                        // available.
                        if (result == null) {
                            CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, getResources().getString(R.string.no_farm_list), R.mipmap.login_error);
                            return;
                        }
                        // One farm is chosen directly, including its group code, without a picker.
                        if (result.size() == 1) {
                            FarmBean farmBean = result.get(0);
                            if (TextTools.isEmpty(farmBean.getId())) {
                                CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, getResources().getString(R.string.no_farm_list), R.mipmap.login_error);
                                return;
                            }
                            selectFarm = farmBean;
                            et_farm_select.setText(farmBean.getName());
                            earSaveBean.setFarmId(farmBean.getId());
                            earSaveBean.setFarmName(farmBean.getName());
                            earSaveBean.setGroupCode(farmBean.getGroupCode());
                        } else {
                            // With more than one farm, every farm goes to the picker.
                            selectFarm(result);
                        }
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable, String message) {
                        CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, message, R.mipmap.login_error);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.et_selection_breeding_houses://选择养殖舍
                // Houses are fetched for the id in selectFarm, so a farm must be chosen first.
                if (TextTools.isEmpty(et_farm_select.getText().toString().trim())) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.farm_selection_int), R.mipmap.login_error);
                    return;
                }
                et_vaccination_situation.setText("");
                et_variety_type.setText("");
                RequestUtils.getBreedingHouse(this, selectFarm.getId(), user.getToken(), new MyObserver<List<BreedingHouse>>(this) {
                    @Override
                    public void onSuccess(List<BreedingHouse> result) {
                        // A copy of the server list is kept so that created houses can be
                        // appended.
                        breedingHouseList = new ArrayList<>();
                        breedingHouseList.addAll(result);
                        selectHouses(result);
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable, String message) {
                        CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, message, R.mipmap.login_error);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.et_vaccination_situation://疫苗接种情况
                RequestUtils.getVaccineList(this, user.getToken(), new MyObserver<List<VaccineBean>>(this) {
                    @Override
                    public void onSuccess(List<VaccineBean> result) {
                        // A single vaccine is chosen without a dialog and its id is stored as
                        // text.
                        if (result.size() == 1) {
                            VaccineBean vaccineBean = result.get(0);
                            et_vaccination_situation.setText(vaccineBean.getName());
                            earSaveBean.setVaccineIds(String.valueOf(vaccineBean.getId()));
                            earSaveBean.setVaccineNames(vaccineBean.getName());
                        } else {
                            // When vaccines were picked before, the stored list with its checked
                            // flags replaces the fresh one, so earlier choices show again; result
                            // stays a separate list object from vaccineBeans.
                            if (vaccineBeans.size() != 0) {
                                result.clear();
                                result.addAll(vaccineBeans);
                                selectVaccine(result);
                            } else {
                                selectVaccine(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable, String message) {
                        CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, message, R.mipmap.login_error);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.et_variety_type://品种类型
                if (TextTools.isEmpty(et_farm_select.getText().toString().trim())) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.farm_selection_int), R.mipmap.login_error);
                    return;
                }
                et_vaccination_situation.setText("");
                RequestUtils.getTypeConfigsByFarmid(this, selectFarm.getId(), user.getToken(), new MyObserver<List<List<TypeBean>>>(this) {
                    @Override
                    public void onSuccess(List<List<TypeBean>> result) {
                        List<TypeBean> typeBeans1 = new ArrayList<>();
                        // The server returns groups of types, which are flattened into one list;
                        // for example [[A, B], [C]] becomes [A, B, C].
                        for (List<TypeBean> typeBeans : result) {
                            typeBeans1.addAll(typeBeans);
                        }
                        if (typeBeans1.size() == 1) {
                            TypeBean typeBean = typeBeans1.get(0);
                            et_variety_type.setText(typeBean.getName());
                            earSaveBean.setTypeConfId(typeBean.getId());
                            earSaveBean.setTypeConfName(typeBean.getName());
                        } else {
                            selectType(typeBeans1);
                        }
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable, String message) {
                        CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, message, R.mipmap.login_error);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                });
                break;
            case R.id.iv_last_page: //圈栏上一页
                // Moves back only when the last pen on the page has an id above 12, so
                // pageShowNumber never drops below 0; pens 13 to 24 go back to 1 to 12.
                if ((placeLabelPictureEntitiesBeans.get(placeLabelPictureEntitiesBeans.size() - 1).getId()) > 12) {
                    pageShowNumber -= 12;
                    refreshFenceList();
                    railingAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_next_page: //圈栏下一页
                // Paging forward has no upper limit; each step shows the next twelve pen ids.
                pageShowNumber += 12;
                refreshFenceList();
                railingAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_label: //添加标签
                // Only the newest row is checked: it needs a tag number and both age and weight
                // before another row is appended.
                EarBean earBean = earBeans.get(clickNextNumber);
                String earNumber = earBean.getLabelNumber();
                String weightStr = earBean.getWeight();
                String ageStr = earBean.getAgeDays();
                if (TextTools.isEmpty(earNumber)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.please_input_ear), R.mipmap.login_error);
                    return;
                }
                if (TextTools.isEmpty(ageStr) || TextTools.isEmpty(weightStr)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.please_weight), R.mipmap.login_error);
                    return;
                }
                // The new row becomes the newest; for example, with rows 0 to 2 and index 2, a
                // fourth row is added and the index moves to 3.
                addFirstLabel();
                earAdapter.notifyDataSetChanged();
                clickNextNumber++;
                break;
            case R.id.tv_cancel_save: //清空所有的数据
                HintDialog hintDialog = new HintDialog(this, R.style.MyDialog, getString(R.string.clean_hint));
                hintDialog.show();
                hintDialog.setOnItemClickListener(new HintDialog.onItemClickListener() {
                    @Override
                    public void onHintConfirmClick() {
                        //清空所有的数据
                        if (selectPlaceLabelPictureEntitiesBeans != null) {
                            selectPlaceLabelPictureEntitiesBeans.clear();
                        }
                        // The fresh pen bean must exist before initDefaultData, which writes pen 1
                        // and the new blank row into it.
                        lastPlaceLabelPictureEntitiesBean = new PlaceLabelPictureEntitiesBean();
                        earSaveBean = new EarSaveBean();
                        // Emptied so the next vaccine dialog uses the server list without earlier
                        // checked flags.
                        vaccineBeans.clear();
                        if (placeLabelPictureEntitiesBeans != null) {
                            placeLabelPictureEntitiesBeans.clear();
                        }
                        if (breedingHouseList != null) {
                            breedingHouseList.clear();
                        }
                        earBeans.clear();
                        initDefaultData();
                        clickNextNumber = 0;
                        earAdapter.notifyDataSetChanged();
                        et_age.setText("");
                        et_weight.setText("");
                        et_farm_select.setText("");
                        et_selection_breeding_houses.setText("");
                        et_vaccination_situation.setText("");
                        et_variety_type.setText("");
                        pageShowNumber = 0;
                        refreshFenceList();
                        railingAdapter.notifyDataSetChanged();
                        // The stored draft is removed too, so the next start begins empty.
                        SharedPreferencesUtil.clearBean(EarTagRegistationActivity.this, "save_ear_list", "save_ear_list");
                    }
                });
                break;
            case R.id.tv_registation_review: //登记耳标
                // Ignores taps while a request is pending or after success, when the screen is
                // about to close.
                if (isWaitingTime) return;
                // Logged before saveLastEarBean updates the pen list, so it shows the payload as
                // it stood before this tap.
                Log.d("手动上传的数据-->  ", "" + new Gson().toJson(earSaveBean));
                // Runs before the field check so earSaveBean receives the current pen even when
                // the check fails; both checks run and each may show toasts.
                boolean isEarEmtty = saveLastEarBean();
                if (!isCheckData() || isEarEmtty) break;
                // Set before the request and cleared only on failure, so a second tap can neither
                // send again nor schedule the task a second time, which a Timer rejects for a task
                // already scheduled.
                isWaitingTime = true;
                RequestUtils.earSave(this, user.getToken(), earSaveBean, new MyObserver<List<VaccineBean>>(this) {
                    @Override
                    public void onSuccess(List<VaccineBean> result) {
                        CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, getResources().getString(R.string.registed_success), R.mipmap.login_right);
                        earAdapter.cleanData();
                        SharedPreferencesUtil.clearBean(EarTagRegistationActivity.this, "save_ear_list", "save_ear_list");
                        // The screen closes three seconds after success, leaving the success toast
                        // visible.
                        mTimer.schedule(task, 3000);
                    }

                    @Override
                    public void onFailure(int i, Throwable throwable, String message) {
                        isWaitingTime = false;
                        // Server text is shown only when it is non-empty and shorter than 50
                        // characters; a 120-character message gives the generic failure text
                        // instead.
                        if (!TextTools.isEmpty(message) && message.length() < 50) {
                            CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, message, R.mipmap.login_error);
                        } else {
                            CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, getResources().getString(R.string.registed_failed), R.mipmap.login_error);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }
                });
                break;
            case R.id.tv_sub_title:
                //登记耳标记录
                String jurl = "labelRegistration?token=" + user.getToken();
                Intent intent = new Intent();
                intent.setClass(EarTagRegistationActivity.this, WebView2Activity.class);
                intent.putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#" + jurl);
                intent.putExtra("webview_title", "登记记录");
                intent.putExtra("IS_SHOW_SUB_URL", false);
                startActivity(intent);
                break;
        }
    }


    /***
     * 保存最后一笔的耳标内容
     */
    private boolean saveLastEarBean() {
        boolean isEarEmtty = false;
        lastPlaceLabelPictureEntitiesBean.getMarkList();
        // The current pen is added once, keyed by id; after a switch an untouched pen is left out.
        // The selected list is then set as the pen list of earSaveBean in every case.
        lastPlaceLabelPictureEntitiesBean.setMarkList(earBeans);
        // Rows are validated only when no pen has been stored yet, that is, when the user never
        // switched pens; then the first row needs a tag number, age and weight, and each missing
        // part shows its own toast.
        if (selectPlaceLabelPictureEntitiesBeans.size() == 0) { //该笔没有进行切换
            EarBean earBean1 = earBeans.get(0);
            String labelNumber = earBean1.getLabelNumber();
            String weight = earBean1.getWeight();
            String ageDays = earBean1.getAgeDays();
            if (TextTools.isEmpty(labelNumber)) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.please_input_ear), R.mipmap.login_error);
                isEarEmtty = true;
            }
            if (TextTools.isEmpty(ageDays) || TextTools.isEmpty(weight)) {
                CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.please_weight), R.mipmap.login_error);
                isEarEmtty = true;
            }
        }
        boolean isHaveData = false;
        for (PlaceLabelPictureEntitiesBean placeLabelPictureEntitiesBean : selectPlaceLabelPictureEntitiesBeans) {
            if (placeLabelPictureEntitiesBean.getId() == lastPlaceLabelPictureEntitiesBean.getId()) {
                isHaveData = true;
                break;
            }
        }
        // Example: after pens 1 and 2 were filled, switching to pen 3 and saving without typing
        // leaves pen 3 with one blank row and a non-empty stored list, so pen 3 is not added.
        if (!isHaveData && (selectPlaceLabelPictureEntitiesBeans.size() == 0 || earBeans.size() > 1 || !TextTools.isEmpty(earBeans.get(0).getLabelNumber()))) {
            selectPlaceLabelPictureEntitiesBeans.add(lastPlaceLabelPictureEntitiesBean);
        }
        earSaveBean.setPlaceLabelPictureEntities(selectPlaceLabelPictureEntitiesBeans);
        // True means the first row of an unswitched entry is incomplete; the registration path
        // then skips the request.
        return isEarEmtty;
    }

    /**
     * 校验必填项，全部已填写时返回 true
     */
    private boolean isCheckData() {
        // Every empty field shows its own toast instead of stopping at the first one, and the
        // result is false if any field is empty.
        boolean isDataComplete = true;
        if (TextTools.isEmpty(et_farm_select.getText().toString().trim())) {
            CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.farm_selection_int), R.mipmap.login_error);
            isDataComplete = false;
        }
        if (TextTools.isEmpty(et_selection_breeding_houses.getText().toString().trim())) {
            CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.selection_breeding_houses_hint), R.mipmap.login_error);
            isDataComplete = false;
        }
        if (TextTools.isEmpty(et_variety_type.getText().toString().trim())) {
            CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.variety_type_hint), R.mipmap.login_error);
            isDataComplete = false;
        }
        if (TextTools.isEmpty(et_vaccination_situation.getText().toString().trim())) {
            CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.vaccination_situation_hint), R.mipmap.login_error);
            isDataComplete = false;
        }
        return isDataComplete;
    }

    /**
     * 选择农场
     */
    private void selectFarm(List<FarmBean> farmBeans) {
        // The first farm is applied before the picker opens, so dismissing the picker keeps that
        // farm; the group code is set only through the picker callback.
        if (farmBeans.size() != 0) {
            et_farm_select.setText(farmBeans.get(0).getName());
            earSaveBean.setFarmId(farmBeans.get(0).getId());
            earSaveBean.setFarmName(farmBeans.get(0).getName());
            selectFarm = farmBeans.get(0);
        }
        SinglePicker picker = new SinglePicker(this, farmBeans);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        // The picker height is four tenths of the display height, with the division by 10 done
        // first in integers; for example, 1920 px gives 192 * 4 = 768 px.
        picker.setHeight(getWindowManager().getDefaultDisplay().getHeight() / 10 * 4);
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<FarmBean>() {
            @Override
            public void onItemPicked(int index, FarmBean item) {
                if (item != null) {
                    et_farm_select.setText(item.getName());
                    earSaveBean.setFarmId(item.getId());
                    earSaveBean.setFarmName(item.getName());
                    selectFarm = item;
                    earSaveBean.setGroupCode(item.getGroupCode());
                }
            }
        });
        picker.show();
    }

    /**
     * 选择养殖舍
     */
    private void selectHouses(List<BreedingHouse> breedingHouses) {
        // The house dialog spans the display width, takes 40 percent of its height and sits at the
        // bottom.
        SelectHousesDialog selectHousesDialog = new SelectHousesDialog(EarTagRegistationActivity.this, breedingHouses, R.style.addressDialog);
        selectHousesDialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = selectHousesDialog.getWindow().getAttributes();
        p.width = d.getWidth();//屏幕宽度
        p.height = (int) (d.getHeight() * 0.4);//高度
        selectHousesDialog.getWindow().setAttributes(p);
        selectHousesDialog.getWindow().setGravity(Gravity.BOTTOM);
        selectHousesDialog.setOnItemClickListener(new SelectHousesDialog.onItemClickListener() {
            @Override
            public void onConfirm(BreedingHouse breedingHouse) {
                if (breedingHouse != null) {
                    et_selection_breeding_houses.setText(breedingHouse.getPlaceName());
                    // The house id arrives as text and is parsed to a long for the request.
                    earSaveBean.setHouseId(Long.parseLong(breedingHouse.getId()));
                    earSaveBean.setHouseName(breedingHouse.getPlaceName());
                }
            }

            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onAddHouses() {
                // Creating a house opens a second dialog; its name goes to addBreddingHouse
                // together with both dialogs so that each can be updated.
                AddFarmDialog addFarmDialog = new AddFarmDialog(EarTagRegistationActivity.this, R.style.addressDialog);
                addFarmDialog.show();
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = addFarmDialog.getWindow().getAttributes();
                p.width = d.getWidth();
                addFarmDialog.getWindow().setAttributes(p);
                addFarmDialog.getWindow().setGravity(Gravity.BOTTOM);
                addFarmDialog.setOnItemClickListener(new AddFarmDialog.onItemClickListener() {
                    @Override
                    public void onAddName(String name) {
                        addBreddingHouse(name, selectHousesDialog, addFarmDialog);
                    }
                });
            }
        });
    }

    /**
     * 新增养殖舍
     */
    private void addBreddingHouse(String placeName, SelectHousesDialog selectHousesDialog, AddFarmDialog addFarmDialog) {
        AddBreddingHouse addBreddingHouse = new AddBreddingHouse();
        // The new house belongs to the farm chosen last, whose id is parsed to a long.
        addBreddingHouse.setFarmId(Long.parseLong(selectFarm.getId()));
        addBreddingHouse.setPlaceName(placeName);
        RequestUtils.addAnimalFarmPlace(this, user.getToken(), addBreddingHouse, new MyObserver<BreedingHouse>(this) {
            @Override
            public void onSuccess(BreedingHouse result) {
                // Only the name and id from the server's answer are copied into a new house, which
                // is appended and passed to the open dialog as a one-item list; the name dialog
                // closes only on success.
                BreedingHouse breedingHouse = new BreedingHouse();
                breedingHouse.setPlaceName(result.getPlaceName());
                breedingHouse.setId(result.getId());
                breedingHouseList.add(breedingHouse);
                selectHousesDialog.refreshData(Collections.singletonList(breedingHouse));
                addFarmDialog.dismiss();
            }

            @Override
            public void onFailure(int i, Throwable throwable, String message) {
                CustomImageToast.INSTANCE.phoneToast(EarTagRegistationActivity.this, message, R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    /**
     * 选择养殖种类
     */
    private void selectType(List<TypeBean> typeBeans) {
        // As with farms, the first type is applied before the picker opens; unlike the farm
        // picker, no height is set.
        if (typeBeans.size() != 0) {
            et_variety_type.setText(typeBeans.get(0).getName());
            earSaveBean.setTypeConfId(typeBeans.get(0).getId());
            earSaveBean.setTypeConfName(typeBeans.get(0).getName());
        }
        SinglePicker picker = new SinglePicker(this, typeBeans);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<TypeBean>() {
            @Override
            public void onItemPicked(int index, TypeBean item) {
                if (item != null) {
                    et_variety_type.setText(item.getName());
                    earSaveBean.setTypeConfId(item.getId());
                    earSaveBean.setTypeConfName(item.getName());
                }
            }
        });
        picker.show();
    }

    /**
     * 疫苗列表
     */
    private void selectVaccine(List<VaccineBean> data) {
        SelectVaccineDialog selectHousesDialog = new SelectVaccineDialog(this, data, R.style.addressDialog);
        selectHousesDialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = selectHousesDialog.getWindow().getAttributes();
        p.width = d.getWidth();//屏幕宽度
        p.height = (int) (d.getHeight() * 0.4);//高度
        selectHousesDialog.getWindow().setAttributes(p);
        selectHousesDialog.getWindow().setGravity(Gravity.BOTTOM);
        selectHousesDialog.setOnItemClickListener(new SelectVaccineDialog.onItemClickListener() {
            @Override
            public void onConfirm() {
                // stringBuffer collects names and stringBuffer1 collects ids; the first pass
                // counts the checked vaccines so the second pass knows where to stop adding
                // commas.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                int num = 0;
                int num1 = 0;
                for (VaccineBean vaccineBean : data) {
                    if (vaccineBean.isOnClick()) {
                        num1++;
                    }
                }
                for (VaccineBean vaccineBean : data) {
                    if (vaccineBean.isOnClick()) {
                        stringBuffer.append(vaccineBean.getName());
                        stringBuffer1.append(vaccineBean.getId());
                        // Example: with ids 4 and 9 checked out of three vaccines, num1 is 2, ids
                        // become "4,9" and names are joined the same way; with none checked both
                        // strings are empty and isCheckData later rejects the empty text.
                        if (++num != num1) {
                            stringBuffer1.append(",");
                            stringBuffer.append(",");
                        }
                    }
                }
                // The whole list with its checked flags is kept for the next dialog; data is a
                // different list object from vaccineBeans, so clearing vaccineBeans leaves data
                // intact.
                vaccineBeans.clear();
                vaccineBeans.addAll(data);
                String name = stringBuffer.toString();
                String id = stringBuffer1.toString();
                et_vaccination_situation.setText(name);
                earSaveBean.setVaccineIds(id);
                earSaveBean.setVaccineNames(name);
            }

            @Override
            public void onItemClick(View view) {
            }
        });
    }

    /**
     * The four text callbacks write straight into the row at the adapter position, so earBeans
     * holds what the user typed; position must be a valid index into earBeans.
     */
    @Override
    public void onEarAgeEtChange(int position, String content) {
        EarBean earBean = earBeans.get(position);
        earBean.setAgeDays(content);
    }

    @Override
    public void onEarEtChange(int position, String content) {
        EarBean earBean = earBeans.get(position);
        earBean.setLabelNumber(content);
    }

    @Override
    public void onWeightEtChange(int position, String content) {
        EarBean earBean = earBeans.get(position);
        earBean.setWeight(content);
    }

    @Override
    public void onEarOldEtChange(int position, String content) {
        EarBean earBean = earBeans.get(position);
        earBean.setOldLabelNumber(content);
    }


    @Override
    public void onScanClick(int position) {
        // Remembers the row before scanning, since the result arrives later as an event and must
        // go to this row.
        earBean = earBeans.get(position);
        this.position = position;
        ScanUtil.scan(this);
    }

    @Override
    public void onSelectPhone(int position) {
        // The row is remembered after the chooser opens; the photo callback arrives later and uses
        // it.
        showPicSelect();
        earBean = earBeans.get(position);
        this.position = position;
    }

    @Override
    public void onDeleteData(int position) {
        // The last row is replaced by a blank row instead of removed, so earBeans never becomes
        // empty and get(0) and get(clickNextNumber) keep a row to read.
        if (earBeans.size() == 1) {
            EarBean bean = new EarBean();
            earBeans.set(0, bean);
        } else {
            earBeans.remove(position);
            // Example: with three rows and index 2, deleting any row leaves two rows and index 1,
            // still the last row.
            clickNextNumber--;
        }
        earAdapter.notifyDataSetChanged();
    }

    /**
     * 设置圈栏的RecycleView的高度
     */
    private void setRailingAdapterRow() {
        recycler_railing.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams linearParams = recycler_railing.getLayoutParams(); //取圈栏列表当前的布局参数
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first call so the height is set once; the
                    // older method name is needed before API 16.
                    recycler_railing.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    recycler_railing.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                WindowManager manager = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);
                // The height is a third of the display width for the three rows of pens; for
                // example, a width of 1080 px gives 360 px.
                int height = manager.getDefaultDisplay().getWidth() / 3;
                if (recycler_railing.getHeight() < height && recycler_railing.getHeight() > manager.getDefaultDisplay().getWidth() / 3) {
                    linearParams.height = recycler_railing.getHeight();
                } else {
                    linearParams.height = height;
                }
                recycler_railing.setLayoutParams(linearParams);
            }
        });
    }

    /**
     * 修改的体重和日龄
     */
    private void checkAgeAndWeight(EditText et_age, boolean isWeight) {
        // Used for both header fields; isWeight selects whether the text goes to weight or to age
        // days.
        et_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // Empty text is ignored, so clearing the field keeps the last default and the row
                // values.
                if (!TextTools.isEmpty(str)) {
                    // Every row in the current pen's list takes the new value, while rows of pens
                    // filed away earlier keep theirs; the adapter is refreshed once per row.
                    for (EarBean earBean : earBeans) {
                        if (isWeight) {
                            earBean.setWeight(str);
                        } else {
                            earBean.setAgeDays(str);
                        }
                        earAdapter.notifyDataSetChanged();
                    }
                    // The value also becomes the default for rows added later through
                    // addFirstLabel.
                    if (isWeight) {
                        defaultWeight = str;
                    } else {
                        defaultAgeDay = str;
                    }
                }
            }
        });
    }

    /***
     * 选择照片来源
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
                        // Index 0 is the gallery and 1 is the camera, following the order of the
                        // button titles.
                        switch (index) {
                            case 0://gallery
                                camara_gallery = 2;
                                // The gallery opens only when requestPermission returns true for
                                // storage.
                                if (PermissionUtils.requestPermission(EarTagRegistationActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                                }
                                break;
                            case 1://camera
                                camara_gallery = 1;
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                // Both permission calls must return true; with &&, storage is
                                // requested only after the camera call has returned true.
                                if (PermissionUtils.requestPermission(EarTagRegistationActivity.this,
                                        permissions[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限") &&
                                        PermissionUtils.requestPermission(EarTagRegistationActivity.this,
                                                permissions[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // The first photo is stored on the remembered row both as a path and as base64 data
            // from Utils.base64Pic, and only that row is redrawn.
            if (resultList != null) {
                String path = resultList.get(0).getPhotoPath();
                earBean.setBase64ImgData(Utils.base64Pic(EarTagRegistationActivity.this, path, true));
                earBean.setImage(path);
                earAdapter.notifyItemChanged(position);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // As a sticky subscriber, this method also receives the latest sticky MessageEvent when it
        // is registered; the data is cast to String before the code is checked, so every event it
        // receives must carry a String or null.
        int code = messageEvent.getEventCode();
        String content = (String) messageEvent.getData();
        switch (code) {
            case ScanUtil.SCAN_EVENT_CODE: //扫描二维码
                // The scanned text becomes the tag number of the row chosen in onScanClick.
                earBean.setLabelNumber(content);
                earAdapter.notifyItemChanged(position);
                break;
        }
    }

    private void stopCountTimer() {
        // Cancelling drops a pending finish task so it does not run after the activity is
        // destroyed; the null check covers a second call.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is stopped before the base class tears the activity down.
        stopCountTimer();
        super.onDestroy();
    }

    @Override
    public void onRightTitleClickListener() {
        //登记耳标记录
        String jurl = "labelRegistration?token=" + user.getToken();
        Intent intent = new Intent();
        intent.setClass(EarTagRegistationActivity.this, WebView2Activity.class);
        intent.putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#" + jurl);
        intent.putExtra("webview_title", "登记记录");
        intent.putExtra("IS_SHOW_SUB_URL", false);
        startActivity(intent);
    }

}
