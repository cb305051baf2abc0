/*
 * Renders a selectable list of pen names as styled text chips for the transfer-order screen,
 * reading each entry's reason text. The owning screen calls setPosition to choose which row is
 * highlighted, and that redraws every row. Each bind then compares the row's layout position
 * against the stored index to pick its colours.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;

import java.util.List;

/**
 * desc : 转舍建单 - 选择栏舍适配器
 */
public class TransferBuildSelectBreedingHouseAdapter extends BaseQuickAdapter<CauseOfDeath, BaseViewHolder> {

    /**
     * Index of the highlighted row, matched against each row's layout position. It starts at 0, so
     * the first row is highlighted until setPosition is called.
     */
    private int position = 0;

    public TransferBuildSelectBreedingHouseAdapter(List<CauseOfDeath> items) {
        super(R.layout.management_cattle_transition_house_item_view, items);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CauseOfDeath item) {
        ShapeTextView shapeTextView = helper.getView(R.id.tvBreedHouseName);
        int layoutPosition = helper.getLayoutPosition();
        // 最后一项只显示主题色文字，不参与选中样式
        if (layoutPosition == getData().size() - 1) {
            helper.setText(R.id.tvBreedHouseName, item.getReason());
            shapeTextView.setTextColor(ColorUtils.getColor(R.color.theme_color));
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(ColorUtils.getColor(R.color.refuse_bg))
                    .intoBackground();
        } else {
            // Example: with position 2, the row at layout position 2 gets white text on a
            // theme-colour background with 4dp corners. Every other non-last row gets login_text
            // colour on refuse_bg.
            shapeTextView.setText(TextUtils.isEmpty(item.getReason()) ? "" : item.getReason());
            shapeTextView.setTextColor(ColorUtils.getColor(layoutPosition == position ?
                    R.color.white : R.color.login_text));
            shapeTextView.getShapeDrawableBuilder()
                    .setRadius(SizeUtils.dp2px(4))
                    .setSolidColor(layoutPosition == position ?
                            ColorUtils.getColor(R.color.theme_color) : ColorUtils.getColor(R.color.refuse_bg))
                    .intoBackground();
        }
    }
}
