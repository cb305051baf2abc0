/*
 * Runs an ear-tag registration screen in which the user picks a farm, a breed variety and a breed
 * type, and, for scale farms, a house and pens, then fills in a list of ear-tag items. The list is
 * a RecyclerView whose header holds the farm and breed form and whose footer holds the
 * register-next button. Working state lives in mAnimalBindModel and in fields such as mFarmId,
 * mLastColumnId and isScaleFarm. That state is cached in the local database under the user's
 * mobile number and mSaveDataType, restored at start-up, on farm choice and on pen click, and
 * written back on save, pen switch, register-next and onStop. Submitting saves, validates,
 * confirms, uploads pending photos and then sends either a per-pen scale payload or a single-pen
 * collective payload. A failed submit writes the server's errors into the cached items and reloads
 * the pen, while success deletes the cache. Scan results come back as EventBus events matched by
 * request code.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.ear_registration;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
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
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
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
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BreedingPenListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BuyerEarAdapter;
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
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.BuyerEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the callback target for the farm search box, for pen clicks in the pen grid and
 * for every button inside an ear-tag row, so each of those widgets reports back into the shared
 * fields below.
 */
public class BuyerEarTagActivity extends BaseActivity implements FarmSearchEditText.OnSearchEditListener,
        OnColumnItemClickListener, BuyerEarAdapter.OnBindButtonClickListener {

    /**
     * Anchor view for ChooseCattleFarmPopWindow; the farm list popup is positioned against it.
     */
    private View mAnimalBindTopView;
    private FarmSearchEditText mFarmEditText;//选择养殖场
    private TextView tvAnimalBreed;//畜禽品种名称
    private TextView tvAnimalType; //型别
    private TextView tvAnimalVarieties;//品种
    private TextView tvAnimalCategory;//品类
    private LinearLayout llAnimalHouseRootLayout;//猪舍根节点布局
    private TextView tvSelectBreedingHouses;//选择猪舍
    private RecyclerView mColumnRecycler;//栏位recycler
    private ImageView ivLastPage;//往前翻一页
    private ImageView ivNextPage;//往后翻一页
    private ClearEditText mEditCattleYear;//年龄-年
    private ClearEditText mEditCattleMonth;//年龄-月
    private ClearEditText mEditCattleWeight;//体重
    private RecyclerView mAnimalRecycler;//耳标recycler
    private TextView tvRegistrationNumber;//登记数量
    private ConstraintLayout clAnimalBindBottomLayout;//底部根节点布局
    private ShapeTextView tvRegisterAnimalNext;//登记下一个

    private BuyerEarAdapter mAnimalEarBindAdapter;
    private BreedingPenListAdapter mAnimalColumnAdapter;//栏位adapter
    private AnimalBindModel mAnimalBindModel;//下一个 需要传的实体类

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The ear-tag row that started the latest scan; onEventScanAnimalLabel writes the scan result
     * into this object because the result arrives as a later event, not as a return value.
     */
    private AnimalItemInfo mAnimalItem;
    private String mFarmId; //养殖场id不为空表示 当前选择了一个养殖场
    private String mUserMobile;//手机号
    /**
     * Also passed to the breed and type wheels and to the farm list request, and compared against
     * a literal in the scan handlers; it is a separate value from mSaveDataType, which keys the
     * cache.
     */
    private String mAnimalType;//固定为 2

    /**
     * Id of the pen whose data is on screen. It starts at 1, is reset to 1 when a farm is chosen,
     * and is updated only after the old pen has been saved in onColumnItemClick. Every cache read
     * and write for "the current pen" uses it.
     */
    private int mLastColumnId = 1;
    private int mClickPosition;// 点击的位置  扫描二维码或旧耳标使用
    private int mAnimalHousesPosition;//猪舍集合点击的位置
    private int mAnimalVarietiesPosition;//品种集合点击的位置
    private int mAnimalCategoryPosition;//品类集合点击的位置
    /**
     * Compared with the adapter list by onLastItemIsInputLabel and reset whenever items are added,
     * deleted, cleared or reloaded, so it must be refreshed after every change to the adapter
     * data.
     */
    private int mInputAnimalItemCount;//当前有多少条耳标信息

    /**
     * While true, typing in the farm box does not open the suggestion popup; onTouchActionUp sets
     * it back to false so a new search can start.
     */
    private boolean isChooseFarm;// 是否已经选择了 当前养殖户
    private boolean isScaleFarm; // 是否为 规模养猪场
    /**
     * Set after a successful submit, so onStop does not write the just-deleted data back into the
     * cache.
     */
    private boolean isRegisterSuccess; // 是否登记成功
    /**
     * When the account has exactly one farm, the farm box is locked and a cancel keeps that farm
     * instead of clearing it.
     */
    private boolean isOnlyHaveOneFarm; // 是否只有一个养殖场
    /**
     * Filled only when the account has more than one farm; the touch and typing handlers filter or
     * show whatever it holds at that moment.
     */
    private List<FarmBean> mFarmList = new ArrayList<>();
    /**
     * Cache key paired with mUserMobile in every database call. It starts as "10" but is replaced
     * by the cached model's animal type when cached data is found at start-up.
     */
    private String mSaveDataType;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buyer_ear_tag;
    }

    /**
     * Builds the screen in a fixed order: the adapter exists before its header and footer are
     * attached, and the pen adapter exists before the cache restore, because the restore reads
     * both.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Blankj workaround that lets the window resize for the soft keyboard when the layout
        // would otherwise not adjust.
        KeyboardUtils.fixAndroidBug5497(mActivity);
        initToolbar(getString(R.string.ear_tag_registration),
                getString(R.string.registration_record));

        ZhoLogUtils.i("点击了耳标登记界面");

        // Both type strings must be set before the cache restore below, since the restore queries
        // with mSaveDataType and may overwrite it.
        mAnimalType = "2";
        mSaveDataType = "10";

        mAnimalBindTopView = findViewById(R.id.mAnimalBIndTopView);
        mAnimalRecycler = findViewById(R.id.mAnimalBindRecycler);
        tvRegistrationNumber = findViewById(R.id.tvRegistrationNumber);
        clAnimalBindBottomLayout = findViewById(R.id.clAnimalBindBottomLayout);

        findViewById(R.id.tvCancelCattleData).setOnClickListener(onClickListener);
        findViewById(R.id.tvSaveCattleData).setOnClickListener(onClickListener);
        findViewById(R.id.btnRegisterCattleData).setOnClickListener(onClickListener);

        // The logged-in user's mobile number is the owner key for every cached farm, pen and
        // ear-tag record read or written here.
        mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();//获取当前登录用户手机号

        // The farm and breed form is inflated separately and added as the adapter header, so its
        // views are looked up on switchHeadView rather than on the activity.
        View switchHeadView = ViewUtils.layoutId2View(R.layout.include_animal_buyer_ear_head_view);
        mFarmEditText = switchHeadView.findViewById(R.id.mFarmEditText);
        tvAnimalBreed = switchHeadView.findViewById(R.id.tvAnimalBreed);
        tvAnimalType = switchHeadView.findViewById(R.id.tvAnimalType);
        tvAnimalVarieties = switchHeadView.findViewById(R.id.tvAnimalVarieties);
        tvAnimalCategory = switchHeadView.findViewById(R.id.tvAnimalCategory);
        llAnimalHouseRootLayout = switchHeadView.findViewById(R.id.llAnimalHouseRootLayout);
        tvSelectBreedingHouses = switchHeadView.findViewById(R.id.tvSelectBreedingHouses);
        mColumnRecycler = switchHeadView.findViewById(R.id.mColumnRecycler);
        ivLastPage = switchHeadView.findViewById(R.id.ivLastPage);
        ivNextPage = switchHeadView.findViewById(R.id.ivNextPage);
        mEditCattleYear = switchHeadView.findViewById(R.id.mEditCattleYear);
        mEditCattleMonth = switchHeadView.findViewById(R.id.mEditCattleMonth);
        mEditCattleWeight = switchHeadView.findViewById(R.id.mEditCattleWeight);

        mFarmEditText.setOnSearchEditListener(this);//养殖场输入框监听
        tvAnimalVarieties.setOnClickListener(onClickListener);//品种选择
        tvAnimalCategory.setOnClickListener(onClickListener);//品类选择
        tvSelectBreedingHouses.setOnClickListener(onClickListener);//猪舍选择

        ivLastPage.setOnClickListener(onClickListener);//往前翻一页
        ivNextPage.setOnClickListener(onClickListener);//往后翻一页

        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mAnimalRecycler.setLayoutManager(mLinearLayoutManager);

        mAnimalBindModel = new AnimalBindModel();

        // The list starts with one blank ear-tag item created with the cache type and mobile, so
        // the count starts at 1 and the user always has one row to fill.
        List<AnimalItemInfo> animalItemList = new ArrayList<>();
        AnimalItemInfo animalItemInfo = new AnimalItemInfo(mSaveDataType, mUserMobile);

        animalItemList.add(animalItemInfo);
        mInputAnimalItemCount = animalItemList.size();//默认有一个耳标输入 框

        // The adapter gets mSaveDataType as it is before the cache restore runs.
        mAnimalEarBindAdapter = new BuyerEarAdapter(animalItemList, mSaveDataType);
        mAnimalRecycler.setAdapter(mAnimalEarBindAdapter);
        mAnimalEarBindAdapter.setOnBindButtonClickListener(this);
        // The header is added after setting the listener; it then scrolls with the ear-tag rows.
        mAnimalEarBindAdapter.addHeaderView(switchHeadView);

        // Each of the year, month and weight boxes gets its own NumberInputFilter with a different
        // argument, so only that field's allowed input reaches the model.
        mEditCattleYear.setFilters(new InputFilter[]{new NumberInputFilter(99)});
        mEditCattleMonth.setFilters(new InputFilter[]{new NumberInputFilter(11)});
        mEditCattleWeight.setFilters(new InputFilter[]{new NumberInputFilter(9999)});

        // The house and pen section stays hidden until a scale farm is known;
        // onSetFarmOrBreedDateToViews and the farm pickers toggle it from isScaleFarm.
        llAnimalHouseRootLayout.setVisibility(View.GONE);

        //耳标登记底部布局
        View footView = ViewUtils.layoutId2View(R.layout.include_animal_ear_bind_five_item_view);
        // The footer holds the register-next button, whose click is handled in onViewClick under
        // tvRegisterAnimalNext.
        tvRegisterAnimalNext = footView.findViewById(R.id.tvRegisterAnimalNext);
        tvRegisterAnimalNext.setOnClickListener(onClickListener);

        // The footer gets a fixed height of 80dp converted to pixels, full width.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80));
        footView.setLayoutParams(layoutParams);
        mAnimalEarBindAdapter.addFooterView(footView);

        // Pens are laid out four per row.
        mColumnRecycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // The pen grid is seeded with the pen page for mLastColumnId, which is 1 at this point.
        mAnimalColumnAdapter = new BreedingPenListAdapter(mActivity, AnimalBindEarUtils.getInstance().getChangeColumnList(mLastColumnId));
        mColumnRecycler.setAdapter(mAnimalColumnAdapter);
        // Pen taps are routed to onColumnItemClick on this activity.
        mAnimalColumnAdapter.setOnColumnItemClickListener(this::onColumnItemClick);

        // Loads cached farm, breed and pen-1 data into the form and list; false selects the
        // restore branch, not the clear branch.
        onClearOrGetCacheFarmDataToViews(false);//获取缓存数据设置到view上

        // Requests the farm list; with a single farm this also locks the farm box and selects that
        // farm.
        onGetAnimalFarmList();

        // The year, month and weight boxes get listeners tagged 1, 2 and 3. They are attached
        // after the cache restore above, so the setText calls made during the restore happen
        // before these listeners exist.
        BuyerEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleYear, 1, mAnimalBindModel, mAnimalEarBindAdapter);
        BuyerEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleMonth, 2, mAnimalBindModel, mAnimalEarBindAdapter);
        BuyerEarUtils.getInstance().onSetYearOrMonthOrWeightInputListener(mEditCattleWeight, 3, mAnimalBindModel, mAnimalEarBindAdapter);

        // Hides the bottom button bar while the soft keyboard is up (reported height above 0) and
        // shows it again at height 0; the listener is unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, height -> {
            //软键盘弹出时隐藏底部布局
            if (clAnimalBindBottomLayout != null) {
                clAnimalBindBottomLayout.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 清空或者 获取该接口人耳标缓存数据 设置到view上
     */
    private void onClearOrGetCacheFarmDataToViews(boolean isClear) {
        // With isClear true, wipes the pen selection, the entered rows and the cached records for
        // this user. Otherwise, it restores the cached farm and pen-1 data. The clear path is
        // reached only from the cancel dialog and the restore path only from start-up.
        if (isClear) {
            //清除栏位数据
            BuyerEarUtils.getInstance().onClearColumnData(mAnimalColumnAdapter);

            // The clear helper returns the new row count, which replaces mInputAnimalItemCount so
            // register-next compares against the cleared list.
            mInputAnimalItemCount = BuyerEarUtils.getInstance().onClearEditViewInputData(mAnimalBindModel, mAnimalEarBindAdapter);

            BuyerEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);

            // A single-farm account keeps its locked farm id and name; otherwise the farm is
            // dropped from both the field and the model before the header is redrawn.
            if (!isOnlyHaveOneFarm) {
                //清除养殖场数据
                mFarmId = "";
                mAnimalBindModel.setFarmId("");
                mAnimalBindModel.setFarmName("");
            }

            // Redraws the header from the model after the clearing above, so the text boxes show
            // whatever the model now holds.
            onSetFarmOrBreedDateToViews();

            // Passing false here marks this as a cancel rather than a successful submit when the
            // cached records are deleted.
            BuyerEarUtils.getInstance().onDeleteAnimalDataByUserMobile(false, mActivity, mSaveDataType);
            ZhoRonToast.getInstance().showCenterText(getString(R.string.cancel_successful));//清除成功
        } else {
            // The query returns a model object even when nothing is cached; an empty farm id is
            // how the code tells that no cached registration exists.
            AnimalBindModel animalBindModel = BuyerEarUtils.getInstance().queryFarmAnimalDataByUserMobileAndAnimalType(mUserMobile, mSaveDataType);
            if (!TextUtils.isEmpty(animalBindModel.getFarmId())) {
                //存在登记数据
                isChooseFarm = true;
                mFarmId = animalBindModel.getFarmId();
                isScaleFarm = animalBindModel.getIsScaleFarm();
                mUserMobile = animalBindModel.getUserMobile();
                // The cached animal type replaces mSaveDataType, so every later cache query for
                // this session uses the cached key.
                mSaveDataType = animalBindModel.getAnimalType();

                mAnimalBindModel.setFarmId(mFarmId);
                mAnimalBindModel.setIsScaleFarm(isScaleFarm);
                mAnimalBindModel.setFarmName(animalBindModel.getFarmName());
                mAnimalBindModel.setBreedVarietiesId(animalBindModel.getBreedVarietiesId());
                mAnimalBindModel.setBreedVarieties(animalBindModel.getBreedVarieties());
                mAnimalBindModel.setBreedTypeId(animalBindModel.getBreedTypeId());
                mAnimalBindModel.setBreedTypeName(animalBindModel.getBreedTypeName());
                mAnimalBindModel.setHouseId(animalBindModel.getHouseId());
                mAnimalBindModel.setHouseName(animalBindModel.getHouseName());
            }

            // These two are set in both branches, so the model always carries the session's mobile
            // and cache type before any pen is loaded.
            mAnimalBindModel.setUserMobile(mUserMobile);
            mAnimalBindModel.setAnimalType(mSaveDataType);
            //查询当前栏位缓存的数据  第 一个栏位数据
            AnimalColumnInfo animalColumnInfo = BuyerEarUtils.getInstance()
                    .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile,
                            mLastColumnId, mSaveDataType);
            // At start-up mLastColumnId is 1, so the first pen's cached values and rows are shown.
            onQueryColumnAndAnimalDataToViews(animalColumnInfo, mLastColumnId);
        }
    }

    //查询缓存对应栏位和 耳标数据显示到页面上
    public void onQueryColumnAndAnimalDataToViews(AnimalColumnInfo animalColumnInfo, int columnId) {
        // Shows one pen. Its cached year, month and weight are copied into the model first, so the
        // header refresh and any default row both use this pen's values. Then either its saved
        // rows or a single default row are loaded, and the row count and count label are
        // recomputed for the given columnId.
        mAnimalBindModel.setYearDays(animalColumnInfo.getYearDays());
        mAnimalBindModel.setMonthDays(animalColumnInfo.getMonthDays());
        mAnimalBindModel.setAnimalWeight(animalColumnInfo.getAnimalWeight());

        // Must run after the three setters above; otherwise the year, month and weight boxes would
        // still show the previous pen's values.
        onSetFarmOrBreedDateToViews();

        // A pen counts as registered once onSaveColumnAndEarTagList has stored it with the flag
        // set, so unsaved pens fall through to a fresh default row.
        if (animalColumnInfo.getIsRegistrationData()) {
            //获取当前栏位耳标数据
            BuyerEarUtils.getInstance().onQueryRecyclerEarDataByMobileToView(mAnimalBindModel, mAnimalEarBindAdapter, columnId);
        } else {
            //清空耳标数据 添加一个默认的
            mAnimalEarBindAdapter.getData().clear();
            // The default row is built after the list is cleared, so a pen with no saved rows
            // always shows exactly one row.
            AnimalItemInfo animalItemInfo = BuyerEarUtils.getInstance().getDefAnimalDayAndWeightItem(mAnimalBindModel, columnId);
            mAnimalEarBindAdapter.addData(animalItemInfo);
        }
        //更新 当前栏位是输入多少个耳标数据
        mInputAnimalItemCount = mAnimalEarBindAdapter.getData().size();

        // The count label takes isScaleFarm and the pen id, so the shown count depends on the farm
        // kind as well as the rows.
        BuyerEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, columnId, mAnimalEarBindAdapter);
    }

    /**
     * Copies the model into the header widgets: farm name, variety, type, house and the three
     * pen-level values. It also shows the house section only for scale farms.
     */
    private void onSetFarmOrBreedDateToViews() {
        mFarmEditText.setText(mAnimalBindModel.getFarmName());
        tvAnimalVarieties.setText(mAnimalBindModel.getBreedVarieties());
        tvAnimalCategory.setText(mAnimalBindModel.getBreedTypeName());
        tvSelectBreedingHouses.setText(mAnimalBindModel.getHouseName());

        mEditCattleYear.setText(mAnimalBindModel.getYearDays());
        mEditCattleMonth.setText(mAnimalBindModel.getMonthDays());
        mEditCattleWeight.setText(mAnimalBindModel.getAnimalWeight());

        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
    }

    //品种或 品类选择
    private void onShowCattleBreedTypesDialogView(boolean isValues) {
        // isValues true opens the variety wheel and false opens the type wheel; each reopens at
        // the position last chosen for its own list.
        int position = isValues ? mAnimalVarietiesPosition : mAnimalCategoryPosition;
        ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(
                isValues, mActivity, position, mAnimalType, new ChooseWheelViewUtils.OnChooseResultListener() {
                    @Override
                    public void onReturnFirstItem(Object selectBreedVarietiesItem) {
                        // The wheel's first-item callback carries no index, so it is recorded as
                        // position 0.
                        setCattleBreedDataToView(isValues, 0, selectBreedVarietiesItem);
                    }

                    @Override
                    public void onWheelSelect(int varietiesPosition, Object selectBreedVarieties) {
                        setCattleBreedDataToView(isValues, varietiesPosition, selectBreedVarieties);
                    }
                }
        );
    }

    //品种与品类跟新数据到view
    private void setCattleBreedDataToView(boolean isValues, int varietiesPosition, Object selectBreedVarieties) {
        // Records the chosen position even if the item is null, but changes the model and text
        // only for a non-null item; a null name is stored and shown as an empty string.
        if (isValues) {
            mAnimalVarietiesPosition = varietiesPosition;
            BreedBean breedBean = (BreedBean) selectBreedVarieties;
            if (breedBean != null) {
                mAnimalBindModel.setBreedVarietiesId(breedBean.getId());
                mAnimalBindModel.setBreedVarieties(TextUtils.isEmpty(breedBean.getName()) ? "" : breedBean.getName());

                tvAnimalVarieties.setText(TextUtils.isEmpty(breedBean.getName()) ? "" : breedBean.getName());
            }
        } else {
            mAnimalCategoryPosition = varietiesPosition;
            TypeBean selectBreedType = (TypeBean) selectBreedVarieties;
            if (selectBreedType != null) {
                mAnimalBindModel.setBreedTypeId(selectBreedType.getId());
                mAnimalBindModel.setBreedTypeName(TextUtils.isEmpty(selectBreedType.getName()) ? "" : selectBreedType.getName());

                tvAnimalCategory.setText(TextUtils.isEmpty(selectBreedType.getName()) ? "" : selectBreedType.getName());
                // A header type choice is also pushed into the rows held by the adapter, whereas a
                // per-row choice in onChooseBreedType changes only that row.
                BuyerEarUtils.getInstance().onSetBreedTypeNameAndId(mAnimalEarBindAdapter, selectBreedType.getName(), selectBreedType.getId());
            }
        }
    }

    /**
     * Handles every click registered with onClickListener; the ids come from the activity layout,
     * the header and the footer.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegisterCattleData:
                //保存并检查提交数据
                onStartSaveAndCheckSubmitData();
                break;
            case R.id.ivLastPage:
                //向前翻一页栏位
                BuyerEarUtils.getInstance().onChangeColumnPage(false, mLastColumnId, mAnimalColumnAdapter);
                BuyerEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                break;
            case R.id.ivNextPage:
                //向后翻一页栏位
                BuyerEarUtils.getInstance().onChangeColumnPage(true, mLastColumnId, mAnimalColumnAdapter);
                BuyerEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                break;
            case R.id.tvAnimalCategory:
                //品类
                if (BuyerEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    // The breed wheels open only when isSelectFarm accepts the current farm id.
                    onShowCattleBreedTypesDialogView(false);
                }
                break;
            case R.id.tvAnimalVarieties:
                if (BuyerEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    //品种
                    onShowCattleBreedTypesDialogView(true);
                }
                break;
            case R.id.tvCancelCattleData:
                //取消登记   清空栏位  耳标数据
                String clearDataToastMsg = getString(R.string.tool_ear_clear_data_dialog);
                // Clearing is destructive, so it runs only from the dialog's positive button; the
                // negative button does nothing.
                DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, clearDataToastMsg,
                        new OnCenteringPromptClickListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog) {
                                onClearOrGetCacheFarmDataToViews(true);
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog) {

                            }
                        });
                break;
            case R.id.tvRegisterAnimalNext:
                //登记下一个

                boolean isInput = BuyerEarUtils.getInstance().onLastItemIsInputLabel(mAnimalEarBindAdapter, mInputAnimalItemCount);
                // A new row is added only when onLastItemIsInputLabel accepts the current list
                // against the stored count.
                if (isInput) {
                    ZhoLogUtils.i("登记下一个");
                    // The current rows are written to the cache before the blank row is appended,
                    // so the cache holds everything entered so far.
                    onSaveColumnAndEarTagList(mLastColumnId);

                    //添加新的一个 耳标
                    AnimalItemInfo animalItemInfo = BuyerEarUtils.getInstance().getDefAnimalDayAndWeightItem(mAnimalBindModel, mLastColumnId);
                    // The new row is built from the model, so it starts with the current pen-level
                    // values for mLastColumnId.
                    mAnimalEarBindAdapter.addData(animalItemInfo);

                    mInputAnimalItemCount = mAnimalEarBindAdapter.getData().size();
                    BuyerEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);

                    String register = getString(mInputAnimalItemCount > 0 ? R.string.register_next : R.string.manually_register_ear_tags);
                    tvRegisterAnimalNext.setText(register);
                }
                break;
            case R.id.tvSaveCattleData:
                //保存数据
                onSaveFarmAndColumnInputData(true, mLastColumnId);
                break;
            case R.id.tvSelectBreedingHouses:
                //猪舍选择
                if (BuyerEarUtils.getInstance().isSelectFarm(mFarmId)) {
                    // The house wheel reopens at the last chosen position. A house added from
                    // inside the wheel is applied directly but does not change that remembered
                    // position.
                    ChooseWheelViewUtils.getInstance().getBreedingHouse(mActivity, mFarmId, mAnimalHousesPosition,
                            new ChooseWheelViewUtils.OnFarmHouseSelectListener() {
                                @Override
                                public void onFarmHouseSelect(int animalHousesPosition, BreedingHouse selectBreedingHouse) {
                                    mAnimalHousesPosition = animalHousesPosition;

                                    mAnimalBindModel.setHouseName(selectBreedingHouse.getPlaceName());
                                    mAnimalBindModel.setHouseId(selectBreedingHouse.getId());
                                    tvSelectBreedingHouses.setText(selectBreedingHouse.getPlaceName());
                                }

                                @Override
                                public void onAddBreedingHouse(BreedingHouse addBreedingHouse) {
                                    mAnimalBindModel.setHouseName(addBreedingHouse.getPlaceName());
                                    mAnimalBindModel.setHouseId(addBreedingHouse.getId());
                                    tvSelectBreedingHouses.setText(addBreedingHouse.getPlaceName());
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * ===========================提交猪开始===========================
     */
    //保存并检查提交猪数据
    private void onStartSaveAndCheckSubmitData() {
        // Saves without a toast before validating, so the check and the counts in the dialog read
        // the latest cached state.
        onSaveFarmAndColumnInputData(false, mLastColumnId);
        boolean isSubmitData = BuyerEarUtils.getInstance().onCheckSubmitBindData(mAnimalBindModel);//数据是否合法
        if (isSubmitData) {
            // The confirm dialog is told whether this is a scale farm and is filled differently in
            // each case below.
            EarUploadDialog earUploadDialog = new EarUploadDialog(mActivity, mAnimalBindModel.getIsScaleFarm());
            // A scale farm reports the entered pen names and the tag count across all cached pens;
            // a non-scale farm reports only the row count of the current pen, with blank house and
            // pen fields.
            if (mAnimalBindModel.getIsScaleFarm()) {
               String columnName = BuyerEarUtils.getInstance().getInputColumnName(mUserMobile, mSaveDataType);
               int inputAnimalTagCount = BuyerEarUtils.getInstance().getInputAnimalTagCount(mUserMobile, mSaveDataType);
               earUploadDialog.setEarUploadDate(mAnimalBindModel.getFarmName(), mAnimalBindModel.getHouseName(),
                       columnName, String.valueOf(inputAnimalTagCount));
            } else {
                List<AnimalItemInfo> animalItemList =
                        BuyerEarUtils.getInstance().queryAnimalItemListByMobileAndColumnId(mUserMobile, mLastColumnId, mSaveDataType);
                earUploadDialog.setEarUploadDate(mAnimalBindModel.getFarmName(), "", "", String.valueOf(animalItemList.size()));
            }
            earUploadDialog.show();
            // Nothing is sent until the user confirms; the network check happens at confirm time,
            // not when the dialog opens.
            earUploadDialog.setOnItemClickListener(new EarUploadDialog.onItemClickListener() {
                @Override
                public void onConfirm() {
                    //确定提交数据
                    if (NetworkUtils.isConnected()) {
                        // The branch follows the model's scale flag, which
                        // onSaveFarmAndColumnInputData copied from isScaleFarm just before.
                        if (mAnimalBindModel.getIsScaleFarm()) {
                            //规模养猪场提交耳标
                            onSubmitScaleCultivationBindData();
                        } else {
                            //养殖户 提交耳标
                            onSubmitCollectiveBindData();
                        }
                    } else {
                        ZhoRonToast.getInstance().showCenterText(getString(R.string.common_network_error));
                    }
                }
            });
        }
    }

    //规模养殖场提交数据
    public void onSubmitScaleCultivationBindData() {
        // Builds the scale-farm payload from the model. The latitude and longitude come from the
        // save step and are sent as strings. If onCheckScaleCultivationUploadOssFinish returns an
        // empty list, the payload is sent at once; otherwise the listed photos are uploaded first.
        SubmitScaleFarmData submitScaleFarmData = new SubmitScaleFarmData();
        submitScaleFarmData.farmId = mAnimalBindModel.getFarmId();
        submitScaleFarmData.houseId = mAnimalBindModel.getHouseId();
        submitScaleFarmData.houseName = mAnimalBindModel.getHouseName();
        submitScaleFarmData.typeConfId = mAnimalBindModel.getBreedTypeId();
        submitScaleFarmData.typeConfName = mAnimalBindModel.getBreedTypeName();
        submitScaleFarmData.breedName = mAnimalBindModel.getBreedVarieties();
        submitScaleFarmData.breedId = mAnimalBindModel.getBreedVarietiesId();
        submitScaleFarmData.latitude = String.valueOf(mAnimalBindModel.getLatitude());
        submitScaleFarmData.longitude = String.valueOf(mAnimalBindModel.getLongitude());

        //获取提交的猪图片是否上传完成
        List<SubmitScaleColumnData> scaleColumnDataList = BuyerEarUtils.getInstance().onGetLargeScaleFarmBreedingSubmitAnimalList(mUserMobile, mSaveDataType);

        // The items returned here are the ones whose photos still need uploading; an empty result
        // means the list read above can be sent as it is.
        List<ScaleAnimalTagList> placeLabelPictureEntities =
                BuyerEarUtils.getInstance().onCheckScaleCultivationUploadOssFinish(scaleColumnDataList);

        if (placeLabelPictureEntities.isEmpty()) {
            //如果提交的猪耳标图片全部上传完成
            submitScaleFarmData.placeLabelPictureEntities = scaleColumnDataList;
            // false means no re-query is needed, since the pen list was attached just above.
            onSubmitScaleCultivationBindData(false, submitScaleFarmData);
        } else {
            //先上传提交的猪图片
            onUploadScaleCultivationAnimalPhoto(placeLabelPictureEntities, submitScaleFarmData);
        }
    }

    //规模养殖场 上传提交的猪耳标图片
    public void onUploadScaleCultivationAnimalPhoto(List<ScaleAnimalTagList> uploadAnimalItemList,
                                                    SubmitScaleFarmData submitCollectiveFarmData) {
        //上传图片到oss
        ChooseOrUploadUtils.getInstance().onScaleUploadAnimalMultiple(mActivity, uploadAnimalItemList,
                new OssUploadUtils.OnAnimalMultipleUploadListener() {
                    // Each finished upload stores the returned file name on the cached row matched
                    // by pen name and label number, so the re-query after completion picks up the
                    // new names.
                    @Override
                    public void onUploadSuccess(String columnName, String labelNumber, String fileName) {
                        //上传成功之后更新耳标图片信息
                        DaoManagerUtils.updateAnimalItemByColumnNameAndLabelNumber(
                                mUserMobile, mSaveDataType, columnName, labelNumber, fileName);
                    }

                    @Override
                    public void onUploadComplete(boolean isUploadSuccess) {
                        // The submit continues only when the upload listener reports success for
                        // the whole batch; on failure only a toast is shown and nothing is sent.
                        if (isUploadSuccess) {
                            //全部上传成功 续提交
                            onSubmitScaleCultivationBindData(true, submitCollectiveFarmData);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(getString(R.string.Failed_upload_local_image_to_server));
                        }
                    }
                });
    }

    //规模养殖场 提交数据
    private void onSubmitScaleCultivationBindData(boolean isRefreshSubmitData, SubmitScaleFarmData submitCollectiveFarmData) {
        // When true, the pen list is re-read from the cache so it carries the file names written
        // by the upload callbacks.
        if (isRefreshSubmitData) {
            //查询提交的每个栏位的耳标信息
            List<SubmitScaleColumnData> placeLabelPictureEntities = BuyerEarUtils.getInstance().onGetLargeScaleFarmBreedingSubmitAnimalList(
                    mUserMobile, mSaveDataType);
            submitCollectiveFarmData.placeLabelPictureEntities = placeLabelPictureEntities;
        }
        BuyerEarUtils.getInstance().submitScaleCultivationBindData(mActivity, submitCollectiveFarmData,
                new BuyerEarUtils.OnSubmitScaleCultivationListener() {
                    @Override
                    public void onSubmitScaleResult(boolean isConfirm, List<EarErrorBean> earErrorBeans) {
                        // On failure, the error dialog is shown and the follow-up runs when the
                        // dialog is dismissed. Each pen's errors are written onto the cached rows
                        // matched by pen name and label, then the current pen is reloaded so those
                        // messages appear.
                        if (!isConfirm) {
                            //提交失败展示错误数据
                            BuyerEarUtils.getInstance().onShowErrorEarTagDialog(mActivity, earErrorBeans, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    //点击我知道了
                                    dialogInterface.cancel();
                                    // Example: errors for pen name P with labels L1 and L2 cause
                                    // two cache updates, each on the row for P plus that label.
                                    if (!earErrorBeans.isEmpty()) {
                                        for (int i = 0; i < earErrorBeans.size(); i++) {
                                            String columnName = earErrorBeans.get(i).getColumnName();
                                            List<EarErrorLabel> errorLabelList = earErrorBeans.get(i).getLabelCheckList();
                                            if (!errorLabelList.isEmpty()) {
                                                //更新错误耳标
                                                for (int k = 0; k < errorLabelList.size(); k++) {
                                                    String labelNumber = errorLabelList.get(k).getLabelNumber();
                                                    String errorMsg = errorLabelList.get(k).getErrorMessage();
                                                    DaoManagerUtils.onUpdateAnimalItemErrorMsg(mUserMobile, mSaveDataType, columnName, labelNumber, errorMsg);
                                                }
                                            }
                                        }
                                    }
                                    // Reloads mLastColumnId from the cache, so the rows on screen
                                    // show the error messages just stored.
                                    AnimalColumnInfo animalColumnInfo =
                                            BuyerEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mSaveDataType);
                                    onQueryColumnAndAnimalDataToViews(animalColumnInfo, mLastColumnId);
                                }
                            });
                        } else {
                            //提交成功删除当前账户登记数据
                            isRegisterSuccess = true;
                            // Success deletes this user's cached records with the success flag;
                            // isRegisterSuccess is already true here, so onStop skips re-saving.
                            BuyerEarUtils.getInstance().onDeleteAnimalDataByUserMobile(isRegisterSuccess, mActivity, mSaveDataType);
                        }
                    }
                });
    }

    //未规模养殖场 提交数据
    public void onSubmitCollectiveBindData() {
        // Builds the non-scale payload from the model and the rows of the current pen only
        // (mLastColumnId). Like the scale path, it sends at once when no photo is pending and
        // otherwise uploads first.
        SubmitCollectiveFarmData submitCollectiveFarmData = new SubmitCollectiveFarmData();
        submitCollectiveFarmData.farmId = mAnimalBindModel.getFarmId();
        submitCollectiveFarmData.breedName = mAnimalBindModel.getBreedVarieties();
        submitCollectiveFarmData.breedId = mAnimalBindModel.getBreedVarietiesId();
        submitCollectiveFarmData.latitude = String.valueOf(mAnimalBindModel.getLatitude());
        submitCollectiveFarmData.longitude = String.valueOf(mAnimalBindModel.getLongitude());

        //获取提交的猪图片是否上传完成
        List<SubmitAnimalItem> unCollectiveList = BuyerEarUtils.getInstance()
                .onGetOffScaleFarmSubmitAnimalList(mUserMobile, mLastColumnId, mSaveDataType);

        // Returns the rows whose photos still need uploading; empty means send now.
        List<SubmitAnimalItem> animalItemInfoList = BuyerEarUtils.getInstance().onCheckCollectiveUploadOssFinish(unCollectiveList);

        if (animalItemInfoList.isEmpty()) {
            //如果提交的猪耳标图片全部上传完成
            submitCollectiveFarmData.animalMarkItemList = unCollectiveList;
            // false skips the re-query, since the rows were attached just above.
            onSubmitAnimalDataList(false, submitCollectiveFarmData);
        } else {
            //先上传提交的猪图片
            onUploadAnimalPhoto(animalItemInfoList, submitCollectiveFarmData);
        }
    }

    //提交数据
    private void onSubmitAnimalDataList(boolean isRefreshSubmitData, SubmitCollectiveFarmData submitCollectiveFarmData) {
        // After uploads, the rows are read again from the cache so the stored file names are
        // included.
        if (isRefreshSubmitData) {
            List<SubmitAnimalItem> unCollectiveList = BuyerEarUtils.getInstance()
                    .onGetOffScaleFarmSubmitAnimalList(mUserMobile, mLastColumnId, mSaveDataType);

            submitCollectiveFarmData.animalMarkItemList = unCollectiveList;
        }

        BuyerEarUtils.getInstance().submitCollectiveBindData(mActivity, submitCollectiveFarmData, new BuyerEarUtils.OnSubmitCattleBindDataListener() {
            @Override
            public void onSubmitDataResult(boolean isConfirmSubmit, List<SubmitEarTagError> cattleErrorItemList) {
                // The collective submit covers only the current pen, so every returned error is
                // applied under that pen's name and matched by label number.
                if (!isConfirmSubmit) {
                    //提交失败
                    if (!cattleErrorItemList.isEmpty()) {
                        //更新错误耳标
                        String columnName = BuyerEarUtils.getInstance().getColumnName(mLastColumnId);
                        for (SubmitEarTagError earTagError : cattleErrorItemList) {
                            String labelNumber = earTagError.getErrNumber();
                            String errorMsg = earTagError.getErrMsg();
                            DaoManagerUtils.onUpdateAnimalItemErrorMsg(mUserMobile, mSaveDataType, columnName, labelNumber, errorMsg);
                        }
                    }
                    // Reloads the current pen so the stored error messages show on its rows.
                    AnimalColumnInfo animalColumnInfo =
                            BuyerEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mSaveDataType);

                    onQueryColumnAndAnimalDataToViews(animalColumnInfo, mLastColumnId);
                } else {
                    //提交成功删除当前账户登记数据
                    isRegisterSuccess = true;
                    // Same success handling as the scale path: mark success, then delete the
                    // cache.
                    BuyerEarUtils.getInstance().onDeleteAnimalDataByUserMobile(isRegisterSuccess, mActivity, mSaveDataType);
                }
            }
        });
    }

    //养殖户 上传提交的猪耳标图片
    public void onUploadAnimalPhoto(List<SubmitAnimalItem> uploadAnimalItemList, SubmitCollectiveFarmData submitCollectiveFarmData) {
        //上传图片到oss
        ChooseOrUploadUtils.getInstance().onUploadAnimalMultiple(mActivity, uploadAnimalItemList,
                new OssUploadUtils.OnAnimalMultipleUploadListener() {
                    // Each upload updates the cached row in the current pen matched by the
                    // returned file name, storing the path reported by the uploader.
                    @Override
                    public void onUploadSuccess(String uuid, String fileName, String path) {
                        //上传成功之后更新耳标图片信息
                        DaoManagerUtils.updateAnimalItemByColumnIdAndLabelNumber(
                                mUserMobile, mSaveDataType, mLastColumnId, fileName, path);
                    }

                    @Override
                    public void onUploadComplete(boolean isUploadSuccess) {
                        // Only a fully successful batch continues to submit, with a re-query of
                        // the rows.
                        if (isUploadSuccess) {
                            //全部上传成功 续提交
                            onSubmitAnimalDataList(true, submitCollectiveFarmData);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(getString(R.string.Failed_upload_local_image_to_server));
                        }
                    }
                });
    }

    /**
     * ===========================提交猪结束===========================
     */


    /**
     * 选择养殖场相关方法
     */

    private void onShowChooseFarmDialog(boolean isShowData, boolean isFarmName, List<FarmBean> dataList, String farmName) {
        // With isShowData false, a popup is opened without a list (the typed name matched no
        // farm). Otherwise, a list popup opens whose pick resets the house, moves to pen 1,
        // recomputes isScaleFarm and loads any cache stored for that farm.
        if (isShowData) {
            new ChooseCattleFarmPopWindow(mActivity, mAnimalBindTopView, dataList, isFarmName, farmName,
                    (position, cattleFarmBean) -> {
                        // Marks the farm as chosen so the text change caused by filling the box
                        // does not reopen the popup.
                        isChooseFarm = true;//不能输入养殖场
                        mAnimalBindModel.setHouseName("");
                        mAnimalBindModel.setHouseId("");
                        tvSelectBreedingHouses.setText("");

                        // A new farm always starts at pen 1, which is the pen loaded from the
                        // cache below.
                        mLastColumnId = 1;//默认从第一栏位开始
                        // The farm is treated as a scale farm only when its company breed type is
                        // exactly 1.
                        isScaleFarm = 1 == cattleFarmBean.getCompanyBreedType();//当前选择养殖户是否为规模养殖场

                        // Resets the pen selection and arrows so no pen from the previous farm
                        // stays highlighted.
                        BuyerEarUtils.getInstance().onClearColumnData(mAnimalColumnAdapter);
                        BuyerEarUtils.getInstance().setColumnArrowStatus(ivLastPage, ivNextPage);
                        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);

                        // Looks up a cached registration for this farm id; as elsewhere, an empty
                        // farm id on the result means none exists.
                        AnimalBindModel cattleBindModel = BuyerEarUtils.getInstance().queryAnimalBindModelByFarmId(mUserMobile, cattleFarmBean.getId(), mSaveDataType);
                        if (!TextUtils.isEmpty(cattleBindModel.getFarmId())) {
                            //当前养殖场有数据
                            ZhoLogUtils.i(cattleBindModel.getFarmName() + " 有缓存数据");
                            // The farm id and name go into the model before the pen load below,
                            // because that load redraws the farm box from the model.
                            onSetFarmNameDataToView(cattleBindModel.getFarmId(), cattleBindModel.getFarmName());

                            mAnimalBindModel.setHouseId(cattleBindModel.getHouseId());
                            mAnimalBindModel.setHouseName(cattleBindModel.getHouseName());
                            tvSelectBreedingHouses.setText(cattleBindModel.getHouseName());

                            // The cached scale flag overrides the one derived from the farm list,
                            // and is set before the pen load that shows or hides the house
                            // section.
                            isScaleFarm = cattleBindModel.getIsScaleFarm();
                            //查询当前栏位缓存的猪耳标数据  第一个栏位数据
                            AnimalColumnInfo animalColumnInfo = BuyerEarUtils.getInstance()
                                    .queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, mLastColumnId, mSaveDataType);
                            onQueryColumnAndAnimalDataToViews(animalColumnInfo, mLastColumnId);
                        } else {
                            ZhoLogUtils.i(cattleFarmBean.getName() + " 没有缓存数据");
                            // Without a cache, only the farm id and name are applied; the rows and
                            // breed fields on screen stay as they are.
                            onSetFarmNameDataToView(cattleFarmBean.getId(), cattleFarmBean.getName());
                        }
                    });
        } else {
            // Shown when typed text matches no farm in the list.
            new ChooseCattleFarmPopWindow(mActivity, mAnimalBindTopView, true);
        }
    }

    /**
     * Sets the farm in the field, the model and the text box, then moves the cursor to the end of
     * the name. It also shows the house section according to the current isScaleFarm, so callers
     * set that flag first.
     */
    private void onSetFarmNameDataToView(String farmId, String farmName) {
        mFarmId = farmId;
        mAnimalBindModel.setFarmId(farmId);
        mAnimalBindModel.setFarmName(farmName);
        mFarmEditText.setText(farmName);
        mFarmEditText.setSelection(farmName.length());
        llAnimalHouseRootLayout.setVisibility(isScaleFarm ? View.VISIBLE : View.GONE);
    }

    /**
     * With exactly one farm, selects it and locks the farm box against editing; otherwise, stores
     * the returned list for the popup handlers.
     */
    private void onGetAnimalFarmList() {
        BuyerEarUtils.getInstance().onGetAnimalFarmList(mActivity, mAnimalType,
                new BuyerEarUtils.OnGetFarmListResultListener() {
                    @Override
                    public void onCheckFarmStatusAndReturnList(boolean isOnlyHaveFarm, FarmBean farmBean, List<FarmBean> farmList) {
                        // Setting isChooseFarm here also keeps the text written by
                        // onSetFarmNameDataToView from opening the suggestion popup.
                        if (isOnlyHaveFarm) {
                            isOnlyHaveOneFarm = true;
                            isChooseFarm = true;
                            isScaleFarm = 1 == farmBean.getCompanyBreedType();//当前选择养殖户是否为规模养殖场

                            onSetFarmNameDataToView(farmBean.getId(), farmBean.getName());
                            // The farm box is disabled, unfocused and cursorless, so a single-farm
                            // account cannot switch farms.
                            mFarmEditText.setEnabled(false);
                            mFarmEditText.setHasFocus(false);
                            mFarmEditText.setCursorVisible(false);
                        } else {
                            // The list is only stored; the popup reads it on the next touch or
                            // text change.
                            mFarmList = farmList;
                        }
                    }
                });
    }

    //养殖场输入框监听
    @Override
    public void onTouchActionUp() {
        // Touching the box starts a new choice: the chosen flag is cleared so typing filters
        // again, and the farm list is requested again.
        isChooseFarm = false;
        onGetAnimalFarmList();
        KeyboardUtils.hideSoftInput(mActivity);
        String farmName = mFarmEditText.getText().toString();
        farmName = TextUtils.isEmpty(farmName) ? "" : farmName;
        // Opens the full list with the current text; true is passed as the isFarmName flag, while
        // the typing path passes false.
        onShowChooseFarmDialog(true, true, mFarmList, farmName);
    }

    //输入框文字变化
    @Override
    public void onAfterTextChanged(String farmName) {
        //不能输入养殖场  并且 输入框不为空
        if (!isChooseFarm && !TextUtils.isEmpty(farmName)) {
            //选择养殖场
            List<FarmBean> viewFarmList = BuyerEarUtils.getInstance().getChooseFarmForWord(mFarmList, farmName);
            // A non-empty filtered list opens the popup with matches; an empty one opens the
            // no-match popup.
            if (!viewFarmList.isEmpty()) {
                onShowChooseFarmDialog(true, false, viewFarmList, farmName);
            } else {
                //手动养殖场 不存在
                onShowChooseFarmDialog(false, false, null, farmName);
            }
        }
    }

    //清空输入框
    @Override
    public void onClearText() {
        // Only the id and text are cleared; the model's farm fields and isChooseFarm keep their
        // values, and later isSelectFarm checks receive the empty id.
        mFarmId = "";
        mFarmEditText.setText("");
    }

    //保存数据
    public void onSaveFarmAndColumnInputData(boolean isSaveEarData, int columnId) {
        // The result decides two things below: an explicit save with no farm stops with a prompt
        // when it is true, and the pen and rows are cached only when it is false.
        boolean ear = BuyerEarUtils.getInstance().onCheckEarRecyclerHaveInputLabel(mAnimalEarBindAdapter);
        // Only an explicit save (isSaveEarData true) can stop here; calls from onStop, pen clicks
        // and submit go on even without a farm.
        if (TextUtils.isEmpty(mFarmId) && ear && isSaveEarData) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.Please_select_farm_or_input_ear_tag));
            return;
        }
        // The farm-level record is written only when a farm id is set. It takes the farm location
        // from BuyerEarUtils, the trimmed farm box text and the three pen-level boxes.
        if (!TextUtils.isEmpty(mFarmId)) {
            FarmLocation farmLocation = BuyerEarUtils.getInstance().getFarmLocation();
            mAnimalBindModel.setFarmId(mFarmId);
            mAnimalBindModel.setUserMobile(mUserMobile);
            mAnimalBindModel.setAnimalType(mSaveDataType);
            mAnimalBindModel.setIsScaleFarm(isScaleFarm);
            mAnimalBindModel.setLatitude(farmLocation.getLatitude());
            mAnimalBindModel.setLongitude(farmLocation.getLongitude());
            // The farm name is read from the text box, not from the chosen farm, so it stores what
            // the box shows at save time.
            mAnimalBindModel.setFarmName(mFarmEditText.getText().toString().trim());
            mAnimalBindModel.setYearDays(mEditCattleYear.getText().toString().trim());
            mAnimalBindModel.setMonthDays(mEditCattleMonth.getText().toString().trim());
            mAnimalBindModel.setAnimalWeight(mEditCattleWeight.getText().toString().trim());

            //保存
            DaoManagerUtils.insertAnimalModelByFarmId(mAnimalBindModel);
        }

        // Pen and row data are saved under the columnId passed in, which callers set to the pen
        // currently on screen.
        if (!ear) {
            //保存当前耳标数据和栏位数据
            onSaveColumnAndEarTagList(columnId);
        }
        // Only the explicit save button shows a success toast.
        if (isSaveEarData) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.save_successful));//保存成功
        }
    }

    //栏位类  登记状态改为已经登记
    private void onSaveColumnAndEarTagList(int columnId) {
        // Writes one pen record from the current boxes and marks it registered, so
        // onQueryColumnAndAnimalDataToViews later loads its rows instead of a default row. The
        // rows are then stored against this pen record.
        AnimalColumnInfo animalColumnInfo = new AnimalColumnInfo();
        animalColumnInfo.setUserMobile(mUserMobile);
        animalColumnInfo.setAnimalType(mSaveDataType);
        animalColumnInfo.setColumnId(columnId);
        animalColumnInfo.setColumnName(BuyerEarUtils.getInstance().getColumnName(columnId));
        animalColumnInfo.setYearDays(mEditCattleYear.getText().toString().trim());
        animalColumnInfo.setMonthDays(mEditCattleMonth.getText().toString().trim());
        animalColumnInfo.setAnimalWeight(mEditCattleWeight.getText().toString().trim());
        // This flag is what turns later pen loads from "default row" into "load saved rows".
        animalColumnInfo.setIsRegistrationData(true);

        //保存登记数据
        DaoManagerUtils.insertOrUpdateAnimalColumnInfo(animalColumnInfo);

        //保存当前登记耳标 集合
        BuyerEarUtils.getInstance().insertRecyclerEarDataToColumn(animalColumnInfo, mAnimalEarBindAdapter);
    }

    /**
     * 栏位的接口返回
     */
    @Override
    public void onColumnItemClick(int position, BreedingPenList breedingPenList) {
        //选择当前栏位
        BuyerEarUtils.getInstance().onSetColumnDataStatus(mAnimalColumnAdapter, position);

        //保存当前栏位数据
        onSaveFarmAndColumnInputData(false, mLastColumnId);

        //获取当前栏位 是已经登记
        AnimalColumnInfo animalColumnInfo =
                BuyerEarUtils.getInstance().queryAnimalColumnInfoDataByUserMobileAndColumnId(mUserMobile, breedingPenList.getColumnId(), mSaveDataType);
        // Loads the tapped pen by its own id before mLastColumnId changes.
        onQueryColumnAndAnimalDataToViews(animalColumnInfo, breedingPenList.getColumnId());

        // Updated last: the save just above must still see the old id, or the old pen's input
        // would be stored under the new pen.
        mLastColumnId = breedingPenList.getColumnId();
    }

    /**
     * 耳标接口返回
     */
    @Override
    public void onDeleteEarTag(int position, AnimalItemInfo itemInfo) {
        // The helper removes the row and returns the new count, which becomes
        // mInputAnimalItemCount.
        mInputAnimalItemCount = BuyerEarUtils.getInstance().onDeleteAnimalTag(position, itemInfo, mAnimalEarBindAdapter);
        BuyerEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
        // A full refresh follows the removal, so the positions of the remaining rows are rebound.
        mAnimalEarBindAdapter.notifyDataSetChanged();

        // A row with a label may already be cached, so it is looked up by user, type, current pen
        // and label; an empty label on the result means no cached row, and nothing is deleted.
        if (!TextUtils.isEmpty(itemInfo.getLabelNumber())) {
            //如果删除的耳标号不为空 从数据库中删除这条耳标
            AnimalItemInfo queryAnimalItemInfo = BuyerEarUtils.getInstance().queryAnimalEarTagByMobileAndColumnIdAndAnimalType(
                    mUserMobile, mSaveDataType, mLastColumnId, itemInfo.getLabelNumber());
            if (!TextUtils.isEmpty(queryAnimalItemInfo.getLabelNumber())) {
                //从数据库中删除该条耳标数据
                DaoManagerUtils.onDeleteAnimalItemByKeyId(queryAnimalItemInfo.getId());
            }
        }

        // With zero rows left, the footer button switches to the manual-register text; otherwise
        // it keeps the register-next text.
        tvRegisterAnimalNext.setText(getString(mInputAnimalItemCount == 0 ? R.string.manually_register_ear_tags : R.string.register_next));
    }

    //获取耳标标识
    @Override
    public void onGetAnimalLabel(int position, String resultCustomTag, AnimalItemInfo itemInfo) {
        // Typed labels go through the same duplicate check as scanned ones; a duplicate is cleared
        // from the row and a toast is shown. Empty input changes no row but still refreshes the
        // count label.
        if (!TextUtils.isEmpty(resultCustomTag)) {
            // false selects the new-label check; the old-label scan path passes true.
            boolean isSame = BuyerEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, resultCustomTag, false);
            if (!isSame) {
                itemInfo.setLabelNumber(resultCustomTag);
            } else {
                //耳标信息不能和原耳标信息重复
                itemInfo.setLabelNumber("");
                ZhoRonToast.getInstance().showCenterText(getString(R.string.The_same_ear_label_cannot_be_entered));
            }
            mAnimalEarBindAdapter.notifyItemChanged(position);
        }

        // Runs even for empty input, so the count label tracks the rows after any label change.
        BuyerEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
    }

    //获取旧耳标标识
    @Override
    public void onGetOldAnimalLabel(int position, String oldAnimalTagData, AnimalItemInfo itemInfo) {
        // Old-label text typed into a row is stored as is, without the duplicate check that scans
        // get.
        itemInfo.setOldLabelNumber(oldAnimalTagData);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    //获取猪源信息
    @Override
    public void onGetOriginalNumber(int position, String originalNumber, AnimalItemInfo itemInfo) {
        itemInfo.setOriginalNumber(originalNumber);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    //扫一扫二维码
    @Override
    public void onScanEarTagQrCode(int positionAdapter, AnimalItemInfo itemInfo) {
        // Remembers the row and its position so onEventScanAnimalLabel can update it when the scan
        // result arrives; 2023 is the code that handler matches for this scan.
        mClickPosition = positionAdapter;
        mAnimalItem = itemInfo;
        goToScanQRCodeActivity(2023);
    }

    //扫一扫旧耳标号
    @Override
    public void onScanOldEarTagCode(int positionAdapter, AnimalItemInfo itemInfo) {
        mClickPosition = positionAdapter;
        mAnimalItem = itemInfo;
        // Same as above for the old-label scan, which is matched under code 2024.
        goToScanQRCodeActivity(2024, false);
    }

    //扫描二维码和旧耳标返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScanAnimalLabel(MessageEvent<String> messageEvent) {
        // Scan results arrive on the main thread as events; codes 2023 and 2024 are handled, and
        // any other code is ignored.
        if (messageEvent != null) {
            String resultCustomTag = messageEvent.getData();
            boolean isRefreshView;
            switch (messageEvent.getEventCode()) {
                // A new-label scan is applied only when the result is non-empty and a row was
                // remembered. Rescanning the row's own label is accepted without the duplicate
                // check, while any other value goes through onCheckLAnimalLabelStatus.
                case 2023:
                    //扫描二维码结束
                    if (!TextUtils.isEmpty(resultCustomTag) && mAnimalItem != null) {
                        isRefreshView = true;
                        if (!TextUtils.isEmpty(mAnimalItem.getLabelNumber())) {
                            // Example: the row holds label X. Scanning X sets it again directly,
                            // while scanning Y runs the duplicate check, which either stores Y or
                            // clears the label.
                            if (TextUtils.equals(mAnimalItem.getLabelNumber(), resultCustomTag)) {
                                //更新输入框数据
                                mAnimalItem.setIsEarTagNormal(false);
                                mAnimalItem.setLabelNumber(resultCustomTag);
                                if (TextUtils.equals("4", mAnimalType)) {
                                    mAnimalItem.setOldLabelNumber(resultCustomTag);
                                }
                            } else {
                                //其他耳标信息不能和原耳标信息重复
                                onCheckLAnimalLabelStatus(resultCustomTag);
                            }
                        } else {
                            //检查该耳标信息是否重复并赋值
                            onCheckLAnimalLabelStatus(resultCustomTag);
                        }

                        if (isRefreshView) {
                            mAnimalEarBindAdapter.notifyItemChanged(mClickPosition);
                            // The row and the count label are refreshed after any accepted scan,
                            // since the label may have been set or cleared.
                            BuyerEarUtils.getInstance().onSetEnterNumber(tvRegistrationNumber, isScaleFarm, mLastColumnId, mAnimalEarBindAdapter);
                        }
                    }
                    break;
                // An old-label scan follows the same pattern: the row's own old label is accepted
                // directly, and any other value is checked with the old-label flag.
                case 2024:
                    //扫描旧耳标结束
                    if (!TextUtils.isEmpty(resultCustomTag) && (mAnimalItem != null)) {
                        if (!TextUtils.isEmpty(mAnimalItem.getOldLabelNumber())) {
                            if (TextUtils.equals(mAnimalItem.getOldLabelNumber(), resultCustomTag)) {
                                //更新输入框数据
                                mAnimalItem.setOldLabelNumber(resultCustomTag);
                            } else {
                                onCheckOldAnimalLabelStatus(resultCustomTag);
                            }
                        } else {
                            onCheckOldAnimalLabelStatus(resultCustomTag);
                        }
                        // The row at the remembered position is refreshed after every non-empty
                        // old-label scan.
                        isRefreshView = true;
                        if (isRefreshView) {
                            mAnimalEarBindAdapter.notifyItemChanged(mClickPosition);
                        }
                    }


                    break;
            }
        }
    }


    /**
     * 检查耳标信息是否重复并赋值
     */
    private void onCheckLAnimalLabelStatus(String resultCustomTag) {
        // Relies on mAnimalItem being non-null, which both callers check. A duplicate clears the
        // row's label and shows a toast. In both outcomes the tag-normal flag is set to false.
        boolean isSame = BuyerEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, resultCustomTag, false);
        if (!isSame) {
            mAnimalItem.setIsEarTagNormal(false);
            mAnimalItem.setLabelNumber(resultCustomTag);
            if (TextUtils.equals("4", mAnimalType)) {
                mAnimalItem.setOldLabelNumber(resultCustomTag);
            }
        } else {
            //耳标信息不能和原耳标信息重复
            mAnimalItem.setIsEarTagNormal(false);
            // The label is blanked, not left unchanged, so a rejected scan removes any previous
            // label on this row.
            mAnimalItem.setLabelNumber("");
            ZhoRonToast.getInstance().showCenterText(getString(R.string.The_same_ear_label_cannot_be_entered));
        }
    }

    /**
     * 扫描旧耳标号 检查是否重复并赋值
     */
    private void onCheckOldAnimalLabelStatus(String resultCustomTag) {
        // Unlike the new-label check, a duplicate old label leaves the row's existing old label
        // untouched and only shows a toast.
        boolean isOldSame = BuyerEarUtils.getInstance().onCheckOldLabelIsExist(mAnimalBindModel, resultCustomTag, true);
        if (!isOldSame) {
            mAnimalItem.setOldLabelNumber(resultCustomTag);
        } else {
            //不再重复添加
            ZhoRonToast.getInstance().showCenterText(getString(R.string.Do_not_add_it_again));
        }
    }

    //是否拍照上传图片
    @Override
    public void onUploadImage(int position, String urlPath, AnimalItemInfo itemInfo) {
        // Opens the take-or-preview picture dialog for this row. Progress sets upload status 1
        // with a percentage. Success and failure both end at status 2 with the returned file name
        // and close the loading dialog. Success stores the name only when it is non-empty, while
        // failure stores it in any case and shows a toast.
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(
                mActivity,
                urlPath,
                new OnUploadListener() {
                    @Override
                    public void onUploadSuccess(String fileName) {
                        LoadingDialog.getInstance(mActivity).onDialogDismiss();
                        if (!TextUtils.isEmpty(fileName)) {
                            itemInfo.setImageUrl(fileName);
                            itemInfo.setUploadStatus(2);
                            mAnimalEarBindAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onUploadFailure(String filePath, String fileName) {
                        LoadingDialog.getInstance(mActivity).onDialogDismiss();
                        ZhoRonToast.getInstance().showCenterText(getString(R.string.picture_fails_to_be_uploaded));
                        itemInfo.setUploadStatus(2);
                        itemInfo.setImageUrl(fileName);
                        mAnimalEarBindAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onUploadProgress(int currentProgress) {
                        // Each progress tick rebinds the row so its progress display updates.
                        itemInfo.setUploadStatus(1);
                        itemInfo.setProgress(currentProgress);
                        mAnimalEarBindAdapter.notifyItemChanged(position);
                    }
                });
    }

    //选择品类接口
    @Override
    public void onChooseBreedType(int position, String breedTypeName, String breedTypeId, AnimalItemInfo itemInfo) {
        // The per-row type wheel always opens at position 0 and changes only this row's type name
        // and id, unlike the header type choice.
        KeyboardUtils.hideSoftInput(mActivity);
        if (BuyerEarUtils.getInstance().isSelectFarm(mFarmId)) {
            ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(
                    false, mActivity, 0, mAnimalType, new ChooseWheelViewUtils.OnChooseResultListener() {
                        @Override
                        public void onReturnFirstItem(Object selectBreedVarietiesItem) {
                            setBreedTypeToRecycler(selectBreedVarietiesItem);
                        }

                        private void setBreedTypeToRecycler(Object selectBreedVarietiesItem) {
                            // A null wheel item leaves the row unchanged.
                            if (selectBreedVarietiesItem != null) {
                                TypeBean selectBreedType = (TypeBean) selectBreedVarietiesItem;
                                itemInfo.setTypeConfName(selectBreedType.getName());
                                itemInfo.setTypeConfId(selectBreedType.getId());
                                mAnimalEarBindAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void onWheelSelect(int varietiesPosition, Object selectBreedVarieties) {
                            setBreedTypeToRecycler(selectBreedVarieties);
                        }
                    });
        }
    }

    //选择颜色接口
    @Override
    public void onChooseAnimalColor(int position, String colorName, AnimalItemInfo itemInfo) {
        // The per-row color wheel is gated on a selected farm and opens at position 0; only the
        // chosen color name is stored on the row.
        KeyboardUtils.hideSoftInput(mActivity);
        if (BuyerEarUtils.getInstance().isSelectFarm(mFarmId)) {
            ChooseWheelViewUtils.getInstance().onChooseAnimalColor(mActivity, 0, new ChooseWheelViewUtils.OnChooseResultListener() {
                @Override
                public void onReturnFirstItem(Object selectBreedVarietiesItem) {
                    onSetDateToViews(selectBreedVarietiesItem);
                }

                private void onSetDateToViews(Object selectBreedVarietiesItem) {
                    AnimalColorList selectAnimalColor = (AnimalColorList) selectBreedVarietiesItem;
                    if (selectAnimalColor != null) {
                        itemInfo.setColor(selectAnimalColor.getName());
                        mAnimalEarBindAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onWheelSelect(int varietiesPosition, Object selectBreedVarieties) {
                    onSetDateToViews(selectBreedVarieties);
                }
            });
        }
    }

    //输入年龄接口
    @Override
    public void onGetAnimalDays(int position, boolean isYear, String animalDay, AnimalItemInfo itemInfo) {
        // The row stores year and month separately; the flag picks which field takes the typed
        // value.
        if (isYear) {
            itemInfo.setYearDays(animalDay);
        } else {
            itemInfo.setMonthDays(animalDay);
        }
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }

    //输入体重接口
    @Override
    public void onGetAnimalWeight(int position, String weight, AnimalItemInfo itemInfo) {
        // The typed weight is stored on the row as text.
        itemInfo.setWeight(weight);
        mAnimalEarBindAdapter.notifyItemChanged(position);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Caches the current farm, pen and rows whenever the screen stops, unless a submit
        // succeeded, because success has already deleted the cache and saving would recreate it.
        if (!isRegisterSuccess) {
            //保存当前数据
            onSaveFarmAndColumnInputData(false, mLastColumnId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared helper singletons used by this screen when the activity is
        // destroyed.
        ChooseWheelViewUtils.getInstance().onReleaseView();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
        BuyerEarUtils.getInstance().onRelease();
        // Removes the soft-keyboard listener registered in initViewsAndEvents.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
    }

    //上架价格类型接口
    @Override
    public void onChoosePriceType(int position, String priceName, AnimalItemInfo itemInfo) {
        // Unlike the type and color wheels, the price-type wheel opens without checking for a
        // selected farm.
        KeyboardUtils.hideSoftInput(mActivity);
        ChooseWheelViewUtils.getInstance().onChoosePriceType(mActivity, 0, new ChooseWheelViewUtils.OnChooseResultListener() {
            @Override
            public void onReturnFirstItem(Object selectBreedVarietiesItem) {
                onSetDateToViews(selectBreedVarietiesItem);
            }

            private void onSetDateToViews(Object selectBreedVarietiesItem) {
                String priceType = (String) selectBreedVarietiesItem;
                if (priceType != null) {
                    // The wheel item equal to this literal stores price code "1" on the row; any
                    // other non-null item stores "2".
                    if (priceType.equals("采购单价")) {
                        itemInfo.setPrice("1");
                    }else {
                        itemInfo.setPrice("2");
                    }
                    mAnimalEarBindAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onWheelSelect(int varietiesPosition, Object selectBreedVarieties) {
                onSetDateToViews(selectBreedVarieties);
            }
        });
    }

    @Override
    public void onRightTitleClickListener() {
        // The right toolbar title opens the registration record page in the in-app web view,
        // passing a page key and the number 9.
        X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.registration_record),
                "labelRegistration", 9);
    }
}
