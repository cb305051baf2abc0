/*
 * Binds each tag debug report to one row showing its report time, its temperature with a degree
 * Celsius sign, and its three acceleration axes.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.debug;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.debug.LabelDataReport;

import java.util.List;

/**
 * @desc    描述：标签调试
 */
public class LabelDebugAdapter extends BaseQuickAdapter<LabelDataReport, BaseViewHolder> {

    public LabelDebugAdapter(List<LabelDataReport> data) {
        super(R.layout.management_label_debug_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelDataReport item) {
        // Acceleration is joined as x,y,z with commas and no spaces, e.g. 1, -2 and 9 show as
        // 1,-2,9.
        helper.setText(R.id.tvReportingTime, item.getCreateTime())
                .setText(R.id.tvLabelTemperature, item.getTemperature() + "℃")
                .setText(R.id.tvLabelAcceleration, item.getXaxis() + "," + item.getYaxis() + "," + item.getZaxis());
    }
}
