/*
 * Shows each animal breed with its name, its head count and a color swatch. getItemColor picks the
 * swatch color by the row's position in a string-array resource.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterAnimalBreeds;

import java.util.List;

public class SlaughterAnimalBreedAdapter extends BaseQuickAdapter<SlaughterAnimalBreeds, BaseViewHolder> {

    public SlaughterAnimalBreedAdapter(@Nullable List<SlaughterAnimalBreeds> data) {
        super(R.layout.include_slaughter_animal_breed_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlaughterAnimalBreeds item) {
        ShapeTextView breedColorView = helper.getView(R.id.rvAnimalColor);
        // Colors follow position, not breed, so the same breed can get a different color when the
        // list order changes.
        String colorStr = getItemColor(helper.getLayoutPosition());
        breedColorView.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(colorStr))
                .intoBackground();
        helper.setText(R.id.tvAnimalName, item.getTypeConfName())
                .setText(R.id.tvAnimalNumber, item.getCount() + "头");
    }

    public String getItemColor(int position) {
        String[] color = StringUtils.getStringArray(R.array.slaughter_color);
        // The array is read again on each call, so position must be below its length, and each
        // entry must be a color string that Color.parseColor accepts.
        return color[position];
    }
}
