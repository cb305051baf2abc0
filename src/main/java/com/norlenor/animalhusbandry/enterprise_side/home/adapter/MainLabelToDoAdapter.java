/*
 * Binds to-do count items to a fixed row layout. Each row shows a name, a count rendered as text
 * and tinted by the item's color resource, and an optional hint line.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MainToDoCountItem;

import java.util.List;

public class MainLabelToDoAdapter extends BaseQuickAdapter<MainToDoCountItem, BaseViewHolder> {

    public MainLabelToDoAdapter(List<MainToDoCountItem> list) {
        super(R.layout.include_main_label_two_todo_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainToDoCountItem item) {
        // The count goes through String.valueOf so setText treats it as text and not as a string
        // resource id. setGone shows or hides the hint view according to isShowNameHit.
        holder.setText(R.id.mItemName, item.getmItemName())
                .setText(R.id.mItemCount, String.valueOf(item.getmItemCount()))
                .setTextColor(R.id.mItemCount, ColorUtils.getColor(item.getmItemColor()))
                .setGone(R.id.mNameHit, item.isShowNameHit())
                .setText(R.id.mNameHit, item.getmNameHit());
    }
}
