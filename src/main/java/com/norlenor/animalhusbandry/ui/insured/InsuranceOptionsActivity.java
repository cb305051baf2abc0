/*
 * Runs the insurance selection screen, where animals to insure are picked either in batch, by
 * walking farm, house, paged column and animal lists, or singly, by looking up a label that is
 * typed in or delivered by a scan event. Each list comes from a network request whose callback
 * starts the next one, so farm feeds houses, a house feeds its columns and a column feeds its
 * animals. Batch picks are kept in uploadHouseData and uploadBreedingData, keyed by house and
 * column id, while fetched animals are cached per house and column in houseHashMap. housePosition,
 * colunmPosition and pageNo must be set before the requests that read them, and tv_next checks and
 * packs the picks.
 */
package com.norlenor.animalhusbandry.ui.insured;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.norlenor.animalhusbandry.bean.claim_settlement.SingleInsuranceBean;
import com.norlenor.animalhusbandry.bean.claim_settlement.TemporarilySaveBean;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ Class: 保险
 */
public class InsuranceOptionsActivity extends BaseActivity implements View.OnClickListener, AnimalSelectAdapter.OnItemClickListener, HouseAdapter.OnItemClickListener, InsuredSingleAdapter.OnItemClickListener, BreedingAdapter.OnItemClickListener {
    /**
     * Login info is read once, when the activity is constructed, and its token is sent with every
     * request made here.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private TextView tv_column_multiple_choice, tv_house_all, tv_animal_hint2, tv_breeding_all,
            tv_animal_all, textView73, textView74, textView75, tv_search, tv_animal_number,
            tv_next, tv_single_insured, tv_bulk_insurance, tv_farm_select, tv_animal_number2;

    private RecyclerView recycler_single;

    private EditText et_label;

    private ImageView iv_last_page, iv_next_page, iv_scan;

    /**
     * Only one of these two panels is visible at a time: single holds the label search and its
     * list, batch holds the house, column and animal lists. tv_single_insured and
     * tv_bulk_insurance swap them.
     */
    private ConstraintLayout single, batch;

    private BreedingAdapter breedingAdapter;

    /**
     * This is the current page of columns for selectHouse, replaced in place by getBreedingPen.
     * colunmPosition indexes into it, and breedingAdapter shares the same list object.
     */
    private List<ColumnsBean> columnsBeanList;

    private AnimalSelectAdapter animalSelectAdapter;

    /**
     * This is the backing list of animalSelectAdapter, so it is cleared and refilled in place and
     * never reassigned. Otherwise the adapter would keep showing the old list.
     */
    private List<AnimalBean> animalList;

    /**
     * 是否单独投保
     */
    private boolean isSingleinsurance = false;

    /**
     * The value comes from the launching intent and is passed to the column animal query and the
     * single lookup. getStringExtra gives null when the extra is absent.
     */
    private String insuranceBusinessId;

    private InsuredSingleAdapter singleAdapter;

    private RecyclerView breeding, animal, breeding_house;

    /**
     * Each successful single lookup appends one entry here, and singleAdapter displays the list.
     */
    private List<SingleInsuranceBean.DataBean> singleList;

    /**
     * pageNo counts column pages from 1, and pageSize is the number of columns asked for per
     * request. beedingSize holds the server's total column count once getBreedingPen has a page
     * answer, and starts at 12 until then.
     */
    private int pageNo = 1, pageSize = 12, beedingSize = 12;

    /**
     * animalInsuredId is the id sent with requests for the active mode. The batch and single
     * copies keep each mode's last value, so switching mode restores the right one. An empty
     * string means no id is known yet.
     */
    private String animalInsuredId = "", batchAnimalInsuredId = "", singleAnimalInsuredId = "";

    /**
     * 是否全选动物
     */
    private boolean isSelectAllAnimal = false;

    /**
     * 是否全选栏位
     */
    private boolean isSelectAllBreeding = false;

    private boolean isSelectAllHouse = false;

    /**
     * This is the number of clicked animals in the current column. It is loaded from the column's
     * ColumnsBean when a column or animal is clicked, and written back after each animal click.
     */
    private int clickAnimalNumber = 0;

    /**
     * 畜舍数据
     */
    private List<BreedingHouse> houseList;

    /**
     * This starts as an empty FarmBean until the first farm loads. Its id goes to the house
     * request, the column animal query and the upload object.
     */
    private FarmBean selectFarmBean;

    /**
     * This is the house whose columns are shown, set by getBreedingHouse and onHouseItemClick. The
     * paging, select-all and next handlers read its id, so they expect a house to have been
     * loaded.
     */
    private BreedingHouse selectHouse;

    private HouseAdapter adapterHouse;

    /**
     * These are selections per house, keyed by house id. Type 1 picks the whole house; otherwise
     * the columns list carries per-column entries. next2 reads every value here.
     */
    private HashMap<String, HouseBean> uploadHouseData;

    /**
     * This is the working list of column entries that setColumns attaches to a HouseBean. It is
     * recreated whenever a house gets its first upload entry.
     */
    private List<ColumnBean> uploadColunmBeanList;

    /**
     * This caches animals as house id to column id to animal list, so going back to a house or
     * column reuses the fetched animals instead of sending another request.
     */
    private HashMap<String, HashMap<String, List<AnimalBean>>> houseHashMap;

    /**
     * This is the inner cache map of the selected house. onHouseItemClick stores it back under the
     * old house before loading the new house's map.
     */
    private HashMap<String, List<AnimalBean>> breedingHashMap;

    /**
     * colunmPosition is the index of the highlighted column in columnsBeanList, and housePosition
     * is the index of the highlighted house in houseList.
     */
    private int colunmPosition = 0, housePosition = 0;

    /**
     * setTimerTask creates the timer lazily, and stopCountTimer cancels it and sets it back to
     * null.
     */
    private Timer timer;

    /**
     * statistics holds animal counts by type name for batch mode, and singleStatistics holds
     * counts by typeInfoName for single mode. Both are drawn into the one tv_animal_number view.
     */
    private HashMap<String, Integer> statistics, singleStatistics;

    private TimerTask task;

    /**
     * These are selections per column, keyed by column id. Type 1 takes the whole column. Type 0
     * takes only the animal ids in markIds, so an empty list means nothing is chosen.
     */
    private HashMap<String, ColumnBean> uploadBreedingData;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_options;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        AppManager.getAppManager().addInsuredActivity(this);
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
        tv_animal_number2 = findViewById(R.id.tv_animal_number2);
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

        houseList = new ArrayList<>();
        selectFarmBean = new FarmBean();
        // A null id here is passed unchanged to findInsurances and getOneInsurance.
        insuranceBusinessId = getIntent().getStringExtra("insuranceBusinessId");

        // Houses scroll in one horizontal row, animals sit in a two-wide grid and columns in a
        // four-wide grid.
        breeding_house.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterHouse = new HouseAdapter(this, houseList);
        adapterHouse.setOnItemClickListener(this);
        breeding_house.setAdapter(adapterHouse);

        animalList = new ArrayList<>();
        columnsBeanList = new ArrayList<>();
        singleList = new ArrayList<>();

        animal.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_single.setLayoutManager(new LinearLayoutManager(this));
        breeding.setLayoutManager(new GridLayoutManager(this, 4));
        // The height listener is registered before the adapter is set. It fires on the first
        // layout pass and sizes the column grid then.
        setRailingAdapterRow();
        breeding.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white)));
        animalSelectAdapter = new AnimalSelectAdapter(this, animalList);
        animal.setAdapter(animalSelectAdapter);

        // breedingAdapter and animalSelectAdapter hold columnsBeanList and animalList themselves,
        // so later code mutates those lists and notifies instead of swapping them.
        breedingAdapter = new BreedingAdapter(this, columnsBeanList);
        breedingAdapter.setOnItemClickListener(this);
        breeding.setAdapter(breedingAdapter);

        animalSelectAdapter.setOnItemClickListener(this);
        // The first farm load passes isFirst true, so the first farm is taken even when there are
        // several and a failure shows no toast. The loading dialog shown next is dismissed by the
        // request callbacks.
        selectFarmData(true, false);
        showLoadDialog();

        singleAdapter = new InsuredSingleAdapter(this, singleList);
        recycler_single.setAdapter(singleAdapter);
        singleAdapter.setOnItemClickListener(this);
        uploadBreedingData = new HashMap<>();

        statistics = new HashMap<>();

        singleStatistics = new HashMap<>();

        uploadHouseData = new HashMap<>();

        houseHashMap = new HashMap<>();

    }

    /**
     * Reuses the timer if one exists and builds a new task that would show the loading dialog.
     * stopCountTimer nulls the timer, so the call after it builds a fresh Timer.
     */
    private void setTimerTask() {
        if (timer == null) {
            timer = new Timer();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                showLoadDialog();
            }
        };
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        // One handler serves every clickable view registered in initViewsAndEvents, chosen by view
        // id.
        switch (v.getId()) {
            case R.id.iv_next_page:
                // pageNo*pageSize is the number of items up to the current page, and beedingSize
                // is set to the house's column total in getBreedingPen. With pageSize 12 and 30
                // columns, pages 1 to 3 can be reached.
                if (pageNo * pageSize < beedingSize) {
                    pageNo = pageNo + 1;
                    // A new page opens on its first column and its animals, as a house does.
                    colunmPosition = 0;
                    getBreedingPen(selectHouse.getId(), true);
                    breedingAdapter.notifyDataSetChanged();
                    breedingAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_last_page:
                // Page 1 is the lowest page, so pressing back on page 1 does nothing.
                if (pageNo != 1) {
                    pageNo = pageNo - 1;
                    colunmPosition = 0;
                    getBreedingPen(selectHouse.getId(), true);
                    breedingAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_next:
                next2();
                break;
            case R.id.iv_scan:
                ScanUtil.scan(this);
                break;
            case R.id.tv_search:
                // The label is trimmed first. An empty label only shows the input hint toast and
                // sends no lookup.
                String label = et_label.getText().toString().trim();
                if (TextTools.isEmpty(label)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.input_ear), R.mipmap.login_error);
                    return;
                }
                getSingleAnimal(label);
                break;
            case R.id.tv_bulk_insurance:
                // Shows the batch panel and highlights the batch tab, then restores the batch
                // insured id so later requests carry the batch value.
                batch.setVisibility(View.VISIBLE);
                single.setVisibility(View.GONE);
                tv_bulk_insurance.setBackgroundResource(R.drawable.item_fence_select);
                tv_bulk_insurance.setTextColor(getResources().getColor(R.color.white));
                tv_single_insured.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_single_insured.setTextColor(getResources().getColor(R.color.login_text));
                isSingleinsurance = false;
                animalInsuredId = batchAnimalInsuredId;
                // Type 3 matches none of the update branches in showAnimalStatistics, so this only
                // redraws the batch totals into the shared tv_animal_number.
                showAnimalStatistics("", false, 3);
                break;
            case R.id.tv_single_insured:
                tv_single_insured.setBackgroundResource(R.drawable.item_fence_select);
                tv_single_insured.setTextColor(getResources().getColor(R.color.white));
                tv_bulk_insurance.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_bulk_insurance.setTextColor(getResources().getColor(R.color.login_text));
                // Shows the single panel, restores the single insured id and redraws the single
                // totals over whatever batch text tv_animal_number held.
                single.setVisibility(View.VISIBLE);
                batch.setVisibility(View.GONE);
                isSingleinsurance = true;
                animalInsuredId = singleAnimalInsuredId;
                showSingleStatistics();
                break;
            case R.id.tv_farm_select:
                // isFirst false means that if there are two or more farms the picker opens instead
                // of the first farm being taken.
                selectFarmData(false, false);
                showLoadDialog();
                break;
            case R.id.tv_animal_all:
                // Toggles select-all for the highlighted column. The column's upload entry
                // switches between type 1 and type 0, the house and column markers follow, and
                // every shown animal gets the new clicked state.
                ColumnsBean columnBean = columnsBeanList.get(colunmPosition);
                // The current column's entry in uploadBreedingData is created when the column is
                // clicked, or here if it has none yet.
                ColumnBean columnBean1 = uploadBreedingData.get(columnBean.getId());
                if (columnBean1 == null) {
                    columnBean1 = new ColumnBean();
                    columnBean1.setColumnId(columnBean.getId());
                }
                // The column's stored count is set to its full animal list size before the toggle.
                // The "off" branch then resets clickAnimalNumber to 0 on its own.
                columnBean.setClickAnimalNumber(columnBean.getAnimalBeanList().size());
                columnsBeanList.set(colunmPosition, columnBean);
                BreedingHouse houseBean7 = houseList.get(housePosition);
                boolean thereData = houseBean7.isThereData();
                if (!isSelectAllAnimal) {
                    isSelectAllAnimal = true;
                    tv_animal_all.setText(R.string.all_unselect);
                    columnBean1.setType(1);
                    clickAnimalNumber = columnBean.getAnimalBeanList().size();
                    // The house marker is redrawn only when its value changes. For example,
                    // selecting all in a house that already shows data skips the notify.
                    if (!thereData) {
                        houseBean7.setThereData(true);
                        adapterHouse.notifyItemChanged(housePosition);
                    }
                } else {
                    isSelectAllAnimal = false;
                    tv_animal_all.setText(R.string.all_select);
                    columnBean1.setType(0);
                    clickAnimalNumber = 0;
                    if (thereData) {
                        houseBean7.setThereData(false);
                        adapterHouse.notifyItemChanged(housePosition);
                    }
                }
                // Marks are cleared both ways: type 1 already covers the whole column, and type 0
                // with no marks means nothing is chosen.
                columnBean1.setMarkIds(new ArrayList<>());
                uploadBreedingData.put(columnBean.getId(), columnBean1);
                for (AnimalBean animalBean : animalList) {
                    animalBean.setClick(isSelectAllAnimal);
                }
                columnBean.setThereData(isSelectAllAnimal);
                breedingAdapter.notifyItemChanged(colunmPosition);
                animalSelectAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_house_all:
                // Toggles the three select-all flags together for house, column and animal, then
                // records the same type for every loaded house.
                int type;
                if (!isSelectAllHouse) {
                    animalAllSelect();
                    houseAllSelect();
                    columnAllSelect();
                    type = 1;
                } else {
                    animalNoAllSelect();
                    houseNoAllSelect();
                    columnNoAllSelect();
                    type = 0;
                }
                // Every house in houseList gets an upload entry with the chosen type, and a
                // missing entry is created. Any column entries it already has lose their marks,
                // because the house type now decides.
                for (BreedingHouse houseBean : houseList) {
                    HouseBean houseBean1 = uploadHouseData.get(houseBean.getId());
                    if (houseBean1 == null) {
                        houseBean1 = new HouseBean();
                        houseBean1.setType(type);
                        houseBean1.setHouseId(houseBean.getId());
                        uploadHouseData.put(houseBean.getId(), houseBean1);
                    } else {
                        houseBean1.setType(type);
                        uploadHouseData.put(houseBean.getId(), houseBean1);
                    }
                    List<ColumnBean> columnBeanList5 = houseBean1.getColumns();
                    if (columnBeanList5 != null) {
                        for (ColumnBean columnBean2 : columnBeanList5) {
                            columnBean2.setMarkIds(new ArrayList<>());
                            columnBeanList5.set(columnBeanList5.indexOf(columnBean2), columnBean2);
                        }
                    }
                    houseBean1.setColumns(columnBeanList5);
                }
                // Redraws house markers and column highlights from the flags just set, keeping the
                // current column highlighted.
                cancelAllSelectHouseShowUi();
                cancelAllSelectColumnShowUi(colunmPosition);
                break;
            case R.id.tv_breeding_all:
                // Toggles whole-column selection for the selected house. The "on" branch also
                // turns animal select-all on. The "off" branch clears both flags and sets the
                // house back to type 0.
                HouseBean houseBean2 = uploadHouseData.get(selectHouse.getId());
                BreedingHouse houseBean3 = houseList.get(housePosition);
                uploadColunmBeanList = new ArrayList<>();
                if (!isSelectAllBreeding) {
                    isSelectAllBreeding = true;
                    isSelectAllAnimal = true;
                    tv_breeding_all.setText(R.string.all_unselect);
                    tv_animal_all.setText(R.string.all_unselect);
                    // Each recorded column entry loses its marks and is gathered into a new list
                    // that becomes the house's columns. This follows the rule that type 1 needs no
                    // ids.
                    for (Map.Entry<String, ColumnBean> entry : uploadBreedingData.entrySet()) {
                        ColumnBean columnBean2 = entry.getValue();
                        columnBean2.setMarkIds(new ArrayList<>());
                        uploadBreedingData.put(entry.getKey(), columnBean2);
                        uploadColunmBeanList.add(columnBean2);
                    }
                    houseBean2.setType(1);
                    houseBean2.setColumns(uploadColunmBeanList);
                    houseBean3.setThereData(true);
                } else {
                    houseBean2.setType(0);
                    houseBean3.setThereData(false);
                    columnNoAllSelect();
                    animalNoAllSelect();
                }
                adapterHouse.notifyItemChanged(housePosition);
                // The house id is set again and the entry is written back under selectHouse, so
                // uploadHouseData keeps the edited entry.
                houseBean2.setHouseId(selectHouse.getId());
                uploadHouseData.put(selectHouse.getId(), houseBean2);
                cancelAllSelectColumnShowUi(colunmPosition);
                break;
        }
    }

    /**
     * The flag and the button text change together. The button shows the "unselect" label while
     * select-all is on, and houseNoAllSelect reverses both.
     */
    private void houseAllSelect() {
        isSelectAllHouse = true;
        tv_house_all.setText(R.string.all_unselect);
    }

    private void houseNoAllSelect() {
        isSelectAllHouse = false;
        tv_house_all.setText(R.string.all_select);
    }

    /**
     * 取消全选 更新房舍
     */
    private void cancelAllSelectHouseShowUi() {
        // The selected house keeps its highlight with no marker only when house select-all is off.
        // With it on, every house, the selected one included, is unhighlighted and shows the
        // marker.
        for (BreedingHouse houseBean : houseList) {
            if (houseBean.getId().equals(selectHouse.getId()) && !isSelectAllHouse) {
                houseBean.setThereData(false);
                houseBean.setClick(true);
                houseBean.setSelectAll(false);
            } else {
                houseBean.setThereData(isSelectAllHouse);
                houseBean.setClick(false);
            }
        }
        adapterHouse.notifyDataSetChanged();
    }

    /**
     * 取消全选 更新UI
     *
     * @param colunmPosition
     */
    private void cancelAllSelectColumnShowUi(int colunmPosition) {
        // Every shown animal's clicked state is set to the animal select-all flag.
        for (AnimalBean animalBean : animalList) {
            animalBean.setClick(isSelectAllAnimal);
        }
        for (ColumnsBean columnsBean1 : columnsBeanList) {
            if (columnsBean1.getAnimalBeanList() != null) {
                columnsBean1.setClickAnimalNumber(columnsBean1.getAnimalBeanList().size());
            }
            // The same rule applies to columns: the column at colunmPosition stays highlighted
            // with no marker unless column select-all is on, and the rest take the flag as marker
            // and select-all state.
            if (columnsBeanList.indexOf(columnsBean1) == colunmPosition && !isSelectAllBreeding) {
                columnsBean1.setClick(true);
                columnsBean1.setThereData(false);
                columnsBean1.setSelectAll(false);
            } else {
                columnsBean1.setThereData(isSelectAllBreeding);
                columnsBean1.setClick(false);
                columnsBean1.setSelectAll(isSelectAllBreeding);
            }
            // Each column's cached animal list is emptied. onItemClick then rebuilds it from a
            // copy of animalList on the next animal click.
            columnsBean1.setAnimalBeanList(new ArrayList<>());
        }
        animalSelectAdapter.notifyDataSetChanged();
        breedingAdapter.notifyDataSetChanged();
    }


    /**
     * 设置栏位列表高度为屏幕宽度的三分之一
     */
    private void setRailingAdapterRow() {
        // The listener removes itself on its first call, so the height is applied once. Versions
        // before Jelly Bean only have the older removal method name.
        breeding.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = breeding.getLayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    breeding.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    breeding.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                WindowManager manager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
                // The height is one third of the display width in pixels, using integer division.
                // For example, a 1080-pixel-wide display gives a grid height of 360.
                int height = manager.getDefaultDisplay().getWidth() / 3;
                if (breeding.getHeight() < height && breeding.getHeight() > manager.getDefaultDisplay().getWidth() / 3) {
                    layoutParams.height = breeding.getHeight();
                } else {
                    layoutParams.height = height;
                }
                breeding.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 默认选择第一个养殖场
     *
     * @param farmBeanList
     * @param isFirst
     */
    private void defaultFarmData(List<FarmBean> farmBeanList, boolean isFirst) {
        // The list must be non-empty. The farm callback calls this only after checking that size
        // is not 0.
        FarmBean farmBean = farmBeanList.get(0);
        tv_farm_select.setText(farmBean.getName());
        selectFarmBean = farmBean;
        getBreedingHouse(isFirst);
    }

    /**
     * 获取养殖场数据
     */
    private void selectFarmData(boolean isFirst, boolean delete) {
        RequestUtils.getFramList(this, user.getToken(), new MyObserver<List<FarmBean>>(this, false) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(List<FarmBean> farmBeanList) {
                // An empty list shows a message. A single farm, or the first load, takes the first
                // farm directly. With several farms on a later call, the picker opens with all farms.
                if (farmBeanList.size() == 0) {
                    CustomImageToast.INSTANCE.phoneToast(InsuranceOptionsActivity.this, "没有养殖场", R.mipmap.login_error);
                    dismissLoadDialog();
                } else if (farmBeanList.size() == 1 || isFirst) {
                    defaultFarmData(farmBeanList, isFirst);
                } else {
                    //弹窗选择养殖场
                    selectFarm(farmBeanList);
                    dismissLoadDialog();
                }
            }

            @Override
            public void onFailure(int status_code, Throwable e, String errorString) {
                // On the initial load a failure shows no toast, but the loading dialog is
                // dismissed either way.
                if (!isFirst) {
                    CustomImageToast.INSTANCE.phoneToast(InsuranceOptionsActivity.this, errorString, R.mipmap.login_error);
                }
                dismissLoadDialog();
            }
        });
    }

    /**
     * 弹窗选择养殖场
     *
     * @param farmBeanList
     */
    private void selectFarm(List<FarmBean> farmBeanList) {
        // The picker opens on the first farm, does not wrap around, and is closed only by its
        // buttons because outside touches are disabled.
        SinglePicker<FarmBean> picker = new SinglePicker<>(this, farmBeanList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);  //禁止数据项循环
        // The height is four tenths of the display height, with the division done first. For
        // example, 2000 pixels gives 2000 / 10 * 4 = 800.
        picker.setHeight(getWindowManager().getDefaultDisplay().getHeight() / 10 * 4);
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        // Picking a farm resets the column page to 1 and loads its houses as a first load, so its
        // first house is selected and its columns are requested.
        picker.setOnItemPickListener((index, item) -> {
            if (item != null) {
                tv_farm_select.setText(item.getName());
                selectFarmBean = item;
                pageNo = 1;
                getBreedingHouse(true);
            }
        });
        picker.show();
    }

    /**
     * 获取畜舍数据
     *
     * @param isFirst
     */
    private void getBreedingHouse(boolean isFirst) {
        // Loads the houses of selectFarmBean. On a first load it also selects the first house,
        // prepares that house's upload entry and cache, and requests its columns.
        RequestUtils.getBreedingHouse(this, selectFarmBean.getId(), user.getToken(), new MyObserver<List<BreedingHouse>>(this, false) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(List<BreedingHouse> breedingHouses) {
                // A farm with no houses hides the house, column and animal sections and closes the
                // loading dialog.
                if (breedingHouses.size() == 0) {
                    breeding_house.setVisibility(View.GONE);
                    breeding.setVisibility(View.GONE);
                    animal.setVisibility(View.GONE);
                    dismissLoadDialog();
                    breedingNoData(false);
                } else {
                    breeding_house.setVisibility(View.VISIBLE);
                    breeding.setVisibility(View.VISIBLE);
                    animal.setVisibility(View.VISIBLE);
                    if (isFirst) {
                        // The first house's upload entry is created if missing, with a fresh
                        // working column list.
                        HouseBean houseBean = uploadHouseData.get(breedingHouses.get(0).getId());
                        if (houseBean == null) {
                            houseBean = new HouseBean();
                            houseBean.setHouseId(breedingHouses.get(0).getId());
                            uploadHouseData.put(breedingHouses.get(0).getId(), houseBean);
                            uploadColunmBeanList = new ArrayList<>();
                        } else {
                            // When the first house already has an entry, the current cache map is
                            // saved under the house at housePosition before the first house's map
                            // replaces it.
                            BreedingHouse breedingHouse = houseList.get(housePosition);
                            houseHashMap.put(breedingHouse.getId(), breedingHashMap);
                        }
                        //默认选中第一个畜舍
                        breedingHashMap = houseHashMap.get(breedingHouses.get(0).getId());
                        if (breedingHashMap == null) {
                            breedingHashMap = new HashMap<>();
                        }
                        uploadColunmBeanList = new ArrayList<>();
                        ColumnBean columnBean = new ColumnBean();
                        columnBean.setColumnId(breedingHouses.get(0).getId());
                        columnBean.setType(0);
                        uploadBreedingData.put(breedingHouses.get(0).getId(), columnBean);

                        //默认查询第一个畜舍的栏位
                        BreedingHouse houseBean1 = breedingHouses.get(0);
                        selectHouse = houseBean1;
                        // Requests page pageNo of the first house's columns. The picker path
                        // resets pageNo to 1 first.
                        getBreedingPen(houseBean1.getId(), isFirst);
                        // The first house is marked as clicked before the list is copied into
                        // houseList, so the adapter draws it highlighted.
                        breedingHouses.get(0).setClick(true);
                    }
                    // houseList is cleared and refilled in place because adapterHouse holds this
                    // same list object.
                    houseList.clear();
                    houseList.addAll(breedingHouses);
                    adapterHouse.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int status_code, Throwable e, String errorString) {
                CustomImageToast.INSTANCE.phoneToast(InsuranceOptionsActivity.this, errorString, R.mipmap.login_error);
                dismissLoadDialog();
            }
        });
    }

    /**
     * 投保方式 布局显示隐藏  | 栏位数据为空处理
     *
     * @param isExist
     */
    private void breedingNoData(boolean isExist) {
        // With false, the column grid, paging arrows, column labels and the whole animal section
        // are hidden. With true, all of them are shown, and the flag is passed on to animalNoData.
        if (!isExist) {
            breeding.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.GONE);
            iv_last_page.setVisibility(View.GONE);
            textView73.setVisibility(View.GONE);
            tv_column_multiple_choice.setVisibility(View.GONE);
            tv_breeding_all.setVisibility(View.GONE);
            animalNoData(isExist);
            return;
        }
        breeding.setVisibility(View.VISIBLE);
        tv_breeding_all.setVisibility(View.VISIBLE);
        iv_next_page.setVisibility(View.VISIBLE);
        iv_last_page.setVisibility(View.VISIBLE);
        textView73.setVisibility(View.VISIBLE);
        tv_column_multiple_choice.setVisibility(View.VISIBLE);
        animalNoData(isExist);

    }


    /**
     * 获取畜舍下所有栏位
     *
     * @param houseId
     * @param isFirst
     */
    private void getBreedingPen(String houseId, boolean isFirst) {
        // Requests one page of columns for houseId using the current pageNo and pageSize. The
        // callbacks fill columnsBeanList and, on a fresh load, request the first column's animals.
        RequestUtils.getColumns(this, user.getToken(), pageNo, houseId, pageSize, new MyObserver<List<ColumnsBean>>(this, false) {
            @Override
            public void onPageBean(PageBean pageBean) {
                // The server's total column count feeds the next-page check in onClick. For
                // example, a total of 30 with pageSize 12 allows pages 1 to 3.
                beedingSize = pageBean.getTotalCount();
            }

            @Override
            public void onSuccess(List<ColumnsBean> columnsBeans) {
                // Any answer, including an empty one, stops the timer started by a house or column
                // click. The failure callback does the same.
                stopCountTimer();
                if (columnsBeans.size() == 0) {
                    dismissLoadDialog();
                    breedingNoData(false);
                } else {
                    breedingNoData(true);
                    breeding.setVisibility(View.VISIBLE);
                    ColumnsBean columnsBean = columnsBeans.get(0);
                    // A column shows the data marker when its upload entry is type 1, or type 0
                    // with at least one mark. A type 0 entry with no marks leaves the marker
                    // alone.
                    for (ColumnsBean columnsBean1 : columnsBeans) {
                        ColumnBean columnBean = uploadBreedingData.get(columnsBean1.getId());
                        if (columnBean != null && columnBean.getColumnId().equals(columnsBean1.getId())) {
                            if (columnBean.getType() == 0) {
                                if (columnBean.getMarkIds() != null && columnBean.getMarkIds().size() != 0) {
                                    columnsBean1.setThereData(true);
                                }
                            } else {
                                columnsBean1.setThereData(true);
                            }
                        }
                    }
                    // The first column of the page is highlighted. Callers set colunmPosition to 0
                    // beforehand, so the highlight and the index agree.
                    columnsBean.setClick(true);
                    columnsBeanList.clear();
                    columnsBeanList.addAll(columnsBeans);
                    breedingAdapter.notifyDataSetChanged();
                    // Only a fresh house or page load fetches animals, and it takes them for the first
                    // column on the page.
                    if (isFirst) {
                        //查询栏位下所有动物
                        findInsurances(columnsBean.getId());
                    }
                }
            }

            @Override
            public void onFailure(int status_code, Throwable e, String errorString) {
                CustomImageToast.INSTANCE.phoneToast(InsuranceOptionsActivity.this, errorString, R.mipmap.login_error);
                dismissLoadDialog();
                stopCountTimer();
            }
        });
    }

    /**
     * 通过栏位查询动物
     *
     * @param columnId
     */
    private void findInsurances(String columnId) {
        // A cached list for this column in the selected house's map is shown without a request,
        // and the loading dialog is closed.
        if (breedingHashMap.get(columnId) != null) {
            dismissLoadDialog();
            animalList.clear();
            List<AnimalBean> animalBeans = breedingHashMap.get(columnId);
            if (animalBeans.size() == 0) {
                animalNoData(false);
            } else {
                // The list is attached to the column at colunmPosition. Callers set that index to
                // the column being loaded before calling this.
                columnsBeanList.get(colunmPosition).setAnimalBeanList(animalBeans);
                breedingHashMap.put(columnId, animalBeans);
                animalNoData(true);
                animalList.addAll(animalBeans);
                animalSelectAdapter.notifyDataSetChanged();
            }
        } else {
            Log.d("findInsurances", "could  " + columnId);
            // The request carries the farm, house, column, business id and current insured id. Its
            // callback picks this column's animals from the answer.
            RequestUtils.findInsurances(this, user.getToken(), selectFarmBean.getId(), selectHouse.getId(), columnId, insuranceBusinessId, animalInsuredId, new MyObserver<BaseAnimalBean>(this, false) {
                @Override
                public void onPageBean(PageBean pageBean) {

                }

                @Override
                public void onSuccess(BaseAnimalBean baseAnimalBean) {
                    stopCountTimer();
                    dismissLoadDialog();
                    // A zero insured id from the server is stored as an empty string, which means
                    // no id is known yet.
                    if (baseAnimalBean.getAnimalInsuredId() == 0) {
                        animalInsuredId = "";
                    } else {
                        animalInsuredId = String.valueOf(baseAnimalBean.getAnimalInsuredId());
                    }
                    batchAnimalInsuredId = String.valueOf(baseAnimalBean.getAnimalInsuredId());
                    List<AnimalBean> uploadAnimalList = new ArrayList<>();
                    if (baseAnimalBean.getData().size() != 0) {
                        // The answer may list several columns. Only the entry whose column id
                        // equals columnId is used, then cached and attached. If none matches, the
                        // shown animal list ends up empty.
                        for (BaseAnimalBean.DataBean dataBean : baseAnimalBean.getData()) {
                            // 如果查询有栏位,查询栏位下的动物
                            if (columnId.equals(String.valueOf(dataBean.getColumnId()))) {
                                uploadAnimalList = dataBean.getDatas();
                                if (uploadAnimalList.size() == 0) {
                                    animalNoData(false);
                                } else {
                                    animalNoData(true);
                                }
                                columnsBeanList.get(colunmPosition).setAnimalBeanList(uploadAnimalList);
                                breedingHashMap.put(columnId, uploadAnimalList);
                                // The selected house's map is stored in houseHashMap again, so
                                // this fetch is kept even before a house switch saves it.
                                houseHashMap.put(selectHouse.getId(), breedingHashMap);
                                break;
                            }
                        }
                    } else {
                        animalNoData(false);
                    }
                    animalList.clear();
                    animalList.addAll(uploadAnimalList);
                    animalSelectAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int status_code, Throwable e, String errorString) {
                    CustomImageToast.INSTANCE.phoneToast(InsuranceOptionsActivity.this, errorString, R.mipmap.login_error);
                    stopCountTimer();
                    dismissLoadDialog();
                }
            });
        }
    }


    /**
     * Shows or hides the animal grid, its select-all button and its three labels together.
     */
    private void animalNoData(boolean isExist) {
        if (!isExist) {
            animal.setVisibility(View.GONE);
            textView75.setVisibility(View.GONE);
            textView74.setVisibility(View.GONE);
            tv_animal_all.setVisibility(View.GONE);
            tv_animal_hint2.setVisibility(View.GONE);
        } else {
            tv_animal_all.setVisibility(View.VISIBLE);
            animal.setVisibility(View.VISIBLE);
            tv_animal_hint2.setVisibility(View.VISIBLE);
            textView75.setVisibility(View.VISIBLE);
            textView74.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 单无投保接口
     *
     * @param animalCode
     */
    private void getSingleAnimal(String animalCode) {
        // Looks up one animal by label for single insurance. A hit is appended to singleList and
        // counted by type. A failure only shows the server's error text.
        RequestUtils.getOneInsurance(this, user.getToken(), animalCode, insuranceBusinessId, animalInsuredId, new MyObserver<SingleInsuranceBean>(this) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(SingleInsuranceBean singleInsuranceBean) {
                // An answer with no data changes nothing and leaves the typed label in place.
                if (singleInsuranceBean.getData() != null) {
                    //显示单无列表
                    singleList.add(singleInsuranceBean.getData());
                    singleAdapter.notifyDataSetChanged();
                    // The insured id is stored both as the active id and as the single-mode copy,
                    // so switching to batch and back restores it.
                    animalInsuredId = singleInsuranceBean.getAnimalInsuredId() + "";
                    singleAnimalInsuredId = singleInsuranceBean.getAnimalInsuredId() + "";
                    et_label.setText("");
                    //显示单无动物数量
                    String typeInfoName = singleInsuranceBean.getData().getTypeInfoName();
                    // The first animal of a type stores 1, and each later animal of that type adds
                    // 1. For example, two hits with the same typeInfoName give a count of 2.
                    Integer integer = 0;
                    integer = singleStatistics.get(typeInfoName);
                    if (integer != null) {
                        singleStatistics.put(typeInfoName, integer + 1);
                    } else {
                        singleStatistics.put(typeInfoName, 1);
                    }
                    showSingleStatistics();
                }
            }

            @Override
            public void onFailure(int status_code, Throwable e, String errorString) {
                CustomImageToast.INSTANCE.phoneToast(InsuranceOptionsActivity.this, errorString, R.mipmap.login_error);
            }
        });
    }


    /**
     * 已选畜舍
     *
     * @param position
     */
    @Override
    public void onHouseItemClick(int position) {
        // Column selection and the column page restart at the first for the new house.
        colunmPosition = 0;
        pageNo = 1;
        // The old house's cache map is saved before housePosition changes. At this point
        // housePosition still points at the house being left.
        BreedingHouse houseBean = houseList.get(housePosition);
        HashMap<String, List<AnimalBean>> beanHashMap = new HashMap<>();
        beanHashMap = breedingHashMap;
        houseHashMap.put(houseBean.getId(), beanHashMap);
        housePosition = position;
        selectHouse = houseList.get(position);
        // The new house's cached animals are reused if present; otherwise an empty map is started,
        // so findInsurances will request them.
        breedingHashMap = houseHashMap.get(selectHouse.getId());
        if (breedingHashMap == null) {
            breedingHashMap = new HashMap<>();
        }
        // The old timer is cancelled and a new one prepared before the column request, whose
        // callbacks stop it again.
        stopCountTimer();
        setTimerTask();
        getBreedingPen(selectHouse.getId(), true);
        // The clicked house gets an upload entry and a fresh working column list the first time it
        // is clicked.
        HouseBean houseBean1 = uploadHouseData.get(selectHouse.getId());
        if (houseBean1 == null) {
            houseBean1 = new HouseBean();
            houseBean1.setHouseId(selectHouse.getId());
            uploadHouseData.put(selectHouse.getId(), houseBean1);
            uploadColunmBeanList = new ArrayList<>();
        }
        setLastBreedingData(houseBean1);

        // Clicking a single house ends house-wide selection: all three flags and buttons are reset
        // and the highlights redrawn.
        if (isSelectAllHouse) {
            animalNoAllSelect();
            houseNoAllSelect();
            columnNoAllSelect();
            cancelAllSelectHouseShowUi();
            cancelAllSelectColumnShowUi(colunmPosition);
        }
    }

    /**
     * 停止计时器
     */
    private void stopCountTimer() {
        // Does nothing when no timer exists, so it can run before any setTimerTask call or more
        // than once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base class teardown runs.
        stopCountTimer();
        super.onDestroy();
        Utils.clearInsurance();
    }

    /**
     * 已选栏位
     *
     * @param position
     */
    @Override
    public void onItemBreedingClick(int position) {
        // Handles a column click by making it current, showing its animals, updating the house's
        // upload entry and setting the select-all flags from the column's recorded type.
        HouseBean houseBean = uploadHouseData.get(selectHouse.getId());
        ColumnsBean columnsBean = columnsBeanList.get(position);
        clickAnimalNumber = columnsBean.getClickAnimalNumber();
        stopCountTimer();
        setTimerTask();
        // colunmPosition is set before findInsurances because that method attaches the loaded
        // animal list to the column at colunmPosition.
        colunmPosition = position;
        findInsurances(columnsBean.getId());
        setLastBreedingData(houseBean);


        // A column with no upload entry gets a type 0 entry that is added to the working list. A
        // new HouseBean carrying that list then replaces the house's stored entry.
        ColumnBean columnBean = uploadBreedingData.get(columnsBean.getId());
        int type = 0;
        if (columnBean == null) {
            houseBean = new HouseBean();
            columnBean = new ColumnBean();
            columnBean.setColumnId(columnsBean.getId());
            columnBean.setType(0);
            uploadBreedingData.put(columnsBean.getId(), columnBean);
            uploadColunmBeanList.add(columnBean);
            houseBean.setColumns(uploadColunmBeanList);
            houseBean.setHouseId(selectHouse.getId());
        } else {
            type = columnBean.getType();
        }
        // House-wide selection is cleared first, then column-wide selection. Otherwise a type 1
        // column turns animal select-all on, and any other column turns it off and zeroes the
        // click count.
        if (isSelectAllHouse) {
            animalNoAllSelect();
            houseNoAllSelect();
            columnNoAllSelect();
            cancelAllSelectHouseShowUi();
            cancelAllSelectColumnShowUi(colunmPosition);
        } else if (isSelectAllBreeding) {
            columnNoAllSelect();
            animalNoAllSelect();
            cancelAllSelectColumnShowUi(colunmPosition);
        } else if (1 == type) {
            animalAllSelect();
        } else {
            animalNoAllSelect();
            clickAnimalNumber = 0;
        }
        // The house entry is written back under the selected house id. In the new-column case this
        // is the replacement HouseBean.
        uploadHouseData.put(selectHouse.getId(), houseBean);
    }


    /**
     * 判断上次是否已选择动物数据 更新投保数据
     *
     * @param houseBean
     */
    private void setLastBreedingData(HouseBean houseBean) {
        // Copies the current column's marks from uploadBreedingData into the matching entry of
        // uploadColunmBeanList and attaches that list to houseBean. It does nothing when the
        // column has no entry or the list holds no match.
        ColumnsBean columnsBean1 = columnsBeanList.get(colunmPosition);
        ColumnBean columnBean = uploadBreedingData.get(columnsBean1.getId());
        if (columnBean != null) {
            for (ColumnBean bean : uploadColunmBeanList) {
                if (bean.getColumnId().equals(columnBean.getColumnId())) {
                    bean.setMarkIds(uploadBreedingData.get(bean.getColumnId()).getMarkIds());
                    int indexOf = uploadColunmBeanList.indexOf(bean);
                    uploadColunmBeanList.set(indexOf, bean);
                    houseBean.setColumns(uploadColunmBeanList);
                    break;
                }
            }
        }
    }

    /**
     * 组装投保数据
     */
    private void next2() {
        // The current column's marks are synced into its house entry first, so the check below
        // sees the latest clicks.
        setLastBreedingData(uploadHouseData.get(selectHouse.getId()));
        UploadInsuredNext uploadInsuredNext = new UploadInsuredNext();
        uploadInsuredNext.setAnimalInsuredId(animalInsuredId);
        boolean isSelected = false;
        List<HouseBean> houseBeans = new ArrayList<>();
        // Every house entry is collected, including houses with nothing chosen.
        for (Map.Entry<String, HouseBean> entry : uploadHouseData.entrySet()) {
            houseBeans.add(entry.getValue());
        }
        // The selection counts when any house is type 1, or any of its columns is type 1 or has at
        // least one mark. When a house is type 1 the loop stops at once.
        for (HouseBean bean : houseBeans) {
            if (bean.getType() == 1) {
                isSelected = true;
                break;
            }
            List<ColumnBean> columnBeanList = bean.getColumns();
            if (columnBeanList != null) {
                for (ColumnBean columnBean : columnBeanList) {
                    if (columnBean.getType() == 1) {
                        isSelected = true;
                    } else {
                        List<String> markIds = columnBean.getMarkIds();
                        if (markIds != null && markIds.size() != 0) {
                            isSelected = true;
                        }
                    }
                }
            }
        }
        // With nothing chosen a hint toast is shown and no upload object is filled.
        if (!isSelected) {
            CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.bank_hint8), R.mipmap.login_error);
            return;
        }
        // The collected house entries and the selected farm id complete the upload object, which
        // is serialised with Gson for the log.
        uploadInsuredNext.setDatas(houseBeans);
        uploadInsuredNext.setFarmId(selectFarmBean.getId());
        Log.d("上传 json -->  ", new Gson().toJson(uploadInsuredNext));
    }

    /**
     * 栏位拉起下一页操作
     */
    private void next() {
        // Syncs the current column's marks into its house entry and then builds a comma-joined
        // mark id string from either clicked batch animals or every single-mode animal.
        HouseBean houseBean = uploadHouseData.get(selectHouse.getId());
        ColumnsBean columnsBean1 = columnsBeanList.get(colunmPosition);
        ColumnBean columnBean = uploadBreedingData.get(columnsBean1.getId());

        for (ColumnBean bean : uploadColunmBeanList) {
            if (bean.getColumnId().equals(columnBean.getColumnId())) {
                bean.setMarkIds(uploadBreedingData.get(bean.getColumnId()).getMarkIds());
                int indexOf = uploadColunmBeanList.indexOf(bean);
                uploadColunmBeanList.set(indexOf, bean);
                houseBean.setColumns(uploadColunmBeanList);
                break;
            }
        }

        uploadHouseData.put(selectHouse.getId(), houseBean);

        Log.d("上传 json -->  ", new Gson().toJson(uploadHouseData));
        StringBuffer uploadMarkIds = new StringBuffer();
        if (!isSingleinsurance) {
            // In batch mode, ids are taken only while column select-all is on, and only from
            // animals marked clicked.
            if (isSelectAllBreeding) {
                for (AnimalBean animalBean : animalList) {
                    if (animalBean.isClick()) {
                        uploadMarkIds.append(animalBean.getMarkId());
                        uploadMarkIds.append(",");
                    }
                }
            }
        } else {
            for (SingleInsuranceBean.DataBean bean : singleList) {
                uploadMarkIds.append(bean.getMarkId());
                uploadMarkIds.append(",");
            }
        }
        String s = uploadMarkIds.toString();
        if (TextTools.isEmpty(s)) {
            CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.bank_hint8), R.mipmap.login_error);
            return;
        }
        // The trailing comma is dropped. For example, ids 5 and 7 give "5,7," and then "5,7".
        if (s.substring(s.length() - 1, s.length()).equals(",")) {
            s = s.substring(0, s.length() - 1);
        }
        TemporarilySaveBean temporarilySaveBean = new TemporarilySaveBean();
        temporarilySaveBean.setSaveType("1");
        temporarilySaveBean.setInsuranceBusinessId(insuranceBusinessId);
        temporarilySaveBean.setMarkIds(s);
        temporarilySaveBean.setAnimalInsuredId(animalInsuredId);
    }

    /**
     * EventBus 接受信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(MessageEvent event) {
        int eventCode = event.getEventCode();
        // The event data is cast to String, so any event reaching this subscriber must carry a
        // String or null.
        String o = (String) event.getData();
        switch (eventCode) {
            case ScanUtil.SCAN_EVENT_CODE:
                // An empty scan result shows the input hint and sends no lookup.
                if (TextTools.isEmpty(o)) {
                    CustomImageToast.INSTANCE.phoneToast(this, getResources().getString(R.string.input_ear), R.mipmap.login_error);
                    return;
                }
                et_label.setText(o);
                getSingleAnimal(o);
                break;
        }
    }


    /**
     * Toggles one animal in the current column. It records the id in the column's marks, updates
     * the click count, moves the column and house markers, and switches the column between type 0
     * and type 1 when the count reaches zero or the full list.
     */
    @Override
    public void onItemClick(String markId, boolean isNoClick, int position) {
        //当前栏位
        ColumnsBean columnsBean1 = columnsBeanList.get(colunmPosition);
        BreedingHouse houseBean = houseList.get(housePosition);
        clickAnimalNumber = columnsBean1.getClickAnimalNumber();
        ColumnBean columnBean = uploadBreedingData.get(columnsBean1.getId());
        int type = 0;
        List<String> markIds = new ArrayList<>();
        // An existing entry gives the column's marks and type. Otherwise a new entry is made for
        // this column and added to uploadBreedingData at the end.
        if (columnBean != null) {
            markIds = columnBean.getMarkIds();
            //1 全选  0 非全选
            type = columnBean.getType();
        } else {
            columnBean = new ColumnBean();
            columnBean.setColumnId(columnsBean1.getId());
        }
        //数据为空  类型是多选
        if (markIds == null) {
            markIds = new ArrayList<>();
        }
        List<AnimalBean> animalBeanList = columnsBean1.getAnimalBeanList();
        // When the column's animal list was emptied by cancelAllSelectColumnShowUi, a copy of
        // animalList is used so that position indexes the same order the grid shows.
        if (animalBeanList == null || animalBeanList.isEmpty()) {
            animalBeanList = new ArrayList<>(animalList);
            columnsBean1.setAnimalBeanList(animalBeanList);
        }
        AnimalBean bean = animalBeanList.get(position);
        String animalMarkId = String.valueOf(bean.getId());
        // While column select-all is on, the entry is forced to type 1.
        if (isSelectAllBreeding) {
            columnBean.setType(1);
            type = 1;
        }
        // The clicked id is added when absent and removed when present, so two clicks on one
        // animal cancel out.
        if (type == 0) {
            if (!markIds.contains(animalMarkId)) {
                markIds.add(animalMarkId);
            } else {
                markIds.remove(animalMarkId);
            }
        } else {
            if (!markIds.contains(animalMarkId)) {
                markIds.add(animalMarkId);
            } else {
                markIds.remove(animalMarkId);
            }
        }
        // isNoClick is the animal's prior state. For example, false means it was not clicked, so
        // it becomes clicked and the count goes up by 1.
        bean.setClick(!isNoClick);
        if (!isNoClick) {
            clickAnimalNumber++;
        } else {
            clickAnimalNumber--;
        }
        columnsBean1.setClickAnimalNumber(clickAnimalNumber);
        columnsBeanList.set(colunmPosition, columnsBean1);
        // The column's animal list, with its updated click states, is cached under the column id
        // in the selected house's map.
        breedingHashMap.put(columnsBean1.getId(), animalBeanList);
        boolean thereData = columnsBean1.isThereData();
        boolean thereData1 = columnsBean1.isThereData();
        boolean thereData2 = houseBean.isThereData();
        // 取消选中动物 更新UI不全选
        if (clickAnimalNumber <= 0 && thereData) {
            boolean isSelected = checkHouseStatus(houseBean);
            if (thereData2 && !isSelected) {
                houseBean.setThereData(false);
                adapterHouse.notifyItemChanged(housePosition);
            }
            if (thereData1) {
                columnsBean1.setThereData(false);
                breedingAdapter.notifyItemChanged(colunmPosition);
            }
            breedingAdapter.notifyItemChanged(colunmPosition);
            // If animal select-all was on, it is turned off, and the entry goes back to type 0
            // with no marks.
            if (isSelectAllAnimal) {
                isSelectAllAnimal = false;
                tv_animal_all.setText(R.string.all_select);
                clickAnimalNumber = 0;
                columnBean.setType(0);
                markIds.clear();
            }
            //选择动物  标记栏位和畜舍有数据
        } else if (!thereData) {
            if (!thereData2) {
                houseBean.setThereData(true);
                adapterHouse.notifyItemChanged(housePosition);
            }
            if (!thereData1) {
                columnsBean1.setThereData(true);
                breedingAdapter.notifyItemChanged(colunmPosition);
            }
        }
        // 全选动物  更新UI
        if (clickAnimalNumber == animalBeanList.size()) {
            isSelectAllAnimal = true;
            tv_animal_all.setText(R.string.all_unselect);
            clickAnimalNumber = animalBeanList.size();
            columnBean.setType(1);
            markIds.clear();
        }
        // The marks are stored back, so uploadBreedingData holds this column's state after every
        // click.
        columnBean.setMarkIds(markIds);
        uploadBreedingData.put(columnsBean1.getId(), columnBean);
    }

    /**
     * Returns true when the house's upload entry has a column that is not type 0 or has at least
     * one mark, and false when the entry has no column list.
     */
    private boolean checkHouseStatus(BreedingHouse houseBean) {
        List<ColumnBean> columnBeans = uploadHouseData.get(houseBean.getId()).getColumns();
        if (columnBeans == null) {
            return false;
        }
        for (ColumnBean bean : columnBeans) {
            if (bean.getType() != 0) {
                return true;
            }
            List<String> markIds = bean.getMarkIds();
            if (markIds != null && markIds.size() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates batch counts by type and redraws the total line. Type 1 clears the counts, type 2
     * adds or removes one animal of typeName depending on isStatus, and other types only redraw.
     */
    private void showAnimalStatistics(String typeName, boolean isStatus, int type) {
        Integer integer = 0;
        if (type == 0) {
            for (AnimalBean bean : animalList) {
                statistics.put(bean.getTypeInfoName(), ++integer);
            }
        } else if (type == 1) {
            statistics.clear();
        } else if (type == 2) {
            // When a removal names a type that has no count, nothing is stored.
            Integer count = statistics.get(typeName);
            if (count != null) {
                if (!isStatus) {
                    statistics.put(typeName, count + 1);
                } else {
                    statistics.put(typeName, count - 1);
                }
            } else if (!isStatus) {
                statistics.put(typeName, integer + 1);
            }
        }

        StringBuffer animalInfo = new StringBuffer();
        int number = 0;
        // Each type contributes its name, its count and then the two-character suffix, and number
        // adds up all counts.
        for (String s : statistics.keySet()) {
            animalInfo.append(s + String.valueOf(statistics.get(s)) + "头，");
            number = number + statistics.get(s);
        }
        // With no counts, or a total of zero, the text is cleared and animal select-all is reset.
        if (statistics.size() == 0 || number == 0) {
            tv_animal_number.setText("");
            isSelectAllAnimal = false;
            tv_animal_all.setText(R.string.all_select);
            return;
        }
        String number2 = "共投保数量" + number + "头，" + animalInfo.toString();
        String substring = String.valueOf(number);
        // The suffix of the last type ends with the full-width comma, which is cut off here.
        String substring1 = number2.substring(number2.length() - 1, number2.length());
        if (substring1.equals("，")) {
            number2 = number2.substring(0, number2.length() - 1);
        }
        SpannableStringBuilder spanString = new SpannableStringBuilder(number2);
        // The total begins at index 5 because the fixed prefix is five characters. For example, a
        // total of 12 is coloured from index 5 to 7.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), 5, 5 + substring.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //从动物信息前面开始算  每次算上一次结束
        int a = 5 + String.valueOf(number).length() + 2;
        for (String s : statistics.keySet()) {
            Integer number1 = statistics.get(s);
            String substring2 = String.valueOf(number1);
            //标签后 + s长度 + 标签后 + 动物数据长度
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), a + s.length(), a + s.length() + substring2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 跳过 "头，" 两个字符
            a = a + substring2.length() + s.length() + 2;
        }
        tv_animal_number.setText(spanString);
        Log.d("number", "显示总数  " + spanString + Utils.isMainThread());
    }

    @Override
    public void onItemSingleDeleteClick(String typeName, int position) {
        // The count for typeName is decreased by 1 and the totals are redrawn. A total that
        // reaches zero clears the text.
        int number = singleStatistics.get(typeName);
        number = number - 1;
        singleStatistics.put(typeName, number);
        showSingleStatistics();
    }


    /**
     * Draws the single-mode totals in the same format and with the same colour offsets as
     * showAnimalStatistics, but leaves the animal select-all state untouched.
     */
    private void showSingleStatistics() {
        StringBuffer animalInfo = new StringBuffer();
        int number = 0;
        for (String s : singleStatistics.keySet()) {
            animalInfo.append(s + String.valueOf(singleStatistics.get(s)) + "头，");
            number = number + singleStatistics.get(s);
        }
        if (singleStatistics.size() == 0 || number == 0) {
            tv_animal_number.setText("");
            return;
        }
        String number2 = "共投保数量" + number + "头，" + animalInfo.toString();
        String substring = String.valueOf(number);
        String substring1 = number2.substring(number2.length() - 1, number2.length());
        if (substring1.equals("，")) {
            number2 = number2.substring(0, number2.length() - 1);
        }

        SpannableStringBuilder spanString = new SpannableStringBuilder(number2);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), 5, 5 + substring.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //从动物信息前面开始算  每次算上一次结束
        int a = 5 + String.valueOf(number).length() + 2;
        for (String s : singleStatistics.keySet()) {
            Integer number1 = singleStatistics.get(s);
            String substring2 = String.valueOf(number1);
            //标签后 + s长度 + 标签后 + 动物数据长度
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), a + s.length(), a + s.length() + substring2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 跳过 "头，" 两个字符
            a = a + substring2.length() + s.length() + 2;
        }
        tv_animal_number.setText(spanString);
        Log.d("number", "显示总数  " + spanString + Utils.isMainThread());
    }

    /**
     * The animal select-all flag and its button label are always changed together here and in
     * animalAllSelect, and the column pair below does the same.
     */
    private void animalNoAllSelect() {
        isSelectAllAnimal = false;
        tv_animal_all.setText(R.string.all_select);
    }

    private void animalAllSelect() {
        isSelectAllAnimal = true;
        tv_animal_all.setText(R.string.all_unselect);

    }

    private void columnAllSelect() {
        isSelectAllBreeding = true;
        tv_breeding_all.setText(R.string.all_unselect);
    }

    private void columnNoAllSelect() {
        isSelectAllBreeding = false;
        tv_breeding_all.setText(R.string.all_select);
    }
}
