/*
 * Lists animals found by a tag search. Each row shows the biochip tag number, with the keyword
 * highlighted through SplitUtils.setLightColor, plus the type name, the electronic and original
 * tag numbers prefixed by string resources, and the farm name. The keyword is fixed at
 * construction. Empty fields show as "".
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;

import java.util.List;

public class QueryAnimalListAdapter extends BaseQuickAdapter<QueryAnimalListByLabel, BaseViewHolder> {


    private String mKeyWord;

    public QueryAnimalListAdapter(@Nullable List<QueryAnimalListByLabel> data, String keyWord) {
        super(R.layout.common_query_animal_item_view, data);
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QueryAnimalListByLabel item) {
        // Divider visibility depends on whether this row is the last item. Because it uses the
        // list size at bind time, a row that was last keeps its old divider state until it is
        // bound again.
        helper.setGone(R.id.mQueryDivide, helper.getAbsoluteAdapterPosition() !=getData().size() - 1);
        AppCompatTextView tvBiochipTagID = helper.getView(R.id.tvBiochipTagID);
        // Highlighting runs only for a non-empty keyword, and the label number is passed to it
        // unchanged.
        if (!TextUtils.isEmpty(mKeyWord)) {
            tvBiochipTagID.setText(SplitUtils.setLightColor(item.getLabelNumber(), mKeyWord));
        } else {
            tvBiochipTagID.setText(TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber());
        }

        helper.setText(R.id.tvAnimalType, TextUtils.isEmpty(item.getTypeConfName()) ? "" : item.getTypeConfName())
                .setText(R.id.tvETagID, StringUtils.getString(R.string.e_tag_id) + (TextUtils.isEmpty(item.getOldLabelNumber()) ? "" : item.getOldLabelNumber()))
                .setText(R.id.tvOriginalTagID, StringUtils.getString(R.string.original_tag_id) + (TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber()))
                .setText(R.id.tvAnimalFarmName, TextUtils.isEmpty(item.getFarmName()) ? "" : item.getFarmName());
    }
}
