/*
 * A dialog at the bottom of the screen, the full screen width, that lets the user pick one
 * breeding house on a wheel, confirm the pick, or ask to add a new house. The caller supplies the
 * houses with setBreedingHouseList and may preselect one with setSelectPosition. While the user
 * scrolls, the wheel's selection listener keeps mSelectPosition and mBreedingHouseItem in step,
 * and onViewClick reports the result through OnWheelSelectHousesClickListener. Both setters use
 * the wheel view looked up in initView, so call them only after initView has run.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cn.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnWheelSelectHousesClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;

import java.util.ArrayList;
import java.util.List;

public class WheelSelectHousesDialog extends BaseDialogView {
    private WheelView mSelectWheelView;
    private TextView tvDialogTitle;
    /**
     * Index into mBreedingHouseList of the current choice. It starts at 0, and the confirm button
     * reads it.
     */
    private int mSelectPosition = 0;
    /**
     * Replaced by reference in setBreedingHouseList. The initial empty list makes confirm a no-op
     * until data arrives.
     */
    private List<BreedingHouse> mBreedingHouseList = new ArrayList<>();
    private BreedingHouse mBreedingHouseItem;
    private OnWheelSelectHousesClickListener onWheelSelectHousesClickListener;

    public WheelSelectHousesDialog(@NonNull Context context) {
        super(context);
        Window dialogWindow = getWindow();
        // The window attributes place the dialog at the bottom edge, as wide as the screen and as
        // tall as its content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void initView() {
        get(R.id.tvCancel).setOnClickListener(this::onClick);
        get(R.id.tvDetermine).setOnClickListener(this::onClick);
        get(R.id.tvAddFarmHouse).setOnClickListener(this::onClick);

        tvDialogTitle = get(R.id.tvDialogTitle);
        mSelectWheelView = get(R.id.selectWheelView);


        tvDialogTitle.setText(StringUtils.getString(R.string.selection_breeding_houses));
        mSelectWheelView.setTextSize(16);
        mSelectWheelView.setCyclic(false);
        mSelectWheelView.setTextColorCenter(ColorUtils.getColor(R.color.theme_color));
    }

    @Override
    public void initData() {
        mSelectWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // An index at or beyond the list size is ignored and the previous selection stays.
                // This can happen after the list reference has been replaced with a shorter one.
                if (index < mBreedingHouseList.size()) {
                    mSelectPosition = index;
                    mBreedingHouseItem = mBreedingHouseList.get(index);
                }
            }
        });
    }


    public void setSelectPosition(int selectPosition) {
        // Sets both the stored index and the visible wheel item, so the row the user sees matches
        // the row confirm will report.
        this.mSelectPosition = selectPosition;
        mSelectWheelView.setCurrentItem(selectPosition);
    }


    public void setBreedingHouseList(List<BreedingHouse> breedingHouseList) {
        // The reference is stored even when the list is empty. In that case confirm does nothing,
        // while the wheel still shows whatever adapter it had before.
        this.mBreedingHouseList = breedingHouseList;
        if (!breedingHouseList.isEmpty()) {
            mSelectWheelView.setAdapter(new ArrayWheelAdapter<BreedingHouse>(breedingHouseList));
            // A saved index that no longer fits the new list falls back to the first item. For
            // example, a saved index of 5 with a new list of 3 houses becomes 0.
            if (mSelectPosition >= breedingHouseList.size()) {
                setSelectPosition(0);
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvDetermine:
                if (null != onWheelSelectHousesClickListener && !mBreedingHouseList.isEmpty()) {

                    // The item is read again from the list at mSelectPosition, so the reported
                    // house matches the current list even if the selection listener never fired.
                    mBreedingHouseItem = mBreedingHouseList.get(mSelectPosition);
                    onWheelSelectHousesClickListener.onSelectConfirm(mSelectPosition, mBreedingHouseItem);
                }
                break;
            case R.id.tvAddFarmHouse:
                if (null != onWheelSelectHousesClickListener) {
                    onWheelSelectHousesClickListener.onClickAddHouses();
                }

                break;
        }
        // Every click routed here closes the dialog. That includes cancel, which has no case of
        // its own, and add-house once its callback has run.
        dismiss();
    }

    public void setOnWheelSelectHousesClickListener(OnWheelSelectHousesClickListener onWheelSelectHousesClickListener) {
        this.onWheelSelectHousesClickListener = onWheelSelectHousesClickListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.include_wheel_select_farm_house_dialog_layout;
    }
}
