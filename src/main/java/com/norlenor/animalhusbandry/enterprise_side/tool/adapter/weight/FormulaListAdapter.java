/*
 * Binds each formula row to its name and registers the edit and delete views as child click
 * targets, so taps on them reach the adapter's item child click listener with the row position.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FormulaList;

import java.util.List;

/**
 * 配方列表的适配器类
 */
public class FormulaListAdapter extends BaseQuickAdapter<FormulaList, BaseViewHolder> {

    public FormulaListAdapter(List<FormulaList> data){
        super(R.layout.mangment_formula_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FormulaList formulaList) {
        baseViewHolder.setText(R.id.tvRecipeName, formulaList.getName())
                .addOnClickListener(R.id.tvEditFormula, R.id.tvDeleteFormula);
    }
}
