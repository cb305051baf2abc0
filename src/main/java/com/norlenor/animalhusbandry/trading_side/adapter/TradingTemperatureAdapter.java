/*
 * Binds temperature readings into two-column rows of time and temperature text. The first position
 * is styled as a header in the theme colour with white text. Every later row gets a light tinted
 * background and a different text colour.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.trading_side.model.TemperatureBean;

import java.util.List;

public class TradingTemperatureAdapter extends BaseQuickAdapter<TemperatureBean, BaseViewHolder> {


    public TradingTemperatureAdapter(List<TemperatureBean> data) {
        super(R.layout.include_trading_tenperature_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemperatureBean item) {

        TextView tvLeft = holder.getView(R.id.tvLeft);
        TextView tvRight = holder.getView(R.id.tvRight);

        // Both branches set background and text colour on both views, so a recycled header row
        // loses its header styling when bound to a later position.
        if (holder.getPosition() == 0) {
            tvLeft.setBackgroundColor(ColorUtils.getColor(R.color.theme_color));
            tvRight.setBackgroundColor(ColorUtils.getColor(R.color.theme_color));

            tvLeft.setTextColor(ColorUtils.getColor(R.color.white));
            tvRight.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            tvLeft.setBackgroundColor(ColorUtils.getColor(R.color.color_1936BE98));
            tvRight.setBackgroundColor(ColorUtils.getColor(R.color.color_1936BE98));

            tvLeft.setTextColor(ColorUtils.getColor(R.color.color_Masking));
            tvRight.setTextColor(ColorUtils.getColor(R.color.color_Masking));

        }
        tvLeft.setText(item.getTime());
        tvRight.setText(item.getTem());
    }
}
