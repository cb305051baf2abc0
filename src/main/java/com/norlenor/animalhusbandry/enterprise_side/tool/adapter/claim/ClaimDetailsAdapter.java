/*
 * Binds each ClaimDetailList entry of the claim detail screen into a title/value row.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetailList;

import java.util.List;

/**
 * desc : 理赔管理 - 详情参数适配器
 */
public class ClaimDetailsAdapter extends BaseQuickAdapter<ClaimDetailList, BaseViewHolder> {
    public ClaimDetailsAdapter(List<ClaimDetailList> items) {
        super(R.layout.common_menu_item_wide_center, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimDetailList nameList) {
        // The left title and the right message are written straight into the row's two text views.
        helper.setText(R.id.tvLeftTitle, nameList.getLeftTitle()).setText(R.id.tvRightContent, nameList.getRightMessage());
    }
}
