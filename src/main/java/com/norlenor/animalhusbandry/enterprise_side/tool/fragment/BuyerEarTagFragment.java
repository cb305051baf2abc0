/*
 * Lets a buyer register animal ear tags for one farm. The user picks a farm, a breed variety and
 * category, a house (scale farms only) and a pen column, sets default age and weight, and fills a
 * list of tag rows. Everything is cached in a local database, keyed by the user's mobile and the
 * animal type, one column at a time: switching column saves the current rows first, and onStop
 * saves again unless a submission succeeded. Submitting saves and validates, asks for
 * confirmation, uploads any pending photos to OSS, re-reads the database to pick up the image
 * URLs, then posts. On failure it writes per-tag error messages back into the database and reloads
 * the column. On success it deletes the cached data.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.oss.OssUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.widget.NumberInputFilter;
import com.norlenor.animalhusbandry.db.AnimalBindModel;
import com.norlenor.animalhusbandry.db.AnimalColumnInfo;
import com.norlenor.animalhusbandry.db.AnimalItemInfo;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.ear_registration.EarTagBindActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.AnimalEarBindAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BreedingPenListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnColumnItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.EarUploadDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingPenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.AnimalColorList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.FarmLocation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.ScaleAnimalTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitAnimalItem;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitCollectiveFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitEarTagError;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleColumnData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 猪牛羊禽识别备案 耳标号【买家角色】
 */
public class BuyerEarTagFragment extends BaseFragment implements FarmSearchEditText.OnSearchEditListener,
        OnColumnItemClickListener, AnimalEarBindAdapter.OnBindButtonClickListener {

    /*** 动物栏信息列表 ***/
    private RecyclerView mColumnRecycler;
    /**
     * Page arrows for the column grid. After each page change, setColumnArrowStatus recomputes
     * which arrows are shown.
     */
    private ImageView ivLastPage;
    private ImageView ivNextPage;
    /**
     * Grid adapter for the pen columns, laid out four per row. onColumnItemClick receives its
     * clicks, and farm switches reset it through onClearColumnData.
     */
    private BreedingPenListAdapter mAnimalColumnAdapter;
    /**
     * The tag row whose scan button was pressed last. onEventScanAnimalLabel writes the scan
     * result into it. It stays null until the first scan click, which is why the event handler
     * checks for null.
     */
    private AnimalItemInfo mAnimalItem;//用于保存临时数据

    /*** 数据库操作对象 ***/
    private AnimalBindModel mAnimalBindModel;
    /*** 动物类型 ***/
    private String mAnimalType;
    /*** 用户手机号 ***/
    private String mUserMobile;
    /*** 最后一次选择栏的栏位ID ***/
    private int mLastColumnId = 1;
    /*** 保存当前页面输入的动物标签记录个数 ***/
    private int mInputAnimalItemCount;
    /*** 动物养殖场ID ***/
    private String mFarmId;
    /*** 用户登录手机号绑定的养殖场是否只有一个 ***/
    private boolean isOnlyHaveOneFarm;
    /*** 默认不是规模化养殖场 ***/
    private boolean isScaleFarm;
    /*** 养殖场列表 ***/
    private List<FarmBean> mFarmList = new ArrayList<>();
    /*** 标记用户是否选中某个养殖场 ***/
    private boolean isChooseFarm;
    /*** 顶部锚点View，用于弹出养殖场选择窗 ***/
    private View mAnimalBindTopView;
    /**
     * Typing here runs onAfterTextChanged, which filters mFarmList and opens the farm popup. When
     * the user has exactly one farm, onGetAnimalFarmList disables this field.
     */
    private FarmSearchEditText mFarmEditText;//动物养殖场
    /**
     * Input filters that cap the values are set in initDataHere. The trimmed text is copied into
     * both the farm model and the column record whenever data is saved.
     */
    private ClearEditText mEditCattleYear;//年龄 数字只能输入0-99
    private ClearEditText mEditCattleMonth;//月龄 数字只能输入0-11
    private ClearEditText mEditCattleWeight;//重量 数字只能输入0-9999
    /**
     * The variety and category shown here come from mAnimalBindModel. Both are rewritten on cache
     * restore and on every wheel selection.
     */
    private TextView tvAnimalVarieties;//动物品种
    private TextView tvAnimalCategory;//动物类别
    private TextView tvSelectBreedingHouses;//选择栏舍
    /**
     * Holds the AnimalItemInfo rows. The farm form is added as its header and the "next" button
     * layout as its footer. Row callbacks arrive through OnBindButtonClickListener.
     */
    private AnimalEarBindAdapter mAnimalEarBindAdapter;//猪耳标 列表适配器
    private RecyclerView mAnimalRecycler;//猪耳标 列表
    /**
     * Updated by onSetEnterNumber after every add, delete, scan or column load. That call gets the
     * scale flag and the current column id together with the adapter.
     */
    private TextView tvRegistrationNumber;//录入正常的耳标数量
    /**
     * Passed back to the variety wheel as its initial selection and replaced by the index the user
     * picks; 0 when the wheel reports its first item.
     */
    private int mAnimalVarietiesPosition;//选择的品种 Position
    private int mAnimalCategoryPosition;//选择的种类 Position
    /**
     * Initial index for the house wheel. onAddBreedingHouse does not change it; only
     * onFarmHouseSelect does.
     */
    private int mAnimalHousesPosition;//选择的养殖场栋舍 Position
    /**
     * Hidden whenever the soft keyboard reports a height above zero and shown again at zero,
     * through the listener registered in initDataHere.
     */
    private ConstraintLayout clAnimalBindBottomLayout;//底部输入按钮折叠布局
    /**
     * Footer button that appends a new row. Its label switches between "register next" and
     * "manually register" depending on mInputAnimalItemCount.
     */
    private ShapeTextView tvRegisterAnimalNext;//录入下一个耳标
    private LinearLayoutManager mLinearLayoutManager;//列表管理器
    /**
     * Set to true only after a successful submission. onStop then skips its save, so the local
     * data that was just deleted is not written back.
     */
    private boolean isRegisterSuccess;//标记注册动物耳标成功
    /**
     * Adapter position to refresh when an asynchronous scan result arrives; set together with
     * mAnimalItem.
     */
    private int mClickPosition;//扫码时点击的列表位置
    /**
     * Visible only while isScaleFarm is true. Each place that changes the farm, and
     * onSetFarmOrBreedDateToViews, sets it again from that flag.
     */
    private LinearLayout llAnimalHouseRootLayout;//大型养殖场时显示栋舍布局

    /**
     * Stores the animal type under the key "type", which initDataHere reads back as mAnimalType.
     */
    public static BuyerEarTagFragment newInstance(String animalType) {
        BuyerEarTagFragment fragment = new BuyerEarTagFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", animalType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Views are fetched through getView(), so this must run after the fragment's view exists;
        // otherwise getView() returns null.
        mAnimalType = getArguments().getString("type");
        mAnimalBindTopView = getView().findViewById(R.id.mAnimalBIndTopView);
        mAnimalRecycler = getView().findViewById(R.id.mAnimalBindRecycler);
        tvRegistrationNumber = getView().findViewById(R.id.tvRegistrationNumber);
        clAnimalBindBottomLayout = getView().findViewById(R.id.clAnimalBindBottomLayout);
        getView().findViewById(R.id.tvCancelCattleData).setOnClickListener(onClickListener);
        getView().findViewById(R.id.tvSaveCattleData).setOnClickListener(onClickListener);
        getView().findViewById(R.id.btnRegisterCattleData).setOnClickListener(onClickListener);
        // The login mobile is part of the key for every local database query and write in this
        // fragment.
        mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        //加载注册动物耳标列表头布局文件
        View clHeadRootLayout = ViewUtils.layoutId2View(R.layout.include_animal_ear_bind_head_view);
        // These controls live in the separately inflated header layout, not in the fragment root.
        // That is why they are looked up on clHeadRootLayout before it is attached to the adapter.
        mFarmEditText = clHeadRootLayout.findViewById(R.id.mFarmEditText);
        tvAnimalVarieties = clHeadRootLayout.findViewById(R.id.tvAnimalVarieties);
        tvAnimalCategory = clHeadRootLayout.findViewById(R.id.tvAnimalCategory);
        llAnimalHouseRootLayout = clHeadRootLayout.findViewById(R.id.llAnimalHouseRootLayout);
        tvSelectBreedingHouses = clHeadRootLayout.findViewById(R.id.tvSelectBreedingHouses);
        mColumnRecycler = clHeadRootLayout.findViewById(R.id.mColumnRecycler);
        ivLastPage = clHeadRootLayout.findViewById(R.id.ivLastPage);
        ivNextPage = clHeadRootLayout.findViewById(R.id.ivNextPage);
        mEditCattleYear = clHeadRootLayout.findViewById(R.id.mEditCattleYear);
        mEditCattleMonth = clHeadRootLayout.findViewById(R.id.mEditCattleMonth);
        mEditCattleWeight = clHeadRootLayout.findViewById(R.id.mEditCattleWeight);
        mFarmEditText.setOnSearchEditListener(this);//设置动物养殖场输入监听事件
        tvAnimalVarieties.setOnClickListener(onClickListener);
        tvAnimalCategory.setOnClickListener(onClickListener);
        tvSelectBreedingHouses.setOnClickListener(onClickListener);
        ivLastPage.setOnClickListener(onClickListener);
        ivNextPage.setOnClickListener(onClickListener);
        mLinearLayoutManager = new LinearLayoutManager(_mActivity);
        mAnimalRecycler.setLayoutManager(mLinearLayoutManager);
        /*** 初始化默认一条录入耳标列表 ***/
        mAnimalBindModel = new AnimalBindModel();
        // Starts with one blank row, so mInputAnimalItemCount is 1 before any cache is loaded.
        List<AnimalItemInfo> animalBindList = new ArrayList<>();
        animalBindList.add(new AnimalItemInfo(mAnimalType, mUserMobile));
        mInputAnimalItemCount = animalBindList.size();
        mAnimalEarBindAdapter = new AnimalEarBindAdapter(animalBindList, mAnimalType);
        mAnimalRecycler.setAdapter(mAnimalEarBindAdapter);
        mAnimalEarBindAdapter.setOnBindButtonClickListener(this);
        // The header holds the farm, breed, column and age inputs, so the whole form scrolls
        // together with the tag rows.
        mAnimalEarBindAdapter.addHeaderView(clHeadRootLayout);
        // setFilters replaces the whole filter array. Each box keeps only its NumberInputFilter,
        // with maxima 99 for years, 11 for months and 9999 for weight.
        mEditCattleYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        mEditCattleMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});
        mEditCattleWeight.setFilters(new InputFilter[]{new NumberInputFilter(9999)});
        //设置大型养殖场时才显示-在selectFarm回调中设置isScaleFarm的值
        llAnimalHouseRootLayout.setVisibility(View.GONE);
        //加载底部布局-增加跟随列表
        View bottomRootLayout = ViewUtils.layoutId2View(R.layout.include_animal_ear_bind_five_item_view);
        tvRegisterAnimalNext = bottomRootLayout.findViewById(R.id.tvRegisterAnimalNext);
        tvRegisterAnimalNext.setOnClickListener(onClickListener);
        // The footer is fixed at 80dp high and full width so the "next" button has room below the
        // last row.
        bottomRootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(80)));
        mAnimalEarBindAdapter.addFooterView(bottomRootLayout);
        // Four columns per row for the pen grid.
        mColumnRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        //初始化ColumnRecycler Data
        mAnimalColumnAdapter = new BreedingPenListAdapter(_mActivity, AnimalBindEarUtils.getInstance()
                .getChangeColumnList(mLastColumnId));
        // The first page of columns is built around mLastColumnId, which starts at 1.
        mColumnRecycler.setAdapter(mAnimalColumnAdapter);
        // The method reference is equivalent to passing this, because this fragment implements
        // OnColumnItemClickListener.
        mAnimalColumnAdapter.setOnColumnItemClickListener(this::onColumnItemClick);
        //进入页面时判断是否有缓存数据
        onClearOrGetCacheFarmDataToViews(false);
        //进入页面自动获取当前手机号绑定了哪些养殖场
        onGetAnimalFarmList();
        //设置年、月、重量输入框的监听事件
        AnimalBindEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleYear,
                1, mAnimalBindModel, mAnimalEarBindAdapter);
        // The integer selects which value the listener maintains: 1 for the year box, 2 for the
        // month box and 3 for the weight box.
        AnimalBindEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleMonth,
                2, mAnimalBindModel, mAnimalEarBindAdapter);
        AnimalBindEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleWeight,
                3, mAnimalBindModel, mAnimalEarBindAdapter);
        //生效当前Fragment注册触摸监听
        ((EarTagBindActivity) _mActivity).registerEarTagBindTouchListener(onEventTouchListener);
        //注册键盘显示隐藏监听
        KeyboardUtils.registerSoftInputChangedListener(_mActivity, height -> {
            // The keyboard callback passes the keyboard height; for example 300 hides the bottom
            // bar and 0 shows it again.
            if (clAnimalBindBottomLayout != null) {
                clAnimalBindBottomLayout.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 清除 或 获取缓存的养殖场数据并显示到View控件
     *
     * @param isClearCache 是否清除缓存
     */
    private void onClearOrGetCacheFarmDataToViews(boolean isClearCache) {
        // The clear path wipes the column grid state and the rows. It then recounts the entered
        // tags and deletes every cached record for this user and animal type.
        if (isClearCache) {//清除当前牧场下所有栏动物耳标数据信息
            //清除此养殖场栏位数据和动物耳标数据
            AnimalBindEarUtils.getInstance().onClearColumnData(mAnimalColumnAdapter);
            // The util returns the number of rows left after clearing, which becomes the new
            // count.
            mInputAnimalItemCount = AnimalBindEarUtils.getInstance().onClearEditViewInputData(mAnimalBindModel,
                    mAnimalEarBindAdapter);
            /*** 设置录入数量 ***/
            AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId,
                    mAnimalEarBindAdapter);
            // With a single bound farm the farm field is locked, so the farm id and name are kept;
            // otherwise they are blanked and the user must choose again.
            if (!isOnlyHaveOneFarm) {
                this.mFarmId = "";
                mAnimalBindModel.setFarmId("");
                mAnimalBindModel.setFarmName("");
            }
            // Pushes the now-cleared model values back into the header views.
            onSetFarmOrBreedDateToViews();
            //删除当前用户手机号、动物类型下的缓存数据
            AnimalBindEarUtils.getInstance().onDeleteAnimalDataByUserMobile(false, _mActivity,
                    mAnimalType);
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.cancel_successful));
        } else {//获取本地缓存数据-栏位数据、动物牛只数据
            // Restore path used at start-up: the farm-level record stored for this mobile and
            // animal type.
            AnimalBindModel animalFarmModel = AnimalBindEarUtils.getInstance()
                    .queryFarmAnimalDataByUserMobileAndAnimalType(mUserMobile, mAnimalType);
            /*** 从数据库中查询养殖场数据并显示到View ***/
            if (!TextUtils.isEmpty(animalFarmModel.getFarmId())) {
                // Setting isChooseFarm before the farm name is written into the edit box stops
                // onAfterTextChanged from opening the farm popup for this programmatic text.
                isChooseFarm = true;
                this.mFarmId = animalFarmModel.getFarmId();
                isScaleFarm = animalFarmModel.getIsScaleFarm();
                // Mobile and animal type are overwritten from the cached record so that later
                // queries use the same keys the record was stored under.
                this.mUserMobile = animalFarmModel.getUserMobile();
                this.mAnimalType = animalFarmModel.getAnimalType();
                mAnimalBindModel.setFarmId(mFarmId);
                mAnimalBindModel.setIsScaleFarm(isScaleFarm);
                mAnimalBindModel.setFarmName(animalFarmModel.getFarmName());
                mAnimalBindModel.setBreedVarietiesId(animalFarmModel.getBreedVarietiesId());
                mAnimalBindModel.setBreedVarieties(animalFarmModel.getBreedVarieties());
                mAnimalBindModel.setBreedTypeId(animalFarmModel.getBreedTypeId());
                mAnimalBindModel.setBreedTypeName(animalFarmModel.getBreedTypeName());
                mAnimalBindModel.setHouseId(animalFarmModel.getHouseId());
                mAnimalBindModel.setHouseName(animalFarmModel.getHouseName());
            }
            // Set on both branches, so the model carries its keys even when nothing was cached.
            mAnimalBindModel.setUserMobile(mUserMobile);
            mAnimalBindModel.setAnimalType(mAnimalType);
            //将缓存的养牛场牧栏数据显示到View
            onQueryColumnAndAnimalDataToViews(AnimalBindEarUtils.getInstance()
                    .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId,
                            mAnimalType), mLastColumnId);
        }
    }

    /**
     * 查询动物栏位信息并显示到View
     * queryAnimalColumnInfoDataByUserMobileAndColumnId 查询的数据或 弹出选择栏位信息将数据及动物信息显示到主页View
     */
    public void onQueryColumnAndAnimalDataToViews(AnimalColumnInfo columnInfo, int columnId) {
        // Copies the column's age and weight into the model first, so that
        // onSetFarmOrBreedDateToViews fills the edit boxes with this column's values.
        mAnimalBindModel.setYearDays(columnInfo.getYearDays());
        mAnimalBindModel.setMonthDays(columnInfo.getMonthDays());
        mAnimalBindModel.setAnimalWeight(columnInfo.getAnimalWeight());
        //将查询到的Column数据显示到View上
        onSetFarmOrBreedDateToViews();
        //判断栏位是否有缓存数据,动物耳标信息数据
        if (columnInfo.getIsRegistrationData()) {
            //将该牧栏动物耳标数据显示到动物耳标列表
            AnimalBindEarUtils.getInstance().onQueryRecyclerEarDataByMobileToView(mAnimalBindModel,
                    mAnimalEarBindAdapter, columnId);
        } else {//保存原始数据到当前栏位下
            // The column has no saved rows. The list is replaced by one default row, built from
            // the model's age and weight, for this column id.
            mAnimalEarBindAdapter.getData().clear();
            //将第一条数据添加到牧栏
            AnimalItemInfo animalItem = AnimalBindEarUtils.getInstance()
                    .getDefAnimalDayAndWeightItem(mAnimalBindModel, columnId);
            mAnimalEarBindAdapter.addData(animalItem);
        }
        // For example, a column restored with three saved rows leaves the count at 3; an empty
        // column leaves it at 1.
        mInputAnimalItemCount = mAnimalEarBindAdapter.getData().size();
        //设置录入数量
        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, columnId,
                mAnimalEarBindAdapter);
    }

    /**
     * 将数据库对象保存的数据显示到View上
     */
    private void onSetFarmOrBreedDateToViews() {
        //设置养殖场名称和栏位数据
        mFarmEditText.setText(mAnimalBindModel.getFarmName());
        // A null getter result clears the field, because TextView shows null as empty.
        tvAnimalVarieties.setText(mAnimalBindModel.getBreedVarieties());
        tvAnimalCategory.setText(mAnimalBindModel.getBreedTypeName());
        tvSelectBreedingHouses.setText(mAnimalBindModel.getHouseName());
        mEditCattleYear.setText(mAnimalBindModel.getYearDays());
        mEditCattleMonth.setText(mAnimalBindModel.getMonthDays());
        mEditCattleWeight.setText(mAnimalBindModel.getAnimalWeight());
        // Visibility is recomputed here as well, so any caller that reloads the views also
        // refreshes the house section.
        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示养殖场动物类型选择弹窗
     */
    private void onShowCattleBreedTypesDialogView(boolean isBreedVarieties) {
        // The flag picks both which stored index starts the wheel and which kind of item comes
        // back: BreedBean for varieties, TypeBean for categories.
        int selectPosition = isBreedVarieties ? mAnimalVarietiesPosition : mAnimalCategoryPosition;
        ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(isBreedVarieties, _mActivity,
                selectPosition, mAnimalType, new ChooseWheelViewUtils.OnChooseResultListener() {
                    // Called with the list's first entry, so index 0 is stored as the selection.
                    @Override
                    public void onReturnFirstItem(Object data) {
                        /*** 返回列表中第一条数据 ***/
                        setCattleBreedDataToView(isBreedVarieties, 0, data);
                    }

                    @Override
                    public void onWheelSelect(int position, Object data) {
                        /*** 返回选择的的列表数据 ***/
                        setCattleBreedDataToView(isBreedVarieties, position, data);
                    }
                });
    }

    /**
     * Stores the chosen index and item into the model and the header text. A null item leaves the
     * model unchanged, and a null or empty name is stored as "".
     */
    private void setCattleBreedDataToView(boolean isBreedVarieties, int position, Object data) {
        if (isBreedVarieties) {//品种
            mAnimalVarietiesPosition = position;
            BreedBean breedBean = (BreedBean) data;
            if (breedBean != null) {
                mAnimalBindModel.setBreedVarietiesId(breedBean.getId());
                mAnimalBindModel.setBreedVarieties(TextUtils.isEmpty(breedBean.getName()) ? "" : breedBean.getName());
                tvAnimalVarieties.setText(!TextUtils.isEmpty(breedBean.getName()) ? breedBean.getName() : "");
            }
        } else {//类别
            mAnimalCategoryPosition = position;
            // The cast relies on the category wheel returning TypeBean items; a different type
            // would throw ClassCastException here.
            TypeBean typeBean = (TypeBean) data;
            if (typeBean != null) {
                mAnimalBindModel.setBreedTypeId(typeBean.getId());
                mAnimalBindModel.setBreedTypeName(TextUtils.isEmpty(typeBean.getName()) ? "" : typeBean.getName());
                // Besides updating the header, the chosen category is pushed to the adapter's rows
                // through onSetBreedTypeNameAndId.
                tvAnimalCategory.setText(!TextUtils.isEmpty(typeBean.getName()) ? typeBean.getName() : "");
                //修改耳标列表中保存的动物类别数据
                AnimalBindEarUtils.getInstance().onSetBreedTypeNameAndId(mAnimalEarBindAdapter, typeBean.getName(),
                        typeBean.getId());
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Single click dispatcher for the header, footer and bottom-bar buttons registered in
        // initDataHere.
        switch (v.getId()) {
            case R.id.btnRegisterCattleData://上传数据
                onStartSaveAndCheckSubmitData();
                break;
            // Paging changes only which columns the grid shows. The selected column,
            // mLastColumnId, is kept, and the arrows are then re-evaluated.
            case R.id.ivLastPage:
                //监听Column Arrow LastPage GetColumnList
                AnimalBindEarUtils.getInstance().onChangeColumnPage(false, mLastColumnId, mAnimalColumnAdapter);
                AnimalBindEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                break;
            case R.id.ivNextPage:
                //监听Column Arrow NextPage GetColumnList
                AnimalBindEarUtils.getInstance().onChangeColumnPage(true, mLastColumnId, mAnimalColumnAdapter);
                AnimalBindEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                break;
            // isSelectFarm(mFarmId) gates the picker, so nothing opens until a farm id is set.
            case R.id.tvAnimalCategory://选择动物类别
                //显示动物类别选择弹窗
                if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    onShowCattleBreedTypesDialogView(false);
                }
                break;
            case R.id.tvAnimalVarieties://选择动物品种
                //显示动物品种选择弹窗
                if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    onShowCattleBreedTypesDialogView(true);
                }
                break;
            // Clearing happens only after the user confirms in the centre dialog; the negative
            // button does nothing.
            case R.id.tvCancelCattleData://清空数据
                String dialogTitle = StringUtils.getString(R.string.tool_ear_clear_data_dialog);
                DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, dialogTitle,
                        new OnCenteringPromptClickListener() {
                            @Override
                            public void onPositiveClick(Dialog promptDialog) {
                                onClearOrGetCacheFarmDataToViews(true);
                            }

                            @Override
                            public void onNegativeClick(Dialog promptDialog) {

                            }
                        });
                break;
            // A new row is added only if onLastItemIsInputLabel accepts the current list. The
            // current column and rows are saved to the database first, so the new row is appended
            // after the data is persisted.
            case R.id.tvRegisterAnimalNext://猪耳标录入下一牛
                if (AnimalBindEarUtils.getInstance().onLastItemIsInputLabel(mAnimalEarBindAdapter,
                        mInputAnimalItemCount)) {
                    //保存输入数据数据到数据库并显示在RecyclerView上
                    onSaveColumnAndEarTagList(mLastColumnId);
                    //显示下一头猪牛的相关信息到动物耳标列表
                    AnimalItemInfo animalItem = AnimalBindEarUtils.getInstance()
                            .getDefAnimalDayAndWeightItem(mAnimalBindModel, mLastColumnId);
                    mAnimalEarBindAdapter.addData(animalItem);
                    mInputAnimalItemCount = mAnimalEarBindAdapter.getData().size();
                    //设置录入数量
                    AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm,
                            mLastColumnId, mAnimalEarBindAdapter);
                    // The count was just read after addData, so it is at least 1 here and the
                    // register-next text is chosen.
                    tvRegisterAnimalNext.setText(StringUtils.getString(mInputAnimalItemCount > 0
                            ? R.string.register_next : R.string.manually_register_ear_tags));
                }
                break;
            // Manual save shows a toast and can refuse when no farm is chosen but labels were
            // entered.
            case R.id.tvSaveCattleData://保存数据
                onSaveFarmAndColumnInputData(true, mLastColumnId);
                break;
            // The house picker loads the houses of mFarmId. Both selecting and adding a house
            // write its name and id into the model and the header.
            case R.id.tvSelectBreedingHouses:
                if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    ChooseWheelViewUtils.getInstance().getBreedingHouse(_mActivity, mFarmId,
                            mAnimalHousesPosition, new ChooseWheelViewUtils.OnFarmHouseSelectListener() {
                                @Override
                                public void onFarmHouseSelect(int position, BreedingHouse breedingHouse) {
                                    // Only a selection updates the stored wheel index; a newly
                                    // added house leaves it as it was.
                                    mAnimalHousesPosition = position;
                                    mAnimalBindModel.setHouseName(breedingHouse.getPlaceName());
                                    mAnimalBindModel.setHouseId(breedingHouse.getId());
                                    tvSelectBreedingHouses.setText(breedingHouse.getPlaceName());
                                }

                                @Override
                                public void onAddBreedingHouse(BreedingHouse breedingHouse) {
                                    mAnimalBindModel.setHouseName(breedingHouse.getPlaceName());
                                    mAnimalBindModel.setHouseId(breedingHouse.getId());
                                    tvSelectBreedingHouses.setText(breedingHouse.getPlaceName());
                                }
                            });
                }
                break;
        }
    }

    /**
     * 开始保存并检查要提交的数据
     */
    private void onStartSaveAndCheckSubmitData() {
        //上传前保存所有数据
        onSaveFarmAndColumnInputData(false, mLastColumnId);
        // Everything is saved first so that the checks and counts below read current database
        // contents. The confirm dialog appears only when onCheckSubmitBindData passes.
        if (AnimalBindEarUtils.getInstance().onCheckSubmitBindData(mAnimalBindModel)) {
            /*** 展示提交确认对话框 ***/
            EarUploadDialog earUploadDialog = new EarUploadDialog(_mActivity, mAnimalBindModel.getIsScaleFarm());
            // Scale farms show the entered column names and the tag count across all columns for
            // this user and type. Other farms show only the row count stored for the current
            // column.
            if (mAnimalBindModel.getIsScaleFarm()) {
                /*** 获取已录入的栏位名称和动物耳标数量 ***/
                String columnName = AnimalBindEarUtils.getInstance()
                        .getInputColumnName(mUserMobile, mAnimalType);
                int animalCount = AnimalBindEarUtils.getInstance()
                        .getInputAnimalTagCount(mUserMobile, mAnimalType);
                earUploadDialog.setEarUploadDate(mAnimalBindModel.getFarmName(), mAnimalBindModel.getHouseName(),
                        columnName, String.valueOf(animalCount));
            } else {
                int animalCount = AnimalBindEarUtils.getInstance()
                        .queryAnimalItemListByMobileAndColumnId(mUserMobile,
                                mLastColumnId, mAnimalType).size();
                earUploadDialog.setEarUploadDate(mAnimalBindModel.getFarmName(), "", "",
                        String.valueOf(animalCount));
            }
            // The dialog is shown before its click listener is attached. The listener is read when
            // the user confirms, not when the dialog is shown.
            earUploadDialog.show();
            earUploadDialog.setOnItemClickListener(new EarUploadDialog.onItemClickListener() {
                @Override
                public void onConfirm() {
                    // Connectivity is checked at confirm time; without a network only a toast is
                    // shown and nothing is submitted.
                    if (NetworkUtils.isConnected()) {
                        //开始提交数据到服务器 - 大型养殖场和常规养殖场
                        if (mAnimalBindModel.getIsScaleFarm()) {
                            onSubmitScaleCultivationBindData();
                        } else {
                            onSubmitCollectiveBindData();
                        }
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.common_network_error));
                    }
                }
            });
        }
    }

    /**
     * 开始提交规模化养殖场提交动物耳标参数
     */
    public void onSubmitScaleCultivationBindData() {
        // The scale request is filled from farm-level model values; latitude and longitude are
        // sent as their String.valueOf text.
        SubmitScaleFarmData scaleFarmData = new SubmitScaleFarmData();
        scaleFarmData.farmId = mAnimalBindModel.getFarmId();
        scaleFarmData.houseId = mAnimalBindModel.getHouseId();
        scaleFarmData.houseName = mAnimalBindModel.getHouseName();
        scaleFarmData.typeConfId = mAnimalBindModel.getBreedTypeId();
        scaleFarmData.typeConfName = mAnimalBindModel.getBreedTypeName();
        scaleFarmData.breedName = mAnimalBindModel.getBreedVarieties();
        scaleFarmData.breedId = mAnimalBindModel.getBreedVarietiesId();
        scaleFarmData.latitude = String.valueOf(mAnimalBindModel.getLatitude());
        scaleFarmData.longitude = String.valueOf(mAnimalBindModel.getLongitude());
        //获取需要大型养殖场牧栏数据和动物耳标数据
        List<SubmitScaleColumnData> largeScaleFarmBreeding = AnimalBindEarUtils.getInstance()
                .onGetLargeScaleFarmBreedingSubmitAnimalList(mUserMobile, mAnimalType);
        // checkOssList holds the tags whose photos are not yet on OSS. If it is empty, the already
        // queried list is sent as is. Otherwise photos go up first and the list is queried again
        // after the upload.
        List<ScaleAnimalTagList> checkOssList = AnimalBindEarUtils.getInstance()
                .onCheckScaleCultivationUploadOssFinish(largeScaleFarmBreeding);
        if (checkOssList.isEmpty()) {
            //将所有动物列表信息添加到提交中
            scaleFarmData.placeLabelPictureEntities = largeScaleFarmBreeding;
            //图片上传完成开始提交数据
            onSubmitScaleCultivationBindData(false, scaleFarmData);
        } else {
            //上传动物图片到OSS
            onUploadScaleCultivationAnimalPhoto(checkOssList, scaleFarmData);
        }
    }

    /**
     * 上传规模化养殖场牲畜照片
     */
    public void onUploadScaleCultivationAnimalPhoto(List<ScaleAnimalTagList> checkOssList,
                                                    SubmitScaleFarmData scaleFarmData) {
        // Scale uploads identify each tag by column name and ear number. Each success writes its
        // URL into the matching database row before the completion callback runs.
        ChooseOrUploadUtils.getInstance().onScaleUploadAnimalMultiple(_mActivity, checkOssList,
                new OssUploadUtils.OnAnimalMultipleUploadListener() {
                    @Override
                    public void onUploadSuccess(String columnName, String earNumber, String animalImageUrl) {
                        //图片上传成功更新数据库中动物图片URL
                        DaoManagerUtils.updateAnimalItemByColumnNameAndLabelNumber(mUserMobile, mAnimalType,
                                columnName, earNumber, animalImageUrl);
                    }

                    @Override
                    public void onUploadComplete(boolean isUploadSuccess) {
                        // Submission goes ahead only when the whole batch succeeded; any failure
                        // ends with a toast and nothing is posted.
                        if (isUploadSuccess) {
                            //图片上传成功，开始提交数据
                            onSubmitScaleCultivationBindData(true, scaleFarmData);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils
                                    .getString(R.string.Failed_upload_local_image_to_server));
                        }
                    }
                });
    }

    /**
     * 上传大型养殖场动物耳标数据到服务器
     *
     * @param isUpload 是否已上传OSS图片，需重新查询数据
     */
    private void onSubmitScaleCultivationBindData(boolean isUpload, SubmitScaleFarmData largeScaleFarmData) {
        // After an upload the database holds the new image URLs, so the column list is rebuilt
        // rather than reusing the one built before the upload.
        if (isUpload) {//OSS图片上传后，再重新查询数据库数据，获取图片URL
            //获取需要大型养殖场牧栏数据和动物耳标数据
            List<SubmitScaleColumnData> largeScaleFarmBreeding = AnimalBindEarUtils.getInstance()
                    .onGetLargeScaleFarmBreedingSubmitAnimalList(mUserMobile, mAnimalType);
            largeScaleFarmData.placeLabelPictureEntities = largeScaleFarmBreeding;
        }
        //开始提交规模化养殖场动物数据到服务器上
        AnimalBindEarUtils.getInstance().submitScaleCultivationBindData(_mActivity, largeScaleFarmData,
                new AnimalBindEarUtils.OnSubmitScaleCultivationListener() {
                    @Override
                    public void onSubmitScaleResult(boolean isSubmitSuccess, List<EarErrorBean> mEarBeanList) {
                        // On failure the error dialog is shown first. When it is dismissed, each
                        // returned column's label errors are stored against that column name and
                        // ear label, and the current column is reloaded so its rows show the
                        // messages.
                        if (!isSubmitSuccess) {//上传失败，弹窗显示错误信息
                            AnimalBindEarUtils.getInstance().onShowErrorEarTagDialog(_mActivity, mEarBeanList,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            dialog.cancel();
                                            // Empty error lists are skipped. For example, two
                                            // columns with three and one bad labels cause four
                                            // database updates.
                                            if (!mEarBeanList.isEmpty()) {
                                                for (int i = 0; i < mEarBeanList.size(); i++) {
                                                    String columnName = mEarBeanList.get(i).getColumnName();
                                                    List<EarErrorLabel> labelCheckList = mEarBeanList.get(i)
                                                            .getLabelCheckList();
                                                    if (!labelCheckList.isEmpty()) {
                                                        for (int j = 0; j < labelCheckList.size(); j++) {
                                                            String earLabel = labelCheckList.get(j).getLabelNumber();
                                                            String errorMsg = labelCheckList.get(j).getErrorMessage();
                                                            //将错误信息更新到数据库中的动物耳标
                                                            DaoManagerUtils.onUpdateAnimalItemErrorMsg(mUserMobile,
                                                                    mAnimalType, columnName, earLabel, errorMsg);
                                                        }
                                                    }
                                                }
                                            }
                                            // Only the column currently on screen is reloaded.
                                            // Errors stored for other columns appear when the user
                                            // switches to them.
                                            AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance()
                                                    .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile,
                                                            mLastColumnId, mAnimalType);
                                            onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
                                        }
                                    });
                        } else {
                            /*** 删除本地保存的养殖场、栏位、动物标签等数据 ***/
                            isRegisterSuccess = true;
                            // The flag is set before deletion and passed to it. onStop will then
                            // not save the form again over the deleted data.
                            AnimalBindEarUtils.getInstance().onDeleteAnimalDataByUserMobile(isRegisterSuccess,
                                    _mActivity, mAnimalType);
                        }
                    }
                });
    }

    /**
     * 开始提交普通养殖场数据
     */
    public void onSubmitCollectiveBindData() {
        // Non-scale farms send no house or category fields, only the farm, the variety and the
        // location.
        SubmitCollectiveFarmData collectiveFarmData = new SubmitCollectiveFarmData();
        collectiveFarmData.farmId = mAnimalBindModel.getFarmId();
        collectiveFarmData.breedName = mAnimalBindModel.getBreedVarieties();
        collectiveFarmData.breedId = mAnimalBindModel.getBreedVarietiesId();
        collectiveFarmData.latitude = String.valueOf(mAnimalBindModel.getLatitude());
        collectiveFarmData.longitude = String.valueOf(mAnimalBindModel.getLongitude());
        //获取本地数据参数动物耳标提交记录——常规牧栏数据和动物耳标数据
        List<SubmitAnimalItem> submitColumnData = AnimalBindEarUtils.getInstance()
                .onGetOffScaleFarmSubmitAnimalList(mUserMobile, mLastColumnId, mAnimalType);
        // Same pattern as the scale path: photos not yet on OSS are uploaded first and the list is
        // rebuilt afterwards. Here only rows of the current column are collected.
        List<SubmitAnimalItem> checkOssList = AnimalBindEarUtils.getInstance()
                .onCheckCollectiveUploadOssFinish(submitColumnData);
        if (checkOssList.isEmpty()) {
            //将所有动物列表信息添加到提交中
            collectiveFarmData.animalMarkItemList = submitColumnData;
            //图片上传完成开始提交数据
            onSubmitAnimalDataList(false, collectiveFarmData);
        } else {
            //上传动物图片到OSS
            onUploadAnimalPhoto(checkOssList, collectiveFarmData);
        }
    }

    /**
     * 上传普通养殖场牲畜照片
     */
    public void onUploadAnimalPhoto(List<SubmitAnimalItem> notUploadList, SubmitCollectiveFarmData submitFarmData) {
        // Uploads the pending photos of the current column and writes each returned URL into the
        // database.
        ChooseOrUploadUtils.getInstance().onUploadAnimalMultiple(_mActivity, notUploadList,
                new OssUploadUtils.OnAnimalMultipleUploadListener() {
                    @Override
                    public void onUploadSuccess(String columnId, String earNumber, String animalImageUrl) {
                        // The row is found by the current column id and ear number; the callback's
                        // first argument is not used.
                        DaoManagerUtils.updateAnimalItemByColumnIdAndLabelNumber(mUserMobile, mAnimalType, mLastColumnId,
                                earNumber, animalImageUrl);
                    }

                    @Override
                    public void onUploadComplete(boolean isUploadSuccess) {
                        // Only full success continues to submission; a failed batch shows a toast
                        // and stops.
                        if (isUploadSuccess) {
                            //图片上传成功，开始提交数据
                            onSubmitAnimalDataList(true, submitFarmData);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils
                                    .getString(R.string.Failed_upload_local_image_to_server));
                        }
                    }
                });
    }

    /**
     * 开始提交提交动物上传数据
     *
     * @param isUploadImage 是否已上传OSS图片，需重新查询数据
     */
    private void onSubmitAnimalDataList(boolean isUploadImage, SubmitCollectiveFarmData submitFarmData) {
        // Re-queried after upload so the submitted items carry the URLs just written to the
        // database.
        if (isUploadImage) {//OSS图片上传后，再重新查询数据库数据，获取图片URL
            //获取本地数据参数动物耳标提交记录——常规牧栏数据和动物耳标数据
            List<SubmitAnimalItem> submitColumnData = AnimalBindEarUtils.getInstance()
                    .onGetOffScaleFarmSubmitAnimalList(mUserMobile, mLastColumnId, mAnimalType);
            submitFarmData.animalMarkItemList = submitColumnData;
        }
        //提交普通养殖场的动物标签
        AnimalBindEarUtils.getInstance().submitCollectiveBindData(_mActivity, submitFarmData,
                new AnimalBindEarUtils.OnSubmitCattleBindDataListener() {
                    @Override
                    public void onSubmitDataResult(boolean isSubmitSuccess, List<SubmitEarTagError> errorList) {
                        // Every error is stored under the current column's name. The column is
                        // then reloaded, with or without errors, so the rows reflect the database.
                        if (!isSubmitSuccess) {
                            if (!errorList.isEmpty()) {
                                String columnName = AnimalBindEarUtils.getInstance().getColumnName(mLastColumnId);
                                for (SubmitEarTagError errorItem : errorList) {
                                    String earLabel = errorItem.getErrNumber();
                                    String errorMsg = errorItem.getErrMsg();
                                    //将错误信息更新到数据库中的动物耳标
                                    DaoManagerUtils.onUpdateAnimalItemErrorMsg(mUserMobile, mAnimalType,
                                            columnName, earLabel, errorMsg);
                                }
                            }
                            AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance()
                                    .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile,
                                            mLastColumnId, mAnimalType);
                            onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
                        } else {
                            /*** 删除本地保存的养殖场、栏位、动物标签等数据 ***/
                            isRegisterSuccess = true;
                            // Success marks registration done and deletes the local records, as in
                            // the scale path.
                            AnimalBindEarUtils.getInstance().onDeleteAnimalDataByUserMobile(isRegisterSuccess,
                                    _mActivity, mAnimalType);
                        }
                    }
                });
    }

    /**
     * 显示养殖场选择弹窗
     *
     * @param isFindFarmEdit 是否有可选的养殖场列表
     * @param isShowView     传给弹窗的显示标识
     * @param searchText     需要查找的文字
     */
    private void onShowChooseFarmDialog(boolean isFindFarmEdit, boolean isShowView,
                                        List<FarmBean> farmList, String searchText) {
        // When isFindFarmEdit is false, the popup is opened with only the anchor view and a flag,
        // with no list and no selection callback.
        if (isFindFarmEdit) {
            new ChooseCattleFarmPopWindow(_mActivity,
                    mAnimalBindTopView, farmList, isShowView, searchText, (position, farmBean) -> {
                // Marks a farm as chosen so that the programmatic farm-name text set below does
                // not reopen the popup through onAfterTextChanged.
                isChooseFarm = true;
                /*** 选中养殖场后先重置栋舍数据 ***/
                mAnimalBindModel.setHouseName("");
                mAnimalBindModel.setHouseId("");
                tvSelectBreedingHouses.setText("");
                //重新将状态与相关数据重置
                onSaveColumnAndEarTagList(mLastColumnId);
                mLastColumnId = 1;
                // A company breed type of 1 marks a scale farm; any other value is treated as a
                // non-scale farm.
                isScaleFarm = 1 == farmBean.getCompanyBreedType();
                AnimalBindEarUtils.getInstance().onClearColumnData(mAnimalColumnAdapter);
                AnimalBindEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                //设置大型养殖场时才显示-重新初始化后重新设置显示状态
                llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
                // Looks for a cached record of the chosen farm for this user and type; an empty
                // farm id in the result means nothing was cached.
                AnimalBindModel animalBindModel = AnimalBindEarUtils.getInstance()
                        .queryAnimalBindModelByFarmId(mUserMobile, farmBean.getId(), mAnimalType);
                if (!TextUtils.isEmpty(animalBindModel.getFarmId())) {//此养殖场有缓存数据
                    ZhoLogUtils.i(animalBindModel.getFarmName() + " 有缓存数据");
                    // This call sets the house visibility from the new farm's flag. The cached
                    // flag read a few lines below then takes effect when
                    // onQueryColumnAndAnimalDataToViews refreshes the views.
                    onSetFarmNameDataToView(animalBindModel.getFarmId(), animalBindModel.getFarmName());
                    mAnimalBindModel.setHouseId(animalBindModel.getHouseId());
                    mAnimalBindModel.setHouseName(animalBindModel.getHouseName());
                    tvSelectBreedingHouses.setText(animalBindModel.getHouseName());
                    // The cached scale flag replaces the one derived from the farm bean, and
                    // onSetEnterNumber and the house section use it from then on.
                    isScaleFarm = animalBindModel.getIsScaleFarm();//重新获取是否为大型养殖场标识
                    AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance()
                            .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId,
                                    mAnimalType);
                    onQueryColumnAndAnimalDataToViews(columnInfo, mLastColumnId);
                } else {
                    ZhoLogUtils.i(farmBean.getName() + " 没有缓存数据");
                    // A farm with no cache shows its name and loads column 1 from the database.
                    // For a column with no saved rows this gives one default row.
                    onSetFarmNameDataToView(farmBean.getId(), farmBean.getName());
                    onQueryColumnAndAnimalDataToViews(AnimalBindEarUtils.getInstance()
                            .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId,
                                    mAnimalType), mLastColumnId);
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(_mActivity, mAnimalBindTopView, true);
        }
    }

    /**
     * Stores the farm id in both the field and the model, shows the name and places the cursor
     * after its last character.
     */
    private void onSetFarmNameDataToView(String farmId, String farmName) {
        mFarmId = farmId;
        mAnimalBindModel.setFarmId(farmId);
        mAnimalBindModel.setFarmName(farmName);
        mFarmEditText.setText(farmName);
        mFarmEditText.setSelection(farmName.length());
        //设置大型养殖场时才显示-重新初始化后重新设置显示状态
        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求当前登录用户所有的养殖场列表
     */
    private void onGetAnimalFarmList() {
        // Fetches the farms bound to this user for the animal type; the result is handled only
        // inside the callback.
        AnimalBindEarUtils.getInstance().onGetAnimalFarmList(_mActivity, mAnimalType,
                new AnimalBindEarUtils.OnGetFarmListResultListener() {
                    @Override
                    public void onCheckFarmStatusAndReturnList(boolean isHaveOneFarm, FarmBean farmBean,
                                                               List<FarmBean> farmList) {
                        // With one farm it is selected automatically and the field is disabled.
                        // isChooseFarm is set first so that the setText below does not open the
                        // search popup.
                        if (isHaveOneFarm) {
                            isOnlyHaveOneFarm = true;
                            isChooseFarm = true;
                            isScaleFarm = 1 == farmBean.getCompanyBreedType();
                            onSetFarmNameDataToView(farmBean.getId(), farmBean.getName());
                            /*** 设置养殖场数据不可编辑 ***/
                            mFarmEditText.setEnabled(false);
                            mFarmEditText.setHasFocus(false);
                            mFarmEditText.setCursorVisible(false);
                        } else {//保存所有的养殖场列表
                            // With several farms, the list is kept for the popup and for the word
                            // search in onAfterTextChanged.
                            mFarmList = farmList;
                        }
                    }
                });
    }

    @Override
    public void onTouchActionUp() {
        // Clearing isChooseFarm lets later typing open the popup again. The popup is given
        // whatever mFarmList holds at this moment; the list requested here is stored only when its
        // callback runs.
        isChooseFarm = false;
        //重新获取养殖场列表
        onGetAnimalFarmList();
        KeyboardUtils.hideSoftInput(_mActivity);
        String farmName = mFarmEditText.getText().toString();
        String searchText = TextUtils.isEmpty(farmName) ? "" : farmName;
        onShowChooseFarmDialog(true, true, mFarmList, searchText);
    }

    @Override
    public void onAfterTextChanged(String inputText) {
        // Nothing happens after a farm has been chosen or when the text is empty. Otherwise the
        // list is filtered by the typed text; no match opens the popup variant without a list.
        if (!isChooseFarm && !TextUtils.isEmpty(inputText)) {
            List<FarmBean> chooseFarmForWord = AnimalBindEarUtils.getInstance()
                    .getChooseFarmForWord(mFarmList, inputText);
            if (!chooseFarmForWord.isEmpty()) {
                onShowChooseFarmDialog(true, false, chooseFarmForWord, inputText);
            } else {
                onShowChooseFarmDialog(false, false, null, inputText);
            }
        }
    }

    @Override
    public void onClearText() {
        // Only the field id and the text are cleared. Pickers gated by isSelectFarm then refuse to
        // open, and saves skip the farm record until another farm is chosen.
        this.mFarmId = "";
        mFarmEditText.setText("");
    }

    /**
     * 保存选择养殖场数据和编辑框输入的动物标签
     *
     * @param isShowToast 是否显示保存成功提示
     */
    public void onSaveFarmAndColumnInputData(boolean isShowToast, int lastColumnId) {
        // The result of onCheckEarRecyclerHaveInputLabel decides both whether a manual save is
        // refused and whether the column is written below.
        boolean isInputLabel = AnimalBindEarUtils.getInstance().onCheckEarRecyclerHaveInputLabel(mAnimalEarBindAdapter);
        /*** 用户没有选择养殖场或没有对应的养殖场 ***/
        if (TextUtils.isEmpty(mFarmId) && isInputLabel && isShowToast) {
            // Refusal applies only to manual saves, when isShowToast is true. Silent saves from
            // column switches, submit or onStop go on without a farm.
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_select_farm_or_input_ear_tag));
            return;
        }

        // The farm record is written only with a farm id, together with the current location and
        // the trimmed edit-box values.
        if (!TextUtils.isEmpty(mFarmId)) {
            /*** 先将数据保存到养殖场 ***/
            FarmLocation farmLocation = AnimalBindEarUtils.getInstance().getFarmLocation();
            mAnimalBindModel.setFarmId(mFarmId);
            mAnimalBindModel.setUserMobile(mUserMobile);
            mAnimalBindModel.setAnimalType(mAnimalType);
            mAnimalBindModel.setIsScaleFarm(isScaleFarm);
            mAnimalBindModel.setLatitude(farmLocation.getLatitude());
            mAnimalBindModel.setLongitude(farmLocation.getLongitude());
            mAnimalBindModel.setFarmName(mFarmEditText.getText().toString().trim());
            mAnimalBindModel.setYearDays(mEditCattleYear.getText().toString().trim());
            mAnimalBindModel.setMonthDays(mEditCattleMonth.getText().toString().trim());
            mAnimalBindModel.setAnimalWeight(mEditCattleWeight.getText().toString().trim());
            DaoManagerUtils.insertAnimalModelByFarmId(mAnimalBindModel);
        }

        // The column and its rows are written only when onCheckEarRecyclerHaveInputLabel returned
        // false.
        if (!isInputLabel) {
            /** 将当前栏位的信息保存到数据库 **/
            onSaveColumnAndEarTagList(lastColumnId);
        }
        if (isShowToast) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.save_successful));
        }
    }

    /**
     * 保存当前栏位全信息数据和栏位下输入的耳标数据
     */
    private void onSaveColumnAndEarTagList(int lastColumnId) {
        // A new record is built on each save from the current edit boxes and the given column id.
        // The adapter rows are then stored under it.
        AnimalColumnInfo currentColumnInfo = new AnimalColumnInfo();
        currentColumnInfo.setUserMobile(mUserMobile);
        currentColumnInfo.setAnimalType(mAnimalType);
        currentColumnInfo.setColumnId(lastColumnId);
        currentColumnInfo.setColumnName(AnimalBindEarUtils.getInstance().getColumnName(lastColumnId));
        currentColumnInfo.setYearDays(mEditCattleYear.getText().toString().trim());
        currentColumnInfo.setMonthDays(mEditCattleMonth.getText().toString().trim());
        currentColumnInfo.setAnimalWeight(mEditCattleWeight.getText().toString().trim());
        // Marking the column as registered makes onQueryColumnAndAnimalDataToViews load the saved
        // rows later instead of creating a fresh default row.
        currentColumnInfo.setIsRegistrationData(true);
        //保存栏位信息到数据库
        DaoManagerUtils.insertOrUpdateAnimalColumnInfo(currentColumnInfo);
        //将当前列表数据保存到数据库
        AnimalBindEarUtils.getInstance().insertRecyclerEarDataToColumn(currentColumnInfo, mAnimalEarBindAdapter);
    }

    /**
     * The order matters: save the old column under mLastColumnId, load the clicked column, and
     * only then make it current. Updating the id first would save the on-screen rows into the new
     * column.
     */
    @Override
    public void onColumnItemClick(int position, BreedingPenList breedingPenList) {
        //重新设置数据选择状态
        AnimalBindEarUtils.getInstance().onSetColumnDataStatus(mAnimalColumnAdapter, position);
        //首先保存之前选中的栏位数据所有信息
        onSaveFarmAndColumnInputData(false, mLastColumnId);
        //重新查询一下本地数据库保存的信息数据
        AnimalColumnInfo columnInfo = AnimalBindEarUtils.getInstance()
                .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, breedingPenList.getColumnId(),
                        mAnimalType);
        onQueryColumnAndAnimalDataToViews(columnInfo, breedingPenList.getColumnId());
        mLastColumnId = breedingPenList.getColumnId();
    }

    @Override
    public void onDeleteEarTag(int position, AnimalItemInfo animalItem) {
        //从列表中删除动物耳标并返回剩余数量
        mInputAnimalItemCount = AnimalBindEarUtils.getInstance().onDeleteAnimalTag(position, animalItem,
                mAnimalEarBindAdapter);
        //设置录入数量
        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm,
                mLastColumnId, mAnimalEarBindAdapter);
        // A full refresh is requested after the removal.
        mAnimalEarBindAdapter.notifyDataSetChanged();
        // A row with a label may also exist in the database. It is looked up by mobile, type,
        // current column and label, and deleted by key only if the lookup returns a non-empty
        // label.
        if (!TextUtils.isEmpty(animalItem.getLabelNumber())) {
            /***** 根据标签数据查询数据库中存在的数据 *********/
            AnimalItemInfo animalItem1 = AnimalBindEarUtils.getInstance()
                    .queryAnimalEarTagByMobileAndColumnIdAndAnimalType(mUserMobile, mAnimalType,
                            mLastColumnId, animalItem.getLabelNumber());
            if (!TextUtils.isEmpty(animalItem1.getLabelNumber())) {
                DaoManagerUtils.onDeleteAnimalItemByKeyId(animalItem1.getId());
            }
        }
        // An empty list switches the footer text to manual registration; for example, deleting the
        // only row gives 0.
        tvRegisterAnimalNext.setText(StringUtils.getString(mInputAnimalItemCount == 0
                ? R.string.manually_register_ear_tags : R.string.register_next));
    }

    @Override
    public void onGetAnimalLabel(int position, String code, AnimalItemInfo animalItem) {
        // An empty code changes nothing on the row, but the entered count is still recomputed.
        if (!TextUtils.isEmpty(code)) {
            /*** 检查新标签与旧标签是否相同 ***/
            if (!AnimalBindEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, code, false)) {
                animalItem.setLabelNumber(code);
            } else {
                /*** 被移除 ***/
                animalItem.setLabelNumber("");
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(
                        R.string.The_same_ear_label_cannot_be_entered));
            }
            mAnimalEarBindAdapter.notifyItemChanged(position);
        }
        //设置录入数量
        AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm,
                mLastColumnId, mAnimalEarBindAdapter);
    }

    @Override
    public void onGetOldAnimalLabel(int position, String oldCode, AnimalItemInfo animalItem) {
        // The old label and the original number are stored as typed, with no duplicate check, and
        // only that row is refreshed.
        animalItem.setOldLabelNumber(oldCode);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onGetOriginalNumber(int position, String originalNumber, AnimalItemInfo animalItem) {
        animalItem.setOriginalNumber(originalNumber);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onScanEarTagQrCode(int position, AnimalItemInfo animalItem) {
        //记录点击位置，扫码结果返回时使用
        this.mClickPosition = position;
        this.mAnimalItem = animalItem;
        // Request code 2023 marks a scan for the new label; onEventScanAnimalLabel matches the
        // returned event code against it.
        goToScanQRCodeActivity(2023);
    }

    @Override
    public void onScanOldEarTagCode(int position, AnimalItemInfo animalItem) {
        //记录点击位置，扫码结果返回时使用
        this.mClickPosition = position;
        this.mAnimalItem = animalItem;
        // Request code 2024 marks a scan for the old label and is passed with an extra false
        // argument.
        goToScanQRCodeActivity(2024, false);
    }

    /**
     * Delivered on the main thread because the handler updates adapter rows. It is received only
     * because registerEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScanAnimalLabel(MessageEvent<String> event) {
        if (event != null) {
            String animalLabel = event.getData();
            int eventCode = event.getEventCode();
            // For a new-label scan, a row that already holds the scanned label keeps it without a
            // duplicate check. For example, a row holding A that scans A keeps A; scanning B runs
            // the duplicate check.
            if (eventCode == 2023) {
                if (!TextUtils.isEmpty(animalLabel) && mAnimalItem != null) {
                    if (!TextUtils.isEmpty(mAnimalItem.getLabelNumber())) {
                        if (TextUtils.equals(mAnimalItem.getLabelNumber(), animalLabel)) {
                            mAnimalItem.setIsEarTagNormal(false);
                            mAnimalItem.setLabelNumber(animalLabel);
                            // For animal type "4", the new label is also copied into the old-label
                            // field.
                            if (TextUtils.equals("4", mAnimalType)) {
                                mAnimalItem.setOldLabelNumber(animalLabel);
                            }
                        } else {
                            //检查新标签与旧标签是否相同
                            onCheckLAnimalLabelStatus(animalLabel);
                        }
                    } else {
                        /*** 检查新标签与旧标签是否相同 ***/
                        onCheckLAnimalLabelStatus(animalLabel);
                    }
                    mAnimalEarBindAdapter.notifyItemChanged(mClickPosition);
                    //设置录入数量
                    AnimalBindEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm,
                            mLastColumnId, mAnimalEarBindAdapter);
                }
            } else if (eventCode == 2024) {
                // An empty scan or a missing target row is ignored. Rescanning the row's own old
                // label keeps it; any other label goes through onCheckOldAnimalLabelStatus.
                if (!TextUtils.isEmpty(animalLabel) && mAnimalItem != null) {
                    if (!TextUtils.isEmpty(mAnimalItem.getOldLabelNumber())) {
                        if (TextUtils.equals(mAnimalItem.getOldLabelNumber(), animalLabel)) {
                            mAnimalItem.setOldLabelNumber(animalLabel);
                        } else {
                            //检查旧标签是否存在
                            onCheckOldAnimalLabelStatus(animalLabel);
                        }
                    } else {
                        //检查旧标签是否存在
                        onCheckOldAnimalLabelStatus(animalLabel);
                    }
                    mAnimalEarBindAdapter.notifyItemChanged(mClickPosition);
                }
            }
        }
    }

    /**
     * 检查新标签与旧标签是否相同
     */
    private void onCheckLAnimalLabelStatus(String animalLabel) {
        // Works on mAnimalItem set by the scan click. Both branches mark the tag as not normal,
        // and a conflicting label is cleared from the row.
        if (!AnimalBindEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, animalLabel, false)) {
            mAnimalItem.setIsEarTagNormal(false);
            mAnimalItem.setLabelNumber(animalLabel);
            if (TextUtils.equals("4", mAnimalType)) {
                mAnimalItem.setOldLabelNumber(animalLabel);
            }
        } else {
            mAnimalItem.setIsEarTagNormal(false);
            mAnimalItem.setLabelNumber("");
            ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.The_same_ear_label_cannot_be_entered));
        }
    }

    /**
     * 检查旧标签是否存在
     */
    private void onCheckOldAnimalLabelStatus(String animalLabel) {
        // The old-label check passes true to onCheckOldLabelIsExist. A conflict only shows a toast
        // and leaves the existing old label unchanged.
        if (!AnimalBindEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, animalLabel, true)) {
            mAnimalItem.setOldLabelNumber(animalLabel);
        } else {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Do_not_add_it_again));
        }
    }

    @Override
    public void onUploadImage(int position, String localImagePath, AnimalItemInfo animalItem) {
        // Upload status 1 means the upload is in progress, with its percentage kept on the row.
        // Both success and failure set status 2 and dismiss the loading dialog.
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(_mActivity, localImagePath, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                // An empty URL on success leaves the row as it was, apart from the dialog being
                // dismissed.
                if (!TextUtils.isEmpty(url)) {
                    animalItem.setImageUrl(url);
                    animalItem.setUploadStatus(2);
                    mAnimalEarBindAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUploadFailure(String path, String url) {
                LoadingDialog.getInstance(_mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.picture_fails_to_be_uploaded));
                // Even on failure the row records status 2 and whatever URL the callback supplied.
                animalItem.setUploadStatus(2);
                animalItem.setImageUrl(url);
                mAnimalEarBindAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUploadProgress(int progress) {
                animalItem.setUploadStatus(1);
                animalItem.setProgress(progress);
                mAnimalEarBindAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onChooseBreedType(int position, String breedTypeName, String breedTypeId, AnimalItemInfo animalItem) {
        //获取所有动物类别并显示到弹窗供用户选择
        KeyboardUtils.hideSoftInput(_mActivity);
        // The row's category wheel always starts at index 0. It writes only to this row, not to
        // the header category.
        if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
            ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(false,
                    _mActivity, 0, mAnimalType,
                    new ChooseWheelViewUtils.OnChooseResultListener() {
                        @Override
                        public void onReturnFirstItem(Object earAnimalType) {
                            /*** 返回列表中第一条数据 ***/
                            setBreedTypeToRecycler(earAnimalType);
                        }

                        private void setBreedTypeToRecycler(Object earAnimalType) {
                            // A null item is ignored. Otherwise it must be a TypeBean, or the cast
                            // throws.
                            if (earAnimalType != null) {
                                TypeBean typeBean = (TypeBean) earAnimalType;
                                animalItem.setTypeConfName(typeBean.getName());
                                animalItem.setTypeConfId(typeBean.getId());
                                mAnimalEarBindAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onWheelSelect(int position, Object earAnimalType) {
                            /*** 返回选择的的列表数据 ***/
                            setBreedTypeToRecycler(earAnimalType);
                        }
                    });
        }
    }

    @Override
    public void onChooseAnimalColor(int position, String color, AnimalItemInfo animalItem) {
        KeyboardUtils.hideSoftInput(_mActivity);
        if (AnimalBindEarUtils.getInstance().isSelectFarm(mFarmId)) {
            // The colour wheel also starts at index 0 and expects AnimalColorList items.
            ChooseWheelViewUtils.getInstance().onChooseAnimalColor(_mActivity, 0,
                    new ChooseWheelViewUtils.OnChooseResultListener() {
                        @Override
                        public void onReturnFirstItem(Object earAnimalType) {
                            onSetDateToViews(earAnimalType);
                        }

                        private void onSetDateToViews(Object earAnimalType) {
                            AnimalColorList animalColor = (AnimalColorList) earAnimalType;
                            if (animalColor != null) {
                                animalItem.setColor(animalColor.getName());
                                mAnimalEarBindAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onWheelSelect(int position, Object earAnimalType) {
                            onSetDateToViews(earAnimalType);
                        }
                    });
        }
    }

    @Override
    public void onGetAnimalDays(int position, boolean isYear, String days, AnimalItemInfo animalItem) {
        // The flag chooses the target field: true stores the value as years, false as months.
        if (isYear) {
            animalItem.setYearDays(days);
        } else {
            animalItem.setMonthDays(days);
        }
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public void onGetAnimalWeight(int position, String weight, AnimalItemInfo animalItem) {
        animalItem.setWeight(weight);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean registerEventBus() {
        // Returning true registers this fragment with EventBus, which onEventScanAnimalLabel
        // needs.
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the form silently whenever the fragment stops, except after a successful
        // submission has already deleted the local data.
        if (!isRegisterSuccess) {
            onSaveFarmAndColumnInputData(false, mLastColumnId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared helpers and removes the touch and keyboard listeners that
        // initDataHere registered, so they do not refer to this fragment's views after they are
        // destroyed.
        ChooseWheelViewUtils.getInstance().onReleaseView();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
        AnimalBindEarUtils.getInstance().onRelease();
        ((EarTagBindActivity) _mActivity).unRegisterEarTagBindTouchListener(onEventTouchListener);
        //销毁键盘监听事件
        KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.getWindow());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_buyer_ear_tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getContentViewLayoutID reports, without attaching it to
        // the container.
        return inflater.inflate(R.layout.fragment_buyer_ear_tag, container, false);
    }

    public EarTagBindActivity.EarTagBindTouchListener onEventTouchListener = ev -> {
        // Only ACTION_DOWN is checked. isShouldHideKeyboard gets the focused view and the event to
        // decide whether the keyboard should close.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(_mActivity.getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(_mActivity);
            }
        }
    };
}
