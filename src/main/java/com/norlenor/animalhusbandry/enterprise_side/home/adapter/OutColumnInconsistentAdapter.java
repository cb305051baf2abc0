/*
 * Renders one notice row per out-column record whose counts need signature confirmation. When a
 * farm name is present, the farm name and out time are put in front of the notice.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;

import java.util.List;

public class OutColumnInconsistentAdapter extends BaseQuickAdapter<OutColumnDetails, BaseViewHolder> {

    public OutColumnInconsistentAdapter(List<OutColumnDetails> list) {
        super(R.layout.include_out_column_inconsistent_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OutColumnDetails item) {
        // TextUtils.isEmpty covers both null and empty farm names, so such records get the bare
        // notice with nothing in front of it.
        if (!TextUtils.isEmpty(item.getFarmName())) {
            holder.setText(R.id.tvOutColumnInfo, item.getFarmName() + item.getOutTime() + "  出栏数量与申请数量对不上,请前往签名确认");
        } else {
            holder.setText(R.id.tvOutColumnInfo, "出栏数量与申请数量对不上,请前往签名确认");
        }
    }

}
