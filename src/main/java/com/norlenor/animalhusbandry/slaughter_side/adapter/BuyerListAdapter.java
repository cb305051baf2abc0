/*
 * Binds each buyer record to one list row, copying its name, phone and address into three text
 * views of the buyer item layout.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;

import java.util.List;

public class BuyerListAdapter extends BaseQuickAdapter<BuyerInformation, BaseViewHolder> {
    public BuyerListAdapter(@Nullable List<BuyerInformation> data) {
        super(R.layout.slaughter_buyer_list_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyerInformation item) {
        // Values go straight from the model into the views, and whatever the getters return is
        // shown as is.
        helper.setText(R.id.tvBuyerName, item.getBuyer())
                .setText(R.id.tvBuyerMobile, item.getPhone())
                .setText(R.id.tvBuyerAddress, item.getAddress());
    }
}
