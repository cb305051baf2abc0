/*
 * Shows one card per slaughterhouse with its name, today's slaughter count and a nested two-column
 * grid of breeds drawn by SlaughterAnimalBreedAdapter.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterHouseList;

import java.util.List;

public class SlaughterMainAdapter extends BaseQuickAdapter<SlaughterHouseList, BaseViewHolder> {

    public SlaughterMainAdapter(@Nullable List<SlaughterHouseList> data) {
        super(R.layout.include_slaughter_main_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlaughterHouseList item) {
        RecyclerView animalRecycler = helper.getView(R.id.animalBreedRecycler);
        // A new layout manager and inner adapter are made on every bind, so a recycled card shows
        // only the current house's breeds, and breed colors start again from the first entry in
        // each card.
        animalRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        animalRecycler.setAdapter(new SlaughterAnimalBreedAdapter(item.getData()));
        helper.setText(R.id.tvSlaughterHouseName, item.getFarmName())
                .setText(R.id.tvSlaughtered, "今日屠宰数量:  " + item.getSum() + "头");
    }
}
