/*
 * Binds one line item of a bill, showing its price, its name and "x" followed by its count. An
 * amount of -1 shows a negotiable-price text instead of a figure. The name comes from the drug
 * name in drug mode and from the product name otherwise.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillInfo;

import java.util.List;

public class DrugOrForageInfoAdapter extends BaseQuickAdapter<DrugOrForageBillInfo, BaseViewHolder> {
    private boolean isDrugList;

    public DrugOrForageInfoAdapter(List<DrugOrForageBillInfo> data, boolean isDrugList) {
        super(R.layout.include_drug_or_forage_info_item_view, data);
        this.isDrugList = isDrugList;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugOrForageBillInfo item) {

        //金额
        TextView tvDrugAmount = holder.getView(R.id.tvDrugAmount);
        // The check is an exact comparison with -1, so any other value, including 0, shows as "¥"
        // plus the amount.
        if ((double) -1 == (item.getAmount())) {
            tvDrugAmount.setText("价格面议");
        }else {
            tvDrugAmount.setText("¥" + item.getAmount());
        }

        //名称和数量
        if (isDrugList) {
            holder.setText(R.id.tvDrugName, !TextUtils.isEmpty(item.getDrugName()) ? item.getDrugName() : "")
                    .setText(R.id.tvDrugNumber, "x" + item.getCount());
        } else {
            holder.setText(R.id.tvDrugName, !TextUtils.isEmpty(item.getProductName()) ? item.getProductName() : "")
                    .setText(R.id.tvDrugNumber, "x" + item.getCount());
        }

    }
}
