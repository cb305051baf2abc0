/*
 * Single-choice filter chips whose screen type, fixed at construction as 1, 2 or 3, chooses which
 * of each item's three selection flags (farm, house or sensor type) is read and written. On a tap,
 * every item's flag of that kind is cleared, the tapped item's flag is set, the listener is told,
 * and the whole list is redrawn. Selection lives in the data objects, so the three kinds of flag
 * on one shared list do not affect each other. With any other screen type, nothing is set or
 * selected.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.sensor;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorScreenList;

import java.util.List;

public class SensorScreenListAdapter extends BaseQuickAdapter<SensorScreenList, BaseViewHolder> {
    /**
     * 1 uses the farm flag, 2 the house flag, 3 the sensor-type flag; other values match no
     * branch.
     */
    private int mScreenType;
    private OnScreenItemClickListener onScreenItemClickListener;
    public SensorScreenListAdapter(List<SensorScreenList> screenLists, int mScreenType) {
        super(R.layout.common_farm_or_house_screen_item, screenLists);
        this.mScreenType = mScreenType;
    }

    public void setOnScreenItemClickListener(OnScreenItemClickListener onScreenItemClickListener) {
        this.onScreenItemClickListener = onScreenItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SensorScreenList item) {
        ShapeTextView tvScreenTitle = helper.getView(R.id.tvScreenTitle);
        // With an unmatched screen type, the text and style from the holder's earlier binding stay
        // in place.
        if (1 == mScreenType) {
            tvScreenTitle.setText(item.getName());
            onChangeButtonUiStatus(tvScreenTitle,item.isFarmSelect());
        } else if(2 == mScreenType) {
            tvScreenTitle.setText(item.getName());
            onChangeButtonUiStatus(tvScreenTitle,item.isHouseSelect());
        }else if(3 == mScreenType) {
            tvScreenTitle.setText(item.getName());
            onChangeButtonUiStatus(tvScreenTitle,item.isSensorTypeSelect());
        }

        tvScreenTitle.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                // Clearing every item first leaves exactly one selected after the tap, even if the
                // same chip is tapped again.
                onChangeItemStatus(false);
                if (1 == mScreenType) {
                    item.setFarmSelect(true);
                } else if(2 == mScreenType) {
                    item.setHouseSelect(true);
                } else if(3 == mScreenType) {
                    item.setSensorTypeSelect(true);
                }

                // Unlike SensorListAdapter, the position is read at click time, so it reflects the
                // holder's current place.
                int position = helper.getAbsoluteAdapterPosition();
                if (onScreenItemClickListener != null) {
                    onScreenItemClickListener.onScreenItemClick(position,item);
                }

                // A full refresh is needed because the previously selected row changed too, not
                // only the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Selected uses color_00B306 text, a 1dp color_00B306 stroke and a white fill; unselected uses
     * color_191919 text, a 0dp stroke and a color_home_page_bg fill.
     */
    private void onChangeButtonUiStatus(ShapeTextView shapeTextView,boolean nowStage) {
        shapeTextView.setTextColor(nowStage ? ColorUtils.getColor(R.color.color_00B306) : ColorUtils.getColor(R.color.color_191919));
        if (nowStage) {
            shapeTextView.getShapeDrawableBuilder()
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setStrokeColor(ColorUtils.getColor(R.color.color_00B306))
                    .setSolidColor(ColorUtils.getColor(R.color.white))
                    .intoBackground();
        } else {
            shapeTextView.getShapeDrawableBuilder()
                    .setStrokeWidth(SizeUtils.dp2px(0))
                    .setSolidColor(ColorUtils.getColor(R.color.color_home_page_bg))
                    .intoBackground();
        }
    }

    /**
     * Sets the current kind of flag on every item without notifying the view, so a caller
     * resetting with false must refresh the list itself.
     */
    public void onChangeItemStatus(boolean isSelect) {
        for (SensorScreenList screenList : mData) {
            if (1 == mScreenType) {
                screenList.setFarmSelect(isSelect);
            } else if(2 == mScreenType) {
                screenList.setHouseSelect(isSelect);
            }else if(3 == mScreenType) {
                screenList.setSensorTypeSelect(isSelect);
            }
        }
    }

    /**
     * Called after the tapped item's flag is already set and before the list is redrawn.
     */
    public interface OnScreenItemClickListener {
        void onScreenItemClick(int position,SensorScreenList screenList);
    }

}
