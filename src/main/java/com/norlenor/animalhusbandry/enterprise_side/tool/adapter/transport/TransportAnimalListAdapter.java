/*
 * Lists scanned ear tags for a transport, showing each label number next to a delete icon.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ScanEarTagList;

import java.util.List;

/**
 * 运输动物列表
 */
public class TransportAnimalListAdapter extends BaseQuickAdapter<ScanEarTagList, BaseViewHolder> {

    public TransportAnimalListAdapter(List<ScanEarTagList> data) {
        super(R.layout.management_transport_animal_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanEarTagList item) {

        // Only registers the delete icon for child clicks; removing the tag is left to whoever
        // sets the OnItemChildClickListener.
        helper.setText(R.id.tvTagIDNumber, item.getLabelNumber())
                .addOnClickListener(R.id.ivDeleteTagNumber);
    }
}
