/*
 * List adapter where each item is one tag number string, written unchanged into tvEarTagNumber of
 * the tag detail row layout. No click handling or formatting is done here.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;

/**
 * 出栏牲畜：一行一个耳标号
 */
public class LivestockSlaughterListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LivestockSlaughterListAdapter() {
        super(R.layout.include_main_ear_tag_detail_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvEarTagNumber, item);
    }
}
