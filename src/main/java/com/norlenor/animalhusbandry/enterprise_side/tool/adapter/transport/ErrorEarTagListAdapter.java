/*
 * Lists abnormal ear tags with their temperature, where one flag shared by all rows decides
 * whether the temperature column appears.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TemperatureErrorList;

import java.util.List;

/**
 * 异常耳标列表
 */
public class ErrorEarTagListAdapter extends BaseQuickAdapter<TemperatureErrorList, BaseViewHolder> {

    /**
     * Read on every bind, so it must be set before the adapter is attached;
     * TemperatureErrorAdapter does this before setAdapter.
     */
    private boolean isShowTemperature;

    public void setShowTemperature(boolean showTemperature) {
        isShowTemperature = showTemperature;
    }

    public ErrorEarTagListAdapter(List<TemperatureErrorList> data) {
        super(R.layout.include_error_ear_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemperatureErrorList item) {

        // setGone with true keeps the temperature visible and with false removes it from the
        // layout; the value is shown with ℃ appended.
        helper.setText(R.id.tvEarTagLabel, item.tagNumber)
                .setGone(R.id.tvTemperature, isShowTemperature)
                .setText(R.id.tvTemperature, item.temperature + "℃");
    }
}
