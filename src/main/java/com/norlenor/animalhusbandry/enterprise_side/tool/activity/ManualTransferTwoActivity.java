/*
 * Second step of a manual transfer: receives the source farm, house and pen ids and the selected
 * animals from ManualTransferActivity, lists those animals, and lets the user pick a destination
 * farm, house and pen. The destination pen is chosen by name from a created list rather than by
 * id. Mark ids are taken from the passed animals once at start, and Submit sends them with source
 * and destination in one SubmitManualTransfer request. Success closes both steps; Previous step
 * just finishes this screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.CattleTransitionsAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitManualTransfer;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.List;

/**
 * 手动转群-第二步
 */
public class ManualTransferTwoActivity extends BaseActivity {
    private AppCompatTextView tvTransferFarm, tvTransferBreed, tvTransferColumn, tvAnimalEarNumber;
    private RecyclerView mTransferRecycler;
    private CattleTransitionsAdapter mCattleTransitionsAdapter;
    /**
     * Source ids copied from the first step's intent and sent unchanged on submit.
     */
    private String mFarmId;
    private String mHouseId;
    private String mColumnId;
    /**
     * Destination choices: farm and house by id, pen by name because its picker yields a String;
     * null or "" means not chosen.
     */
    private String mToFarmId;
    private String mToHouseId;
    private String mToColumnName;
    /**
     * Last picked index in each destination list, handed back into the matching picker.
     */
    private int mToFarmPosition;
    private int mToHousePosition;
    private int mToColumnPosition;
    /**
     * Computed once in initViewsAndEvents from the passed animals; nothing in this class changes
     * it afterwards, and it is what the request sends.
     */
    private List<String> mMarkIdList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manual_transfer_two;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.hand_transfer));

        mTransferRecycler = (RecyclerView) findViewById(R.id.mTransferRecycler);
        tvTransferFarm = (AppCompatTextView) findViewById(R.id.tvTransferFarm);
        tvTransferBreed = (AppCompatTextView) findViewById(R.id.tvTransferBreed);
        tvTransferColumn = (AppCompatTextView) findViewById(R.id.tvTransferColumn);
        tvAnimalEarNumber = (AppCompatTextView) findViewById(R.id.tvAnimalEarNumber);

        tvTransferFarm.setOnClickListener(onClickListener);
        tvTransferBreed.setOnClickListener(onClickListener);
        tvTransferColumn.setOnClickListener(onClickListener);
        findViewById(R.id.tvPreviousStep).setOnClickListener(onClickListener);
        findViewById(R.id.tvSubmitDate).setOnClickListener(onClickListener);

        mTransferRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Keys must match the extras put by ManualTransferActivity; the data list must be present,
        // since its size is read right away.
        mFarmId = getIntent().getStringExtra("farmId");
        mHouseId = getIntent().getStringExtra("mHouseId");
        mColumnId = getIntent().getStringExtra("mColumnId");
        List<CattleTransitionsBean> data = getIntent().getParcelableArrayListExtra("data");
        // For example, 5 passed animals give the label 全部数量5头.
        tvAnimalEarNumber.setText("全部数量" + data.size() + "头");
        // Same adapter type as the first step, but built with false over the passed list instead
        // of true over an empty one.
        mCattleTransitionsAdapter = new CattleTransitionsAdapter(data, false);
        mMarkIdList = mCattleTransitionsAdapter.getSelectMarkId(data);
        mTransferRecycler.setAdapter(mCattleTransitionsAdapter);
    }


    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvTransferFarm:
                FarmHouseColumnSelectUtils.getInstance().onChooseFarmFromList(
                        mActivity, StringUtils.getString(R.string.Farm_selection), mToFarmPosition,
                        new OnSelectFarmListener<FarmBean>() {
                            @Override
                            public void onSelectListener(int position, FarmBean farmBean) {
                                // A new destination farm clears the house id and pen name so a
                                // house from the old farm cannot be submitted.
                                mToFarmPosition = position;
                                mToFarmId = farmBean.getId();
                                tvTransferFarm.setText(farmBean.getName());
                                mToHouseId = "";
                                tvTransferBreed.setText("");
                                mToColumnName = "";
                                tvTransferColumn.setText("");
                            }
                        });
                break;
            case R.id.tvTransferBreed:
                if (TextUtils.isEmpty(mToFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(
                        mActivity, StringUtils.getString(R.string.breeding_title), mToFarmId, mToHousePosition,
                        new OnSelectFarmListener<BreedingHouse>() {
                            @Override
                            public void onSelectListener(int position, BreedingHouse breedingHouse) {
                                // A new house clears only the pen name; the farm stays.
                                mToHousePosition = position;
                                mToHouseId = breedingHouse.getId();
                                tvTransferBreed.setText(breedingHouse.getPlaceName());
                                mToColumnName = "";
                                tvTransferColumn.setText("");
                            }
                        });

                break;
            case R.id.tvTransferColumn:
                if (TextUtils.isEmpty(mToHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }
                // Unlike the first step, this picker takes no house id and returns a pen name,
                // which is stored and submitted as is.
                FarmHouseColumnSelectUtils.getInstance().onCreateColumnList(
                        mActivity, StringUtils.getString(R.string.breeding_pen_title), mToColumnPosition,
                        new OnSelectFarmListener<String>() {
                            @Override
                            public void onSelectListener(int position, String columnName) {
                                mToColumnPosition = position;
                                mToColumnName = columnName;
                                tvTransferColumn.setText(columnName);
                            }
                        });
                break;
            case R.id.tvSubmitDate:
                // Destination farm, house and pen are checked in order, so the toast names the
                // first one still missing.
                if (TextUtils.isEmpty(mToFarmId)) {
                    ZhoRonToast.getInstance().showCenterText("请选择转入养殖场");
                    return;
                }
                if (TextUtils.isEmpty(mToHouseId)) {
                    ZhoRonToast.getInstance().showCenterText("请选择转入养殖舍");
                    return;
                }
                if (TextUtils.isEmpty(mToColumnName)) {
                    ZhoRonToast.getInstance().showCenterText("请选择转入养殖栏");
                    return;
                }
                // Guards against an empty mark id list computed from the passed animals.
                if (mMarkIdList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("请先选择转场动物");
                    return;
                }

                onSubmitManualTransferDate();
                break;
            case R.id.tvPreviousStep:
                // Returns to the first step, which stays on the back stack with its choices and
                // list intact.
                finish();
                break;
        }
    }

    /**
     * 提交手动转群数据
     */
    private void onSubmitManualTransferDate() {
        // Pairs the source ids from the intent with the destination choices; the destination pen
        // goes as a name, not an id.
        SubmitManualTransfer submitManualTransfer = new SubmitManualTransfer();
        submitManualTransfer.setFromFarmId(mFarmId);
        submitManualTransfer.setFromHouseId(mHouseId);
        submitManualTransfer.setFromColumnId(mColumnId);
        submitManualTransfer.setToFarmId(mToFarmId);
        submitManualTransfer.setToHouseId(mToHouseId);
        submitManualTransfer.setToColumnName(mToColumnName);
        submitManualTransfer.setMarkIds(mMarkIdList);

        EnterpriseSideRequestUtils.onSubmitManualTransferDate(mActivity, submitManualTransfer, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object msg) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                // The first step is closed as well, so after success neither step of the transfer
                // remains open.
                ActivityUtils.finishActivity(ManualTransferActivity.class);
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Failure keeps this screen and all choices, so Submit can be pressed again.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }
}
