/*
 * Lists causes of death as a single-choice radio list; the selected index is kept in the adapter,
 * not in the items.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CauseOfDeath;

import java.util.List;

/**
 * @desc    描述：死因库
 */
public class CauseOfDeathAdapter extends BaseQuickAdapter<CauseOfDeath, BaseViewHolder> {

    /**
     * Starts at 0, so the first cause shows as checked before any selection is made.
     */
    private int position = 0;
    private int type;

    public CauseOfDeathAdapter(List<CauseOfDeath> data, int type) {
        super(R.layout.management_cause_of_death_item_view, data);
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
        // Every row is rebound so the old selection loses its checked icon and the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CauseOfDeath item) {
        AppCompatTextView textView = helper.getView(R.id.tvCauseText);
        textView.setText(item.getReason());
        //  设置选中样式
        ZhoDrawableUtils.setLeftResource(mContext, textView, position == helper.getAbsoluteAdapterPosition(), 6
                , R.drawable.icon_main_radio_check, R.drawable.icon_main_radio_not_check);
    }
}
