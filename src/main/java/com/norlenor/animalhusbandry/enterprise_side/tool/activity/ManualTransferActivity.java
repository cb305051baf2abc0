/*
 * Guides the user through picking a source farm, then a breeding house in it, then a pen in that
 * house, each from a picker run by the shared FarmHouseColumnSelectUtils instance. Each pick
 * clears every choice below it and the loaded animals, so no stale lower choice can outlive a new
 * upper one. Only a completed pen pick triggers the fetch of that pen's animals, and every fetched
 * row starts marked as selected. Next checks the three ids and the selection, then passes them to
 * ManualTransferTwoActivity through intent extras.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.CattleTransitionsAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动转群-第一步
 */
public class ManualTransferActivity extends BaseActivity {
    /**
     * The count label stays hidden until a pen's animal list loads with at least one row, and is
     * hidden again whenever any choice changes.
     */
    private AppCompatTextView tvRollOutFarm, tvRollOutBreed, tvRollOutColumn, tvTotalAnimalEarNumber;
    private RecyclerView mRecyclerView;
    private CattleTransitionsAdapter mCattleTransitionsAdapter;
    /**
     * Ids of the chosen source farm, house and pen: null before any pick and "" after an upper
     * pick resets them; TextUtils.isEmpty treats both as not chosen, which every click guard below
     * relies on.
     */
    private String mFarmId;
    private String mHouseId;
    private String mColumnId;
    /**
     * Index of the last pick in each list, handed back into the matching picker call the next time
     * it opens; a new pick overwrites it.
     */
    private int mFarmPosition;
    private int mHousePosition;
    private int mColumnPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manual_transfer;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.hand_transfer));

        tvRollOutFarm = (AppCompatTextView) findViewById(R.id.tvRollOutFarm);
        tvRollOutBreed = (AppCompatTextView) findViewById(R.id.tvRollOutBreed);
        tvRollOutColumn = (AppCompatTextView) findViewById(R.id.tvRollOutColumn);
        tvTotalAnimalEarNumber = (AppCompatTextView) findViewById(R.id.tvTotalAnimalEarNumber);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        tvRollOutFarm.setOnClickListener(onClickListener);
        tvRollOutBreed.setOnClickListener(onClickListener);
        tvRollOutColumn.setOnClickListener(onClickListener);
        findViewById(R.id.tvNextStep).setOnClickListener(onClickListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty; rows arrive only after a pen is picked and its animal list is fetched.
        mCattleTransitionsAdapter = new CattleTransitionsAdapter(new ArrayList<>(), true);
        mRecyclerView.setAdapter(mCattleTransitionsAdapter);

        tvTotalAnimalEarNumber.setVisibility(View.GONE);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvRollOutFarm:
                FarmHouseColumnSelectUtils.getInstance().onChooseFarmFromList(
                        mActivity, StringUtils.getString(R.string.Farm_selection), mFarmPosition,
                        new OnSelectFarmListener<FarmBean>() {
                            @Override
                            public void onSelectListener(int position, FarmBean farmBean) {
                                // A new farm invalidates the house and pen beneath it, so their
                                // ids and labels are reset and the loaded animals dropped;
                                // otherwise Next could still pass with a house and pen from the
                                // previous farm.
                                mFarmPosition = position;
                                mFarmId = farmBean.getId();
                                tvRollOutFarm.setText(farmBean.getName());
                                mHouseId = "";
                                mColumnId = "";
                                tvRollOutBreed.setText("");
                                tvRollOutColumn.setText("");
                                tvTotalAnimalEarNumber.setVisibility(View.GONE);
                                // Clears the backing list and refreshes the adapter so old rows
                                // leave the screen.
                                mCattleTransitionsAdapter.getData().clear();
                                mCattleTransitionsAdapter.notifyDataSetChanged();
                            }
                        });
                break;
            case R.id.tvRollOutBreed:
                // Houses are listed per farm, so without a farm id only a toast is shown and no
                // picker opens.
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(
                        mActivity, StringUtils.getString(R.string.breeding_title), mFarmId, mHousePosition,
                        new OnSelectFarmListener<BreedingHouse>() {
                            @Override
                            public void onSelectListener(int position, BreedingHouse breedingHouse) {
                                // A new house resets only the pen and the loaded list; the farm
                                // choice stays as it was.
                                mHousePosition = position;
                                mHouseId = breedingHouse.getId();
                                tvRollOutBreed.setText(breedingHouse.getPlaceName());
                                mColumnId = "";
                                tvRollOutColumn.setText("");
                                tvTotalAnimalEarNumber.setVisibility(View.GONE);
                                mCattleTransitionsAdapter.getData().clear();
                                mCattleTransitionsAdapter.notifyDataSetChanged();
                            }
                        });

                break;
            case R.id.tvRollOutColumn:
                // Pens are listed per house, so the pen picker needs a house id first.
                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseColumnFromList(
                        mActivity, StringUtils.getString(R.string.breeding_pen_title), mHouseId, mColumnPosition,
                        new OnSelectFarmListener<ColumnsBean>() {
                            @Override
                            public void onSelectListener(int position, ColumnsBean columnsBean) {
                                mColumnPosition = position;
                                mColumnId = columnsBean.getId();
                                tvRollOutColumn.setText(columnsBean.getPlaceName());
                                tvTotalAnimalEarNumber.setVisibility(View.GONE);
                                mCattleTransitionsAdapter.getData().clear();
                                mCattleTransitionsAdapter.notifyDataSetChanged();
                                // Earlier guards already ensure farm and house ids, so in practice
                                // this only skips the fetch when the picked pen has an empty id,
                                // leaving the list empty.
                                if (!TextUtils.isEmpty(mFarmId) && !TextUtils.isEmpty(mHouseId)
                                        && !TextUtils.isEmpty(mColumnId)) {
                                    onGetTransitionHandList();
                                }
                            }
                        });

                break;
            case R.id.tvNextStep:
                // Checks run farm, house, pen, then selection, so the toast names the first step
                // still missing.
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.choose_transfer_out_of_the_farm));
                    return;
                }

                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.choose_transfer_out_of_the_breeding_house));
                    return;
                }

                if (TextUtils.isEmpty(mColumnId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.choose_turn_out_of_the_breeding_pen));
                    return;
                }


                // Rows the adapter reports as selected; right after a load every row carries the
                // selected flag.
                List<CattleTransitionsBean> selectList = mCattleTransitionsAdapter.onGetSelectList();

                if (selectList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_the_transfer_animal_first));
                    return;
                }

                // The keys farmId, mHouseId, mColumnId and data must match the reads in
                // ManualTransferTwoActivity.initViewsAndEvents; the list is cast because
                // putParcelableArrayListExtra takes an ArrayList of Parcelable items.
                Intent intent = new Intent(mActivity, ManualTransferTwoActivity.class);
                intent.putExtra("farmId", mFarmId);
                intent.putExtra("mHouseId", mHouseId);
                intent.putExtra("mColumnId", mColumnId);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) selectList);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    /**
     * 获取手动转群牲畜耳号列表数据
     */
    private void onGetTransitionHandList() {
        // Called only from the pen picker once all three ids are set; the result replaces the
        // adapter's rows.
        EnterpriseSideRequestUtils.onGetTransitionHandList(mActivity, mFarmId, mHouseId, mColumnId, new MyObserver<List<CattleTransitionsBean>>(mActivity) {
            @Override
            public void onSuccess(List<CattleTransitionsBean> listData) {
                if (listData == null || listData.isEmpty()) {
                    // An empty or null result clears the rows, hides the count label and shows
                    // the empty view.
                    tvTotalAnimalEarNumber.setVisibility(View.GONE);
                    // A fresh empty list replaces the data so the adapter can show the bound empty
                    // view.
                    mCattleTransitionsAdapter.setNewData(new ArrayList<>());
                    EmptyViewUtils.bindEmptyView(mActivity, mCattleTransitionsAdapter);
                } else {
                    tvTotalAnimalEarNumber.setVisibility(View.VISIBLE);
                    // The have_registered format receives the row count, e.g. 12 fetched animals
                    // fill it with 12.
                    tvTotalAnimalEarNumber.setText(StringUtils.getString(R.string.have_registered, listData.size()));
                    List<CattleTransitionsBean> mList = new ArrayList<>();
                    // Each row is flagged selected before display, so by default every animal in
                    // the pen goes to the next step.
                    for (CattleTransitionsBean listDatum : listData) {
                        listDatum.setSelect(true);
                        mList.add(listDatum);
                    }
                    mCattleTransitionsAdapter.setNewData(mList);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure only the message is shown; the list stays as it was cleared when the
                // pen was picked.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            // This list is fetched whole, so page info is ignored.
            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared picker instance after the base teardown when this screen is
        // destroyed.
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
    }
}
