/*
 * Runs the livestock-insurance selection screen. The user picks a farm, then a house, then a page
 * of pens, then animals in a pen; in single mode the user instead looks animals up by an ear tag
 * that is typed or scanned. Requests chain in order: the farm list leads to that farm's houses,
 * the selected house to a page of pens, and the first pen to its animals, and later taps repeat
 * the lower steps. Selection state is shared through fields: per-pen animal caches, per-house
 * copies of those caches, the ids of pens holding selections, and three all-select flags that the
 * tap handlers raise and clear together. next2 walks every house and the pens attached to it to
 * build the upload, and on success opens InsuranceInformationActivity.
 */
package com.norlenor.animalhusbandry.ui.insured;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.google.gson.Gson;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.claim_settlement.AnimalSelectAdapter;
import com.norlenor.animalhusbandry.adapter.claim_settlement.BreedingAdapter;
import com.norlenor.animalhusbandry.adapter.claim_settlement.HouseAdapter;
import com.norlenor.animalhusbandry.adapter.claim_settlement.InsuredSingleAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.AnimalBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.BaseAnimalBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.ColumnsBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.InsuredDetailsBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.SingleInsuranceBean;
import com.norlenor.animalhusbandry.bean.ear.BreedingHouse;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.bean.me.insured.ColumnBean;
import com.norlenor.animalhusbandry.bean.me.insured.HouseBean;
import com.norlenor.animalhusbandry.bean.me.insured.UploadInsuredNext;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  农险选择投保 页面
 */
public class NewInsuranceOptionsActivity extends BaseActivity implements View.OnClickListener, AnimalSelectAdapter.OnItemClickListener,
        HouseAdapter.OnItemClickListener,InsuredSingleAdapter.OnItemClickListener,BreedingAdapter.OnItemClickListener{
    /**
     * Read once when the activity is constructed; its token is passed with every request this
     * screen makes.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private RecyclerView breeding,recycler_single;
    private ImageView iv_scan;

    private TextView tv_search,tv_house_all;

    private TextView tv_animal_number;
    private TextView tv_animal_number2;
    private RecyclerView animal;
    private ImageView iv_next_page, iv_last_page;
    private TextView tv_next;
    private BreedingAdapter breedingAdapter;
    private AnimalSelectAdapter animalSelectAdapter;
    private InsuredSingleAdapter singleAdapter;
    /**
     * Animals found by ear-tag lookup in single mode; each successful lookup appends one entry,
     * and next2 judges single mode only by whether this list is empty.
     */
    private List<SingleInsuranceBean.DataBean> singleList;

    /**
     * Backing list of the animal grid adapter, which holds this same instance, so the list is
     * cleared and refilled rather than reassigned.
     */
    private List<AnimalBean> animalList;
    /**
     * Backing list of the house adapter; getBreedingHouse clears and refills it so the adapter
     * keeps seeing the same instance. housePosition indexes into it.
     */
    private List<BreedingHouse> houseList;
    /**
     * Pens on the currently shown page, shared with the pen adapter; colunmPosition indexes into
     * it.
     */
    private List<ColumnsBean> columnsBeanList;
    /**
     * Pen id to animal list for the current house. findInsurances answers from it without a
     * request, and the same list objects are attached to the pens, so selections made in
     * onItemClick reach next2.
     */
    private HashMap<String, List<AnimalBean>> breedingHashMap;
    /**
     * House id to that house's breedingHashMap, swapped in onHouseItemClick so that returning to a
     * house restores its cached animals with their click flags.
     */
    private HashMap<String, HashMap<String, List<AnimalBean>>> houseHashMap;
    /**
     * Set by the single-mode tab and cleared by the batch tab; next2 reads it to choose how it
     * decides that nothing was selected.
     */
    private boolean isSingleinsurance = false;

    //单个 投保 布局
    private ConstraintLayout batch,single;
    private EditText et_label;
    private TextView tv_single_insured, tv_bulk_insurance,tv_farm_select;
    /**
     * Read from the launching intent and passed unchanged to the animal lookups of both modes.
     */
    private String insuranceBusinessId;//投保ID
    /**
     * One-based page of pens for the selected house; reset to 1 when the house or farm changes and
     * kept at 1 or more by the previous-page button.
     */
    private int pageNo = 1;
    private int pageSize = 12;
    /**
     * Starts equal to pageSize, so with the defaults the next-page guard (1 × 12 < 12) stays
     * closed until a pen response supplies the real total.
     */
    private  int beedingSize = 12;
    private FarmBean selectFarmBean;
        private HouseAdapter adapterHouse;
    private BreedingHouse selectHouse;
    /**
     * setTimerTask creates these and stopCountTimer cancels the timer and drops it; each pen or
     * animal request path calls stopCountTimer when it finishes.
     */
    private TimerTask task;
    private Timer timer;
    private RecyclerView breeding_house;
    private TextView textView74, textView75, textView73;
    private TextView tv_animal_hint2;
    /**
     * Id sent with lookups and with the upload. Batch and single mode each keep their own copy
     * below, and switching tabs copies the matching one here.
     */
    private String animalInsuredId = "";
    private String batchAnimalInsuredId = "";
    private String singleAnimalInsuredId = "";
    private TextView tv_column_multiple_choice;
    private TextView tv_animal_all, tv_breeding_all;
    /**
     * All-select state at animal, pen and house level. Each flag is changed only through the
     * helper pairs at the end of the class, which also swap the matching button label.
     */
    private boolean  isSelectAllAnimal = false;
    private boolean  isSelectAllBreeding = false;
    private boolean  isSelectAllHouse = false;
    /**
     * Index in columnsBeanList of the pen whose animals are shown; findInsurances and onItemClick
     * read and write the pen at this index.
     */
    private int colunmPosition = 0;
    private int housePosition = 0;
    /**
     * House id to that house's list of selected pen ids, saved and restored in onHouseItemClick.
     */
    private HashMap<String, List<String>> houseColumnSelect;
    /**
     * Ids of pens in the current house that hold at least one selected animal; whether it is empty
     * decides whether the house shows its marker.
     */
    private List<String> thereDataColumn;


    /**
     * Layout that holds both the batch and the single-mode sections; the tab buttons switch which
     * one is visible.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_options;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    /**
     * Looks up the views, wires the click listeners and creates each adapter over its empty list,
     * so every adapter keeps that list instance for the life of the activity. The farm request
     * starts with isFirst true, which chains the first farm, its first house, that house's first
     * page of pens and the first pen's animals.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        AppManager.getAppManager().addInsuredActivity(NewInsuranceOptionsActivity.this);
        initToolbar(getResources().getString(R.string.insurance_options));
        tv_house_all = findViewById(R.id.tv_house_all);
        tv_column_multiple_choice = findViewById(R.id.tv_column_multiple_choice);
        tv_animal_hint2 = findViewById(R.id.tv_animal_hint2);
        tv_breeding_all = findViewById(R.id.tv_breeding_all);
        tv_animal_all = findViewById(R.id.tv_animal_all);
        textView73 = findViewById(R.id.textView73);
        et_label = findViewById(R.id.et_label);
        iv_next_page = findViewById(R.id.iv_next_page);
        iv_last_page = findViewById(R.id.iv_last_page);
        batch = findViewById(R.id.batch);
        textView74 = findViewById(R.id.textView74);
        textView75 = findViewById(R.id.textView75);
        single = findViewById(R.id.single);
        breeding = findViewById(R.id.recycler_breeding);
        recycler_single = findViewById(R.id.recycler_single);
        iv_scan = findViewById(R.id.iv_scan);
        tv_search = findViewById(R.id.tv_search);
        animal = findViewById(R.id.recycler_animal);
        tv_animal_number = findViewById(R.id.tv_animal_number);
        tv_animal_number2=findViewById(R.id.tv_animal_number2);
        tv_next = findViewById(R.id.tv_next);
        tv_single_insured = findViewById(R.id.tv_single_insured);
        tv_bulk_insurance = findViewById(R.id.tv_bulk_insurance);
        tv_farm_select = findViewById(R.id.tv_farm_select);
        breeding_house = findViewById(R.id.recycler_breeding_house);
        iv_next_page.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_animal_all.setOnClickListener(this);
        iv_last_page.setOnClickListener(this);
        tv_single_insured.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_farm_select.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        tv_bulk_insurance.setOnClickListener(this);
        tv_breeding_all.setOnClickListener(this);
        tv_house_all.setOnClickListener(this);

        // An empty FarmBean stands in until a farm is picked, so the id comparison in
        // selectFarmData and getBreedingHouse's use of the farm id never see a null reference.
        houseList = new ArrayList<>();
        selectFarmBean = new FarmBean();

        // getStringExtra returns null when the launching intent carries no such extra, and the
        // null is passed on as it is.
        insuranceBusinessId = getIntent().getStringExtra("insuranceBusinessId");

        // Houses scroll horizontally in one row.
        breeding_house.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHouse = new HouseAdapter(this, houseList);
        adapterHouse.setOnItemClickListener(this);
        breeding_house.setAdapter(adapterHouse);

        animalList = new ArrayList<>();
        columnsBeanList = new ArrayList<>();
        singleList = new ArrayList<>();
        // The animal grid has 2 columns and the pen grid 4, so a full page of 12 pens fills 3
        // rows.
        animal.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_single.setLayoutManager(new LinearLayoutManager(this));
        breeding.setLayoutManager(new GridLayoutManager(this, 4));
        // Registered before the adapters are attached; the listener runs after the first layout
        // pass, once the pen grid has a measured height.
        setRailingAdapterRow();
        breeding.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.white)));
        animalSelectAdapter = new AnimalSelectAdapter(this, animalList);
        animal.setAdapter(animalSelectAdapter);
        breedingAdapter = new BreedingAdapter(this, columnsBeanList);
        breedingAdapter.setOnItemClickListener(this);
        breeding.setAdapter(breedingAdapter);
        animalSelectAdapter.setOnItemClickListener(this);
        //获取养殖场数据
        selectFarmData(true,false);
        // Shown while the chain runs; the success or failure callbacks further down the chain
        // dismiss it.
        showLoadDialog();
        singleAdapter = new InsuredSingleAdapter(this, singleList);
        recycler_single.setAdapter(singleAdapter);
        singleAdapter.setOnItemClickListener(this);
        houseHashMap = new HashMap<>();
        breedingHashMap = new HashMap<>();
        houseColumnSelect = new HashMap<>();
        //有数据的pen 集合
        thereDataColumn = new ArrayList<>();
    }

    /**
     * Reuses the existing Timer when one is still held and builds a fresh TimerTask whose run
     * shows the loading dialog. Callers invoke stopCountTimer first, so a new Timer is usually
     * created.
     */
    private void setTimerTask() {
        if (timer == null) {
            timer = new Timer();
        }
        // A TimerTask can be scheduled only once, so every call builds a new one.
        task = new TimerTask() {
            @Override
            public void run() {
                showLoadDialog();
            }
        };
    }

    /**
     * Dispatches every click registered in initViewsAndEvents by view id; the all-select cases
     * update the flags first and then the house, pen and animal items, so the helpers they call
     * see the new flag values.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next_page:
                // Next page only while the items already shown (pageNo × pageSize) are fewer than
                // beedingSize. Example: pageSize 12 and beedingSize 30 allow pages 1 to 3, since 3
                // × 12 = 36 is not below 30. beedingSize starts at 12 and is overwritten with the
                // house's pen total from the page that getBreedingPen loads.
                if (pageNo * pageSize < beedingSize) {
                    pageNo++;
                    // A new page opens on its first pen and its animals, as a house does.
                    colunmPosition = 0;
                    getBreedingPen(selectHouse.getId(),true);
                    breedingAdapter.notifyDataSetChanged();
                    breedingAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_next:
                next2();
                break;
            case R.id.iv_last_page:
                // The previous-page button stops at page 1; like the next-page button it reopens
                // on the first pen and fetches that pen's animals.
                if (pageNo != 1) {
                    pageNo--;
                    colunmPosition = 0;
                    getBreedingPen(selectHouse.getId(),true);
                    breedingAdapter.notifyDataSetChanged();
                }
                break;
            // Switches to single mode: highlights this tab, dims the batch tab, shows the single
            // layout and hides the batch one.
            case R.id.tv_single_insured:
                tv_single_insured.setBackgroundResource(R.drawable.item_fence_select);
                tv_single_insured.setTextColor( getResources().getColor(R.color.white));
                tv_bulk_insurance.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_bulk_insurance.setTextColor( getResources().getColor(R.color.login_text));
                single.setVisibility(View.VISIBLE);
                batch.setVisibility(View.GONE);
                isSingleinsurance = true;
                // Lookups and next2 now send the id returned by the last ear-tag lookup, which is
                // empty until one has succeeded.
                animalInsuredId = singleAnimalInsuredId;
                break;
            case R.id.tv_search:
                // The typed tag is trimmed first, so input made only of spaces counts as empty and
                // stops with a toast.
                String animalNumber = et_label.getText().toString().trim();
                if (TextTools.isEmpty(animalNumber)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.input_ear), R.mipmap.login_error);
                    return;
                }
                getSingleAnimal(animalNumber);
                break;
            // Mirror of the single-mode tab: shows the batch layout, restores the batch id last
            // returned by findInsurances and lets next2 read the house and pen tree again.
            case R.id.tv_bulk_insurance:
                batch.setVisibility(View.VISIBLE);
                single.setVisibility(View.GONE);
                tv_bulk_insurance.setBackgroundResource(R.drawable.item_fence_select);
                tv_bulk_insurance.setTextColor( getResources().getColor(R.color.white));
                tv_single_insured.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_single_insured.setTextColor( getResources().getColor(R.color.login_text));
                isSingleinsurance = false;
                animalInsuredId = batchAnimalInsuredId;
                break;


            case R.id.iv_scan:
                // The scanned tag is handled in onEventMainThread under SCAN_EVENT_CODE.
                ScanUtil.scan(this);
                break;

            // With isFirst false, a response holding one farm reselects that farm directly; with
            // more farms the picker lists all but the current one.
            case R.id.tv_farm_select:
                selectFarmData(false,false);
                showLoadDialog();
                break;

            // Toggles selection of every house. When the house flag is off, all three flags are
            // raised and type 1 is passed down; when it is on, all three are cleared and type 0 is
            // passed. The house pass then marks every house, and the pen pass updates the pens on
            // the visible page.
            case R.id.tv_house_all://栋舍全选
                int type = 1;
                if( !isSelectAllHouse){
                    animalAllSelect();
                    houseAllSelect();
                    columnAllSelect();
                    type = 1;
                }else{
                    animalNoAllSelect();
                    houseNoAllSelect();
                    columnNoAllSelect();
                    type = 0;
                }
                adapterHouse.notifyDataSetChanged();
                cancelAllSelectHouseShowUi(type);
                cancelAllSelectHouseColumnShowUi(colunmPosition);
                break;


            // Toggles every pen of the current house. type was declared in the house case; switch
            // cases share one scope in Java, so it is reassigned here before use.
            case R.id.tv_breeding_all://当前栋舍全部勾选
                type = 0;
                if( !isSelectAllBreeding ){
                    animalAllSelect();
                    columnAllSelect();
                    type = 1;
                }else{
                    animalNoAllSelect();
                    columnNoAllSelect();
                }
                //选择 全部 选择之后
                for(ColumnsBean bean:columnsBeanList){
                    // isSelectAllAnimal was just changed together with the pen flag, so it equals
                    // the new state. Selecting sets each pen's selected count to its loaded animal
                    // count (0 when none are loaded yet) and adds its id; clearing sets the count
                    // to 0 and removes the id.
                    bean.setThereData( isSelectAllAnimal);
                    bean.setType(type);
                    if( type == 1){
                        bean.setClickAnimalNumber(bean.getAnimalBeanList() != null?bean.getAnimalBeanList().size(): 0);
                        if( !thereDataColumn.contains( bean.getId()) ){
                            thereDataColumn.add(bean.getId());
                        }
                    }else{
                        bean.setClickAnimalNumber(0);
                        thereDataColumn.remove(bean.getId());
                    }
                }
                // The house marker follows the pen toggle and is redrawn only when it actually
                // changes.
                boolean isThereData = houseList.get(housePosition).isThereData();
                if( type == 1 ){//全选
                    if( !isThereData){
                        houseList.get(housePosition).setType(1);
                        houseList.get(housePosition).setThereData(true);
                        adapterHouse.notifyItemChanged(housePosition);
                    }
                }else{
                    if( isThereData){
                        houseList.get(housePosition).setType(0);
                        houseList.get(housePosition).setThereData(false);
                        adapterHouse.notifyItemChanged(housePosition);
                    }
                }

                //全选
                for (AnimalBean bean : animalList) {
                    // The animals on screen take the new animal flag.
                    bean.setClick( isSelectAllAnimal);
                }
                breedingAdapter.notifyDataSetChanged();
                animalSelectAdapter.notifyDataSetChanged();
                break;
            // Toggles every animal of the pen at colunmPosition; the pen's id is added or removed
            // and its type set to 1 or 0, and its marker is redrawn only when it changes.
            case R.id.tv_animal_all://动物全部勾选
                ColumnsBean bean = columnsBeanList.get(colunmPosition);
                boolean isColumThereData = bean.isThereData();
                if( !isSelectAllAnimal){
                    if( !thereDataColumn.contains( bean.getId()) ){
                        thereDataColumn.add(bean.getId());
                    }
                    bean.setType(1);
                    animalAllSelect();
                    if( !isColumThereData ){
                        columnsBeanList.get(colunmPosition).setThereData(true);
                        breedingAdapter.notifyItemChanged(colunmPosition);
                    }
                }else{
                    thereDataColumn.remove(bean.getId());
                    bean.setType(0);
                    animalNoAllSelect();
                    if( isColumThereData){
                        columnsBeanList.get(colunmPosition).setThereData(false);
                        breedingAdapter.notifyItemChanged(colunmPosition);
                    }
                }
                //全选
                for (AnimalBean beaninfo : animalList) {
                    beaninfo.setClick( isSelectAllAnimal);
                }
                // The house marker is set when animals are selected and at least one pen is
                // listed, and cleared only once no pen is left. Example: clearing pen A while pen
                // B is still listed keeps the house marked.
                boolean isHouseThereData = houseList.get(housePosition).isThereData();
                if( isSelectAllAnimal){//动物全部勾选
                    if( !isHouseThereData){
                        if( thereDataColumn.size() != 0){
                            houseList.get(housePosition).setThereData(true);
                            adapterHouse.notifyItemChanged(housePosition);
                        }
                    }
                }else{
                    if( isHouseThereData){
                        if( thereDataColumn.size() == 0){
                            houseList.get(housePosition).setThereData(false);
                            adapterHouse.notifyItemChanged(housePosition);
                        }
                    }
                }
                animalSelectAdapter.notifyDataSetChanged();
                columnsBeanList.set(colunmPosition,bean);
                break;
        }
    }
    //同级全部选择
    private void cancelAllSelectHouseShowUi( int type ){
        // Applies the house-level toggle to every house. The selected house stays highlighted and
        // loses its marker when the flag is off; every other house takes the flag as its marker
        // and loses its highlight. With type 0 thereDataColumn becomes a new empty list; with type
        // 1 the ids of each house's attached pens are appended. Each house's saved pen selection
        // in houseColumnSelect is replaced with an empty list.
        for(BreedingHouse house:houseList){
            if( house.getId().equals(selectHouse.getId())){
                if( !isSelectAllHouse){
                    house.setThereData(false);
                    house.setClick(true);
                    house.setSelectAll(false);
                }else{
                    house.setThereData(isSelectAllHouse);
                    house.setClick(false);
                }
            }else{
                house.setThereData( isSelectAllHouse);
                house.setClick(false);
            }
            //判断是否全选
            house.setType(type);

            if( type == 0){
                thereDataColumn = new ArrayList<>();
            }else{
                List<ColumnsBean> columnsBeanList = house.getColumnsBeanList();
                if( columnsBeanList != null){
                    for(ColumnsBean col:columnsBeanList){
                        col.setType(type);
                        thereDataColumn.add(col.getId());
                    }
                }
            }
            //配栏跟更换笼舍后 将配栏 初始为 都未选中
            houseColumnSelect.put(house.getId(),new ArrayList<String>());
        }
        adapterHouse.notifyDataSetChanged();
    }

    //同级全部选择
    private void cancelAllSelectColumnShowUi( int position ){
        //动物
        //全选
        for (AnimalBean bean : animalList) {
            // Resets the visible pens after a pen- or house-level change. Animal flags follow
            // isSelectAllAnimal. Each pen's selected count becomes its loaded animal count. The
            // pen at position keeps its highlight without a marker while the pen flag is off;
            // every other pen takes the pen flag as marker and select-all state and is removed
            // from thereDataColumn.
            bean.setClick( isSelectAllAnimal);
        }
        //配栏
        for(ColumnsBean bean:columnsBeanList){
            if(  bean.getAnimalBeanList() != null){
                bean.setClickAnimalNumber(bean.getAnimalBeanList().size());
            }
            if( columnsBeanList.indexOf(bean) == position && !isSelectAllBreeding ){
                bean.setClick(true);
                bean.setThereData(false);
                bean.setSelectAll(false);
            }else{
                bean.setThereData( isSelectAllBreeding);
                bean.setClick(false);
                bean.setSelectAll( isSelectAllBreeding);
                thereDataColumn.remove( bean.getId());
            }
            bean.setType(0);
            // Each pen's type becomes 0 and it gets a new empty animal list, so next2 sees no
            // animals for these pens until findInsurances attaches the cached list to the pen at
            // colunmPosition again.
            bean.setAnimalBeanList(new ArrayList<AnimalBean>());
        }
        animalSelectAdapter.notifyDataSetChanged();
        breedingAdapter.notifyDataSetChanged();
    }



    //切换栋舍全选
    private void cancelAllSelectHouseColumnShowUi( int position ){
        //动物
        //全选
        for (AnimalBean bean : animalList) {
            // Same reset as cancelAllSelectColumnShowUi, except that thereDataColumn changes the
            // other way: the pen at position is removed and every other pen is added. Example:
            // with three pens, position 0 and the pen flag off, pen 0 leaves the list and pens 1
            // and 2 join it.
            bean.setClick( isSelectAllAnimal);
        }
        //配栏
        for(ColumnsBean bean:columnsBeanList){
            if(  bean.getAnimalBeanList() != null){
                bean.setClickAnimalNumber(bean.getAnimalBeanList().size());
            }
            if( columnsBeanList.indexOf(bean) == position && !isSelectAllBreeding ){//不是全选
                bean.setClick(true);
                bean.setThereData(false);
                bean.setSelectAll(false);
                thereDataColumn.remove( bean.getId());
            }else{
                bean.setThereData( isSelectAllBreeding);
                bean.setClick(false);
                bean.setSelectAll( isSelectAllBreeding);
                if( !thereDataColumn.contains( bean.getId()) ){
                    thereDataColumn.add(bean.getId());
                }
            }
            bean.setType(0);
            bean.setAnimalBeanList(new ArrayList<AnimalBean>());
        }
        animalSelectAdapter.notifyDataSetChanged();
        breedingAdapter.notifyDataSetChanged();
    }



    //根据屏幕宽度设置配栏列表的高度
    private void setRailingAdapterRow(){
        // Runs once after the first layout pass, since the listener removes itself. It then fixes
        // the pen grid's height at one third of the display width, for example 360 pixels on a
        // display 1080 pixels wide.
        breeding.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams linearParams =breeding.getLayoutParams();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    breeding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    breeding.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Integer division, so the third is rounded down; for example, a width of 1081
                // gives 360.
                WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
                int width = windowManager.getDefaultDisplay().getWidth()/3;
                if( breeding.getHeight() < width && breeding.getHeight() > windowManager.getDefaultDisplay().getWidth()/3 ){
                    linearParams.height = breeding.getHeight();
                }else{
                    linearParams.height = width;
                }
                breeding.setLayoutParams(linearParams);
            }
        });
    }

    /**
     * Takes the first farm, so the list must not be empty; both callers check this first.
     * isFirstLoad is passed on to decide whether a house and its pens are selected automatically.
     */
    private void defaultFarmData(List<FarmBean> data,boolean isFirstLoad){
        FarmBean farmBean = data.get(0);
        tv_farm_select.setText(farmBean.getName());
        selectFarmBean = farmBean;
        getBreedingHouse(isFirstLoad);
    }

    /**
     * Loads the farm list. isFirst chooses between silently picking the first farm and showing the
     * picker.
     */
    private void selectFarmData(boolean isFirst,boolean isButton) {

        RequestUtils.getFramList(NewInsuranceOptionsActivity.this, user.getToken(), new MyObserver<List<FarmBean>>( NewInsuranceOptionsActivity.this,false) {
            @Override
            public void onSuccess(List<FarmBean> data) {
                dismissLoadDialog();
                // A single farm, or the first load with at least one farm, picks the first farm
                // directly. Otherwise the currently selected farm is removed from the list before
                // the picker is shown.
                if( data.size() == 1 || (isFirst && data.size() != 0)){
                    defaultFarmData(data,isFirst);
                }else{
                    if( data.size() == 0){
                        CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, "没有养殖场", R.mipmap.login_error);
                    }else{
                        //将当前选中的 养殖场剔除
                        for (int i = 0; i < data.size(); i++) {
                            // Ids are compared through String.valueOf, which works whatever type
                            // getId returns; only the first match is removed.
                            if (String.valueOf(data.get(i).getId()).equals(String.valueOf(selectFarmBean.getId()))) {
                                data.remove(i);
                                break;
                            }
                        }
                        // Example: farms A, B and C with B selected leave a picker listing A and
                        // C.
                        selectFarm(data);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On the first load a failure shows no toast; only the dialog is dismissed.
                if( !isFirst){
                    CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, errorMsg, R.mipmap.login_error);
                }
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * Shows a picker over the given farms with the first preselected, no wrap-around and the
     * screen's colours; picking a farm resets every cache before reloading.
     */
    private void selectFarm(List<FarmBean> data) {
        SinglePicker<FarmBean> picker = new SinglePicker<FarmBean>( NewInsuranceOptionsActivity.this, data);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        // Divides before multiplying, so a display 1920 pixels high gives 192 × 4 = 768 pixels,
        // about 40 percent of the screen.
        picker.setHeight((getWindowManager().getDefaultDisplay().getHeight()/10)*4);
        picker.setCycleDisable(true);
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<FarmBean>() {
            @Override
            public void onItemPicked(int index, FarmBean item) {
                // A null pick leaves the current farm and its caches untouched.
                if (item != null) {
                    tv_farm_select.setText(item.getName());
                    //清空缓存数据
                    selectFarmBean = item;
                    // A new farm invalidates every per-house and per-pen cache, the pen selections,
                    // both positions and the pen page. After that the first house is reloaded.
                    houseHashMap = new HashMap<>();
                    breedingHashMap = new HashMap<>();
                    houseColumnSelect = new HashMap<>();
                    thereDataColumn =new ArrayList<>();
                    housePosition = 0;
                    colunmPosition = 0;
                    pageNo = 1;
                    getBreedingHouse(true);
                }
            }
        });
        picker.show();
    }

    /**
     * Loads the houses of selectFarmBean. An empty result hides the house, pen and animal sections
     * and dismisses the dialog. Otherwise the sections are shown, the list replaces houseList, and
     * with isFirst the first house is selected, highlighted and its pens requested.
     */
    private void getBreedingHouse(boolean isFirst) {
        RequestUtils.getBreedingHouse(NewInsuranceOptionsActivity.this, selectFarmBean.getId(), user.getToken(), new MyObserver<List<BreedingHouse>>(NewInsuranceOptionsActivity.this,false) {
            @Override
            public void onSuccess(List<BreedingHouse> data) {
                if (data.size() == 0) {
                    breeding_house.setVisibility(View.GONE);
                    breeding.setVisibility(View.GONE);
                    animal.setVisibility(View.GONE);
                    dismissLoadDialog();
                    breedingNoData(false);
                } else {
                    breeding_house.setVisibility(View.VISIBLE);
                    breeding.setVisibility(View.VISIBLE);
                    animal.setVisibility(View.VISIBLE);
                    // Only on a first load does a house become selected; with isFirst false,
                    // selectHouse and the pen page are left as they were.
                    if (isFirst) {
                        ColumnBean columnBean = new ColumnBean();
                        columnBean.setColumnId(data.get(0).getId());
                        columnBean.setType(0);
                        BreedingHouse house = data.get(0);
                        selectHouse = house;
                        // 根据房舍查询 栏位
                        getBreedingPen(house.getId(),isFirst);
                        //动物栏位 默认选中
                        data.get(0).setClick(true);

                    }
                    // Stores the thereDataColumn object itself, not a copy, so later additions to
                    // it also appear under the first house.
                    if (houseColumnSelect.get(data.get(0).getId()) == null) {
                        houseColumnSelect.put(data.get(0).getId(), thereDataColumn);
                    }
                    // Clear and addAll keep the adapter's list instance.
                    houseList.clear();
                    houseList.addAll(data);
                    adapterHouse.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, errorMsg, R.mipmap.login_error);
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * Shows or hides the pen grid, the paging arrows and the pen headers together, and passes the
     * same value on to the animal section.
     */
    private void breedingNoData(boolean isVisible){
        if( !isVisible){
            breeding.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.GONE);
            iv_last_page.setVisibility(View.GONE);
            textView73.setVisibility(View.GONE);
            tv_column_multiple_choice.setVisibility( View.GONE);
            tv_breeding_all.setVisibility(View.GONE);
            animalNoData(isVisible);
        }else{
            breeding.setVisibility(View.VISIBLE);
            tv_breeding_all.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.VISIBLE);
            iv_last_page.setVisibility(View.VISIBLE);
            textView73.setVisibility(View.VISIBLE);
            tv_column_multiple_choice.setVisibility( View.VISIBLE);
            animalNoData(isVisible);
        }
    }

    /**
     * Requests page pageNo of pageSize pens for the given house; onPageBean stores the total used
     * by the next-page guard. An empty page hides the pen and animal sections.
     */
    private void getBreedingPen(String houseId,boolean isFirst) {
        RequestUtils.getColumns(NewInsuranceOptionsActivity.this, user.getToken(), pageNo, houseId, pageSize, new MyObserver<List<ColumnsBean>>(NewInsuranceOptionsActivity.this,false) {
            @Override
            public void onSuccess(List<ColumnsBean> data) {
                    // The request has finished, so the timer is released whether or not pens came
                    // back.
                    stopCountTimer();
                if (data.size() == 0 ) {
                    dismissLoadDialog();
                    breedingNoData(false);

                } else {
                    breedingNoData(true);
                    breeding.setVisibility(View.VISIBLE);

                    // Reads the house at housePosition, so that index must already point at the
                    // house whose id was requested; onHouseItemClick updates it before it requests
                    // pens.
                    BreedingHouse currentHouse = houseList.get(housePosition);
                    List<ColumnsBean> houseColumns = new ArrayList<>();
                    if (currentHouse.getColumnsBeanList() != null) {
                        houseColumns.addAll(currentHouse.getColumnsBeanList());
                    }
                    // Pens already attached to this house keep their animals and type.
                    for (int i = 0; i < data.size(); i++) {
                        ColumnsBean kept = null;
                        for (ColumnsBean old : houseColumns) {
                            // Matching is by id equality, so pen ids must be non-null; when a
                            // fresh pen matches an attached one, the attached object takes its
                            // place on the page and its highlight is cleared.
                            if (old.getId().equals(data.get(i).getId())) {
                                kept = old;
                                break;
                            }
                        }
                        if (kept != null) {
                            kept.setClick(false);
                            data.set(i, kept);
                        } else {
                            houseColumns.add(data.get(i));
                        }
                    }
                    // The first pen of the page becomes the highlighted one; every caller of this
                    // method resets colunmPosition to 0 beforehand.
                    ColumnsBean bean = data.get(0);
                    for(ColumnsBean bean1:data){
                        // Marks each pen of the page whose id is listed in thereDataColumn; this
                        // loop only sets marks and never clears them.
                        for(String s :thereDataColumn){
                            if( bean1.getId().equals(s)){
                                bean1.setThereData(true);
                            }
                        }
                    }
                    // The loaded page is added to the current house's pens, so next2 can read every
                    // house's pens. Pages loaded earlier stay attached.
                    currentHouse.setColumnsBeanList(houseColumns);
                    // The pen list is cleared and refilled in place so the pen adapter keeps its
                    // instance.
                    bean.setClick(true);
                    columnsBeanList.clear();
                    columnsBeanList.addAll(data);
                    // On a fresh house or page load, the first pen's animals are fetched automatically.
                    if( isFirst){
                        findInsurances(bean.getId());
                    }
                    breedingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, errorMsg, R.mipmap.login_error);
                dismissLoadDialog();
                stopCountTimer();
            }

            @Override
            public void onPageBean(PageBean data) {
                // The total number of pens in the house, compared with pageNo × pageSize before
                // moving to the next page.
                beedingSize = data.getTotalCount();
            }
        });

    }




    //有缓存的配栏动物直接显示，否则请求接口
    private void findInsurances( String columnId) {

        // Cache hit: the pen at colunmPosition is given the cached list and its selected animals
        // are recounted. Example: 5 animals all selected gives count 5 and type 1; 3 of 5 gives
        // count 3 and leaves the type as it was.
        if (breedingHashMap.get(columnId) != null) {
            dismissLoadDialog();
            animalList.clear();
            List<AnimalBean> animalBeanList = breedingHashMap.get(columnId);
            if (animalBeanList.size() == 0) {
                animalNoData(false);
            } else {
                // colunmPosition must point at the pen whose id was passed in; onItemBreedingClick
                // sets it before calling, and the pen loader resets it to 0 for the first pen.
                ColumnsBean columnsBean = columnsBeanList.get(colunmPosition);
                columnsBean.setAnimalBeanList(animalBeanList);
                int clickNumber = 0;
                for( AnimalBean animalBean:columnsBean.getAnimalBeanList()){
                    if( animalBean.isClick()){
                        clickNumber++;
                    }
                }
                if( clickNumber == columnsBean.getAnimalBeanList().size()){
                    columnsBean.setType(1);
                }
                columnsBean.setClickAnimalNumber(clickNumber);
                breedingHashMap.put(columnId, animalBeanList);
                animalNoData(true);

                animalList.addAll(animalBeanList);
                animalSelectAdapter.notifyDataSetChanged();
            }
        } else {
            Log.d("findInsurances", "could  " + columnId);
            // Cache miss: asks the server for the pen's animals, passing the farm, the selected
            // house, the pen, the business id and the current insured id.
            RequestUtils.findInsurances(NewInsuranceOptionsActivity.this, user.getToken(), selectFarmBean.getId(), selectHouse.getId(), columnId, insuranceBusinessId, animalInsuredId, new MyObserver<BaseAnimalBean>(NewInsuranceOptionsActivity.this,false) {
                @Override
                public void onSuccess(BaseAnimalBean data) {
                    stopCountTimer();
                    dismissLoadDialog();
                    // A zero id leaves animalInsuredId empty, but the batch copy keeps the text of
                    // the number. Example: 0 gives "" and "0"; 57 gives "57" for both.
                    if( data.getAnimalInsuredId() == 0){
                        animalInsuredId  = "";
                    }else{
                        animalInsuredId  = String.valueOf(data.getAnimalInsuredId());
                    }
                    batchAnimalInsuredId = String.valueOf(data.getAnimalInsuredId());
                    List<AnimalBean> animalBeanList = new ArrayList<>();
                    ColumnsBean columnsBean = columnsBeanList.get(colunmPosition);
                    // The response groups animals by pen; the first group whose column id, as
                    // text, equals the requested id is used. If none matches, an empty list is
                    // cached and attached.
                    if (data.getData().size() != 0) {
                        for (BaseAnimalBean.DataBean dataBean: data.getData()) {
                            String dataColumnId = String.valueOf(dataBean.getColumnId());
                            if (columnId.equals(dataColumnId)) {
                                animalBeanList = dataBean.getDatas();
                                if (animalBeanList.size() == 0) {
                                    animalNoData(false);
                                } else {
                                    animalNoData(true);

                                }
                                columnsBean.setAnimalBeanList(animalBeanList);
                                break;
                            }
                        }
                    } else {
                        animalNoData(false);
                    }

                    // The same list object goes into the cache, the pen and, by copy, the grid, so
                    // selections made in onItemClick on the cached list reach next2 through the
                    // pen.
                    breedingHashMap.put(columnsBean.getId(), animalBeanList);
                    columnsBeanList.get(colunmPosition).setAnimalBeanList(animalBeanList);
                    animalList.clear();
                    animalList.addAll(animalBeanList);
                    animalSelectAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, Throwable e, String errorMsg) {
                    CustomImageToast.INSTANCE.phoneToast( NewInsuranceOptionsActivity.this, errorMsg, R.mipmap.login_error);
                    stopCountTimer();
                    dismissLoadDialog();
                }

                @Override
                public void onPageBean(PageBean data) {

                }
            });
        }

    }

    /**
     * Shows or hides the animal grid, its headers, its hint and its all-select button together.
     */
    private void animalNoData(boolean isVisible){
        if( !isVisible){
            animal.setVisibility(View.GONE);
            textView75.setVisibility(View.GONE);
            textView74.setVisibility(View.GONE);
            tv_animal_all.setVisibility(View.GONE);
            tv_animal_hint2.setVisibility(View.GONE);
        }else{
            tv_animal_all.setVisibility(View.VISIBLE);
            animal.setVisibility(View.VISIBLE);
            tv_animal_hint2.setVisibility(View.VISIBLE);
            textView75.setVisibility(View.VISIBLE);
            textView74.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks up one animal by ear tag. A returned animal is appended to singleList and both the
     * current and the single-mode insured ids are updated; the input is cleared only on a hit.
     */
    private void getSingleAnimal(String animalNumber) {

        RequestUtils.getOneInsurance(NewInsuranceOptionsActivity.this, user.getToken(), animalNumber, insuranceBusinessId, animalInsuredId, new MyObserver<SingleInsuranceBean>(NewInsuranceOptionsActivity.this) {
            @Override
            public void onSuccess(SingleInsuranceBean data) {
                if (data.getData() != null) {
                    singleList.add(data.getData());
                    singleAdapter.notifyDataSetChanged();
                    // String concatenation turns the id into text, so a zero id becomes "0" here,
                    // unlike the empty string that findInsurances uses.
                    animalInsuredId = ""+data.getAnimalInsuredId();
                    singleAnimalInsuredId = ""+data.getAnimalInsuredId();
                    et_label.setText("");
                    String typeInfoName = data.getData().getTypeInfoName();
                    Integer deadCt = 0;
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, errorMsg, R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * Switches to the tapped house. The current house's animal cache and pen selections are saved
     * under its id before the tapped house's are restored or created, then its first page of pens
     * is requested.
     */
    @Override
    public void onHouseItemClick(int position) {
        // Switching house always opens its first pen page and its first pen.
        pageNo = 1;
        colunmPosition = 0;
        // Read before housePosition is updated, so the caches are filed under the house being
        // left.
        BreedingHouse houseChecked = houseList.get(housePosition);
        BreedingHouse house = houseList.get(position);
        houseHashMap.put(houseChecked.getId(), breedingHashMap);
        breedingHashMap = houseHashMap.get(house.getId());
        if (breedingHashMap == null) {
            breedingHashMap = new HashMap<>();
        }

        //缓存之前 配栏选择数据
        houseColumnSelect.put(houseChecked.getId(), thereDataColumn);
        if (houseColumnSelect.get(house.getId()) == null) {
            thereDataColumn = new ArrayList<>();
        } else {
            thereDataColumn = houseColumnSelect.get(house.getId());
        }
        // A house whose type is 1 raises all three flags; the block after the pen request then
        // sees the house flag, clears all three flags and resets every house and the visible pens
        // through the helpers.
        if( house.getType() == 1){
            isSelectAllHouse = true;
            animalAllSelect();
            houseAllSelect();
            columnAllSelect();
        }
        housePosition = position;
        selectHouse = houseList.get(position);

        // Stops the previous timer and prepares a new one before the next request.
        stopCountTimer();
        setTimerTask();
        getBreedingPen(selectHouse.getId(),true);
        if( isSelectAllHouse){
            animalNoAllSelect();
            houseNoAllSelect();
            columnNoAllSelect();
            cancelAllSelectHouseShowUi(0);
            cancelAllSelectColumnShowUi( colunmPosition);
        }else{
            if( isSelectAllBreeding){
                animalNoAllSelect();
                columnNoAllSelect();
                cancelAllSelectColumnShowUi( colunmPosition);
            }
        }

    }

    /**
     * Cancels the timer and drops it. A cancelled Timer rejects new tasks, so the null here lets
     * setTimerTask build a new one.
     */
    private void stopCountTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The timer is stopped before the base class is torn down.
     */
    @Override
    protected void onDestroy() {
        stopCountTimer();
        super.onDestroy();
        Utils.clearInsurance();
    }

    @Override
    public void onRightTitleClickListener() {

    }


    /**
     * Opens the tapped pen. colunmPosition is set before findInsurances because findInsurances
     * writes to the pen at that index.
     */
    @Override
    public void onItemBreedingClick(int position) {
        ColumnsBean columnsBean = columnsBeanList.get(position);
        stopCountTimer();
        setTimerTask();
        colunmPosition = position;
        findInsurances(columnsBean.getId());
        // The animal all-select label follows the pen's type: type 1 shows the pen as fully
        // selected.
        if( columnsBean.getType() == 1){
            animalAllSelect();
        }else{
            animalNoAllSelect();
        }
        // Tapping a pen ends any house-wide or pen-wide select-all: the flags are cleared and the
        // reset helpers run, with the tapped pen keeping its highlight.
        if( isSelectAllHouse){
            animalNoAllSelect();
            houseNoAllSelect();
            columnNoAllSelect();
            cancelAllSelectHouseShowUi(0);
            cancelAllSelectColumnShowUi( colunmPosition);
        }else{
            if( isSelectAllBreeding){
                columnNoAllSelect();
                animalNoAllSelect();
                cancelAllSelectColumnShowUi( position);
            }
        }

    }


    /**
     * Builds the upload: one entry per house with its type, and under it one entry per attached
     * pen with its type and a list of mark ids. Pens of type 1 list their unselected animals, pens
     * of type 0 their selected ones, and pens of any other type list none.
     */
    private void next2() {
        List<HouseBean> list = new ArrayList<>();
        //没选中数据
        boolean success = true;
        // success stays true only while no house or pen has type 1 and no type-0 pen lists a mark
        // id; a true value means nothing was chosen, and the method stops with a toast.
        for (BreedingHouse house : houseList) {
            HouseBean houseBean = new HouseBean();
            houseBean.setHouseId(house.getId());
            int houseTyep = house.getType();
            houseBean.setType(houseTyep);
            if( houseTyep == 1){
                success = success && false;
            }
            List<ColumnBean> columnBeans = new ArrayList<>();
            List<ColumnsBean> columnsBeanList = house.getColumnsBeanList();
            if (columnsBeanList != null) {
                for (ColumnsBean columns : columnsBeanList) {
                    int columnTyep = columns.getType();
                    if( columnTyep == 1){
                        success = success && false;
                    }
                    List<String> animalId = new ArrayList<>();
                    List<AnimalBean> animalBeanList = columns.getAnimalBeanList();
                    if( animalBeanList != null){
                        for (AnimalBean animalBean : animalBeanList) {
                            String markId = String.valueOf(animalBean.getMarkId());
                            // Example: a type 1 pen with animals a, b and c where only b is
                            // unselected sends [b]; a type 0 pen where only a is selected sends
                            // [a].
                            if( columnTyep == 1 ){
                                if( !animalBean.isClick()){
                                    animalId.add(markId);
                                }
                            }else  if( columnTyep == 0 ){
                                if (animalBean.isClick()) {
                                    animalId.add(markId);
                                }
                            }


                        }
                    }
                    // The type is copied from the pen, so the success checks below see the same
                    // value used to choose the mark ids.
                    ColumnBean columnBean = new ColumnBean();
                    columnBean.setColumnId(columns.getId());
                    columnBean.setType(columns.getType());
                    columnBean.setMarkIds(animalId);
                    columnBeans.add(columnBean);
                    if( columnBean.getType() == 1){
                        success = success && false;
                    }else{
                        if( columnBean.getType() == 0 ){
                            if( animalId.size()!= 0){
                                success = success && false;
                            }
                        }

                    }
                }
            }
            houseBean.setColumns(columnBeans);
            list.add(houseBean);
        }

        UploadInsuredNext uploadInsuredNext = new UploadInsuredNext();
        uploadInsuredNext.setAnimalInsuredId(animalInsuredId);
        // In single mode the animals looked up by ear tag are the selection.
        if( isSingleinsurance){
            success = singleList.isEmpty();
        }
        // In single mode this result depends only on singleList; the house and pen tree built
        // above is still attached to the upload.
        if( success){
            CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, getResources().getString( R.string.bank_hint8), R.mipmap.login_error);
            return;
        }
        uploadInsuredNext.setDatas(list);

        uploadInsuredNext.setFarmId(selectFarmBean.getId());
        // Logs the full upload as JSON before sending it.
        Log.d("上传 json -->  " , "" + new Gson().toJson(uploadInsuredNext));
        // On success the response and the current insured id are passed to
        // InsuranceInformationActivity; on failure the error is shown as a toast.
        RequestUtils.insuredNextStep(NewInsuranceOptionsActivity.this, user.getToken(), uploadInsuredNext, new MyObserver<InsuredDetailsBean>(NewInsuranceOptionsActivity.this) {
            @Override
            public void onSuccess(InsuredDetailsBean data) {
                Intent intent = new Intent();

                intent.putExtra("label_list", data);
                intent.putExtra("animalInsuredId", animalInsuredId);

                intent.setClass(NewInsuranceOptionsActivity.this, InsuranceInformationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                CustomImageToast.INSTANCE.phoneToast(NewInsuranceOptionsActivity.this, errorMsg, R.mipmap.login_error);
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean data) {

            }
        });
    }

    /**
     * Sticky delivery on the main thread, so a scan result posted before this activity registered
     * is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent myEvent) {
        int code = myEvent.getEventCode();
        // The event data is cast to String, so events posted with other data types would fail
        // here.
        String result = (String) myEvent.getData();
        switch (code) {
            case ScanUtil.SCAN_EVENT_CODE://扫码
                if (TextTools.isEmpty(result)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.input_ear), R.mipmap.login_error);
                } else {
                    // A scanned tag fills the input and is looked up as if typed, without
                    // trimming.
                    et_label.setText(result);
                    getSingleAnimal(result);
                }
                break;
        }
    }

    /**
     * Handles a tap on one animal of the pen at colunmPosition. isClick is the animal's state
     * before the tap, so the stored count moves by one. Example: 4 animals with 3 selected,
     * tapping the fourth gives 4, which equals the list size, so the pen gets type 1 and the
     * animal flag is raised.
     */
    @Override
    public void onItemClick(String column,boolean isClick,int position) {
        ColumnsBean columnsBean = columnsBeanList.get(colunmPosition);
        boolean isFullSelectColumn = columnsBean.isThereData();
        int clickAnimalNumber = columnsBean.getClickAnimalNumber();
        List<AnimalBean> animalBeanList = breedingHashMap.get(columnsBean.getId());
        // Animals not yet cached for this pen leave the tap without effect.
        if( animalBeanList == null){
            return;
        }
        // position indexes the cached list, which holds the same order as the animals shown in the
        // grid.
        AnimalBean animalBean = animalBeanList.get(position);
        // Tapping an unselected animal adds one, tapping a selected animal removes one.
        if( !isClick ){
            clickAnimalNumber++;
        }else{
            clickAnimalNumber--;
        }
        if( clickAnimalNumber ==  animalBeanList.size()){
            animalAllSelect();
            columnsBean.setType(1);
        }
        //当前水平线 选择超过等于1  就显示有选择显示 水平线
        if( clickAnimalNumber > 0 ){
            if( !isFullSelectColumn){
                columnsBean.setThereData(true);
                breedingAdapter.notifyItemChanged(colunmPosition);
            }
            //往选择的列表加入id
            if( !thereDataColumn.contains(columnsBean.getId())){
                thereDataColumn.add(columnsBean.getId());
            }
        }else{//等于 0 不显示 水平线
            animalNoAllSelect();
            // Reaching zero resets the pen's type to 0 only while no all-select flag is raised.
            if( !isSelectAllHouse && !isSelectAllAnimal && !isSelectAllBreeding){
                columnsBean.setType(0);
            }
            if( isFullSelectColumn){
                columnsBean.setThereData(false);
                breedingAdapter.notifyItemChanged(colunmPosition);
            }
            //移除选中的
            thereDataColumn.remove(columnsBean.getId());
        }
        // While the house flag alone is raised, a pen emptied by taps keeps type 1.
        if(isSelectAllHouse && !isSelectAllAnimal && !isSelectAllBreeding && clickAnimalNumber == 0){
            columnsBean.setType(1);
        }

        Log.d("option", "  clickAnimalNumber -->  " + clickAnimalNumber);
        // The animal's flag is flipped only after the counting above, which relies on its old
        // value.
        animalBean.setClick(!isClick);
        columnsBean.setClickAnimalNumber(clickAnimalNumber);
        animalBeanList.set(position,animalBean);
        columnsBeanList.get(colunmPosition).setAnimalBeanList(animalBeanList);
        columnsBeanList.set(colunmPosition, columnsBean);
        columnsBeanList.set(colunmPosition, columnsBean).setAnimalBeanList(animalBeanList);
        // The cache and the pen hold the same list object, and the house holds the pen, so next2
        // sees this change.
        breedingHashMap.put(columnsBean.getId(), animalBeanList);

        // The house marker follows whether any pen in the house still holds a selection, and is
        // redrawn only when it changes.
        boolean isHouseFullSelect = houseList.get(housePosition).isThereData();
        if( thereDataColumn.size() !=0 ){
            if( !isHouseFullSelect){
                houseList.get(housePosition).setThereData(true);
                adapterHouse.notifyItemChanged(housePosition);
            }
        }else{
            if( isHouseFullSelect){
                houseList.get(housePosition).setThereData(false);
                adapterHouse.notifyItemChanged(housePosition);
            }
        }
    }

    @Override
    public void onItemSingleDeleteClick(String animalId,int position) {
    }

    /**
     * Each of the six helpers below sets one all-select flag and swaps its button label in step:
     * raising a flag shows the all_unselect text, and clearing it shows all_select.
     */
    private void animalNoAllSelect(){
        isSelectAllAnimal = false;
        tv_animal_all.setText(R.string.all_select);
    }

    private void animalAllSelect(){
        //本级 已全部选择
        isSelectAllAnimal = true;
        tv_animal_all.setText(R.string.all_unselect);
    }

    private void columnAllSelect(){
        //本级 已全部选择
        isSelectAllBreeding = true;
        tv_breeding_all.setText(R.string.all_unselect);
    }

    private void columnNoAllSelect(){
        isSelectAllBreeding = false;
        tv_breeding_all.setText(R.string.all_select);
    }

    private void houseAllSelect(){
        //本级 已全部选择
        isSelectAllHouse = true;
        tv_house_all.setText(R.string.all_unselect);
    }

    private void houseNoAllSelect(){
        isSelectAllHouse = false;
        tv_house_all.setText(R.string.all_select);
    }



}
