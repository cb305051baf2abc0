/*
 * Shows the breeding houses of the farm whose id is stored under "cow_transition_farm_id" in a
 * three-column grid, lets the user tap one and type a column name, and hands both back through
 * OnItemClickListener. initView builds the grid and its adapter. initData fetches the houses,
 * keeps them in mHouseList and gives the adapter a parallel list of name-only items, so an adapter
 * position is also an index into mHouseList. mSelectPosition is shared by the tap handler, the
 * fetch callback and the confirm button, and names the chosen house.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeEditText;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.TransferBuildSelectBreedingHouseAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转群 - 选择栏舍：the houses of the farm stored under "cow_transition_farm_id" and the column
 * name to move the animals into.
 */
public class TransferBuildingSelectDialog extends BaseDialogView {

    /**
     * Holds the fetched houses in the same order as the adapter's items. Only a successful fetch
     * replaces its contents, and confirm reads the chosen id from it.
     */
    private final List<BreedingHouse> mHouseList = new ArrayList<>();
    private TransferBuildSelectBreedingHouseAdapter mHouseAdapter;
    private ShapeEditText mEditColumnName;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the chosen house in mHouseList. It starts at 0, so confirming without a tap picks
     * the first house. It is reset to 0 on each successful fetch, so it stays inside a shorter new
     * list.
     */
    private int mSelectPosition = 0;

    public TransferBuildingSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        RecyclerView recyclerHouse = get(R.id.recyclerColumn);
        mEditColumnName = get(R.id.etFarmName);
        get(R.id.tvCancel).setOnClickListener(this::onClick);
        get(R.id.tvConfirm).setOnClickListener(this::onClick);
        // Three houses per row.
        recyclerHouse.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts empty; initData fills it once the houses arrive.
        mHouseAdapter = new TransferBuildSelectBreedingHouseAdapter(new ArrayList<>());
        // A tap stores the position for confirm and tells the adapter which item was tapped.
        mHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectPosition = position;
            mHouseAdapter.setPosition(position);
        });
        recyclerHouse.setAdapter(mHouseAdapter);
    }

    @Override
    public void initData() {
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        String farmId = SPUtils.getInstance().getString("cow_transition_farm_id");
        // The callback uses mHouseAdapter, so initView must have created the adapter before a
        // response arrives, or setNewData would hit a null field.
        EnterpriseSideRequestUtils.getBreedingHouse(activity, farmId, new MyObserver<List<BreedingHouse>>(activity) {
            @Override
            public void onSuccess(List<BreedingHouse> houses) {
                mHouseList.clear();
                // The adapter takes CauseOfDeath items, so each house becomes one whose reason
                // holds the house name. The loop keeps the order, so item i is house i. A null
                // response leaves both lists empty, and confirm then only shows the hint.
                List<CauseOfDeath> items = new ArrayList<>();
                if (houses != null) {
                    mHouseList.addAll(houses);
                    for (BreedingHouse house : houses) {
                        CauseOfDeath item = new CauseOfDeath();
                        item.setReason(house.getPlaceName());
                        items.add(item);
                    }
                }
                mSelectPosition = 0;
                mHouseAdapter.setNewData(items);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // On failure the message is shown, and the previous list and selection are kept.
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            // Paging information is not used here.
            @Override
            public void onPageBean(PageBean page) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_transfer_building_select;
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvConfirm) {
            // Example: with houses A, B and C, C tapped, and "  7 " typed, the listener receives
            // "7" and C's id, then the dialog closes. With no houses or a blank name, a hint toast
            // is shown and the dialog stays open.
            String columnName = mEditColumnName.getText().toString().trim();
            if (mHouseList.isEmpty() || TextUtils.isEmpty(columnName)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                return;
            }
            // Without a listener the choice is dropped, but the dialog still closes.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(columnName, mHouseList.get(mSelectPosition).getId());
            }
            dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the trimmed, non-empty column name and the id of the house at mSelectPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(String columnName, String houseId);
    }
}
