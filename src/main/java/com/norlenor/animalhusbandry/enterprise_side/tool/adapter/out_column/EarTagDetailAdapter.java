/*
 * Shows each ear-tag number string, unchanged, as the text of one item; ColumnRecordListAdapter
 * uses it for its nested two-column grid.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;

import java.util.List;

public class EarTagDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EarTagDetailAdapter(@NonNull List<String> data) {
        super(R.layout.include_main_ear_tag_detail_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ShapeTextView shapeTextView = helper.getView(R.id.tvEarTagNumber);
        shapeTextView.setText(item);
    }
}
