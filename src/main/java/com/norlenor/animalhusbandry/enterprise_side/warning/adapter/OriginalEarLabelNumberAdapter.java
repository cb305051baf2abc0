/*
 * Binds one ear label per row: the original number (empty when missing), the biochip label number,
 * and a light-up icon. Taps on the icon are registered as child clicks, for the handler that
 * ViewAlertDataAdapter sets.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningEarLabelList;

import java.util.List;

public class OriginalEarLabelNumberAdapter extends BaseQuickAdapter<WarningEarLabelList, BaseViewHolder> {

    public OriginalEarLabelNumberAdapter(List<WarningEarLabelList> data) {
        super(R.layout.main_departure_ear_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningEarLabelList entity) {
        helper.setText(R.id.tvOriginalLabelNumber,TextUtils.isEmpty(entity.getOriginalNumber()) ? "":entity.getOriginalNumber())
                .setText(R.id.tvEarLabelNumber,entity.getLabelNumber())
                .addOnClickListener(R.id.ivLightUpEarLabel);

        // The icon follows the flag: 1 shows the lit image and any other value shows the unlit
        // one.
        helper.setImageResource(R.id.ivLightUpEarLabel,  1 == entity.getIsLightUp() ? R.drawable.icon_health_light_ear_yes : R.drawable.icon_health_light_ear_no);
    }
}
