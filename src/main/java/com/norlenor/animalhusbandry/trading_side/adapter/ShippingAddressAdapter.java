/*
 * Binds each shipping-address row with the receiver's name, phone and full address. The edit icon
 * is exposed to the host as a child click.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean, BaseViewHolder> {


    public ShippingAddressAdapter(List<ShippingAddressBean> data) {
        super(R.layout.include_trading_address_item_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean item) {

        // The region name and street address are joined with no separator, so "A" and "B" show as
        // "AB". A null part prints as "null".
        String shippingAddress = item.getGroupCodeName() + item.getReceiverAddress();

        // setGone with isDefaultFlag shows the default badge only on the default address and
        // removes it from the layout on every other row.
        helper.setText(R.id.tvBuyerName,item.getReceiverName())
                .setText(R.id.tvBuyerMobile,item.getReceiverPhone())
                .setText(R.id.tvBuyerAddress,shippingAddress)
                .setGone(R.id.tvDefaultAddress,item.isDefaultFlag())
                .addOnClickListener(R.id.ivEditAddress);

    }
}
