/*
 * Binds one ear-tag row per TransferLabelList inside a transfer column, showing the original and
 * electronic numbers and a delete button whose clicks go to the owning adapter's child-click
 * listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transfer;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.TransferLabelList;

import java.util.List;

/**
 * 转出耳标列表
 */
public class TransferOutFenceLabelAdapter extends BaseQuickAdapter<TransferLabelList, BaseViewHolder> {

    public TransferOutFenceLabelAdapter(List<TransferLabelList> data) {
        super(R.layout.include_management_transfer_out_fance_label_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TransferLabelList item) {

        // A null or empty original number shows as blank. The delete button is made invisible,
        // with its space kept, when the list holds exactly one tag, so a column's last tag cannot
        // be deleted here.
        helper.setText(R.id.tvOriginalEarLabel, TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber())
                .setText(R.id.tvElectronicEarLabel, item.getLabelNumber())
                .setVisible(R.id.tvDeleteLabel, 1 != mData.size())
                .addOnClickListener(R.id.tvDeleteLabel);
    }
}
