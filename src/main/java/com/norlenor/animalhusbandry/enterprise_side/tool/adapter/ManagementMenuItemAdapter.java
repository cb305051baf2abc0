/*
 * Binds one menu cell: its name, its icon resource and a count badge.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MenuItemList;

import java.util.List;

public class ManagementMenuItemAdapter extends BaseQuickAdapter<MenuItemList, BaseViewHolder> {

    public ManagementMenuItemAdapter( List<MenuItemList> data) {
        super(R.layout.include_management_menu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItemList item) {
        // The badge is shown only when the count is above zero. Its text is set even when it is
        // hidden, so 0 is written but not displayed.
        holder.setText(R.id.tvMenuName,item.getmMenuName())
              .setImageResource(R.id.ivMenuIcon,item.getmMenuImage())
              .setVisible(R.id.mVCountNumber,item.getmNumber() > 0)
              .setText(R.id.mVCountNumber,String.valueOf(item.getmNumber()));
    }
}
