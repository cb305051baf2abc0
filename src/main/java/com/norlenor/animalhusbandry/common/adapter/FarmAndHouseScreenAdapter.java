/*
 * Shows filter chips for farms, houses or columns; the screenType given to the constructor picks
 * which. Each item carries a separate selected flag for each level, and the adapter reads and
 * writes only the flag for its own type. A tap clears that flag on all items, sets it on the
 * tapped item, tells the listener, then rebinds everything so only that chip draws as selected.
 * onChangeButtonUiStatus draws the selected or unselected look on the ShapeTextView background.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.FarmAndHouseScreenList;

import java.util.List;

public class FarmAndHouseScreenAdapter extends BaseQuickAdapter<FarmAndHouseScreenList, BaseViewHolder> {

    private OnScreenItemClickListener onScreenItemClickListener;

    public void setOnScreenItemClickListener(OnScreenItemClickListener onScreenItemClickListener) {
        this.onScreenItemClickListener = onScreenItemClickListener;
    }

    // 1 = farm, 2 = house, 3 = column
    private int mScreenType;


    public FarmAndHouseScreenAdapter(@Nullable List<FarmAndHouseScreenList> data, int screenType) {
        super(R.layout.common_farm_or_house_screen_item, data);
        mScreenType = screenType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final FarmAndHouseScreenList item) {
        ShapeTextView tvScreenTitle = helper.getView(R.id.tvScreenTitle);

        // The type decides both the text shown and which selected flag drives the style.
        if (1 == mScreenType) {
            tvScreenTitle.setText(item.getFarmName());
            onChangeButtonUiStatus(tvScreenTitle, item.isFarmSelect());
        } else if (2 == mScreenType) {
            tvScreenTitle.setText(item.getHouseName());
            onChangeButtonUiStatus(tvScreenTitle, item.isHouseSelect());
        } else if (3 == mScreenType) {
            // Column chips get a 30dp height and 4dp margins at bind time. Farm and house chips
            // keep the layout's own sizing.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30));
            layoutParams.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
            tvScreenTitle.setLayoutParams(layoutParams);
            tvScreenTitle.setText(item.getColumnName());
            onChangeButtonUiStatus(tvScreenTitle, item.isColumnSelect());
        }


        tvScreenTitle.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Every item is cleared before the tapped one is set, which keeps the selection
                // single. Clearing after setting would also wipe the tapped item.
                onChangeItemStatus(false);
                if (1 == mScreenType) {
                    item.setFarmSelect(true);
                } else if (2 == mScreenType) {
                    item.setHouseSelect(true);
                } else if (3 == mScreenType) {
                    item.setColumnSelect(true);
                }
                // The absolute position is read at click time, so it reflects the item's current
                // place rather than where it was bound.
                int absoluteAdapterPosition = helper.getAbsoluteAdapterPosition();
                if (onScreenItemClickListener != null) {
                    onScreenItemClickListener.onScreenItemClick(absoluteAdapterPosition, item);
                }
                // A full rebind is needed because the chip that was selected before may be
                // elsewhere in the list and must redraw as unselected.
                FarmAndHouseScreenAdapter.this.notifyDataSetChanged();

            }
        });
    }

    /**
     * Selected: green text and a 1dp green stroke on a white fill. Unselected: dark text, no
     * stroke, page-background fill. intoBackground applies the built drawable.
     */
    private void onChangeButtonUiStatus(ShapeTextView tvScreenTitle, boolean isSelected) {
        tvScreenTitle.setTextColor(isSelected ? ColorUtils.getColor(R.color.color_00B306) : ColorUtils.getColor(R.color.color_191919));
        if (isSelected) {
            tvScreenTitle.getShapeDrawableBuilder()
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setStrokeColor(ColorUtils.getColor(R.color.color_00B306))
                    .setSolidColor(ColorUtils.getColor(R.color.white))
                    .intoBackground();
        } else {
            tvScreenTitle.getShapeDrawableBuilder()
                    .setStrokeWidth(SizeUtils.dp2px(0))
                    .setSolidColor(ColorUtils.getColor(R.color.color_home_page_bg))
                    .intoBackground();
        }
    }

    /**
     * Public so a caller can clear (false) or mark (true) every item of the current type. It does
     * not notify, so the caller must refresh the list.
     */
    public void onChangeItemStatus(boolean isSelected) {
        for (FarmAndHouseScreenList item : getData()) {
            if (1 == mScreenType) {
                item.setFarmSelect(isSelected);
            } else if (2 == mScreenType) {
                item.setHouseSelect(isSelected);
            } else if (3 == mScreenType) {
                item.setColumnSelect(isSelected);
            }
        }
    }

    public interface OnScreenItemClickListener {
        void onScreenItemClick(int position, FarmAndHouseScreenList farmAndHouseScreenList);
    }
}
