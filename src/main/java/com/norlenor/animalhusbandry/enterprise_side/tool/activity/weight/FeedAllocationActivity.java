/*
 * Lets the user pick a farm, then a breeding house in that farm, then a column in that house, and
 * lists the feed formulas set up for the chosen column. Farms load at start. With exactly one farm
 * the search field is filled and locked; otherwise typing in it filters the loaded list into a
 * popup. The selections cascade: a new farm clears house, column and list, a new house clears the
 * column, and picking a column loads the formulas. The toolbar action opens
 * EditFeedFormulaActivity in create mode with the full selection. Each row can be edited the same
 * way by id, or deleted after a confirm dialog, which reloads the list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.FarmOrHouseOrColumnInfo;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight.FormulaListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaList;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/*****
 * 饲料配置界面
 */
public class FeedAllocationActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, FarmSearchEditText.OnSearchEditListener {

    /**
     * Anchor view passed to every ChooseCattleFarmPopWindow created in onShowChooseFarmDialog.
     */
    private LinearLayout llFarmChooseLayout;
    private FarmSearchEditText mEditFarmName;
    private AppCompatTextView tvBreedingHouses, tvBreedingColumn;
    /**
     * Current selection. A null or empty id means nothing is chosen, and the TextUtils.isEmpty
     * checks treat both the same way.
     */
    private String mFarmName, mFarmId, mHouseId, mHouseName, mColumnId, mColumnName;
    /**
     * One holder that is reused. It is filled only in onRightTitleClickListener, just before it is
     * put into the create intent.
     */
    private FarmOrHouseOrColumnInfo mFarmOrHouseOrColumnInfo;
    /**
     * Holds the farms only when the user has other than exactly one farm. In the single-farm case
     * it stays an empty list and the search listener is never registered.
     */
    private List<FarmBean> mFarmList = new ArrayList<>();
    private RecyclerView mFormulaRecycler;
    private FormulaListAdapter mFormulaListAdapter;
    /**
     * While true, onAfterTextChanged ignores text changes. It turns true when a farm is picked
     * from the popup and false again on the next onTouchActionUp.
     */
    private boolean isSelectFarm;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The right-side toolbar text is handled by onRightTitleClickListener.
        initToolbar("饲料配置", "新增配方");
        llFarmChooseLayout = findViewById(R.id.llFarmChooseLayout);
        mEditFarmName = findViewById(R.id.mEditFarmName);
        tvBreedingHouses = findViewById(R.id.tvBreedingHouses);
        tvBreedingColumn = findViewById(R.id.tvBreedingColumn);
        mFormulaRecycler = findViewById(R.id.mFormulaRecycler);
        tvBreedingHouses.setOnClickListener(onClickListener);
        tvBreedingColumn.setOnClickListener(onClickListener);

        mFormulaRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mFormulaListAdapter = new FormulaListAdapter(new ArrayList<>());
        mFormulaRecycler.setAdapter(mFormulaListAdapter);
        mFormulaListAdapter.setOnItemChildClickListener(this);
        mFarmOrHouseOrColumnInfo = new FarmOrHouseOrColumnInfo();

        // The formula settings view stays hidden until a non-empty formula list arrives.
        onSetButtonUiStatus(false);
        // Runs after every view is bound, because the callback writes to mEditFarmName and
        // registers this activity as its search listener.
        getUserFarmList();
    }

    @Override
    public void onRightTitleClickListener() {
        // Checks farm, then house, then column. The first missing one shows its hint and stops, so
        // the editor only ever receives a complete selection.
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
            return;
        }
        if (TextUtils.isEmpty(mHouseId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
            return;
        }
        if (TextUtils.isEmpty(mColumnId)) {
            ZhoRonToast.getInstance().showCenterText("请选择养殖栏");
            return;
        }
        mFarmOrHouseOrColumnInfo.setFarmId(mFarmId);
        mFarmOrHouseOrColumnInfo.setFarmName(mFarmName);
        mFarmOrHouseOrColumnInfo.setHouseId(mHouseId);
        mFarmOrHouseOrColumnInfo.setHouseName(mHouseName);
        mFarmOrHouseOrColumnInfo.setColumnId(mColumnId);
        mFarmOrHouseOrColumnInfo.setColumnName(mColumnName);

        Intent intent = new Intent(mActivity, EditFeedFormulaActivity.class);
        // A "type" of true with "data" means create mode. Editing an existing row passes false
        // with an "id" instead.
        intent.putExtra("type", true);
        intent.putExtra("data", mFarmOrHouseOrColumnInfo);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onHandleEvent(MessageEvent event) {
        // Only event code 2038 triggers a reload, using whatever column is currently selected. Any
        // other code is ignored.
        if (event != null && 2038 == event.getEventCode()) {
            onGetRecipeList();
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvBreedingHouses: {
                // A house can only be chosen after a farm, because the house list is requested by
                // mFarmId.
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(mActivity, StringUtils.getString(R.string.breeding_title), mFarmId, 0, new OnSelectFarmListener<BreedingHouse>() {
                    @Override
                    public void onSelectListener(int position, BreedingHouse data) {
                        mHouseId = data.getId();
                        mHouseName = data.getPlaceName();
                        tvBreedingHouses.setText(mHouseName);
                        // A new house makes the old column invalid, so its id and label are
                        // cleared and a column must be picked again. The formula list already
                        // shown stays until the next load.
                        mColumnId = "";
                        tvBreedingColumn.setText("");
                    }
                });
                break;
            }
            case R.id.tvBreedingColumn: {
                // The column list is requested by mHouseId, so a house must be chosen first.
                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseColumnFromList(mActivity, StringUtils.getString(R.string.breeding_pen_title), mHouseId, 0, new OnSelectFarmListener<ColumnsBean>() {
                    @Override
                    public void onSelectListener(int position, ColumnsBean data) {
                        mColumnId = data.getId();
                        mColumnName = data.getPlaceName();
                        tvBreedingColumn.setText(mColumnName);
                        // Formulas are requested only when all three ids are set. Picking a column
                        // is the only place in this screen that loads them from a user choice.
                        if (!TextUtils.isEmpty(mFarmId) && !TextUtils.isEmpty(mHouseId) && !TextUtils.isEmpty(mColumnId)) {
                            onGetRecipeList();
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Looks the view up on each call and toggles it between VISIBLE and GONE.
     */
    private void onSetButtonUiStatus(boolean status) {
        findViewById(R.id.tvFeedingFormulaSetting).setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /*****
     * 获取配置好的饲料列表
     */
    private void onGetRecipeList() {
        // Formulas are fetched by column id alone; farm and house ids are not sent.
        EnterpriseSideRequestUtils.onGetRecipeList(mActivity, mColumnId, new MyObserver<List<FormulaList>>(mActivity) {
            @Override
            public void onSuccess(List<FormulaList> data) {
                // A null result leaves the list and button unchanged. An empty list clears the
                // rows, binds the empty view and hides the button. A non-empty list replaces the
                // rows and shows the button.
                if (null != data) {
                    if (data.isEmpty()) {
                        onSetButtonUiStatus(false);
                        mFormulaListAdapter.setNewData(new ArrayList<>());
                        EmptyViewUtils.bindEmptyView(mActivity, mFormulaListAdapter);
                    } else {
                        onSetButtonUiStatus(true);
                        mFormulaListAdapter.setNewData(data);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // On failure only the message is shown, and the current list is kept.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /******
     * 获取用户的养殖场列表,
     * 如果查询出来只有一个养殖场,则直接选中该养殖场,
     * 如果超过1个,则需要让用户自己去选择
     */
    private void getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", farmList -> {
            // For exactly one farm it is taken as the selection and the field is locked. Zero or
            // several farms take the else branch, so zero farms gives an empty list to search.
            if (1 == farmList.size()) {
                FarmBean farmInfo = farmList.get(0);
                mEditFarmName.setFocusable(false);
                mEditFarmName.setEnabled(false);
                mEditFarmName.setHasFocus(false);

                // A null entry leaves mFarmId unset, so later house selection keeps prompting for
                // a farm.
                if (farmInfo != null) {
                    mFarmId = farmInfo.getId();
                    mFarmName = farmInfo.getName();
                    mEditFarmName.setText(farmInfo.getName());
                }
            } else {
                mFarmList = farmList;
                mEditFarmName.setOnSearchEditListener(this);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read before the dialog opens, so the confirm callback deletes the row that was
        // tapped even if the list changes meanwhile.
        FormulaList data = mFormulaListAdapter.getItem(position);
        String mItemId = data.getId();
        switch (view.getId()) {
            case R.id.tvDeleteFormula: {
                DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "确定要删除吗？", new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // Deletion runs only on the positive button. The negative button does
                        // nothing.
                        onDeleteFeedFormula(mItemId);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
                break;
            }
            case R.id.tvEditFormula: {
                Intent intent = new Intent(mActivity, EditFeedFormulaActivity.class);
                // Edit mode sends only the formula id, not the farm, house or column.
                intent.putExtra("type", false);
                intent.putExtra("id", mItemId);
                ActivityUtils.startActivity(intent);
                break;
            }
        }
    }

    /*****
     * 删除配置好的饲料配方
     * @param mItemId
     */
    private void onDeleteFeedFormula(String mItemId) {
        EnterpriseSideRequestUtils.onDeleteFeedFormula(mActivity, mItemId, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("删除成功");
                // After a successful delete the list is fetched again for the current column, not
                // removed locally.
                onGetRecipeList();
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_allocation;
    }

    @Override
    public void onTouchActionUp() {
        // Resets isSelectFarm so later typing filters again. The popup opens with the full farm
        // list, with the current text passed as the name.
        isSelectFarm = false;
        KeyboardUtils.hideSoftInput(mActivity);
        String breedingName = mEditFarmName.getText().toString();
        breedingName = TextUtils.isEmpty(breedingName) ? "" : breedingName;
        onShowChooseFarmDialog(true, true, mFarmList, breedingName);
    }

    /**
     * When farm is false the popup is built from the anchor alone, and isLoadAll, data and name
     * are unused. That branch is reached only when typed text matches no farm.
     */
    private void onShowChooseFarmDialog(boolean farm, boolean isLoadAll, List<FarmBean> data, String name) {
        if (farm) {
            new ChooseCattleFarmPopWindow(mActivity, isLoadAll, data, name, llFarmChooseLayout, new ChooseCattleFarmPopWindow.OnFarmItemClickListener() {
                @Override
                public void onFarmItemClick(int position, FarmBean data) {
                    // Set before setText, so the text change caused by the pick is ignored by
                    // onAfterTextChanged.
                    isSelectFarm = true;
                    if (null != data) {
                        mFarmId = data.getId();
                        mFarmName = data.getName();
                        mEditFarmName.setText(mFarmName);
                        // Places the cursor after the farm name.
                        mEditFarmName.setSelection(mFarmName.length());
                        // Any farm pick, even the same farm again, clears the house, the column
                        // and the list.
                        onClearHouseOrColumnInput();
                    }
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, llFarmChooseLayout);
        }
    }

    /****
     * 清理输入的栋舍号和栏室号
     */
    private void onClearHouseOrColumnInput() {
        // Resets the house and column state and labels, empties the list and hides the settings
        // view. Both a new farm pick and onClearText call this.
        mHouseId = "";
        mColumnId = "";
        mHouseName = "";
        mColumnName = "";
        tvBreedingHouses.setText("");
        tvBreedingColumn.setText("");
        mFormulaListAdapter.setNewData(new ArrayList<>());
        onSetButtonUiStatus(false);
    }

    @Override
    public void onAfterTextChanged(String word) {
        // Empty text shows all farms. Otherwise farms are filtered by getChooseFarmForWord; a
        // match shows the filtered popup and no match shows the anchor-only popup.
        if (!isSelectFarm) {
            if (!TextUtils.isEmpty(word)) {
                List<FarmBean> chooseFarmForWord = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, word);
                if (!chooseFarmForWord.isEmpty()) {
                    onShowChooseFarmDialog(true, false, chooseFarmForWord, word);
                } else {
                    onShowChooseFarmDialog(false, false, null, word);
                }
            } else {
                onShowChooseFarmDialog(true, true, mFarmList, "");
            }
        }
    }

    @Override
    public void onClearText() {
        // Clearing the field drops the farm and, through onClearHouseOrColumnInput, everything
        // below it.
        mFarmId = "";
        mFarmName = "";
        mEditFarmName.setText("");
        onClearHouseOrColumnInput();
    }
}
