/*
 * Runs a screen that creates a new feed formula or edits an existing one: a formula name plus a
 * list of ingredient rows, each with a name and a weight. Intent extras pick the mode. Add mode
 * reads the farm, house and column from a parcelable and starts with one blank row, while edit
 * mode fetches the formula by id and fills the name, location rows and ingredients from the
 * response. Adapter callbacks write each typed name or weight into the adapter's own items. Saving
 * reads those items, checks them, fills one shared request model, submits it, then posts event
 * 2038 and closes.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.FarmOrHouseOrColumnInfo;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight.FeedFormulaListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AddFeedFormulaInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FeedFormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaInformation;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 1.新增编辑配方页面
 */
public class EditFeedFormulaActivity extends BaseActivity implements FeedFormulaListAdapter.OnFeedFormulaClickListener {

    /**
     * Receives the three location rows built by onSetFarmHouseColumnDateToViews; each call appends
     * rows and never clears earlier ones.
     */
    private ShapeLinearLayout llAnimalInfoContentLayout;
    private AppCompatEditText mEditFeedFormulaName;
    private RecyclerView mFodderRecycler;//配方原料列表
    private ShapeButton tvSaveFodderData;

    /****************** 数据初始化需要的对象、字段、变量 *****************/
    private boolean isAddFeedFormula;
    private FarmOrHouseOrColumnInfo mFarmOrHouseOrColumnInfo;
    /**
     * In edit mode only the three names are filled from the server, so the farm, house and column
     * ids stay null and only mItemId is sent.
     */
    private String mItemId, mFarmName, mFarmId, mHouseName, mHouseId, mColumnName, mColumnId;//保存列表条目Id、场id，栋id,列id
    /**
     * Handed to the adapter constructor; in add mode it holds the single starting row, in edit
     * mode it is a fresh empty list until the response arrives.
     */
    private List<FeedFormulaList> mFeedFormulaList = new ArrayList<>();
    private FeedFormulaListAdapter mFeedFormulaListAdapter;
    /**
     * Built once per screen and reused on every save tap, so values set by an earlier tap stay
     * until overwritten.
     */
    private AddFeedFormulaInfo mAddFeedFormulaInfo;//提交数据的Model
    /****************** 数据初始化需要的对象、字段、变量 *****************/

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_feed_formula;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        /****************** 配置初始化需要的对象、字段、变量 *****************/
        llAnimalInfoContentLayout = findViewById(R.id.llAnimalInfoContentLayout);
        mEditFeedFormulaName = findViewById(R.id.mEditFeedFormulaName);
        mFodderRecycler = findViewById(R.id.mFodderRecycler);
        mFodderRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        /****************** 配置初始化需要的对象、字段、变量 *****************/

        /****************** 控件初始化 *****************/
        findViewById(R.id.tvAddNextIngredient).setOnClickListener(onClickListener);//新增原料
        tvSaveFodderData = findViewById(R.id.tvSaveFodderData);
        tvSaveFodderData.setOnClickListener(onClickListener);//添加配方
        // Caps the name at 15 characters and passes input through the emoji filter.
        mEditFeedFormulaName.setFilters((new InputFilter[]{
                new InputFilter.LengthFilter(15),//最多多少个字
                new EmojiInputFilter()}));
        /****************** 控件初始化 *****************/

        /****************** 数据初始化 *****************/
        isAddFeedFormula = getIntent().getBooleanExtra("type", false);//页面类型，true 新增，false 编辑
        // May be null; in add mode the location rows are then not shown and the three ids stay
        // null in the request.
        mFarmOrHouseOrColumnInfo = getIntent().getParcelableExtra("data");//创建新配方,使用当前的
        mItemId = getIntent().getStringExtra("id");
        if (isAddFeedFormula) {
            initToolbar("新增配方");
            tvSaveFodderData.setText("提交");
            if (mFarmOrHouseOrColumnInfo != null) {
                mFarmName = mFarmOrHouseOrColumnInfo.getFarmName();
                mFarmId = mFarmOrHouseOrColumnInfo.getFarmId();
                mHouseName = mFarmOrHouseOrColumnInfo.getHouseName();
                mHouseId = mFarmOrHouseOrColumnInfo.getHouseId();
                mColumnName = mFarmOrHouseOrColumnInfo.getColumnName();
                mColumnId = mFarmOrHouseOrColumnInfo.getColumnId();
                onSetFarmHouseColumnDateToViews();
            }
            // Gives the user a first row to fill without pressing the add button.
            mFeedFormulaList.add(new FeedFormulaList());//新增一条数据
        } else {
            initToolbar("编辑配方");
            tvSaveFodderData.setText("保存");
            mFeedFormulaList = new ArrayList<>();
            // The success callback uses mFeedFormulaListAdapter, which is assigned below, so the
            // response must be delivered after this method has finished.
            onGetRecipeInformation();//根据Id 获取配方信息
        }
        mFeedFormulaListAdapter = new FeedFormulaListAdapter(mFeedFormulaList);
        mFeedFormulaListAdapter.setOnFeedFormulaClickListener(EditFeedFormulaActivity.this);
        mFodderRecycler.setAdapter(mFeedFormulaListAdapter);
        mAddFeedFormulaInfo = new AddFeedFormulaInfo();
        /****************** 数据初始化 *****************/

    }

    /**
     * Shows farm, house and column as label and value rows; a null or empty name is shown as an
     * empty string. Called once in add mode from the intent data, or from the edit response.
     */
    private void onSetFarmHouseColumnDateToViews() {
        List<MenuContentList> mLists = new ArrayList<>();
        mLists.add(new MenuContentList("养殖场", mFarmName));
        mLists.add(new MenuContentList("养殖栋(舍)", mHouseName));
        mLists.add(new MenuContentList("养殖栏", mColumnName));
        for (MenuContentList menuContentList : mLists) {
            View mContentView2View = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = mContentView2View.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = mContentView2View.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            llAnimalInfoContentLayout.addView(mContentView2View);
        }
    }


    /**
     * Handles the two views that initViewsAndEvents registers with onClickListener.
     */
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddNextIngredient:
                // Appends a blank row, which fails isCheckStatus until both a name and a nonzero
                // weight are typed.
                mFeedFormulaListAdapter.addData(new FeedFormulaList());//新增数据
                break;
            case R.id.tvSaveFodderData:
                // Trimmed first, so a name of only spaces counts as empty.
                String mConfigurationName = mEditFeedFormulaName.getText().toString().trim();
                if (TextUtils.isEmpty(mConfigurationName)) {
                    ZhoRonToast.getInstance().showCenterText("请输入配方名称");
                    return;
                }
                // The name and ids are set before the rows are checked; if the check fails they
                // remain on the shared model until the next tap overwrites them.
                mAddFeedFormulaInfo.setName(mConfigurationName);
                if (isAddFeedFormula) {
                    mAddFeedFormulaInfo.setFarmId(mFarmId);
                    mAddFeedFormulaInfo.setHouseId(mHouseId);
                    mAddFeedFormulaInfo.setColumnId(mColumnId);
                } else {
                    mAddFeedFormulaInfo.setId(mItemId);
                }
                // Validates what the input callbacks wrote into the adapter items, not the text on
                // screen.
                List<FeedFormulaList> mData = mFeedFormulaListAdapter.getData();
                // Reached when every row has been deleted, or when editing and the response gave
                // no ingredients.
                if (mData.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("请先添加原料");
                    return;
                }
                //检测数据
                if (isCheckStatus(mData)) {
                    mAddFeedFormulaInfo.setFeedingFormulaItemDtoList(mData);
                    onAddOrEditFeedFormula();
                }
                break;
        }
    }


    /**
     * 是否检测数据成功
     */
    private boolean isCheckStatus(List<FeedFormulaList> data) {
        // Stops at the first incomplete row and shows the same message for a missing name or
        // weight. Example: rows ("corn", 50.0) and ("", 10.0) pass the first row and return false
        // on the second. Only a weight of exactly 0.0 is rejected; a negative weight passes.
        for (FeedFormulaList mFeedFormulaList : data) {
            if (TextUtils.isEmpty(mFeedFormulaList.getName())) {
                ZhoRonToast.getInstance().showCenterText("请输入完整饲料内容");
                return false;
            }
            if (0.0 == mFeedFormulaList.getWeight()) {
                ZhoRonToast.getInstance().showCenterText("请输入完整饲料内容");
                return false;
            }
        }
        return true;
    }

    /**
     * 根据Id 获取配方信息
     */
    private void onGetRecipeInformation() {
        // Loads the formula identified by mItemId, which comes from the "id" extra.
        EnterpriseSideRequestUtils.onGetRecipeInformation(mActivity, mItemId, new MyObserver<FormulaInformation>(mActivity) {
            @Override
            public void onSuccess(FormulaInformation mFormulaInformation) {
                // A null response leaves the screen with no name, location or rows and shows no
                // message.
                if (mFormulaInformation != null) {//获取配方信息
                    mFarmName = TextUtils.isEmpty(mFormulaInformation.getFarmName()) ? "" : mFormulaInformation.getFarmName();
                    mHouseName = TextUtils.isEmpty(mFormulaInformation.getHouseName()) ? "" : mFormulaInformation.getHouseName();
                    mColumnName = TextUtils.isEmpty(mFormulaInformation.getColumnName()) ? "" : mFormulaInformation.getColumnName();
                    mEditFeedFormulaName.setText(TextUtils.isEmpty(mFormulaInformation.getName()) ? "" : mFormulaInformation.getName());
                    onSetFarmHouseColumnDateToViews();
                    List<FeedFormulaList> mData = mFormulaInformation.getFeedingFormulaItemDtoList();
                    if (mData != null) {
                        // Replaces the adapter's rows with the server list; a null list leaves the
                        // adapter empty, so saving then asks for ingredients.
                        mFeedFormulaListAdapter.setNewData(mData);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // Shows the message passed to the observer and keeps the screen open with whatever
                // was already loaded.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }

    /***
     * 添加或者编辑配方
     */
    private void onAddOrEditFeedFormula() {
        // Sends the mode flag along with the filled model, so one call serves both creating and
        // updating.
        EnterpriseSideRequestUtils.onAddOrEditFeedFormula(mActivity, isAddFeedFormula, mAddFeedFormulaInfo, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                // Notifies EventBus subscribers with code 2038 before closing, so other screens
                // can react to the saved formula.
                EventBus.getDefault().post(new MessageEvent<>(2038));
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // On failure the screen stays open with all typed data, so the user can tap save
                // again.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }

    /**
     * 删除列表条目数据
     */
    @Override
    public void onDeleteClickItem(int position, FeedFormulaList mFormulaList) {
        // Hides the keyboard before the row list changes, so the open input is not left attached
        // to a row that has been removed.
        KeyboardUtils.hideSoftInput(mActivity);
        List<FeedFormulaList> data = mFeedFormulaListAdapter.getData();
        // Removes from the adapter's own list, then passes the same list back to setNewData to
        // redraw; position is the one reported by the adapter's delete callback.
        if (!data.isEmpty()) {
            data.remove(position);//移除某条数据
            mFeedFormulaListAdapter.setNewData(data);
        }
    }


    /***
     * 输入内容
     * @param isOriginalMaterial true 原料内容，false 重量
     */
    @Override
    public void onInputTextCallBack(boolean isOriginalMaterial, int position, String mKey) {
        if (isOriginalMaterial) {//原料内容
            // Writes straight into the adapter item, so the save handler sees the new name without
            // any copying step.
            mFeedFormulaListAdapter.getItem(position).setName(mKey);
        } else {
            // An empty weight field is stored as 0.0, which isCheckStatus then rejects as
            // incomplete. Text that is not a number, such as "." alone, is stored as 0.0 as
            // well.
            double mWeight;
            try {
                // Example: "12.5" is stored as 12.5 and passes the weight check, while "0" is
                // stored as 0.0 and fails it like an empty field.
                mWeight = TextUtils.isEmpty(mKey) ? 0.0 : Double.parseDouble(mKey);
            } catch (NumberFormatException e) {
                mWeight = 0.0;
            }
            mFeedFormulaListAdapter.getItem(position).setWeight(mWeight);
        }
    }

}
